/*
 * Shows symptom groups in a RecyclerView: every row but the last lists a group's tags in a flow
 * layout, and the last row shows up to five fixed options plus a text box for a custom entry. Rows
 * come from keys and dataMap, with selectedTags holding each group's chosen positions; the replace
 * methods swap these and redraw. Tag selections and committed entries leave the adapter through
 * SymptomListener, fed by helper listener classes that reach its state through the static
 * accessors. SymptomTextWatcher keeps inputText in step with the box, so commitInput can act on
 * what was typed.
 */
package app.calendar.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;

import game.jiujiuliuliu.yule.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.calendar.util.ScreenAdapter;
import app.tagflow.adapter.BaseTagAdapter;

/**
 * 症状列表的适配器
 */
public class SymptomAdapter2<H extends SymptomAdapter2.TagViewHolder, VH extends SymptomAdapter2.HeaderViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //startNote : 定义成员变量和常量

    //标签适配器
    public BaseTagAdapter<String> tagAdapter;

    /**
     * Also inflates tag views and is cast to Activity to hide the keyboard on commit, so commits
     * need an Activity here.
     */
    public Context context;

    //类型常量
    public int viewTypeHeader = 0;
    public int viewTypeItem = 1;

    //症状数据
    public Map<String, List<String>> dataMap;

    //症状列表的标题
    public List<String> keys;

    //选中的tag
    public Map<String, Set<Integer>> selectedTags;

    //选项视图及其选中状态
    public Map<TextView, Boolean> selectedViews = new HashMap<>();

    //当前头部的key
    public String currentKey;

    //输入框输入记录
    public StringBuilder inputText;

    //回调接口
    public SymptomListener listener;

    //endNote

    //startNote : 声明适配器适合holder

    static class TagViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TagFlowLayout tagLayout;

        public TagViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(butterknife.R.id.title);
            tagLayout = itemView.findViewById(R.id.id_flowlayout);
        }

        public static TextView getTitle(TagViewHolder holder) {
            return holder.title;
        }

        public static TagFlowLayout getTagLayout(TagViewHolder holder) {
            return holder.tagLayout;
        }
    }

    /**
     * Holds the last row's views: title, maxText, five option slots filled in order, and the
     * custom-entry box.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        //标题
        public TextView title, maxText;
        //5个固定选项
        public TextView option1, option2, option3, option4, option5;
        //自定义选项编辑框
        public EditText editText;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(butterknife.R.id.title);
            maxText = itemView.findViewById(R.id.maxtext);
            option1 = itemView.findViewById(R.id.custom_tv1);
            option2 = itemView.findViewById(R.id.custom_tv2);
            option3 = itemView.findViewById(R.id.custom_tv3);
            option4 = itemView.findViewById(R.id.custom_tv4);
            option5 = itemView.findViewById(R.id.custom_tv5);
            editText = itemView.findViewById(R.id.editText);
        }

        public static TextView getTitle(HeaderViewHolder holder) {
            return holder.title;
        }

        public static TextView getOption1(HeaderViewHolder holder) {
            return holder.option1;
        }

        public static TextView getOption2(HeaderViewHolder holder) {
            return holder.option2;
        }

        public static TextView getOption3(HeaderViewHolder holder) {
            return holder.option3;
        }

        public static TextView getOption4(HeaderViewHolder holder) {
            return holder.option4;
        }

        public static TextView getOption5(HeaderViewHolder holder) {
            return holder.option5;
        }

        public static EditText getEditText(HeaderViewHolder holder) {
            return holder.editText;
        }

        public static TextView getMaxText(HeaderViewHolder holder) {
            return holder.maxText;
        }
    }

    //endNote

    public interface SymptomListener {

        /**
         * Called by TagSelectListener with a tag row's key and the flow layout's current set of
         * selected positions.
         */
        void onTagsChanged(String key, Set<Integer> selected);

        /**
         * Called with the current key and the typed text only when that text is non-empty and not
         * already in the group's list.
         */
        void onInputCommitted(String key, String input);

        void onInputDeleted(String key, String symptom);
    }

    /**
     * These static accessors let the listener classes in this package read and replace adapter
     * state.
     */
    public static Context getContext(SymptomAdapter2 adapter) {
        return adapter.context;
    }

    public static SymptomListener getListener(SymptomAdapter2 adapter) {
        return adapter.listener;
    }

    public static StringBuilder getInputText(SymptomAdapter2 adapter) {
        return adapter.inputText;
    }

    /**
     * SymptomTextWatcher uses this to create the shared buffer on the first edit.
     */
    public static StringBuilder setInputText(SymptomAdapter2 adapter, StringBuilder stringBuilder) {
        adapter.inputText = stringBuilder;
        return stringBuilder;
    }


    /**
     * Keeps the caller's map and list references as given, so later changes to them appear on the
     * next bind; listener and inputText stay null until set.
     */
    public SymptomAdapter2(Context context, Map<String, List<String>> data, List<String> keys, Map<String, Set<Integer>> selectedTags) {

        this.context = context;
        this.dataMap = data;
        this.keys = keys;
        this.selectedTags = selectedTags;

    }

    @Override
    public int getItemCount() {
        // Rows stop at the shorter of dataMap and keys; for example, 4 keys and 3 groups give 3
        // rows.
        return Math.min(dataMap.size(),keys.size());
    }

    @Override
    public int getItemViewType(int position) {

        // Example: with 3 rows, positions 0 and 1 are tag rows and position 2 is the header-style
        // row; with 0 rows keySize-1 is -1 and no position matches.
        int keySize=Math.min(dataMap.size(),keys.size());
        if (position==keySize-1)
            return viewTypeHeader;
        else
            return viewTypeItem;
    }

    public final Handler handler = new Handler();

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        int type = getItemViewType(position);
        // The key serves as the row title and as the lookup into both dataMap and selectedTags.
        final String key = keys.get(position);
        Log.e("chfq","==type=="+type);
        if (type == viewTypeHeader) {

            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            HeaderViewHolder.getTitle(headerHolder).setText(key);

            // dataMap must hold a list for this key, since the list is used directly in the next
            // line.
            List<String> list = dataMap.get(key);
            String[] options= list.toArray(new String[list.size()]);
            Log.e("chfq","==list1=="+list.size()+" :"+list.toString());

            // Everything is reset first because the holder may come from an earlier bind; the
            // switch then reveals only as many slots as there are options.
            HeaderViewHolder.getOption1(headerHolder).setVisibility(View.GONE);
            HeaderViewHolder.getOption2(headerHolder).setVisibility(View.GONE);
            HeaderViewHolder.getOption3(headerHolder).setVisibility(View.GONE);
            HeaderViewHolder.getOption4(headerHolder).setVisibility(View.GONE);
            HeaderViewHolder.getOption5(headerHolder).setVisibility(View.GONE);
            HeaderViewHolder.getEditText(headerHolder).setVisibility(View.VISIBLE);
            HeaderViewHolder.getMaxText(headerHolder).setVisibility(View.VISIBLE);

            // With 1 to 4 options the box stays visible for custom entries; with exactly 5 the box
            // and maxText become invisible; with 0 or more than 5 options every slot stays hidden.
            switch (options.length) {
                case 1:
                    HeaderViewHolder.getOption1(headerHolder).setText(options[0]);
                    HeaderViewHolder.getOption1(headerHolder).setVisibility(View.VISIBLE);

                    break;
                case 2:
                    HeaderViewHolder.getOption1(headerHolder).setText(options[0]);
                    HeaderViewHolder.getOption1(headerHolder).setVisibility(View.VISIBLE);

                    HeaderViewHolder.getOption2(headerHolder).setText(options[1]);
                    HeaderViewHolder.getOption2(headerHolder).setVisibility(View.VISIBLE);

                    break;
                case 3:
                    HeaderViewHolder.getOption1(headerHolder).setText(options[0]);
                    HeaderViewHolder.getOption1(headerHolder).setVisibility(View.VISIBLE);

                    HeaderViewHolder.getOption2(headerHolder).setText(options[1]);
                    HeaderViewHolder.getOption2(headerHolder).setVisibility(View.VISIBLE);

                    HeaderViewHolder.getOption3(headerHolder).setText(options[2]);
                    HeaderViewHolder.getOption3(headerHolder).setVisibility(View.VISIBLE);

                    break;
                case 4:
                    HeaderViewHolder.getOption1(headerHolder).setText(options[0]);
                    HeaderViewHolder.getOption1(headerHolder).setVisibility(View.VISIBLE);

                    HeaderViewHolder.getOption2(headerHolder).setText(options[1]);
                    HeaderViewHolder.getOption2(headerHolder).setVisibility(View.VISIBLE);

                    HeaderViewHolder.getOption3(headerHolder).setText(options[2]);
                    HeaderViewHolder.getOption3(headerHolder).setVisibility(View.VISIBLE);

                    HeaderViewHolder.getOption4(headerHolder).setText(options[3]);
                    HeaderViewHolder.getOption4(headerHolder).setVisibility(View.VISIBLE);

                    break;
                case 5:
                    HeaderViewHolder.getOption1(headerHolder).setText(options[0]);
                    HeaderViewHolder.getOption1(headerHolder).setVisibility(View.VISIBLE);

                    HeaderViewHolder.getOption2(headerHolder).setText(options[1]);
                    HeaderViewHolder.getOption2(headerHolder).setVisibility(View.VISIBLE);

                    HeaderViewHolder.getOption3(headerHolder).setText(options[2]);
                    HeaderViewHolder.getOption3(headerHolder).setVisibility(View.VISIBLE);

                    HeaderViewHolder.getOption4(headerHolder).setText(options[3]);
                    HeaderViewHolder.getOption4(headerHolder).setVisibility(View.VISIBLE);

                    HeaderViewHolder.getOption5(headerHolder).setText(options[4]);
                    HeaderViewHolder.getOption5(headerHolder).setVisibility(View.VISIBLE);

                    HeaderViewHolder.getEditText(headerHolder).setVisibility(View.INVISIBLE);
                    HeaderViewHolder.getMaxText(headerHolder).setVisibility(View.INVISIBLE);
                    break;
            }

            //开启监听
            styleTagView(HeaderViewHolder.getOption1(headerHolder), key);
            // Every slot, hidden or not, is restyled, recorded in selectedViews as false and given
            // a click listener for this key.
            styleTagView(HeaderViewHolder.getOption2(headerHolder), key);
            styleTagView(HeaderViewHolder.getOption3(headerHolder), key);
            styleTagView(HeaderViewHolder.getOption4(headerHolder), key);
            styleTagView(HeaderViewHolder.getOption5(headerHolder), key);


            // commitInput uses currentKey to file a typed entry; each header bind overwrites it,
            // so it holds the key of the last header bound.
            currentKey=key;
            //编辑框设置
            HeaderViewHolder.getEditText(headerHolder).setText("");
            // The editor listener gets this group's option list to reject duplicates, and the
            // watcher copies every edit into inputText.
            HeaderViewHolder.getEditText(headerHolder).setOnEditorActionListener(new SymptomEditorListener(this,headerHolder,list,key));
            HeaderViewHolder.getEditText(headerHolder).addTextChangedListener(new SymptomTextWatcher(this));

        } else {

            TagViewHolder tagHolder;
            try {
                // If the holder is not a TagViewHolder, binding of this row stops without changes.
                tagHolder = (TagViewHolder) holder;
            }catch (Exception e){
                return;
            }

            List<String> list = dataMap.get(key);
            String[] tags=list.toArray(new String[list.size()]);
            // selected is null when selectedTags has no entry for the key; it is handed to the tag
            // adapter as is.
            Set<Integer> selected = selectedTags.get(key);

            TagViewHolder.getTitle(tagHolder).setText(key);

            // A new TagAdapter is built on each bind, so the tagAdapter field refers to the tag
            // row bound most recently.
            tagAdapter = new TagAdapter(this, tags, LayoutInflater.from(context), tagHolder);
            TagViewHolder.getTagLayout(tagHolder).setAdapter(tagAdapter);
            // Restores this group's saved positions before the select listener is attached.
            tagAdapter.setSelectedList(selected);
            // Selection changes are forwarded under this row's key.
            TagViewHolder.getTagLayout(tagHolder).setOnSelectListener(new TagSelectListener(this,key));

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // The header type gets the header layout and any other type gets the tag-row layout; both
        // views pass through ScreenAdapter.adaptView before the holder wraps them.
        if (viewType == viewTypeHeader) {

            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.symptom_recyclerview_item_header, parent, false);
            ScreenAdapter.adaptView(headerView);
            holder = new HeaderViewHolder(headerView);

        } else {

            View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.allsymptom_recyclerview_item, parent, false);
            ScreenAdapter.adaptView(normalView);
            holder = new TagViewHolder(normalView);
        }
        return holder;
    }

    /**
     * 刷新所有数据
     *
     * @param keys         表头内容
     * @param dataMap      症状数据
     */
    public void replaceData(List<String> keys, Map<String, List<String>> dataMap, Map<String, Set<Integer>> selectedTags) {

        // All three references are replaced and every row is rebound, so currentKey is reset on
        // the next header bind.
        this.dataMap = dataMap;
        this.keys = keys;
        this.selectedTags = selectedTags;

        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    public void replaceSymptoms(Map<String, List<String>> dataMap) {

        // Only the option lists change; rows keep their titles from keys and their preselection
        // from selectedTags.
        this.dataMap = dataMap;
        notifyDataSetChanged();

    }


    /**
     * Puts a fixed option back into its unselected look: background reset, white text and no
     * compound drawables. It then marks the option false in selectedViews and attaches a
     * ToggleClickListener for this key.
     */
    public final void styleTagView(TextView tag, String key) {

        tag.setBackgroundResource(com.deb.jump.R.id.standard);
        tag.setTextColor(Color.WHITE);
        tag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        selectedViews.put(tag,false);
        tag.setOnClickListener(new ToggleClickListener(this,tag,key));
    }

    /**
     * Showing needs a non-null view that accepts focus; hiding ignores view and uses the window
     * token of the activity's content view, doing nothing if that view is missing.
     */
    public void setSoftInputVisible(Activity activity, View view, boolean show) {

        if (show) {

            if (view != null) {

                if (view.requestFocus()) {

                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        } else {

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View contentView = activity.findViewById(android.R.id.content);
            if (contentView != null) {

                imm.hideSoftInputFromWindow(contentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }


        }
    }

    /**
     * Returns early when there is no listener, the buffer is missing, or the text is empty.
     * Otherwise it hides the keyboard, empties the buffer and notifies the listener under
     * currentKey.
     */
    public void commitInput() {

        if (listener == null) return;
        if (inputText == null) return;

        String input = inputText.toString();
        if (TextUtils.isEmpty(input)) return;

        // Example: with options [a, b], typed "a" is ignored and "c" is committed; currentKey must
        // map to a list, so a header row must have been bound first.
        if (dataMap.get(currentKey).contains(input)) {
        } else {
            setSoftInputVisible((Activity) context, null, false);

            // The buffer is cleared before notifying, so a listener that calls commitInput again
            // finds it empty and returns.
            inputText.delete(0, inputText.length());

            listener.onInputCommitted(currentKey, input);
        }
    }

    /**
     * Until a listener is set, the commit paths and TagSelectListener each find null and drop the
     * event.
     */
    public void setListener(SymptomListener listener) {
        this.listener = listener;
    }
}
