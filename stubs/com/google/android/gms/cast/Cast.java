package com.google.android.gms.cast;

// Stand-in for the missing Play services Cast class Cast, with the session listener type the code extends (pK: the volume or mute state changed).
public final class Cast {
    private Cast() {
    }

    public abstract static class Listener {
        public void pK() {
        }
    }
}
