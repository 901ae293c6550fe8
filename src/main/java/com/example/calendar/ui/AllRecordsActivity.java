/*
 * onCreate sets up the title bar and makes the activity the click listener of the back arrow and
 * the four entries, and onClick routes each click by view id to the screen that shows those
 * records.
 */
package com.example.calendar.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import game.jiujiuliuliu.yule.R;

/**
 * Opened from the "record" entry of MeFragment: lists the record screens, temperature, weight,
 * love and symptom records.
 */
public class AllRecordsActivity extends MyBaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar views are looked up only after setContentView has created them.
        setContentView(R.layout.activity_all_records);
        ((ImageView) findViewById(R.id.title_left)).setImageResource(R.mipmap.title_back);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.symptom_all_records);
        findViewById(R.id.title_left).setOnClickListener(this);
        findViewById(R.id.records_temperature).setOnClickListener(this);
        findViewById(R.id.records_weight).setOnClickListener(this);
        findViewById(R.id.records_makelove).setOnClickListener(this);
        findViewById(R.id.records_symptom).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view with any other id falls through the switch with no action.
        switch (v.getId()) {
            case R.id.title_left:
                // The title arrow behaves like the back key.
                onBackPressed();
                break;
            case R.id.records_temperature:
                // The flag selects what TWRecordsActivity shows: true for the temperature entry,
                // false for the weight entry.
                startActivity(TWRecordsActivity.newIntent(this, true));
                break;
            case R.id.records_weight:
                startActivity(TWRecordsActivity.newIntent(this, false));
                break;
            case R.id.records_makelove:
                startActivity(MakeLoveRecordsActivity.createIntent(this, true));
                break;
            case R.id.records_symptom:
                startActivity(SymptomRecordsActivity.newIntent(this));
                break;
        }
    }
}
