// Stand-in for AdMob's AdRequest (play-services-ads is not served by Maven Central): an empty
// request, as no ad service is asked. Written from its caller (RecordActivity.addAdBanner).
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
