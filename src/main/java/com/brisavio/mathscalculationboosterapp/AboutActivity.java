/*
 * Shows the app's About screen: it applies the saved theme and language, then switches its texts
 * between free and pro forms based on the pro flags kept in SharedPref. Pressing the pro button or
 * the restore button starts asynchronous Play Billing purchase queries. When a query succeeds, its
 * callback writes the purchase details into this activity's fields and into SharedPref. About four
 * seconds later, a Handler posts a dialog that reads those same fields and stored flags. The
 * dialog therefore shows whatever the queries finished writing by then. onDestroy sets a finishing
 * flag and clears the handler, so a pending dialog is not shown on a destroyed activity.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Only the flags and purchase fields below are shared between the billing callbacks and the
 * delayed dialogs; nothing synchronises them beyond the fixed delay before the dialog reads them.
 */
public class AboutActivity extends AppCompatActivity {

    private Dialog rAdDialog;
    /**
     * Set to true in onDestroy and checked by both delayed dialog methods, so a posted callback
     * that still runs after destruction returns without building a dialog.
     */
    private boolean isActivityFinishing = false;
    /**
     * Holds the last "checking" toast so the dialog methods can cancel it when the result appears.
     */
    private Toast customToast;
    /**
     * Recreated on every pro-button or restore click; onDestroy clears the pending callbacks of
     * whichever instance was assigned last.
     */
    private Handler handler2;
    private TextView btnGetProVersion, btnGetProApp, descAbout, tvVersion, tvOr;
    private ImageView ivProIcon;
    private TextView btnRestorePurchase;
    /**
     * Weak self-reference; the dialog methods return early when it has been cleared.
     */
    private WeakReference<AboutActivity> activityReference;
    private AlertDialog alertDialog;
    /**
     * The single dialog slot used by both showPlanDetails and showRestoreDialog, and dismissed in
     * onDestroy so no window stays attached after the activity is gone.
     */
    private AlertDialog alertDialog2;
    /**
     * Unlike isSubsProUser, this value is also written to SharedPref after every successful
     * subscription query. Because it is never reset to false, it stays true for the life of the
     * activity once any query has found an active subscription.
     */
    private boolean isSubscribed = false;
    private boolean isLifeTimePurchased = false;
    /**
     * Filled from Purchase.getProducts().toString(), so it holds the list form with square
     * brackets (for example a single id X becomes "[X]"). The dialog comparisons match that
     * bracketed form.
     */
    private String purchasedProductId = null;
    private String purchasedToken = null;
    /**
     * Epoch milliseconds from Purchase.getPurchaseTime(); -1 until a query has found a purchased
     * item.
     */
    private long purchasedDateTime = -1;
    private String purchasedOrderId = null;
    private int purchasedProductState = -1;
    private SharedPref sharedPref;
    private DecimalFormat df = new DecimalFormat("#.##");

    //Subscription
    private boolean isLifetimeProUser = false;
    private boolean isSubsProUser = false;

    /**
     * Points to the most recently built client. checkProVersion builds two clients, so afterwards
     * this holds the lifetime-purchase one.
     */
    private BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState){
        // The theme has to be chosen before setContentView so the inflated layout uses its
        // attributes. The checks run in a fixed order, so if several theme flags are stored, the
        // first match wins (night over peach over mint over cool).
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPref(this);
        if (sharedPref.loadNightTheme()) {
            this.setTheme(AppResourceIds.style.Theme_NightModeTheme);
        } else if (sharedPref.loadPastelPeachTheme()) {
            this.setTheme(AppResourceIds.style.Theme_PastelPeachTheme);
        } else if (sharedPref.loadPastelMintTheme()) {
            this.setTheme(AppResourceIds.style.Theme_PastelMintTheme);
        } else if (sharedPref.loadCoolTheme()) {
            this.setTheme(AppResourceIds.style.Theme_CoolTheme);
        } else {
            this.setTheme(AppResourceIds.style.Theme_DefaultThem);
        }
        setContentView(AppResourceIds.layout.activity_about);
        Toolbar toolbar = findViewById(AppResourceIds.id.toolbarAbout);
        setSupportActionBar(toolbar);
        // Throws if the chosen theme gives the activity no action bar; the custom toolbar set just
        // above is expected to provide one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        TextView btnBack = findViewById(AppResourceIds.id.btnBackAbout);
        btnGetProVersion = findViewById(AppResourceIds.id.btnGetProVersion);
        btnGetProApp = findViewById(AppResourceIds.id.btnGetProApp);
        descAbout = findViewById(AppResourceIds.id.descAbout);
        ivProIcon = findViewById(AppResourceIds.id.ivProIcon);
        tvVersion = findViewById(AppResourceIds.id.tvVersion);
        btnRestorePurchase = findViewById(AppResourceIds.id.btnRestorePurchase);
        tvOr = findViewById(AppResourceIds.id.tvOr);
        activityReference = new WeakReference<>(AboutActivity.this);
        // The locale is applied after the layout is inflated, so only strings fetched from
        // resources after this point (the texts set below) use the selected language.
        if (sharedPref.loadHindiLanguage()) {
            setLocale("hi");
        } else {
            setLocale("en");
        }
        // Pro users, whether on a subscription or a one-time purchase, have nothing to restore, so
        // the restore button and the "or" label are hidden but keep their space.
        if (sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()) {
            btnRestorePurchase.setVisibility(View.INVISIBLE);
            tvOr.setVisibility(View.INVISIBLE);
        }
        btnBack.setOnClickListener(v -> finish());
        // Chooses the free or pro form of the texts from the stored flags alone; no billing query
        // has run yet at this point.
        if (sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()) {
            descAbout.setText(getResources().getString(AppResourceIds.string.about_desc_pro));
            btnGetProVersion.setText(getResources().getString(AppResourceIds.string.youAreAProUserStr));
            btnGetProApp.setVisibility(View.GONE);
            tvVersion.setText(getResources().getString(AppResourceIds.string.version_string_pro));
            ivProIcon.setVisibility(View.VISIBLE);
        } else {
            descAbout.setText(getResources().getString(AppResourceIds.string.about_desc));
            btnGetProVersion.setText(getResources().getString(AppResourceIds.string.getProVersionStr));
            btnGetProApp.setVisibility(View.VISIBLE);
            tvVersion.setText(getResources().getString(AppResourceIds.string.version_string));
            ivProIcon.setVisibility(View.GONE);
        }
        btnGetProVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's current text tells the two modes apart: a free user still sees
                // getProVersionStr and is sent to the subscription screen, while a pro user sees a
                // different label and gets a refreshed plan check instead.
                if (btnGetProVersion.getText().toString().equals(getResources().getString(AppResourceIds.string.getProVersionStr))) {
                    Intent intent = new Intent(AboutActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                } else {
                    showToast(getResources().getString(AppResourceIds.string.checkingStr));
                    // Queries only the purchase type that SharedPref says the user holds, and
                    // queries both types when neither flag is set.
                    if (sharedPref.loadInAppProUser()) {
                        checkLifeTimePurchase();
                    } else if (sharedPref.loadSubsProUser()) {
                        checkSubscription();
                    } else {
                        checkProVersion();
                    }
                    // Give the billing queries time to finish before showing the result
                    handler2 = new Handler();
                    // The queries report back asynchronously with no completion hook here, so the
                    // dialog is simply scheduled 4000 ms later. It shows whatever the callbacks
                    // have stored by that time.
                    handler2.postDelayed(() -> showPlanDetails(), 4000);
                }
            }
        });
        btnGetProApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutActivity.this, ProAppActivity.class);
                startActivity(intent);
            }
        });
        // Same query selection as the pro button, but the result is shown in the restore dialog,
        // which also offers a way to the subscription screen.
        btnRestorePurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast(getResources().getString(AppResourceIds.string.checkingStr));
                if (sharedPref.loadInAppProUser()) {
                    checkLifeTimePurchase();
                } else if (sharedPref.loadSubsProUser()) {
                    checkSubscription();
                } else {
                    checkProVersion();
                }
                // Give the billing queries time to finish before showing the result
                handler2 = new Handler();
                handler2.postDelayed(() -> showRestoreDialog(), 4000);
            }
        });
    }

    /**
     * Builds a read-only dialog summarising the user's plan from the fields the billing callbacks
     * filled and from the stored flags.
     */
    private void showPlanDetails() {
        AboutActivity activity = activityReference.get();
        // Covers both a cleared weak reference and a destroyed activity, so a delayed run never
        // tries to show a window on a dead context.
        if (activity == null || isActivityFinishing) {
            return;
        }

        if (customToast != null) customToast.cancel();
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AboutActivity.this);
            // Lifetime takes priority: if either the query or the stored flag marks a one-time
            // purchase, the lifetime message is shown even when a subscription also exists. Only
            // when neither lifetime signal is present are the subscription signals checked; if
            // those are also absent, the "no plan" text is used.
            if (!isLifetimeProUser && !sharedPref.loadInAppProUser()) {
                if (!isSubsProUser && !sharedPref.loadSubsProUser()) {
                    dialogBuilder.setTitle(getResources().getString(AppResourceIds.string.noPlanFound));
                    dialogBuilder.setMessage(getResources().getString(AppResourceIds.string.eitherYouHaveNotPurchasedStr));
                } else {
                    dialogBuilder.setTitle(getResources().getString(AppResourceIds.string.detailsOfYourProPlanStr));
                    // The plan type comes from the bracketed product-id string. If the id matches
                    // none of the three subscription ids (for example, still null because the
                    // query has not returned), no message is set and the dialog shows only its
                    // title.
                    if (purchasedProductId != null && purchasedProductId.equals("[math_speed_app_pro_subs_yearly_id]")) {
                        dialogBuilder.setMessage("Plan type: yearly," +
                                "\nPurchased Date & Time:" +
                                "\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a",
                                Locale.getDefault()).format(new Date(purchasedDateTime)) +
                                ",\nOrder Id:" +
                                "\n" + purchasedOrderId +
                                ",\nPurchase Status: Active");
                    } else if (purchasedProductId != null && purchasedProductId.equals("[math_speed_app_pro_subs_half_yearly_id]")) {
                        dialogBuilder.setMessage("Plan type: half-yearly," +
                                "\nPurchased Date & Time:" +
                                "\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a",
                                Locale.getDefault()).format(new Date(purchasedDateTime)) +
                                ",\nOrder Id:" +
                                "\n" + purchasedOrderId +
                                ",\nPurchase Status: Active");
                    } else if (purchasedProductId != null && purchasedProductId.equals("[math_speed_app_pro_subs_monthly_id]")) {
                        dialogBuilder.setMessage("Plan type: Monthly," +
                                "\nPurchased Date & Time:" +
                                "\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a",
                                Locale.getDefault()).format(new Date(purchasedDateTime)) +
                                ",\nOrder Id:" +
                                "\n" + purchasedOrderId +
                                ",\nPurchase Status: Active");
                    }
                }
            } else {
                dialogBuilder.setTitle(getResources().getString(AppResourceIds.string.detailsOfYourProPlanStr));
                // The date, order id and status lines come from the shared fields. These may have
                // been filled by either query type, whichever callback ran last.
                dialogBuilder.setMessage("Plan type: LifeTime," +
                        "\nPurchased Date & Time:" +
                        "\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a",
                        Locale.getDefault()).format(new Date(purchasedDateTime)) +
                        ",\nOrder Id:" +
                        "\n" + purchasedOrderId +
                        ",\nPurchase Status: Active");
            }
            // The button dismisses through the stored reference; setCancelable(false) below means
            // this button is the only way to close the dialog.
            dialogBuilder.setPositiveButton("Ok", (dialogInterface, i) -> {
                if (alertDialog2 != null && alertDialog2.isShowing()) {
                    alertDialog2.dismiss();
                }
            });
            dialogBuilder.setCancelable(false);
            alertDialog2 = dialogBuilder.create();
            alertDialog2.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same plan summary as showPlanDetails, but its positive button opens the
     * subscription screen and a neutral button only closes the dialog.
     */
    private void showRestoreDialog() {
        AboutActivity activity = activityReference.get();
        if (activity == null || isActivityFinishing) {
            return;
        }
        if (customToast != null) customToast.cancel();
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AboutActivity.this);
            // The branch order matches showPlanDetails: lifetime first, then the three
            // subscription ids, then no plan found.
            if (!isLifetimeProUser && !sharedPref.loadInAppProUser()) {
                if (!isSubsProUser && !sharedPref.loadSubsProUser()) {
                    dialogBuilder.setTitle(getResources().getString(AppResourceIds.string.noPlanFound));
                    dialogBuilder.setMessage(getResources().getString(AppResourceIds.string.eitherYouHaveNotPurchasedStr));
                } else {
                    dialogBuilder.setTitle(getResources().getString(AppResourceIds.string.detailsOfYourProPlanStr));
                    if (purchasedProductId != null && purchasedProductId.equals("[math_speed_app_pro_subs_yearly_id]")) {
                        dialogBuilder.setMessage("Plan type: yearly," +
                                "\nPurchased Date & Time:" +
                                "\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a",
                                Locale.getDefault()).format(new Date(purchasedDateTime)) +
                                ",\nOrder Id:" +
                                "\n" + purchasedOrderId +
                                ",\nPurchase Status: Active");
                    } else if (purchasedProductId != null && purchasedProductId.equals("[math_speed_app_pro_subs_half_yearly_id]")) {
                        dialogBuilder.setMessage("Plan type: half-yearly," +
                                "\nPurchased Date & Time:" +
                                "\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a",
                                Locale.getDefault()).format(new Date(purchasedDateTime)) +
                                ",\nOrder Id:" +
                                "\n" + purchasedOrderId +
                                ",\nPurchase Status: Active");
                    } else if (purchasedProductId != null && purchasedProductId.equals("[math_speed_app_pro_subs_monthly_id]")) {
                        dialogBuilder.setMessage("Plan type: Monthly," +
                                "\nPurchased Date & Time:" +
                                "\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a",
                                Locale.getDefault()).format(new Date(purchasedDateTime)) +
                                ",\nOrder Id:" +
                                "\n" + purchasedOrderId +
                                ",\nPurchase Status: Active");
                    }
                }
            } else {
                dialogBuilder.setTitle(getResources().getString(AppResourceIds.string.detailsOfYourProPlanStr));
                dialogBuilder.setMessage("Plan type: LifeTime," +
                        "\nPurchased Date & Time:" +
                        "\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a",
                        Locale.getDefault()).format(new Date(purchasedDateTime)) +
                        ",\nOrder Id:" +
                        "\n" + purchasedOrderId +
                        ",\nPurchase Status: Active");
            }
            // The positive button always leads to SubscriptionActivity, whichever plan text was
            // chosen above.
            dialogBuilder.setPositiveButton(getResources().getString(AppResourceIds.string.getProVersionStr), (dialogInterface, i) -> {
                if (alertDialog2 != null && alertDialog2.isShowing()) {
                    alertDialog2.dismiss();
                }
                Intent intent = new Intent(AboutActivity.this, SubscriptionActivity.class);
                startActivity(intent);
            });
            dialogBuilder.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr), (dialogInterface, i) -> {
                if (alertDialog2 != null && alertDialog2.isShowing()) {
                    alertDialog2.dismiss();
                }
            });
            dialogBuilder.setCancelable(false);
            alertDialog2 = dialogBuilder.create();
            alertDialog2.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Static forms of the delayed dialogs, called by IndexedDispatchRunnable. */
    static void showPlanDetailsDialog(AboutActivity activity) {
        // Forwards to the private instance method so that code outside the instance can run the
        // delayed dialog for a given activity.
        activity.showPlanDetails();
    }

    static void showRestoreDialog(AboutActivity activity) {
        activity.showRestoreDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the share, rate and more-apps menu that onOptionsItemSelected handles.
        getMenuInflater().inflate(AppResourceIds.menu.options_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set right after the superclass call and before the cleanup, so any callback that still
        // runs sees the activity as finishing.
        isActivityFinishing = true;
        if (rAdDialog != null && rAdDialog.isShowing()) {
            rAdDialog.dismiss();
        }
        if (alertDialog2 != null && alertDialog2.isShowing()) {
            alertDialog2.dismiss();
        }
        // Passing null removes every pending callback and message on this handler, including the
        // 4-second dialog post.
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch catches its own exceptions, for example when no app can handle the intent,
        // so a failed launch does not crash the screen. The method returns true for every item,
        // handled or not.
        int itemId = item.getItemId();
        if (itemId == AppResourceIds.id.navShare) {
            try {
                // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any sharing
                // app; the text is the localized description followed by the store link.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareString = (getResources().getString(AppResourceIds.string.shareAppDescStr)) + " https://play.google.com/store/apps/details?id=com.example.mathscalculationboosterapp";
                intent.putExtra(Intent.EXTRA_TEXT, shareString);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Math Calculation Speed Booster App");
                startActivity(Intent.createChooser(intent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == AppResourceIds.id.navRate) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.mathscalculationboosterapp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (itemId == AppResourceIds.id.navMoreApps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Replaces the resource configuration with a new one that carries only this locale. Strings
     * fetched afterwards through getResources() resolve in the chosen language.
     */
    public void setLocale(String languageCode) {
        Locale locale = UiHelper.localeForLanguage(languageCode);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void showToast(String message) {
        // LENGTH_LONG keeps the message up while the query delay runs; the dialog methods cancel
        // it when they show their result.
        customToast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        customToast.show();
    }

    private void vibrateDevice(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // VibrationEffect exists from API 26 on; older devices fall back to the long-duration
            // overload. Both paths vibrate for 500 ms, and devices without a vibrator are skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(500L);
            }
        }
    }

    //In App Purchase
    private void checkLifeTimePurchase() {
        // The no-op listener is still needed because the builder requires one; this method only
        // reads existing purchases and never starts a purchase flow.
        PurchasesUpdatedListener stateListener = (billingResult, purchases) -> {};
        // A new client is built and connected on every call; the billing library requires
        // enablePendingPurchases() before build().
        final BillingClient billing_client = BillingClient.newBuilder(AboutActivity.this).setListener(stateListener).enablePendingPurchases().build();
        billingClient = billing_client;
        billing_client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Response code 0 is the billing library's OK. On any other setup result, nothing
                // is queried and neither the fields nor SharedPref change.
                if (billingResult.getResponseCode() == 0) {
                    QueryPurchasesParams.Builder queryParams = QueryPurchasesParams.newBuilder();
                    // "inapp" selects one-time products, which this screen treats as the lifetime
                    // plan.
                    queryParams.setProductType("inapp");
                    billing_client.queryPurchasesAsync(queryParams.build(),
                            (billingResult1, list) -> {
                                if (billingResult1.getResponseCode() == 0) {
                                    if (list.size() > 0) {
                                        // Every purchased item overwrites the same fields, so with
                                        // several purchases the last one in the list is what the
                                        // dialog shows. Pending or other states are skipped.
                                        for (Purchase purchase : list) {
                                            // 1 = purchased
                                            if (purchase.getPurchaseState() == 1) {
                                                isLifetimeProUser = true;
                                                isLifeTimePurchased = true;
                                                String purchase_token = purchase.getPurchaseToken();
                                                purchasedProductId = purchase.getProducts().toString();
                                                purchasedDateTime = purchase.getPurchaseTime();
                                                purchasedProductState = purchase.getPurchaseState();
                                                purchasedOrderId = purchase.getOrderId();
                                                // Stores the details so later screens can read them
                                                // without a new query.
                                                sharedPref.setPurchaseToken(purchase_token);
                                                sharedPref.setPurchasedProductId(purchasedProductId);
                                                sharedPref.setPurchasedOrderId(purchasedOrderId);
                                                sharedPref.setPurchasedDateTime(purchasedDateTime);
                                                sharedPref.setPurchasedProductState(String.valueOf(purchasedProductState));
                                            }
                                        }
                                    }
                                    // Written only after a successful query, so a failed query
                                    // keeps the old stored flag. On success with no purchased
                                    // items it stores the field's current value, which is false
                                    // unless an earlier query in this activity already set it.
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

    //Subscription
    private void checkProVersion() {
        // Both queries run concurrently and write the same purchase fields. Whichever callback
        // finishes last decides the date and order id shown, while the dialog decides the plan
        // type by its own lifetime-first order.
        checkSubscription();
        checkLifeTimePurchase();
    }

    private void checkSubscription() {
        PurchasesUpdatedListener stateListener = (billingResult, purchases) -> {};
        final BillingClient billing_client = BillingClient.newBuilder(AboutActivity.this).setListener(stateListener).enablePendingPurchases().build();
        billingClient = billing_client;
        billing_client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    QueryPurchasesParams.Builder queryParams = QueryPurchasesParams.newBuilder();
                    // "subs" selects subscriptions; the ids in showPlanDetails tell the monthly,
                    // half-yearly and yearly plans apart.
                    queryParams.setProductType("subs");
                    billing_client.queryPurchasesAsync(queryParams.build(),
                            (billingResult1, list) -> {
                                if (billingResult1.getResponseCode() == 0) {
                                    if (list.size() > 0) {
                                        for (Purchase purchase : list) {
                                            // 1 = purchased
                                            if (purchase.getPurchaseState() == 1) {
                                                // Both flags are set because isSubscribed is what
                                                // gets persisted below, while isSubsProUser is what
                                                // the dialogs test.
                                                isSubscribed = true;
                                                isSubsProUser = true;
                                                String purchase_token = purchase.getPurchaseToken();
                                                purchasedProductId = purchase.getProducts().toString();
                                                purchasedDateTime = purchase.getPurchaseTime();
                                                purchasedProductState = purchase.getPurchaseState();
                                                purchasedOrderId = purchase.getOrderId();
                                                sharedPref.setPurchaseToken(purchase_token);
                                                sharedPref.setPurchasedProductId(purchasedProductId);
                                                sharedPref.setPurchasedOrderId(purchasedOrderId);
                                                sharedPref.setPurchasedDateTime(purchasedDateTime);
                                                sharedPref.setPurchasedProductState(String.valueOf(purchasedProductState));
                                            }
                                        }
                                    }
                                    // As with the lifetime query, the stored subscription flag is
                                    // written only after a successful query, and an earlier true
                                    // result is never turned back to false here.
                                    sharedPref.setSubsProUser(isSubscribed);
                                }
                            });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }
}
