/*
 * Draws a fixed row of five images in which every item at or below selectedPosition gets the
 * filled image and the rest get the other one, like a step or rating bar. setSelectedPosition
 * stores the new mark and redraws all five items. Each tap hands its position to a
 * SelectorClickListener.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

public class RotateAdapter extends RecyclerView.Adapter<RotateAdapter.RotateHolder> {

    private Context context;
    private int selectedPosition;

    public RotateAdapter(Context context, int selectedPosition) {
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RotateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rotate_dialog_recyclerview_item, parent, false);
        return new RotateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RotateHolder holder, int position) {

        // For example, selectedPosition 2 fills items 0, 1 and 2 and leaves 3 and 4, while -1
        // fills none.
        if (position <= selectedPosition) {
            holder.rotateImage.setImageResource(R.mipmap.rotate_iv);
        } else {
            holder.rotateImage.setImageResource(R.mipmap.rotate_iv_not);
        }

        holder.itemView.setOnClickListener(new SelectorClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so positions are always 0 to 4.
        return 5;
    }

    class RotateHolder extends RecyclerView.ViewHolder{

        private ImageView rotateImage;

        public RotateHolder(@NonNull View itemView) {
            super(itemView);
            rotateImage = itemView.findViewById(R.id.rotate_iv);
        }
    }

    public interface OnRotateListener {
        void onRotateSelected(int position);
    }

    /**
     * Public and also settable through setListener.
     */
    public OnRotateListener listener;

    public void setListener(OnRotateListener listener) {
        this.listener = listener;
    }
}
