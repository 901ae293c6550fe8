/*
 * Drives the home tab: it reads the cycle settings and the last period start from preferences,
 * then shows the current phase, a day count and a forecast date based on the newest stored record
 * with menstruationState 1. The shared CalendarMode comes either from the live data that onChanged
 * observes or from ModeLoaderThread, which builds it off the main thread and hands it over through
 * dispatchMode and postToUiThread to a MainModeRunnable. Tapping the switch writes or updates
 * today's record, flips the switch and starts a rebuild of the mode. refreshState and loadAdView
 * use the view fields that MainFragment_ViewBinding fills, so they depend on that binding having
 * run.
 */
package com.example.calendar.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.calendar.data.CalendarRecord;
import app.calendar.data.MenstruationDao;
import app.calendar.live.CalendarModeLiveData;
import app.calendar.ui.BaseFragment;
import app.calendar.ui.MainModeRunnable;
import app.calendar.util.AdAndDateUtil;
import app.calendar.util.CalendarModeBuilder;
import app.calendar.util.PrefsUtil;
import app.calendar.util.ScreenAdapter;

import com.android.client.AndroidSdk;
import com.example.calendar.modes.CalendarDayMode2;
import com.example.calendar.modes.CalendarMode;
import com.example.calendar.view.SwitchView;

import game.jiujiuliuliu.yule.R;

import java.util.Calendar;
import java.util.List;

/**
 *说明：主页
 */
public class MainFragment extends BaseFragment implements Observer<CalendarMode> {



    /**
     * menstrualDays is the period length and intervalDays the cycle length, read from preferences
     * with defaults 5 and 28; onChanged reads them again so edits saved elsewhere take effect on
     * the next refresh.
     */
    public int menstrualDays,intervalDays;
    /**
     * Shared scratch Calendar: getTodayRecord and refreshState reset it to the current time and
     * then truncate or shift it, so it holds no stable value between calls.
     */
    public Calendar calendar;
    /**
     * Fallback period start, used only when no stored record has menstruationState 1; the month is
     * 1-based, unlike Calendar.MONTH.
     */
    public int lastPeriodYear,lastPeriodMonth,lastPeriodDay;
    public String datePattern,todayString;

    public ImageView flower;
    public TextView  flower_tv;
    public TextView hascome,currentstate,forecastdate;
    public SwitchView switchView;
    public LinearLayout ll_ad;
    public ImageView main_bottom;
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }


    @Override
    public void initViews() {

        menstrualDays = PrefsUtil.getInt(getContext(),"menstrualDays",5);//月经持续时间
        intervalDays = PrefsUtil.getInt(getContext(),"intervalDays",28);//月经周期

        calendar = Calendar.getInstance();
        // Each missing key defaults to today's field, so with nothing saved the fallback start is
        // today and daysSinceStart works out to 0.
        lastPeriodYear = PrefsUtil.getInt(getContext(),"menstrualLastTimeYear",calendar.get(Calendar.YEAR));
        lastPeriodMonth = PrefsUtil.getInt(getContext(),"menstrualLastTimeMonth",calendar.get(Calendar.MONTH)+1);
        lastPeriodDay = PrefsUtil.getInt(getContext(),"menstrualLastTimeDay",calendar.get(Calendar.DAY_OF_MONTH));

        // Zero-pads month and day, so month 3 day 7 gives "-03-07". todayString must match the
        // stored dateTime text and the predictionMap keys exactly.
        datePattern = "%1$d-%2$02d-%3$02d";
        // Computed here and again where today is used (getTodayRecord, refreshState), so a page
        // left open past midnight uses the new day.
        todayString = String.format(datePattern,calendar.get(Calendar.YEAR),(calendar.get(Calendar.MONTH)+1),calendar.get(Calendar.DAY_OF_MONTH));

        //监听数据变化
        CalendarModeLiveData.getInstance().observe(this, this);
        CalendarMode calendarMode = CalendarModeLiveData.getInstance().getValue();
        // An empty predictionMap is treated the same as no mode, so one is built in the
        // background; otherwise the existing value is drawn straight away.
        if(calendarMode==null || calendarMode.predictionMap.size()==0) {
            new ModeLoaderThread().start();
        } else {
            refreshState(calendarMode);
        }

        // Runs on every initViews call and adds a new ad view to ll_ad each time one is available.
        loadAdView();

    }

    @Override
    public void initData() {
        // Taps on the switch reach onClick below; no other view gets this listener here.
        switchView.setOnClickListener(this);
    }

    /**
     * Builds the whole CalendarMode on a background thread and passes it to dispatchMode, which
     * posts it to the main looper.
     */
    class ModeLoaderThread extends Thread {

        @Override
        public void run() {
            super.run();
            CalendarMode calendarMode = CalendarModeBuilder.createCalendarMode(getContext());
            dispatchMode(MainFragment.this, calendarMode);
        }
    }

    /**
     * The parameter is named like the class, so inside this method MainFragment refers to the
     * instance, not the type.
     */
    public static void dispatchMode(MainFragment MainFragment, CalendarMode calendarMode) {
        MainFragment.postToUiThread(calendarMode);
    }

    /**
     * Returns the stored row whose dateTime equals today's formatted string, or an unsaved
     * placeholder with id -1; onClick relies on that -1 to choose insert over update. Hours,
     * minutes and seconds are cleared before dateTimeLong is read, so a new placeholder sorts at
     * the start of today.
     */
    public final CalendarRecord getTodayRecord() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        todayString = String.format(datePattern,calendar.get(Calendar.YEAR),(calendar.get(Calendar.MONTH)+1),calendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        long currentTime = calendar.getTimeInMillis();
        List<CalendarRecord> recordList = MenstruationDao.query(getContext(),"dateTime=?",new String[]{todayString},null,null);
        CalendarRecord calendarRecord;
        // No row for today: the numeric fields start at -1, the length at menstrualDays, and state
        // at 3.
        if(recordList.size()==0) {
            calendarRecord = new CalendarRecord();
            calendarRecord.id = -1;
            calendarRecord.dateTime = todayString;
            calendarRecord.menstruationLength = menstrualDays;
            calendarRecord.dateTimeLong = currentTime;
            calendarRecord.state = 3;
            calendarRecord.hasMakeLove = false;
            calendarRecord.flow = -1;
            calendarRecord.dysmenorrhea = -1;
            calendarRecord.hasMenstruation = false;
            calendarRecord.temperature = -1;
            calendarRecord.weight = -1;
            calendarRecord.mood = -1;

        } else {
            // If several rows share today's date, only the first one returned is used.
            calendarRecord = recordList.get(0);
        }
        return calendarRecord;
    }

    /**
     * Shows the native ad in ll_ad when both exist; otherwise main_bottom is shown, so the ad and
     * the bottom image are never shown together by this method.
     */
    public final void loadAdView() {
        View adView = AdAndDateUtil.getAdView("homepage_native", R.layout.security_native_layout);


        if(ll_ad==null || adView==null) {
            main_bottom.setVisibility(View.VISIBLE);
        } else {
            ScreenAdapter.adaptView(adView);
            ll_ad.addView(adView);
            main_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.switchView:
                AndroidSdk.track("home_menstruation_switch_click");
                // Newest stored period start: rows with menstruationState 1, sorted by
                // dateTimeLong descending, so index 0 is the latest.
                List<CalendarRecord> recordList = MenstruationDao.query(getContext(),"menstruationState=?",new String[]{"1"},"dateTimeLong desc",null);
                int periodLength = menstrualDays;//月经持续时间
                String periodStartTime ;
                CalendarRecord todayRecord = getTodayRecord();
                if(recordList.size()!=0) {
                    CalendarRecord menstruationRecord = recordList.get(0);
                    periodLength = menstruationRecord.menstruationLength;
                    periodStartTime = menstruationRecord.dateTime;
                } else {
                    periodStartTime = String.format(datePattern,lastPeriodYear,lastPeriodMonth,lastPeriodDay);
                }
                // The branches below read this as days from the period start to today; with start
                // day 10 and today day 13 it is taken as 3.
                int daysSinceStart = AdAndDateUtil.daysBetweenDates(periodStartTime,todayString);
                // Example with periodLength 5: day 0 starts a new period of menstrualDays; days 1
                // to 4 store a length of daysSinceStart+1, so day 2 stores 3.
                if(daysSinceStart==0) {//今天起始日


                    todayRecord.menstruationLength = menstrualDays;
                    todayRecord.state = 1;
                    todayRecord.menstruationState = 1;
                } else if(daysSinceStart<periodLength) {
                    todayRecord.menstruationLength = daysSinceStart+1;
                    todayRecord.state = 1;
                    todayRecord.menstruationState = 1;
                } else if(daysSinceStart<intervalDays) {
                    // With periodLength 5 and safetyTime 4, a new start is accepted only when
                    // daysSinceStart exceeds 9; days 5 to 9 show the toast and return before
                    // anything is saved or toggled.
                    int safetyTime = 4;

                    if(daysSinceStart>periodLength+safetyTime) {



                        todayRecord.menstruationLength = menstrualDays;
                        todayRecord.state = 1;
                        todayRecord.menstruationState = 1;
                    } else {

                        Toast.makeText(getContext(), R.string.recordfuture, Toast.LENGTH_SHORT).show();
                        return;
                    }

                } else {

                    // At or past intervalDays, today is recorded as a new start of the default
                    // length.
                    todayRecord.menstruationLength = menstrualDays;
                    todayRecord.state = 1;
                    todayRecord.menstruationState = 1;
                }

                // Every branch that gets here sets the same state and menstruationState values;
                // only menstruationLength differs.
                if(todayRecord.id==-1) {
                    MenstruationDao.insert(getContext(),todayRecord);
                } else {
                    MenstruationDao.update(getContext(),todayRecord);
                }
                // The switch flips only after the record is written, so an early return in the
                // branch above leaves it as it was.
                if(switchView.isOn()) {
                    //来了=》没来
                    switchView.setSwitch(false);
                } else {
                    //没来=》来了
                    switchView.setSwitch(true);
                }
                // Rebuilds the mode so that the record just written is included in the next
                // refresh.
                new ModeLoaderThread().start();
                break;
        }
    }


    /**
     * visible shows or hides the prompt text and the switch together; askHasCome picks which of
     * two texts hascome shows.
     */
    public final void updateHascome(boolean visible,boolean askHasCome)
    {
        if(visible)
        {
            hascome.setVisibility(View.VISIBLE);
            switchView.setVisibility(View.VISIBLE);
        }else
        {
            hascome.setVisibility(View.GONE);
            switchView.setVisibility(View.GONE);
        }
        if (askHasCome)
        {
            hascome.setText(com.deb.jump.R.style.TextAppearance_AppCompat_Title_Inverse);
        }else
        {
            hascome.setText(com.deb.jump.R.style.TextAppearance_AppCompat_Menu);
        }

    }
    /**
     * Finds daysSinceStart from the latest period start to today, then picks one of three
     * displays: inside the period, at or past intervalDays, or in between. When today is a key of
     * predictionMap, periodLength always ends up as menstrualDays; in every other case it is the
     * stored record's menstruationLength. Without a stored record the preference fallback date and
     * menstrualDays are used.
     */
    public final void refreshState(CalendarMode calendarMode) {
        int days;
        calendar.setTimeInMillis(System.currentTimeMillis());
        todayString = String.format(datePattern,calendar.get(Calendar.YEAR),(calendar.get(Calendar.MONTH)+1),calendar.get(Calendar.DAY_OF_MONTH));
        List<CalendarRecord> recordList = MenstruationDao.query(getContext(),"menstruationState=?",new String[]{"1"},"dateTimeLong desc",null);
        int periodLength = menstrualDays;//月经持续时间
        String periodStartTime;
        if(recordList.size()!=0) {
            CalendarRecord menstruationRecord = recordList.get(0);


            // The preference value defaults to the record's own date and is used only for the
            // predictionMap lookup; periodStartTime below still comes from the record.
            String lastMenstrualDateTime = PrefsUtil.getString(getContext(),"last_mentrual_date",menstruationRecord.dateTime);

             if(calendarMode.predictionMap.containsKey(todayString)) {//代表今天一定是生理期
                 CalendarDayMode2 calendarDayMode = calendarMode.predictionMap.get(todayString);
                 int duration = calendarDayMode.menstruationLength;
                 periodLength = menstruationRecord.menstruationLength;
                 if(menstruationRecord.menstruationLength!=menstrualDays) {
                     periodLength = menstrualDays;
                 }
             } else if(calendarMode.predictionMap.containsKey(lastMenstrualDateTime)) {
                 CalendarDayMode2 calendarDayMode  = calendarMode.predictionMap.get(lastMenstrualDateTime);
                 int diff = AdAndDateUtil.daysBetweenDates(lastMenstrualDateTime,menstruationRecord.dateTime);
                 if(diff<=calendarDayMode.menstruationCycle && calendarDayMode.timeState!=4) {
                     periodLength = menstruationRecord.menstruationLength;
                 } else {
                     periodLength = menstruationRecord.menstruationLength;
                 }
             } else {
                 periodLength = menstruationRecord.menstruationLength;
             }
            periodStartTime = menstruationRecord.dateTime;
        } else {
            periodStartTime = String.format(datePattern,lastPeriodYear,lastPeriodMonth,lastPeriodDay);
        }
        int daysSinceStart = AdAndDateUtil.daysBetweenDates(periodStartTime,todayString);


        // Resets the calendar to now, because each branch below counts its forecast date forward
        // from today.
        calendar.setTimeInMillis(System.currentTimeMillis());



        // Example: periodLength 5 and daysSinceStart 2 show day 3 (days+1) and move the calendar
        // 5-2-1 = 2 days ahead to the last period day. The prompt is hidden on the first and last
        // day.
        if(daysSinceStart<periodLength) {//生理期阶段
            flower_tv.setText(com.deb.jump.R.style.Widget_AppCompat_Button_Borderless);
            flower_tv.setTextColor(Color.WHITE);
            days = daysSinceStart;
            currentstate.setText(String.format(getString(com.deb.jump.R.style.Widget_AppCompat_Button_Borderless_Colored),days+1));
            calendar.add(Calendar.DATE,periodLength-days-1);
            forecastdate.setText(String.format(getString(com.deb.jump.R.style.Widget_AppCompat_CompoundButton_RadioButton),
                    (calendar.get(Calendar.MONTH)+1),calendar.get(Calendar.DATE)));
            updateHascome((daysSinceStart!=0 && daysSinceStart!=(periodLength-1)),daysSinceStart==0);
            flower.setImageResource(com.deb.jump.R.string.abc_prepend_shortcut_label);
        } else if(daysSinceStart>=intervalDays) {//预测大姨妈来的阶段
            flower_tv.setText(R.string.predictingmenstruation);
            flower_tv.setTextColor(Color.parseColor("#de7d1f1f"));
            if(daysSinceStart==intervalDays) {//当天来了
                currentstate.setText(getString(com.deb.jump.R.style.Base_Theme_AppCompat_Light_DialogWhenLarge));
                forecastdate.setText(getString(R.string.welcomeaunt));
            } else {
                days = daysSinceStart-intervalDays;
                currentstate.setText(String.format(getString(com.deb.jump.R.style.Base_Widget_AppCompat_RatingBar),days));
                forecastdate.setText(String.format(getString(com.deb.jump.R.style.Widget_AppCompat_ButtonBar),
                        (calendar.get(Calendar.MONTH)+1),calendar.get(Calendar.DATE)));
            }
            updateHascome(true,true);
            flower.setImageResource(com.deb.jump.R.string.abc_menu_shift_shortcut_label);
        } else { //中间阶段即安全期+易孕期的阶段
            updateHascome(false,true);
            if((daysSinceStart % intervalDays)<intervalDays-19) {
                flower_tv.setText(R.string.safetyperiod);
                flower_tv.setTextColor(Color.parseColor("#23780c"));
                flower.setImageResource(com.deb.jump.R.string.abc_menu_space_shortcut_label);
            } else if ((daysSinceStart % intervalDays)<intervalDays-14) {
                flower_tv.setText(R.string.pregnancyproneperiod);
                flower_tv.setTextColor(Color.parseColor("#5b1890"));
                flower.setImageResource(com.deb.jump.R.string.abc_menu_sym_shortcut_label);
            }else if ((daysSinceStart % intervalDays)==intervalDays-14) {
                flower_tv.setText(com.deb.jump.R.style.Widget_AppCompat_RatingBar_Indicator);
                flower_tv.setTextColor(Color.parseColor("#5b1890"));
                flower.setImageResource(com.deb.jump.R.string.abc_menu_sym_shortcut_label);
            }
            else if ((daysSinceStart % intervalDays)<intervalDays-9) {
                flower_tv.setText(R.string.pregnancyproneperiod);
                flower_tv.setTextColor(Color.parseColor("#5b1890"));
                flower.setImageResource(com.deb.jump.R.string.abc_menu_sym_shortcut_label);
            }else {
                flower_tv.setText(R.string.safetyperiod);
                updateHascome(true,true);
                flower.setImageResource(com.deb.jump.R.string.abc_menu_space_shortcut_label);
            }


            // Example: daysSinceStart 20 with intervalDays 28 shows 8 days left and moves the
            // calendar 8 days ahead for the forecast of the next start.
            days = daysSinceStart % intervalDays;

            currentstate.setText(String.format(getString(com.deb.jump.R.style.Platform_ThemeOverlay_AppCompat),intervalDays-days));
            calendar.add(Calendar.DATE,intervalDays-days);
            forecastdate.setText(String.format(getString(com.deb.jump.R.style.Widget_AppCompat_ButtonBar),
                    (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DATE)));
        }
    }

    /**
     * Reads both lengths again before redrawing, so settings changes show without building a new
     * fragment.
     */
    @Override
    public void onChanged(@Nullable CalendarMode calendarMode) {
        Log.e("chfq","==onChanged=Main=");
        menstrualDays = PrefsUtil.getInt(getContext(),"menstrualDays",5);//月经持续时间
        intervalDays = PrefsUtil.getInt(getContext(),"intervalDays",28);//月经周期
        refreshState(calendarMode);
    }




    /**
     * Posts to the main looper, so a mode built after the fragment left its activity still
     * reaches the other tabs.
     */
    public final void postToUiThread(final CalendarMode calendarMode) {
        // Creates a new Handler on the main looper for each call; the runnable carries both this
        // fragment and the mode.
        new Handler(Looper.getMainLooper()).post(new MainModeRunnable(this,calendarMode));
    }


}
