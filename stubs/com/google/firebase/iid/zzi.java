package com.google.firebase.iid;

import java.util.UUID;

// Stand-in for the missing Firebase instance id zzi (ajs: the one instance): the id is made on this
// device, once per process; a token needs the Firebase server, which can't be had, so there is none (null).
public final class zzi {
    private static final zzi INSTANCE = new zzi(UUID.randomUUID().toString());
    private final String id;

    private zzi(String id) {
        this.id = id;
    }

    public static zzi ajs() {
        return INSTANCE;
    }

    public final String getId() {
        return this.id;
    }

    public final String getToken() {
        return null;
    }
}
