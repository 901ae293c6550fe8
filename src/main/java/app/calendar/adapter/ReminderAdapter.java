/*
 * Binds reminder records to rows with an icon, a title, a countdown line and an on/off switch
 * image. onBindViewHolder picks a branch from the record's title and asks ReminderAlarmHelper for
 * the next alarm time in epoch milliseconds. It hands that time to bindReminder, which uses
 * formatRemaining to turn the gap from now into a day, hour or minute string. Row taps and switch
 * taps go through two separate listener objects to the one public listener, which is read at click
 * time. setReminders swaps the list and redraws every row.
 */
package app.calendar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.data.MenstruationRecord;
import app.calendar.util.ReminderAlarmHelper;
import app.calendar.util.ScreenAdapter;

import game.jiujiuliuliu.yule.R;

import java.util.List;

/**
 * Lists reminders. Built-in kinds are recognised by their exact title text, and each gets its own
 * title, icon and next-time calculation.
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderHolder> {

    private Context context;
    /**
     * Held by reference, and getItemCount and onBindViewHolder read it directly, so it must not be
     * null.
     */
    private List<MenstruationRecord> reminders;

    public ReminderAdapter(Context context, List<MenstruationRecord> reminders) {
        this.context = context;
        this.reminders = reminders;
    }

    /**
     * Stores the new list reference and redraws every row; a list edited in place needs its own
     * notify call.
     */
    public void setReminders(List<MenstruationRecord> reminders) {
        this.reminders = reminders;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReminderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.allremind_recyclerview_item, parent, false);
        ScreenAdapter.adaptView(view);
        return new ReminderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderHolder holder, int position) {
        MenstruationRecord record = reminders.get(position);
        String title = record.title;

        // Matching is on the whole title, so any other text, including null, falls through to the
        // custom branch at the end.
        if (TextUtils.equals(title, "\u7ecf\u671f\u5f00\u59cb\u63d0\u9192")) {
            holder.titleView.setText(com.deb.jump.R.style.Widget_AppCompat_ButtonBar_AlertDialog);

            // For these kinds the row title and icon come from resources, so record.title only
            // selects the branch and is never displayed.
            bindReminder(holder.switchView,holder.descView, record.enabled, ReminderAlarmHelper.nextMenstruationStartTime(context, record.hour, record.minute));

            holder.iconView.setImageResource(R.mipmap.menstruallasttime);
        } else if (TextUtils.equals(title, "\u7ecf\u671f\u7ed3\u675f\u63d0\u9192")) {
            holder.titleView.setText(com.deb.jump.R.style.Widget_AppCompat_ActionButton_Overflow);

            bindReminder(holder.switchView,holder.descView, record.enabled, ReminderAlarmHelper.nextPeriodEndTime(context, record.hour, record.minute));

            holder.iconView.setImageResource(R.mipmap.menstrualend);
        } else if (TextUtils.equals(title, "\u6362\u536b\u751f\u5dfe\u63d0\u9192")) {
            holder.titleView.setText(com.deb.jump.R.style.Base_V21_ThemeOverlay_AppCompat_Dialog);

            bindReminder(holder.switchView,holder.descView, record.enabled, ReminderAlarmHelper.nextPadChangeTime(context, record.hour, record.minute));

            holder.iconView.setImageResource(com.deb.jump.R.string.abc_font_family_display_2_material);
        } else if (TextUtils.equals(title, "\u6613\u5b55\u671f\u63d0\u9192")) {
            holder.titleView.setText(R.string.pregnancypronereminder);

            bindReminder(holder.switchView,holder.descView, record.enabled, ReminderAlarmHelper.nextFertileTime(context, record.hour, record.minute));

            holder.iconView.setImageResource(R.mipmap.pregnancypronereminder);
        }  else if (TextUtils.equals(title, "\u5b89\u5168\u671f\u63d0\u9192")) {
            holder.titleView.setText(R.string.securityreminder);

            bindReminder(holder.switchView,holder.descView, record.enabled, ReminderAlarmHelper.nextSafePeriodTime(context, record.hour, record.minute));

            holder.iconView.setImageResource(R.mipmap.securityreminder);
        }  else if (TextUtils.equals(title, "\u6392\u5375\u65e5\u63d0\u9192")) {
            holder.titleView.setText(com.deb.jump.R.style.Widget_AppCompat_SearchView);

            bindReminder(holder.switchView,holder.descView, record.enabled, ReminderAlarmHelper.nextOvulationTime(context, record.hour, record.minute));

            holder.iconView.setImageResource(R.mipmap.ovulationreminder);
        } else {

            // Custom reminders take their time from the whole record and show the title itself as
            // the row title.
            bindReminder(holder.switchView,holder.descView, record.enabled, ReminderAlarmHelper.nextAlarmTime(context, record));

            holder.iconView.setImageResource(R.mipmap.reminder);
            holder.titleView.setText(title);
        }

        // A new listener is created on each bind, so a recycled row reports its current position
        // and not the one it was first bound at.
        holder.itemView.setOnClickListener(new ReminderClickListener(this,position));

        // The switch image has its own click listener, so tapping it calls onSwitchToggled instead
        // of onReminderClicked.
        holder.switchView.setOnClickListener(new ReminderSwitchListener(this,position));
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    /**
     * enabled alone decides the switch image and whether a countdown is shown. The caller
     * computes the alarm time even when it goes unused.
     */
    private void bindReminder(ImageView switchView, TextView descView, boolean enabled, long nextAlarmTime) {
        if (enabled) {
            descView.setText(formatRemaining(nextAlarmTime));

            switchView.setImageResource(R.mipmap.remind_open);
        } else {
            descView.setText(com.deb.jump.R.style.Widget_AppCompat_Light_Spinner_DropDown_ActionBar);

            switchView.setImageResource(R.mipmap.remind_close);
        }
    }

    private String formatRemaining(long nextTime) {
        // A zero time is treated as no upcoming alarm and gets a fixed string instead of a
        // countdown.
        if (nextTime == 0) return context.getString(com.deb.jump.R.style.Widget_AppCompat_ListMenuView);

        // All units are truncated by integer division. For example, a gap of 5,400,000 ms gives
        // 5,400 s, 90 min and hour 1.
        long delta = nextTime - System.currentTimeMillis();
        long second = delta / 1000;
        long minute = second / 60;
        int hour = (int) (minute / 60);

        // Only more than 24 whole hours switch to days, so exactly 24 still shows as hours. For
        // example, 50 hours gives 50 / 24 = 2 days.
        if (hour > 24) {
            return String.format(context.getString(com.deb.jump.R.style.Widget_AppCompat_Light_AutoCompleteTextView), hour / 24);
        } else if (hour == 0){
            int min = (int) (minute % 60);
            // Under one whole hour the leftover minutes are shown, for example 25. Under one whole
            // minute a string with no number is used.
            if (min == 0) {
                return String.format(context.getString(com.deb.jump.R.style.Widget_AppCompat_Light_ListView_DropDown));
            } else {
                return String.format(context.getString(com.deb.jump.R.style.Widget_AppCompat_Light_ListPopupWindow),min);
            }

        } else {
            // From 1 to 24 whole hours, the hour count itself is formatted.
            return String.format(context.getString(com.deb.jump.R.style.Widget_AppCompat_Light_DropDownItem_Spinner), hour);
        }
    }

    /**
     * Looks up the row views once per inflated row; binding only reads these fields.
     */
    class ReminderHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;
        private TextView descView;
        private ImageView switchView;
        private ConstraintLayout container;

        public ReminderHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(butterknife.R.id.icon);
            switchView = itemView.findViewById(R.id.switch_iv);
            titleView = itemView.findViewById(butterknife.R.id.title);
            descView = itemView.findViewById(R.id.des);
            container = itemView.findViewById(R.id.remind_cl);
        }
    }

    /**
     * Two callbacks, one per tap target, and both receive the row's adapter position.
     */
    public interface OnReminderActionListener {
        void onReminderClicked(int position);
        void onSwitchToggled(int position);
    }

    /**
     * Public and also settable through setListener. The click listeners read it at tap time, so it
     * can be set or replaced after binding, and while it is null taps do nothing.
     */
    public OnReminderActionListener listener;

    public void setListener(OnReminderActionListener listener) {
        this.listener = listener;
    }
}
