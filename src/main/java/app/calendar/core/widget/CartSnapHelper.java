package app.calendar.core.widget;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps the cycle bars of AnalysisActivity so that one bar settles in the middle after a fling.
 */
public class CartSnapHelper extends LinearSnapHelper {
}
