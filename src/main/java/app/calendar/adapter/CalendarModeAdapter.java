/*
 * Shows one month as a RecyclerView grid of day cells, counted in months from January 1970 and
 * padded from Sunday to Saturday, built from a CalendarMode that holds two maps. For each day, the
 * dayRecordMap entry drives the mood, make-love and symptom icons, while the predictionMap entry,
 * or a mode built when that entry is missing, drives the start and end markers, the colors, the
 * backgrounds and the inner view. Built modes hold only a timeState, plus a cycle prediction for
 * days after today. The dateKey field carries each formatted key from onBindViewHolder into
 * bindDayState.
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
import com.example.calendar.modes.CalendarMode;

import game.jiujiuliuliu.yule.R;

import app.calendar.util.AdAndDateUtil;
import app.calendar.util.MenstrualCalendarBuilder;
import app.calendar.util.PrefsUtil;
import app.calendar.util.ScreenAdapter;

import org.joda.time.LocalDate;

import java.util.Calendar;

public class CalendarModeAdapter extends RecyclerView.Adapter<CalendarModeAdapter.DayViewHolder> {
    /**
     * Read after computeStartOffset has set the calendar to the 1st, so this is always 1, which is
     * the day selected when -1 is passed in.
     */
    public final int currentDay;
    /**
     * Year and zero-based month of the shown month; formatDate and toDateKey get the month plus 1.
     */
    public int year;
    public int month;
    public int daysInMonth;
    public int selectedDay;
    public OnDayClickCallback listener;
    /**
     * Left on the last day of the shown month, since both offset helpers move its day.
     */
    public Calendar calendar;
    /**
     * 0 to 6 blank cells before the 1st, counted from Sunday.
     */
    public int startOffset;
    /**
     * 0 to 6 blank cells after the last day, up to Saturday.
     */
    public int endOffset;
    /**
     * Fixed at construction from preferences and used as the anchor for every prediction built by
     * buildMode.
     */
    public final String lastMenstruationDate;
    public Context context;
    /**
     * Taken from predictionMap. If it is null or empty, every day gets buildPlainMode.
     */
    public ArrayMap<String, CalendarDayMode2> primaryModes;
    /**
     * Taken from dayRecordMap and read only for the icon slots; a null map is handled like a map
     * without the day.
     */
    public ArrayMap<String, CalendarDayMode2> otherModes;
    public final int todayKey;

    public CalendarModeAdapter(Context context, int offset, int selectedDay, int menstruationLength, int menstruationCycle, CalendarMode calendarMode) {
        this.context = context;
        primaryModes = calendarMode.predictionMap;
        otherModes = calendarMode.dayRecordMap;
        calendar = Calendar.getInstance();
        // Taken while the instance still holds the current date, before it is moved to 1970.
        todayKey = toDateKey(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // Offset 0 is January 1970 and offset 24 is January 1972; add clamps the day of month to
        // the target month's length.
        calendar.set(Calendar.YEAR, 1970);
        calendar.set(Calendar.MONTH, 0);
        calendar.add(Calendar.MONTH, offset);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        // Must come before currentDay is read, because it moves the day to 1. January 1970 starts
        // on a Thursday, which gives 4.
        startOffset = computeStartOffset(calendar);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // For January 1970 this gives 0, so the grid has 31 + 4 + 0 = 35 cells.
        endOffset = computeEndOffset(calendar, daysInMonth);

        // -1 means currentDay, and a day past the month's end is clamped to the last day, so 31
        // becomes 30 in a 30-day month.
        this.selectedDay = selectedDay == -1 ? currentDay : selectedDay;
        if (this.selectedDay>daysInMonth) this.selectedDay = daysInMonth;

        this.menstruationLength = menstruationLength;
        this.menstruationCycle = menstruationCycle;
        // The fallback passed in is the dateKey field, which is still null while the constructor
        // runs.
        lastMenstruationDate = PrefsUtil.getString(this.context, "last_mentrual_date", dateKey);
    }

    /**
     * Defaults used by buildMode when no stored mode supplies a length or cycle; a cycle of 0
     * makes the modulo throw ArithmeticException.
     */
    public int menstruationLength;
    public int menstruationCycle;
    /**
     * Written by onBindViewHolder and read by bindDayState for the marker count, so it always
     * holds the day being bound.
     */
    public String dateKey;

    /**
     * Static accessors that DayClickListener2 uses to read the grid state when a click happens.
     */
    public static int getStartOffset(CalendarModeAdapter adapter) {
        return adapter.startOffset;
    }

    public static int getEndOffset(CalendarModeAdapter adapter) {
        return adapter.endOffset;
    }

    public static OnDayClickCallback getListener(CalendarModeAdapter adapter) {
        return adapter.listener;
    }

    public static int getYear(CalendarModeAdapter adapter) {
        return adapter.year;
    }

    public static int getMonth(CalendarModeAdapter adapter) {
        return adapter.month;
    }

    @Override
    public int getItemCount() {
        // Always a multiple of 7, since the padding runs from the Sunday before the 1st to the
        // Saturday after the last day.
        return daysInMonth + startOffset + endOffset;
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        // The listener captures this position at bind and checks at click time whether it is a
        // padding cell.
        holder.itemView.setOnClickListener(new DayClickListener2(this, position));
        // With 35 cells and an endOffset of 2, positions 33 and 34 leave 2 and 1 and are blank,
        // while position 32 leaves 3 and shows day 33 - startOffset.
        if (position < startOffset || (getItemCount() - position) <= endOffset) {
            // The whole cell hides, so a reused holder shows no earlier day's icons, marker or
            // background.
            holder.itemView.setVisibility(View.INVISIBLE);
            DayViewHolder.getDayText(holder).setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            DayViewHolder.getDayText(holder).setVisibility(View.VISIBLE);
            // Position 4 becomes day 1 when startOffset is 4.
            int day = (position - startOffset + 1);
            DayViewHolder.getDayText(holder).setText(String.valueOf(day));

            // Must be set before bindDayState runs, because that method reads the field rather
            // than taking a key parameter.
            dateKey = formatDate(year, month + 1, day);

            // This local shares the field's name: it is a new CalendarDayMode2 unless dayRecordMap
            // holds this day, in which case the stored record is used.
            CalendarDayMode2 otherModes = new CalendarDayMode2();
            if (this.otherModes!=null && this.otherModes.containsKey(dateKey)) {
                otherModes = this.otherModes.get(dateKey);
            }

            // Without predictions, every day is coloured from a bare timeState 1 mode.
            if (primaryModes==null || primaryModes.size()==0) {
                bindDayState(otherModes, buildPlainMode(dateKey, day), holder, day);
            } else {
                // A stored prediction takes precedence over a built mode for its day.
                if (primaryModes.containsKey(dateKey)) {
                    bindDayState(otherModes, primaryModes.get(dateKey), holder, day);
                } else {
                    bindDayState(otherModes, buildMode(dateKey, day, lastMenstruationDate, todayKey), holder, day);
                }
            }
        }
    }

    /**
     * Zero-pads month and day by hand: (1970, 1, 5) gives 1970-01-05 and (1970, 12, 31) gives
     * 1970-12-31; the year is not padded. This matches the format string that DayClickListener2
     * turns into a LocalDate.
     */
    public final String formatDate(int year, int month, int day) {
        StringBuilder builder = new StringBuilder();
        builder.append(year).append('-');
        if (month>9) builder.append(month);
        else builder.append('0').append(month);
        builder.append('-');
        if (day>9) builder.append(day);
        else builder.append('0').append(day);
        return builder.toString();
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_item, parent, false);
        // Adjusts the inflated cell before the holder looks up its child views.
        ScreenAdapter.adaptView(itemView);
        return new DayViewHolder(itemView);
    }

    /**
     * Only called when primaryModes is non-empty. A day whose yyyyMMdd integer exceeds todayKey is
     * predicted, so today itself is not.
     */
    public final CalendarDayMode2 buildMode(String dateKey, int day, String lastMenstruationDate, int todayKey) {
        CalendarDayMode2 calendarDayMode = new CalendarDayMode2();
        int dateKey2 = toDateKey(year, month + 1, day);
        if (dateKey2 > todayKey) {
            calendarDayMode.timeState = 4;
            // Gap in days from the stored last menstruation date to this day's string key.
            int daysBetweenDates = AdAndDateUtil.daysBetweenDates(lastMenstruationDate, dateKey);
            int mCycle = 0;
            int mLength = 0;
            // If a prediction exists for the last menstruation date, its start and end times are
            // copied, and its own length and cycle apply only while the gap is within that cycle
            // and its timeState is not 4; otherwise the defaults apply.
            if (primaryModes.containsKey(lastMenstruationDate)) {
                CalendarDayMode2 calendarDayMode2 = primaryModes.get(lastMenstruationDate);
                calendarDayMode.menstruationStartTime = calendarDayMode2.menstruationStartTime;
                calendarDayMode.menstruationEndTime = calendarDayMode2.menstruationEndTime;
                if (daysBetweenDates <= calendarDayMode2.menstruationCycle && calendarDayMode2.timeState != 4) {
                    mLength = calendarDayMode2.menstruationLength;
                    mCycle = calendarDayMode2.menstruationCycle;
                } else {
                    mLength = menstruationLength;
                    mCycle = menstruationCycle;
                }
                // Day within the cycle: a gap of 60 with a cycle of 28 gives 4. A negative gap
                // yields a negative i, because % keeps the sign.
                int i = daysBetweenDates % mCycle;
                MenstrualCalendarBuilder.setStateForDay(i, i - 1, mLength, mCycle, calendarDayMode);
            } else {
                mLength = menstruationLength;
                mCycle = menstruationCycle;
                MenstrualCalendarBuilder.setStateForDay(daysBetweenDates % mCycle, daysBetweenDates % mCycle - 1, mLength, mCycle, calendarDayMode);
                // Without a stored prediction, the last menstruation date becomes the start time
                // that the markers count from.
                calendarDayMode.menstruationStartTime = lastMenstruationDate;
            }
        } else {
            // Today and earlier days carry only timeState 1 here, so bindDayState gives them the
            // timeState 1 color and background.
            calendarDayMode.timeState = 1;
        }
        return calendarDayMode;
    }

    /**
     * Neither parameter is used; every call returns a fresh mode with only timeState 1 set.
     */
    public final CalendarDayMode2 buildPlainMode(String dateKey, int day) {
        CalendarDayMode2 calendarDayMode = new CalendarDayMode2();
        calendarDayMode.timeState = 1;
        return calendarDayMode;
    }

    /**
     * mode is the record from dayRecordMap and drives only the three icon slots; dayMode is the
     * prediction or built mode and drives everything after them. Later steps override earlier
     * ones: marker, then state, then timeState 1, then selection.
     */
    public final void bindDayState(CalendarDayMode2 mode, CalendarDayMode2 dayMode, DayViewHolder holder, int day) {
        // The mood slot shows one image at most, chosen in priority order: mood, then temperature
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

        // Counts from dayMode's start time to the field dateKey. Day 0 gets the start marker, and
        // with a length of 6 day 5 gets the end marker; i>0 keeps a length of 0 from marking day
        // -1.
        int i = AdAndDateUtil.daysBetweenDates(dayMode.menstruationStartTime, dateKey);
        if (i==0) {
            DayViewHolder.getStartIcon(holder).setVisibility(View.VISIBLE);
            DayViewHolder.getStartIcon(holder).setImageResource(R.mipmap.record_start);
        } else if (i==dayMode.menstruationLength-1 && i>0) {
            DayViewHolder.getStartIcon(holder).setVisibility(View.VISIBLE);
            DayViewHolder.getStartIcon(holder).setImageResource(R.mipmap.record_end);
        } else
            DayViewHolder.getStartIcon(holder).setVisibility(View.GONE);
        // Each case sets text color and background; a state outside 1 to 5 leaves both untouched
        // at this step.
        switch (dayMode.state) {
            case 1: {
                if (dayMode.timeState == 4) {
                    DayViewHolder.getDayText(holder).setTextColor(Color.parseColor("#fefefe"));
                    DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_mag_icon);
                } else {
                    DayViewHolder.getDayText(holder).setTextColor(Color.WHITE);
                    DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_src_text);
                }
            }break;
            case 2: {
                if (dayMode.timeState != 4 && dayMode.hasMenstruation) {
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
                // State 5 overrides the marker chosen above and shows it on any day.
                DayViewHolder.getStartIcon(holder).setImageResource(com.deb.jump.R.string.abc_font_family_body_2_material);
                DayViewHolder.getStartIcon(holder).setVisibility(View.VISIBLE);
            }break;
        }
        // Placed after the switch so that timeState 1 takes precedence over every state's color
        // and background.
        if (dayMode.timeState==1) {
            DayViewHolder.getDayText(holder).setTextColor(Color.parseColor("#52000000"));
            DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_voice_btn);
        }
        // The selection background replaces every earlier background. The inner view shows only
        // on a selected day of state 1 or 2, so a reused holder hides it on every other day.
        DayViewHolder.getInsideView(holder).setVisibility(View.GONE);
        if (selectedDay == day) {
            // Matches on day number alone, since one adapter covers one month.
            DayViewHolder.getDayLayout(holder).setBackgroundResource(com.deb.jump.R.id.search_plate);
            if (dayMode.state == 2 || dayMode.state == 1) {
                if (dayMode.timeState!=1) {
                    DayViewHolder.getInsideView(holder).setVisibility(View.VISIBLE);
                    if (dayMode.timeState==4) DayViewHolder.getInsideView(holder).setBackgroundResource(com.deb.jump.R.id.search_mag_icon);
                    else DayViewHolder.getInsideView(holder).setBackgroundResource(com.deb.jump.R.id.search_src_text);
                }
            }
        }
    }

    /**
     * Moves the passed calendar to the 1st. DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so
     * a month starting on Friday (6) gets 5 blank cells.
     */
    public final int computeStartOffset(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek - 1; // 返回日（周天为0）
    }

    /**
     * Moves the passed calendar to the last day. A month ending on Tuesday (3) gets 4 blank cells.
     */
    public final int computeEndOffset(Calendar calendar, int daysInMonth) {
        calendar.set(Calendar.DAY_OF_MONTH, daysInMonth);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return 7 - dayOfWeek; // 月末之后补到周六的空格数
    }

    public void setListener(OnDayClickCallback listener) {
        this.listener = listener;
    }

    // 形如 yyyyMMdd 的整数，用于比较日期先后
    public int toDateKey(int year, int month, int day) {
        // (1970, 12, 31) gives 19701231, which is larger than 19700105, so integer order is date
        // order as long as the month is 1-based.
        return year * 10000 + month * 100 + day;
    }

    public interface OnDayClickCallback {
        void onDaySelected(LocalDate date, int position, int itemCount, int startOffset);
    }

    /**
     * getDayText returns the TextView date, getDayLayout returns the FrameLayout day_item_fl, and
     * getInsideView returns the view inside_bj.
     */
    class DayViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout dayLayout;
        /**
         * Shown only on a selected day of state 1 or 2, with a background chosen by timeState.
         */
        public final View insideView;
        public final TextView dayText;
        /**
         * Start or end marker, or the image used for state 5.
         */
        public final ImageView startIcon;
        /**
         * One slot shared by the mood, temperature or weight, and flow or dysmenorrhea images.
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
