package app.calendar.data;

import java.io.Serializable;

/**
 * 日历单日记录实体。
 */
public class MenstruationRecord implements Serializable {

    public void setMenstruationState(int menstruationState) {
        this.menstruationState = menstruationState;
    }

    public String dateTime;

    public boolean isSaved;

    public String note;

    public void setDateTime(String dateTime) {

        this.dateTime = dateTime;
    }

    public boolean hasMenstruation;

    public void setSaved(boolean isSaved) {

        this.isSaved = isSaved;
    }

    public int state;

    public int menstruationState;

    public String tag;

    public boolean hasSymptoms;

    public boolean isLocked;

    public boolean hasMakeLove;

    public void setNote(String note) {
        this.note = note;
    }

    public void setHasSymptoms(boolean hasSymptoms) {
        this.hasSymptoms = hasSymptoms;
    }

    public boolean isSynced;

    public void setSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    public void setHasMakeLove(boolean hasMakeLove) {
        this.hasMakeLove = hasMakeLove;
    }

    public boolean isDeleted;

    public boolean isPredicted;

    public void setEdited(boolean isEdited) {
        this.isEdited = isEdited;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public int mood;

    public void setHasMenstruation(boolean hasMenstruation) {
        this.hasMenstruation = hasMenstruation;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPredicted(boolean isPredicted) {
        this.isPredicted = isPredicted;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int sortOrder;

    public String memo;

    public boolean isEdited;

    public int recordId;

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int flow;

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    /**
     * timestamp has no setter in this class. It is filled by the builder constructor, by copy or
     * by direct field access.
     */
    public long timestamp;

    public MenstruationRecord() {
    }

    /**
     * 复制全部属性生成新实例。
     */
    public static MenstruationRecord copy(MenstruationRecord source) {
        // This always returns a plain MenstruationRecord, even for a SharedMenstruationRecord
        // source, so editing the copy never touches the shared instance. A null source throws
        // NullPointerException.
        MenstruationRecord t = new MenstruationRecord();
        t.recordId = source.recordId;
        // Strings are copied by reference. String is immutable, so the copy still cannot be
        // changed through the source.
        t.dateTime = source.dateTime;
        t.note = source.note;
        t.hasMenstruation = source.hasMenstruation;
        t.state = source.state;
        t.menstruationState = source.menstruationState;
        t.tag = source.tag;
        t.hasSymptoms = source.hasSymptoms;
        t.isSaved = source.isSaved;
        t.hasMakeLove = source.hasMakeLove;
        t.isLocked = source.isLocked;
        t.isSynced = source.isSynced;
        t.isDeleted = source.isDeleted;
        t.isPredicted = source.isPredicted;
        t.mood = source.mood;
        t.memo = source.memo;
        t.flow = source.flow;
        t.isEdited = source.isEdited;
        t.sortOrder = source.sortOrder;
        t.timestamp = source.timestamp;
        return t;
    }

    /**
     * Every builder field is read once here, so changing the builder later does not affect this
     * record. The id comes from the argument, because the builder has no id field.
     */
    public MenstruationRecord(int menstruationRecordId,
                              MenstruationRecordBuilder menstruationRecordBuilder) {
        this.recordId = menstruationRecordId;
        this.dateTime = menstruationRecordBuilder.dateTime;
        this.note = menstruationRecordBuilder.note;
        this.hasMenstruation = menstruationRecordBuilder.hasMenstruation;
        this.state = menstruationRecordBuilder.state;
        this.menstruationState = menstruationRecordBuilder.menstruationState;
        this.tag = menstruationRecordBuilder.tag;
        this.hasSymptoms = menstruationRecordBuilder.hasSymptoms;
        this.isSaved = menstruationRecordBuilder.isSaved;
        this.hasMakeLove = menstruationRecordBuilder.hasMakeLove;
        this.isLocked = menstruationRecordBuilder.isLocked;
        this.isSynced = menstruationRecordBuilder.isSynced;
        this.isDeleted = menstruationRecordBuilder.isDeleted;
        this.isPredicted = menstruationRecordBuilder.isPredicted;
        this.mood = menstruationRecordBuilder.mood;
        this.memo = menstruationRecordBuilder.memo;
        this.flow = menstruationRecordBuilder.flow;
        this.isEdited = menstruationRecordBuilder.isEdited;
        this.sortOrder = menstruationRecordBuilder.sortOrder;
        this.timestamp = menstruationRecordBuilder.timestamp;
    }

}
