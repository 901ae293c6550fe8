/*
 * Fragment that shows a horizontally paged month calendar above a record panel for the selected
 * day. The panel holds the period switch, flow, pain, mood, intercourse, temperature, weight and
 * symptoms. initViews builds the pager, reads cycle settings from preferences and subscribes to
 * DayRecordLiveData. Paging or tapping changes currentPosition and selectedDay, then
 * updateMonthHeader and updateSelectedDay recompute the month fields, load the day's database row
 * (or infer a state for future days) and refresh every row view. Edits arrive through onClick,
 * dialog callbacks and returning activities, which reach this class through the static accessors
 * at the end. saveRecord writes rows, then a DayModeLoader thread rebuilds the day-mode map off
 * the UI thread and posts it back through postDayRecords.
 */
package com.example.calendar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.CalendarAdapter;
import app.calendar.adapter.MonthAdapter;
import app.calendar.data.CalendarRecord;
import app.calendar.data.MakeLoveRecord;
import app.calendar.data.MakeLoveRecordDao;
import app.calendar.data.MenstruationDao;
import app.calendar.data.Symptom;
import app.calendar.data.SymptomDao;
import app.calendar.dialog.DateWheelDialog;
import app.calendar.dialog.HeightPickerDialog;
import app.calendar.dialog.SinglePickerDialog;
import app.calendar.dialog.TemperatureDialog;
import app.calendar.live.DayRecordLiveData;
import app.calendar.ui.BaseFragment;
import app.calendar.ui.RecordFragment2DateListener;
import app.calendar.ui.RecordFragment2FlowListener;
import app.calendar.ui.RecordFragment2MapRunnable;
import app.calendar.ui.RecordFragment2MoodListener;
import app.calendar.ui.RecordFragment2PainListener;
import app.calendar.ui.RecordFragment2BasalTempListener;
import app.calendar.ui.RecordFragment2TemperatureListener;
import app.calendar.ui.RecordLoadRunnable;
import app.calendar.ui.RecordScrollListener2;
import app.calendar.ui.RecordSwitchHandler;
import app.calendar.ui.ScrollToTodayRunnable;
import app.calendar.util.AdAndDateUtil;
import app.calendar.util.DateRangeUtil;
import app.calendar.util.MenstrualCalendarBuilder;
import app.calendar.util.MonthCalendarUtil;
import app.calendar.util.PrefsUtil;
import app.calendar.util.ScreenAdapter;

import com.android.client.AndroidSdk;
import com.example.calendar.modes.CalendarDayMode2;
import com.example.calendar.ui.AnalysisActivity;
import com.example.calendar.ui.DaysMakeLoveRecordsActivity;
import com.example.calendar.ui.NounActivity;
import com.example.calendar.ui.SymptomActivity;
import com.example.calendar.view.AnimationView;
import com.example.calendar.view.MoodAnimationView;
import com.example.calendar.view.MyFrameLayout;
import com.example.calendar.view.SwitchView;

import org.joda.time.LocalDate;

import game.jiujiuliuliu.yule.R;

import java.util.Calendar;
import java.util.List;

/**
 * Listens for day taps from the month adapter and for new day-mode maps from DayRecordLiveData;
 * most state lives in public fields that the helper classes in app.calendar.ui read and write
 * through the static accessors.
 */
public class RecordFragment2 extends BaseFragment implements CalendarAdapter.OnDayClickListener, Observer<ArrayMap<String, CalendarDayMode2>> {

    /**
     * Shared scratch calendar: updateMonthHeader, updateSelectedDay and saveRecord all overwrite
     * its fields, so every reader must set the fields it depends on just before using it.
     */
    public Calendar calendar;

    /**
     * Month index 0 of the pager; every adapter position counts whole months from this date
     * through DateRangeUtil.computeRange.
     */
    public LocalDate startDate;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ImageView today;//今天

    public TextView tv_date;
    /**
     * Assigned at the end of initViews and used by updateSelectedDay, so no day can be loaded
     * before initViews has finished; year 5, month 3, day 7 would format as 5-03-07, and that
     * string is both the dayRecords key and the database dateTime value.
     */
    public String dateFormat;

    /**
     * Derived from currentPosition in updateMonthHeader; currentMonth is the zero-based Calendar
     * month.
     */
    public int currentYear;/*当前year*/
    public int currentMonth;/*当前月*/
    /**
     * Adapter position of the month on screen, counted in months from startDate.
     */
    public int currentPosition;


    /**
     * One-based day within the current month; updateMonthHeader clamps it to the month length.
     */
    public int selectedDay;
    /**
     * Key for the selected day in the selectedDate format; rebuilt by updateSelectedDay and read
     * by saveRecord, getMenstrualState and DayModeLoader.
     */
    public String selectedDate;

    /**
     * Pager position of today's month, used by the today button to jump back.
     */
    public int todayPosition;
    public int todayYear;/*今天year*/
    /**
     * Zero-based like currentMonth, so updateTodayIcon can compare the two directly.
     */
    public int todayMonth;/*今天月*/
    public int todayDay;/*今天日*/
    /**
     * True only while the selected day is today; the today button and the day-4 and day-1 branches
     * of saveRecord branch on it.
     */
    public boolean isToday;//是否是今天
    /**
     * Created lazily by scheduleRefresh on the thread that first calls it.
     */
    public Handler handler;
    public MonthAdapter adapter;//日历的适配器
    public int gcCounter;
    /**
     * Defaults to 5 and cycleDays to 28 when the preferences hold no value; both act as fallbacks
     * whenever a record carries no length or cycle of its own.
     */
    public int menstrualDays;//月经天数
    public int cycleDays;//周期天数
    /**
     * Set by updateMonthHeader together with the two day offsets below, which come from
     * MonthCalendarUtil for the current month.
     */
    public int daysInMonth;//当前月的天数
    public int leadingDays;
    public int trailingDays;


    /**
     * Set only by the period switch; while true, saveRecord rewrites cycle start and end rows
     * instead of saving just the day, and the next DayModeLoader rebuilds the whole map and clears
     * the flag.
     */
    public boolean recordChanged;//数据 有改变 可能需要重新计算Map
    /**
     * Database row for selectedDate, or an unsaved placeholder with id -1; updateSelectedDay
     * replaces it only on its today-or-earlier branch.
     */
    public CalendarRecord dayRecord;//拿到当天一些数据

    /**
     * Day modes keyed by the selectedDate string format; may be null, which updateSelectedDay
     * checks before lookups.
     */
    public ArrayMap<String, CalendarDayMode2> dayRecords;//保存的map 里面有所有的月经记录
    /**
     * Entry of dayRecords for selectedDate, or null when the map has none; getMenstrualState and
     * saveRecord choose their path on it.
     */
    public CalendarDayMode2 selectedMode;//选择的mode


    //未来和之前

    public ConstraintLayout dayDate;//隐身 日记
    /**
     * Opens the term-explanation screen when tapped.
     */
    public ConstraintLayout noun; //名词

    /**
     * Both shown only for days after now; infer holds the predicted state text and is hidden when
     * there is no map to predict from.
     */
    public TextView future;
    public TextView infer;

    /**
     * Text set by updateStatusViews from its first flag.
     */
    public TextView menstruation_tip;
    /**
     * Period switch; updateStatusViews sets it and uses it to show or hide the flow and pain rows.
     */
    public SwitchView switchView;


    //性行为
    public LinearLayout makelove_ll;
    public TextView makelove_tv;
    /**
     * Intercourse switch; its state decides whether makelove_ll and line6 are shown.
     */
    public SwitchView switchView2;


    //体温
    public LinearLayout temperature_ll;
    /**
     * Shows the temperature, or stays invisible while the record holds the -1 sentinel.
     */
    public TextView temperature_tv;
    //体重
    public LinearLayout weight_ll;
    /**
     * Shows the weight, or stays invisible while the record holds the -1 sentinel.
     */
    public TextView weight_tv;

    //症状
    public LinearLayout symptom_ll;
    /**
     * Shows the joined symptom names for the day.
     */
    public TextView symptom_tv;
    //流量
    public ImageView flow_icon;
    public TextView flow_tv;
    /**
     * Flow picker; its selection is loaded from dayRecord.flow in setupIndicators.
     */
    public AnimationView flow;
    //经痛
    public ImageView dysmenorrhea_icon;
    public TextView dysmenorrhea_tv;
    /**
     * Pain picker; its selection is loaded from dayRecord.dysmenorrhea in setupIndicators.
     */
    public AnimationView dysmenorrhea;
    //摘要
    public ImageView analysis;

    /**
     * Container told about the tapped cell in onDaySelected so its month layout matches the
     * selection.
     */
    public MyFrameLayout myframelayot;
    /**
     * Hidden for future days, together with dayDate, so no record can be edited for them.
     */
    public NestedScrollView scrollView;

    //心情
    public MoodAnimationView mood;

    //线
    public View line3;
    /**
     * Separators whose visibility follows the flow and pain rows in updateStatusViews.
     */
    public View line4;
    public View line6;

    /**
     * Posted by scheduleRefresh 500 ms after each month header change; the fragment is passed in
     * so the task can act on it when it runs.
     */
    public Runnable refreshTask = new ScrollToTodayRunnable(this);//延迟执行的刷新任务
    /**
     * Read from preferences in initViews; the month is stored one-based, so its default is
     * Calendar.MONTH + 1, and today's date is the default when nothing is saved.
     */
    public int lastMenstrualYear;//上次月经的年
    public int lastMenstrualMonth;//上次月经的月
    public int lastMenstrualDay;//上次月经的日



    /**
     * Layout inflated for this fragment.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }



    /**
     * Every clickable view is routed to the single onClick switch, which tells them apart by view
     * id.
     */
    @Override
    public void initData() {
        noun.setOnClickListener(this::onClick);
        switchView.setOnClickListener(this::onClick);

        switchView2.setOnClickListener(this::onClick);

        makelove_ll.setOnClickListener(this::onClick);
        temperature_ll.setOnClickListener(this::onClick);
        weight_ll.setOnClickListener(this::onClick);
        symptom_ll.setOnClickListener(this::onClick);

        analysis.setOnClickListener(this::onClick);

        today.setOnClickListener(this::onClick);
    }

    /**
     * Must run after dayRecord has been replaced, because the three pickers take their current
     * selection from it; the selections are set before new listener objects are attached.
     */
    public final void setupIndicators() {//拿到了月经记录 根据记录 来 设置流量和经痛
        flow.setSelect(dayRecord.flow);
        dysmenorrhea.setSelect(dayRecord.dysmenorrhea);
        mood.setSelect(dayRecord.mood);
        flow.setOnSelectListener(new RecordFragment2FlowListener(this));
        dysmenorrhea.setOnSelectListener(new RecordFragment2PainListener(this));
        mood.setOnSelectListener(new RecordFragment2MoodListener(this));
    }


    /**
     * Sizes the pager, builds the month range, reads cycle preferences, subscribes to the day-mode
     * map and opens the pager on today's month.
     */
    @Override
    public void initViews() {
        // The height fits six week rows of the scaled 132 cell height plus the scaled 3 padding
        // added at top and bottom, so a month that spans six weeks fits without clipping.
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        //月视图的Item高度
        lp.height = ScreenAdapter.scaleHeight(132) * 6 + ScreenAdapter.scaleHeight(3) * 2;
        //设置内边距 好处 列之间有间隙
        recyclerView.setPadding(0, ScreenAdapter.scaleHeight(3), 0, ScreenAdapter.scaleHeight(3));
        recyclerView.setLayoutParams(lp);

        //开始日期
        startDate = new LocalDate("1970-01-01");
        //结束日期
        LocalDate endDate = new LocalDate("2050-12-31");
        //开始日期到结束日期的月数
        int monthCount = DateRangeUtil.computeRange(startDate, endDate) + 1;

        // computeRange counts months from startDate, so today's month sits at this position;
        // monthCount above adds 1 so the end month is also a page, e.g. a range of 0 would still
        // give one page.
        LocalDate todayDate = new LocalDate();
        todayPosition = DateRangeUtil.computeRange(startDate, todayDate);
        currentPosition = todayPosition;

        // A fresh calendar set to now supplies today's year, zero-based month and day.
        calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);

        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedDay = todayDay;


        // Horizontal layout plus the snap helper makes each swipe settle on exactly one month
        // page.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //PagerSnapHelper 当滚动停止后 居中显示的Item对齐
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        //禁止嵌套滚动 setNestedScrollingEnabled
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);


        //月经天数
        menstrualDays = PrefsUtil.getInt(getContext(), "menstrualDays", 5);
        // Interval and last-period fields fall back to the defaults or to today's date when the
        // keys are missing.
        cycleDays = PrefsUtil.getInt(getContext(), "intervalDays", 28);
        lastMenstrualYear = PrefsUtil.getInt(getContext(), "menstrualLastTimeYear", calendar.get(Calendar.YEAR));
        lastMenstrualMonth = PrefsUtil.getInt(getContext(), "menstrualLastTimeMonth", calendar.get(Calendar.MONTH) + 1);
        lastMenstrualDay = PrefsUtil.getInt(getContext(), "menstrualLastTimeDay", calendar.get(Calendar.DAY_OF_MONTH));

        // The fragment is the lifecycle owner, so map updates stop when it is destroyed; getValue
        // is read right away so the adapter starts with the current map, which may still be null.
        DayRecordLiveData.getInstance().observe(this, this::onChanged);
        dayRecords = DayRecordLiveData.getInstance().getValue();

        // The adapter is given the same map reference held in dayRecords, plus the cycle lengths
        // read above.
        adapter = new MonthAdapter(getContext(), monthCount, selectedDay, menstrualDays, cycleDays, dayRecords, this);
        recyclerView.setAdapter(adapter);
        // Jump to today's month, then updateMonthHeader derives currentYear and currentMonth from
        // currentPosition, which was set to todayPosition earlier.
        recyclerView.scrollToPosition(todayPosition);
        updateMonthHeader();//滚动 标题
        dateFormat = "%1$d-%2$02d-%3$02d";//设置格式
        // Added after the initial scroll; it receives the fragment so it can move currentPosition
        // as months are paged.
        recyclerView.addOnScrollListener(new RecordScrollListener2(this));//滑动监听
    }

    /**
     * The day is taken as position - startOffset + 1, and reselecting the same day is ignored.
     * The new day is loaded before the month layout and the adapter are updated.
     */
    @Override
    public void onDaySelected(LocalDate calendarDate, int position, int weekMode, int startOffset) {
        // The day is the cell position minus the blank cells before the first: with startOffset 2,
        // tapping position 4 selects day 3.
        int selectedDay = position - startOffset + 1;
        if (this.selectedDay != selectedDay) {
            this.selectedDay = selectedDay;

            // Runs first so selectedDate, dayRecord and the panel already match the new day before
            // the month layout and adapter are updated.
            updateSelectedDay();
            myframelayot.updateMonthState(position, weekMode, startOffset, false);

            adapter.setSelectedDay(this.selectedDay);
            //更新图标
            updateTodayIcon();


        }

    }

    /**
     * Converts currentPosition into year and month, clamps the selected day to the new month,
     * updates the title and today icon, and schedules the delayed refresh.
     */
    public final void updateMonthHeader() {
        // Resetting to month 0 of the base year and adding currentPosition months lets Calendar
        // carry the overflow into the year, e.g. position 14 lands one year and two months later,
        // with currentMonth 2.
        calendar.set(Calendar.YEAR, 1970);//默认清空
        calendar.set(Calendar.MONTH, 0);
        calendar.add(Calendar.MONTH, currentPosition);//获取当前的日历 用这个来获取 currentYear 和 currentMonth
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);

        //获取偏移量
        leadingDays = MonthCalendarUtil.firstDayOffset(currentYear, currentMonth);
        trailingDays = MonthCalendarUtil.lastDayOffset(currentYear, currentMonth);


        // Read after the add, so it gives the length of the displayed month.
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);//获取当前月的最后一天
        // A selected day 31 moved into a 30-day month becomes 30, and the adapter is told so its
        // highlight matches.
        if (selectedDay > daysInMonth) {
            selectedDay = daysInMonth;//超过当前月最后一天，就取最后一天
            adapter.setSelectedDay(selectedDay);
        }
        // 设置标题 年/月
        tv_date.setText(currentYear + "/" + (currentMonth + 1));
        updateTodayIcon();
        // Called last so the delayed task sees the final month fields.
        scheduleRefresh();
    }

    public final void updateTodayIcon() {


        // All three parts must match; the fields compared are all taken from Calendar, so both
        // months are zero-based.
        if (todayYear == currentYear && todayMonth == currentMonth && todayDay == selectedDay) {
            isToday = true;
            today.setImageResource(R.mipmap.todate);
        } else {
            isToday = false;
            today.setImageResource(R.mipmap.today);
        }

    }

    /**
     * Loads the selected day into the panel: for days after now it predicts a state, otherwise it
     * loads or creates dayRecord and refreshes every row view.
     */
    public final void updateSelectedDay() {
        // Puts the shared calendar at midnight of the selected day; the timestamp then decides
        // between the future and the past branch.
        calendar.set(Calendar.YEAR, currentYear);
        calendar.set(Calendar.MONTH, currentMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        //拼接字符串

        selectedDate = String.format(dateFormat, currentYear, currentMonth + 1, selectedDay);
        //时间戳
        long dateTime = calendar.getTimeInMillis();
        // Cleared first so a day with no map entry never keeps the previous day's mode.
        selectedMode = null;
        if (dayRecords != null && dayRecords.containsKey(selectedDate)) {
            selectedMode = dayRecords.get(selectedDate);
        }
        //根据选择的日期更新日期

        if (System.currentTimeMillis() < dateTime) {//未来的日期
            dayDate.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            future.setVisibility(View.VISIBLE);
            infer.setVisibility(View.VISIBLE);

            // Without any day modes there is nothing to predict from, so only the future notice
            // stays visible; dayRecord is not reloaded on this path.
            if (dayRecords == null || dayRecords.size() == 0) {

                infer.setVisibility(View.GONE);
                return;

            }
            // Defaults to selectedDate, which makes the day count 0 when no last date is stored.
            String lastDate = PrefsUtil.getString(getContext(), "last_mentrual_date", selectedDate);
            // Days from the stored last period to the selected day, as computed by AdAndDateUtil,
            // wrapped below by the cycle length: with 60 days and cycleDays 28, the day is placed
            // at 4 and 3.
            int daysSinceLast = AdAndDateUtil.daysBetweenDates(lastDate, selectedDate);

            CalendarDayMode2 mode = new CalendarDayMode2();
            // The previous day's mode supplies start and end dates, falling back to lastDate when
            // either is null.
            if (dayRecords.containsKey(lastDate)) {
                CalendarDayMode2 lastMode = dayRecords.get(lastDate);
                int menstruationLength;
                int menstruationCycle;
                if (lastMode != null) {
                    mode.menstruationStartTime = lastMode.menstruationStartTime == null ? lastDate : lastMode.menstruationStartTime;
                    mode.menstruationEndTime = lastMode.menstruationEndTime == null ? lastDate : lastMode.menstruationEndTime;

                    // The last record's own length and cycle are kept only while the selected day
                    // is still within its cycle and its timeState is not 4; otherwise the defaults
                    // from preferences are used.
                    if (daysSinceLast <= lastMode.menstruationCycle && lastMode.timeState != 4) {
                        //仍在上次记录的周期内
                        menstruationLength = lastMode.menstruationLength;
                        menstruationCycle = lastMode.menstruationCycle;
                    } else {
                        menstruationLength = menstrualDays;
                        menstruationCycle = cycleDays;
                    }
                } else {
                    menstruationLength = menstrualDays;
                    menstruationCycle = cycleDays;
                }
                MenstrualCalendarBuilder.setStateForDay(daysSinceLast % cycleDays, daysSinceLast % cycleDays - 1, menstruationLength, menstruationCycle, mode);
            } else {
                MenstrualCalendarBuilder.setStateForDay(daysSinceLast % cycleDays, daysSinceLast % cycleDays - 1, menstrualDays, cycleDays, mode);
                mode.menstruationStartTime = lastDate;
            }
            // setStateForDay filled mode.state; states 1 and 2 share one text and any other state
            // leaves the previous text in place.
            int state = mode.state;

            if (state == 1 || state == 2)
                infer.setText(com.deb.jump.R.style.RtlUnderlay_Widget_AppCompat_ActionButton);
            else if (state == 3)
                infer.setText(com.deb.jump.R.style.TextAppearance_AppCompat);
            else if (state == 4)
                infer.setText(com.deb.jump.R.style.RtlOverlay_Widget_AppCompat_SearchView_MagIcon);
            else if (state == 5)
                infer.setText(com.deb.jump.R.style.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow);


        } else { //今天及以前的日期
            // Today and earlier show the editable panel and hide the prediction views.
            dayDate.setVisibility(View.VISIBLE);

            scrollView.setVisibility(View.VISIBLE);
            future.setVisibility(View.GONE);
            infer.setVisibility(View.GONE);


            // Matches on the dateTime string, so the key format must equal the one used when rows
            // were written; only the first row found is used.
            List<CalendarRecord> dayRecord1Datas = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, null);// from database
            // The placeholder has id -1 so saveRecord inserts it instead of updating, and -1 in
            // the value fields marks "no value", which the temperature and weight views check for.
            if (dayRecord1Datas.size() == 0) {
                dayRecord = new CalendarRecord();
                dayRecord.id = -1;
                dayRecord.dateTime = selectedDate;
                dayRecord.menstruationLength = menstrualDays;
                dayRecord.dateTimeLong = dateTime;
                dayRecord.menstruationState = -1;
                dayRecord.hasMenstruation = false;
                dayRecord.flow = -1;
                dayRecord.dysmenorrhea = -1;
                dayRecord.hasMakeLove = false;
                dayRecord.weight = -1;
                dayRecord.temperature = -1;
                dayRecord.mood = -1;
                // Both branches fill the two lists, which updateMakeLoveView and updateSymptomView
                // read with size() directly.
                dayRecord.makeLoveRecords = MakeLoveRecordDao.queryMakeLoveRecords(getContext(), "dateTime=?", new String[]{selectedDate}, null, null);
                dayRecord.symptoms = SymptomDao.querySymptoms(getContext(), "dateTime=?", new String[]{selectedDate}, null, null);
            } else {
                dayRecord = dayRecord1Datas.get(0);
                dayRecord.makeLoveRecords = MakeLoveRecordDao.queryMakeLoveRecords(getContext(), "dateTime=?", new String[]{selectedDate}, null, null);
                dayRecord.symptoms = SymptomDao.querySymptoms(getContext(), "dateTime=?", new String[]{selectedDate}, null, null);
            }
            // The stage comes from selectedMode when the map has the day, otherwise from the
            // stored start time; each stage maps to a fixed set of tip, row and switch flags.
            int stage = getMenstrualState();//拿到月经状态
            if (stage != -1) {
                switch (stage) {

                    case 0://经期第一天
                        updateStatusViews(false, true, true);
                        break;
                    case 1://经期最后一天
                        updateStatusViews(true, true, true);

                        break;
                    case 2://经期中
                        updateStatusViews(true, true, false);
                        break;
                    case 3: //经期结束后
                        updateStatusViews(true, false, false);
                        break;
                    case 4:
                    case 5:
                        updateStatusViews(false, false, false);
                        break;
                }
            } else {//没有记录

                updateStatusViews(false, dayRecord.state == 1 || dayRecord.state == 2, dayRecord.hasMenstruation);
            }
            //更新视图 有图标 而且 有点击图标的 监听
            setupIndicators();


            // Each row view reads only dayRecord, so the order among these calls does not matter.
            updateMakeLoveView();
            updateTemperatureView();
            updateWeightView();

            updateSymptomView();
            gcCounter = 0;
            if (gcCounter % 6 == 0) {
                gcCounter = 0;
                System.gc();
                System.runFinalization();
            }

            gcCounter++;


        }
    }

    /**
     * Joins each symptom's named and custom text with commas and removes the final comma, so two
     * symptoms a and b show as a,b.
     */
    public final void updateSymptomView() {
        Log.e("chfq", "==symptomDatas==" + dayRecord.symptoms.size());
        if (dayRecord.symptoms.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Symptom symptom : dayRecord.symptoms) {
                // Empty names are skipped, so a day whose symptoms all have empty text shows an
                // empty but visible label.
                if (!TextUtils.isEmpty(symptom.symptom))
                    sb.append(symptom.symptom + ",");
                if (!TextUtils.isEmpty(symptom.customSymptom))
                    sb.append(symptom.customSymptom + ",");
            }
            if (sb.length() > 0) {

                sb.delete(sb.length() - 1, sb.length());
            }
            symptom_tv.setText(sb.toString());
            symptom_tv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same with or without symptoms.
            symptom_tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The -1 sentinel from the placeholder means no temperature was entered; any other value is
     * shown with a degree sign.
     */
    public final void updateTemperatureView() {
        if (dayRecord.temperature != -1) {
            temperature_tv.setText(dayRecord.temperature + "℃");
            temperature_tv.setVisibility(View.VISIBLE);
        } else {
            temperature_tv.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * The -1 sentinel means no weight was entered; any other value is shown with a KG suffix.
     */
    public final void updateWeightView() {
        if (dayRecord.weight != -1) {
            weight_tv.setVisibility(View.VISIBLE);
            weight_tv.setText(dayRecord.weight + "KG");
        } else {
            weight_tv.setVisibility(View.INVISIBLE);

        }


    }

    /**
     * Sets the switch from dayRecord, shows or hides the detail row and separator, and lists one
     * label per record state, joined with commas.
     */
    public final void updateMakeLoveView() {
        switchView2.setSwitch(dayRecord.hasMakeLove);
        // The row and separator follow the switch after it has been set, not the stored flag
        // directly.
        makelove_ll.setVisibility(switchView2.isOn() ? View.VISIBLE : View.GONE);
        line6.setVisibility(switchView2.isOn() ? View.VISIBLE : View.GONE);
        if (dayRecord.makeLoveRecords.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (MakeLoveRecord makeLoveRecord : dayRecord.makeLoveRecords) {
                // States 0 to 3 each add a label; any other state adds nothing.
                switch (makeLoveRecord.state) {
                    case 0:
                        sb.append(getString(com.deb.jump.R.style.Widget_AppCompat_Light_PopupMenu_Overflow) + ",");
                        break;
                    case 1:
                        sb.append(getString(com.deb.jump.R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar) + ",");
                        break;
                    case 2:
                        sb.append(getString(com.deb.jump.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title) + ",");
                        break;
                    case 3:
                        sb.append(getString(R.string.vitroejaculation) + ",");
                        break;
                }

            }
            sb.delete(sb.length() - 1, sb.length());
            makelove_tv.setText(sb.toString());
            makelove_tv.setVisibility(View.VISIBLE);
        } else {
            makelove_tv.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * showTipOn picks the tip text, showFlowAndPain forces the flow and pain rows visible, and
     * switchOn sets the period switch. When showFlowAndPain is false the rows follow the switch, so
     * setSwitch has to run before isOn is read.
     */
    public final void updateStatusViews(boolean showTipOn, boolean showFlowAndPain, boolean switchOn) {
        // The first flag picks one of two tip texts.
        menstruation_tip.setText(showTipOn ? com.deb.jump.R.style.TextAppearance_AppCompat_Menu
                : com.deb.jump.R.style.TextAppearance_AppCompat_Tooltip);
        switchView.setSwitch(switchOn);

        if (showFlowAndPain) {
            flow_icon.setVisibility(View.VISIBLE);
            flow_tv.setVisibility(View.VISIBLE);
            flow.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            dysmenorrhea_icon.setVisibility(View.VISIBLE);
            dysmenorrhea_tv.setVisibility(View.VISIBLE);
            dysmenorrhea.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
        } else {
            // Rows follow the switch, which was set just above, so they appear exactly when the
            // period switch is on.
            flow_icon.setVisibility(switchView.isOn() ? View.VISIBLE : View.GONE);
            flow_tv.setVisibility(switchView.isOn() ? View.VISIBLE : View.GONE);
            flow.setVisibility(switchView.isOn() ? View.VISIBLE : View.GONE);
            line3.setVisibility(switchView.isOn() ? View.VISIBLE : View.GONE);
            dysmenorrhea_icon.setVisibility(switchView.isOn() ? View.VISIBLE : View.GONE);
            dysmenorrhea_tv.setVisibility(switchView.isOn() ? View.VISIBLE : View.GONE);
            dysmenorrhea.setVisibility(switchView.isOn() ? View.VISIBLE : View.GONE);
            line4.setVisibility(!switchView.isOn() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Classifies the selected day against a period as a number from 0 to 5; checks run in order
     * and the first match wins.
     */
    public final int getMenstrualState() {
        if (selectedMode != null) {//有该月经记录对象
            String startTime = selectedMode.menstruationStartTime;
            String endTime = selectedMode.menstruationEndTime;
            int length = selectedMode.menstruationLength;

            // With a start date and length 5: day 0 from start gives 0, day 4 gives 1, days 1 to 3
            // give 2; later days give 3 while under 10 and menstrualDays plus the days to the end
            // exceed 5, else 5 while from 0 to under 10 or when the days to the end exceed
            // menstrualDays by more than 4, else 4.
            int startDateDays = AdAndDateUtil.daysBetweenDates(startTime, selectedDate);//拿到开始天数
            int endDateDays = AdAndDateUtil.daysBetweenDates(selectedDate, endTime);
            if (startDateDays == 0) {
                return 0;
            }

            //开始日期距离选择的日期 ==  最后一天
            if (startDateDays == length - 1) {
                return 1;
            }


            if (startDateDays > 0 && startDateDays < length - 1) {
                return 2;
            }

            if (startDateDays > 0
                    && startDateDays < length + 5
                    && menstrualDays + endDateDays > 5) {
                return 3;
            }
            if ((startDateDays < length + 5 && startDateDays >= 0) || endDateDays - menstrualDays > 4) {
                return 5;
            }

            return 4;
        }


        // Without a map entry the saved start time from preferences is used: with menstrualDays 5,
        // fewer than 9 days from the selected day to the start give 4, anything else gives 5.
        String startTime = PrefsUtil.getString(getContext(), "startTime", "");
        int daysToStart = AdAndDateUtil.daysBetweenDates(selectedDate, startTime);
        if (daysToStart < 4 + menstrualDays) {
            return 4;
        }
        return 5;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Each click sends its own tracking event before acting.
        switch (v.getId()) {

            case R.id.noun:

                AndroidSdk.track("substantive_click");// 名词解释页面点击
                startActivity(NounActivity.createIntent(getContext()));
                break;
            // Flipping the period switch updates the record and the switch together, and sets
            // recordChanged so saveRecord rewrites the cycle rows and the loader rebuilds the
            // whole map.
            case R.id.switchView:
                AndroidSdk.track("menstruation_switch_click");

                if (switchView.isOn()) {
                    dayRecord.hasMenstruation = false;
                    switchView.setSwitch(false);
                } else {
                    dayRecord.hasMenstruation = true;
                    switchView.setSwitch(true);
                }
                recordChanged = true;
                saveRecord();
                break;

            // Turning off clears the list, deletes the day's rows from the database, refreshes the
            // row and saves; turning on only sets the switch and opens the picker, whose callback
            // object receives the fragment.
            case R.id.switchView2:
                AndroidSdk.track("sex_click");
                if (switchView2.isOn()) {
                    switchView2.setSwitch(false);
                    dayRecord.hasMakeLove = false;
                    dayRecord.makeLoveRecords.clear();
                    MakeLoveRecordDao.deleteMakeLoveRecordsWhere(getContext(), "dateTime=?", new String[]{dayRecord.dateTime});
                    updateMakeLoveView();
                    saveRecord();
                } else {
                    switchView2.setSwitch(true);
                    SinglePickerDialog singlePickerDialog = new SinglePickerDialog(getContext(), com.deb.jump.R.style.ThemeOverlay_AppCompat_Light);
                    singlePickerDialog.setCallback(new RecordSwitchHandler(this));
                    singlePickerDialog.show();
                }
                break;
            case R.id.makelove_ll:

                // Request code 1000 is matched in onActivityResult to reload the day's intercourse
                // records.
                startActivityForResult(DaysMakeLoveRecordsActivity.newIntent(getContext(), dayRecord.dateTime), 1000);
                break;
            case R.id.temperature_ll:
                AndroidSdk.track("temperature_click");// 经期日记输入界面体温
                // The current temperature, -1 when unset, is passed as the dialog's starting
                // value.
                TemperatureDialog temperaturePickerDialog = new TemperatureDialog(getContext(), R.string.temperature2, "%1$02d", "%1$02d", dayRecord.temperature);
                temperaturePickerDialog.setCallback(new RecordFragment2TemperatureListener(this));
                temperaturePickerDialog.show();
                break;
            case R.id.weight_ll:
                AndroidSdk.track("weight_click");
                // The current weight, -1 when unset, is passed as the dialog's starting value.
                HeightPickerDialog heightPickerDialog = new HeightPickerDialog(getContext(), R.string.weight2, "%1$d", "%1$d", dayRecord.weight);
                heightPickerDialog.setCallback(new RecordFragment2BasalTempListener(this));
                heightPickerDialog.show();
                break;
            case R.id.symptom_ll:
                AndroidSdk.track("symptom_click");// 经期日记输入界面症状
                // The map's state is preferred over the row's when the day has a map entry.
                int state = selectedMode != null ? selectedMode.state : dayRecord.state;
                startActivityForResult(SymptomActivity.newIntent(getContext(), dayRecord.dateTime, state), 1200);

                break;
            case R.id.analysis:
                AndroidSdk.track("menstrual_analysis_click");// 经期分析
                // Request code 1040 is handled in onActivityResult whatever the result code.
                startActivityForResult(AnalysisActivity.createIntent(getContext(), dayRecord.dateTime), 1040);
                break;
            case R.id.today:
                AndroidSdk.track("calendar_click");// 大姨妈记录打开日历界面

                // When today is already selected, the button opens the year and month picker
                // instead of jumping.
                if (isToday) {
                    showYearMonthPicker();
                } else {
                    isToday = false;
                    // Position and day are set first, then updateMonthHeader recomputes
                    // currentYear and currentMonth from the position, and only then can
                    // updateSelectedDay build today's key.
                    selectedDay = todayDay;
                    currentPosition = todayPosition;
                    adapter.setSelectedDay(selectedDay);
                    recyclerView.scrollToPosition(currentPosition);
                    updateMonthHeader();
                    updateSelectedDay();

                }
                break;
            default:
                break;

        }
    }

    /**
     * The month is passed one-based, matching what the header shows.
     */
    public final void showYearMonthPicker() {
        DateWheelDialog dateWheelDialog = new DateWheelDialog( getContext(), com.deb.jump.R.style.Theme_AppCompat_DayNight, getString(R.string.year), getString(com.deb.jump.R.style.Widget_AppCompat_Light_ActionBar_Solid), currentYear, currentMonth + 1);
        dateWheelDialog.setCallback(new RecordFragment2DateListener(this));
        dateWheelDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the record list screen, the day's records are reloaded from the database, the flag
        // follows whether any remain, and the day is saved.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            dayRecord.makeLoveRecords = MakeLoveRecordDao.queryMakeLoveRecords(getContext(), "dateTime=?", new String[]{dayRecord.dateTime}, null, null);
            if (dayRecord.makeLoveRecords.size() > 0) {
                dayRecord.hasMakeLove = true;
            } else {
                dayRecord.hasMakeLove = false;
            }
            updateMakeLoveView();
            saveRecord();
            new DayModeLoader().start();
        } else if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {
            AdAndDateUtil.showAd("symptom_finish_full", getContext());//从症状页面返回
            dayRecord.symptoms = SymptomDao.querySymptoms(getContext(), "dateTime=?", new String[]{selectedDate}, null, null);
            updateSymptomView();
            new DayModeLoader().start();
        } else if (requestCode == 1040) {
            AdAndDateUtil.showAd("menstrual_analysis_return_full", getContext());//从摘要页面返回
        }

    }

    /**
     * Either rewrites cycle rows after the period switch changed, or stores dayRecord itself; both
     * paths end by starting a DayModeLoader.
     */
    public final void saveRecord() {
        if (recordChanged) {
            if (selectedMode != null) {//有该日期的月经记录
                String startTime = selectedMode.menstruationStartTime;
                String endTime = selectedMode.menstruationEndTime;

                // Days from the period start to the selected day, and from the selected day to the
                // period end, used below for new lengths.
                int startDays = AdAndDateUtil.daysBetweenDates(startTime, selectedDate);
                int dayCountBetween = AdAndDateUtil.daysBetweenDates(selectedDate, endTime);
                int currentState = getMenstrualState();
                if (currentState == 0) {//选择的日期是经期第一天
                    // The "0,1" limit asks for at most one row for the date.
                    List<CalendarRecord> selectedDayRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, "0,1");
                    if (selectedDayRows.size() > 0) {
                        CalendarRecord uniqueDayRecord = selectedDayRows.get(0);
                        uniqueDayRecord.menstruationLength = 0;
                        uniqueDayRecord.menstruationState = 3;
                        uniqueDayRecord.state = 0;
                        MenstruationDao.update(getContext(), uniqueDayRecord);
                    }
                } else if (currentState == 1) {//选择的日期是经期最后一天
                    // The last-day case writes only when the selected day is today.
                    if (isToday) {
                        List<CalendarRecord> startDayRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{startTime}, null, "0,1");// from database
                        if (startDayRows.size() > 0) {
                            CalendarRecord uniqueDayRecord = startDayRows.get(0);
                            uniqueDayRecord.menstruationState = 1;
                            if (switchView.isOn()) {
                                // The length counts start through selected day inclusively, e.g. a
                                // start 4 days earlier gives 5; with the switch off the stored
                                // length is kept unless it is below menstrualDays.
                                uniqueDayRecord.menstruationLength = AdAndDateUtil.daysBetweenDates(startTime, selectedDate) + 1;
                            } else {
                                int realCount = uniqueDayRecord.menstruationLength;
                                uniqueDayRecord.menstruationLength = realCount >= menstrualDays ? realCount : menstrualDays;
                            }
                            uniqueDayRecord.state = 1;
                            MenstruationDao.update(getContext(), uniqueDayRecord);
                        } else {
                            // This row is dated selectedDate because createDayRecord uses it; its
                            // length starts at menstrualDays, so with the switch off the max below
                            // keeps menstrualDays.
                            CalendarRecord uniqueDayRecord = createDayRecord();
                            uniqueDayRecord.menstruationState = 1;
                            uniqueDayRecord.state = 1;
                            if (switchView.isOn()) {
                                uniqueDayRecord.menstruationLength = AdAndDateUtil.daysBetweenDates(startTime, selectedDate) + 1;
                            } else {
                                int realCount = uniqueDayRecord.menstruationLength;
                                uniqueDayRecord.menstruationLength = realCount >= menstrualDays ? realCount : menstrualDays;
                            }
                            MenstruationDao.insert(getContext(), uniqueDayRecord);
                        }
                    }
                } else if (currentState == 3
                        || currentState == 2) {


                    // In the middle or after-period cases the start row's length becomes startDays
                    // + 1, so the period runs through the selected day, e.g. 6 days after start
                    // gives 7.
                    List<CalendarRecord> startDayRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{startTime}, null, "0,1");// from database
                    if (startDayRows.size() > 0) {
                        CalendarRecord uniqueDayRecord = startDayRows.get(0);
                        uniqueDayRecord.menstruationLength = startDays + 1;
                        MenstruationDao.update(getContext(), uniqueDayRecord);
                    }
                } else if (currentState == 4) {
                    // On today the selected row becomes a period start with the default length.
                    if (isToday) {
                        List<CalendarRecord> todayRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, "0,1");// from database
                        if (todayRows.size() > 0) {
                            CalendarRecord uniqueDayRecord = todayRows.get(0);
                            uniqueDayRecord.menstruationState = 1;
                            uniqueDayRecord.menstruationLength = menstrualDays;
                            uniqueDayRecord.state = 1;
                            MenstruationDao.update(getContext(), uniqueDayRecord);
                        } else {
                            CalendarRecord uniqueDayRecord = createDayRecord();
                            uniqueDayRecord.menstruationState = 1;
                            uniqueDayRecord.state = 1;
                            uniqueDayRecord.menstruationLength = menstrualDays;
                            MenstruationDao.insert(getContext(), uniqueDayRecord);
                        }
                    } else {
                        // The old end row is marked 3 and its length read; dayCount stays 0 when
                        // no end row exists.
                        List<CalendarRecord> endDayRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{endTime}, null, "0,1");// from database
                        int dayCount = 0;
                        if (endDayRows.size() > 0) {
                            CalendarRecord originalEndRecord = endDayRows.get(0);
                            originalEndRecord.menstruationState = 3;
                            dayCount = originalEndRecord.menstruationLength;
                            MenstruationDao.update(getContext(), originalEndRecord);
                        }

                        List<CalendarRecord> newStartRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, "0,1");// from database
                        if (newStartRows.size() > 0) {
                            CalendarRecord uniqueDayRecord = newStartRows.get(0);
                            uniqueDayRecord.menstruationState = 1;
                            if (dayCount == 0) {
                                uniqueDayRecord.menstruationLength = menstrualDays;
                            } else {
                                // The new length adds the days from the selected day to the old
                                // end to the old length, e.g. 3 + 5 = 8.
                                uniqueDayRecord.menstruationLength = dayCountBetween + dayCount;
                            }
                            calendar.setTimeInMillis(uniqueDayRecord.dateTimeLong);

                            int todayCount = AdAndDateUtil.daysBetweenMillis(System.currentTimeMillis(), uniqueDayRecord.dateTimeLong);
                            // The length is reset to menstrualDays when it exceeds todayCount + 1
                            // while todayCount + 1 is under menstrualDays: with menstrualDays 5
                            // and todayCount 2, a length of 8 becomes 5.
                            if (uniqueDayRecord.menstruationLength > todayCount + 1 && todayCount + 1 < menstrualDays) {
                                uniqueDayRecord.menstruationLength = menstrualDays;
                            }
                            MenstruationDao.update(getContext(), uniqueDayRecord);
                        } else {
                            CalendarRecord uniqueDayRecord = createDayRecord();
                            uniqueDayRecord.menstruationState = 1;
                            if (dayCount == 0) {
                                uniqueDayRecord.menstruationLength = menstrualDays;
                            } else {
                                uniqueDayRecord.menstruationLength = dayCountBetween + dayCount;
                            }
                            calendar.setTimeInMillis(uniqueDayRecord.dateTimeLong);
                            int todayCount = AdAndDateUtil.daysBetweenMillis(System.currentTimeMillis(), uniqueDayRecord.dateTimeLong);
                            if (uniqueDayRecord.menstruationLength > todayCount + 1 && todayCount + 1 < menstrualDays) {
                                uniqueDayRecord.menstruationLength = menstrualDays;
                            }
                            MenstruationDao.insert(getContext(), uniqueDayRecord);
                        }
                    }
                } else if (currentState == 5) {
                    // The selected row becomes a period start with the default length, updated or
                    // inserted.
                    List<CalendarRecord> newStartRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, "0,1");// from database
                    if (newStartRows.size() > 0) {
                        CalendarRecord uniqueDayRecord = newStartRows.get(0);
                        uniqueDayRecord.menstruationState = 1;
                        uniqueDayRecord.menstruationLength = menstrualDays;
                        MenstruationDao.update(getContext(), uniqueDayRecord);
                    } else {
                        CalendarRecord uniqueDayRecord = createDayRecord();
                        uniqueDayRecord.menstruationState = 1;
                        uniqueDayRecord.menstruationLength = menstrualDays;
                        MenstruationDao.insert(getContext(), uniqueDayRecord);
                    }
                }
            } else {//没有该日期的月经记录 以保存的开始时间为准
                // Without a map entry, the start time saved in preferences stands for the current
                // period.
                String startTime = PrefsUtil.getString(getContext(), "startTime", "");
                int currentState = getMenstrualState();
                if (currentState == 4) {
                    // Only when the old start row exists: it is marked 3, and the selected row
                    // gets the days to the old start plus the old length, or menstrualDays when
                    // that length is 0, e.g. 3 + 5 = 8.
                    List<CalendarRecord> startDayRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{startTime}, null, "0,1");// from database
                    int daysBetweenStart = AdAndDateUtil.daysBetweenDates(selectedDate, startTime);
                    if (startDayRows.size() > 0) {
                        CalendarRecord originalStartRecord = startDayRows.get(0);
                        originalStartRecord.menstruationState = 3;
                        MenstruationDao.update(getContext(), originalStartRecord);

                        List<CalendarRecord> newStartRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, "0,1");
                        if (newStartRows.size() > 0) {
                            CalendarRecord uniqueDayRecord = newStartRows.get(0);
                            uniqueDayRecord.menstruationState = 1;
                            uniqueDayRecord.menstruationLength = daysBetweenStart + (originalStartRecord.menstruationLength == 0 ? menstrualDays : originalStartRecord.menstruationLength);
                            MenstruationDao.update(getContext(), uniqueDayRecord);
                        } else {
                            CalendarRecord uniqueDayRecord = createDayRecord();
                            uniqueDayRecord.menstruationState = 1;
                            uniqueDayRecord.menstruationLength = daysBetweenStart + (originalStartRecord.menstruationLength == 0 ? menstrualDays : originalStartRecord.menstruationLength);
                            MenstruationDao.insert(getContext(), uniqueDayRecord);
                        }
                    }
                } else if (currentState == 5) {
                    List<CalendarRecord> newStartRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, "0,1");// from database
                    if (newStartRows.size() > 0) {
                        CalendarRecord uniqueDayRecord = newStartRows.get(0);
                        uniqueDayRecord.menstruationState = 1;
                        uniqueDayRecord.menstruationLength = menstrualDays;
                        MenstruationDao.update(getContext(), uniqueDayRecord);
                    } else {
                        CalendarRecord uniqueDayRecord = createDayRecord();
                        uniqueDayRecord.menstruationState = 1;
                        uniqueDayRecord.menstruationLength = menstrualDays;
                        MenstruationDao.insert(getContext(), uniqueDayRecord);
                    }
                }
            }

        } else {
            // An id of -1 marks the placeholder built by updateSelectedDay, which has no database
            // row yet.
            if (dayRecord.id == -1) {//新记录
                if (dayRecord.hasMenstruation) {

                    // A day marked as period gets the default length, and its menstruationState is
                    // kept at 1 or else set to 3.
                    dayRecord.menstruationLength = menstrualDays;
                    dayRecord.menstruationState = dayRecord.menstruationState == 1 ? 1 : 3;
                }
                if (selectedMode != null) {
                    dayRecord.state = selectedMode.state;

                }
                MenstruationDao.insert(getContext(), dayRecord);
                // The newest row by id is read back so dayRecord carries the id the insert
                // produced, and later saves on this day update instead of inserting again.
                List<CalendarRecord> datas = MenstruationDao.query(getContext(), null, null, "id desc", null);
                if (datas.size() > 0) {
                    dayRecord = datas.get(0);
                }
            } else {

                if (dayRecord.hasMenstruation) {

                    dayRecord.menstruationLength = menstrualDays;
                    dayRecord.menstruationState = dayRecord.menstruationState == 1 ? 1 : 3;
                }
                if (selectedMode != null) {
                    dayRecord.state = selectedMode.state;

                }
                MenstruationDao.update(getContext(), dayRecord);
            }
        }
        // Started on every path so the map and calendar reflect what was just written.
        new DayModeLoader().start();

    }

    /**
     * Uses the same sentinels as the placeholder in updateSelectedDay. dateTimeLong is copied from
     * dayRecord, so dayRecord must belong to selectedDate. The record and symptom lists are left
     * unset.
     */
    public final CalendarRecord createDayRecord() {
        CalendarRecord uniqueDayRecord = new CalendarRecord();
        uniqueDayRecord.id = -1;
        uniqueDayRecord.dateTime = selectedDate;
        uniqueDayRecord.menstruationLength = menstrualDays;
        uniqueDayRecord.dateTimeLong = dayRecord.dateTimeLong;
        uniqueDayRecord.menstruationState = -1;
        uniqueDayRecord.hasMenstruation = false;
        uniqueDayRecord.flow = -1;
        uniqueDayRecord.dysmenorrhea = -1;
        uniqueDayRecord.hasMakeLove = false;
        uniqueDayRecord.weight = -1;
        uniqueDayRecord.temperature = -1;
        uniqueDayRecord.mood = -1;
        return uniqueDayRecord;
    }

    /**
     * Replaces the fragment's map reference with each new value and asks for a UI refresh.
     */
    @Override
    public void onChanged(@Nullable ArrayMap<String, CalendarDayMode2> calendarDayModes) {
        Log.e("chfq", "==onChanged=Record=");
        dayRecords = calendarDayModes;
        refreshUi();
    }

    /**
     * The Handler is bound to the looper of the thread that first calls this; removing before
     * posting collapses several header updates within 500 ms into one run of refreshTask.
     */
    public final void scheduleRefresh() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 500);
    }

    /**
     * Returns without work while the fragment has no activity; runOnUiThread runs the task at once
     * when already on the UI thread.
     */
    public final void refreshUi() {//Activity 可能为空
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new RecordLoadRunnable(this));

    }

    /**
     * Called from the loader thread; the activity check drops the result when the loader finishes
     * after the fragment has lost its activity.
     */
    public final void postDayRecords(ArrayMap<String, CalendarDayMode2> dayRecords) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new RecordFragment2MapRunnable(this,dayRecords));
    }

    /**
     * Takes a string resource id and shows it briefly.
     */
    public final void showToast(int text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Background thread that refreshes the day-mode map after a save or a returning screen, then
     * hands the result to postDayRecords.
     */
    class DayModeLoader extends Thread {
        @Override
        public void run() {
            super.run();
            // The loader fills its own copy, which reaches dayRecords on the UI thread through
            // postDayRecords and onChanged, so the map the UI and the adapter read is not changed here.
            ArrayMap<String, CalendarDayMode2> dayRecords = new ArrayMap<>(RecordFragment2.this.dayRecords);

            // After a period change the whole map is rebuilt from the database and the flag is
            // cleared; otherwise only the selected day's entry is refreshed.
            if (recordChanged) {
                recordChanged = false;

                dayRecords = MenstrualCalendarBuilder.buildCycleMap(getContext());
            } else {
                if (dayRecords.containsKey(selectedDate)) {
                    CalendarDayMode2 dayMode = dayRecords.get(selectedDate);
                    // The entry's state is saved and restored around fillDayRecord, so only the
                    // record fields change and the computed state survives.
                    int state = dayMode.state;//原始的状态
                    MenstrualCalendarBuilder.fillDayRecord(getContext(), selectedDate, dayMode);
                    dayMode.state = state;
                    MenstrualCalendarBuilder.fillDayFlags(getContext(), selectedDate, dayMode);
                    dayRecords.put(selectedDate, dayMode);
                } else {
                    // A day with no entry gets fixed timeState 2 and state 3, set after the two
                    // fills so they win, and carries its own key in dateTime.
                    CalendarDayMode2 dayMode = new CalendarDayMode2();
                    MenstrualCalendarBuilder.fillDayRecord(getContext(), selectedDate, dayMode);
                    MenstrualCalendarBuilder.fillDayFlags(getContext(), selectedDate, dayMode);
                    dayMode.timeState = 2;
                    dayMode.state = 3;
                    dayMode.dateTime = selectedDate;
                    dayRecords.put(selectedDate, dayMode);
                }
            }
            // The map goes back to the UI thread, where the fragment's views are allowed to
            // change.
            postDayRecords(dayRecords);
        }
    }
    // Static accessors for the listeners and runnables in app.calendar.ui.
    public static CalendarRecord getDayRecord(RecordFragment2 fragment) {
        return fragment.dayRecord;
    }

    public static ArrayMap<String, CalendarDayMode2> getDayRecords(RecordFragment2 fragment) {
        return fragment.dayRecords;
    }

    public static MonthAdapter getAdapter(RecordFragment2 fragment) {
        return fragment.adapter;
    }

    public static LinearLayoutManager getLayoutManager(RecordFragment2 fragment) {
        return fragment.layoutManager;
    }

    public static LocalDate getStartDate(RecordFragment2 fragment) {
        return fragment.startDate;
    }

    public static int getSelectedDay(RecordFragment2 fragment) {
        return fragment.selectedDay;
    }

    public static int getLeadingDays(RecordFragment2 fragment) {
        return fragment.leadingDays;
    }

    public static int getTrailingDays(RecordFragment2 fragment) {
        return fragment.trailingDays;
    }

    public static int getDaysInMonth(RecordFragment2 fragment) {
        return fragment.daysInMonth;
    }

    public static int getCurrentPosition(RecordFragment2 fragment) {
        return fragment.currentPosition;
    }

    /**
     * Only stores the position; callers must follow with callUpdateMonthHeader so the month fields
     * and title match it.
     */
    public static void setCurrentPosition(RecordFragment2 fragment, int currentPosition) {
        fragment.currentPosition = currentPosition;
    }

    public static int getMenstrualDays(RecordFragment2 fragment) {
        return fragment.menstrualDays;
    }

    /**
     * Changes only the fragment field, not the preferences or the adapter, which received its
     * values at construction.
     */
    public static void setMenstrualDays(RecordFragment2 fragment, int menstrualDays) {
        fragment.menstrualDays = menstrualDays;
    }

    public static int getCycleDays(RecordFragment2 fragment) {
        return fragment.cycleDays;
    }

    /**
     * Changes only the fragment field, not the preferences or the adapter.
     */
    public static void setCycleDays(RecordFragment2 fragment, int cycleDays) {
        fragment.cycleDays = cycleDays;
    }

    public static void callUpdateMonthHeader(RecordFragment2 fragment) {
        fragment.updateMonthHeader();
    }

    /**
     * Reloads the panel for the current selectedDay and month fields, which must already be up to
     * date.
     */
    public static void callUpdateSelectedDay(RecordFragment2 fragment) {
        fragment.updateSelectedDay();
    }

    public static void callUpdateMakeLoveView(RecordFragment2 fragment) {
        fragment.updateMakeLoveView();
    }

    public static void callUpdateTemperatureView(RecordFragment2 fragment) {
        fragment.updateTemperatureView();
    }

    public static void callUpdateWeightView(RecordFragment2 fragment) {
        fragment.updateWeightView();
    }

    public static void forwardShowToast(RecordFragment2 fragment, int text) {
        fragment.showToast(text);
    }

    /**
     * Runs saveRecord, which also starts a DayModeLoader.
     */
    public static void callSaveRecord(RecordFragment2 fragment) {
        fragment.saveRecord();
    }
}
