/*
 * Shows MeGridMode options as rows of an icon and a title resource, one per list entry. Rows are
 * bound by position. Each row gets an OptionClickListener built from this adapter and that
 * position. The listener to notify is stored through setClickListener.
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

import com.example.calendar.modes.MeGridMode;

import game.jiujiuliuliu.yule.R;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.GridViewHolder> {
    public Context                context;
    /**
     * Held by reference, so the caller's later edits appear only after a notify call on this
     * adapter.
     */
    public List<MeGridMode>       modes;
    public OnItemClickListener clickListener;

    public OptionAdapter(Context context, List<MeGridMode> modes) {
        this.context = context;
        this.modes = modes;
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView  title;

        public GridViewHolder(View view) {
            super(view);
            icon = view.findViewById(butterknife.R.id.icon);
            title = view.findViewById(butterknife.R.id.title);
        }

    }

    @Override
    public int getItemCount() {
        return modes.size();
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        MeGridMode option = modes.get(position);
        // Both values are resource ids from the mode, resolved by setImageResource and setText.
        holder.icon.setImageResource(option.getImgRes());
        holder.title.setText(option.getTitleRes());
        // A new click object per bind records the position at bind time.
        holder.itemView.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View                     view   = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_recyclerview_item, parent, false);
        GridViewHolder holder = new GridViewHolder(view);

        ScreenAdapter.adaptView(view);
        return holder;
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
