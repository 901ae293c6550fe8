/*
 * Lists MakeLoveRecord entries as numbered rows, each showing its hours value and a label chosen
 * by its state, with a divider under every row except the last. setItems swaps the list wholesale
 * and rebinds all rows. Each row gets a RecordClickListener and a RecordLongClickListener. Both
 * look up this adapter's RecordListener when the gesture happens and pass the row position.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.data.MakeLoveRecord;
import app.calendar.util.ScreenAdapter;

import game.jiujiuliuliu.yule.R;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {
    public RecordListener listener;
    public Context context;
    public List<MakeLoveRecord> items;

    public RecordAdapter(Context context,List<MakeLoveRecord> items) {
        this.context=context;
        this.items = items;
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<MakeLoveRecord> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.daymakelove_recyclerview_item, parent,false);
        ScreenAdapter.adaptView(view);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, final int position) {


        final MakeLoveRecord item = items.get(position);
        // The row number is 1-based: position 0 is formatted with 1.
        holder.indexView.setText(String.format(context.getString(com.deb.jump.R.style.Widget_Support_CoordinatorLayout),position+1));
        // An hours value of 0 counts as not recorded and shows a fixed string instead of a number.
        if(item.hours==0){
            holder.timeView.setText(context.getString(R.string.unrecordedtime));
        }else{
            holder.timeView.setText(String.format(context.getString(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Small),item.hours));
        }
        // The divider is hidden only under the last row, for example position 4 of a 5-item list.
        // Visibility is set in both branches, so recycled holders show the right state.
        if(position+1==items.size()){
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // States 0 to 3 each pick a string resource. Any other value matches no case and sets no
        // text.
        switch (item.state){
            case 0:
                holder.safetyView.setText(context.getString(com.deb.jump.R.style.Widget_AppCompat_Light_PopupMenu_Overflow));
                break;
            case 1:
                holder.safetyView.setText(context.getString(com.deb.jump.R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar));
                break;
            case 2:
                holder.safetyView.setText(context.getString(com.deb.jump.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title));
                break;
            case 3:
                holder.safetyView.setText(context.getString(R.string.vitroejaculation));
                break;
        }


        //点击时如果设置了回调，则通知回调
        holder.itemView.setOnClickListener(new RecordClickListener(RecordAdapter.this,position));
        // Both listeners capture the bind-time position. setItems rebinds all rows, so the
        // captured positions follow the new list.
        holder.itemView.setOnLongClickListener(new RecordLongClickListener(RecordAdapter.this,position));
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public TextView timeView;
        public TextView safetyView;
        public View  lineView;
        public RecordViewHolder(View itemView) {
            super(itemView);
            indexView=itemView.findViewById(R.id.position);
            timeView=itemView.findViewById(butterknife.R.id.time);
            safetyView=itemView.findViewById(R.id.safetymeasures);
            lineView=itemView.findViewById(R.id.line);
        }
    }


    public interface  RecordListener{
        public void onItemClick(int position);
        public void onItemLongClick(int position);
    }

    /**
     * 设置回调监听
     */
    public void setListener(RecordListener listener){
        this.listener=listener;
    }
    public RecordListener getListener(){
        return listener;
    }
}
