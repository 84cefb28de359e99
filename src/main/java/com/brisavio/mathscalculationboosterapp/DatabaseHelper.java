/*
 * Stores the app's data in one SQLite file: test-history rows, reminder rows, quiz tables whose
 * names and columns the caller supplies at run time, and lookup tables of multiplication products
 * and fraction–percentage pairs. On a new file the framework calls onCreate, which builds every
 * fixed table and fills the lookup tables; on an older file it calls onUpgrade, which steps the
 * schema forward block by block. Most instance methods work through the database field, so open()
 * must run before them, while the count, drop and quiz-table methods get their own handle. Fetch
 * methods return cursors already moved to the first row, and the caller closes them.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Extending SQLiteOpenHelper hands the lifecycle to the framework. The first getWritableDatabase
 * or getReadableDatabase call opens the file. It runs onCreate if the file is new, or onUpgrade if
 * its stored version is below DB_VERSION, and only then returns the handle.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
//    ***************************    List of Tables ****************************************************
    public static final String TABLE_QUESTION = "tableQ";
    public static final String TABLE_ANSWER = "tableA";
    /**
     * Holds one row per finished test. Rows are written by insert, insert2 or insertHist and read
     * by getAllDates, getAllMarks, getFullMarks and fetchTestHistory, which all order by _id
     * descending so the newest test comes first.
     */
    public static final String HIST_TABLE = "histTable";
    /**
     * Created by onCreate with the core history columns plus the question-level columns testType,
     * correctOP, selectedOp, qText and ansText.
     */
    public static final String HIST_TABLE2 = "histTable2";
    /**
     * Each TABLE_n_TABLE names the lookup table that addDefaultTable_of_n fills with the products
     * n × 1 to n × 30. fetchTableItems matches its argument against these names, from 2 to 30, and
     * against nothing else.
     */
    public static final String TABLE_2_TABLE = "table2T";
    public static final String TABLE_3_TABLE = "table3T";
    public static final String TABLE_4_TABLE = "table4T";
    public static final String TABLE_5_TABLE = "table5T";
    public static final String TABLE_6_TABLE = "table6T";
    public static final String TABLE_7_TABLE = "table7T";
    public static final String TABLE_8_TABLE = "table8T";
    public static final String TABLE_9_TABLE = "table9T";
    public static final String TABLE_10_TABLE = "table10T";
    public static final String TABLE_11_TABLE = "table11T";
    public static final String TABLE_12_TABLE = "table12T";
    public static final String TABLE_13_TABLE = "table13T";
    public static final String TABLE_14_TABLE = "table14T";
    public static final String TABLE_15_TABLE = "table15T";
    public static final String TABLE_16_TABLE = "table16T";
    public static final String TABLE_17_TABLE = "table17T";
    public static final String TABLE_18_TABLE = "table18T";
    public static final String TABLE_19_TABLE = "table19T";
    public static final String TABLE_20_TABLE = "table20T";
    public static final String TABLE_21_TABLE = "table21T";
    public static final String TABLE_22_TABLE = "table22T";
    public static final String TABLE_23_TABLE = "table23T";
    public static final String TABLE_24_TABLE = "table24T";
    public static final String TABLE_25_TABLE = "table25T";
    public static final String TABLE_26_TABLE = "table26T";
    public static final String TABLE_27_TABLE = "table27T";
    public static final String TABLE_28_TABLE = "table28T";
    public static final String TABLE_29_TABLE = "table29T";
    public static final String TABLE_30_TABLE = "table30T";
    /**
     * The fraction-to-percentage and percentage-to-fraction tables hold the same pairs with the
     * two columns swapped. fetchFractionPercentage accepts only these two names.
     */
    public static final String FRACTION2PERCENTAGE_TABLE = "f2pTable";
    public static final String PERCENTAGE2FRACTION_TABLE = "p2fTable";

    /**
     * The string reminderT is also written out literally in onUpgrade and isReminderTableExists.
     * Changing this constant alone would leave those places pointing at the old name.
     */
    public static final String REMAINDER_TABLE = "reminderT";


    //        ***********  Reminder Table    ***************************************
    public static final String R_TEXT = "rText";
    /**
     * Every reminder column is declared TEXT except R_ICON, which is a BLOB. The ints and longs
     * that insertReminder and the update methods put here are stored as text through SQLite's TEXT
     * affinity, so an hours value of 7 comes back from fetchHoursById as the String "7".
     */
    public static final String R_TITLE = "rTitle";
    public static final String R_DESC = "rDesc";
    public static final String REQUEST_CODE = "requestC";
    public static final String R_DATE_TIME = "rDateT";
    public static final String R_HOURS = "rHours";
    public static final String R_MINUTES = "rMinutes";
    /**
     * Holds the long passed as rMilliseconds or rDtM, stored as text. fetchDateTimeMillisById
     * returns that text, and the caller has to parse it back into a long.
     */
    public static final String R_DATE_TIME_MILLIS = "rDateTM";
    /**
     * Holds whatever status string the caller passes to insertReminder, updateReminder,
     * updateReminder3 or updateReminderStatus. Nothing in this class restricts its values.
     */
    public static final String R_IS_ON = "isOn";
    public static final String R_TYPE = "rType";
    public static final String R_ICON = "rIcon";


//    ****************** History Table    ********************************
    public static final String TEST_NUMBER = "testN";
    /**
     * The history columns are all TEXT, so counts and marks are stored as text. getAllMarks and
     * getFullMarks turn them back into numbers with Cursor.getInt.
     */
    public static final String TOTAL_Q = "totalQ";
    public static final String ATTEMPTED_Q = "attmpQ";
    public static final String CORRECTS = "correctsN";
    public static final String WRONG = "wrongN";
    public static final String SKIPPED_Q = "skippedQ";
    public static final String TOTAL_MARKS = "totalM";
    /**
     * Rows carried over from a version-1 database hold -1 here, because the version-2 upgrade had
     * no value to copy. getFullMarks then returns -1 for those rows.
     */
    public static final String FUll_MARKS = "fullM";
    /**
     * insert stores a double here, which TEXT affinity turns into text such as "12.5". Rows
     * carried over by the version-7 upgrade hold 0.
     */
    public static final String TIME_TAKEN_PER_TEST = "tTakenPerT";
    /**
     * Used only by the run-time quiz tables. insertOpTypeQuizTestDynamically writes it, and
     * updateOpTypeQuizTestDynamically leaves it unchanged.
     */
    public static final String TIME_TAKEN_PER_QUESTION = "tTPerQ";
    public static final String DATE = "dates";
    public static final String TEST_TYPE = "testType";
    public static final String SELECTED_OP = "selectedOp";
    public static final String Q_TEXT = "qText";
    /**
     * These option columns, like testType, qText, qChosenOp, correctOP and ansText, exist in a
     * quiz table only if the caller listed them in columnNames when the table was first created.
     * An insert that names a column the table lacks fails and reports false.
     */
    public static final String OP1_TEXT = "op1T";
    public static final String OP2_TEXT = "op2T";
    public static final String OP3_TEXT = "op3T";
    public static final String OP4_TEXT = "op4T";
    public static final String CHOSEN_OP = "qChosenOp";
    public static final String CORRECT_OP = "correctOP";
    public static final String ANS_TEXT = "ansText";
    public static final String CHOSEN_ANS = "qChosenAns";
    public static final String CORRECT_ANS = "qCorrectAns";
    /**
     * Primary key of every table, including the quiz tables, where it is added ahead of the
     * caller's columns. The fetch, update and delete methods all match rows on it.
     */
    public static final String _ID = "_id";




    /**
     * File name passed to SQLiteOpenHelper. Changing it makes the helper open a new, empty file
     * and run onCreate there.
     */
    static final String DB_NAME = "MathBoostHist.DB";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the old and new numbers. Each block
     * there runs when oldVersion is below its number, so a new version needs its own block.
     */
    static final int DB_VERSION = 7;
    /**
     * Fresh-install schema for histTable. It must stay column-for-column the same as the table the
     * version-7 upgrade builds, with tTakenPerT between fullM and dates; otherwise fresh and
     * upgraded installs would have different tables.
     */
    private static final String CREATE_HIST_TABLE =  "create table " + HIST_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
            + TEST_NUMBER+" TEXT NOT NULL, "
            + TOTAL_Q+" TEXT,"
            + ATTEMPTED_Q+" TEXT,"
            + CORRECTS+" TEXT,"
            + WRONG+" TEXT,"
            + SKIPPED_Q+" TEXT,"
            + TOTAL_MARKS+" TEXT,"
            + FUll_MARKS+" TEXT,"
            + TIME_TAKEN_PER_TEST+" TEXT,"
            +DATE +" TEXT" +")";

    /**
     * Has the same core columns as histTable, minus fullM and tTakenPerT, plus testType,
     * correctOP, selectedOp, qText and ansText.
     */
    private static final String CREATE_HIST_TABLE2 =  "create table " + HIST_TABLE2 + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
            + TEST_NUMBER+" TEXT NOT NULL, "
            + TOTAL_Q+" TEXT,"
            + ATTEMPTED_Q+" TEXT,"
            + CORRECTS+" TEXT,"
            + WRONG+" TEXT,"
            + SKIPPED_Q+" TEXT,"
            + TOTAL_MARKS+" TEXT,"
            + TEST_TYPE+" TEXT,"
            + CORRECT_OP+" TEXT,"
            + SELECTED_OP+" TEXT,"
            + Q_TEXT+" TEXT,"
            + ANS_TEXT+" TEXT,"
            +DATE +" TEXT" +")";

    /**
     * _id has no AUTOINCREMENT here: insertReminder supplies the id itself, and
     * getIdOfLastItemInReminder reads back the largest one. The same column list is written out
     * literally in the version-4 and version-7 upgrade steps, and those copies must be kept in
     * line with this one.
     */
    private static final String CREATE_REMINDER_TABLE =  "create table " + REMAINDER_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY, "
            + R_TEXT+" TEXT, "
            + R_TITLE+" TEXT,"
            + R_DESC+" TEXT,"
            + R_DATE_TIME+" TEXT,"
            + R_HOURS+" TEXT,"
            + R_MINUTES+" TEXT,"
            + R_DATE_TIME_MILLIS+" TEXT,"
            + REQUEST_CODE+" TEXT,"
            + R_TYPE+" TEXT,"
            + R_IS_ON+" TEXT,"
            + R_ICON+" BLOB" +")";

    /**
     * All lookup tables share this three-column layout. On a new table AUTOINCREMENT starts ids at
     * 1, so the header row inserted first gets _id 1 and the product n × i gets _id i + 1.
     */
    private static final String CREATE_TABLE_2_TABLE = "create table " + TABLE_2_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_3_TABLE = "create table " + TABLE_3_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_4_TABLE = "create table " + TABLE_4_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_5_TABLE = "create table " + TABLE_5_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_6_TABLE = "create table " + TABLE_6_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_7_TABLE = "create table " + TABLE_7_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_8_TABLE = "create table " + TABLE_8_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_9_TABLE = "create table " + TABLE_9_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_10_TABLE = "create table " + TABLE_10_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_11_TABLE = "create table " + TABLE_11_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_12_TABLE = "create table " + TABLE_12_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_13_TABLE = "create table " + TABLE_13_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_14_TABLE = "create table " + TABLE_14_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_15_TABLE = "create table " + TABLE_15_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_16_TABLE = "create table " + TABLE_16_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_17_TABLE = "create table " + TABLE_17_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_18_TABLE = "create table " + TABLE_18_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_19_TABLE = "create table " + TABLE_19_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_20_TABLE = "create table " + TABLE_20_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_21_TABLE = "create table " + TABLE_21_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_22_TABLE = "create table " + TABLE_22_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_23_TABLE = "create table " + TABLE_23_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_24_TABLE = "create table " + TABLE_24_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_25_TABLE = "create table " + TABLE_25_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_26_TABLE = "create table " + TABLE_26_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_27_TABLE = "create table " + TABLE_27_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_28_TABLE = "create table " + TABLE_28_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_29_TABLE = "create table " + TABLE_29_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_TABLE_30_TABLE = "create table " + TABLE_30_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    /**
     * Same layout as the multiplication tables. The version-3 upgrade step also drops this table
     * and rebuilds it with the same three columns.
     */
    private static final String CREATE_FRACTION2PERCENTAGE_TABLE = "create table " + FRACTION2PERCENTAGE_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";

    private static final String CREATE_PERCENTAGE2FRACTION_TABLE = "create table " + PERCENTAGE2FRACTION_TABLE + "("
            +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_QUESTION+" TEXT,"
            + TABLE_ANSWER+" TEXT" + ")";


    /**
     * Set only by open(), and null until then. Every method that uses this field, instead of
     * calling getWritableDatabase or getReadableDatabase, throws a NullPointerException if open()
     * has not run.
     */
    SQLiteDatabase database;

    /**
     * Passes a null cursor factory, so default cursors are used. The file is not opened here; that
     * waits for open() or another get*Database call.
     */
    public DatabaseHelper(Context context) {
        super(context,DB_NAME,null,DB_VERSION);
    }


    /**
     * Runs once, when the file is new, inside the transaction the helper opens around it, so an
     * exception leaves no half-built tables. Every statement uses the db argument because the
     * database field is still unset at this point. open() assigns that field only after
     * getWritableDatabase, and with it this method, has returned.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_HIST_TABLE);
        db.execSQL(CREATE_HIST_TABLE2);

        // The lookup tables must exist before the addDefault calls below insert into them.
        db.execSQL(CREATE_TABLE_2_TABLE);
        db.execSQL(CREATE_TABLE_3_TABLE);
        db.execSQL(CREATE_TABLE_4_TABLE);
        db.execSQL(CREATE_TABLE_5_TABLE);
        db.execSQL(CREATE_TABLE_6_TABLE);
        db.execSQL(CREATE_TABLE_7_TABLE);
        db.execSQL(CREATE_TABLE_8_TABLE);
        db.execSQL(CREATE_TABLE_9_TABLE);
        db.execSQL(CREATE_TABLE_10_TABLE);
        db.execSQL(CREATE_TABLE_11_TABLE);
        db.execSQL(CREATE_TABLE_12_TABLE);
        db.execSQL(CREATE_TABLE_13_TABLE);
        db.execSQL(CREATE_TABLE_14_TABLE);
        db.execSQL(CREATE_TABLE_15_TABLE);
        db.execSQL(CREATE_TABLE_16_TABLE);
        db.execSQL(CREATE_TABLE_17_TABLE);
        db.execSQL(CREATE_TABLE_18_TABLE);
        db.execSQL(CREATE_TABLE_19_TABLE);
        db.execSQL(CREATE_TABLE_20_TABLE);
        db.execSQL(CREATE_TABLE_21_TABLE);
        db.execSQL(CREATE_TABLE_22_TABLE);
        db.execSQL(CREATE_TABLE_23_TABLE);
        db.execSQL(CREATE_TABLE_24_TABLE);
        db.execSQL(CREATE_TABLE_25_TABLE);
        db.execSQL(CREATE_TABLE_26_TABLE);
        db.execSQL(CREATE_TABLE_27_TABLE);
        db.execSQL(CREATE_TABLE_28_TABLE);
        db.execSQL(CREATE_TABLE_29_TABLE);
        db.execSQL(CREATE_TABLE_30_TABLE);
        db.execSQL(CREATE_FRACTION2PERCENTAGE_TABLE);
        db.execSQL(CREATE_PERCENTAGE2FRACTION_TABLE);

        // The reminder table gets no rows here. Its rows come only from insertReminder.
        db.execSQL(CREATE_REMINDER_TABLE);

        // Each call writes a header row followed by its data rows. Each multiplication table ends
        // up with 31 rows: one header and 30 products.
        addDefaultTable_of_2(db);
        addDefaultTable_of_3(db);
        addDefaultTable_of_4(db);
        addDefaultTable_of_5(db);
        addDefaultTable_of_6(db);
        addDefaultTable_of_7(db);
        addDefaultTable_of_8(db);
        addDefaultTable_of_9(db);
        addDefaultTable_of_10(db);
        addDefaultTable_of_11(db);
        addDefaultTable_of_12(db);
        addDefaultTable_of_13(db);
        addDefaultTable_of_14(db);
        addDefaultTable_of_15(db);
        addDefaultTable_of_16(db);
        addDefaultTable_of_17(db);
        addDefaultTable_of_18(db);
        addDefaultTable_of_19(db);
        addDefaultTable_of_20(db);
        addDefaultTable_of_21(db);
        addDefaultTable_of_22(db);
        addDefaultTable_of_23(db);
        addDefaultTable_of_24(db);
        addDefaultTable_of_25(db);
        addDefaultTable_of_26(db);
        addDefaultTable_of_27(db);
        addDefaultTable_of_28(db);
        addDefaultTable_of_29(db);
        addDefaultTable_of_30(db);
        addDefaultFraction2Percentage(db);
        addDefaultPercentage2Fraction(db);
    }

    /**
     * Each block runs when oldVersion is below its number, so a database of any older version
     * passes through every later step in order.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rebuilds histTable with a fullM column by copying into a temporary table, dropping the
        // old one and renaming. The SELECT passes null for _id, so each copied row gets a new id.
        // It passes -1 for fullM because old rows have no such value, so an old row with totalM
        // "8" comes out with fullM "-1". No tTakenPerT column is created here; the version-7 block
        // adds it later.
        if (oldVersion < 2) {
            // Create a temporary table with the desired schema
            db.execSQL("CREATE TABLE IF NOT EXISTS temp_histTable (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "testN TEXT NOT NULL, " +
                    "totalQ TEXT, " +
                    "attmpQ TEXT, " +
                    "correctsN TEXT, " +
                    "wrongN TEXT, " +
                    "skippedQ TEXT, " +
                    "totalM TEXT, " +
                    "fullM TEXT, " +
                    "dates TEXT" + ");");

            // Copy data from the existing table to the temporary table
            db.execSQL("INSERT INTO temp_histTable " +
                    "SELECT null, testN, totalQ, attmpQ, correctsN, wrongN, skippedQ, totalM, -1," +
                    "dates " +" FROM histTable;");

            // Drop the existing table
            db.execSQL("DROP TABLE IF EXISTS histTable;");

            // Rename the temporary table to the original table name
            db.execSQL("ALTER TABLE temp_histTable RENAME TO histTable;");
        }

        // Drops and recreates both fraction tables before refilling them. This way their rows are
        // replaced by the current defaults instead of a second copy being appended after the old
        // rows.
        if (oldVersion < 3) {
            db.execSQL("DROP TABLE IF EXISTS p2fTable");
            db.execSQL("DROP TABLE IF EXISTS f2pTable");
            db.execSQL("create table p2fTable(_id INTEGER PRIMARY KEY AUTOINCREMENT,tableQ TEXT,tableA TEXT)");
            db.execSQL("create table f2pTable(_id INTEGER PRIMARY KEY AUTOINCREMENT,tableQ TEXT,tableA TEXT)");
            // The refill passes the upgrade's db, because the database field is not set while
            // onUpgrade runs.
            addDefaultPercentage2Fraction(db);
            addDefaultFraction2Percentage(db);
        }
//        ************** Version 4        *********************************************
        if (oldVersion < 4) {
            // Databases from before version 4 have no reminder table. IF NOT EXISTS makes the
            // statement do nothing when one is already present.
            db.execSQL("CREATE TABLE IF NOT EXISTS reminderT(_id INTEGER PRIMARY KEY, " +
                    "rText TEXT, " +
                    "rTitle TEXT," +
                    "rDesc TEXT," +
                    "rDateT TEXT," +
                    "rHours TEXT," +
                    "rMinutes TEXT," +
                    "rDateTM TEXT," +
                    "requestC TEXT," +
                    "rType TEXT," +
                    "isOn TEXT," +
                    "rIcon BLOB"+");");
        }
//        ************** Version 7        *********************************************
        if (oldVersion < 7) {
            // Adds tTakenPerT with the same copy, drop and rename steps as the version-2 block.
            // This block also handles databases at version 5 or 6, since no block is keyed to
            // those numbers.
            db.execSQL("CREATE TABLE IF NOT EXISTS temp_histTable (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "testN TEXT NOT NULL, " +
                    "totalQ TEXT, " +
                    "attmpQ TEXT, " +
                    "correctsN TEXT, " +
                    "wrongN TEXT, " +
                    "skippedQ TEXT, " +
                    "totalM TEXT, " +
                    "fullM TEXT, " +
                    "tTakenPerT TEXT, "+
                    "dates TEXT" + ");");

            // Naming the target columns leaves _id out, so AUTOINCREMENT assigns new ids. Every
            // copied row gets 0 for tTakenPerT, and fullM is carried over unchanged, including any
            // -1 from the version-2 step.
            db.execSQL("INSERT INTO temp_histTable " +
                    "(testN, totalQ, attmpQ, correctsN, wrongN, skippedQ, totalM, fullM, tTakenPerT, dates) " +
                     "SELECT testN, totalQ, attmpQ, correctsN, wrongN, skippedQ, totalM, fullM, 0, dates FROM histTable;");

            // Drop the existing table
            db.execSQL("DROP TABLE IF EXISTS histTable;");

            // Rename the temporary table to the original table name
            db.execSQL("ALTER TABLE temp_histTable RENAME TO histTable;");
            // Repeats the version-4 step. IF NOT EXISTS turns this into a no-op when reminderT is
            // already there.
            db.execSQL("CREATE TABLE IF NOT EXISTS reminderT(_id INTEGER PRIMARY KEY, " +
                    "rText TEXT, " +
                    "rTitle TEXT," +
                    "rDesc TEXT," +
                    "rDateT TEXT," +
                    "rHours TEXT," +
                    "rMinutes TEXT," +
                    "rDateTM TEXT," +
                    "requestC TEXT," +
                    "rType TEXT," +
                    "isOn TEXT," +
                    "rIcon BLOB"+");");

        }

    }

    /**
     * Must be called before any method that uses the database field. It returns this, so a caller
     * can write new DatabaseHelper(context).open(). Opening may run onCreate or onUpgrade first,
     * and it throws if the file cannot be opened for writing.
     */
    public DatabaseHelper open() throws SQLException {
        database = getWritableDatabase();

        return this;
    }

    /**
     * Adds nothing to the superclass, which closes the open database. Afterwards the database
     * field still refers to the closed handle, and isDatabaseOpened returns false.
     */
    @Override
    public void close() {
        super.close();
    }
//     ********************************  Insert data into histTable methods ********************
    public void insert(String testName, String totalQ, String attemptedQ, String correctsN, String wrongN, String skippedQ, String totalMarks, String fullMarks, double tPT, String date){
        // Writes one histTable row with every column filled, including fullM and tTakenPerT from
        // tPT. The row id returned by insert is discarded, so the caller cannot tell whether the
        // insert worked.
        ContentValues contentValues = new ContentValues();
        contentValues.put(TEST_NUMBER, testName);
        contentValues.put(TOTAL_Q, totalQ);
        contentValues.put(ATTEMPTED_Q, attemptedQ);
        contentValues.put(CORRECTS, correctsN);
        contentValues.put(WRONG, wrongN);
        contentValues.put(SKIPPED_Q, skippedQ);
        contentValues.put(TOTAL_MARKS, totalMarks);
        contentValues.put(FUll_MARKS, fullMarks);
        contentValues.put(TIME_TAKEN_PER_TEST, tPT);
        contentValues.put(DATE, date);

        database.insert(HIST_TABLE, null, contentValues);
    }
    /**
     * Same as insert but without fullM and tTakenPerT, so both are NULL in the new row.
     * getFullMarks later reads 0 for such a row, because getInt on NULL returns 0.
     */
    public void insert2(String testName, String totalQ, String attemptedQ, String correctsN, String wrongN, String skippedQ, String totalMarks, String date){
        ContentValues contentValues = new ContentValues();
        contentValues.put(TEST_NUMBER, testName);
        contentValues.put(TOTAL_Q, totalQ);
        contentValues.put(ATTEMPTED_Q, attemptedQ);
        contentValues.put(CORRECTS, correctsN);
        contentValues.put(WRONG, wrongN);
        contentValues.put(SKIPPED_Q, skippedQ);
        contentValues.put(TOTAL_MARKS, totalMarks);
        contentValues.put(DATE, date);

        database.insert(HIST_TABLE, null, contentValues);
    }
    /**
     * Same as insert without tTakenPerT, which stays NULL in the new row.
     */
    public void insertHist(String testName, String totalQ, String attemptedQ, String correctsN, String wrongN, String skippedQ, String totalMarks, String fullMarks, String date){
        ContentValues contentValues = new ContentValues();
        contentValues.put(TEST_NUMBER, testName);
        contentValues.put(TOTAL_Q, totalQ);
        contentValues.put(ATTEMPTED_Q, attemptedQ);
        contentValues.put(CORRECTS, correctsN);
        contentValues.put(WRONG, wrongN);
        contentValues.put(SKIPPED_Q, skippedQ);
        contentValues.put(TOTAL_MARKS, totalMarks);
        contentValues.put(FUll_MARKS, fullMarks);
        contentValues.put(DATE, date);

        database.insert(HIST_TABLE, null, contentValues);
    }
//    ************************  Reminder ******************************
    public void insertReminder(int id, String rText, String rTitle, String rDesc, String rDateTime,int rHours,int rMinutes,long rMilliseconds,int rRequestCode,String rType,String isOn,byte[] imageByte) {
        // Writes one reminder row with the caller's id as _id. _id is the primary key, so an id
        // already in the table makes SQLiteDatabase.insert log the conflict and return -1 without
        // adding a row. That result is discarded here.
        ContentValues contentValues = new ContentValues();
        contentValues.put(_ID, id);
        contentValues.put(R_TEXT, rText);
        contentValues.put(R_TITLE, rTitle);
        contentValues.put(R_DESC, rDesc);
        contentValues.put(R_DATE_TIME, rDateTime);
        contentValues.put(R_HOURS, rHours);
        contentValues.put(R_MINUTES, rMinutes);
        contentValues.put(R_DATE_TIME_MILLIS, rMilliseconds);
        contentValues.put(REQUEST_CODE, rRequestCode);
        contentValues.put(R_TYPE, rType);
        contentValues.put(R_IS_ON, isOn);
        contentValues.put(R_ICON, imageByte);
        database.insert(REMAINDER_TABLE, null, contentValues);
    }
    /**
     * Rewrites one reminder's hours, minutes, millis and request code. Its title, description,
     * type, date text and status stay as they are. An id that matches no row updates nothing, and
     * nothing reports it.
     */
    public void  resetDailyReminder(String id, int rHours,int rMinutes,int requestC,long rMilli){
        ContentValues newValues = new ContentValues();
        newValues.put(R_HOURS, rHours);
        newValues.put(R_MINUTES, rMinutes);
        newValues.put(REQUEST_CODE, requestC);
        newValues.put(R_DATE_TIME_MILLIS, rMilli);
        // The id is bound as a text argument, and the INTEGER affinity of _id converts it before
        // the comparison, so "12" matches the row whose _id is 12.
        database.update(REMAINDER_TABLE, newValues,_ID +" =?", new String[]{id});

    }
    /**
     * Reads one column of the reminder whose _id equals id, or returns null when no row matches.
     * The fetch*ById methods below repeat this pattern and differ only in the column they read.
     */
    public String fetchReminderTitleById (String id){
        String title = null;
        Cursor mCursor = null;
        try {
            // ""+id turns a null id into the text "null", which matches no integer _id, so a null
            // id also returns null.
            mCursor = database.rawQuery("select * from "+ REMAINDER_TABLE +" where _id=?", new String[] {""+id}, null);
            // _id is the primary key, so at most one row can match. getColumnIndexOrThrow throws
            // if the named column is missing from the SELECT * result.
            if(mCursor.getCount()>0){
                mCursor.moveToFirst();
                title = mCursor.getString(mCursor.getColumnIndexOrThrow(R_TITLE));
            }
        } finally {
            mCursor.close(); // Close the cursor in a finally block to ensure it's always closed
        }
        return title;
    }
    /**
     * Same lookup as fetchReminderTitleById, but it reads rDesc.
     */
    public String fetchReminderDescById (String id){
        String desc = null;
        Cursor mCursor = null;
        try {
            mCursor = database.rawQuery("select * from "+ REMAINDER_TABLE +" where _id=?", new String[] {""+id}, null);
            if(mCursor.getCount()>0){
                mCursor.moveToFirst();
                desc = mCursor.getString(mCursor.getColumnIndexOrThrow(R_DESC));
            }
        } finally {
            mCursor.close(); // Close the cursor in a finally block to ensure it's always closed
        }
        return desc;
    }
    /**
     * Returns the stored millis as text. A long 90000 passed to insertReminder comes back as
     * "90000", and the caller converts it with Long.parseLong. An unknown id gives null, which the
     * caller has to check for before parsing.
     */
    public String fetchDateTimeMillisById (String id){
        String dateTimeMillis = null;
        Cursor mCursor = null;
        try {
            mCursor = database.rawQuery("select * from "+ REMAINDER_TABLE +" where _id=?", new String[] {""+id}, null);
            if(mCursor.getCount()>0){
                mCursor.moveToFirst();
                dateTimeMillis = mCursor.getString(mCursor.getColumnIndexOrThrow(R_DATE_TIME_MILLIS));
            }
        } finally {
            mCursor.close(); // Close the cursor in a finally block to ensure it's always closed
        }
        return dateTimeMillis;
    }
    /**
     * Returns the request code last stored by insertReminder, resetDailyReminder, updateReminder
     * or updateReminder4, as text.
     */
    public String fetchRequestCodeById (String id){
        String code = null;
        Cursor mCursor = null;
        try {
            mCursor = database.rawQuery("select * from "+ REMAINDER_TABLE +" where _id=?", new String[] {""+id}, null);
            if(mCursor.getCount()>0){
                mCursor.moveToFirst();
                code = mCursor.getString(mCursor.getColumnIndexOrThrow(REQUEST_CODE));
            }
        } finally {
            mCursor.close(); // Close the cursor in a finally block to ensure it's always closed
        }
        return code;
    }
    /**
     * Returns null, not "0", when the id is unknown, so callers must check for null before calling
     * Integer.parseInt on the result.
     */
    public String fetchHoursById (String id){
        String hrs = null;
        Cursor mCursor = null;
        try {
            mCursor = database.rawQuery("select * from "+ REMAINDER_TABLE +" where _id=?", new String[] {""+id}, null);
            if(mCursor.getCount()>0){
                mCursor.moveToFirst();
                hrs = mCursor.getString(mCursor.getColumnIndexOrThrow(R_HOURS));
            }
        } finally {
            mCursor.close(); // Close the cursor in a finally block to ensure it's always closed
        }
        return hrs;
    }
    /**
     * Same as fetchHoursById, for the minutes column.
     */
    public String fetchMinutesById (String id){
        String mins = null;
        Cursor mCursor = null;
        try {
            mCursor = database.rawQuery("select * from "+ REMAINDER_TABLE +" where _id=?", new String[] {""+id}, null);
            if(mCursor.getCount()>0){
                mCursor.moveToFirst();
                mins = mCursor.getString(mCursor.getColumnIndexOrThrow(R_MINUTES));
            }
        } finally {
            mCursor.close(); // Close the cursor in a finally block to ensure it's always closed
        }
        return mins;
    }
    /**
     * Returns the isOn text exactly as it was last stored by insertReminder or one of the update
     * methods.
     */
    public String fetchRStatusById (String id){
        String stats = null;
        Cursor mCursor = null;
        try {
            mCursor = database.rawQuery("select * from "+ REMAINDER_TABLE +" where _id=?", new String[] {""+id}, null);
            if(mCursor.getCount()>0){
                mCursor.moveToFirst();
                stats = mCursor.getString(mCursor.getColumnIndexOrThrow(R_IS_ON));
            }
        } finally {
            mCursor.close(); // Close the cursor in a finally block to ensure it's always closed
        }
        return stats;
    }
    /**
     * Reads rType, which only insertReminder sets; none of the update methods change it.
     */
    public String fetchRTypeById (String id){
        String rType = null;
        Cursor mCursor = null;
        try {
            mCursor = database.rawQuery("select * from "+ REMAINDER_TABLE +" where _id=?", new String[] {""+id}, null);
            if(mCursor.getCount()>0){
                mCursor.moveToFirst();
                rType = mCursor.getString(mCursor.getColumnIndexOrThrow(R_TYPE));
            }
        } finally {
            mCursor.close(); // Close the cursor in a finally block to ensure it's always closed
        }
        return rType;
    }
    /**
     * Reschedules one reminder by replacing the date text, hours, minutes, millis, request code
     * and status in a single update. Text, title, description, type and icon are left untouched.
     */
    public void updateReminder(String id, String rDate, int rH, int rM, long rDtM, int rRC, String rIsOn){
        ContentValues newValues = new ContentValues();

        newValues.put(R_DATE_TIME, rDate);
        newValues.put(R_HOURS, rH);
        newValues.put(R_MINUTES, rM);
        newValues.put(R_DATE_TIME_MILLIS, rDtM);
        newValues.put(REQUEST_CODE, rRC);
        newValues.put(R_IS_ON, rIsOn);

        database.update(REMAINDER_TABLE, newValues,_ID +" =?", new String[]{id});
    }

    /**
     * Same as updateReminder, except that the stored request code is kept.
     */
    public void updateReminder3(String id, String rDate, int rH, int rM, long rDtM, String rIsOn){
        ContentValues newValues = new ContentValues();
        newValues.put(R_DATE_TIME, rDate);
        newValues.put(R_HOURS, rH);
        newValues.put(R_MINUTES, rM);
        newValues.put(R_DATE_TIME_MILLIS, rDtM);
        newValues.put(R_IS_ON, rIsOn);

        database.update(REMAINDER_TABLE, newValues,_ID +" =?", new String[]{id});
    }
    /**
     * Changes only the millis and the request code; the date text, hours and minutes keep their
     * old values.
     */
    public void updateReminder4(String id, int rRC, long rDtM){
        ContentValues newValues = new ContentValues();
        newValues.put(R_DATE_TIME_MILLIS, rDtM);
        newValues.put(REQUEST_CODE, rRC);

        database.update(REMAINDER_TABLE, newValues,_ID +" =?", new String[]{id});
    }
    /**
     * Changes only the status column. The update count is discarded, so an unknown id is ignored
     * without any sign to the caller.
     */
    public void updateReminderStatus(String id, String isOn ){
        ContentValues newValues = new ContentValues();
        newValues.put(R_IS_ON, isOn);

        database.update(REMAINDER_TABLE, newValues,_ID +" =?", new String[]{id});
    }
    /**
     * Lists the date of every history row, newest first. getAllDates, getAllMarks and getFullMarks
     * read the same table in the same _id DESC order with no filter. So index i in all three lists
     * refers to the same test, provided nothing changes the table between the calls.
     */
    public List<String> getAllDates() {
        List<String> dates = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT " + DATE + " FROM "+HIST_TABLE+" ORDER BY _id DESC", null);
        if (cursor.moveToFirst()) {
            do {
                // substring(14) drops the first 14 characters of each stored date and keeps the
                // rest. Every stored date must therefore be non-null and at least 14 characters
                // long.
                dates.add(cursor.getString(cursor.getColumnIndexOrThrow(DATE)).substring(14));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dates;
    }

    /**
     * getInt turns the TEXT marks back into numbers: "8" becomes 8, and text that SQLite cannot
     * read as a number becomes 0. An empty table gives an empty list.
     */
    public List<Integer> getAllMarks() {
        List<Integer> marks = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT " + TOTAL_MARKS + " FROM "+HIST_TABLE+" ORDER BY _id DESC", null);
        if (cursor.moveToFirst()) {
            do {
                marks.add(cursor.getInt(cursor.getColumnIndexOrThrow(TOTAL_MARKS)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return marks;
    }

    /**
     * Reads fullM the same way. Rows from a version-1 database give -1, and rows written by
     * insert2 give 0 because their fullM is NULL.
     */
    public List<Integer> getFullMarks() {
        List<Integer> marks = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT " + FUll_MARKS + " FROM "+HIST_TABLE+" ORDER BY _id DESC", null);
        if (cursor.moveToFirst()) {
            do {
                marks.add(cursor.getInt(cursor.getColumnIndexOrThrow(FUll_MARKS)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return marks;
    }
    /**
     * Uses the handle passed in rather than the database field, so it also works from inside
     * onCreate or onUpgrade. The table type and name are bound as arguments. COUNT(*) always
     * returns exactly one row, which is why the result of moveToFirst needs no check before
     * reading column 0.
     */
    public boolean isReminderTableExists(SQLiteDatabase db) {
        // Query to check if the reminder table exists
        String query = "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?";
        String[] args = {"table", "reminderT"};
        Cursor cursor = db.rawQuery(query, args);

        boolean tableExists = false;
        if (cursor != null) {
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            tableExists = count > 0;
        }
        return tableExists;
    }



//    ***********************  This Will Return Table Item Cursor   *******************************************
public Cursor fetchTableItems(String TABLE_TAB){
        // Returns all rows of one multiplication table, header row first, for the names
        // TABLE_2_TABLE to TABLE_30_TABLE. Any other name falls through every branch and the
        // method returns null. TABLE_TAB itself must not be null, because equals is called on it.
        Cursor mCursor = null;
    if(TABLE_TAB.equals(TABLE_2_TABLE)){
        mCursor =  database.query(TABLE_2_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_3_TABLE)){
        mCursor =  database.query(TABLE_3_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_4_TABLE)){
        mCursor =  database.query(TABLE_4_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_5_TABLE)){
        mCursor =  database.query(TABLE_5_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_6_TABLE)){
        mCursor =  database.query(TABLE_6_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_7_TABLE)){
        mCursor =  database.query(TABLE_7_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_8_TABLE)){
        mCursor =  database.query(TABLE_8_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_9_TABLE)){
        mCursor =  database.query(TABLE_9_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_10_TABLE)){
        mCursor =  database.query(TABLE_10_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_11_TABLE)){
        mCursor =  database.query(TABLE_11_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_12_TABLE)){
        mCursor =  database.query(TABLE_12_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_13_TABLE)){
        mCursor =  database.query(TABLE_13_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_14_TABLE)){
        mCursor =  database.query(TABLE_14_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_15_TABLE)){
        mCursor =  database.query(TABLE_15_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_16_TABLE)){
        mCursor =  database.query(TABLE_16_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_17_TABLE)){
        mCursor =  database.query(TABLE_17_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_18_TABLE)){
        mCursor =  database.query(TABLE_18_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_19_TABLE)){
        mCursor =  database.query(TABLE_19_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_20_TABLE)){
        mCursor =  database.query(TABLE_20_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_21_TABLE)){
        mCursor =  database.query(TABLE_21_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_22_TABLE)){
        mCursor =  database.query(TABLE_22_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_23_TABLE)){
        mCursor =  database.query(TABLE_23_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_24_TABLE)){
        mCursor =  database.query(TABLE_24_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_25_TABLE)){
        mCursor =  database.query(TABLE_25_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_26_TABLE)){
        mCursor =  database.query(TABLE_26_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_27_TABLE)){
        mCursor =  database.query(TABLE_27_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_28_TABLE)){
        mCursor =  database.query(TABLE_28_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_29_TABLE)){
        mCursor =  database.query(TABLE_29_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }else  if(TABLE_TAB.equals(TABLE_30_TABLE)){
        mCursor =  database.query(TABLE_30_TABLE,
                new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                null, null, null, null, null);
    }
    // moveToFirst puts a non-empty cursor on the header row. The caller still owns the cursor and
    // must close it.
    if (mCursor != null) {
        mCursor.moveToFirst();
    }
    return mCursor;
}
    /**
     * Returns every history column, newest row first. On an empty table moveToFirst returns false
     * and there is no current row, so the caller should check getCount before reading any columns.
     */
    public Cursor fetchTestHistory(){
        Cursor mCursor = database.query(HIST_TABLE,
                new String[] {_ID, TEST_NUMBER, TOTAL_Q, ATTEMPTED_Q, CORRECTS, WRONG
                        ,SKIPPED_Q, TOTAL_MARKS, FUll_MARKS, TIME_TAKEN_PER_TEST, DATE
                },
                null, null, null, null, _ID+" DESC");
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }


    /**
     * Returns every reminder column, icon blob included, with the highest _id first. As with the
     * other fetch methods, closing the cursor is left to the caller.
     */
    public Cursor fetchReminder(){
        Cursor mCursor = database.query(REMAINDER_TABLE,
                new String[] {_ID, R_TEXT, R_TITLE, R_DESC, R_DATE_TIME, R_HOURS,
                        R_MINUTES,R_DATE_TIME_MILLIS,REQUEST_CODE,R_TYPE,R_IS_ON, R_ICON},
                null, null, null, null, _ID+" DESC");
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * rowId is a long joined into the WHERE clause, so no argument binding is needed. An id with
     * no matching row deletes nothing.
     */
    public void delete(long rowId) {
        database.delete(HIST_TABLE, _ID+" = "+rowId, null);
    }
    /**
     * delete returns the number of rows removed, so this returns true only when a reminder with
     * that _id existed and was deleted.
     */
    public boolean deleteReminder(String id){
        return database.delete(REMAINDER_TABLE, _ID+" = ?", new String[]{id})>0;
    }

    /**
     * Removes a single row from histTable: whichever row comes first in a query with no ORDER BY,
     * which leaves the order to SQLite. The whole table is queried just to read that one _id. An
     * empty table deletes nothing.
     */
    public void deleteFirstRow() {
        Cursor cursor = database.query(HIST_TABLE, null,null, null, null, null,null);
        if(cursor.moveToFirst()){
            String[] deleteArgs = { cursor.getString(cursor.getColumnIndex(_ID)) };
            database.delete(HIST_TABLE, _ID + "=?", deleteArgs);
        }
        cursor.close();
    }

    /**
     * Empties histTable. AUTOINCREMENT keeps its counter in sqlite_sequence, so new rows continue
     * numbering from the highest id ever used instead of starting again at 1.
     */
    public void deleteAllItems(){
        database.delete(HIST_TABLE, null, null);
    }

    /**
     * False before open() has run and after close().
     */
    public boolean isDatabaseOpened() {
        return database != null && database.isOpen();
    }
    /**
     * Gets its own handle through getReadableDatabase, so it works even if open() was never
     * called. On a new or outdated file that call runs onCreate or onUpgrade first.
     */
    public long numberOfItems() {
        SQLiteDatabase db = this.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(db, HIST_TABLE);
        return count;
    }
    /**
     * Same count, taken for the reminder table.
     */
    public long numberOfItemsInReminder() {
        SQLiteDatabase db = this.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(db, REMAINDER_TABLE);
        return count;
    }
    /**
     * Returns the largest reminder _id as text, or null when the table is empty. With ids 3, 5 and
     * 9 in the table it returns "9". It reads the database field, so open() must have run first.
     */
    public String getIdOfLastItemInReminder(){
        String iD = null;
        SQLiteDatabase db = this.database;
        // ORDER BY _id DESC LIMIT 1 leaves at most one row. The backward loop below therefore
        // visits that single row, and iD ends up holding its _id.
        Cursor cursor = db.rawQuery("select " + _ID + " from " + REMAINDER_TABLE + " ORDER BY _id DESC LIMIT 1", null,null);

        if (cursor != null){
            if (cursor.moveToLast()) {
                do {
                    iD = cursor.getString(0);
                } while(cursor.moveToPrevious());
            }
            cursor.close();
        }
        return iD;
    }

    /**
     * Fills the fraction-to-percentage table with a header row followed by one row per fraction. A
     * single ContentValues is reused without clear(): each put replaces the previous value under
     * the same key, so each insert sees only the current pair.
     */
    public void addDefaultFraction2Percentage(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        // The header row holds a single space as its question and a label as its answer, not a
        // conversion.
        contentValues.put(TABLE_QUESTION, " ");
        contentValues.put(TABLE_ANSWER, "Hide/Show All ⬇");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1");
        contentValues.put(TABLE_ANSWER, "100 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/2");
        contentValues.put(TABLE_ANSWER, "50 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/3");
        // Where the percentage does not terminate, the answer holds two lines split by \n: a
        // shortened decimal and the exact mixed number. For 1/3, 100/3 = 33.333…, which is shown
        // as 33.33 and as 33(1/3).
        contentValues.put(TABLE_ANSWER, "33.33 % \nor 33(1/3) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/4");
        contentValues.put(TABLE_ANSWER, "25 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/5");
        contentValues.put(TABLE_ANSWER, "20%");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/6");
        contentValues.put(TABLE_ANSWER, "16.66 % \nor 16(2/3) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/7");
        contentValues.put(TABLE_ANSWER, "14.28 % \nor 14(2/7) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/8");
        contentValues.put(TABLE_ANSWER, "12.5 % \nor 12(1/2) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/9");
        contentValues.put(TABLE_ANSWER, "11.11 % \nor 11(1/9) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/10");
        contentValues.put(TABLE_ANSWER, "10 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/11");
        contentValues.put(TABLE_ANSWER, "9.09 % \nor 9(1/11) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/12");
        contentValues.put(TABLE_ANSWER, "8.33 % \nor 8(1/3) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/13");
        contentValues.put(TABLE_ANSWER, "7.69 % \nor 7(9/13) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/14");
        contentValues.put(TABLE_ANSWER, "7.1428 % \nor 7(1/7) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/15");
        contentValues.put(TABLE_ANSWER, "6.66 % \nor 6(2/3) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/16");
        contentValues.put(TABLE_ANSWER, "6.25 % \nor 6(1/4) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/17");
        contentValues.put(TABLE_ANSWER, "5.88 % \nor 5(15/17) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/18");
        contentValues.put(TABLE_ANSWER, "5.55 % \nor 5(5/9) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/19");
        contentValues.put(TABLE_ANSWER, "5.26 % \nor 5(5/19) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/20");
        contentValues.put(TABLE_ANSWER, "5 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/21");
        contentValues.put(TABLE_ANSWER, "4.76 % \nor 4(16/21) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/22");
        contentValues.put(TABLE_ANSWER, "4.54 % \nor 4(6/11) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/23");
        contentValues.put(TABLE_ANSWER, "4.34 % \nor 4(8/23) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/24");
        contentValues.put(TABLE_ANSWER, "4.16 % \nor 4(1/6) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/25");
        contentValues.put(TABLE_ANSWER, "4 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/26");
        contentValues.put(TABLE_ANSWER, "3.84 % \nor 3(11/13) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/27");
        contentValues.put(TABLE_ANSWER, "3.7 % \nor 3(19/27) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/28");
        contentValues.put(TABLE_ANSWER, "3.57 % \nor 3(4/7) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/29");
        contentValues.put(TABLE_ANSWER, "3.45 % \nor 3(13/29) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "1/30");
        contentValues.put(TABLE_ANSWER, "3.33 % \nor 3(1/3) %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        // Unit fractions run from 1/2 to 1/30 and then 1/33; the rows after this one are fractions
        // with numerators above 1.
        contentValues.put(TABLE_QUESTION, "1/33");
        contentValues.put(TABLE_ANSWER, "3.03 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);


        // These rows give only the shortened decimal. For example, 2/3 is 66.666… percent, stored
        // as 66.66.
        contentValues.put(TABLE_QUESTION, "2/3");
        contentValues.put(TABLE_ANSWER, "66.66 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "3/4");
        contentValues.put(TABLE_ANSWER, "75 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "2/5");
        contentValues.put(TABLE_ANSWER, "40 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "3/5");
        contentValues.put(TABLE_ANSWER, "60 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "4/5");
        contentValues.put(TABLE_ANSWER, "80 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "5/6");
        contentValues.put(TABLE_ANSWER, "83.33 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "3/8");
        contentValues.put(TABLE_ANSWER, "37.5 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "5/8");
        contentValues.put(TABLE_ANSWER, "62.5 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "7/8");
        contentValues.put(TABLE_ANSWER, "87.5 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "2/9");
        contentValues.put(TABLE_ANSWER, "22.22 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "4/9");
        contentValues.put(TABLE_ANSWER, "44.44 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "5/9");
        contentValues.put(TABLE_ANSWER, "55.55 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "2/7");
        contentValues.put(TABLE_ANSWER, "28.57 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "2/11");
        contentValues.put(TABLE_ANSWER, "18.18 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "2/13");
        contentValues.put(TABLE_ANSWER, "15.38 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "2/15");
        contentValues.put(TABLE_ANSWER, "13.33 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "2/25");
        contentValues.put(TABLE_ANSWER, "8 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        // A fraction above 1 gives a percentage above 100: 3/2 × 100 = 150.
        contentValues.put(TABLE_QUESTION, "3/2");
        contentValues.put(TABLE_ANSWER, "150 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "3/7");
        contentValues.put(TABLE_ANSWER, "42.86 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "3/8");
        contentValues.put(TABLE_ANSWER, "37.5 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "3/11");
        contentValues.put(TABLE_ANSWER, "27.27 %");
        db.insert(FRACTION2PERCENTAGE_TABLE,null,contentValues);


    }
    /**
     * Mirror image of addDefaultFraction2Percentage, with question and answer swapped, row for row
     * and in the same order. When both tables are filled fresh, their ids line up: the row for 1/8
     * has the same _id in both tables.
     */
    public void addDefaultPercentage2Fraction(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        // The header row sets its answer before its question, which makes no difference to the row
        // that is inserted.
        contentValues.put(TABLE_ANSWER, "Hide/Show All ⬇");
        contentValues.put(TABLE_QUESTION, " ");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "100 %");
        contentValues.put(TABLE_ANSWER, "1");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "50 %");
        contentValues.put(TABLE_ANSWER, "1/2");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "33.33 % \nor 33(1/3) %");
        contentValues.put(TABLE_ANSWER, "1/3");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "25 %");
        contentValues.put(TABLE_ANSWER, "1/4");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "20%");
        contentValues.put(TABLE_ANSWER, "1/5");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "16.66 % \nor 16(2/3) %");
        contentValues.put(TABLE_ANSWER, "1/6");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "14.28 % \nor 14(2/7) %");
        contentValues.put(TABLE_ANSWER, "1/7");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "12.5 % \nor 12(1/2) %");
        contentValues.put(TABLE_ANSWER, "1/8");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "11.11 % \nor 11(1/9) %");
        contentValues.put(TABLE_ANSWER, "1/9");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "10 %");
        contentValues.put(TABLE_ANSWER, "1/10");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "9.09 % \nor 9(1/11) %");
        contentValues.put(TABLE_ANSWER, "1/11");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "8.33 % \nor 8(1/3) %");
        contentValues.put(TABLE_ANSWER, "1/12");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "7.69 % \nor 7(9/13) %");
        contentValues.put(TABLE_ANSWER, "1/13");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "7.1428 % \nor 7(1/7) %");
        contentValues.put(TABLE_ANSWER, "1/14");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "6.66 % \nor 6(2/3) %");
        contentValues.put(TABLE_ANSWER, "1/15");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "6.25 % \nor 6(1/4) %");
        contentValues.put(TABLE_ANSWER, "1/16");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "5.88 % \nor 5(15/17) %");
        contentValues.put(TABLE_ANSWER, "1/17");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "5.55 % \nor 5(5/9) %");
        contentValues.put(TABLE_ANSWER, "1/18");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "5.26 % \nor 5(5/19) %");
        contentValues.put(TABLE_ANSWER, "1/19");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "5 %");
        contentValues.put(TABLE_ANSWER, "1/20");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "4.76 % \nor 4(16/21) %");
        contentValues.put(TABLE_ANSWER, "1/21");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "4.54 % \nor 4(6/11) %");
        contentValues.put(TABLE_ANSWER, "1/22");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "4.34 % \nor 4(8/23) %");
        contentValues.put(TABLE_ANSWER, "1/23");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "4.16 % \nor 4(1/6) %");
        contentValues.put(TABLE_ANSWER, "1/24");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "4 %");
        contentValues.put(TABLE_ANSWER, "1/25");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "3.84 % \nor 3(11/13) %");
        contentValues.put(TABLE_ANSWER, "1/26");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "3.7 % \nor 3(19/27) %");
        contentValues.put(TABLE_ANSWER, "1/27");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "3.57 % \nor 3(4/7) %");
        contentValues.put(TABLE_ANSWER, "1/28");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "3.45 % \nor 3(13/29) %");
        contentValues.put(TABLE_ANSWER, "1/29");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "3.33 % \nor 3(1/3) %");
        contentValues.put(TABLE_ANSWER, "1/30");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "3.03 %");
        contentValues.put(TABLE_ANSWER, "1/33");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);


        contentValues.put(TABLE_QUESTION, "66.66 %");
        contentValues.put(TABLE_ANSWER, "2/3");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "75 %");
        contentValues.put(TABLE_ANSWER, "3/4");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "40 %");
        contentValues.put(TABLE_ANSWER, "2/5");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "60 %");
        contentValues.put(TABLE_ANSWER, "3/5");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "80 %");
        contentValues.put(TABLE_ANSWER, "4/5");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "83.33 %");
        contentValues.put(TABLE_ANSWER, "5/6");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "37.5 %");
        contentValues.put(TABLE_ANSWER, "3/8");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "62.5 %");
        contentValues.put(TABLE_ANSWER, "5/8");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "87.5 %");
        contentValues.put(TABLE_ANSWER, "7/8");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "22.22 %");
        contentValues.put(TABLE_ANSWER, "2/9");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "44.44 %");
        contentValues.put(TABLE_ANSWER, "4/9");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "55.55 %");
        contentValues.put(TABLE_ANSWER, "5/9");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "28.57 %");
        contentValues.put(TABLE_ANSWER, "2/7");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "18.18 %");
        contentValues.put(TABLE_ANSWER, "2/11");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "15.38 %");
        contentValues.put(TABLE_ANSWER, "2/13");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "13.33 %");
        contentValues.put(TABLE_ANSWER, "2/15");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "8 %");
        contentValues.put(TABLE_ANSWER, "2/25");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "150 %");
        contentValues.put(TABLE_ANSWER, "3/2");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "42.86 %");
        contentValues.put(TABLE_ANSWER, "3/7");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "37.5 %");
        contentValues.put(TABLE_ANSWER, "3/8");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);

        contentValues.put(TABLE_QUESTION, "27.27 %");
        contentValues.put(TABLE_ANSWER, "3/11");
        db.insert(PERCENTAGE2FRACTION_TABLE,null,contentValues);


    }

    /**
     * Returns all rows of one fraction table, header first, or null for any name other than the
     * two fraction-table constants. fp must not be null, because equals is called on it.
     */
    public Cursor fetchFractionPercentage(String fp){
        Cursor mCursor = null;
        if(fp.equals(FRACTION2PERCENTAGE_TABLE)){
            mCursor = database.query(FRACTION2PERCENTAGE_TABLE,
                    new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                    null, null
                    , null, null, null);
        }else  if(fp.equals(PERCENTAGE2FRACTION_TABLE)){
            mCursor = database.query(PERCENTAGE2FRACTION_TABLE,
                    new String[] {_ID, TABLE_QUESTION, TABLE_ANSWER},
                    null, null, null, null, null);
        }
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }


    /**
     * Fills the table of 30 with a header row and then the rows 30 × 1 to 30 × 30. Its largest
     * answer is 900.
     */
    public void addDefaultTable_of_30(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        // The header's question is an empty string here, while the fraction tables use a single
        // space.
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result");
        db.insert(TABLE_30_TABLE,null,contentValues);

        // i runs from 1 to 30, so each multiplication table gets 30 product rows after its header.
        for (int i=1; i<31; i++){
            // clear() empties the values before each row, so no key can carry over from the header
            // insert.
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "30       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 30*i + "");
            db.insert(TABLE_30_TABLE,null,contentValues);
        }
    }
    /**
     * Same pattern as addDefaultTable_of_30: a header row first, then 29 × 1 to 29 × 30. The
     * methods down to addDefaultTable_of_2 repeat this pattern for each factor.
     */
    public void addDefaultTable_of_29(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_29_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "29       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 29*i + "");
            db.insert(TABLE_29_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_28(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_28_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "28       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 28*i + "");
            db.insert(TABLE_28_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_27(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_27_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "27       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 27*i + "");
            db.insert(TABLE_27_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_26(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_26_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "26       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 26*i + "");
            db.insert(TABLE_26_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_25(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_25_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "25       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 25*i + "");
            db.insert(TABLE_25_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_24(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_24_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "24       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 24*i + "");
            db.insert(TABLE_24_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_23(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_23_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "23       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 23*i + "");
            db.insert(TABLE_23_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_22(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_22_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "22       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 22*i + "");
            db.insert(TABLE_22_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_21(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_21_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "21       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 21*i + "");
            db.insert(TABLE_21_TABLE,null,contentValues);
        }
    }
    /**
     * For i = 30 this writes "20 × 30" with the answer "600", the last and largest row, at _id 31
     * in a new table.
     */
    public void addDefaultTable_of_20(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_20_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "20       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 20*i + "");
            db.insert(TABLE_20_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_19(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_19_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "19       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 19*i + "");
            db.insert(TABLE_19_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_18(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_18_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "18       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 18*i + "");
            db.insert(TABLE_18_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_17(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_17_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "17       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 17*i + "");
            db.insert(TABLE_17_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_16(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_16_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "16       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 16*i + "");
            db.insert(TABLE_16_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_15(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_15_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "15       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 15*i + "");
            db.insert(TABLE_15_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_14(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_14_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "14       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 14*i + "");
            db.insert(TABLE_14_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_13(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_13_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "13       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 13*i + "");
            db.insert(TABLE_13_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_12(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_12_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "12       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 12*i + "");
            db.insert(TABLE_12_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_11(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_11_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "11       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 11*i + "");
            db.insert(TABLE_11_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_10(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_10_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "10       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 10*i + "");
            db.insert(TABLE_10_TABLE,null,contentValues);
        }
    }
    /**
     * The row for i = 7 holds the question "9 × 7" and the answer "63", at _id 8 in a newly
     * created table.
     */
    public void addDefaultTable_of_9(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_9_TABLE,null,contentValues);

      for (int i=1; i<31; i++){
          contentValues.clear();
          contentValues.put(TABLE_QUESTION, "9       \u00D7       " + i);
          contentValues.put(TABLE_ANSWER, 9*i + "");
          db.insert(TABLE_9_TABLE,null,contentValues);
      }
    }
    public void addDefaultTable_of_8(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_8_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "8       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 8*i + "");
            db.insert(TABLE_8_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_7(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_7_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "7       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 7*i + "");
            db.insert(TABLE_7_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_6(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_6_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "6       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 6*i + "");
            db.insert(TABLE_6_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_5(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_5_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "5       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 5*i + "");
            db.insert(TABLE_5_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_4(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_4_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "4       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 4*i + "");
            db.insert(TABLE_4_TABLE,null,contentValues);
        }
    }
    public void addDefaultTable_of_3(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_3_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "3       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 3*i + "");
            db.insert(TABLE_3_TABLE,null,contentValues);
        }
    }
    /**
     * The smallest table: the header row, then 2 × 1 = 2 through 2 × 30 = 60.
     */
    public void addDefaultTable_of_2(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_QUESTION, "");
        contentValues.put(TABLE_ANSWER, "Hide/Show Result ⬇");
        db.insert(TABLE_2_TABLE,null,contentValues);

        for (int i=1; i<31; i++){
            contentValues.clear();
            contentValues.put(TABLE_QUESTION, "2       \u00D7       " + i);
            contentValues.put(TABLE_ANSWER, 2*i + "");
            db.insert(TABLE_2_TABLE,null,contentValues);
        }
    }


    /**
     * Drops the named table if it exists, using its own writable handle. The name is joined into
     * the SQL text, so it must be a plain table name. Any failure is printed and swallowed,
     * leaving the caller no sign that it happened.
     */
    public void deleteTestTable(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Construct the DROP TABLE query
            String dropTableQuery = "DROP TABLE IF EXISTS " + tableName;
            // IF EXISTS makes a missing table a no-op. A dropped fixed table stays gone, because
            // onCreate runs only on a new file.
            db.execSQL(dropTableQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // *****************   Op Based Dynamic Quiz Test    ***********************************
    public boolean insertOpTypeQuizTestDynamically(String tableName, List<String> columnNames, Integer id, String testType, String qText,
                                                   String op1, String op2, String op3, String op4, String selectedOp,
                                                   String correctOp, String ansT, String tTPerQ) {
        // Inserts one question row into the quiz table tableName, creating that table first when
        // it does not exist. Returns true when the row was inserted, and false when the insert
        // failed or the table could not be found after creation.
        long result = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        // columnNames is read only on this branch. For a table that already exists it is ignored,
        // and the row must fit that table's existing columns.
        if (!isThisQuizTableExists(tableName)) {
            StringBuilder createTableQueryBuilder = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName + " (");
            // Add default columns _id = primaryKey
            createTableQueryBuilder.append("_id INTEGER PRIMARY KEY, ");

            // Add columns based on columnNames list
            for (int i = 0; i < columnNames.size(); i++) {
                // Each listed column is declared TEXT and joined by ", ", with no separator after
                // the last one. For columnNames [testType, qText] the statement is CREATE TABLE IF
                // NOT EXISTS t (_id INTEGER PRIMARY KEY, testType TEXT, qText TEXT);. The list
                // must be non-empty and must not contain _id, which is already added above.
                createTableQueryBuilder.append(columnNames.get(i)).append(" ").append("TEXT");
                if (i < columnNames.size() - 1) {
                    createTableQueryBuilder.append(", ");
                }
            }
            createTableQueryBuilder.append(");");

            // execSQL throws on a malformed statement, and this call is outside any try, so such
            // an exception reaches the caller instead of becoming false.
            db.execSQL(createTableQueryBuilder.toString());

            // Checks again after the CREATE statement, through a readable handle. If the table is
            // still not found, the method skips the insert and reaches the final return false.
            if(isThisQuizTableExists(tableName)) {
                // Create ContentValues object
                ContentValues contentValues = new ContentValues();
                // All eleven keys put here, from _id to tTPerQ, need a matching column, which the
                // caller's columnNames must have created. Otherwise the insert fails and the
                // method returns false.
                contentValues.put(_ID, id);
                contentValues.put(TEST_TYPE, testType);
                contentValues.put(Q_TEXT, qText);
                contentValues.put(OP1_TEXT, op1);
                contentValues.put(OP2_TEXT, op2);
                contentValues.put(OP3_TEXT, op3);
                contentValues.put(OP4_TEXT, op4);
                contentValues.put(CHOSEN_OP, selectedOp);
                contentValues.put(CORRECT_OP, correctOp);
                contentValues.put(ANS_TEXT, ansT);
                contentValues.put(TIME_TAKEN_PER_QUESTION, tTPerQ);
                try {
                    // Insert values into the table
                    result = db.insert(tableName, null, contentValues);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = -1;
                }
                // SQLiteDatabase.insert itself returns -1 on a constraint conflict, such as an id
                // that is already in the table. The catch also maps thrown errors to -1, so both
                // cases count as not inserted.
                boolean inserted = result!= -1;
                return inserted;
            }

        }else {
            // Create ContentValues object
            ContentValues contentValues = new ContentValues();
            // Builds the same row as the branch above, this time for a table that already exists.
            contentValues.put(_ID, id);
            contentValues.put(TEST_TYPE, testType);
            contentValues.put(Q_TEXT, qText);
            contentValues.put(OP1_TEXT, op1);
            contentValues.put(OP2_TEXT, op2);
            contentValues.put(OP3_TEXT, op3);
            contentValues.put(OP4_TEXT, op4);
            contentValues.put(CHOSEN_OP, selectedOp);
            contentValues.put(CORRECT_OP, correctOp);
            contentValues.put(ANS_TEXT, ansT);
            contentValues.put(TIME_TAKEN_PER_QUESTION, tTPerQ);
            try {
                // Insert values into the table
                result = db.insert(tableName, null, contentValues);
            } catch (Exception e) {
                e.printStackTrace();
                result = -1;
            }
            boolean inserted = result!= -1;
            return inserted;
        }

        // Reached only when the table was still missing after the CREATE statement ran.
        return false;
    }
    /**
     * Rewrites the answer fields of one quiz row, matched by id. tTPerQ is not part of the update
     * and keeps its stored value.
     */
    public boolean updateOpTypeQuizTestDynamically(String tableName, long id,
                                                   String testType, String qText,
                                                   String op1, String op2, String op3, String op4,
                                                   String selectedOp, String correctOp, String ansT){
        long result = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(TEST_TYPE,testType);
        contentValues.put(Q_TEXT,qText);
        contentValues.put(OP1_TEXT,op1);
        contentValues.put(OP2_TEXT,op2);
        contentValues.put(OP3_TEXT,op3);
        contentValues.put(OP4_TEXT,op4);
        contentValues.put(CHOSEN_OP,selectedOp);
        contentValues.put(CORRECT_OP, correctOp);
        contentValues.put(ANS_TEXT,ansT);
        try {
            // Specify the WHERE clause to match the row with the given _id
            String whereClause = "_id = " + id;
            // id is a long joined into the WHERE clause, so it needs no binding. update returns
            // the number of rows it changed.
            result = db.update(tableName, contentValues, whereClause, null);
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }
        // Only the -1 set by the catch counts as failure. An id that matches no row makes update
        // return 0, and the method still returns true.
        boolean updated = result!= -1;
        return updated;
    }
    /**
     * Looks the name up in sqlite_master, with the name bound as an argument. Returns false when
     * the table is absent, and also when the lookup throws, since the exception is printed and
     * execution falls through to the final return.
     */
    public boolean isThisQuizTableExists(String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            String query = "SELECT name FROM sqlite_master WHERE type='table' AND name=?";
            cursor = db.rawQuery(query, new String[]{tableName});
            // The return value is computed before the finally block closes the cursor, so closing
            // it does not change the result.
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }
}
