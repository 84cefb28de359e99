package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;
import com.applovin.impl.mediation.ads.d_2;
import com.applovin.mediation.MaxRewardedAdListener;

import base.MessageBar;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Quiz screen for typed-answer calculation questions. Back handling either confirms ending a
 * running test, or stops the timers and closes.
 */
public class CalculationEnterTypeActivity extends MessageBar implements MaxRewardedAdListener {

    private Chronometer timeRec;
    /**
     * Remaining question count, starting at 20. It is used in the finish prompt to say how many
     * questions are still open.
     */
    private int noOfQLeft = 20;
    private SharedPref sharedPref;
    /**
     * When false, back closes the screen without asking and without saving anything.
     */
    private boolean isTestStarted = false;
    private boolean isChronometerRunning = false;
    /**
     * Non-null selects test mode with minute timers and "Test" history rows. Null selects practice
     * mode with second timers and "Practice" rows.
     */
    private String isTestMode = null;
    /**
     * Exactly one of these timers is expected to run per session. Each has a matching
     * isCountDownRunningFor flag below, which decides which one gets cancelled.
     */
    private CountDownTimer countDownTimer10,countDownTimer10M, countDownTimer15, countDownTimer15M, countDownTimer20, countDownTimer20M, countDownTimer30, countDownTimer30M, countDownTimer45, countDownTimer60, countDownTimer5M;
    private boolean isCountDownRunningFor10Seconds = false;
    private boolean isCountDownRunningFor15Seconds = false;
    private boolean isCountDownRunningFor20Seconds = false;
    private boolean isCountDownRunningFor30Seconds = false;
    private boolean isCountDownRunningFor45Seconds = false;
    private boolean isCountDownRunningFor60Seconds = false;
    private boolean isCountDownRunningFor5Minutes = false;
    private boolean isCountDownRunningFor10Minutes = false;
    private boolean isCountDownRunningFor15Minutes = false;
    private boolean isCountDownRunningFor20Minutes = false;
    private boolean isCountDownRunningFor30Minutes = false;

    @Override
    public void onBackPressed() {
        try {
            if (isTestStarted) {
                AlertDialog.Builder finishAlertDialog = new AlertDialog.Builder(CalculationEnterTypeActivity.this);
                if (sharedPref.loadHindiLanguage()) {
                    finishAlertDialog.setTitle("                   \u0938\u092e\u093e\u092a\u094d\u0924 \u0915\u0930\u0947\u0902?");
                } else {
                    finishAlertDialog.setTitle("                   Finish?");
                }
                // With at least one question left, the prompt states how many will be skipped.
                // Otherwise a plain confirmation is shown.
                if (noOfQLeft >= 1) {
                    if (sharedPref.loadHindiLanguage()) {
                        finishAlertDialog.setMessage("\u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0905\u092d\u0940 \u092d\u0940 " + noOfQLeft + " \u092a\u094d\u0930\u0936\u094d\u0928 \u0905\u0935\u0936\u093f\u0937\u094d\u091f \u0939\u0948\u0902\u0964 \u0915\u094d\u092f\u093e \u0906\u092a \u0905\u0935\u0936\u093f\u0937\u094d\u091f \u092a\u094d\u0930\u0936\u094d\u0928\u094b\u0902 \u0915\u094b \u091b\u094b\u0921\u093c\u0915\u0930 \u092a\u0930\u0940\u0915\u094d\u0937\u093e \u0938\u092e\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948\u0902?");
                    } else {
                        finishAlertDialog.setMessage("There are still " + noOfQLeft + " questions to attempt. Do you want to finish the test skipping the remaining questions?");
                    }
                } else {
                    // Reached when no questions remain, so nothing will be skipped.
                    finishAlertDialog.setMessage(getResources().getString(R.string.doYouWantToFinishTheTestStr));
                }
                finishAlertDialog.setPositiveButton(getResources().getString(R.string.submitStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The earlier alert is closed before the result dialog is built so the two
                        // do not stack.
                        if (getAlertDialog2(CalculationEnterTypeActivity.this) != null && getAlertDialog2(CalculationEnterTypeActivity.this).isShowing()) {
                            getAlertDialog2(CalculationEnterTypeActivity.this).dismiss();
                        }
                        // A fresh DatabaseHelper is created and opened on each submit, and the
                        // rest of this handler reads it through getDbHelper.
                        setDbHelper(CalculationEnterTypeActivity.this, new DatabaseHelper(CalculationEnterTypeActivity.this));
                        getDbHelper(CalculationEnterTypeActivity.this).open();
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            String ansStr = getEtInput(CalculationEnterTypeActivity.this).getText().toString();
                            // An empty input field does not count as an attempt, but the current
                            // question is still written below with an empty answer.
                            if (!ansStr.equals("")) {
                                setAttemptedQ(CalculationEnterTypeActivity.this, getAttemptedQ(CalculationEnterTypeActivity.this) + 1);
                            }
                            // Question text is rebuilt from the on-screen labels. Example: "12 + 7
                            // = ?".
                            String questionText = getTvQNum1(CalculationEnterTypeActivity.this).getText().toString()+" "+getTvQOperator(CalculationEnterTypeActivity.this).getText().toString()+" "+getTvQNum2(CalculationEnterTypeActivity.this).getText().toString()+" = ?";
                            // The first row for this session creates the per-question table and
                            // gets question number 1. Later rows are numbered total minus
                            // remaining. Example: 20 total with 14 left gives 6.
                            if (!getDbHelper(CalculationEnterTypeActivity.this).isThisQuizTableExists(getTableNameToInsert(CalculationEnterTypeActivity.this))) {
                                // Columns and values pair up by position. testType is "enter", and
                                // the four option texts are empty because an entry question has no
                                // choices. qChosenOp holds the typed answer, and tTPerQ is "0".
                                // Keep the list and the values in the same order.
                                getDbHelper(CalculationEnterTypeActivity.this).insertOpTypeQuizTestDynamically(getTableNameToInsert(CalculationEnterTypeActivity.this), Arrays.asList(new String[]{"testType", "qText", "op1T", "op2T", "op3T", "op4T", "qChosenOp", "correctOp", "ansText", "tTPerQ"}),
                                        1, "enter", questionText,"", "", "", "", ansStr+"", d_2.i(CalculationEnterTypeActivity.this, new StringBuilder(), ""), d_2.i(CalculationEnterTypeActivity.this, new StringBuilder(), ""), "0");
                            } else {
                                getDbHelper(CalculationEnterTypeActivity.this).insertOpTypeQuizTestDynamically(getTableNameToInsert(CalculationEnterTypeActivity.this), Arrays.asList(new String[]{"testType", "qText", "op1T", "op2T", "op3T", "op4T", "qChosenOp", "correctOp", "ansText", "tTPerQ"}),
                                        getTotalQ(CalculationEnterTypeActivity.this) - getNoOfQLeft(CalculationEnterTypeActivity.this), "enter", questionText, "", "", "", "", ansStr+"", d_2.i(CalculationEnterTypeActivity.this, new StringBuilder(), ""), d_2.i(CalculationEnterTypeActivity.this, new StringBuilder(), ""), "0");
                            }
                        }
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            // Questions never reached are written as unattempted rows after the
                            // current one, so the table holds one row per question. A failure is
                            // logged and the summary still runs.
                            if (getNoOfQLeft(CalculationEnterTypeActivity.this) >= 1) {
                                try {
                                    //Insert Unattempted Questions
                                    invokeInsertUnattemptedQuestions(CalculationEnterTypeActivity.this, getNoOfQLeft(CalculationEnterTypeActivity.this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        String str;
                        Calendar cal = Calendar.getInstance();
                        // The timestamp uses the device's default locale: full month name,
                        // two-digit day, year, then 12-hour time with an AM/PM marker.
                        str = new SimpleDateFormat("MMMM dd, yyyy',' hh:mm a", Locale.getDefault()).format(cal.getTime());
                        // The row count is read before the summary row is inserted. That way
                        // "count + 1" in the stored label and in the dialog both name the new row.
                        long count = getDbHelper(CalculationEnterTypeActivity.this).numberOfItems();
                        // Wrong answers are attempted minus correct, so a blank answer never
                        // counts as wrong. Example: 18 attempted with 15 correct gives 3 wrong.
                        int wrng = getAttemptedQ(CalculationEnterTypeActivity.this) - getCorrectQ(CalculationEnterTypeActivity.this);
                        // Skipped is everything not attempted. This includes questions that were
                        // never shown as well as the one left blank.
                        setSkipped(CalculationEnterTypeActivity.this, getTotalQ(CalculationEnterTypeActivity.this) - getAttemptedQ(CalculationEnterTypeActivity.this));
                        String markStr = getTvMarks(CalculationEnterTypeActivity.this).getText().toString();
                        // This equals the attempted count because skipped was just derived from
                        // it. It is recomputed so the stored row and the dialog agree with the
                        // skipped figure.
                        int attemptedQ = getTotalQ(CalculationEnterTypeActivity.this) - getSkipped(CalculationEnterTypeActivity.this);
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            if (getSharedPref(CalculationEnterTypeActivity.this).loadMarksPattern3()) {
                                // Marks pattern 3 deducts one full mark per wrong answer. markStr
                                // must hold integer text here, or Integer.parseInt throws.
                                // Example: 40 marks with 3 wrong gives 37.
                                setDMarksAfterDeduction(CalculationEnterTypeActivity.this, Integer.parseInt(markStr) - wrng);
                            } else if (getSharedPref(CalculationEnterTypeActivity.this).loadMarksPattern2()) {
                                // Marks pattern 2 deducts half a mark per wrong answer. Example:
                                // 40 marks with 3 wrong gives 38.5.
                                setDMarksAfterDeduction(CalculationEnterTypeActivity.this, Float.parseFloat(markStr) - ((float) wrng) / 2);
                            } else {
                                // With neither pattern set, each wrong answer costs a quarter
                                // mark. Example: 40 marks with 3 wrong gives 39.25.
                                setDMarksAfterDeduction(CalculationEnterTypeActivity.this, Float.parseFloat(markStr) - ((float) wrng) / 4);
                            }
                            // "#.##" keeps at most two decimals and drops trailing zeros. Example:
                            // 39.25 stays "39.25", 38.50 becomes "38.5" and 37.0 becomes "37".
                            DecimalFormat DFormatt = new DecimalFormat("#.##");
                            setSMarksAfterDeduction(CalculationEnterTypeActivity.this, DFormatt.format(getDMarksAfterDeduction(CalculationEnterTypeActivity.this))+"");
                            // Percentage is computed in double from the deducted marks. Example:
                            // 39.25 out of 60 full marks is 65.4166..., which formats as "65.42".
                            setPercentage(CalculationEnterTypeActivity.this, (getDMarksAfterDeduction(CalculationEnterTypeActivity.this) * 100.00) / getFullMarks(CalculationEnterTypeActivity.this));
                            setSPercentage(CalculationEnterTypeActivity.this, DFormatt.format(getPercentage(CalculationEnterTypeActivity.this)));
                            // Only test mode awards reward points, and only at 90 percent or more
                            // after deduction. The practice branch never adds points.
                            if (getPercentage(CalculationEnterTypeActivity.this) >= 90) {
                                int currentPoint = getSharedPref(CalculationEnterTypeActivity.this).getRewardPoints();
                                getSharedPref(CalculationEnterTypeActivity.this).setRewardPoints(currentPoint + 5);
                            }
                        } else {
                            DecimalFormat DFormatt = new DecimalFormat("#.##");
                            // Practice mode applies no negative marking, so the shown marks equal
                            // the raw marks text.
                            setSMarksAfterDeduction(CalculationEnterTypeActivity.this, markStr);
                            if (getSharedPref(CalculationEnterTypeActivity.this).loadMarksPattern3()) {
                                // In practice, full marks are the question count times the mark
                                // per question for the active pattern: 3, 2 or 1. Example: 20
                                // questions under pattern 3 gives 60.
                                setFullMarks(CalculationEnterTypeActivity.this, getTotalQ(CalculationEnterTypeActivity.this) * 3);
                            } else if (getSharedPref(CalculationEnterTypeActivity.this).loadMarksPattern2()) {
                                setFullMarks(CalculationEnterTypeActivity.this, getTotalQ(CalculationEnterTypeActivity.this) * 2);
                            } else {
                                setFullMarks(CalculationEnterTypeActivity.this, getTotalQ(CalculationEnterTypeActivity.this));
                            }
                            // This is integer division, so the percentage is truncated before
                            // formatting. Example: 37 marks out of 60 gives 3700 / 60 = 61, not
                            // 61.67. The marks text must be integer text.
                            setPercentage(CalculationEnterTypeActivity.this, (Integer.parseInt(getSMarksAfterDeduction(CalculationEnterTypeActivity.this)) * 100) / getFullMarks(CalculationEnterTypeActivity.this));
                            setSPercentage(CalculationEnterTypeActivity.this, DFormatt.format(getPercentage(CalculationEnterTypeActivity.this)));
                        }
                        // Time taken is wall time since the test started, in milliseconds.
                        // elapsedRealtime is monotonic and keeps counting through device sleep, so
                        // clock changes do not affect it.
                        double theTimeTakenDouble = SystemClock.elapsedRealtime() - getStartTimeTakenPerTestInMillis(CalculationEnterTypeActivity.this);
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            // The stored label always uses getTestType. The dialog label may
                            // instead use getTestType2, so the two can differ.
                            getDbHelper(CalculationEnterTypeActivity.this).insert("Test " + (count + 1) + "(" + getTestType(CalculationEnterTypeActivity.this) + ")", "" + getTotalQ(CalculationEnterTypeActivity.this), UiHelper.concatIntAndString(attemptedQ,""), "" + getCorrectQ(CalculationEnterTypeActivity.this), UiHelper.concatIntAndString(wrng,""), "" + getSkipped(CalculationEnterTypeActivity.this), getSMarksAfterDeduction(CalculationEnterTypeActivity.this), "" + getFullMarks(CalculationEnterTypeActivity.this), theTimeTakenDouble, "Attempted on: " + str);
                        } else {
                            getDbHelper(CalculationEnterTypeActivity.this).insert("Practice " + (count + 1) + "(" + getTestType(CalculationEnterTypeActivity.this) + ")", "" + getTotalQ(CalculationEnterTypeActivity.this), UiHelper.concatIntAndString(attemptedQ,""), "" + getCorrectQ(CalculationEnterTypeActivity.this), UiHelper.concatIntAndString(wrng,""), "" + getSkipped(CalculationEnterTypeActivity.this), getSMarksAfterDeduction(CalculationEnterTypeActivity.this), "" + getFullMarks(CalculationEnterTypeActivity.this), theTimeTakenDouble, "Attempted on: " + str);
                        }
                        try {
                            // The history table is capped at 200 rows. The check runs after the
                            // insert, so each submission beyond the cap removes the first row. A
                            // failure here is logged and does not block the result dialog.
                            if (getDbHelper(CalculationEnterTypeActivity.this).numberOfItems() > 200) {
                                getDbHelper(CalculationEnterTypeActivity.this).deleteFirstRow();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //Stop Count Down Timers
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            // Test mode only uses the minute timers. The else-if chain cancels
                            // just the first one whose running flag is set, so it expects at most
                            // one to be running.
                            if (isCountDownRunningFor5Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer5M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor10Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer10M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor15Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer15M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor20Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer20M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor30Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer30M(CalculationEnterTypeActivity.this).cancel();
                            }
                        } else {
                            // Practice mode only uses the second-based timers, again cancelling at
                            // most one.
                            if (isCountDownRunningFor10Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer10(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor15Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer15(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor20Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer20(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor30Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer30(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor45Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer45(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor60Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer60(CalculationEnterTypeActivity.this).cancel();
                            }
                        }
                        //Stop The Chronometer Runner
                        if (isChronometerRunning(CalculationEnterTypeActivity.this)) {
                            try {
                                getTimeRec(CalculationEnterTypeActivity.this).stop();
                                // The per-test chronometer is stopped only on submit. Its failure
                                // is caught separately so the main chronometer still gets reset.
                                try {
                                    //Stop The ChronoMeterPerTest Runner
                                    getTimeRecPerTest(CalculationEnterTypeActivity.this).stop();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setChronometerRunning(CalculationEnterTypeActivity.this, false);
                                getTimeRec(CalculationEnterTypeActivity.this).setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //Creating resultDialog
                        setResultDialog(CalculationEnterTypeActivity.this, new Dialog(CalculationEnterTypeActivity.this,R.style.FullScreenDialog));
                        getResultDialog(CalculationEnterTypeActivity.this).setContentView(R.layout.result_dialog_layout);
                        // The result dialog cannot be dismissed with back. The finish button is
                        // the only way out.
                        getResultDialog(CalculationEnterTypeActivity.this).setCancelable(false);
                        // The result showing is recorded here, before the finish button reads
                        // getNumOfResultShowing to decide on the rating prompt.
                        getSharedPref(CalculationEnterTypeActivity.this).storeResultShowing();
                        // The interstitial is only loaded for users who are neither in-app nor
                        // subscription pro. For pro users getMaxInterstitialAd can stay null, and
                        // the finish button then takes the history path.
                        if (!getSharedPref(CalculationEnterTypeActivity.this).loadInAppProUser() && !getSharedPref(CalculationEnterTypeActivity.this).loadSubsProUser()) {
                            invokeLoadApplovinInsAd(CalculationEnterTypeActivity.this);
                        }
                        TextView idTestNumTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_test_number);
                        TextView idTotalQTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_total_q);
                        TextView idAttemptedQTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_attempted_q);
                        TextView idCorrectQTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_correct);
                        TextView idWrongQTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_wrong);
                        TextView idSkippedQTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_skipped_q);
                        TextView idTotalMarksTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_total_marks);
                        TextView idPercentageTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.tvPercentage);
                        TextView commentTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.tvComment);
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            // When d_2.B returns true, the escaped-text label is shown with
                            // getTestType2; otherwise the English label with getTestType.
                            if (d_2.B(CalculationEnterTypeActivity.this)) {
                                idTestNumTv.setText("\u091f\u0947\u0938\u094d\u091f " + (count + 1) + "(" + getTestType2(CalculationEnterTypeActivity.this) + ")");
                            } else {
                                idTestNumTv.setText("Test " + (count + 1) + "(" + getTestType(CalculationEnterTypeActivity.this) + ")");
                            }
                        } else {
                            if (d_2.B(CalculationEnterTypeActivity.this)) {
                                idTestNumTv.setText("\u092a\u094d\u0930\u0948\u0915\u094d\u091f\u093f\u0938 " + (count + 1) + "(" + getTestType2(CalculationEnterTypeActivity.this) + ")");
                            } else {
                                idTestNumTv.setText("Practice " + (count + 1) + "(" + getTestType(CalculationEnterTypeActivity.this) + ")");
                            }
                        }
                        idTotalQTv.setText("" + getTotalQ(CalculationEnterTypeActivity.this));
                        idAttemptedQTv.setText("" + attemptedQ);
                        idCorrectQTv.setText("" + getCorrectQ(CalculationEnterTypeActivity.this));
                        idWrongQTv.setText("" + wrng);
                        idSkippedQTv.setText("" + getSkipped(CalculationEnterTypeActivity.this));
                        idTotalMarksTv.setText(getSMarksAfterDeduction(CalculationEnterTypeActivity.this));
                        // The percentage line is the localized label followed by ": ", the value
                        // and " %".
                        StringBuilder percMS = new StringBuilder();
                        UiHelper.appendResString(getResources(),R.string.percentageStr2,percMS,": ");
                        UiHelper.appendPercentageAndSetText(CalculationEnterTypeActivity.this,percMS," %",idPercentageTv);
                        //Comment Part
                        if (!getSharedPref(CalculationEnterTypeActivity.this).loadSubsProUser() && !getSharedPref(CalculationEnterTypeActivity.this).loadInAppProUser()) {
                            // Percentage bands: above 50 and below 80 is medium, 80 or more is
                            // success, and 50 or less is failure. Exactly 50 falls into failure.
                            if (getPercentage(CalculationEnterTypeActivity.this) > 50 && getPercentage(CalculationEnterTypeActivity.this) < 80) {
                                //Take medium color
                                if (d_2.D(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#E1DDDD"));
                                } else if (d_2.C(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#9DADB3"));
                                } else {
                                    commentTv.setTextColor(Color.parseColor("#010101"));
                                }
                            } else if (getPercentage(CalculationEnterTypeActivity.this) >= 80) {
                                //Take success color
                                if (d_2.D(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#6BA13B"));
                                }  else if (d_2.C(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#8CAA71"));
                                }else {
                                    commentTv.setTextColor(Color.parseColor("#1B5F1B"));
                                }
                            } else {
                                //Take failure color
                                if (d_2.D(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#D47960"));
                                }  else if (d_2.C(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#DEA093"));
                                }else {
                                    commentTv.setTextColor(Color.parseColor("#731212"));
                                }
                            }
                            // Users who are not pro get a comment that promotes the Pro Version.
                            // Pro users get practice advice from the branch below instead.
                            if (d_2.B(CalculationEnterTypeActivity.this)) {
                                StringBuilder mS = new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ");
                                UiHelper.appendPercentageAndSetText(CalculationEnterTypeActivity.this,mS,"% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u092f\u0926\u093f \u0906\u092a \u0907\u0938 \u0910\u092a \u0915\u0947 \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928(Pro Version) \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902 \u0924\u094b \u0906\u092a \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u0926\u094b\u0928\u094b\u0902 \u0915\u094b \u0915\u0908 \u0917\u0941\u0928\u093e \u0914\u0930 \u092c\u0922\u093c\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u092e\u0947\u0902 \u0915\u0908 \u0909\u0928\u094d\u0928\u0924 \u0914\u0930 \u092a\u094d\u0930\u092d\u093e\u0935\u0940 \u0938\u0941\u0935\u093f\u0927\u093e\u090f\u0901 \u0939\u0948\u0902 \u091c\u094b \u0917\u0923\u093f\u0924 \u092e\u0947\u0902 \u092e\u091c\u092c\u0942\u0924 \u0939\u094b\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0906\u092a\u0915\u0940 \u0917\u0924\u093f \u0914\u0930 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0915\u094b \u0924\u0947\u091c\u0940 \u0938\u0947 \u092c\u0922\u093c\u093e \u0938\u0915\u0924\u0940 \u0939\u0948\u0902\u0964 \u0907\u0938\u0932\u093f\u090f \u0939\u092e \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0938\u0932\u093e\u0939 \u0926\u0947\u0924\u0947 \u0939\u0948\u0902\u0964", commentTv);
                            } else {
                                StringBuilder mS = new StringBuilder("** You got ");
                                UiHelper.appendPercentageAndSetText(CalculationEnterTypeActivity.this,mS,"% marks in this test . You can increase the percentage and speed more efficiently & quickly if you use the Pro Version of this app. The Pro Version has many advance & effective features which can increase your speed & marks quickly to be strong in Maths.", commentTv);
                            }
                        } else {
                            // For pro users the text is set before the colour. For users who are
                            // not pro it is the other way round; both orders end in the same
                            // result.
                            if (getPercentage(CalculationEnterTypeActivity.this) > 50 && getPercentage(CalculationEnterTypeActivity.this) < 80) {
                                //Take medium color
                                if (d_2.B(CalculationEnterTypeActivity.this)) {
                                    StringBuilder mS = new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ");
                                    UiHelper.appendPercentageAndSetText(CalculationEnterTypeActivity.this,mS,"% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0905\u092a\u0928\u0940 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u093e\u0928\u0940 \u0915\u092e \u0938\u092e\u092f \u092e\u0947\u0902 \u0905\u0927\u093f\u0915 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947\u0902\u0964", commentTv);
                                } else {
                                    StringBuilder mS = new StringBuilder("** You got ");
                                    UiHelper.appendPercentageAndSetText(CalculationEnterTypeActivity.this,mS,"% marks in this test. Practice more and more daily to increase your speed & marks .", commentTv);
                                }
                                if (d_2.D(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#E1DDDD"));
                                }  else if (d_2.C(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#9DADB3"));
                                }else {
                                    commentTv.setTextColor(Color.parseColor("#010101"));
                                }
                            } else if (getPercentage(CalculationEnterTypeActivity.this) >= 80) {
                                //Take success color
                                if (d_2.B(CalculationEnterTypeActivity.this)) {
                                    StringBuilder mS = new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ");
                                    UiHelper.appendPercentageAndSetText(CalculationEnterTypeActivity.this,mS,"% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0915\u092e \u0938\u092e\u092f \u092e\u0947\u0902 \u0905\u0927\u093f\u0915 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947\u0902\u0964", commentTv);
                                } else {
                                    StringBuilder mS = new StringBuilder("** You got ");
                                    UiHelper.appendPercentageAndSetText(CalculationEnterTypeActivity.this,mS,"% marks in this test. Practice daily to score more marks in less time", commentTv);
                                }
                                if (d_2.D(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#6BA13B"));
                                }  else if (d_2.C(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#8CAA71"));
                                }else {
                                    commentTv.setTextColor(Color.parseColor("#1B5F1B"));
                                }
                            } else {
                                //Take failure color
                                if (d_2.B(CalculationEnterTypeActivity.this)) {
                                    StringBuilder mS = new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ");
                                    UiHelper.appendPercentageAndSetText(CalculationEnterTypeActivity.this,mS,"% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0905\u092a\u0928\u0940 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u0927\u093f\u0915 \u0938\u0947 \u0905\u0927\u093f\u0915 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0947\u0902\u0964", commentTv);
                                } else {
                                    StringBuilder mS = new StringBuilder("** You got ");
                                    UiHelper.appendPercentageAndSetText(CalculationEnterTypeActivity.this,mS,"% marks in this test. You need to practice daily to gain good percentage and speed. Practice more and more daily to increase your speed & marks.", commentTv);
                                }
                                if (d_2.D(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#D47960"));
                                }  else if (d_2.C(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#DEA093"));
                                }else {
                                    commentTv.setTextColor(Color.parseColor("#731212"));
                                }
                            }
                        }
                        Button btnFinish = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.btnFinish);
                        btnFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On the first three result showings, a user who has not rated yet
                                // gets the rating dialog. In that case no ad is shown and no
                                // navigation happens.
                                if (getSharedPref(CalculationEnterTypeActivity.this).getNumOfResultShowing() == 1 || getSharedPref(CalculationEnterTypeActivity.this).getNumOfResultShowing() == 2 || getSharedPref(CalculationEnterTypeActivity.this).getNumOfResultShowing() == 3) {
                                    //Check If Already Rated
                                    boolean isAlreadyRated = getSharedPref(CalculationEnterTypeActivity.this).loadAlreadyRated();
                                    if (!isAlreadyRated) {
                                        invokeShowRatingDialog(CalculationEnterTypeActivity.this);
                                    } else {
                                        // The result dialog is dismissed before the interstitial
                                        // shows. This branch neither navigates nor finishes the
                                        // activity.
                                        if (getMaxInterstitialAd(CalculationEnterTypeActivity.this) != null && getMaxInterstitialAd(CalculationEnterTypeActivity.this).isReady()) {
                                            if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                                                getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                                            }
                                            getMaxInterstitialAd(CalculationEnterTypeActivity.this).showAd();
                                        } else {
                                            // When no ad is ready, the dialog is dismissed before
                                            // leaving so it is not left attached to the finishing
                                            // activity.
                                            Intent intent = new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class);
                                            if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                                                getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                                            }
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                } else {
                                    if (getMaxInterstitialAd(CalculationEnterTypeActivity.this) != null && getMaxInterstitialAd(CalculationEnterTypeActivity.this).isReady()) {
                                        if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                                        }
                                        getMaxInterstitialAd(CalculationEnterTypeActivity.this).showAd();
                                    } else {
                                        Intent intent = new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class);
                                        if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                                        }
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        });
                        // The dialog is shown only while the activity is still alive and not
                        // finishing. Showing a dialog on a finished activity's window fails on
                        // Android.
                        if (getActivityReference(CalculationEnterTypeActivity.this).get() != null && !isActivityFinishing(CalculationEnterTypeActivity.this)) {
                            getResultDialog(CalculationEnterTypeActivity.this).show();
                        }
                    }
                });
                // Cancelling drops the session entirely: the per-question table is deleted and no
                // summary row is written.
                finishAlertDialog.setNeutralButton(getResources().getString(R.string.cancelTestStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog2(CalculationEnterTypeActivity.this) != null && getAlertDialog2(CalculationEnterTypeActivity.this).isShowing()) {
                            getAlertDialog2(CalculationEnterTypeActivity.this).dismiss();
                        }
                        // The table may not exist yet if no question row was written before
                        // cancelling.
                        if (getDbHelper(CalculationEnterTypeActivity.this).isThisQuizTableExists(getTableNameToInsert(CalculationEnterTypeActivity.this))) {
                            getDbHelper(CalculationEnterTypeActivity.this).deleteTestTable(getTableNameToInsert(CalculationEnterTypeActivity.this));
                        }
                        //Stop Count Down Timers
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            if (isCountDownRunningFor5Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer5M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor10Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer10M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor15Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer15M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor20Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer20M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor30Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer30M(CalculationEnterTypeActivity.this).cancel();
                            }
                        } else {
                            if (isCountDownRunningFor10Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer10(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor15Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer15(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor20Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer20(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor30Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer30(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor45Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer45(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor60Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer60(CalculationEnterTypeActivity.this).cancel();
                            }
                        }
                        //Stop The Chronometer Runner
                        if (isChronometerRunning(CalculationEnterTypeActivity.this)) {
                            try {
                                getTimeRec(CalculationEnterTypeActivity.this).stop();
                                setChronometerRunning(CalculationEnterTypeActivity.this, false);
                                getTimeRec(CalculationEnterTypeActivity.this).setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        finish();
                    }
                });
                finishAlertDialog.show();
            } else {
                //Stop Count Down Timers
                if (isTestMode != null) {
                    if (isCountDownRunningFor5Minutes) {
                        countDownTimer5M.cancel();
                    } else if (isCountDownRunningFor10Minutes) {
                        countDownTimer10M.cancel();
                    } else if (isCountDownRunningFor15Minutes) {
                        countDownTimer15M.cancel();
                    } else if (isCountDownRunningFor20Minutes) {
                        countDownTimer20M.cancel();
                    }  else if (isCountDownRunningFor30Minutes) {
                        countDownTimer30M.cancel();
                    }
                } else {
                    if (isCountDownRunningFor10Seconds) {
                        countDownTimer10.cancel();
                    } else if (isCountDownRunningFor15Seconds) {
                        countDownTimer15.cancel();
                    } else if (isCountDownRunningFor20Seconds) {
                        countDownTimer20.cancel();
                    } else if (isCountDownRunningFor30Seconds) {
                        countDownTimer30.cancel();
                    } else if (isCountDownRunningFor45Seconds) {
                        countDownTimer45.cancel();
                    } else if (isCountDownRunningFor60Seconds) {
                        countDownTimer60.cancel();
                    }
                }
                //Stop The Chronometer Runner
                if (isChronometerRunning) {
                    try {
                        timeRec.stop();
                        isChronometerRunning = false;
                        timeRec.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                finish();
            }
        } catch (Exception e) {
            // If building the prompt throws, the default back action runs first. Timers and the
            // chronometer are still stopped afterwards so they do not keep ticking.
            e.printStackTrace();
            super.onBackPressed();
            //Stop Count Down Timers
            if (isTestMode != null) {
                if (isCountDownRunningFor5Minutes) {
                    countDownTimer5M.cancel();
                } else if (isCountDownRunningFor10Minutes) {
                    countDownTimer10M.cancel();
                } else if (isCountDownRunningFor15Minutes) {
                    countDownTimer15M.cancel();
                } else if (isCountDownRunningFor20Minutes) {
                    countDownTimer20M.cancel();
                }  else if (isCountDownRunningFor30Minutes) {
                    countDownTimer30M.cancel();
                }
            } else {
                if (isCountDownRunningFor10Seconds) {
                    countDownTimer10.cancel();
                } else if (isCountDownRunningFor15Seconds) {
                    countDownTimer15.cancel();
                } else if (isCountDownRunningFor20Seconds) {
                    countDownTimer20.cancel();
                } else if (isCountDownRunningFor30Seconds) {
                    countDownTimer30.cancel();
                } else if (isCountDownRunningFor45Seconds) {
                    countDownTimer45.cancel();
                } else if (isCountDownRunningFor60Seconds) {
                    countDownTimer60.cancel();
                }
            }
            //Stop The Chronometer Runner
            if (isChronometerRunning) {
                try {
                    timeRec.stop();
                    isChronometerRunning = false;
                    timeRec.setText("");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
