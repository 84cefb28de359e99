/*
 * Shows two tab-like buttons that swap a HistoryFragment or a GraphFragment into one container,
 * plus a banner ad for users with no pro purchase. onCreate applies the saved theme, inflates the
 * layout, opens the database helper and sets the locale. It then picks the first fragment from the
 * "isToViewGraph" extra. The graph button opens only for pro users; everyone else gets a dialog
 * leading to ProAppActivity. For non-pro users the ad SDK is started and its callback posts the
 * banner load through mHandler, which onDestroy clears along with the dialog, the banner and the
 * database.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

public class HistoryActivity extends AppCompatActivity {

    private FrameLayout fragmentContainer;
    /**
     * Queried anew at each check rather than read once, e.g. both pro flags are read again on
     * every graph click.
     */
    private SharedPref sharedPref;
    /**
     * Opened in onCreate and closed in onDestroy, so it stays open for the whole life of the
     * activity.
     */
    private DatabaseHelper dbHelper;
    private TextView btnHistory;
    private TextView btnGraph;
    /**
     * Holds the "isToViewGraph" extra. Only the exact text "yes" opens the graph first; null or
     * any other value opens the history list.
     */
    private String graphStr = null;

    private MaxAdView maxBannerAdView;
    /**
     * Holds the posted banner load; onDestroy removes its queued messages so the load does not run
     * against a destroyed banner view.
     */
    private Handler mHandler;
    private Handler handler2;
    /**
     * Kept so its buttons and onDestroy can dismiss the upgrade dialog. It refers only to the
     * latest dialog, because each graph click by a non-pro user builds a new one.
     */
    private AlertDialog alertDialog;

    /*------------------------------------Start Load Banner Ads-----------------------------------*/
    private void loadBannerAdView() {
        maxBannerAdView.loadAd();
    }

    /**
     * Static form of the posted banner load, for IndexedDispatchRunnable.
     */
    static void loadBannerAd(HistoryActivity activity) {
        activity.loadBannerAdView();
    }

    /**
     * Runs from the SDK initialisation callback registered in onCreate, which is set up only for
     * non-pro users. Every listener callback is empty, so a load or display error changes no state
     * here.
     */
    private void loadApplovinBannerAd() {

        // Uses the view that onCreate found in the layout; a new one is built only without it.
        if (maxBannerAdView == null) maxBannerAdView = new MaxAdView(getResources().getString(R.string.math_speed_app_max_banner_id), HistoryActivity.this);

        MaxAdViewAdListener listener = new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(final MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }
        };

        // The listener is attached before the load is posted, so it is in place for the first ad
        // event.
        maxBannerAdView.setListener(listener);
        maxBannerAdView.setVisibility(View.VISIBLE);
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() { // runs the banner load after 100 ms
            @Override
            public void run() {
                loadBannerAdView();
            }
        }, 100);
    }

    /*-----------------------------------End load Ads---------------------------------------------*/

    private void replaceFragment(Fragment fragment) {
        // Puts the given fragment in fragmentContainer in place of whatever is there. commit()
        // schedules the change rather than running it at once, so the new fragment appears after
        // this method returns.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPref = new SharedPref(this);
        // The theme must be set before setContentView so the inflated views take its attributes.
        // Flags are tried in this order and the first true one wins, e.g. night and cool both set
        // gives the night theme.
        if (sharedPref.loadNightTheme()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if (sharedPref.loadPastelPeachTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (sharedPref.loadPastelMintTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (sharedPref.loadCoolTheme()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }

        setContentView(R.layout.activity_history);

        btnHistory = findViewById(R.id.btnHistory);
        btnGraph = findViewById(R.id.btnGraph);
        fragmentContainer = findViewById(R.id.fragmentContainer);
        maxBannerAdView = findViewById(R.id.maxBannerAdView);

        dbHelper = new DatabaseHelper(HistoryActivity.this);
        dbHelper.open();

        // Runs after setContentView, so resource lookups made after this point, such as the dialog
        // title and message, use the chosen language.
        if (sharedPref.loadHindiLanguage()) {
            setLocale("hi");
        } else {
            setLocale("en");
        }

        Intent intent = getIntent();
        graphStr = intent.getStringExtra("isToViewGraph");

        // On recreation, savedInstanceState is not null and no replace is done, which leaves the
        // fragment that the FragmentManager restored.
        if (graphStr != null && graphStr.equals("yes")) {
            if (savedInstanceState == null) {
                // All three theme branches set the same two drawables, marking graph as selected
                // and history as unselected.
                if (sharedPref.loadNightTheme()) {
                    btnGraph.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selected_button_bg, getTheme()));
                    btnHistory.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.unselected_button_bg, getTheme()));
                } else if (sharedPref.loadCoolTheme()) {
                    btnGraph.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selected_button_bg, getTheme()));
                    btnHistory.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.unselected_button_bg, getTheme()));
                } else {
                    btnGraph.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selected_button_bg, getTheme()));
                    btnHistory.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.unselected_button_bg, getTheme()));
                }
                GraphFragment fragment = new GraphFragment();
                replaceFragment(fragment);
            }
        } else {
            // With no "yes" extra, history is marked selected and a HistoryFragment is put in,
            // even when the activity is being recreated.
            if (sharedPref.loadNightTheme()) {
                btnHistory.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selected_button_bg, getTheme()));
                btnGraph.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.unselected_button_bg, getTheme()));
            } else if (sharedPref.loadCoolTheme()) {
                btnHistory.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selected_button_bg, getTheme()));
                btnGraph.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.unselected_button_bg, getTheme()));
            } else {
                btnHistory.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selected_button_bg, getTheme()));
                btnGraph.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.unselected_button_bg, getTheme()));
            }
            HistoryFragment fragment = new HistoryFragment();
            replaceFragment(fragment);
        }

        // Always allowed: history is marked selected and a fresh HistoryFragment is put in, even
        // if one is already showing.
        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnHistory.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selected_button_bg, getTheme()));
                btnGraph.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.unselected_button_bg, getTheme()));
                HistoryFragment fragment = new HistoryFragment();
                replaceFragment(fragment);
            }
        });

        btnGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either pro flag unlocks the graph. With neither flag set, an upgrade dialog is
                // shown instead and the selected button stays as it was.
                if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {

                    btnGraph.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selected_button_bg, getTheme()));
                    btnHistory.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.unselected_button_bg, getTheme()));
                    GraphFragment fragment = new GraphFragment();
                    replaceFragment(fragment);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this);
                    // The title is the localized string with leading spaces in front of it.
                    builder.setTitle("      " + getResources().getString(R.string.performanceGraphsStr));
                    builder.setMessage(getResources().getString(R.string.performanceGraphFacilityStr));
                    builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismisses through the stored field rather than the dialog argument;
                            // the isShowing check makes a second dismiss a no-op.
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            Intent intent = new Intent(HistoryActivity.this, ProAppActivity.class);
                            startActivity(intent);
                        }
                    });
                    builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }
                    });
                    // With this set, back presses and outside touches do not close the dialog, so
                    // only its two buttons do.
                    builder.setCancelable(false);
                    alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });

        // Pro users get the banner hidden and skip both the SDK setup and the bottom padding.
        if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            maxBannerAdView.setVisibility(View.GONE);
        } else {
            // The mediation provider is set before initializeSdk. The banner is set up only when
            // initialisation reports back through the listener.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    loadApplovinBannerAd();
                }
            });

            try {
                // Converts 52 dp to pixels for this display, e.g. 104 px at density 2.0. The
                // result goes in as bottom padding, leaving a strip of that height below the
                // fragments.
                int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
                fragmentContainer.setPadding(0, 0, 0, marginTop);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Teardown frees each resource owned here, and each is null-checked: dbHelper, the upgrade
        // dialog, the banner view and mHandler's pending posts.
        super.onDestroy();
        if (dbHelper != null) {
            dbHelper.close();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (maxBannerAdView != null) {
            maxBannerAdView.destroy();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds a fresh Configuration holding only the given locale and applies it to this activity's
     * resources, keeping the current display metrics.
     */
    public void setLocale(String lang) {
        Locale myLocale = UiHelper.localeForLanguage(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
