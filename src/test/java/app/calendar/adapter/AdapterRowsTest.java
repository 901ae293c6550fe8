/*
 * Checks that the calendar day-cell adapters and two other row adapters bind correctly when one
 * holder is reused across positions. The test calls onCreateViewHolder and onBindViewHolder
 * directly, as a RecyclerView does when it recycles a row. A shared generic check binds a single
 * holder to a past day, a marked day, two predicted days and a leading blank cell. After each bind
 * it asserts that nothing set by an earlier bind is still visible. Small helpers read visibility
 * up the parent chain, backgrounds and image drawables by view id.
 */
package app.calendar.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calendar.modes.CalendarDayMode2;
import com.example.calendar.modes.CalendarMode;

import game.jiujiuliuliu.yule.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rows bound by the adapters as a list binds them, a holder reused for another row. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRowsTest {
    /**
     * Robolectric's application context, used to inflate every holder and view in this class.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The four mark icons that the fully marked day (day 2, position 4) must show, each visible
     * and with an image set.
     */
    private static final int[] MARKS = {R.id.mood, R.id.makelove, R.id.symptom, R.id.start};

    /** January 2020 starts on a Wednesday: day d is position d + 2. */
    private static ArrayMap<String, CalendarDayMode2> january() {
        // Keys are built by appending a single digit to a fixed prefix, so this helper only yields
        // valid keys for days 1 to 9.
        ArrayMap<String, CalendarDayMode2> days = new ArrayMap<>();
        // Each row is {day of month, state, timeState}: day 2 gets state 1, day 3 state 1, day 4
        // state 5.
        int[][] dayStateTime = {{2, 1, 3}, {3, 1, 4}, {4, 5, 3}};
        for (int[] d : dayStateTime) {
            CalendarDayMode2 day = new CalendarDayMode2();
            day.state = d[1];
            day.timeState = d[2];
            day.menstruationStartTime = "2020-01-02";
            day.menstruationLength = 5;
            // Mood and symptom are set only on day 2, temperature only on day 3, and flow only on
            // day 4.
            day.mood = day.symptom = d[0] == 2;
            day.temperature = d[0] == 3;
            day.flow = d[0] == 4;
            // Gives day 2 a makeLoveState of 1, day 3 a state of 2, and day 4 a state of 0.
            day.makeLoveState = d[0] == 4 ? 0 : d[0] - 1;
            days.put("2020-01-0" + d[0], day);
        }
        return days;
    }

    private static boolean shown(RecyclerView.ViewHolder holder, int id) {
        // Walks from the view up through its parents, stopping before itemView; any ancestor that
        // is not VISIBLE counts as hidden. The id must lie inside itemView for the walk to end
        // there.
        for (View v = holder.itemView.findViewById(id); v != holder.itemView; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        // The loop never tests itemView itself, so its own visibility is checked last.
        return holder.itemView.getVisibility() == View.VISIBLE;
    }

    private static Drawable background(RecyclerView.ViewHolder holder, int id) {
        // A null background means the bind painted nothing; the assertions treat non-null as
        // painted.
        return holder.itemView.findViewById(id).getBackground();
    }

    private static Drawable image(RecyclerView.ViewHolder holder, int id) {
        // The cast requires the id to belong to an ImageView; a null drawable means no mark icon
        // is set.
        return ((ImageView) holder.itemView.findViewById(id)).getDrawable();
    }

    /** The 2nd (selected) starts a period, the 3rd is a predicted period day, the 4th ovulation; each with marks. */
    private <VH extends RecyclerView.ViewHolder> void aReusedDayCellShowsOnlyItsOwnDay(RecyclerView.Adapter<VH> adapter) {
        // The FrameLayout only supplies a parent for layout params; view type 0 is the only type
        // requested.
        VH holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Position 3 is day 1, which has no map entry, yet it is still expected to get a
        // background.
        adapter.onBindViewHolder(holder, 3);
        assertNotNull("a past day's background", background(holder, R.id.day_item_fl));
        adapter.onBindViewHolder(holder, 4);
        for (int id : MARKS) {
            assertTrue(shown(holder, id));
            assertNotNull(image(holder, id));
        }
        assertTrue(shown(holder, R.id.inside_bj));
        assertNotNull(background(holder, R.id.inside_bj));
        assertNotNull(background(holder, R.id.day_item_fl));

        // Rebinding the same holder to day 3 must hide inside_bj again, so the bind has to reset
        // visibility and not only set it.
        adapter.onBindViewHolder(holder, 5);
        assertFalse("the highlight stays on the selected day", shown(holder, R.id.inside_bj));
        assertNotNull(background(holder, R.id.day_item_fl));
        assertNotNull(image(holder, R.id.mood));
        assertNotNull(image(holder, R.id.makelove));
        adapter.onBindViewHolder(holder, 6);
        assertNotNull(image(holder, R.id.mood));
        assertNotNull(image(holder, R.id.start));

        // Binding day 2 first turns every mark on, so the bind to position 0 must actively hide
        // each of them.
        adapter.onBindViewHolder(holder, 4);
        // Position 0 lies before day 1 (position 3), so it is a blank leading cell.
        adapter.onBindViewHolder(holder, 0);
        for (int id : new int[]{R.id.mood, R.id.makelove, R.id.symptom, R.id.start, R.id.inside_bj, R.id.day_item_fl}) {
            assertFalse("a blank cell shows nothing", shown(holder, id));
        }
    }

    @Test
    public void aReusedDayCellShowsOnlyItsOwnDay() {
        CalendarMode mode = new CalendarMode();
        // A single map serves as both predictionMap and dayRecordMap.
        mode.predictionMap = mode.dayRecordMap = january();
        aReusedDayCellShowsOnlyItsOwnDay(new CalendarModeAdapter(context, 600, 2, 5, 28, mode));
        // Both adapters get the same constructor arguments and the same check; january() builds a
        // fresh map for the second one.
        aReusedDayCellShowsOnlyItsOwnDay(new CalendarAdapter(context, 600, 2, 5, 28, january()));
    }

    @Test
    public void repeatRowsAndSymptomTagsShowTheirTextsAndImages() {
        // All seven flags start false; the assertions show that position 1 is labelled Monday and
        // position 5 Friday.
        RepeatAdapter repeat = new RepeatAdapter(context, new boolean[7]);
        RepeatAdapter.RepeatViewHolder row = repeat.onCreateViewHolder(new FrameLayout(context), 0);
        repeat.onBindViewHolder(row, 1);
        assertEquals("Every Monday", row.weekLabel.getText().toString());
        repeat.onBindViewHolder(row, 5);
        assertEquals("Every Friday", row.weekLabel.getText().toString());

        // The custom row's option tags: plain, then marked on the first tap.
        SymptomAdapter2<?, ?> symptoms = new SymptomAdapter2<>(context, new HashMap<>(), new ArrayList<>(), new HashMap<>());
        // A standalone TextView; styleTagView alone gives it a background and a click behaviour.
        TextView tag = new TextView(context);
        symptoms.styleTagView(tag, "Custom");
        assertNotNull(tag.getBackground());
        // The first click switches the tag to its marked look: a new text colour and a drawable at
        // index 2, which getCompoundDrawables uses for the right side.
        tag.performClick();
        assertNotNull(tag.getBackground());
        assertEquals(0xffed737e, tag.getCurrentTextColor());
        assertNotNull(tag.getCompoundDrawables()[2]);
    }
}
