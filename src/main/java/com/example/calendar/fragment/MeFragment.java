/*
 * Runs the profile tab: a three-column grid of eight entries whose order in menuItems matches the
 * positions in onItemClick, so reordering setupMenu requires matching case changes. The settings
 * entry opens GuideActivity with request code 1020, and a RESULT_OK return shows a full-screen ad
 * and starts MeLoadThread. The feedback entry builds a mailto intent filled with device details.
 * The fragment observes CalendarModeLiveData, but onChanged only logs.
 */
package com.example.calendar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.OptionAdapter;
import app.calendar.dialog.RotateDialog;
import app.calendar.live.CalendarModeLiveData;
import app.calendar.ui.BaseFragment;
import app.calendar.ui.MeLoadThread;
import app.calendar.ui.MeModeRunnable;
import app.calendar.util.AdAndDateUtil;

import com.android.client.AndroidSdk;
import com.deb.jump.R;
import com.example.calendar.modes.CalendarMode;
import com.example.calendar.modes.MeGridMode;
import com.example.calendar.ui.AllRecordsActivity;
import com.example.calendar.ui.AllRemindActivity;
import com.example.calendar.ui.AppLockActivity;
import com.example.calendar.ui.GuideActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 *说明：我的页面
 */

public class MeFragment extends BaseFragment implements OptionAdapter.OnItemClickListener,Observer<CalendarMode> {
    /**
     * Bound by MeFragment_ViewBinding; setupMenu gives it a three-column grid layout manager.
     */
    public RecyclerView recyclerView;
    public List<MeGridMode> menuItems;

    /**
     * Static entry point that takes a built mode and posts it to the main thread through this
     * fragment.
     */
    public static void dispatchMode(MeFragment fragment, CalendarMode calendarMode) {
        fragment.postToUiThread(calendarMode);
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }
    @Override
    public int getLayoutId() {
        return game.jiujiuliuliu.yule.R.layout.fragment_me;
    }

    @Override
    public void initViews() {
        setupMenu();
        CalendarModeLiveData.getInstance().observe(this,this);
    }


    @Override
    public void initData() {

    }

    /**
     * Reads densityDpi from the default display of the host activity, so it needs the fragment to
     * be attached.
     */
    public final int getScreenDensity() {
        DisplayMetrics dm =new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.densityDpi;
    }


    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Opens an email draft whose body lists app version, OS version, model, screen size, timezone,
     * dpi and locale, so feedback arrives with device details.
     */
    public void sendFeedbackEmail() {



        //获取地区
        Locale deviceLocale;
        String country;
        String language;
        // getLocales exists from API 24 (N); older releases read the deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            deviceLocale=getResources().getConfiguration().getLocales().get(0);
        }else {
            deviceLocale=getResources().getConfiguration().locale;
        }
        country=deviceLocale.getCountry();
        language=deviceLocale.getLanguage();
        // Language and country codes joined by a dash, for example "en-US".
        String  area= language+"-"+country;

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int  screenHeight = dm.heightPixels;
        TimeZone tz = TimeZone.getDefault();
        // ACTION_SENDTO with a mailto URI lets only email apps handle the intent.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("mailto:feedback@support.example"));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth)+"(Android) - "+getString(R.style.TextAppearance_AppCompat_Display2)+ "("+ AndroidSdk.getConfig(9)+")");
        sendIntent.putExtra(Intent.EXTRA_TEXT,"I want to suggest / complain that:\n" +
                " \n" +
                " \n" +
                " \n" +
                " \n" +
                " \n" +
                " \n" +
                " \n" +
                "Thanks for your feedback, we will deal with your feedback as soon as possible.\n"+
                "The following informations is a key for us to solve your problem, please do not delete:\n"+
                "===============================================\n"+
                "App = " + getContext().getPackageName() + "\n" +
                "Versionname = " + AndroidSdk.getConfig(9) + "\n"+
                "Versioncode = " + AndroidSdk.getConfig(8) + "\n"+
                "Android Ver = " + getOsVersion() + "\n"+
                "Model = " + getDeviceModel() + "\n"+
                "Screen size = " + screenWidth + "*" + screenHeight+"\n"
                + "Timezone = " + tz.getDisplayName(false, TimeZone.SHORT)+"\n"
                + "Dpi = " + getScreenDensity()+"\n"
                +" Language = " + area +"");
        // When no email app can handle the intent, the catch shows a toast instead.
        try {
            startActivity(sendIntent);
        } catch (Exception e) {

            Toast.makeText(getContext(), getResources().getString(game.jiujiuliuliu.yule.R.string.setting_no_email), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the list before adding, so repeated calls do not duplicate entries; the add order
     * sets each entry's position in onItemClick.
     */
    public final void setupMenu() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.clear();
        menuItems.add(new MeGridMode(R.style.Widget_AppCompat_Button_Small,game.jiujiuliuliu.yule.R.mipmap.menstrualsetting));

        menuItems.add(new MeGridMode(game.jiujiuliuliu.yule.R.string.remind,game.jiujiuliuliu.yule.R.mipmap.remind));
        menuItems.add(new MeGridMode(game.jiujiuliuliu.yule.R.string.record,game.jiujiuliuliu.yule.R.mipmap.me_record));
        menuItems.add(new MeGridMode(game.jiujiuliuliu.yule.R.string.privacymodel,game.jiujiuliuliu.yule.R.mipmap.privacymodel));
        menuItems.add(new MeGridMode(game.jiujiuliuliu.yule.R.string.praise,game.jiujiuliuliu.yule.R.mipmap.praise));
        menuItems.add(new MeGridMode(game.jiujiuliuliu.yule.R.string.share,game.jiujiuliuliu.yule.R.mipmap.share));
        menuItems.add(new MeGridMode(R.style.TextAppearance_AppCompat_Display2,R.string.abc_menu_enter_shortcut_label));
        menuItems.add(new MeGridMode(game.jiujiuliuliu.yule.R.string.privacypolicy,game.jiujiuliuliu.yule.R.mipmap.privacypolicy));
        OptionAdapter gridModeAdapter = new OptionAdapter(getContext(),menuItems);
        recyclerView.setAdapter(gridModeAdapter);
        gridModeAdapter.setClickListener(this);

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1020 is the request code that onItemClick uses for the settings screen.
        if(resultCode== Activity.RESULT_OK && requestCode==1020) {
            AdAndDateUtil.showAd("menstrual_setting_return_full",getContext());
            new MeLoadThread(this).start();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Each case index matches the order of the adds in setupMenu.
        switch (position){
            case 0:
                AndroidSdk.track("menstrual_setting_click");
                Intent   guideIntent= new Intent(getContext(), GuideActivity.class);
                guideIntent.putExtra("personal",true);
                startActivityForResult(guideIntent,1020);
                break;
            case 1:
                AndroidSdk.track("remind_click");
                this.startActivity(new Intent(getContext(),AllRemindActivity.class));
                break;
            case 2:
                AndroidSdk.track("setting_record");
                this.startActivity(new Intent(getContext(), AllRecordsActivity.class));
                break;
            case 3:
                AndroidSdk.track("privacy_setting");
                this.startActivity(new Intent(getContext(), AppLockActivity.class));
                break;
            case 4:
                AndroidSdk.track("rating_click");
                new RotateDialog(getContext()).show();
                break;
            case 5:
                AndroidSdk.track("share_click");
                // Sharing goes through a chooser; any failure is printed and the tap does nothing
                // further.
                try {
                    Intent shareIntent = new Intent (Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth));

                    String share = "姨妈助 is a simple and free app that helps women in menstrual hygiene and fertility. Download now! https://play.google.com/store/apps/details?id="+getContext().getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, share);
                    startActivity(Intent.createChooser(shareIntent, getString(game.jiujiuliuliu.yule.R.string.share)));
                } catch(Throwable e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                AndroidSdk.track("feedback_click");
                sendFeedbackEmail();
                break;
            // Opens a fixed web address in a viewer app; a failure to start it is only printed.
            case 7:
                try {
                    Uri uri= Uri.parse("http://203.0.113.10/new_file.html");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Posts to the main looper, so a mode built after the fragment left its activity still
     * reaches the other tabs.
     */
    public final void postToUiThread(final CalendarMode calendarMode) {
        // Creates a new Handler on the main looper for each call; the runnable holds this fragment
        // and the mode.
        new Handler(Looper.getMainLooper()).post(new MeModeRunnable(this,calendarMode));
    }

    @Override
    public void onChanged(@Nullable CalendarMode calendarMode) {
        Log.e("chfq","==onChanged=Me=");
    }
}
