package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK (no network, no ads): listener told once when ads start-up is done.
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
