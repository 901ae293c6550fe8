/*
 * Uses the same ordering as SymptomSizeDescComparator: entries whose SymptomAnalysisModes value
 * has the greater size come earlier in a sort.
 */
package app.ui.callbacks;

import com.example.calendar.modes.SymptomAnalysisModes;
import com.example.calendar.ui.SymptomAnalysisActivity;

import java.util.Comparator;
import java.util.Map;

public class SymptomSizeDescComparatorCopy implements Comparator<Map.Entry<String, SymptomAnalysisModes>> {
    public final SymptomAnalysisActivity.SymptomStatsThread statsThread;

    public SymptomSizeDescComparatorCopy(SymptomAnalysisActivity.SymptomStatsThread symptomStatsThread) {
        statsThread = symptomStatsThread;
    }

    @Override
    public int compare(Map.Entry<String, SymptomAnalysisModes> e1, Map.Entry<String, SymptomAnalysisModes> e2) {
        // Equal sizes give 0, so a stable sort such as Collections.sort keeps those entries in
        // their input order.
        return e2.getValue().size - e1.getValue().size;
    }
}
