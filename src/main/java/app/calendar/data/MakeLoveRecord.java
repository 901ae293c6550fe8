/*
 * Serializable holder for one makeLoveRecord row; MakeLoveRecordDao fills it through the setters
 * when reading and reads the public fields directly when writing.
 */
package app.calendar.data;

import java.io.Serializable;

public class MakeLoveRecord implements Serializable {
    public String dateTime;
    public int id;
    public int state;
    public int hours;

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }
}
