// Stand-in for AdMob's AdSize (play-services-ads is not served by Maven Central): the banner size
// in dp, which the placeholder AdView takes. Written from its caller (RecordActivity.addAdBanner).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
