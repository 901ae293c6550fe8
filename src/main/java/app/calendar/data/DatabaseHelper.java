/*
 * Declares the SQLite schema used by the DAO classes and rebuilds it when the version changes.
 * MakeLoveRecordDao, ReminderDao and SymptomDao each construct this helper on every call with the
 * same file name and version 7. The first open of a missing file therefore runs onCreate, and
 * opening a file stored at a lower version runs onUpgrade.
 */
package app.calendar.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Creates all four tables with if-not-exists, so a repeat call only adds tables that are
     * missing and never changes the layout of an existing one.
     */
    public void onCreate(SQLiteDatabase database) {
        StringBuilder sql = new StringBuilder();
        // Columns declared boolean get SQLite numeric affinity. Java booleans written into them
        // are stored as 1 or 0, which ReminderDao turns back into booleans with intToBoolean.
        sql.append("create table if not exists Reminder (");
        sql.append("id integer primary key,");
        sql.append("name text,");
        sql.append("title text,");
        sql.append("enable boolean,");
        sql.append("hour integer,");
        sql.append("minute integer,");
        sql.append("repeat text,");
        sql.append("sunday boolean,");
        sql.append("monday boolean,");
        sql.append("tuesday boolean,");
        sql.append("wednesday boolean,");
        sql.append("thursday boolean,");
        sql.append("friday boolean,");
        sql.append("saturday boolean,");
        sql.append("ring_position integer,");
        sql.append("ring text,");
        sql.append("volume integer,");
        sql.append("vibrate boolean,");
        sql.append("remind integer,");
        sql.append("nextTime integer )");
        database.execSQL(sql.toString());
        sql = new StringBuilder();
        sql.append("create table if not exists makeLoveRecord (");
        sql.append("id integer primary key,");
        sql.append("dateTime text,");
        sql.append("hours integer,");
        sql.append("state integer)");
        database.execSQL(sql.toString());
        sql = new StringBuilder();
        sql.append("create table if not exists Symptom (");
        sql.append("id integer primary key,");
        sql.append("dateTime text,");
        sql.append("customsymptom text,");
        sql.append("symptom text)");
        database.execSQL(sql.toString());
        sql = new StringBuilder();
        sql.append("create table if not exists menstruation (");
        sql.append("id integer primary key,");
        sql.append("dateTime text,");
        sql.append("dateTimeLong integer,");
        sql.append("state integer,");
        sql.append("hasMenstruation boolean,");
        sql.append("menstruationState integer,");
        sql.append("menstruationLength integer,");
        sql.append("flow integer,");
        sql.append("dysmenorrhea integer,");
        sql.append("hasMakeLove boolean,");
        sql.append("weight FLOAT,");
        sql.append("temperature FLOAT,");
        sql.append("mood integer)");
        database.execSQL(sql.toString());
    }

    /**
     * Drops all four tables and recreates them empty, so any version change discards every stored
     * row; oldVersion and newVersion are not looked at.
     */
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("drop table if exists Reminder");
        database.execSQL("drop table if exists Symptom");
        database.execSQL("drop table if exists menstruation");
        database.execSQL("drop table if exists makeLoveRecord");
        // Has to run after the drops, because onCreate skips any table that already exists.
        onCreate(database);
    }
}
