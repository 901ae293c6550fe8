/*
 * Toggles a symptom label TextView held by its host SymptomAdapter2, using the host's
 * selectedViews map, keyed by that TextView, to track the mark. An unmarked label is marked and
 * restyled with a new background, text colour and trailing drawable. A marked label is hidden and
 * reported to the host's listener as deleted, along with the label it belongs to.
 */
package app.calendar.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.deb.jump.R;

public class ToggleClickListener implements View.OnClickListener {
    private final SymptomAdapter2<?, ?> host;
    private final TextView textView;
    private final String label;

    public ToggleClickListener(SymptomAdapter2<?, ?> host, TextView textView, String label) {
        this.host = host;
        this.textView = textView;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // Debug logging only; it changes no state.
        Log.e("devtag", "==textView.getBackground()==" + textView.getBackground());
        Log.e("devtag", "==getBackground()==" + ContextCompat.getDrawable(SymptomAdapter2.getContext(host), R.id.standard));
        // The map needs an entry for this view, because the Boolean is unboxed in the test below.
        Boolean selected = host.selectedViews.get(textView);
        // First click selects the label, a second click removes it
        if (!selected) {
            host.selectedViews.put(textView, true);
            textView.setBackgroundResource(R.id.notification_main_column);
            textView.setTextColor(ContextCompat.getColor(SymptomAdapter2.getContext(host), R.dimen.abc_action_bar_content_inset_material));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(SymptomAdapter2.getContext(host), R.string.abc_font_family_display_3_material), null);
        } else {
            textView.setVisibility(View.GONE);
            if (host.listener != null) {
                host.listener.onInputDeleted(label, textView.getText().toString());
            }
        }
    }
}
