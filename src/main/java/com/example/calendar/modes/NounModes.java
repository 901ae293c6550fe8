/*
 * Bundles a drawable id with string ids for a title and a description, all set once through the
 * constructor. There are no setters, but the public fields can still be reassigned.
 */
package com.example.calendar.modes;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class NounModes {
    @DrawableRes public int icon;
    @StringRes public int title;
    @StringRes public int des;

    public NounModes(@DrawableRes int icon, @StringRes int title, @StringRes int des) {
        this.icon = icon;
        this.title = title;
        this.des = des;
    }

    public int getDes() {
        return des;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

}
