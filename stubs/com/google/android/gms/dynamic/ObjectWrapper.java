package com.google.android.gms.dynamic;

/**
 * Stand-in for the ads SDK (no network, no ads): wraps one object.
 */
public class ObjectWrapper<T> implements IObjectWrapper {

    private final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
