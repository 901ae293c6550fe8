/*
 * Reads and writes rows of the Symptom table as Symptom objects. Each call opens and closes a
 * fresh DatabaseHelper connection, so the methods share no state. Writes pass through
 * toContentValues, which omits id so an insert gets a key assigned by SQLite, and querySymptoms
 * copies each row back by column name.
 */
package app.calendar.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SymptomDao {

    public static SQLiteDatabase openDatabase(Context context) {
        return new DatabaseHelper(context, "Pedometer.db", null, 7)
                .getWritableDatabase();
    }

    public static SQLiteDatabase openReadableDatabase(Context context) {
        return new DatabaseHelper(context, "Pedometer.db", null, 7)
                .getReadableDatabase();
    }

    /**
     * customSymptom is stored in the column spelled customsymptom, the same spelling querySymptoms
     * reads back.
     */
    public static ContentValues toContentValues(Symptom symptom) {
        ContentValues values = new ContentValues();
        values.put("dateTime", symptom.dateTime);
        values.put("symptom", symptom.symptom);
        values.put("customsymptom", symptom.customSymptom);
        return values;
    }

    public static void updateSymptom(Context context, Symptom symptom) {
        ContentValues values = toContentValues(symptom);
        SQLiteDatabase database = openDatabase(context);
        if (database != null) {
            // Targets the row by the object's id; if no row has it, nothing changes and no error
            // is raised.
            database.update("Symptom", values, "id=" + symptom.id, null);
            database.close();
        }
        values.clear();
    }

    public static void insertSymptom(Context context, Symptom symptom) {
        ContentValues contentValues = toContentValues(symptom);
        SQLiteDatabase database = openDatabase(context);
        if (database != null) {
            database.insert("Symptom", null, contentValues);
            database.close();
        }
        contentValues.clear();
    }

    /**
     * Arguments go unchanged to SQLiteDatabase.query, so a null selection returns every row. The
     * connection comes from getReadableDatabase, unlike the writers. On an exception the stack
     * trace is printed and the rows gathered so far are returned.
     */
    public static List<Symptom> querySymptoms(Context context, String selection, String[] selectionArgs, String sortOrder, String limit) {
        ArrayList<Symptom> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = openReadableDatabase(context);
            cursor = database.query("Symptom", null, selection, selectionArgs, null, null, sortOrder, limit);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Symptom symptom = new Symptom();
                    symptom.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    symptom.setDateTime(cursor.getString(cursor.getColumnIndex("dateTime")));
                    symptom.setSymptom(cursor.getString(cursor.getColumnIndex("symptom")));
                    symptom.setCustomSymptom(cursor.getString(cursor.getColumnIndex("customsymptom")));
                    list.add(symptom);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally means a failed read still releases the cursor and the connection.
            if (cursor != null && !cursor.isClosed()) cursor.close();
            if (database != null) database.close();
        }
        return list;
    }

    /**
     * Deletes the row whose id matches; an id that is not present deletes nothing.
     */
    public static void deleteSymptom(Context context, int id) {
        SQLiteDatabase database = openDatabase(context);
        if (database != null) {
            database.delete("Symptom", "id=" + id, null);
            database.close();
        }
    }
}
