/*
 * Base screen for the app's activities. It forwards lifecycle calls and activity results to
 * AndroidSdk, keeps each activity in the Application list from onCreate to onDestroy, and makes
 * the status bar translucent. Between onResume and onPause a HomeKeyReceiver is registered. A home
 * press, a recent-apps press or the screen turning off sets shouldLock, and the next onResume
 * clears it and opens SecurityPatternActivity2 when LockSettings reports the lock enabled.
 * setContentView scales, binds and sizes view_tzl, so every layout given to it needs that view.
 */
package com.example.calendar.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.calendar.util.ScreenAdapter;

import app.lock.state.LockSettings;

import butterknife.ButterKnife;

import com.android.client.AndroidSdk;
import com.ralrazo.applock.SecurityPatternActivity2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyBaseActivity extends FragmentActivity {

    /**
     * Set by HomeKeyReceiver; onResume reads it and then resets it.
     */
    public boolean shouldLock;
    public HomeKeyReceiver receiver;
    /**
     * Bound from each layout; adjustStatusBarHeight sets its height to the status bar height.
     */
    public View view_tzl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SignInActivity skips the SDK's onCreate, though the other lifecycle forwards below still
        // run for it. A NullPointerException from the SDK is printed and creation continues.
        if (!(this instanceof SignInActivity)) {
            try {
                AndroidSdk.onCreate(this);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // KitKat and later get a translucent status bar; older versions let the window extend past
        // the screen decorations instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        Application.getInstance().addActivity(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // onPause has normally already unregistered and nulled the receiver, so this call usually
        // does nothing.
        unregisterHomeReceiver();
        AndroidSdk.onDestroy();
        Application.getInstance().removeActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AndroidSdk.onPause();
        Log.e("chfq","==onPause==");
        unregisterHomeReceiver();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        AndroidSdk.onResume(this);

        // Scaling against a 1080 by 1920 design size is set again on each resume, as in
        // setContentView.
        ScreenAdapter.initScale(this, 1080, 1920);

        hasNavigationBar(this);

        registerHomeReceiver();

        if (shouldLock) {
            // The flag is cleared before the check, so one trigger opens the lock screen at most
            // once, and not at all when the lock is disabled.
            shouldLock = false;
            if (LockSettings.isLockEnabled(true)) {
                Intent intent = new Intent(this, SecurityPatternActivity2.class);
                intent.putExtra("closePassword", true);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        AndroidSdk.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        AndroidSdk.onStop();
    }

    @Override
    public void setContentView(int id) {
        // Order matters here: scaling is set before inflation, bind needs the inflated views, and
        // adjustStatusBarHeight needs view_tzl, which bind fills. A layout without view_tzl makes
        // bind throw.
        ScreenAdapter.initScale(this, 1080, 1920);
        super.setContentView(id);
        ButterKnife.bind(this);
        ScreenAdapter.adaptActivity(this);
        adjustStatusBarHeight();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AndroidSdk.onActivityResult(requestCode, resultCode, data);
    }

    public void openActivity(Context context, Class<?> destClass) {
        context.startActivity(new Intent(context, destClass));
    }

    /**
     * Uses the top of the window's visible display frame. When that is 0, it reads the framework's
     * internal status_bar_height dimension by reflection, so a 24dp value at density 3 gives 72
     * pixels. A reflection failure is printed and 0 is returned.
     */
    public int getStatusBarHeight(Activity activity) {
        final Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int height = frame.top;
        if (height == 0) {
            try {
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                Object dimens = dimenClass.newInstance();
                Field field = dimenClass.getField("status_bar_height");
                height = activity.getResources().getDimensionPixelSize(Integer.parseInt(field.get(dimens).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return height;
    }

    public final void adjustStatusBarHeight() {
        ViewGroup.LayoutParams layoutParams = view_tzl.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        view_tzl.setLayoutParams(layoutParams);
    }

    /**
     * Sets the translucent-status bit when on is true and clears only that bit otherwise, leaving
     * the other window flags alone.
     */
    public final void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar;
        //通过判断设备是否有返回键、菜单键来确定是否有navigation bar
        Resources resources = context.getResources();
        // Starts from the framework's config_showNavigationBar boolean, or false when that
        // resource is not found.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        } else {
            hasNavigationBar = false;
        }
        try {
            // The qemu.hw.mainkeys system property, read by reflection, overrides the resource:
            // "1" gives false and "0" gives true. Any other value, or a reflection failure, keeps
            // the resource result.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    /**
     * Static setter the inner receiver uses; it returns the stored value.
     */
    public static boolean setShouldLock(MyBaseActivity activity, boolean value) {
        activity.shouldLock = value;
        return activity.shouldLock;
    }

    /**
     * 监听Home键广播
     */
    class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles ACTION_CLOSE_SYSTEM_DIALOGS with a reason of homekey or recentapps, and
            // screen-off. Other reasons and actions change nothing. Only the home case also
            // reports home_click to AndroidSdk.
            String action = intent.getAction();
            Log.e("chfq","intentAction ="+action);
            if (TextUtils.equals(action,Intent.ACTION_CLOSE_SYSTEM_DIALOGS)){
                String reason = intent.getStringExtra("reason");
                Log.e("chfq","reason ="+reason);
                if(TextUtils.equals("homekey", reason)) {
                    setShouldLock(MyBaseActivity.this, true);
                    AndroidSdk.track("home_click");
                    Log.e("chfq","==home==");
                } else if(TextUtils.equals("recentapps",reason)) {
                    setShouldLock(MyBaseActivity.this, true);
                    Log.e("chfq","==recentapps==");
                }
            }else if ("android.intent.action.SCREEN_OFF".equals(action)) {
                setShouldLock(MyBaseActivity.this, true);
            }

        }
    }

    //监听事件
    public final void registerHomeReceiver() {
        // Replaces the stored receiver on each call; the filter covers both actions
        // HomeKeyReceiver handles.
        receiver = new HomeKeyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(receiver, filter);
    }

    //注销Receiver
    public void unregisterHomeReceiver() {
        // unregisterReceiver throws for a receiver that is not registered. That exception is
        // printed rather than passed on, and the null check makes a repeat call do nothing.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
