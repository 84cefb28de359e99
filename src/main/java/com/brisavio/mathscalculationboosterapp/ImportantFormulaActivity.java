/*
 * Shows formulas in a four-page ViewPager kept in step with a TabLayout, plus a banner ad for
 * users with no pro purchase. onCreate applies the saved theme, inflates the layout, attaches the
 * pager adapter, sets the locale and links tabs and pages in both directions. For non-pro users
 * the ad SDK is started, and its callback sets up the banner and posts the load 100 ms later
 * through mHandler.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class ImportantFormulaActivity extends AppCompatActivity {

    private SharedPref sharedPref;
    private FormulaPagerAdapter formulaPagerAdapter;
    private ViewPager formulaViewPager;
    /**
     * Set each time the banner is set up; it holds the delayed banner load.
     */
    private Handler mHandler;
    private boolean isActivityFinishing = false;
    private Handler mHandler1;
    private MaxAdView maxBannerAdView;

    /*------------------------------------Start Load Banner Ads-----------------------------------*/
    private void loadBannerAdView() {
        maxBannerAdView.loadAd();
    }

    /**
     * Static form of the posted banner load, for IndexedDispatchRunnable.
     */
    static void loadBannerAd(ImportantFormulaActivity activity) {
        activity.loadBannerAdView();
    }

    /**
     * Called only from the SDK initialisation callback, which is registered only for non-pro
     * users. It sets up and loads the layout's banner view.
     */
    private void loadApplovinBannerAd() {

        // Uses the banner view that onCreate found in the layout; a new one is built only when
        // that lookup gave null.
        if (maxBannerAdView == null) maxBannerAdView = new MaxAdView(getResources().getString(R.string.math_speed_app_max_banner_id), ImportantFormulaActivity.this);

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

        // The listener's callbacks are all empty, so ad events and errors change no state in this
        // activity.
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
    /*-----------------------------------End Load Ads---------------------------------------------*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPref = new SharedPref(this);
        // Must run before setContentView so the views take the theme. The first true flag in this
        // order wins, e.g. peach beats mint when both are set.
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

        setContentView(R.layout.activity_important_formula);

        formulaViewPager = findViewById(R.id.formulaFragContainer);
        TabLayout formulaTabLayout = findViewById(R.id.formulaTabLayout);
        maxBannerAdView = findViewById(R.id.maxBannerAdView);

        // Gets the support fragment manager and the count 4, which matches the four tab positions
        // the listener below handles.
        formulaPagerAdapter = new FormulaPagerAdapter(getSupportFragmentManager(), 4);

        formulaViewPager.setAdapter(formulaPagerAdapter);
        // The first page, index 0, is shown at start.
        formulaViewPager.setCurrentItem(0);

        // Set after the layout and adapter, so only resource lookups made later use the chosen
        // language.
        if (sharedPref.loadHindiLanguage()) {
            setLocale("hi");
        } else {
            setLocale("en");
        }

        formulaTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The chosen tab drives the pager. For positions 0 to 3 the adapter is also told
                // its data changed, so the ViewPager asks it again for its pages.
                formulaViewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    formulaPagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        // Swipes on the pager move the tab selection, which completes the two-way link with the
        // tab listener above.
        formulaViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(formulaTabLayout));
        // Pro users get the banner hidden and skip the SDK setup and the padding.
        if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            maxBannerAdView.setVisibility(View.GONE);
        } else {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    loadApplovinBannerAd();
                }
            });

            try {
                // Converts 52 dp to pixels, e.g. 156 px at density 3.0, and applies it as bottom
                // padding on the pager.
                int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
                formulaViewPager.setPadding(0, 0, 0, marginTop);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActivityFinishing = true;
    }

    public void setLocale(String lang) {
        // Applies a new Configuration holding only the chosen locale to this activity's resources,
        // keeping the display metrics.
        Locale myLocale = UiHelper.localeForLanguage(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
