package com.brisavio.mathscalculationboosterapp;

import android.os.CountDownTimer;
import com.applovin.mediation.MaxRewardedAdListener;

import i.l_2;
import java.text.DecimalFormat;
import java.util.Locale;

// Countdown timers for the 10, 15 and 20 second and 15, 20 and 30 minute modes. Each timer
// stores and shows the remaining time on every tick and shows the time-up state when it finishes.
// Members used here but declared elsewhere in the class:
//   public static void setCountDownRunningFor30Minutes(CalculationEnterTypeActivity activity, boolean isCountDownRunningFor30Minutes)
//   public static void triggerSubmitTest(CalculationEnterTypeActivity activity)
//   public static CountDownTimer getCountDownTimer10(CalculationEnterTypeActivity activity)
//   public static CountDownTimer getCountDownTimer15(CalculationEnterTypeActivity activity)
//   public static CountDownTimer getCountDownTimer15M(CalculationEnterTypeActivity activity)
//   public static CountDownTimer getCountDownTimer20(CalculationEnterTypeActivity activity)
//   public static CountDownTimer getCountDownTimer20M(CalculationEnterTypeActivity activity)
//   public static CountDownTimer getCountDownTimer30M(CalculationEnterTypeActivity activity)
//   public static long getTimeLeftFor10Seconds(CalculationEnterTypeActivity activity)
//   public static long getTimeLeftFor15Minutes(CalculationEnterTypeActivity activity)
//   public static long getTimeLeftFor15Seconds(CalculationEnterTypeActivity activity)
//   public static long getTimeLeftFor20Minutes(CalculationEnterTypeActivity activity)
//   public static EditText getEtInput(CalculationEnterTypeActivity activity)
//   public static long getTimeLeftFor20Seconds(CalculationEnterTypeActivity activity)
//   public static long getTimeLeftFor30Minutes(CalculationEnterTypeActivity activity)
//   public static double getIResult(CalculationEnterTypeActivity activity)
//   public static boolean isActivityFinishing(CalculationEnterTypeActivity activity)
//   public static void setTimeLeftFor10Seconds(CalculationEnterTypeActivity activity, long time_left_for_10_seconds)
//   public static void setTimeLeftFor15Minutes(CalculationEnterTypeActivity activity, long time_left_for_15_minutes)
//   public static TextView getTvCountDown(CalculationEnterTypeActivity activity)
//   public static void setTimeLeftFor15Seconds(CalculationEnterTypeActivity activity, long time_left_for_15_seconds)
//   public static void setTimeLeftFor20Minutes(CalculationEnterTypeActivity activity, long time_left_for_20_minutes)
//   public static void setTimeLeftFor20Seconds(CalculationEnterTypeActivity activity, long time_left_for_20_seconds)
//   public static void setTimeLeftFor30Minutes(CalculationEnterTypeActivity activity, long time_left_for_30_minutes)
//   public static void invokeDoVibrate(CalculationEnterTypeActivity activity)
//   public static void setCountDownRunningFor10Seconds(CalculationEnterTypeActivity activity, boolean isCountDownRunningFor10Seconds)
//   public static void setCountDownRunningFor15Minutes(CalculationEnterTypeActivity activity, boolean isCountDownRunningFor15Minutes)
//   public static void setCountDownRunningFor15Seconds(CalculationEnterTypeActivity activity, boolean isCountDownRunningFor15Seconds)
//   public static WeakReference getActivityReference(CalculationEnterTypeActivity activity)
//   public static void setCountDownRunningFor20Minutes(CalculationEnterTypeActivity activity, boolean isCountDownRunningFor20Minutes)
//   public static void setCountDownRunningFor20Seconds(CalculationEnterTypeActivity activity, boolean isCountDownRunningFor20Seconds)
public class CalculationEnterTypeActivity extends l_2 implements MaxRewardedAdListener {

    private CountDownTimer countDownTimer10;
    private CountDownTimer countDownTimer15;
    private CountDownTimer countDownTimer15M;
    private CountDownTimer countDownTimer20;
    private CountDownTimer countDownTimer20M;
    private CountDownTimer countDownTimer30M;
    /**
     * Remaining time for each mode, in milliseconds. For example, 900000 = 15 × 60 × 1000. Each
     * timer is built from the current value, not from a constant. If earlier ticks left a value
     * below full, the next start resumes from that value.
     */
    private long time_left_for_20_seconds = 20000;
    private long time_left_for_10_seconds = 10000;
    private long time_left_for_15_seconds = 15000;
    private long time_left_for_15_minutes = 900000;
    private long time_left_for_20_minutes = 1200000;
    private long time_left_for_30_minutes = 1800000;


    /**
     * Starts a 10-second countdown from time_left_for_10_seconds, ticking every 1000 ms. At
     * time-up it vibrates, marks the count as stopped, resets it to 10000 ms and shows the answer
     * as the input hint.
     */
    private void countDownFor10Seconds() {
        // CountDownTimer runs its callbacks on the looper of the thread that creates it. This
        // method therefore has to run on the main thread, because onTick and onFinish update
        // views.
        countDownTimer10 = new CountDownTimer(time_left_for_10_seconds, 1000) {
            @Override
            public void onTick(long l) {
                // The tick value is stored before it is read back for display. If the timer is
                // rebuilt between ticks, it starts from the latest remaining time.
                setTimeLeftFor10Seconds(CalculationEnterTypeActivity.this, l);
                // Integer division truncates, so 9999 ms gives 9 and the first tick shows 9, not
                // 10. The % 60 has no effect below 60 s.
                int seconds = (int) ((getTimeLeftFor10Seconds(CalculationEnterTypeActivity.this) / 1000) % 60);
                // "%2d" pads to two places with a space, so 5 shows as " 5". Because the default
                // locale is passed, the digits follow the device locale.
                String timeLeftFormatted = String.format(Locale.getDefault(), "%2d", seconds);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeLeftFormatted);
                // The running flag is set on every tick. It reads true only once the first tick
                // has arrived, and stays true until onFinish clears it.
                setCountDownRunningFor10Seconds(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                String timeUpStr = (String) getResources().getString(AppResourceIds.string.timeUpStr);
                // Only the seconds modes vibrate at time-up. The minutes modes skip the vibration
                // and the answer hint, and submit the test instead.
                invokeDoVibrate(CalculationEnterTypeActivity.this);

                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                // One of three red backgrounds is chosen by checking D, then C, on d_2. When D
                // holds, C is not consulted. When neither holds, circle_bg_red is used.
                if (com.applovin.impl.mediation.ads.d_2.D(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_night, CalculationEnterTypeActivity.this.getTheme()));
                } else if (com.applovin.impl.mediation.ads.d_2.C(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_cool, CalculationEnterTypeActivity.this.getTheme()));
                }else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red, CalculationEnterTypeActivity.this.getTheme()));
                }
                float textSizeFor20Sec = 16f;
                // setTextSize(float) takes sp, so the time-up text is drawn at 16 sp.
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(textSizeFor20Sec);
                // The stored timer is cancelled and its running flag cleared before the answer is
                // shown, so the state reads as stopped from this point on.
                getCountDownTimer10(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor10Seconds(CalculationEnterTypeActivity.this, false);
                // Resets to the full 10000 ms, so the next countDownFor10Seconds runs a whole 10
                // seconds instead of starting from the last tick's value.
                setTimeLeftFor10Seconds(CalculationEnterTypeActivity.this, 10000);
                // The pattern "#" prints no fraction digits and rounds half-even: 12.5 gives "12",
                // 13.5 gives "14" and 7.0 gives "7".
                DecimalFormat rdF = new DecimalFormat("#");
                String ansStr = (String) getResources().getString(AppResourceIds.string.ansStr);
                String answerIs = rdF.format((getIResult(CalculationEnterTypeActivity.this)));
                // The correct answer is shown only as a hint. It is visible while the input field
                // is empty and never fills the field.
                getEtInput(CalculationEnterTypeActivity.this).setHint(ansStr +": "+ answerIs);
            }
        };
        countDownTimer10.start();
    }

    /**
     * Starts a 15-minute countdown from time_left_for_15_minutes, ticking every 1000 ms and
     * showing mm:ss. At time-up it marks the count as stopped and submits the test.
     */
    private void countDownFor15Minutes() {
        countDownTimer15M = new CountDownTimer(time_left_for_15_minutes, 1000) {

            public void onTick(long millisUntilFinished) {

                setTimeLeftFor15Minutes(CalculationEnterTypeActivity.this, millisUntilFinished);
                // Worked example: 899000 ms is 899 s, which is 14 min and 59 s, shown as "14:59".
                // 845000 ms is 845 s and shows as "14: 5", because %02d zero-pads the minutes
                // while %2d pads the seconds with a space.
                int minutes = (int) ((getTimeLeftFor15Minutes(CalculationEnterTypeActivity.this) / 1000) / 60);
                int seconds = (int) ((getTimeLeftFor15Minutes(CalculationEnterTypeActivity.this) / 1000) % 60);
                String timeLeftFormatted =
                        String.format(Locale.getDefault(), "%02d:%2d", minutes, seconds);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeLeftFormatted);
                setCountDownRunningFor15Minutes(CalculationEnterTypeActivity.this, true);
            }

            // At time-up this mode shows the time-up text and red background, then submits the
            // test. The stored remaining time stays at the last tick's value.
            public void onFinish() {

                String timeUpStr = (String) getResources().getString(AppResourceIds.string.timeUpStr);

                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (com.applovin.impl.mediation.ads.d_2.D(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_night, CalculationEnterTypeActivity.this.getTheme()));
                } else if (com.applovin.impl.mediation.ads.d_2.C(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_cool, CalculationEnterTypeActivity.this.getTheme()));
                }else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red, CalculationEnterTypeActivity.this.getTheme()));
                }
                float textSize = 16f;
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(textSize);
                getCountDownTimer15M(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor15Minutes(CalculationEnterTypeActivity.this, false);
                // Submitting is skipped when the reference no longer holds the activity or the
                // activity is finishing. This way a timer that outlives the screen does not submit
                // a test.
                if (getActivityReference(CalculationEnterTypeActivity.this).get() != null) {
                    if (!isActivityFinishing(CalculationEnterTypeActivity.this)) {
                      triggerSubmitTest(CalculationEnterTypeActivity.this);
                    }
                }
            }

        };
        countDownTimer15M.start();
    }

    /**
     * Same flow as the 10-second mode, starting from 15000 ms. The first tick shows 14, and
     * finishing resets the stored time to 15000.
     */
    private void countDownFor15Seconds() {
        countDownTimer15 = new CountDownTimer(time_left_for_15_seconds,
                1000) {
            @Override
            public void onTick(long l) {
                setTimeLeftFor15Seconds(CalculationEnterTypeActivity.this, l);
                int seconds = (int) ((getTimeLeftFor15Seconds(CalculationEnterTypeActivity.this) / 1000) % 60);
                String timeLeftFormatted = String.format(Locale.getDefault(), "%2d", seconds);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeLeftFormatted);
                setCountDownRunningFor15Seconds(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                String timeUpStr = (String) getResources().getString(AppResourceIds.string.timeUpStr);
                invokeDoVibrate(CalculationEnterTypeActivity.this);

                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (com.applovin.impl.mediation.ads.d_2.D(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_night, CalculationEnterTypeActivity.this.getTheme()));
                } else if (com.applovin.impl.mediation.ads.d_2.C(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_cool, CalculationEnterTypeActivity.this.getTheme()));
                }else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red, CalculationEnterTypeActivity.this.getTheme()));
                }
                float textSize = 16f;
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(textSize);
                getCountDownTimer15(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor15Seconds(CalculationEnterTypeActivity.this, false);
                // Resets to the full 15000 ms, so the next start runs a whole 15 seconds.
                setTimeLeftFor15Seconds(CalculationEnterTypeActivity.this, 15000);

                DecimalFormat rdF = new DecimalFormat("#");
                String ansStr = (String) getResources().getString(AppResourceIds.string.ansStr);
                String answerIs = rdF.format((getIResult(CalculationEnterTypeActivity.this)));
                getEtInput(CalculationEnterTypeActivity.this).setHint(ansStr +": "+ answerIs);
            }
        };
        countDownTimer15.start();

    }

    /**
     * Same flow as the 15-minute mode, starting from time_left_for_20_minutes (1200000 ms = 20
     * min).
     */
    private void countDownFor20Minutes() {
        countDownTimer20M = new CountDownTimer(time_left_for_20_minutes, 1000) {

            public void onTick(long millisUntilFinished) {

                setTimeLeftFor20Minutes(CalculationEnterTypeActivity.this, millisUntilFinished);
                // Example: 1199000 ms is 1199 s, shown as "19:59". 61000 ms shows "01: 1".
                int minutes = (int) ((getTimeLeftFor20Minutes(CalculationEnterTypeActivity.this) / 1000) / 60);
                int seconds = (int) ((getTimeLeftFor20Minutes(CalculationEnterTypeActivity.this) / 1000) % 60);
                String timeLeftFormatted =
                        String.format(Locale.getDefault(), "%02d:%2d", minutes, seconds);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeLeftFormatted);
                setCountDownRunningFor20Minutes(CalculationEnterTypeActivity.this, true);
            }

            public void onFinish() {

                String timeUpStr = (String) getResources().getString(AppResourceIds.string.timeUpStr);

                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (com.applovin.impl.mediation.ads.d_2.D(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_night, CalculationEnterTypeActivity.this.getTheme()));
                } else if (com.applovin.impl.mediation.ads.d_2.C(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_cool, CalculationEnterTypeActivity.this.getTheme()));
                }else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red, CalculationEnterTypeActivity.this.getTheme()));
                }
                float textSize = 16f;
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(textSize);
                getCountDownTimer20M(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor20Minutes(CalculationEnterTypeActivity.this, false);
                if (getActivityReference(CalculationEnterTypeActivity.this).get() != null) {
                    if (!isActivityFinishing(CalculationEnterTypeActivity.this)) {
                        triggerSubmitTest(CalculationEnterTypeActivity.this);
                    }
                }
            }

        };
        countDownTimer20M.start();
    }

    /**
     * Same flow as the 10-second mode, starting from 20000 ms. The first tick shows 19, and
     * finishing resets the stored time to 20000.
     */
    private void countDownFor20Seconds() {
        countDownTimer20 = new CountDownTimer(time_left_for_20_seconds,
                1000) {
            @Override
            public void onTick(long l) {
                setTimeLeftFor20Seconds(CalculationEnterTypeActivity.this, l);
                int seconds = (int) ((getTimeLeftFor20Seconds(CalculationEnterTypeActivity.this) / 1000) % 60);
                String timeLeftFormatted = String.format(Locale.getDefault(), "%2d", seconds);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeLeftFormatted);
                setCountDownRunningFor20Seconds(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                String timeUpStr = (String) getResources().getString(AppResourceIds.string.timeUpStr);
                invokeDoVibrate(CalculationEnterTypeActivity.this);

                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (com.applovin.impl.mediation.ads.d_2.D(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_night, CalculationEnterTypeActivity.this.getTheme()));
                } else if (com.applovin.impl.mediation.ads.d_2.C(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_cool, CalculationEnterTypeActivity.this.getTheme()));
                }else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red, CalculationEnterTypeActivity.this.getTheme()));
                }
                float textSizeFor20Sec = 16f;
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(textSizeFor20Sec);
                getCountDownTimer20(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor20Seconds(CalculationEnterTypeActivity.this, false);
                // Resets to the full 20000 ms, so the next start runs a whole 20 seconds.
                setTimeLeftFor20Seconds(CalculationEnterTypeActivity.this, 20000);
                DecimalFormat rdF = new DecimalFormat("#");
                String ansStr = (String) getResources().getString(AppResourceIds.string.ansStr);
                String answerIs = rdF.format((getIResult(CalculationEnterTypeActivity.this)));
                getEtInput(CalculationEnterTypeActivity.this).setHint(ansStr +": "+ answerIs);
            }
        };
        countDownTimer20.start();

    }

    /**
     * Same flow as the 15-minute mode, starting from time_left_for_30_minutes (1800000 ms = 30
     * min).
     */
    private void countDownFor30Minutes() {
        countDownTimer30M = new CountDownTimer(time_left_for_30_minutes, 1000) {

            public void onTick(long millisUntilFinished) {

                setTimeLeftFor30Minutes(CalculationEnterTypeActivity.this, millisUntilFinished);
                // Example: 1799000 ms is 1799 s, shown as "29:59". Minutes reach 30 only if a tick
                // reports the full 1800000 ms.
                int minutes = (int) ((getTimeLeftFor30Minutes(CalculationEnterTypeActivity.this) / 1000) / 60);
                int seconds = (int) ((getTimeLeftFor30Minutes(CalculationEnterTypeActivity.this) / 1000) % 60);
                String timeLeftFormatted =
                        String.format(Locale.getDefault(), "%02d:%2d", minutes, seconds);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeLeftFormatted);
                setCountDownRunningFor30Minutes(CalculationEnterTypeActivity.this, true);
            }

            public void onFinish() {

                String timeUpStr = (String) getResources().getString(AppResourceIds.string.timeUpStr);

                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (com.applovin.impl.mediation.ads.d_2.D(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_night, CalculationEnterTypeActivity.this.getTheme()));
                } else if (com.applovin.impl.mediation.ads.d_2.C(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_cool, CalculationEnterTypeActivity.this.getTheme()));
                }else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(J.i_2.a(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red, CalculationEnterTypeActivity.this.getTheme()));
                }
                float textSize = 16f;
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(textSize);
                getCountDownTimer30M(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor30Minutes(CalculationEnterTypeActivity.this, false);
                // As in the other minutes modes, the test is submitted only while the activity is
                // still referenced and not finishing.
                if (getActivityReference(CalculationEnterTypeActivity.this).get() != null) {
                    if (!isActivityFinishing(CalculationEnterTypeActivity.this)) {
                       triggerSubmitTest(CalculationEnterTypeActivity.this);
                    }
                }
            }

        };
        countDownTimer30M.start();
    }
}
