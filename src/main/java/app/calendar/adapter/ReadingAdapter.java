/*
 * Shows a list of CalendarRecord rows, each with its date text and one number: the temperature
 * when showAltValue is true, otherwise the weight. The list reference is kept as given and is read
 * on every bind and count, and setReadings replaces it and redraws all rows. Each bind attaches a
 * RecordClickListener carrying that row's position, and the public listener is looked up only when
 * the row is tapped.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.data.CalendarRecord;
import app.calendar.util.ScreenAdapter;

import game.jiujiuliuliu.yule.R;

import java.util.List;

public class ReadingAdapter extends RecyclerView.Adapter<ReadingAdapter.ReadingHolder> {

    private Context context;
    private List<CalendarRecord> readings;
    /**
     * Fixed for the adapter's life because no setter exists, so showing the other value needs a
     * new adapter.
     */
    private boolean showAltValue;

    public ReadingAdapter(Context context, List<CalendarRecord> readings, boolean showAltValue) {
        this.context = context;
        this.readings = readings;
        this.showAltValue = showAltValue;
    }

    public void setReadings(List<CalendarRecord> readings) {
        this.readings = readings;
        // Redraws every row, since no finer change information is given.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReadingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tw_recyclerview_item, parent, false);
        ScreenAdapter.adaptView(view);
        return new ReadingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReadingHolder holder, int position) {
        CalendarRecord reading = readings.get(position);
        String value = reading.dateTime;

        holder.dateView.setText(value);

        if (showAltValue) {
            holder.twView.setText(String.valueOf(reading.temperature));
        } else {
            holder.twView.setText(String.valueOf(reading.weight));
        }

        // A fresh click listener on each bind keeps the reported position matching the row's
        // current slot after recycling.
        holder.itemView.setOnClickListener(new RecordClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return readings.size();
    }

    class ReadingHolder extends RecyclerView.ViewHolder {

        private TextView dateView;
        private TextView twView;

        public ReadingHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date);
            twView = itemView.findViewById(R.id.tw);
        }
    }

    public interface OnReadingSelectedListener {
        void onReadingSelected(int position);
    }

    /**
     * Assigned directly, with no setter; while it is null, row taps are ignored.
     */
    public OnReadingSelectedListener listener;
}
