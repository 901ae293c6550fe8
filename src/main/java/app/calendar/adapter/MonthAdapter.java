/*
 * Month pager adapter that rebuilds each page's day grid on every bind. A bound page gets a new
 * CalendarAdapter built from the page position and the current shared fields, a seven-column
 * GridLayoutManager, and a DateSelectForwarder that relays day taps to dateSelectListener. The
 * fields reach the inner grid only as constructor arguments. For that reason setSelectedDay and
 * setMonthData rebind every page after changing them. Assigning the public fields directly leaves
 * bound pages showing the old values until they are rebound.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.util.ScreenAdapter;

import com.example.calendar.modes.CalendarDayMode2;

import game.jiujiuliuliu.yule.R;

/**
 * One page per item. Each page holds a seven-column day grid built by CalendarAdapter from
 * position, selectedDay, menstruationLength, menstruationCycle and states.
 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
    public Context context;
    public int                             itemCount;
    public int                             selectedDay;
    public int                             menstruationLength;
    public int                             menstruationCycle;
    /**
     * Read by DateSelectForwarder on each tap, so it may be set or replaced at any time without a
     * rebind.
     */
    public CalendarAdapter.OnDayClickListener dateSelectListener;
    /**
     * The map keys are Strings, and the same map instance is handed to every page's
     * CalendarAdapter; replacing the map needs setMonthData so that pages are rebuilt with it.
     */
    public ArrayMap<String, CalendarDayMode2> states;

    public MonthAdapter(
            Context context,
            int itemCount,
            int selectedDay,
            int menstruationLength,
            int menstruationCycle,
            ArrayMap<String, CalendarDayMode2> states,
            CalendarAdapter.OnDayClickListener dateSelectListener
    ) {
        this.context = context;
        this.states = states;
        this.itemCount = itemCount;
        this.selectedDay = selectedDay;
        this.menstruationLength = menstruationLength;
        this.menstruationCycle = menstruationCycle;
        this.dateSelectListener = dateSelectListener;
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
        // notifyDataSetChanged rebinds every page, not only those whose days changed, since each
        // page received selectedDay when its grid was built.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View            view   = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_month_item, parent, false);
        MonthViewHolder holder = new MonthViewHolder(view);
        ScreenAdapter.adaptView(holder.itemView);
        return holder;
    }

    /**
     * Rebinds every page with the new map, menstruationLength and menstruationCycle.
     */
    public void setMonthData(ArrayMap<String, CalendarDayMode2> states, int menstruationLength, int menstruationCycle) {
        this.menstruationLength = menstruationLength;
        this.menstruationCycle = menstruationCycle;
        this.states = states;
        this.notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        // Built fresh on each bind, so a recycled holder never keeps the previous page's grid.
        CalendarAdapter calendarViewAdapter = new CalendarAdapter(
                context, position, selectedDay, menstruationLength, menstruationCycle, states);
        holder.dayRecycler.setAdapter(calendarViewAdapter);
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        // Disabled so the inner grid does not dispatch nested scrolls to the enclosing scrolling
        // parent.
        holder.dayRecycler.setNestedScrollingEnabled(false);
        holder.dayRecycler.setLayoutManager(manager);
        calendarViewAdapter.setListener(new DateSelectForwarder(this));
    }


    class MonthViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView dayRecycler;

        public MonthViewHolder(View view) {
            super(view);
            dayRecycler = view.findViewById(R.id.recyclerView);
        }
    }


}
