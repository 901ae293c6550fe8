package app.calendar.dialog;

import android.view.View;

public class HeightConfirmListener implements View.OnClickListener {
    private final HeightPickerDialog dialog;

    public HeightConfirmListener(HeightPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Weight rows start at 20, so the row is shifted back: row 30 reports 50. The first
        // argument is always 0.
        if (dialog.callback != null) {
            dialog.callback.onDateSelected(0, dialog.weightValue + 20, dialog.decimalValue);
        }
        dialog.dismiss();
    }
}
