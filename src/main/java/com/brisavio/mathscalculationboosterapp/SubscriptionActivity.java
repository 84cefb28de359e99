package com.brisavio.mathscalculationboosterapp;

import A1.J0_2;
import A1.i0_2;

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
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.brisavio.mathscalculationboosterapp.Interfaces.LifeTimeRecycleViewInterface;
import com.brisavio.mathscalculationboosterapp.Interfaces.SubsRecycleViewInterface;
import com.google.android.gms.internal.measurement.R1_2;
import com.google.android.gms.internal.play_billing.m_2;

import i.l_2;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SubscriptionActivity extends l_2 implements SubsRecycleViewInterface,
        LifeTimeRecycleViewInterface {

    private Handler subsHandler;
    private Handler lifeTimeHandler;
    private Handler handler1;
    private Handler handler2;
    private Toast customToast;

    private TextView tvSubsCancelDialog, tvRestorePurchase, tvBenefitsOfProDesc;
    private TextView getTvBenefitsOfProDesc;

    private AlertDialog alertDialog, proSuccessAlertDialog, alertDialog2;

    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;

    private String inAppLifeTimeId = "math_speed_app_pro_lifetime_id";
    private String subsYearlyId = "math_speed_app_pro_subs_yearly_id";
    private String subsHalfYearlyId = "math_speed_app_pro_subs_half_yearly_id";
    private String subsMonthlyId = "math_speed_app_pro_subs_monthly_id";

    private List<String> productIds;
    private List<a1.l_2> subsProductDetailsList;
    private List<a1.l_2> lifeTimeProductDetailsList;

    private SubscriptionsAdapter subsAdapter;
    private LifeTimeProductAdapter lifeTimeAdapter;

    private a1.a billingClient;
    private SharedPref sharedPref;

    private String subsOfferToken = null;
    private String cameFromWhichAct = null;

    private boolean isToastShown = false;

    private String proAppPrice = "199";

    private boolean isSuccessMessageShown = false;
    private boolean isSubscribed = false;
    private boolean isLifeTimePurchased = false;
    private boolean isActivityFinishing = false;
    private String purchasedProductId = null;
    private long purchasedDateTime = -1;
    private String purchasedOrderId = null;
    private int purchasedProductState = -1;
    private R2.l_2 snackbar;

    private WeakReference<SubscriptionActivity> activityReference;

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
        cameFromWhichAct = intent.getStringExtra("cameFromWhichAct");
        // "cameFromWhichAct" is used to check from which Activity this page has open

        activityReference = new WeakReference<>(this);

        // Hiding the SystemUI if the user is not Pro user
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            hideSystemUI();
        }

        // Apply text change in "tvBenefitsOfProDesc" TextView
        try {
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
            if (isNetConnectionOn()) {
                initiatePurchase();
                tvRestorePurchase.setVisibility(View.VISIBLE);
                tvRestorePurchase.setText(getResources().getString(R.string.youHaveAlreadyPurchasedTheProStr));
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
        } else {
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
                if (tvRestorePurchase.getText().toString().equals(getResources().getString(R.string.afterConnectingToTheInternetStr))) {
                    Intent intent = new Intent(SubscriptionActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                    finish();
                } else if (tvRestorePurchase.getText().toString().equals(getResources().getString(R.string.youHaveAlreadyPurchasedTheProStr))) {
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

            private void showPlanDetails() {
                if (activityReference.get() != null && !isActivityFinishing) {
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
                            if (purchasedProductId != null && purchasedProductId.equals("[" + subsYearlyId + "]")) {
                                builder.setMessage("Plan type: yearly,\nPurchased Date & Time:\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault()).format(new Date(purchasedDateTime)) + ",\nOrder Id:\n" + purchasedOrderId + ",\nPurchase Status: Active");
                            } else if (purchasedProductId != null && purchasedProductId.equals("[" + subsHalfYearlyId + "]")) {
                                builder.setMessage("Plan type: half-yearly,\nPurchased Date & Time:\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault()).format(new Date(purchasedDateTime)) + ",\nOrder Id:\n" + purchasedOrderId + ",\nPurchase Status: Active");
                            } else if (purchasedProductId != null && purchasedProductId.equals("[" + subsMonthlyId + "]")) {
                                builder.setMessage("Plan type: Monthly,\nPurchased Date & Time:\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault()).format(new Date(purchasedDateTime)) + ",\nOrder Id:\n" + purchasedOrderId + ",\nPurchase Status: Active");
                            }
                        } else {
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
                        builder.setCancelable(false);
                        alertDialog2 = builder.create();
                        alertDialog2.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }); // End on click listener on tvRestorePurchase textView

        // Click listener on tvSubsCancelDialog textView
        tvSubsCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Getting the window and controller
            Window window = getWindow();
            T.e_2.r(window);
            WindowInsetsController controller = window.getInsetsController();

            // Hiding the navigation bar
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                T.e_2.s(controller);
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

    private void upgradeOrDowngrade(String subsId) {
        String accountId = sharedPref.getPurchaseToken();
        if (!accountId.equals("")) {

            for (a1.l_2 subsProductDetails : subsProductDetailsList) {
                if (subsProductDetails.c.equals(subsId)) {
                    String offerToken = ((a1.k_2) subsProductDetails.i.get(0)).a;

                    V0.e_2 flowParamsBuilder = new V0.e_2(7, false);
                    a1.e_2 defaultUpdateParams = new a1.e_2();
                    defaultUpdateParams.a = 0;
                    defaultUpdateParams.b = true;
                    flowParamsBuilder.c = defaultUpdateParams;

                    V0.t_2 productParamsBuilder = new V0.t_2(6);
                    productParamsBuilder.m(subsProductDetails);
                    productParamsBuilder.c = offerToken;
                    a1.d_2 productDetailsParams = productParamsBuilder.a();

                    X2.b_2 listHolder = X2.d_2.b;
                    Object[] objArr = {productDetailsParams};
                    b2.a.e(1, objArr);
                    X2.g_2 productDetailsParamsList = X2.d_2.n(1, objArr);
                    flowParamsBuilder.b = new ArrayList<>(productDetailsParamsList);

                    int updateHint = 0;
                    if (!TextUtils.isEmpty(accountId) || !TextUtils.isEmpty(null)) {
                        updateHint = 1;
                    } // End if

                    boolean oldSkuPurchaseTokenRequired = TextUtils.isEmpty(null);
                    if (updateHint != 0 && !oldSkuPurchaseTokenRequired) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    } else if (updateHint == 0 && oldSkuPurchaseTokenRequired) {
                        throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                    }

                    a1.f_2 updateParamsBuilder = new a1.f_2();
                    updateParamsBuilder.b = accountId;
                    updateParamsBuilder.a = 5;

                    a1.e_2 updateParams = new a1.e_2();
                    updateParams.c = updateParamsBuilder.b;
                    updateParams.a = updateParamsBuilder.a;
                    flowParamsBuilder.c = updateParams;

                    a1.g_2 flowParams = flowParamsBuilder.b();
                    billingClient.a(this, flowParams);
                } // End if
            } // End for
        } // End if
    } // End upgrade or downgrade methods

    private void initiatePurchase() {
        a1.o_2 purchasesUpdatedListener = new a1.o_2() {
            @Override
            public void onPurchasesUpdated(a1.h_2 billingResult, List<Purchase> purchases) {
                if (billingResult.a_3 == 0 && purchases != null) {
                    for (Purchase purchase : purchases) {
                        handlePurchase2(purchase);
                    }
                }
            }
        }; // End purchasesUpdatedListener
        billingClient = new a1.b_2(this, purchasesUpdatedListener);
        establishConnection();
    } // End initiatePurchase method

    private void establishConnection() {
        billingClient.d(new a1.c_2() {
            @Override
            public void onBillingSetupFinished(a1.h_2 billingResult) {
                if (billingResult.a_3 == 0) {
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

    private void showSubsProducts() {
        V0.l_2 queryParamsBuilder = new V0.l_2(16, false);
        R1_2 monthlyProductBuilder = new R1_2(7, false);
        monthlyProductBuilder.b = subsMonthlyId;
        monthlyProductBuilder.c = "subs";
        a1.p_2 subsMonthlyProducts = monthlyProductBuilder.l();

        R1_2 halfYearlyProductBuilder = new R1_2(7, false);
        halfYearlyProductBuilder.b = subsHalfYearlyId;
        halfYearlyProductBuilder.c = "subs";
        a1.p_2 subsHalfYearlyProducts = halfYearlyProductBuilder.l();

        R1_2 yearlyProductBuilder = new R1_2(7, false);
        yearlyProductBuilder.b = subsYearlyId;
        yearlyProductBuilder.c = "subs";
        a1.p_2 subsYearlyProducts = yearlyProductBuilder.l();

        X2.b_2 listHolder = X2.d_2.b;
        Object[] objArr = {subsMonthlyProducts, subsHalfYearlyProducts, subsYearlyProducts};
        b2.a.e(3, objArr);
        X2.g_2 subsProducts = X2.d_2.n(3, objArr);
        queryParamsBuilder.r(subsProducts);
        L0.j subsParams = new L0.j(queryParamsBuilder);

        billingClient.b(subsParams, new a1.m_2() {
            @Override
            public void onProductDetailsResponse(a1.h_2 result, List<a1.l_2> productDetailsList) {
                subsProductDetailsList.clear();
                subsProductDetailsList.addAll(productDetailsList);

                subsHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setupSubsRecycler();
                    } // End run method
                }, 50);
            } // End onProductDetailsResponse
        }); // listener ends
    } // End showSubsProducts method

    private void launchSubsPurchaseFlow(a1.l_2 productDetails) {
        List offerDetails = productDetails.i;
        if (offerDetails != null) {
            subsOfferToken = ((a1.k_2) offerDetails.get(0)).a;
        } // End if
        V0.t_2 productParamsBuilder = new V0.t_2(6);
        productParamsBuilder.m(productDetails);
        productParamsBuilder.c = subsOfferToken;
        a1.d_2 productDetailsParams = productParamsBuilder.a();

        X2.b_2 listHolder = X2.d_2.b;
        Object[] objArr = {productDetailsParams};
        b2.a.e(1, objArr);
        X2.g_2 productDetailsParamsList = X2.d_2.n(1, objArr);

        V0.e_2 flowParamsBuilder = new V0.e_2(7, false);
        a1.e_2 defaultUpdateParams = new a1.e_2();
        defaultUpdateParams.a = 0;
        defaultUpdateParams.b = true;
        flowParamsBuilder.c = defaultUpdateParams;
        flowParamsBuilder.b = new ArrayList<>(productDetailsParamsList);
        a1.g_2 flowParams = flowParamsBuilder.b();
        billingClient.a(this, flowParams);
    } // End launchSubsPurchaseFlow method

    private void setupSubsRecycler() {
        subsAdapter = new SubscriptionsAdapter(this, subsProductDetailsList, this);
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(subsAdapter);
        tvRestorePurchase.setVisibility(View.VISIBLE);
    } // End setupSubsRecycler method

    private void showLifeTimeProducts() {
        V0.l_2 queryParamsBuilder = new V0.l_2(16, false);
        R1_2 lifeTimeProductBuilder = new R1_2(7, false);
        lifeTimeProductBuilder.b = inAppLifeTimeId;
        lifeTimeProductBuilder.c = "inapp";
        a1.p_2 inAppLifeTimeProducts = lifeTimeProductBuilder.l();

        X2.b_2 listHolder = X2.d_2.b;
        Object[] objArr = {inAppLifeTimeProducts};
        b2.a.e(1, objArr);
        X2.g_2 lifeTimeProducts = X2.d_2.n(1, objArr);
        queryParamsBuilder.r(lifeTimeProducts);
        L0.j lifeTimeParams = new L0.j(queryParamsBuilder);

        billingClient.b(lifeTimeParams, new a1.m_2() {
            @Override
            public void onProductDetailsResponse(a1.h_2 result, List<a1.l_2> productDetailsList) {
                lifeTimeProductDetailsList.clear();
                lifeTimeProductDetailsList.addAll(productDetailsList);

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

    private static void onLifeTimeQuery(a1.h_2 billingResult, List list) {
        // Purchase updates of the life time check client are not used
    } // End onLifeTimeQuery method

    private boolean isNetConnectionOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    } // End isNetConnectionOn method

    private void showToast(String s) {
        customToast = Toast.makeText(this, s, Toast.LENGTH_LONG);
        customToast.show();
    } // End showToast method

    // Posts the clicked button name to the click count endpoint
    private void saveClkCountToHsDb(String button) {
        c1.g_2 request = new c1.g_2(1, "https://app-host.example/mathapp/clkcntapi/subs-btn-clk-count.php", new b1.p_2() {
            @Override
            public void onResponse(Object response) {
            }
        }, new b1.o_2() {
            @Override
            public void onErrorResponse(b1.s_2 error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("button", button);
                return map;
            }
        };
        android.support.v4.media.session.a.u(this).a(request);
    } // End saveClkCountToHsDb method

    @Override
    public void subsOnItemClick(int position) {
        if (sharedPref.loadSubsProUser()) {
            // Switch the active subscription to the chosen plan
            upgradeOrDowngrade(subsProductDetailsList.get(position).c);
        } else if (sharedPref.loadInAppProUser()) {
            showSnackbar(getResources().getString(R.string.noNeedToPurchaseStr));
        } else {
            // Initiate purchase flow
            launchSubsPurchaseFlow(subsProductDetailsList.get(position));
        }
    } // End interface subsOnItemClick method

    @Override
    public void lifeTimeOnItemClick(int position) {
        if (sharedPref.loadInAppProUser()) {
            showSnackbar(getResources().getString(R.string.noNeedToPurchaseStr));
        } else {
            // Initiate purchase flow
            launchOneTimePurchaseFlow(lifeTimeProductDetailsList.get(position));
        } // End else
    } // End interface lifeTimeOnItemClick method

    private void checkLifeTimePurchase() {
        a1.o_2 listener = SubscriptionActivity::onLifeTimeQuery;

        a1.b_2 billingClient2 = new a1.b_2(SubscriptionActivity.this, listener);
        a1.a finalBillingClient4 = billingClient2; // Store the outer instance in a final variable
        billingClient = billingClient2;
        billingClient2.d(new a1.c_2() {
            @Override
            public void onBillingSetupFinished(a1.h_2 billingResult) {
                if (billingResult.a_3 == 0) {
                    // The billing Client is setup successfully
                    // Check if the user has already purchased the product
                    J0_2 queryParamsBuilder = new J0_2(1);
                    queryParamsBuilder.b = "inapp";
                    finalBillingClient4
                            .c(
                                    queryParamsBuilder.b(),
                                    (queryResult, purchasesList) -> onInAppPurchasesQueried(queryResult, purchasesList)
                            );
                }

            } // End onBillingSetupFinished method

            private void onInAppPurchasesQueried(a1.h_2 response, List<Purchase> purchasesList) {
                if (response.a_3 == 0 && purchasesList.size() > 0) {
                    isLifeTimePurchased = true;
                    // Handle your purchase state changes here
                    for (Purchase purchase : purchasesList) {
                        String newPurchaseToken = purchase.e();
                        // Get all product IDs
                        purchasedProductId = purchase.b().toString();
                        purchasedDateTime = purchase.d();
                        purchasedProductState = purchase.c();
                        purchasedOrderId = purchase.a();
                        sharedPref.setPurchaseToken(newPurchaseToken);
                        sharedPref.setPurchasedOrderId(purchasedOrderId);
                        sharedPref.setPurchasedDateTime(purchasedDateTime);
                        sharedPref.setPurchasedProductState(purchasedProductState + "");
                    } // End for
                    sharedPref.setInAppProUser(isLifeTimePurchased);
                }
            } // End onInAppPurchasesQueried method

            @Override
            public void onBillingServiceDisconnected() {
            }
        }); // Listener ends
    } // End checkLifeTimePurchase method

    private void checkSubscription() {
        a1.o_2 listener2 = SubscriptionActivity::onSubscriptionQuery;

        a1.b_2 billingClient3 = new a1.b_2(SubscriptionActivity.this, listener2);
        a1.a finalBillingClient3 = billingClient3; // Store the outer instance in a final variable
        billingClient = finalBillingClient3;
        finalBillingClient3.d(new a1.c_2() {
            @Override
            public void onBillingSetupFinished(a1.h_2 billingResult) {
                if (billingResult.a_3 == 0) {
                    // The billing Client is setup successfully
                    // Check if the user has already purchased the product
                    J0_2 queryParamsBuilder = new J0_2(1);
                    queryParamsBuilder.b = "subs";
                    finalBillingClient3.c(
                            queryParamsBuilder.b(),
                            new a1.n_2() {
                                @Override
                                public void onQueryPurchasesResponse(a1.h_2 billingResult, List<Purchase> purchasesList) {
                                    if (billingResult.a_3 == 0 && purchasesList.size() > 0) {
                                        // Handle your purchase state changes here
                                        for (Purchase purchase : purchasesList) {
                                            if (purchase.c() == 1) {
                                                isSubscribed = true;
                                                String newPurchaseToken = purchase.e();
                                                // Get all product IDs
                                                purchasedProductId = purchase.b().toString();
                                                purchasedDateTime = purchase.d();
                                                purchasedProductState = purchase.c();
                                                purchasedOrderId = purchase.a();
                                                sharedPref.setPurchaseToken(newPurchaseToken);
                                                sharedPref.setPurchasedOrderId(purchasedOrderId);
                                                sharedPref.setPurchasedDateTime(purchasedDateTime);
                                                sharedPref.setPurchasedProductState(purchasedProductState + "");
                                            } // End if
                                        } // End for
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

    private static void onSubscriptionQuery(a1.h_2 billingResult, List purchases) {
        // Purchase updates of the subscription check client are not used
    } // End onSubscriptionQuery method

    private void launchOneTimePurchaseFlow(a1.l_2 lifeTimeProductDetails) {
        V0.t_2 productParamsBuilder = new V0.t_2(6);
        productParamsBuilder.m(lifeTimeProductDetails);
        a1.d_2 productDetailsParams = productParamsBuilder.a();

        X2.b_2 listHolder = X2.d_2.b;
        Object[] objArr = {productDetailsParams};
        b2.a.e(1, objArr);
        X2.g_2 productDetailsParamsList = X2.d_2.n(1, objArr);

        V0.e_2 flowParamsBuilder = new V0.e_2(7, false);
        a1.e_2 defaultUpdateParams = new a1.e_2();
        defaultUpdateParams.a = 0;
        defaultUpdateParams.b = true;
        flowParamsBuilder.c = defaultUpdateParams;

        flowParamsBuilder.b = new ArrayList<>(productDetailsParamsList);
        a1.g_2 flowParams = flowParamsBuilder.b();
        billingClient.a(this, flowParams);
    } // End launchOneTimePurchaseFlow method

    public void showSnackbar(String text) {
        snackbar = R2.l_2.f(findViewById(android.R.id.content), text, 0);
        snackbar.g();
    } // End showSnackbar method

    private void handlePurchase2(Purchase purchase) {
        if (isSuccessMessageShown) { // It precisely checks whether the successMsgDialog is being shown for non-acknowledged purchase
            // No need to repeat the successMsgDialog for acknowledged purchase
        } else {
            if (purchase.c() == 1) {
                // Check if the purchase has already been acknowledged
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    acknowledgePurchase(purchase);
                } // End inner if
            }
        } // End outer else
    }

    private void acknowledgePurchase(Purchase purchase) {
        String purchaseToken = purchase.e();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        i0_2 params = new i0_2(3);
        params.b = purchaseToken;
        // Acknowledge the purchase for both MONTHLY and YEARLY and also for LIFETIME. In all cases must necessary to acknowledge the purchase

        // Receives the acknowledgement result for this purchase
        G0.i_2 listener = new G0.i_2(SubscriptionActivity.this, 4, purchase);

        a1.b_2 client = (a1.b_2) billingClient;
        if (!client.e()) {
            // The client is not ready
            V0.c_2 logger = client.f;
            a1.h_2 result = a1.r_2.j;
            logger.m(d2.f_2.A(2, 3, result));
            listener.f(result);
        } else if (TextUtils.isEmpty(params.b)) {
            m_2.e("BillingClient", "Please provide a valid purchase token.");
            V0.c_2 logger = client.f;
            a1.h_2 result = a1.r_2.g;
            logger.m(d2.f_2.A(26, 3, result));
            listener.f(result);
        } else if (!client.l) {
            V0.c_2 logger = client.f;
            a1.h_2 result = a1.r_2.b;
            logger.m(d2.f_2.A(27, 3, result));
            listener.f(result);
        } else if (client.i(new K1.d_2(client, params, listener, 4), 30000L, new Y2.a(client, 23, listener), client.f()) == null) {
            a1.h_2 result = client.h();
            client.f.m(d2.f_2.A(25, 3, result));
            listener.f(result);
        }
    } // End acknowledgePurchase method

    // Called back once the acknowledgement of the purchase finishes
    void onAcknowledgePurchaseResponse(Purchase purchase, a1.h_2 billingResult) {
        if (billingResult.a_3 == 0) {
            sharedPref.setPurchaseToken(purchase.e());
            try {
                sharedPref.setPurchasedOrderId(purchase.a());
                sharedPref.setPurchasedProductId(purchase.b().toString());
                sharedPref.setPurchasedDateTime(purchase.d());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (purchase.c.optBoolean("autoRenewing")) {
                // An auto renewing purchase is a subscription
                sharedPref.setSubsProUser(Boolean.TRUE);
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
            } else {
                sharedPref.setInAppProUser(Boolean.TRUE);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SubscriptionActivity.this);
                            builder.setTitle("     " + getResources().getString(R.string.purchaseIsSuccessFulTitleStr));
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

    @Override
    public void onResume() {
        super.onResume();
        if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) { // Function of this if condition. If user is any pro user then don't run this code
            if (isNetConnectionOn()) { // Function of this if condition. If user press home button, we don't need to execute this code when the internet is off
                try {
                    J0_2 subsQueryBuilder = new J0_2(1);
                    subsQueryBuilder.b = "subs";
                    billingClient.c(
                            subsQueryBuilder.b(),
                            new a1.n_2() {
                                @Override
                                public void onQueryPurchasesResponse(a1.h_2 billingResult,
                                                                     List<Purchase> purchases) {
                                    if (billingResult.a_3 == 0) {
                                        for (Purchase purchase : purchases) {
                                            if (purchase.c() == 1) {
                                                if (!purchase.c.optBoolean("acknowledged", true)) {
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
                    J0_2 inAppQueryBuilder = new J0_2(1);
                    inAppQueryBuilder.b = "inapp";
                    billingClient.c(
                            inAppQueryBuilder.b(),
                            new a1.n_2() {
                                @Override
                                public void onQueryPurchasesResponse(a1.h_2 billingResult, List<Purchase> purchases) {
                                    if (billingResult.a_3 == 0) {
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
            V0.n_2 snackbarManager = V0.n_2.c();
            R2.e_2 managerCallback = snackbar.t;
            boolean isShownOrQueued;
            synchronized (snackbarManager.b) {
                isShownOrQueued = snackbarManager.d(managerCallback);
            }

            // Removing the Snackbar from the screen
            if (isShownOrQueued) {
                snackbar.a(3);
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
