/*
 * Shows a fixed list of five NounModes entries in a vertical RecyclerView through NounAdapter,
 * under a title bar whose left image goes back. onCreate inflates and binds the layout before
 * setupList reads the bound views, then attaches the click listener.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.NounAdapter;

import com.example.calendar.modes.NounModes;

import game.jiujiuliuliu.yule.R;

import java.util.ArrayList;

public class NounActivity extends MyBaseActivity implements View.OnClickListener {

    public ImageView title_left;
    public TextView title_name;
    public NounAdapter adapter;
    /**
     * Rebuilt on each setupList call and handed to the adapter.
     */
    public ArrayList<NounModes> modes;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noun);
        // Must follow setContentView, which binds title_left, title_name and recyclerView; until
        // then they are null.
        setupList();
        setupClickListeners();
    }

    /**
     * Explicit intent for this screen, with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, NounActivity.class);
    }


    public final void setupList() {
        title_left.setImageResource(R.mipmap.title_back);
        title_name.setText(com.deb.jump.R.style.Widget_AppCompat_ListView);

        modes = new ArrayList <>();




        // Each entry is built from three int resource ids; the add order below is the order the
        // list shows.
        NounModes nounModes=new NounModes(com.deb.jump.R.id.src_in,com.deb.jump.R.style.Widget_AppCompat_Button_Borderless,com.deb.jump.R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog);
        NounModes nounModes2=new NounModes(com.deb.jump.R.id.showHome,R.string.predictingmenstruation,R.string.predictingmenstruation_des);
        NounModes nounModes3=new NounModes(com.deb.jump.R.id.topPanel,R.string.safetyperiod,R.string.safetyperiod_des);
        NounModes nounModes4=new NounModes(com.deb.jump.R.id.title,R.string.pregnancyproneperiod,R.string.pregnancyproneperiod_des);
        NounModes nounModes5=new NounModes(R.mipmap.ovulation_icon,com.deb.jump.R.style.Widget_AppCompat_RatingBar_Indicator,com.deb.jump.R.style.Widget_AppCompat_RatingBar_Small);

        modes.add(nounModes);
        modes.add(nounModes2);
        modes.add(nounModes3);
        modes.add(nounModes4);
        modes.add(nounModes5);



        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is given this activity and the five-entry list.
        adapter = new NounAdapter(this, modes);
        recyclerView.setAdapter(adapter);
    }

    public final void setupClickListeners() {
        title_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled; clicks on other views do nothing.
        switch (view.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
        }
    }
}
