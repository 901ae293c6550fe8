/*
 * Each run highlights the position incrementTickCount returns and reposts itself after 200 ms
 * while the tick count is at most 4; past that it sets the count to -1, passes -1 to the adapter
 * and stops.
 */
package app.calendar.dialog;

public class CountdownRunnable implements Runnable {
    private final RotateDialog dialog;

    public CountdownRunnable(RotateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        RotateDialog.getAdapter(dialog).setSelectedPosition(RotateDialog.incrementTickCount(dialog));
        if (RotateDialog.getTickCount(dialog) <= 4) {
            RotateDialog.getHandler(dialog).postDelayed(this, 200);
        } else {
            RotateDialog.setTickCount(dialog, -1);
            RotateDialog.getAdapter(dialog).setSelectedPosition(RotateDialog.getTickCount(dialog));
        }
    }
}
