/*
 * Confirm button handler for DateWheelDialog that passes the chosen year and month to the
 * callback, when set, and then dismisses.
 */
package app.calendar.dialog;

import android.view.View;

public class DateWheelConfirmListener implements View.OnClickListener {
    public final DateWheelDialog dialog;

    public DateWheelConfirmListener(DateWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            // The year is the centre position minus 2 plus 1970, so position 32 gives 2000; the
            // month is the position minus 1.
            dialog.callback.onDateSelected(0, dialog.selectedYear + 1970 - 2, dialog.selectedMonth - 1);
        }
        dialog.dismiss();
    }
}
