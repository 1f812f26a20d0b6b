/*
 * Stand-in for the Google Mobile Ads SDK's AdListener: a callback base class whose only hook,
 * onAdClosed(), does nothing unless overridden.
 */
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the SDK class has other callbacks, such as onAdLoaded.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
