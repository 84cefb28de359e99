/*
 * Settings screen where the user picks a colour theme, a font size and, through a full-screen
 * dialog, the test parameters: level, digit count, test time, answer mode, question count, marks
 * pattern and operator type. Every choice goes to SharedPref as soon as its box changes. onCreate
 * applies the stored theme before inflating, then restores the checkbox states before any listener
 * is attached, so restoring fires no handler. For users who are neither subscription nor in-app
 * pro, it also starts the ad SDK and shows a native ad. Each group of boxes acts as one choice: a
 * handler that sees its box ticked writes its own flag true and the others false, then unticks
 * their boxes, which re-enters their handlers with isChecked false. Options reserved for pro users
 * open an alert that unticks the box again and can lead to SubscriptionActivity; theme changes
 * restart this activity so onCreate can apply the new style.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * A user counts as pro when either the subscription flag or the in-app purchase flag read from
 * SharedPref is true, and every gate below treats the user as free only when both are false. The
 * two reads are repeated at each gate instead of being cached, so each gate acts on whatever the
 * two load calls return at the moment of the tap.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * Created first in onCreate, before the theme ladder reads it. Every handler in this class
     * reads and writes the user's choices through this one object, so a choice is written the
     * moment its box changes, not when a dialog closes.
     */
    private SharedPref sharedPref;
    /**
     * The scrolling settings content. For free users, the only case in which the native ad
     * container stays in use, onCreate adds 122 dp of bottom padding; pro users keep the layout's
     * own padding.
     */
    private ScrollView contentContainer;
    /**
     * Holds at most one native ad view, because onNativeAdLoaded empties it before adding the new
     * one. onCreate hides it for pro users, and only a successful load makes it visible.
     */
    private FrameLayout maxNativeAdContainer;
    /**
     * Chooses between default and custom test parameters. Its listener is attached only after
     * onCreate restores the checked button, so restoring never opens the parameter dialog.
     */
    private RadioGroup rbGroupParameters;
    private RadioButton rbDefaultParameters, rbCustomParameters;
    /**
     * The five theme boxes behave as one choice: each handler that sees its box ticked unticks the
     * others. A pro-only theme ticked by a free user is unticked again by its alert.
     */
    private CheckBox defaultThemeBx, pastelPeachThemeBx, pastelMintThemeBx, coolThemeBx, nightThemeBx;
    /**
     * These boxes live in the parameter dialog's layout. They stay null until showTestParameters
     * first runs and are reassigned to the new dialog's views each time it runs, so every handler
     * and forwarder that touches them needs that to have happened.
     */
    private CheckBox easyLevelBx, mediumLevelBx, hardLevelBx, twoDigitsBx, threeDigitsBx, fourOrMoreDigitsBx;
    /**
     * Test duration boxes: 5 and 10 minutes are open to everyone, while 15, 20 and 30 are gated
     * for free users. Like the other dialog boxes, they are bound in showTestParameters.
     */
    private CheckBox testTime5Bx, testTime10Bx, testTime15Bx, testTime20Bx, testTime30Bx;
    /**
     * withOpBx and manualEnterBx choose how answers are given and exclude each other only while
     * one is being ticked. The five question-count boxes form one choice in which 30, 35 and 50
     * are gated for free users.
     */
    private CheckBox withOpBx, manualEnterBx, noOf20QBx, noOf25QBx, noOf30QBx, noOf35QBx, noOf50QBx;
    /**
     * Font boxes are found in onCreate, and their handlers keep one of them ticked. The three
     * marks-pattern boxes come from the parameter dialog, and only pattern 1 is open to free
     * users.
     */
    private CheckBox smallFontBx, mediumFontBx, largeFontBx, mPattern1Bx, mPattern2Bx, mPattern3Bx;
    private CheckBox additionBx, subtractionBx, multiplyBx, divisionBx, percentBx, squareBx, squareRootBx, cubeBx, cubeRootBx, exponentBx, mixedBx;
    private CheckBox boxFor10Seconds, boxFor15Seconds, boxFor20Seconds, boxFor30Seconds, boxFor45Seconds, boxFor60Seconds;
    private SeekBar seekBar;
    /**
     * Both are removed from layout in onCreate when either pro flag is true, so only free users
     * see the route to SubscriptionActivity.
     */
    private View viewProBtnSeparator;
    private TextView btnGetPro;
    /**
     * tpDialog is the full-screen parameter dialog and operatorDialog is the operator grid opened
     * from it. Each is replaced by a new Dialog every time it is opened, and onDestroy dismisses
     * whichever is still showing.
     */
    private Dialog tpDialog, rtDialog, lpDialog, srDialog, rpDialog, feedBDialog, exDialog, operatorDialog;
    private boolean isTestParametersDialogShown = false, isSetBtnClicked = false;
    /**
     * Holds only the most recently built pro-feature alert, since each gate replaces it. The
     * button callbacks dismiss it if it is still showing, and onDestroy dismisses it so no alert
     * window outlives the activity.
     */
    private AlertDialog alertDialog;
    /**
     * The ad now on screen, kept so the loader can destroy it when a newer ad arrives or when the
     * activity is destroyed.
     */
    private MaxAd nativeAd;
    /**
     * Replaced by a new loader on every call to loadMaxNativeAd, the delayed retry included;
     * onDestroy destroys the one held here at that time.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Becomes true when the delayed retry runs; onNativeAdLoadFailed schedules a retry only while
     * it is false.
     */
    private boolean isAdReloaded = false;
    /**
     * Created only when a load fails. onDestroy removes its pending callbacks, so a retry that has
     * not yet run never runs on a destroyed activity.
     */
    private Handler mHandler;
    /**
     * Posts the grid setup 50 ms after the operator dialog is built, and removes its own callbacks
     * once that runnable has run or failed.
     */
    private Handler opHandler;
    /**
     * Built from operatorsList each time the test type row is tapped, and attached to the grid by
     * the delayed runnable, not at once.
     */
    private OperatorsAdapter operatorsAdapter;
    String[] operators;
    /**
     * Rebuilt on each tap of the test type row with 21 labels in grid order: ten single
     * operations, ten combinations of the four basic ones, then mixed. The labels come from string
     * resources in the current locale, the same lookups the item click handler compares against.
     */
    private ArrayList<String> operatorsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class runs first. sharedPref is needed straight away because the style must be
        // chosen before any view is inflated.
        super.onCreate(savedInstanceState);

        sharedPref = new SharedPref(this);

        //loading theme before setContentView
        if (sharedPref.loadNightTheme()) {
            // The first true flag wins, in the order night, pastel peach, pastel mint, cool, then
            // default when none is set. For example, with both the night and cool flags true, the
            // night style is applied. The checkbox block further down reads the same flags in the
            // same order for pro users.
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
        // Inflating after setTheme is what makes the chosen style visible. A later setTheme, as
        // the theme handlers call, does not restyle views already built, which is why those
        // handlers restart the activity.
        setContentView(R.layout.activity_settings);
        Toolbar settingsToolbar = findViewById(R.id.toolbarSettings);
        setSupportActionBar(settingsToolbar);
        // The toolbar has just been installed as the support action bar, so requireNonNull only
        // guards the call. The title is hidden, and the layout's own back text view is used
        // instead.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        contentContainer = findViewById(R.id.contentContainer);
        maxNativeAdContainer = findViewById(R.id.maxNativeAdContainer);

        defaultThemeBx = findViewById(R.id.defaultThemeBx);
        pastelPeachThemeBx = findViewById(R.id.pastelPeachThemeBx);
        pastelMintThemeBx = findViewById(R.id.pastelMintThemeBx);
        nightThemeBx = findViewById(R.id.nightThemeBx);
        coolThemeBx = findViewById(R.id.coolThemeBx);
        rbGroupParameters = findViewById(R.id.rbGroupParameters);
        rbDefaultParameters = findViewById(R.id.rbDefaultParameters);
        rbCustomParameters = findViewById(R.id.rbCustomParameters);

        smallFontBx = findViewById(R.id.smallFontBx);
        mediumFontBx = findViewById(R.id.mediumFontBx);
        largeFontBx = findViewById(R.id.largeFontBx);

        viewProBtnSeparator = findViewById(R.id.viewProBtnSeparator);
        btnGetPro = findViewById(R.id.btnGetPro);
        TextView btnBackSettings = findViewById(R.id.btnBackSettings);

        // A user holding either pro flag has nothing to buy, so the get-pro button and its
        // separator are set to GONE and take no space in the layout.
        if(sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()){
            viewProBtnSeparator.setVisibility(View.GONE);
            btnGetPro.setVisibility(View.GONE);
        }

        //load language
        if (sharedPref.loadHindiLanguage()) {
            // setLocale runs after setContentView, so views already inflated keep the text they
            // were built with. String lookups made afterwards, including those in the listeners
            // below and in the parameter dialog, use the chosen language.
            setLocale("hi");
        } else {
            setLocale("en");
        }

        btnGetPro.setOnClickListener(v -> {
            // Opens the purchase screen on top of this activity, which stays underneath it in the
            // back stack.
            Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
            startActivity(intent);
        });

        // Finishes directly, unlike the system back key, which onBackPressed turns into a relaunch
        // of MainActivity.
        btnBackSettings.setOnClickListener(v -> finish());

        // Free users can only hold the night or default theme here. If the night flag is false,
        // the default flag is written true and its box ticked, whatever pastel or cool flag may
        // still be stored. Pro users get the full order: night, peach, mint, cool, default.
        if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
            if (sharedPref.loadNightTheme()) {
                nightThemeBx.setChecked(true);
            } else {
                sharedPref.setDefaultTheme(true);
                defaultThemeBx.setChecked(true);
            }
        } else if (sharedPref.loadNightTheme()) {
            nightThemeBx.setChecked(true);
        } else if (sharedPref.loadPastelPeachTheme()) {
            pastelPeachThemeBx.setChecked(true);
        } else if (sharedPref.loadPastelMintTheme()) {
            pastelMintThemeBx.setChecked(true);
        } else if (sharedPref.loadCoolTheme()) {
            coolThemeBx.setChecked(true);
        } else {
            defaultThemeBx.setChecked(true);
        }

        // Custom is ticked when its flag is set, and also when neither flag has been stored true.
        // Because the group's listener is attached only later, this does not open the parameter
        // dialog.
        if (sharedPref.loadCustomParameters()) {
            rbCustomParameters.setChecked(true);
        } else if (sharedPref.loadDefaultParameters()) {
            rbDefaultParameters.setChecked(true);
        } else {
            rbCustomParameters.setChecked(true);
        }

        // Small and large are honoured if stored. Otherwise medium is ticked and written, so a
        // missing font choice becomes medium.
        if (sharedPref.loadSmallFont()) {
            smallFontBx.setChecked(true);
        } else if (sharedPref.loadLargeFont()) {
            largeFontBx.setChecked(true);
        } else {
            mediumFontBx.setChecked(true);
            sharedPref.setMediumFont(true);
        }

        // Every listener is attached after the restore steps above. A setChecked on a box with no
        // listener only changes its state, so restoring never restarts the activity or opens an
        // alert.
        nightThemeBx.setOnCheckedChangeListener(this::onNightThemeChecked);

        pastelPeachThemeBx.setOnCheckedChangeListener(this::onPastelPeachChecked);

        coolThemeBx.setOnCheckedChangeListener(this::onCoolThemeChecked);

        pastelMintThemeBx.setOnCheckedChangeListener(this::onPastelMintChecked);

        defaultThemeBx.setOnCheckedChangeListener(this::onDefaultThemeChecked);

        // i is the id of the newly checked button. The group reports only changes, so tapping the
        // already ticked custom button again does nothing; reopening the dialog takes a switch to
        // default and back.
        rbGroupParameters.setOnCheckedChangeListener((radioGroup, i) -> {
            RadioButton rb = findViewById(i);
            // The button is identified by its visible text compared with the string resources, so
            // the layout text and these lookups must resolve to the same string in the active
            // locale.
            if (rb.getText().toString().equals(getResources().getString(R.string.default_parameters_str))) {
                // Default writes the two parameter flags as a pair. The test-parameter choices
                // stored earlier by the dialog are left untouched.
                isTestParametersDialogShown = false;
                sharedPref.setDefaultParameters(true);
                sharedPref.setCustomParameters(false);

            } else if (rb.getText().toString().equals(getResources().getString(R.string.custom_parameters_str))) {
                // Custom writes the pair the other way round and opens the parameter dialog every
                // time this button becomes checked.
                sharedPref.setDefaultParameters(false);
                sharedPref.setCustomParameters(true);
                showTestParameters();
            }
        });

        largeFontBx.setOnCheckedChangeListener(this::onLargeFontChecked);

        mediumFontBx.setOnCheckedChangeListener(this::onMediumFontChecked);

        smallFontBx.setOnCheckedChangeListener(this::onSmallFontChecked);

        if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
            // Free users only. The mediation provider is named before initialisation, and the
            // first native ad is requested from the initialisation callback, so loading starts
            // only once the SDK reports it is ready.
            AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
            AppLovinSdk.initializeSdk(this, configuration -> {
                // AppLovin SDK is initialized, start loading ads
                loadMaxNativeAd();
            });
            try {
                // Converts 122 dp to pixels with the screen density. At density 3.0 that is 366
                // px; at 2.75 it is 335.5, which the int cast truncates to 335.
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 122, getResources().getDisplayMetrics());
                contentContainer.setPadding(0, 0, 0, height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Pro users never start the SDK, so the empty container is taken out of the layout.
            maxNativeAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Night is a free theme, so there is no gate. Ticking writes the night flag and clears the
     * default and cool flags and boxes. The pastel flags are left alone, but onCreate checks night
     * before them, so the night style still wins after the restart.
     */
    private void onNightThemeChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            setTheme(R.style.Theme_NightModeTheme);
            sharedPref.setNightTheme(true);
            // The box is already ticked when this listener runs, so this setChecked changes
            // nothing and fires nothing. The calls that untick other boxes do fire those boxes'
            // handlers, which write their flags false once more.
            nightThemeBx.setChecked(true);
            sharedPref.setDefaultTheme(false);
            defaultThemeBx.setChecked(false);
            sharedPref.setCoolTheme(false);
            coolThemeBx.setChecked(false);


            // Restarting is how the new style takes effect: the new instance's onCreate calls
            // setTheme before inflating. finish removes this instance, so back does not return to
            // the old look.
            Intent intent = new Intent(SettingsActivity.this, SettingsActivity.class);
            startActivity(intent);
            finish();
        } else {
            // When the user unticks night, no handler ticks another theme box, so the group can be
            // left empty. The next onCreate then falls through to the default style, and for free
            // users it also writes the default flag.
            sharedPref.setNightTheme(false);
            nightThemeBx.setChecked(false);
        }
    }

    /**
     * Pastel peach is gated. For a free user the box is already ticked when this runs, so the
     * alert's job is to untick it: every way out of the alert ends with setChecked(false), which
     * re-enters this handler with isChecked false and writes the peach flag false.
     */
    private void onPastelPeachChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                builder.setTitle(getResources().getString(R.string.thisThemeIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.pastelPeachThemeDescStr));
                // Cancelling by the back key or an outside tap does not reach the buttons, and a
                // button click dismisses without cancelling. That is why the untick appears both
                // here and in each button callback.
                builder.setOnCancelListener(dialog -> pastelPeachThemeBx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    // The box is unticked before SubscriptionActivity starts, so a user who comes
                    // back without buying finds the earlier theme flags unchanged apart from peach
                    // being false.
                    pastelPeachThemeBx.setChecked(false);
                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    pastelPeachThemeBx.setChecked(false);
                });
                // create and show replace whatever alert the field held before. Only this newest
                // alert is reachable from the button callbacks and from onDestroy.
                alertDialog = builder.create();
                alertDialog.show();
            } else {
                // Pro path: writes all five theme flags with peach as the only true one, then
                // restarts. Night is the only theme checked before peach in onCreate, so clearing
                // it is what lets peach show.
                setTheme(R.style.Theme_PastelPeachTheme);
                sharedPref.setPastelPeachTheme(true);
                pastelPeachThemeBx.setChecked(true);
                sharedPref.setPastelMintTheme(false);
                pastelMintThemeBx.setChecked(false);
                sharedPref.setCoolTheme(false);
                coolThemeBx.setChecked(false);
                sharedPref.setDefaultTheme(false);
                defaultThemeBx.setChecked(false);
                sharedPref.setNightTheme(false);
                nightThemeBx.setChecked(false);

                Intent intent = new Intent(SettingsActivity.this, SettingsActivity.class);
                startActivity(intent);
                finish();
            }

        } else {
            // Also reached when a refused pick is unticked by the alert, which keeps the stored
            // peach flag false.
            sharedPref.setPastelPeachTheme(false);
            pastelPeachThemeBx.setChecked(false);
        }
    }

    /**
     * Same gate, alert and restart as pastel peach, with cool as the single true theme flag on the
     * pro path.
     */
    private void onCoolThemeChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                builder.setTitle(getResources().getString(R.string.thisThemeIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.coolThemeDescStr));
                builder.setOnCancelListener(dialog -> coolThemeBx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    coolThemeBx.setChecked(false);

                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    coolThemeBx.setChecked(false);
                });
                alertDialog = builder.create();
                alertDialog.show();
            } else {
                // Writing all five flags matters here: onCreate checks night, peach and mint
                // before cool, so any of those left true would take over the style after the
                // restart.
                setTheme(R.style.Theme_CoolTheme);
                sharedPref.setCoolTheme(true);
                coolThemeBx.setChecked(true);
                sharedPref.setPastelPeachTheme(false);
                pastelPeachThemeBx.setChecked(false);
                sharedPref.setPastelMintTheme(false);
                pastelMintThemeBx.setChecked(false);
                sharedPref.setDefaultTheme(false);
                defaultThemeBx.setChecked(false);
                sharedPref.setNightTheme(false);
                nightThemeBx.setChecked(false);

                Intent intent = new Intent(SettingsActivity.this, SettingsActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            sharedPref.setCoolTheme(false);
            coolThemeBx.setChecked(false);
        }
    }

    /**
     * Same gate and alert flow as pastel peach, for the pastel mint theme.
     */
    private void onPastelMintChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.thisThemeIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.pastelMintThemeDescStr));
                builder.setOnCancelListener(dialog -> pastelMintThemeBx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    pastelMintThemeBx.setChecked(false);

                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    pastelMintThemeBx.setChecked(false);
                });
                alertDialog = builder.create();
                alertDialog.show();
            } else {
                // Night and peach come before mint in onCreate's order, so clearing them here is
                // what lets the mint style show after the restart.
                setTheme(R.style.Theme_PastelMintTheme);
                sharedPref.setPastelMintTheme(true);
                pastelMintThemeBx.setChecked(true);
                sharedPref.setPastelPeachTheme(false);
                pastelPeachThemeBx.setChecked(false);
                sharedPref.setCoolTheme(false);
                coolThemeBx.setChecked(false);
                sharedPref.setDefaultTheme(false);
                defaultThemeBx.setChecked(false);
                sharedPref.setNightTheme(false);
                nightThemeBx.setChecked(false);

                Intent intent = new Intent(SettingsActivity.this, SettingsActivity.class);
                startActivity(intent);
                finish();
            }

        } else {
            sharedPref.setPastelMintTheme(false);
            pastelMintThemeBx.setChecked(false);
        }
    }

    /**
     * Default is free and clears all four other flags before restarting. Default is last in
     * onCreate's order, so any other flag left true would take over the style.
     */
    private void onDefaultThemeChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setTheme(R.style.Theme_DefaultThem);
            sharedPref.setDefaultTheme(true);
            defaultThemeBx.setChecked(true);
            sharedPref.setPastelPeachTheme(false);
            pastelPeachThemeBx.setChecked(false);
            sharedPref.setPastelMintTheme(false);
            pastelMintThemeBx.setChecked(false);
            sharedPref.setNightTheme(false);
            nightThemeBx.setChecked(false);
            sharedPref.setCoolTheme(false);
            coolThemeBx.setChecked(false);

            Intent intent = new Intent(SettingsActivity.this, SettingsActivity.class);
            startActivity(intent);
            finish();
        } else {
            sharedPref.setDefaultTheme(false);
            defaultThemeBx.setChecked(false);
        }
    }

    /**
     * Large, medium and small act as one choice that is never left empty. Ticking large writes it
     * and unticks the others. Each untick re-enters that box's handler with isChecked false; large
     * is already ticked by then, so that handler just writes its own flag false.
     */
    private void onLargeFontChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setLargeFont(true);
            largeFontBx.setChecked(true);
            sharedPref.setMediumFont(false);
            sharedPref.setSmallFont(false);
            mediumFontBx.setChecked(false);
            smallFontBx.setChecked(false);
        } else {
            // Unticking large while another size is ticked only clears large. If large was the
            // only one, medium becomes the fallback. For example, with small and medium both
            // empty, medium is written and ticked, which fires onMediumFontChecked(true) and
            // leaves medium as the sole choice.
            if (smallFontBx.isChecked() || mediumFontBx.isChecked()) {
                sharedPref.setLargeFont(false);
                largeFontBx.setChecked(false);
            } else {
                sharedPref.setMediumFont(true);
                mediumFontBx.setChecked(true);
                sharedPref.setLargeFont(false);
                sharedPref.setSmallFont(false);
                largeFontBx.setChecked(false);
                smallFontBx.setChecked(false);
            }
        }
    }

    /**
     * Ticking medium mirrors the large handler, clearing the large and small flags and boxes.
     */
    private void onMediumFontChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setMediumFont(true);
            mediumFontBx.setChecked(true);
            sharedPref.setLargeFont(false);
            sharedPref.setSmallFont(false);
            largeFontBx.setChecked(false);
            smallFontBx.setChecked(false);
        } else {
            // Unticking medium while small or large is ticked simply clears it, which is what
            // happens when another size is picked. Unticking it as the only size runs the else
            // branch, which ticks medium straight back, so the user cannot empty the group by
            // unticking medium.
            if (smallFontBx.isChecked() || largeFontBx.isChecked()) {
                sharedPref.setMediumFont(false);
                mediumFontBx.setChecked(false);
            } else {
                sharedPref.setMediumFont(true);
                mediumFontBx.setChecked(true);
                sharedPref.setLargeFont(false);
                sharedPref.setSmallFont(false);
                largeFontBx.setChecked(false);
                smallFontBx.setChecked(false);
            }
        }
    }

    /**
     * Same rules as the large handler, with small as the size being ticked and medium as the
     * fallback when small was the only one ticked.
     */
    private void onSmallFontChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setSmallFont(true);
            smallFontBx.setChecked(true);
            sharedPref.setMediumFont(false);
            sharedPref.setLargeFont(false);
            mediumFontBx.setChecked(false);
            largeFontBx.setChecked(false);
        } else {
            if (mediumFontBx.isChecked() || largeFontBx.isChecked()) {
                sharedPref.setSmallFont(false);
                smallFontBx.setChecked(false);
            } else {
                sharedPref.setMediumFont(true);
                mediumFontBx.setChecked(true);
                sharedPref.setLargeFont(false);
                sharedPref.setSmallFont(false);
                largeFontBx.setChecked(false);
                smallFontBx.setChecked(false);
            }
        }
    }

    /*
     * The handlers in the static form SettingsCheckListener calls them: each forwards to the
     * activity's own handler.
     */
    static void onNightThemeChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        // The theme and font forwarders only need boxes found in onCreate, so they work as soon as
        // onCreate has run.
        activity.onNightThemeChecked(buttonView, isChecked);
    }
    /**
     * From here on, the forwarders for answer mode, question count, marks pattern, level, digits
     * and test time reach handlers that use boxes bound in showTestParameters. Before that dialog
     * is first built, those fields are null.
     */
    static void onWithOpChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onWithOpChecked(buttonView, isChecked);
    }
    static void onManualEnterChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onManualEnterChecked(buttonView, isChecked);
    }
    static void onNoOf20Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onNoOf20Checked(buttonView, isChecked);
    }
    static void onNoOf25Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onNoOf25Checked(buttonView, isChecked);
    }
    static void onNoOf30Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onNoOf30Checked(buttonView, isChecked);
    }
    static void onNoOf35Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onNoOf35Checked(buttonView, isChecked);
    }
    static void onNoOf50Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onNoOf50Checked(buttonView, isChecked);
    }
    static void onMarksPattern1Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onMarksPattern1Checked(buttonView, isChecked);
    }
    static void onMarksPattern2Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onMarksPattern2Checked(buttonView, isChecked);
    }
    static void onMediumLevelChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onMediumLevelChecked(buttonView, isChecked);
    }
    static void onPastelPeachChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onPastelPeachChecked(buttonView, isChecked);
    }
    static void onMarksPattern3Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onMarksPattern3Checked(buttonView, isChecked);
    }
    static void onEasyLevelChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onEasyLevelChecked(buttonView, isChecked);
    }
    static void onFourOrMoreDigitsChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onFourOrMoreDigitsChecked(buttonView, isChecked);
    }
    static void onThreeDigitsChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onThreeDigitsChecked(buttonView, isChecked);
    }
    static void onTwoDigitsChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onTwoDigitsChecked(buttonView, isChecked);
    }
    static void onTestTime5Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onTestTime5Checked(buttonView, isChecked);
    }
    static void onTestTime10Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onTestTime10Checked(buttonView, isChecked);
    }
    static void onTestTime15Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onTestTime15Checked(buttonView, isChecked);
    }
    static void onTestTime20Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onTestTime20Checked(buttonView, isChecked);
    }
    static void onCoolThemeChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onCoolThemeChecked(buttonView, isChecked);
    }
    static void onPastelMintChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onPastelMintChecked(buttonView, isChecked);
    }
    static void onDefaultThemeChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onDefaultThemeChecked(buttonView, isChecked);
    }
    static void onLargeFontChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onLargeFontChecked(buttonView, isChecked);
    }
    static void onMediumFontChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onMediumFontChecked(buttonView, isChecked);
    }
    static void onSmallFontChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onSmallFontChecked(buttonView, isChecked);
    }
    static void onHardLevelChecked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onHardLevelChecked(buttonView, isChecked);
    }
    static void onTestTime30Checked(SettingsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onTestTime30Checked(buttonView, isChecked);
    }

    /**
     * Builds a new loader for the small native ad unit, whose id comes from a string resource,
     * attaches the listener below and starts a load. The listener is the only place the result is
     * handled, whether it arrives as an ad or as an error.
     */
    private void loadMaxNativeAd() {
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(R.string.math_speed_app_max_native_small_id), this/* Activity context */);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    // Only one native ad is kept at a time: the one being replaced is destroyed
                    // through the current loader before the field is overwritten.
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                maxNativeAdContainer.removeAllViews();
                // The container was emptied just above, so after this it holds only the new ad
                // view.
                maxNativeAdContainer.addView(maxNativeAdView);
                // The container becomes visible only once an ad has actually arrived.
                maxNativeAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Retry once after a short delay
                if (!isAdReloaded) {
                    // The handler binds to the looper of the thread running this callback, and the
                    // retry runs on it 1000 ms later. Only a failure seen while isAdReloaded is
                    // still false schedules one.
                    mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            // The flag is set when the retry starts, so once the retry has run,
                            // any later failure sees true and schedules nothing. A first failure
                            // followed by a second gives two requests in total.
                            loadMaxNativeAd();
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

        nativeAdLoader.loadAd();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to MainActivity: FLAG_ACTIVITY_CLEAR_TOP removes the activities above
        // an existing MainActivity in the task, and finish drops this one. If starting it throws,
        // the default back behaviour runs instead.
        try{
            Intent intent = new Intent(this , MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }catch (Exception e){
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: open dialogs are dismissed so no window stays attached to a dead
        // activity, the pending ad retry is cancelled, then the current ad and its loader are
        // released.
        super.onDestroy();

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (tpDialog != null && tpDialog.isShowing()) {
            tpDialog.dismiss();
        }
        if (operatorDialog != null && operatorDialog.isShowing()) {
            operatorDialog.dismiss();
        }
        // removeCallbacksAndMessages(null) drops every pending runnable on this handler, including
        // a retry that has not yet run.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (nativeAdLoader != null) {
            // The displayed ad is destroyed through its loader before the loader itself is
            // destroyed.
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
            }
            nativeAdLoader.destroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the options menu resource; returning true makes the menu appear.
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item is wrapped in its own try, so when no app can handle the intent the exception
        // is only logged.
        if (item.getItemId() == R.id.navShare) {
            try {
                // A plain-text send intent carrying the invitation text and a subject. The chooser
                // lets the user pick the target app each time instead of falling to a default.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = "Install this awesome Math Calculation Speed Booster App to boost your calculation speed. I am using this App. This App is very useful and simple to use. install it from Google Play Store here\u21d2 https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";
                String shareSubject = "Math Calculation Speed Booster App";
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.navRate) {
            try {
                // Opens this app's store page in any app that can view the link.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.navMoreApps) {
            try {
                // Opens the developer's list of apps on the store.
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=BrisaVio");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns true for every item, including ids not handled above, so the selection is always
        // reported as consumed.
        return true;
    }

    /**
     * Answering with options is gated. For pro users, ticking it unticks manual entry, whose
     * handler then writes its flag false. Unticking it only clears its own flag, so both modes can
     * end up empty; showTestParameters then falls back to manual entry.
     */
    private void onWithOpChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.questionWith4OptionFacilityStr));
                // As with the pro themes, cancelling and both buttons all untick the box, and each
                // untick writes the with-options flag false through the else branch.
                builder.setOnCancelListener(dialog -> withOpBx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    withOpBx.setChecked(false);

                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    withOpBx.setChecked(false);
                });
                alertDialog = builder.create();
                alertDialog.show();
            } else {
                sharedPref.setWithOp(true);
                withOpBx.setChecked(true);

                sharedPref.setManualEnterOp(false);
                manualEnterBx.setChecked(false);
            }
        } else {
            sharedPref.setWithOp(false);
            withOpBx.setChecked(false);
        }
    }

    /**
     * Manual entry is open to everyone. The with-options box is unticked first; its handler sees
     * isChecked false and only writes false, so no alert can appear from this path.
     */
    private void onManualEnterChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setWithOp(false);
            withOpBx.setChecked(false);

            sharedPref.setManualEnterOp(true);
            manualEnterBx.setChecked(true);
        } else {
            sharedPref.setManualEnterOp(false);
            manualEnterBx.setChecked(false);
        }
    }

    /**
     * Question counts form one choice with no fallback. Ticking 20 clears 25, 30, 35 and 50, but
     * unticking 20 only clears 20, which can leave no count ticked until showTestParameters next
     * restores one.
     */
    private void onNoOf20Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setNoOf20Questions(true);
            noOf20QBx.setChecked(true);

            sharedPref.setNoOf25Questions(false);
            noOf25QBx.setChecked(false);
            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);
            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);
            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);

        } else {
            sharedPref.setNoOf20Questions(false);
            noOf20QBx.setChecked(false);
        }
    }

    /**
     * Same as 20, for 25 questions; also open to free users.
     */
    private void onNoOf25Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setNoOf20Questions(false);
            noOf20QBx.setChecked(false);

            sharedPref.setNoOf25Questions(true);
            noOf25QBx.setChecked(true);

            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);
            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);
            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);
        } else {
            sharedPref.setNoOf25Questions(false);
            noOf25QBx.setChecked(false);
        }
    }

    /**
     * 30 questions are gated, and the alert path mirrors the pro themes. The pro path writes all
     * five count flags with 30 as the only true one.
     */
    private void onNoOf30Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.the30QuestionFacilityStr));
                // Back or an outside tap cancels the alert; the untick here re-enters this handler
                // with isChecked false, so the 30 flag is written false.
                builder.setOnCancelListener(dialog -> noOf30QBx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    noOf30QBx.setChecked(false);

                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    noOf30QBx.setChecked(false);
                });
                alertDialog = builder.create();
                alertDialog.show();
            } else {
                sharedPref.setNoOf20Questions(false);
                noOf20QBx.setChecked(false);

                sharedPref.setNoOf25Questions(false);
                noOf25QBx.setChecked(false);

                sharedPref.setNoOf30Questions(true);
                noOf30QBx.setChecked(true);

                sharedPref.setNoOf35Questions(false);
                noOf35QBx.setChecked(false);
                sharedPref.setNoOf50Questions(false);
                noOf50QBx.setChecked(false);
            }
        } else {
            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);
        }
    }

    /**
     * Same gate for 35 questions, with 35 as the only true count flag on the pro path.
     */
    private void onNoOf35Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.the35QuestionFacilityStr));
                builder.setOnCancelListener(dialog -> noOf35QBx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    noOf35QBx.setChecked(false);

                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });

                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    noOf35QBx.setChecked(false);
                });
                alertDialog = builder.create();
                alertDialog.show();

            } else {
                sharedPref.setNoOf20Questions(false);
                noOf20QBx.setChecked(false);

                sharedPref.setNoOf25Questions(false);
                noOf25QBx.setChecked(false);

                sharedPref.setNoOf30Questions(false);
                noOf30QBx.setChecked(false);
                sharedPref.setNoOf35Questions(true);
                noOf35QBx.setChecked(true);
                sharedPref.setNoOf50Questions(false);
                noOf50QBx.setChecked(false);
            }
        } else {
            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);
        }
    }

    /**
     * Same gate for 50 questions, with 50 as the only true count flag on the pro path.
     */
    private void onNoOf50Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.the50QuestionFacilityStr));
                builder.setOnCancelListener(dialog -> noOf50QBx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    noOf50QBx.setChecked(false);

                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    noOf50QBx.setChecked(false);
                });
                alertDialog = builder.create();
                alertDialog.show();
            } else {
                sharedPref.setNoOf20Questions(false);
                noOf20QBx.setChecked(false);

                sharedPref.setNoOf25Questions(false);
                noOf25QBx.setChecked(false);

                sharedPref.setNoOf30Questions(false);
                noOf30QBx.setChecked(false);
                sharedPref.setNoOf35Questions(false);
                noOf35QBx.setChecked(false);

                sharedPref.setNoOf50Questions(true);
                noOf50QBx.setChecked(true);
            }
        } else {
            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);
        }
    }

    /**
     * Pattern 1 is free, and ticking it clears patterns 2 and 3. Unticking it leaves no pattern
     * ticked, since this group has no fallback.
     */
    private void onMarksPattern1Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setMarksPattern1(true);
            mPattern1Bx.setChecked(true);

            sharedPref.setMarksPattern2(false);
            mPattern2Bx.setChecked(false);
            sharedPref.setMarksPattern3(false);
            mPattern3Bx.setChecked(false);
        } else {
            sharedPref.setMarksPattern1(false);
            mPattern1Bx.setChecked(false);
        }
    }

    /**
     * Pattern 2 is gated; for pro users it becomes the only true pattern flag.
     */
    private void onMarksPattern2Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.theMarksPattern2Str));
                builder.setOnCancelListener(dialog -> mPattern2Bx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    mPattern2Bx.setChecked(false);

                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });

                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    mPattern2Bx.setChecked(false);
                });
                alertDialog = builder.create();
                alertDialog.show();

            } else {
                sharedPref.setMarksPattern1(false);
                mPattern1Bx.setChecked(false);
                sharedPref.setMarksPattern2(true);
                mPattern2Bx.setChecked(true);
                sharedPref.setMarksPattern3(false);
                mPattern3Bx.setChecked(false);
            }
        } else {
            sharedPref.setMarksPattern2(false);
            mPattern2Bx.setChecked(false);
        }
    }

    /**
     * Pattern 3 is gated in the same way and becomes the only true pattern flag for pro users.
     */
    private void onMarksPattern3Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.theMarksPattern3Str));
                builder.setOnCancelListener(dialog -> mPattern3Bx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    mPattern3Bx.setChecked(false);

                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });

                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    mPattern3Bx.setChecked(false);
                });
                alertDialog = builder.create();
                alertDialog.show();
            } else {
                sharedPref.setMarksPattern1(false);
                mPattern1Bx.setChecked(false);
                sharedPref.setMarksPattern2(false);
                mPattern2Bx.setChecked(false);
                sharedPref.setMarksPattern3(true);
                mPattern3Bx.setChecked(true);
            }
        } else {
            sharedPref.setMarksPattern3(false);
            mPattern3Bx.setChecked(false);
        }
    }

    /**
     * Levels form a choice that is never left empty, with medium as the fallback. Ticking hard
     * writes the expert flag and clears the other two.
     */
    private void onHardLevelChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setExpertsLevel(true);
            hardLevelBx.setChecked(true);

            sharedPref.setIntermediateLevel(false);
            sharedPref.setBeginnerLevel(false);
            mediumLevelBx.setChecked(false);
            easyLevelBx.setChecked(false);

        } else {
            // Unticking hard while easy or medium is ticked only clears hard. Unticking it alone
            // writes and ticks medium, which fires onMediumLevelChecked(true).
            if (easyLevelBx.isChecked() || mediumLevelBx.isChecked()) {
                sharedPref.setExpertsLevel(false);
                hardLevelBx.setChecked(false);
            } else {
                sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);

                sharedPref.setExpertsLevel(false);
                sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            }
        }
    }

    /**
     * Unticking medium as the only level ticks it again, so medium can only be left by picking
     * easy or hard. Each of those unticks medium while its own box is already ticked, so this
     * handler just clears the medium flag.
     */
    private void onMediumLevelChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setIntermediateLevel(true);
            mediumLevelBx.setChecked(true);

            sharedPref.setExpertsLevel(false);
            sharedPref.setBeginnerLevel(false);
            hardLevelBx.setChecked(false);
            easyLevelBx.setChecked(false);
        } else {
            if (easyLevelBx.isChecked() || hardLevelBx.isChecked()) {
                sharedPref.setIntermediateLevel(false);
                mediumLevelBx.setChecked(false);
            } else {
                sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);

                sharedPref.setExpertsLevel(false);
                sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            }
        }
    }

    /**
     * Easy mirrors hard. For example, unticking easy with nothing else ticked writes the
     * intermediate flag and ticks medium.
     */
    private void onEasyLevelChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setBeginnerLevel(true);
            easyLevelBx.setChecked(true);

            sharedPref.setIntermediateLevel(false);
            sharedPref.setExpertsLevel(false);
            mediumLevelBx.setChecked(false);
            hardLevelBx.setChecked(false);
        } else {
            if (hardLevelBx.isChecked() || mediumLevelBx.isChecked()) {
                sharedPref.setBeginnerLevel(false);
                easyLevelBx.setChecked(false);
            } else {
                sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                sharedPref.setExpertsLevel(false);
                sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            }
        }
    }

    /**
     * Four-or-more digits is gated; for pro users it clears two and three. Unticking it has no
     * fallback, so the digit group can be left empty this way.
     */
    private void onFourOrMoreDigitsChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.fourDigitsDescStr));
                builder.setOnCancelListener(dialog -> fourOrMoreDigitsBx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }

                    fourOrMoreDigitsBx.setChecked(false);

                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    fourOrMoreDigitsBx.setChecked(false);
                });
                alertDialog = builder.create();
                alertDialog.show();
            } else {
                sharedPref.setFourOrMoreDigitCalculation(true);
                fourOrMoreDigitsBx.setChecked(true);
                sharedPref.setThreeDigitCalculation(false);
                threeDigitsBx.setChecked(false);
                sharedPref.setTwoDigitCalculation(false);
                twoDigitsBx.setChecked(false);
            }
        } else {
            sharedPref.setFourOrMoreDigitCalculation(false);
            fourOrMoreDigitsBx.setChecked(false);
        }
    }

    /**
     * Unticking three as the only choice falls back to two digits, not to the middle option as the
     * levels do. Ticking two then fires onTwoDigitsChecked(true), which writes the same flags
     * again.
     */
    private void onThreeDigitsChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setThreeDigitCalculation(true);
            threeDigitsBx.setChecked(true);
            sharedPref.setFourOrMoreDigitCalculation(false);
            fourOrMoreDigitsBx.setChecked(false);
            sharedPref.setTwoDigitCalculation(false);
            twoDigitsBx.setChecked(false);
        } else {
            if (twoDigitsBx.isChecked() || fourOrMoreDigitsBx.isChecked()) {
                sharedPref.setThreeDigitCalculation(false);
                threeDigitsBx.setChecked(false);
            } else {
                sharedPref.setTwoDigitCalculation(true);
                twoDigitsBx.setChecked(true);
                sharedPref.setThreeDigitCalculation(false);
                sharedPref.setFourOrMoreDigitCalculation(false);
                threeDigitsBx.setChecked(false);
                fourOrMoreDigitsBx.setChecked(false);
            }
        }
    }

    /**
     * Two digits is the fallback for this group, so unticking it as the only choice ticks it
     * straight back, the way medium behaves for levels.
     */
    private void onTwoDigitsChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTwoDigitCalculation(true);
            twoDigitsBx.setChecked(true);

            sharedPref.setThreeDigitCalculation(false);
            threeDigitsBx.setChecked(false);
            sharedPref.setFourOrMoreDigitCalculation(false);
            fourOrMoreDigitsBx.setChecked(false);
        } else {
            if (threeDigitsBx.isChecked() || fourOrMoreDigitsBx.isChecked()) {
                sharedPref.setTwoDigitCalculation(false);
                twoDigitsBx.setChecked(false);
            } else {
                sharedPref.setTwoDigitCalculation(true);
                twoDigitsBx.setChecked(true);
                sharedPref.setThreeDigitCalculation(false);
                sharedPref.setFourOrMoreDigitCalculation(false);
                threeDigitsBx.setChecked(false);
                fourOrMoreDigitsBx.setChecked(false);
            }
        }
    }

    /**
     * Durations form one choice with no fallback. 5 minutes is free, and ticking it clears the
     * four others.
     */
    private void onTestTime5Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTestTimeTo5Minutes(true);
            testTime5Bx.setChecked(true);

            sharedPref.setTestTimeTo10Minutes(false);
            testTime10Bx.setChecked(false);
            sharedPref.setTestTimeTo15Minutes(false);
            testTime15Bx.setChecked(false);
            sharedPref.setTestTimeTo20Minutes(false);
            testTime20Bx.setChecked(false);
            sharedPref.setTestTimeTo30Minutes(false);
            testTime30Bx.setChecked(false);
        } else {
            sharedPref.setTestTimeTo5Minutes(false);
            testTime5Bx.setChecked(false);
        }
    }

    /**
     * 10 minutes is free, and it is the value showTestParameters writes when no usable duration is
     * stored.
     */
    private void onTestTime10Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTestTimeTo10Minutes(true);
            testTime10Bx.setChecked(true);

            sharedPref.setTestTimeTo15Minutes(false);
            testTime15Bx.setChecked(false);
            sharedPref.setTestTimeTo20Minutes(false);
            testTime20Bx.setChecked(false);
            sharedPref.setTestTimeTo5Minutes(false);
            testTime5Bx.setChecked(false);
            sharedPref.setTestTimeTo30Minutes(false);
            testTime30Bx.setChecked(false);
        } else {
            sharedPref.setTestTimeTo10Minutes(false);
            testTime10Bx.setChecked(false);
        }
    }

    /**
     * 15 minutes is gated; the pro path writes it as the only true duration.
     */
    private void onTestTime15Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.timeDurationOf15MinutesDescStr));
                // Every way out of the alert unticks the box, which re-enters this handler and
                // writes the 15-minute flag false.
                builder.setOnCancelListener(dialog -> testTime15Bx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    testTime15Bx.setChecked(false);

                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    testTime15Bx.setChecked(false);
                });
                alertDialog = builder.create();
                alertDialog.show();
            } else {
                sharedPref.setTestTimeTo15Minutes(true);
                testTime15Bx.setChecked(true);
                sharedPref.setTestTimeTo10Minutes(false);
                testTime10Bx.setChecked(false);
                sharedPref.setTestTimeTo20Minutes(false);
                testTime20Bx.setChecked(false);
                sharedPref.setTestTimeTo5Minutes(false);
                testTime5Bx.setChecked(false);
                sharedPref.setTestTimeTo30Minutes(false);
                testTime30Bx.setChecked(false);
            }
        } else {
            sharedPref.setTestTimeTo15Minutes(false);
            testTime15Bx.setChecked(false);
        }
    }

    /**
     * 20 minutes is gated in the same way, becoming the only true duration for pro users.
     */
    private void onTestTime20Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.timeDurationOf20MinutesDescStr));
                builder.setOnCancelListener(dialog -> testTime20Bx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    testTime20Bx.setChecked(false);

                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    testTime20Bx.setChecked(false);
                });
                alertDialog = builder.create();
                alertDialog.show();
            } else {
                sharedPref.setTestTimeTo10Minutes(false);
                testTime10Bx.setChecked(false);
                sharedPref.setTestTimeTo15Minutes(false);
                testTime15Bx.setChecked(false);
                sharedPref.setTestTimeTo20Minutes(true);
                testTime20Bx.setChecked(true);
                sharedPref.setTestTimeTo5Minutes(false);
                testTime5Bx.setChecked(false);
                sharedPref.setTestTimeTo30Minutes(false);
                testTime30Bx.setChecked(false);
            }
        } else {
            sharedPref.setTestTimeTo20Minutes(false);
            testTime20Bx.setChecked(false);
        }
    }

    /**
     * 30 minutes is gated in the same way, becoming the only true duration for pro users.
     */
    private void onTestTime30Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(getResources().getString(R.string.timeDurationOf30MinutesDescStr));
                builder.setOnCancelListener(dialog -> testTime30Bx.setChecked(false));
                builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    testTime30Bx.setChecked(false);

                    Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    testTime30Bx.setChecked(false);
                });
                alertDialog = builder.create();
                alertDialog.show();
            } else {
                sharedPref.setTestTimeTo30Minutes(true);
                testTime30Bx.setChecked(true);
                sharedPref.setTestTimeTo10Minutes(false);
                testTime10Bx.setChecked(false);
                sharedPref.setTestTimeTo15Minutes(false);
                testTime15Bx.setChecked(false);
                sharedPref.setTestTimeTo5Minutes(false);
                testTime5Bx.setChecked(false);
                sharedPref.setTestTimeTo20Minutes(false);
                testTime20Bx.setChecked(false);
            }
        } else {
            sharedPref.setTestTimeTo30Minutes(false);
            testTime30Bx.setChecked(false);
        }
    }

    //show Test Parameters Dialog
    private void showTestParameters() {
        // Builds a new full-screen dialog on every call. It is not cancelable, so the back key and
        // outside taps leave it open; only the set and cancel buttons close it.
        tpDialog = new Dialog(SettingsActivity.this, R.style.FullScreenDialog);
        tpDialog.setContentView(R.layout.test_parameters_dialog_layout2);
        tpDialog.setCancelable(false);

        LinearLayout testTypeLayout = tpDialog.findViewById(R.id.testTypeLayout2);
        TextView tvCancelDialog = tpDialog.findViewById(R.id.tvCancelDialog);
        TextView tvClickToChangeTestType = tpDialog.findViewById(R.id.tvClickToChangeTestType);
        TextView tvTestType = tpDialog.findViewById(R.id.tvTestType);

        // The shared checkbox fields are pointed at this dialog's views. Handlers reached through
        // them, the static forwarders included, act on the boxes of the dialog built last.
        easyLevelBx = tpDialog.findViewById(R.id.easyLevelBx);
        mediumLevelBx = tpDialog.findViewById(R.id.mediumLevelBx);
        hardLevelBx = tpDialog.findViewById(R.id.hardLevelBx);
        twoDigitsBx = tpDialog.findViewById(R.id.twoDigitsBx);
        threeDigitsBx = tpDialog.findViewById(R.id.threeDigitsBx);
        fourOrMoreDigitsBx = tpDialog.findViewById(R.id.fourOrMoreDigitsBx);
        testTime5Bx = tpDialog.findViewById(R.id.testTime5Bx);
        testTime10Bx = tpDialog.findViewById(R.id.testTime10Bx);
        testTime15Bx = tpDialog.findViewById(R.id.testTime15Bx);
        testTime20Bx = tpDialog.findViewById(R.id.testTime20Bx);
        testTime30Bx = tpDialog.findViewById(R.id.testTime30Bx);
        withOpBx = tpDialog.findViewById(R.id.withOpBx);
        manualEnterBx = tpDialog.findViewById(R.id.manualEnterBx);
        noOf20QBx = tpDialog.findViewById(R.id.noOf20QBx);
        noOf25QBx = tpDialog.findViewById(R.id.noOf25QBx);
        noOf30QBx = tpDialog.findViewById(R.id.noOf30QBx);
        noOf35QBx = tpDialog.findViewById(R.id.noOf35QBx);
        noOf50QBx = tpDialog.findViewById(R.id.noOf50QBx);
        mPattern1Bx = tpDialog.findViewById(R.id.mPattern1Bx);
        mPattern2Bx = tpDialog.findViewById(R.id.mPattern2Bx);
        mPattern3Bx = tpDialog.findViewById(R.id.mPattern3Bx);

        Button btnSetParameters = tpDialog.findViewById(R.id.btnSetParameters);

        //load language

        try {
            // The locale is applied again before the labels below are looked up, so the test type
            // text and the operator grid use the stored language. A failure is only logged.
            if (sharedPref.loadHindiLanguage()) {
                setLocale("hi");
            } else {
                setLocale("en");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The hint to tap the test type row is shown on every opening, and a tap in the operator
        // grid hides it again.
        tvClickToChangeTestType.setVisibility(View.VISIBLE);

        // From here the boxes are ticked before any listener is attached, so restoring fires no
        // handler and shows no alert. Level order: intermediate, then expert, otherwise easy,
        // which is also written.
        if (sharedPref.loadIntermediateLevel()) {
            mediumLevelBx.setChecked(true);
        } else if (sharedPref.loadExpertsLevel()) {
            hardLevelBx.setChecked(true);
        } else {
            easyLevelBx.setChecked(true);
            sharedPref.setBeginnerLevel(true);
        }

        // Free users are held to two or three digits: a stored four-or-more flag is not read, and
        // two is ticked and written unless three is set. Pro users get four, then three, then two.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (sharedPref.loadThreeDigitCalculation()) {
                threeDigitsBx.setChecked(true);
            } else {
                twoDigitsBx.setChecked(true);
                sharedPref.setTwoDigitCalculation(true);
            }
        } else {
            if (sharedPref.loadFourOrMooreDigitCalculation()) {
                fourOrMoreDigitsBx.setChecked(true);
            } else if (sharedPref.loadThreeDigitCalculation()) {
                threeDigitsBx.setChecked(true);
            } else {
                twoDigitsBx.setChecked(true);
                sharedPref.setTwoDigitCalculation(true);
            }
        }

        // Free users get 5 minutes if stored, otherwise 10, which is written. Pro users are
        // checked in the order 30, 5, 20, 15, with 10 as the written fallback, so when several
        // flags are true the earliest in that order is shown.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (sharedPref.loadTestTimeTo5Minutes()) {
                testTime5Bx.setChecked(true);
            } else {
                testTime10Bx.setChecked(true);
                sharedPref.setTestTimeTo10Minutes(true);
            }
        } else {
            if (sharedPref.loadTestTimeTo30Minutes()) {
                testTime30Bx.setChecked(true);
            } else if (sharedPref.loadTestTimeTo5Minutes()) {
                testTime5Bx.setChecked(true);
            } else if (sharedPref.loadTestTimeTo20Minutes()) {
                testTime20Bx.setChecked(true);
            } else if (sharedPref.loadTestTimeTo15Minutes()) {
                testTime15Bx.setChecked(true);
            } else {
                testTime10Bx.setChecked(true);
                sharedPref.setTestTimeTo10Minutes(true);
            }
        }

        // Free users always get manual entry, written true. Pro users get with-options if stored,
        // otherwise manual entry, which is written.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            manualEnterBx.setChecked(true);
            sharedPref.setManualEnterOp(true);
        } else {
            if (sharedPref.loadWithOp()) {
                withOpBx.setChecked(true);
            } else {
                manualEnterBx.setChecked(true);
                sharedPref.setManualEnterOp(true);
            }
        }

        // The label shows the first operator flag found true. The free ladder has no mixed entry,
        // so when none of its twenty flags is true it shows addition and writes the addition flag.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (sharedPref.loadAdditionOperator()) {
                tvTestType.setText(getResources().getString(R.string.opAddStr));
            } else if (sharedPref.loadSubtractOperator()) {
                tvTestType.setText(getResources().getString(R.string.opSubStr));
            } else if (sharedPref.loadMultiplicationOperator()) {
                tvTestType.setText(getResources().getString(R.string.opMultiStr));
            } else if (sharedPref.loadDivisionOperator()) {
                tvTestType.setText(getResources().getString(R.string.opDivStr));
            } else if (sharedPref.loadPercentageOperator()) {
                tvTestType.setText(getResources().getString(R.string.opPercentage));
            } else if (sharedPref.loadSquareOperator()) {
                tvTestType.setText(getResources().getString(R.string.opSquare));
            } else if (sharedPref.loadSquareRootOperator()) {
                tvTestType.setText(getResources().getString(R.string.opSquareRoot));
            } else if (sharedPref.loadCubeOperator()) {
                tvTestType.setText(getResources().getString(R.string.opCube));
            } else if (sharedPref.loadCubeRootOperator()) {
                tvTestType.setText(getResources().getString(R.string.opCubeRoot));
            } else if (sharedPref.loadPowerOperator()) {
                tvTestType.setText(getResources().getString(R.string.opPower));
            } else if (sharedPref.loadAdditionAndSubtraction()) {
                tvTestType.setText(getResources().getString(R.string.opAddSubStr));
            } else if (sharedPref.loadAdditionAndMultiply()) {
                tvTestType.setText(getResources().getString(R.string.opAddMultiStr));
            } else if (sharedPref.loadAdditionAndDivision()) {
                tvTestType.setText(getResources().getString(R.string.opAddDivStr));
            } else if (sharedPref.loadSubtractionAndMultiply()) {
                tvTestType.setText(getResources().getString(R.string.opSubMultiStr));
            } else if (sharedPref.loadSubtractionAndDivision()) {
                tvTestType.setText(getResources().getString(R.string.opSubDivStr));
            } else if (sharedPref.loadAdditionSubtractionAndMultiply()) {
                tvTestType.setText(getResources().getString(R.string.opAddSubMultiStr));
            } else if (sharedPref.loadAdditionSubtractionAndDivision()) {
                tvTestType.setText(getResources().getString(R.string.opAddSubDivStr));
            } else if (sharedPref.loadAdditionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(R.string.opAddMultiDivStr));
            } else if (sharedPref.loadSubtractionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(R.string.opSubMultiDivStr));
            } else if (sharedPref.loadAdditionSubtractionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(R.string.opAddSubMultiDivStr));
            } else {
                tvTestType.setText(getResources().getString(R.string.opAddStr));
                sharedPref.setAdditionOperator(true);
            }
        } else {
            // The pro ladder is the same, plus mixed as its last entry before the addition
            // fallback.
            if (sharedPref.loadAdditionOperator()) {
                tvTestType.setText(getResources().getString(R.string.opAddStr));
            } else if (sharedPref.loadSubtractOperator()) {
                tvTestType.setText(getResources().getString(R.string.opSubStr));
            } else if (sharedPref.loadMultiplicationOperator()) {
                tvTestType.setText(getResources().getString(R.string.opMultiStr));
            } else if (sharedPref.loadDivisionOperator()) {
                tvTestType.setText(getResources().getString(R.string.opDivStr));
            } else if (sharedPref.loadPercentageOperator()) {
                tvTestType.setText(getResources().getString(R.string.opPercentage));
            } else if (sharedPref.loadSquareOperator()) {
                tvTestType.setText(getResources().getString(R.string.opSquare));
            } else if (sharedPref.loadSquareRootOperator()) {
                tvTestType.setText(getResources().getString(R.string.opSquareRoot));
            } else if (sharedPref.loadCubeOperator()) {
                tvTestType.setText(getResources().getString(R.string.opCube));
            } else if (sharedPref.loadCubeRootOperator()) {
                tvTestType.setText(getResources().getString(R.string.opCubeRoot));
            } else if (sharedPref.loadPowerOperator()) {
                tvTestType.setText(getResources().getString(R.string.opPower));
            } else if (sharedPref.loadAdditionAndSubtraction()) {
                tvTestType.setText(getResources().getString(R.string.opAddSubStr));
            } else if (sharedPref.loadAdditionAndMultiply()) {
                tvTestType.setText(getResources().getString(R.string.opAddMultiStr));
            } else if (sharedPref.loadAdditionAndDivision()) {
                tvTestType.setText(getResources().getString(R.string.opAddDivStr));
            } else if (sharedPref.loadSubtractionAndMultiply()) {
                tvTestType.setText(getResources().getString(R.string.opSubMultiStr));
            } else if (sharedPref.loadSubtractionAndDivision()) {
                tvTestType.setText(getResources().getString(R.string.opSubDivStr));
            } else if (sharedPref.loadAdditionSubtractionAndMultiply()) {
                tvTestType.setText(getResources().getString(R.string.opAddSubMultiStr));
            } else if (sharedPref.loadAdditionSubtractionAndDivision()) {
                tvTestType.setText(getResources().getString(R.string.opAddSubDivStr));
            } else if (sharedPref.loadAdditionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(R.string.opAddMultiDivStr));
            } else if (sharedPref.loadSubtractionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(R.string.opSubMultiDivStr));
            } else if (sharedPref.loadAdditionSubtractionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(R.string.opAddSubMultiDivStr));
            } else if (sharedPref.loadMixedOperator()) {
                tvTestType.setText(getResources().getString(R.string.opMixedStr));
            } else {
                tvTestType.setText(getResources().getString(R.string.opAddStr));
                sharedPref.setAdditionOperator(true);
            }
        }

        // Free users get 25 if stored, otherwise 20, which is written. Pro users get the first
        // true flag among 20, 25, 30, 35 and 50; if none is true, no box is ticked and nothing is
        // written.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (sharedPref.loadNoOf25Questions()) {
                noOf25QBx.setChecked(true);
            } else {
                noOf20QBx.setChecked(true);
                sharedPref.setNoOf20Questions(true);
            }
        } else {
            if (sharedPref.loadNoOf20Questions()) {
                noOf20QBx.setChecked(true);
            } else if (sharedPref.loadNoOf25Questions()) {
                noOf25QBx.setChecked(true);
            } else if (sharedPref.loadNoOf30Questions()) {
                noOf30QBx.setChecked(true);
            } else if (sharedPref.loadNoOf35Questions()) {
                noOf35QBx.setChecked(true);
            } else if (sharedPref.loadNoOf50Questions()) {
                noOf50QBx.setChecked(true);
            }
        }

        // Free users always get pattern 1, written true. Pro users get the first true pattern, and
        // none is ticked if all three flags are false.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            mPattern1Bx.setChecked(true);
            sharedPref.setMarksPattern1(true);
        } else {
            if (sharedPref.loadMarksPattern1()) {
                mPattern1Bx.setChecked(true);
            } else if (sharedPref.loadMarksPattern2()) {
                mPattern2Bx.setChecked(true);
            } else if (sharedPref.loadMarksPattern3()) {
                mPattern3Bx.setChecked(true);
            }
        }

        // Each tap on the test type row builds a new full-screen operator dialog, fills the list,
        // shows the dialog, and attaches the grid 50 ms later.
        testTypeLayout.setOnClickListener(view -> {
            operatorDialog = new Dialog(SettingsActivity.this, R.style.FullScreenDialog);
            operatorDialog.setContentView(R.layout.operators_gridview_layout);

            GridView gridViewOperators = operatorDialog.findViewById(R.id.gridViewOperators);
            TextView btnCancelDialog = operatorDialog.findViewById(R.id.btnCancelDialog);

            // The order here is the order the grid displays. The click handler matches by text,
            // not by position, so reordering this list needs no change below.
            operatorsList = new ArrayList<>();
            operatorsList.add(getResources().getString(R.string.opAddStr));
            operatorsList.add(getResources().getString(R.string.opSubStr));
            operatorsList.add(getResources().getString(R.string.opMultiStr));
            operatorsList.add(getResources().getString(R.string.opDivStr));
            operatorsList.add(getResources().getString(R.string.opPercentage));
            operatorsList.add(getResources().getString(R.string.opSquare));
            operatorsList.add(getResources().getString(R.string.opSquareRoot));
            operatorsList.add(getResources().getString(R.string.opCube));
            operatorsList.add(getResources().getString(R.string.opCubeRoot));
            operatorsList.add(getResources().getString(R.string.opPower));
            operatorsList.add(getResources().getString(R.string.opAddSubStr));
            operatorsList.add(getResources().getString(R.string.opAddMultiStr));
            operatorsList.add(getResources().getString(R.string.opAddDivStr));
            operatorsList.add(getResources().getString(R.string.opSubMultiStr));
            operatorsList.add(getResources().getString(R.string.opSubDivStr));
            operatorsList.add(getResources().getString(R.string.opAddSubMultiStr));
            operatorsList.add(getResources().getString(R.string.opAddSubDivStr));
            operatorsList.add(getResources().getString(R.string.opAddMultiDivStr));
            operatorsList.add(getResources().getString(R.string.opSubMultiDivStr));
            operatorsList.add(getResources().getString(R.string.opAddSubMultiDivStr));
            operatorsList.add(getResources().getString(R.string.opMixedStr));

            // The adapter gets custom_operator_layout for each cell, and the click handler below
            // expects that layout to contain the operators_name text view.
            operatorsAdapter = new OperatorsAdapter(SettingsActivity.this, R.layout.custom_operator_layout, operatorsList);
            opHandler = new Handler();
            // The grid is filled in a runnable 50 ms later rather than at once; show is called
            // further down, before this runs.
            opHandler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        gridViewOperators.setAdapter(operatorsAdapter);

                        // Every matching branch below writes all 21 operator flags with exactly
                        // one true, puts the label on the parameter dialog's test type row, and
                        // closes the grid.
                        gridViewOperators.setOnItemClickListener((adapterView, itemView, i, l) -> {
                            // The tapped cell's text is the key. It is compared with the same
                            // string resources the list was built from, so both sides use the
                            // active locale.
                            TextView operatorNameTv = itemView.findViewById(R.id.operators_name);
                            String selectedOperatorText = operatorNameTv.getText().toString();

                            // Worked case: tapping the addition label sets the addition flag true
                            // and the 20 others false, so a later showTestParameters finds
                            // addition first in either ladder and shows its label.
                            if (selectedOperatorText.equals(getResources().getString(R.string.opAddStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(true);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opSubStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(true);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opMultiStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(true);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opDivStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(true);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opAddSubStr))) {
                                // Combined operations follow the same pattern; here only the
                                // addition-and-subtraction flag becomes true.
                                sharedPref.setAdditionAndSubtraction(true);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opAddMultiStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(true);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opAddDivStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(true);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opSubMultiStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(true);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opSubDivStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(true);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opAddSubMultiStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(true);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opAddSubDivStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(true);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opAddMultiDivStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(true);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opSubMultiDivStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(true);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opAddSubMultiDivStr))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(true);
                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opPercentage))) {
                                // Percentage, square, square root, cube, cube root and power each
                                // make their own flag the single true one, exactly as the basic
                                // four do.
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);

                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(true);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opSquare))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);

                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(true);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opSquareRoot))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);

                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(true);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opCube))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);

                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(true);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opCubeRoot))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);

                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(true);
                                sharedPref.setPowerOperator(false);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opPower))) {
                                sharedPref.setAdditionAndSubtraction(false);
                                sharedPref.setAdditionAndMultiply(false);
                                sharedPref.setAdditionAndDivision(false);
                                sharedPref.setSubtractionAndMultiply(false);
                                sharedPref.setSubtractionAndDivision(false);
                                sharedPref.setAdditionSubtractionAndMultiply(false);
                                sharedPref.setAdditionSubtractionAndDivision(false);
                                sharedPref.setAdditionMultiplyDivision(false);
                                sharedPref.setSubtractionMultiplyDivision(false);
                                sharedPref.setAdditionSubtractionMultiplyDivision(false);

                                sharedPref.setDivisionOperator(false);
                                sharedPref.setSubtractOperator(false);
                                sharedPref.setAdditionOperator(false);
                                sharedPref.setMultiplicationOperator(false);
                                sharedPref.setPercentageOperator(false);
                                sharedPref.setSquareOperator(false);
                                sharedPref.setSquareRootOperator(false);
                                sharedPref.setCubeOperator(false);
                                sharedPref.setCubeRootOperator(false);
                                sharedPref.setPowerOperator(true);
                                sharedPref.setMixedOperator(false);

                                tvTestType.setText(selectedOperatorText);

                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            } else if (selectedOperatorText.equals(getResources().getString(R.string.opMixedStr))) {
                                // Mixed is gated. A free user gets an alert and no flag is
                                // written; the grid stays open unless the get-pro button is used,
                                // which closes both the alert and the grid before starting
                                // SubscriptionActivity.
                                if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                                    builder.setTitle(getResources().getString(R.string.mixedTypeOfPracticeProTitleStr));

                                    builder.setMessage(getResources().getString(R.string.mixedTypeOfPracticeDescStr));
                                    builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), (dialog, which) -> {
                                        if (alertDialog != null && alertDialog.isShowing()) {
                                            alertDialog.dismiss();
                                        }

                                        if (operatorDialog != null && operatorDialog.isShowing()) {
                                            operatorDialog.dismiss();
                                        }

                                        Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                                        startActivity(intent);
                                    });
                                    builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                                        if (alertDialog != null && alertDialog.isShowing()) {
                                            alertDialog.dismiss();
                                        }
                                    });
                                    alertDialog = builder.create();
                                    alertDialog.show();
                                    // Returning here skips the code after the if-chain, so the
                                    // stored selected text and the hint stay as they were.
                                    return;
                                } else {
                                    // Pro path: mixed becomes the only true operator flag,
                                    // matching the last entry of the pro ladder in
                                    // showTestParameters.
                                    sharedPref.setAdditionAndSubtraction(false);
                                    sharedPref.setAdditionAndMultiply(false);
                                    sharedPref.setAdditionAndDivision(false);
                                    sharedPref.setSubtractionAndMultiply(false);
                                    sharedPref.setSubtractionAndDivision(false);
                                    sharedPref.setAdditionSubtractionAndMultiply(false);
                                    sharedPref.setAdditionSubtractionAndDivision(false);
                                    sharedPref.setAdditionMultiplyDivision(false);
                                    sharedPref.setSubtractionMultiplyDivision(false);
                                    sharedPref.setAdditionSubtractionMultiplyDivision(false);

                                    sharedPref.setDivisionOperator(false);
                                    sharedPref.setSubtractOperator(false);
                                    sharedPref.setAdditionOperator(false);
                                    sharedPref.setMultiplicationOperator(false);
                                    sharedPref.setPercentageOperator(false);
                                    sharedPref.setSquareOperator(false);
                                    sharedPref.setSquareRootOperator(false);
                                    sharedPref.setCubeOperator(false);
                                    sharedPref.setCubeRootOperator(false);
                                    sharedPref.setPowerOperator(false);

                                    sharedPref.setMixedOperator(true);

                                    tvTestType.setText(selectedOperatorText);

                                    if (operatorDialog != null && operatorDialog.isShowing()) {
                                        operatorDialog.dismiss();
                                    }
                                }
                            } else {
                                // A text that matches no label writes no operator flag and only
                                // closes the grid.
                                if (operatorDialog != null && operatorDialog.isShowing()) {
                                    operatorDialog.dismiss();
                                }
                            }
                            // This runs after every tap but a mixed tap refused for a free user,
                            // which returns above, so the stored text follows the test type taken.
                            // The hint stays hidden for the rest of this dialog's life.
                            sharedPref.setSelectedOperatorText(selectedOperatorText);
                            tvClickToChangeTestType.setVisibility(View.GONE);
                        });
                        // The runnable was posted once, so clearing the handler afterwards only
                        // drops anything else still queued on it.
                        if (opHandler != null) {
                            opHandler.removeCallbacksAndMessages(null);
                        }
                    } catch (Exception exception) {
                        // If attaching the adapter or the listener throws, the grid stays empty
                        // and the handler is cleared in the same way; the exception is not logged.
                        if (opHandler != null) {
                            opHandler.removeCallbacksAndMessages(null);
                        }
                    }
                }
            }, 50);

            // Closing the grid with cancel leaves every operator flag as it was.
            btnCancelDialog.setOnClickListener(v -> {
                if (operatorDialog != null && operatorDialog.isShowing()) {
                    operatorDialog.dismiss();
                }
            });
            try {
                // Shown right after building, about 50 ms before the grid gets its adapter; a
                // failure to show is only logged.
                operatorDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Listeners are attached only now, after every restore step, so only the user's own ticks
        // reach the handlers.
        easyLevelBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onEasyLevelChecked(compoundButton, isChecked));
        mediumLevelBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onMediumLevelChecked(compoundButton, isChecked));
        hardLevelBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onHardLevelChecked(compoundButton, isChecked));
        twoDigitsBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onTwoDigitsChecked(compoundButton, isChecked));
        threeDigitsBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onThreeDigitsChecked(compoundButton, isChecked));
        fourOrMoreDigitsBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onFourOrMoreDigitsChecked(compoundButton, isChecked));
        testTime5Bx.setOnCheckedChangeListener((compoundButton, isChecked) -> onTestTime5Checked(compoundButton, isChecked));
        testTime10Bx.setOnCheckedChangeListener((compoundButton, isChecked) -> onTestTime10Checked(compoundButton, isChecked));
        testTime15Bx.setOnCheckedChangeListener((compoundButton, isChecked) -> onTestTime15Checked(compoundButton, isChecked));
        testTime20Bx.setOnCheckedChangeListener((compoundButton, isChecked) -> onTestTime20Checked(compoundButton, isChecked));
        testTime30Bx.setOnCheckedChangeListener((compoundButton, isChecked) -> onTestTime30Checked(compoundButton, isChecked));
        withOpBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onWithOpChecked(compoundButton, isChecked));
        manualEnterBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onManualEnterChecked(compoundButton, isChecked));
        noOf20QBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onNoOf20Checked(compoundButton, isChecked));
        noOf25QBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onNoOf25Checked(compoundButton, isChecked));
        noOf30QBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onNoOf30Checked(compoundButton, isChecked));
        noOf35QBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onNoOf35Checked(compoundButton, isChecked));
        noOf50QBx.setOnCheckedChangeListener((compoundButton, isChecked) -> onNoOf50Checked(compoundButton, isChecked));
        mPattern1Bx.setOnCheckedChangeListener((compoundButton, isChecked) -> onMarksPattern1Checked(compoundButton, isChecked));
        mPattern2Bx.setOnCheckedChangeListener((compoundButton, isChecked) -> onMarksPattern2Checked(compoundButton, isChecked));
        mPattern3Bx.setOnCheckedChangeListener((compoundButton, isChecked) -> onMarksPattern3Checked(compoundButton, isChecked));

        // Every choice was written when its box changed, so the set button only has to close the
        // dialog.
        btnSetParameters.setOnClickListener(view -> {
            if (tpDialog != null && tpDialog.isShowing()) {
                tpDialog.dismiss();
            }
        });

        // Cancel also only closes the dialog: changes made while it was open stay written.
        tvCancelDialog.setOnClickListener((View v) -> {
            if (tpDialog != null && tpDialog.isShowing()) {
                tpDialog.dismiss();
            }
        });
        try {
            tpDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLocale(String languageCode) {
        // Builds a new Configuration whose locale is the one UiHelper returns for the code, and
        // applies it to this activity's Resources with the current display metrics.
        Locale myLocale = UiHelper.localeForLanguage(languageCode);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        // updateConfiguration changes the Resources object in place, so every later resource
        // lookup made through it sees the new language, while views already inflated keep their
        // old text.
        res.updateConfiguration(conf, dm);
    }
}
