package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (no registry serves that SDK): the one callback the
 * app overrides, empty by default.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
