/*
 * Shows the trigonometry-angle screen: it applies the saved theme and language, inflates the
 * layout and, for users who are not pro, fills a container with a native ad from the AppLovin MAX
 * SDK. Ad loading starts only after the SDK reports that it has initialized, and each load request
 * is posted through a shared Handler 100 ms later. A failed load schedules one more attempt after
 * a second. onDestroy cancels pending posts and releases the ad and the loader.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public  class TrigonometryAngleActivity extends AppCompatActivity {

    private  MaxNativeAdLoader nativeAdLoader;
    /**
     * The ad currently shown, kept so it can be destroyed when a newer ad replaces it or when the
     * screen closes.
     */
    private  MaxAd nativeAd;
    private SharedPref sharedPref;
    private  FrameLayout maxNativeAdContainer;
    private Handler mHandler;
    /**
     * Set once the retry has run and never reset, so a failure after the retry schedules nothing
     * further: at most one retry per activity instance.
     */
    private boolean isAdReloaded = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        sharedPref = new SharedPref(this);
        // The theme is chosen before setContentView so the inflated layout picks up its
        // attributes; the first saved flag that is true wins, in this order, with the default
        // theme otherwise.
        if (sharedPref.loadNightTheme()) {
            this.setTheme(R.style.Theme_NightModeTheme);
        } else if (sharedPref.loadPastelPeachTheme()) {
            this.setTheme(R.style.Theme_PastelPeachTheme);
        } else if (sharedPref.loadPastelMintTheme()) {
            this.setTheme(R.style.Theme_PastelMintTheme);
        } else if (sharedPref.loadCoolTheme()) {
            this.setTheme(R.style.Theme_CoolTheme);
        } else {
            this.setTheme(R.style.Theme_DefaultThem);
        }

        // The locale is also applied before inflation so the layout's string resources resolve in
        // the chosen language.
        if (sharedPref.loadHindiLanguage()){
            setLocale("hi");
        }
        else {
            setLocale("en");
        }

        setContentView(R.layout.activity_trigonometry_angle);


        // Immersive sticky mode hides the navigation bar only for users who are not pro; any
        // exception from the flag call is printed and ignored.
        if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
            try{
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        maxNativeAdContainer = findViewById(R.id.maxNativeAdContainer);

        // Pro users get an invisible container, which still keeps its layout space, and the ad SDK
        // is never initialized for them.
        if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()){
            maxNativeAdContainer.setVisibility(View.INVISIBLE);
        } else {
            AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    loadMaxNativeAd();
                }
            });
        }

    }
    /**
     * Replaces any previous loader, attaches the listener, then posts the actual loadAd 100 ms
     * later on mHandler, so onDestroy can still cancel the request.
     */
    private void loadMaxNativeAd() {
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        nativeAdLoader =
                new MaxNativeAdLoader(getResources().getString(R.string.math_speed_app_max_native_medium_id),
                        this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdLoaded(@NonNull final MaxNativeAdView maxNativeAdView, @NonNull final MaxAd maxAd) {

                // The old ad is destroyed and the container emptied before the new view is added,
                // so the container holds just the newest ad view.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = maxAd;
                maxNativeAdContainer.removeAllViews();
                maxNativeAdContainer.addView(maxNativeAdView);

            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Retry loading once after a short delay
                if (!isAdReloaded) {
                    if (mHandler == null) {
                        mHandler = new Handler();
                    }
                    // The retry calls loadMaxNativeAd, which builds a fresh loader and adds its
                    // own 100 ms delay, so the second request goes out about 1.1 s after the
                    // failure.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMaxNativeAd();
                            isAdReloaded = true;
                        }
                    }, 1000L);

                }


            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }


        });

        // Load the ad
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nativeAdLoader.loadAd();
            }
        }, 100L);

    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks cancels both a pending load and a pending retry, so neither runs
        // after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (nativeAdLoader != null) {
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
                nativeAd = null;
            }
            nativeAdLoader.destroy();
        }
        super.onDestroy();
    }

    public void setLocale(String lang)
    {
        Locale myLocale;
        // forLanguageTag is used from API 21; older devices use the Locale constructor, and both
        // give the plain language codes "hi" and "en" as the language.
        if (android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.LOLLIPOP){
            myLocale = Locale.forLanguageTag(lang);
        }
        else {
            myLocale = new Locale(lang);
        }
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // A fresh Configuration carries only the locale, and updateConfiguration applies it to
        // this activity's Resources together with the current display metrics.
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

}
