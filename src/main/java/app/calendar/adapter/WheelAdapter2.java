/*
 * Feeds a value picker that looks endless: it reports Integer.MAX_VALUE items and maps each
 * position back into minValue..maxValue by taking it modulo the range size. Rows are identified by
 * their offset within the range. That offset is both what selectedValue is compared with and what
 * a tap reports through WheelClickListener2. setSelectedValue redraws only when the value changes.
 */
package app.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

public class WheelAdapter2 extends RecyclerView.Adapter<WheelAdapter2.WheelHolder> {

    private Context context;
    private final int minValue;
    private final int maxValue;
    /**
     * Number of values in the range, counting both ends; for example, 1 to 12 gives 12.
     */
    private final int rangeSize;
    private final String valueFormat;
    /**
     * An offset into the range, not the shown value; the constructor argument always replaces the
     * -1 default.
     */
    private int selectedValue = -1;

    public WheelAdapter2(Context context, int minValue, int maxValue, int selectedValue, String valueFormat) {
        this.context = context;
        this.rangeSize = maxValue - minValue + 1;
        this.selectedValue = selectedValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.valueFormat = valueFormat;
    }

    public void setSelectedValue(int selectedValue) {
        if (this.selectedValue == selectedValue) {
            return;
        }
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WheelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wheelview_recyclerview_item, parent, false);
        return new WheelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WheelHolder holder, int position) {

        // The wheel repeats endlessly, so map the position back into the value range
        int pos = position % rangeSize;

        if (minValue + pos > 9) {
            holder.textView.setText(String.format(valueFormat, minValue + pos));
        } else {
            holder.textView.setText(String.format(valueFormat, minValue + pos));
        }

        // The row at the selected offset gets the accent colour and the larger text size, with
        // both sizes set in pixels from dimension resources.
        if (selectedValue == pos) {
            holder.textView.setTextColor(Color.parseColor("#ed737e"));
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_20));
        } else {
            holder.textView.setTextColor(Color.parseColor("#8a000000"));
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_16));
        }
        holder.itemView.setOnClickListener(new WheelClickListener2(this, pos));
    }

    @Override
    public int getItemCount() {
        // The large count lets the list scroll a very long way while only rangeSize distinct
        // values ever appear.
        return Integer.MAX_VALUE;
    }

    class WheelHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public WheelHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.rotate_iv);
        }
    }

    public interface OnWheelValueListener {
        void onValueSelected(int offset);
    }

    public OnWheelValueListener listener;
}
