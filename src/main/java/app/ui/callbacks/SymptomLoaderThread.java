/*
 * Builds the data for the symptom screen on a worker thread. It loads the stored Symptom row for
 * the activity's date, or creates a fresh record with id -1, and turns its comma-separated symptom
 * field into the selected-symptom list. It then appends fixed categories to the activity's
 * category list and symptom map: the pregnantCategory group first when getState returns 1, and a
 * custom category built from the record's customSymptom text last. When all of that is filled, it
 * sends message 0 so the handler refreshes the adapter on its own thread.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.calendar.data.Symptom;
import app.calendar.data.SymptomDao;

import com.deb.jump.R;
import com.example.calendar.ui.SymptomActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SymptomLoaderThread extends Thread {
    public final SymptomActivity activity;
    public final Handler handler;

    /**
     * This handler receives the completion message. The data it then reads has been written into
     * the activity by this thread.
     */
    public SymptomLoaderThread(SymptomActivity symptomActivity, Handler handler) {
        this.activity = symptomActivity;
        this.handler = handler;
    }

    public void run() {
        super.run();
        List list = SymptomDao.querySymptoms(activity, "dateTime=?", new String[]{SymptomActivity.getDateTime(activity)}, null, null);
        Log.e("chfq", "==liteData==" + list.size());
        if (list.size() > 0) {
            // Only the first row of the result is used, even if several rows share the date.
            SymptomActivity.setRecord(activity, (Symptom) list.get(0));
            if (SymptomActivity.getRecord(activity).symptom != null) {
                // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList to make
                // the selection growable. For example, "a,b" gives [a, b], while an empty string
                // gives one empty entry.
                SymptomActivity.setSelectedSymptoms(activity, Arrays.asList(SymptomActivity.getRecord(activity).symptom.split(",")));
                SymptomActivity.setSelectedSymptoms(activity, new ArrayList(SymptomActivity.getSelectedSymptoms(activity)));
            } else {
                // A record with a null symptom field starts with an empty, growable selection.
                SymptomActivity.setSelectedSymptoms(activity, new ArrayList());
            }
        } else {
            // When no row exists for this date, a new Symptom is used with id set to -1.
            SymptomActivity.setRecord(activity, new Symptom());
            SymptomActivity.getRecord(activity).id = -1;
            SymptomActivity.setSelectedSymptoms(activity, new ArrayList());
        }
        // When state is 1, one extra category comes before all the others, so every later category
        // sits one position further down.
        if (SymptomActivity.getState(activity) == 1) {
            // Category names are also keys in the symptom map and in selectedIndexes, so two equal
            // names would overwrite each other's entries.
            String pregnantCategory = activity.getString(R.style.Widget_AppCompat_CompoundButton_Switch);
            SymptomActivity.getCategories(activity).add(pregnantCategory);
            List pregnantSymptoms = new ArrayList();
            pregnantSymptoms.add(activity.getString(R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title));
            pregnantSymptoms.add(activity.getString(R.style.Platform_ThemeOverlay_AppCompat_Dark));
            pregnantSymptoms.add(activity.getString(R.style.Widget_AppCompat_Light_ActionBar_TabBar_Inverse));
            pregnantSymptoms.add(activity.getString(R.style.Base_Widget_AppCompat_ActionButton_CloseMode));
            pregnantSymptoms.add(activity.getString(R.style.ThemeOverlay_AppCompat));
            pregnantSymptoms.add(activity.getString(R.style.Widget_AppCompat_Light_ActionBar_TabView_Inverse));
            pregnantSymptoms.add(activity.getString(R.style.Base_Theme_AppCompat_Light));
            pregnantSymptoms.add(activity.getString(R.style.Base_Widget_AppCompat_ActionBar_TabBar));
            pregnantSymptoms.add(activity.getString(game.jiujiuliuliu.yule.R.string.severediarrhea));
            pregnantSymptoms.add(activity.getString(R.style.Widget_AppCompat_SeekBar_Discrete));
            pregnantSymptoms.add(activity.getString(game.jiujiuliuliu.yule.R.string.shock));
            SymptomActivity.getSymptomsByCategory(activity).put(pregnantCategory, pregnantSymptoms);
            // Every category follows the same order: its name is added to the list, its symptoms
            // are put in the map, then updateSelectedIndexes is called for it.
            SymptomActivity.updateSelectedIndexesOf(activity, pregnantCategory, pregnantSymptoms);
        }
        // Categories are appended in display order: physical, emotional, waist, whole body, other,
        // then custom.
        String physicalCategory = activity.getString(R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle);
        SymptomActivity.getCategories(activity).add(physicalCategory);
        List physicalSymptoms = new ArrayList();
        physicalSymptoms.add(activity.getString(R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse));
        physicalSymptoms.add(activity.getString(game.jiujiuliuliu.yule.R.string.vertigo));
        physicalSymptoms.add(activity.getString(R.style.Base_TextAppearance_AppCompat_Widget_Switch));
        physicalSymptoms.add(activity.getString(R.style.TextAppearance_Compat_Notification_Title));
        physicalSymptoms.add(activity.getString(R.style.Base_V7_Widget_AppCompat_EditText));
        SymptomActivity.getSymptomsByCategory(activity).put(physicalCategory, physicalSymptoms);
        SymptomActivity.updateSelectedIndexesOf(activity, physicalCategory, physicalSymptoms);
        String emotionalCategory = activity.getString(R.style.Base_TextAppearance_AppCompat_Title_Inverse);
        SymptomActivity.getCategories(activity).add(emotionalCategory);
        List emotionalSymptoms = new ArrayList();
        emotionalSymptoms.add(activity.getString(R.style.Base_Widget_AppCompat_Spinner));
        emotionalSymptoms.add(activity.getString(R.style.Base_TextAppearance_AppCompat_Tooltip));
        emotionalSymptoms.add(activity.getString(R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse));
        emotionalSymptoms.add(activity.getString(R.style.Theme_AppCompat_Light_Dialog_MinWidth));
        SymptomActivity.getSymptomsByCategory(activity).put(emotionalCategory, emotionalSymptoms);
        SymptomActivity.updateSelectedIndexesOf(activity, emotionalCategory, emotionalSymptoms);
        String waistCategory = activity.getString(game.jiujiuliuliu.yule.R.string.waisthip);
        SymptomActivity.getCategories(activity).add(waistCategory);
        List waistSymptoms = new ArrayList();
        waistSymptoms.add(activity.getString(game.jiujiuliuliu.yule.R.string.waistacid));
        waistSymptoms.add(activity.getString(R.style.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse));
        SymptomActivity.getSymptomsByCategory(activity).put(waistCategory, waistSymptoms);
        SymptomActivity.updateSelectedIndexesOf(activity, waistCategory, waistSymptoms);
        String wholeBodyCategory = activity.getString(game.jiujiuliuliu.yule.R.string.wholebody);
        SymptomActivity.getCategories(activity).add(wholeBodyCategory);
        List wholeBodySymptoms = new ArrayList();
        wholeBodySymptoms.add(activity.getString(game.jiujiuliuliu.yule.R.string.xerosiscutis));
        wholeBodySymptoms.add(activity.getString(R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1));
        wholeBodySymptoms.add(activity.getString(R.style.TextAppearance_AppCompat_Display4));
        wholeBodySymptoms.add(activity.getString(R.style.Base_TextAppearance_AppCompat_Widget_DropDownItem));
        SymptomActivity.getSymptomsByCategory(activity).put(wholeBodyCategory, wholeBodySymptoms);
        SymptomActivity.updateSelectedIndexesOf(activity, wholeBodyCategory, wholeBodySymptoms);
        String otherCategory = activity.getString(R.style.Widget_AppCompat_ProgressBar);
        SymptomActivity.getCategories(activity).add(otherCategory);
        List otherSymptoms = new ArrayList();
        otherSymptoms.add(activity.getString(R.style.Base_ThemeOverlay_AppCompat_ActionBar));
        otherSymptoms.add(activity.getString(R.style.Theme_AppCompat_Dialog));
        otherSymptoms.add(activity.getString(R.style.Base_V28_Theme_AppCompat_Light));
        otherSymptoms.add(activity.getString(R.style.Platform_V25_AppCompat_Light));
        SymptomActivity.getSymptomsByCategory(activity).put(otherCategory, otherSymptoms);
        SymptomActivity.updateSelectedIndexesOf(activity, otherCategory, otherSymptoms);
        // The custom category is always added last, even with no symptoms, so it is the position
        // KeyboardLayoutListener scrolls to.
        String customCategory = activity.getString(R.style.Base_Widget_AppCompat_ListMenuView);
        SymptomActivity.getCategories(activity).add(customCategory);
        // Custom symptoms come from the record's own text, not from resources, so this list stays
        // empty when customSymptom is empty or null.
        List customSymptoms = new ArrayList();
        // The custom category gets no updateSelectedIndexes call; its selection set is built here
        // instead.
        Set selectedSet = new HashSet();
        // Every stored custom symptom is shown as selected
        if (!TextUtils.isEmpty(SymptomActivity.getRecord(activity).customSymptom)) {
            // For example, "x,y" gives the symptoms x and y with selected indexes 0 and 1.
            String[] customArray = SymptomActivity.getRecord(activity).customSymptom.split(",");
            for (int i = 0; i < customArray.length; i++) {
                selectedSet.add(Integer.valueOf(i));
                customSymptoms.add(customArray[i]);
            }
        }
        // The map entry and the selection set are stored even when empty, so the custom category
        // always has both.
        SymptomActivity.getSymptomsByCategory(activity).put(customCategory, customSymptoms);
        activity.selectedIndexes.put(customCategory, selectedSet);
        // The message is sent only after every list and map is filled, so the handler reads
        // complete data.
        Message msg = this.handler.obtainMessage();
        msg.what = 0;
        this.handler.sendMessage(msg);
    }
}
