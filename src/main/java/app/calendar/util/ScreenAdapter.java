/*
 * Scales views laid out for a fixed design width to fit the current screen. initScale must run
 * first, because it stores the width ratio that every scale and adapt method multiplies by.
 * adaptView then walks a view tree depth-first, resizing the text, layout size, padding and
 * margins of each view. Values are scaled in place, so adapting the same view twice multiplies it
 * twice.
 */
package app.calendar.util;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 跟屏幕分辨率有关的适配工具类
 *
 */

public class ScreenAdapter  {

    /**
     * Screen width divided by design width. It stays 0 until initScale runs, so until then every
     * scaled value is 0.
     */
    public static float widthScale;
    /**
     * Set equal to widthScale, so vertical values follow the width ratio too.
     */
    public static float heightScale;

//    初始化的时候，需要的数据
//    屏幕宽度，设计稿图纸尺寸（宽，高）

    public static void initScale(Activity activity, int designWidth, int designHeight) {

        if (activity == null || designWidth < 1 || designHeight < 1) {
            throw new RuntimeException("act " + activity+" designWidth " + designWidth+" designHeight " + designHeight);
        }
        int windowWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        widthScale = windowWidth / (float) designWidth;
        // Heights use the width ratio as well: a 1080-pixel-wide window with a 360-wide design
        // gives 3.0 for both axes.
        heightScale = widthScale;

//      初始化缩放因子，or 缩放比例

    }

    /**
     * 按缩放比例调整View的margin
     */
    public static void adaptMargins(View v) {
        //        如果layoutparams 的类型不是  MarginLayoutParams的类型，就无需处理
        if (!(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        if (marginParams == null) {
            return;
        }


        marginParams.leftMargin = scaleWidth(marginParams.leftMargin);
        marginParams.topMargin = scaleHeight(marginParams.topMargin);
        marginParams.rightMargin = scaleWidth(marginParams.rightMargin);
        marginParams.bottomMargin = scaleHeight(marginParams.bottomMargin);
    }

    /**
     * 按缩放比例调整View的padding
     */
    public static void adaptPadding(View v) {
        int left = v.getPaddingLeft();
        int top = v.getPaddingTop();
        int right = v.getPaddingRight();
        int bottom = v.getPaddingBottom();
        v.setPadding(scaleWidth(left), scaleHeight(top), scaleWidth(right), scaleHeight(bottom));

    }

    public static int scaleWidth(int value) {
        // The cast truncates, so 15 × 1.5 = 22.5 becomes 22.
        return (int) (value * widthScale);
    }
    public static int scaleHeight(int value) {
        return (int) (value * heightScale);
    }
    /**
     * 把宽度，高度，等值都按照缩放比例进行缩放
     */
    public static void adaptSize(View v) {

        ViewGroup.LayoutParams params = v.getLayoutParams();
// params都为空，就无需进行缩放适配
        if (params == null) {
            return;
        }
// isWidthSameAsHeight，定义此view的宽度是不是与高度相同，
        boolean isWidthSameAsHeight = params.width == params.height;
//        如果宽度大于0，则证明，需要进行适配。
//        缩减宽度，最终会将适配之后的宽度，付给params.width
        if (params.width > 0) {
            params.width = scaleWidth(params.width);
        }
        //        如果高度大于0，则证明，需要进行适配。
        if (params.height > 0) {
            // The equality was checked before the width changed, so a square view stays square.
            // MATCH_PARENT and WRAP_CONTENT are negative, so they are left untouched.
            if (isWidthSameAsHeight) {
//                如果宽度等于高度，则高度，直接等于宽度的值
                params.height = params.width;
            } else {
                params.height = scaleHeight(params.height);
            }
        }

    }

    /**
     * 文字大小的调整
     */
    public static void adaptText(View v) {
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            float textSize = tv.getTextSize();
            // getTextSize returns pixels, so the scaled result is set with COMPLEX_UNIT_PX;
            // setting it in sp would apply the font scale again.
            textSize = textSize * widthScale;
            tv.setIncludeFontPadding(false);

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

    }

    /**
     * 便于外部调用
     * Scales 一个float 类型的值， 到fou适配的 值
     */
    public static float scaleHeightFloat(float h) {
        return h * heightScale;
    }

    public static void adaptView(View v) {

        if(v==null) {
            return ;
        }
// 调整文字大小
        adaptText(v);
// 调整大小
        adaptSize(v);
// 调整padding的尺子
        adaptPadding(v);
// 调整margin的尺寸
        adaptMargins(v);
        // Recurses through adaptChildren, so one call adapts the whole subtree, parents before
        // children.
        if (v instanceof ViewGroup) {
            adaptChildren((ViewGroup) v);
        }
//        把所有的子节点，都调整
    }

    public static void adaptChildren(ViewGroup parent) {

        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = parent.getChildAt(i);
            if (v != null) {
                adaptView(v);
            }
        }

    }

    public static void adaptActivity(Activity activity){
//        获取activity 最顶层的rootView，然后开始对其所有的子View进行适配
        View contentRoot = activity.getWindow().getDecorView();
        // Starting at the decor view covers the whole window hierarchy, not only the activity's
        // content view.
        adaptView(contentRoot);
    }

}
