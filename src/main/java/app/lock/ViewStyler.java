/*
 * Rescales a view tree laid out for a fixed design width to the real screen width: initScale sets
 * one shared factor, and adaptView applies it to each view's text size, size, padding and margins,
 * recursing through adaptViewGroup. initScale must run first, since both factors start at 0. Each
 * pass multiplies the current values, so adapting the same views twice scales them twice.
 */
package app.lock;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewStyler {

	public static float widthScale;
	public static float heightScale;

	public static void initScale(Activity act, int designWidth, int designHeight) {
		if (act == null || designWidth < 1 || designHeight < 1)
			throw new RuntimeException("act " + act + " designWidth "
					+ designWidth + " designHeight " + designHeight);

		int screenWidth = act.getWindowManager().getDefaultDisplay().getWidth();
		widthScale = (float) screenWidth / designWidth;
		// Height reuses the width factor, so proportions hold and designHeight is only checked,
		// never used; a 1080-pixel screen over a 720 design gives 1.5.
		heightScale = widthScale;
	}

	public static void adaptMargins(View v) {
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			if (marginParams == null)
				return;

			marginParams.leftMargin = scaleWidth(marginParams.leftMargin);
			marginParams.topMargin = scaleHeight(marginParams.topMargin);
			marginParams.rightMargin = scaleWidth(marginParams.rightMargin);
			marginParams.bottomMargin = scaleHeight(marginParams.bottomMargin);
		}
	}

	public static void adaptPadding(View v) {

		int paddingLeft = v.getPaddingLeft();
		int paddingTop = v.getPaddingTop();
		int paddingRight = v.getPaddingRight();
		int paddingBottom = v.getPaddingBottom();

		paddingLeft = scaleWidth(paddingLeft);
		paddingTop = scaleHeight(paddingTop);
		paddingRight = scaleWidth(paddingRight);
		paddingBottom = scaleHeight(paddingBottom);
		v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}

	public static void adaptSize(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp == null)
			return;
		boolean widthEqualsHeight = lp.width == lp.height;
		// Only positive sizes scale, leaving match_parent (-1) and wrap_content (-2) as they are;
		// a square such as 40 by 40 at 1.5 stays square at 60 by 60.
		if (lp.width > 0)
			lp.width = scaleWidth(lp.width);
		if (lp.height > 0)
			lp.height = widthEqualsHeight ? lp.width : scaleHeight(lp.height);
	}

	public static void adaptTextSize(View v) {
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			// getTextSize is in pixels, so the result is set back in pixels to avoid density
			// scaling it a second time.
			float textSize = tv.getTextSize();
			textSize *= widthScale;
			tv.setIncludeFontPadding(false);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}

	public static void adaptActivity(Activity activity) {
		adaptView(activity.getWindow().getDecorView());
	}

	public static void adaptView(View v) {
		if (v == null)
			return;

		adaptTextSize(v);
		adaptSize(v);
		adaptPadding(v);
		adaptMargins(v);
		if (v instanceof ViewGroup) {
			adaptViewGroup((ViewGroup) v);
		}
	}

	public static void adaptViewGroup(ViewGroup vg) {
		int count = vg.getChildCount();
		for (int i = 0; i < count; ++i) {
			View v = vg.getChildAt(i);
			if (v == null) {
				continue;
			}

			adaptView(v);
		}
	}

	public static int scaleWidth(int originWidth) {
		// The cast truncates toward zero: 7 at 1.5 gives 10, not 11.
		return (int) (originWidth * widthScale);
	}

	public static int scaleHeight(int originHeight) {
		return (int) (originHeight * heightScale);
	}

}
