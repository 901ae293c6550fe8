/*
 * Lets the user toggle the entries of a boolean array passed in as "weeks" and returns the edited
 * array. newIntent puts the array, onCreate reads it back, and setupRecyclerView shows it through
 * a RepeatAdapter with this activity as click listener. Each item click flips one element and
 * refreshes that row. Both the title arrow and the system back key end in onBackPressed, which
 * returns RESULT_OK with the array under the same key.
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

import app.calendar.adapter.RepeatAdapter;

import game.jiujiuliuliu.yule.R;

public class RepeatActivity extends MyBaseActivity implements View.OnClickListener, RepeatAdapter.RepeatItemClickListener {


    public ImageView title_left;
    public TextView title_name;
    public RecyclerView recyclerView;
    public RepeatAdapter adapter;
    /**
     * Read from the launch intent and edited in place by onItemClick. It is what onBackPressed
     * sends back.
     */
    public boolean[] weeks;

    public static Intent newIntent(Context context, boolean[] weeks) {
        Intent intent = new Intent(context, RepeatActivity.class);
        intent.putExtra("weeks",weeks);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat);
        Intent intent = getIntent();
        weeks = intent.getBooleanArrayExtra("weeks");
        initTitle();
        setupRecyclerView();
    }

    public final void initTitle() {
        title_left.setImageResource(R.mipmap.title_back);
        title_name.setText(R.string.repeat);
        title_left.setOnClickListener(this);
    }

    public final void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new RepeatAdapter(this, weeks);
        // Draws a line between vertically stacked rows. Its drawable is replaced before the
        // decoration is added.
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, com.deb.jump.R.id.search_go_btn));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // Rows report clicks with their position to onItemClick.
        adapter.setClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Every shown exit passes through here, so the caller receives RESULT_OK with the current
        // array under "weeks", the key newIntent uses.
        Intent data = new Intent();
        data.putExtra("weeks", weeks);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The row position is used directly as the array index. For example, tapping position 2
        // while weeks[2] is false sets it to true, and only that row is redrawn.
        weeks[position] = !weeks[position];
        adapter.refreshItem(position);
    }
}
