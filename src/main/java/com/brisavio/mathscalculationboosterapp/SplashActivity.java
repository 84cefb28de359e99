package com.brisavio.mathscalculationboosterapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Locale;

/**
 * The splash is an ordinary activity, so the lint check for a custom splash screen is silenced.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    private RelativeLayout layoutSplashBg;
    private TextView tvSplash, tvSplashDesc;
    private boolean isSubscribed = false;
    private boolean isLifeTimePurchased = false;
    private boolean isSuccessMessageShown = false;
    private boolean isActivityFinishing = false; // set when the activity is destroyed
    private BillingClient billingClient;
    private boolean isSubsProUser = false;
    private boolean isLifetimeProUser = false;
    private String purchasedProductId = null;
    private long purchasedDateTime = -1L;
    private String purchasedOrderId = null;
    private int purchasedProductState = -1;
    private Handler handler;
    private Handler handler2;
    private SharedPref sharedPref;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPref(this);

        // setTheme must run before setContentView so the inflated views pick up the theme.
        if (sharedPref.loadNightTheme()) {
            this.setTheme(R.style.Theme_NightModeTheme);
        } else if (sharedPref.loadPastelPeachTheme()) {
            this.setTheme(R.style.Theme_PastelPeachTheme);
        }
        else if(sharedPref.loadPastelMintTheme()) {
            this.setTheme(R.style.Theme_PastelMintTheme);
        }
        else if(sharedPref.loadCoolTheme()) {
            this.setTheme(R.style.Theme_CoolTheme);
        }
        else {
            this.setTheme(R.style.Theme_DefaultThem);
        }

        setContentView(R.layout.activity_splash);
        layoutSplashBg = findViewById(R.id.layoutSplashBg);
        tvSplash = findViewById(R.id.tvSplash);
        tvSplashDesc = findViewById(R.id.tvSplashDesc);


        // The saved language is applied as a locale only after the first open; on the first open
        // only the description text follows it.
        if (!sharedPref.loadFirstTimeOpen()) {
            if (sharedPref.loadHindiLanguage()) {
                setLocale("hi");
                String splashDesc = "सीखें, याद करें और प्रतियोगी परीक्षा के लिए गणित कैलकुलेशन की गति बढ़ाने के लिए प्रतिदिन अभ्यास करें";
                tvSplashDesc.setText(splashDesc);
            } else {
                setLocale("en");
                String splashDesc = "Learn, memorize, practice & give test to boost the calculation speed for competitive Maths";
                tvSplashDesc.setText(splashDesc);
            }
        } else {
            if (sharedPref.loadHindiLanguage()) {
                String splashDesc = "सीखें, याद करें और प्रतियोगी परीक्षा के लिए गणित कैलकुलेशन की गति बढ़ाने के लिए प्रतिदिन अभ्यास करें";
                tvSplashDesc.setText(splashDesc);
            } else {
                String splashDesc = "Learn, memorize, practice & give test to boost the calculation speed for competitive Maths";
                tvSplashDesc.setText(splashDesc);
            }
        }

        // Dynamically set splash background based on theme
        try {
            // Colors are set in code on top of the theme; any parse failure is caught and leaves
            // the layout's own colors.
            if (sharedPref.loadNightTheme()) {
                layoutSplashBg.setBackgroundColor(Color.parseColor("#121212"));
                tvSplash.setTextColor(Color.parseColor("#ffffff"));
                tvSplashDesc.setTextColor(Color.parseColor("#ffffff"));

            } else if (sharedPref.loadCoolTheme()) {
                layoutSplashBg.setBackgroundColor(Color.parseColor("#263238"));
                tvSplash.setTextColor(Color.parseColor("#C0CED4"));
                tvSplashDesc.setTextColor(Color.parseColor("#C0CED4"));
            } else if (sharedPref.loadPastelPeachTheme()) {
                layoutSplashBg.setBackgroundColor(Color.parseColor("#F8E2CD"));
                tvSplash.setTextColor(Color.parseColor("#010101"));
                tvSplashDesc.setTextColor(Color.parseColor("#010101"));
            } else if (sharedPref.loadPastelMintTheme()) {
                layoutSplashBg.setBackgroundColor(Color.parseColor("#90C7B1"));
                tvSplash.setTextColor(Color.parseColor("#27302C"));
                tvSplashDesc.setTextColor(Color.parseColor("#27302C"));
            } else {
                // default light theme
                layoutSplashBg.setBackgroundColor(Color.parseColor("#336E68"));
                tvSplash.setTextColor(Color.parseColor("#ffffff"));
                tvSplashDesc.setTextColor(Color.parseColor("#ffffff"));
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }

        // Only the saved lifetime flag skips the billing check, so a saved subscription flag still
        // leads to a fresh query on every launch.
        if (!sharedPref.loadInAppProUser()) {
            if (isNetConnectionOn()) {
                checkProVersion();
                // if net connection on, wait for 4 seconds
                handler = new Handler();
                // The 4000 ms wait gives the two billing queries time to answer before routing.
                handler.postDelayed(this::routeAfterSplashWithProCheck, 4000);

            } else {
                // if net connection off, wait for 2 secs on the splash and then go on without checking Pro status
                handler2 = new Handler();
                // Without a connection no billing query runs, so routing relies only on the saved
                // counters.
                handler2.postDelayed(this::routeAfterSplashWithoutProCheck, 2000);
            }

        } else {
            // app is Pro user by in-app purchase
            if (sharedPref.getNumOfResultShowing() > 15) {
                // wait for 2 secs at splash screen, then open Main activity
                handler2 = new Handler();
                handler2.postDelayed(this::openMainOrLanguage, 2000);

            } else {
                // wait for 4 secs at splash screen, then open Main activity
                handler2 = new Handler();
                handler2.postDelayed(this::openMainOrLanguageDelayed, 4000);
            }

        }

    }


    private boolean isNetConnectionOn() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // No active network gives false, so the splash then skips the billing check.
        return activeNetwork != null && activeNetwork.isConnected();
    }


    /**
     * check subscription and life time purchase, and save the results in the shared preferences
     **/
    private void checkProVersion() {
        // start check subscription, life time purchases
        checkSubscription();

        // start checking life time purchases
        checkLifeTimePurchase();
    }

    /**
     * check subscription
     **/
    private void checkSubscription() {
        // purchase updates are not handled on the splash screen
        BillingClient finalBillingClient = billingClient = BillingClient.newBuilder(this).setListener((billingResult, purchases) -> {}).enablePendingPurchases().build();


        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // Any other response code skips the query and leaves isSubscribed and isSubsProUser
                // false for this launch.
                if (billingResult.getResponseCode() == 0) {

                    // The BillingClient is ready.

                    QueryPurchasesParams.Builder queryParamsBuilder = QueryPurchasesParams.newBuilder();
                    // Play Billing product type for subscriptions only; one-time products are
                    // queried separately as "inapp".
                    queryParamsBuilder.setProductType("subs");
                    finalBillingClient.queryPurchasesAsync(queryParamsBuilder.build(), (billingResult1, purchases) -> {
                        {
                            if (billingResult1.getResponseCode() == 0) {

                                if (purchases.size() > 0) {
                                    for (Purchase eachPurchase : purchases) {
                                        // only purchases in the PURCHASED state count
                                        if (eachPurchase.getPurchaseState() == 1) {
                                            isSubscribed = true;
                                            isSubsProUser = true;

                                            String purchaseToken = eachPurchase.getPurchaseToken();

                                            // If several purchases are in the purchased state, the
                                            // last one in the list decides the saved values. Both
                                            // queries write the same keys, so the later callback
                                            // overwrites the earlier one.
                                            purchasedProductId = eachPurchase.getProducts().toString();
                                            purchasedDateTime = eachPurchase.getPurchaseTime();
                                            purchasedProductState = eachPurchase.getPurchaseState();
                                            purchasedOrderId = eachPurchase.getOrderId();

                                            sharedPref.setPurchaseToken(purchaseToken);
                                            sharedPref.setPurchasedProductId(purchasedProductId);
                                            sharedPref.setPurchasedOrderId(purchasedOrderId);
                                            sharedPref.setPurchasedDateTime(purchasedDateTime);
                                            // The state is stored as text, for example 1 becomes
                                            // "1".
                                            sharedPref.setPurchasedProductState(purchasedProductState + "");

                                        }
                                    }


                                }

                                // save subscription information
                                sharedPref.setSubsProUser(isSubscribed);

                            }
                        }

                    });


                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }


    /**
     * after the Pro version check, decide whether to show SubscriptionActivity or MainActivity
     **/
    private void routeAfterSplashWithProCheck() {
        // check whether is first time open app
        if (sharedPref.loadFirstTimeOpen()) {
            // show LanguageActivity
            Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
            startActivity(intent);
            finish();

        } else {

            // Either flag set by this launch's queries is enough to skip the plans screen.
            if (isSubsProUser || isLifetimeProUser) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            } else {
                // NOT Pro User
                // show subscription screen if needed, else show main screen.
                if (isProPlansToShow()) {
                    Intent intent = new Intent(SplashActivity.this, SubscriptionActivity.class);
                    intent.putExtra("cameFromWhichAct", "fromSplash");
                    startActivity(intent);
                    finish();

                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();

                }

            }

        }

    }

    /**
     * without a Pro version check, show SubscriptionActivity if needed, else MainActivity
     **/
    private void routeAfterSplashWithoutProCheck() {
        // check whether is first time open app
        if (sharedPref.loadFirstTimeOpen()) {
            // show LanguageActivity
            Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
            startActivity(intent);
            finish();

        } else if (isProPlansToShow()) {
            Intent intent = new Intent(SplashActivity.this, SubscriptionActivity.class);
            intent.putExtra("cameFromWhichAct", "fromSplash");
            startActivity(intent);
            finish();

        } else {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();

        }

    }

    /**
     * when it is Pro user by in app purchase, open Language Act. or Main act as usual
     **/
    private void openMainOrLanguage() {
        // check whether is first time open app
        if (sharedPref.loadFirstTimeOpen()) {
            // show LanguageActivity
            Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            // Clears anything still queued on handler2 so no second navigation runs after this
            // one.
            if (handler2 != null) {
                handler2.removeCallbacksAndMessages(null);
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * when it is Pro user by in app purchase, after the longer wait open Language Act. or Main act
     **/
    private void openMainOrLanguageDelayed() {
        // check whether is first time open app
        if (sharedPref.loadFirstTimeOpen()) {
            // show LanguageActivity
            Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            // Clears anything still queued on handler2 so no second navigation runs after this
            // one.
            if (handler2 != null) {
                handler2.removeCallbacksAndMessages(null);
            }
            startActivity(intent);
            finish();
        }

    }

    // decide whether to show sub. plans or go to Main act on Splash activity
    private boolean isProPlansToShow() {
        // Worked cases: 0 results shown gives false; 3 results with 1 back press gives true; 3
        // results with 4 back presses gives true, with 5 gives false; 1 result with 2 back presses
        // gives true.
        boolean isCondOneTrue = (sharedPref.getNumOfResultShowing() >= 2);
        boolean isCondTwoTrue = loadPlantoShow(sharedPref.getMainBackPress());


        // With no results shown yet the plans are never offered.
        if (sharedPref.getNumOfResultShowing() > 0) {
            if (isCondOneTrue) {
                // With 2 or more results shown, a back-press count below 2 always shows the plans.
                if (sharedPref.getMainBackPress() < 2) {
                    return true;
                }
                return isCondTwoTrue;
            }

            return isCondTwoTrue;

        }

        return false;

    }


    // back-press counts at which the sub. plans are shown
    private boolean loadPlantoShow(long totalAdsCount) {
        return (totalAdsCount == 2 || totalAdsCount == 4
                || totalAdsCount == 7 || totalAdsCount == 9 || totalAdsCount == 12
                || totalAdsCount == 14 || totalAdsCount == 17 || totalAdsCount == 19
                || totalAdsCount == 22 || totalAdsCount == 24 || totalAdsCount == 27
                || totalAdsCount == 29 || totalAdsCount == 32 || totalAdsCount == 35
                || totalAdsCount == 37 || totalAdsCount == 40 || totalAdsCount == 43
                || totalAdsCount == 46 || totalAdsCount == 48 ||
                totalAdsCount == 51 || totalAdsCount == 54 || totalAdsCount == 57
                || totalAdsCount == 59 || totalAdsCount == 62 || totalAdsCount == 65
                || totalAdsCount == 69 || totalAdsCount == 72 || totalAdsCount == 75 || totalAdsCount == 77
                || totalAdsCount == 80 || totalAdsCount == 83 || totalAdsCount == 86
                || totalAdsCount == 89 || totalAdsCount == 93 || totalAdsCount == 96 || totalAdsCount == 99
                || totalAdsCount == 102 || totalAdsCount == 105 || totalAdsCount == 108
                || totalAdsCount == 111 || totalAdsCount == 115 || totalAdsCount == 118
                || totalAdsCount == 121 || totalAdsCount == 125 || totalAdsCount == 128
                || totalAdsCount == 131 || totalAdsCount == 135 || totalAdsCount == 137 ||
                totalAdsCount == 140 || totalAdsCount == 142 || totalAdsCount == 145
                || totalAdsCount == 147 || totalAdsCount == 149);
    }


    /**
     * check life time purchase
     **/
    private void checkLifeTimePurchase() {
        // purchase updates are not handled on the splash screen
        billingClient = BillingClient.newBuilder(this).setListener((billingResult, purchases) -> {}).enablePendingPurchases().build();


        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any other response code skips the query and leaves the lifetime flags false for this
                // launch.
                if (billingResult.getResponseCode() == 0) {

                    // The BillingClient is ready.

                    // query the in-app purchases bought by user.

                    QueryPurchasesParams.Builder queryParamsBuilder = QueryPurchasesParams.newBuilder();
                    // Play Billing product type for one-time products, queried apart from "subs".
                    queryParamsBuilder.setProductType("inapp");
                    billingClient.queryPurchasesAsync(queryParamsBuilder.build(), (billingResult1, purchases) -> {
                        if (billingResult1.getResponseCode() == 0) {

                            if (purchases.size() > 0) {
                                for (Purchase eachPurchase : purchases) {
                                    // only purchases in the PURCHASED state count
                                    if (eachPurchase.getPurchaseState() == 1) {
                                        isLifetimeProUser = true;
                                        isLifeTimePurchased = true;

                                        String purchaseToken = eachPurchase.getPurchaseToken();

                                        purchasedProductId = eachPurchase.getProducts().toString();
                                        purchasedDateTime = eachPurchase.getPurchaseTime();
                                        purchasedProductState = eachPurchase.getPurchaseState();
                                        purchasedOrderId = eachPurchase.getOrderId();

                                        sharedPref.setPurchaseToken(purchaseToken);
                                        sharedPref.setPurchasedProductId(purchasedProductId);
                                        sharedPref.setPurchasedOrderId(purchasedOrderId);
                                        sharedPref.setPurchasedDateTime(purchasedDateTime);
                                        sharedPref.setPurchasedProductState(purchasedProductState + "");
                                    }

                                }

                            }

                            // Stores false when no in-app purchase is in the purchased state; any
                            // other response code leaves the saved flag unchanged.
                            sharedPref.setInAppProUser(isLifeTimePurchased);

                        }
                    });

                }

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }


    /** Static forms of the routing steps, called by SplashRunnable. */
    static void routeAfterSplashWithProCheck(SplashActivity activity) {
        activity.routeAfterSplashWithProCheck();
    }

    static void routeByProPlans(SplashActivity activity) {
        activity.routeAfterSplashWithoutProCheck();
    }

    static void openMainScreenOrLanguageDelayed(SplashActivity activity) {
        activity.openMainOrLanguageDelayed();
    }

    static void openMainScreenOrLanguage(SplashActivity activity) {
        activity.openMainOrLanguage();
    }


    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Configuration configuration = new Configuration(); // A configuration class for application resources including the current locale, screen size, font size and orientation
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isActivityFinishing = true; // Mark activity as finishing
        
        // Clean up handlers so that pending callbacks don't run
        if (handler != null) {
            // Without this, a delayed routing callback could start an activity after the splash is
            // gone.
            handler.removeCallbacksAndMessages(null);
        }
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
    }

}
