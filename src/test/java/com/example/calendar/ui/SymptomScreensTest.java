/*
 * Tests the symptom screens against rows put straight into the database: marking and typing
 * symptoms for a day, saving or deleting that day, the records list, and the analysis that counts
 * symptoms since the latest period start. Helpers store period and symptom rows keyed by the day
 * strings from day. open builds a symptom screen and then uses waitFor until the background load
 * has filled its adapter. Lists are laid out only on demand, so row forces a measure and layout
 * pass before reading a row view, and tests call it again after the list data changes.
 */
package com.example.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.calendar.data.CalendarRecord;
import app.calendar.data.MenstruationDao;
import app.calendar.data.Symptom;
import app.calendar.data.SymptomDao;

import com.zhy.view.flowlayout.TagFlowLayout;

import game.jiujiuliuliu.yule.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 and 2 of the symptom screens, on rows stored first. */
@RunWith(RobolectricTestRunner.class)
public class SymptomScreensTest {
    /**
     * The Robolectric application, used for every DAO call and intent in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    static String day(int offset) {
        // LocalDate.toString gives yyyy-MM-dd, the same string stored in dateTime and matched by
        // rowsOf; negative offsets are past days.
        return LocalDate.now().plusDays(offset).toString();
    }

    static void storePeriodStart(Context context, int offset, int length) {
        CalendarRecord record = new CalendarRecord();
        record.dateTime = day(offset);
        // Epoch millis at the start of that day in the default zone, so ordering by dateTimeLong
        // orders rows by day.
        record.dateTimeLong = LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // State 1 with a length is what the guide test also expects on a period's first day.
        record.menstruationState = 1;
        record.menstruationLength = length;
        record.flow = -1;
        record.dysmenorrhea = -1;
        record.weight = -1;
        record.temperature = -1;
        MenstruationDao.insert(context, record);
    }

    /**
     * Both fields take comma-separated names, which the analysis test relies on to count each name
     * on its own.
     */
    private void storeSymptom(int offset, String symptom, String custom) {
        Symptom row = new Symptom();
        row.dateTime = day(offset);
        row.symptom = symptom;
        row.customSymptom = custom;
        SymptomDao.insertSymptom(context, row);
    }

    private List<Symptom> rowsOf(int offset) {
        // Every symptom row whose dateTime equals that day; an empty list means the day was
        // deleted.
        return SymptomDao.querySymptoms(context, "dateTime=?", new String[]{day(offset)}, null, null);
    }

    /** Lets the loader threads finish and the main looper lay the lists out. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 10 ms, about two seconds. The real sleep gives background loader
        // threads time to run, and idle runs what they posted to the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never came true in time.
        assertTrue(done.getAsBoolean());
        // One more pass runs work posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns the row at the position. */
    static View row(RecyclerView list, int position) {
        // Exact 1080 by 4000 specs make the rows that fit bind; a position outside that height
        // gives null from findViewByPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private SymptomActivity open(int offset, int state) throws InterruptedException {
        SymptomActivity activity = Robolectric.buildActivity(SymptomActivity.class,
                SymptomActivity.newIntent(context, day(offset), state)).setup().get();
        // Returns only after the background load has given the adapter at least one category row.
        waitFor(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void symptomDayIsMarkedTypedInSavedAndDeleted() throws Exception {
        storeSymptom(-2, "Nausea", "Sore throat");

        // State 0 is expected to leave out the "Period" category; state 1 puts it first and
        // "Custom" last.
        SymptomActivity other = open(-1, 0);
        assertFalse(other.categories.contains("Period"));

        SymptomActivity activity = open(-1, 1);
        assertEquals("Period", activity.categories.get(0));
        assertEquals("Custom", activity.categories.get(activity.categories.size() - 1));
        // Mark "Bloating" (second tag of the period row).
        TagFlowLayout tags = row(activity.recyclerView, 0).findViewById(R.id.id_flowlayout);
        tags.getChildAt(1).performClick();
        assertEquals("[Bloating]", activity.selectedSymptoms.toString());

        // Type two entries of your own; an empty one is not added, one is tapped twice to remove it.
        View header = row(activity.recyclerView, activity.categories.size() - 1);
        EditText input = header.findViewById(R.id.editText);
        // The empty entry goes first, so the list asserted below shows that it added nothing.
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        input.setText("Sore feet");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        input.setText("Stiff neck");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("[Sore feet, Stiff neck]", activity.symptomsByCategory.get("Custom").toString());
        // The header is laid out again so that it shows chips for the two new entries.
        header = row(activity.recyclerView, activity.categories.size() - 1);
        // custom_tv2 is expected to hold the chip of the second entry.
        TextView stiffNeck = header.findViewById(R.id.custom_tv2);
        assertEquals("Stiff neck", stiffNeck.getText().toString());
        stiffNeck.performClick();
        stiffNeck.performClick();
        assertEquals("[Sore feet]", activity.symptomsByCategory.get("Custom").toString());

        // title_right stores the day and closes the screen.
        activity.findViewById(R.id.title_right).performClick();
        assertTrue(activity.isFinishing());
        // The day has a single row holding both the marked names and the typed entries.
        Symptom saved = rowsOf(-1).get(0);
        assertEquals("Bloating", saved.symptom);
        assertEquals("Sore feet", saved.customSymptom);

        // The stored day opens with its marks and entries; the title arrow deletes only that day.
        SymptomActivity again = open(-2, 1);
        assertEquals("[Nausea]", again.selectedSymptoms.toString());
        assertEquals("[Sore throat]", again.symptomsByCategory.get("Custom").toString());
        View chip = row(again.recyclerView, again.categories.size() - 1).findViewById(R.id.custom_tv1);
        // A chip parent at least as tall as the chip shows that the entry was laid out and not
        // left at zero height.
        assertTrue("the own entry shows as a chip", ((View) chip.getParent()).getHeight() >= chip.getHeight());
        again.findViewById(R.id.title_left).performClick();
        assertTrue(rowsOf(-2).isEmpty());
        // Day -1, stored earlier, keeps its single row.
        assertEquals(1, rowsOf(-1).size());

        // Unmarking the day's symptom and removing its own entry, then saving, deletes the day.
        SymptomActivity cleared = open(-1, 1);
        ((TagFlowLayout) row(cleared.recyclerView, 0).findViewById(R.id.id_flowlayout)).getChildAt(1).performClick();
        TextView soreFeet = row(cleared.recyclerView, cleared.categories.size() - 1).findViewById(R.id.custom_tv1);
        soreFeet.performClick();
        soreFeet.performClick();
        cleared.findViewById(R.id.title_right).performClick();
        assertTrue(rowsOf(-1).isEmpty());
    }

    @Test
    public void recordsOpenAnalysisWhichCountsSortsAndOpensAdvice() throws Exception {
        // Two period starts 16 days apart; the later one, at -4, bounds what the analysis counts.
        storePeriodStart(context, -20, 5);
        storePeriodStart(context, -4, 5);
        storeSymptom(-10, "Acne", null);
        // Days -3, -2 and -1 fall after the start at -4; the "Acne" day at -10 falls before it.
        storeSymptom(-3, "Bloating,Cramps,Headache", "Sore throat");
        storeSymptom(-2, "Cramps,Headache", null);
        storeSymptom(-1, "Cramps", "Sore throat,Stiff neck");

        SymptomRecordsActivity records = Robolectric.buildActivity(SymptomRecordsActivity.class,
                SymptomRecordsActivity.newIntent(context)).setup().get();
        // One list row for each stored symptom day, all four, including the one before the latest
        // start.
        assertEquals(4, records.recyclerView.getAdapter().getItemCount());
        // default_iv stays hidden when there are rows to show.
        assertEquals(View.GONE, records.default_iv.getVisibility());
        records.findViewById(R.id.title_right).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(SymptomAnalysisActivity.class.getName(), next.getComponent().getClassName());

        SymptomAnalysisActivity analysis = Robolectric.buildActivity(SymptomAnalysisActivity.class, next).setup().get();
        // The analysis fills its adapter from a background load, so the test waits for it.
        waitFor(() -> analysis.recyclerView.getAdapter() != null);
        // Only the days since the latest period start count ("Acne" is older), most frequent first.
        assertEquals("[Cramps=3, Bloating=1]", counts(analysis.knownSymptomList));
        // Headache, on -3 and -2, makes 2 and is listed apart from the known symptoms.
        assertEquals("[Headache=2]", counts(analysis.otherSymptomList));
        // Typed entries count the same way: Sore throat on -3 and -1 makes 2, and Stiff neck on -1
        // makes 1.
        assertEquals("[Sore throat=2, Stiff neck=1]", counts(analysis.detailSymptomList));

        TextView first = row(analysis.recyclerView, 0).findViewById(R.id.size);
        // The first row's label shows the largest count, since the list is sorted by count.
        assertEquals("Count: 3", first.getText().toString());
        row(analysis.recyclerView3, 0).performClick();
        // A row in recyclerView3 opens nothing, while a row in recyclerView opens advice for its
        // symptom.
        assertNull(shadowOf(analysis).getNextStartedActivity());
        row(analysis.recyclerView, 0).performClick();
        next = shadowOf(analysis).getNextStartedActivity();
        SymptomRecommendationsActivity advice = Robolectric.buildActivity(SymptomRecommendationsActivity.class, next).setup().get();
        assertEquals("Cramps", advice.title_name.getText().toString());
        // The advice text shown is for the first row's symptom.
        assertEquals("Put a warm pad on your lower belly.", advice.des1.getText().toString());
    }

    @Test
    public void analysisWithoutPeriodShowsTheEmptyPage() {
        // There is a symptom day but no period start row.
        storeSymptom(-1, "Cramps", null);
        SymptomAnalysisActivity analysis = Robolectric.buildActivity(SymptomAnalysisActivity.class,
                SymptomAnalysisActivity.createIntent(context)).setup().get();
        // Checked straight after setup with no waiting, so the empty page is expected to be
        // decided during creation.
        assertEquals(View.VISIBLE, analysis.default_iv.getVisibility());
        assertEquals(View.GONE, analysis.menstrualsymptoms.getVisibility());
    }

    private static String counts(List<? extends java.util.Map.Entry<String, com.example.calendar.modes.SymptomAnalysisModes>> list) {
        StringBuilder s = new StringBuilder("[");
        for (java.util.Map.Entry<String, com.example.calendar.modes.SymptomAnalysisModes> e : list) {
            // A separator goes before every entry except the first, since "[" alone has length 1.
            // Titles and sizes come from the value, not the map key.
            s.append(s.length() > 1 ? ", " : "").append(e.getValue().title).append('=').append(e.getValue().size);
        }
        return s.append(']').toString();
    }
}
