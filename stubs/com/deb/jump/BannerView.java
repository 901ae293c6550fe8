// Stand-in for the ad banner (com.deb.jump.BannerView): there are no banners, so the slideshow stays empty.
package com.deb.jump;

import android.app.Activity;

public class BannerView {
    public final Hm_slideShow slideShow;

    public BannerView(Activity activity, Hm_slideShow slideShow) {
        this.slideShow = slideShow;
    }
}
