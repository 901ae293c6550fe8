/*
 * Shows a list of NounModes below one fixed header row. Position 0 always uses headerViewType and
 * is inflated but never bound. Positions 1 to items.size() map to items.get(position - 1). Each
 * item row shows the mode's icon, title and description, and gets a NounClickListener that reports
 * the adapter position to clickListener.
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

import com.example.calendar.modes.NounModes;

import game.jiujiuliuliu.yule.R;

import java.util.List;

public class NounAdapter<H extends NounAdapter.NounViewHolder, VH extends NounAdapter.NounHeaderViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context                  context;
    public List<NounModes>          items;
    /**
     * The two view type ids have to differ, because getItemViewType and onCreateViewHolder both
     * compare against headerViewType alone.
     */
    public int                      headerViewType = 0;
    public int                      itemViewType   = 1;
    public NounItemClickListener clickListener;

    public NounAdapter(Context context, List<NounModes> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows one row and a list of 3
        // gives a count of 4.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? headerViewType : itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == headerViewType) {
            // The header holder has no views to fill, so binding stops here.
            return;
        }
        NounViewHolder itemHolder = (NounViewHolder) holder;
        // Subtracts one for the header, so position 1 shows items.get(0).
        NounModes      mode     = items.get(position - 1);
        itemHolder.icon.setImageResource(mode.getIcon());
        itemHolder.title.setText(mode.getTitle());
        itemHolder.description.setText(mode.getDes());
        // The position passed on includes the header, so a listener indexing items must subtract
        // one; tapping the first item reports 1.
        holder.itemView.setOnClickListener(new NounClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType, so position 0 always gets the header layout.
        if (viewType == headerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.noun_recyclerview_item_header, parent, false);
            holder = new NounHeaderViewHolder(view);
            ScreenAdapter.adaptView(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.noun_recyclerview_item, parent, false);
            holder = new NounViewHolder(view);
            ScreenAdapter.adaptView(view);
        }
        return holder;
    }

    class NounViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView  title;
        public TextView  description;

        public NounViewHolder(View view) {
            super(view);
            icon = view.findViewById(butterknife.R.id.icon);
            title = view.findViewById(butterknife.R.id.title);
            description = view.findViewById(R.id.des);
        }
    }

    class NounHeaderViewHolder extends RecyclerView.ViewHolder {
        public NounHeaderViewHolder(View view) {
            super(view);
        }
    }

    public interface NounItemClickListener {
        void onItemClick(int position);
    }
}
