/*
 * Reads and writes rows of the makeLoveRecord table as MakeLoveRecord objects. Every method opens
 * its own connection through DatabaseHelper, runs one statement and closes it, so the methods
 * share no state and need no call order. Writes go through toContentValues, which leaves out id so
 * SQLite assigns it on insert. Reads copy each column back by name.
 */
package app.calendar.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MakeLoveRecordDao {

    public static SQLiteDatabase openDatabase(Context context) {
        return new DatabaseHelper(context, "Pedometer.db", null, 7)
                .getWritableDatabase();
    }

    public static SQLiteDatabase openReadableDatabase(Context context) {
        return new DatabaseHelper(context, "Pedometer.db", null, 7)
                .getReadableDatabase();
    }

    /**
     * Leaves out id: on insert the integer primary key takes the next rowid, and on update the row
     * is chosen by the where clause instead.
     */
    public static ContentValues toContentValues(MakeLoveRecord entity) {
        ContentValues values = new ContentValues();
        values.put("dateTime", entity.dateTime);
        values.put("hours", entity.hours);
        values.put("state", entity.state);
        return values;
    }

    public static void updateMakeLoveRecord(Context context, MakeLoveRecord entity) {
        ContentValues values = toContentValues(entity);
        SQLiteDatabase database = openDatabase(context);
        if (database != null) {
            // The row is chosen by the entity's id; if no row has that id, nothing changes and no
            // error is raised.
            database.update("makeLoveRecord", values, "id=" + entity.id, null);
            database.close();
        }
        values.clear();
    }

    public static void insertMakeLoveRecord(Context context, MakeLoveRecord record) {
        ContentValues contentValues = toContentValues(record);
        SQLiteDatabase database = openDatabase(context);
        if (database != null) {
            database.insert("makeLoveRecord", null, contentValues);
            database.close();
        }
        contentValues.clear();
    }

    /**
     * selection, selectionArgs, sortOrder and limit go straight to SQLiteDatabase.query, so
     * passing null for all of them returns every row in storage order. Any exception is printed
     * and the rows read so far are returned, so a failure shows up as a shorter or empty list.
     */
    public static List<MakeLoveRecord> queryMakeLoveRecords(Context context, String selection, String[] selectionArgs, String sortOrder, String limit) {
        ArrayList<MakeLoveRecord> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = openReadableDatabase(context);
            cursor = database.query("makeLoveRecord", null, selection, selectionArgs, null, null, sortOrder, limit);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MakeLoveRecord record = new MakeLoveRecord();
                    record.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    record.setDateTime(cursor.getString(cursor.getColumnIndex("dateTime")));
                    record.setHours(cursor.getInt(cursor.getColumnIndex("hours")));
                    record.setState(cursor.getInt(cursor.getColumnIndex("state")));
                    list.add(record);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor and connection even when reading throws, and
            // the null checks cover a failure that happens before either exists.
            if (cursor != null && !cursor.isClosed()) cursor.close();
            if (database != null) database.close();
        }
        return list;
    }

    public static void deleteMakeLoveRecord(Context context, int id) {
        SQLiteDatabase database = openDatabase(context);
        if (database != null) {
            database.delete("makeLoveRecord", "id=" + id, null);
            database.close();
        }
    }

    /**
     * Deletes every row matching whereClause; a null whereClause deletes the whole table.
     */
    public static void deleteMakeLoveRecordsWhere(Context context, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = openDatabase(context);
        if (database != null) {
            database.delete("makeLoveRecord", whereClause, whereArgs);
            database.close();
        }
    }
}
