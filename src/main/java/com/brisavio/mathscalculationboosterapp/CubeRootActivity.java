/*
 * Shows the cube-root table screen. onCreate applies a stored theme before inflating the layout,
 * sets the locale, and wires thirty answer rows plus one button that masks or reveals them all.
 * Row taps and the button both rewrite row text from answerOf and maskOf, while isResultInvisible
 * tracks only the button's last choice. For users who are not pro, the SDK init callback starts
 * loadMaxNativeAd, which builds a loader and posts its request on mHandler. The listener then
 * swaps the loaded view into maxNativeAdContainer or schedules the single retry, and onDestroy
 * releases the ad, the loader and any posted task.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.Locale;

/**
 * Cube roots of the perfect cubes 1 to 27000 (∛1 = 1 up to ∛27000 = 30), written after
 * CubeActivity: the answers can be hidden all at once or row by row, and users with neither pro
 * flag get a small native ad (one retry) and immersive mode.
 */
public class CubeRootActivity extends AppCompatActivity {

    /**
     * Result rows of activity_cube_root; row n shows the root n.
     */
    private static final int[] RESULT_IDS = {
            R.id.tvRes1, R.id.tvRes2, R.id.tvRes3, R.id.tvRes4, R.id.tvRes5,
            R.id.tvRes6, R.id.tvRes7, R.id.tvRes8, R.id.tvRes9, R.id.tvRes10,
            R.id.tvRes11, R.id.tvRes12, R.id.tvRes13, R.id.tvRes14, R.id.tvRes15,
            R.id.tvRes16, R.id.tvRes17, R.id.tvRes18, R.id.tvRes19, R.id.tvRes20,
            R.id.tvRes21, R.id.tvRes22, R.id.tvRes23, R.id.tvRes24, R.id.tvRes25,
            R.id.tvRes26, R.id.tvRes27, R.id.tvRes28, R.id.tvRes29, R.id.tvRes30};

    /**
     * Read only during onCreate, for the theme, pro and language flags.
     */
    private SharedPref sharedPref;
    /**
     * Null for pro users and until the SDK init callback runs. Each load attempt destroys the old
     * loader and replaces it.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * The ad now shown in maxNativeAdContainer. It is kept so it can be destroyed when a newer ad
     * arrives or the activity is destroyed.
     */
    private MaxAd nativeAd;
    /**
     * contentContainer gets the bottom padding. maxNativeAdContainer hosts the ad view, or is
     * hidden for pro users.
     */
    private FrameLayout contentContainer, maxNativeAdContainer;
    /**
     * True after the button has masked every row. Row taps never change it, so it can disagree
     * with what individual rows show.
     */
    private boolean isResultInvisible = false;
    /**
     * Holds only the most recently created Handler, because each load or retry assigns a new one.
     */
    private Handler mHandler;
    /**
     * Set once the retry has been posted and never reset, so an activity instance retries
     * automatically at most once.
     */
    private boolean isAdReloaded = false;

    /**
     * Answer text of row n, in the "=  N" form the layout starts with.
     */
    private static String answerOf(int n) {
        // Two spaces follow the equals sign; for example, answerOf(27) gives "=  27".
        return "=  " + n;
    }

    /**
     * Mask of row n: one star for each digit of its answer.
     */
    private static String maskOf(int n) {
        // For example, maskOf(27) turns "27" into "**" and gives "=  **", so the number of stars
        // matches the digit count of the answer.
        return "=  " + String.valueOf(n).replaceAll("[0-9]", "*");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPref = new SharedPref(CubeRootActivity.this);
        // The checks run in a fixed order and the first stored true flag wins, so with both the
        // night and cool flags set, the night theme is used. setTheme has to come before
        // setContentView below for the theme to style the inflated views.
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

        setContentView(R.layout.activity_cube_root);

        // Computed once here. A purchase made while this screen is open takes effect only when the
        // activity is created again.
        boolean isProUser = sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser();
        if (!isProUser) {
            try {
                // Hides the navigation bar in sticky immersive mode, where a swipe shows it only
                // briefly. A failure is printed and ignored.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        contentContainer = findViewById(R.id.contentContainer);
        maxNativeAdContainer = findViewById(R.id.maxNativeAdContainer);
        TextView btnBack = findViewById(R.id.btnBack);
        TextView tvShowHideResult = findViewById(R.id.tvShowHideResult);

        // Only the Hindi flag is checked, and any other setting falls back to English.
        if (sharedPref.loadHindiLanguage()) {
            setLocale("hi");
        } else {
            setLocale("en");
        }

        btnBack.setOnClickListener(v -> finish());

        // Kept so that the show-hide button can rewrite all thirty rows without looking them up
        // again.
        final TextView[] tvRes = new TextView[RESULT_IDS.length];
        for (int i = 0; i < RESULT_IDS.length; i++) {
            // Rows are numbered from 1, so index 0 holds tvRes1, whose answer is 1. root is copied
            // into a final local for the lambda.
            final int root = i + 1;
            final TextView row = findViewById(RESULT_IDS[i]);
            tvRes[i] = row;
            // A row tap hides a shown answer and shows anything else.
            row.setOnClickListener(v -> row.setText(
                    UiHelper.isTextShown(row, answerOf(root)) ? maskOf(root) : answerOf(root)));
        }

        // Example: with answers shown and the flag false, the first tap writes maskOf to every
        // row, sets the flag true and relabels the button with showResultStr. The next tap
        // restores every answer, including rows that were hidden one by one.
        tvShowHideResult.setOnClickListener(v -> {
            for (int i = 0; i < tvRes.length; i++) {
                tvRes[i].setText(isResultInvisible ? answerOf(i + 1) : maskOf(i + 1));
            }
            isResultInvisible = !isResultInvisible;
            tvShowHideResult.setText(getResources().getString(
                    isResultInvisible ? R.string.showResultStr : R.string.hideResultStr));
        });

        if (!isProUser) {
            // The mediation provider is set on the SDK instance before initialization starts.
            AppLovinSdk.getInstance(CubeRootActivity.this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(CubeRootActivity.this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // The first ad request is made only from this callback, after the SDK reports
                    // that it is initialized.
                    loadMaxNativeAd();
                }
            });
            try {
                // 128 dp of bottom padding keeps the last rows clear of the native ad.
                int paddingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128,
                        getResources().getDisplayMetrics());
                // Left, top and right padding become zero. At a density of 2.0, for example, 128
                // dp gives 256 pixels.
                contentContainer.setPadding(0, 0, 0, paddingInPixels);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Pro users get no SDK setup and no padding, so nativeAdLoader, nativeAd and mHandler
            // stay null and onDestroy skips them.
            maxNativeAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new loader and requests the ad 100 ms later; a failed load is retried once after
     * one second.
     */
    private void loadMaxNativeAd() {
        // On the retry path, this releases the loader whose load failed before a new one takes its
        // place.
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        // The ad unit comes from a string resource, and this is the activity, used as the loader's
        // context.
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(R.string.math_speed_app_max_native_small_id), this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // The flag is still false only for the first failure, so a failure after the retry
                // has been posted does nothing.
                if (!isAdReloaded) {
                    mHandler = new Handler();
                    mHandler.postDelayed(() -> {
                        loadMaxNativeAd();
                        // The flag is set after loadMaxNativeAd returns but before its request
                        // runs, because that request is posted 100 ms later. A failure of the
                        // retry therefore finds the flag true.
                        isAdReloaded = true;
                    }, 1000);
                }
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
                // Releases the ad being replaced before the new one is kept.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                // Clearing the container first leaves only the new ad view in it.
                maxNativeAdContainer.removeAllViews();
                maxNativeAdContainer.addView(maxNativeAdView);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }
        });

        mHandler = new Handler();
        // The request runs 100 ms later through runPostedTask, which reads nativeAdLoader at that
        // moment.
        mHandler.postDelayed(() -> runPostedTask(this), 100);
    }

    /**
     * The posted native ad request, also run by IndexedDispatchRunnable.
     */
    static void runPostedTask(CubeRootActivity activity) {
        activity.nativeAdLoader.loadAd();
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed through its loader before the loader itself is destroyed. Tasks
        // posted on the handler held in mHandler are then removed, so a pending load or retry does
        // not run.
        super.onDestroy();
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setLocale(String lang) {
        // Resources fetched after this call, such as the show-hide button label, use the chosen
        // locale.
        Locale myLocale = UiHelper.localeForLanguage(lang);
        Resources res = getResources();
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
