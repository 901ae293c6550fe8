/*
 * Holds one reminder's settings as public fields: name, title, on/off flag, hour and minute, a
 * repeat string with seven weekday flags, ring choice and position, volume, vibrate, a remind
 * value and the next trigger time. An instance comes from one of three paths: the no-argument
 * constructor followed by setters, the constructor that takes a MenstruationRecordBuilder, or
 * copy. The builder constructor and copy both transfer recordId plus the same nineteen other
 * fields. A new field must therefore be added to the builder, to that constructor and to copy, or
 * it will be lost on those paths. Because the class is Serializable, every public field goes
 * through standard Java serialization.
 */
package app.calendar.data;

import java.io.Serializable;

/**
 * One reminder: a row of the Reminder table, each field named after its column.
 */
public class MenstruationRecord implements Serializable {

    /**
     * The setters accept any int. Nothing here keeps minute within 0-59 or hour within 0-23.
     */
    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String name;

    /**
     * Each weekday has its own flag, from sunday to saturday, and any number of them can be true
     * at once.
     */
    public boolean monday;

    public String title;

    public void setName(String name) {

        this.name = name;
    }

    public boolean enabled;

    public void setMonday(boolean monday) {

        this.monday = monday;
    }

    public int hour;

    public int minute;

    /**
     * repeat is free text stored beside the seven weekday flags, and nothing in this class keeps
     * the two in agreement.
     */
    public String repeat;

    public boolean sunday;

    public boolean wednesday;

    public boolean tuesday;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }

    public boolean thursday;

    public void setThursday(boolean thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(boolean tuesday) {
        this.tuesday = tuesday;
    }

    public boolean friday;

    public boolean saturday;

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }

    /**
     * ringPosition and ring are stored separately; setRing leaves ringPosition unchanged, and the
     * reverse holds too.
     */
    public int ringPosition;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setRing(String ring) {
        this.ring = ring;
    }

    public void setSaturday(boolean saturday) {
        this.saturday = saturday;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int remind;

    public String ring;

    public boolean vibrate;

    /**
     * recordId has no setter in this class. It is filled by the builder constructor, by copy or by
     * SharedMenstruationRecord.setRecordId.
     */
    public int recordId;

    public void setFriday(boolean friday) {
        this.friday = friday;
    }

    public int volume;

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public void setRingPosition(int ringPosition) {
        this.ringPosition = ringPosition;
    }

    /**
     * nextTime has no setter in this class. It is filled by the builder constructor, by copy or
     * by direct field access.
     */
    public long nextTime;

    /**
     * Leaves every field at its Java default: null strings, false flags and zero numbers, so the
     * reminder starts disabled at 00:00.
     */
    public MenstruationRecord() {
    }

    /**
     * 复制全部属性生成新实例。
     */
    public static MenstruationRecord copy(MenstruationRecord source) {
        // Copies field by field. The strings are shared by reference, which is harmless because
        // String is immutable. A null source throws at the first read.
        MenstruationRecord copy = new MenstruationRecord();
        copy.recordId = source.recordId;
        copy.name = source.name;
        copy.title = source.title;
        copy.enabled = source.enabled;
        copy.hour = source.hour;
        copy.minute = source.minute;
        copy.repeat = source.repeat;
        copy.sunday = source.sunday;
        copy.monday = source.monday;
        copy.tuesday = source.tuesday;
        copy.wednesday = source.wednesday;
        copy.thursday = source.thursday;
        copy.friday = source.friday;
        copy.saturday = source.saturday;
        copy.ringPosition = source.ringPosition;
        copy.ring = source.ring;
        copy.volume = source.volume;
        copy.vibrate = source.vibrate;
        copy.remind = source.remind;
        copy.nextTime = source.nextTime;
        return copy;
    }

    /**
     * The id comes from the argument because the builder stores none. The builder's values are
     * read once here, so later changes to the builder do not reach this record.
     */
    public MenstruationRecord(int menstruationRecordId,
                              MenstruationRecordBuilder menstruationRecordBuilder) {
        this.recordId = menstruationRecordId;
        this.name = menstruationRecordBuilder.name;
        this.title = menstruationRecordBuilder.title;
        this.enabled = menstruationRecordBuilder.enabled;
        this.hour = menstruationRecordBuilder.hour;
        this.minute = menstruationRecordBuilder.minute;
        this.repeat = menstruationRecordBuilder.repeat;
        this.sunday = menstruationRecordBuilder.sunday;
        this.monday = menstruationRecordBuilder.monday;
        this.tuesday = menstruationRecordBuilder.tuesday;
        this.wednesday = menstruationRecordBuilder.wednesday;
        this.thursday = menstruationRecordBuilder.thursday;
        this.friday = menstruationRecordBuilder.friday;
        this.saturday = menstruationRecordBuilder.saturday;
        this.ringPosition = menstruationRecordBuilder.ringPosition;
        this.ring = menstruationRecordBuilder.ring;
        this.volume = menstruationRecordBuilder.volume;
        this.vibrate = menstruationRecordBuilder.vibrate;
        this.remind = menstruationRecordBuilder.remind;
        this.nextTime = menstruationRecordBuilder.nextTime;
    }

}
