package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize (no registry serves that SDK): the banner size the app
 * names.
 */
public final class AdSize {
    /**
     * This BANNER has no dimensions, unlike the real BANNER of 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
