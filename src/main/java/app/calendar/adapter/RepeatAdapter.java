/*
 * Shows one toggle row per entry of the states array, each with a label from texts and a selected
 * or unselected icon. The array is shared with the caller and only read here. A caller flips
 * states[position] and then calls refreshItem to redraw that row. Taps go through
 * RepeatClickListener to clickListener with the row position.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.util.ScreenAdapter;

import game.jiujiuliuliu.yule.R;

public class RepeatAdapter extends RecyclerView.Adapter<RepeatAdapter.RepeatViewHolder> {

    public Context                context;
    public boolean[]              states;
    /**
     * Label ids indexed like states; states must have at most seven entries, because texts has
     * seven and is indexed by position.
     */
    public final  int[]           texts;
    public RepeatItemClickListener clickListener;

    public RepeatAdapter(Context context, boolean[] states) {
        this.context = context;
        this.states = states;
        this.texts = new int[]{R.string.sun2,com.deb.jump.R.style.Widget_AppCompat_Light_ActionBar,R.string.tue2,R.string.wed2,R.string.thu2,com.deb.jump.R.style.TextAppearance_AppCompat_Medium,R.string.sat2};
    }

    @Override
    public int getItemCount() {
        return states.length;
    }

    public void refreshItem(int position) {
        // Rebinds only this row, which rereads states[position] and swaps the icon.
        notifyItemChanged(position);
    }

    @Override
    public RepeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repeat_recyclerview_item, parent, false);
        RepeatViewHolder holder = new RepeatViewHolder(view);
        ScreenAdapter.adaptView(holder.itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RepeatViewHolder holder, final int position) {
        holder.weekLabel.setText(texts[position]);
        // A true entry shows the select icon and a false entry shows select_not.
        holder.selectIcon.setImageResource(states[position] ? R.mipmap.select : R.mipmap.select_not);
        holder.itemView.setOnClickListener(new RepeatClickListener(this,position));
    }

    class RepeatViewHolder extends RecyclerView.ViewHolder {

        public TextView weekLabel;
        public ImageView selectIcon;

        public RepeatViewHolder(View view) {
            super(view);
            weekLabel = view.findViewById(R.id.week);
            selectIcon = view.findViewById(R.id.select);
        }
    }

    /**
     * Rows read clickListener through RepeatClickListener at tap time, so this may be set after
     * binding.
     */
    public void setClickListener(RepeatItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface RepeatItemClickListener {
        void onItemClick(int position);
    }
}
