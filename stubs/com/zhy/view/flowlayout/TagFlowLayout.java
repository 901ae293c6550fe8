// Stand-in for the tag flow library's TagFlowLayout (com.zhy.view.flowlayout): one view per tag from
// the adapter, in rows; a tap toggles the tag (selected state, checked when Checkable) and the
// listener gets the whole selected set.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import app.tagflow.adapter.BaseTagAdapter;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private BaseTagAdapter<?> adapter;
    private OnSelectListener listener;
    private final Set<Integer> selected = new HashSet<>();

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setAdapter(BaseTagAdapter<?> adapter) {
        this.adapter = adapter;
        // A data change only resets the selection to the preselected set; the library rebuilds the
        // tag views from the adapter.
        adapter.setOnDataChangedListener(this::refresh);
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getTagView(this, i);
            final int position = i;
            tag.setOnClickListener(v -> toggle(position));
            LayoutParams lp = tag.getLayoutParams();
            addView(tag, lp instanceof MarginLayoutParams ? lp : lp != null ? new MarginLayoutParams(lp)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        refresh();
    }

    /** Takes the adapter's preselected set. */
    private void refresh() {
        selected.clear();
        selected.addAll(adapter.getPreCheckedList());
        for (int i = 0; i < getChildCount(); i++) {
            setChecked(getChildAt(i), selected.contains(i));
        }
    }

    /**
     * Any number of tags may be selected here; the library's max_select attribute can cap it.
     */
    private void toggle(int position) {
        if (!selected.remove(position)) {
            selected.add(position);
        }
        setChecked(getChildAt(position), selected.contains(position));
        if (listener != null) {
            listener.onSelected(new HashSet<>(selected));
        }
    }

    private static void setChecked(View view, boolean checked) {
        view.setSelected(checked);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
    }
}
