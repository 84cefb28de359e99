/*
 * Shows a table of the squares of 1 to 50 in which each answer can be masked with asterisks or
 * revealed, either all at once with one button or one row at a time by tapping that row. onCreate
 * does all the setup in a fixed order: theme from SharedPref before setContentView, then locale,
 * then the 50 question texts, then the click handlers, and finally the ad decision. Users with
 * neither pro flag get the AppLovin SDK initialised, whose callback loads the banner, plus bottom
 * padding on the scroll content; pro users get the banner view hidden. The all-answers toggle
 * keeps its state in isResultInvisible, while each row's handler keeps no state and passes the
 * row's view and answer string to isTextShown. onDestroy destroys the banner and drops any delayed
 * load still pending.
 */
package com.brisavio.mathscalculationboosterapp;

import static com.brisavio.mathscalculationboosterapp.UiHelper.isTextShown;
import static com.brisavio.mathscalculationboosterapp.UiHelper.localeForLanguage;
import static com.brisavio.mathscalculationboosterapp.UiHelper.setHtmlTextForSquare;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

// --- MATH TOOL: SQUARE TABLE (1^2 to 50^2) ---
// 50 ka square table dene ke liye.
// Features:
// 1. Toggle Answers (Tap on text or Show/Hide button).
// 2. Multi-language support (Hindi/English).
// 3. MaxAdView Banner Integration (Checks Pro status).
// 4. Apply Dark/Light/Custom themes.
public class SquareActivity extends AppCompatActivity {

    /**
     * Taken from the layout in onCreate and loaded in place when the banner loads.
     * onDestroy destroys it.
     */
    private MaxAdView maxBannerAdView;
    /**
     * Created at the start of onCreate and read there for the theme, the language and both pro
     * flags, so every later step depends on it being set first.
     */
    private SharedPref sharedPref;
    /**
     * Assigned only inside loadApplovinBannerAd, so it stays null for pro users or when the SDK
     * callback never fires; onDestroy checks for null for that reason.
     */
    private Handler mHandler;

    // --- Ad Spacing ---
    private ScrollView contentContainer;

    /**
     * Only the show/hide button reads or changes this flag. Tapping a single row changes that
     * row's text but not the flag, so the next button press acts on the flag's value and not on
     * what each row shows. Starts false, so the first press masks.
     */
    private boolean isResultInvisible = false; // Tracks visibility state for all answers.

    /**
     * Initializes and loads the Max Banner Ad.
     */
    private void loadApplovinBannerAd()
    {


        // Uses the ad view taken from the layout, which is already part of the screen. Runs only
        // from the SDK initialisation callback, so the SDK is set
        // up before any ad is requested. Every listener method is empty: load and display failures
        // are ignored and nothing retries.
        maxBannerAdView = findViewById(R.id.maxBannerAdView);
        maxBannerAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {

                // Banner is ready to be shown.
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

        // Forces the banner visible whatever visibility the layout gave it; this method is only
        // reached on the non-pro path, where onCreate never sets the view to GONE.
        maxBannerAdView.setVisibility(View.VISIBLE);
        // A new Handler replaces the field on each call, and onDestroy clears the queue of
        // whichever one the field holds at that time.
        mHandler = new Handler();
        // The load runs about 100 ms later as a posted task rather than inline. Because it is
        // queued on mHandler, onDestroy's removeCallbacksAndMessages drops it if the activity is
        // destroyed before it runs.
        mHandler.postDelayed(() -> {
            maxBannerAdView.loadAd();
        },100);
    }

    /**
     * Static form of the posted banner load, for IndexedDispatchRunnable.
     */
    static void loadBannerAdDirect(SquareActivity activity)
    {
        // Reads the field directly, so it must only be called after onCreate has assigned
        // maxBannerAdView; with a null field this throws a NullPointerException. Unlike the posted
        // version it sets no listener, does not change visibility and does not wait.
        activity.maxBannerAdView.loadAd();
    }


    /**
     * Builds the screen in this order: theme, layout, window flags, view lookups, locale, question
     * texts, click handlers, ads. The question texts come from 50 nested setHtmlTextForSquare
     * calls: the innermost call gets getResources() with the string and view for 1, each call's
     * return value becomes the first argument of the call for the next number up to 49, and
     * getString on the value returned for 49 gives the string for 50, which Html.fromHtml parses
     * into tvQSqr50. So rows 1 to 49 are handled in ascending order before row 50 gets its text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Must run before setTheme and setContentView, as the activity lifecycle requires
        // super.onCreate to be called first.
        super.onCreate(savedInstanceState);

        // 1. Theme Loading
        sharedPref = new SharedPref(this);
        // The first true flag wins, checked in the order night, pastel peach, pastel mint, cool,
        // with the default style when none is set; for example, with both night and cool saved,
        // the night theme is applied. setTheme has to run before setContentView so that the layout
        // inflates with the chosen style.
        if (sharedPref.loadNightTheme()){setTheme(R.style.Theme_NightModeTheme);}
        else if (sharedPref.loadPastelPeachTheme()){ setTheme(R.style.Theme_PastelPeachTheme); }
        else if (sharedPref.loadPastelMintTheme()){ setTheme(R.style.Theme_PastelMintTheme); }
        else if (sharedPref.loadCoolTheme()){setTheme(R.style.Theme_CoolTheme);}
        else {setTheme(R.style.Theme_DefaultThem);}

        // Inflates the layout that every later findViewById call depends on; views missing from it
        // come back null and fail at their first use.
        setContentView(R.layout.activity_square);
        // Both flags must be false for the window flags to be applied; a user with either the
        // subscription flag or the in-app flag skips this block.
        if (!sharedPref.loadSubsProUser()){
            if (!sharedPref.loadInAppProUser()){
                // Any exception from the window call is only printed, so the rest of onCreate
                // still builds the screen if it fails.
                try {
                    // Hide the navigation bar (immersive sticky) for non-pro users
                    getWindow().getDecorView().setSystemUiVisibility(4098);
                }catch (Exception e){
                    // Failure here is only logged; nothing is retried and the window keeps its
                    // earlier visibility.
                    e.printStackTrace();
                }
            }
        }





        // --- View Initialization ---
        TextView btnShowHideResult = findViewById(R.id.tvShowHideResult);
        // Pro users get this layout view hidden. For other users it keeps its layout visibility,
        // and the banner code loads this same view.
        maxBannerAdView = findViewById(R.id.maxBannerAdView);
        // Only padded on the non-pro path below; pro users keep the layout's own padding.
        contentContainer = findViewById(R.id.contentContainer);
        // Set as the back control: its click handler calls finish, which leads to onDestroy.
        TextView btnToolBack = findViewById(R.id.btnBack);


        // Runs after setContentView, so strings the layout already set are not reloaded. Strings
        // fetched later, such as the question texts below and the show/hide labels set in the
        // click handler, come from the updated resources. Any value other than true for the Hindi
        // flag falls back to English.
        if (sharedPref.loadHindiLanguage()) {
            setLocale("hi");
        } else {
            setLocale("en");

        }

        // 50 questions aur 50 results ke liye TextViews
        TextView tvQSqr1 = findViewById(R.id.tvQSqr1);
        TextView tvQSqr2 = findViewById(R.id.tvQSqr2);
        TextView tvQSqr3 = findViewById(R.id.tvQSqr3);
        TextView tvQSqr4 = findViewById(R.id.tvQSqr4);
        TextView tvQSqr5 = findViewById(R.id.tvQSqr5);
        TextView tvQSqr6 = findViewById(R.id.tvQSqr6);
        TextView tvQSqr7 = findViewById(R.id.tvQSqr7);
        TextView tvQSqr8 = findViewById(R.id.tvQSqr8);
        TextView tvQSqr9 = findViewById(R.id.tvQSqr9);
        TextView tvQSqr10 = findViewById(R.id.tvQSqr10);
        TextView tvQSqr11 = findViewById(R.id.tvQSqr11);
        TextView tvQSqr12 = findViewById(R.id.tvQSqr12);
        TextView tvQSqr13 = findViewById(R.id.tvQSqr13);
        TextView tvQSqr14 = findViewById(R.id.tvQSqr14);
        TextView tvQSqr15 = findViewById(R.id.tvQSqr15);
        TextView tvQSqr16 = findViewById(R.id.tvQSqr16);
        TextView tvQSqr17 = findViewById(R.id.tvQSqr17);
        TextView tvQSqr18 = findViewById(R.id.tvQSqr18);
        TextView tvQSqr19 = findViewById(R.id.tvQSqr19);
        TextView tvQSqr20 = findViewById(R.id.tvQSqr20);
        TextView tvQSqr21 = findViewById(R.id.tvQSqr21);
        TextView tvQSqr22 = findViewById(R.id.tvQSqr22);
        TextView tvQSqr23 = findViewById(R.id.tvQSqr23);
        TextView tvQSqr24 = findViewById(R.id.tvQSqr24);
        TextView tvQSqr25 = findViewById(R.id.tvQSqr25);
        TextView tvQSqr26 = findViewById(R.id.tvQSqr26);
        TextView tvQSqr27 = findViewById(R.id.tvQSqr27);
        TextView tvQSqr28 = findViewById(R.id.tvQSqr28);
        TextView tvQSqr29 = findViewById(R.id.tvQSqr29);
        TextView tvQSqr30 = findViewById(R.id.tvQSqr30);
        TextView tvQSqr31 = findViewById(R.id.tvQSqr31);
        TextView tvQSqr32 = findViewById(R.id.tvQSqr32);
        TextView tvQSqr33 = findViewById(R.id.tvQSqr33);
        TextView tvQSqr34 = findViewById(R.id.tvQSqr34);
        TextView tvQSqr35 = findViewById(R.id.tvQSqr35);
        TextView tvQSqr36 = findViewById(R.id.tvQSqr36);
        TextView tvQSqr37 = findViewById(R.id.tvQSqr37);
        TextView tvQSqr38 = findViewById(R.id.tvQSqr38);
        TextView tvQSqr39 = findViewById(R.id.tvQSqr39);
        TextView tvQSqr40 = findViewById(R.id.tvQSqr40);
        TextView tvQSqr41 = findViewById(R.id.tvQSqr41);
        TextView tvQSqr42 = findViewById(R.id.tvQSqr42);
        TextView tvQSqr43 = findViewById(R.id.tvQSqr43);
        TextView tvQSqr44 = findViewById(R.id.tvQSqr44);
        TextView tvQSqr45 = findViewById(R.id.tvQSqr45);
        TextView tvQSqr46 = findViewById(R.id.tvQSqr46);
        TextView tvQSqr47 = findViewById(R.id.tvQSqr47);
        TextView tvQSqr48 = findViewById(R.id.tvQSqr48);
        TextView tvQSqr49 = findViewById(R.id.tvQSqr49);
        TextView tvQSqr50 = findViewById(R.id.tvQSqr50);

        // The result views get their first text from the layout; code sets their text only in the
        // click handlers below, always as an equals sign, two spaces and either the answer or
        // asterisks.
        TextView tvResSqr1 = findViewById(R.id.tvResSqr1);
        TextView tvResSqr2 = findViewById(R.id.tvResSqr2);
        TextView tvResSqr3 = findViewById(R.id.tvResSqr3);
        TextView tvResSqr4 = findViewById(R.id.tvResSqr4);
        TextView tvResSqr5 = findViewById(R.id.tvResSqr5);
        TextView tvResSqr6 = findViewById(R.id.tvResSqr6);
        TextView tvResSqr7 = findViewById(R.id.tvResSqr7);
        TextView tvResSqr8 = findViewById(R.id.tvResSqr8);
        TextView tvResSqr9 = findViewById(R.id.tvResSqr9);
        TextView tvResSqr10 = findViewById(R.id.tvResSqr10);
        TextView tvResSqr11 = findViewById(R.id.tvResSqr11);
        TextView tvResSqr12 = findViewById(R.id.tvResSqr12);
        TextView tvResSqr13 = findViewById(R.id.tvResSqr13);
        TextView tvResSqr14 = findViewById(R.id.tvResSqr14);
        TextView tvResSqr15 = findViewById(R.id.tvResSqr15);
        TextView tvResSqr16 = findViewById(R.id.tvResSqr16);
        TextView tvResSqr17 = findViewById(R.id.tvResSqr17);
        TextView tvResSqr18 = findViewById(R.id.tvResSqr18);
        TextView tvResSqr19 = findViewById(R.id.tvResSqr19);
        TextView tvResSqr20 = findViewById(R.id.tvResSqr20);
        TextView tvResSqr21 = findViewById(R.id.tvResSqr21);
        TextView tvResSqr22 = findViewById(R.id.tvResSqr22);
        TextView tvResSqr23 = findViewById(R.id.tvResSqr23);
        TextView tvResSqr24 = findViewById(R.id.tvResSqr24);
        TextView tvResSqr25 = findViewById(R.id.tvResSqr25);
        TextView tvResSqr26 = findViewById(R.id.tvResSqr26);
        TextView tvResSqr27 = findViewById(R.id.tvResSqr27);
        TextView tvResSqr28 = findViewById(R.id.tvResSqr28);
        TextView tvResSqr29 = findViewById(R.id.tvResSqr29);
        TextView tvResSqr30 = findViewById(R.id.tvResSqr30);
        TextView tvResSqr31 = findViewById(R.id.tvResSqr31);
        TextView tvResSqr32 = findViewById(R.id.tvResSqr32);
        TextView tvResSqr33 = findViewById(R.id.tvResSqr33);
        TextView tvResSqr34 = findViewById(R.id.tvResSqr34);
        TextView tvResSqr35 = findViewById(R.id.tvResSqr35);
        TextView tvResSqr36 = findViewById(R.id.tvResSqr36);
        TextView tvResSqr37 = findViewById(R.id.tvResSqr37);
        TextView tvResSqr38 = findViewById(R.id.tvResSqr38);
        TextView tvResSqr39 = findViewById(R.id.tvResSqr39);
        TextView tvResSqr40 = findViewById(R.id.tvResSqr40);
        TextView tvResSqr41 = findViewById(R.id.tvResSqr41);
        TextView tvResSqr42 = findViewById(R.id.tvResSqr42);
        TextView tvResSqr43 = findViewById(R.id.tvResSqr43);
        TextView tvResSqr44 = findViewById(R.id.tvResSqr44);
        TextView tvResSqr45 = findViewById(R.id.tvResSqr45);
        TextView tvResSqr46 = findViewById(R.id.tvResSqr46);
        TextView tvResSqr47 = findViewById(R.id.tvResSqr47);
        TextView tvResSqr48 = findViewById(R.id.tvResSqr48);
        TextView tvResSqr49 = findViewById(R.id.tvResSqr49);
        TextView tvResSqr50 = findViewById(R.id.tvResSqr50);

        // --- Set Question Text using Strings ---
        tvQSqr50.setText(Html.fromHtml(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(setHtmlTextForSquare(getResources(), R.string.sqr_of_1, tvQSqr1, SquareActivity.this)
                ,R.string.sqr_of_2,tvQSqr2,SquareActivity.this)
                ,R.string.sqr_of_3,tvQSqr3,SquareActivity.this)
                ,R.string.sqr_of_4,tvQSqr4,SquareActivity.this)
                ,R.string.sqr_of_5,tvQSqr5,SquareActivity.this)
                ,R.string.sqr_of_6,tvQSqr6,SquareActivity.this)
                ,R.string.sqr_of_7,tvQSqr7,SquareActivity.this)
                ,R.string.sqr_of_8,tvQSqr8,SquareActivity.this)
                ,R.string.sqr_of_9,tvQSqr9,SquareActivity.this)
                ,R.string.sqr_of_10,tvQSqr10,SquareActivity.this)
                ,R.string.sqr_of_11,tvQSqr11,SquareActivity.this)
                ,R.string.sqr_of_12,tvQSqr12,SquareActivity.this)
                ,R.string.sqr_of_13,tvQSqr13,SquareActivity.this)
                ,R.string.sqr_of_14,tvQSqr14,SquareActivity.this)
                ,R.string.sqr_of_15,tvQSqr15,SquareActivity.this)
                ,R.string.sqr_of_16,tvQSqr16,SquareActivity.this)
                ,R.string.sqr_of_17,tvQSqr17,SquareActivity.this)
                ,R.string.sqr_of_18,tvQSqr18,SquareActivity.this)
                ,R.string.sqr_of_19,tvQSqr19,SquareActivity.this)
                ,R.string.sqr_of_20,tvQSqr20,SquareActivity.this)
                ,R.string.sqr_of_21,tvQSqr21,SquareActivity.this)
                ,R.string.sqr_of_22,tvQSqr22,SquareActivity.this)
                ,R.string.sqr_of_23,tvQSqr23,SquareActivity.this)
                ,R.string.sqr_of_24,tvQSqr24,SquareActivity.this)
                ,R.string.sqr_of_25,tvQSqr25,SquareActivity.this)
                ,R.string.sqr_of_26,tvQSqr26,SquareActivity.this)
                ,R.string.sqr_of_27,tvQSqr27,SquareActivity.this)
                ,R.string.sqr_of_28,tvQSqr28,SquareActivity.this)
                ,R.string.sqr_of_29,tvQSqr29,SquareActivity.this)
                ,R.string.sqr_of_30,tvQSqr30,SquareActivity.this)
                ,R.string.sqr_of_31,tvQSqr31,SquareActivity.this)
                ,R.string.sqr_of_32,tvQSqr32,SquareActivity.this)
                ,R.string.sqr_of_33,tvQSqr33,SquareActivity.this)
                ,R.string.sqr_of_34,tvQSqr34,SquareActivity.this)
                ,R.string.sqr_of_35,tvQSqr35,SquareActivity.this)
                ,R.string.sqr_of_36,tvQSqr36,SquareActivity.this)
                ,R.string.sqr_of_37,tvQSqr37,SquareActivity.this)
                ,R.string.sqr_of_38,tvQSqr38,SquareActivity.this)
                ,R.string.sqr_of_39,tvQSqr39,SquareActivity.this)
                ,R.string.sqr_of_40,tvQSqr40,SquareActivity.this)
                ,R.string.sqr_of_41,tvQSqr41,SquareActivity.this)
                ,R.string.sqr_of_42,tvQSqr42,SquareActivity.this)
                ,R.string.sqr_of_43,tvQSqr43,SquareActivity.this)
                ,R.string.sqr_of_44,tvQSqr44,SquareActivity.this)
                ,R.string.sqr_of_45,tvQSqr45,SquareActivity.this)
                ,R.string.sqr_of_46,tvQSqr46,SquareActivity.this)
                ,R.string.sqr_of_47,tvQSqr47,SquareActivity.this)
                ,R.string.sqr_of_48,tvQSqr48,SquareActivity.this)
                ,R.string.sqr_of_49,tvQSqr49,SquareActivity.this)
                .getString(R.string.sqr_of_50)));

        // --- Toolbar Back Button Logic ---
        btnToolBack.setOnClickListener(v -> finish());

        // --- Toggle All Results Logic ---
        btnShowHideResult.setOnClickListener((v) ->
        {
            // While the flag is false, a press masks every row; otherwise it reveals every row.
            // The masks have a fixed length per row: rows 1 to 3 get one asterisk, 4 to 9 two, 10
            // to 32 three and 33 to 50 four, which is not the same as the masks the single-row
            // handlers use for row 32.
            if (!isResultInvisible)
            {
                // Hide all results
                tvResSqr1.setText("=  *");
                tvResSqr2.setText("=  *");
                tvResSqr3.setText("=  *");
                tvResSqr4.setText("=  **");
                tvResSqr5.setText("=  **");
                tvResSqr6.setText("=  **");
                tvResSqr7.setText("=  **");
                tvResSqr8.setText("=  **");
                tvResSqr9.setText("=  **");
                tvResSqr10.setText("=  ***");
                tvResSqr11.setText("=  ***");
                tvResSqr12.setText("=  ***");
                tvResSqr13.setText("=  ***");
                tvResSqr14.setText("=  ***");
                tvResSqr15.setText("=  ***");
                tvResSqr16.setText("=  ***");
                tvResSqr17.setText("=  ***");
                tvResSqr18.setText("=  ***");
                tvResSqr19.setText("=  ***");
                tvResSqr20.setText("=  ***");
                tvResSqr21.setText("=  ***");
                tvResSqr22.setText("=  ***");
                tvResSqr23.setText("=  ***");
                tvResSqr24.setText("=  ***");
                tvResSqr25.setText("=  ***");
                tvResSqr26.setText("=  ***");
                tvResSqr27.setText("=  ***");
                tvResSqr28.setText("=  ***");
                tvResSqr29.setText("=  ***");
                tvResSqr30.setText("=  ***");
                tvResSqr31.setText("=  ***");
                tvResSqr32.setText("=  ***");
                tvResSqr33.setText("=  ****");
                tvResSqr34.setText("=  ****");
                tvResSqr35.setText("=  ****");
                tvResSqr36.setText("=  ****");
                tvResSqr37.setText("=  ****");
                tvResSqr38.setText("=  ****");
                tvResSqr39.setText("=  ****");
                tvResSqr40.setText("=  ****");
                tvResSqr41.setText("=  ****");
                tvResSqr42.setText("=  ****");
                tvResSqr43.setText("=  ****");
                tvResSqr44.setText("=  ****");
                tvResSqr45.setText("=  ****");
                tvResSqr46.setText("=  ****");
                tvResSqr47.setText("=  ****");
                tvResSqr48.setText("=  ****");
                tvResSqr49.setText("=  ****");
                tvResSqr50.setText("=  ****");
                // Set only after all 50 rows are masked, so the next press takes the reveal
                // branch.
                isResultInvisible = true;
                // The label now offers to show, read through getResources, so it follows the
                // locale chosen earlier in onCreate.
                btnShowHideResult.setText(getResources().getString(R.string.showResultStr));

            }
            else
            {
                // Show all results
                tvResSqr1.setText("=  1");
                // Each answer is hard-coded as the square of its row number, for example row 2
                // gives 2 × 2 = 4 and row 50 gives 50 × 50 = 2500; if a row's value changes here,
                // the matching single-row handler's string must change too, because it compares
                // against that exact text.
                tvResSqr2.setText("=  4");
                tvResSqr3.setText("=  9");
                tvResSqr4.setText("=  16");
                tvResSqr5.setText("=  25");
                tvResSqr6.setText("=  36");
                tvResSqr7.setText("=  49");
                tvResSqr8.setText("=  64");
                tvResSqr9.setText("=  81");
                tvResSqr10.setText("=  100");
                tvResSqr11.setText("=  121");
                tvResSqr12.setText("=  144");
                tvResSqr13.setText("=  169");
                tvResSqr14.setText("=  196");
                tvResSqr15.setText("=  225");
                tvResSqr16.setText("=  256");
                tvResSqr17.setText("=  289");
                tvResSqr18.setText("=  324");
                tvResSqr19.setText("=  361");
                tvResSqr20.setText("=  400");
                tvResSqr21.setText("=  441");
                tvResSqr22.setText("=  484");
                tvResSqr23.setText("=  529");
                tvResSqr24.setText("=  576");
                tvResSqr25.setText("=  625");
                tvResSqr26.setText("=  676");
                tvResSqr27.setText("=  729");
                tvResSqr28.setText("=  784");
                tvResSqr29.setText("=  841");
                tvResSqr30.setText("=  900");
                tvResSqr31.setText("=  961");
                tvResSqr32.setText("=  1024");
                tvResSqr33.setText("=  1089");
                tvResSqr34.setText("=  1156");
                tvResSqr35.setText("=  1225");
                tvResSqr36.setText("=  1296");
                tvResSqr37.setText("=  1369");
                tvResSqr38.setText("=  1444");
                tvResSqr39.setText("=  1521");
                tvResSqr40.setText("=  1600");
                tvResSqr41.setText("=  1681");
                tvResSqr42.setText("=  1764");
                tvResSqr43.setText("=  1849");
                tvResSqr44.setText("=  1936");
                tvResSqr45.setText("=  2025");
                tvResSqr46.setText("=  2116");
                tvResSqr47.setText("=  2209");
                tvResSqr48.setText("=  2304");
                tvResSqr49.setText("=  2401");
                tvResSqr50.setText("=  2500");

                // Resetting to false makes the next press mask again; the label switches to the
                // hide string to match.
                isResultInvisible = false;
                btnShowHideResult.setText(getResources().getString(R.string.hideResultStr));
            }

        });

        // --- Individual Result Toggle Logic ---

        TextView ResClick1 = tvResSqr1;
        // Each row has its own listener, capturing the row view through a local alias; nothing
        // links the 50 listeners or feeds back into isResultInvisible.
        ResClick1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                // When isTextShown reports that the row shows "=  1" (equals sign, two spaces,
                // answer), the row is masked; any other text, whether a mask or the layout's
                // initial text, is replaced by the answer. So taps alternate between "=  *" and "=
                // 1".
                if(isTextShown(ResClick1,"=  1"))
                {
                    ResClick1.setText("=  *");
                }else {
                    ResClick1.setText("=  1");
                }


            }
        });

        TextView ResClick2 = tvResSqr2;
        ResClick2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick2,"=  4"))
                {
                    ResClick2.setText("=  *");
                }else {
                    ResClick2.setText("=  4");
                }


            }
        });

        TextView ResClick3 = tvResSqr3;
        ResClick3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick3,"=  9"))
                {
                    ResClick3.setText("=  *");
                }else {
                    ResClick3.setText("=  9");
                }


            }
        });

        TextView ResClick4 = tvResSqr4;
        ResClick4.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                // Row 4 is the first row with a two-asterisk mask: a tap while "=  16" is shown
                // sets "=  **", and the next tap sets "=  16" again.
                if(isTextShown(ResClick4,"=  16"))
                {
                    ResClick4.setText("=  **");
                }else {
                    ResClick4.setText("=  16");
                }


            }
        });

        TextView ResClick5 = tvResSqr5;
        ResClick5.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick5,"=  25"))
                {
                    ResClick5.setText("=  **");
                }else {
                    ResClick5.setText("=  25");
                }


            }
        });

        TextView ResClick6 = tvResSqr6;
        ResClick6.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick6,"=  36"))
                {
                    ResClick6.setText("=  **");
                }else {
                    ResClick6.setText("=  36");
                }


            }
        });

        TextView ResClick7 = tvResSqr7;
        ResClick7.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick7,"=  49"))
                {
                    ResClick7.setText("=  **");
                }else {
                    ResClick7.setText("=  49");
                }


            }
        });

        TextView ResClick8 = tvResSqr8;
        ResClick8.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick8,"=  64"))
                {
                    ResClick8.setText("=  **");
                }else {
                    ResClick8.setText("=  64");
                }


            }
        });

        TextView ResClick9 = tvResSqr9;
        ResClick9.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick9,"=  81"))
                {
                    ResClick9.setText("=  **");
                }else {
                    ResClick9.setText("=  81");
                }


            }
        });

        TextView ResClick10 = tvResSqr10;
        ResClick10.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                // Row 10 is the first three-asterisk row: "=  100" toggles with "=  ***", and the
                // mask length matches the one the hide-all branch uses for this row.
                if(isTextShown(ResClick10,"=  100"))
                {
                    ResClick10.setText("=  ***");
                }else {
                    ResClick10.setText("=  100");
                }


            }
        });

        TextView ResClick11 = tvResSqr11;
        ResClick11.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick11,"=  121"))
                {
                    ResClick11.setText("=  ***");
                }else {
                    ResClick11.setText("=  121");
                }


            }
        });

        TextView ResClick12 = tvResSqr12;
        ResClick12.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick12,"=  144"))
                {
                    ResClick12.setText("=  ***");
                }else {
                    ResClick12.setText("=  144");
                }


            }
        });

        TextView ResClick13 = tvResSqr13;
        ResClick13.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick13,"=  169"))
                {
                    ResClick13.setText("=  ***");
                }else {
                    ResClick13.setText("=  169");
                }


            }
        });

        TextView ResClick14 = tvResSqr14;
        ResClick14.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick14,"=  196"))
                {
                    ResClick14.setText("=  ***");
                }else {
                    ResClick14.setText("=  196");
                }


            }
        });

        TextView ResClick15 = tvResSqr15;
        ResClick15.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick15,"=  225"))
                {
                    ResClick15.setText("=  ***");
                }else {
                    ResClick15.setText("=  225");
                }


            }
        });

        TextView ResClick16 = tvResSqr16;
        ResClick16.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick16,"=  256"))
                {
                    ResClick16.setText("=  ***");
                }else {
                    ResClick16.setText("=  256");
                }


            }
        });

        TextView ResClick17 = tvResSqr17;
        ResClick17.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick17,"=  289"))
                {
                    ResClick17.setText("=  ***");
                }else {
                    ResClick17.setText("=  289");
                }


            }
        });

        TextView ResClick18 = tvResSqr18;
        ResClick18.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick18,"=  324"))
                {
                    ResClick18.setText("=  ***");
                }else {
                    ResClick18.setText("=  324");
                }


            }
        });

        TextView ResClick19 = tvResSqr19;
        ResClick19.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick19,"=  361"))
                {
                    ResClick19.setText("=  ***");
                }else {
                    ResClick19.setText("=  361");
                }


            }
        });

        TextView ResClick20 = tvResSqr20;
        ResClick20.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick20,"=  400"))
                {
                    ResClick20.setText("=  ***");
                }else {
                    ResClick20.setText("=  400");
                }


            }
        });

        TextView ResClick21 = tvResSqr21;
        ResClick21.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick21,"=  441"))
                {
                    ResClick21.setText("=  ***");
                }else {
                    ResClick21.setText("=  441");
                }


            }
        });

        TextView ResClick22 = tvResSqr22;
        ResClick22.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick22,"=  484"))
                {
                    ResClick22.setText("=  ***");
                }else {
                    ResClick22.setText("=  484");
                }


            }
        });

        TextView ResClick23 = tvResSqr23;
        ResClick23.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick23,"=  529"))
                {
                    ResClick23.setText("=  ***");
                }else {
                    ResClick23.setText("=  529");
                }


            }
        });

        TextView ResClick24 = tvResSqr24;
        ResClick24.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick24,"=  576"))
                {
                    ResClick24.setText("=  ***");
                }else {
                    ResClick24.setText("=  576");
                }


            }
        });

        TextView ResClick25 = tvResSqr25;
        ResClick25.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick25,"=  625"))
                {
                    ResClick25.setText("=  ***");
                }else {
                    ResClick25.setText("=  625");
                }


            }
        });

        TextView ResClick26 = tvResSqr26;
        ResClick26.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick26,"=  676"))
                {
                    ResClick26.setText("=  ***");
                }else {
                    ResClick26.setText("=  676");
                }


            }
        });

        TextView ResClick27 = tvResSqr27;
        ResClick27.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick27,"=  729"))
                {
                    ResClick27.setText("=  ***");
                }else {
                    ResClick27.setText("=  729");
                }


            }
        });

        TextView ResClick28 = tvResSqr28;
        ResClick28.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick28,"=  784"))
                {
                    ResClick28.setText("=  ***");
                }else {
                    ResClick28.setText("=  784");
                }


            }
        });

        TextView ResClick29 = tvResSqr29;
        ResClick29.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick29,"=  841"))
                {
                    ResClick29.setText("=  ***");
                }else {
                    ResClick29.setText("=  841");
                }


            }
        });

        TextView ResClick30 = tvResSqr30;
        ResClick30.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick30,"=  900"))
                {
                    ResClick30.setText("=  ***");
                }else {
                    ResClick30.setText("=  900");
                }


            }
        });

        TextView ResClick31 = tvResSqr31;
        ResClick31.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick31,"=  961"))
                {
                    ResClick31.setText("=  ***");
                }else {
                    ResClick31.setText("=  961");
                }


            }
        });

        TextView ResClick32 = tvResSqr32;
        ResClick32.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                // After hide-all, this row reads "=  ***", which does not equal "=  1024", so the
                // first tap reveals the answer; the tap after that masks it as "=  ****". A row's
                // own masks and the hide-all masks both count as hidden here, because any text but
                // the answer leads to the reveal branch.
                if(isTextShown(ResClick32,"=  1024"))
                {
                    ResClick32.setText("=  ****");
                }else {
                    ResClick32.setText("=  1024");
                }


            }
        });

        TextView ResClick33 = tvResSqr33;
        ResClick33.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                // Row 33 is the first row whose single-row mask "=  ****" is the same as its
                // hide-all mask.
                if(isTextShown(ResClick33,"=  1089"))
                {
                    ResClick33.setText("=  ****");
                }else {
                    ResClick33.setText("=  1089");
                }


            }
        });

        TextView ResClick34 = tvResSqr34;
        ResClick34.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick34,"=  1156"))
                {
                    ResClick34.setText("=  ****");
                }else {
                    ResClick34.setText("=  1156");
                }


            }
        });

        TextView ResClick35 = tvResSqr35;
        ResClick35.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick35,"=  1225"))
                {
                    ResClick35.setText("=  ****");
                }else {
                    ResClick35.setText("=  1225");
                }


            }
        });

        TextView ResClick36 = tvResSqr36;
        ResClick36.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick36,"=  1296"))
                {
                    ResClick36.setText("=  ****");
                }else {
                    ResClick36.setText("=  1296");
                }


            }
        });

        TextView ResClick37 = tvResSqr37;
        ResClick37.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick37,"=  1369"))
                {
                    ResClick37.setText("=  ****");
                }else {
                    ResClick37.setText("=  1369");
                }


            }
        });

        TextView ResClick38 = tvResSqr38;
        ResClick38.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick38,"=  1444"))
                {
                    ResClick38.setText("=  ****");
                }else {
                    ResClick38.setText("=  1444");
                }


            }
        });

        TextView ResClick39 = tvResSqr39;
        ResClick39.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick39,"=  1521"))
                {
                    ResClick39.setText("=  ****");
                }else {
                    ResClick39.setText("=  1521");
                }


            }
        });

        TextView ResClick40 = tvResSqr40;
        ResClick40.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick40,"=  1600"))
                {
                    ResClick40.setText("=  ****");
                }else {
                    ResClick40.setText("=  1600");
                }


            }
        });

        TextView ResClick41 = tvResSqr41;
        ResClick41.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick41,"=  1681"))
                {
                    ResClick41.setText("=  ****");
                }else {
                    ResClick41.setText("=  1681");
                }


            }
        });

        TextView ResClick42 = tvResSqr42;
        ResClick42.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick42,"=  1764"))
                {
                    ResClick42.setText("=  ****");
                }else {
                    ResClick42.setText("=  1764");
                }


            }
        });

        TextView ResClick43 = tvResSqr43;
        ResClick43.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick43,"=  1849"))
                {
                    ResClick43.setText("=  ****");
                }else {
                    ResClick43.setText("=  1849");
                }


            }
        });

        TextView ResClick44 = tvResSqr44;
        ResClick44.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick44,"=  1936"))
                {
                    ResClick44.setText("=  ****");
                }else {
                    ResClick44.setText("=  1936");
                }


            }
        });

        TextView ResClick45 = tvResSqr45;
        ResClick45.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick45,"=  2025"))
                {
                    ResClick45.setText("=  ****");
                }else {
                    ResClick45.setText("=  2025");
                }


            }
        });

        TextView ResClick46 = tvResSqr46;
        ResClick46.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick46,"=  2116"))
                {
                    ResClick46.setText("=  ****");
                }else {
                    ResClick46.setText("=  2116");
                }


            }
        });

        TextView ResClick47 = tvResSqr47;
        ResClick47.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick47,"=  2209"))
                {
                    ResClick47.setText("=  ****");
                }else {
                    ResClick47.setText("=  2209");
                }


            }
        });

        TextView ResClick48 = tvResSqr48;
        ResClick48.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick48,"=  2304"))
                {
                    ResClick48.setText("=  ****");
                }else {
                    ResClick48.setText("=  2304");
                }


            }
        });

        TextView ResClick49 = tvResSqr49;
        ResClick49.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(isTextShown(ResClick49,"=  2401"))
                {
                    ResClick49.setText("=  ****");
                }else {
                    ResClick49.setText("=  2401");
                }


            }
        });

        TextView ResClick50 = tvResSqr50;
        ResClick50.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                // The last row: "=  2500" (50 × 50) toggles with "=  ****". Like the other 49
                // rows, the text compared against is an exact string, so a change to spacing in
                // the reveal branch must be repeated here.
                if(isTextShown(ResClick50,"=  2500"))
                {
                    ResClick50.setText("=  ****");
                }else {
                    ResClick50.setText("=  2500");
                }


            }
        });

        // --- Ad Logic ---


        if (!sharedPref.loadInAppProUser())
        {
            // Same condition as the window-flag block, tested in the reverse order: ads load only
            // when both the in-app and subscription flags are false.
            if (!sharedPref.loadSubsProUser())
            {
                // --- Banner Ad Loading Logic ---
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                // The mediation provider is set before initialisation, and the banner load runs
                // only from the completion callback, so no ad is requested before the SDK is
                // ready. The callback ignores the configuration it receives.
                AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                    {
                        // Finds the banner, attaches the listener and queues the delayed load
                        // described above.
                        loadApplovinBannerAd();
                    }
                });

                // --- Ad Spacing ---
                // Dynamically calculate 58dp in pixels
                try
                {
                    // The padding reserves room at the bottom of the scroll content so the banner
                    // does not cover the last rows; it is applied whether or not an ad ever loads.
                    int paddingInDp = 58;
                    // Converts dp to pixels with the screen density, and the cast truncates the
                    // fraction: at density 2.0, 58 dp gives 116 px; at 2.75 it gives 159.5, stored
                    // as 159.
                    int paddingInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingInDp,
                            getResources().getDisplayMetrics());

                    // Apply padding to the BOTTOM of the content container
                    contentContainer.setPadding(0, 0, 0, paddingInPx);

                }catch (Exception e)
                {
                    // A failed conversion or padding call is only printed, so the content keeps
                    // its layout padding and the banner may overlap it.
                    e.printStackTrace();
                }

            } else
            {
                // Subscription pro user: the banner is hidden and loadApplovinBannerAd never runs,
                // so mHandler stays null.
                maxBannerAdView.setVisibility(View.GONE);
            }
        }else
        {
            // In-app pro user: the same as the subscription case; the SDK is never initialised
            // from this screen.
            maxBannerAdView.setVisibility(View.GONE);
        }

    }

    // This method is called when the activity is destroyed
    @Override
    public void onDestroy() {
        // The base class is torn down first, and the banner and handler are released after that.
        super.onDestroy();
        // The field holds the view found in the layout, which loadApplovinBannerAd also uses. It
        // is destroyed here.
        if (null != maxBannerAdView)
        {
            // Destroys the view found in the layout; this runs for pro users too, whose banner was
            // only hidden and never loaded.
            maxBannerAdView.destroy();
        }
        if (mHandler != null)
        {
            // A null token removes every pending callback and message on this handler, including
            // the delayed loadAd if it has not run yet.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    // --- Helper method for setting Locale ---
    public void setLocale(String lang)
    {

        // localeForLanguage turns the short code into a Locale; onCreate passes only "hi" or "en".
        Locale myLocale = localeForLanguage(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // A fresh Configuration is built that carries only the locale, instead of a copy of the
        // current one.
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        // Updates this activity's Resources in place, with the same display metrics, so later
        // getString calls return the chosen language; text already on screen is not refreshed.
        res.updateConfiguration(conf, dm);
    }

}
