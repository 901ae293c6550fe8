/*
 * Scroll listener for TemperatureDialog's integer wheel. It maps the scroll position to
 * integerIndex and highlights changed values in that wheel's adapter.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MonthScrollListener2 extends RecyclerView.OnScrollListener {
    public final TemperatureDialog owner;

    public MonthScrollListener2(TemperatureDialog dialog) {

        owner = dialog;
    }

    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Last visible position minus 2, folded by 8: position 20 gives 18 % 8 = 2, which
        // DateConfirmListener reports as 37.
        owner.integerIndex = (TemperatureDialog.getIntegerManager(owner).findLastVisibleItemPosition() - 2) % 8;
        if (owner.integerIndex >= 0 &&TemperatureDialog.getIntegerPosition(owner) != owner.integerIndex) {
            TemperatureDialog.setIntegerPosition(owner,owner.integerIndex);

            Log.e("chfq","==selectMonth=="+owner.integerIndex);
            TemperatureDialog.getIntegerAdapter(owner).setSelectedValue(owner.integerIndex);

        }
    }
}
