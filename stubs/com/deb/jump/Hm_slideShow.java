// Stand-in for the banner slideshow view (com.deb.jump.Hm_slideShow), an ad banner: an empty frame.
package com.deb.jump;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Hm_slideShow extends FrameLayout {
    public Hm_slideShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
