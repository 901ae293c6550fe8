/*
 * Builds one TextView per symptom tag for a row's flow layout, using the tag array given to the
 * base adapter.
 */
package app.calendar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import game.jiujiuliuliu.yule.R;

import app.calendar.util.ScreenAdapter;
import app.tagflow.adapter.BaseTagAdapter;

public class TagAdapter extends BaseTagAdapter<String> {
    public final LayoutInflater inflater;
    public final SymptomAdapter2.TagViewHolder holder;
    public final SymptomAdapter2 owner;

    public TagAdapter(SymptomAdapter2 owner, String[] tags, LayoutInflater inflater, SymptomAdapter2.TagViewHolder holder) {
        super(tags);
        this.owner = owner;
        this.inflater = inflater;
        this.holder = holder;
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        // Inflating against the holder's flow layout without attaching lets the view get that
        // parent's layout params while the adapter returns it unattached.
        TextView tv = (TextView)inflater.inflate(R.layout.tv, SymptomAdapter2.TagViewHolder.getTagLayout(holder), false);
        ScreenAdapter.adaptView(tv);
        tv.setText(tag);
        return tv;
    }
}
