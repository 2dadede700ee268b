package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (no registry serves that SDK): a request that asks for
 * nothing.
 */
public class AdRequest {

    public static class Builder {
        /**
         * The id is ignored here, whereas the real builder marks that device to get test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
