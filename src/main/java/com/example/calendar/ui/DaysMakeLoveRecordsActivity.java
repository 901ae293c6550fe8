/*
 * Lists the records stored for one date, passed as the dateTime extra, sorted with HoursComparator
 * in a RecyclerView. Tapping add or a row opens a PairPickerDialog whose DaysRecordPickListener
 * gets the record and its list position. A long press opens a confirm dialog handled by
 * DaysRecordDeleteAction. These callbacks reach records, comparator and adapter through the static
 * accessors and mark the page changed with setChanged, so the back key can return RESULT_OK.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.RecordAdapter;
import app.ui.callbacks.DaysRecordDeleteAction;
import app.ui.callbacks.DaysRecordPickListener;
import app.calendar.data.HoursComparator;
import app.calendar.data.MakeLoveRecord;
import app.calendar.data.MakeLoveRecordDao;
import app.calendar.dialog.ExitConfirmDialog;
import app.calendar.dialog.PairPickerDialog;

import game.jiujiuliuliu.yule.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DaysMakeLoveRecordsActivity extends MyBaseActivity implements View.OnClickListener, RecordAdapter.RecordListener {
    public RecordAdapter adapter;
    /**
     * Taken once in initData, so "now" for the hour cap and for new records is the time the page
     * opened.
     */
    public Calendar calendar;
    /**
     * Set only through setChanged. When true, leaving the page reports RESULT_OK.
     */
    public boolean changed;
    public HoursComparator comparator;
    public String date;
    /**
     * The same list object is handed to the adapter, so callbacks that edit it through getRecords
     * change what the adapter shows.
     */
    public List<MakeLoveRecord> records;

    public LinearLayout addremind;

    public RecyclerView recyclerView;

    public ImageView title_left;

    public TextView title_name;

    // 供回调类访问页面状态
    public static List<MakeLoveRecord> getRecords(DaysMakeLoveRecordsActivity activity) {
        return activity.records;
    }

    public static HoursComparator getComparator(DaysMakeLoveRecordsActivity activity) {
        return activity.comparator;
    }

    public static RecordAdapter getAdapter(DaysMakeLoveRecordsActivity activity) {
        return activity.adapter;
    }

    /**
     * Returns the value it stores.
     */
    public static boolean setChanged(DaysMakeLoveRecordsActivity activity, boolean changed) {
        activity.changed = changed;
        return changed;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_daymakelove);
        this.date = getIntent().getStringExtra("dateTime");
        initData();
        initListeners();
    }

    public final void initData() {
        this.title_left.setImageResource(R.mipmap.title_back);
        this.title_name.setText(com.deb.jump.R.style.ThemeOverlay_AppCompat_Dialog);
        // Reads only rows whose dateTime equals the passed date string.
        this.records = MakeLoveRecordDao.queryMakeLoveRecords(this, "dateTime=?", new String[]{this.date}, null, null);
        this.comparator = new HoursComparator();
        // Sorted before the adapter is built, so list positions match sorted order.
        Collections.sort(this.records, this.comparator);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.adapter = new RecordAdapter(this, this.records);
        this.recyclerView.setAdapter(this.adapter);
        // This activity receives the adapter's row clicks through onItemClick and onItemLongClick.
        this.adapter.setListener(this);
        this.calendar = Calendar.getInstance();
    }

    public final void initListeners() {
        this.title_left.setOnClickListener(this::onClick);
        this.addremind.setOnClickListener(this::onClick);
    }

    @Override
    public void onBackPressed() {
        if (this.changed) {
            // Sent only when a record changed.
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addremind:
                MakeLoveRecord makeLoveRecord = new MakeLoveRecord();
                makeLoveRecord.dateTime = this.date;
                makeLoveRecord.state = 0;
                // A new record starts at the hour the page opened.
                makeLoveRecord.hours = this.calendar.get(Calendar.HOUR_OF_DAY);
                // records.size() is the position just past the end, given as the position for the
                // new record.
                showRecordTimeDialog(makeLoveRecord, this.records.size());
                return;
            case R.id.title_left:
                onBackPressed();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the sorted records list the adapter was built with.
        showRecordTimeDialog(this.records.get(position), position);
    }

    @Override
    public void onItemLongClick(int position) {
        ExitConfirmDialog exitConfirmDialog = new ExitConfirmDialog(this, R.string.tip, com.deb.jump.R.style.Base_Widget_AppCompat_SearchView_ActionBar);
        // The confirm callback gets the row position. Deletion happens there, not here.
        exitConfirmDialog.setCallback(new DaysRecordDeleteAction(this, position));
        exitConfirmDialog.show();
    }

    public final void showRecordTimeDialog(MakeLoveRecord makeLoveRecord, int position) {
        // The month is zero-based.
        int year = this.calendar.get(Calendar.YEAR);
        int month = this.calendar.get(Calendar.MONTH);
        int day = this.calendar.get(Calendar.DAY_OF_MONTH);
        int maxHour = 23;
        // The format gives "year-MM-dd" with a zero-padded month and day; for example, month index
        // 2 and day 5 give "-03-05". If that matches the record's date, maxHour becomes the
        // current hour, so today's picks cannot be later than now.
        if (TextUtils.equals(String.format("%1$d-%2$02d-%3$02d", year, month + 1, day), makeLoveRecord.dateTime)) {
            maxHour = this.calendar.get(Calendar.HOUR_OF_DAY);
        }
        int hour = makeLoveRecord.hours;
        // An hour of 0 counts as unset and is shown as maxHour. For example, at 15:00 on today's
        // date it opens at 15, so a record stored at hour 0 also opens there.
        if (hour == 0) {
            hour = maxHour;
        }
        PairPickerDialog pairPickerDialog = new PairPickerDialog(this, com.deb.jump.R.style.Base_Theme_AppCompat, makeLoveRecord.state, hour, maxHour);
        pairPickerDialog.setCallback(new DaysRecordPickListener(this, makeLoveRecord, position));
        pairPickerDialog.show();
    }

    public static Intent newIntent(Context context, String dateTime) {
        Intent intent = new Intent(context, DaysMakeLoveRecordsActivity.class);
        intent.putExtra("dateTime", dateTime);
        return intent;
    }
}
