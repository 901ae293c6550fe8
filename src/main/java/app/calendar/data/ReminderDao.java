/*
 * Stores alarm-style reminders in the Reminder table, mapping them to and from MenstruationRecord
 * objects built through MenstruationRecordBuilder. Each method opens its own connection through
 * DatabaseHelper and closes it before returning, so calls share nothing but the database file.
 * Writes go through toContentValues. The three read methods repeat the same column-by-column copy
 * and differ only in filter and order: queryReminders takes caller arguments, getAllReminders
 * returns every row newest id first, and getRemindersForDisplay keeps a single pad-change reminder
 * and places it near the end.
 */
package app.calendar.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ReminderDao {
    /**
     * Always asks for a writable connection, and the read methods below use it too.
     */
    public static SQLiteDatabase openDatabase(Context context) {
        return new DatabaseHelper(context, "Pedometer.db", null, 7)
                .getWritableDatabase();
    }

    /**
     * Matches the row by record.recordId rather than by a value in ContentValues, since
     * toContentValues carries no id column. If recordId matches no row, the update changes nothing
     * and reports nothing.
     */
    public static void updateReminder(Context context, MenstruationRecord record) {
        ContentValues contentValues = toContentValues(record);
        SQLiteDatabase database = openDatabase(context);
        if (database != null) {
            database.update("Reminder", contentValues, "id=" + record.recordId, null);
            database.close();
        }
        contentValues.clear();
    }

    /**
     * The new row takes its id from SQLite's integer primary key; the id returned by insert is
     * ignored, so record does not learn it.
     */
    public static void insertReminder(Context context, MenstruationRecord record) {
        ContentValues contentValues = toContentValues(record);
        SQLiteDatabase database = openDatabase(context);
        if (database != null) {
            database.insert("Reminder", null, contentValues);
            database.close();
        }
        contentValues.clear();
    }

    /**
     * Removes the row with this id; deleting an id that is not present does nothing.
     */
    public static void deleteReminder(Context context, int id) {
        SQLiteDatabase database = openDatabase(context);
        if (database != null) {
            database.delete("Reminder", "id=" + id, null);
            database.close();
        }
    }

    /**
     * Only exactly 1 maps to true, and 0 or any other number gives false. This matches the boolean
     * flags that toContentValues writes, which come back from SQLite as 1 or 0.
     */
    public static boolean intToBoolean(int value) {
        return value == 1;
    }

    /**
     * selection, selectionArgs, sortOrder and limit go straight to SQLiteDatabase.query, so
     * passing null for all of them returns every row in storage order. Each row becomes one
     * MenstruationRecord, and build receives the row id separately from the other fields. Any
     * exception is printed and the list built up to that point is returned, so a failure shows up
     * as a shorter or empty list rather than an error.
     */
    public static List<MenstruationRecord> queryReminders(Context context, String selection, String[] selectionArgs, String sortOrder, String limit) {
        List<MenstruationRecord> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = openDatabase(context);
            cursor = database.query("Reminder", null, selection, selectionArgs, null, null, sortOrder, limit);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MenstruationRecordBuilder builder = new MenstruationRecordBuilder();
                    // Fields are read by column name, and the names follow the alarm schema. For
                    // example, the hour and minute columns fill hour and minute, which
                    // ReminderTimeComparator treats as a time of day.
                    builder.setName(cursor.getString(cursor.getColumnIndex("name")));
                    builder.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    builder.setEnabled(intToBoolean(cursor.getInt(cursor.getColumnIndex("enable"))));
                    builder.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
                    builder.setMinute(cursor.getInt(cursor.getColumnIndex("minute")));
                    builder.setRepeat(cursor.getString(cursor.getColumnIndex("repeat")));
                    builder.setSunday(intToBoolean(cursor.getInt(cursor.getColumnIndex("sunday"))));
                    builder.setTuesday(intToBoolean(cursor.getInt(cursor.getColumnIndex("tuesday"))));
                    builder.setMonday(intToBoolean(cursor.getInt(cursor.getColumnIndex("monday"))));
                    builder.setThursday(intToBoolean(cursor.getInt(cursor.getColumnIndex("thursday"))));
                    builder.setWednesday(intToBoolean(cursor.getInt(cursor.getColumnIndex("wednesday"))));
                    builder.setFriday(intToBoolean(cursor.getInt(cursor.getColumnIndex("friday"))));
                    builder.setSaturday(intToBoolean(cursor.getInt(cursor.getColumnIndex("saturday"))));
                    builder.setRingPosition(cursor.getInt(cursor.getColumnIndex("ring_position")));
                    builder.setRing(cursor.getString(cursor.getColumnIndex("ring")));
                    builder.setVolume(cursor.getInt(cursor.getColumnIndex("volume")));
                    builder.setVibrate(intToBoolean(cursor.getInt(cursor.getColumnIndex("vibrate"))));
                    builder.setRemind(cursor.getInt(cursor.getColumnIndex("remind")));
                    builder.setNextTime(cursor.getLong(cursor.getColumnIndex("nextTime")));
                    // The id is read last and handed to build instead of going through a setter.
                    list.add(builder.build(cursor.getInt(cursor.getColumnIndex("id"))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes cursor and connection even after a failed read. Each is
            // checked for null because the failure may come before either exists.
            if (cursor != null && !cursor.isClosed()) cursor.close();
            if (database != null) database.close();
        }
        return list;
    }

    /**
     * Same copy as queryReminders with no filter and no limit, ordered id desc so the most
     * recently inserted rows come first.
     */
    public static List<MenstruationRecord> getAllReminders(Context context) {
        List<MenstruationRecord> list = new ArrayList<MenstruationRecord>();
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = openDatabase(context);
            cursor = database.query("Reminder", null, null, null, null, null, "id desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {

                    MenstruationRecordBuilder builder = new MenstruationRecordBuilder();
                    builder.setName(cursor.getString(cursor.getColumnIndex("name")));
                    builder.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    builder.setEnabled(intToBoolean(cursor.getInt(cursor.getColumnIndex("enable"))));
                    builder.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
                    builder.setMinute(cursor.getInt(cursor.getColumnIndex("minute")));
                    builder.setRepeat(cursor.getString(cursor.getColumnIndex("repeat")));
                    builder.setSunday(intToBoolean(cursor.getInt(cursor.getColumnIndex("sunday"))));
                    builder.setTuesday(intToBoolean(cursor.getInt(cursor.getColumnIndex("tuesday"))));
                    builder.setMonday(intToBoolean(cursor.getInt(cursor.getColumnIndex("monday"))));
                    builder.setThursday(intToBoolean(cursor.getInt(cursor.getColumnIndex("thursday"))));
                    builder.setWednesday(intToBoolean(cursor.getInt(cursor.getColumnIndex("wednesday"))));
                    builder.setFriday(intToBoolean(cursor.getInt(cursor.getColumnIndex("friday"))));
                    builder.setSaturday(intToBoolean(cursor.getInt(cursor.getColumnIndex("saturday"))));
                    builder.setRingPosition(cursor.getInt(cursor.getColumnIndex("ring_position")));
                    builder.setRing(cursor.getString(cursor.getColumnIndex("ring")));
                    builder.setVolume(cursor.getInt(cursor.getColumnIndex("volume")));
                    builder.setVibrate(intToBoolean(cursor.getInt(cursor.getColumnIndex("vibrate"))));
                    builder.setRemind(cursor.getInt(cursor.getColumnIndex("remind")));
                    builder.setNextTime(cursor.getLong(cursor.getColumnIndex("nextTime")));

                    list.add(builder.build(cursor.getInt(cursor.getColumnIndex("id"))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
            if (database != null) database.close();
        }
        return list;
    }

    /**
     * Builds the list a reminder screen shows: every row with another title in id desc order, plus
     * one pad-change reminder placed so that three rows follow it. Example: with rows A, B, C and
     * D and one pad-change row P, the result is A, P, B, C, D, because P is inserted at index 4 -
     * 3 = 1.
     */
    public static List<MenstruationRecord> getRemindersForDisplay(Context context) {
        List<MenstruationRecord> list = new ArrayList<>();
        // Holds the chosen pad-change record, and each row's title is compared against it.
        MenstruationRecord padRecord = new MenstruationRecord();
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = openDatabase(context);
            cursor = database.query("Reminder", null, null, null, null, null, "id desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MenstruationRecordBuilder builder = new MenstruationRecordBuilder();
                    builder.setName(cursor.getString(cursor.getColumnIndex("name")));
                    builder.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    builder.setEnabled(intToBoolean(cursor.getInt(cursor.getColumnIndex("enable"))));
                    builder.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
                    builder.setMinute(cursor.getInt(cursor.getColumnIndex("minute")));
                    builder.setRepeat(cursor.getString(cursor.getColumnIndex("repeat")));
                    builder.setSunday(intToBoolean(cursor.getInt(cursor.getColumnIndex("sunday"))));
                    builder.setTuesday(intToBoolean(cursor.getInt(cursor.getColumnIndex("tuesday"))));
                    builder.setMonday(intToBoolean(cursor.getInt(cursor.getColumnIndex("monday"))));
                    builder.setThursday(intToBoolean(cursor.getInt(cursor.getColumnIndex("thursday"))));
                    builder.setWednesday(intToBoolean(cursor.getInt(cursor.getColumnIndex("wednesday"))));
                    builder.setFriday(intToBoolean(cursor.getInt(cursor.getColumnIndex("friday"))));
                    builder.setSaturday(intToBoolean(cursor.getInt(cursor.getColumnIndex("saturday"))));
                    builder.setRingPosition(cursor.getInt(cursor.getColumnIndex("ring_position")));
                    builder.setRing(cursor.getString(cursor.getColumnIndex("ring")));
                    builder.setVolume(cursor.getInt(cursor.getColumnIndex("volume")));
                    builder.setVibrate(intToBoolean(cursor.getInt(cursor.getColumnIndex("vibrate"))));
                    builder.setRemind(cursor.getInt(cursor.getColumnIndex("remind")));
                    builder.setNextTime(cursor.getLong(cursor.getColumnIndex("nextTime")));

                    MenstruationRecord record = builder.build(cursor.getInt(cursor.getColumnIndex("id")));
                    // The pad-change reminder is held back and added once, three places from the end
                    if (TextUtils.equals(padRecord.title, builder.title)) {
                        // Once a pad-change row is held, a later one replaces it only when both
                        // are enabled and the later one has the smaller nextTime. Because rows
                        // arrive id desc, a tie keeps the higher-id row. A matching row that fails
                        // this test is dropped and never added to the list.
                        if (padRecord.enabled && builder.enabled) {
                            if (padRecord.nextTime > builder.nextTime) {
                                padRecord = record;
                            }
                        }
                    } else if (TextUtils.equals("换卫生巾提醒", builder.title)) {
                        padRecord = record;
                    } else {
                        // Every row with any other title is kept in query order.
                        list.add(record);
                    }
                }
                // Adds the held record only if one was found, which shows as a non-empty title.
                if (!TextUtils.isEmpty(padRecord.title)) {
                    // An index of size minus 3 leaves three rows after it. With fewer than three
                    // other rows the index is negative, so add throws, and the catch below returns
                    // the list without the pad-change record.
                    list.add(list.size() - 3, padRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
            if (database != null) database.close();
        }
        return list;
    }

    /**
     * Maps every reminder field except id to its column. Java booleans go in as Boolean values,
     * which SQLite keeps as 1 or 0 and intToBoolean turns back into booleans. Insert and update
     * use the same map, so an update rewrites every column.
     */
    public static ContentValues toContentValues(MenstruationRecord record) {
        ContentValues values = new ContentValues();
        values.put("name", record.name);
        values.put("title", record.title);
        values.put("enable", record.enabled);
        values.put("hour", record.hour);
        values.put("minute", record.minute);
        values.put("repeat", record.repeat);
        values.put("sunday", record.sunday);
        values.put("monday", record.monday);
        values.put("tuesday", record.tuesday);
        values.put("wednesday", record.wednesday);
        values.put("thursday", record.thursday);
        values.put("friday", record.friday);
        values.put("saturday", record.saturday);
        values.put("ring_position", record.ringPosition);
        values.put("ring", record.ring);
        values.put("volume", record.volume);
        values.put("vibrate", record.vibrate);
        values.put("remind", record.remind);
        values.put("nextTime", record.nextTime);
        return values;
    }

}
