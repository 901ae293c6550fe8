/*
 * Lists the saved symptom records and opens symptom analysis from the header. onCreate inflates
 * the layout, and setupViews sets up the header and a vertical RecyclerView. It then loads the
 * records that SymptomDao.querySymptoms returns and shows or hides an empty-state image.
 * setListeners wires both header icons to onClick. The right icon starts the analysis screen with
 * request code 1050, and onActivityResult shows an ad when that code comes back.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.SymptomRecordAdapter;
import app.calendar.data.Symptom;
import app.calendar.data.SymptomDao;
import app.calendar.util.AdAndDateUtil;

import com.android.client.AndroidSdk;

import game.jiujiuliuliu.yule.R;

import java.util.ArrayList;
import java.util.List;

public class SymptomRecordsActivity extends MyBaseActivity implements View.OnClickListener {
    public ImageView title_left;
    public TextView title_name;
    public ImageView title_right;
    public RecyclerView recyclerView;
    public ImageView default_iv;

    /**
     * adapter and records begin by sharing one empty list. After the query, records points to a
     * new list, which reaches the adapter only through setRecords.
     */
    public SymptomRecordAdapter adapter;
    public List<Symptom> records;

    public static Intent newIntent(Context context) {
        return new Intent(context, SymptomRecordsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom);
        setupViews();
        setListeners();
    }

    public final void setupViews() {
        title_left.setImageResource(R.mipmap.title_back);
        // The right icon is made visible because this screen uses it to open the analysis.
        title_right.setVisibility(View.VISIBLE);
        title_right.setImageResource(R.mipmap.symptomrecording);
        title_name.setText(R.string.symptom);

        //初始化adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(this, com.deb.jump.R.id.search_go_btn));
        recyclerView.addItemDecoration(mDivider);
        // The adapter is attached with an empty list first, so the RecyclerView has an adapter
        // before the query runs.
        records = new ArrayList<>();
        adapter = new SymptomRecordAdapter(this, records);
        recyclerView.setAdapter(adapter);
        //绘制列表
        records = SymptomDao.querySymptoms(this, null, null, null, null);
        // If no records come back, the adapter keeps its first, empty list and only default_iv is
        // shown.
        if (records.size() > 0) {
            adapter.setRecords(records);
            default_iv.setVisibility(View.GONE);
        } else {
            default_iv.setVisibility(View.VISIBLE);
        }
    }

    public final void setListeners() {
        title_left.setOnClickListener(this);
        title_right.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1050 is the request code passed in onClick below. The ad is shown for any resultCode,
        // even when data is null.
        if (requestCode == 1050) {
            AdAndDateUtil.showAd("symptom_analysis_return_full",this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.title_right:
                // The analytics event is sent before the launch, so every tap is counted.
                AndroidSdk.track("symptom_analysis_click");
                startActivityForResult(SymptomAnalysisActivity.createIntent(this), 1050);
                break;
        }
    }
}
