/*
 * Handles a pain selection for RecordFragment2. It stores the picked position in the day record's
 * dysmenorrhea field, saves, logs "dysmenorrhea_click" and then shows a toast chosen by position.
 */
package app.calendar.ui;

import com.android.client.AndroidSdk;
import com.deb.jump.R;
import com.example.calendar.fragment.RecordFragment2;
import com.example.calendar.view.AnimationView;

public class RecordFragment2PainListener implements AnimationView.OnSelectListener {
    public final RecordFragment2 fragment;

    public RecordFragment2PainListener(RecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int position) {
        RecordFragment2.getDayRecord(fragment).dysmenorrhea = position;
        RecordFragment2.callSaveRecord(fragment);
        AndroidSdk.track("dysmenorrhea_click");

        // Positions 0 to 4 each forward their own style resource id to forwardShowToast. Other
        // values are saved without a toast.
        if (position == 0) {
            RecordFragment2.forwardShowToast(fragment, R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem);
        } else if (position == 1) {
            RecordFragment2.forwardShowToast(fragment, R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup);
        } else if (position == 2) {
            RecordFragment2.forwardShowToast(fragment, R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut);
        } else if (position == 3) {
            RecordFragment2.forwardShowToast(fragment, R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow);
        } else if (position == 4) {
            RecordFragment2.forwardShowToast(fragment, R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text);
        }
    }
}
