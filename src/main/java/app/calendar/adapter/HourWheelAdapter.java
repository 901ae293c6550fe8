/*
 * Drives a RecyclerView wheel that lists whole hours from first to last, padded with two invisible
 * rows at each end. The selected field holds an adapter position, not an hour, and the row at that
 * position is drawn in a larger, colored style. Clicks go through HourWheelClickListener, which
 * asks this adapter for its listener when the tap happens.
 */
package app.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

public class HourWheelAdapter extends RecyclerView.Adapter<HourWheelAdapter.HourWheelViewHolder> {
    public HourWheelListener listener;
    /**
     * Adapter position of the highlighted row, or -1 for none. The hour shown there is first +
     * selected - 2.
     */
    public int selected=-1;
    public Context context;
    public int count;
    public int first;
    public int end;
    public final String format;

    public HourWheelAdapter(Context context, int first, int last, int selected, final String format) {
        this.context=context;
        // The count covers hours first..last inclusive plus four padding rows: first 8 and last 20
        // give 13 hours and a count of 17.
        count = last-first+5;
        this.selected=selected;
        this.first = first;
        this.end = last;
        this.format = format;
    }



    @Override
    public int getItemCount() {

        return count;
    }

    public void setSelected(int selected){
        // Skips the full rebind when the selection has not changed.
        if(this.selected==selected){
            return;
        }
        this.selected=selected;
        notifyDataSetChanged();
    }

    @Override
    public HourWheelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.wheelview_recyclerview_item, parent,false);
        return new HourWheelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HourWheelViewHolder holder, final int position) {
        // Positions 0, 1, count-2 and count-1 are padding rows. They still get text but stay
        // invisible.
        if(position<2){
            holder.textView.setVisibility(View.INVISIBLE);
        }else if(position>count-3){
            holder.textView.setVisibility(View.INVISIBLE);
        }else{
            holder.textView.setVisibility(View.VISIBLE);
        }
        // The row value is first+position-2, with "pm." added above 11 and "am." otherwise, and no
        // 12-hour conversion. With first 8, position 7 shows "13pm.".
        if(first+position-2>11){
            holder.textView.setText((first+position-2)+"pm.");
        }else{
            holder.textView.setText((first+position-2)+"am.");
        }
        if(selected==position){
            holder.textView.setTextColor(Color.parseColor("#ed737e"));
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_20));

        }else {
            holder.textView.setTextColor(Color.parseColor("#8a000000"));
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_16));
        }

        //点击时如果设置了回调，则通知回调
        holder.itemView.setOnClickListener(new HourWheelClickListener(HourWheelAdapter.this,position));
    }

    class HourWheelViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public HourWheelViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.rotate_iv);

        }
    }


    public interface  HourWheelListener{
        public void onItemClick(int position);
    }

    public HourWheelListener getListener(){
        return listener;
    }
}
