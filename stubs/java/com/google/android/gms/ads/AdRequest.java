/*
 * Stand-in for the Google Mobile Ads AdRequest: an ad service is not rebuilt here. The request
 * carries nothing, since the AdView stand-in serves no ads.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * Ignores the device ID, which the real builder records so that device gets test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
