package com.brisavio.mathscalculationboosterapp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;
import com.applovin.mediation.MaxRewardedAdListener;

import i.l_2;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Screen that scores and saves a finished session and shows its result. It also receives
 * rewarded-ad callbacks, because it passes itself as the listener when a rewarded ad is shown.
 */
public class CalculationEnterTypeActivity extends l_2 implements MaxRewardedAdListener {


    private CountDownTimer countDownTimer20M, countDownTimer10M, countDownTimer15M, countDownTimer20, countDownTimer10, countDownTimer15, countDownTimer30;
    private CountDownTimer countDownTimer45, countDownTimer60, countDownTimer5M, countDownTimer30M;
    private DatabaseHelper dbHelper;
    private Chronometer timeRec;
    private TextView tvMarks;
    private boolean isCountDownRunningFor20Seconds = false;
    private boolean isCountDownRunningFor10Seconds = false;
    private boolean isCountDownRunningFor15Seconds = false;
    private boolean isCountDownRunningFor30Seconds = false;
    private boolean isCountDownRunningFor45Seconds = false;
    private boolean isCountDownRunningFor60Seconds = false;
    private boolean isCountDownRunningFor5Minutes = false;
    private boolean isCountDownRunningFor10Minutes = false;
    private boolean isCountDownRunningFor15Minutes = false;
    private boolean isCountDownRunningFor20Minutes = false;
    private boolean isCountDownRunningFor30Minutes = false;
    private String isTestMode = null;
    private boolean isChronometerRunning = false;
    private long startTimeTakenPerTestInMillis = 0L;
    private String testType = "", testType2 = "";
    private int fullMarks = -1, skipped = 0, totalQ = 0, attemptedQ = 0, correctQ = 0;
    private String sPercentage = "0";
    private String sMarksAfterDeduction = "0";
    private double percentage = 0, dMarksAfterDeduction = 0;
    private SharedPref sharedPref;
    private Dialog resultDialog;

    // Saves the finished test or practice session, stops the running timers and shows the result dialog.
    private void submitTest() {
        // A new helper is created and opened on every submit. It is used for both the row count
        // and the insert below.
        dbHelper = new DatabaseHelper(CalculationEnterTypeActivity.this);
        dbHelper.open();

        Calendar calendar = Calendar.getInstance();
        // The quoted ', ' is a literal comma and space. The result is the month name, day and
        // year, then 12-hour time with an AM/PM marker, in the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy', 'hh:mm a", Locale.getDefault());
        String formattedTime = sdf.format(calendar.getTime());

        // This count is read before the insert, so itemCount + 1 is the number in the new row's
        // label and in the dialog title.
        long itemCount = dbHelper.numberOfItems();
        // Assumes correctQ never exceeds attemptedQ; otherwise the wrong count goes negative.
        int inCorrect = attemptedQ - correctQ;
        // skipped must be set before the next line. With it set, attempted always equals
        // attemptedQ.
        skipped = totalQ - attemptedQ;
        int attempted = totalQ - skipped;
        String sMarks = tvMarks.getText().toString();

        // A non-null isTestMode means a timed test with negative marking. Null means practice,
        // where the raw marks are kept.
        if (isTestMode != null) {
            // Wrong answers are deducted according to the selected marks pattern
            if (sharedPref.loadMarksPattern3()) {
                // Under pattern 3 the marks text must be a whole number, or parseInt throws
                // NumberFormatException. Each wrong answer costs one full mark.
                int a = Integer.parseInt(sMarks);
                dMarksAfterDeduction = a - inCorrect;
            } else if (sharedPref.loadMarksPattern2()) {
                float a = Float.parseFloat(sMarks);
                // Example with marks 10 and 3 wrong: pattern 2 gives 10 - 1.5 = 8.5. The default
                // pattern below gives 10 - 0.75 = 9.25. Pattern 3 gives 7.
                dMarksAfterDeduction = a - ((float) inCorrect / 2);
            } else {
                float a = Float.parseFloat(sMarks);
                dMarksAfterDeduction = a - ((float) inCorrect / 4);
            }
            // "#.##" keeps at most two decimals and drops trailing zeros, so 9.25 shows as "9.25",
            // 7.0 as "7" and 66.666 as "66.67".
            DecimalFormat formatter = new DecimalFormat("#.##");
            sMarksAfterDeduction = formatter.format(dMarksAfterDeduction);

            // Double division, so a fraction survives: 8.5 * 100 / 20 = 42.5. fullMarks must
            // already be set for test mode, since it starts at -1.
            percentage = (dMarksAfterDeduction * 100) / fullMarks;
            sPercentage = formatter.format(percentage);

            // Only test mode awards the 5 reward points, at 90% or above after deduction.
            if (percentage >= 90) {
                int min = sharedPref.getRewardPoints();
                min += 5;
                sharedPref.setRewardPoints(min);
            }
        } else {
            DecimalFormat formatter = new DecimalFormat("#.##");
            // Practice has no deduction, so the marks text is stored unchanged. It must parse as
            // an int further down.
            sMarksAfterDeduction = sMarks;

            // Full marks scale with the pattern: 3 per question, 2 per question, or 1 per
            // question.
            if (sharedPref.loadMarksPattern3()) {
                fullMarks = totalQ * 3;
            } else if (sharedPref.loadMarksPattern2()) {
                fullMarks = totalQ * 2;
            } else {
                fullMarks = totalQ;
            }
            // b / fullMarks is integer division, so practice percentages are whole numbers: 7 of 9
            // gives 700 / 9 = 77. A totalQ of 0 makes fullMarks 0, and this throws
            // ArithmeticException.
            int b = Integer.parseInt(sMarksAfterDeduction) * 100;
            percentage = b / fullMarks;
            sPercentage = formatter.format(percentage);
        }

        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not affect
        // the duration. The value is in milliseconds.
        double timeSpent = SystemClock.elapsedRealtime() - startTimeTakenPerTestInMillis;

        if (isTestMode != null) {
            // The stored label is always in English and uses testType. testType2 appears only in
            // the Hindi dialog title.
            StringBuilder Test = new StringBuilder("Test ");
            Test.append(itemCount + 1L).append("(");
            dbHelper.insert(Test.append(testType).append(")").toString(), totalQ + "",
                    attempted + "",
                    correctQ + "",
                    inCorrect + "",
                    skipped + "",
                    sMarksAfterDeduction,
                    fullMarks + "",
                    timeSpent, "Attempted on: " + formattedTime);
        } else {
            StringBuilder Practice = new StringBuilder("Practice ");
            Practice.append(itemCount + 1L).append("(");

            dbHelper.insert(Practice.append(testType).append(")").toString(), totalQ + "",
                    attempted + "",
                    correctQ + "",
                    inCorrect + "",
                    skipped + "",
                    sMarksAfterDeduction,
                    fullMarks + "",
                    timeSpent,
                    "Attempted on: " + formattedTime);
        }

        // Keep the history at most 200 rows long
        try {
            long totalDatabaseItems = dbHelper.numberOfItems();
            if (totalDatabaseItems > 200) {
                dbHelper.deleteFirstRow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Test mode uses the minute timers and practice uses the second timers. The chain cancels
        // only the first running flag it finds, so at most one flag per mode is expected to be
        // true.
        if (isTestMode != null) {
            if (isCountDownRunningFor5Minutes) {
                countDownTimer5M.cancel();
            } else if (isCountDownRunningFor10Minutes) {
                countDownTimer10M.cancel();
            } else if (isCountDownRunningFor15Minutes) {
                countDownTimer15M.cancel();
            } else if (isCountDownRunningFor20Minutes) {
                countDownTimer20M.cancel();
            } else if (isCountDownRunningFor30Minutes) {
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
        // The flag is reset so later calls skip this block. The cleared text hides the final time
        // behind the dialog.
        if (isChronometerRunning) {
            try {
                timeRec.stop();
                isChronometerRunning = false;
                timeRec.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Not cancelable, so Back and outside touches do not close the dialog. Only the Finish
        // button leaves it.
        resultDialog = new Dialog(CalculationEnterTypeActivity.this, R.style.FullScreenDialog);
        resultDialog.setContentView(R.layout.result_dialog_layout);
        resultDialog.setCancelable(false);

        // This is recorded before the dialog appears, ahead of the getNumOfResultShowing check in
        // the Finish handler.
        sharedPref.storeResultShowing();

        // An interstitial is requested only when neither pro flag is set. Both are checked again
        // below when choosing the comment.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            loadApplovinInsAd();
        }

        TextView tvTestNum = (TextView) resultDialog.findViewById(R.id.id_test_number);

        TextView tvTotalQuestions = (TextView) resultDialog.findViewById(R.id.id_total_q);
        TextView tvAttempted = (TextView) resultDialog.findViewById(R.id.id_attempted_q);
        TextView tvCorrect = (TextView) resultDialog.findViewById(R.id.id_correct);
        TextView tvWrong = (TextView) resultDialog.findViewById(R.id.id_wrong);
        TextView tvSkipped = (TextView) resultDialog.findViewById(R.id.id_skipped_q);
        TextView tvTotalMarks = (TextView) resultDialog.findViewById(R.id.id_total_marks);
        TextView tvPercent = (TextView) resultDialog.findViewById(R.id.tvPercentage);
        TextView tvComment = (TextView) resultDialog.findViewById(R.id.tvComment);

        if (isTestMode != null) {
            // The Hindi title uses testType2; the English title uses testType. The number matches
            // the stored row label.
            if (sharedPref.loadHindiLanguage()) {
                tvTestNum.setText((new StringBuilder("टेस्ट ")).append(itemCount + 1L).append("(").append(testType2).append(")").toString());
            } else {
                tvTestNum.setText((new StringBuilder("Test ")).append(itemCount + 1L).append("(").append(testType).append(")").toString());
            }
        } else {
            if (sharedPref.loadHindiLanguage()) {
                tvTestNum.setText((new StringBuilder("प्रैक्टिस ")).append(itemCount + 1L).append("(").append(testType2).append(")").toString());
            } else {
                tvTestNum.setText((new StringBuilder("Practice ")).append(itemCount + 1L).append("(").append(testType).append(")").toString());
            }
        }

        // Each int is turned into a String first. TextView.setText(int) would treat it as a string
        // resource id.
        tvTotalQuestions.setText("" + totalQ);
        tvAttempted.setText("" + attempted);
        tvCorrect.setText("" + correctQ);
        tvWrong.setText("" + inCorrect);
        tvSkipped.setText("" + skipped);
        tvTotalMarks.setText(sMarksAfterDeduction);
        StringBuilder PercentageStr = new StringBuilder();
        PercentageStr.append(getResources().getString(R.string.percentageStr2)).append(": ");
        tvPercent.setText(PercentageStr.append(sPercentage).append(" %").toString());

        // Users with neither pro flag get the same promotional text in every band; only the colour
        // changes. The bands are 50 < p < 80, p >= 80, and everything else, so exactly 50 falls in
        // the lowest band. Each colour is picked by night theme first, then cool theme, then the
        // default.
        if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
            if ((percentage > 50) && (percentage < 80)) {
                if (sharedPref.loadNightTheme()) {
                    tvComment.setTextColor(Color.parseColor("#E1DDDD"));
                } else if (sharedPref.loadCoolTheme()) {
                    tvComment.setTextColor(Color.parseColor("#9DADB3"));
                } else {
                    tvComment.setTextColor(Color.parseColor("#010101"));
                }

            } else if (percentage >= 80) {
                if (sharedPref.loadNightTheme()) {
                    tvComment.setTextColor(Color.parseColor("#6BA13B"));
                } else if (sharedPref.loadCoolTheme()) {
                    tvComment.setTextColor(Color.parseColor("#8CAA71"));
                } else {
                    tvComment.setTextColor(Color.parseColor("#1B5F1B"));
                }
            } else {
                if (sharedPref.loadNightTheme()) {
                    tvComment.setTextColor(Color.parseColor("#D47960"));
                } else if (sharedPref.loadCoolTheme()) {
                    tvComment.setTextColor(Color.parseColor("#DEA093"));
                } else {
                    tvComment.setTextColor(Color.parseColor("#731212"));
                }
            }

            if (sharedPref.loadHindiLanguage()) {
                tvComment.setText((new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ")).append(sPercentage).append("% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u092f\u0926\u093f \u0906\u092a \u0907\u0938 \u0910\u092a \u0915\u0947 \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928(Pro Version) \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902 \u0924\u094b \u0906\u092a \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u0926\u094b\u0928\u094b\u0902 \u0915\u094b \u0915\u0908 \u0917\u0941\u0928\u093e \u0914\u0930 \u092c\u0922\u093c\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u092e\u0947\u0902 \u0915\u0908 \u0909\u0928\u094d\u0928\u0924 \u0914\u0930 \u092a\u094d\u0930\u092d\u093e\u0935\u0940 \u0938\u0941\u0935\u093f\u0927\u093e\u090f\u0901 \u0939\u0948\u0902 \u091c\u094b \u0917\u0923\u093f\u0924 \u092e\u0947\u0902 \u092e\u091c\u092c\u0942\u0924 \u0939\u094b\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0906\u092a\u0915\u0940 \u0917\u0924\u093f \u0914\u0930 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0915\u094b \u0924\u0947\u091c\u0940 \u0938\u0947 \u092c\u0922\u093c\u093e \u0938\u0915\u0924\u0940 \u0939\u0948\u0902\u0964 \u0907\u0938\u0932\u093f\u090f \u0939\u092e \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0938\u0932\u093e\u0939 \u0926\u0947\u0924\u0947 \u0939\u0948\u0902\u0964").toString());
            } else {
                tvComment.setText((new StringBuilder("** You got ")).append(sPercentage).append("% marks in this test . You can increase the percentage and speed more efficiently & quickly if you use the Pro Version of this app. The Pro Version has many advance & effective features which can increase your speed & marks quickly to be strong in Maths.").toString());
            }
        } else {
            // Pro users get advice text that depends on the band, with the same thresholds and
            // theme colours as above.
            if ((percentage > 50) && (percentage < 80)) {

                if (sharedPref.loadHindiLanguage()) {
                    tvComment.setText((new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ")).append(sPercentage).append("% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0905\u092a\u0928\u0940 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u093e\u0928\u0940 \u0915\u092e \u0938\u092e\u092f \u092e\u0947\u0902 \u0905\u0927\u093f\u0915 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947\u0902\u0964").toString());
                } else {
                    tvComment.setText((new StringBuilder("** You got ")).append(sPercentage).append("% marks in this test. Practice more and more daily to increase your speed & marks .").toString());
                }
                if (sharedPref.loadNightTheme()) {
                    tvComment.setTextColor(Color.parseColor("#E1DDDD"));
                } else if (sharedPref.loadCoolTheme()) {
                    tvComment.setTextColor(Color.parseColor("#9DADB3"));
                } else {
                    tvComment.setTextColor(Color.parseColor("#010101"));
                }

            } else if (percentage >= 80) {
                if (sharedPref.loadHindiLanguage()) {
                    tvComment.setText((new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ")).append(sPercentage).append("% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0915\u092e \u0938\u092e\u092f \u092e\u0947\u0902 \u0905\u0927\u093f\u0915 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947\u0902\u0964").toString());
                } else {
                    tvComment.setText((new StringBuilder("** You got ")).append(sPercentage).append("% marks in this test. Practice daily to score more marks in less time").toString());
                }
                if (sharedPref.loadNightTheme()) {
                    tvComment.setTextColor(Color.parseColor("#6BA13B"));
                } else if (sharedPref.loadCoolTheme()) {
                    tvComment.setTextColor(Color.parseColor("#8CAA71"));
                } else {
                    tvComment.setTextColor(Color.parseColor("#1B5F1B"));
                }

            } else {
                if (sharedPref.loadHindiLanguage()) {
                    tvComment.setText((new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ")).append(sPercentage).append("% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0905\u092a\u0928\u0940 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u0927\u093f\u0915 \u0938\u0947 \u0905\u0927\u093f\u0915 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0947\u0902\u0964").toString());
                } else {
                    tvComment.setText((new StringBuilder("** You got ")).append(sPercentage).append("% marks in this test. You need to practice daily to gain good percentage and speed. Practice more and more daily to increase your speed & marks.").toString());
                }
                if (sharedPref.loadNightTheme()) {
                    tvComment.setTextColor(Color.parseColor("#D47960"));
                } else if (sharedPref.loadCoolTheme()) {
                    tvComment.setTextColor(Color.parseColor("#DEA093"));
                } else {
                    tvComment.setTextColor(Color.parseColor("#731212"));
                }
            }
        }

        Button btnFinish = (Button) resultDialog.findViewById(R.id.btnFinish);

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first three result counts (1, 2 or 3) ask for a rating until one is given.
                // Only after that may an interstitial or the history screen follow.
                if (getSharedPref(CalculationEnterTypeActivity.this).getNumOfResultShowing() == 1 || getSharedPref(CalculationEnterTypeActivity.this).getNumOfResultShowing() == 2 || getSharedPref(CalculationEnterTypeActivity.this).getNumOfResultShowing() == 3) {
                    if (getSharedPref(CalculationEnterTypeActivity.this).loadAlreadyRated()) {

                        // The dialog is dismissed before an ad is shown. In the ad branches this
                        // handler neither starts HistoryActivity nor finishes the activity.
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
                    } else {
                        // The result dialog stays open, and the activity stays alive, while the
                        // rating prompt is shown.
                        invokeShowRatingDialog(CalculationEnterTypeActivity.this);
                    }
                } else {
                    // After the first three counts, the order is interstitial, then rewarded ad,
                    // then a direct jump to history if neither is ready.
                    if (getMaxInterstitialAd(CalculationEnterTypeActivity.this) != null && getMaxInterstitialAd(CalculationEnterTypeActivity.this).isReady()) {
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        getMaxInterstitialAd(CalculationEnterTypeActivity.this).showAd();
                    } else if (getRewardedAd(CalculationEnterTypeActivity.this) != null && getRewardedAd(CalculationEnterTypeActivity.this).isReady()) {
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        // This activity is passed as the MaxRewardedAdListener for this ad.
                        getRewardedAd(CalculationEnterTypeActivity.this).showAd(CalculationEnterTypeActivity.this);
                    } else {
                        // Fallback when no ad is ready. The activity finishes so Back does not
                        // return to the finished session.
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

        resultDialog.show();
    }
}
