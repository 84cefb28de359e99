/*
 * Shows the BODMAS simplification lesson. onCreate applies the stored theme before the layout is
 * inflated and switches the language. When neither pro flag is set, it initialises the ad SDK,
 * whose callback runs loadApplovinBannerAd, and that method posts the banner load 100 ms later on
 * mHandler. onDestroy destroys the banner and removes the pending load.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.Locale;

/**
 * Teaches simplification by the BODMAS rule: the order of operations, the rule picture and a
 * worked example step by step. Users with neither pro flag get a banner ad.
 */
public class SimplificationActivity extends AppCompatActivity {

    private MaxAdView maxBannerAdView;
    private Handler mHandler;

    /**
     * Back click of the toolbar, also reached through ViewClickDispatcher.
     */
    public static void onBackClicked(SimplificationActivity activity, View view) {
        // finish() closes this screen and returns to the previous one on the back stack.
        activity.finish();
    }

    private void loadApplovinBannerAd() {
        // onCreate normally assigns the banner view from the layout already, so a new one is made
        // here only when the field is null.
        if (maxBannerAdView == null) maxBannerAdView = new MaxAdView(getResources().getString(R.string.math_speed_app_max_banner_id), SimplificationActivity.this);
        // Every callback is empty, so a failed load leaves the padded space blank and nothing
        // retries.
        maxBannerAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
            }
        });
        maxBannerAdView.setVisibility(View.VISIBLE);
        mHandler = new Handler();
        // The load runs 100 ms later through mHandler. onDestroy clears that handler, so a pending
        // load cannot reach a destroyed banner.
        mHandler.postDelayed(() -> maxBannerAdView.loadAd(), 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPref sharedPref = new SharedPref(this);
        // The theme must be set before setContentView for the inflated views to use it. The checks
        // run in order, so night wins when several theme flags are set.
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

        setContentView(R.layout.activity_simplification);

        ScrollView simpScrollView = findViewById(R.id.simpScrollView);
        maxBannerAdView = findViewById(R.id.maxBannerAdView);
        TextView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(v -> onBackClicked(this, v));

        // The locale is changed after inflation, so it governs resources fetched from here on, not
        // text the views already took from the layout.
        if (sharedPref.loadHindiLanguage()) {
            setLocale("hi");
        } else {
            setLocale("en");
        }

        // Ads and padding appear only when both pro flags are false. Either flag on its own hides
        // the banner.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    loadApplovinBannerAd();
                }
            });
            try {
                // 58 dp of bottom padding keeps the last lines clear of the banner.
                int paddingInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58,
                        getResources().getDisplayMetrics());
                simpScrollView.setPadding(0, 0, 0, paddingInPx);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            maxBannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (maxBannerAdView != null) {
            maxBannerAdView.destroy();
        }
        if (mHandler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the delayed banner load.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setLocale(String lang) {
        // A new Configuration carries only the locale, and updateConfiguration applies it to this
        // activity's resources.
        Locale myLocale = UiHelper.localeForLanguage(lang);
        Resources res = getResources();
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
