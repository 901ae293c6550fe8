/*
 * Lists one of two histories in a RecyclerView, chosen by the boolean extra that createIntent puts
 * in the intent. With true it shows every stored make-love record, sorted by DateTimeComparator.
 * With false it turns records whose menstruationState is "1" into cycle entries, each running from
 * one start to the next and the last one to today, newest first. An image placeholder shows when a
 * list has no rows. The title, labels and divider are set before the list is filled, and the back
 * icon is the only click handled.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.AnalyAdapter;
import app.calendar.adapter.RecordListAdapter;
import app.calendar.live.CalendarModeLiveData;
import app.calendar.data.CalendarRecord;
import app.calendar.data.DateTimeComparator;
import app.calendar.data.MakeLoveRecord;
import app.calendar.data.MakeLoveRecordDao;
import app.calendar.data.MenstruationDao;
import app.calendar.util.AdAndDateUtil;

import com.example.calendar.modes.AnalyModes;
import com.example.calendar.modes.CalendarMode;

import game.jiujiuliuliu.yule.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Title: com.example.calendar.ui
 * Description: 性爱记录
 */

public class MakeLoveRecordsActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Assigned by MakeLoveRecordsActivity_ViewBinding; the three text views are relabeled only for
     * the cycle list.
     */
    public ImageView title_left;
    public TextView title_name;
    public RecyclerView recyclerView;
    public ImageView default_iv;
    public TextView recorddate;
    public TextView physiology;
    public TextView safetymeasures;

    /**
     * The key "hasMakeLove" must match the one onCreate reads.
     */
    public static Intent createIntent(Context context, boolean isMakeLoveRecord) {
        Intent intent = new Intent(context, MakeLoveRecordsActivity.class);
        intent.putExtra("hasMakeLove", isMakeLoveRecord);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makelove);
        Intent intent = getIntent();
        // A missing extra defaults to true, which gives the make-love list.
        boolean hasMakeLove = intent.getBooleanExtra("hasMakeLove", true);
        setupContent(hasMakeLove);
        bindClickListeners();
    }

    /**
     * Must run after the views are bound, since it writes to all of them.
     */
    public final void setupContent(boolean hasMakeLove) {
        title_left.setImageResource(R.mipmap.title_back);
        title_name.setText(hasMakeLove
                ? com.deb.jump.R.style.ThemeOverlay_AppCompat_Dialog
                : com.deb.jump.R.style.Widget_AppCompat_Button_Colored);
        if (!hasMakeLove) {
            recorddate.setText(R.string.starttime);
            physiology.setText(com.deb.jump.R.style.Widget_AppCompat_DrawerArrowToggle);
            safetymeasures.setText(com.deb.jump.R.style.Base_Widget_AppCompat_PopupMenu);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat
                .getDrawable(this, com.deb.jump.R.id.search_go_btn));
        recyclerView.addItemDecoration(dividerItemDecoration);
        if (hasMakeLove) {
            // The adapter starts with an empty list and gets its rows through setItems. It also
            // receives the current CalendarMode, which is null if no value has been posted.
            ArrayList<MakeLoveRecord> makeLove = new ArrayList<>();
            CalendarMode mode = CalendarModeLiveData.getInstance().getValue();
            RecordListAdapter mAdapter = new RecordListAdapter(this, makeLove, mode);
            recyclerView.setAdapter(mAdapter);
            // All-null arguments fetch every record with no filter or order; the sort happens in
            // memory on the next line.
            List<MakeLoveRecord> makeLoveRecords = MakeLoveRecordDao
                    .queryMakeLoveRecords(this, null, null,
                            null, null);
            Collections.sort(makeLoveRecords, new DateTimeComparator());
            if (makeLoveRecords.size() > 0) {
                mAdapter.setItems(makeLoveRecords);
                default_iv.setVisibility(View.GONE);
            } else {
                // The adapter stays attached but empty, so only the placeholder is visible.
                default_iv.setVisibility(View.VISIBLE);
            }
        } else {
            // Only year, month and day are read from calendar, giving today's date in the same
            // text form as record.dateTime.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based. The format zero-pads month and day to match
            // record.dateTime.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String date = String.format("%1$d-%2$02d-%3$02d", year, month, day);
            List<AnalyModes> list = new ArrayList<>();
            // Rows arrive oldest first by dateTimeLong, which the pairing below relies on.
            List<CalendarRecord> records = MenstruationDao
                    .query(this, "menstruationState=?",
                            new String[]{"1"}, "dateTimeLong asc", null);
            int days;
            if (records.size() > 0) {
                // Each record except the last is paired with the next one: value is the day count
                // between their start dates, and the entry ends where the next one begins. Records
                // A, B, C give A→B and B→C; with a single record the loop does not run.
                for (int i = 0; i < records.size() - 1; i++) {
                    CalendarRecord record = records.get(i);
                    String startDate = record.dateTime;
                    String[] startParts = startDate.split("-");
                    AnalyModes modes = new AnalyModes();
                    modes.length = record.menstruationLength;
                    // Expects record.dateTime as three '-'-separated numbers; any other shape makes
                    // parseInt or the index throw.
                    modes.year = Integer.parseInt(startParts[0]);
                    modes.month = Integer.parseInt(startParts[1]);
                    modes.day = Integer.parseInt(startParts[2]);
                    modes.dateTime = record.dateTimeLong;
                    CalendarRecord nextRecord = records.get(i + 1);
                    String endDate = nextRecord.dateTime;
                    days = AdAndDateUtil.daysBetweenDates(startDate, endDate);
                    modes.value = days;
                    String[] endParts = endDate.split("-");
                    modes.endYear = Integer.parseInt(endParts[0]);
                    modes.endMonth = Integer.parseInt(endParts[1]);
                    modes.endDay = Integer.parseInt(endParts[2]);
                    modes.endDateTime = nextRecord.dateTimeLong;
                    list.add(modes);
                }
                // The newest record becomes an open entry that ends today, with the current clock
                // as its end time, so A, B, C add C→today.
                CalendarRecord lastRecord = records.get(records.size() - 1);
                String lastStartDate = lastRecord.dateTime;
                days = AdAndDateUtil.daysBetweenDates(lastStartDate, date);
                AnalyModes modes = new AnalyModes();
                modes.value = days;
                String[] lastStartParts = lastStartDate.split("-");
                modes.length = lastRecord.menstruationLength;
                modes.year = Integer.parseInt(lastStartParts[0]);
                modes.month = Integer.parseInt(lastStartParts[1]);
                modes.day = Integer.parseInt(lastStartParts[2]);
                modes.dateTime = lastRecord.dateTimeLong;
                modes.endYear = year;
                modes.endMonth = month;
                modes.endDay = day;
                modes.endDateTime = System.currentTimeMillis();
                list.add(modes);
                default_iv.setVisibility(View.GONE);
                // Reversed so the newest entry comes first: C→today, B→C, A→B.
                Collections.reverse(list);
                AnalyAdapter mAdapter = new AnalyAdapter(this, list);
                recyclerView.setAdapter(mAdapter);
            } else {
                // With no matching records no adapter is set, and only the placeholder shows.
                default_iv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the back icon gets a listener, and onClick handles only that id.
     */
    public final void bindClickListeners() {
        title_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon leaves the screen through onBackPressed.
            case R.id.title_left:
                onBackPressed();
                break;
        }

    }
}
