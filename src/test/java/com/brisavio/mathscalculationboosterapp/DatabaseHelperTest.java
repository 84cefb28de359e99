/*
 * Robolectric tests of DatabaseHelper's seeding and upgrade path. One reads rows from the seeded
 * tables of the database the app has already created. The other writes a version-1 database by
 * hand with raw SQL, then checks that opening it through DatabaseHelper brings both the old
 * history row and the seeded tables up to date.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database the app opens is created with its seeded learning tables. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void freshDatabaseHoldsSeededTimesTableAndFractions() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication()).open();

        Cursor table = db.fetchTableItems(DatabaseHelper.TABLE_2_TABLE);
        // The 2 times table holds 31 rows; the eighth row's third column is 14.
        assertEquals(31, table.getCount());
        table.moveToPosition(7);
        assertEquals("14", table.getString(2));
        table.close();

        Cursor fractions = db.fetchFractionPercentage(DatabaseHelper.FRACTION2PERCENTAGE_TABLE);
        // Row 2 of the fraction table is 1/2, stored as text beside its percentage "50 %".
        fractions.moveToPosition(2);
        assertEquals("1/2", fractions.getString(1));
        assertEquals("50 %", fractions.getString(2));
        fractions.close();
        db.close();
    }

    /** A version-1 database (histTable without fullM and tTakenPerT) passes through every upgrade step. */
    @Test
    public void versionOneDatabaseUpgradesStepByStep() {
        Context app = RuntimeEnvironment.getApplication();
        app.deleteDatabase(DatabaseHelper.DB_NAME); // MyApplication.onCreate has already created the current one
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(DatabaseHelper.DB_NAME), null);
        old.execSQL("create table histTable(_id INTEGER PRIMARY KEY AUTOINCREMENT, testN TEXT NOT NULL, totalQ TEXT,"
                + " attmpQ TEXT, correctsN TEXT, wrongN TEXT, skippedQ TEXT, totalM TEXT, dates TEXT)");
        old.execSQL("insert into histTable(testN, totalQ, attmpQ, correctsN, wrongN, skippedQ, totalM, dates)"
                + " values ('Test 1(Addition)', '10', '9', '8', '1', '1', '8', 'Attempted on: 1 May 2020')");
        // Stamps the hand-made file as version 1, the starting point of the upgrade steps under
        // test.
        old.setVersion(1);
        old.close();

        DatabaseHelper db = new DatabaseHelper(app).open();
        Cursor history = db.fetchTestHistory();
        history.moveToFirst();
        assertEquals("Test 1(Addition)", history.getString(history.getColumnIndexOrThrow("testN")));
        // The old row gets -1 in the new fullM column and 0 in tTakenPerT, and keeps its other
        // values.
        assertEquals(-1, history.getInt(history.getColumnIndexOrThrow("fullM")));
        assertEquals(0, history.getInt(history.getColumnIndexOrThrow("tTakenPerT")));
        history.close();

        Cursor fractions = db.fetchFractionPercentage(DatabaseHelper.FRACTION2PERCENTAGE_TABLE);
        // The upgrade also fills the fraction table, which the version-1 file lacks.
        assertTrue(fractions.getCount() > 1);
        fractions.close();
        db.close();
    }
}
