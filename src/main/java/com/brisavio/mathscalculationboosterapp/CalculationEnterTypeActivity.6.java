package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxRewardedAdListener;

import base.MessageBar;
import java.util.Arrays;
import java.util.List;
import util.StringUtil;

/**
 * Activity where the user types numeric answers on a custom keypad against a countdown. It also
 * receives AppLovin MAX rewarded-ad callbacks.
 */
public class CalculationEnterTypeActivity extends MessageBar implements
        MaxRewardedAdListener {

    private AlertDialog alertDialog, alertDialog1, alertDialog4;

    private TextView tvQTitle, tvQNum1, tvQNum2, tvQOperator, tvMarks, tvWrongQ,
            tvCorrectQ, tvCountDown, tvToolbar;

    /**
     * 60000 ms is a 60-second countdown.
     */
    private long time_left_for_60_seconds = 60000;

    private boolean isCountDownRunningFor45Seconds = false,
            isCountDownRunningFor60Seconds = false,
            isCountDownRunningFor5Minutes = false,
            isAnswered = false, isTestStarted = false;

    private EditText etInput;
    /**
     * null selects the non-test branch, where totalQ grows by one per answer.
     */
    private String isTestMode = null;
    private long startTimeTakenPerQInMillis = 0;
    /**
     * Correct result of the question on screen. It is compared with the parsed answer.
     */
    private double iResult = -1;
    /**
     * noOfQLeft starts at 20. The question number shown and stored is totalQ - noOfQLeft.
     */
    private int totalQ = 0, attemptedQ = 0, correctQ = 0, noOfQLeft = 20;

    private SharedPref sharedPref;

    /**
     * Table every answered question is written to, in both test and non-test mode.
     */
    private String tableNameToInsert = null;

    private DatabaseHelper dbHelper;

    /**
     * Hides the custom keypad unless time is up, so the keypad stays visible on the final screen.
     */
    private void onHideLayoutClick(LinearLayout customKeypad, View view) {
        // Keypad input is refused once the countdown shows the localized time-up text from
        // resources.
        if (!tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr))) {
            try {
                customKeypad.setVisibility( View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void clearInput(View view) {
        try {
            etInput.setText( "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDigit1Click(View view) {
        if (!com.applovin.impl.mediation.ads.d_2.A(tvCountDown, "Time Up!")) {
            try {
                updatedString( "1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDecimalClick(View view) {
        // Check if there is already a decimal point in the input

        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            // Only one decimal point is allowed per answer.
            if (!(etInput.getText().toString().contains( "."))) {
                try {
                    updatedString( ".");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onMinusClick(View view) {
        // Check if there is already a minus sign in the input
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            // A minus sign is only accepted at the start of the input and only once.
            if (etInput.getSelectionStart() == 0) { // Check if cursor is at first position
                if (!(etInput.getText().toString().contains( "-"))) {
                    try {
                        updatedString( "-");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Deletes the character just before the cursor. It is not blocked after time up, unlike the
     * keys that add text.
     */
    private void onBackspaceClick(View view) {
        int cursor = etInput.getSelectionStart();
        // cursor != 0 keeps cursor - 1 from going negative in replace and setSelection.
        if (cursor != 0 && etInput.getText().toString().length() != 0) {
            try {
                // If the text is not a SpannableStringBuilder, the cast throws and the catch
                // leaves the input unchanged.
                SpannableStringBuilder str = ( SpannableStringBuilder ) etInput.getText();
                str.replace(
                        cursor - 1, cursor, "");
                etInput.setText( str);
                // setText moves the cursor, so it is put back one place left of where the deleted
                // character was.
                etInput.setSelection( cursor - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit9Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "9");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit8Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit7Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "7");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit6Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "6");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit5Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "5");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit4Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "4");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit3Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "3");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit2Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit0Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    // function to check a number is prime or not
    private boolean isPrime(int number) {

        // 0, 1 and all negative numbers are not prime.
        if (number < 2) {
            return false;
        }

        // Trial division up to the square root is enough. For 49 the loop stops at i = 7, and for
        // 13 it tries 2 and 3 only.
        for (int i = 2; i <= Math.sqrt(number); i++) {
            if (number % i == 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Scores the typed answer and then the next qNo questions, so the loop runs qNo + 1 times (qNo
     * = 2 gives 3). Each pass records one row and moves to a fresh question. Input is cleared at
     * the end of each pass, so every pass after the first scores an empty answer.
     */
    private void insertUnattemptedQuestions(int qNo) {
        for (int i = 1; i <= (qNo + 1); i++) {
            String sAnsNum = etInput.getText().toString();
            // Empty input is scored as 0 and not counted as attempted. If the result happens to be
            // 0, that unanswered question is marked correct.
            if (sAnsNum.isEmpty()) {
                sAnsNum = "0";
            } else {
                attemptedQ += 1;
            }
            double ansNum1 = 0;
            // Text such as "-" or "." fails to parse, so the answer stays 0. attemptedQ has
            // already been incremented for it.
            try {
                ansNum1 = Double.parseDouble( sAnsNum);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Exact double comparison: "2.50" parses to 2.5 and matches a result of 2.5. iResult
            // is -1 until a question sets it.
            if (ansNum1 == iResult) {
                //        If user has chosen correct answer then...

                if (sharedPref.loadMarksPattern2()) {
                    // The running score is read back from the TextView, so its text must always be
                    // a plain integer or parseInt throws.
                    tvMarks.setText( ( ( Integer.parseInt( tvMarks.getText().toString() ) ) + 2 ) + "" );
                    tvCorrectQ.setText( ( ( Integer.parseInt( tvCorrectQ.getText().toString() ) ) + 1 ) + "" );

                } else if (sharedPref.loadMarksPattern3()) {
                    tvMarks.setText( ( ( Integer.parseInt( tvMarks.getText().toString() ) ) + 3 ) + "" );
                    tvCorrectQ.setText( ( ( Integer.parseInt( tvCorrectQ.getText().toString() ) ) + 1 ) + "" );

                } else {
                    tvMarks.setText( ( ( Integer.parseInt( tvMarks.getText().toString() ) ) + 1 ) + "" );
                    tvCorrectQ.setText( ( ( Integer.parseInt( tvCorrectQ.getText().toString() ) ) + 1 ) + "" );

                }

                correctQ += 1;
            } else {
                tvWrongQ.setText( ( ( Integer.parseInt( tvWrongQ.getText().toString() ) ) + 1 ) + "" );

            }

            // totalQ only grows per answer when isTestMode is null. In test mode it keeps whatever
            // value it was given elsewhere.
            if (isTestMode == null)
                totalQ = totalQ + 1;
            String qText = tvQNum1.getText().toString() + " " + tvQOperator.getText().toString() + " "
                    + tvQNum2.getText().toString() + " = ?";

            // Unlike sAnsNum, this keeps the raw text, so an empty answer is stored as an empty
            // string rather than "0".
            String ansNum = etInput.getText().toString();
            // Seconds since the question started, truncated to whole seconds at the next line:
            // 2750 ms gives 2.75, then "2".
            double timeTakenPerQ = ( SystemClock.elapsedRealtime() - startTimeTakenPerQInMillis ) / 1000.0;
            String tTPerQ = String.valueOf( ( int ) timeTakenPerQ );
            if (isTestMode != null) {

                // The first row written to a table that does not exist yet is numbered 1. Later
                // rows use totalQ - noOfQLeft, e.g. 20 - 18 = 2.
                if (!dbHelper.isThisQuizTableExists( tableNameToInsert )) {
                    List<String> columnNames = Arrays.asList(
                            "testType",
                            "qText",
                            "op1T",
                            "op2T",
                            "op3T",
                            "op4T",
                            "qChosenOp",
                            "correctOp",
                            "ansText",
                            "tTPerQ"
                    );
                    dbHelper.insertOpTypeQuizTestDynamically(
                            tableNameToInsert,
                            columnNames,
                            1,
                            "enter",
                            qText,
                            "",
                            "",
                            "",
                            "",
                            StringUtil.concat( ansNum, ""),
                            com.applovin.impl.mediation.ads.d_2.k(new StringBuilder(), iResult, ""),
                            com.applovin.impl.mediation.ads.d_2.k(new StringBuilder(), iResult, ""),
                            "0"
                    );
                } else {
                    List<String> columnNames = Arrays.asList(
                            "testType",
                            "qText",
                            "op1T",
                            "op2T",
                            "op3T",
                            "op4T",
                            "qChosenOp",
                            "correctOp",
                            "ansText",
                            "tTPerQ"
                    );
                    dbHelper.insertOpTypeQuizTestDynamically(
                            tableNameToInsert,
                            columnNames, totalQ - noOfQLeft,
                            "enter",
                            qText,
                            "",
                            "",
                            "",
                            "",
                            StringUtil.concat( ansNum, ""),
                            com.applovin.impl.mediation.ads.d_2.k(new StringBuilder(), iResult, ""),
                            com.applovin.impl.mediation.ads.d_2.k(new StringBuilder(), iResult, ""),
                            "0"
                    );
                }

            } else {

                if (!dbHelper.isThisQuizTableExists( tableNameToInsert )) {
                    List<String> columnNames = Arrays.asList(
                            "testType",
                            "qText",
                            "op1T",
                            "op2T",
                            "op3T",
                            "op4T",
                            "qChosenOp",
                            "correctOp",
                            "ansText",
                            "tTPerQ"
                    );
                    dbHelper.insertOpTypeQuizTestDynamically(
                            tableNameToInsert,
                            columnNames, 1,
                            "enter",
                            qText,
                            "",
                            "",
                            "",
                            "",
                            StringUtil.concat( ansNum, ""),
                            com.applovin.impl.mediation.ads.d_2.k(new StringBuilder(), iResult, ""),
                            com.applovin.impl.mediation.ads.d_2.k(new StringBuilder(), iResult, ""),
                            "0"
                    );
                } else {
                    List<String> columnNames = Arrays.asList(
                            "testType",
                            "qText",
                            "op1T",
                            "op2T",
                            "op3T",
                            "op4T",
                            "qChosenOp",
                            "correctOp",
                            "ansText",
                            "tTPerQ"
                    );
                    dbHelper.insertOpTypeQuizTestDynamically(
                            tableNameToInsert,
                            columnNames, totalQ - noOfQLeft,
                            "enter",
                            qText,
                            "",
                            "",
                            "",
                            "",
                            StringUtil.concat( ansNum, ""),
                            com.applovin.impl.mediation.ads.d_2.k(new StringBuilder(), iResult, ""),
                            com.applovin.impl.mediation.ads.d_2.k(new StringBuilder(), iResult, ""),
                            "0"
                    );
                }
            }
            // The next question is generated before the input is cleared and before noOfQLeft
            // drops. The title then shows the number of the question now on screen.
            isAnswered = false;

            //To generate next question
            generateNextQuestion();
            etInput.getText().clear();
            etInput.setEnabled(true);
            noOfQLeft -= 1;
            // With totalQ 20, noOfQLeft goes 20 to 19 after the first pass and the title reads
            // "Question 1:".
            tvQTitle.setText("Question " + (totalQ - noOfQLeft) + ":");
        }
    }

    /**
     * True only for the listed result-screen counts. The list is not in order, and 6 sits near the
     * end.
     */
    private boolean isRewardAdToShow() {
        return (sharedPref.getNumOfResultShowing() == 4 || sharedPref.getNumOfResultShowing() == 7
                || sharedPref.getNumOfResultShowing() == 11 || sharedPref.getNumOfResultShowing() == 14
                || sharedPref.getNumOfResultShowing() == 17 || sharedPref.getNumOfResultShowing() == 20
                || sharedPref.getNumOfResultShowing() == 24 || sharedPref.getNumOfResultShowing() == 27
                || sharedPref.getNumOfResultShowing() == 31 || sharedPref.getNumOfResultShowing() == 34
                || sharedPref.getNumOfResultShowing() == 37 || sharedPref.getNumOfResultShowing() == 41
                || sharedPref.getNumOfResultShowing() == 44 || sharedPref.getNumOfResultShowing() == 48
                || sharedPref.getNumOfResultShowing() == 51 || sharedPref.getNumOfResultShowing() == 54
                || sharedPref.getNumOfResultShowing() == 57 || sharedPref.getNumOfResultShowing() == 60
                || sharedPref.getNumOfResultShowing() == 63 || sharedPref.getNumOfResultShowing() == 66
                || sharedPref.getNumOfResultShowing() == 69 || sharedPref.getNumOfResultShowing() == 72
                || sharedPref.getNumOfResultShowing() == 75 || sharedPref.getNumOfResultShowing() == 78
                || sharedPref.getNumOfResultShowing() == 81 || sharedPref.getNumOfResultShowing() == 84
                || sharedPref.getNumOfResultShowing() == 87 || sharedPref.getNumOfResultShowing() == 90
                || sharedPref.getNumOfResultShowing() == 93 || sharedPref.getNumOfResultShowing() == 96
                || sharedPref.getNumOfResultShowing() == 99 || sharedPref.getNumOfResultShowing() == 102
                || sharedPref.getNumOfResultShowing() == 6 || sharedPref.getNumOfResultShowing() == 104
                || sharedPref.getNumOfResultShowing() == 108 || sharedPref.getNumOfResultShowing() == 110
                || sharedPref.getNumOfResultShowing() == 114 || sharedPref.getNumOfResultShowing() == 117
                || sharedPref.getNumOfResultShowing() == 119 || sharedPref.getNumOfResultShowing() == 123
                || sharedPref.getNumOfResultShowing() == 126 || sharedPref.getNumOfResultShowing() == 128
                || sharedPref.getNumOfResultShowing() == 131 || sharedPref.getNumOfResultShowing() == 134
                || sharedPref.getNumOfResultShowing() == 138 || sharedPref.getNumOfResultShowing() == 141
                || sharedPref.getNumOfResultShowing() == 144 || sharedPref.getNumOfResultShowing() == 148);

    }

    /**
     * True only for the listed counts. Count 6 is in both this list and the rewarded list, so both
     * methods return true for it.
     */
    private boolean isInsAdToShow() {
        return (sharedPref.getNumOfResultShowing() == 3 || sharedPref.getNumOfResultShowing() == 5
                || sharedPref.getNumOfResultShowing() == 6 || sharedPref.getNumOfResultShowing() == 9
                || sharedPref.getNumOfResultShowing() == 12 || sharedPref.getNumOfResultShowing() == 15
                || sharedPref.getNumOfResultShowing() == 16 || sharedPref.getNumOfResultShowing() == 18
                || sharedPref.getNumOfResultShowing() == 22 || sharedPref.getNumOfResultShowing() == 25
                || sharedPref.getNumOfResultShowing() == 29 || sharedPref.getNumOfResultShowing() == 32
                || sharedPref.getNumOfResultShowing() == 36 || sharedPref.getNumOfResultShowing() == 39
                || sharedPref.getNumOfResultShowing() == 43 || sharedPref.getNumOfResultShowing() == 46
                || sharedPref.getNumOfResultShowing() == 49 || sharedPref.getNumOfResultShowing() == 52
                || sharedPref.getNumOfResultShowing() == 55 || sharedPref.getNumOfResultShowing() == 58
                || sharedPref.getNumOfResultShowing() == 62 || sharedPref.getNumOfResultShowing() == 65
                || sharedPref.getNumOfResultShowing() == 68 || sharedPref.getNumOfResultShowing() == 71
                || sharedPref.getNumOfResultShowing() == 74 || sharedPref.getNumOfResultShowing() == 77
                || sharedPref.getNumOfResultShowing() == 80 || sharedPref.getNumOfResultShowing() == 83
                || sharedPref.getNumOfResultShowing() == 86 || sharedPref.getNumOfResultShowing() == 89
                || sharedPref.getNumOfResultShowing() == 92 || sharedPref.getNumOfResultShowing() == 95
                || sharedPref.getNumOfResultShowing() == 98 || sharedPref.getNumOfResultShowing() == 101
                || sharedPref.getNumOfResultShowing() == 103 || sharedPref.getNumOfResultShowing() == 106
                || sharedPref.getNumOfResultShowing() == 109 || sharedPref.getNumOfResultShowing() == 111
                || sharedPref.getNumOfResultShowing() == 113 || sharedPref.getNumOfResultShowing() == 116
                || sharedPref.getNumOfResultShowing() == 118 || sharedPref.getNumOfResultShowing() == 120
                || sharedPref.getNumOfResultShowing() == 122 || sharedPref.getNumOfResultShowing() == 124
                || sharedPref.getNumOfResultShowing() == 127 || sharedPref.getNumOfResultShowing() == 130
                || sharedPref.getNumOfResultShowing() == 132 || sharedPref.getNumOfResultShowing() == 135
                || sharedPref.getNumOfResultShowing() == 137 || sharedPref.getNumOfResultShowing() == 140
                || sharedPref.getNumOfResultShowing() == 142 || sharedPref.getNumOfResultShowing() == 145
                || sharedPref.getNumOfResultShowing() == 147 || sharedPref.getNumOfResultShowing() == 150);

    }

}
