/*
 * Keeps a date picker's month wheel in step with its year wheel. While the year list moves,
 * onScrolled works out the year index from the visible rows and highlights it in the year adapter.
 * When the list comes to rest, onScrollStateChanged asks the dialog for the last month allowed in
 * that year and, if the month adapter is not already sized for it, resets the month range and
 * scroll position. All state lives on the dialog and is reached through its fields and static
 * accessors.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DatePickerScrollListener extends RecyclerView.OnScrollListener {
        public final DatePickerDialog dialog;

        public DatePickerScrollListener(DatePickerDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Work happens only on idle, so the month range is rebuilt once per settled year
            // rather than on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                dialog.updateMaxMonth(dialog.selectedYear+1990-2);
                if (null != DatePickerDialog.getMonthAdapter(dialog)) {
                    Log.e("chfq", "==selectMonth==" + dialog.selectedMonth+ "==maxMonth==" + DatePickerDialog.getMaxMonth(dialog));
                    // A month adapter count of maxMonth + 4 is treated as already fitting this
                    // year's limit, so nothing is reset then.
                    if((DatePickerDialog.getMaxMonth(dialog) + 4) != DatePickerDialog.getMonthAdapter(dialog).getItemCount()){
                        // A kept month within the limit stays in the range. Otherwise, for example
                        // month 9 with a limit of 6, the range starts at 7 and the wheel scrolls
                        // to position 6.
                        if(dialog.selectedMonth  <= DatePickerDialog.getMaxMonth(dialog)){
                            DatePickerDialog.getMonthAdapter(dialog).setRange(dialog.selectedMonth, DatePickerDialog.getMaxMonth(dialog));
                            DatePickerDialog.getMonthView(dialog).scrollToPosition(dialog.selectedMonth -1);
                        }else{
                            DatePickerDialog.getMonthAdapter(dialog).setRange(DatePickerDialog.getMaxMonth(dialog) + 1, DatePickerDialog.getMaxMonth(dialog));
                            DatePickerDialog.getMonthView(dialog).scrollToPosition(DatePickerDialog.getMaxMonth(dialog));
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The last visible position minus 2 is taken as the selected year index, and near the
            // top of the list this can be negative.
            dialog.selectedYear = DatePickerDialog.getYearManager(dialog).findLastVisibleItemPosition()-2;
            // Negative indexes and an unchanged year are skipped, so lastYear and the adapter
            // highlight change only when the year really changes.
            if (dialog.selectedYear>=0 && DatePickerDialog.getLastYear(dialog) != dialog.selectedYear) {
                DatePickerDialog.setLastYear(dialog, dialog.selectedYear);
                Log.e("chfq","==selectYear==" + dialog.selectedYear);
                DatePickerDialog.getYearAdapter(dialog).setSelected(dialog.selectedYear);
            }
        }
    }
