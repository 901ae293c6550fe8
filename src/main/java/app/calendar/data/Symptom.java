/*
 * Serializable holder for one Symptom table row; SymptomDao fills it through the setters and
 * writes its public fields, with customSymptom mapped to the customsymptom column.
 */
package app.calendar.data;

import java.io.Serializable;

public class Symptom implements Serializable {

    public String symptom;
    public int id;
    public String customSymptom;
    public String dateTime;

    public void setId(int id) {
        this.id = id;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public void setCustomSymptom(String customSymptom) {
        this.customSymptom = customSymptom;
    }
}
