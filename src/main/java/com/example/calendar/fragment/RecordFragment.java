/*
 * Shows a horizontally paged month calendar and, for the chosen day, either a predicted cycle
 * state (for future days) or the editable day record (for today and past days): flow, pain, mood,
 * intimacy, temperature, weight and symptoms. initViews must run first, because it builds the
 * pager, reads cycle defaults from PrefsUtil, observes CalendarModeLiveData and sets dateFormat.
 * Page changes then pass through updateMonthTitle and a debounced refreshTask, and day taps pass
 * through onDaySelected into loadDayRecord. loadDayRecord fills record, dayMode and selectedDate,
 * which onClick, the dialog listeners and saveRecord all read, so it has to run before any edit.
 * saveRecord writes rows through MenstruationDao and starts LoadDataThread, which builds a fresh
 * CalendarMode off the main thread and hands it back through runOnUiThread.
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
import app.calendar.adapter.CalendarMonthAdapter;
import app.calendar.dialog.DateWheelDialog;
import app.calendar.dialog.HeightPickerDialog;
import app.calendar.dialog.SinglePickerDialog;
import app.calendar.dialog.TemperatureDialog;
import app.calendar.ui.BaseFragment;
import app.calendar.ui.RecordBasalTempListener;
import app.calendar.ui.RecordDateListener;
import app.calendar.ui.RecordFlowListener;
import app.calendar.ui.RecordInitRunnable;
import app.calendar.ui.RecordModeRunnable;
import app.calendar.ui.RecordMoodListener;
import app.calendar.ui.RecordPainListener;
import app.calendar.ui.RecordPositionListener;
import app.calendar.ui.RecordScrollListener;
import app.calendar.ui.RecordScrollRunnable;
import app.calendar.ui.RecordTemperatureListener;
import app.calendar.live.CalendarModeLiveData;
import app.calendar.data.CalendarRecord;
import app.calendar.data.MakeLoveRecord;
import app.calendar.data.MakeLoveRecordDao;
import app.calendar.data.MenstruationDao;
import app.calendar.data.Symptom;
import app.calendar.data.SymptomDao;
import app.calendar.util.AdAndDateUtil;
import app.calendar.util.CalendarModeBuilder;
import app.calendar.util.DateRangeUtil;
import app.calendar.util.MenstrualCalendarBuilder;
import app.calendar.util.MonthCalendarUtil;
import app.calendar.util.PrefsUtil;
import app.calendar.util.ScreenAdapter;

import com.android.client.AndroidSdk;
import com.example.calendar.modes.CalendarDayMode2;
import com.example.calendar.modes.CalendarMode;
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
 * Receives day taps from the month adapter through onDaySelected and new CalendarMode values
 * through onChanged; the public fields and the static accessors at the end let the listener and
 * runnable classes in app.calendar.ui read and change this state.
 */
public class RecordFragment extends BaseFragment implements CalendarAdapter.OnDayClickListener, Observer<CalendarMode> {

    /**
     * View references. initViews reads recyclerView on its first line and loadDayRecord touches
     * most of the others, so all of them must be assigned before initViews runs.
     */
    public ConstraintLayout noun;
    public LinearLayout symptom_ll;
    public LinearLayout temperature_ll;
    public LinearLayout weight_ll;
    public ConstraintLayout dayDate;
    public SwitchView switchView2, switchView;
    public TextView flow_tv, dysmenorrhea_tv, makelove_tv, temperature_tv, weight_tv, symptom_tv;
    public View line3, line4, line6;
    public LinearLayout makelove_ll;
    public ImageView flow_icon, dysmenorrhea_icon, analysis, today;
    public AnimationView flow, dysmenorrhea;
    public TextView tv_date, menstruation_tip;
    public MoodAnimationView mood;
    public RecyclerView recyclerView;
    public NestedScrollView scrollView;
    /**
     * Month values here are zero-based as returned by Calendar.MONTH, so titles and date keys add
     * 1; the today values are taken once, in initViews.
     */
    public int todayYear, todayMonth, todayDay, displayYear, displayMonth;
    /**
     * Positions are month pages counted from January 1970. todayIndex is today's month page.
     */
    public int selectedDay, currentPosition, todayIndex;

    /**
     * Recomputed by updateMonthTitle for the displayed month and exposed through the static
     * getters.
     */
    public int leadingDays, trailingDays, daysInMonth;
    /**
     * Format for selectedDate. It is assigned at the end of initViews, so loadDayRecord cannot run
     * before then.
     */
    public String dateFormat;
    /**
     * Set by updateTodayIcon. It makes the today button open the year picker instead of jumping,
     * and it gates the stage 1 and stage 4 writes in saveRecord.
     */
    public boolean isToday;
    public TextView future, infer;

    /**
     * Last period start read from prefs; the month default adds 1, so the stored month is
     * one-based.
     */
    public int lastRecordYear, lastRecordMonth, lastRecordDay;
    /**
     * Cycle defaults of 5 and 28 days. intervalDays is used as a modulus in loadDayRecord, and
     * menstrualDays is the fallback length throughout saveRecord.
     */
    public int menstrualDays, intervalDays;

    public CalendarMonthAdapter adapter;
    /**
     * Created lazily by scheduleRefresh on the thread that first calls it.
     */
    public Handler handler;
    public int gcCounter;
    public MyFrameLayout myframelayot;
    /**
     * Prediction entry for selectedDate, or null when predictionMap has no such key; it decides
     * which branch computeMenstrualStage and saveRecord take.
     */
    public CalendarDayMode2 dayMode;
    public LinearLayoutManager layoutManager;
    /**
     * Row shown for the selected day. An id of -1 marks a row not yet inserted, and -1 in flow,
     * dysmenorrhea, weight, temperature or mood marks an unset value.
     */
    public CalendarRecord record;
    /**
     * Shared scratch Calendar; updateMonthTitle, loadDayRecord and saveRecord each overwrite it.
     */
    public Calendar calendar;
    /**
     * Key for the selected day in dateFormat form; it serves as the dateTime query argument and as
     * the map key.
     */
    public String selectedDate;
    public LocalDate startDate;
    /**
     * Latest value from CalendarModeLiveData; onChanged replaces it.
     */
    public CalendarMode calendarData;
    /**
     * Set by the menstruation switch. It makes saveRecord rewrite cycle start rows by stage and
     * makes LoadDataThread rebuild the whole predictionMap, and LoadDataThread then clears it.
     */
    public boolean reloadNeeded;
    /**
     * Posted by scheduleRefresh.
     */
    public Runnable refreshTask = new RecordScrollRunnable(this);

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    /**
     * Sets up the month pager, loads cycle defaults and starts observing the shared calendar
     * model.
     */
    @Override
    public void initViews() {
        // Sizes the pager to six week rows of 132 design units plus 3 units of top and bottom
        // padding, each scaled separately by ScreenAdapter.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = ScreenAdapter.scaleHeight(132) * 6 + ScreenAdapter.scaleHeight(3) * 2;
        recyclerView.setPadding(0, ScreenAdapter.scaleHeight(3), 0, ScreenAdapter.scaleHeight(3));
        recyclerView.setLayoutParams(layoutParams);

        startDate = new LocalDate("1970-01-01");
        // The last page is the month of this date.
        LocalDate endDate = new LocalDate("2050-12-31");
        // The +1 makes the count include the end month.
        int monthCount = DateRangeUtil.computeRange(startDate, endDate) + 1;
        LocalDate todayDate = new LocalDate();
        // Month page of today; currentPosition starts here, and the today button returns here.
        todayIndex = DateRangeUtil.computeRange(startDate, todayDate);
        currentPosition = todayIndex;
        calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedDay = todayDay;
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Snaps flings to a single month page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Keeps the horizontal pager from dispatching nested scrolls to the enclosing scroll view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // Each value falls back to 5, 28 or today's date when its key is absent.
        menstrualDays = PrefsUtil.getInt(getContext(), "menstrualDays", 5);
        intervalDays = PrefsUtil.getInt(getContext(), "intervalDays", 28);
        lastRecordYear = PrefsUtil.getInt(getContext(), "menstrualLastTimeYear", calendar.get(Calendar.YEAR));
        lastRecordMonth = PrefsUtil.getInt(getContext(), "menstrualLastTimeMonth", calendar.get(Calendar.MONTH) + 1);
        lastRecordDay = PrefsUtil.getInt(getContext(), "menstrualLastTimeDay", calendar.get(Calendar.DAY_OF_MONTH));
        // Registering before getValue lets later posts reach onChanged; the adapter below is built
        // from the value present at this moment.
        CalendarModeLiveData.getInstance().observe(this, this);

        calendarData = CalendarModeLiveData.getInstance().getValue();
        // Passing this as the listener routes day taps to onDaySelected.
        adapter = new CalendarMonthAdapter(getContext(), monthCount, selectedDay, menstrualDays, intervalDays, calendarData, this);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(todayIndex);
        // Derives displayYear and displayMonth from currentPosition, fills the title and schedules
        // the first refreshTask.
        updateMonthTitle();
        // Builds keys such as month 3, day 7 giving "-03-07". These match the dateTime column and
        // the predictionMap keys.
        dateFormat = "%1$d-%2$02d-%3$02d";
        recyclerView.addOnScrollListener(new RecordScrollListener(this));
    }

    @Override
    public void initData() {
        // Every control funnels into onClick, which dispatches on the view id.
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
     * Resets the calendar to January 1970 and adds currentPosition months, so position 0 is 1970/1
     * and position 13 is 1971/2. Day and time fields are left as they were, and Calendar.add keeps
     * the result inside the target month.
     */
    public final void updateMonthTitle() {
        calendar.set(Calendar.YEAR, 1970);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.add(Calendar.MONTH, currentPosition);
        displayYear = calendar.get(Calendar.YEAR);
        displayMonth = calendar.get(Calendar.MONTH);
        leadingDays = MonthCalendarUtil.firstDayOffset(displayYear, displayMonth);
        trailingDays = MonthCalendarUtil.lastDayOffset(displayYear, displayMonth);
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Clamps the day when the new month is shorter, so day 31 becomes 30 in a 30-day month,
        // and tells the adapter so its highlight matches.
        if (selectedDay > daysInMonth) {
            selectedDay = daysInMonth;
            adapter.setSelectedDay(selectedDay);
        }
        // The title uses the one-based month, such as 1970/1 for position 0.
        tv_date.setText(displayYear + "/" + (displayMonth + 1));
        updateTodayIcon();
        // Every month change schedules a refresh, but scheduleRefresh collapses bursts into one
        // run.
        scheduleRefresh();
    }

    /**
     * Debounces refreshTask. Removing any pending post before posting again means a burst of page
     * changes runs it once, 500 ms after the last call. The no-argument Handler binds to the
     * calling thread's Looper, so the first call must come from a thread that has one, here the
     * main thread.
     */
    public final void scheduleRefresh() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 500L);
    }

    /**
     * position is the tapped cell in the month grid and startOffset is the count of blank cells
     * before day 1, so the day is position - startOffset + 1; with startOffset 3, cell 3 is day 1
     * and cell 9 is day 7. Tapping the day already selected does nothing.
     */
    @Override
    public void onDaySelected(LocalDate date, int position, int weekMode, int startOffset) {
        if (selectedDay != (position - startOffset) + 1) {
            selectedDay = (position - startOffset) + 1;
            // Loads first, so record and dayMode match the new day before the month view and
            // adapter are updated.
            loadDayRecord();
            myframelayot.updateMonthState(position, weekMode, startOffset, false);
            adapter.setSelectedDay(selectedDay);
            updateTodayIcon();
        }
    }

    /**
     * Moves the calendar to midnight of the selected day, builds selectedDate and looks up
     * dayMode. It then shows either the prediction for a future day or the stored record for today
     * or an earlier day.
     */
    public final void loadDayRecord() {
        calendar.set(Calendar.YEAR, displayYear);
        calendar.set(Calendar.MONTH, displayMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        selectedDate = String.format(dateFormat, displayYear, displayMonth + 1, selectedDay);
        long timeInMillis = calendar.getTimeInMillis();
        dayMode = null;
        if (calendarData.predictionMap.containsKey(selectedDate)) {
            dayMode = calendarData.predictionMap.get(selectedDate);
        }
        // Comparing now with the day's midnight puts today in the past branch, since its midnight
        // has already passed.
        if (System.currentTimeMillis() < timeInMillis) {
            dayDate.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            future.setVisibility(View.VISIBLE);
            infer.setVisibility(View.VISIBLE);
            // With no predictions, only the future label stays visible.
            if (calendarData.predictionMap == null || calendarData.predictionMap.size() == 0) {
                infer.setVisibility(View.GONE);
                return;
            }
            // If no last period date is stored, the selected day is used, which makes daysSinceLast
            // equal 0.
            String lastDate = PrefsUtil.getString(getContext(), "last_mentrual_date", selectedDate);
            int daysSinceLast = AdAndDateUtil.daysBetweenDates(lastDate, selectedDate);
            // Scratch model that setStateForDay fills; only its state is read below.
            CalendarDayMode2 dateModel = new CalendarDayMode2();
            if (calendarData.predictionMap.containsKey(lastDate)) {
                CalendarDayMode2 lastMode = calendarData.predictionMap.get(lastDate);
                int length = menstrualDays;
                int cycle = intervalDays;
                if (lastMode != null) {
                    String time = lastMode.menstruationStartTime;
                    // Missing start or end times fall back to lastDate itself.
                    if (time == null) time = lastDate;
                    dateModel.menstruationStartTime = time;
                    time = lastMode.menstruationEndTime;
                    if (time == null) time = lastDate;
                    dateModel.menstruationEndTime = time;
                    int storedCycle = lastMode.menstruationCycle;
                    // The stored length and cycle apply only while daysSinceLast is within that cycle
                    // and timeState is not 4. Otherwise the defaults apply.
                    if (daysSinceLast > storedCycle || lastMode.timeState == 4) {
                        length = menstrualDays;
                        cycle = intervalDays;
                    } else {
                        length = lastMode.menstruationLength;
                        cycle = storedCycle;
                    }
                }
                // daysSinceLast is reduced into one cycle, so intervalDays must be non-zero. Example: 30
                // with a 28-day interval passes 2 and 1.
                MenstrualCalendarBuilder.setStateForDay(daysSinceLast % intervalDays, daysSinceLast % intervalDays - 1, length, cycle, dateModel);
            } else {
                // Without a prediction entry for lastDate, the default length and interval are
                // used.
                MenstrualCalendarBuilder.setStateForDay(daysSinceLast % intervalDays, daysSinceLast % intervalDays - 1, menstrualDays, intervalDays, dateModel);
                dateModel.menstruationStartTime = lastDate;
            }
            // States 1 and 2 share one text; a state other than 1 to 5 leaves infer showing
            // whatever text it had.
            switch (dateModel.state) {
                case 1:
                case 2:
                    infer.setText(com.deb.jump.R.style.RtlUnderlay_Widget_AppCompat_ActionButton);
                    break;
                case 3:
                    infer.setText(com.deb.jump.R.style.TextAppearance_AppCompat);
                    break;
                case 4:
                    infer.setText(com.deb.jump.R.style.RtlOverlay_Widget_AppCompat_SearchView_MagIcon);
                    break;
                case 5:
                    infer.setText(com.deb.jump.R.style.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow);
                    break;
            }
        } else {
            dayDate.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            future.setVisibility(View.GONE);
            infer.setVisibility(View.GONE);

            // Only the first matching row is used.
            List<CalendarRecord> list = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, null);
            if (list.size() == 0) {
                // No stored row: builds an unsaved one with id -1 and unset values, so a later
                // save inserts it.
                record = new CalendarRecord();
                record.id = -1;
                record.dateTime = selectedDate;
                record.menstruationLength = menstrualDays;
                record.dateTimeLong = timeInMillis;
                record.menstruationState = -1;
                record.hasMenstruation = false;
                record.flow = -1;
                record.dysmenorrhea = -1;
                record.hasMakeLove = false;
                record.weight = -1;
                record.temperature = -1;
                record.mood = -1;
                // Intimacy and symptom rows live in their own tables keyed by dateTime, so they
                // are queried whether or not a day row exists.
                record.makeLoveRecords = MakeLoveRecordDao.queryMakeLoveRecords(getContext(), "dateTime=?", new String[]{selectedDate}, null, null);
                record.symptoms = SymptomDao.querySymptoms(getContext(), "dateTime=?", new String[]{selectedDate}, null, null);
            } else {
                record = list.get(0);
                record.makeLoveRecords = MakeLoveRecordDao.queryMakeLoveRecords(getContext(), "dateTime=?", new String[]{selectedDate}, null, null);
                record.symptoms = SymptomDao.querySymptoms(getContext(), "dateTime=?", new String[]{selectedDate}, null, null);
            }
            // Maps the stage to updateStageViews(tip, flowAndPain, switchOn). Stage 0 uses the
            // second tip text and shows flow and pain with the switch on. Stage 1 is the same but
            // with the first tip text. Stage 2 keeps the first tip and flow and pain but turns the
            // switch off. Stage 3 turns the switch off, so flow and pain hide. Stages 4 and 5 pass
            // false for all three.
            int stage = computeMenstrualStage();
            if (stage != -1) {
                switch (stage) {
                    case 0:
                        updateStageViews(false, true, true);
                        break;
                    case 1:
                        updateStageViews(true, true, true);
                        break;
                    case 2:
                        updateStageViews(true, true, false);
                        break;
                    case 3:
                        updateStageViews(true, false, false);
                        break;
                    case 4:
                        updateStageViews(false, false, false);
                        break;
                    case 5:
                        updateStageViews(false, false, false);
                        break;
                }
            } else {
                boolean menstruation = record.state == 1 || record.state == 2;
                updateStageViews(false, menstruation, record.hasMenstruation);
            }
            // Refreshes each section from the record just loaded.
            bindAnimationViews();
            updateMakeLoveText();
            updateTemperatureText();
            updateWeightText();
            updateSymptomText();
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
     * Worker that rebuilds the calendar model after a save, or after an edit returned from another
     * screen. A pending reloadNeeded rebuilds the whole prediction map; otherwise only the
     * dayRecordMap entry for selectedDate is refreshed from storage. The result is posted to the
     * UI thread.
     */
    class LoadDataThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The loader fills its own copy of the maps, which reaches calendarData on the UI thread
            // through postCalendarData and onChanged, so the maps the tabs read are not changed here.
            CalendarMode calendarData = new CalendarMode();
            // The prediction map is carried over as the same object unless it is rebuilt below.
            // Only dayRecordMap is copied, and ArrayMap's copy constructor copies the mappings,
            // not the entry objects.
            calendarData.predictionMap = RecordFragment.this.calendarData.predictionMap;
            calendarData.dayRecordMap = new ArrayMap<>(RecordFragment.this.calendarData.dayRecordMap);
            if (reloadNeeded) {
                // Cleared before rebuilding, so the next saveRecord takes the plain per-record
                // path unless the switch sets the flag again.
                reloadNeeded = false;
                calendarData.predictionMap = CalendarModeBuilder.buildPredictionMap(getContext());
            } else {
                if (calendarData.dayRecordMap.containsKey(selectedDate)) {
                    CalendarDayMode2 dayRecord = calendarData.dayRecordMap.get(selectedDate);
                    // An existing entry is refreshed in place from the stored day data and logs,
                    // then put back under the same key.
                    CalendarModeBuilder.applyDayRecord(getContext(), selectedDate, dayRecord);
                    CalendarModeBuilder.applyDayLogs(getContext(), selectedDate, dayRecord);
                    calendarData.dayRecordMap.put(selectedDate, dayRecord);
                } else {
                    CalendarDayMode2 dayRecord = new CalendarDayMode2();
                    MenstrualCalendarBuilder.fillDayRecord(getContext(), selectedDate, dayRecord);
                    MenstrualCalendarBuilder.fillDayFlags(getContext(), selectedDate, dayRecord);
                    // A day without an entry is filled from storage and then given timeState 2 and
                    // state 3.
                    dayRecord.timeState = 2;
                    dayRecord.state = 3;
                    dayRecord.dateTime = selectedDate;
                    calendarData.dayRecordMap.put(selectedDate, dayRecord);
                }
            }
            // Hands the result to the UI thread; it is dropped if the fragment has detached.
            postCalendarData(calendarData);
        }
    }

    /**
     * The value can be null per the annotation; the fragment redraws through RecordInitRunnable on
     * the UI thread.
     */
    @Override
    public void onChanged(@Nullable CalendarMode calendarData) {
        Log.e("chfq", "==onChanged=Record=");
        this.calendarData = calendarData;
        refreshOnUiThread();
    }

    /**
     * Returns without posting once getActivity is null, so a worker that finishes after detach
     * changes nothing.
     */
    public final void postCalendarData(CalendarMode mode) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new RecordModeRunnable(this, mode));
    }

    /**
     * Both months are zero-based, so the comparison needs no adjustment; on today the button shows
     * a different icon.
     */
    public final void updateTodayIcon() {
        if (todayYear == displayYear && todayMonth == displayMonth && todayDay == selectedDay) {
            isToday = true;
            today.setImageResource(R.mipmap.todate);
        } else {
            isToday = false;
            today.setImageResource(R.mipmap.today);
        }
    }

    /**
     * Same detach guard as postCalendarData.
     */
    public final void refreshOnUiThread() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new RecordInitRunnable(this));
    }

    /**
     * Pushes the record's stored values (-1 for unset) into the three selectors and attaches fresh
     * listeners on each load.
     */
    public final void bindAnimationViews() {
        flow.setSelect(record.flow);
        dysmenorrhea.setSelect(record.dysmenorrhea);
        mood.setSelect(record.mood);
        flow.setOnSelectListener(new RecordFlowListener(this));
        dysmenorrhea.setOnSelectListener(new RecordPainListener(this));
        mood.setOnSelectListener(new RecordMoodListener(this));
    }

    /**
     * The row and its divider follow the switch. The summary adds one label per intimacy record,
     * chosen by its state, so states 0 and 3 give two labels separated by a comma; states outside
     * 0 to 3 add nothing. The last character, the trailing comma, is then removed.
     */
    public final void updateMakeLoveText() {
        switchView2.setSwitch(record.hasMakeLove);
        makelove_ll.setVisibility(switchView2.isOn() ? View.VISIBLE : View.GONE);
        line6.setVisibility(switchView2.isOn() ? View.VISIBLE : View.GONE);
        if (record.makeLoveRecords.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (MakeLoveRecord makeLoveRecord : record.makeLoveRecords) {
                switch (makeLoveRecord.state) {
                    case 0:
                        stringBuilder.append(getString(com.deb.jump.R.style.Widget_AppCompat_Light_PopupMenu_Overflow) + ",");
                        break;
                    case 1:
                        stringBuilder.append(getString(com.deb.jump.R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar) + ",");
                        break;
                    case 2:
                        stringBuilder.append(getString(com.deb.jump.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title) + ",");
                        break;
                    case 3:
                        stringBuilder.append(getString(R.string.vitroejaculation) + ",");
                        break;
                }
            }
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            makelove_tv.setText(stringBuilder.toString());
            makelove_tv.setVisibility(View.VISIBLE);
        } else {
            makelove_tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * -1 means unset; INVISIBLE keeps the text's space in the layout.
     */
    public final void updateTemperatureText() {
        if (record.temperature != -1) {
            temperature_tv.setText(record.temperature + "℃");
            temperature_tv.setVisibility(View.VISIBLE);
        } else {
            temperature_tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same rule as temperature, with a KG suffix.
     */
    public final void updateWeightText() {
        if (record.weight != -1) {
            weight_tv.setVisibility(View.VISIBLE);
            weight_tv.setText(record.weight + "KG");
        } else {
            weight_tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each symptom row can add both a standard and a custom name. The length check before trimming
     * covers the case where every name is empty.
     */
    public final void updateSymptomText() {
        Log.e("chfq", "==symptomDatas==" + record.symptoms.size());
        if (record.symptoms.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Symptom symptom : record.symptoms) {
                if (!TextUtils.isEmpty(symptom.symptom))
                    stringBuilder.append(symptom.symptom + ",");
                if (!TextUtils.isEmpty(symptom.customSymptom))
                    stringBuilder.append(symptom.customSymptom + ",");
            }
            if (stringBuilder.length() > 0)
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            symptom_tv.setText(stringBuilder.toString());
            symptom_tv.setVisibility(View.VISIBLE);
        } else {
            symptom_tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * switchView is set before the visibility block because the else branch reads
     * switchView.isOn(). When showFlowAndPain is false, the flow and pain rows and their dividers
     * follow switchOn.
     */
    public final void updateStageViews(boolean showTipOn, boolean showFlowAndPain, boolean switchOn) {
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
     * Dispatches on the clicked view id; other ids get only the base class handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.today:
                AndroidSdk.track("calendar_click");
                // On today the button opens the year picker; on any other day it jumps back to
                // today's page.
                if (isToday) {
                    showYearPicker();
                } else {
                    isToday = false;
                    selectedDay = todayDay;
                    currentPosition = todayIndex;
                    adapter.setSelectedDay(selectedDay);
                    recyclerView.scrollToPosition(todayIndex);
                    // updateMonthTitle must come before loadDayRecord because it sets displayYear
                    // and displayMonth, which loadDayRecord reads. It also calls updateTodayIcon,
                    // which sets isToday to true here.
                    updateMonthTitle();
                    loadDayRecord();
                }
                break;
            case R.id.symptom_ll:
                AndroidSdk.track("symptom_click");
                // Uses the predicted state when a prediction entry exists, otherwise the stored
                // record's state.
                int state = dayMode != null ? dayMode.state : record.state;
                // Request codes 1200, 1000 and 1040 are the ones onActivityResult checks.
                startActivityForResult(SymptomActivity.newIntent(getContext(), record.dateTime, state), 1200);
                break;
            case R.id.weight_ll:
                AndroidSdk.track("weight_click");
                // Starts at the stored weight, which is -1 when unset; the chosen value goes to
                // RecordBasalTempListener.
                HeightPickerDialog weightPickerDialog = new HeightPickerDialog(getContext(), R.string.weight2, "%1$d", "%1$d", record.weight);
                weightPickerDialog.setCallback(new RecordBasalTempListener(this));
                weightPickerDialog.show();
                break;
            case R.id.temperature_ll:
                AndroidSdk.track("temperature_click");
                // Starts at the stored temperature; the chosen value goes to
                // RecordTemperatureListener.
                TemperatureDialog temperaturePickerDialog = new TemperatureDialog(getContext(), R.string.temperature2, "%1$02d", "%1$02d", record.temperature);
                temperaturePickerDialog.setCallback(new RecordTemperatureListener(this));
                temperaturePickerDialog.show();
                break;
            case R.id.analysis:
                AndroidSdk.track("menstrual_analysis_click");
                startActivityForResult(AnalysisActivity.createIntent(getContext(), record.dateTime), 1040);
                break;
            case R.id.makelove_ll:
                startActivityForResult(DaysMakeLoveRecordsActivity.newIntent(getContext(), record.dateTime), 1000);
                break;
            case R.id.switchView2:
                AndroidSdk.track("sex_click");
                // Switching off clears the day's intimacy records both in memory and in their
                // table, then saves the record.
                if (switchView2.isOn()) {
                    switchView2.setSwitch(false);
                    record.hasMakeLove = false;
                    record.makeLoveRecords.clear();
                    MakeLoveRecordDao.deleteMakeLoveRecordsWhere(getContext(), "dateTime=?", new String[]{record.dateTime});
                    updateMakeLoveText();
                    saveRecord();
                } else {
                    // Switching on only flips the switch and opens the picker. Nothing is written
                    // here; the picker's result goes to RecordPositionListener.
                    switchView2.setSwitch(true);
                    SinglePickerDialog singlePickerDialog = new SinglePickerDialog(getContext(), com.deb.jump.R.style.ThemeOverlay_AppCompat_Light);
                    singlePickerDialog.setCallback(new RecordPositionListener(this));
                    singlePickerDialog.show();
                }
                break;
            case R.id.switchView:
                AndroidSdk.track("menstruation_switch_click");
                // Toggles hasMenstruation together with the switch.
                if (switchView.isOn()) {
                    record.hasMenstruation = false;
                    switchView.setSwitch(false);
                } else {
                    record.hasMenstruation = true;
                    switchView.setSwitch(true);
                }
                // Must be set before saveRecord, so saveRecord takes the stage-based path and the
                // worker rebuilds the predictions.
                reloadNeeded = true;
                saveRecord();
                break;
            case R.id.noun:
                AndroidSdk.track("substantive_click");
                startActivity(NounActivity.createIntent(getContext()));
                break;
        }
    }

    /**
     * Opens on the displayed year and one-based month; the choice goes to RecordDateListener.
     */
    public final void showYearPicker() {
        DateWheelDialog dateWheelDialog = new DateWheelDialog(getContext(), com.deb.jump.R.style.Theme_AppCompat_DayNight, getString(R.string.year), getString(com.deb.jump.R.style.Widget_AppCompat_Light_ActionBar_Solid), displayYear, displayMonth + 1);
        dateWheelDialog.setCallback(new RecordDateListener(this));
        dateWheelDialog.show();
    }

    /**
     * The intimacy and symptom branches reread the day's rows and refresh the model in the
     * background; an analysis return shows an ad whatever its result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // hasMakeLove becomes true exactly when at least one record remains for the day.
            List<MakeLoveRecord> list = MakeLoveRecordDao.queryMakeLoveRecords(getContext(), "dateTime=?", new String[]{record.dateTime}, null, null);
            record.makeLoveRecords = list;
            if (list.size() > 0)
                record.hasMakeLove = true;
            else record.hasMakeLove = false;
            updateMakeLoveText();
            saveRecord();
            new LoadDataThread().start();
        } else if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {
            AdAndDateUtil.showAd("symptom_finish_full", getContext());
            // record is null until a day has been loaded.
            if (record != null) {
                record.symptoms = SymptomDao.querySymptoms(getContext(), "dateTime=?", new String[]{selectedDate}, null, null);
                updateSymptomText();
                new LoadDataThread().start();
            }
        } else if (requestCode == 1040) {
            AdAndDateUtil.showAd("menstrual_analysis_return_full", getContext());
        }
    }

    public final void showToast(int text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Works in two modes. With reloadNeeded set, it rewrites the rows that mark where a period
     * starts and how long it runs, chosen by computeMenstrualStage. Otherwise it inserts or
     * updates the current record as it stands. Both end by starting LoadDataThread, which clears a
     * set reloadNeeded.
     */
    public final void saveRecord() {
        if (reloadNeeded) {
            if (dayMode != null) {
                // With a prediction entry, the period bounds come from it. daysBetweenStart is
                // counted from the start to the selected day and daysBetweenEnd from the selected
                // day to the end, both by daysBetweenDates.
                String startTime = dayMode.menstruationStartTime;
                String endTime = dayMode.menstruationEndTime;
                int daysBetweenStart = AdAndDateUtil.daysBetweenDates(startTime, selectedDate);
                int daysBetweenEnd = AdAndDateUtil.daysBetweenDates(selectedDate, endTime);
                int stage = computeMenstrualStage();
                switch (stage) {
                    // Stage 0, the start day: the row for that day gets length 0,
                    // menstruationState 3 and state 0. No row means no write.
                    case 0:
                        List<CalendarRecord> selectedDayRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, "0,1");
                        if (selectedDayRows.size() > 0) {
                            CalendarRecord calendarRecord = selectedDayRows.get(0);
                            calendarRecord.menstruationLength = 0;
                            calendarRecord.menstruationState = 3;
                            calendarRecord.state = 0;
                            MenstruationDao.update(getContext(), calendarRecord);
                        }
                        break;
                    // Stage 1, the last day: the start row is rewritten, or a new row inserted
                    // when none exists, but only when the selected day is today.
                    case 1:
                        if (isToday) {
                            List<CalendarRecord> startDayRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{startTime}, null, "0,1");
                            if (startDayRows.size() > 0) {
                                CalendarRecord calendarRecord = startDayRows.get(0);
                                calendarRecord.menstruationState = 1;
                                int length;
                                // With the switch on, the length runs through the selected day, so
                                // a start three days earlier gives 4. With it off, the stored
                                // length is kept but raised to at least menstrualDays.
                                if (switchView.isOn()) {
                                    length = AdAndDateUtil.daysBetweenDates(startTime, selectedDate) + 1;
                                } else {
                                    length = calendarRecord.menstruationLength;
                                    if (length < menstrualDays) length = menstrualDays;
                                }
                                calendarRecord.menstruationLength = length;
                                calendarRecord.state = 1;
                                MenstruationDao.update(getContext(), calendarRecord);
                            } else {
                                CalendarRecord calendarRecord = createNewRecord();
                                calendarRecord.menstruationState = 1;
                                calendarRecord.state = 1;
                                int length;
                                if (switchView.isOn()) {
                                    length = AdAndDateUtil.daysBetweenDates(startTime, selectedDate) + 1;
                                } else {
                                    length = calendarRecord.menstruationLength;
                                    if (length < menstrualDays) length = menstrualDays;
                                }
                                calendarRecord.menstruationLength = length;
                                MenstruationDao.insert(getContext(), calendarRecord);
                            }
                        }
                        break;
                    // Stages 2 and 3 share this write: the start row's length becomes
                    // daysBetweenStart + 1, so a selected day two days after the start gives 3.
                    case 2:
                    case 3:
                        List<CalendarRecord> startDayRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{startTime}, null, "0,1");
                        if (startDayRows.size() > 0) {
                            CalendarRecord calendarRecord = startDayRows.get(0);
                            calendarRecord.menstruationLength = daysBetweenStart + 1;
                            MenstruationDao.update(getContext(), calendarRecord);
                        }
                        break;
                    case 4:
                        // Stage 4 on today makes today's row a new start with the default length.
                        if (isToday) {
                            List<CalendarRecord> todayRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, "0,1");
                            if (todayRows.size() > 0) {
                                CalendarRecord calendarRecord = todayRows.get(0);
                                calendarRecord.menstruationState = 1;
                                calendarRecord.menstruationLength = menstrualDays;
                                calendarRecord.state = 1;
                                MenstruationDao.update(getContext(), calendarRecord);
                            } else {
                                CalendarRecord calendarRecord = createNewRecord();
                                calendarRecord.menstruationState = 1;
                                calendarRecord.state = 1;
                                calendarRecord.menstruationLength = menstrualDays;
                                MenstruationDao.insert(getContext(), calendarRecord);
                            }
                        } else {
                            // On another day, the row at the end date is closed with state 3 and
                            // its length is kept; a closedLength of 0 stands for no such row.
                            List<CalendarRecord> endDayRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{endTime}, null, "0,1");
                            int closedLength;
                            if (endDayRows.size() > 0) {
                                CalendarRecord calendarRecord = endDayRows.get(0);
                                calendarRecord.menstruationState = 3;
                                closedLength = calendarRecord.menstruationLength;
                                MenstruationDao.update(getContext(), calendarRecord);
                            } else closedLength = 0;

                            List<CalendarRecord> newStartRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, "0,1");
                            if (newStartRows.size() > 0) {
                                CalendarRecord calendarRecord = newStartRows.get(0);
                                calendarRecord.menstruationState = 1;
                                // The new start length is daysBetweenEnd + closedLength, for
                                // example 2 + 5 = 7, or menstrualDays when there was no end row.
                                if (closedLength == 0) calendarRecord.menstruationLength = menstrualDays;
                                else calendarRecord.menstruationLength = daysBetweenEnd + closedLength;

                                calendar.setTimeInMillis(calendarRecord.dateTimeLong);
                                int elapsedDays = AdAndDateUtil.daysBetweenMillis(System.currentTimeMillis(), calendarRecord.dateTimeLong);
                                // A length running past the elapsed days falls back to the default length
                                if (calendarRecord.menstruationLength > elapsedDays + 1) {
                                    // Example with menstrualDays 5: elapsedDays 1 gives a limit of
                                    // 2, so a length of 7 drops to 5. With elapsedDays 5 the limit
                                    // 6 is not below 5, so 7 stays.
                                    if (elapsedDays + 1 < menstrualDays)
                                        calendarRecord.menstruationLength = menstrualDays;
                                }
                                MenstruationDao.update(getContext(), calendarRecord);
                            } else {
                                CalendarRecord calendarRecord = createNewRecord();
                                calendarRecord.menstruationState = 1;
                                if (closedLength == 0) calendarRecord.menstruationLength = menstrualDays;
                                else calendarRecord.menstruationLength = daysBetweenEnd + closedLength;

                                calendar.setTimeInMillis(calendarRecord.dateTimeLong);
                                int elapsedDays = AdAndDateUtil.daysBetweenMillis(System.currentTimeMillis(), calendarRecord.dateTimeLong);
                                // Same clamp as in the update branch above.
                                if (calendarRecord.menstruationLength > elapsedDays + 1) {
                                    if (elapsedDays + 1 < menstrualDays)
                                        calendarRecord.menstruationLength = menstrualDays;
                                }
                                MenstruationDao.insert(getContext(), calendarRecord);

                            }
                        }
                        break;
                    // Stage 5 makes the selected day a new start with the default length.
                    case 5:
                        List<CalendarRecord> newStartRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, "0,1");
                        if (newStartRows.size() > 0) {
                            CalendarRecord calendarRecord = newStartRows.get(0);
                            calendarRecord.menstruationState = 1;
                            calendarRecord.menstruationLength = menstrualDays;
                            MenstruationDao.update(getContext(), calendarRecord);
                        } else {
                            CalendarRecord calendarRecord = createNewRecord();
                            calendarRecord.menstruationState = 1;
                            calendarRecord.menstruationLength = menstrualDays;
                            MenstruationDao.insert(getContext(), calendarRecord);
                        }
                        break;
                }
            } else {
                // Without a prediction entry, the stored startTime preference marks the current
                // start. computeMenstrualStage returns only 4 or 5 on this path, so these two
                // cases cover it.
                String startTime = PrefsUtil.getString(getContext(), "startTime", "");
                int stage = computeMenstrualStage();
                switch (stage) {
                    case 4:
                        List<CalendarRecord> startDayRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{startTime}, null, "0,1");
                        // daysBetweenStart here runs from the selected day to the stored start,
                        // the reverse order of the branch above.
                        int daysBetweenStart = AdAndDateUtil.daysBetweenDates(selectedDate, startTime);
                        if (startDayRows.size() > 0) {
                            CalendarRecord originalStartRecord = startDayRows.get(0);
                            // The old start is closed with state 3, and only then does the
                            // selected day become a start. Nothing is written when no row exists
                            // for the stored start.
                            originalStartRecord.menstruationState = 3;
                            MenstruationDao.update(getContext(), originalStartRecord);

                            List<CalendarRecord> newStartRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, "0,1");
                            if (newStartRows.size() > 0) {
                                CalendarRecord calendarRecord = newStartRows.get(0);
                                calendarRecord.menstruationState = 1;
                                int closedLength = originalStartRecord.menstruationLength;
                                if (closedLength == 0) closedLength = menstrualDays;
                                // A closed length of 0 counts as menstrualDays, so 0 with
                                // daysBetweenStart 3 gives 5 + 3 = 8.
                                calendarRecord.menstruationLength = daysBetweenStart + closedLength;
                                MenstruationDao.update(getContext(), calendarRecord);

                            } else {
                                CalendarRecord calendarRecord = createNewRecord();
                                calendarRecord.menstruationState = 1;
                                int closedLength = originalStartRecord.menstruationLength;
                                if (closedLength == 0) closedLength = menstrualDays;
                                calendarRecord.menstruationLength = daysBetweenStart + closedLength;
                                MenstruationDao.insert(getContext(), calendarRecord);
                            }
                        }
                        break;
                    case 5:
                        List<CalendarRecord> newStartRows = MenstruationDao.query(getContext(), "dateTime=?", new String[]{selectedDate}, null, "0,1");
                        if (newStartRows.size() > 0) {
                            CalendarRecord calendarRecord = newStartRows.get(0);
                            calendarRecord.menstruationState = 1;
                            calendarRecord.menstruationLength = menstrualDays;
                            MenstruationDao.update(getContext(), calendarRecord);
                        } else {
                            CalendarRecord calendarRecord = createNewRecord();
                            calendarRecord.menstruationState = 1;
                            calendarRecord.menstruationLength = menstrualDays;
                            MenstruationDao.insert(getContext(), calendarRecord);
                        }
                        break;
                }
            }
        } else {
            // Plain save. An id of -1 means the row was never written, so it is inserted, and the
            // newest row by id is read back into record; that gives record a real id, so the next
            // save updates it.
            if (record.id == -1) {
                // A day marked as menstruation gets the default length and keeps state 1 if it is
                // already a start, otherwise it gets state 3.
                if (record.hasMenstruation) {
                    record.menstruationLength = menstrualDays;
                    record.menstruationState = record.menstruationState == 1 ? 1 : 3;
                }
                // The predicted state, when present, overrides the stored one.
                if (dayMode != null) {
                    record.state = dayMode.state;
                }
                MenstruationDao.insert(getContext(), record);
                List<CalendarRecord> list = MenstruationDao.query(getContext(), null, null, "id desc", null);
                if (list.size() > 0) record = list.get(0);
            } else {
                if (record.hasMenstruation) {
                    record.menstruationLength = menstrualDays;
                    record.menstruationState = record.menstruationState == 1 ? 1 : 3;
                }
                if (dayMode != null) {
                    record.state = dayMode.state;
                }
                MenstruationDao.update(getContext(), record);
            }
        }
        // Runs after every branch, so the model reflects the write.
        new LoadDataThread().start();
    }

    /**
     * Uses the same unset values as the empty record in loadDayRecord but sets no intimacy or
     * symptom lists. The local name shadows the field, so this.record supplies dateTimeLong and
     * must already be loaded.
     */
    public final CalendarRecord createNewRecord() {
        CalendarRecord record = new CalendarRecord();
        record.id = -1;
        record.dateTime = selectedDate;
        record.menstruationLength = menstrualDays;
        record.dateTimeLong = this.record.dateTimeLong;
        record.menstruationState = -1;
        record.hasMenstruation = false;
        record.flow = -1;
        record.dysmenorrhea = -1;
        record.hasMakeLove = false;
        record.weight = -1;
        record.temperature = -1;
        record.mood = -1;
        return record;
    }

    /**
     * Classifies the selected day against its period: 0 is the start day, 1 the last day, 2 a day
     * inside, 3 a day just after, and 5 or 4 any other day. Without a prediction entry, only 4 or
     * 5 come back.
     */
    public final int computeMenstrualStage() {
        int stage = -1;
        if (dayMode != null) {
            String startTime = dayMode.menstruationStartTime;
            String endTime = dayMode.menstruationEndTime;
            int length = dayMode.menstruationLength;
            int daysFromStart = AdAndDateUtil.daysBetweenDates(startTime, selectedDate);
            int daysToEnd = AdAndDateUtil.daysBetweenDates(selectedDate, endTime);
            // Example with length 5: offset 0 gives stage 0, offset 4 gives stage 1, offsets 1 to
            // 3 give stage 2, and offsets 5 to 9 give stage 3 when menstrualDays + daysToEnd > 5.
            if (daysFromStart == 0) stage = 0;
            else if (daysFromStart == length - 1) stage = 1;
            else if (daysFromStart > 0 && daysFromStart < length - 1) stage = 2;
            else if (daysFromStart > 0 && daysFromStart < length + 5 && menstrualDays + daysToEnd > 5) {
                stage = 3;
            } else if (daysFromStart < length + 5 && daysFromStart >= 0 || daysToEnd - menstrualDays > 4) {
                stage = 5;
            } else stage = 4;
        } else {
            // The day is compared with the stored startTime. With menstrualDays 5, a gap of 8
            // gives stage 4 and a gap of 9 gives stage 5.
            String startTime = PrefsUtil.getString(getContext(), "startTime", "");
            int daysToStart = AdAndDateUtil.daysBetweenDates(selectedDate, startTime);
            if (daysToStart < menstrualDays + 4) stage = 4;
            else stage = 5;
        }
        return stage;
    }

    // Static accessors for the listeners and runnables in app.calendar.ui.
    public static CalendarRecord getRecord(RecordFragment fragment) {
        return fragment.record;
    }

    public static CalendarMonthAdapter getAdapter(RecordFragment fragment) {
        return fragment.adapter;
    }

    public static CalendarMode getCalendarData(RecordFragment fragment) {
        return fragment.calendarData;
    }

    public static LinearLayoutManager getLayoutManager(RecordFragment fragment) {
        return fragment.layoutManager;
    }

    public static LocalDate getStartDate(RecordFragment fragment) {
        return fragment.startDate;
    }

    public static int getSelectedDay(RecordFragment fragment) {
        return fragment.selectedDay;
    }

    public static int getLeadingDays(RecordFragment fragment) {
        return fragment.leadingDays;
    }

    public static int getTrailingDays(RecordFragment fragment) {
        return fragment.trailingDays;
    }

    public static int getDaysInMonth(RecordFragment fragment) {
        return fragment.daysInMonth;
    }

    public static int getCurrentPosition(RecordFragment fragment) {
        return fragment.currentPosition;
    }

    /**
     * Only stores the page; it does not update the title, which invokeUpdateMonth does.
     */
    public static void setCurrentPosition(RecordFragment fragment, int currentPosition) {
        fragment.currentPosition = currentPosition;
    }

    public static int getMenstrualDays(RecordFragment fragment) {
        return fragment.menstrualDays;
    }

    /**
     * Only the field changes; the adapter keeps the values it was built with.
     */
    public static void setMenstrualDays(RecordFragment fragment, int menstrualDays) {
        fragment.menstrualDays = menstrualDays;
    }

    public static int getIntervalDays(RecordFragment fragment) {
        return fragment.intervalDays;
    }

    /**
     * intervalDays is a modulus in loadDayRecord, so it must not be set to 0.
     */
    public static void setIntervalDays(RecordFragment fragment, int intervalDays) {
        fragment.intervalDays = intervalDays;
    }

    public static void invokeUpdateMonth(RecordFragment fragment) {
        fragment.updateMonthTitle();
    }

    public static void invokeLoadDayRecord(RecordFragment fragment) {
        fragment.loadDayRecord();
    }

    public static void invokeUpdateMakeLoveText(RecordFragment fragment) {
        fragment.updateMakeLoveText();
    }

    public static void invokeUpdateTemperature(RecordFragment fragment) {
        fragment.updateTemperatureText();
    }

    public static void invokeUpdateWeight(RecordFragment fragment) {
        fragment.updateWeightText();
    }

    public static void invokeShowToast(RecordFragment fragment, int text) {
        fragment.showToast(text);
    }

    /**
     * Runs saveRecord, which also starts LoadDataThread.
     */
    public static void saveRecordTask(RecordFragment fragment) {
        fragment.saveRecord();
    }
}
