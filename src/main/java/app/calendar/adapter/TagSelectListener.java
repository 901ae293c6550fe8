/*
 * Forwards each selection change in a tag row to the adapter's listener with that row's key;
 * without a listener the change is dropped.
 */
package app.calendar.adapter;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

public class TagSelectListener implements TagFlowLayout.OnSelectListener {
    public final String key;
    public final SymptomAdapter2 owner;

    public TagSelectListener(SymptomAdapter2 adapter,String key) {
        this.owner=adapter;
        this.key = key;
    }

    @Override
    public void onSelected(Set<Integer> selectedPositionSet) {
        if (SymptomAdapter2.getListener(owner)!=null)
            SymptomAdapter2.getListener(owner).onTagsChanged(key, selectedPositionSet);
    }
}
