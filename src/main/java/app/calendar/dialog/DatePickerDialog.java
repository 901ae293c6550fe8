/*
 * Bottom dialog with three snapping wheels for year, month and day, whose upper bounds are capped
 * at today's year, month and day. initViews reads today from the shared Calendar and sizes the
 * wheels. It builds adapters whose upper bounds come from updateMaxMonth and updateMaxDay,
 * positions each wheel and attaches the scroll listeners. The listeners write each wheel's
 * centre-row position back into the selected fields, and use the last fields to notify an adapter
 * only when the centre changes. The month listener also calls updateMaxDay to resize the day
 * wheel, and the static accessors give the listener classes access to this state.
 */
package app.calendar.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import java.util.Calendar;

import app.calendar.adapter.NumberWheelAdapter;

public final class DatePickerDialog extends BottomDialog {
    public RecyclerView yearView;
    public RecyclerView monthView;
    public RecyclerView dayView;
    public LinearLayoutManager yearManager;
    public LinearLayoutManager monthManager;
    public LinearLayoutManager dayManager;
    public NumberWheelAdapter yearAdapter;
    public NumberWheelAdapter monthAdapter;
    public NumberWheelAdapter dayAdapter;
    /**
     * Today's date as read in initViews, with the month 1-based; updateMaxMonth and updateMaxDay
     * compare their arguments against these.
     */
    public int nowYear;
    public int nowMonth;
    public int nowDay;
    /**
     * Shared by the today fields and updateMaxDay, which moves it to other months, so today must
     * be read from it before the first updateMaxDay call.
     */
    public Calendar calendar;

    /**
     * Largest month and day currently allowed, recomputed by updateMaxMonth and updateMaxDay; the
     * month listener compares maxDay + 4 with the day adapter's item count.
     */
    public int maxMonth;
    public int maxDay;
    /**
     * Last centre positions acted on by the scroll listeners; they start at 0 and let a listener
     * skip the adapter update while the centre row stays the same.
     */
    public int lastYear;
    public int lastMonth;
    public int lastDay;
    public int titleResId;
    public String yearSuffix;
    public String monthSuffix;
    public String daySuffix;
    /**
     * selectedYear is a calendar year, for example 2000 gives index 10. selectedMonth and
     * selectedDay arrive 1-based, and the scroll listeners later overwrite them with centre-row
     * positions.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    /**
     * Created once with the dialog and attached in initViews; each holds this dialog and writes
     * into its selected and last fields.
     */
    public RecyclerView.OnScrollListener yearListener = new DatePickerScrollListener(this);
    public RecyclerView.OnScrollListener monthListener = new MonthScrollListener(this);
    public RecyclerView.OnScrollListener dayListener = new DayScrollListener(this);

    /**
     * Only stores the title, suffixes and preselection, because the views do not exist yet and all
     * wheel work waits for initViews. Calendar.getInstance captures the current time in the
     * default zone, which initViews later reads as today.
     */
    public DatePickerDialog(@NonNull Context context,
                            int titleResId,
                            String yearSuffix,
                            String monthSuffix,
                            String daySuffix,
                            int selectedYear,
                            int selectedMonth,
                            int selectedDay) {
        super(context);
        this.titleResId = titleResId;
        this.yearSuffix = yearSuffix;
        this.monthSuffix = monthSuffix;
        this.daySuffix = daySuffix;
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
        calendar = Calendar.getInstance();
    }

    @Override
    public void initViews() {
        TextView tvTitle = findViewById(R.id.title);
        TextView tvConfirm = findViewById(game.jiujiuliuliu.yule.R.id.exit_queren);
        TextView tvCancel = findViewById(game.jiujiuliuliu.yule.R.id.exit_quxiao);
        yearView = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewYear);
        monthView = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewMonth);
        dayView = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewDay);
        // Five times the dp_30 dimension. With five rows showing, the row two above the last
        // visible one is the middle row, and that is what the listeners' minus-2 arithmetic reads.
        int height = getContext().getResources().getDimensionPixelSize(game.jiujiuliuliu.yule.R.dimen.dp_30) * 5;

        ConstraintLayout.LayoutParams yearParams = (ConstraintLayout.LayoutParams) yearView.getLayoutParams();
        yearParams.height = height;
        yearView.setLayoutParams(yearParams);
        ConstraintLayout.LayoutParams monthParams = (ConstraintLayout.LayoutParams) monthView.getLayoutParams();
        monthParams.height = height;
        monthView.setLayoutParams(monthParams);
        ConstraintLayout.LayoutParams dayParams = (ConstraintLayout.LayoutParams) dayView.getLayoutParams();
        dayParams.height = height;
        dayView.setLayoutParams(dayParams);

        // Must run before updateMaxMonth and updateMaxDay, since updateMaxDay moves the shared
        // calendar and both compare against these values. Calendar.MONTH is 0-based, so one is
        // added to match the 1-based months used elsewhere.
        nowYear = calendar.get(Calendar.YEAR);
        nowMonth = calendar.get(Calendar.MONTH) + 1;
        nowDay = calendar.get(Calendar.DAY_OF_MONTH);

        yearManager = new LinearLayoutManager(getContext());
        monthManager = new LinearLayoutManager(getContext());
        dayManager = new LinearLayoutManager(getContext());

        // Years run from 1990 to the current year, and the initial index is the offset from 1990.
        // The month and day ranges depend on the chosen year and month, so each bound is computed
        // just before its adapter is built.
        yearAdapter = new NumberWheelAdapter(getContext(), 1990, nowYear, selectedYear - 1990, yearSuffix);
        updateMaxMonth(selectedYear);
        monthAdapter = new NumberWheelAdapter(getContext(), 1, maxMonth, selectedMonth - 1, monthSuffix);
        updateMaxDay(selectedYear, selectedMonth);
        dayAdapter = new NumberWheelAdapter(getContext(), 1, maxDay, selectedDay - 1, daySuffix);

        Log.e("chfq", "==nowYear==" + nowYear + "==nowMonth==" + nowMonth + "==nowDay==" + nowDay);
        // The scroll targets are the same zero-based offsets given to the adapters: year minus
        // 1990, month minus 1 and day minus 1.
        setupWheel(yearView, yearManager, yearAdapter, selectedYear - 1990);
        setupWheel(monthView, monthManager, monthAdapter, selectedMonth - 1);
        setupWheel(dayView, dayManager, dayAdapter, selectedDay - 1);

        yearView.addOnScrollListener(yearListener);
        monthView.addOnScrollListener(monthListener);
        dayView.addOnScrollListener(dayListener);

        tvTitle.setText(titleResId);
        tvCancel.setOnClickListener(new CancelClickListener2(this));
        tvConfirm.setOnClickListener(new ConfirmClickListener2(this));
    }

    /**
     * Caps the month wheel at the current month only in the current year; with nowMonth 5, the
     * current year offers months 1 to 5 and any other year 1 to 12.
     */
    public final void updateMaxMonth(int year) {
        if (year == nowYear) {
            maxMonth = nowMonth;
        } else {
            maxMonth = 12;
        }
    }

    /**
     * Takes a calendar year and a 1-based month and stores the number of selectable days in
     * maxDay. Inside the current month that is today's day of month, otherwise the month's length.
     * Moves the shared calendar as a side effect.
     */
    public final void updateMaxDay(int year, int month) {
        if (year == nowYear && month == nowMonth) {
            maxDay = nowDay;
        } else {
            // Rolling back from the 1st gives the last day of the month
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            // Setting the date to 1 before the fields are resolved keeps a leftover day such as 31
            // from pushing a 30-day month into the next one.
            calendar.set(Calendar.DATE, 1);
            // roll, unlike add, keeps month and year fixed, so stepping back from day 1 wraps
            // within the month: February gives 28, or 29 in a leap year.
            calendar.roll(Calendar.DATE, -1);
            maxDay = calendar.get(Calendar.DATE);
        }
    }

    /**
     * Attaches the layout manager, a LinearSnapHelper that settles flings on the item nearest the
     * centre, and the adapter, then jumps without animation to initialIndex. Each call creates its
     * own snap helper because a helper serves one RecyclerView.
     */
    public final void setupWheel(RecyclerView view, LinearLayoutManager manager, NumberWheelAdapter adapter, int initialIndex) {
        view.setLayoutManager(manager);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(view);
        view.setAdapter(adapter);
        view.scrollToPosition(initialIndex);
    }

    @Override
    public int getAnimStyle() {
        return game.jiujiuliuliu.yule.R.style.dialog_animation_bottom;
    }

    @Override
    public int getLayoutRes() {
        return game.jiujiuliuliu.yule.R.layout.dialog_bottom_three;
    }

    /**
     * Static accessors and setters used by the scroll listener classes; each setter returns the
     * value it stores.
     */
    public static LinearLayoutManager getYearManager(DatePickerDialog dialog) {
        return dialog.yearManager;
    }

    public static int getLastYear(DatePickerDialog dialog) {
        return dialog.lastYear;
    }

    public static int setLastYear(DatePickerDialog dialog, int year) {
        return dialog.lastYear = year;
    }

    public static int getLastDay(DatePickerDialog dialog) {
        return dialog.lastDay;
    }

    public static int setLastDay(DatePickerDialog dialog, int day) {
        return dialog.lastDay = day;
    }

    public static NumberWheelAdapter getYearAdapter(DatePickerDialog dialog) {
        return dialog.yearAdapter;
    }

    public static NumberWheelAdapter getMonthAdapter(DatePickerDialog dialog) {
        return dialog.monthAdapter;
    }

    public static NumberWheelAdapter getDayAdapter(DatePickerDialog dialog) {
        return dialog.dayAdapter;
    }

    public static int getMaxMonth(DatePickerDialog dialog) {
        return dialog.maxMonth;
    }

    public static int getMaxDay(DatePickerDialog dialog) {
        return dialog.maxDay;
    }

    public static int getLastMonth(DatePickerDialog dialog) {
        return dialog.lastMonth;
    }

    public static int setLastMonth(DatePickerDialog dialog, int month) {
        return dialog.lastMonth = month;
    }

    public static LinearLayoutManager getMonthManager(DatePickerDialog dialog) {
        return dialog.monthManager;
    }

    public static RecyclerView getMonthView(DatePickerDialog dialog) {
        return dialog.monthView;
    }

    public static LinearLayoutManager getDayManager(DatePickerDialog dialog) {
        return dialog.dayManager;
    }

    public static RecyclerView getDayView(DatePickerDialog dialog) {
        return dialog.dayView;
    }

}
