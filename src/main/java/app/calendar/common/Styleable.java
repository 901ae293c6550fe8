package app.calendar.common;

import game.jiujiuliuliu.yule.R;

/**
 * Attribute sets read by the app's custom views.
 */
public final class Styleable {
    /**
     * AnimationView and MoodAnimationView: index 0 the unselected image, 1 the selected image,
     * 2 the spacing between the five images.
     */
    public static final int[] AnimationView = R.styleable.AnimationView;
}
