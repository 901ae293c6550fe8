/*
 * Hosts a three-tab screen. A tab click logs an event, animates the old tab's icon and label out
 * and the new tab's in, and swaps the visible fragment. Fragments are hidden rather than removed,
 * so each keeps its state. Tab ids are resource ids that, through getString, also serve as the
 * fragments' tags, and currentTabId records which tab is shown. On creation the activity starts a
 * background thread, observes the shared CalendarModeLiveData, and uses stored preferences to
 * choose between an upgrade dialog and RotateDialog. Static helpers give code holding the activity
 * access to its animation state and to scheduleReminders, which stores ten fixed daily reminders.
 */
package com.example.calendar.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.calendar.dialog.ExitConfirmDialog;
import app.calendar.dialog.RotateDialog;
import app.calendar.live.CalendarModeLiveData;
import app.calendar.data.MenstruationRecord;
import app.calendar.data.MenstruationRecordBuilder;
import app.calendar.data.ReminderDao;
import app.ui.callbacks.AlarmAlertThread;
import app.ui.callbacks.FinishCallback;
import app.ui.callbacks.MainActivityCallback;
import app.ui.callbacks.MainAnimationListener;
import app.ui.callbacks.MainStartupTask;
import app.ui.callbacks.ViewFadeInListener;
import app.calendar.util.PrefsUtil;
import app.calendar.util.ReminderAlarmHelper;

import com.android.client.AndroidSdk;
import com.deb.jump.BannerView;
import com.deb.jump.Hm_slideShow;
import com.deb.jump.R;
import com.example.calendar.fragment.MainFragment;
import com.example.calendar.fragment.MeFragment;
import com.example.calendar.fragment.RecordFragment;
import com.example.calendar.modes.CalendarMode;

import java.util.List;

public class MainActivity extends MyBaseActivity implements View.OnClickListener, Observer<CalendarMode> {

    /**
     * Id of the tab now shown. getString(currentTabId) gives the tag its fragment was added under,
     * so this must hold one of the three tab ids whenever showFragment runs.
     */
    public int currentTabId;

    /**
     * Set in onCreate; showFragment and onConfigurationChanged fetch it again if it is still null.
     */
    public FragmentManager fragmentManager;

    /**
     * Only the static accessors below read or write this flag; nothing else in this class touches
     * it.
     */
    public boolean animationCancelled;

    /**
     * moveUpAnimator animates the outgoing tab, while scaleDownAnimator and scaleUpAnimator are
     * the two phases for the incoming tab. Each is replaced by a new set on every switch.
     */
    public AnimatorSet moveUpAnimator;
    public AnimatorSet scaleDownAnimator;
    public AnimatorSet scaleUpAnimator;

    /**
     * One container, icon and label per tab, assigned by MainActivity_ViewBinding; switchTab and
     * both animation methods read them.
     */
    public LinearLayout homepage;
    public ImageView homepage_iv;
    public TextView homepage_tv;
    public LinearLayout record;
    public ImageView record_iv;
    public TextView record_tv;
    public LinearLayout me;
    public ImageView me_iv;
    public TextView me_tv;

    /**
     * Each static helper here only reads, writes or forwards to the matching instance member, for
     * code that holds a MainActivity reference.
     */
    public static boolean isAnimationCancelled(MainActivity activity) {
        return activity.animationCancelled;
    }

    public static AnimatorSet getScaleUpAnimator(MainActivity activity) {
        return activity.scaleUpAnimator;
    }

    public static void scheduleReminders(MainActivity activity) {
        activity.scheduleReminders();
    }

    public static void startWorker(MainActivity activity) {
        activity.startWorker();
    }

    /**
     * Returns the value it stored, so a caller can set and test the flag in one expression.
     */
    public static boolean setAnimationCancelled(MainActivity activity, boolean animationCancelled) {
        activity.animationCancelled = animationCancelled;
        return animationCancelled;
    }

    public static void animateTabIn(MainActivity activity, int iconTop, int centredTop, int tabId) {
        activity.animateTabIn(iconTop, centredTop, tabId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(game.jiujiuliuliu.yule.R.layout.activity_main);
        // The banner view from the layout is passed, with the activity, to a new BannerView; that
        // instance is not kept.
        Hm_slideShow mBanner=findViewById(game.jiujiuliuliu.yule.R.id.mBanner);
        new BannerView(this, mBanner);
        fragmentManager = getSupportFragmentManager();
        // Starts on the home tab. On a fresh start showFragment finds no fragment with this tag,
        // so it creates and adds MainFragment.
        currentTabId = R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large;
        showFragment(currentTabId);
        // The activity is both lifecycle owner and observer, so onChanged runs only while it is
        // started, and LiveData drops the registration when the activity is destroyed.
        CalendarModeLiveData.getInstance().observe(this, this);
        // Every onCreate, including the one after recreate(), starts another AlarmAlertThread.
        startWorker();
        boolean isUpdate=PrefsUtil.getBoolean(this,"isAppUpdate",false);
        int isComment=PrefsUtil.getInt(this,"isComment",0);
        boolean isHaveComment=PrefsUtil.getBoolean(this,"isHasComment",false);
        // The update flag takes precedence: the upgrade dialog shows and the comment counter is
        // left untouched.
        if (isUpdate){
            //显示升级对话框
            ExitConfirmDialog dialog=new ExitConfirmDialog(this,game.jiujiuliuliu.yule.R.string.upgrade,game.jiujiuliuliu.yule.R.string.upgrade_tip,R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert,game.jiujiuliuliu.yule.R.string.upgrade);
            dialog.setCallback(new MainActivityCallback(this));
            dialog.show();
        }else {
            //显示评论对话框
            if (isComment > 0 && isComment <= 3 && !isHaveComment) {
                isComment++;
                PrefsUtil.put(this, "isComment", isComment);
                new RotateDialog(this).show();
            } else if (isComment < 5) {
                isComment++;
                PrefsUtil.put(this, "isComment", isComment);
            }
        }

    }

    /**
     * Each call starts a separate thread; none is kept or stopped here.
     */
    public final void startWorker() {
        new AlarmAlertThread(this).start();
    }

    /**
     * Shows and logs the new configuration, queues removal of every fragment, then rebuilds the
     * activity, whose onCreate shows the home tab again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Toast.makeText(MainActivity.this, "onConfigurationChanged language change " + newConfig.locale.toString(), Toast.LENGTH_SHORT).show();
        Log.e("chfq", "onConfigurationChanged newConfig:" + newConfig.toString());
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        List<Fragment> list = fragmentManager.getFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Log.e("chfq", "list.size():" + list.size());
        // Every fragment the manager lists is hidden and removed in one transaction. commit()
        // schedules that transaction rather than running it immediately.
        for (Fragment fragment : list) {
            transaction.hide(fragment);
            transaction.remove(fragment);
        }
        transaction.commit();
        recreate();
    }

    /**
     * Hides the current tab's fragment and shows the one for tabId, creating it on first use and
     * reusing it afterwards.
     */
    public final void showFragment(int tabId) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        // Looked up under the tag of currentTabId before that field changes. On the first call
        // both ids are equal and nothing has been added yet, so this is null.
        Fragment oldFragment = fragmentManager.findFragmentByTag(getString(currentTabId));
        if (oldFragment != null) {
            transaction.hide(oldFragment);
        }
        Fragment newFragment = fragmentManager.findFragmentByTag(getString(tabId));
        // Only the three tab ids create a fragment.
        if (newFragment == null) {
            if (tabId == R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large) {
                newFragment = MainFragment.newInstance();
            } else if (tabId == game.jiujiuliuliu.yule.R.string.record) {
                newFragment = RecordFragment.newInstance();
            } else if (tabId == R.style.Widget_AppCompat_ActionBar_Solid) {
                newFragment = MeFragment.newInstance();
            }
        }
        // For any other id the method returns without committing. The hide above is then never
        // applied, and currentTabId stays unchanged.
        if (newFragment == null) {
            return;
        }
        // A fragment found by tag is already added and only needs showing. A new one is added to
        // main_frame under getString(tabId), which is how later lookups find it.
        if (newFragment.isAdded()) {
            transaction.show(newFragment);
        } else {
            transaction.add(game.jiujiuliuliu.yule.R.id.main_frame, newFragment, getString(tabId));
        }
        // commitAllowingStateLoss does not throw if the activity's state was already saved; such a
        // change may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        // Updated last, so the next call hides this fragment.
        currentTabId = tabId;
    }

    /**
     * Back never finishes the activity directly: super is not called, and an ExitConfirmDialog
     * with a FinishCallback is shown instead.
     */
    @Override
    public void onBackPressed() {
        ExitConfirmDialog dialog = new ExitConfirmDialog(this, game.jiujiuliuliu.yule.R.string.signout, game.jiujiuliuliu.yule.R.string.signout_tip);
        dialog.setCallback(new FinishCallback(this));
        dialog.show();
    }

    /**
     * Selecting the tab already shown does nothing. centredTop is half the free height of the home
     * container: a 60 px container with a 24 px icon gives 18. That value is used for whichever
     * tabs animate, while iconTop 0 is a placeholder that animateTabOut overwrites.
     */
    public final void switchTab(int tabId) {
        if (currentTabId == tabId) {
            return;
        }
        int iconTop = 0;
        int centredTop = (homepage.getHeight() - homepage_iv.getHeight()) / 2;
        // A false result means the animation has started, so the fragment swaps at once while the
        // icons move. A true result means an animation is still running; the click is dropped and
        // the tab does not change.
        if (!animateTabOut(iconTop, centredTop, tabId, currentTabId)) {
            showFragment(tabId);
        }
    }

    @Override
    public void onClick(View v) {
        // Each of the three containers logs its own event name through AndroidSdk.track before
        // switching; any other view does nothing.
        switch (v.getId()) {
            // 首页
            case game.jiujiuliuliu.yule.R.id.homepage:{
                AndroidSdk.track("homepage_click");
                switchTab(R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large);
                break;
            }
            case game.jiujiuliuliu.yule.R.id.record: {
                AndroidSdk.track("record_page_click");
                switchTab(game.jiujiuliuliu.yule.R.string.record);
                break;
            }
            case game.jiujiuliuliu.yule.R.id.me: {
                AndroidSdk.track("setting_click");
                switchTab(R.style.Widget_AppCompat_ActionBar_Solid);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * iconTop is replaced by the old tab's icon top. The icon then slides by centredTop - iconTop,
     * e.g. top 10 and centredTop 30 move it 20 px. Refuses with true while any of the three
     * animator sets is running.
     */
    public final boolean animateTabOut(int iconTop, int centredTop, int toTabId, int fromTabId) {
        if (moveUpAnimator != null && moveUpAnimator.isRunning()) {
            return true;
        }
        if (scaleDownAnimator != null && scaleDownAnimator.isRunning()) {
            return true;
        }
        if (scaleUpAnimator != null && scaleUpAnimator.isRunning()) {
            return true;
        }
        // A fresh set replaces the previous one, which the checks above have shown is not running.
        moveUpAnimator = new AnimatorSet();
        ObjectAnimator iconMoveUp = null;
        ObjectAnimator textFadeOut = null;
        // Only the outgoing tab animates here: its icon slides from its laid-out position while
        // its label fades from 1 to 0, and its icon image is replaced at once. For an unknown
        // fromTabId the set stays empty but is still started, with the listener attached.
        switch (fromTabId) {
            // 首页
            case R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large: {
                iconTop = homepage_iv.getTop();
                iconMoveUp = ObjectAnimator.ofFloat(
                        homepage_iv, "translationY", 0, centredTop - iconTop);
                textFadeOut = ObjectAnimator.ofFloat(homepage_tv, "alpha", 1, 0);
                moveUpAnimator.play(iconMoveUp).with(textFadeOut);
                homepage_iv.setImageResource(R.string.abc_searchview_description_submit);
                break;
            }
            case game.jiujiuliuliu.yule.R.string.record: {
                iconTop = record_iv.getTop();
                iconMoveUp = ObjectAnimator.ofFloat(
                        record_iv, "translationY", 0, centredTop - iconTop);
                textFadeOut = ObjectAnimator.ofFloat(record_tv, "alpha", 1, 0);
                moveUpAnimator.play(iconMoveUp).with(textFadeOut);
                record_iv.setImageResource(game.jiujiuliuliu.yule.R.mipmap.record_not);
                break;
            }
            case R.style.Widget_AppCompat_ActionBar_Solid: {
                iconTop = me_iv.getTop();
                iconMoveUp = ObjectAnimator.ofFloat(
                        me_iv, "translationY", 0, centredTop - iconTop);
                textFadeOut = ObjectAnimator.ofFloat(me_tv, "alpha", 1, 0);
                moveUpAnimator.play(iconMoveUp).with(textFadeOut);
                me_iv.setImageResource(game.jiujiuliuliu.yule.R.mipmap.me_not);
                break;
            }
            default: {
                break;
            }
        }
        // The 150 ms duration applies to every animator in the set.
        moveUpAnimator.setDuration(150);
        moveUpAnimator.start();
        // Carries iconTop, centredTop and the target tab to the listener, which can pass them on to
        // animateTabIn.
        moveUpAnimator.addListener(new MainAnimationListener(this, iconTop, centredTop, toTabId));
        return false;
    }

    /**
     * Builds the incoming tab's two phases. scaleDownAnimator shrinks the icon to half size and is
     * started here with a ViewFadeInListener. scaleUpAnimator, which grows the icon back, slides
     * it home and fades the label in, is only built; getScaleUpAnimator exposes it.
     */
    public final void animateTabIn(int iconTop, int centredTop, int tabId) {
        scaleDownAnimator = new AnimatorSet();
        scaleUpAnimator = new AnimatorSet();

        ObjectAnimator iconScaleY = null;
        ObjectAnimator iconScaleX = null;
        ObjectAnimator iconMoveDown = null;
        ObjectAnimator textFadeIn = null;

        switch (tabId) {
            // 首页
            case R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large: {
                iconScaleX = ObjectAnimator.ofFloat(homepage_iv, "scaleX", 1, 0.5f);
                iconScaleY = ObjectAnimator.ofFloat(homepage_iv, "scaleY", 1, 0.5f);
                scaleDownAnimator.play(iconScaleX).with(iconScaleY);
                // The new image is set while the sets are being built, so it appears as the shrink
                // begins, not between the two phases.
                homepage_iv.setImageResource(R.string.abc_searchview_description_search);
                // Reassigning these locals leaves the animators already placed in
                // scaleDownAnimator unchanged; the new ones go into scaleUpAnimator.
                iconScaleX = ObjectAnimator.ofFloat(
                        homepage_iv, "scaleX", 0.5f, 1);
                iconScaleY = ObjectAnimator.ofFloat(
                        homepage_iv, "scaleY", 0.5f, 1);
                // The icon starts offset by centredTop - iconTop and returns to its laid-out
                // position.
                iconMoveDown = ObjectAnimator.ofFloat(
                        homepage_iv, "translationY", centredTop - iconTop, 0);
                textFadeIn = ObjectAnimator.ofFloat(homepage_tv, "alpha", 0, 1);
                scaleUpAnimator.play(iconScaleX).with(iconScaleY).with(iconMoveDown).with(textFadeIn);
                break;
            }
            case game.jiujiuliuliu.yule.R.string.record: {
                iconScaleX = ObjectAnimator.ofFloat(record_iv, "scaleX", 1, 0.5f);
                iconScaleY = ObjectAnimator.ofFloat(record_iv, "scaleY", 1, 0.5f);
                scaleDownAnimator.play(iconScaleX).with(iconScaleY);
                record_iv.setImageResource(game.jiujiuliuliu.yule.R.mipmap.record);
                iconScaleX = ObjectAnimator.ofFloat(
                        record_iv, "scaleX", 0.5f, 1);
                iconScaleY = ObjectAnimator.ofFloat(
                        record_iv, "scaleY", 0.5f, 1);
                // With centredTop 18 and iconTop 10, the icon starts 8 px below its laid-out
                // position and ends at 0.
                iconMoveDown = ObjectAnimator.ofFloat(
                        record_iv, "translationY", centredTop - iconTop, 0);
                textFadeIn = ObjectAnimator.ofFloat(record_tv, "alpha", 0, 1);
                scaleUpAnimator.play(iconScaleX).with(iconScaleY).with(iconMoveDown).with(textFadeIn);
                break;
            }
            case R.style.Widget_AppCompat_ActionBar_Solid: {
                iconScaleX = ObjectAnimator.ofFloat(me_iv, "scaleX", 1, 0.5f);
                iconScaleY = ObjectAnimator.ofFloat(me_iv, "scaleY", 1, 0.5f);
                scaleDownAnimator.play(iconScaleX).with(iconScaleY);
                me_iv.setImageResource(R.string.status_bar_notification_info_overflow);
                iconScaleX = ObjectAnimator.ofFloat(
                        me_iv, "scaleX", 0.5f, 1);
                iconScaleY = ObjectAnimator.ofFloat(
                        me_iv, "scaleY", 0.5f, 1);
                iconMoveDown = ObjectAnimator.ofFloat(
                        me_iv, "translationY", centredTop - iconTop, 0);
                textFadeIn = ObjectAnimator.ofFloat(me_tv, "alpha", 0, 1);
                scaleUpAnimator.play(iconScaleX).with(iconScaleY).with(iconMoveDown).with(textFadeIn);
                break;
            }
            default: {
                break;
            }
        }
        // Only the shrink phase gets a duration and a start here; neither is set for
        // scaleUpAnimator in this method.
        scaleDownAnimator.setDuration(150);
        scaleDownAnimator.start();
        // An unknown tabId leaves both sets empty, yet scaleDownAnimator still starts and its
        // listener still receives tabId.
        scaleDownAnimator.addListener(new ViewFadeInListener(this, tabId));

    }

    /**
     * Each new CalendarMode value, null included, starts a new thread running MainStartupTask; the
     * value itself is not read.
     */
    @Override
    public void onChanged(@Nullable CalendarMode mode) {
        new Thread(new MainStartupTask(this)).start();
    }


    /**
     * enabled, title, hourOfDay and minute come from the caller; every other field is fixed.
     */
    public final MenstruationRecord createReminder(boolean enabled, int hourOfDay, int minute, String title) {
        // Every reminder repeats on all seven days with the same ring, volume, vibration and
        // remind settings; only the arguments differ.
        MenstruationRecordBuilder builder = new MenstruationRecordBuilder();
        builder.setName(getString(R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth));
        builder.setTitle(title);
        builder.setEnabled(enabled);
        builder.setHour(hourOfDay);
        builder.setMinute(minute);
        builder.setRepeat("Customize");
        builder.setSunday(true);
        builder.setTuesday(true);
        builder.setMonday(true);
        builder.setThursday(true);
        builder.setWednesday(true);
        builder.setFriday(true);
        builder.setSaturday(true);
        builder.setRingPosition(0);
        builder.setRing("Sweet morning");
        builder.setVolume(7);
        builder.setVibrate(true);
        builder.setRemind(3);
        MenstruationRecord reminder = builder.build(0);
        // nextTime is computed from the built record, so it must follow build() and reflects the
        // hour and minute set above.
        reminder.nextTime = ReminderAlarmHelper.nextAlarmTime(this,reminder);
        return reminder;
    }

    /**
     * Inserts ten enabled reminders at 7:30, 8:30 (three titles), 9:00, 11:00, 14:30, 18:00, 20:00
     * and 21:30. Five of them, at 7:30, 11:00, 14:30, 18:00 and 21:30, share one title. Each call
     * inserts all ten again, since nothing here checks for existing rows, and reminderCount is
     * written only after the inserts.
     */
    public final void scheduleReminders() {
        ReminderDao.insertReminder(this, createReminder(true, 8, 30, "排卵日提醒"));
        ReminderDao.insertReminder(this, createReminder(true, 8, 30, "安全期提醒"));
        ReminderDao.insertReminder(this, createReminder(true, 8, 30, "易孕期提醒"));
        ReminderDao.insertReminder(this, createReminder(true, 7, 30, "换卫生巾提醒"));
        ReminderDao.insertReminder(this, createReminder(true, 11, 0, "换卫生巾提醒"));
        ReminderDao.insertReminder(this, createReminder(true, 14, 30, "换卫生巾提醒"));
        ReminderDao.insertReminder(this, createReminder(true, 18, 0, "换卫生巾提醒"));
        ReminderDao.insertReminder(this, createReminder(true, 21, 30, "换卫生巾提醒"));
        ReminderDao.insertReminder(this, createReminder(true, 9, 0, "经期结束提醒"));
        ReminderDao.insertReminder(this, createReminder(true, 20, 0, "经期开始提醒"));
        PrefsUtil.put(this,"reminderCount",1);
    }

}
