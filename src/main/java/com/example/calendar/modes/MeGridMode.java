/*
 * Pairs a string resource id for a title with a drawable resource id for an image. The annotations
 * let Android lint flag ids of the wrong resource type passed to the constructor.
 */
package com.example.calendar.modes;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class MeGridMode {
    @StringRes public int titleRes;
    @DrawableRes public int imgRes;

    public MeGridMode(@StringRes int titleRes, @DrawableRes int imgRes) {
        this.titleRes = titleRes;
        this.imgRes = imgRes;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }
}
