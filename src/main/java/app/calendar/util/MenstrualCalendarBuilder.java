/*
 * Builds a map from yyyy-MM-dd strings to CalendarDayMode2 cells, using the stored cycle-start
 * records, per-day records, make-love records and symptoms. buildCycleMap walks the starts oldest
 * first. It covers three spans: the days before the first start in its month, each span between
 * two consecutive starts, and the span from the latest start to today. For each day,
 * setStateForDay picks a state code, then fillDayRecord and fillDayFlags add stored marks. The map
 * is keyed by date, so a later put for the same day replaces the earlier cell. It also writes
 * preferences and may update records.
 */
package app.calendar.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.calendar.data.CalendarRecord;
import app.calendar.data.MakeLoveRecord;
import app.calendar.data.MakeLoveRecordDao;
import app.calendar.data.MenstruationDao;
import app.calendar.data.Symptom;
import app.calendar.data.SymptomDao;

import com.example.calendar.modes.CalendarDayMode2;

import java.util.Calendar;
import java.util.List;

public class MenstrualCalendarBuilder {

    public static ArrayMap<String, CalendarDayMode2> buildCycleMap(Context context) {
        ArrayMap<String, CalendarDayMode2> cycleMap = new ArrayMap<>();
        // Only records with menstruationState 1 count as starts, sorted oldest first. With none,
        // the map comes back empty and no preference is written.
        List<CalendarRecord> menstrualDayList = MenstruationDao.query(context, "menstruationState=?", new String[]{"1"}, "dateTimeLong asc", null);
        if (menstrualDayList.size() == 0) {
            return cycleMap;
        }
        // When nothing is set, the length defaults to 5 days and the cycle to 28.
        // menstruationCycleRecord keeps the configured value, while menstruationCycle is replaced
        // for each pair below.
        int menstruationLength = PrefsUtil.getInt(context, "menstrualDays", 5);
        int menstruationCycle = PrefsUtil.getInt(context, "intervalDays", 28);
        int menstruationCycleRecord = menstruationCycle;
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // 填充第一个周期的的日期
        CalendarRecord firstMenstruationDay = menstrualDayList.get(0);
        PrefsUtil.put(context, "startTime", firstMenstruationDay.dateTime);
        fillPreviousDays(context, "%1$d-%2$02d-%3$02d", menstruationLength, menstruationCycle, calendar, firstMenstruationDay, cycleMap);

        // 生理期
        for (int i = 0; i < menstrualDayList.size() - 1; i++) {
            CalendarRecord currentMenstrualDay = menstrualDayList.get(i);
            CalendarRecord nextMenstrualDay = menstrualDayList.get(i + 1);
            // This is the gap between two starts, for instance 30 when the next start is 30 days
            // later. fallbackIfEqual turns it into the cycle length for this span.
            int daysBetween = AdAndDateUtil.daysBetweenDates(currentMenstrualDay.dateTime, nextMenstrualDay.dateTime);
            int currentMenstruationLength = currentMenstrualDay.menstruationLength;
            menstruationCycle = fallbackIfEqual(daysBetween, menstruationCycle, menstruationCycleRecord);
            calendar.setTimeInMillis(currentMenstrualDay.dateTimeLong);
            // The calendar starts one day early because only j ≥ 1 advances it. So j = 1 is the
            // current start and j = daysBetween is the day before the next start.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            for (int j = 0; j <= daysBetween; j++) {
                CalendarDayMode2 cycleDay = new CalendarDayMode2();
                if (j == 0){
                    // The cell put here for the next start's date is replaced later, either by the
                    // next pass at its j = 1 or by the latest-cycle loop. The record update made
                    // inside addMenstruationDay remains.
                    addMenstruationDay(context, menstruationCycle, nextMenstrualDay, cycleMap);
                } else {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    String date = String.format("%1$d-%2$02d-%3$02d", year, month, day);
                    // fillDayFlags runs second so that a make-love record overrides the
                    // makeLoveState taken from the day's CalendarRecord.
                    fillDayRecord(context, date, cycleDay);
                    fillDayFlags(context, date, cycleDay);

                    // 填充本周期的状态
                    int dayBetweenMenstruation = AdAndDateUtil.daysBetweenDates(currentMenstrualDay.dateTime, date);
                    // dayBetweenMenstruation equals j - 1, and j - 2 is passed as day, so
                    // setStateForDay treats this start as day 1.
                    setStateForDay(dayBetweenMenstruation, j - 2, currentMenstruationLength, menstruationCycle, cycleDay);
                    cycleDay.timeState = 3;
                    cycleDay.dateTime = date;
                    cycleDay.menstruationStartTime = currentMenstrualDay.dateTime;
                    cycleDay.menstruationEndTime = nextMenstrualDay.dateTime;
                    cycleDay.menstruationLength = currentMenstrualDay.menstruationLength;

                    cycleMap.put(date, cycleDay);
                }
            }
        }

        // 最近一个周期
        CalendarRecord lastMenstruation = menstrualDayList.get(menstrualDayList.size() - 1);
        // Whole days from the latest start to now, truncated: a start 10.6 days ago gives 10.
        int nowDays = AdAndDateUtil.daysBetweenMillis(System.currentTimeMillis(), lastMenstruation.dateTimeLong);
        int lastMenstruationLength = lastMenstruation.menstruationLength;
        // Takes the larger of elapsed days and configured cycle: 10 elapsed with 28 configured
        // gives 28, while 35 elapsed gives 35.
        int lastMenstruationCycle = maxOf(nowDays, menstruationCycle, menstruationCycleRecord);

        //保存末次月经时间
        if ( nowDays < menstruationCycleRecord) {//判断是否当月月经
            PrefsUtil.put(context,"last_mentrual_date",lastMenstruation.dateTime);
        }else {
            //上次月经是一个月之前的
            String today = String.format("%1$d-%2$02d-%3$02d", currentYear, currentMonth, currentDay);
            PrefsUtil.put(context,"last_mentrual_date",today);
        }

        calendar.setTimeInMillis(lastMenstruation.dateTimeLong);
        calendar.add(Calendar.DAY_OF_MONTH, lastMenstruationCycle);
        int nextYear = calendar.get(Calendar.YEAR);
        int nextMonth = calendar.get(Calendar.MONTH) + 1;
        int nextDay = calendar.get(Calendar.DAY_OF_MONTH);
        // nextTime is the start plus lastMenstruationCycle days, and it becomes the
        // menstruationEndTime of every cell in this span.
        String nextTime = String.format("%1$d-%2$02d-%3$02d", nextYear, nextMonth, nextDay);
        // 往后推到最近周期的开始时间
        calendar.add(Calendar.DAY_OF_MONTH, -lastMenstruationCycle);
        // Steps back to the day before the latest start, so i = 0 lands on the start and i =
        // nowDays lands on today.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        for (int i = 0; i <= nowDays; i ++) {
            CalendarDayMode2 cycleDay = new CalendarDayMode2();
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String date = String.format("%1$d-%2$02d-%3$02d", year, month, day);
            fillDayRecord(context, date, cycleDay);
            fillDayFlags(context, date, cycleDay);

            int daysBetween = AdAndDateUtil.daysBetweenDates(lastMenstruation.dateTime, date);
            // This is reached only when elapsed days are at least the configured cycle, which
            // makes lastMenstruationCycle equal nowDays. With 28 configured and 30 elapsed, today
            // gets state 1 and timeState 4. It gets timeState 3 instead if its stored state is
            // nonzero and the start's length is at least 32.
            if (i == nowDays && lastMenstruationCycle == daysBetween) {// 最后一天设置为末次月经
                if(cycleDay.state != 0 && lastMenstruation.menstruationLength >= nowDays + 2){
                    cycleDay.timeState = 3;
                }else {
                    cycleDay.timeState = 4;
                }
                cycleDay.state = 1;
            } else {
                cycleDay.timeState = 3;
                // Passing i - 1 as day makes the start day 1, matching the pair loop above.
                setStateForDay(daysBetween, i - 1, lastMenstruationLength, lastMenstruationCycle, cycleDay);
            }

            cycleDay.dateTime = date;
            cycleDay.menstruationStartTime = lastMenstruation.dateTime;
            cycleDay.menstruationEndTime = nextTime;
            cycleDay.menstruationLength = lastMenstruation.menstruationLength;
            cycleDay.menstruationCycle = lastMenstruationCycle;

            cycleMap.put(date, cycleDay);

        }

        return cycleMap;
    }

    /**
     * Only the first matching row is read, because of the limit 0,1. makeLoveState is left
     * unchanged when no make-love record exists. symptom is true when either symptom text is
     * non-empty.
     */
    public static void fillDayFlags(Context context, String date, CalendarDayMode2 cycleDay) {
        List<MakeLoveRecord> makeLoveRecords = MakeLoveRecordDao.queryMakeLoveRecords(context, "dateTime=?", new String[]{date}, null, "0,1");
        List<Symptom> symptoms = SymptomDao.querySymptoms(context, "dateTime=?", new String[]{date}, null, "0,1");
        if (makeLoveRecords.size() > 0) {
            if (makeLoveRecords.get(0).state != 0) {
                cycleDay.makeLoveState = 2;
            } else {
                cycleDay.makeLoveState = 1;
            }
        }

        // 先判断日程里面有几个症状,如果大于0,再判断是不是空的.
        if (symptoms.size() > 0) {
            Symptom symptom = symptoms.get(0);
            if (!TextUtils.isEmpty(symptom.symptom) || !TextUtils.isEmpty(symptom.customSymptom)) {//存在症状
                cycleDay.symptom = true;
            } else {
                cycleDay.symptom = false;
            }
        } else {
            cycleDay.symptom = false;
        }
    }

    /**
     * Fills the days of the first start's month that come before that start. The calendar moves to
     * the last day of the previous month, then the loop runs dayOfMonth - 1 times. A start on the
     * 5th yields days 1 to 4; a start on the 1st yields none. Each of these cells gets state 3 and
     * timeState 2, overwriting any state loaded by fillDayRecord.
     */
    public static void fillPreviousDays(Context context, String timeFormat, int menstruationLength, int menstruationCycle, Calendar calendar, CalendarRecord firstMenstruationDay, ArrayMap<String, CalendarDayMode2> cycleMap) {
        calendar.setTimeInMillis(firstMenstruationDay.dateTimeLong);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int daysToSubtract = -dayOfMonth;
        calendar.add(Calendar.DAY_OF_MONTH, daysToSubtract);
        for (int i = daysToSubtract; i < -1; i ++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            CalendarDayMode2 cycleDay = new CalendarDayMode2();

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String previousDay = String.format(timeFormat, year, month, day);
            fillDayRecord(context, previousDay, cycleDay);
            fillDayFlags(context, previousDay, cycleDay);
            cycleDay.timeState = 2;
            cycleDay.state = 3;
            cycleDay.dateTime = previousDay;
            cycleDay.menstruationEndTime = firstMenstruationDay.dateTime;
            cycleDay.menstruationLength = menstruationLength;
            cycleDay.menstruationCycle = menstruationCycle;

            cycleMap.put(previousDay, cycleDay);
        }
    }

    /**
     * Builds the cell for a start record with state 1. fillDayRecord then reloads the stored row
     * by date and may override these fields. If the record's menstruationState is not 1, it is set
     * to 1 and written back through MenstruationDao.
     */
    public static void addMenstruationDay(Context context, int menstruationCycle, CalendarRecord calendarRecord, ArrayMap<String, CalendarDayMode2> cycleMap) {
        CalendarDayMode2 cycleDay = new CalendarDayMode2();
        cycleDay.weight = calendarRecord.weight != -1.0F;
        cycleDay.temperature = calendarRecord.temperature != -1.0F;
        cycleDay.mood = calendarRecord.mood != -1;
        cycleDay.makeLoveState = calendarRecord.hasMakeLove ? 1:0;
        cycleDay.hasMenstruation = calendarRecord.hasMenstruation;
        cycleDay.menstruationState = 1;
        cycleDay.menstruationLength = calendarRecord.menstruationLength;
        if (calendarRecord.menstruationState != 1) {
            calendarRecord.menstruationState = 1;
            MenstruationDao.update(context, calendarRecord);
        }

        fillDayRecord(context, calendarRecord.dateTime, cycleDay);
        fillDayFlags(context, calendarRecord.dateTime, cycleDay);

        cycleDay.timeState = 3;
        cycleDay.state = 1;
        cycleDay.dateTime = calendarRecord.dateTime;
        cycleDay.menstruationStartTime = calendarRecord.dateTime;
        cycleDay.menstruationCycle = menstruationCycle;
        cycleMap.put(calendarRecord.dateTime, cycleDay);
    }

    /**
     * Copies the first stored record for the day, if one exists. A value of -1 in weight,
     * temperature, mood, flow or dysmenorrhea means nothing was recorded. Every caller overwrites
     * the copied state, except the final-day branch of the latest cycle, which tests it.
     */
    public static void fillDayRecord(Context context, String day, CalendarDayMode2 cycleDay) {
        List<CalendarRecord> calendarRecordList = MenstruationDao.query(context, "dateTime=?", new String[]{day}, null, "0,1");
        if (calendarRecordList.size() > 0) {
            CalendarRecord calendarRecord = calendarRecordList.get(0);
            cycleDay.weight = calendarRecord.weight != -1.0F;
            cycleDay.temperature = calendarRecord.temperature != -1.0F;
            cycleDay.mood = calendarRecord.mood != -1;
            cycleDay.flow = calendarRecord.flow != -1;
            cycleDay.dysmenorrhea = calendarRecord.dysmenorrhea != -1;
            cycleDay.makeLoveState = calendarRecord.hasMakeLove ? 1:0;
            cycleDay.hasMenstruation = calendarRecord.hasMenstruation;
            cycleDay.menstruationState = calendarRecord.menstruationState;
            cycleDay.state = calendarRecord.state;
        }
    }

    /**
     * Days whose offset from the start is below menstruationLength get state 1. Otherwise, with d
     * = day + 2 as the 1-based day: d ≤ cycle - 19 gives 3, d ≤ cycle - 14 gives 4, d = cycle - 13
     * gives 5, d ≤ cycle - 9 gives 4, and later days give 3. For a 28-day cycle with length 5:
     * days 1–5 are 1, 6–9 are 3, 10–14 are 4, 15 is 5, 16–19 are 4, and 20–28 are 3.
     */
    public static void setStateForDay(int previousMenstruation, int day, int menstruationLength, int menstruationCycle, CalendarDayMode2 cycleDay) {
        // In menstruation period
        int menstruationDay = menstruationLength - 1;
        if (menstruationDay > previousMenstruation) {
            cycleDay.state = 1;
        } else if(menstruationDay == previousMenstruation) {
            cycleDay.state = 1;
        } else {
            int theDayFromLastMenstruation = day + 2;
            if (theDayFromLastMenstruation <= menstruationCycle - 19) {
                cycleDay.state = 3;
            } else if(theDayFromLastMenstruation <= menstruationCycle - 14) {
                cycleDay.state = 4;
            } else if(theDayFromLastMenstruation == menstruationCycle - 13) {
                cycleDay.state = 5;
            } else if(theDayFromLastMenstruation <= menstruationCycle - 9) {
                cycleDay.state = 4;
            } else {
                cycleDay.state = 3;
            }
        }
    }

    /**
     * Returns the larger of elapsedDays and configuredCycle; on a tie it returns configuredCycle,
     * which is the same number.
     */
    public static int maxOf(int elapsedDays, int cycle, int configuredCycle) {
        if (elapsedDays > configuredCycle) {
            return elapsedDays;
        } else {
            return configuredCycle;
        }
    }

    /**
     * Both branches return daysBetween, so cycle is ignored.
     */
    public static int fallbackIfEqual(int daysBetween, int cycle, int configuredCycle) {
        if (daysBetween == configuredCycle) {
            return configuredCycle;
        } else {
            return daysBetween;
        }
    }
}
