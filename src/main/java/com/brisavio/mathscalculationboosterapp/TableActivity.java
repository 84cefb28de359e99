/*
 * Hosts the multiplication-table pager: it applies the stored theme, builds a 29-page ViewPager
 * linked to a TabLayout labelled 2 to 30, reopens the last tab saved in SharedPref and saves each
 * later tab selection or reselection there. Users without either pro flag get the AppLovin MAX SDK
 * initialised, a banner loaded after a short delay and extra bottom padding on the pager; pro
 * users get the banner hidden. onDestroy tears down the banner view and any pending delayed load.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Objects;

public class TableActivity extends AppCompatActivity
{
    private ViewPager viewPager;
    private MaxAdView maxBannerAdView;
    private  Handler mHandler;
    private TablePagerAdapter tablePagerAdapter;
    private SharedPref sharedPref;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );

        sharedPref = new SharedPref(TableActivity.this);

        // setTheme has to run before setContentView, otherwise the inflated views keep the
        // manifest theme; the first matching preference wins in the order night, peach, mint,
        // cool, then default.
        if(sharedPref.loadNightTheme())
        {
            setTheme( R.style.Theme_NightModeTheme);
        }
        else if(sharedPref.loadPastelPeachTheme())
        {
            setTheme( R.style.Theme_PastelPeachTheme );
        }
        else if(sharedPref.loadPastelMintTheme())
        {
            setTheme( R.style.Theme_PastelMintTheme );
        }
        else if(sharedPref.loadCoolTheme())
        {
            setTheme( R.style.Theme_CoolTheme );
        }
        else
        {
            setTheme( R.style.Theme_DefaultThem );
        }

        setContentView( R.layout.activity_table );

        viewPager = findViewById( R.id.tableFragContainer );

        sharedPref = new SharedPref(TableActivity.this);

        TabLayout tabLayout = findViewById( R.id.tableTabLayout );
        tablePagerAdapter = new TablePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tablePagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        //Max Banner ad
        maxBannerAdView = findViewById(R.id.maxBannerAdView);

        // Changes the locale of this activity's Resources after the layout has been inflated, so
        // views already inflated keep their text while strings looked up afterwards use the new
        // locale.
        if(sharedPref.loadHindiLanguage())
        {
            setLocale("hi");
        }
        else
        {
            setLocale("en");
        }

        // Tab i shows i + 2, so tab 0 reads "2" and tab 28 reads "30", matching the table each
        // TableFragment page loads. The labels are set after setupWithViewPager, which builds the
        // tabs from the adapter's page count.
        for (int i = 0; i < tabLayout.getTabCount() ; i++)
        {
            Objects.requireNonNull(tabLayout.getTabAt(i)).setText("" + (i + 2));
        }

        // Restored before the listener below is added, so selecting the saved position here does
        // not itself write back to SharedPref.
        int selectedTab = sharedPref.getLastTableAttempted();

        viewPager.setCurrentItem(selectedTab);

        tabLayout.addOnTabSelectedListener( new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Tab position equals pager page index, so the stored value can be passed straight
                // to setCurrentItem on the next launch.
                sharedPref.storeLastTableAttempted(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
                sharedPref.storeLastTableAttempted(tab.getPosition());
            }
        } );

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Ads are set up only when both the in-app and the subscription pro flags are off.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser())
        {
            //show ads for free users
            AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);

            // The banner load waits for SDK initialisation, since loadApplovinBannerAd is only
            // called from this callback.
            AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
            {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration )
                {
                    loadApplovinBannerAd();
                }
            } );

            try
            {
                //Convert dp to pixels
                int DESIRED_PIXEL_PADDING = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());

                //setting padding programmatically for viewpager
                viewPager.setPadding( 0, 0, 0, DESIRED_PIXEL_PADDING);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        else
        {
            maxBannerAdView.setVisibility(View.GONE);

            try
            {
                //Convert dp to pixels
                int DESIRED_PIXEL_PADDING = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());

                //setting padding programmatically for viewpager
                viewPager.setPadding( 0, 0, 0, DESIRED_PIXEL_PADDING);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    /**
     * Every listener callback is empty, so load failures are neither retried nor logged here. The
     * actual loadAd is posted with a 100 ms delay through mHandler, which onDestroy clears so a
     * pending load does not run after the activity is destroyed.
     */
    private void loadApplovinBannerAd()
    {
        maxBannerAdView = findViewById(R.id.maxBannerAdView);
        maxBannerAdView.setListener( new com.applovin.mediation.MaxAdViewAdListener()
        {
            @Override
            public void onAdClicked(final com.applovin.mediation.MaxAd ad ) { }
            @Override
            public void onAdDisplayed(final com.applovin.mediation.MaxAd ad ) { }

            @Override
            public void onAdLoadFailed(final String adUnitId, final com.applovin.mediation.MaxError error )
            {
            }

            @Override
            public void onAdDisplayFailed(final com.applovin.mediation.MaxAd ad, final com.applovin.mediation.MaxError error )
            {
            }

            @Override
            public void onAdHidden(final com.applovin.mediation.MaxAd ad ) { }

            @Override
            public void onAdCollapsed(final com.applovin.mediation.MaxAd ad ) { }

            @Override
            public void onAdLoaded(final com.applovin.mediation.MaxAd ad )
            {

            }

            @Override
            public void onAdExpanded(com.applovin.mediation.MaxAd ad){ }
        } );

        maxBannerAdView.setVisibility( View.VISIBLE);

        mHandler = new Handler();
        mHandler.postDelayed( () -> maxBannerAdView.loadAd(), 100L);

    }

    /**
     * Static form of the posted banner load, for IndexedDispatchRunnable.
     */
    static void loadBannerAdLater(TableActivity activity)
    {
        // Requires onCreate to have run, since maxBannerAdView is assigned there; before that this
        // throws NullPointerException.
        activity.maxBannerAdView.loadAd();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Both teardown steps are null-checked because mHandler is only created once the SDK
        // callback has loaded a banner, which never happens for pro users.
        if ( maxBannerAdView != null )
        {
            maxBannerAdView.destroy();
        }

        if ( mHandler != null )
        {
            mHandler.removeCallbacksAndMessages( null );
        }

    }

    public void setLocale(String lang)
    {
        // Only the locale is written into a fresh Configuration before it is applied; onCreate
        // passes "hi" when the Hindi preference is set and "en" otherwise.
        Locale myLocale = UiHelper.localeForLanguage(lang);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
