/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest: an empty request value built by its Builder;
 * it carries no targeting data and triggers no network access.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    /**
     * This Builder has no options, while the SDK's Builder also takes keywords and other request
     * settings.
     */
    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
