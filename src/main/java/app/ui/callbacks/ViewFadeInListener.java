package app.ui.callbacks;

import android.animation.Animator;
import android.view.View;

import com.deb.jump.R;
import com.example.calendar.ui.MainActivity;

/**
 * tabId is compared with resource ids; a value matching none of them changes no label but still
 * starts the scale-up animator.
 */
public class ViewFadeInListener implements Animator.AnimatorListener {
    public final MainActivity activity;
    public final int tabId;

    public ViewFadeInListener(MainActivity mainActivity, int tabId) {
        this.activity = mainActivity;
        this.tabId = tabId;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Show the matching tab label fully transparent, then start the shared animator
        if (tabId == R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large) {
            activity.homepage_tv.setVisibility(View.VISIBLE);
            activity.homepage_tv.setAlpha(0);
        } else if (tabId == R.style.Widget_AppCompat_ActionBar_Solid) {
            activity.me_tv.setVisibility(View.VISIBLE);
            activity.me_tv.setAlpha(0);
        } else if (tabId == game.jiujiuliuliu.yule.R.string.record) {
            activity.record_tv.setVisibility(View.VISIBLE);
            activity.record_tv.setAlpha(0);
        }
        // The duration is set on the shared animator each time, so 150 ms applies to every start
        // made from here.
        MainActivity.getScaleUpAnimator(activity).setDuration(150);
        MainActivity.getScaleUpAnimator(activity).start();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
