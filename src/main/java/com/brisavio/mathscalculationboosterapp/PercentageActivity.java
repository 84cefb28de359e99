/*
 * Shows a list of fraction and percentage pairs read from the database. Tapping the heading
 * switches the list between two tables. Theme and language come from saved preferences. onCreate
 * picks the theme, inflates the layout, opens the database and binds the first table's cursor to
 * the list through the adapter. Users who are neither subscription nor in-app pro get immersive
 * mode, an AppLovin banner loaded after SDK initialization and a larger bottom list padding. Pro
 * users get a hidden banner and a smaller padding. The activity holds one live cursor at a time
 * and closes it, then the database, in onDestroy.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class PercentageActivity extends AppCompatActivity {
    private ListView listView;
    private PercentCustomAdapter adapter;
    private DatabaseHelper dbHelper;
    /**
     * The cursor currently bound to the adapter; it is replaced on each heading tap and closed in
     * onDestroy, so it must always be the open one.
     */
    private Cursor cursor;
    private MaxAdView maxBannerAdView;
    private Handler mHandler;

    private SharedPref sharedPref;
    private TextView tvFraction2Percent;
    private boolean isResultInvisible = false;


    private void loadApplovinBannerAd() {
        // Reuses the banner view that onCreate found in the layout; a new view is built from the
        // banner unit id only if that lookup gave null.
        if (maxBannerAdView == null) maxBannerAdView = new MaxAdView(getResources().getString(R.string.math_speed_app_max_banner_id), this);
        // Every callback is empty, so nothing reacts to load, display, click or failure events.
        maxBannerAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        maxBannerAdView.setVisibility(View.VISIBLE);

        // Each call makes a fresh Handler on the calling thread's looper, and the actual load runs
        // 100 ms later through loadBannerAdNow.
        mHandler = new Handler();
        mHandler.postDelayed(this::loadBannerAdNow, 100);
    }

    private void loadBannerAdNow() {
        maxBannerAdView.loadAd();
    }

    /**
     * Static form of the posted banner load, for IndexedDispatchRunnable.
     */
    static void loadBannerAd(PercentageActivity activity) {
        activity.loadBannerAdNow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPref(PercentageActivity.this);

        // The theme is set before setContentView so the inflated views use it; the checks run in
        // this order, so night wins when several theme flags are saved.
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
        setContentView(R.layout.activity_percentage);

        // Immersive flags are applied only for users with neither pro flag; any exception is
        // printed and ignored.
        if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
            try {
                this.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        maxBannerAdView = findViewById(R.id.maxBannerAdView);
        tvFraction2Percent = findViewById(R.id.tvFraction2Percent);

        TextView btnBack = findViewById(R.id.btnBack);
        listView = findViewById(R.id.listView);
        dbHelper = new DatabaseHelper(this);
        dbHelper.open();

        // Starts on the fraction-to-percent table, and the heading text set below records which
        // table is shown.
        cursor = dbHelper.fetchFractionPercentage("f2pTable");
        adapter = new PercentCustomAdapter(this, cursor);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The locale is applied before the heading string is read, so f2pStr comes back in the
        // chosen language, and the click handler compares against that same localized string.
        if (sharedPref.loadHindiLanguage()) {
            setLocale("hi");
        } else {
            setLocale("en");
        }
        tvFraction2Percent.setText(getResources().getString(R.string.f2pStr));

        tvFraction2Percent.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The old cursor is kept so it is closed only after the list has a new
                        // adapter over the new cursor.
                        Cursor oldCursor = cursor;
                        // The heading text is the only record of the current table: if it equals
                        // f2pStr, switch to p2fTable and show p2fStr; otherwise return to
                        // f2pTable.
                        if (tvFraction2Percent.getText().toString().equals(getResources().getString(R.string.f2pStr))) {
                            cursor = dbHelper.fetchFractionPercentage("p2fTable");
                            tvFraction2Percent.setText(getResources().getString(R.string.p2fStr));
                        } else {
                            cursor = dbHelper.fetchFractionPercentage("f2pTable");
                            tvFraction2Percent.setText(getResources().getString(R.string.f2pStr));
                        }

                        adapter = new PercentCustomAdapter(PercentageActivity.this, cursor);
                        listView.setAdapter(adapter);
                        oldCursor.close();
                        adapter.notifyDataSetChanged();

                    }
                });


        btnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });


        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {

            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

                    loadApplovinBannerAd();

                }
            });


            try {

                // 58 dp is scaled by screen density and truncated to whole pixels, for example 116
                // px at density 2.0 or 87 px at density 1.5, leaving room below the list for the
                // banner.
                int move_up_dp = 58;
                int move_up_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, move_up_dp, getResources().getDisplayMetrics());
                listView.setPadding(0, 0, 0, move_up_px);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            maxBannerAdView.setVisibility(View.INVISIBLE);

            try {
                // With no banner shown, only 18 dp of bottom padding is used, for example 36 px at
                // density 2.0.
                int move_up_dp = 18;
                int move_up_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, move_up_dp, getResources().getDisplayMetrics());
                listView.setPadding(0, 0, 0, move_up_px);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Closes the current cursor before the database it reads from.
        cursor.close();
        dbHelper.close();
        super.onDestroy();
    }

    public void setLocale(String lang) {
        // Builds a configuration carrying only the locale and applies it to this activity's
        // resources, so later string lookups use that language.
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
