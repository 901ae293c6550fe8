package app.calendar.data;

import java.io.Serializable;

/**
 * One Symptom row. id is set only when read back, because inserts let SQLite assign it.
 */
public class Symptom implements Serializable {

    public String symptom;
    public int id;
    public String customSymptom;
    public String dateTime;

    public void setId(int i) {
        id = i;
    }

    public void setDateTime(String str) {
        dateTime = str;
    }

    public void setSymptom(String str) {
        symptom = str;
    }

    public void setCustomSymptom(String str) {
        customSymptom = str;
    }
}
