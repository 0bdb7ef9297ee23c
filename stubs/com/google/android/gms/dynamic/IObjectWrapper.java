package com.google.android.gms.dynamic;

import android.os.IBinder;

/**
 * Stand-in for the ads SDK (no network, no ads): an object wrapper.
 */
public interface IObjectWrapper {

    /** Reads a wrapper from a binder. */
    class Stub {

        public static IObjectWrapper asInterface(IBinder binder) {
            return new ObjectWrapper<>(binder);
        }
    }
}
