// Stand-in for AdMob's AdView (play-services-ads is not served by Maven Central): the banner view,
// an empty placeholder (see BaseAdView). Written from its caller (RecordActivity.addAdBanner).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
