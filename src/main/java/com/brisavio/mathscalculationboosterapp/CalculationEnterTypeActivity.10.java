package com.brisavio.mathscalculationboosterapp;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import i.l_2;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;
import java.util.Set;

/**
 * The static methods below let other classes reach this activity's private fields and methods.
 * Each one only reads or writes a single field, or calls one method.
 */
public class CalculationEnterTypeActivity extends l_2 implements MaxRewardedAdListener {

    private WeakReference<CalculationEnterTypeActivity> activityReference;

    private Random random1, random2, random3;
    private Set<Integer> generatedRandomNumbers1, generatedRandomNumbers2, generatedRandomNumbers3;
    private OperatorsAdapter operatorsAdapter;
    private ArrayList<String> operatorsList;
    /**
     * One flag for each timer mode, and one for the chronometer. Each is set only through its
     * matching static setter.
     */
    private boolean isCountDownRunningFor20Seconds  = false, isCountDownRunningFor10Seconds = false, isCountDownRunningFor15Seconds = false, isCountDownRunningFor10Minutes  = false,
            isCountDownRunningFor15Minutes = false, isCountDownRunningFor20Minutes = false, isChronometerRunning = false;
    private double percentage = 0;

    private Dialog resultDialog, rpDialog;
    private ObjectAnimator rtAnimator;
    private MaxRewardedAd rewardedAd;
    private int rewardedRetryAttempt;
    private SharedPref sharedPref;
    private EditText etInput;
    private AlertDialog alertDialog;

    public static void forwardClick5(CalculationEnterTypeActivity aCalculationEnterTypeActivity, View aView) {
        aCalculationEnterTypeActivity.onCreateClick5(aView);
    }

    public static OperatorsAdapter getOperatorsAdapter(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.operatorsAdapter;
    }

    public static void setChronometerRunning(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                             boolean anAChronometerRunning) {
        aCalculationEnterTypeActivity.isChronometerRunning = anAChronometerRunning;
    }

    public static void invokeCountDownFor60Seconds(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        aCalculationEnterTypeActivity.countDownFor60Seconds();
    }

    public static void forwardClick0(CalculationEnterTypeActivity aCalculationEnterTypeActivity, View aView) {
        aCalculationEnterTypeActivity.onCreateClick0(aView);
    }

    public static ArrayList getOperatorsList(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.operatorsList;
    }

    public static void setCountDownRunningFor10Minutes(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                       boolean anIsCountDownRunningFor10Minutes) {
        aCalculationEnterTypeActivity.isCountDownRunningFor10Minutes = anIsCountDownRunningFor10Minutes;
    }

    public static void invokeDoVibrate(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        aCalculationEnterTypeActivity.doVibrate();
    }

    /**
     * Draws from min to max inclusive until isPrime returns false, then records the value. If
     * isPrime is true for every value in the range, this never returns.
     */
    private int uniqueRandomNonPrimeNumber(int min, int max) {
        int range = (max - min) + 1;
        // Returns -1 once the set holds as many entries as the range has values. -1 is not told
        // apart from a real result, so ranges that can contain -1 make it ambiguous.
        if (generatedRandomNumbers3.size() >= range) return -1;
        int randomNumber;
        do {
            // The range must be at least 1, or nextInt throws IllegalArgumentException.
            randomNumber = random3.nextInt(range) + min;  // Generate a number within the range
        } while (isPrime(randomNumber));  // Ensure the number is not prime
        generatedRandomNumbers3.add(randomNumber);  // Record the non-prime number in the set
        return randomNumber;
    }

    /**
     * Returns a value in n to m inclusive that this generator has not returned before, or -1 once
     * all of them are used.
     */
    private int uniqueRandomNumber1(final int n, final int m) {
        // Example: n = 1 and m = 5 give a range of 5, so the sixth call returns -1.
        int range = (m - n) + 1;  // Calculate the range of numbers (inclusive)
        if (generatedRandomNumbers1.size() >= range) return -1;
        int randomNumber;
        // Redraws on repeats, so draws per call grow as the set fills and the last free value
        // takes about range tries on average.
        do {
            randomNumber = random1.nextInt(range) + n;  // Generate a number within the range
        } while (generatedRandomNumbers1.contains(randomNumber));  // Ensure the number hasn't been generated before
        generatedRandomNumbers1.add(randomNumber);  // Add the unique number to the set
        return randomNumber;
    }

    /**
     * Same rule as uniqueRandomNumber1, with its own generator and set, so values used there do
     * not block values here.
     */
    private int uniqueRandomNumber2(final int n, final int m) {
        int range = (m - n) + 1;  // Calculate the range of numbers (inclusive)
        if (generatedRandomNumbers2.size() >= range) return -1;
        int randomNumber;
        do {
            randomNumber = random2.nextInt(range) + n;  // Generate a number within the range
        } while (generatedRandomNumbers2.contains(randomNumber));  // Ensure the number hasn't been generated before
        generatedRandomNumbers2.add(randomNumber);  // Add the unique number to the set
        return randomNumber;
    }

    /**
     * Inserts the text at the cursor and moves the cursor just past it. Example: text "12", cursor
     * 1, insert "5" gives "152" with the cursor at 2.
     */
    private void updatedString(String aString) {
        String currentText = etInput.getText().toString();
        // Only the selection start is used, so selected text is kept and the insert goes before
        // it.
        int cursorPosition = etInput.getSelectionStart();
        // The substrings are taken outside the try. A cursor below 0 or past the text length
        // throws here.
        String textBeforeCursor = currentText.substring(0, cursorPosition);
        String textAfterCursor = currentText.substring(cursorPosition);

        try {
            etInput.setText(textBeforeCursor + aString + textAfterCursor);
            // Set after setText, since replacing the text resets the cursor.
            etInput.setSelection(cursorPosition + aString.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void forwardClick8(CalculationEnterTypeActivity aCalculationEnterTypeActivity, View aView) {
        aCalculationEnterTypeActivity.onCreateClick8(aView);
    }

    public static double getPercentage(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.percentage;
    }

    public static void setCountDownRunningFor10Seconds(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                       boolean anIsCountDownRunningFor10Seconds) {
        aCalculationEnterTypeActivity.isCountDownRunningFor10Seconds = anIsCountDownRunningFor10Seconds;
    }

    public static void invokeGenerateNextQuestion(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        aCalculationEnterTypeActivity.generateNextQuestion();
    }

    public static void forwardClick4(CalculationEnterTypeActivity aCalculationEnterTypeActivity, View aView) {
        aCalculationEnterTypeActivity.onCreateClick4(aView);
    }

    public static Dialog getResultDialog(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.resultDialog;
    }

    public static void setCountDownRunningFor15Minutes(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                       boolean anIsCountDownRunningFor15Minutes) {
        aCalculationEnterTypeActivity.isCountDownRunningFor15Minutes = anIsCountDownRunningFor15Minutes;
    }

    public static void invokeInsertUnattemptedQuestions(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                        int anValue) {
        aCalculationEnterTypeActivity.insertUnattemptedQuestions(anValue);
    }

    public static void forwardClick13(CalculationEnterTypeActivity aCalculationEnterTypeActivity, View aView) {
        aCalculationEnterTypeActivity.onCreateClick13(aView);
    }

    public static MaxRewardedAd getRewardedAd(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.rewardedAd;
    }

    public static void setCountDownRunningFor15Seconds(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                       boolean anIsCountDownRunningFor15Seconds) {
        aCalculationEnterTypeActivity.isCountDownRunningFor15Seconds = anIsCountDownRunningFor15Seconds;
    }

    public static void invokeLoadApplovinInsAd(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        aCalculationEnterTypeActivity.loadApplovinInsAd();
    }

    public static WeakReference getActivityReference(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.activityReference;
    }

    public static Dialog getRpDialog(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.rpDialog;
    }

    public static void setCountDownRunningFor20Minutes(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                       boolean anIsCountDownRunningFor20Minutes) {
        aCalculationEnterTypeActivity.isCountDownRunningFor20Minutes = anIsCountDownRunningFor20Minutes;
    }

    public static void invokeShowRatingDialog(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        aCalculationEnterTypeActivity.showRatingDialog();
    }

    public static AlertDialog getAlertDialog(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.alertDialog;
    }

    public static ObjectAnimator getRtAnimator(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.rtAnimator;
    }

    public static void setCountDownRunningFor20Seconds(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                       boolean anIsCountDownRunningFor20Seconds) {
        aCalculationEnterTypeActivity.isCountDownRunningFor20Seconds = anIsCountDownRunningFor20Seconds;
    }

    public static void invokeShowToast(CalculationEnterTypeActivity aCalculationEnterTypeActivity, String aMessage) {
        aCalculationEnterTypeActivity.showToast(aMessage);
    }

    /**
     * The ad could not be shown, so this still moves to HistoryActivity and closes, without
     * recording the ad as shown.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        startActivity(new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class));
        finish();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Recorded before leaving, so the rewarded ad counts as shown only after it was actually
        // displayed and closed.
        sharedPref.setRewardedAdShownToday(Boolean.TRUE);
        startActivity(new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class));
        finish();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Counts consecutive load failures. onAdLoaded resets it to zero.
        rewardedRetryAttempt++;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        rewardedRetryAttempt = 0;
    }

}
