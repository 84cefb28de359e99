/*
 * Sells pro access through Google Play Billing and restores it. When the network is up, onCreate
 * builds a BillingClient, connects, and queries three subscription products and one one-time
 * product into two lists that back two RecyclerViews. Row clicks come back through the adapter
 * interfaces and start a purchase flow, a plan change, or a snackbar, depending on the pro flags
 * in SharedPref. Completed purchases reach the PurchasesUpdatedListener and are acknowledged. The
 * acknowledgement result stores the token, order and pro flag, then shows a success dialog that
 * finishes the activity. The restore text builds separate query clients, which also replace the
 * shared billingClient field, and shows plan details from shared fields four seconds later.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brisavio.mathscalculationboosterapp.Interfaces.LifeTimeRecycleViewInterface;
import com.brisavio.mathscalculationboosterapp.Interfaces.SubsRecycleViewInterface;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements both adapter click interfaces, so each adapter reports a row position that indexes
 * subsProductDetailsList or lifeTimeProductDetailsList, the same list objects the adapters were
 * built from.
 */
public class SubscriptionActivity extends AppCompatActivity implements SubsRecycleViewInterface,
        LifeTimeRecycleViewInterface {

    /**
     * Created in onCreate on the main thread, so runnables posted from billing callbacks run on
     * the main thread, where RecyclerView setup has to happen.
     */
    private Handler subsHandler;
    private Handler lifeTimeHandler;
    private Handler handler1;
    /**
     * Created on each restore tap to delay showPlanDetails by 4000 ms; onDestroy removes its
     * pending callbacks so the delayed dialog does not run after destruction.
     */
    private Handler handler2;
    /**
     * Holds the last toast from showToast so showPlanDetails and onDestroy can cancel it.
     */
    private Toast customToast;

    private TextView tvSubsCancelDialog, tvRestorePurchase, tvBenefitsOfProDesc;
    private TextView getTvBenefitsOfProDesc;

    /**
     * alertDialog is the no-internet dialog, proSuccessAlertDialog the purchase-success dialog,
     * and alertDialog2 the plan-details dialog; each is kept so its own button and onDestroy can
     * dismiss it.
     */
    private AlertDialog alertDialog, proSuccessAlertDialog, alertDialog2;

    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;

    /**
     * These ids must match the Play catalog. showPlanDetails compares the stored product string
     * against "[" + id + "]", because that string comes from List.toString; a single yearly
     * purchase gives "[math_speed_app_pro_subs_yearly_id]".
     */
    private String inAppLifeTimeId = "math_speed_app_pro_lifetime_id";
    private String subsYearlyId = "math_speed_app_pro_subs_yearly_id";
    private String subsHalfYearlyId = "math_speed_app_pro_subs_half_yearly_id";
    private String subsMonthlyId = "math_speed_app_pro_subs_monthly_id";

    private List<String> productIds;
    /**
     * Filled by the subscription details callback. subsOnItemClick indexes it by adapter position,
     * and upgradeOrDowngrade searches it by product id.
     */
    private List<ProductDetails> subsProductDetailsList;
    /**
     * Filled by the one-time product callback and indexed by position in lifeTimeOnItemClick.
     */
    private List<ProductDetails> lifeTimeProductDetailsList;

    private SubscriptionsAdapter subsAdapter;
    private LifeTimeProductAdapter lifeTimeAdapter;

    /**
     * Assigned in initiatePurchase and reassigned by checkSubscription and checkLifeTimePurchase
     * to their own clients. launchBillingFlow, acknowledgePurchase and the onResume queries use
     * whichever client was assigned last. It stays null when onCreate found no network.
     */
    private BillingClient billingClient;
    /**
     * Stores the pro flags and last purchase details across launches; loadSubsProUser and
     * loadInAppProUser decide the branch taken in most methods here.
     */
    private SharedPref sharedPref;

    /**
     * Set from the first offer of the product being bought; when that product has no offers, it
     * keeps the token from an earlier attempt, or null.
     */
    private String subsOfferToken = null;
    /**
     * The value "fromSplash" makes cancel and back open MainActivity before finishing; null or any
     * other value just finishes.
     */
    private String cameFromWhichAct = null;

    private boolean isToastShown = false;

    private String proAppPrice = "199";

    /**
     * Once a success dialog is shown, handlePurchase2 ignores further purchases, so a later update
     * cannot acknowledge again or stack a second dialog.
     */
    private boolean isSuccessMessageShown = false;
    /**
     * Both flags only go from false to true inside the restore callbacks and are written to
     * SharedPref after each loop.
     */
    private boolean isSubscribed = false;
    private boolean isLifeTimePurchased = false;
    /**
     * Set in onDestroy and checked by showPlanDetails, so the delayed task builds no dialog on a
     * destroyed activity.
     */
    private boolean isActivityFinishing = false;
    /**
     * These fields hold the last purchase found by a restore query, for showPlanDetails; until
     * then they stay null or -1. If both queries find a purchase, the callback that runs last
     * wins.
     */
    private String purchasedProductId = null;
    private long purchasedDateTime = -1;
    private String purchasedOrderId = null;
    private int purchasedProductState = -1;
    private Snackbar snackbar;

    /**
     * Checked by showPlanDetails before it builds a dialog.
     */
    private WeakReference<SubscriptionActivity> activityReference;

    /**
     * Because setContentView runs before setLocale, texts inflated from the layout use the
     * configuration active before; strings read later through getResources use the chosen locale.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        // Initializing sharedPref and Also apply the working language
        sharedPref = new SharedPref(this);
        if (sharedPref.loadHindiLanguage()) {
            setLocale("hi"); // Set the locale to Hindi
        } else {
            setLocale("en"); // Set the locale to English
        } // End Applying language code

        // Initializing all the items
        subsHandler = new Handler();
        lifeTimeHandler = new Handler();

        // Created once here; the billing callbacks clear and refill these same objects in place.
        productIds = new ArrayList<>();
        subsProductDetailsList = new ArrayList<>();
        lifeTimeProductDetailsList = new ArrayList<>();

        recyclerView1 = findViewById(R.id.recyclerview1);
        recyclerView2 = findViewById(R.id.recyclerview2);

        tvSubsCancelDialog = findViewById(R.id.tvSubsCancelDialog);
        tvRestorePurchase = findViewById(R.id.tvRestorePurchase);
        tvBenefitsOfProDesc = findViewById(R.id.tvBenefitsOfProDesc);

        // Initializing the intent data
        Intent intent = getIntent();
        // Null when the extra is absent; both readers test for null before comparing.
        cameFromWhichAct = intent.getStringExtra("cameFromWhichAct");
        // "cameFromWhichAct" is used to check from which Activity this page has open

        activityReference = new WeakReference<>(this);

        // Hiding the SystemUI if the user is not Pro user
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            // Only non-pro users get the hidden navigation bar; onWindowFocusChanged applies the
            // same test each time focus returns.
            hideSystemUI();
        }

        // Apply text change in "tvBenefitsOfProDesc" TextView
        try {
            // If the resource lookup throws, a hard-coded sentence in the saved language is shown
            // instead.
            tvBenefitsOfProDesc.setText(getResources().getString(R.string.pro_features_desc));
        } catch (Exception e) {
            e.printStackTrace();
            if (sharedPref.loadHindiLanguage()) {
                tvBenefitsOfProDesc.setText("नीचे दी गई प्लान में से कोई एक प्लान चुनें:");
            } else {
                tvBenefitsOfProDesc.setText("Choose any one plan among the plans given below:");
            }
        } // End applying text change in "tvBenefitsOfProDesc" TextView

        // Checking whether the user is already subscribed or previously, such type of purchased the product
        if (sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()) {
            // Already-pro users still load the products; the restore text gets the
            // already-purchased string, which its click handler below reads to start the restore
            // queries.
            if (isNetConnectionOn()) {
                initiatePurchase();
                tvRestorePurchase.setVisibility(View.VISIBLE);
                tvRestorePurchase.setText(getResources().getString(R.string.youHaveAlreadyPurchasedTheProStr));
            } else {
                // Offline, no client is built. The dialog cannot be cancelled, and its OK sets the
                // restore text to the after-connecting string, which makes a later tap restart
                // this screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(SubscriptionActivity.this);
                builder.setTitle(getResources().getString(R.string.noInternetConnectionTitleStr));
                builder.setMessage(getResources().getString(R.string.toInitiateThePurchaseStr));
                builder.setCancelable(false);
                builder.setPositiveButton(getResources().getString(R.string.okStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        // The view's text doubles as state: the click handler compares it with
                        // these resource strings to pick its action.
                        tvRestorePurchase.setText(getResources().getString(R.string.afterConnectingToTheInternetStr));
                        tvRestorePurchase.setVisibility(View.VISIBLE);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }
        } else {
            // For non-pro users the restore text gets a transparent background; setupSubsRecycler
            // makes it visible once the subscription list is ready.
            if (isNetConnectionOn()) {
                initiatePurchase();
                tvRestorePurchase.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(SubscriptionActivity.this);
                builder.setTitle(getResources().getString(R.string.noInternetConnectionTitleStr));
                builder.setMessage(getResources().getString(R.string.toInitiateThePurchaseStr));
                builder.setCancelable(false);
                builder.setPositiveButton(getResources().getString(R.string.okStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        tvRestorePurchase.setText(getResources().getString(R.string.afterConnectingToTheInternetStr));
                        tvRestorePurchase.setVisibility(View.VISIBLE);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }
        } // End checking user subscription

        // Click listener on tvRestorePurchase textView
        tvRestorePurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting a fresh instance and finishing this one reruns onCreate, including the
                // network check and the client setup.
                if (tvRestorePurchase.getText().toString().equals(getResources().getString(R.string.afterConnectingToTheInternetStr))) {
                    Intent intent = new Intent(SubscriptionActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                    finish();
                } else if (tvRestorePurchase.getText().toString().equals(getResources().getString(R.string.youHaveAlreadyPurchasedTheProStr))) {
                    // Both queries are asynchronous with no completion signal. The fixed 4000 ms
                    // delay simply shows whatever flags and fields have been set by then; slower
                    // queries leave the dialog showing the earlier state.
                    showToast(getResources().getString(R.string.checkingStr) + "...");
                    checkSubscription();
                    checkLifeTimePurchase();

                    handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                            public void run() {
                            showPlanDetails();
                            }
                    }, 4000);
                }
            }
        }); // End on click listener on tvRestorePurchase textView

        // Click listener on tvSubsCancelDialog textView
        tvSubsCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "fromSplash" opens MainActivity first; otherwise finishing returns to
                // whatever is below this screen in the back stack.
                if (cameFromWhichAct != null) {
                    if (cameFromWhichAct.equals("fromSplash")) {
                        Intent intent = new Intent(SubscriptionActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    } // End onCreate method

    /**
     * Shows a dialog built from the restore fields. The in-app flag is tested first, so when both
     * flags are set the lifetime details win. If no restore query filled the fields, the order id
     * prints as null and purchasedDateTime -1 formats as the instant just before the epoch.
     */
    private void showPlanDetails() {
        if (activityReference.get() != null && !isActivityFinishing) {
            // Removes the "Checking..." toast from the restore tap before the dialog appears.
            if (customToast != null) {
                customToast.cancel();
            }
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(SubscriptionActivity.this);
                if (sharedPref.loadInAppProUser()) {
                    builder.setTitle(getResources().getString(R.string.detailsOfYourProPlanStr));
                    builder.setMessage("Plan type: LifeTime,\nPurchased Date & Time:\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault()).format(new Date(purchasedDateTime)) + ",\nOrder Id:\n" + purchasedOrderId + ",\nPurchase Status: Active");
                } else if (sharedPref.loadSubsProUser()) {
                    builder.setTitle(getResources().getString(R.string.detailsOfYourProPlanStr));
                    // purchasedProductId is List.toString of the purchase's products, hence the
                    // brackets. A purchase of several products, or an id other than these three,
                    // matches no branch, and the dialog shows a title with no message.
                    if (purchasedProductId != null && purchasedProductId.equals("[" + subsYearlyId + "]")) {
                        builder.setMessage("Plan type: yearly,\nPurchased Date & Time:\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault()).format(new Date(purchasedDateTime)) + ",\nOrder Id:\n" + purchasedOrderId + ",\nPurchase Status: Active");
                    } else if (purchasedProductId != null && purchasedProductId.equals("[" + subsHalfYearlyId + "]")) {
                        builder.setMessage("Plan type: half-yearly,\nPurchased Date & Time:\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault()).format(new Date(purchasedDateTime)) + ",\nOrder Id:\n" + purchasedOrderId + ",\nPurchase Status: Active");
                    } else if (purchasedProductId != null && purchasedProductId.equals("[" + subsMonthlyId + "]")) {
                        builder.setMessage("Plan type: Monthly,\nPurchased Date & Time:\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault()).format(new Date(purchasedDateTime)) + ",\nOrder Id:\n" + purchasedOrderId + ",\nPurchase Status: Active");
                    }
                } else {
                    // Neither flag is set, either before or after the restore queries ran.
                    builder.setTitle(getResources().getString(R.string.noPlanFound));
                    builder.setMessage(getResources().getString(R.string.eitherYouHaveNotPurchasedStr));
                }
                builder.setPositiveButton(getResources().getString(R.string.okStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (alertDialog2 != null && alertDialog2.isShowing()) {
                            alertDialog2.dismiss();
                        }
                    }
                });
                // Cannot be cancelled, so only the OK button closes it.
                builder.setCancelable(false);
                alertDialog2 = builder.create();
                alertDialog2.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Static forms of the posted tasks, called by IndexedDispatchRunnable. */
    static void showPlanDetailsDialog(SubscriptionActivity activity) {
        activity.showPlanDetails();
    }

    /**
     * Forwards to the instance method, which touches views and so has to run on the main thread.
     */
    static void setupSubsRecycler(SubscriptionActivity activity) {
        activity.setupSubsRecycler();
    }

    static void setupLifeTimeRecycler(SubscriptionActivity activity) {
        activity.setupLifeTimeRecycler();
    }

    /**
     * Mirrors the cancel text: "fromSplash" opens MainActivity first. If starting or finishing
     * throws, the default back handling runs instead.
     */
    @Override
    public void onBackPressed() {
        try {
            if (cameFromWhichAct != null && cameFromWhichAct.equals("fromSplash")) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    } // End onBackPressed method

    /**
     * The hide does not last: the bars can be swiped in, and dialogs or the billing screen take
     * focus. Re-hiding on each focus gain keeps the bar hidden for non-pro users.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            // Pro users keep the system navigation bar
        } else {
            if (hasFocus) {
                hideSystemUI();
            }
        }
    }

    // Manually set the language for this activity
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics()); // Apply the configuration to the activity
    } // End manually set the language

    /**
     * From API 30, only the navigation bar is hidden; a swipe shows it briefly, and
     * setDecorFitsSystemWindows(false) lets content draw behind the bars. Older versions use flags
     * that also hide the status bar, in sticky immersive mode.
     */
    private void hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Getting the window and controller
            Window window = getWindow();
            window.setDecorFitsSystemWindows(false);
            WindowInsetsController controller = window.getInsetsController();

            // Hiding the navigation bar
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // For devices below API 30, use the old system UI visibility flags
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            );
        }
    } // End hiding systemUI

    /**
     * Switches an active subscription to subsId. The stored purchase token, read into accountId,
     * is the old purchase being replaced; an empty token leaves the method without launching
     * anything. The loop launches a flow only for the product whose id matches.
     */
    private void upgradeOrDowngrade(String subsId) {
        String accountId = sharedPref.getPurchaseToken();
        if (!accountId.equals("")) {

            for (ProductDetails subsProductDetails : subsProductDetailsList) {
                if (subsProductDetails.getProductId().equals(subsId)) {
                    // Takes the first offer, so the product must have at least one offer.
                    String offerToken = subsProductDetails.getSubscriptionOfferDetails().get(0).getOfferToken();

                    BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();

                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productParamsBuilder.setProductDetails(subsProductDetails);
                    productParamsBuilder.setOfferToken(offerToken);
                    BillingFlowParams.ProductDetailsParams productDetailsParams = productParamsBuilder.build();

                    List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = Arrays.asList(productDetailsParams);
                    flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));

                    BillingFlowParams.SubscriptionUpdateParams.Builder updateParamsBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                    updateParamsBuilder.setOldPurchaseToken(accountId);
                    // The replacement mode tells Play how to bill the switch; changing it changes
                    // what the user is charged at switch time.
                    updateParamsBuilder.setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE);

                    BillingFlowParams.SubscriptionUpdateParams updateParams = updateParamsBuilder.build();
                    flowParamsBuilder.setSubscriptionUpdateParams(updateParams);

                    BillingFlowParams flowParams = flowParamsBuilder.build();
                    billingClient.launchBillingFlow(this, flowParams);
                } // End if
            } // End for
        } // End if
    } // End upgrade or downgrade methods

    /**
     * Every purchase flow launched on this client reports here. Only response code 0 (OK) with a
     * non-null list reaches handlePurchase2; cancelled or failed flows are dropped without a
     * message.
     */
    private void initiatePurchase() {
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == 0 && purchases != null) {
                    for (Purchase purchase : purchases) {
                        handlePurchase2(purchase);
                    }
                }
            }
        }; // End purchasesUpdatedListener
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        establishConnection();
    } // End initiatePurchase method

    /**
     * Code 0 starts both product queries; any other setup result leaves both lists empty. A
     * disconnect reconnects immediately by calling this method again, with no delay or retry
     * limit.
     */
    private void establishConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    // The billing client is ready. Load the products here.
                        showSubsProducts();
                        showLifeTimeProducts();
                }
            } // End onBillingSetupFinished method

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnect when the service disconnects
                establishConnection();
            }
        });
    } // End establishConnection method

    /**
     * One request covers all three subscription ids. The result code is not checked, so a failed
     * query produces an empty list.
     */
    private void showSubsProducts() {
        QueryProductDetailsParams.Builder queryParamsBuilder = QueryProductDetailsParams.newBuilder();
        QueryProductDetailsParams.Product.Builder monthlyProductBuilder = QueryProductDetailsParams.Product.newBuilder();
        monthlyProductBuilder.setProductId(subsMonthlyId);
        monthlyProductBuilder.setProductType("subs");
        QueryProductDetailsParams.Product subsMonthlyProducts = monthlyProductBuilder.build();

        QueryProductDetailsParams.Product.Builder halfYearlyProductBuilder = QueryProductDetailsParams.Product.newBuilder();
        halfYearlyProductBuilder.setProductId(subsHalfYearlyId);
        halfYearlyProductBuilder.setProductType("subs");
        QueryProductDetailsParams.Product subsHalfYearlyProducts = halfYearlyProductBuilder.build();

        QueryProductDetailsParams.Product.Builder yearlyProductBuilder = QueryProductDetailsParams.Product.newBuilder();
        yearlyProductBuilder.setProductId(subsYearlyId);
        yearlyProductBuilder.setProductType("subs");
        QueryProductDetailsParams.Product subsYearlyProducts = yearlyProductBuilder.build();

        List<QueryProductDetailsParams.Product> subsProducts = Arrays.asList(subsMonthlyProducts, subsHalfYearlyProducts, subsYearlyProducts);
        queryParamsBuilder.setProductList(subsProducts);
        QueryProductDetailsParams subsParams = queryParamsBuilder.build();

        billingClient.queryProductDetailsAsync(subsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList) {
                // Replacing the contents rather than appending means a repeat query after a
                // reconnect does not duplicate rows.
                subsProductDetailsList.clear();
                subsProductDetailsList.addAll(productDetailsList);

                // Posting to subsHandler moves the view setup onto the main thread, whichever
                // thread delivers this callback.
                subsHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setupSubsRecycler();
                    } // End run method
                }, 50);
            } // End onProductDetailsResponse
        }); // listener ends
    } // End showSubsProducts method

    /**
     * Buys a new subscription with the first offer of the chosen product; no old purchase token is
     * passed, unlike upgradeOrDowngrade.
     */
    private void launchSubsPurchaseFlow(ProductDetails productDetails) {
        List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
        if (offerDetails != null) {
            subsOfferToken = offerDetails.get(0).getOfferToken();
        } // End if
        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productParamsBuilder.setProductDetails(productDetails);
        productParamsBuilder.setOfferToken(subsOfferToken);
        BillingFlowParams.ProductDetailsParams productDetailsParams = productParamsBuilder.build();

        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = Arrays.asList(productDetailsParams);

        BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
        flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
        BillingFlowParams flowParams = flowParamsBuilder.build();
        billingClient.launchBillingFlow(this, flowParams);
    } // End launchSubsPurchaseFlow method

    /**
     * Builds a new adapter over the shared list on each call; the restore text becomes visible
     * only once the subscription list exists.
     */
    private void setupSubsRecycler() {
        subsAdapter = new SubscriptionsAdapter(this, subsProductDetailsList, this);
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(subsAdapter);
        tvRestorePurchase.setVisibility(View.VISIBLE);
    } // End setupSubsRecycler method

    /**
     * Same pattern as showSubsProducts for the single one-time product, with type "inapp".
     */
    private void showLifeTimeProducts() {
        QueryProductDetailsParams.Builder queryParamsBuilder = QueryProductDetailsParams.newBuilder();
        QueryProductDetailsParams.Product.Builder lifeTimeProductBuilder = QueryProductDetailsParams.Product.newBuilder();
        lifeTimeProductBuilder.setProductId(inAppLifeTimeId);
        lifeTimeProductBuilder.setProductType("inapp");
        QueryProductDetailsParams.Product inAppLifeTimeProducts = lifeTimeProductBuilder.build();

        List<QueryProductDetailsParams.Product> lifeTimeProducts = Arrays.asList(inAppLifeTimeProducts);
        queryParamsBuilder.setProductList(lifeTimeProducts);
        QueryProductDetailsParams lifeTimeParams = queryParamsBuilder.build();

        billingClient.queryProductDetailsAsync(lifeTimeParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList) {
                lifeTimeProductDetailsList.clear();
                lifeTimeProductDetailsList.addAll(productDetailsList);

                // Posted to the main-thread handler for the same reason as the subscription list.
                lifeTimeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setupLifeTimeRecycler();
                    } // End run method
                }, 50);
            }
        }); // listener ends
    } // End showLifeTimeProducts method

    private void setupLifeTimeRecycler() {
        lifeTimeAdapter = new LifeTimeProductAdapter(this, lifeTimeProductDetailsList, this);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(lifeTimeAdapter);
    } // End setupLifeTimeRecycler method

    private static void onLifeTimeQuery(BillingResult billingResult, List<Purchase> list) {
        // Purchase updates of the life time check client are not used
    } // End onLifeTimeQuery method

    /**
     * Reports whether an active network is connected; it does not test whether the Play services
     * are reachable.
     */
    private boolean isNetConnectionOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    } // End isNetConnectionOn method

    /**
     * Replaces customToast on each call, so only the latest toast can be cancelled.
     */
    private void showToast(String s) {
        customToast = Toast.makeText(this, s, Toast.LENGTH_LONG);
        customToast.show();
    } // End showToast method

    // Posts the clicked button name to the click count endpoint
    private void saveClkCountToHsDb(String button) {
        // Sends a form POST with one field, "button". Success and error responses are both
        // ignored, and each call creates a new request queue.
        StringRequest request = new StringRequest(Request.Method.POST, "https://app-host.example/mathapp/clkcntapi/subs-btn-clk-count.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("button", button);
                return map;
            }
        };
        Volley.newRequestQueue(this).add(request);
    } // End saveClkCountToHsDb method

    /**
     * Checks in this order: a subscriber gets a plan change, a lifetime owner gets a snackbar, and
     * anyone else starts a purchase. A user with both flags therefore gets a plan change.
     */
    @Override
    public void subsOnItemClick(int position) {
        if (sharedPref.loadSubsProUser()) {
            // Switch the active subscription to the chosen plan
            upgradeOrDowngrade(subsProductDetailsList.get(position).getProductId());
        } else if (sharedPref.loadInAppProUser()) {
            showSnackbar(getResources().getString(R.string.noNeedToPurchaseStr));
        } else {
            // Initiate purchase flow
            launchSubsPurchaseFlow(subsProductDetailsList.get(position));
        }
    } // End interface subsOnItemClick method

    /**
     * Only the in-app flag blocks this flow, so a subscriber can still buy the lifetime product.
     */
    @Override
    public void lifeTimeOnItemClick(int position) {
        if (sharedPref.loadInAppProUser()) {
            showSnackbar(getResources().getString(R.string.noNeedToPurchaseStr));
        } else {
            // Initiate purchase flow
            launchOneTimePurchaseFlow(lifeTimeProductDetailsList.get(position));
        } // End else
    } // End interface lifeTimeOnItemClick method

    /**
     * Builds a separate client for restore, also stores it in billingClient, and once connected
     * queries the one-time purchases the account owns.
     */
    private void checkLifeTimePurchase() {
        PurchasesUpdatedListener listener = SubscriptionActivity::onLifeTimeQuery;

        BillingClient billingClient2 = BillingClient.newBuilder(SubscriptionActivity.this).setListener(listener).enablePendingPurchases().build();
        BillingClient finalBillingClient4 = billingClient2; // Store the outer instance in a final variable
        billingClient = billingClient2;
        billingClient2.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    // The billing Client is setup successfully
                    // Check if the user has already purchased the product
                    QueryPurchasesParams.Builder queryParamsBuilder = QueryPurchasesParams.newBuilder();
                    queryParamsBuilder.setProductType("inapp");
                    finalBillingClient4
                            .queryPurchasesAsync(
                                    queryParamsBuilder.build(),
                                    (queryResult, purchasesList) -> onInAppPurchasesQueried(queryResult, purchasesList)
                            );
                }

            } // End onBillingSetupFinished method

            private void onInAppPurchasesQueried(BillingResult response, List<Purchase> purchasesList) {
                // Nothing is written when the query fails or returns no purchases, so an empty
                // list leaves the stored in-app flag as it was.
                if (response.getResponseCode() == 0 && purchasesList.size() > 0) {
                    // Handle your purchase state changes here
                    for (Purchase purchase : purchasesList) {
                        if (purchase.getPurchaseState() != 1) continue; // only purchased (1) counts, as on every other path
                        isLifeTimePurchased = true;
                        String newPurchaseToken = purchase.getPurchaseToken();
                        // Get all product IDs
                        purchasedProductId = purchase.getProducts().toString();
                        purchasedDateTime = purchase.getPurchaseTime();
                        purchasedProductState = purchase.getPurchaseState();
                        purchasedOrderId = purchase.getOrderId();
                        // The stored token is what upgradeOrDowngrade later passes as the old
                        // purchase token.
                        sharedPref.setPurchaseToken(newPurchaseToken);
                        sharedPref.setPurchasedProductId(purchasedProductId);
                        sharedPref.setPurchasedOrderId(purchasedOrderId);
                        sharedPref.setPurchasedDateTime(purchasedDateTime);
                        sharedPref.setPurchasedProductState(purchasedProductState + "");
                    } // End for
                    // Written after the loop. If the list held only non-purchased entries and no
                    // earlier query set the field, false is written and the in-app flag is
                    // cleared.
                    sharedPref.setInAppProUser(isLifeTimePurchased);
                }
            } // End onInAppPurchasesQueried method

            @Override
            public void onBillingServiceDisconnected() {
            }
        }); // Listener ends
    } // End checkLifeTimePurchase method

    /**
     * Subscription counterpart of checkLifeTimePurchase: a new client, also stored in
     * billingClient, that queries owned subscriptions.
     */
    private void checkSubscription() {
        PurchasesUpdatedListener listener2 = SubscriptionActivity::onSubscriptionQuery;

        BillingClient billingClient3 = BillingClient.newBuilder(SubscriptionActivity.this).setListener(listener2).enablePendingPurchases().build();
        BillingClient finalBillingClient3 = billingClient3; // Store the outer instance in a final variable
        billingClient = finalBillingClient3;
        finalBillingClient3.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    // The billing Client is setup successfully
                    // Check if the user has already purchased the product
                    QueryPurchasesParams.Builder queryParamsBuilder = QueryPurchasesParams.newBuilder();
                    queryParamsBuilder.setProductType("subs");
                    finalBillingClient3.queryPurchasesAsync(
                            queryParamsBuilder.build(),
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
                                    // As with the in-app query, a failed or empty result leaves
                                    // the stored subscription flag unchanged.
                                    if (billingResult.getResponseCode() == 0 && purchasesList.size() > 0) {
                                        // Handle your purchase state changes here
                                        for (Purchase purchase : purchasesList) {
                                            if (purchase.getPurchaseState() == 1) {
                                                isSubscribed = true;
                                                String newPurchaseToken = purchase.getPurchaseToken();
                                                // Get all product IDs
                                                purchasedProductId = purchase.getProducts().toString();
                                                purchasedDateTime = purchase.getPurchaseTime();
                                                purchasedProductState = purchase.getPurchaseState();
                                                purchasedOrderId = purchase.getOrderId();
                                                sharedPref.setPurchaseToken(newPurchaseToken);
                                                sharedPref.setPurchasedProductId(purchasedProductId);
                                                sharedPref.setPurchasedOrderId(purchasedOrderId);
                                                sharedPref.setPurchasedDateTime(purchasedDateTime);
                                                sharedPref.setPurchasedProductState(purchasedProductState + "");
                                            } // End if
                                        } // End for
                                        // If the list held only non-purchased entries and no
                                        // earlier query set the field, false is written, clearing
                                        // the subscription flag.
                                        sharedPref.setSubsProUser(isSubscribed);
                                    }
                                } // End onQueryPurchasesResponse
                            }
                    );
                }
            } // End onBillingSetupFinished method

            @Override
            public void onBillingServiceDisconnected() {
            }
        }); // Listener ends
    } // End checkSubscription method

    private static void onSubscriptionQuery(BillingResult billingResult, List<Purchase> purchases) {
        // Purchase updates of the subscription check client are not used
    } // End onSubscriptionQuery method

    /**
     * One-time products need no offer token, so only the product details are set.
     */
    private void launchOneTimePurchaseFlow(ProductDetails lifeTimeProductDetails) {
        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productParamsBuilder.setProductDetails(lifeTimeProductDetails);
        BillingFlowParams.ProductDetailsParams productDetailsParams = productParamsBuilder.build();

        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = Arrays.asList(productDetailsParams);

        BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();

        flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
        BillingFlowParams flowParams = flowParamsBuilder.build();
        billingClient.launchBillingFlow(this, flowParams);
    } // End launchOneTimePurchaseFlow method

    /**
     * A duration of 0 is Snackbar.LENGTH_LONG.
     */
    public void showSnackbar(String text) {
        snackbar = Snackbar.make(findViewById(android.R.id.content), text, 0);
        snackbar.show();
    } // End showSnackbar method

    /**
     * Only purchased (state 1), unacknowledged purchases go on to acknowledgement. Pending ones
     * wait for a later update or onResume. Already acknowledged ones are skipped, so they produce
     * no success dialog.
     */
    private void handlePurchase2(Purchase purchase) {
        if (isSuccessMessageShown) { // It precisely checks whether the successMsgDialog is being shown for non-acknowledged purchase
            // No need to repeat the successMsgDialog for acknowledged purchase
        } else {
            if (purchase.getPurchaseState() == 1) {
                // Check if the purchase has already been acknowledged
                if (!purchase.isAcknowledged()) {
                    acknowledgePurchase(purchase);
                } // End inner if
            }
        } // End outer else
    }

    /**
     * Play refunds purchases that are not acknowledged within a short window. A null token throws
     * out of the calling listener; it does not fail quietly.
     */
    private void acknowledgePurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
        params.setPurchaseToken(purchaseToken);
        // Acknowledge the purchase for both MONTHLY and YEARLY and also for LIFETIME. In all cases must necessary to acknowledge the purchase

        // Receives the acknowledgement result for this purchase
        AcknowledgePurchaseResponseListener listener = billingResult -> onAcknowledgePurchaseResponse(purchase, billingResult);

        billingClient.acknowledgePurchase(params.build(), listener);
    } // End acknowledgePurchase method

    // Called back once the acknowledgement of the purchase finishes
    void onAcknowledgePurchaseResponse(Purchase purchase, BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            sharedPref.setPurchaseToken(purchase.getPurchaseToken());
            try {
                sharedPref.setPurchasedOrderId(purchase.getOrderId());
                sharedPref.setPurchasedProductId(purchase.getProducts().toString());
                sharedPref.setPurchasedDateTime(purchase.getPurchaseTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (purchase.isAutoRenewing()) {
                // An auto renewing purchase is a subscription
                sharedPref.setSubsProUser(Boolean.TRUE);
                // runOnUiThread makes sure the dialog is created on the main thread, whichever
                // thread delivers the acknowledgement result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SubscriptionActivity.this);
                            builder.setTitle("     " + getResources().getString(R.string.purchaseIsSuccessFulTitleStr));
                            builder.setMessage(getResources().getString(R.string.purchaseIsSuccessFulDescStr));
                            builder.setPositiveButton(getResources().getString(R.string.okStr), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (proSuccessAlertDialog != null && proSuccessAlertDialog.isShowing()) {
                                        proSuccessAlertDialog.dismiss();
                                    } // End if
                                    // Both the OK button and any other dismissal finish the
                                    // activity, so after a purchase the user leaves this screen
                                    // however the dialog closes.
                                    finish(); // Activity finish
                                } // End onClick method
                            }); // End builder PositiveButton
                            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (proSuccessAlertDialog != null && proSuccessAlertDialog.isShowing()) {
                                        proSuccessAlertDialog.dismiss();
                                    } // End if
                                    finish(); // Activity finish
                                }
                            }); // End builder OnDismissListener
                            proSuccessAlertDialog = builder.create();
                            proSuccessAlertDialog.show();
                            // Set only after the dialog is shown, so a failure to show leaves
                            // handlePurchase2 free to handle a later purchase.
                            isSuccessMessageShown = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } // End run method
                }); // End runOnUiThread method
            } else {
                // Non-renewing purchases, here the lifetime product, set the in-app flag.
                sharedPref.setInAppProUser(Boolean.TRUE);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SubscriptionActivity.this);
                            builder.setTitle("     " + getResources().getString(R.string.purchaseIsSuccessFulTitleStr));
                            // The message is left empty; the description text is on the button
                            // instead.
                            builder.setMessage("");
                            builder.setPositiveButton(getResources().getString(R.string.purchaseIsSuccessFulDescStr2), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (proSuccessAlertDialog != null && proSuccessAlertDialog.isShowing()) {
                                        proSuccessAlertDialog.dismiss();
                                    } // End if
                                    finish(); // Activity finish
                                } // End onClick method
                            }); // End builder PositiveButton
                            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (proSuccessAlertDialog != null && proSuccessAlertDialog.isShowing()) {
                                        proSuccessAlertDialog.dismiss();
                                    } // End if
                                    finish(); // Activity finish
                                }
                            }); // End builder OnDismissListener
                            proSuccessAlertDialog = builder.create();
                            proSuccessAlertDialog.show();
                            isSuccessMessageShown = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } // End run method
                }); // End runOnUiThread method
            } // End else
        } // End if
    } // End onAcknowledgePurchaseResponse method

    /**
     * For non-pro users with a network, this re-queries owned purchases to acknowledge any
     * completed while the screen was away, such as pending ones that went through. On the first
     * resume the client may still be connecting, and non-OK results are ignored. A null
     * billingClient throws inside each try and is only logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) { // Function of this if condition. If user is any pro user then don't run this code
            if (isNetConnectionOn()) { // Function of this if condition. If user press home button, we don't need to execute this code when the internet is off
                try {
                    QueryPurchasesParams.Builder subsQueryBuilder = QueryPurchasesParams.newBuilder();
                    subsQueryBuilder.setProductType("subs");
                    billingClient.queryPurchasesAsync(
                            subsQueryBuilder.build(),
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(BillingResult billingResult,
                                                                     List<Purchase> purchases) {
                                    if (billingResult.getResponseCode() == 0) {
                                        // Subscriptions are filtered here to purchased and
                                        // unacknowledged, while in-app results go straight to
                                        // handlePurchase2, which applies the same checks itself.
                                        for (Purchase purchase : purchases) {
                                            if (purchase.getPurchaseState() == 1) {
                                                if (!purchase.isAcknowledged()) {
                                                    handlePurchase2(purchase);
                                                } // End inner if
                                            }
                                        }
                                    }
                                }
                            }
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    QueryPurchasesParams.Builder inAppQueryBuilder = QueryPurchasesParams.newBuilder();
                    inAppQueryBuilder.setProductType("inapp");
                    billingClient.queryPurchasesAsync(
                            inAppQueryBuilder.build(),
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                                    if (billingResult.getResponseCode() == 0) {
                                        for (Purchase purchase : purchases) {
                                            handlePurchase2(purchase);
                                        }
                                    }
                                }
                            }
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }
            }
    } // End onResume method

    /**
     * Dismisses every held dialog and the snackbar, and cancels the toast, so none outlives the
     * window. Clearing handler2 stops a pending plan-details dialog from running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isActivityFinishing = true;
        isToastShown = false;

        // Dismiss the active dialogs here
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (alertDialog2 != null && alertDialog2.isShowing()) {
            alertDialog2.dismiss();
        }

        // Check if the Snackbar is not null and whether it is shown or queued
        if (snackbar != null) {
            // Removing the Snackbar from the screen
            if (snackbar.isShownOrQueued()) {
                snackbar.dismiss();
            }
        }

        //Removes all Runnable and Message callbacks from this Handler’s message queue
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        if (customToast != null) {
            customToast.cancel();
        }

        if (proSuccessAlertDialog != null && proSuccessAlertDialog.isShowing()) {
            proSuccessAlertDialog.dismiss();
        }
    } // End onDestroy method
} // End SubscriptionActivity class
