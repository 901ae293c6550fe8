/*
 * Compares two map entries by the size field of their SymptomAnalysisModes values, in reverse of
 * natural integer order.
 */
package app.ui.callbacks;

import com.example.calendar.modes.SymptomAnalysisModes;
import com.example.calendar.ui.SymptomAnalysisActivity;

import java.util.Comparator;
import java.util.Map;

// Sorts entries by size, largest first
public class SymptomSizeDescComparator implements Comparator<Map.Entry<String, SymptomAnalysisModes>> {
    public final SymptomAnalysisActivity.SymptomStatsThread statsThread;

    public SymptomSizeDescComparator(SymptomAnalysisActivity.SymptomStatsThread symptomStatsThread) {
        statsThread = symptomStatsThread;
    }

    @Override
    public int compare(Map.Entry<String, SymptomAnalysisModes> e1, Map.Entry<String, SymptomAnalysisModes> e2) {
        // A negative result puts e1 first: sizes 7 and 3 give -4, so the size-7 entry sorts ahead.
        // Equal sizes give 0.
        return e2.getValue().size - e1.getValue().size;
    }
}
