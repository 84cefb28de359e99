/*
 * Shows a practice table of the cubes of 1 to 30 and lets the user mask or reveal the answers.
 * onCreate reads saved preferences through SharedPref to choose the theme and language, fills 30
 * question rows through UiHelper, and wires one toggle for all answers plus a toggle for each row.
 * Those toggles share state only through each row's current text and the isResultInvisible flag.
 * Users who hold neither pro flag get immersive mode and a native ad: the AppLovin SDK is
 * initialised first, and its callback starts loadMaxNativeAd. That method creates a loader, shows
 * the ad in its container and retries once on failure; onDestroy releases the ad, the loader and
 * any queued callbacks.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class CubeActivity extends AppCompatActivity {
    /**
     * Created first in onCreate, because the theme, pro-status and language checks all read from
     * it before any view exists.
     */
    private SharedPref sharedPref;
    /**
     * Current native ad loader. Each loadMaxNativeAd call destroys it and replaces it, and
     * onDestroy destroys it too; it stays null for pro users because loading never starts for
     * them.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Most recently shown native ad, kept so it can be destroyed through the loader when a newer
     * ad arrives or the activity ends.
     */
    private MaxAd nativeAd;
    /**
     * contentContainer receives bottom padding while ads are shown. maxNativeAdContainer holds the
     * ad view, or is set to GONE for pro users.
     */
    private FrameLayout contentContainer, maxNativeAdContainer;
    /**
     * State of the bulk toggle: false means no bulk action yet or the last one revealed, so the
     * next tap masks. Per-row taps never change it, so it can disagree with what the individual
     * rows show.
     */
    private boolean isResultInvisible = false;
    /**
     * Handler for the delayed load and retry runnables. It is reassigned each time one is posted,
     * and onDestroy clears the queue only on the handler it holds at that point.
     */
    private Handler mHandler;
    /**
     * Becomes true once the single retry after a failed load has run; later failures then schedule
     * nothing more.
     */
    private boolean isAdReloaded = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPref = new SharedPref(CubeActivity.this);
        // The first true flag wins, in the order night, peach, mint, cool; for example, with both
        // night and cool saved the night theme applies. setTheme has to run before setContentView
        // so the inflated views take their attributes from the chosen theme.
        if (sharedPref.loadNightTheme()) {
            setTheme(R.style.Theme_NightModeTheme);
        }
        else if (sharedPref.loadPastelPeachTheme()){
            setTheme(R.style.Theme_PastelPeachTheme);
        }
        else if (sharedPref.loadPastelMintTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (sharedPref.loadCoolTheme()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }

        // Inflates the screen; every findViewById below depends on this having happened first.
        setContentView(R.layout.activity_cube);

        // A user counts as pro when either the subscription flag or the in-app flag is set. Only
        // non-pro users get immersive mode, which matches the ad branch at the end of onCreate.
        if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
            try {
                // IMMERSIVE_STICKY lets a swipe bring the navigation bar back briefly, after which
                // it hides again by itself. Any exception is printed, and the screen carries on
                // with the bar visible.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //for hiding the Navigation bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The ad code later in the activity uses both containers, so they are looked up here
        // before the SDK callback can fire.
        contentContainer = findViewById(R.id.contentContainer);
        maxNativeAdContainer = findViewById(R.id.maxNativeAdContainer);

        TextView btnBack = findViewById(R.id.btnBack);

        // Apply the saved app language
        if (sharedPref.loadHindiLanguage()){
            // Runs after setContentView, so text the layout set at inflation keeps the locale the
            // resources had then. Strings looked up afterwards through getResources(), such as the
            // question texts below and the ad unit id, resolve against the new locale.
            setLocale("hi");
        }
        else {
            setLocale("en");
        }

        TextView tvShowHideResult = findViewById(R.id.tvShowHideResult);

        // Question row n pairs with answer view tvResCbn below; the numbering must stay aligned
        // for the toggles to show the right value.
        TextView tvQCb1 = findViewById(R.id.tvQCb1);
        TextView tvQCb2 = findViewById(R.id.tvQCb2);
        TextView tvQCb3 = findViewById(R.id.tvQCb3);
        TextView tvQCb4 = findViewById(R.id.tvQCb4);
        TextView tvQCb5 = findViewById(R.id.tvQCb5);
        TextView tvQCb6 = findViewById(R.id.tvQCb6);
        TextView tvQCb7 = findViewById(R.id.tvQCb7);
        TextView tvQCb8 = findViewById(R.id.tvQCb8);
        TextView tvQCb9 = findViewById(R.id.tvQCb9);
        TextView tvQCb10 = findViewById(R.id.tvQCb10);
        TextView tvQCb11 = findViewById(R.id.tvQCb11);
        TextView tvQCb12 = findViewById(R.id.tvQCb12);
        TextView tvQCb13 = findViewById(R.id.tvQCb13);
        TextView tvQCb14 = findViewById(R.id.tvQCb14);
        TextView tvQCb15 = findViewById(R.id.tvQCb15);
        TextView tvQCb16 = findViewById(R.id.tvQCb16);
        TextView tvQCb17 = findViewById(R.id.tvQCb17);
        TextView tvQCb18 = findViewById(R.id.tvQCb18);
        TextView tvQCb19 = findViewById(R.id.tvQCb19);
        TextView tvQCb20 = findViewById(R.id.tvQCb20);
        TextView tvQCb21 = findViewById(R.id.tvQCb21);
        TextView tvQCb22 = findViewById(R.id.tvQCb22);
        TextView tvQCb23 = findViewById(R.id.tvQCb23);
        TextView tvQCb24 = findViewById(R.id.tvQCb24);
        TextView tvQCb25 = findViewById(R.id.tvQCb25);
        TextView tvQCb26 = findViewById(R.id.tvQCb26);
        TextView tvQCb27 = findViewById(R.id.tvQCb27);
        TextView tvQCb28 = findViewById(R.id.tvQCb28);
        TextView tvQCb29 = findViewById(R.id.tvQCb29);
        TextView tvQCb30 = findViewById(R.id.tvQCb30);

        // Answer views whose text the listeners below switch between the revealed cube and a mask
        // of asterisks.
        TextView tvResCb1 = findViewById(R.id.tvResCb1);
        TextView tvResCb2 = findViewById(R.id.tvResCb2);
        TextView tvResCb3 = findViewById(R.id.tvResCb3);
        TextView tvResCb4 = findViewById(R.id.tvResCb4);
        TextView tvResCb5 = findViewById(R.id.tvResCb5);
        TextView tvResCb6 = findViewById(R.id.tvResCb6);
        TextView tvResCb7 = findViewById(R.id.tvResCb7);
        TextView tvResCb8 = findViewById(R.id.tvResCb8);
        TextView tvResCb9 = findViewById(R.id.tvResCb9);
        TextView tvResCb10 = findViewById(R.id.tvResCb10);
        TextView tvResCb11 = findViewById(R.id.tvResCb11);
        TextView tvResCb12 = findViewById(R.id.tvResCb12);
        TextView tvResCb13 = findViewById(R.id.tvResCb13);
        TextView tvResCb14 = findViewById(R.id.tvResCb14);
        TextView tvResCb15 = findViewById(R.id.tvResCb15);
        TextView tvResCb16 = findViewById(R.id.tvResCb16);
        TextView tvResCb17 = findViewById(R.id.tvResCb17);
        TextView tvResCb18 = findViewById(R.id.tvResCb18);
        TextView tvResCb19 = findViewById(R.id.tvResCb19);
        TextView tvResCb20 = findViewById(R.id.tvResCb20);
        TextView tvResCb21 = findViewById(R.id.tvResCb21);
        TextView tvResCb22 = findViewById(R.id.tvResCb22);
        TextView tvResCb23 = findViewById(R.id.tvResCb23);
        TextView tvResCb24 = findViewById(R.id.tvResCb24);
        TextView tvResCb25 = findViewById(R.id.tvResCb25);
        TextView tvResCb26 = findViewById(R.id.tvResCb26);
        TextView tvResCb27 = findViewById(R.id.tvResCb27);
        TextView tvResCb28 = findViewById(R.id.tvResCb28);
        TextView tvResCb29 = findViewById(R.id.tvResCb29);
        TextView tvResCb30 = findViewById(R.id.tvResCb30);

        // Rows 1 to 28 each pass the Resources, the string id, the target view and this activity
        // to the helper.
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_1, tvQCb1,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_2, tvQCb2,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_3, tvQCb3,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_4, tvQCb4,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_5, tvQCb5,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_6, tvQCb6,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_7, tvQCb7,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_8, tvQCb8,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_9, tvQCb9,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_10, tvQCb10,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_11, tvQCb11,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_12, tvQCb12,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_13, tvQCb13,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_14, tvQCb14,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_15, tvQCb15,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_16, tvQCb16,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_17, tvQCb17,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_18, tvQCb18,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_19, tvQCb19,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_20, tvQCb20,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_21, tvQCb21,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_22, tvQCb22,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_23, tvQCb23,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_24, tvQCb24,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_25, tvQCb25,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_26, tvQCb26,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_27, tvQCb27,this);
        UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_28, tvQCb28,this);
        // Row 29 is set through the helper as well, and the value the helper returns is then used
        // to read the string for row 30.
        String cubeRoot30ThQuery = UiHelper.setHtmlTextForCube(getResources(), R.string.cb_of_29, tvQCb29,this).getString(R.string.cb_of_30);

        // Row 30 is set here directly, by parsing that string as HTML, rather than through the
        // helper.
        tvQCb30.setText(Html.fromHtml(cubeRoot30ThQuery));

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the activity, after which onDestroy releases the ad objects and any pending
                // handler callbacks.
                finish();
            }
        });

        tvShowHideResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bulk toggle. It masks all 30 rows when the flag is false and reveals them all
                // otherwise, whatever single rows were switched in between.
                if (!isResultInvisible) {
                    // The number of asterisks varies by row; for example, row 9 (729) gets three,
                    // row 10 (1000) gets four and row 30 (27000) gets five.
                    tvResCb1.setText("=  *");
                    tvResCb2.setText("=  *");
                    tvResCb3.setText("=  **");
                    tvResCb4.setText("=  **");
                    tvResCb5.setText("=  ***");
                    tvResCb6.setText("=  ***");
                    tvResCb7.setText("=  ***");
                    tvResCb8.setText("=  ***");
                    tvResCb9.setText("=  ***");
                    tvResCb10.setText("=  ****");
                    tvResCb11.setText("=  ****");
                    tvResCb12.setText("=  ****");
                    tvResCb13.setText("=  ****");
                    tvResCb14.setText("=  ****");
                    tvResCb15.setText("=  ****");
                    tvResCb16.setText("=  ****");
                    tvResCb17.setText("=  ****");
                    tvResCb18.setText("=  ****");
                    tvResCb19.setText("=  ****");
                    tvResCb20.setText("=  ****");
                    tvResCb21.setText("=  ****");
                    tvResCb22.setText("=  ****");
                    tvResCb23.setText("=  ****");
                    tvResCb24.setText("=  ****");
                    tvResCb25.setText("=  ****");
                    tvResCb26.setText("=  ****");
                    tvResCb27.setText("=  ****");
                    tvResCb28.setText("=  ****");
                    tvResCb29.setText("=  ****");
                    tvResCb30.setText("=  *****");

                    // The flag and the label flip together, so the label offers "Show Result"
                    // while the values are hidden.
                    isResultInvisible = true;
                    tvShowHideResult.setText("Show Result");
                }
                else {
                    // These revealed strings, including the two spaces after "=", must match the
                    // ones in the per-row listeners character for character. If they differ, a row
                    // tap after a bulk reveal would reveal again instead of masking.
                    tvResCb1.setText("=  1");
                    tvResCb2.setText("=  8");
                    tvResCb3.setText("=  27");
                    tvResCb4.setText("=  64");
                    tvResCb5.setText("=  125");
                    tvResCb6.setText("=  216");
                    tvResCb7.setText("=  343");
                    tvResCb8.setText("=  512");
                    tvResCb9.setText("=  729");
                    tvResCb10.setText("=  1000");
                    tvResCb11.setText("=  1331");
                    tvResCb12.setText("=  1728");
                    tvResCb13.setText("=  2197");
                    tvResCb14.setText("=  2744");
                    tvResCb15.setText("=  3375");
                    tvResCb16.setText("=  4096");
                    tvResCb17.setText("=  4913");
                    tvResCb18.setText("=  5832");
                    tvResCb19.setText("=  6859");
                    tvResCb20.setText("=  8000");
                    tvResCb21.setText("=  9261");
                    tvResCb22.setText("=  10648");
                    tvResCb23.setText("=  12167");
                    tvResCb24.setText("=  13824");
                    tvResCb25.setText("=  15625");
                    tvResCb26.setText("=  17576");
                    tvResCb27.setText("=  19683");
                    tvResCb28.setText("=  21952");
                    tvResCb29.setText("=  24389");
                    tvResCb30.setText("=  27000");

                    // Resetting the flag makes the next bulk tap mask again.
                    isResultInvisible = false;
                    tvShowHideResult.setText("Hide Result");
                }
            }
        });
        // Per-row toggle. It masks the row only when the current text equals the exact revealed
        // string; any other text leads to the reveal branch. For example, after a bulk hide row 1
        // shows "=  *", which is not "=  1", so one tap reveals it and a second tap masks it
        // again. isResultInvisible is left untouched.
        tvResCb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb1.getText().toString().equals("=  1")) {
                    tvResCb1.setText("=  *");
                }
                else {
                    tvResCb1.setText("=  1");
                }
            }
        });
        tvResCb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb2.getText().toString().equals("=  8")) {
                    tvResCb2.setText("=  *");
                }
                else {
                    tvResCb2.setText("=  8");
                }
            }
        });
        // From row 3 on, the mask grows with the value. Here 27 masks as two asterisks, the same
        // mask the bulk toggle uses for this row.
        tvResCb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb3.getText().toString().equals("=  27")) {
                    tvResCb3.setText("=  **");
                }
                else {
                    tvResCb3.setText("=  27");
                }
            }
        });
        tvResCb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb4.getText().toString().equals("=  64")) {
                    tvResCb4.setText("=  **");
                }
                else {
                    tvResCb4.setText("=  64");
                }
            }
        });
        // Rows 5 to 9 mask with three asterisks, matching the three-digit cubes 125 to 729.
        tvResCb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb5.getText().toString().equals("=  125")) {
                    tvResCb5.setText("=  ***");
                }
                else {
                    tvResCb5.setText("=  125");
                }
            }
        });
        tvResCb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb6.getText().toString().equals("=  216")) {
                    tvResCb6.setText("=  ***");
                }
                else {
                    tvResCb6.setText("=  216");
                }
            }
        });
        tvResCb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb7.getText().toString().equals("=  343")) {
                    tvResCb7.setText("=  ***");
                }
                else {
                    tvResCb7.setText("=  343");
                }
            }
        });
        tvResCb8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb8.getText().toString().equals("=  512")) {
                    tvResCb8.setText("=  ***");
                }
                else {
                    tvResCb8.setText("=  512");
                }
            }
        });
        tvResCb9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb9.getText().toString().equals("=  729")) {
                    tvResCb9.setText("=  ***");
                }
                else {
                    tvResCb9.setText("=  729");
                }
            }
        });
        // Rows 10 to 21 mask with four asterisks, for the four-digit cubes 1000 to 9261.
        tvResCb10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb10.getText().toString().equals("=  1000")) {
                    tvResCb10.setText("=  ****");
                }
                else {
                    tvResCb10.setText("=  1000");
                }
            }
        });
        tvResCb11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb11.getText().toString().equals("=  1331")) {
                    tvResCb11.setText("=  ****");
                }
                else {
                    tvResCb11.setText("=  1331");
                }
            }
        });
        tvResCb12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb12.getText().toString().equals("=  1728")) {
                    tvResCb12.setText("=  ****");
                }
                else {
                    tvResCb12.setText("=  1728");
                }
            }
        });
        tvResCb13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb13.getText().toString().equals("=  2197")) {
                    tvResCb13.setText("=  ****");
                }
                else {
                    tvResCb13.setText("=  2197");
                }
            }
        });
        tvResCb14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb14.getText().toString().equals("=  2744")) {
                    tvResCb14.setText("=  ****");
                }
                else {
                    tvResCb14.setText("=  2744");
                }
            }
        });
        tvResCb15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb15.getText().toString().equals("=  3375")) {
                    tvResCb15.setText("=  ****");
                }
                else {
                    tvResCb15.setText("=  3375");
                }
            }
        });
        tvResCb16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb16.getText().toString().equals("=  4096")) {
                    tvResCb16.setText("=  ****");
                }
                else {
                    tvResCb16.setText("=  4096");
                }
            }
        });
        tvResCb17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb17.getText().toString().equals("=  4913")) {
                    tvResCb17.setText("=  ****");
                }
                else {
                    tvResCb17.setText("=  4913");
                }
            }
        });
        tvResCb18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb18.getText().toString().equals("=  5832")) {
                    tvResCb18.setText("=  ****");
                }
                else {
                    tvResCb18.setText("=  5832");
                }
            }
        });
        tvResCb19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb19.getText().toString().equals("=  6859")) {
                    tvResCb19.setText("=  ****");
                }
                else {
                    tvResCb19.setText("=  6859");
                }
            }
        });
        tvResCb20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb20.getText().toString().equals("=  8000")) {
                    tvResCb20.setText("=  ****");
                }
                else {
                    tvResCb20.setText("=  8000");
                }
            }
        });
        tvResCb21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb21.getText().toString().equals("=  9261")) {
                    tvResCb21.setText("=  ****");
                }
                else {
                    tvResCb21.setText("=  9261");
                }
            }
        });
        // From row 22 on, a row tap masks with five asterisks. After a bulk hide this row shows "=
        // ****", which differs from "=  10648", so the first tap reveals it and the second tap
        // gives "=  *****".
        tvResCb22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb22.getText().toString().equals("=  10648")) {
                    tvResCb22.setText("=  *****");
                }
                else {
                    tvResCb22.setText("=  10648");
                }
            }
        });
        tvResCb23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb23.getText().toString().equals("=  12167")) {
                    tvResCb23.setText("=  *****");
                }
                else {
                    tvResCb23.setText("=  12167");
                }
            }
        });
        tvResCb24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb24.getText().toString().equals("=  13824")) {
                    tvResCb24.setText("=  *****");
                }
                else {
                    tvResCb24.setText("=  13824");
                }
            }
        });
        tvResCb25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb25.getText().toString().equals("=  15625")) {
                    tvResCb25.setText("=  *****");
                }
                else {
                    tvResCb25.setText("=  15625");
                }
            }
        });
        tvResCb26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb26.getText().toString().equals("=  17576")) {
                    tvResCb26.setText("=  *****");
                }
                else {
                    tvResCb26.setText("=  17576");
                }
            }
        });
        tvResCb27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb27.getText().toString().equals("=  19683")) {
                    tvResCb27.setText("=  *****");
                }
                else {
                    tvResCb27.setText("=  19683");
                }
            }
        });
        tvResCb28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb28.getText().toString().equals("=  21952")) {
                    tvResCb28.setText("=  *****");
                }
                else {
                    tvResCb28.setText("=  21952");
                }
            }
        });
        tvResCb29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb29.getText().toString().equals("=  24389")) {
                    tvResCb29.setText("=  *****");
                }
                else {
                    tvResCb29.setText("=  24389");
                }
            }
        });
        // The last row follows the same rule: "=  27000" masks to five asterisks, and any other
        // text reveals 27000.
        tvResCb30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResCb30.getText().toString().equals("=  27000")) {
                    tvResCb30.setText("=  *****");
                }
                else {
                    tvResCb30.setText("=  27000");
                }
            }
        });

        // The same pro test as for immersive mode, with the two flags checked in the other order;
        // the result is the same.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {

            // The mediation provider is set before initializeSdk. The ad loader is created only
            // inside the initialisation callback, so no load is attempted before the SDK reports
            // ready.
            AppLovinSdk.getInstance(CubeActivity.this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(CubeActivity.this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    loadMaxNativeAd();
                }
            });

            try {
                // 128 dp is turned into pixels for the current screen density, and the cast drops
                // any fraction; at a density of 3.0 the bottom padding is 384 px.
                int paddingInDp = 128;
                int paddingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingInDp, getResources().getDisplayMetrics());
                // Apply the padding programmatically to the content container
                contentContainer.setPadding(0, 0, 0, paddingInPixels);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Pro users get a container that takes no space, no bottom padding and no loader at
            // all.
            maxNativeAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Starts one native ad load. It replaces any earlier loader, registers callbacks that place
     * the ad or schedule a single retry, and posts the actual loadAd call 100 ms later. It is
     * called from the SDK callback and, at most once more, from the retry runnable.
     */
    private void loadMaxNativeAd() {
        // Create a native ad loader
        if (nativeAdLoader != null) {
            // Releasing the previous loader first means a retry does not leave the earlier loader
            // alive next to the new one.
            nativeAdLoader.destroy();
        }
        // The ad unit id comes from a string resource, and this activity is passed as the context.
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(R.string.math_speed_app_max_native_small_id), this);

        // Set a listener to track ad load events
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // Only the first failure schedules a retry, one second later; once isAdReloaded is
                // true, later failures only end the attempt.
                if (!isAdReloaded) {
                    mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMaxNativeAd();
                            // The flag is set in the same runnable that starts the retry. The new
                            // loader's loadAd is itself delayed by 100 ms, so the flag is already
                            // true before that retry can fail.
                            isAdReloaded = true;
                        }
                    }, 1000);
                }
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
                // The ad currently shown is destroyed through the loader before the new one
                // replaces it, so only one loaded ad is held at a time.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                // Clearing the container first keeps it to a single ad view when a later load
                // succeeds.
                maxNativeAdContainer.removeAllViews();
                maxNativeAdContainer.addView(maxNativeAdView);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }
        });

        // This handler replaces the one in mHandler, so onDestroy can clear this pending load if
        // the activity closes within the 100 ms.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nativeAdLoader.loadAd();
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        // Cleanup runs in a fixed order: the ad is destroyed through the loader, then the loader
        // itself, then any pending handler work.
        super.onDestroy();
        // Destroy the native ad to prevent memory leaks
        if (nativeAd != null) {
            // A non-null nativeAd was set only in the success callback of a loader, so
            // nativeAdLoader is non-null whenever this line runs.
            nativeAdLoader.destroy(nativeAd);
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        if (mHandler != null) {
            // Passing null removes every callback and message queued on this handler, which stops
            // a pending load or retry from running after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    // Setting Language manually to Change Textviews Text manually through Locale...
    public void setLocale(String Language) {
        // Locale.setDefault changes the default for the whole process, so locale-sensitive
        // formatting elsewhere in the app follows it too, not just this activity.
        Locale localeNew = new Locale(Language);
        Locale.setDefault(localeNew);

        // A new Configuration is built that carries only the chosen locale, rather than a copy of
        // the current one.
        Configuration configurationNew = new Configuration();
        configurationNew.locale = localeNew;

        // Updates this activity's Resources in place, so later getString and getText calls use the
        // new locale, while views already on screen keep their current text.
        getResources().updateConfiguration(configurationNew,getResources().getDisplayMetrics());

    }

}
