/*
 * Shows one month as a RecyclerView grid of day cells, the month counted from January 1970, with
 * blank cells so the 1st falls under its weekday and the last row ends on Saturday. Each bind
 * turns a position into a day number and a yyyy-MM-dd key, takes that day's mode from the supplied
 * map or builds one, and bindDayState maps the mode onto the cell's icons, colors and backgrounds.
 * A built mode is a cycle prediction for a day after today and is filled from stored records
 * otherwise. The dateKey field carries each key from onBindViewHolder into bindDayState.
 */
package app.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calendar.modes.CalendarDayMode2;

import game.jiujiuliuliu.yule.R;

import app.calendar.util.AdAndDateUtil;
import app.calendar.util.MenstrualCalendarBuilder;
import app.calendar.util.PrefsUtil;
import app.calendar.util.ScreenAdapter;

import org.joda.time.LocalDate;

import java.util.Calendar;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DayViewHolder> {
    /**
     * Read only after computeStartOffset has moved the calendar to the 1st, so this is always 1;
     * it becomes the selected day when the constructor is given -1.
     */
    public final int currentDay;
    /**
     * Year and zero-based month of the shown month (January is 0); every key and date built from
     * them adds 1 to the month.
     */
    public int year;
    public int month;
    public int daysInMonth;
    public String dateFormat;
    public int selectedDay;
    public OnDayClickListener listener;
    /**
     * After the constructor the calendar sits on the last day of the shown month, because both
     * offset helpers move its day.
     */
    public Calendar calendar;
    /**
     * Blank cells before the 1st, from 0 for a month that starts on Sunday up to 6 for one that
     * starts on Saturday.
     */
    public int startOffset;
    /**
     * Blank cells after the last day, up to and including Saturday, from 0 to 6.
     */
    public int endOffset;
    /**
     * Read from preferences once, in the constructor; later changes to that preference do not
     * reach an existing adapter.
     */
    public final String lastMenstruationDate;
    public Context context;
    /**
     * Day modes keyed by yyyy-MM-dd strings. A null or empty map makes every day come from
     * buildPlainMode.
     */
    public ArrayMap<String, CalendarDayMode2> modes;
    public final int todayKey;

    public CalendarAdapter(Context context, int offset, int selectedDay, int menstruationLength, int menstruationCycle, ArrayMap<String, CalendarDayMode2> arrayMap) {
        this.context = context;
        modes = arrayMap;
        calendar = Calendar.getInstance();
        // Must run before the calendar is moved to 1970, since this is the only point where the
        // instance still holds the current date.
        todayKey = toDateKey(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // January 1970 plus offset months picks the shown month: offset 0 is January 1970 and
        // offset 13 is February 1971. Calendar.add clamps the day of month to the target month's
        // length, so a current day of 31 cannot spill into the next month.
        calendar.set(Calendar.YEAR, 1970);
        calendar.set(Calendar.MONTH, 0);
        calendar.add(Calendar.MONTH, offset);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        // This call must come before currentDay is read, because it moves the day to 1. January
        // 1970 began on a Thursday (DAY_OF_WEEK 5), which gives 4.
        startOffset = computeStartOffset(calendar);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // getActualMaximum depends only on the month and year, so the earlier move of the day does
        // not change it.
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // January 1970 ended on a Saturday, which gives 7 - 7 = 0 and a total of 31 + 4 + 0 = 35
        // cells, or five rows.
        endOffset = computeEndOffset(calendar, daysInMonth);

        // -1 selects currentDay. A day past the month's end, such as 31 in a 30-day month, is
        // clamped to the last day; other values below 1 pass unchanged.
        this.selectedDay = selectedDay == -1 ? currentDay : selectedDay;
        if (this.selectedDay>daysInMonth) this.selectedDay = daysInMonth;

        this.menstruationLength = menstruationLength;
        this.menstruationCycle = menstruationCycle;
        /**
         * 格式化的样式；从1970开始。
         */
        dateFormat = "%1$d-%2$02d-%3$02d";
        // The fallback passed is the dateKey field, which no code has set yet during construction,
        // so it is null here.
        lastMenstruationDate = PrefsUtil.getString(this.context, "last_mentrual_date", dateKey);
    }

    /**
     * Default length and cycle in days, used by buildMode when no stored mode supplies its own. A
     * cycle of 0 makes the modulo in buildMode throw ArithmeticException.
     */
    public int menstruationLength;
    public int menstruationCycle;
    /**
     * Key of the day most recently bound. onBindViewHolder writes it, and bindDayState reads it to
     * place the start and end markers.
     */
    public String dateKey;

    /**
     * Static accessors through which a click listener reads the adapter's grid state.
     */
    public static int getStartOffset(CalendarAdapter adapter) {
        return adapter.startOffset;
    }

    public static int getEndOffset(CalendarAdapter adapter) {
        return adapter.endOffset;
    }

    public static OnDayClickListener getListener(CalendarAdapter adapter) {
        return adapter.listener;
    }

    public static int getYear(CalendarAdapter adapter) {
        return adapter.year;
    }

    public static int getMonth(CalendarAdapter adapter) {
        return adapter.month;
    }

    @Override
    public int getItemCount() {
        // Always a multiple of 7, because the padding starts on the Sunday before the 1st and ends
        // on the Saturday after the last day; the count divided by 7 is the row count.
        return daysInMonth + startOffset + endOffset;
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        // A new listener per bind captures this position; padding cells get one as well.
        holder.itemView.setOnClickListener(new DayClickListener(this, position));
        // Padding test: with 35 cells and an endOffset of 2, positions 33 and 34 leave 2 and 1,
        // both at most 2, so they are blank, while position 32 leaves 3 and shows a day.
        if (position < startOffset || (getItemCount() - position) <= endOffset) {
            // INVISIBLE rather than GONE keeps the cell's space, so later days stay in their
            // weekday column. The whole cell hides, so a reused holder shows no earlier day's
            // icons, marker or background.
            holder.itemView.setVisibility(View.INVISIBLE);
            DayViewHolder.getDayText(holder).setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            DayViewHolder.getDayText(holder).setVisibility(View.VISIBLE);
            // With a startOffset of 4, position 4 is day 1 and position 34 is day 31.
            int day = (position - startOffset + 1);
            DayViewHolder.getDayText(holder).setText(String.valueOf(day));

            // Sets the shared field before bindDayState reads it; month is zero-based, so 1 is
            // added, and day 5 of January 1970 becomes 1970-01-05.
            dateKey = String.format(dateFormat, year, month+1, day);
            // With no map, every day, including days after today, is built from stored records and
            // never predicted.
            if (modes==null || modes.size()==0) {
                bindDayState(buildPlainMode(dateKey, day), holder, day);
            } else {
                // A stored mode takes precedence over a built one for its day.
                if (modes.containsKey(dateKey)) {
                    bindDayState(modes.get(dateKey), holder, day);
                } else {
                    bindDayState(buildMode(dateKey, day, lastMenstruationDate, todayKey), holder, day);
                }
            }
        }
    }

    /**
     * Only called when modes is non-empty. The yyyyMMdd integers compare in date order, so
     * dateKey2 > todayKey means the day is strictly after today, and today itself takes the record
     * branch.
     */
    public final CalendarDayMode2 buildMode(String dateKey, int day, String lastMenstruationDate, int todayKey) {
        CalendarDayMode2 calendarDayMode = new CalendarDayMode2();
        int dateKey2 = toDateKey(year, month + 1, day);
        if (dateKey2 > todayKey) {
            calendarDayMode.timeState = 4;
            // Days from the stored last menstruation date to this day, counted from the dateKey
            // string, not from dateKey2.
            int daysBetweenDates = AdAndDateUtil.daysBetweenDates(lastMenstruationDate, dateKey);
            int mCycle = 0;
            int mLength = 0;
            // When the last menstruation date has its own mode, its start and end times are
            // copied. Its length and cycle are used only while the gap is within its cycle and
            // that mode does not have timeState 4; otherwise the adapter defaults apply.
            if (modes.containsKey(lastMenstruationDate)) {
                CalendarDayMode2 calendarDayMode2 = modes.get(lastMenstruationDate);
                calendarDayMode.menstruationStartTime = calendarDayMode2.menstruationStartTime;
                calendarDayMode.menstruationEndTime = calendarDayMode2.menstruationEndTime;
                if (daysBetweenDates <= calendarDayMode2.menstruationCycle && calendarDayMode2.timeState != 4) {
                    mLength = calendarDayMode2.menstruationLength;
                    mCycle = calendarDayMode2.menstruationCycle;
                } else {
                    mLength = menstruationLength;
                    mCycle = menstruationCycle;
                }
                // Day within the cycle: a gap of 30 with a cycle of 28 gives 2. A negative gap
                // keeps its sign under %, so i is negative too.
                int i = daysBetweenDates % mCycle;
                MenstrualCalendarBuilder.setStateForDay(i, i - 1, mLength, mCycle, calendarDayMode);
            } else {
                mLength = menstruationLength;
                mCycle = menstruationCycle;
                // Without a stored mode, the last menstruation date itself becomes the start time
                // that bindDayState counts the markers from.
                MenstrualCalendarBuilder.setStateForDay(daysBetweenDates % mCycle, daysBetweenDates % mCycle - 1, mLength, mCycle, calendarDayMode);
                calendarDayMode.menstruationStartTime = lastMenstruationDate;
            }
        } else {
            // Today and earlier days are filled by MenstrualCalendarBuilder for this date, with
            // record data first and then flags.
            MenstrualCalendarBuilder.fillDayRecord(this.context, dateKey, calendarDayMode);
            MenstrualCalendarBuilder.fillDayFlags(this.context, dateKey, calendarDayMode);
            calendarDayMode.timeState = 1;
        }
        return calendarDayMode;
    }

    /**
     * Mode used for every day when modes is empty: only what MenstrualCalendarBuilder fills for
     * this date, with timeState 1 and no prediction; day is unused.
     */
    public final CalendarDayMode2 buildPlainMode(String dateKey, int day) {
        CalendarDayMode2 calendarDayMode = new CalendarDayMode2();

        MenstrualCalendarBuilder.fillDayRecord(this.context, dateKey, calendarDayMode);
        MenstrualCalendarBuilder.fillDayFlags(this.context, dateKey, calendarDayMode);
        calendarDayMode.timeState = 1;
        return calendarDayMode;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_item, parent, false);
        // ScreenAdapter adjusts the inflated cell before the holder looks up its child views.
        ScreenAdapter.adaptView(itemView);
        return new DayViewHolder(itemView);
    }

    /**
     * Applies a mode in a fixed order in which later steps override earlier ones: the icon slots,
     * then the start or end marker, then the color and background chosen by state, then the
     * timeState 1 look, then the selection.
     */
    public final void bindDayState(CalendarDayMode2 mode, DayViewHolder holder, int day) {
        // The mood slot shows at most one image, picked by priority: mood first, then temperature
        // or weight, then flow or dysmenorrhea.
        if (mode.mood) {
            DayViewHolder.getMoodIcon(holder).setImageResource(com.deb.jump.R.string.abc_font_family_body_1_material);
            DayViewHolder.getMoodIcon(holder).setVisibility(View.VISIBLE);
        } else if (mode.temperature || mode.weight) {
            DayViewHolder.getMoodIcon(holder).setImageResource(com.deb.jump.R.string.abc_font_family_caption_material);
            DayViewHolder.getMoodIcon(holder).setVisibility(View.VISIBLE);
        } else if (mode.flow || mode.dysmenorrhea) {
            DayViewHolder.getMoodIcon(holder).setImageResource(com.deb.jump.R.string.abc_menu_meta_shortcut_label);
            DayViewHolder.getMoodIcon(holder).setVisibility(View.VISIBLE);
        } else {
            DayViewHolder.getMoodIcon(holder).setVisibility(View.GONE);
        }

        if (mode.makeLoveState==2) {
            DayViewHolder.getMakeLoveIcon(holder).setImageResource(com.deb.jump.R.string.abc_capital_off);
            DayViewHolder.getMakeLoveIcon(holder).setVisibility(View.VISIBLE);
        } else if (mode.makeLoveState==1) {
            DayViewHolder.getMakeLoveIcon(holder).setImageResource(com.deb.jump.R.string.abc_capital_on);
            DayViewHolder.getMakeLoveIcon(holder).setVisibility(View.VISIBLE);
        } else DayViewHolder.getMakeLoveIcon(holder).setVisibility(View.GONE);

        if (mode.symptom) {
            DayViewHolder.getSymptomIcon(holder).setVisibility(View.VISIBLE);
            DayViewHolder.getSymptomIcon(holder).setImageResource(com.deb.jump.R.string.abc_font_family_button_material);
        } else DayViewHolder.getSymptomIcon(holder).setVisibility(View.GONE);

        // Counts from the mode's start time to the day in the dateKey field, which
        // onBindViewHolder has just set.
        int i = AdAndDateUtil.daysBetweenDates(mode.menstruationStartTime, dateKey);
        // Day 0 of a run gets the start marker; with a length of 5, the end marker falls on day 4.
        // The i>0 test stops a length of 0, whose end would be day -1, from marking the day before
        // the start.
        if (i==0) {
            DayViewHolder.getStartIcon(holder).setVisibility(View.VISIBLE);
            DayViewHolder.getStartIcon(holder).setImageResource(R.mipmap.record_start);
        } else if (i==mode.menstruationLength-1 && i>0) {
            DayViewHolder.getStartIcon(holder).setVisibility(View.VISIBLE);
            DayViewHolder.getStartIcon(holder).setImageResource(R.mipmap.record_end);
        } else
            DayViewHolder.getStartIcon(holder).setVisibility(View.GONE);

        // A state outside 1 to 5 matches no case, so this switch sets neither text color nor
        // background for it.
        switch (mode.state) {
            case 1: {
                if (mode.timeState == 4) {
                    DayViewHolder.getDayText(holder).setTextColor(Color.parseColor("#fefefe"));
                    DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_mag_icon);
                }else {
                    DayViewHolder.getDayText(holder).setTextColor(Color.WHITE);
                    DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_src_text);
                }
            }break;
            case 2: {
                if (mode.timeState != 4 && mode.hasMenstruation) {
                    DayViewHolder.getDayText(holder).setTextColor(Color.WHITE);
                    DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_src_text);
                }
                else {
                    DayViewHolder.getDayText(holder).setTextColor(Color.parseColor("#fefefe"));
                    DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_mag_icon);
                }
            }break;
            case 3: {
                DayViewHolder.getDayText(holder).setTextColor(Color.parseColor("#95e680"));
                DayViewHolder.getInsideView(holder).setVisibility(View.GONE);
                DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_voice_btn);
            }break;
            case 4: {
                DayViewHolder.getDayText(holder).setTextColor(Color.parseColor("#c494ea"));
                DayViewHolder.getInsideView(holder).setVisibility(View.GONE);
                DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_voice_btn);
            }break;
            case 5: {
                DayViewHolder.getDayText(holder).setTextColor(Color.parseColor("#c494ea"));
                DayViewHolder.getInsideView(holder).setVisibility(View.GONE);
                DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_voice_btn);
                // State 5 replaces whatever marker image was picked above and shows the marker
                // even on a day that is neither a start nor an end.
                DayViewHolder.getStartIcon(holder).setImageResource(com.deb.jump.R.string.abc_font_family_body_2_material);
                DayViewHolder.getStartIcon(holder).setVisibility(View.VISIBLE);
            }break;
        }
        // Runs after the switch, so every timeState 1 day gets this color and background, whatever
        // its state.
        if (mode.timeState==1) {
            DayViewHolder.getDayText(holder).setTextColor(Color.parseColor("#52000000"));
            DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_voice_btn);
        }
        // The selection background replaces every background set above. The inner view is shown
        // only for states 1 and 2 on days not in timeState 1, and hidden on every other day.
        DayViewHolder.getInsideView(holder).setVisibility(View.GONE);
        if (selectedDay == day) {
            // Selection compares the day number only, since year and month are fixed for each
            // adapter.
            DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_plate);
            if (mode.state == 2 || mode.state == 1) {
                if (mode.timeState!=1) {
                    DayViewHolder.getInsideView(holder).setVisibility(View.VISIBLE);
                    if (mode.timeState==4) DayViewHolder.getInsideView(holder).setBackgroundResource(com.deb.jump.R.id.search_mag_icon);
                    else DayViewHolder.getInsideView(holder).setBackgroundResource(com.deb.jump.R.id.search_src_text);
                }
            }
        }
    }

    /**
     * Moves the passed calendar to the 1st. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday,
     * so a month starting on Wednesday (4) gets 3 blank cells.
     */
    public final int computeStartOffset(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek - 1; // 返回日（周天为0）
    }

    /**
     * Moves the passed calendar to the last day: a month ending on Saturday gets 0 blank cells and
     * one ending on Sunday gets 6.
     */
    public final int computeEndOffset(Calendar calendar, int daysInMonth) {
        calendar.set(Calendar.DAY_OF_MONTH, daysInMonth);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return 7 - dayOfWeek; // 月末之后补到周六的空格数
    }

    public void setListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    public interface OnDayClickListener {
        void onDaySelected(LocalDate date, int position, int itemCount, int startOffset);
    }

    // 形如 yyyyMMdd 的整数，用于比较日期先后
    public int toDateKey(int year, int month, int day) {
        // Example: year 1970, month 1, day 5 gives 19700105. Callers pass a 1-based month, and
        // keeping month and day below 100 stops their digits from overlapping.
        return year * 10000 + month * 100 + day;
    }

    /**
     * getDayText returns the TextView with id date, getDayLayout returns the FrameLayout
     * day_item_fl, and getInsideView returns the view inside_bj.
     */
    class DayViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout dayLayout;
        /**
         * Inner view, shown only on a selected day whose state is 1 or 2.
         */
        public final View insideView;
        public final TextView dayText;
        /**
         * Holds the start or end marker, or state 5's image.
         */
        public final ImageView startIcon;
        /**
         * A single slot shared by the mood, temperature or weight, and flow or dysmenorrhea
         * images.
         */
        public final ImageView moodIcon;
        public final ImageView makeLoveIcon;
        public final ImageView symptomIcon;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.date);
            dayLayout = itemView.findViewById(R.id.day_item_fl);
            insideView = itemView.findViewById(R.id.inside_bj);
            startIcon = itemView.findViewById(androidx.browser.R.id.start);
            symptomIcon = itemView.findViewById(R.id.symptom);
            moodIcon = itemView.findViewById(R.id.mood);
            makeLoveIcon = itemView.findViewById(R.id.makelove);
        }

        public static FrameLayout getDayLayout(DayViewHolder holder) {
            return holder.dayLayout;
        }

        public static View getInsideView(DayViewHolder holder) {
            return holder.insideView;
        }

        public static TextView getDayText(DayViewHolder holder) {
            return holder.dayText;
        }

        public static ImageView getMoodIcon(DayViewHolder holder) {
            return holder.moodIcon;
        }

        public static ImageView getMakeLoveIcon(DayViewHolder holder) {
            return holder.makeLoveIcon;
        }

        public static ImageView getSymptomIcon(DayViewHolder holder) {
            return holder.symptomIcon;
        }

        public static ImageView getStartIcon(DayViewHolder holder) {
            return holder.startIcon;
        }
    }
}
