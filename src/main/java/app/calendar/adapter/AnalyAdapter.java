/*
 * Shows a list of AnalyModes records, one row each, with a formatted date and two numbers taken
 * from the record. Rows are inflated from one item layout and bound by position. The first row
 * shows a fixed resource in place of its numbers. Each bound row gets an AnalyClickListener that
 * holds this adapter and the row's position and calls the public clickListener field, which
 * callers assign directly.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.util.PrefsUtil;
import app.calendar.util.ScreenAdapter;

import com.deb.jump.R;
import com.example.calendar.modes.AnalyModes;

import java.util.List;

public class AnalyAdapter extends RecyclerView.Adapter<AnalyAdapter.AnalyViewHolder> {

    public Context                  context;
    /**
     * The caller's list is held by reference, so the caller's later edits to it appear after a
     * notify call on this adapter.
     */
    public List<AnalyModes>         modes;
    public final  int               intervalDays;
    public AnalyItemClickListener clickListener;

    public AnalyAdapter(Context context, List<AnalyModes> list) {
        this.context = context;
        this.modes = list;
        this.intervalDays = PrefsUtil.getInt(context, "intervalDays", 28);
    }

    class AnalyViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView value;
        public TextView length;

        public AnalyViewHolder(View view) {
            super(view);
            date = view.findViewById(game.jiujiuliuliu.yule.R.id.date);
            value = view.findViewById(game.jiujiuliuliu.yule.R.id.safetymeasures);
            length = view.findViewById(game.jiujiuliuliu.yule.R.id.physiology);
        }

    }

    @Override
    public int getItemCount() {
        return modes.size();
    }

    @Override
    public void onBindViewHolder(AnalyViewHolder holder, final int position) {
        AnalyModes record = modes.get(position);
        // The year is printed unpadded while month and day are padded to two digits, so month 3
        // and day 9 end in "-03-09".
        String     days   = String.format("%1$d-%2$02d-%3$02d", record.year, record.month, record.day);
        holder.date.setText(days);
        // Row 0 shows the same fixed resource in both columns instead of record.value and
        // record.length.
        if (position == 0) {
            holder.value.setText(R.style.TextAppearance_AppCompat_Widget_ActionBar_Menu);
            holder.length.setText(R.style.TextAppearance_AppCompat_Widget_ActionBar_Menu);
        } else {
            holder.value.setText(String.valueOf(record.value));
            holder.length.setText(String.valueOf(record.length));
        }
        // A new listener per bind keeps this row's position, and clickListener is read at tap
        // time, so it may be set after rows are bound.
        holder.itemView.setOnClickListener(new AnalyClickListener(this, position));
    }

    @Override
    public AnalyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View            view   = LayoutInflater.from(parent.getContext()).inflate(game.jiujiuliuliu.yule.R.layout.makelove_recyclerview_item, parent, false);
        AnalyViewHolder holder = new AnalyViewHolder(view);
        ScreenAdapter.adaptView(holder.itemView);
        return holder;
    }

    public interface AnalyItemClickListener {
        void onItemClick(int position);
    }
}
