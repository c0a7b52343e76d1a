/*
 * Stand-in for the Google Mobile Ads AdView: an ad service is not rebuilt here. A plain empty view
 * that the layout holds; no ad can be served, so each load tells the listener that none loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener mAdListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Reports failure at once, inside loadAd, on every call; the real view loads over the network
     * and calls back later.
     */
    public void loadAd(AdRequest adRequest) {
        if (mAdListener != null) {
            // 3: no fill, no ad to show.
            mAdListener.onAdFailedToLoad(3);
        }
    }
}
