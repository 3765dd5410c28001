package com.google.android.gms.internal;

// Stand-in for the missing Play services base zzbcy: a step that zzbcx runs on its looper thread (Pd), only
// if the client is still in the state the step was made in.
abstract class zzbcy {
    private final zzbcw state;

    protected zzbcy(zzbcw state) {
        this.state = state;
    }

    protected abstract void Pd();

    final void b(zzbcx controller) {
        controller.lock.lock();
        try {
            if (controller.state == this.state) {
                Pd();
            }
        } finally {
            controller.lock.unlock();
        }
    }
}
