/*
 * Backs a short wheel of eight rows. The first two and last two rows are invisible padding, and
 * rows 2 to 5 show four text labels. The row whose adapter position equals selected, if any, is
 * drawn larger and in a highlight color. setSelected moves that highlight and rebinds every row.
 * Each row gets a WheelClickListener that reports its adapter position, padding offset included,
 * to clickListener.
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

public class WheelAdapter extends RecyclerView.Adapter<WheelAdapter.WheelViewHolder> {

    public Context                  context;
    public int                      count;
    /**
     * An adapter position, not a label index: 2 highlights the first visible label, and -1 or any
     * value outside 0 to 7 highlights nothing. The constructor overwrites this initial value.
     */
    public int                      selected = -1;
    public WheelItemClickListener clickListener;

    public WheelAdapter(Context context, int selected) {
        this.context = context;
        this.count = 8;
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setSelected(int selected) {
        // Skips the rebind when the value is unchanged.
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public WheelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wheelview_recyclerview_item, parent, false);
        return new WheelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WheelViewHolder holder, final int position) {

        // 首尾各两项仅作占位，不显示
        if (position < 2) {
            holder.rotateView.setVisibility(View.INVISIBLE);
        } else if (position > count - 3) {
            // count - 3 is 5, so positions 6 and 7 are hidden along with 0 and 1.
            holder.rotateView.setVisibility(View.INVISIBLE);
        } else {
            holder.rotateView.setVisibility(View.VISIBLE);
        }
        // Shifts past the two leading pads, so position 2 gives case 0 and position 5 gives case
        // 3; padding positions match no case and keep the holder's earlier text, which stays
        // hidden.
        int ps = position - 2;
        switch (ps) {
            case 0:
                holder.rotateView.setText(com.deb.jump.R.style.Widget_AppCompat_Light_PopupMenu_Overflow);
                break;
            case 1:
                holder.rotateView.setText(com.deb.jump.R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar);
                break;
            case 2:
                holder.rotateView.setText(com.deb.jump.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title);
                break;
            case 3:
                holder.rotateView.setText(R.string.vitroejaculation);
                break;
        }
        if (selected == position) {
            holder.rotateView.setTextColor(Color.parseColor("#ed737e"));
            // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
            // second time.
            holder.rotateView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_20));
        } else {
            holder.rotateView.setTextColor(Color.parseColor("#8a000000"));
            holder.rotateView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_16));
        }
        holder.itemView.setOnClickListener(new WheelClickListener(this, position));
    }

    class WheelViewHolder extends RecyclerView.ViewHolder {

        public TextView rotateView;

        public WheelViewHolder(View view) {
            super(view);
            rotateView = view.findViewById(R.id.rotate_iv);
        }
    }

    public interface WheelItemClickListener {
        void onItemClick(int position);
    }
}
