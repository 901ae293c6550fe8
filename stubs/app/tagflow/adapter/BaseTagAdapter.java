// Stand-in for the tag flow library's adapter (app.tagflow.adapter.BaseTagAdapter): the tags, the
// view for each, and the preselected positions.
package app.tagflow.adapter;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseTagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> preChecked = new HashSet<>();
    private Runnable onDataChanged;

    public BaseTagAdapter(T[] data) {
        this.data = Arrays.asList(data);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data.size();
    }

    public View getTagView(FlowLayout parent, int position) {
        return getView(parent, position, data.get(position));
    }

    /** A null set preselects nothing. */
    public void setSelectedList(Set<Integer> set) {
        preChecked.clear();
        if (set != null) {
            preChecked.addAll(set);
        }
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    public Set<Integer> getPreCheckedList() {
        return preChecked;
    }

    public void setOnDataChangedListener(Runnable listener) {
        onDataChanged = listener;
    }
}
