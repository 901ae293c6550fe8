/*
 * Lets the user pick symptoms for one date, grouped by category, add or remove custom entries, and
 * save the result as one Symptom record. onCreate reads "dateTime" and "state" and hooks a
 * KeyboardLayoutListener onto the decor view. initViews builds a SymptomAdapter2 over three shared
 * collections and starts a SymptomLoaderThread paired with a SymptomHandler, both given this
 * activity. The static accessors let that outside code read and set the activity's fields. The
 * adapter's tag and input callbacks keep selectedSymptoms, selectedIndexes and the per-category
 * lists in step. The right title button writes the record, the left one deletes a stored record,
 * and both finish with RESULT_OK.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.SymptomAdapter2;
import app.ui.callbacks.KeyboardLayoutListener;
import app.ui.callbacks.SymptomHandler;
import app.ui.callbacks.SymptomLoaderThread;
import app.calendar.data.Symptom;
import app.calendar.data.SymptomDao;

import game.jiujiuliuliu.yule.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SymptomActivity extends MyBaseActivity implements View.OnClickListener, SymptomAdapter2.SymptomListener {

    public ImageView title_left;
    public TextView title_name;
    public ImageView title_right;
    public RecyclerView recyclerView;
    public SymptomAdapter2 adapter;
    /**
     * Category name to its list of symptom names. It is given to the adapter in initViews and
     * changed in place by the two input callbacks.
     */
    public Map<String, List<String>> symptomsByCategory = new HashMap<>();
    public List<String> categories = new ArrayList<>();
    /**
     * For each category, the positions in its list that are selected. updateSelectedIndexes
     * rebuilds it from names, and onTagsChanged replaces it.
     */
    public Map<String, Set<Integer>> selectedIndexes = new HashMap<>();

    public String dateTime;
    /**
     * Only stored and exposed through getState. Nothing in this class branches on it.
     */
    public int state;
    /**
     * An id of -1 means the record is not yet stored. The title buttons choose insert, update or
     * delete by that test.
     */
    public Symptom record;
    /**
     * Selected names across all categories. It starts unset and is assigned through
     * setSelectedSymptoms. It must be set before updateSelectedIndexes or onTagsChanged run.
     */
    public List<String> selectedSymptoms;

    public boolean needResult;

    /**
     * Static accessors for code that holds the activity. The raw List and Map return types drop
     * the generic types, so callers must cast the elements.
     */
    public static List getCategories(SymptomActivity activity) {
        return activity.categories;
    }

    public static SymptomAdapter2 getAdapter(SymptomActivity activity) {
        return activity.adapter;
    }

    public static Map getSymptomsByCategory(SymptomActivity activity) {
        return activity.symptomsByCategory;
    }

    public static String getDateTime(SymptomActivity activity) {
        return activity.dateTime;
    }

    public static Symptom getRecord(SymptomActivity activity) {
        return activity.record;
    }

    public static List getSelectedSymptoms(SymptomActivity activity) {
        return activity.selectedSymptoms;
    }

    public static int getState(SymptomActivity activity) {
        return activity.state;
    }

    /**
     * Each setter returns the value it stored, as an assignment expression would.
     */
    public static Symptom setRecord(SymptomActivity activity, Symptom record) {
        activity.record = record;
        return record;
    }

    public static List setSelectedSymptoms(SymptomActivity activity, List selectedSymptoms) {
        activity.selectedSymptoms = selectedSymptoms;
        return selectedSymptoms;
    }

    public static void updateSelectedIndexesOf(SymptomActivity activity, String category, List symptoms) {
        activity.updateSelectedIndexes(category, symptoms);
    }

    public static Intent newIntent(Context context, String dateTime, int state) {
        Intent intent = new Intent(context, SymptomActivity.class);
        intent.putExtra("dateTime", dateTime);
        intent.putExtra("state", state);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_symptom);
        // Registered on the decor view before the content is filled. The listener receives both
        // the decor view and the content view.
        final View activityRootView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(createLayoutListener(activityRootView, contentView));
        Intent intent = getIntent();
        dateTime = intent.getStringExtra("dateTime");
        // A missing extra gives state 1.
        state = intent.getIntExtra("state", 1);
        initViews();
        bindListeners();
    }

    public final void initViews() {
        title_left.setImageResource(com.deb.jump.R.string.abc_font_family_display_4_material);
        title_name.setText(R.string.symptom2);
        title_right.setImageResource(com.deb.jump.R.string.abc_font_family_subhead_material);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built over the three collections while they are still empty and is
        // attached before the loader thread starts.
        adapter = new SymptomAdapter2(this, symptomsByCategory, categories, selectedIndexes);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        SymptomHandler symptomHandler = new SymptomHandler(this);
        new SymptomLoaderThread(this, symptomHandler).start();
    }

    public final void bindListeners() {
        title_left.setOnClickListener(this);
        title_right.setOnClickListener(this);
    }

    /**
     * Maps names to positions. For example, with symptoms ["a","b","c"] and selectedSymptoms
     * holding "c" and "a", the set stored for the category is {0, 2}.
     */
    public final void updateSelectedIndexes(String category, List<String> symptoms) {
        Set<Integer> indexes = new HashSet<>();
        for (int i = 0; i < symptoms.size(); i++) {
            if (selectedSymptoms.contains(symptoms.get(i)))
                indexes.add(i);
        }
        // Replaces any earlier set for the category rather than merging with it.
        selectedIndexes.put(category, indexes);
    }

    @Override
    public void onBackPressed() {
        // The system back key saves nothing. A result is set only when needResult is true.
        if (needResult) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                // Leaving through the title arrow removes an existing record
                int recordId = record.id;
                if (recordId != -1) {
                    SymptomDao.deleteSymptom(this, recordId);
                }
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.title_right:
                // Custom entries are joined with commas, for example ["x","y"] becomes "x,y". An
                // empty list clears customSymptom, and the same holds for symptom below.
                record.customSymptom = null;
                // Looks up the custom category by its display string, so that string must be a key
                // in symptomsByCategory.
                List<String> symptomList = symptomsByCategory.get(getString(com.deb.jump.R.style.Base_Widget_AppCompat_ListMenuView));
                if (symptomList.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < symptomList.size(); i++) {
                        stringBuilder.append(symptomList.get(i) + ",");
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                        record.customSymptom = stringBuilder.toString();
                    }
                }
                record.symptom = null;
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : selectedSymptoms) {
                    stringBuilder.append(s + ",");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    record.symptom = stringBuilder.toString();
                }
                // If both strings are empty, a stored record is deleted, and nothing happens when
                // id is -1. Otherwise a stored record is updated, and a new one is given this
                // screen's dateTime before it is inserted.
                if (TextUtils.isEmpty(record.symptom) && TextUtils.isEmpty(record.customSymptom)) {
                    if (record.id != -1) {
                        SymptomDao.deleteSymptom(this, record.id);
                    }
                } else {
                    if (record.id != -1) {
                        SymptomDao.updateSymptom(this, record);
                    } else {
                        record.dateTime = dateTime;
                        SymptomDao.insertSymptom(this, record);
                    }
                }
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onTagsChanged(String category, Set<Integer> indexes) {
        // Swaps a category's selection. Names at the old positions are removed from
        // selectedSymptoms, then names at the new positions are added, skipping any already
        // present. For example, in ["a","b"], going from {0} to {1} removes "a" and adds "b". The
        // category must already have an entry in selectedIndexes. Unknown categories are ignored.
        if (categories.contains(category)) {
            List<String> symptomList = symptomsByCategory.get(category);
            for (int i : selectedIndexes.get(category)) {
                if (selectedSymptoms.contains(symptomList.get(i)))
                    selectedSymptoms.remove(symptomList.get(i));
            }
            selectedIndexes.put(category, indexes);
            for (int i : indexes) {
                if (!selectedSymptoms.contains(symptomList.get(i)))
                    selectedSymptoms.add(symptomList.get(i));
            }
            Log.e("chfq", "==symptomList==" + selectedSymptoms.size());
        }
    }

    @Override
    public void onInputCommitted(String category, String content) {
        // A duplicate entry returns before replaceSymptoms, so the adapter is not refreshed. An
        // unknown category changes no list but still refreshes it.
        if (categories.contains(category)) {
            List<String> symptomList = symptomsByCategory.get(category);
            if (symptomList.contains(content)) {
                return;
            }
            symptomList.add(content);
            // The list was already changed in place, so put stores the same list back under its
            // key.
            symptomsByCategory.put(category, symptomList);
        }
        adapter.replaceSymptoms(symptomsByCategory);
    }

    @Override
    public void onInputDeleted(String category, String content) {
        // Removing an absent entry changes nothing, but unlike onInputCommitted, the adapter is
        // refreshed in every case.
        if (categories.contains(category)) {
            List<String> symptomList = symptomsByCategory.get(category);
            if (symptomList.contains(content)) {
                symptomList.remove(content);
            }
            symptomsByCategory.put(category, symptomList);
        }
        adapter.replaceSymptoms(symptomsByCategory);
    }

    /**
     * Builds the KeyboardLayoutListener that onCreate registers, handing it this activity and both
     * views.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(final View activityRootView, final View contentView) {
        return new KeyboardLayoutListener(this, activityRootView, contentView);
    }
}
