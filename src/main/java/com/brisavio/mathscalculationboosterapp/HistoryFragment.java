/*
 * Lists past test results from the app's SQLite history table and lets the user view solutions,
 * delete a result or share a picture of it. onCreateView opens the database, queries the history
 * rows and, 200 ms later, installs a view binder that turns raw columns into display text (time,
 * percentage, test name and date, with Hindi wording when the Hindi preference is on). A tap looks
 * up the row's stored test name and derives a quiz table name from it. If that table exists, a
 * dialog offers solutions, delete and share; otherwise a dialog offers delete only. A long press
 * asks to delete straight away, and every successful delete rebuilds the adapter from a fresh
 * query. The click fields strSetNumber, strSetNumber2 and table are written on each tap and read
 * later by the dialog buttons, and onDestroy closes everything that onCreateView opened.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class HistoryFragment extends Fragment {

    /**
     * Read on every bind and on empty-list setup to choose between Hindi and English text, so a
     * language change shows the next time rows are bound.
     */
    private SharedPref sharedPref;
    /**
     * Opened in onCreateView and closed in onDestroy; it is used for the history query, the
     * quiz-table existence check, deletes and the test-name lookup.
     */
    private DatabaseHelper dbHelper;

    private ListView historyListView;
    private TextView tvEmpty;
    /**
     * Cursor column names, matched by position with the view ids in the to array: the column at
     * index i fills the view at index i. Both arrays hold 11 entries and must stay the same length
     * and order.
     */
    private final String[] from = new String[]{"_id",
            "testN", "totalQ",
            "attmpQ", "correctsN",
            "wrongN", "skippedQ",
            "totalM", "fullM",
            "tTakenPerT", "dates"};

    /**
     * Target views for the columns in from. Several of them (percentage, time, test name, date)
     * are later overridden by the view binder, and the rest get the adapter's default text
     * binding.
     */
    private final int[] to = new int[]{R.id.id, R.id.id_test_number,
            R.id.id_total_q, R.id.id_attempted_q, R.id.id_correct,
            R.id.id_wrong, R.id.id_skipped_q, R.id.id_total_marks,
            R.id.tvPercentage, R.id.tvTimeTakenPerTest, R.id.date};

    /**
     * strSetNumber holds the stored test name of the last tapped row, and strSetNumber2 holds that
     * row's displayed (possibly translated) name. tableStr and table are derived from
     * strSetNumber. All four persist between taps.
     */
    private String strSetNumber = null, strSetNumber2 = null,
            tableStr = "", table = "";

    /**
     * alertDialog holds the delete-only menu and the long-press confirmation, while alertDialog2
     * holds the confirmations opened from either tap dialog. Each is replaced whenever a new
     * dialog is built.
     */
    private AlertDialog alertDialog, alertDialog2;
    private Dialog solDialog;

    /**
     * Carries the delayed adapter setup; onDestroy clears its queue so the setup cannot run after
     * the fragment is gone.
     */
    private Handler handler;
    private Toast customToast;

    /**
     * Shows a long toast and keeps a reference to it in customToast.
     */
    private void showToast(String message) {
        customToast = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG);
        customToast.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching to the container, as the fragment framework adds the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_history, container, false);

        // Initialize views
        historyListView = rootView.findViewById(R.id.listView);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);

        // Initialize SharedPref
        sharedPref = new SharedPref(requireContext());

        // The database must be opened before fetchTestHistory is called on the next lines.
        dbHelper = new DatabaseHelper(requireContext());
        dbHelper.open();

        // This cursor is owned by the adapter from here on. It is released later through
        // changeCursor(null) in refreshListView or onDestroy.
        Cursor cursor = dbHelper.fetchTestHistory();

        // FLAG_REGISTER_CONTENT_OBSERVER makes the adapter watch the cursor for content changes;
        // the column-to-view mapping comes from the from and to fields.
        final SimpleCursorAdapter adapter = new SimpleCursorAdapter(
                requireContext(), R.layout.history_list_items, cursor,
                from, to, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);

        handler = new Handler();
        // The binder and the list attachment happen only after this 200 ms delay, so during that
        // time the list has no adapter and the empty message is not yet decided.
        handler.postDelayed(() -> setupAdapterBinding(adapter), 200);

        return rootView;
    }

    // Binds the formatted row values, shows the list and sets the click listeners
    private void setupAdapterBinding(final SimpleCursorAdapter adapter) {
        // Returning true from setViewValue means the view was filled here. Returning false lets
        // SimpleCursorAdapter apply its default text binding for the mapped column.
        adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                if (view.getId() == R.id.tvTimeTakenPerTest) {
                    TextView tvTimeTookPerTest = (TextView) view;
                    // The stored time is in milliseconds. For example, 125000 gives min = 125000 /
                    // 60000 = 2 and sec = (125000 % 60000) / 1000 = 5, shown as "2 Minutes 5
                    // Seconds".
                    double timeTaken = cursor.getDouble(cursor.getColumnIndexOrThrow("tTakenPerT"));
                    if (timeTaken != 0) {
                        int min = (int) (timeTaken / (60 * 1000));
                        // The remainder is cast to int before the division by 1000, so leftover
                        // milliseconds are dropped rather than rounded (a remainder of 5999 gives
                        // 5 seconds).
                        int sec = (int) (timeTaken % (60 * 1000)) / 1000;
                        // Hindi text uses the same words for singular and plural, so no count
                        // check is needed on this branch.
                        if (sharedPref.loadHindiLanguage()) {
                            tvTimeTookPerTest.setText(min + " मिनट " + sec + " सेकंड");
                        } else {
                            // English uses the plural only for a count above 1, so both 0 and 1
                            // take the singular word; for example, 60000 ms gives "1 Minute 0
                            // Second".
                            if (min > 1 && sec > 1) {
                                tvTimeTookPerTest.setText(min + " Minutes " + sec + " Seconds");
                            } else if (min > 1 && sec <= 1) {
                                tvTimeTookPerTest.setText(min + " Minutes " + sec + " Second");
                            } else if (min <= 1 && sec > 1) {
                                tvTimeTookPerTest.setText(min + " Minute " + sec + " Seconds");
                            } else if (min <= 1 && sec <= 1) {
                                tvTimeTookPerTest.setText(min + " Minute " + sec + " Second");
                            } else {
                                tvTimeTookPerTest.setText(min + " Minutes " + sec + " Seconds");
                            }
                        }
                    } else {
                        // A stored time of exactly 0 leaves the field blank instead of showing "0
                        // Minute 0 Second".
                        tvTimeTookPerTest.setText("");
                    }
                    return true;
                } else if (view.getId() == R.id.tvPercentage) {
                    TextView tvPercentage = (TextView) view;
                    // Percentage is totalM * 100 / fullM. For example, 7.5 of 10 gives 75, and 2
                    // of 3 gives 66.666…, which "#.##" formats as "66.67" with at most two
                    // decimals and no trailing zeros.
                    double markObt = cursor.getDouble(cursor.getColumnIndexOrThrow("totalM"));
                    int fullMarks = cursor.getInt(cursor.getColumnIndexOrThrow("fullM"));
                    // Because markObt is a double, the division is floating point, so a fullM of 0
                    // produces a non-finite value rather than an exception.
                    double percentage = (double) ((markObt * 100) / fullMarks);
                    DecimalFormat df = new DecimalFormat("#.##");
                    StringBuilder strPer2 = new StringBuilder();
                    strPer2.append(getResources().getString(R.string.percentageStr2)).append(": ").append(df.format(percentage)).append(" %");
                    tvPercentage.setText(strPer2.toString());
                    return true;
                } else if (view.getId() == R.id.id_test_number) {
                    // write testName
                    TextView testNameSetText = (TextView) view;
                    String testName = cursor.getString(cursor.getColumnIndexOrThrow("testN"));
                    // The stored name is expected to contain a parenthesised subject. The text
                    // from the first "(" to the end, such as "(Addition)", selects the translation
                    // branch.
                    String getSub = testName.substring(testName.indexOf("("));
                    if (sharedPref.loadHindiLanguage()) {
                        // Each branch swaps the English words in place and keeps the number and
                        // brackets. For example, "Test 4 (Addition)" becomes "टेस्ट 4 (जोड़)".
                        if (getSub.equals("(Addition)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Addition", "जोड़");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Subtraction)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Subtraction", "घटाव");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Multiplication)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Multiplication", "गुणा");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Division)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Division", "भाग");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Percentage)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Percentage", "प्रतिशतता");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Square)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Square", "वर्ग");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(SquareRoot)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("SquareRoot", "वर्गमूल");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Cube)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Cube", "घन");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(CubeRoot)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("CubeRoot", "घनमूल");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Exponent)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Exponent", "घातांक");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Mixed)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Mixed", "मिश्रित");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Add_Sub)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Add", "जोड़");
                            testName = testName.replace("_", ",");
                            testName = testName.replace("Sub", "घटाव");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Add_Multi)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Add", "जोड़");
                            testName = testName.replace("_", ",");
                            testName = testName.replace("Multi", "गुणा");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Add_Div)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Add", "जोड़");
                            testName = testName.replace("_", ",");
                            testName = testName.replace("Div", "भाग");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Sub_Multi)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Sub", "घटाव");
                            testName = testName.replace("_", ",");
                            testName = testName.replace("Multi", "गुणा");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Sub_Div)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Sub", "घटाव");
                            testName = testName.replace("_", ",");
                            testName = testName.replace("Div", "भाग");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Add_Sub_Multi)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Add", "जोड़");
                            testName = testName.replace("Sub", "घटाव");
                            testName = testName.replace("_", ",");
                            testName = testName.replace("Multi", "गुणा");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Add_Sub_Div)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Add", "जोड़");
                            testName = testName.replace("Sub", "घटाव");
                            testName = testName.replace("_", ",");
                            testName = testName.replace("Div", "भाग");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Add_Multi_Div)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Add", "जोड़");
                            testName = testName.replace("Multi", "गुणा");
                            testName = testName.replace("_", ",");
                            testName = testName.replace("Div", "भाग");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Sub_Multi_Div)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Sub", "घटाव");
                            testName = testName.replace("Multi", "गुणा");
                            testName = testName.replace("_", ",");
                            testName = testName.replace("Div", "भाग");
                            testNameSetText.setText(testName);
                        } else if (getSub.equals("(Add_Sub_Multi_Div)")) {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("Add", "जोड़");
                            testName = testName.replace("Sub", "घटाव");
                            testName = testName.replace("_", ",");
                            testName = testName.replace("Multi", "गुणा");
                            testName = testName.replace("Div", "भाग");
                            testNameSetText.setText(testName);
                        } else {
                            testName = testName.replace("Test", "टेस्ट");
                            testName = testName.replace("Practice", "प्रैक्टिस");
                            testName = testName.replace("_", ",");
                            testNameSetText.setText(testName);
                        }
                    } else { // English language
                        // English only swaps underscores for commas. For example, "Test 1
                        // (Add_Multi)" is shown as "Test 1 (Add,Multi)".
                        testName = testName.replace("_", ",");
                        testNameSetText.setText(testName);
                    }
                    return true;
                } else if (view.getId() == R.id.date) {
                    TextView dateSetText = (TextView) view;
                    // The stored date string is expected to contain the "Attempted on: " prefix
                    // and an English month name. Only those parts are translated and the digits
                    // stay as they are.
                    String testTimeDate = cursor.getString(cursor.getColumnIndexOrThrow("dates"));
                    if (sharedPref.loadHindiLanguage()) {
                        testTimeDate = testTimeDate.replace("Attempted on: ", "टेस्ट की तारीख: ");
                        testTimeDate = testTimeDate.replace("January", "जनवरी");
                        testTimeDate = testTimeDate.replace("February", "फ़रवरी");
                        testTimeDate = testTimeDate.replace("March", "मार्च");
                        testTimeDate = testTimeDate.replace("April", "अप्रैल");
                        testTimeDate = testTimeDate.replace("May", "मई");
                        testTimeDate = testTimeDate.replace("June", "जून");
                        testTimeDate = testTimeDate.replace("July", "जुलाई");
                        testTimeDate = testTimeDate.replace("August", "अगस्त");
                        testTimeDate = testTimeDate.replace("September", "सितम्बर");
                        testTimeDate = testTimeDate.replace("October", "अक्टूबर");
                        testTimeDate = testTimeDate.replace("November", "नवंबर");
                        testTimeDate = testTimeDate.replace("December", "दिसंबर");
                        dateSetText.setText(testTimeDate);
                    } else {
                        dateSetText.setText(testTimeDate);
                    }
                    return true;
                }
                // Views not handled above, including the hidden id view and the question and mark
                // counts, fall through to the default binding.
                return false;
            }
        });

        // Attaching here, after the binder is set, means the first rows drawn already use the
        // formatted text.
        historyListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The empty message is decided here at setup time, and again after each delete.
        if (adapter.getCount() == 0) {
            if (sharedPref.loadHindiLanguage()) {
                tvEmpty.setText("कोई परीक्षा परिणाम नहीं मिला. शायद आपने अभी तक किसी भी परीक्षण का प्रयास नहीं किया");
            } else {
                tvEmpty.setText("No test result found. You did not attempt any test yet");
            }
        } else {
            tvEmpty.setVisibility(View.GONE);
        }

        // A tap resolves which test the row belongs to and opens the matching dialog. The id
        // parameter is the row's _id column value supplied by the cursor adapter.
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter2, View view, final int i, final long id) {
                // The hidden id view holds the _id text from the default binding, which is used
                // for the database lookup below.
                final TextView idText = view.findViewById(R.id.id);
                TextView testNumberText = view.findViewById(R.id.id_test_number);

                String recordId = idText.getText().toString();

                // Looks up the untranslated test name for the row, because the row's own title may
                // have been rewritten into Hindi by the binder.
                strSetNumber = getTestTableNameById(recordId);
                // Keeps the title exactly as displayed, for the dialog title and the solutions
                // screen.
                strSetNumber2 = testNumberText.getText().toString();

                // When the lookup returns null or an empty string, table is not reassigned and
                // keeps the value from an earlier tap ("" before any tap).
                if (strSetNumber != null && strSetNumber.length() > 0) {
                    // Drops the last character, the closing bracket, then replaces spaces, "(" and
                    // commas with underscores. For example, "Test 3 (Addition)" becomes "Test 3
                    // (Addition" and then "Test_3__Addition".
                    tableStr = strSetNumber.substring(0, strSetNumber.length() - 1);
                    table = tableStr.replace(" ", "_").replace('(', '_').replace(",", "_");
                }

                // Only tests whose quiz table still exists get the full dialog with view, delete
                // and share options.
                boolean isQuizTableExists = dbHelper.isThisQuizTableExists(table);

                if (isQuizTableExists) { //if boolean true
                    // A new dialog is built on each tap and stored in solDialog so the buttons and
                    // onDestroy can dismiss it.
                    solDialog = new Dialog(requireContext(), R.style.CenterScreenDialog);
                    solDialog.setContentView(R.layout.solution_view_dialog_layout);

                    TextView tvTestNumber = solDialog.findViewById(R.id.tvTestNumber);
                    LinearLayout layoutViewSolution = solDialog.findViewById(R.id.layoutViewSolution);
                    LinearLayout layoutDeleteTest = solDialog.findViewById(R.id.layoutDeleteTest);
                    LinearLayout layoutShareTest = solDialog.findViewById(R.id.layoutShareTest);
                    TextView iconCancel = solDialog.findViewById(R.id.iconCancel);

                    // Shows the stored, untranslated test name as the dialog heading.
                    tvTestNumber.setText("");
                    tvTestNumber.setText(strSetNumber);

                    layoutViewSolution.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (solDialog != null && solDialog.isShowing()) {
                                solDialog.dismiss();
                            }
                            // The solutions screen receives the stored name as its table key, the
                            // displayed name as its title, and "op" as its quiz type.
                            Intent intent = new Intent(requireContext(), QuizSolutionsActivity.class);
                            intent.putExtra("quizSetTable", strSetNumber);
                            intent.putExtra("quizSetTableName", strSetNumber2);
                            intent.putExtra("quizTypeStr", "op");
                            startActivity(intent);
                        }
                    });

                    layoutDeleteTest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (solDialog != null && solDialog.isShowing()) {
                                solDialog.dismiss();
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                            builder.setMessage(getResources().getString(R.string.doYouWantToDeleteThisResult));
                            String positiveText = getResources().getString(R.string.yesDelete);
                            // Confirming deletes by the row id captured from this tap, then
                            // rebuilds the list and reports the result by toast. Any exception
                            // from the delete or the refresh is reported with the failure toast.
                            builder.setPositiveButton(positiveText, (DialogInterface.OnClickListener) (dialog, which) -> {
                                try {
                                    // The delete goes through dbHelper, so the open list is only
                                    // updated by refreshListView below.
                                    dbHelper.delete(id);
                                    if (alertDialog2 != null && alertDialog2.isShowing()) {
                                        alertDialog2.dismiss();
                                    }
                                    refreshListView();
                                    String msg = getResources().getString(R.string.selectedResultDeletedStr);
                                    showToast(msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (alertDialog2 != null && alertDialog2.isShowing()) {
                                        alertDialog2.dismiss();
                                    }
                                    String msg = getResources().getString(R.string.unableToDeleteTryAgainStr);
                                    showToast(msg);
                                }
                            });
                            builder.setNeutralButton(getResources().getString(R.string.noStr), (dialog, which) -> {
                                if (alertDialog2 != null && alertDialog2.isShowing()) {
                                    alertDialog2.dismiss();
                                }
                            });
                            alertDialog2 = builder.create();
                            alertDialog2.show();
                        }
                    });

                    // Share renders the tapped list row, not the dialog, into a PNG and hands it
                    // to a chooser.
                    layoutShareTest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (solDialog != null && solDialog.isShowing()) {
                                solDialog.dismiss();
                            }
                            try {
                                // view is the row view captured from onItemClick. Any exception
                                // from rendering or sharing, including ones shareBitmap does not
                                // catch itself, ends in the error toast here.
                                Bitmap resultBitmap = getBitmapFromView(view);
                                shareBitmap(resultBitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(requireContext(), getResources().getString(R.string.errorStr) + ": " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    iconCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (solDialog != null && solDialog.isShowing()) {
                                solDialog.dismiss();
                            }
                        }
                    });
                    solDialog.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    // The leading spaces in the title only push the displayed test name away from
                    // the dialog edge.
                    builder.setTitle("          " + strSetNumber2);
                    // Choosing delete closes this menu first and then asks for confirmation in a
                    // second dialog held in alertDialog2.
                    builder.setPositiveButton(getResources().getString(R.string.deleteThisTestStr), (dialog, which) -> {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        // ask for confirmation before deleting
                        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(requireContext());
                        confirmBuilder.setMessage(getResources().getString(R.string.doYouWantToDeleteThisResult));
                        // Same delete flow as in the solution dialog, except that failures are
                        // reported by toast without a stack trace.
                        confirmBuilder.setPositiveButton(getResources().getString(R.string.yesDelete), (confirmDialog, confirmWhich) -> {
                            try {
                                dbHelper.delete(id);
                                if (alertDialog2 != null && alertDialog2.isShowing()) {
                                    alertDialog2.dismiss();
                                }
                                refreshListView();
                                String msg = getResources().getString(R.string.selectedResultDeletedStr);
                                showToast(msg);
                            } catch (Exception e) {
                                if (alertDialog2 != null && alertDialog2.isShowing()) {
                                    alertDialog2.dismiss();
                                }
                                String msg = getResources().getString(R.string.unableToDeleteTryAgainStr);
                                showToast(msg);
                            }
                        });
                        confirmBuilder.setNeutralButton(getResources().getString(R.string.noStr), (confirmDialog, confirmWhich) -> {
                            if (alertDialog2 != null && alertDialog2.isShowing()) {
                                alertDialog2.dismiss();
                            }
                        });
                        alertDialog2 = confirmBuilder.create();
                        alertDialog2.show();
                    });
                    builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    });
                    // A failure to create or show the dialog is only logged, so the tap then has
                    // no visible effect.
                    try {
                        alertDialog = builder.create();
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A long press skips the table lookup and goes straight to a delete confirmation for the
        // row id. Returning true consumes the event so no tap follows.
        historyListView.setOnItemLongClickListener((parent, view, position, id) -> {
            showDeleteConfirmation(id);
            return true;
        });
    }

    /**
     * Asks whether to delete the history row with this id; "Yes" deletes it through
     * deleteResultFromDialog.
     */
    private void showDeleteConfirmation(long id) {
        // The confirmation is stored in alertDialog, which deleteResultFromDialog and the "No"
        // button dismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(getResources().getString(R.string.doYouWantToDeleteThisResult));
        builder.setPositiveButton(getResources().getString(R.string.yesDelete),
                (dialog, which) -> deleteResultFromDialog(id, dialog, which));
        builder.setNeutralButton(getResources().getString(R.string.noStr), (dialog, which) -> {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        });
        // Overwrites any earlier reference in alertDialog, so only the latest confirmation can be
        // dismissed through this field.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Static form of showDeleteConfirmation for HistoryDeleteClickListener.
     */
    static void showDeleteConfirmation(HistoryFragment fragment, long id, DialogInterface dialog,
            int which) {
        fragment.showDeleteConfirmation(id);
    }

    /**
     * Static form of deleteResultFromDialog for the history dialog listeners.
     */
    static void deleteResultFromDialog(HistoryFragment fragment, long tableRowID,
            DialogInterface dialog, int which) {
        fragment.deleteResultFromDialog(tableRowID, dialog, which);
    }

    /**
     * Builds a fresh adapter from a new history query with the same column mapping and the
     * current adapter's view binder.
     */
    private void refreshListView() {
        // refresh list-view after delete or modify data
        Cursor cursor = dbHelper.fetchTestHistory();
        // A new cursor and adapter replace the old ones instead of requerying, using the same
        // layout, mapping and flag as onCreateView.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(requireContext(),
                R.layout.history_list_items, cursor, from, to, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        // The binder is copied from the current adapter, so this must only run after
        // setupAdapterBinding has attached one; otherwise getAdapter returns null here.
        SimpleCursorAdapter oldAdapter = (SimpleCursorAdapter) historyListView.getAdapter();
        adapter.setViewBinder(oldAdapter.getViewBinder());
        historyListView.setAdapter(adapter);
        // The new adapter is attached before the old one gives up its cursor. changeCursor(null)
        // closes the old cursor.
        oldAdapter.changeCursor(null);
        adapter.notifyDataSetChanged();
        // Only the empty case is handled: after the last result is deleted, the message is set and
        // made visible again.
        if (adapter.getCount() == 0) {
            tvEmpty.setText(sharedPref.loadHindiLanguage()
                    ? "कोई परीक्षा परिणाम नहीं मिला. शायद आपने अभी तक किसी भी परीक्षण का प्रयास नहीं किया"
                    : "No test result found. You did not attempt any test yet");
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Releases in order: open dialogs first, then the pending delayed setup, then the adapter's
     * cursor, and finally the database that cursor came from.
     */
    @Override
    public void onDestroy() {
        // close dialogs that are still showing
        super.onDestroy();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (alertDialog2 != null && alertDialog2.isShowing()) {
            alertDialog2.dismiss();
        }
        if (solDialog != null && solDialog.isShowing()) {
            solDialog.dismiss();
        }
        if (handler != null) {
            // Passing null removes every pending callback, including the delayed
            // setupAdapterBinding, so it cannot touch views after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        // changeCursor(null) closes the list's current cursor before the database below is closed.
        if (historyListView != null && historyListView.getAdapter() != null) {
            ((SimpleCursorAdapter) historyListView.getAdapter()).changeCursor(null);
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * Renders the view at its current size. Measuring with EXACTLY specs and laying it out at its
     * existing bounds keeps the snapshot identical to what is on screen.
     */
    private Bitmap getBitmapFromView(View view) {
        // Get the desired dimensions
        int desiredWidth = view.getWidth();
        int desiredHeight = view.getHeight();

        // Measure and layout the view
        view.measure(View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

        // Create a bitmap of the view's size and draw the view into it
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    // Helper method to share Bitmap
    private void shareBitmap(Bitmap bitmap) {
        try {
            // Images go into a subfolder of the app cache; mkdirs is harmless when the folder
            // already exists.
            File sharedImagesFolder = new File(requireActivity().getCacheDir(), "math_speed_app_share_img");
            sharedImagesFolder.mkdirs();
            // Uses the same name transformation as the table name in onItemClick. For example,
            // "Test 3 (Addition)" becomes "Test_3__Addition_result.png", so sharing the same test
            // again overwrites its earlier file.
            String newStr = strSetNumber.substring(0, strSetNumber.length() - 1).replace(" ", "_").replace('(', '_').replace(",", "_");
            File file = new File(sharedImagesFolder, newStr + "_result.png");
            // The stream is closed by try-with-resources before the file is handed to other apps.
            // PNG is lossless, so the quality value 100 has no effect on it.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            }
            // The authority is the package name plus ".provider"; FileProvider throws
            // IllegalArgumentException if the file is outside its configured paths or no provider
            // matches that authority.
            Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);

            if (uri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The receiving app gets temporary read access to the content URI instead of a raw
                // file path.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // Set the MIME type from the content resolver
                shareIntent.setDataAndType(uri, requireActivity().getContentResolver().getType(uri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.shareResultViaStr)));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), getResources().getString(R.string.errorStr) + ": " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // Look up the test name stored for the given history row id
    private String getTestTableNameById(String recordId) {
        // Uses a readable handle from the helper rather than the adapter's cursor, so the lookup
        // does not depend on which row is currently bound.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String tableName = null;

        try {
            // The id is passed as a bound argument, so its text is never spliced into the SQL.
            String query = "SELECT * FROM histTable where _id=?";

            // The third argument is a null cancellation signal. The cursor is closed when this
            // block ends, whether or not a row was found.
            try (Cursor cursor = db.rawQuery(query, new String[]{recordId}, null)) {
                if (cursor.moveToFirst()) {
                    // Get the test name using the column index
                    int columnIndex = cursor.getColumnIndexOrThrow("testN");
                    tableName = cursor.getString(columnIndex);
                }
            } // Cursor will be automatically closed here
        } catch (Exception e) {
            e.printStackTrace(); // Log the error
        }
        // Null means no row matched or the query failed; the caller then leaves the table field
        // unchanged.
        return tableName; // Return null if not found
    }

    /**
     * Could delete full test result using specific ID for the row
     **/

    private void deleteResultFromDialog(long tableRowID, DialogInterface dialog, int which) {
        // Deletes the row, closes the long-press confirmation, rebuilds the list and confirms by
        // toast. If anything in that sequence throws, it closes the dialog and shows the failure
        // toast instead.
        try {
            dbHelper.delete(tableRowID);
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            refreshListView();
            String msg = getResources().getString(R.string.selectedResultDeletedStr);
            showToast(msg);
        } catch (Exception e) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            String msg = getResources().getString(R.string.unableToDeleteTryAgainStr);
            showToast(msg);
        }
    }

}
