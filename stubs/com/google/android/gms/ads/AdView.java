/*
 * Stand-in for the Google Mobile Ads SDK's AdView: an empty view that layouts can hold;
 * loadAd() only records the request, with no network and no ad content.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdRequest lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the request, while the SDK's AdView fetches and displays a banner here.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
    }
}
