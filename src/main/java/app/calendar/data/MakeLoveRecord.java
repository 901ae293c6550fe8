package app.calendar.data;

import java.io.Serializable;

/**
 * One makeLoveRecord row. id is never written by toContentValues, so insert assigns it.
 */
public class MakeLoveRecord implements Serializable {
    public String dateTime;
    public int id;
    public int state;
    public int hours;

    public void setDateTime(String str) {
        dateTime = str;
    }

    public void setId(int i) {
        id = i;
    }

    public void setState(int i) {
        state = i;
    }

    public void setHours(int i) {
        hours = i;
    }
}
