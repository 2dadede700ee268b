package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner AdView (no registry serves that SDK): an empty view that
 * keeps its unit id and shows no ad.
 */
public class AdView extends View {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * This stub requests and shows nothing, whereas the real AdView fetches a banner into itself.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
