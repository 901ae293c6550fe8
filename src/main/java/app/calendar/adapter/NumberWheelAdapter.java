/*
 * Drives a RecyclerView wheel of integers from first to end, each formatted with a caller-supplied
 * pattern, with two invisible padding rows at each end. The selected field holds an adapter
 * position rather than a number. setRange changes the upper bound and the selection while first
 * stays fixed. Clicks go through NumberWheelClickListener, which reads this adapter's listener
 * when the tap happens.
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

public class NumberWheelAdapter extends RecyclerView.Adapter<NumberWheelAdapter.NumberWheelViewHolder> {
    public NumberWheelListener listener;
    /**
     * Adapter position of the highlighted row, or -1 for none. The number shown there is first +
     * selected - 2.
     */
    public int selected=-1;
    public Context context;
    public int count;
    public int first;
    public int end;
    public final String format;

    public NumberWheelAdapter(Context context,int first,int last,int selected,final String format) {
        this.context=context;
        // The count covers values first..last inclusive plus four padding rows: first 1 and last
        // 31 give a count of 35.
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
    public NumberWheelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.wheelview_recyclerview_item, parent,false);
        return new NumberWheelViewHolder(view);
    }

    /**
     * Grows or shrinks the wheel by moving only the upper bound; first is kept. With first 1, a
     * new last of 28 gives a count of 32. The new selected is also a position, and one beyond the
     * new count highlights nothing.
     */
    public void setRange(int selected ,int last){

        this.end = last;
        count = last-first+5;
        this.selected=selected;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(NumberWheelViewHolder holder, final int position) {
        // Positions 0, 1, count-2 and count-1 are padding rows that are bound but kept invisible.
        if(position<2){
            holder.textView.setVisibility(View.INVISIBLE);
        }else if(position>count-3){
            holder.textView.setVisibility(View.INVISIBLE);
        }else{
            holder.textView.setVisibility(View.VISIBLE);
        }
        // Each row shows format applied to first+position-2, so position 2 shows first itself.
        if(first+position-2>9){
            holder.textView.setText(String.format(format,first+position-2));
        }else{
            holder.textView.setText(String.format(format,first+position-2));
        }
        if(selected==position){
            holder.textView.setTextColor(Color.parseColor("#ed737e"));
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_20));
        }else {
            holder.textView.setTextColor(Color.parseColor("#8a000000"));
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_16));
        }

        //点击时如果设置了回调，则通知回调
        holder.itemView.setOnClickListener(new NumberWheelClickListener(NumberWheelAdapter.this,position));
    }

    class NumberWheelViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public NumberWheelViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.rotate_iv);

        }
    }


    public interface  NumberWheelListener{
        public void onItemClick(int position);
    }

    public NumberWheelListener getListener(){
        return listener;
    }
}
