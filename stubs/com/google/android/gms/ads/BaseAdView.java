// Stand-in for AdMob's BaseAdView (play-services-ads is not served by Maven Central): no ad service
// is rebuilt, so the view loads nothing and only shows a light grey bar of the ad size where the
// banner sits. Written from its caller (RecordActivity.addAdBanner).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;

    BaseAdView(Context context) {
        super(context);
        setBackgroundColor(0xFFE0E0E0);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    // Without an ad service there is no unit to ask for ads.
    public void setAdUnitId(String adUnitId) {
    }

    // Without an ad service nothing is fetched; the placeholder bar stays.
    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.width * density);
        int height = adSize == null ? 0 : Math.round(adSize.height * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
