package com.brisavio.mathscalculationboosterapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.applovin.impl.E0_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import base.MessageBar;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import work.BackgroundWorkManager;
import work.WorkStatus;
import workimpl.BackgroundWorkManagerImpl;

public class MainActivity extends MessageBar {

    private CheckBox multiplyBx, mixedBx, mediumLevelBx, mPattern1Bx, mPattern2Bx, mPattern3Bx;
    private CheckBox noOf20QBx,noOf25QBx,noOf30QBx,noOf35QBx,noOf50QBx;

    private int noOfStar = 0;

    private SharedPref sharedPref;
    private int currentAppVersion;

    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
    private AlertDialog alertDialog;

    /**
     * Formats results with at most two decimals and no trailing zeros, so 2.50 prints as "2.5",
     * 3.0 as "3" and 1/3 as "0.33".
     */
    private DecimalFormat df = new DecimalFormat("#.##");

    private String notificationPermission = "";

    private BackgroundWorkManager workManager;
    private DatabaseHelper dbHelper;

    /**
     * These hold the reminder row being processed. The scheduling code reads them right after
     * getRowDetailsByPosition, so they change on every loop pass.
     */
    private String idStr = null;
    private String rStat = null;
    private int iHours,iMinutes, iRequestCode = 0;
    private long longDateTM = 0L;

    /**
     * Checking this box for a pro user makes marks pattern 3 the only stored pattern, clearing
     * patterns 1 and 2 in both the preferences and the boxes. Unchecking it stores pattern 3 as
     * off.
     */
    private void onTestParameterToggle52(CompoundButton _buttonView, boolean _isChecked) {
        if(_isChecked){
            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()){
                sharedPref.setMarksPattern1(false);
                mPattern1Bx.setChecked(false);
                sharedPref.setMarksPattern2(false);
                mPattern2Bx.setChecked(false);
                sharedPref.setMarksPattern3(true);
                mPattern3Bx.setChecked(true);

            }else{
                // A non-pro user gets a dialog instead, and nothing is stored here. Both buttons
                // uncheck the box, so it never stays checked without pro access.
                AlertDialog.Builder _popup = new AlertDialog.Builder(this);
                _popup.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(), AppResourceIds.string.thisIsAvailableInProStr, _popup, this), AppResourceIds.string.theMarksPattern3Str, _popup, this)
                        .getString(AppResourceIds.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        if(getAlertDialog(MainActivity.this) != null && getAlertDialog(MainActivity.this).isShowing()){
                            getAlertDialog(MainActivity.this).dismiss();
                        }
                        // The box is unchecked before leaving for the subscription screen, so
                        // returning without buying shows it cleared.
                        getMPattern3Bx(MainActivity.this).setChecked(false);
                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);

                    }
                });
                _popup.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        if(getAlertDialog(MainActivity.this) != null && getAlertDialog(MainActivity.this).isShowing()){
                            getAlertDialog(MainActivity.this).dismiss();
                        }
                        getMPattern3Bx(MainActivity.this).setChecked(false);

                    }
                });
                alertDialog = _popup.create();
                alertDialog.show();
            }
        }else{
            sharedPref.setMarksPattern3(false);
            mPattern3Bx.setChecked(false);
        }
    }

    //maxNative
    private void loadMaxNativeAd(){
        // The loader is kept in a field so the previous ad can be destroyed when a new one
        // arrives.
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(AppResourceIds.string.math_speed_app_max_native_small_id), this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {

                // The earlier ad is destroyed before its reference is replaced, so only the newest
                // ad stays alive.
                if(getNativeAd(MainActivity.this)!=null){
                    getNativeAdLoader(MainActivity.this).destroy(getNativeAd(MainActivity.this));
                }

                nativeAd = ad ;
                // The container is emptied first, so at most one native ad view is shown.
                getMaxNativeAdContainer(MainActivity.this).removeAllViews();
                getMaxNativeAdContainer(MainActivity.this).addView(maxNativeAdView);
                getMaxNativeAdContainer(MainActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

                // A failed load is retried once, after 1000 ms. The flag is set when the delayed
                // reload runs, so later failures post no further retries.
                if(!isAdReloaded(MainActivity.this)){
                    setHandler(MainActivity.this, new Handler());
                    getMHandler(MainActivity.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            triggerLoadMaxNativeAd(MainActivity.this);
                            setAdReloaded(MainActivity.this);
                        }
                    }, 1000);

                }
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                // Optional click callback
            }
        });

        // Load a native ad.
        nativeAdLoader.loadAd();
    }

    /**
     * Symbols are rewritten first, then spaces are removed, then percentages are handled, then
     * implicit products are added. For example, "2(3 + 50%)" becomes "2*(3+(50/100))". The
     * digit-bracket rule runs last, so the "(" added by the percent rule never follows a digit.
     */
    private String preprocessExpression(String s) {
        // Replace custom symbols with valid math symbols
        s = s.replace('÷', '/')
                .replace('×', '*')
                .replace("√", "sqrt")
                .replace("∛", "cbrt")
                .replace("²", "^2")   // Handle exponents
                .replace("³", "^3")
                .replace("⁴", "^4")
                .replace("⁵", "^5")
                .replace("⁶", "^6")
                .replace("⁷", "^7")
                .replace("⁸", "^8");

        // Remove spaces, convert percentages and add implicit multiplication before brackets
        s = s.replaceAll("\\s+", "")      // Remove spaces
                .replaceAll("(\\d+)%", "($1/100)")  // Convert percentages to fractions
                .replaceAll("(\\d+)\\(", "$1*(")    // Add * between digits and brackets
                ;

        return s;
    }

    // Function to prioritize addition over subtraction
    private String prioritizeAdditionOverSubtraction(String expression, StringBuilder steps) {
        // Process additions first
        while (expression.contains("+")) {
            // Every "+" is reduced left to right before any "-" is touched. For example, "10-2+3"
            // first becomes "10-5" and then "5", not 11.
            int plusIndex = expression.indexOf("+");
            int leftIndex = findLeftOperand(expression, plusIndex);
            int rightIndex = findRightOperand(expression, plusIndex);
            String subExp = expression.substring(leftIndex, rightIndex + 1);
            double subResult = evaluateExpression(subExp);
            // Each partial result is rounded through df before being put back, so later steps work
            // on the rounded text. For example, 1/3 continues as "0.33".
            expression = expression.substring(0, leftIndex) + df.format(subResult) + expression.substring(rightIndex + 1);
            // Each rewrite adds one "=..." line to steps, so the steps list the intermediate
            // expressions in the order they were reduced.
            steps.append("=").append(expression).append("\n");
        }

        // Then process subtractions
        while (expression.contains("-")) {
            int minusIndex = expression.indexOf("-");
            int leftIndex = findLeftOperand(expression, minusIndex);
            int rightIndex = findRightOperand(expression, minusIndex);
            String subExp = expression.substring(leftIndex, rightIndex + 1);
            double subResult = evaluateExpression(subExp);
            expression = expression.substring(0, leftIndex) + df.format(subResult) + expression.substring(rightIndex + 1);

            steps.append("=").append(expression).append("\n");
        }

        return expression;
    }

    /**
     * These static forwarders let code outside this class reach the private handlers and fields.
     */
    public static void forwardTestToggle21(MainActivity a, CompoundButton v, boolean b) {
        a.onTestParameterToggle21(v, b);
    }
    public static void forwardTestToggle22(MainActivity a, CompoundButton v, boolean b) {
        a.onTestParameterToggle22(v, b);
    }
    public static void forwardTestToggle32(MainActivity a, CompoundButton v, boolean b) {
        a.onTestParameterToggle32(v, b);
    }
    public static void setMediumLevelBx(MainActivity a, CheckBox cb) {
        a.mediumLevelBx = cb;
    }
    public static void forwardTestToggle38(MainActivity a, CompoundButton v, boolean b) {
        a.onTestParameterToggle38(v, b);
    }
    public static void setMultiplyBx(MainActivity a, CheckBox cb) {
        a.multiplyBx = cb;
    }
    public static void forwardTestToggle47(MainActivity a, CompoundButton v, boolean b) {
        a.onTestParameterToggle47(v, b);
    }
    public static void setMixedBx(MainActivity a, CheckBox cb) {
        a.mixedBx = cb;
    }
    public static CheckBox getNoOf20QBx(MainActivity a) {
        return a.noOf20QBx;
    }
    public static void setNoOf20QBx(MainActivity a, CheckBox cb) {
        a.noOf20QBx = cb;
    }
    public static CheckBox getNoOf25QBx(MainActivity a) {
        return a.noOf25QBx;
    }
    public static void setNoOf25QBx(MainActivity a, CheckBox cb) {
        a.noOf25QBx = cb;
    }
    public static CheckBox getNoOf30QBx(MainActivity a) {
        return a.noOf30QBx;
    }
    public static void setNoOf30QBx(MainActivity a, CheckBox cb) {
        a.noOf30QBx = cb;
    }
    public static CheckBox getNoOf35QBx(MainActivity a) {
        return a.noOf35QBx;
    }
    public static CheckBox getNoOf50QBx(MainActivity a) {
        return a.noOf50QBx;
    }
    public static void setNativeAd(MainActivity a, MaxAd ad) {
        a.nativeAd = ad;
    }

    private void scheduleNextReminder(Context _context) {

        // An empty reminder table skips everything, including storing the app version.
        long _itemcount = dbHelper.numberOfItemsInReminder();
        if (_itemcount > 0) {
            try{
                for (int _repeat14 = 0; _repeat14 < _itemcount; _repeat14++) {
                    if(!dbHelper.isDatabaseOpened()){
                        dbHelper.open();
                    }
                    getRowDetailsByPosition((int) _repeat14);
                    if(idStr != null){
                        // A reminder counts as on only when its status text matches exactly the
                        // English or the Hindi label.
                        if(rStat != null && (rStat.equals("This reminder is: ON") || rStat.equals("यह रिमाइंडर: चालू है"))){
                            long tm = 0;
                            // A saved time still in the future is reused. Otherwise the alarm
                            // moves to the next day at the saved hour and minute, even when that
                            // hour is still ahead today. For example, if the code runs at 09:00 on
                            // day D with a saved time of 20:00 that is already past, the new time
                            // is 20:00 on day D+1.
                            if(longDateTM > System.currentTimeMillis()){
                                //reschedule for the next saved timeInMillis
                                tm = longDateTM;
                            }else{
                                //reschedule for next day
                                Calendar calendar = Calendar.getInstance();
                                calendar.add(Calendar.DAY_OF_YEAR, 1);
                                calendar.set(Calendar.HOUR_OF_DAY, iHours);
                                calendar.set(Calendar.MINUTE, iMinutes);
                                // Seconds and milliseconds are zeroed so the alarm fires on the
                                // exact minute.
                                calendar.set(Calendar.SECOND, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                tm = calendar.getTimeInMillis();
                            }
                            Intent intent2 = new Intent(_context, ReminderNotificationHandler3.class);
                            intent2.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
                            // The request code keeps each reminder's alarm separate.
                            // FLAG_UPDATE_CURRENT replaces the extras of an existing alarm with
                            // the same code instead of adding a second one.
                            intent2.putExtra("remId",idStr);
                            PendingIntent broadcast_1;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // FLAG_IMMUTABLE exists from API 23, and Android 12 and later
                                // reject a PendingIntent without a mutability flag.
                                broadcast_1 = PendingIntent.getBroadcast(_context, iRequestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                            }else{
                                broadcast_1 = PendingIntent.getBroadcast(_context, iRequestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                            AlarmManager am = (AlarmManager)_context.getSystemService(Context.ALARM_SERVICE);
                            // From API 31, setExact throws without exact-alarm permission, so no
                            // alarm is set when permission is missing. The database row below is
                            // still updated with the new time.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                                if(am.canScheduleExactAlarms()){
                                    am.setExact(AlarmManager.RTC_WAKEUP, tm, broadcast_1);
                                }
                            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                E0_2.s(am, tm, broadcast_1);
                            }else{
                                am.setExact(AlarmManager.RTC_WAKEUP, tm, broadcast_1);
                            }

                            //update db values
                            dbHelper.resetDailyReminder(idStr, iHours, iMinutes, iRequestCode, tm);

                        }
                    }

                }

                // This is stored only after every row has been processed; an exception in any row
                // skips it.
                sharedPref.storePreviousAppVersionForReminder(currentAppVersion);

            }
            catch(Exception e){
                // One failing row stops the loop, so the remaining reminders are not rescheduled.
                e.printStackTrace();
            }
        }

    }

    private void scheduleReminderOnAppUpdate() {
        try {
            // Rows are visited by position, and an observer is registered for the work tagged with
            // each row's request code.
            if (dbHelper.numberOfItemsInReminder() > 0) {
                try {
                    long _itemcount = dbHelper.numberOfItemsInReminder();
                    if (_itemcount > 0) {
                        for (int _position = 0; _position < _itemcount; _position++) {
                            if(!dbHelper.isDatabaseOpened()){
                                dbHelper.open();
                            }
                            getRowDetailsByPosition(_position);
                            BackgroundWorkManagerImpl _manager = BackgroundWorkManagerImpl.getInstance(this);
                            workManager = _manager;
                            // A raw Observer is used. The Object overload casts the value and
                            // hands it to the typed overload.
                            _manager.getWorkStatusesLiveData(String.valueOf(iRequestCode)).observe(this, new Observer() {
                                @Override
                                public void onChanged(Object _value) {
                                    onChanged((List) _value);
                                }

                                public void onChanged(List<WorkStatus> _list) {
                                    // A null or empty status list reschedules only when the
                                    // reminder is on.
                                    if (_list != null && !_list.isEmpty()) {
                                        int _state = _list.get(0).state;
                                        // States other than 1 and 2 reschedule only when the
                                        // reminder is on. For 1 or 2, the pending alarm is
                                        // cancelled and rescheduled whatever the status text says.
                                        if (_state != 1 && _state != 2) {
                                            if (getRStat(MainActivity.this) != null
                                                    && (getRStat(MainActivity.this).equals("This reminder is: ON")
                                                    || getRStat(MainActivity.this).equals("यह रिमाइंडर: चालू है"))) {
                                                triggerScheduleNextReminder(MainActivity.this, MainActivity.this);
                                            }
                                        } else {
                                            // Cancel the pending alarm before scheduling again
                                            try {
                                                // A failed cancel is logged and ignored, so
                                                // rescheduling still runs.
                                                cancelReminder2(String.valueOf(getIRequestCode(MainActivity.this)));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            triggerScheduleNextReminder(MainActivity.this, MainActivity.this);
                                        }
                                    } else if (getRStat(MainActivity.this) != null
                                            && (getRStat(MainActivity.this).equals("This reminder is: ON")
                                            || getRStat(MainActivity.this).equals("यह रिमाइंडर: चालू है"))) {
                                        triggerScheduleNextReminder(MainActivity.this, MainActivity.this);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void forwardPracticeToggle54(MainActivity a, CompoundButton v, boolean b) {
        a.onPracticeParameterToggle54(v, b);
    }
    public static void forwardPracticeToggle58(MainActivity a, CompoundButton v, boolean b) {
        a.onPracticeParameterToggle58(v, b);
    }
    public static void forwardPracticeToggle62(MainActivity a, CompoundButton v, boolean b) {
        a.onPracticeParameterToggle62(v, b);
    }
    public static void forwardPracticeToggle64(MainActivity a, CompoundButton v, boolean b) {
        a.onPracticeParameterToggle64(v, b);
    }
    public static void forwardPracticeToggle69(MainActivity a, CompoundButton v, boolean b) {
        a.onPracticeParameterToggle69(v, b);
    }
    public static void forwardPracticeToggle73(MainActivity a, CompoundButton v, boolean b) {
        a.onPracticeParameterToggle73(v, b);
    }

    public static void forwardViewClick12(MainActivity a, View v) {
        a.onCreateViewClick12(v);
    }
    public static void forwardViewClick17(MainActivity a, View v) {
        a.onCreateViewClick17(v);
    }
    public static void forwardTextClick20(MainActivity a, TextView v) {
        a.onCreateTextClick20(v);
    }

    public static int getNoOfStar(MainActivity a) {
        return a.noOfStar;
    }

    public static String getNotificationPermission(MainActivity a) {
        return a.notificationPermission;
    }
}
