/*
 * Runnable that refreshes an AlarmAlertService's reminder list from ReminderDao and re-arms alarms
 * through ReminderAlarmHelper, using the service as the Context for both calls.
 */
package alarm.service;

import app.calendar.data.MenstruationRecord;
import app.calendar.data.ReminderDao;
import app.calendar.util.ReminderAlarmHelper;

import com.example.calendar.service.AlarmAlertService;

/**
 * Reloads all reminders into the service, then schedules alarms only for those with
 * enabled set.
 */
public class AlarmServiceTask implements Runnable{
    public final AlarmAlertService service;

    public AlarmServiceTask(AlarmAlertService alarmAlertService) {
        this.service=alarmAlertService;
    }

    @Override
    public void run() {
        // setReminders runs first, so the loop below walks the newly loaded list and not whatever
        // the service held before.
        AlarmAlertService.setReminders(service, ReminderDao.getAllReminders(service));
        for (MenstruationRecord r : AlarmAlertService.getReminders(service)) {
            if (!r.enabled) continue;
            ReminderAlarmHelper.scheduleAlarm(service, r);
        }
    }
}
