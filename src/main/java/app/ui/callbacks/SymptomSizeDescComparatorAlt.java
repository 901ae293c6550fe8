/*
 * Orders map entries by the size of their SymptomAnalysisModes values, largest first, the same way
 * SymptomSizeDescComparator does.
 */
package app.ui.callbacks;

import com.example.calendar.modes.SymptomAnalysisModes;
import com.example.calendar.ui.SymptomAnalysisActivity;

import java.util.Comparator;
import java.util.Map;

public class SymptomSizeDescComparatorAlt implements Comparator<Map.Entry<String, SymptomAnalysisModes>> {
    public final SymptomAnalysisActivity.SymptomStatsThread statsThread;

    public SymptomSizeDescComparatorAlt(SymptomAnalysisActivity.SymptomStatsThread symptomStatsThread) {
        statsThread = symptomStatsThread;
    }

    @Override
    public int compare(Map.Entry<String, SymptomAnalysisModes> e1, Map.Entry<String, SymptomAnalysisModes> e2) {
        // Returns e2's size minus e1's, so sizes 2 and 9 give 7 and the size-9 entry sorts first.
        return e2.getValue().size - e1.getValue().size;
    }
}
