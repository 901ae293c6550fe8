/*
 * Lays the custom views out at fixed pixel sizes and feeds them scroll, touch and draw calls, then
 * checks the positions and states that result. layOut and draw give the views a real measure,
 * layout and drawing pass, which views built in code would not otherwise get here. The scale
 * factors are pinned to 1 before each test so the views work in unscaled pixels.
 */
package com.example.calendar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import app.calendar.util.ScreenAdapter;

import game.jiujiuliuliu.yule.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The record tab's month panel, the symptom rows, the mood icons and the analysis chart, on a 1080 px wide screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void designPixels() {
        // Both static scales are set to 1 before every test so the views use their sizes unscaled.
        ScreenAdapter.widthScale = ScreenAdapter.heightScale = 1f;
    }

    static void layOut(View view, int width, int heightSpec) {
        // Flags the view for layout so that measure is not skipped when it is called again with
        // the same specs, as the relayout in the panel test does.
        view.requestLayout();
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    static void draw(View view) {
        // createBitmap rejects a zero width or height, so each is kept at least 1.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void monthPanelCollapsesAndExpandsByScrolling() {
        MyFrameLayout frame = LayoutInflater.from(context).inflate(R.layout.fragment_record, null).findViewById(R.id.myframelayot);
        int height = MeasureSpec.makeMeasureSpec(1600, MeasureSpec.EXACTLY);
        layOut(frame, 1080, height);
        // A five-row month with the selected day in its fourth row.
        frame.updateMonthState(20, 5, 0, false);
        // Each call writes to consumed, but the test never checks it.
        int[] consumed = new int[2];
        // 100 steps of 20 px move 2000 px, more than the panel can take, so the loop ends with it
        // fully collapsed.
        for (int i = 0; i < 100; i++) {
            frame.onNestedPreScroll(frame.listView, 0, 20, consumed);
        }
        assertEquals(200, frame.scrollState);
        assertEquals(frame.collapsedHeight + frame.headerHeight, frame.listView.getTop());
        assertFalse("collapsed, the list flings its own content", frame.onNestedPreFling(frame.listView, 0, 1000));

        // The same distance back down is expected to stop at 100.
        for (int i = 0; i < 100; i++) {
            frame.onNestedPreScroll(frame.listView, 0, -20, consumed);
        }
        assertEquals(100, frame.scrollState);
        assertTrue(frame.onNestedPreFling(frame.listView, 0, 1000));
        layOut(frame, 1080, height);
        assertEquals("a relayout keeps the month in view", 0, frame.monthView.getTop());
    }

    @Test
    public void flowLayoutWrapsTagsAddedInCode() {
        FlowLayout flow = new FlowLayout(context);
        // Three 200 px tags in a 500 px row: two fit at 400 px, the third would need 600 and
        // wraps, giving two 50 px rows, 100 px in all.
        for (int i = 0; i < 3; i++) {
            TextView tag = new TextView(context);
            tag.setWidth(200);
            tag.setHeight(50);
            flow.addView(tag);
        }
        layOut(flow, 500, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(100, flow.getHeight());
        assertEquals(200, flow.getChildAt(1).getLeft());
        assertEquals(50, flow.getChildAt(2).getTop());
    }

    @Test
    public void middleMoodIsSelectedAndDrawnAndTheChartDraws() {
        MoodAnimationView mood = new MoodAnimationView(context);
        layOut(mood, 1080, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int[] selected = {-1};
        mood.setOnSelectListener(index -> selected[0] = index);
        // The middle of item 2: two items and two gaps, then half an item.
        float x = 2 * (mood.itemWidth + mood.itemSpacing) + mood.itemWidth / 2f;
        // A lone ACTION_UP is enough to make a selection.
        mood.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 1, 0));
        draw(mood);
        // The view is drawn and given one second of looper time before the selected index is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, selected[0]);

        MyCartView chart = new MyCartView(context);
        layOut(chart, 1080, MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
        // Only checks that the chart lays out and draws without throwing.
        draw(chart);
    }
}
