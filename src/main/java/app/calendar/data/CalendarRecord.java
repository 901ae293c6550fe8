/*
 * A plain holder with public fields and no logic: its reader sets each field directly, and the two
 * lists carry the day's love and symptom entries next to the row's own values.
 */
package app.calendar.data;

import java.util.List;

/**
 * One row of table menstruation (MenstruationDao). -1 means "not recorded"; the two lists are not stored.
 */
public class CalendarRecord {
    public int id;
    public String dateTime;
    public long dateTimeLong;
    public int state;
    public boolean hasMenstruation;
    public int menstruationState;
    public int menstruationLength;
    public int flow;
    public int dysmenorrhea;
    public boolean hasMakeLove;
    public float weight;
    public float temperature;
    public int mood;
    public List<MakeLoveRecord> makeLoveRecords;
    public List<Symptom> symptoms;
}
