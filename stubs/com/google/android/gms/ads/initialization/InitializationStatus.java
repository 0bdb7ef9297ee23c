package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK (no network, no ads): the start-up status handed to listeners; it holds nothing.
 */
public class InitializationStatus {
}
