/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd: a requested ad counts as loaded;
 * show() logs "shown" and reports the ad closed at once. No network, no ad content.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    private int shownCount;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The ad counts as loaded at once, while the SDK loads it asynchronously, and that load can
     * fail.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The listener hears onAdClosed at once, while the SDK calls it only after the user dismisses
     * the ad.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shownCount++;
        Log.i("InterstitialAd", "shown");
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
