/*
 * Round-trips each data-access class through Robolectric's SQLite database. Every test inserts
 * rows, reads them back with a selection string and arguments, then updates or deletes them and
 * reads again. The DAOs are static and take a Context, so each call opens the database itself. The
 * exact-size and isEmpty assertions assume each test starts with empty tables.
 */
package app.calendar.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void databaseHelperCreatesPedometerDbVersion7WithFourTables() {
        // Opens the shared helper's database; its version and file name are checked before any DAO
        // writes to it.
        SQLiteDatabase db = ReminderDao.openDatabase(context);
        assertEquals(7, db.getVersion());
        assertTrue(db.getPath().endsWith("Pedometer.db"));
        List<String> tables = new ArrayList<>();
        // The name filters drop android_metadata and sqlite_sequence. Ordering by name makes the
        // list string stable, and SQLite's default byte ordering puts the capitalised names before
        // the lower-case ones.
        Cursor c = db.rawQuery("select name from sqlite_master where type='table' and name not like 'android%' and name not like 'sqlite%' order by name", null);
        while (c.moveToNext()) tables.add(c.getString(0));
        c.close();
        // The cursor is closed before the database it reads from.
        db.close();
        assertEquals("[Reminder, Symptom, makeLoveRecord, menstruation]", tables.toString());
    }

    @Test
    public void reminderKeepsItsWeekdays() {
        // The weekdays alternate false/true, so if the columns were read back shifted by one day,
        // the pattern would flip and the assertion would fail.
        MenstruationRecord reminder = new MenstruationRecordBuilder()
                .setName("Pill").setTitle("Take the pill").setEnabled(true)
                .setHour(8).setMinute(30)
                .setSunday(false)   // Sunday
                .setMonday(true)       // Monday
                .setTuesday(false)   // Tuesday
                .setWednesday(true)      // Wednesday
                .setThursday(false)     // Thursday
                .setFriday(true)     // Friday
                .setSaturday(false)  // Saturday
                .build(0);
        ReminderDao.insertReminder(context, reminder);

        List<MenstruationRecord> all = ReminderDao.getAllReminders(context);
        assertEquals(1, all.size());
        MenstruationRecord read = all.get(0);
        // Built in Sunday-first order to match the expected string.
        boolean[] days = {read.sunday, read.monday, read.tuesday, read.wednesday,
                read.thursday, read.friday, read.saturday};
        // Mon, Wed and Fri come back true: the pattern that was inserted.
        assertEquals("[false, true, false, true, false, true, false]", java.util.Arrays.toString(days));
        assertEquals(8, read.hour);
        assertEquals(30, read.minute);

        // Selecting by the recordId that was read back checks that this field holds the row's real
        // key.
        MenstruationRecord byId = ReminderDao.queryReminders(context, "id=?",
                new String[]{String.valueOf(read.recordId)}, null, null).get(0);
        assertTrue(byId.monday && !byId.tuesday && byId.wednesday && !byId.thursday);
    }

    @Test
    public void makeLoveRecordRoundTrip() {
        MakeLoveRecord record = new MakeLoveRecord();
        record.setDateTime("2026-03-05");
        record.setHours(22);
        record.setState(1);
        // The dateTime string is the key the later query and delete select on.
        MakeLoveRecordDao.insertMakeLoveRecord(context, record);

        List<MakeLoveRecord> read = MakeLoveRecordDao.queryMakeLoveRecords(context, "dateTime=?", new String[]{"2026-03-05"}, null, null);
        assertEquals(1, read.size());
        assertEquals(22, read.get(0).hours);
        assertEquals(1, read.get(0).state);

        // The object read back carries its row id, so update changes that row in place rather than
        // adding a new one.
        read.get(0).setState(3);
        MakeLoveRecordDao.updateMakeLoveRecord(context, read.get(0));
        // With no selection and only one row in the table, get(0) is the updated row.
        assertEquals(3, MakeLoveRecordDao.queryMakeLoveRecords(context, null, null, null, null).get(0).state);

        MakeLoveRecordDao.deleteMakeLoveRecordsWhere(context, "dateTime=?", new String[]{"2026-03-05"});
        // After the delete by the same selection, the table is empty again.
        assertTrue(MakeLoveRecordDao.queryMakeLoveRecords(context, null, null, null, null).isEmpty());
    }

    @Test
    public void symptomRoundTrip() {
        Symptom symptom = new Symptom();
        symptom.setDateTime("2026-03-05");
        // Several symptoms are stored as one comma-separated string, which must come back
        // verbatim.
        symptom.setSymptom("1,4");
        symptom.setCustomSymptom("Backache");
        SymptomDao.insertSymptom(context, symptom);

        List<Symptom> read = SymptomDao.querySymptoms(context, "dateTime=?", new String[]{"2026-03-05"}, null, null);
        assertEquals(1, read.size());
        assertEquals("1,4", read.get(0).symptom);
        assertEquals("Backache", read.get(0).customSymptom);

        // Deletes by the id read back from the database, not by one set in the test.
        SymptomDao.deleteSymptom(context, read.get(0).id);
        assertFalse(SymptomDao.querySymptoms(context, null, null, null, null).size() > 0);
    }

    @Test
    public void storesAndReadsACalendarRecord() {
        CalendarRecord record = new CalendarRecord();
        record.dateTime = "2026-03-05";
        // The long must round-trip exactly; assertEquals on longs allows no tolerance.
        record.dateTimeLong = 1772668800000L;
        record.state = 1;
        record.hasMenstruation = true;
        record.menstruationState = 1;
        record.menstruationLength = 5;
        record.flow = 2;
        // A negative value is stored to check that the column keeps the sign.
        record.dysmenorrhea = -1;
        record.hasMakeLove = false;
        record.weight = 55.5f;
        record.temperature = 36.6f;
        record.mood = 3;
        MenstruationDao.insert(context, record);

        List<CalendarRecord> read = MenstruationDao.query(context, "dateTime=?", new String[]{"2026-03-05"}, null, null);
        assertEquals(1, read.size());
        CalendarRecord r = read.get(0);
        assertEquals(1772668800000L, r.dateTimeLong);
        // Both boolean columns are checked together so a swapped or constant mapping fails.
        assertTrue(r.hasMenstruation && !r.hasMakeLove);
        assertEquals(1, r.menstruationState);
        assertEquals(5, r.menstruationLength);
        assertEquals(2, r.flow);
        assertEquals(-1, r.dysmenorrhea);
        // Floats are compared with a 0.001 tolerance because the stored value can differ in its
        // last bits.
        assertEquals(55.5f, r.weight, 0.001f);
        assertEquals(36.6f, r.temperature, 0.001f);
        assertEquals(3, r.mood);

        r.flow = 3;
        // Changes only flow on the object read back and writes it through its existing row.
        MenstruationDao.update(context, r);
        // With a single row in the table, get(0) is that row whatever the other arguments select.
        assertEquals(3, MenstruationDao.query(context, null, null, null, "1").get(0).flow);
    }
}
