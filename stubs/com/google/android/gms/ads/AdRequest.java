package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK (no network, no ads): an ad request; it carries nothing.
 */
public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
