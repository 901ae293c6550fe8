package app.calendar.data;

/**
 * Mutable, reusable builder where every setter returns this for chaining. Fields that are never
 * set keep Java defaults: null, false or 0.
 */
public class MenstruationRecordBuilder {

    /**
     * There is no record id here; it is passed to build or buildShared instead.
     */
    public String dateTime;
    public String note;
    public boolean hasMenstruation;
    public int state;
    public int menstruationState;
    public String tag;
    public boolean hasSymptoms;
    public boolean isSaved;
    public boolean hasMakeLove;
    public boolean isLocked;
    public boolean isSynced;
    public boolean isDeleted;
    public boolean isPredicted;
    public int mood;
    public String memo;
    public int flow;
    public boolean isEdited;
    public int sortOrder;
    public long timestamp;

    public MenstruationRecordBuilder setDateTime(String dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public MenstruationRecordBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public MenstruationRecordBuilder setState(int state) {
        this.state = state;
        return this;
    }

    public MenstruationRecordBuilder setNote(String note) {
        this.note = note;
        return this;
    }

    public MenstruationRecordBuilder setHasSymptoms(boolean hasSymptoms) {
        this.hasSymptoms = hasSymptoms;
        return this;
    }

    public MenstruationRecordBuilder setLocked(boolean isLocked) {
        this.isLocked = isLocked;
        return this;
    }

    public MenstruationRecordBuilder setSaved(boolean isSaved) {
        this.isSaved = isSaved;
        return this;
    }

    public MenstruationRecordBuilder setEdited(boolean isEdited) {
        this.isEdited = isEdited;
        return this;
    }

    public MenstruationRecordBuilder setSynced(boolean isSynced) {
        this.isSynced = isSynced;
        return this;
    }

    public MenstruationRecordBuilder setHasMenstruation(boolean hasMenstruation) {
        this.hasMenstruation = hasMenstruation;
        return this;
    }

    public MenstruationRecordBuilder setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
        return this;
    }

    public MenstruationRecordBuilder setHasMakeLove(boolean hasMakeLove) {
        this.hasMakeLove = hasMakeLove;
        return this;
    }

    public MenstruationRecordBuilder setMenstruationState(int menstruationState) {
        this.menstruationState = menstruationState;
        return this;
    }

    public MenstruationRecordBuilder setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public MenstruationRecordBuilder setMood(int mood) {
        this.mood = mood;
        return this;
    }

    public MenstruationRecordBuilder setFlow(int flow) {
        this.flow = flow;
        return this;
    }

    public MenstruationRecordBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Returns the one shared instance. The id and builder values are used only on the first call
     * anywhere in the process, and later calls ignore both.
     */
    public SharedMenstruationRecord buildShared(int recordId) {

        return SharedMenstruationRecord.getOrCreate(recordId, this);
    }

    public MenstruationRecordBuilder setMemo(String memo) {
        this.memo = memo;
        return this;
    }

    public MenstruationRecordBuilder setPredicted(boolean isPredicted) {
        this.isPredicted = isPredicted;
        return this;
    }

    /**
     * Creates a new record on every call from the current field values, so one builder can produce
     * several records.
     */
    public MenstruationRecord build(int recordId) {

        return new MenstruationRecord(recordId, this);
    }
}
