/*
 * Result of a two-button dialog: onConfirm for accepting, onCancel otherwise.
 */
package app.calendar.dialog;

public interface DialogCallback {

    void onConfirm();

    void onCancel();
}
