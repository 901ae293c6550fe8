/*
 * Builds the two date-keyed maps a calendar view draws from. One holds what the user logged per
 * day: records, make-love logs and symptoms. The other holds cycle phases worked out from logged
 * period start dates. createCalendarMode fills both, loading the logged map first. The prediction
 * pass walks start records oldest first, fills each gap between consecutive starts day by day,
 * then extends from the latest start up to today, with setPredictionState classifying each day. As
 * side effects it stores "startTime" and "last_mentrual_date" in preferences and may rewrite a
 * start record through MenstruationDao.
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
import com.example.calendar.modes.CalendarMode;

import java.util.Calendar;
import java.util.List;

public class CalendarModeBuilder {

    /**
     * 根据月经开始记录生成预测的日历数据
     */
    public static ArrayMap<String, CalendarDayMode2> buildPredictionMap(Context context) {

        // 用户没有录入任何数据，就不进行任何预测。
        ArrayMap<String, CalendarDayMode2> map = new ArrayMap<String, CalendarDayMode2>();
        List<CalendarRecord> startRecords = null;
        // Only records with menstruationState 1 count as starts, sorted oldest first, so index 0
        // is the earliest start and the last index the latest.
        startRecords = MenstruationDao.query(context, "menstruationState=?",
                    new String[]{"1"}, "dateTimeLong asc",null);

        // With no start record, nothing is predicted and an empty map is returned. This check also
        // keeps startRecords.get(0) below from failing.
        if (startRecords.size() == 0) {
            return map;
        }

        // The configured period length and cycle default to 5 and 28 days when unset. They seed
        // the days before the first start and set the floor of the final cycle.
        int maxPeriodLength = PrefsUtil.getInt(context, "menstrualDays", 5);
        int configuredCycle = PrefsUtil.getInt(context, "intervalDays", 28);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Key format for every generated day: the year, then month and day padded to two digits.
        // The month passed in is always Calendar.MONTH + 1.
        String dateFormat = "%1$d-%2$02d-%3$02d";
        // *大姨妈*起始时间
        CalendarRecord firstMenstruation = startRecords.get(0);// 第一个 大姨妈起始时间
        // 取第一个的月经记录，设置为月经起始时间
        PrefsUtil.put(context,"startTime", firstMenstruation.dateTime);
        // 根据第一次 大姨妈起始日期 往前添加预测位，显示预测数据
        fillDaysBefore(context, "%1$d-%2$02d-%3$02d", maxPeriodLength,
                configuredCycle, calendar, firstMenstruation, map);
        // 当前使用的周期长度
        int cycle = configuredCycle;
        // 循环添加已知的记录数据
        for (int i = 0; i < startRecords.size() - 1; i++) {
            // Each pair of consecutive starts bounds one observed cycle; with a single start
            // record the loop body never runs.
            CalendarRecord firstRecord = startRecords.get(i);
            CalendarRecord lastRecord = startRecords.get(i + 1);

            int daysDifference = AdAndDateUtil.daysBetweenDates(
                    firstRecord.dateTime, lastRecord.dateTime);

            int periodLength = firstRecord.menstruationLength;
            // resetIfEqual yields daysDifference here, so each observed cycle is classified with
            // its own measured length; starts 30 days apart give cycle 30.
            cycle = resetIfEqual(daysDifference, cycle, configuredCycle);
            // 初始化calendar // 月经起始时间
            calendar.setTimeInMillis(firstRecord.dateTimeLong);
            // Starts one day early because the j == 0 pass does not advance the calendar. j = 1
            // then lands on the first start and j = daysDifference on the day before the next
            // start, so a 30-day gap gets 30 entries.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            // 添加从起始时间到结束时间的预测数据
            for (int j = 0; j <= daysDifference; j++) {
                CalendarDayMode2 dayMode = new CalendarDayMode2();// 每天
                String timeString;
                // The j == 0 pass gives the next start date its own recorded-day entry instead of
                // a predicted one.
                if (j == 0) {
                    // 下一次月经开始日
                    addRecordedDay(context, cycle, lastRecord, map);
                } else {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    timeString = String.format(dateFormat, year, month, day);
                    // Passing j - 2 makes the cycle day inside setPredictionState equal j, so the
                    // first start is cycle day 1.
                    setPredictionState(
                            AdAndDateUtil.daysBetweenDates(
                                    firstRecord.dateTime, timeString),
                            j - 2, periodLength, cycle, dayMode);
                    // Values used in this class: timeState 2 for days before the first start, 3
                    // for observed cycles and recorded starts, and 3 or 4 for a predicted start
                    // landing today.
                    dayMode.timeState = 3;
                    dayMode.dateTime = timeString;
                    dayMode.menstruationStartTime = firstRecord.dateTime;
                    dayMode.menstruationEndTime = lastRecord.dateTime;
                    dayMode.menstruationLength=firstRecord.menstruationLength;
                    map.put(timeString, dayMode);
                }
            }
        }

        // The latest start's entry from the last pair's addRecordedDay is replaced below by the
        // fill loop's first day, when its dateTime matches the generated key format.
        CalendarRecord lastMenstruation = startRecords.get(startRecords.size() - 1); // 最后一次大姨妈

        int periodLength = lastMenstruation.menstruationLength;
        // The day count between now and the latest start, as AdAndDateUtil computes it. It bounds
        // the fill loop below, which runs days + 1 times.
        int days = AdAndDateUtil.daysBetweenMillis(System.currentTimeMillis(),
                lastMenstruation.dateTimeLong);
        // nextCycle is the larger of days and configuredCycle. With 28 configured, 10 days gives
        // 28 and 40 days gives 40, so an overdue cycle stretches to today.
        int nextCycle = atLeast(days, cycle, configuredCycle);
        // 保存最后一次月经日期，超过一个周期则记为今天
        if (days < configuredCycle) {
            PrefsUtil.put(context, "last_mentrual_date",
                    lastMenstruation.dateTime);
        } else {
            PrefsUtil.put(context, "last_mentrual_date", String.format(dateFormat,
                    currentYear, currentMonth, currentDay));
        }

        // 设置大姨妈到来的日期
        // 使用最后的大姨妈开始时间
        calendar.setTimeInMillis(lastMenstruation.dateTimeLong);
        // The predicted next start, stored on each filled day as menstruationEndTime.
        calendar.add(Calendar.DAY_OF_MONTH, nextCycle);
        int predictYear = calendar.get(Calendar.YEAR);
        int predictMonth = calendar.get(Calendar.MONTH) + 1;
        int predictDay = calendar.get(Calendar.DAY_OF_MONTH);

        String predictedPeriodEndDate = String.format(dateFormat, predictYear,
                predictMonth, predictDay);

        // Undoes the add above so the calendar is back on the latest start.
        calendar.add(Calendar.DAY_OF_MONTH, -nextCycle);

        // 回到最后一次开始日的前一天
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // 从最后一次开始日逐日填充到今天
        for (int j = 0; j <= days; j++) {
            String timeString;
            CalendarDayMode2 dayMode = new CalendarDayMode2();

            calendar.add(Calendar.DAY_OF_MONTH, 1);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            timeString = String.format(dateFormat, year, month, day);
            int daysDifference = AdAndDateUtil.daysBetweenDates(
                    lastMenstruation.dateTime, timeString);

            // This can match only on the last pass, and only when nextCycle equals that day's
            // offset. Because nextCycle is at least configuredCycle, today must be at least a
            // configured cycle past the latest start, and that day is marked state 1.
            if (j == days && nextCycle == daysDifference) {
                if (dayMode.state != 0
                        && lastMenstruation.menstruationLength >= days + 2) {
                    dayMode.timeState = 3;
                } else {
                    dayMode.timeState = 4;
                }
                dayMode.state = 1;
            } else {
                dayMode.timeState = 3;
                // Here j - 1 gives cycle day j + 1, since j = 0 is the latest start itself.
                setPredictionState(daysDifference, j - 1, periodLength,
                        nextCycle, dayMode);
            }

            dayMode.dateTime = timeString;
            dayMode.menstruationStartTime = lastMenstruation.dateTime;
            dayMode.menstruationEndTime = predictedPeriodEndDate;
            dayMode.menstruationLength = lastMenstruation.menstruationLength;
            dayMode.menstruationCycle=nextCycle;
            map.put(timeString, dayMode);
        }
        return map;
    }


     public static int atLeast(int days,int cycle,int atLeastMaxCycle){
         // Returns the larger of days and atLeastMaxCycle; a tie returns atLeastMaxCycle.
         return days > atLeastMaxCycle ? days : atLeastMaxCycle;
     }

     public static int resetIfEqual(int daysDifference,int cycle,int equalMaxCycle){
         // Both branches give a value equal to daysDifference: (30, _, 28) gives 30 and (28, _,
         // 28) gives 28.
         return daysDifference == equalMaxCycle ? equalMaxCycle
                 : daysDifference;
     }

    // 从第一次月经所在月的月初起，填充到第一次月经开始日之前
    public static void fillDaysBefore(Context context, String dateFormat,
                                       int periodLength, int cycle, Calendar calendar,
                                       CalendarRecord firstMenstruation,
                                       ArrayMap<String, CalendarDayMode2> map) {
        calendar.setTimeInMillis(firstMenstruation.dateTimeLong);
        // Moving back by the day of month lands on the last day of the previous month. The loop
        // then steps forward (start day - 1) times, filling the 1st through the day before the
        // first start: a start on the 10th fills the 1st to the 9th, and a start on the 1st fills
        // nothing.
        int end = -calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, end);
        for (int i = end; i < -1; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            CalendarDayMode2 mode = new CalendarDayMode2();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            String key = String.format(dateFormat, year, month, date);
            // These days get a fixed state 3, with no cycle-phase calculation.
            mode.timeState = 2;
            mode.state = 3;
            mode.dateTime = key;
            mode.menstruationEndTime = firstMenstruation.dateTime;
            mode.menstruationLength = periodLength;
            mode.menstruationCycle = cycle;
            map.put(key, mode);
        }
    }



    /**
     *
     * **准备 原数据**
     *
     * @param context 上下文
     * @return 返回原数据:CalendarMode
     *
     * */
    public static CalendarMode createCalendarMode(Context context) {
        CalendarMode mode = new CalendarMode();
        // loadAllDayModes runs first, so it reads menstruationState as stored before
        // addRecordedDay may rewrite start records during buildPredictionMap.
        mode.dayRecordMap = loadAllDayModes(context);
        mode.predictionMap = buildPredictionMap(context);

        return mode;

    }

    /*
    * 记录的月经开始日
    * */
    public static void addRecordedDay(Context context, int cycle,
                                       CalendarRecord record,
                                       ArrayMap<String, CalendarDayMode2> map) {
        CalendarDayMode2 mode = new CalendarDayMode2();
        String key;
        // A field holding -1 counts as not logged; any other value sets the flag.
        mode.weight = record.weight != -1;
        mode.temperature = record.temperature != -1;
        mode.mood = record.mood != -1;
        mode.makeLoveState = record.hasMakeLove ? 1 : 0;
        mode.hasMenstruation = record.hasMenstruation;
        mode.menstruationState= 1;
        mode.menstruationLength = record.menstruationLength;

        // Persists menstruationState 1 when the record's value differs, which is a database write
        // made while building the map.
        if (record.menstruationState != 1) {
            record.menstruationState = 1;
            MenstruationDao.update(context,
                    record);
        }

        mode.timeState = 3;
        mode.state = 1;
        key = record.dateTime;
        mode.dateTime = key;
        mode.menstruationStartTime=key;
        mode.menstruationCycle =cycle;
        map.put(key,mode);
    }

    /**
     * 经期内的日子 state 为 1，其余日子按在周期中的位置设为 3、4、5
     */
    public static void setPredictionState(int predictDaysCount,
                                           int i,
                                           int periodLength, int cycle, CalendarDayMode2 mode) {
        // Offsets 0 to periodLength - 1 from the start are period days. With periodLength 5,
        // offsets 0 to 4 get state 1 and return before the cycle-day bands.
        int lastDay = periodLength - 1;
        if (lastDay > predictDaysCount) {
            mode.state = 1;
            return;
        }

        if (lastDay == predictDaysCount) {
            mode.state = 1;
            return;
        }

        // cycleDay is the 1-based cycle day. For a 28-day cycle: days up to 9 get state 3, 10–14 get 4,
        // day 15 gets 5, 16–19 get 4, and day 20 onward gets 3.
        int cycleDay = i + 2;
        // Each band is measured back from the cycle end, so a 30-day cycle shifts the bands two
        // days later than the 28-day example, with state 5 on day 17.
        if (cycleDay <= cycle - 19) {
            mode.state = 3;
        } else if (cycleDay <= cycle - 14) {
            mode.state = 4;
        } else if (cycleDay == cycle - 13) {
            mode.state =5;
        } else if (cycleDay <= cycle - 9) {
            mode.state = 4;
        } else {
            mode.state = 3;
        }
    }


    public static void applyDayRecord(Context context, String dateTime,
                                      CalendarDayMode2 mode) {


        // Fetches at most one row for that date, with "0,1" as offset and count; when there is
        // none, mode is left unchanged.
        List<CalendarRecord> records = MenstruationDao
                .query(context, "dateTime=?", new String[] { dateTime },
                        null, "0,1");

        if (records.size() > 0) {
            CalendarRecord record = records.get(0);
            mode.weight = record.weight != -1;
            mode.temperature = record.temperature != -1;
            mode.mood = record.mood != -1;
            mode.flow = record.flow != -1;
            mode.dysmenorrhea = record.dysmenorrhea != -1;
            mode.makeLoveState = record.hasMakeLove ? 1
                    : 0;
            mode.hasMenstruation = record.hasMenstruation;
            mode.menstruationState = record.menstruationState;
            // Unlike loadAllDayModes, this also copies the stored state.
            mode.state=record.state;
        }
    }

    public static ArrayMap<String, CalendarDayMode2> loadAllDayModes(
            Context context) {
        List<CalendarRecord> dayDetails = null;
        // Every record, not only starts, becomes an entry keyed by its dateTime; a later record
        // with the same date replaces an earlier one.
        dayDetails = MenstruationDao.query(context,
                    null, null, "dateTimeLong asc", null);

        ArrayMap<String, CalendarDayMode2> map = new ArrayMap<String, CalendarDayMode2>();
        for (CalendarRecord record : dayDetails) {
            CalendarDayMode2 mode = new CalendarDayMode2();
            mode.weight = record.weight != -1;
            mode.temperature = record.temperature != -1;
            mode.mood = record.mood != -1;
            mode.flow = record.flow != -1;
            mode.dysmenorrhea = record.dysmenorrhea != -1;
            mode.makeLoveState = record.hasMakeLove ? 1 : 0;
            mode.hasMenstruation = record.hasMenstruation;
            mode.menstruationState= record.menstruationState;
            map.put(record.dateTime, mode);
        }
        List<MakeLoveRecord> makeLoves = null ;
        makeLoves = MakeLoveRecordDao.queryMakeLoveRecords(
                    context, null, null, null, null);

        // MakeLoveRecord rows merge into existing entries or create new ones. makeLoveState
        // becomes 2 when the row's state is nonzero and 1 otherwise, replacing the value taken
        // from hasMakeLove.
        for (MakeLoveRecord data : makeLoves) {
            CalendarDayMode2 mode = null;
            if (map.containsKey(data.dateTime))
                mode = map.get(data.dateTime);
            else
                mode = new CalendarDayMode2();

            if (data.state != 0)
                mode.makeLoveState = 2;
            else
                mode.makeLoveState = 1;

            map.put(data.dateTime, mode);

        }
        List<Symptom> symptoms = null;
        symptoms = SymptomDao.querySymptoms(context,
                    null, null, null, null);

        // symptom is true when either the symptom or the custom text is non-empty; a date with
        // only a symptom row still gets an entry.
        for (Symptom data : symptoms) {
            CalendarDayMode2 mode = null;
            if (map.containsKey(data.dateTime))
                mode = map.get(data.dateTime);
            else
                mode = new CalendarDayMode2();

            if (TextUtils.isEmpty(data.symptom)
                    && TextUtils.isEmpty(data.customSymptom))
                mode.symptom = false;
            else
                mode.symptom = true;

            map.put(data.dateTime, mode);
        }
        return map;
    }

    public static void applyDayLogs(Context context, String dateTime,
                                    CalendarDayMode2 mode) {


        List<MakeLoveRecord> makeLoves = null;
        List<Symptom> symptoms = null;
        // Same merge as loadAllDayModes but for one date, fetching at most one row per table.
        makeLoves = MakeLoveRecordDao.queryMakeLoveRecords(
                    context, "dateTime=?", new String[] { dateTime }, null,
                    "0,1");
        symptoms = SymptomDao.querySymptoms(context,
                    "dateTime=?", new String[] { dateTime }, null, "0,1");
        // With no make-love row, makeLoveState keeps its prior value, whereas a missing symptom
        // row resets symptom to false.
        if (makeLoves.size() > 0) {
            if (makeLoves.get(0).state != 0)
                mode.makeLoveState = 2;
            else
                mode.makeLoveState = 1;
        }

        if (symptoms.size() > 0) {
            Symptom symptom = symptoms.get(0);
            if (TextUtils.isEmpty(symptom.symptom)
                    && TextUtils.isEmpty(symptom.customSymptom))
                mode.symptom = false;
            else
                mode.symptom = true;
        } else {
            mode.symptom = false;
        }

    }

}
