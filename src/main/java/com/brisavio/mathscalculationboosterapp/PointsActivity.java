/*
 * Shows the user's stored reward points with a description that depends on the point count,
 * whether the user is pro, and whether the language preference is Hindi or English. For non-pro
 * users it also places a native ad from the AppLovin MAX library in a container. onCreate applies
 * the saved theme, builds the screen, then fills in the text. For non-pro users it then starts the
 * SDK, whose callback calls loadMaxNativeAd. The ad loader, the current ad and the handler are
 * fields shared by the load, retry and onDestroy paths, so onDestroy can release whatever is still
 * alive.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.Locale;
import java.util.Objects;

public class PointsActivity extends AppCompatActivity {
    /**
     * Replaced by a fresh loader on every loadMaxNativeAd call and stays null for pro users, since
     * the SDK is never started for them.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * The ad currently on screen, kept so it can be destroyed when a newer ad replaces it or when
     * the activity is destroyed.
     */
    private MaxAd nativeAd;
    private FrameLayout maxNativeAdContainer;
    private SharedPref sharedPref;
    /**
     * Limits the failure path to a single delayed retry per activity instance.
     */
    private boolean isAdReloaded = false;
    /**
     * Holds only the handler created most recently, so onDestroy can clear only that handler's
     * pending runnables.
     */
    private Handler mHandler;

    /**
     * Builds a new loader, attaches the listener, and schedules the load. It is called once after
     * SDK initialisation and at most once more from the retry path.
     */
    private void loadMaxNativeAd() {
        // Create a native ad loader
        if (nativeAdLoader != null) {
            // A retry calls this method again, so the previous loader is released before its
            // reference is overwritten.
            nativeAdLoader.destroy();
        }
        // The ad unit id comes from a string resource, and the loader is bound to this activity.
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(AppResourceIds.string.math_speed_app_max_native_small_id), this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView ad, final MaxAd ad2) {
                // Cleanup any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    // The previous ad must be released through the loader before the field loses
                    // its reference to it.
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad2;

                // Add ad view to view.
                maxNativeAdContainer.removeAllViews();
                // removeAllViews just before this keeps the container holding a single ad view,
                // even after a reload.
                maxNativeAdContainer.addView(ad);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Retry once after a short delay
                if (!isAdReloaded) {
                    // A new handler replaces the field, so a later onDestroy clears this retry
                    // rather than the earlier load runnable.
                    mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMaxNativeAd();
                            // The flag is set right after loadMaxNativeAd returns, while the new
                            // loader's loadAd is still 100 ms away. If that second load fails, the
                            // callback finds the flag true and schedules nothing more. Example:
                            // the first load fails at t, the retry runs at t+1000 ms, and a
                            // failure near t+1100 ms ends the attempts.
                            isAdReloaded = true;
                        }
                    }, 1000);
                }
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });

        // loadAd is deferred 100 ms through a main-thread handler, after the listener is attached.
        // The runnable reads nativeAdLoader when it runs, so it uses whichever loader is current
        // at that moment.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nativeAdLoader.loadAd();
            }
        }, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences are read before anything else because the theme, the system UI, the locale,
        // the texts and the ads all depend on them.
        sharedPref = new SharedPref(this);
        // The checks run in a fixed order, so the first stored flag that is true wins. For
        // example, night plus cool gives the night theme, and no flag at all gives the default
        // theme.
        if (sharedPref.loadNightTheme()) {
            setTheme(AppResourceIds.style.Theme_NightModeTheme);
        } else if (sharedPref.loadPastelPeachTheme()) {
            setTheme(AppResourceIds.style.Theme_PastelPeachTheme);
        } else if (sharedPref.loadPastelMintTheme()) {
            setTheme(AppResourceIds.style.Theme_PastelMintTheme);
        } else if (sharedPref.loadCoolTheme()) {
            setTheme(AppResourceIds.style.Theme_CoolTheme);
        } else {
            setTheme(AppResourceIds.style.Theme_DefaultThem);
        }

        // setTheme has to be called before this inflation, because views created afterwards take
        // their attributes from the chosen theme.
        setContentView(AppResourceIds.layout.activity_points);

        // Hiding system UI
        if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
            try {
                View decorView = getWindow().getDecorView();
                // Hiding the navigation bar with sticky immersive mode lets it reappear briefly on
                // a swipe and then hide again. This is only done for users who are not pro.
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            } catch (Exception e) {
                // Any failure here is printed and ignored, so the screen still opens with the
                // normal system bars.
                e.printStackTrace();
            }
        }

        // Initialize toolbar and action bar
        Toolbar toolbar = findViewById(AppResourceIds.id.toolbarPoints);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws a NullPointerException if no support action bar was set up.
        // Otherwise the toolbar is shown without the default title.
        Objects.requireNonNull(actionBar).setDisplayShowTitleEnabled(false);

        TextView pointsDescView = findViewById(AppResourceIds.id.pointsDesc);
        TextView backBtn = findViewById(AppResourceIds.id.btnBack);
        TextView tvPoints = findViewById(AppResourceIds.id.tvPoints);

        maxNativeAdContainer = findViewById(AppResourceIds.id.maxNativeAdContainer);

        if (sharedPref.loadHindiLanguage()) {
            // Only "hi" or "en" is ever passed, depending on the stored language flag.
            setLocale("hi");
        } else {
            setLocale("en");
        }

        int pointsInt = sharedPref.getRewardPoints();
        String pointsText = String.valueOf(pointsInt);
        // Appending an empty string leaves the text unchanged. For example, 35 points are shown as
        // "35".
        tvPoints.setText(pointsText + "");

        // Non-pro users get one of three texts. Zero points gives the no-points text, 50 or more
        // gives the second text, and any other value (1 to 49, or a negative count) gives the
        // third. For example, 30 points falls into the last branch.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (sharedPref.getRewardPoints() == 0) {
                if (sharedPref.loadHindiLanguage()) {
                    // The escaped string is used when the Hindi flag is set; the else branch holds
                    // the English text.
                    pointsDescView.setText("\u0907\u0938 \u0938\u092e\u092f \u0906\u092a\u0915\u0947 \u092a\u093e\u0938 \u0915\u094b\u0908 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0928\u0939\u0940\u0902 \u0939\u0948. \u0915\u093f\u0938\u0940 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 90% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u092a\u0930 \u0906\u092a\u0915\u094b \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u091f\u0947\u0938\u094d\u091f \u0915\u0947 \u0932\u093f\u090f 5 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0939\u094b\u0902\u0917\u0947\u0964 \u0914\u0930 \u092e\u093f\u0936\u094d\u0930\u093f\u0924(mixed) \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0947 \u091f\u0947\u0938\u094d\u091f \u0915\u093e \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0907\u0938 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964 \u090f\u0915 \u092e\u093f\u0936\u094d\u0930\u093f\u0924 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0947 \u091f\u0947\u0938\u094d\u091f \u0915\u093e \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f 100 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0915\u0940 \u091c\u0930\u0942\u0930\u0924 \u0939\u0948\u0964 \u0905\u0917\u0930 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938 \u0907\u0938 \u0910\u092a \u0915\u093e \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u0939\u0948 \u0924\u094b \u0906\u092a\u0915\u094b \u0907\u0938 \u0910\u092a \u0915\u0947 \u0915\u093f\u0938\u0940 \u092d\u0940 \u092a\u094d\u0930\u094b \u092b\u0940\u091a\u0930 \u0915\u094b \u090f\u0915\u094d\u0938\u0947\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0915\u093f\u0938\u0940 \u092a\u094d\u0935\u093e\u0907\u0902\u091f \u0915\u0940 \u091c\u0930\u0942\u0930\u0924 \u0928\u0939\u0940\u0902 \u0939\u0948\u0964 \u0907\u0938 \u0910\u092a \u0915\u0940 \u0938\u092d\u0940 \u0938\u0941\u0935\u093f\u0927\u093e\u0913\u0902 \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928(Pro Version) \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0947\u0902\u0964");
                } else {
                    pointsDescView.setText("You do not have any points at this moment. You will gain 5 points for each test if obtain 90% marks in a test. And can use this points to attempt Mixed type of test. Needs 100 points to attempt one Mixed type of test. If you have Pro Version of this app then you do not need any point to access any pro feature of this app. Get pro version to access all features of this app.");
                }
            } else if (sharedPref.getRewardPoints() >= 50) {
                if (sharedPref.loadHindiLanguage()) {
                    // The live count is joined in between two escaped segments, the same way the
                    // English branch joins it into its sentence.
                    pointsDescView.setText("\u092b\u093f\u0932\u0939\u093e\u0932 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938 " + pointsText + " \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0939\u0948\u0902. \u0915\u093f\u0938\u0940 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 90% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u092a\u0930 \u0906\u092a\u0915\u094b \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u091f\u0947\u0938\u094d\u091f \u0915\u0947 \u0932\u093f\u090f 5 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0939\u094b\u0902\u0917\u0947\u0964\u0964 \u0906\u092a \u092e\u093f\u0936\u094d\u0930\u093f\u0924 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0947 \u091f\u0947\u0938\u094d\u091f \u0915\u093e \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0907\u0928 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964 \u090f\u0915 \u092e\u093f\u0936\u094d\u0930\u093f\u0924 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0947 \u091f\u0947\u0938\u094d\u091f \u0915\u093e \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f 100 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0915\u0940 \u091c\u0930\u0942\u0930\u0924 \u0939\u0948\u0964 \u092f\u0926\u093f \u0906\u092a\u0915\u0947 \u092a\u093e\u0938 \u0907\u0938 \u0910\u092a \u0915\u093e \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u0939\u0948 \u0924\u094b \u0906\u092a\u0915\u094b \u0910\u092a \u0915\u0947 \u0915\u093f\u0938\u0940 \u092d\u0940 \u092a\u094d\u0930\u094b \u092b\u0940\u091a\u0930 \u0915\u094b \u090f\u0915\u094d\u0938\u0947\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0915\u093f\u0938\u0940 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0915\u0940 \u091c\u0930\u0942\u0930\u0924 \u0928\u0939\u0940\u0902 \u0939\u0948\u0964 \u0907\u0938 \u0910\u092a \u0915\u0940 \u0938\u092d\u0940 \u0938\u0941\u0935\u093f\u0927\u093e\u0913\u0902 \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928(Pro Version) \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0947\u0902\u0964");
                } else {
                    pointsDescView.setText("Currently you have " + pointsText + " points. You will gain 5 points for each test if obtain 90% marks in a test. You can use this points to attempt Mixed type of test. Needs 100 points to attempt one Mixed type of test. If you have Pro Version of this app then you do not need any point to access any pro feature of this . Get pro version to access all features of this app.");
                }
            } else {
                if (sharedPref.loadHindiLanguage()) {
                    pointsDescView.setText("\u092b\u093f\u0932\u0939\u093e\u0932 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938 " + pointsText + " \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0939\u0948\u0902. \u0915\u093f\u0938\u0940 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 90% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u092a\u0930 \u0906\u092a\u0915\u094b \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u091f\u0947\u0938\u094d\u091f \u0915\u0947 \u0932\u093f\u090f 5 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0939\u094b\u0902\u0917\u0947\u0964 \u0914\u0930 \u092e\u093f\u0936\u094d\u0930\u093f\u0924 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0947 \u091f\u0947\u0938\u094d\u091f \u0915\u093e \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0907\u0938 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964 \u090f\u0915 \u092e\u093f\u0936\u094d\u0930\u093f\u0924 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0947 \u091f\u0947\u0938\u094d\u091f \u0915\u093e \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f 100 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0915\u0940 \u091c\u0930\u0942\u0930\u0924 \u0939\u0948\u0964 \u0905\u0917\u0930 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938 \u0907\u0938 \u0910\u092a \u0915\u093e \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u0939\u0948 \u0924\u094b \u0906\u092a\u0915\u094b \u0907\u0938 \u0910\u092a \u0915\u0947 \u0915\u093f\u0938\u0940 \u092d\u0940 \u092a\u094d\u0930\u094b \u092b\u0940\u091a\u0930 \u0915\u094b \u090f\u0915\u094d\u0938\u0947\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0915\u093f\u0938\u0940 \u092a\u094d\u0935\u093e\u0907\u0902\u091f \u0915\u0940 \u091c\u0930\u0942\u0930\u0924 \u0928\u0939\u0940\u0902 \u0939\u0948\u0964 \u0907\u0938 \u0910\u092a \u0915\u0940 \u0938\u092d\u0940 \u0938\u0941\u0935\u093f\u0927\u093e\u0913\u0902 \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928(Pro Version) \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0947\u0902\u0964");
                } else {
                    pointsDescView.setText("Currently you have " + pointsText + " points. You will gain 5 points for each test if obtain 90% marks in a test. And can use this points to attempt Mixed type of test. Needs 100 points to attempt one Mixed type of test. If you have Pro Version of this app then you do not need any point to access any pro feature of this app. Get pro version to access all features of this app.");
                }
            }
        } else {
            // Pro users get shorter texts, without the sentences about mixed tests and the pro
            // version. Here only zero and non-zero are told apart.
            if (sharedPref.getRewardPoints() == 0) {
                if (sharedPref.loadHindiLanguage()) {
                    pointsDescView.setText("\u0907\u0938 \u0938\u092e\u092f \u0906\u092a\u0915\u0947 \u092a\u093e\u0938 \u0915\u094b\u0908 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0928\u0939\u0940\u0902 \u0939\u0948. \u0915\u093f\u0938\u0940 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 90% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u092a\u0930 \u0906\u092a\u0915\u094b \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u091f\u0947\u0938\u094d\u091f \u0915\u0947 \u0932\u093f\u090f 5 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0939\u094b\u0902\u0917\u0947\u0964");
                } else {
                    pointsDescView.setText("You do not have any points at this moment. You will gain 5 points for each test if obtain 90% marks in a test.");
                }
            } else {
                if (sharedPref.loadHindiLanguage()) {
                    // Unlike the non-pro branch, this reads getRewardPoints again instead of
                    // reusing pointsText.
                    pointsDescView.setText("\u092b\u093f\u0932\u0939\u093e\u0932 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938 " + sharedPref.getRewardPoints() + " \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0939\u0948\u0902. \u0915\u093f\u0938\u0940 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 90% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u092a\u0930 \u0906\u092a\u0915\u094b \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u091f\u0947\u0938\u094d\u091f \u0915\u0947 \u0932\u093f\u090f 5 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0939\u094b\u0902\u0917\u0947\u0964");
                } else {
                    pointsDescView.setText("Currently you have " + sharedPref.getRewardPoints() + " points. You will gain 5 points for each test if obtain 90% marks in a test.");
                }
            }
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns to whatever activity is below it in the back stack.
                finish();
            }
        });

        if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            // Pro users never start the SDK, so nativeAdLoader and nativeAd stay null and
            // onDestroy's checks skip them.
            maxNativeAdContainer.setVisibility(View.GONE);
        } else {
            // The mediation provider is set on the SDK instance before initialisation starts.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                    // Ads are requested only after the SDK reports that initialisation has
                    // finished.
                    loadMaxNativeAd();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // nativeAd is only set inside a loader callback, so when it is non-null, nativeAdLoader is
        // non-null too. The ad is destroyed before its loader.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }

        // Removing runnable
        if (mHandler != null) {
            // A null token removes every runnable and message this handler posted, so a pending
            // load or retry cannot run after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Replaces the app resources' locale with the given language code, using a freshly created
     * Configuration.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        // Resources looked up after this call use the new locale. Views that were already inflated
        // keep the text they have.
        res.updateConfiguration(conf, dm);
    }
}
