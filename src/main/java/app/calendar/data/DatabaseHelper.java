package app.calendar.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the schema for all four tables in Pedometer.db.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Runs when the database file is first created and again from onUpgrade. "if not exists" lets
     * it run even where some tables already exist.
     */
    public void onCreate(SQLiteDatabase database) {
        StringBuilder sharedFormatter = new StringBuilder();
        sharedFormatter.append("create table if not exists Reminder (");
        sharedFormatter.append("id integer primary key,");
        sharedFormatter.append("name text,");
        sharedFormatter.append("title text,");
        // SQLite has no real boolean type. The column gets numeric affinity and holds the 1 or 0
        // written from Java booleans.
        sharedFormatter.append("enable boolean,");
        sharedFormatter.append("hour integer,");
        sharedFormatter.append("minute integer,");
        sharedFormatter.append("repeat text,");
        sharedFormatter.append("sunday boolean,");
        sharedFormatter.append("monday boolean,");
        sharedFormatter.append("tuesday boolean,");
        sharedFormatter.append("wednesday boolean,");
        sharedFormatter.append("thursday boolean,");
        sharedFormatter.append("friday boolean,");
        sharedFormatter.append("saturday boolean,");
        sharedFormatter.append("ring_position integer,");
        sharedFormatter.append("ring text,");
        sharedFormatter.append("volume integer,");
        sharedFormatter.append("vibrate boolean,");
        sharedFormatter.append("remind integer,");
        sharedFormatter.append("nextTime integer )");
        database.execSQL(sharedFormatter.toString());
        sharedFormatter = new StringBuilder();
        sharedFormatter.append("create table if not exists makeLoveRecord (");
        sharedFormatter.append("id integer primary key,");
        sharedFormatter.append("dateTime text,");
        sharedFormatter.append("hours integer,");
        sharedFormatter.append("state integer)");
        database.execSQL(sharedFormatter.toString());
        sharedFormatter = new StringBuilder();
        sharedFormatter.append("create table if not exists Symptom (");
        sharedFormatter.append("id integer primary key,");
        sharedFormatter.append("dateTime text,");
        sharedFormatter.append("customsymptom text,");
        sharedFormatter.append("symptom text)");
        database.execSQL(sharedFormatter.toString());
        sharedFormatter = new StringBuilder();
        sharedFormatter.append("create table if not exists menstruation (");
        sharedFormatter.append("id integer primary key,");
        sharedFormatter.append("dateTime text,");
        sharedFormatter.append("dateTimeLong integer,");
        sharedFormatter.append("state integer,");
        sharedFormatter.append("hasMenstruation boolean,");
        sharedFormatter.append("menstruationState integer,");
        sharedFormatter.append("menstruationLength integer,");
        sharedFormatter.append("flow integer,");
        sharedFormatter.append("dysmenorrhea integer,");
        sharedFormatter.append("hasMakeLove boolean,");
        sharedFormatter.append("weight FLOAT,");
        sharedFormatter.append("temperature FLOAT,");
        sharedFormatter.append("mood integer)");
        database.execSQL(sharedFormatter.toString());
    }

    /**
     * Called when the requested version is higher than the stored one. Every table is dropped
     * first, so all stored records are lost. Without the drops, "if not exists" would keep the old
     * columns.
     */
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("drop table if exists Reminder");
        database.execSQL("drop table if exists Symptom");
        database.execSQL("drop table if exists menstruation");
        database.execSQL("drop table if exists makeLoveRecord");
        onCreate(database);
    }
}
