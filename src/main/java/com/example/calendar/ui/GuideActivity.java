/*
 * Walks the user through entering their period length, their cycle interval and the start date of
 * their last period, then saves these values to preferences and seeds the menstruation table with
 * one record per day of that period. `onCreate` reads the "personal" extra to pick a mode. In
 * onboarding mode all three pickers show, and the start button finishes setup and opens
 * `MainActivity`. In personal mode the last-date row and the start button are hidden, and back
 * reports whether the two lengths changed. `loadPreferences` must run before any picker opens or
 * any text is filled, because the pickers seed their initial selection from the fields it loads.
 * The static helpers read or write fields and open pickers on a given activity instance, and each
 * picker's callback is built with this activity.
 */
package com.example.calendar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.calendar.dialog.DatePickerDialog;
import app.calendar.dialog.HourPickerDialog;
import app.calendar.data.MenstruationDao;
import app.calendar.data.CalendarRecord;
import app.calendar.util.AdAndDateUtil;
import app.calendar.util.PrefsUtil;
import app.ui.callbacks.GuideDateListener;
import app.ui.callbacks.GuideIntervalListener;
import app.ui.callbacks.GuideMenstrualDaysListener;

import com.android.client.AndroidSdk;

import game.jiujiuliuliu.yule.R;

import java.util.Calendar;

public class GuideActivity extends MyBaseActivity implements View.OnClickListener {
    public LinearLayout menstrualdays;
    public TextView menstrualdays_tv;
    public LinearLayout interval;
    public TextView interval_tv;
    public LinearLayout menstruallasttime;
    public TextView menstruallasttimetitle;
    public TextView menstruallasttime_tv;
    public TextView start;
    public ImageView title_left; // back button
    public TextView title_name;
    /**
     * Together with `menstrualDaysSet` and `intervalSet`, this flag gates the start button in
     * `updateStartButton`; each starts false and is changed only through its static setter.
     */
    public boolean lastTimeSet;
    /**
     * Defaults are 5 and 28 when no preference exists; each picker uses the value minus its lower
     * bound as its initial index.
     */
    public int menstrualDays, intervalDays;
    /**
     * `lastTimeMonth` is one-based (1–12), both as loaded and as saved; it is only converted to
     * `Calendar`'s zero-based month when passed to `generateRecords`.
     */
    public int lastTimeYear, lastTimeMonth, lastTimeDay;
    public boolean intervalSet;
    /** current date */
    public Calendar calendar;
    /**
     * True when the launching intent carries the "personal" extra set to true; this selects edit
     * mode instead of first-run setup.
     */
    public boolean personal;
    public boolean menstrualDaysSet;
    /** values loaded on start, compared on back to detect changes */
    public int originalMenstrualDays;
    public int originalIntervalDays;

    /**
     * Each static setter assigns the field and returns the same value, so a caller can assign and
     * use the value in one expression.
     */
    public static boolean setMenstrualDaysSet(GuideActivity activity, boolean menstrualDaysSet) {
        activity.menstrualDaysSet = menstrualDaysSet;
        return menstrualDaysSet;
    }

    public static int setMenstrualDays(GuideActivity activity, int menstrualDays) {
        activity.menstrualDays = menstrualDays;
        return menstrualDays;
    }

    public static int setLastTimeDay(GuideActivity activity, int lastTimeDay) {
        activity.lastTimeDay = lastTimeDay;
        return lastTimeDay;
    }

    /**
     * The start button becomes clickable only once lastTimeSet, menstrualDaysSet and intervalSet
     * are all true.
     */
    public static void refreshStartButton(GuideActivity activity) {
        activity.updateStartButton();
    }

    public static int getIntervalDays(GuideActivity activity) {
        return activity.intervalDays;
    }

    public static void openLastTimePicker(GuideActivity activity) {
        activity.showLastTimePicker();
    }

    public static int getMenstrualDays(GuideActivity activity) {
        return activity.menstrualDays;
    }

    public static void openIntervalPicker(GuideActivity activity) {
        activity.showIntervalPicker();
    }

    public static boolean isPersonal(GuideActivity activity) {
        return activity.personal;
    }

    public static int setIntervalDays(GuideActivity activity, int intervalDays) {
        activity.intervalDays = intervalDays;
        return intervalDays;
    }

    public static int setLastTimeYear(GuideActivity activity, int lastTimeYear) {
        activity.lastTimeYear = lastTimeYear;
        return lastTimeYear;
    }

    public static int setLastTimeMonth(GuideActivity activity, int lastTimeMonth) {
        activity.lastTimeMonth = lastTimeMonth;
        return lastTimeMonth;
    }

    public static boolean setIntervalSet(GuideActivity activity, boolean intervalSet) {
        activity.intervalSet = intervalSet;
        return intervalSet;
    }

    public static boolean setLastTimeSet(GuideActivity activity, boolean lastTimeSet) {
        activity.lastTimeSet = lastTimeSet;
        return lastTimeSet;
    }

    @Override
    public void onClick(final View view) {
        // Routes a click to its picker or action by view id; ids not listed fall through and do
        // nothing.
        int itemId = view.getId();
        switch (itemId) {
            case R.id.menstrualdays: {
                // 经期天数
                AndroidSdk.track("menstrual_days");
                // range 4 ~ 15
                HourPickerDialog menstrualDaysDialog = new HourPickerDialog(this,
                        com.deb.jump.R.style.Base_V26_Theme_AppCompat,
                        getString(com.deb.jump.R.style.Base_Widget_AppCompat_ProgressBar), 4, 15, menstrualDays - 4);
                // The chosen value comes back through `GuideMenstrualDaysListener`; the initial
                // index is `menstrualDays` − 4, so the default of 5 preselects index 1.
                menstrualDaysDialog.setCallback(new GuideMenstrualDaysListener(this));
                menstrualDaysDialog.show();
                break;
            }
            case R.id.interval:
                // 经期间隔
                AndroidSdk.track("period_days");
                showIntervalPicker();
                break;
            case R.id.menstruallasttime:
                // 上次经期开始时间
                showLastTimePicker();
                break;
            // This handler is only attached to the start button by `updateStartButton` when all
            // three set flags are true.
            case androidx.browser.R.id.start: //Done
                // save time and set default value
                saveAndGenerateRecords();
                PrefsUtil.put(this, "isMessage", true);
                // On first run this continues to the main screen; in edit mode it hands RESULT_OK
                // back to the caller instead.
                if (!personal) {
                    openActivity(this, MainActivity.class);
                } else {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.title_left:
                // back
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only in personal mode and only when either length differs from the
        // value loaded at start; otherwise no result is set, and the caller receives Android's
        // default RESULT_CANCELED.
        if (personal && (originalMenstrualDays != menstrualDays || originalIntervalDays != intervalDays)) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /** save data and init records data in menstruation table */
    public final void saveAndGenerateRecords() {
        // Persists the five raw values, then derives a zero-padded date string, so month 3 and day
        // 7 become "03" and "07".
        PrefsUtil.put(this, "menstrualDays", menstrualDays);
        PrefsUtil.put(this, "intervalDays", intervalDays);
        PrefsUtil.put(this, "menstrualLastTimeYear", lastTimeYear);
        PrefsUtil.put(this, "menstrualLastTimeMonth", lastTimeMonth);
        PrefsUtil.put(this, "menstrualLastTimeDay", lastTimeDay);
        // Today is read here, while `calendar` still holds the instant from `loadPreferences`;
        // `generateRecords` moves it to the last start date afterwards. The month gets +1 to match
        // the one-based `lastTimeMonth`.
        int yearNow = calendar.get(Calendar.YEAR),
                monthNow = calendar.get(Calendar.MONTH) + 1,
                dayNow = calendar.get(Calendar.DAY_OF_MONTH);
        PrefsUtil.put(this, "startTime", String.format("%1$d-%2$02d-%3$02d",
                lastTimeYear, lastTimeMonth, lastTimeDay));
        String nowDate = String.format("%1$d-%2$02d-%3$02d",
                yearNow, monthNow, dayNow);
        String lastTime = String.format("%1$d-%2$02d-%3$02d",
                lastTimeYear, lastTimeMonth, lastTimeDay);
        // `delta` counts the days from the last start to today and decides how many daily records
        // to create.
        int delta = AdAndDateUtil.daysBetweenDates(lastTime, nowDate);
        // If the whole period already lies in the past, the full `menstrualDays` records are
        // written (last index `menstrualDays` − 1); otherwise writing stops at today. For example,
        // with 5 days and `delta` 2, indexes 0..2 produce three records. The month is passed minus
        // 1 because `Calendar.MONTH` is zero-based.
        if (delta >= menstrualDays) {
            generateRecords(menstrualDays, menstrualDays - 1, lastTimeYear, lastTimeMonth-1, lastTimeDay);
        } else {
            generateRecords(menstrualDays, delta, lastTimeYear, lastTimeMonth-1, lastTimeDay);
        }
    }

    /**
     * @param totalDays - menstrualDays
     * @param index - index of the last day to generate
     * @param monthInGenerateDate - zero-based month of the last menstruation start
     */
    public final void generateRecords(int totalDays, int index, int yearInGenerateDate,
                                      int monthInGenerateDate, int dayInGenerateDate) {
        // Moves the shared `calendar` to midnight of the start date, so after this call it no
        // longer holds today.
        calendar.set(Calendar.YEAR, yearInGenerateDate);
        calendar.set(Calendar.MONTH, monthInGenerateDate);
        calendar.set(Calendar.DAY_OF_MONTH, dayInGenerateDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Stepping back one day lets the +1 at the top of each iteration land on the start date
        // first; without it, every record would be shifted one day late.
        calendar.add(Calendar.DATE, -1); // diff 1 day
        // Inserts `index` + 1 records, one for each consecutive day from the start date.
        for (int i = 0; i <= index; i++) {
            CalendarRecord record = new CalendarRecord();
            record.state = -1; //init type
            calendar.add(Calendar.DATE, 1);
            record.dateTime = String.format("%1$d-%2$02d-%3$02d",
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
            record.dateTimeLong = calendar.getTimeInMillis();
            record.state = 1;
            record.hasMenstruation = true;
            // 1 = first day, 2 = last day, otherwise day index + 2
            if (i == 0) {
                record.menstruationState = 1;
                record.menstruationLength = totalDays;
            } else if (totalDays - 1 == i) {
                record.menstruationState = 2;
            } else {
                record.menstruationState = i + 2;
            }
            // −1 and false mark fields the user has not entered yet.
            record.flow = -1;
            record.dysmenorrhea = -1;
            record.hasMakeLove = false;
            record.weight = -1.0F;
            record.temperature = -1.0F;
            record.mood = -1;
            MenstruationDao.insert(this, record);
        }
    }

    public final void bindClickListeners() {
        // The start button is not bound here; its listener is added or removed only in
        // `updateStartButton`.
        this.menstrualdays.setOnClickListener(this::onClick);
        this.interval.setOnClickListener(this::onClick);
        this.menstruallasttime.setOnClickListener(this::onClick);
    }

    public final void updateStartButton() {
        // When enabled, the button gets the start background and the click handler. Otherwise the
        // listener is cleared, so taps do nothing.
        if (lastTimeSet && menstrualDaysSet && intervalSet) {
            start.setBackgroundResource(R.drawable.start);
            start.setOnClickListener(this::onClick);
        } else {
            start.setBackgroundResource(com.deb.jump.R.id.start);
            start.setOnClickListener(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any view field is used below.
        setContentView(R.layout.activity_guide);

        Intent intent = getIntent();
        personal = intent.getBooleanExtra("personal", false);
        // This load must come before the personal branch, which formats `menstrualDays` and
        // `intervalDays` into the row texts.
        loadPreferences();
        // In personal mode the start button is gone, so back, through `onBackPressed`, is the only
        // way out.
        if (personal) {
            title_name.setText(com.deb.jump.R.style.Widget_AppCompat_Button_Small);
            title_left.setVisibility(View.VISIBLE);
            // last time setting is hidden in personal mode
            menstruallasttimetitle.setVisibility(View.GONE);
            menstruallasttime.setVisibility(View.GONE);
            title_left.setImageResource(R.mipmap.title_back);
            title_left.setOnClickListener(this::onClick);
            menstrualdays_tv.setText(String.format(getString(com.deb.jump.R.style.Base_Widget_AppCompat_ProgressBar),
                    menstrualDays));
            interval_tv.setText(String.format(getString(com.deb.jump.R.style.Base_Widget_AppCompat_ProgressBar),
                    intervalDays));
            start.setVisibility(View.GONE);
        } else {
            title_left.setVisibility(View.GONE);
            title_name.setText(com.deb.jump.R.style.TextAppearance_AppCompat_Subhead);
        }

        // Runs in both modes. The last-date row is hidden in personal mode, so its listener cannot
        // fire there.
        bindClickListeners();

    }

    public final void loadPreferences() {
        // The originals are recorded right after loading, so `onBackPressed` compares only against
        // edits made on this screen.
        menstrualDays = PrefsUtil.getInt(this, "menstrualDays", 5);
        intervalDays = PrefsUtil.getInt(this, "intervalDays", 28);
        originalMenstrualDays = menstrualDays;
        originalIntervalDays = intervalDays;
        //get current time
        calendar = Calendar.getInstance();
        // Each part of the last date falls back to today, with the month made one-based to match
        // the stored form.
        lastTimeYear = PrefsUtil.getInt(this, "menstrualLastTimeYear", calendar.get(Calendar.YEAR));
        lastTimeMonth = PrefsUtil.getInt(this, "menstrualLastTimeMonth", calendar.get(Calendar.MONTH) + 1);
        lastTimeDay = PrefsUtil.getInt(this, "menstrualLastTimeDay", calendar.get(Calendar.DATE));
    }

    /** Cycle interval */
    public final void showIntervalPicker() {
        //18~60
        HourPickerDialog lengthDialog = new HourPickerDialog(this, com.deb.jump.R.style.Base_V23_Theme_AppCompat,
                getString(com.deb.jump.R.style.Base_Widget_AppCompat_ProgressBar), 18, 60, intervalDays - 18);
        // The range is 18–60 and the initial index is `intervalDays` − 18, so the default of 28
        // preselects index 10; the result returns through `GuideIntervalListener`.
        lengthDialog.setCallback(new GuideIntervalListener(this));
        lengthDialog.show();
    }

    /** date picker */
    public final void showLastTimePicker() {
        // The picker receives the stored one-based month, and the chosen date returns through
        // `GuideDateListener`.
        DatePickerDialog lastTimeDialog = new DatePickerDialog(this,
                com.deb.jump.R.style.Base_V23_Theme_AppCompat_Light,
                getString(R.string.year),
                getString(com.deb.jump.R.style.Widget_AppCompat_Light_ActionBar_Solid),
                getString(com.deb.jump.R.style.Base_Widget_AppCompat_PopupMenu_Overflow),
                lastTimeYear, lastTimeMonth, lastTimeDay);
        lastTimeDialog.setCallback(new GuideDateListener(this));
        lastTimeDialog.show();
    }
}
