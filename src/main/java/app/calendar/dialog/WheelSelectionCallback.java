package app.calendar.dialog;

/**
 * onDateSelected also carries non-date results: 0, weight and decimal, or the 1–7, 0–23 and 0–59
 * wheels.
 */
public interface WheelSelectionCallback {
    void onItemSelected(int position);

    void onDateSelected(int year, int month, int day);

    void cancel();
}
