/*
 * Runnable that, when run, calls AlarmAlertService.launchDaemon with the stored context and then
 * starts serviceClass through AlarmAlertService.startService with the stored request code.
 */
package alarm.service;

import android.content.Context;

import com.example.calendar.service.AlarmAlertService;

public final class ServiceLauncher implements Runnable {
    public final Context context;
    public final Class serviceClass;
    public final int requestCode;

    /**
     * The three values are kept as given and are only read by run.
     */
    public ServiceLauncher(Context context, Class serviceClass, int requestCode) {
        this.context = context;
        this.serviceClass = serviceClass;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        AlarmAlertService.launchDaemon(context, "bin", "daemon");
        AlarmAlertService.startService(context, serviceClass, requestCode);
    }
}
