/*
 * Shows a list of date-range labels from AnalyModes, with one empty padding cell before them and
 * one after, so the item count is the tab count plus two. Adapter positions, not tab indexes, are
 * used throughout: position p shows tabs.get(p - 1), selectedIndex is compared with p, and taps
 * report p through a TabClickListener. setSelectedIndex redraws only when the index actually
 * changes.
 */
package app.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.util.ScreenAdapter;

import com.example.calendar.modes.AnalyModes;

import game.jiujiuliuliu.yule.R;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabHolder> {

    private Context context;
    /**
     * An adapter position, so the first tab is 1, not 0.
     */
    private int selectedIndex;
    private List<AnalyModes> tabs;

    public TabAdapter(Context context, int selectedIndex, List<AnalyModes> tabs) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.tabs = tabs;
    }

    public void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex == selectedIndex) {
            return;
        }
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_recyclerview_item, parent, false);
        ScreenAdapter.adaptView(view);
        return new TabHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {

        // The first and last items are empty padding cells
        if (position == 0 || position == getItemCount() - 1) {
            holder.labelView.setVisibility(View.GONE);
            // Padding cells also skip the text colour and click setup below.
            return;
        }

        holder.labelView.setVisibility(View.VISIBLE);

        // For example, three tabs give five items, and positions 1 to 3 read tabs 0 to 2.
        if (tabs.size() > position - 1) {
            AnalyModes modes = tabs.get(position - 1);

            // Renders as start month.day-end month.day, for example 3.1-3.28.
            holder.labelView.setText(modes.month + "." + modes.day + "-" + modes.endMonth + "." + modes.endDay);
        }

        if (selectedIndex == position) {
            holder.labelView.setTextColor(Color.WHITE);
        } else {
            // Unselected labels use white with partial alpha, taken from the ARGB hex string.
            holder.labelView.setTextColor(Color.parseColor("#8affffff"));
        }

        holder.itemView.setOnClickListener(new TabClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return tabs.size() + 2;
    }

    class TabHolder extends RecyclerView.ViewHolder {

        private TextView labelView;
        private FrameLayout tabView;

        public TabHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.rotate_iv);
            tabView = itemView.findViewById(R.id.tab_item);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public OnTabSelectedListener listener;

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
