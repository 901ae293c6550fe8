/*
 * Pages months in an outer RecyclerView whose item count is set at construction. Each bind builds
 * a fresh CalendarModeAdapter for that page from the page position and the shared selectedDay,
 * menstruationLength, menstruationCycle and calendarMode. It lays that adapter out in a
 * seven-column grid and attaches a DateChangeForwarder so that day taps reach dateSelectListener.
 * The inner adapter gets these values only as constructor arguments, so setSelectedDay and
 * setMonthData change the fields and then rebind every page.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.util.ScreenAdapter;

import com.example.calendar.modes.CalendarMode;

import game.jiujiuliuliu.yule.R;

public class CalendarMonthAdapter extends RecyclerView.Adapter<CalendarMonthAdapter.CalendarMonthViewHolder> {
    public Context                   context;
    public int                       itemCount;
    public int                       selectedDay;
    public int                       menstruationLength;
    public int                       menstruationCycle;
    /**
     * Read by DateChangeForwarder on each tap, so replacing it takes effect without a rebind;
     * while it is null, taps are dropped.
     */
    public CalendarAdapter.OnDayClickListener dateSelectListener;
    public CalendarMode calendarMode;

    public CalendarMonthAdapter(
            Context context,
            int itemCount,
            int selectedDay,
            int menstruationLength,
            int menstruationCycle,
            CalendarMode calendarMode,
            CalendarAdapter.OnDayClickListener dateSelectListener
    ) {
        this.context = context;
        this.calendarMode = calendarMode;
        this.itemCount = itemCount;
        this.selectedDay = selectedDay;
        this.menstruationLength = menstruationLength;
        this.menstruationCycle = menstruationCycle;
        this.dateSelectListener = dateSelectListener;
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
        // Rebinds all pages, because each inner grid was built with the old selectedDay as an
        // argument.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public CalendarMonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View                 view   = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_month_item, parent, false);
        CalendarMonthViewHolder holder = new CalendarMonthViewHolder(view);
        ScreenAdapter.adaptView(holder.itemView);
        return holder;
    }

    /**
     * Rebinds every page with the new calendar mode, menstruationLength and menstruationCycle.
     */
    public void setMonthData(CalendarMode calendarMode, int menstruationLength, int menstruationCycle) {
        this.menstruationLength = menstruationLength;
        this.menstruationCycle = menstruationCycle;
        this.calendarMode = calendarMode;
        this.notifyDataSetChanged();
    }
    

    @Override
    public void onBindViewHolder(CalendarMonthViewHolder holder, int position) {
        // A new inner adapter is made on every bind, including the rebind of a recycled holder, so
        // no grid from a previous page carries over.
        CalendarModeAdapter calendarViewAdapter = new CalendarModeAdapter(
                context, position, selectedDay, menstruationLength, menstruationCycle, calendarMode);
        holder.dayRecycler.setAdapter(calendarViewAdapter);
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        // Stops the day grid from dispatching nested scroll events to the enclosing scrolling
        // parent.
        holder.dayRecycler.setNestedScrollingEnabled(false);
        holder.dayRecycler.setLayoutManager(manager);
        // The forwarder holds this adapter rather than the listener, so later changes to
        // dateSelectListener still apply to this page.
        calendarViewAdapter.setListener(new DateChangeForwarder(this));
    }


    class CalendarMonthViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView dayRecycler;

        public CalendarMonthViewHolder(View view) {
            super(view);
            dayRecycler = view.findViewById(R.id.recyclerView);
        }
    }


}
