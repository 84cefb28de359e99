/*
 * Lists the square roots of the 50 perfect squares, with answers that can be masked. onCreate
 * applies theme and language, gives each result row a tap listener, and gives the show/hide button
 * a listener that rewrites every row. For users with neither pro flag it also hides the navigation
 * bar, pads the list and initialises the ad SDK. The SDK callback runs loadApplovinBannerAd, which
 * posts runPostedTask to load the banner 100 ms later on mHandler; onDestroy destroys the banner
 * and removes that post.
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
 * Square roots of the perfect squares 1 to 2500 (√1 = 1 up to √2500 = 50), written after
 * SquareActivity: the answers can be hidden all at once or row by row, and users with neither pro
 * flag get a banner ad and immersive mode.
 */
public class SquareRootActivity extends AppCompatActivity {

    /**
     * Result rows of activity_square_root; row n shows the root n.
     */
    private static final int[] RESULT_IDS = {
            R.id.tvRes1, R.id.tvRes2, R.id.tvRes3, R.id.tvRes4, R.id.tvRes5,
            R.id.tvRes6, R.id.tvRes7, R.id.tvRes8, R.id.tvRes9, R.id.tvRes10,
            R.id.tvRes11, R.id.tvRes12, R.id.tvRes13, R.id.tvRes14, R.id.tvRes15,
            R.id.tvRes16, R.id.tvRes17, R.id.tvRes18, R.id.tvRes19, R.id.tvRes20,
            R.id.tvRes21, R.id.tvRes22, R.id.tvRes23, R.id.tvRes24, R.id.tvRes25,
            R.id.tvRes26, R.id.tvRes27, R.id.tvRes28, R.id.tvRes29, R.id.tvRes30,
            R.id.tvRes31, R.id.tvRes32, R.id.tvRes33, R.id.tvRes34, R.id.tvRes35,
            R.id.tvRes36, R.id.tvRes37, R.id.tvRes38, R.id.tvRes39, R.id.tvRes40,
            R.id.tvRes41, R.id.tvRes42, R.id.tvRes43, R.id.tvRes44, R.id.tvRes45,
            R.id.tvRes46, R.id.tvRes47, R.id.tvRes48, R.id.tvRes49, R.id.tvRes50};

    private MaxAdView maxBannerAdView;
    private SharedPref sharedPref;
    private Handler mHandler;
    private ScrollView contentContainer;
    /**
     * Only the show/hide button reads and flips this flag, and row taps leave it alone, so it
     * reflects the last button press rather than what each row shows. Example: hide all (true),
     * tap row 7 to show it, press the button again; every row, 7 included, shows its answer and
     * the flag becomes false.
     */
    private boolean isResultInvisible = false;

    /**
     * Answer text of row n, in the "=  N" form the layout starts with.
     */
    private static String answerOf(int n) {
        // Example: 12 gives "=  12".
        return "=  " + n;
    }

    /**
     * Mask of row n: one star for each digit of its answer.
     */
    private static String maskOf(int n) {
        // Each digit becomes a star behind the same prefix. Example: 7 gives "=  *" and 50 gives
        // "=  **", so the mask keeps the answer's length.
        return "=  " + String.valueOf(n).replaceAll("[0-9]", "*");
    }

    private void loadApplovinBannerAd() {
        // onCreate normally assigns the layout's banner already, so a new view is made here only
        // when the field is null.
        if (maxBannerAdView == null) {
            maxBannerAdView = new MaxAdView(getResources().getString(R.string.math_speed_app_max_banner_id), SquareRootActivity.this);
        }
        // Every callback is empty, so a failed load is not retried.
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
        // The load is posted rather than run now. onDestroy removes the post if the screen closes
        // within the 100 ms.
        mHandler.postDelayed(() -> runPostedTask(this), 100);
    }

    /**
     * The posted banner load, also run by IndexedDispatchRunnable.
     */
    static void runPostedTask(SquareRootActivity activity) {
        // Reads the field when the post runs. loadApplovinBannerAd sets it before posting.
        activity.maxBannerAdView.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPref = new SharedPref(this);
        // The theme must come before setContentView. When several theme flags are set, the first
        // match in this order wins.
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

        setContentView(R.layout.activity_square_root);
        // Read once here. The immersive mode and the ad setup below both use this value, so a
        // change to the pro flags applies on the next onCreate.
        boolean isProUser = sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser();
        if (!isProUser) {
            try {
                // Hide the navigation bar (immersive sticky) for non-pro users
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView tvShowHideResult = findViewById(R.id.tvShowHideResult);
        maxBannerAdView = findViewById(R.id.maxBannerAdView);
        contentContainer = findViewById(R.id.contentContainer);
        TextView btnBack = findViewById(R.id.btnBack);

        // The locale changes after inflation, so it affects resources read from here on, such as
        // the label strings the show/hide listener fetches.
        if (sharedPref.loadHindiLanguage()) {
            setLocale("hi");
        } else {
            setLocale("en");
        }

        btnBack.setOnClickListener(v -> finish());

        // Filled in RESULT_IDS order, so index i holds the row whose answer is i + 1. The
        // show/hide listener walks this array to rewrite every row.
        final TextView[] tvRes = new TextView[RESULT_IDS.length];
        for (int i = 0; i < RESULT_IDS.length; i++) {
            // Captured per row, so each listener writes its own answer or mask. Example: i 24
            // gives root 25 for tvRes25.
            final int root = i + 1;
            final TextView row = findViewById(RESULT_IDS[i]);
            tvRes[i] = row;
            // A row tap hides a shown answer and shows anything else.
            row.setOnClickListener(v -> row.setText(
                    UiHelper.isTextShown(row, answerOf(root)) ? maskOf(root) : answerOf(root)));
        }

        // The texts are picked from the flag before it flips. With the flag false, every row is
        // masked and the flag becomes true; the next press shows every answer and sets it back to
        // false.
        tvShowHideResult.setOnClickListener(v -> {
            for (int i = 0; i < tvRes.length; i++) {
                tvRes[i].setText(isResultInvisible ? answerOf(i + 1) : maskOf(i + 1));
            }
            isResultInvisible = !isResultInvisible;
            // The label names the next action: after masking it takes the show string, after
            // showing the hide string.
            tvShowHideResult.setText(getResources().getString(
                    isResultInvisible ? R.string.showResultStr : R.string.hideResultStr));
        });

        if (!isProUser) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    loadApplovinBannerAd();
                }
            });
            try {
                // 58 dp of bottom padding keeps the last rows clear of the banner.
                int paddingInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58,
                        getResources().getDisplayMetrics());
                contentContainer.setPadding(0, 0, 0, paddingInPx);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Pro users get the banner hidden. The SDK is not initialised on this path, so
            // mHandler stays null and onDestroy skips it.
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
            // Removes the pending 100 ms load, so runPostedTask cannot run against a destroyed
            // banner.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setLocale(String lang) {
        // A new Configuration carries only the locale; updateConfiguration applies it to this
        // activity's resources.
        Locale myLocale = UiHelper.localeForLanguage(lang);
        Resources res = getResources();
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
