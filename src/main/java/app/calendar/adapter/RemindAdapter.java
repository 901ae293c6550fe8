/*
 * Lists MenstruationRecord reminders. Each row shows an on/off icon taken from enabled and a title
 * built from its 1-based index, hour and minute. setItems swaps the list and rebinds every row.
 * Rows get a RemindClickListener and a RemindLongClickListener, which pass the row position to
 * this adapter's RemindListener when the gesture happens.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.data.MenstruationRecord;
import app.calendar.util.ScreenAdapter;

import game.jiujiuliuliu.yule.R;

import java.util.List;

public class RemindAdapter extends RecyclerView.Adapter<RemindAdapter.RemindViewHolder> {
    public List<MenstruationRecord> items;
    public RemindListener listener;
    public Context context;

    public RemindAdapter(Context context,List<MenstruationRecord> items) {
        this.context=context;
        this.items = items;
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<MenstruationRecord> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RemindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.changingremind_recyclerview_item, parent,false);
        ScreenAdapter.adaptView(view);
        return new RemindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RemindViewHolder holder, final int position) {


        final MenstruationRecord item = items.get(position);
        // The icon only reflects enabled. Nothing here toggles it on tap; that is left to the
        // listener.
        holder.switchView.setImageResource(item.enabled?R.mipmap.remind_open:R.mipmap.remind_close);
        // The index is passed 1-based, so position 0 formats as 1, followed by hour and minute.
        String title = String.format(context.getString(com.deb.jump.R.style.Base_V22_Theme_AppCompat_Light),(position + 1),item.hour,item.minute);
        // Ordinal suffix for the first three rows. String.replace swaps every "th" in the title,
        // so position 0 turns "1th" into "1st", 1 gets "nd" and 2 gets "rd", while later rows keep
        // "th".
        if(position==0){
            title=title.replace("th","st");
        }else if(position==1){
            title=title.replace("th","nd");
        }else if (position==2){
            title=title.replace("th","rd");
        }
        holder.titleView.setText(title);

        //点击时如果设置了回调，则通知回调
        holder.itemView.setOnClickListener(new RemindClickListener(RemindAdapter.this,position));
        holder.itemView.setOnLongClickListener(new RemindLongClickListener(RemindAdapter.this,position));
    }

    class RemindViewHolder extends RecyclerView.ViewHolder {
        public ImageView switchView;
        public TextView titleView;
        public ConstraintLayout  remindLayout;
        public RemindViewHolder(View itemView) {
            super(itemView);
            switchView=itemView.findViewById(R.id.switch_iv);
            titleView=itemView.findViewById(butterknife.R.id.title);
            remindLayout=itemView.findViewById(R.id.remind_cl);
        }
    }


    public interface  RemindListener{
        public void onItemClick(int position);
        public void onItemLongClick(int position);
    }

    /**
     * 设置回调监听
     */
    public void setListener(RemindListener listener){
        this.listener=listener;
    }
    public RemindListener getListener(){
        return listener;
    }
}
