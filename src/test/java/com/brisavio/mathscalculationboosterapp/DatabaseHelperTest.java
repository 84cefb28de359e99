package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The database the app opens is created with its seeded learning tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until MyApplication compiles
public class DatabaseHelperTest {

    @Test
    public void freshDatabaseHoldsSeededTimesTableAndFractions() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication()).open();

        Cursor table = db.fetchTableItems(DatabaseHelper.TABLE_2_TABLE);
        assertEquals(31, table.getCount());
        table.moveToPosition(7);
        assertEquals("14", table.getString(2));
        table.close();

        Cursor fractions = db.fetchFractionPercentage(DatabaseHelper.FRACTION2PERCENTAGE_TABLE);
        fractions.moveToPosition(2);
        assertEquals("1/2", fractions.getString(1));
        assertEquals("50 %", fractions.getString(2));
        fractions.close();
        db.close();
    }
}
