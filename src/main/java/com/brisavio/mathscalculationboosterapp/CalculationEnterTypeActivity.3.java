package com.brisavio.mathscalculationboosterapp;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;
import com.applovin.impl.mediation.ads.d_2;
import com.applovin.mediation.MaxRewardedAdListener;
import com.google.firebase.messaging.r_2;

import i.l_2;

import net.objecthunter.exp4j.function.Function;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Screen with four countdowns. The 30, 45 and 60 second timers end by showing the answer as a
 * hint, and the 5 minute timer ends by submitting the test.
 */
public class CalculationEnterTypeActivity extends l_2 implements MaxRewardedAdListener {
    private TextView tvSubmit;
    private TextView tvQTitle, tvQNum2, tvQOperator;
    private Vibrator myVibrator;
    /**
     * Remaining milliseconds for each timer. Each timer starts from the stored value, so
     * restarting after a tick resumes where it stopped instead of starting from full.
     */
    private long time_left_for_30_seconds = 30000;
    private long time_left_for_45_seconds = 45000;
    private long time_left_for_60_seconds = 60000;
    private long time_left_for_5_minutes = 300000;
    private long time_left_for_30_minutes = 1800000;

    /**
     * Each tick sets the matching flag to true, and onFinish clears it.
     */
    private boolean isCountDownRunningFor20Seconds = false;
    private boolean isCountDownRunningFor30Seconds = false;
    private boolean isCountDownRunningFor20Minutes = false;
    private boolean isCountDownRunningFor30Minutes = false;


    private CountDownTimer countDownTimer30;
    private CountDownTimer countDownTimer45;
    private CountDownTimer countDownTimer60;
    private CountDownTimer countDownTimer5M;

    private void countDownFor30Seconds() {
        countDownTimer30 = new CountDownTimer(time_left_for_30_seconds, 1000) {
            @Override
            public void onTick(long l) {
                // Save the remaining time so a restart continues from here. onFinish puts back the
                // full 30000.
                time_left_for_30_seconds = l;

                // The remainder is truncated to whole seconds, e.g. 29500 ms shows 29. "%2d" pads
                // with a space, not a zero, so 5 shows as " 5".
                int sec = (int) (getTimeLeftFor30Seconds(CalculationEnterTypeActivity.this) / 1000) % 60;
                String tLeft = String.format(Locale.getDefault(), "%2d", sec);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(tLeft);
                setCountDownRunningFor30Seconds(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                String timeUpStr = getResources().getString(R.string.timeUpStr);
                invokeDoVibrate(CalculationEnterTypeActivity.this);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                // The first check that matches wins. If both D and C hold, the night drawable is
                // used.
                if (d_2.D(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(getResources(), R.drawable.circle_bg_red_night, getTheme()));
                } else if (d_2.C(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(getResources(), R.drawable.circle_bg_red_cool, getTheme()));
                } else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(getResources(), R.drawable.circle_bg_red, getTheme()));
                }
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(16.0f);
                getCountDownTimer30(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor30Seconds(CalculationEnterTypeActivity.this, false);
                // Reset so the next run starts from the full 30 seconds instead of zero.
                time_left_for_30_seconds = 30000;
                // The "#" pattern drops the fraction and rounds half to even, e.g. 7.6 shows 8 and
                // 12.5 shows 12.
                DecimalFormat decimalFormat = new DecimalFormat("#");
                String resultDecimalFormat = decimalFormat.format(getIResult(CalculationEnterTypeActivity.this));
                getEtInput(CalculationEnterTypeActivity.this).setHint(getResources().getString(R.string.ansStr) + ": " + resultDecimalFormat);
            }
        }.start();
    }

    private void countDownFor45Seconds() {
        countDownTimer45 = new CountDownTimer(time_left_for_45_seconds, 1000) {
            @Override
            public void onTick(long l) {
                // Save the remaining time so a restart continues from here. onFinish puts back the
                // full 45000.
                time_left_for_45_seconds = l;

                int sec = (int) (getTimeLeftFor45Seconds(CalculationEnterTypeActivity.this) / 1000) % 60;
                String tLeft = String.format(Locale.getDefault(), "%2d", sec);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(tLeft);
                setCountDownRunningFor45Seconds(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                String timeUpStr = getResources().getString(R.string.timeUpStr);
                invokeDoVibrate(CalculationEnterTypeActivity.this);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (d_2.D(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(getResources(), R.drawable.circle_bg_red_night, getTheme()));
                } else if (d_2.C(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(getResources(), R.drawable.circle_bg_red_cool, getTheme()));
                } else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(getResources(), R.drawable.circle_bg_red, getTheme()));
                }
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(16.0f);
                getCountDownTimer45(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor45Seconds(CalculationEnterTypeActivity.this, false);
                // Reset so the next run starts from the full 45 seconds.
                time_left_for_45_seconds = 45000;
                DecimalFormat decimalFormat = new DecimalFormat("#");
                String resultDecimalFormat = decimalFormat.format(getIResult(CalculationEnterTypeActivity.this));
                getEtInput(CalculationEnterTypeActivity.this).setHint(getResources().getString(R.string.ansStr) + ": " + resultDecimalFormat);
            }
        }.start();
    }

    private void countDownFor60Seconds() {
        countDownTimer60 = new CountDownTimer(time_left_for_60_seconds, 1000) {
            @Override
            public void onTick(long l) {
                // Same as a direct write to the field, done through the static setter.
                setTimeLeftFor60Seconds(CalculationEnterTypeActivity.this, l);

                int sec = (int) (getTimeLeftFor60Seconds(CalculationEnterTypeActivity.this) / 1000) % 60;
                String tLeft = String.format(Locale.getDefault(), "%2d", sec);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(tLeft);
                setCountDownRunningFor60Seconds(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                String timeUpStr = getResources().getString(R.string.timeUpStr);
                invokeDoVibrate(CalculationEnterTypeActivity.this);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (d_2.D(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(getResources(), R.drawable.circle_bg_red_night, getTheme()));
                } else if (d_2.C(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(getResources(), R.drawable.circle_bg_red_cool, getTheme()));
                } else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(getResources(), R.drawable.circle_bg_red, getTheme()));
                }
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(16.0f);
                getCountDownTimer60(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor60Seconds(CalculationEnterTypeActivity.this, false);
                // Reset so the next run starts from the full 60 seconds.
                setTimeLeftFor60Seconds(CalculationEnterTypeActivity.this, 60000);
                DecimalFormat decimalFormat = new DecimalFormat("#");
                String resultDecimalFormat = decimalFormat.format(getIResult(CalculationEnterTypeActivity.this));
                getEtInput(CalculationEnterTypeActivity.this).setHint(getResources().getString(R.string.ansStr) + ": " + resultDecimalFormat);
            }
        }.start();
    }

    private void countDownFor5Minutes() {
        countDownTimer5M = new CountDownTimer(time_left_for_5_minutes, 1000) {
            @Override
            public void onTick(long l) {
                time_left_for_5_minutes = l;

                // Example: 125000 ms gives 2 minutes and 5 seconds, shown as "02:05".
                int min = (int) (getTimeLeftFor5Minutes(CalculationEnterTypeActivity.this) / 1000) / 60;
                int sec = (int) (getTimeLeftFor5Minutes(CalculationEnterTypeActivity.this) / 1000) % 60;

                String tLeft = String.format(Locale.getDefault(), "%02d:%02d", min, sec);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(tLeft);
                setCountDownRunningFor5Minutes(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                // Unlike the shorter timers, this one does not vibrate and does not show an answer
                // hint.
                String timeUpStr = getResources().getString(R.string.timeUpStr);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (d_2.D(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(getResources(), R.drawable.circle_bg_red_night, getTheme()));
                } else if (d_2.C(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(getResources(), R.drawable.circle_bg_red_cool, getTheme()));
                } else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(getResources(), R.drawable.circle_bg_red, getTheme()));
                }
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(16.0f);
                getCountDownTimer5M(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor5Minutes(CalculationEnterTypeActivity.this, false);
                // Submit the test automatically when time is up, if the activity is still alive
                if (getActivityReference(CalculationEnterTypeActivity.this).get() != null
                        && !isActivityFinishing(CalculationEnterTypeActivity.this)) {
                    triggerSubmitTest(CalculationEnterTypeActivity.this);
                }
            }
        }.start();
    }

    public static boolean isCountDownRunningFor20Minutes(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor20Minutes;
    }

    public static TextView getTvQNum2(CalculationEnterTypeActivity activity) {
        return activity.tvQNum2;
    }

    public static void setTimeLeftFor30Minutes(CalculationEnterTypeActivity activity, long time_left_for_30_minutes) {
        activity.time_left_for_30_minutes = time_left_for_30_minutes;
    }

    private void doVibrate() {
        try {
            // Any failure here is caught and printed, so a missing service never stops the timer's
            // onFinish.
            myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            boolean hasVibrator = myVibrator.hasVibrator();

            if (hasVibrator) {
                // With vibrate(long[], int) the first entry is a delay and the second is on-time.
                // This waits 100 ms, then vibrates for 100 ms.
                long[] pattern = new long[2];
                pattern[0] = 100;
                pattern[1] = 100;

                // A repeat index of -1 plays the pattern once.
                myVibrator.vibrate(pattern, -1);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static boolean isCountDownRunningFor20Seconds(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor20Seconds;
    }

    public static TextView getTvQOperator(CalculationEnterTypeActivity activity) {
        return activity.tvQOperator;
    }

    public static void setTimeLeftFor30Seconds(CalculationEnterTypeActivity activity, long time_left_for_30_seconds) {
        activity.time_left_for_30_seconds = time_left_for_30_seconds;
    }

    /**
     * Returns 0 when parsing or evaluation throws, so a bad expression looks the same as a real
     * zero result.
     */
    private double evaluateDirectExpression(String expression_) {
        // Turn the displayed math symbols into syntax the expression parser understands
        String correctedExpression = expression_.replace('÷', '/').replace('×', '*')
                .replace("√", "sqrt")
                .replace("∛", "cbrt")
                .replace("²", "^2")
                .replace("³", "^3")
                .replace("⁴", "^4")
                .replace("⁵", "^5")
                .replace("⁶", "^6")
                .replace("⁷", "^7")
                .replace("⁸", "^8")
                .replaceAll("\\s+", "")
                .replaceAll("(\\d+)%", "($1/100)")
                .replaceAll("(\\d+)\\(", "$1*(");

        double results;
        // These names must match the "sqrt" and "cbrt" tokens made by the rewrite above.
        Function sqrt = new Function("sqrt", 1) {
            @Override
            public double apply(double... args) {
                return Math.sqrt(args[0]);
            }
        };

        Function cbrt = new Function("cbrt", 1) {
            @Override
            public double apply(double... args) {
                return Math.cbrt(args[0]);
            }
        };

        try {
            r_2 expression_e = new r_2(correctedExpression);

            // Both functions are added to this map before evaluation so those tokens can be
            // resolved.
            HashMap<String, Function> v_f_map = (HashMap<String, Function>) expression_e.b;
            v_f_map.put(sqrt.getName(), sqrt);
            v_f_map.put(cbrt.getName(), cbrt);

            // Both return paths give the same value. The catch only swaps in 0.
            results = expression_e.d().h();

            return results;
        } catch (Exception e) {
            e.printStackTrace();
            results = 0;
        }
        return results;
    }

    public static void dispatchClick7(CalculationEnterTypeActivity activity, View v) {
        activity.handleClick7(v);
    }

    public static boolean isCountDownRunningFor30Minutes(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor30Minutes;
    }

    public static TextView getTvQTitle(CalculationEnterTypeActivity activity) {
        return activity.tvQTitle;
    }

    public static void setTimeLeftFor45Seconds(CalculationEnterTypeActivity activity, long time_left_for_45_seconds) {
        activity.time_left_for_45_seconds = time_left_for_45_seconds;
    }

    // Prints all factors of n
    private static void findFactors(int n) {
        // Find all factors from 1 to sqrt(n)
        for (int i = 1; i <= Math.sqrt(n); i++) {
            // Factors come in pairs i and n / i, so stopping at sqrt(n) still finds every factor.
            // The output is in pair order, e.g. 12 prints "1 12 2 6 3 4". For n below 1 the loop
            // never runs.
            if (n % i == 0) {
                System.out.print(i + " ");

                // A perfect-square root pairs with itself. Without this check, 6 would print twice
                // for 36.
                if (i != Math.sqrt(n)) {
                    int factor = n / i;
                    System.out.print(factor + " ");
                }


            }
        }
    }

    /**
     * Picks one proper factor, leaving out 1 and the number. Example: 12 gives the list 2, 6, 3,
     * 4.
     */
    private int findRandomFactor(int number) {
        // Store the factors other than 1 and the number itself in a list
        ArrayList<String> factors = new ArrayList<>();

        // Starting at 2 keeps 1, and through it the number itself, out of the list.
        for (int i = 2; i <= Math.sqrt(number); i++) {
            if (number % i == 0) {
                String s = Integer.toString(i);

                factors.add(s);


                // The exact square root is added only once, e.g. 49 gives just 7.
                if (i != Math.sqrt(number)) {
                    int factor = number / i;

                    String v = Integer.toString(factor);

                    factors.add(v);
                }



            }
        }

        // Select a random factor from the list
        int index = d_2.a(factors.size());

        // For a prime, or any number below 4, the list is empty and this lookup throws, whatever
        // index is chosen.
        String[] array = factors.toArray(new String[factors.size()]);

        return Integer.parseInt(array[index]);
    }

    /**
     * Like findRandomFactor but keeps 1 and the number, so any number of 1 or more gives a
     * non-empty list. Example: 12 gives 1, 12, 2, 6, 3, 4.
     */
    private int findRandomFactor2(int number) {
        // Store all factors in a list
        ArrayList<String> factors = new ArrayList<>();

        for (int i = 1; i <= Math.sqrt(number); i++) {
            if (number % i == 0) {
                String s = Integer.toString(i);

                factors.add(s);


                // Stops the root of a perfect square from being listed twice. For 1 this leaves
                // just "1".
                if (i != Math.sqrt(number)) {
                    int factor = number / i;

                    String v = Integer.toString(factor);

                    factors.add(v);
                }



            }
        }

        // Select a random factor from the list
        int index = d_2.a(factors.size());

        // For 0 or a negative number nothing is collected and this lookup throws.
        String[] array = factors.toArray(new String[factors.size()]);

        return Integer.parseInt(array[index]);
    }

    /**
     * The first divisor found is always the smallest prime factor, e.g. 15 gives 3.
     */
    private int findSingleFactor(int number) {
        // Return the smallest factor greater than 1
        for (int i = 2; i <= Math.sqrt(number); i++) {
            if (number % i == 0) {
                return i;
            }
        }
        // Primes give back themselves, e.g. 13 gives 13. Numbers below 4 never enter the loop, so
        // 1 gives 1.
        return number; // Fallback to number itself if no other factors found
    }

    public static void dispatchClick10(CalculationEnterTypeActivity activity, View v) {
        activity.handleClick10(v);
    }

    public static boolean isCountDownRunningFor30Seconds(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor30Seconds;
    }

    public static TextView getTvSubmit(CalculationEnterTypeActivity activity) {
        return activity.tvSubmit;
    }

    public static void setTimeLeftFor5Minutes(CalculationEnterTypeActivity activity, long time_left_for_5_minutes) {
        activity.time_left_for_5_minutes = time_left_for_5_minutes;
    }
}
