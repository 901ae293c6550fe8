package app.calendar.util;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import app.calendar.data.MenstruationRecord;

import com.android.alarm.AlarmManager;
import com.example.calendar.ui.AlertAlarmActivity;

import java.util.Calendar;

public class ReminderAlarmHelper {
	/**
	 * Flags map to Calendar DAY_OF_WEEK numbers, 1 for Sunday through 7 for Saturday, matching the
	 * weekday extras in buildAlertIntent.
	 */
	public static String buildRepeatDays(MenstruationRecord reminder) {
		StringBuilder repeatDays = new StringBuilder();
		if (reminder.monday) {
			repeatDays.append("2,");
		}

		if (reminder.tuesday) {
			repeatDays.append("3,");
		}

		if (reminder.wednesday) {
			repeatDays.append("4,");
		}

		if (reminder.thursday) {
			repeatDays.append("5,");
		}

		if (reminder.friday) {
			repeatDays.append("6,");
		}

		if (reminder.saturday) {
			repeatDays.append("7,");
		}

		if (reminder.sunday) {
			repeatDays.append("1,");
		}

		String result = repeatDays.toString();

		try {
			result.substring(0, result.length() - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// When no flag is set, null is returned, which nextWeeklyAlarmTime treats as a one-time
		// daily alarm.
		if (result.isEmpty())
			result = null;

		return result;

	}

	public static long nextAlarmTime(Context context, MenstruationRecord reminder) {
		// Dispatches on the exact title text. Any other title falls back to a weekly alarm on the
		// flagged weekdays.
		if (TextUtils.equals(reminder.title, "\u7ecf\u671f\u5f00\u59cb\u63d0\u9192"))
			return nextMenstruationStartTime(context, reminder.hour,
					reminder.minute);
		else if (TextUtils.equals(reminder.title,
				"\u7ecf\u671f\u7ed3\u675f\u63d0\u9192"))
			return nextPeriodEndTime(context, reminder.hour, reminder.minute);
		else if (TextUtils.equals(reminder.title, "\u6613\u5b55\u671f\u63d0\u9192"))
			return nextFertileTime(context, reminder.hour, reminder.minute);
		else if (TextUtils.equals(reminder.title,
				"\u5b89\u5168\u671f\u63d0\u9192"))
			return nextSafePeriodTime(context, reminder.hour, reminder.minute);
        else if (TextUtils.equals(reminder.title,
                "\u6392\u5375\u65e5\u63d0\u9192"))
            return nextOvulationTime(context, reminder.hour, reminder.minute);
		else if (TextUtils.equals(reminder.title,
				"\u6362\u536b\u751f\u5dfe\u63d0\u9192"))
			return nextPadChangeTime(context, reminder.hour, reminder.minute);
		else
			return nextWeeklyAlarmTime(reminder.hour, reminder.minute,
					buildRepeatDays(reminder));

	}

	public static long nextSafePeriodTime(Context context, int hour, int minute) {
		int cycle = PrefsUtil.getInt(context, "intervalDays", 28);
		int days = PrefsUtil.getInt(context, "menstrualDays", 5);

		Calendar cal = Calendar.getInstance();
		int currentYear = PrefsUtil.getInt(context, "menstrualLastTimeYear",
				cal.get(Calendar.YEAR));
		int currentMonth = PrefsUtil.getInt(context, "menstrualLastTimeMonth",
				cal.get(Calendar.MONTH) + 1);
		int currentDay = PrefsUtil.getInt(context, "menstrualLastTimeDay",
				cal.get(Calendar.DAY_OF_MONTH));

		// The fallback is built from the menstrualLastTime* prefs or today, without zero padding.
		// The day of the cycle below is |daysUntil| % cycle, where 0 is the start day.
		String lastMentrualDate = PrefsUtil.getString(context, "last_mentrual_date",
				currentYear + "-" + currentMonth + "-" + currentDay);

		int safe_period_start = 0;

		// && binds tighter than ||. For a 28-day cycle with a 5-day period (gap 23): offset 3
		// gives a start of 5, and offset 12 gives 18.
		if (cycle - days <= 9 || cycle - days > 19
				&& (Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate)) % cycle) <= days)
			safe_period_start = days;
		else
			safe_period_start = cycle - 10;

		// 第一步先判断当天是不是安全期的第一天，是的话对比当前的时间，如果在这之后，就安排到下一个安全期的第一天，否则就直接返回
		if (Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate)) % cycle == safe_period_start) {

			long now = cal.getTimeInMillis();
			cal.set(Calendar.HOUR_OF_DAY, hour);
			cal.set(Calendar.MINUTE, minute);
			cal.set(Calendar.SECOND, 0);
			long result = cal.getTimeInMillis();
			if (now < result)
				return result;
			else {
				// Today's time has passed, so it jumps ahead. With 28 and 5, both cycle-days-9 and
				// days+9 equal 14.
				if (cycle - days > 19) {
					if (safe_period_start == days) {
						return timeOfDayAfterDays(cycle - days - 9, hour, minute);
					} else
						return timeOfDayAfterDays(days + 9, hour, minute);
				} else
					return timeOfDayAfterDays(cycle, hour, minute);

			}
		} else {// 如果当前日期不是安全期的第一天，则计算出需要向后推迟的天数
			int temp = safe_period_start
					- (Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate)) % cycle);

			// temp <= 0 means this cycle's start has passed, so wait for the next one. Cycle 28,
			// start 18, offset 20 gives 26 days.
			if (temp <= 0) {
				return timeOfDayAfterDays(
						cycle
								- ((Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate)) % cycle) - safe_period_start),
						hour, minute);
			} else
				return timeOfDayAfterDays(temp, hour, minute);

		}

	}

	/**
	 * Pick up the next alarm time for the first fertile day of the cycle,
	 * according to the alarm hour and minute. Returns 0 when the days between
	 * the end of the period and the next period are too few.
	 * 
	 * @param hour
	 *            the hour of the day for the alarm
	 * @param minute
	 *            the minute for the alarm time
	 * @return the next alarm time, or 0
	 */
	public static long nextFertileTime(Context context, int hour, int minute) {
		int cycle = PrefsUtil.getInt(context, "intervalDays", 28);
		int days = PrefsUtil.getInt(context, "menstrualDays", 5);

		Calendar cal = Calendar.getInstance();
		int currentYear = PrefsUtil.getInt(context, "menstrualLastTimeYear",
				cal.get(Calendar.YEAR));
		int currentMonth = PrefsUtil.getInt(context, "menstrualLastTimeMonth",
				cal.get(Calendar.MONTH) + 1);
		int currentDay = PrefsUtil.getInt(context, "menstrualLastTimeDay",
				cal.get(Calendar.DAY_OF_MONTH));

		String lastMentrualDate = PrefsUtil.getString(context, "last_mentrual_date",
				currentYear + "-" + currentMonth + "-" + currentDay);
		// Returning 0 makes scheduleAlarm cancel the alarm.
		if (cycle - days <= 9) {
			return 0;
		}
		int fertile_date = 0;
		// For a 28-day cycle with a 5-day period, the fertile start is offset 9. A gap of exactly
		// 14 gives offset 6.
		if (cycle - days == 14) {
			fertile_date = days + 1;
		} else if (cycle - days > 19)
			fertile_date = cycle - 19;
		else
			fertile_date = days;

		// 第一步先判断当天是不是易孕期的第一天，是的话对比当前的时间，如果在这之后，就安排到下个周期的易孕期第一天，否则就直接返回
		if (Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate)) % cycle == fertile_date) {

			long now = cal.getTimeInMillis();
			cal.set(Calendar.HOUR_OF_DAY, hour);
			cal.set(Calendar.MINUTE, minute);
			cal.set(Calendar.SECOND, 0);
			long result = cal.getTimeInMillis();
			if (now < result)
				return result;
			else
				return timeOfDayAfterDays(cycle, hour, minute);
		} else {// 如果当前日期不是易孕期的第一天，则计算出需要向后推迟的天数
			int temp = fertile_date
					- (Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate)) % cycle);

			if (temp <= 0) {
				return timeOfDayAfterDays(cycle
						- ((Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate)) % cycle) - fertile_date),
						hour, minute);
			} else
				return timeOfDayAfterDays(temp, hour, minute);

		}

	}

	// 排卵日
	public static long nextOvulationTime(Context context, int hour, int minute) {
		int cycle = PrefsUtil.getInt(context, "intervalDays", 28);
		int days = PrefsUtil.getInt(context, "menstrualDays", 5);

		Calendar cal = Calendar.getInstance();
		int currentYear = PrefsUtil.getInt(context, "menstrualLastTimeYear",
				cal.get(Calendar.YEAR));
		int currentMonth = PrefsUtil.getInt(context, "menstrualLastTimeMonth",
				cal.get(Calendar.MONTH) + 1);
		int currentDay = PrefsUtil.getInt(context, "menstrualLastTimeDay",
				cal.get(Calendar.DAY_OF_MONTH));

		String lastMentrualDate = PrefsUtil.getString(context, "last_mentrual_date",
				currentYear + "-" + currentMonth + "-" + currentDay);
		int OvulationDay = 0;
		// An ovulation reminder needs a gap of at least 14. For 28 and 5, it lands at offset 14.
		if (cycle - days <= 13) {
			return 0;
		}
		if (cycle - days == 14) {
			OvulationDay = days;
		} else {
			OvulationDay = cycle - 14;
		}

		// 第一步先判断当天是不是排卵日，是的话对比当前的时间，如果在这之后，就安排到下个周期的排卵日，否则就直接返回
		if (Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate)) % cycle == OvulationDay) {

			long now = cal.getTimeInMillis();
			cal.set(Calendar.HOUR_OF_DAY, hour);
			cal.set(Calendar.MINUTE, minute);
			cal.set(Calendar.SECOND, 0);
			long result = cal.getTimeInMillis();
			if (now < result)
				return result;
			else
				return timeOfDayAfterDays(cycle, hour, minute);
		} else {// 如果当前日期不是排卵日，则计算出需要向后推迟的天数
			int temp = OvulationDay
					- (Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate)) % cycle);

			if (temp <= 0) {
				return timeOfDayAfterDays(cycle
						- ((Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate)) % cycle) - OvulationDay),
						hour, minute);
			} else
				return timeOfDayAfterDays(temp, hour, minute);

		}

	}

	public static long nextPadChangeTime(Context context, int hour, int minute) {
		int cycle = PrefsUtil.getInt(context, "intervalDays", 28);
		int days = PrefsUtil.getInt(context, "menstrualDays", 5);

		Calendar cal = Calendar.getInstance();
		int currentYear = PrefsUtil.getInt(context, "menstrualLastTimeYear",
				cal.get(Calendar.YEAR));
		int currentMonth = PrefsUtil.getInt(context, "menstrualLastTimeMonth",
				cal.get(Calendar.MONTH) + 1);
		int currentDay = PrefsUtil.getInt(context, "menstrualLastTimeDay",
				cal.get(Calendar.DAY_OF_MONTH));

		String lastMentrualDate = PrefsUtil.getString(context, "last_mentrual_date",
				currentYear + "-" + currentMonth + "-" + currentDay);

		// Offsets 0..days-1 fall inside the period.
		int daysRange = Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate)) % cycle;
		if (daysRange < days) {

			long now = cal.getTimeInMillis();
			cal.set(Calendar.HOUR_OF_DAY, hour);
			cal.set(Calendar.MINUTE, minute);
			cal.set(Calendar.SECOND, 0);
			long result = cal.getTimeInMillis();
			if (now < result)
				return result;
			else {
				// 经期内还有下一天
				if (daysRange + 1 < days)
					// 每天
					return timeOfDayAfterDays(1, hour, minute);
				else
					// 下个周期
					return timeOfDayAfterDays(cycle, hour, minute);
			}
		} else {
			// Waits until offset 0 of the next cycle. A 28-day cycle at offset 10 gives 18 days.
			return timeOfDayAfterDays(cycle - daysRange, hour, minute);
		}

	}

	/**
	 * Next alarm time on the last day of the period.
	 * @param context
	 * @param hour
	 * @param minute
	 * @return the alarm time, or 0
	 */
	public static long nextPeriodEndTime(Context context, int hour, int minute) {
		int cycle = PrefsUtil.getInt(context, "intervalDays", 28);
		int days = PrefsUtil.getInt(context, "menstrualDays", 5);

		Calendar cal = Calendar.getInstance();
		int currentYear = PrefsUtil.getInt(context, "menstrualLastTimeYear",
				cal.get(Calendar.YEAR));
		int currentMonth = PrefsUtil.getInt(context, "menstrualLastTimeMonth",
				cal.get(Calendar.MONTH) + 1);
		int currentDay = PrefsUtil.getInt(context, "menstrualLastTimeDay",
				cal.get(Calendar.DAY_OF_MONTH));

		String lastMentrualDate = PrefsUtil.getString(context, "last_mentrual_date",
				currentYear + "-" + currentMonth + "-" + currentDay);

		int daysRange = Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate))
				% cycle;
		// The last period day is offset days-1, which is offset 4 for a 5-day period.
		if (daysRange == (days - 1)) {

			long now = cal.getTimeInMillis();
			cal.set(Calendar.HOUR_OF_DAY, hour);
			cal.set(Calendar.MINUTE, minute);
			cal.set(Calendar.SECOND, 0);
			long result = cal.getTimeInMillis();
			if (now < result)
				return result;
			else
				return timeOfDayAfterDays(cycle, hour, minute);
		} else {
			int temp = days - daysRange - 1;
			// 经期最后一天已过，推到下个周期
			if (temp <= 0) {
				// For 28 and 5 at offset 10: 28-(10-5+1)=22 days, reaching offset 4 of the next
				// cycle.
				return timeOfDayAfterDays(cycle - (daysRange - days + 1), hour,
						minute);
			} else
				// 经期
				return timeOfDayAfterDays(temp, hour, minute);
		}

	}

	/**
	 * Next alarm time the configured number of days before the next period
	 * starts.
	 * @param context
	 * @return the alarm time, or 0
	 */
	public static long nextMenstruationStartTime(Context context, int hour,
			int minute) {
		int prefMenstrualStartAdvance = PrefsUtil.getInt(context, "menstrualStartAdvance", 1);
		int cycle = PrefsUtil.getInt(context, "intervalDays", 28);

		Calendar cal = Calendar.getInstance();
		int currentYear = PrefsUtil.getInt(context, "menstrualLastTimeYear", cal.get(Calendar.YEAR));
		int currentMonth = PrefsUtil.getInt(context, "menstrualLastTimeMonth", cal.get(Calendar.MONTH) + 1);
		int currentDay = PrefsUtil.getInt(context, "menstrualLastTimeDay", cal.get(Calendar.DAY_OF_MONTH));

		String lastMentrualDate = PrefsUtil.getString(context,"last_mentrual_date",currentYear + "-" + currentMonth + "-" + currentDay);

		// The alarm day is offset cycle-advance, 27 by default. When the offset is already past
		// it, the alarm day of the next cycle is taken.
		int temp = Math.abs(AdAndDateUtil.daysUntil(lastMentrualDate)) % cycle;
		if (temp == (cycle - prefMenstrualStartAdvance)) {

			long now = cal.getTimeInMillis();
			cal.set(Calendar.HOUR_OF_DAY, hour);
			cal.set(Calendar.MINUTE, minute);
			cal.set(Calendar.SECOND, 0);
			long result = cal.getTimeInMillis();
			if (now < result)
				return result;
			else
				return timeOfDayAfterDays(cycle, hour, minute);
		} else
			return timeOfDayAfterDays((cycle - temp - prefMenstrualStartAdvance + cycle) % cycle,
					hour, minute);
	}

	/**
	 * Pick up the next alarm time, according to the alarm hour, minute and the
	 * repeat days. It will return the least time of the repeat days but
	 * the time is not past.
	 * 
	 * @param hour
	 *            the hour of the alarm time
	 * @param minute
	 *            the minute of the alarm time
	 * @param days
	 *            the repeat days of the alarm, null is no repeat
	 * @return the next alarm time
	 */
	public static long nextWeeklyAlarmTime(int hour, int minute, String days) {
		long now = System.currentTimeMillis();
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		long alarmTime = cal.getTimeInMillis();
		// With no repeat days, the alarm is set for today at hour:minute, or tomorrow if that time
		// has passed.
		if (days == null) {
			if (alarmTime > now) {
				return alarmTime;
			}
			cal.add(Calendar.DATE, 1);
			alarmTime = cal.getTimeInMillis();
		} else {
			String[] daysOfWeek = days.split(",");
			alarmTime = 0;
			for (String day : daysOfWeek) {
				// Each day is set within the current calendar week. parseInt throws on non-numeric
				// pieces.
				cal.set(Calendar.DAY_OF_WEEK, Integer.parseInt(day));
				long nextTime = cal.getTimeInMillis();
				if (nextTime <= now) {
					// One week is 604,800,000 ms, which fits in an int.
					nextTime += 1000 * 60 * 60 * 24 * 7;
				}
				if (alarmTime == 0) {
					alarmTime = nextTime;
				} else {
					// The earliest future weekday wins.
					alarmTime = Math.min(nextTime, alarmTime);
				}
			}
		}
		return alarmTime;
	}

	/**
	 * Pick up the alarm time, which is a day after some days and with specified
	 * hour and minute.
	 * 
	 * @param days
	 *            the number of days for the next alarm time
	 * @param hour
	 *            the hour of the alarm time
	 * @param minute
	 *            the minute to the alarm time
	 * @return the alarm time, which is days later with specified hour and
	 *         minute, or 0 when it is not in the future
	 */
	public static long timeOfDayAfterDays(int days, int hour, int minute) {
		// handler the invalid time
		if (days <= 0) {
			return 0;
		}

		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, days);

		// Seconds are zeroed after the day shift. Milliseconds keep the current value.
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, 0);
		long result = cal.getTimeInMillis();
		// 0 means no alarm, and scheduleAlarm then cancels by id.
		if (result - System.currentTimeMillis() <= 0) {
			return 0;
		}
		return result;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void scheduleAlarm(Context context, MenstruationRecord reminder) {
		long time = ReminderAlarmHelper.nextAlarmTime(context, reminder);
		if (time == 0) {
			cancelAlarm(context, reminder.recordId);
		} else {
			// AlarmManager.startInterval takes a delay from now, not an absolute time.
			long delay = time - System.currentTimeMillis();
			AlarmManager.startInterval(context, reminder.recordId, delay);
		}

	}

	public static void cancelAlarm(Context context, int id) {
		AlarmManager.stopInterval(context, id);
		// PendingIntent matching compares the request code and the intent's component, not extras.
		// id must equal the code used when the alarm was created.
		Intent intent = new Intent(context, AlertAlarmActivity.class);
		PendingIntent pIntent = PendingIntent.getActivity(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		android.app.AlarmManager am = (android.app.AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pIntent);
	}

	public static Intent buildAlertIntent(Context context,
			MenstruationRecord reminder) {
		Intent intent = new Intent(context, AlertAlarmActivity.class);

		intent.putExtra("id", reminder.recordId);
		intent.putExtra("name", reminder.name);
		intent.putExtra("title", reminder.title);
		intent.putExtra("enable", reminder.enabled);
		intent.putExtra("hour", reminder.hour);
		intent.putExtra("minute", reminder.minute);
		intent.putExtra("repeat", reminder.repeat);

		// These weekday extras mirror buildRepeatDays: sunday is Sunday and saturday is
		// Saturday.
		intent.putExtra("sunday", reminder.sunday);
		intent.putExtra("monday", reminder.monday);
		intent.putExtra("tuesday", reminder.tuesday);
		intent.putExtra("wednesday", reminder.wednesday);
		intent.putExtra("thursday", reminder.thursday);
		intent.putExtra("friday", reminder.friday);
		intent.putExtra("saturday", reminder.saturday);

		intent.putExtra("ringPosition", reminder.ringPosition);
		intent.putExtra("ring", reminder.ring);
		intent.putExtra("volume", reminder.volume);
		intent.putExtra("vibrate", reminder.vibrate);

		intent.putExtra("remind", reminder.remind);
		intent.putExtra("nextTime", reminder.nextTime);

		return intent;
	}
}
