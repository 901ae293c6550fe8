/*
 * Reads and writes calendar day rows in the "menstruation" table, through a database handle
 * obtained from DatabaseHelper. Each operation opens its own handle, runs one statement and closes
 * it again, so callers never keep a connection open. insert and update share toContentValues for
 * the field-to-column mapping. query maps the columns back onto CalendarRecord fields by name and
 * turns the two flag columns into booleans with toBoolean. The id column is read back by query but
 * never written: update uses it only to pick the row, and insert never supplies it.
 */
package app.calendar.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrazo.applock.BaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历记录 CRUD；对应表 menstruation。
 */
public class MenstruationDao {

    /**
     * Each call builds a new helper with the name "Pedometer.db" and schema version 7.
     * openReadableDb repeats the same pair, so the two must be kept in step.
     */
    public static SQLiteDatabase openWritableDb(Context context) {
        return new DatabaseHelper(context,
                "Pedometer.db", null, 7).getWritableDatabase();
    }

    public static SQLiteDatabase openReadableDb(Context context) {
        return new DatabaseHelper(context,
                "Pedometer.db", null, 7).getReadableDatabase();
    }

    /** 将 CalendarRecord 转为 ContentValues。 */
    public static ContentValues toContentValues(CalendarRecord record) {
        // id is left out, so the same values serve as the insert row and as the update SET list
        // without touching the key.
        ContentValues values = new ContentValues();
        values.put("dateTime", record.dateTime);
        values.put("dateTimeLong", record.dateTimeLong);
        values.put("state", record.state);
        // Boolean flags are put as Boolean, which SQLite stores as 1 or 0; query reads them back
        // through toBoolean.
        values.put("hasMenstruation", record.hasMenstruation);
        values.put("menstruationState", record.menstruationState);
        values.put("menstruationLength", record.menstruationLength);
        values.put("flow", record.flow);
        values.put("dysmenorrhea", record.dysmenorrhea);
        values.put("hasMakeLove", record.hasMakeLove);
        values.put("weight", record.weight);
        values.put("temperature", record.temperature);
        values.put("mood", record.mood);
        return values;
    }

    /** 按 id 更新一条记录。context 为 null 时使用 BaseApp.getAppContext()。 */
    public static void update(Context context, CalendarRecord calendarRecord) {
        // A null context falls back to the application context, so update can be called where no
        // Context is at hand.
        if (context == null) {
            context = BaseApp.getAppContext();
        }
        ContentValues values = toContentValues(calendarRecord);
        SQLiteDatabase db = openWritableDb(context);
        if (db != null) {
            // The row is chosen by id alone. If the id matches no row, nothing changes and no
            // error is raised.
            db.update("menstruation", values, "id=" + calendarRecord.id, null);
            db.close();
        }
        values.clear();
    }

    /** 插入一条记录。 */
    public static void insert(Context context, CalendarRecord calendarRecord) {
        ContentValues values = toContentValues(calendarRecord);
        SQLiteDatabase db = openWritableDb(context);
        if (db != null) {
            // No id is put, so every call adds a new row, even for a dateTime that is already
            // stored.
            db.insert("menstruation", null, values);
            db.close();
        }
        values.clear();
    }

    /**
     * 按条件查询日历记录。无 WHERE 时传 null 及可选 orderBy、limit。
     */
    public static List<CalendarRecord> query(Context context, String selection,
                                           String[] selectionArgs, String orderBy, String limit) {
        // The list is returned even when the query throws. A failure therefore shows up as an
        // empty or partial list, and callers cannot tell an error from having no rows.
        List<CalendarRecord> list = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = openReadableDb(context);
            // A null column list selects every column. selectionArgs fill the ? marks in
            // selection, and orderBy and limit are raw SQL fragments; for example orderBy
            // "dateTimeLong DESC" with limit "1" yields only the newest row.
            cursor = db.query("menstruation", null, selection, selectionArgs,
                    null, null, orderBy, limit);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CalendarRecord r = new CalendarRecord();
                    r.id = cursor.getInt(cursor.getColumnIndex("id"));
                    r.dateTime = cursor.getString(cursor.getColumnIndex("dateTime"));
                    r.dateTimeLong = cursor.getLong(cursor.getColumnIndex("dateTimeLong"));
                    r.state = cursor.getInt(cursor.getColumnIndex("state"));
                    r.hasMenstruation = toBoolean(cursor.getInt(cursor.getColumnIndex("hasMenstruation")));
                    r.menstruationState = cursor.getInt(cursor.getColumnIndex("menstruationState"));
                    r.menstruationLength = cursor.getInt(cursor.getColumnIndex("menstruationLength"));
                    r.flow = cursor.getInt(cursor.getColumnIndex("flow"));
                    r.dysmenorrhea = cursor.getInt(cursor.getColumnIndex("dysmenorrhea"));
                    r.hasMakeLove = toBoolean(cursor.getInt(cursor.getColumnIndex("hasMakeLove")));
                    r.weight = cursor.getFloat(cursor.getColumnIndex("weight"));
                    r.temperature = cursor.getFloat(cursor.getColumnIndex("temperature"));
                    r.mood = cursor.getInt(cursor.getColumnIndex("mood"));
                    list.add(r);
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop, and the rows added before it stay in the list.
            e.printStackTrace();
        } finally {
            // Both cursor and database are closed here, so they are released on the success path
            // and the failure path alike.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    /** 将 SQLite 的 0/1 转为 boolean。 */
    public static boolean toBoolean(int value) {
        // Only exactly 1 maps to true; 0, 2 or -1 all give false.
        return value == 1;
    }
}
