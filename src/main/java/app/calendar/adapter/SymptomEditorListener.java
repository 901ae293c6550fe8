/*
 * Handles the Done key in the header row's text box: non-empty text that is new for the group goes
 * to the adapter's listener with the row key, and the box is then cleared.
 */
package app.calendar.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.List;

/**
 * 编辑框回车监听
 */
public class SymptomEditorListener implements TextView.OnEditorActionListener {

    //startNote : 定义成员变量

    public final SymptomAdapter2.HeaderViewHolder holder;
    public final SymptomAdapter2 adapter;
    public final List existingItems;
    public final String key;

    //endNote

    public SymptomEditorListener(SymptomAdapter2 adapter, SymptomAdapter2.HeaderViewHolder holder, List existingItems, String key) {
        this.adapter = adapter;
        this.holder = holder;
        this.existingItems = existingItems;
        this.key = key;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        Log.e("chfq","==actionId=="+actionId);

        // Other actions, and Done with no listener set, change nothing but are still reported as
        // handled by the final return true.
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            if (SymptomAdapter2.getListener(adapter) != null) {
                // finish
                String inputStr = SymptomAdapter2.HeaderViewHolder.getEditText(holder).getText().toString();

                if (!TextUtils.isEmpty(inputStr)) {
                    // existingItems is the group's option list captured at bind time; if the text
                    // matches an item, the box is left untouched.
                    if (existingItems.contains(inputStr)) {
                    } else {
                        adapter.setSoftInputVisible((Activity) SymptomAdapter2.getContext(adapter), null, false);
                        // Clearing the box also fires SymptomTextWatcher, which empties the
                        // adapter's inputText buffer.
                        SymptomAdapter2.HeaderViewHolder.getEditText(holder).setText("");
                        SymptomAdapter2.getListener(adapter).onInputCommitted(key, inputStr);
                    }
                }
            }
        }

        return true;
    }
}
