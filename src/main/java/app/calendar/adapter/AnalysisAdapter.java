/*
 * Feeds a RecyclerView with one bar per AnalyModes entry, scaling each bar's height by its value
 * and highlighting one position. The adapter holds the list and the highlighted position.
 * setItemsAndSelection and setSelectedPosition replace them and redraw every row, and
 * onBindViewHolder reads both for each row. Taps are routed through PositionClickListener, which
 * is built with this adapter and the row position.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.util.ScreenAdapter;

import com.example.calendar.modes.AnalyModes;

import game.jiujiuliuliu.yule.R;

import java.util.List;

public class AnalysisAdapter extends RecyclerView.Adapter<AnalysisAdapter.CartViewHolder> {
    public List<AnalyModes> items;
    public OnItemClickListener itemListener;
    /**
     * Adapter position of the highlighted bar. It is compared with each bound position, so a value
     * outside the list highlights nothing.
     */
    public int selectedPosition;
    public Context context;

    public AnalysisAdapter(Context context,List<AnalyModes> list,int selectPosition) {
        this.context=context;
        this.items = list;
        this.selectedPosition=selectPosition;
    }



    @Override
    public int getItemCount() {

        return items.size();
    }

    public void setItemsAndSelection(List<AnalyModes> list,int selectPosition){
        this.items = list;
        this.selectedPosition=selectPosition;
        // Rebinds every row, since both the data and the highlighted position may have changed.
        notifyDataSetChanged();
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cart_recyclerview_item, parent,false);
        // Scaling is applied once per inflated row here, not on every bind.
        ScreenAdapter.adaptView(view);
        return new CartViewHolder(view);
    }

    public void setSelectedPosition(int position){
        selectedPosition=position;
        // A full rebind redraws both the previously highlighted row and the new one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, final int position) {


        final AnalyModes item = items.get(position);
        ViewGroup.LayoutParams layoutParams = holder.cartView.getLayoutParams();
        // Values above 40 are capped at the full bar height.
        if(item.value>40){
            layoutParams.height=ScreenAdapter.scaleHeight(480);
        }else{
            // Below the cap the height is proportional: with H = ScreenAdapter.scaleHeight(480), a
            // value of 10 gives H*10/40 = H/4. Multiplying before dividing keeps integer
            // precision, and the result is truncated.
            layoutParams.height=(ScreenAdapter.scaleHeight(480)*item.value)/40;
        }
        holder.cartView.setLayoutParams(layoutParams);
        // The highlighted row shows its value through a formatted resource string and hides the
        // plain number, and the two states use different backgrounds. Both branches set every
        // view, so a recycled holder carries nothing over from its last row.
        if(selectedPosition==position){
            holder.selectValueView.setVisibility(View.VISIBLE);
            holder.selectValueView.setText(String.format(context.getString(com.deb.jump.R.style.Base_Widget_AppCompat_ProgressBar),item.value));
            holder.valueView.setVisibility(View.GONE);
            holder.cartView.setBackgroundResource(com.deb.jump.R.id.middle);
        }else{
            holder.selectValueView.setVisibility(View.GONE);
            holder.valueView.setVisibility(View.VISIBLE);
            holder.valueView.setText(String.valueOf(item.value));
            holder.cartView.setBackgroundResource(com.deb.jump.R.id.multiply);
        }

        // The date label shows month/day, with the year on a second line.
        holder.dateView.setText(item.month+"/"+item.day+"\n"+item.year);



        //点击时如果设置了回调，则通知回调
        holder.itemView.setOnClickListener(new PositionClickListener(AnalysisAdapter.this,position));
    }

    class CartViewHolder extends RecyclerView.ViewHolder {
        public View cartView;
        public TextView selectValueView;
        public TextView valueView;
        public TextView dateView;
        public CartViewHolder(View itemView) {
            super(itemView);
            cartView=itemView.findViewById(R.id.cart);
            selectValueView=itemView.findViewById(R.id.selectValue);
            valueView=itemView.findViewById(R.id.value);
            dateView=itemView.findViewById(R.id.date);

        }
    }


    public interface  OnItemClickListener{
        public void onItemClick(int position);
    }

    /**
     * 设置回调监听
     */
    public void setItemListener(OnItemClickListener listener){
        this.itemListener=listener;
    }
    public OnItemClickListener getItemListener(){
        return itemListener;
    }
}
