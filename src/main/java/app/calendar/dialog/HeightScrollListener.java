package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HeightScrollListener extends RecyclerView.OnScrollListener {
    private final HeightPickerDialog dialog;

    public HeightScrollListener(HeightPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // With five rows showing, the middle row sits two above the last visible one. 131 is 150 -
        // 20 + 1 and must match the weight adapter's range.
        int first = HeightPickerDialog.getWeightLayoutManager(dialog).findLastVisibleItemPosition();
        dialog.weightValue = (first - 2) % ((150 - 20 + 1));
        // Java % keeps the sign, so a last position below 2 (or -1 with nothing laid out) gives a
        // negative value and is skipped. Only a changed row updates the highlight.
        if (dialog.weightValue >= 0 && dialog.weightIndex != dialog.weightValue) {
            dialog.weightIndex = dialog.weightValue;
            Log.e("chfq", "==selectMonth==" + dialog.weightValue);
            HeightPickerDialog.getWeightAdapter(dialog).setSelectedValue(dialog.weightValue);
        }
    }
}
