package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK (no network, no ads): the error an interstitial load answers with.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
