/*
 * Lists MakeLoveRecord rows. Each row shows its dateTime text, a label chosen from record.state,
 * and a second label looked up in a prediction map keyed by the same date string. The map is taken
 * from the CalendarMode at construction. setItems swaps the list and rebinds all rows. Taps go
 * through a GridModeClickListener to clickListener with the row position.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.data.MakeLoveRecord;
import app.calendar.util.ScreenAdapter;

import com.example.calendar.modes.CalendarDayMode2;
import com.example.calendar.modes.CalendarMode;

import game.jiujiuliuliu.yule.R;

import java.util.List;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.RecordViewHolder> {

    public Context                           context;
    public List<MakeLoveRecord>              items;
    public RecordItemClickListener           clickListener;
    public ArrayMap<String, CalendarDayMode2> states;

    /**
     * calendarMode must be non-null, since it is dereferenced here; only its map is kept.
     */
    public RecordListAdapter(Context context, List<MakeLoveRecord> items, CalendarMode calendarMode) {
        this.context = context;
        this.items = items;
        // Holds the map instance that calendarMode.predictionMap refers to now. A map assigned to that
        // field later is not seen here.
        this.states = calendarMode.predictionMap;
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView physiology;
        public TextView safetyMeasures;

        public RecordViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            physiology = view.findViewById(R.id.physiology);
            safetyMeasures = view.findViewById(R.id.safetymeasures);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<MakeLoveRecord> items) {
        this.items = items;
        // Full rebind, since the new list may differ from the old one in both size and content.
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecordViewHolder holder = new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.makelove_recyclerview_item, parent, false));
        ScreenAdapter.adaptView(holder.itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        MakeLoveRecord record = items.get(position);
        // The date string is both the shown text and the exact key into states, so its format must
        // match the map's keys.
        String date = record.dateTime;
        holder.date.setText(date);
        // Kept for any record.state other than 1, 2 or 3, for example 0.
        int measures = com.deb.jump.R.style.Widget_AppCompat_Light_PopupMenu_Overflow;
        switch (record.state) {
            case 1:
                measures = com.deb.jump.R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar;
                break;
            case 2:
                measures = com.deb.jump.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
                break;
            case 3:
                measures = R.string.vitroejaculation;
                break;
        }
        holder.safetyMeasures.setText(measures);

        // A null map or a date with no entry falls back to safetyperiod, the same as an entry
        // whose state is not 1, 4 or 5.
        if (states != null && states.containsKey(date)) {
            CalendarDayMode2 calendarDayMode2 = states.get(date);
            // Checked in the order 1, 5, 4; for example, a state of 4 shows pregnancyproneperiod
            // and a state of 2 shows safetyperiod.
            if (calendarDayMode2.state == 1) {
                holder.physiology.setText(com.deb.jump.R.style.Widget_AppCompat_Button_Borderless);
            } else if (calendarDayMode2.state == 5) {
                holder.physiology.setText(com.deb.jump.R.style.Widget_AppCompat_RatingBar_Indicator);
            } else if (calendarDayMode2.state == 4) {
                holder.physiology.setText(R.string.pregnancyproneperiod);
            } else {
                holder.physiology.setText(R.string.safetyperiod);
            }
        } else {
            holder.physiology.setText(R.string.safetyperiod);
        }
        // The listener keeps the bound position, while clickListener itself is looked up at tap
        // time.
        holder.itemView.setOnClickListener(new GridModeClickListener(this, position));
    }

    public interface RecordItemClickListener {
        void onItemClick(int position);
    }
}
