/*
 * Lists symptom summaries taken from map entries, showing each entry value's title and a formatted
 * size; the keys are never read. The size format string is loaded once in the constructor and
 * reused on every bind. A tap passes the row's SymptomAnalysisModes to a SymptomClickListener,
 * which reports the title rather than the position.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.util.ScreenAdapter;

import com.example.calendar.modes.SymptomAnalysisModes;

import game.jiujiuliuliu.yule.R;

import java.util.List;
import java.util.Map;

public class SymptomAdapter extends RecyclerView.Adapter<SymptomAdapter.SymptomHolder> {

    private Context context;
    /**
     * Held by reference with no setter, so the rows change only if the caller edits this list in
     * place and then notifies the adapter.
     */
    private List<Map.Entry<String, SymptomAnalysisModes>> symptoms;
    private final String sizeFormat;

    public SymptomAdapter(Context context, List<Map.Entry<String, SymptomAnalysisModes>> symptoms) {
        this.context = context;
        this.symptoms = symptoms;
        // Fetched once here rather than on each bind.
        sizeFormat = context.getString(R.string.sizestr);
    }

    @NonNull
    @Override
    public SymptomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.symptom_analysis_recyclerview_item, parent, false);
        ScreenAdapter.adaptView(view);
        return new SymptomHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SymptomHolder holder, int position) {
        SymptomAnalysisModes modes = symptoms.get(position).getValue();

        holder.titleView.setText(modes.title);
        // modes.size is the only argument handed to the format.
        holder.sizeView.setText(String.format(sizeFormat, modes.size));

        holder.itemView.setOnClickListener(new SymptomClickListener(this, modes));
    }

    @Override
    public int getItemCount() {
        return symptoms.size();
    }

    class SymptomHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView sizeView;

        public SymptomHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(butterknife.R.id.title);
            sizeView = itemView.findViewById(R.id.size);
        }
    }

    public interface OnSymptomSelectedListener {
        void onSymptomSelected(String title);
    }

    /**
     * Public and also settable through setListener; it is read only at tap time.
     */
    public OnSymptomSelectedListener listener;

    public void setListener(OnSymptomSelectedListener listener) {
        this.listener = listener;
    }
}
