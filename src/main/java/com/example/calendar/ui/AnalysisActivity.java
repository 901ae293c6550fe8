/*
 * Turns stored records with menstruationState 1 into a list of cycles and shows it in two linked
 * horizontal lists: a card strip in recyclerViewCart and a chart in recyclerView. initData reads
 * the cycle interval and last-period date from preferences. It pairs each record with the next to
 * form closed cycles and appends one open cycle from the last record to today. A card at index n
 * selects chart index n + 1, and a chart tab at n selects card n - 1, with scrollToItem or
 * scrollBy moving the chart. The scroll listener and refresh task share state through the static
 * accessors, and updateSymptomViews turns the flow and dysmenorrhea rows on or off.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.AnalysisAdapter;
import app.calendar.adapter.TabAdapter;
import app.calendar.data.CalendarRecord;
import app.calendar.data.MenstruationDao;
import app.calendar.util.AdAndDateUtil;
import app.calendar.util.PrefsUtil;
import app.calendar.util.ScreenAdapter;
import app.ui.callbacks.AnalysisRefreshTask;
import app.ui.callbacks.AnalysisScrollListener;
import app.calendar.core.widget.CartSnapHelper;

import com.deb.jump.R;
import com.example.calendar.modes.AnalyModes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnalysisActivity extends MyBaseActivity implements View.OnClickListener, AnalysisAdapter.OnItemClickListener, TabAdapter.OnTabSelectedListener {
    public ImageView title_left;
    public ImageView title_right;
    public TextView title_name;
    public RecyclerView recyclerViewCart;
    public RecyclerView recyclerView;
    public TextView beginningdate;
    public TextView menstrualduration;
    public TextView menstrualflow;
    public ImageView flow_open;
    public LinearLayout flow_ll;
    public LinearLayout degreedysmenorrhea_ll;
    public ImageView degreedysmenorrhea_open;
    public TextView degreedysmenorrhea;

    public String dateTime;
    /**
     * Set only by initChart, so it stays null when there are no records, like chartAdapter.
     */
    public LinearLayoutManager chartLayoutManager;
    /**
     * Both arrays hold five resource ids and are read by the refresh task
     * through the accessors below.
     */
    public int[] flowTextIds = new int[]{
            R.style.Theme_AppCompat_DayNight_DarkActionBar,
            R.style.Theme_AppCompat_DayNight_DarkActionBar,
            R.style.Widget_AppCompat_Light_SearchView,
            R.style.TextAppearance_AppCompat_Body1,
            R.style.TextAppearance_AppCompat_Body1
    };
    public int[] degreeTextIds = new int[]{
            R.style.Widget_AppCompat_SeekBar,
            R.style.Theme_AppCompat_Light,
            R.style.Widget_AppCompat_EditText,
            game.jiujiuliuliu.yule.R.string.severe,
            game.jiujiuliuliu.yule.R.string.severe
    };
    public Map<String, List<String>> symptomMap = new HashMap<>();
    public List<String> symptomNames = new ArrayList<>();
    public Map<String, Set<Integer>> selectedSymptoms = new HashMap<>();
    public TabAdapter chartAdapter;
    /**
     * Built during field initialization, so it already exists before onCreate runs.
     */
    public Runnable refreshTask = new AnalysisRefreshTask(this);
    /**
     * Updated through the static setters and passed to ProposalActivity when the matching row is
     * tapped.
     */
    public int degreePosition;
    public int flowPosition;
    /**
     * Set with pendingScrollPosition by scrollToItem when the target lies beyond the last visible
     * chart child.
     */
    public boolean pendingScroll;
    public boolean scrolledByUser;
    public int pendingScrollPosition;
    /**
     * Cycle count when the chart was built; onItemClick measures its scroll offset from it.
     */
    public int listSize;
    public List<AnalyModes> analyModes;
    public List<CalendarRecord> menstruationRecords;
    /**
     * Months in these fields are 1-based, unlike Calendar.MONTH.
     */
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public int lastYear;
    public int lastMonth;
    public int lastDay;
    /**
     * Stored cycle length, 28 when unset; it is also the shortest length the open cycle can show.
     */
    public int intervalDays;
    /**
     * When true, onBackPressed reports RESULT_OK to the caller.
     */
    public boolean dataChanged;
    public AnalysisAdapter cartAdapter;
    /**
     * Shared scratch calendar: initData moves it to the last-period date and then to each cycle's
     * end, so after initData it no longer holds today.
     */
    public Calendar calendar;
    public Handler handler;
    /**
     * Start of the stored last-period day, or of today when preferences hold no date.
     */
    public long lastPeriodMillis;

    // Accessors used by the scroll listener and refresh task.
    public static int getListSize(AnalysisActivity activity) {
        return activity.listSize;
    }

    public static LinearLayoutManager getChartLayoutManager(AnalysisActivity activity) {
        return activity.chartLayoutManager;
    }

    public static int getDegreePosition(AnalysisActivity activity) {
        return activity.degreePosition;
    }

    public static int[] getDegreeTextIds(AnalysisActivity activity) {
        return activity.degreeTextIds;
    }

    public static TabAdapter getChartAdapter(AnalysisActivity activity) {
        return activity.chartAdapter;
    }

    public static AnalysisAdapter getCartAdapter(AnalysisActivity activity) {
        return activity.cartAdapter;
    }

    public static Handler getHandler(AnalysisActivity activity) {
        return activity.handler;
    }

    public static List<CalendarRecord> getMenstruationRecords(AnalysisActivity activity) {
        return activity.menstruationRecords;
    }

    public static int getIntervalDays(AnalysisActivity activity) {
        return activity.intervalDays;
    }

    public static List<AnalyModes> getAnalyModes(AnalysisActivity activity) {
        return activity.analyModes;
    }

    public static int getFlowPosition(AnalysisActivity activity) {
        return activity.flowPosition;
    }

    public static int[] getFlowTextIds(AnalysisActivity activity) {
        return activity.flowTextIds;
    }

    public static int setListSize(AnalysisActivity activity, int listSize) {
        activity.listSize = listSize;
        return listSize;
    }

    public static int setDegreePosition(AnalysisActivity activity, int degreePosition) {
        activity.degreePosition = degreePosition;
        return degreePosition;
    }

    public static int setFlowPosition(AnalysisActivity activity, int flowPosition) {
        activity.flowPosition = flowPosition;
        return flowPosition;
    }

    public static void refreshSymptomViews(AnalysisActivity activity, int menstrualflowPosition, int degreedysmenorrheaPosition) {
        activity.updateSymptomViews(menstrualflowPosition, degreedysmenorrheaPosition);
    }

    /**
     * onCreate reads the extra back under the same dateTime key.
     */
    public static Intent createIntent(Context context, String dateTime) {
        Intent intent = new Intent(context, AnalysisActivity.class);
        intent.putExtra("dateTime", dateTime);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(game.jiujiuliuliu.yule.R.layout.activity_analysis);
        dateTime = getIntent().getStringExtra("dateTime");
        // Created on the main thread in onCreate, so posts to it run there, and before initData so
        // getHandler is never null afterwards.
        handler = new Handler();
        initData();
        bindListeners();
    }


    public final void initData() {
        title_left.setImageResource(game.jiujiuliuliu.yule.R.mipmap.title_back);
        title_name.setText(R.style.Base_Theme_AppCompat_Light_Dialog_FixedSize);
        title_right.setImageResource(R.string.abc_activitychooserview_choose_application);

        // The card strip snaps with CartSnapHelper, while initChart gives the chart a
        // PagerSnapHelper.
        CartSnapHelper cartSnapHelper = new CartSnapHelper();
        cartSnapHelper.attachToRecyclerView(recyclerViewCart);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCart.setLayoutManager(linearLayoutManager);
        analyModes = new ArrayList<>();
        // The list is still empty here, so the initial selection is 0 - 1 = -1;
        // setItemsAndSelection at the end supplies the real list and selection.
        cartAdapter = new AnalysisAdapter(this, analyModes, analyModes.size() - 1);
        cartAdapter.setItemListener(this);
        recyclerViewCart.setAdapter(cartAdapter);

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        intervalDays = PrefsUtil.getInt(this, "intervalDays", 28);
        // today is year-month-day with month and day padded to two digits, so month 3 is written
        // 03; it is compared with record.dateTime through daysBetweenDates.
        String today = String.format("%1$d-%2$02d-%3$02d", currentYear, currentMonth, currentDay);
        // Each part falls back to today's value when no last-period date is stored.
        lastYear = PrefsUtil.getInt(this, "menstrualLastTimeYear", calendar.get(Calendar.YEAR));
        lastMonth = PrefsUtil.getInt(this, "menstrualLastTimeMonth", calendar.get(Calendar.MONTH) + 1);
        lastDay = PrefsUtil.getInt(this, "menstrualLastTimeDay", calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.set wants a 0-based month, hence lastMonth - 1.
        calendar.set(lastYear, lastMonth - 1, lastDay, 0, 0, 0);
        lastPeriodMillis = calendar.getTimeInMillis();
        // Ascending dateTimeLong order puts each next record later in time, which the pairing
        // below relies on.
        menstruationRecords = MenstruationDao.query(AnalysisActivity.this, "menstruationState=?", new String[]{"1"}, "dateTimeLong asc", null);
        Log.e("chfq", "=menstruationDatas==" + menstruationRecords.size());
        if (menstruationRecords.size() > 0) {
            // Stops one before the end because record i pairs with record i + 1; the last record
            // becomes the open cycle, so three records give two closed cycles plus one open, and
            // analyModes ends with one entry per record.
            for (int i = 0; i < menstruationRecords.size() - 1; i++) {
                CalendarRecord record = menstruationRecords.get(i);
                // dateTime must be numeric parts joined by '-', or parseInt throws
                // NumberFormatException.
                String[] dateParts = record.dateTime.split("-");
                AnalyModes cycle = new AnalyModes();
                cycle.year = Integer.parseInt(dateParts[0]);
                cycle.month = Integer.parseInt(dateParts[1]);
                cycle.day = Integer.parseInt(dateParts[2]);
                cycle.dateTime = record.dateTimeLong;
                // A cycle ends the day before the next period starts.
                CalendarRecord nextRecord = menstruationRecords.get(i + 1);
                // value is the day count from this start to the next one.
                cycle.value = AdAndDateUtil.daysBetweenDates(record.dateTime, nextRecord.dateTime);
                calendar.setTimeInMillis(nextRecord.dateTimeLong);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                cycle.endYear = calendar.get(Calendar.YEAR);
                cycle.endMonth = calendar.get(Calendar.MONTH) + 1;
                cycle.endDay = calendar.get(Calendar.DAY_OF_MONTH);
                // The end date fields show the day before the next start, but endDateTime keeps
                // the next start's own millis.
                cycle.endDateTime = nextRecord.dateTimeLong;
                this.analyModes.add(cycle);
            }
            CalendarRecord lastRecord = menstruationRecords.get(menstruationRecords.size() - 1);
            int daysSinceLastStart = AdAndDateUtil.daysBetweenDates(lastRecord.dateTime, today);
            AnalyModes openCycle = new AnalyModes();
            // The open cycle never shows less than intervalDays: with 28, a start 10 days ago
            // gives 28 and one 35 days ago gives 35.
            if (daysSinceLastStart > intervalDays) {
                openCycle.value = daysSinceLastStart;
            } else {
                openCycle.value = intervalDays;
            }
            String[] lastDateParts = lastRecord.dateTime.split("-");
            openCycle.year = Integer.parseInt(lastDateParts[0]);
            openCycle.month = Integer.parseInt(lastDateParts[1]);
            openCycle.day = Integer.parseInt(lastDateParts[2]);
            openCycle.dateTime = lastRecord.dateTimeLong;
            // The open cycle ends today in the date fields and at the current instant in millis.
            openCycle.endYear = currentYear;
            openCycle.endMonth = currentMonth;
            openCycle.endDay = currentDay;
            openCycle.endDateTime = System.currentTimeMillis();
            analyModes.add(openCycle);
            initChart();
        } else {
            // Without records the chart is hidden and initChart never runs, leaving
            // chartLayoutManager and chartAdapter null.
            recyclerView.setVisibility(View.GONE);
        }
        Log.e("chfq", "=list==" + analyModes.size());
        // Selects and shows the newest cycle, or position 0 when the list is empty.
        cartAdapter.setItemsAndSelection(analyModes, analyModes.size() == 0 ? 0 : analyModes.size() - 1);
        recyclerViewCart.scrollToPosition(analyModes.size() == 0 ? 0 : analyModes.size() - 1);
    }

    public final void initChart() {
        chartLayoutManager = new LinearLayoutManager(this);
        chartLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(chartLayoutManager);
        listSize = analyModes.size();
        chartAdapter = new TabAdapter(this, listSize, analyModes);
        recyclerView.setAdapter(chartAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // Index listSize is the newest cycle under the chart = card + 1 mapping; with 4 cards the
        // chart scrolls to index 4, the entry for card 3.
        recyclerView.scrollToPosition(listSize);
        chartAdapter.setListener(this);
        recyclerView.addOnScrollListener(new AnalysisScrollListener(this));
    }

    public final void bindListeners() {
        title_left.setOnClickListener(this);
        title_right.setOnClickListener(this);
    }

    @Override
    public void onTabSelected(int position) {
        Log.e("chfq", "==mPosition=1=" + position);
        // A chart index maps back to card index position - 1.
        chartAdapter.setSelectedIndex(position);
        scrollToItem(recyclerView, position);
        // For example tab 3 selects and scrolls the card strip to card 2.
        cartAdapter.setSelectedPosition(position - 1);
        recyclerViewCart.scrollToPosition(position - 1);
    }

    @Override
    public void onItemClick(int position) {
        scrolledByUser = true;
        Log.e("chfq", "==mPosition==" + position);
        cartAdapter.setSelectedPosition(position);
        chartAdapter.setSelectedIndex(position + 1);
        if (position == 0) {
            scrollToItem(recyclerView, 0);
        } else {
            // Offsets are counted from the chart's end, where initChart placed it: with listSize
            // 5, card 2 scrolls by the scaled 360 width times (2 - 5 + 1) = -2, two items left.
            int itemWidth = ScreenAdapter.scaleWidth(360);
            recyclerView.scrollBy(itemWidth * (position - listSize + 1), 0);
        }
    }

    public final void scrollToItem(RecyclerView recyclerView, int position) {
        int firstVisibleIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // Target before the first visible child: jump straight to it.
        if (position < firstVisibleIndex) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastVisibleIndex) {
            int relativeIndex = position - firstVisibleIndex;
            int deltaX;
            // Inside the visible range, a target at relative index 0 scrolls one scaled 360 width
            // left, at index 2 one width right, and any other stays; first visible 4 and target 6
            // gives relative 2, a step right.
            if (relativeIndex >= 0 && relativeIndex < recyclerView.getChildCount()) {
                if (relativeIndex == 0) {
                    deltaX = ScreenAdapter.scaleWidth(360) * (-1);
                } else if (relativeIndex == 2) {
                    deltaX = ScreenAdapter.scaleWidth(360);
                } else {
                    deltaX = 0;
                }
                recyclerView.scrollBy(deltaX, 0);
            }
        } else {
            // Target past the last visible child: jump to it and record it in
            // pendingScrollPosition with pendingScroll set.
            recyclerView.scrollToPosition(position);
            pendingScrollPosition = position;
            pendingScroll = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Without dataChanged no result is set, so the caller gets the default RESULT_CANCELED.
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // The flow and dysmenorrhea rows reach this switch only while updateSymptomViews has made
        // this activity their click listener; both open ProposalActivity, with true for flow and
        // false for dysmenorrhea.
        switch (v.getId()) {
            case game.jiujiuliuliu.yule.R.id.title_left:
                onBackPressed();
                break;
            case game.jiujiuliuliu.yule.R.id.title_right:
                startActivity(MakeLoveRecordsActivity.createIntent(this, false));
                break;
            case game.jiujiuliuliu.yule.R.id.degreedysmenorrhea_ll:
                startActivity(ProposalActivity.newIntent(this, degreePosition, false));
                break;
            case game.jiujiuliuliu.yule.R.id.flow_ll:
                startActivity(ProposalActivity.newIntent(this, flowPosition, true));
                break;
        }

    }

    /**
     * Flow position 2 disables the flow row and any other value enables it; dysmenorrhea positions
     * below 2 disable its row and 2 or above enable it. A disabled row drops its click listener
     * and hides its matching _open image.
     */
    public final void updateSymptomViews(int menstrualflowPosition, int degreedysmenorrheaPosition) {
        if (menstrualflowPosition == 2) {
            menstrualflow.setTextColor(ContextCompat.getColor(AnalysisActivity.this, R.dimen.abc_dialog_padding_material));
            flow_ll.setOnClickListener(null);
            flow_open.setVisibility(View.GONE);
        } else {
            menstrualflow.setTextColor(ContextCompat.getColor(AnalysisActivity.this, R.dimen.abc_action_bar_content_inset_material));
            flow_ll.setOnClickListener(this);
            flow_open.setVisibility(View.VISIBLE);
        }
        if (degreedysmenorrheaPosition < 2) {
            degreedysmenorrhea.setTextColor(ContextCompat.getColor(AnalysisActivity.this, R.dimen.abc_dialog_padding_material));
            degreedysmenorrhea_ll.setOnClickListener(null);
            degreedysmenorrhea_open.setVisibility(View.GONE);
        } else {
            degreedysmenorrhea.setTextColor(ContextCompat.getColor(AnalysisActivity.this, R.dimen.abc_action_bar_content_inset_material));
            degreedysmenorrhea_ll.setOnClickListener(this);
            degreedysmenorrhea_open.setVisibility(View.VISIBLE);
        }
    }

}
