/*
 * Centered two-button confirmation dialog with a title and a tips line, all texts given as string
 * resource ids. initViews fills the texts and gives the buttons ExitConfirmListener and
 * ExitCancelListener, which call onConfirm or onCancel on the dialog's callback before dismissing
 * it.
 */
package app.calendar.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import game.jiujiuliuliu.yule.R;

public final class ExitConfirmDialog extends BaseDialog {
    public int titleRes;

    public int tipsRes;
    /**
     * Both stay 0 with the three-argument constructor, and initViews then keeps the button labels
     * from the layout, since 0 is never a valid resource id.
     */
    public int confirmTextRes;
    public int cancelTextRes;


    public ExitConfirmDialog(@NonNull Context context, @StringRes int titleRes, @StringRes int tipsRes) {
        super(context);
        this.titleRes = titleRes;
        this.tipsRes = tipsRes;
    }

    public ExitConfirmDialog(@NonNull Context context,
                             @StringRes int titleRes,
                             @StringRes int tipsRes,
                             @StringRes int confirmTextRes,
                             @StringRes int cancelTextRes) {
        super(context);
        this.titleRes = titleRes;
        this.tipsRes = tipsRes;
        this.confirmTextRes = confirmTextRes;
        this.cancelTextRes = cancelTextRes;
    }


    @Override
    public int getAnimStyle() {
        return R.style.dialog_animation;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_exit;
    }

    @Override
    public void initViews() {
        // settingtime shows the title and tips the message; both resources are required, while the
        // button labels are optional.
        TextView settingtime = findViewById(R.id.settingtime);
        TextView tips = findViewById(R.id.tips);
        TextView exit_queren = findViewById(R.id.exit_queren);
        TextView exit_quxiao = findViewById(R.id.exit_quxiao);

        settingtime.setText(titleRes);
        tips.setText(tipsRes);

        if (confirmTextRes != 0) {
            exit_queren.setText(confirmTextRes);
        }

        if (cancelTextRes != 0) {
            exit_quxiao.setText(cancelTextRes);
        }

        exit_quxiao.setOnClickListener(new ExitCancelListener(this));

        exit_queren.setOnClickListener(new ExitConfirmListener(this));
    }

}
