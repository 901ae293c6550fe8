/*
 * Lists symptom records, with each row showing its date text and the record's symptom and custom
 * symptom joined by a comma. The list is held by reference and read on every bind and count, and
 * setRecords swaps it and redraws all rows. Taps go through a SymptomItemClickListener built on
 * each bind with that row's position.
 */
package app.calendar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.data.Symptom;
import app.calendar.util.ScreenAdapter;

import game.jiujiuliuliu.yule.R;

import java.util.List;

public class SymptomRecordAdapter extends RecyclerView.Adapter<SymptomRecordAdapter.RecordHolder> {

    private Context context;
    private List<Symptom> records;

    public SymptomRecordAdapter(Context context, List<Symptom> records) {
        this.context = context;
        this.records = records;
    }

    public void setRecords(List<Symptom> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.symptom_recyclerview_item, parent, false);
        ScreenAdapter.adaptView(view);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        Symptom record = records.get(position);
        String value = record.dateTime;

        holder.dateView.setText(value);

        // Each non-empty part is added with a trailing comma, and TextUtils.isEmpty treats null
        // and an empty string alike as missing.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(record.symptom)) {
            builder.append(record.symptom + ",");
        }
        if (!TextUtils.isEmpty(record.customSymptom)) {
            builder.append(record.customSymptom + ",");
        }
        // Drops the last comma, so "a" and "b" give "a,b," and then "a,b". A single part gives
        // just that part, and no parts leave an empty string.
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }

        holder.twView.setText(builder.toString());

        holder.itemView.setOnClickListener(new SymptomItemClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class RecordHolder extends RecyclerView.ViewHolder {

        private TextView dateView;
        private TextView twView;

        public RecordHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date);
            twView = itemView.findViewById(R.id.tw);
        }
    }

    public interface OnRecordSelectedListener {
        void onRecordSelected(int position);
    }

    /**
     * Assigned directly, with no setter; while it is null, taps do nothing.
     */
    public OnRecordSelectedListener listener;
}
