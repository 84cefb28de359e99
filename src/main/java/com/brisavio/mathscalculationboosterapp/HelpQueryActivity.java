/*
 * Shows a support form whose message is sent as an email through the system chooser, with device
 * and purchase details placed above the user's text. onCreate applies the saved theme before it
 * inflates the layout and sets the locale. It then reads the device model, SDK level, home
 * launcher package, notification permission state and subscription tier into fields, which the
 * send button's listener later joins into the body. Users who are neither in-app nor subscription
 * pro get the ad SDK initialised, and loadNativeAd fills a container with a native ad, retrying
 * once after a failure. onDestroy releases the ad, the loader and pending handler callbacks, and
 * the options menu offers share, rate and more-apps actions.
 */
package com.brisavio.mathscalculationboosterapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class HelpQueryActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from Build. If that block throws, they stay null and appear as the text
     * "null" in the email body through string concatenation.
     */
    private String deviceModel,deviceManufacturer;
    /**
     * Holds Build.VERSION.SDK_INT, for example 33 on Android 13, and is written into the body as
     * "Android API: 33"; it stays 0 if the read throws.
     */
    private int androidVersion;
    private SharedPref sharedPref;
    private FrameLayout maxNativeAdContainer;
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
    /**
     * Package of the activity that resolves the HOME intent, or null when nothing resolves.
     */
    private String defaultLauncherPackage;
    /**
     * Limits failed ad loads to one scheduled retry. The first failure schedules a reload and sets
     * this flag, and any later failure finds it true and does nothing.
     */
    private boolean isAdReloaded = false;
    /**
     * Reassigned each time a delayed task is posted, so onDestroy clears pending callbacks only on
     * the handler stored last.
     */
    private Handler mHandler;
    /**
     * Formats the stored purchase time in UTC, matching the " utc" text appended after it in the
     * email body.
     */
    private SimpleDateFormat sdf;
    /**
     * emailBody is overwritten on every send tap. subsType stays "" unless the product id matches
     * one of three literals. notificationPermissionStatus stays null if the permission check
     * throws.
     */
    private String   emailBody = "",notificationPermissionStatus,subsType = "";

    /**
     * Static bridge that forwards to the private instance handler, so code outside the class can
     * trigger the back action on a given activity.
     */
    public static void onBackClicked(HelpQueryActivity activity, View view) {
        activity.handleBackClick(view);
    }

    /**
     * The view argument is unused; finishing the activity returns to the previous screen in the
     * back stack.
     */
    private void handleBackClick(View view) {
        finish();
    }

    /**
     * Destroys any previous loader first so only one loader is alive. It then builds a new one for
     * the small native ad unit id from resources, attaches the listener, and posts the actual load
     * 100 ms later.
     */
    private void loadNativeAd() {
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(AppResourceIds.string.math_speed_app_max_native_small_id), this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd nativeAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (HelpQueryActivity.this.nativeAd != null) {
                    nativeAdLoader.destroy(HelpQueryActivity.this.nativeAd);
                }

                // Save ad for cleanup.
                HelpQueryActivity.this.nativeAd = nativeAd;

                // Add ad view to view.
                maxNativeAdContainer.removeAllViews();
                // Clearing the container before adding keeps at most one ad view in it, even when
                // a reload delivers a second ad.
                maxNativeAdContainer.addView(nativeAdView);

            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Only the first failure schedules a retry; the reload waits 1000 ms before
                // calling loadNativeAd again.
                if (!isAdReloaded) {
                    // Handler to reload ad again
                    mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNativeAd();
                            // Set after loadNativeAd returns. Because loadNativeAd only posts
                            // loadAd 100 ms ahead, the flag is already true when that retry can
                            // fail, so a second failure schedules nothing.
                            isAdReloaded = true;
                        }
                    }, 1000);
                }
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {

            }
        });
        mHandler = new Handler();
        // loadAd runs on the looper of the handler created just above, 100 ms after loadNativeAd
        // is called.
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

        // The theme must be set before setContentView so inflated views pick it up. The checks run
        // in order, so if night is stored it wins over every pastel or cool flag, and the default
        // theme applies when none is set.
        sharedPref= new SharedPref(HelpQueryActivity.this);
        if(sharedPref.loadNightTheme())
        {
            this.setTheme(AppResourceIds.style.Theme_NightModeTheme);
        }
        else if(sharedPref.loadPastelPeachTheme())
        {
            this.setTheme(AppResourceIds.style.Theme_PastelPeachTheme);
        }
        else if(sharedPref.loadPastelMintTheme())
        {
            this.setTheme(AppResourceIds.style.Theme_PastelMintTheme);
        }
        else if(sharedPref.loadCoolTheme())
        {
            this.setTheme(AppResourceIds.style.Theme_CoolTheme);
        }
        else {
            this.setTheme(AppResourceIds.style.Theme_DefaultThem);
        }
        setContentView(AppResourceIds.layout.activity_help_query);

        Toolbar toolbar = findViewById(AppResourceIds.id.helpToolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar was just installed as the support action bar, so the action bar exists here;
        // its title is hidden because the layout supplies its own header.
        Objects.requireNonNull(actionBar).setDisplayShowTitleEnabled(false);

        TextView btnBack = findViewById(AppResourceIds.id.btnBack);
        btnBack.setOnClickListener(new ViewClickDispatcher(this,1));

        final EditText etSubject = findViewById(AppResourceIds.id.etSubject);
        final EditText etMessage = findViewById(AppResourceIds.id.etMessage);
        Button btnSendMsg = findViewById(AppResourceIds.id.btnSendMsg);
        maxNativeAdContainer = findViewById(AppResourceIds.id.maxNativeAdContainer);

        try {
            // Fixed pattern in 12-hour form. With an English default locale, epoch 0 formats as
            // "01-01-1970, 12:00 AM", because hour 0 prints as 12 with the AM marker.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat pakistanDateFormat = new SimpleDateFormat("dd-MM-yyyy, hh:mm a");
            sdf = pakistanDateFormat;
            pakistanDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback that uses the default pattern of the default locale; it is still set to UTC
            // so the " utc" label in the body stays accurate.
            sdf = new SimpleDateFormat();
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        // Runs after setContentView, so it affects only strings read later, such as the version
        // strings in the click handler, not text already inflated.
        if(sharedPref.loadHindiLanguage())
        {
            setLocale("hi");

        }else
        {
            setLocale("en");
        }
        try
        {
            deviceModel = Build.MODEL;
            deviceManufacturer = Build.MANUFACTURER;
            androidVersion = Build.VERSION.SDK_INT;
            // MATCH_DEFAULT_ONLY restricts the match to activities that accept the default
            // category for the HOME intent; the ternary guards a null result.
            ResolveInfo defaultLauncher = getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY);
            defaultLauncherPackage = defaultLauncher != null ? defaultLauncher.activityInfo.packageName : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // POST_NOTIFICATIONS became a runtime permission at API 33, so older devices report
            // "not required" rather than checking it.
            if (Build.VERSION.SDK_INT >= 33) { // Android 13 and above
                int permission = ContextCompat.checkSelfPermission(HelpQueryActivity.this, Manifest.permission.POST_NOTIFICATIONS);
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    notificationPermissionStatus = "granted";
                } else {
                    // Permission not granted
                    notificationPermissionStatus = "not granted";
                }
            } else {
                // Permission automatically granted for Android versions below 13
                notificationPermissionStatus = "not required";
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // Compares the stored product id with three literal ids in turn. A null id or one
            // matching none leaves subsType as "", and the subscription body then reads
            // "(Subscription, )".
            if(sharedPref.getPurchasedProductId() !=null && sharedPref.getPurchasedProductId().equals("[math_speed_app_pro_subs_yearly_id]"))
            {
                subsType = "yearly";
            }else if(sharedPref.getPurchasedProductId() !=null && sharedPref.getPurchasedProductId().equals("[math_speed_app_pro_subs_half_yearly_id]"))
            {
                subsType = "half-yearly";

            }else if(sharedPref.getPurchasedProductId() !=null && sharedPref.getPurchasedProductId().equals("[math_speed_app_pro_subs_monthly_id]"))
            {
                subsType = "monthly";
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Chooses among three paths: an empty message shows a toast, an empty subject gets a fixed
        // subject line, and otherwise the user's subject is used with the app suffix. Inside each
        // path, the language and pro tier choose the body text.
        btnSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty message is rejected; a message of spaces passes and is
                // sent.
                if(etMessage.getText().toString().equals(""))
                {
                    if(sharedPref.loadHindiLanguage())
                    {
                        Toast.makeText(HelpQueryActivity.this,"कोई संदेश दर्ज नहीं किया गया. कृपया पहले अपना संदेश लिखें",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(HelpQueryActivity.this,"No message entered. Please write your message first",Toast.LENGTH_SHORT).show();
                    }
                }
                else if(etSubject.getText().toString().equals("") && !etMessage.getText().toString().equals(""))
                {
                    // Reached only with a non-empty message. ACTION_SENDTO with a bare mailto: URI
                    // limits the chooser to apps that handle email.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    if(sharedPref.loadHindiLanguage())
                    {
                        if(sharedPref.loadInAppProUser())
                        {
                            String appVersion = getResources().getString(AppResourceIds.string.version_string_pro);
                            // Pro bodies add the order id and the formatted purchase time.
                            // getPurchasedDateTime is read as milliseconds since epoch, so 0 gives
                            // "Pro date: 01-01-1970, 12:00 AM utc". In the empty-subject Hindi
                            // bodies, the permission and language lines are separated by a blank
                            // line.
                            emailBody = "App version: "+appVersion+" (Lifetime)"+"\nPro O. Id: "+sharedPref.getPurchasedOrderId()+"\nPro date: "+sdf.format(new Date(sharedPref.getPurchasedDateTime()))+" utc\nAndroid API: "+androidVersion+"\nDevice: "+deviceManufacturer+"\nModel: "+deviceModel+"\n\nNotification permission:"+notificationPermissionStatus+"\n\nApp Language: Hindi"+"\n\nYour Message here: "+etMessage.getText().toString();
                        }else if(sharedPref.loadSubsProUser())
                        {
                            String appVersion = getResources().getString(AppResourceIds.string.version_string_pro);
                            emailBody = "App version: "+appVersion+" (Subscription, "+subsType+")"+"\nPro O. Id: "+sharedPref.getPurchasedOrderId()+"\nPro date: "+sdf.format(new Date(sharedPref.getPurchasedDateTime()))+" utc\nAndroid API: "+androidVersion+"\nDevice: "+deviceManufacturer+"\nModel: "+deviceModel+"\n\nNotification permission:"+notificationPermissionStatus+"\n\nApp Language: Hindi"+"\n\nYour Message here: "+etMessage.getText().toString();
                        }
                        else
                        {
                            String appVersion = getResources().getString(AppResourceIds.string.version_string);
                            emailBody = "App version: "+appVersion+"\nAndroid API: "+androidVersion+"\nDevice: "+deviceManufacturer+"\nModel: "+deviceModel+"\n\nNotification permission:"+notificationPermissionStatus+"\n\nApp Language: Hindi"+"\n\nYour Message here: "+etMessage.getText().toString();
                        }
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "No subjects(Math Calculation Booster App)");
                        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
                        // Wrapping in a chooser shows the app picker each time instead of using a
                        // remembered default.
                        startActivity(Intent.createChooser(intent, "Send via"));
                    }
                    else
                    {
                        if(sharedPref.loadInAppProUser())
                        {
                            String appVersion = getResources().getString(AppResourceIds.string.version_string_pro);
                            emailBody = "App version: "+appVersion+" (Lifetime)"+"\nPro O. Id: "+sharedPref.getPurchasedOrderId()+"\nPro date: "+sdf.format(new Date(sharedPref.getPurchasedDateTime()))+" utc\nAndroid API: "+androidVersion+"\nDevice: "+deviceManufacturer+"\nModel: "+deviceModel+"\n\nNotification permission:"+notificationPermissionStatus+"\n\nApp Language: English"+"\n\nYour Message here: "+etMessage.getText().toString();
                        }
                        else if(sharedPref.loadSubsProUser())
                        {
                            String appVersion = getResources().getString(AppResourceIds.string.version_string_pro);
                            emailBody = "App version: "+appVersion+" (Subscription, "+subsType+")"+"\nPro O. Id: "+sharedPref.getPurchasedOrderId()+"\nPro date: "+sdf.format(new Date(sharedPref.getPurchasedDateTime()))+" utc\nAndroid API: "+androidVersion+"\nDevice: "+deviceManufacturer+"\nModel: "+deviceModel+"\n\nNotification permission:"+notificationPermissionStatus+"\n\nApp Language: English"+"\n\nYour Message here: "+etMessage.getText().toString();
                        }
                        else
                        {
                            String appVersion = getResources().getString(AppResourceIds.string.version_string);
                            // This is the only body that includes a Launcher line.
                            emailBody = "App version: "+appVersion+"\nAndroid API: "+androidVersion+"\nDevice: "+deviceManufacturer+"\nModel: "+deviceModel+"\n\nNotification permission:"+notificationPermissionStatus+"\nLauncher: "+defaultLauncherPackage+"\nApp Language: English"+"\n\nYour Message here: "+etMessage.getText().toString();
                        }
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "No subjects(Math Calculation Booster App)");
                        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
                        startActivity(Intent.createChooser(intent, "Send via"));
                    }
                }
                else if(sharedPref.loadHindiLanguage())
                {

                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    // The suffix is appended with no space, so a subject of "Score" becomes
                    // "Score(Math Calculation Booster App)".
                    String subject = etSubject.getText().toString()+"(Math Calculation Booster App)";
                    if(sharedPref.loadInAppProUser())
                    {
                        String appVersion = getResources().getString(AppResourceIds.string.version_string_pro);
                        emailBody = "App version: "+appVersion+" (Lifetime)"+"\nPro O. Id: "+sharedPref.getPurchasedOrderId()+"\nPro date: "+sdf.format(new Date(sharedPref.getPurchasedDateTime()))+" utc\nAndroid API: "+androidVersion+"\nDevice: "+deviceManufacturer+"\nModel: "+deviceModel+"\n\nNotification permission:"+notificationPermissionStatus+"\nApp Language: Hindi"+"\n\nYour Message here: "+etMessage.getText().toString();
                    }
                    else if(sharedPref.loadSubsProUser())
                    {
                        String appVersion = getResources().getString(AppResourceIds.string.version_string_pro);
                        emailBody = "App version: "+appVersion+" (Subscription, "+subsType+")"+"\nPro O. Id: "+sharedPref.getPurchasedOrderId()+"\nPro date: "+sdf.format(new Date(sharedPref.getPurchasedDateTime()))+" utc\nAndroid API: "+androidVersion+"\nDevice: "+deviceManufacturer+"\nModel: "+deviceModel+"\n\nNotification permission:"+notificationPermissionStatus+"\nApp Language: Hindi"+"\n\nYour Message here: "+etMessage.getText().toString();
                    }
                    else
                    {
                        String appVersion = getResources().getString(AppResourceIds.string.version_string);
                        emailBody = "App version: "+appVersion+"\nAndroid API: "+androidVersion+"\nDevice: "+deviceManufacturer+"\nModel: "+deviceModel+"\n\nNotification permission:"+notificationPermissionStatus+"\nApp Language: Hindi"+"\n\nYour Message here: "+etMessage.getText().toString();
                    }
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, emailBody);
                    startActivity(Intent.createChooser(intent,"Send via"));
                }
                else
                {

                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    String subject = etSubject.getText().toString()+"(Math Calculation Booster App)";
                    if(sharedPref.loadInAppProUser())
                    {
                        String appVersion = getResources().getString(AppResourceIds.string.version_string_pro);
                        emailBody = "App version: "+appVersion+" (Lifetime)"+"\nPro O. Id: "+sharedPref.getPurchasedOrderId()+"\nPro date: "+sdf.format(new Date(sharedPref.getPurchasedDateTime()))+" utc\nAndroid API: "+androidVersion+"\nDevice: "+deviceManufacturer+"\nModel: "+deviceModel+"\n\nNotification permission:"+notificationPermissionStatus+"\nApp Language: English"+"\n\nYour Message here: "+etMessage.getText().toString();
                    }
                    else if(sharedPref.loadSubsProUser())
                    {
                        String appVersion = getResources().getString(AppResourceIds.string.version_string_pro);
                        emailBody = "App version: "+appVersion+" (Subscription, "+subsType+")"+"\nPro O. Id: "+sharedPref.getPurchasedOrderId()+"\nPro date: "+sdf.format(new Date(sharedPref.getPurchasedDateTime()))+" utc\nAndroid API: "+androidVersion+"\nDevice: "+deviceManufacturer+"\nModel: "+deviceModel+"\n\nNotification permission:"+notificationPermissionStatus+"\nApp Language: English"+"\n\nYour Message here: "+etMessage.getText().toString();
                    }
                    else
                    {
                        String appVersion = getResources().getString(AppResourceIds.string.version_string);
                        emailBody = "App version: "+appVersion+"\nAndroid API: "+androidVersion+"\nDevice: "+deviceManufacturer+"\nModel: "+deviceModel+"\n\nNotification permission:"+notificationPermissionStatus+"\nApp Language: English"+"\n\nYour Message here: "+etMessage.getText().toString();
                    }
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, emailBody);
                    startActivity(Intent.createChooser(intent,"Send via"));
                }
            }
        });
        // Ads are set up only when neither pro flag is set, so pro users never create a loader,
        // and onDestroy's null checks skip cleanup for them.
        if(!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser())
        {
            // The mediation provider is set on the SDK instance before initialisation starts.
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // The first ad load waits for SDK initialisation, so loadNativeAd is never
                    // called before the SDK is ready.
                    loadNativeAd();
                }
            } );
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppResourceIds.menu.options_menu, menu);
        return true;
    }
    /**
     * Releases the shown ad before its loader and drops every pending message on the stored
     * handler, so a queued load or reload does not run after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clean up the native ad and remove callbacks
        if (nativeAd != null) {
            // nativeAd is assigned only inside the loader's callback, so the loader exists
            // whenever this branch runs.
            nativeAdLoader.destroy(nativeAd);
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each action sits in its own try/catch, so an exception from starting the activity is
        // only printed and the screen stays open.
        if(item.getItemId() == AppResourceIds.id.navShare)
        {
            try
            {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The share text is the localized description string followed by a space and the
                // store link.
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(AppResourceIds.string.shareAppDescStr) + " https://play.google.com/store/apps/details?id=com.example.numbersapp");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Math Calculation Speed Booster App");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }else if(item.getItemId() == AppResourceIds.id.navRate)
        {
            try
            {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.numbersapp");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if(item.getItemId() == AppResourceIds.id.navMoreApps)
        {
            try
            {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Returns true for every item, including ids matched by none of the branches, so the
        // selection is always consumed here.
        return true;
    }
    /**
     * Applies a new Configuration that carries only the locale returned by UiHelper to this
     * activity's resources. Later getString calls, such as the version strings read in the send
     * handler, then resolve against that locale.
     */
    public void setLocale(String lang) {

        Locale locale = UiHelper.localeForLanguage(lang);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config,getResources().getDisplayMetrics());

    }

}
