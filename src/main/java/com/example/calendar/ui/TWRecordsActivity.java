/*
 * Lists dated records for one measure, temperature or weight, chosen by a boolean extra. newIntent
 * stores the flag under "temperatureWeight", and onCreate reads it back, using temperature when
 * the extra is absent. setupViews sets the title and unit text for that measure and queries rows
 * where either measure is set, newest first. It then drops rows whose chosen measure is -1 and
 * passes the rest to ReadingAdapter, or shows the empty-state image if none are left.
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

import app.calendar.adapter.ReadingAdapter;
import app.calendar.data.CalendarRecord;
import app.calendar.data.MenstruationDao;

import game.jiujiuliuliu.yule.R;

import java.util.ArrayList;
import java.util.List;

public class TWRecordsActivity extends MyBaseActivity implements View.OnClickListener {

    public ImageView title_left;
    public TextView title_name;
    public TextView tw;
    public RecyclerView recyclerView;
    public ImageView default_iv;
    public ReadingAdapter adapter;
    public List<CalendarRecord> records;

    /**
     * True shows temperatures and false shows weights; the same flag also goes to ReadingAdapter.
     */
    public boolean temperature;

    public static Intent newIntent(Context context, boolean temperature) {
        Intent intent = new Intent(context, TWRecordsActivity.class);
        intent.putExtra("temperatureWeight", temperature);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tw);
        // The default is true, so an Intent without the extra opens the temperature view.
        temperature = getIntent().getBooleanExtra("temperatureWeight", true);
        setupViews();
        setListeners();
    }

    public final void setupViews() {
        title_left.setImageResource(R.mipmap.title_back);
        if (temperature) {
            title_name.setText(R.string.temperature);
            tw.setText(R.string.temperatureunit);
        } else {
            title_name.setText(R.string.weight);
            tw.setText(R.string.weightunit);
        }
        //初始化adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(this, com.deb.jump.R.id.search_go_btn));
        recyclerView.addItemDecoration(mDivider);
        records = new ArrayList<>();
        adapter = new ReadingAdapter(this, records, temperature);
        recyclerView.setAdapter(adapter);
        //绘制列表
        records = MenstruationDao.query(this, "temperature != ? or weight != ?",
                new String[]{"-1", "-1"}, "dateTimeLong desc", null);
        if (temperature) {
            for(int i = 0; i < records.size(); i++) {
                // Example with temperature true and the list [A(temperature -1, weight 50),
                // B(temperature 36.5, weight -1)]: at i=0, A is removed, and i goes to -1 and then
                // back to 0. B is then checked and kept, leaving [B].
                if (records.get(i).temperature == -1f) {
                    records.remove(i);
                    // After remove, the next element moves into index i, so i steps back to test
                    // that element on the next pass.
                    i--;
                }
            }
        } else {
            for(int i = 0; i < records.size(); i++) {
                // Same filtering for weight: rows that carry only a temperature are removed.
                if (records.get(i).weight == -1f) {
                    records.remove(i);
                    i--;
                }
            }
        }
        // If nothing is left, the adapter keeps its empty starting list and only default_iv is
        // shown.
        if (records.size() > 0) {
            adapter.setReadings(records);
            default_iv.setVisibility(View.GONE);
        } else {
            default_iv.setVisibility(View.VISIBLE);
        }
    }

    public final void setListeners() {
        title_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
        }
    }
}
