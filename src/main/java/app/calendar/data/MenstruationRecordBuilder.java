/*
 * Collects reminder fields through chainable setters, each returning this, and then passes them to
 * MenstruationRecord in one step. build(id) creates a fresh, independent record on every call.
 * buildShared(id) goes through SharedMenstruationRecord.getOrCreate, which uses this builder only
 * the first time it runs in the process. Fields that are never set keep Java defaults. The id is
 * supplied at build time and is not stored in the builder, so one builder can produce records with
 * different ids.
 */
package app.calendar.data;

public class MenstruationRecordBuilder {

    public String name;
    public String title;
    public boolean enabled;
    public int hour;
    public int minute;
    public String repeat;
    public boolean sunday;
    public boolean monday;
    public boolean tuesday;
    public boolean wednesday;
    public boolean thursday;
    public boolean friday;
    public boolean saturday;
    public int ringPosition;
    public String ring;
    public int volume;
    public boolean vibrate;
    public int remind;
    public long nextTime;

    /**
     * Returning this allows one expression such as new
     * MenstruationRecordBuilder().setHour(7).setMinute(30).setEnabled(true).build(1).
     */
    public MenstruationRecordBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public MenstruationRecordBuilder setRepeat(String repeat) {
        this.repeat = repeat;
        return this;
    }

    public MenstruationRecordBuilder setHour(int hour) {
        this.hour = hour;
        return this;
    }

    public MenstruationRecordBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MenstruationRecordBuilder setSunday(boolean sunday) {
        this.sunday = sunday;
        return this;
    }

    public MenstruationRecordBuilder setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
        return this;
    }

    public MenstruationRecordBuilder setMonday(boolean monday) {
        this.monday = monday;
        return this;
    }

    public MenstruationRecordBuilder setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public MenstruationRecordBuilder setThursday(boolean thursday) {
        this.thursday = thursday;
        return this;
    }

    public MenstruationRecordBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public MenstruationRecordBuilder setFriday(boolean friday) {
        this.friday = friday;
        return this;
    }

    public MenstruationRecordBuilder setTuesday(boolean tuesday) {
        this.tuesday = tuesday;
        return this;
    }

    public MenstruationRecordBuilder setMinute(int minute) {
        this.minute = minute;
        return this;
    }

    public MenstruationRecordBuilder setRemind(int remind) {
        this.remind = remind;
        return this;
    }

    public MenstruationRecordBuilder setRingPosition(int ringPosition) {
        this.ringPosition = ringPosition;
        return this;
    }

    public MenstruationRecordBuilder setVolume(int volume) {
        this.volume = volume;
        return this;
    }

    /**
     * nextTime is a long; the record's constructor copies it like every other field.
     */
    public MenstruationRecordBuilder setNextTime(long nextTime) {
        this.nextTime = nextTime;
        return this;
    }

    /**
     * The first call in the process creates the shared record from this builder and recordId.
     * Every later call returns that same object with its earlier values and ignores both its
     * builder and its id.
     */
    public SharedMenstruationRecord buildShared(int recordId) {

        return SharedMenstruationRecord.getOrCreate(recordId, this);
    }

    public MenstruationRecordBuilder setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public MenstruationRecordBuilder setSaturday(boolean saturday) {
        this.saturday = saturday;
        return this;
    }

    /**
     * Each call yields a new record that shares nothing with records built earlier from this
     * builder.
     */
    public MenstruationRecord build(int recordId) {

        return new MenstruationRecord(recordId, this);
    }
}
