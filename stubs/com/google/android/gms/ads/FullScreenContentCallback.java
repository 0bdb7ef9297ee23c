package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK (no network, no ads): full-screen ad callback. No ad is ever shown, so
 * nothing calls it.
 */
public abstract class FullScreenContentCallback {

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    public abstract void onAdImpression();

    public abstract void onAdShowedFullScreenContent();
}
