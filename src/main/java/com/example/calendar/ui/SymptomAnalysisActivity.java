/*
 * Shows symptom counts for the span from the newest period-start record to today. initViews sets
 * up three vertical lists and reads at most one record with menstruationState 1. With no record it
 * shows an empty-state image; otherwise it starts SymptomStatsThread, which reads symptom rows and
 * counts each comma-separated name into three maps. The thread then turns each map into a sorted
 * entry list and posts message 0 to handler. Tapping a symptom opens recommendations unless the
 * name came from the custom-symptom field.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.SymptomAdapter;
import app.calendar.data.CalendarRecord;
import app.calendar.data.MenstruationDao;
import app.calendar.data.Symptom;
import app.calendar.data.SymptomDao;
import app.ui.callbacks.SymptomAnalysisHandler;
import app.ui.callbacks.SymptomSizeDescComparator;
import app.ui.callbacks.SymptomSizeDescComparatorAlt;
import app.ui.callbacks.SymptomSizeDescComparatorCopy;

import com.example.calendar.modes.SymptomAnalysisModes;

import game.jiujiuliuliu.yule.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SymptomAnalysisActivity extends MyBaseActivity implements View.OnClickListener, SymptomAdapter.OnSymptomSelectedListener {

    /**
     * Receives the what=0 message sent at the end of SymptomStatsThread.run; the six count and
     * list fields are complete only once that message is sent.
     */
    public Handler handler = new SymptomAnalysisHandler(this);

    /**
     * 已知症状列表
     */
    public List<Map.Entry<String, SymptomAnalysisModes>> knownSymptomList;
    /**
     * 已知症状集合次数
     */
    public Map<String, SymptomAnalysisModes> knownSymptomCounts;

    /**
     * 其他症状列表
     */
    public ArrayList<Map.Entry<String, SymptomAnalysisModes>> otherSymptomList;
    /**
     * 其他症状描述次数
     */
    public Map<String, SymptomAnalysisModes> otherSymptomCounts;

    /**
     * 详细症状列表
     */
    public ArrayList<Map.Entry<String, SymptomAnalysisModes>> detailSymptomList;
    /**
     * 详细症状描述次数
     */
    public Map<String, SymptomAnalysisModes> detailSymptomCounts;

    /**
     * 取最新的一条经期记录当作筛选
     */
    public CalendarRecord latestRecord;

    //症状分析
    public static Intent createIntent(Context context) {
        // Explicit intent with no extras, because the statistics are computed from the database in
        // onCreate rather than passed in.
        return new Intent(context, SymptomAnalysisActivity.class);
    }

    // 定义了onSymptomSelected方法，用于响应用户选择特定症状的操作。
    @Override
    public void onSymptomSelected(String title) {
        Log.e("chfq", "==title==" + title);
        //详细症状描述判断
        if (detailSymptomCounts != null && detailSymptomCounts.size() > 0) {
            if (detailSymptomCounts.containsKey(title)) {
                return;
            }
        }
        startActivity(SymptomRecommendationsActivity.createIntent(SymptomAnalysisActivity.this, title));
    }

    /**
     * Does the database read and the counting off the calling thread. It reads latestRecord and
     * replaces all six count and list fields on each run.
     */
    public class SymptomStatsThread extends Thread {
        @Override
        public void run() {
            // Thread.run does nothing for a thread built without a Runnable. The query below keeps
            // rows whose dateTime lies between latestRecord.dateTime and today written as
            // yyyy-MM-dd. Calendar.MONTH is zero-based, hence the +1, and %02d pads, so month
            // index 2 with day 5 becomes -03-05.
            super.run();
            //1.获取症状列表，
            Calendar calendar = Calendar.getInstance();
            //从最近记录日期到今天
            List<Symptom> symptoms = SymptomDao.querySymptoms(SymptomAnalysisActivity.this, "dateTime>=? and dateTime<=?", new String[]{String.valueOf(latestRecord.dateTime),
                    String.format("%1$d-%2$02d-%3$02d",
                            calendar.get(Calendar.YEAR),
                            (calendar.get(Calendar.MONTH) + 1),
                            calendar.get(Calendar.DAY_OF_MONTH))}, null, null);

            Log.e("chfq", "==liteData==" + symptoms.size());
            //2.按类别统计症状次数
            knownSymptomCounts = new TreeMap<>();
            // Fresh TreeMaps on each run mean counts never carry over. Their natural key order is
            // the order the entry lists start in before they are sorted below.
            otherSymptomCounts = new TreeMap<>();
            detailSymptomCounts = new TreeMap<>();
            // A name counts as known only on an exact match with one of these eleven strings.
            // Anything else, including text with surrounding spaces, goes to otherSymptomCounts.
            List<String> knownTitles = new ArrayList<>();
            knownTitles.add(getString(com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title));
            knownTitles.add(getString(com.deb.jump.R.style.Platform_ThemeOverlay_AppCompat_Dark));
            knownTitles.add(getString(com.deb.jump.R.style.Widget_AppCompat_Light_ActionBar_TabBar_Inverse));
            knownTitles.add(getString(com.deb.jump.R.style.Base_Widget_AppCompat_ActionButton_CloseMode));
            knownTitles.add(getString(com.deb.jump.R.style.ThemeOverlay_AppCompat));
            knownTitles.add(getString(com.deb.jump.R.style.Widget_AppCompat_Light_ActionBar_TabView_Inverse));
            knownTitles.add(getString(com.deb.jump.R.style.Base_Theme_AppCompat_Light));
            knownTitles.add(getString(com.deb.jump.R.style.Base_Widget_AppCompat_ActionBar_TabBar));
            knownTitles.add(getString(R.string.severediarrhea));
            knownTitles.add(getString(com.deb.jump.R.style.Widget_AppCompat_SeekBar_Discrete));
            knownTitles.add(getString(R.string.shock));

            // Each record can feed both groups: symptom goes to the known or other map, and
            // customSymptom goes to the detail map. Example: records with symptom "a,b" and "a",
            // where only "a" is known, give known a=2 and other b=1.
            for (Symptom record : symptoms) {
                //常见症状
                if (!TextUtils.isEmpty(record.symptom)) {
                    // split drops trailing empty pieces but keeps inner ones, so "a,,b" also
                    // counts an empty name. Pieces are not trimmed, so "a, b" counts " b" apart
                    // from "b".
                    String[] names = record.symptom.split(",");
                    for (int i = 0; i < names.length; i++) {
                        //区分是已知还是未知
                        if (knownTitles.contains(names[i])) {
                            //已知
                            if (knownSymptomCounts.containsKey(names[i])) {
                                SymptomAnalysisModes symptomAnalysisModes = knownSymptomCounts.get(names[i]);
                                symptomAnalysisModes.size++;
                                knownSymptomCounts.put(names[i], symptomAnalysisModes);
                            } else {
                                SymptomAnalysisModes symptomAnalysisModes = new SymptomAnalysisModes();
                                symptomAnalysisModes.title = names[i];
                                symptomAnalysisModes.size = 1;
                                knownSymptomCounts.put(names[i], symptomAnalysisModes);
                            }
                        } else {
                            //未知
                            if (otherSymptomCounts.containsKey(names[i])) {
                                SymptomAnalysisModes symptomAnalysisModes = otherSymptomCounts.get(names[i]);
                                symptomAnalysisModes.size++;
                                otherSymptomCounts.put(names[i], symptomAnalysisModes);
                            } else {
                                SymptomAnalysisModes symptomAnalysisModes = new SymptomAnalysisModes();
                                symptomAnalysisModes.title = names[i];
                                symptomAnalysisModes.size = 1;
                                otherSymptomCounts.put(names[i], symptomAnalysisModes);
                            }
                        }
                    }

                }

                //详细症状
                if (!TextUtils.isEmpty(record.customSymptom)) {
                    // Custom names skip the known-title check and are counted exactly as split.
                    String[] names = record.customSymptom.split(",");
                    for (int i = 0; i < names.length; i++) {
                        if (detailSymptomCounts.containsKey(names[i])) {
                            SymptomAnalysisModes symptomAnalysisModes = detailSymptomCounts.get(names[i]);
                            symptomAnalysisModes.size++;
                            detailSymptomCounts.put(names[i], symptomAnalysisModes);
                        } else {
                            SymptomAnalysisModes symptomAnalysisModes = new SymptomAnalysisModes();
                            symptomAnalysisModes.title = names[i];
                            symptomAnalysisModes.size = 1;
                            detailSymptomCounts.put(names[i], symptomAnalysisModes);
                        }
                    }
                }
            }

            // The lists copy the map entries at this point. Sorting reorders only the lists, so
            // the TreeMaps stay keyed by name for the lookup in onSymptomSelected.
            knownSymptomList = new ArrayList<>(knownSymptomCounts.entrySet());
            Collections.sort(knownSymptomList, new SymptomSizeDescComparator(this));
            otherSymptomList = new ArrayList<>(otherSymptomCounts.entrySet());
            Collections.sort(otherSymptomList, new SymptomSizeDescComparatorAlt(this));
            detailSymptomList = new ArrayList<>(detailSymptomCounts.entrySet());
            Collections.sort(detailSymptomList, new SymptomSizeDescComparatorCopy(this));

            // Posted only after all three lists are built. An exception earlier in run ends the
            // thread without this message, and the lists then stay unset.
            Message message = handler.obtainMessage();
            message.what = 0;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every id bound in SymptomAnalysisActivity_ViewBinding, since
        // initViews uses those fields at once.
        setContentView(R.layout.activity_symptom_analysis);

        initViews();
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow gets this listener in bindListeners; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
        }
    }

    public TextView title_name;
    public ImageView title_left;
    public RecyclerView recyclerView;
    public RecyclerView recyclerView2;
    public RecyclerView recyclerView3;
    public TextView menstrualsymptoms;
    public TextView locationsymptoms;
    public TextView customsymptom;
    public ImageView default_iv;//无经期记录 默认页面

    public final void initViews() {
        title_left.setImageResource(R.mipmap.title_back);
        title_name.setText(R.string.symptomanalysis);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divide = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);  // 设置vertical或horizontal的区别
        divide.setDrawable(ContextCompat.getDrawable(this, com.deb.jump.R.id.search_go_btn));    //自定义分割线drawable
        recyclerView.addItemDecoration(divide);
        recyclerView.setNestedScrollingEnabled(false);

        // Each list needs its own LayoutManager and decoration, because RecyclerView rejects a
        // LayoutManager already attached to another list.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        recyclerView2.setLayoutManager(layoutManager2);
        DividerItemDecoration divide2 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);  // 设置vertical或horizontal的区别
        divide2.setDrawable(ContextCompat.getDrawable(this, com.deb.jump.R.id.search_go_btn));    //自定义分割线drawable
        recyclerView2.addItemDecoration(divide2);
        recyclerView2.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        recyclerView3.setLayoutManager(layoutManager3);
        DividerItemDecoration divide3 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);  // 设置vertical或horizontal的区别
        divide3.setDrawable(ContextCompat.getDrawable(this, com.deb.jump.R.id.search_go_btn));    //自定义分割线drawable
        recyclerView3.addItemDecoration(divide3);
        recyclerView3.setNestedScrollingEnabled(false);

        // Selection "menstruationState=?" with "1", ordered by dateTimeLong descending with limit
        // "0,1", so records holds zero or one item, the newest.
        List<CalendarRecord> records = MenstruationDao.query(SymptomAnalysisActivity.this, "menstruationState=?", new String[]{"1"}, "dateTimeLong desc", "0,1");
        // With no record, the three section headings are hidden, the default image is shown and no
        // thread starts. latestRecord and every count field then stay null.
        if (records.size() == 0) {
            menstrualsymptoms.setVisibility(View.GONE);
            locationsymptoms.setVisibility(View.GONE);
            customsymptom.setVisibility(View.GONE);
            default_iv.setVisibility(View.VISIBLE);
        } else {
            // Must be set before the thread starts, because SymptomStatsThread uses it as the
            // lower date bound.
            latestRecord = records.get(0);
            //统计症状，同样的汇总然后排序
            new SymptomAnalysisActivity.SymptomStatsThread().start();
        }
    }

    public final void bindListeners() {
        title_left.setOnClickListener(this);
    }
}
