/*
 * Shows a fixed table of whole-number powers, with bases 2 to 7 raised to exponents 4 through 8
 * and bases 8 to 10 raised to 4 through 6, as text cells whose values can be masked with
 * asterisks, either all at once or one cell at a time. onCreate picks a theme and a language from
 * SharedPref, binds the 39 cells and wires their click listeners. The bulk toggle on
 * tvShowHideResult tracks its state in isResultInvisible, while each cell's own listener decides
 * from its current text through UiHelper.isTextShown. For users with neither pro flag, it hides
 * the navigation bar, pads the scroll content and loads a banner. After AppLovin SDK
 * initialization, loadApplovinBannerAd posts a delayed banner load through mHandler, and onDestroy
 * destroys the banner and drops any pending post.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Activity holding the powers table; all cell state lives in the TextViews themselves, except the
 * single bulk flag below.
 */
public class PowerActivity extends AppCompatActivity {

    /**
     * Label that flips the whole table between numbers and masks; its text is swapped between
     * showResultStr and hideResultStr by the bulk handler.
     */
    private TextView tvShowHideResult;
    /**
     * Starts false because the cells come up showing numbers; only the bulk handler reads or
     * writes it, so per-cell taps never change it.
     */
    private boolean isResultInvisible = false;
    /**
     * Read for theme, language and pro status; created first in onCreate because setTheme depends
     * on it.
     */
    private SharedPref sharedPref;
    /**
     * Banner taken from the layout; for non-pro users loadApplovinBannerAd reuses it, and
     * onDestroy releases it.
     */
    private MaxAdView maxBannerAdView;
    /**
     * Scrolling content area that receives bottom padding when the banner is shown.
     */
    private ScrollView contentContainer;

    /**
     * Assigned only in loadApplovinBannerAd, so it stays null for pro users or if the SDK callback
     * never arrives; onDestroy checks for that.
     */
    private Handler mHandler;

    /**
     * Builds the screen in a fixed order: theme, content view, window flags, view binding, locale,
     * then listeners and ad setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base call comes first, and setTheme still runs before setContentView, which Android
        // requires for the chosen theme to style the inflated views.
        super.onCreate(savedInstanceState);

        sharedPref = new SharedPref(PowerActivity.this);
        // The checks run in this order, so the first true flag wins. With both night and cool
        // stored as true, for example, the night theme is applied. When no flag is set, the
        // default theme is used.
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

        // The layout must be inflated before any findViewById below, or each lookup would return
        // null.
        setContentView(AppResourceIds.layout.activity_power);

        // hide navigation bar (immersive sticky)
        if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
            try {
                // Immersive sticky with a hidden navigation bar lets the bar reappear on a swipe
                // and hide again afterwards. Any exception here is only printed, so the screen
                // still opens.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // Each cell's shown value equals its base raised to its exponent; for instance tvRes2p4
        // later shows 16 = 2^4 and tvRes3p5 shows 243 = 3^5.
        TextView tvRes2p4 = findViewById(AppResourceIds.id.tvRes2p4);
        TextView tvRes2p5 = findViewById(AppResourceIds.id.tvRes2p5);
        TextView tvRes2p6 = findViewById(AppResourceIds.id.tvRes2p6);
        TextView tvRes2p7 = findViewById(AppResourceIds.id.tvRes2p7);
        TextView tvRes2p8 = findViewById(AppResourceIds.id.tvRes2p8);

        TextView tvRes3p4 = findViewById(AppResourceIds.id.tvRes3p4);
        TextView tvRes3p5 = findViewById(AppResourceIds.id.tvRes3p5);
        TextView tvRes3p6 = findViewById(AppResourceIds.id.tvRes3p6);
        TextView tvRes3p7 = findViewById(AppResourceIds.id.tvRes3p7);
        TextView tvRes3p8 = findViewById(AppResourceIds.id.tvRes3p8);

        TextView tvRes4p4 = findViewById(AppResourceIds.id.tvRes4p4);
        TextView tvRes4p5 = findViewById(AppResourceIds.id.tvRes4p5);
        TextView tvRes4p6 = findViewById(AppResourceIds.id.tvRes4p6);
        TextView tvRes4p7 = findViewById(AppResourceIds.id.tvRes4p7);
        TextView tvRes4p8 = findViewById(AppResourceIds.id.tvRes4p8);

        TextView tvRes5p4 = findViewById(AppResourceIds.id.tvRes5p4);
        TextView tvRes5p5 = findViewById(AppResourceIds.id.tvRes5p5);
        TextView tvRes5p6 = findViewById(AppResourceIds.id.tvRes5p6);
        TextView tvRes5p7 = findViewById(AppResourceIds.id.tvRes5p7);
        TextView tvRes5p8 = findViewById(AppResourceIds.id.tvRes5p8);

        TextView tvRes6p4 = findViewById(AppResourceIds.id.tvRes6p4);
        TextView tvRes6p5 = findViewById(AppResourceIds.id.tvRes6p5);
        TextView tvRes6p6 = findViewById(AppResourceIds.id.tvRes6p6);
        TextView tvRes6p7 = findViewById(AppResourceIds.id.tvRes6p7);
        TextView tvRes6p8 = findViewById(AppResourceIds.id.tvRes6p8);

        TextView tvRes7p4 = findViewById(AppResourceIds.id.tvRes7p4);
        TextView tvRes7p5 = findViewById(AppResourceIds.id.tvRes7p5);
        TextView tvRes7p6 = findViewById(AppResourceIds.id.tvRes7p6);
        TextView tvRes7p7 = findViewById(AppResourceIds.id.tvRes7p7);
        TextView tvRes7p8 = findViewById(AppResourceIds.id.tvRes7p8);

        // Rows for bases 8, 9 and 10 have only three cells, exponents 4 to 6, where the rows above
        // have five.
        TextView tvRes8p4 = findViewById(AppResourceIds.id.tvRes8p4);
        TextView tvRes8p5 = findViewById(AppResourceIds.id.tvRes8p5);
        TextView tvRes8p6 = findViewById(AppResourceIds.id.tvRes8p6);

        TextView tvRes9p4 = findViewById(AppResourceIds.id.tvRes9p4);
        TextView tvRes9p5 = findViewById(AppResourceIds.id.tvRes9p5);
        TextView tvRes9p6 = findViewById(AppResourceIds.id.tvRes9p6);

        TextView tvRes10p4 = findViewById(AppResourceIds.id.tvRes10p4);
        TextView tvRes10p5 = findViewById(AppResourceIds.id.tvRes10p5);
        TextView tvRes10p6 = findViewById(AppResourceIds.id.tvRes10p6);

        // This reference is stored in a field, unlike the cells, because the bulk handler rewrites
        // its label.
        tvShowHideResult = findViewById(AppResourceIds.id.tvShowHideResult);

        // Both views are kept in fields because the ad setup further down and onDestroy use them
        // after onCreate returns.
        maxBannerAdView = findViewById(AppResourceIds.id.maxBannerAdView);
        contentContainer = findViewById(AppResourceIds.id.contentContainer);

        // Back control is a TextView with a click listener rather than a Button.
        TextView btnBack = findViewById(AppResourceIds.id.btnBack);

        // The language code chosen here is passed to setLocale: "hi" when the Hindi flag is
        // stored, otherwise "en".
        if (sharedPref.loadHindiLanguage()) {
            setLocale("hi");
        } else {
            setLocale("en");
        }

        // Finishing the activity returns to whatever screen started it; onDestroy then cleans up
        // the banner.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cells are local variables captured by this anonymous listener, which Java allows
        // because none of them is reassigned after lookup.
        tvShowHideResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag, not the cells' current text, picks the branch. After a user unmasks
                // single cells by tapping them, a bulk tap still masks or unmasks every cell
                // according to the flag.
                if (!isResultInvisible) {
                    // The mask text for each cell is written as a literal here. For example, 128
                    // in tvRes2p7 becomes three stars.
                    tvRes2p4.setText("**");
                    tvRes2p5.setText("**");
                    tvRes2p6.setText("**");
                    tvRes2p7.setText("***");
                    tvRes2p8.setText("***");

                    tvRes3p4.setText("**");
                    tvRes3p5.setText("***");
                    tvRes3p6.setText("***");
                    tvRes3p7.setText("****");
                    tvRes3p8.setText("****");

                    tvRes4p4.setText("***");
                    tvRes4p5.setText("****");
                    tvRes4p6.setText("****");
                    tvRes4p7.setText("*****");
                    tvRes4p8.setText("*****");

                    tvRes5p4.setText("***");
                    tvRes5p5.setText("****");
                    tvRes5p6.setText("*****");
                    tvRes5p7.setText("*****");
                    tvRes5p8.setText("******");

                    tvRes6p4.setText("****");
                    tvRes6p5.setText("****");
                    tvRes6p6.setText("*****");
                    tvRes6p7.setText("***");
                    tvRes6p8.setText("********");

                    tvRes7p4.setText("****");
                    tvRes7p5.setText("*****");
                    tvRes7p6.setText("******");
                    tvRes7p7.setText("******");
                    tvRes7p8.setText("*******");

                    tvRes8p4.setText("****");
                    tvRes8p5.setText("*****");
                    tvRes8p6.setText("******");

                    tvRes9p4.setText("****");
                    tvRes9p5.setText("*****");
                    tvRes9p6.setText("******");

                    tvRes10p4.setText("*****");
                    tvRes10p5.setText("******");
                    tvRes10p6.setText("*******");

                    // The flag and label are updated after all cells are written. The label now
                    // offers showing, because the numbers are hidden.
                    isResultInvisible = true;
                    tvShowHideResult.setText(getResources().getString(AppResourceIds.string.showResultStr));
                } else {
                    // Restores every number from literals rather than from stored text, so any
                    // per-cell masking done earlier is overwritten here.
                    tvRes2p4.setText("16");
                    tvRes2p5.setText("32");
                    tvRes2p6.setText("64");
                    tvRes2p7.setText("128");
                    tvRes2p8.setText("256");

                    tvRes3p4.setText("81");
                    tvRes3p5.setText("243");
                    tvRes3p6.setText("729");
                    tvRes3p7.setText("2187");
                    tvRes3p8.setText("6561");

                    // 4^4 = 256 is the same string as 2^8 above; each cell keeps its own literal
                    // copy.
                    tvRes4p4.setText("256");
                    tvRes4p5.setText("1024");
                    tvRes4p6.setText("4096");
                    tvRes4p7.setText("16384");
                    tvRes4p8.setText("65536");

                    tvRes5p4.setText("625");
                    tvRes5p5.setText("3125");
                    tvRes5p6.setText("15625");
                    tvRes5p7.setText("78125");
                    tvRes5p8.setText("390625");

                    tvRes6p4.setText("1296");
                    tvRes6p5.setText("7776");
                    tvRes6p6.setText("46656");
                    tvRes6p7.setText("279936");
                    // 6^8 = 1679616, seven digits, is the longest value in rows 2 to 7.
                    tvRes6p8.setText("1679616");

                    tvRes7p4.setText("2401");
                    tvRes7p5.setText("16807");
                    tvRes7p6.setText("117649");
                    tvRes7p7.setText("823543");
                    tvRes7p8.setText("5764801");

                    tvRes8p4.setText("4096");
                    tvRes8p5.setText("32768");
                    tvRes8p6.setText("262144");

                    tvRes9p4.setText("6561");
                    tvRes9p5.setText("59049");
                    tvRes9p6.setText("531441");

                    // Base 10 makes the exponent easy to check: 10^4, 10^5 and 10^6 have 4, 5 and
                    // 6 zeros.
                    tvRes10p4.setText("10000");
                    tvRes10p5.setText("100000");
                    tvRes10p6.setText("1000000");


                    // Reset to false so the next bulk tap takes the masking branch again; the
                    // label now offers hiding.
                    isResultInvisible = false;
                    tvShowHideResult.setText(getResources().getString(AppResourceIds.string.hideResultStr));
                }
            }
        });

        // Per-cell toggle: when UiHelper.isTextShown returns true for this cell and its value, the
        // stars are written; otherwise the value is written. The same pattern repeats for every cell, each
        // with its own value and mask.
        tvRes2p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares against the literal "16", the value this cell shows, so the mask
                // written on the next line takes effect only when the number is on screen.
                if (UiHelper.isTextShown(tvRes2p4, "16")) {
                    tvRes2p4.setText("**");
                } else {
                    tvRes2p4.setText("16");
                }
            }
        });

        tvRes2p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern with 2^5 = 32; the flag isResultInvisible is not consulted, so
                // single-cell taps and the bulk toggle can disagree.
                if (UiHelper.isTextShown(tvRes2p5, "32")) {
                    tvRes2p5.setText("**");
                } else {
                    tvRes2p5.setText("32");
                }
            }
        });

        tvRes2p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes2p6, "64")) {
                    tvRes2p6.setText("**");
                } else {
                    tvRes2p6.setText("64");
                }
            }
        });

        tvRes2p7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2^7 = 128; a tap while the mask is shown falls to the else branch and restores
                // 128.
                if (UiHelper.isTextShown(tvRes2p7, "128")) {
                    tvRes2p7.setText("***");
                } else {
                    tvRes2p7.setText("128");
                }
            }
        });

        tvRes2p8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes2p8, "256")) {
                    tvRes2p8.setText("***");
                } else {
                    tvRes2p8.setText("256");
                }
            }
        });

        tvRes3p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3^4 = 81; like every per-cell listener, it touches only its own TextView and
                // leaves the bulk label unchanged.
                if (UiHelper.isTextShown(tvRes3p4, "81")) {
                    tvRes3p4.setText("**");
                } else {
                    tvRes3p4.setText("81");
                }

            }
        });

        tvRes3p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes3p5, "243")) {
                    tvRes3p5.setText("**");
                } else {
                    tvRes3p5.setText("243");
                }

            }
        });

        tvRes3p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes3p6, "729")) {
                    tvRes3p6.setText("***");
                } else {
                    tvRes3p6.setText("729");
                }

            }
        });

        tvRes3p7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3^7 = 2187; the mask written here is the same four-star text the bulk handler
                // uses for this cell.
                if (UiHelper.isTextShown(tvRes3p7, "2187")) {
                    tvRes3p7.setText("****");
                } else {
                    tvRes3p7.setText("2187");
                }

            }
        });

        tvRes3p8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes3p8, "6561")) {
                    tvRes3p8.setText("****");
                } else {
                    tvRes3p8.setText("6561");
                }

            }
        });

        tvRes4p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes4p4, "256")) {
                    tvRes4p4.setText("***");
                } else {
                    tvRes4p4.setText("256");
                }

            }
        });

        tvRes4p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4^5 = 1024, written as plain digits with no grouping separator, so the
                // comparison string needs no formatting either.
                if (UiHelper.isTextShown(tvRes4p5, "1024")) {
                    tvRes4p5.setText("****");
                } else {
                    tvRes4p5.setText("1024");
                }

            }
        });

        tvRes4p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes4p6, "4096")) {
                    tvRes4p6.setText("****");
                } else {
                    tvRes4p6.setText("4096");
                }

            }
        });

        tvRes4p7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes4p7, "16384")) {
                    tvRes4p7.setText("*****");
                } else {
                    tvRes4p7.setText("16384");
                }

            }
        });

        tvRes4p8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4^8 = 65536, the largest value among bases 2 to 4.
                if (UiHelper.isTextShown(tvRes4p8, "65536")) {
                    tvRes4p8.setText("*****");
                } else {
                    tvRes4p8.setText("65536");
                }

            }
        });

        tvRes5p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 5^4 = 625; the else branch also covers any text other than "625", so a masked
                // cell becomes the number on tap.
                if (UiHelper.isTextShown(tvRes5p4, "625")) {
                    tvRes5p4.setText("***");
                } else {
                    tvRes5p4.setText("625");
                }

            }
        });

        tvRes5p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes5p5, "3125")) {
                    tvRes5p5.setText("*****");
                } else {
                    tvRes5p5.setText("3125");
                }

            }
        });

        tvRes5p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes5p6, "15625")) {
                    tvRes5p6.setText("*****");
                } else {
                    tvRes5p6.setText("15625");
                }

            }
        });

        tvRes5p7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes5p7, "78125")) {
                    tvRes5p7.setText("*****");
                } else {
                    tvRes5p7.setText("78125");
                }

            }
        });

        tvRes5p8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 5^8 = 390625; a six-digit number is paired with six stars in both this listener
                // and the bulk handler.
                if (UiHelper.isTextShown(tvRes5p8, "390625")) {
                    tvRes5p8.setText("******");
                } else {
                    tvRes5p8.setText("390625");
                }

            }
        });

        tvRes6p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes6p4, "1296")) {
                    tvRes6p4.setText("****");
                } else {
                    tvRes6p4.setText("1296");
                }

            }
        });

        tvRes6p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes6p5, "7776")) {
                    tvRes6p5.setText("****");
                } else {
                    tvRes6p5.setText("7776");
                }

            }
        });

        tvRes6p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes6p6, "46656")) {
                    tvRes6p6.setText("*****");
                } else {
                    tvRes6p6.setText("46656");
                }

            }
        });

        tvRes6p7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes6p7, "279936")) {
                    tvRes6p7.setText("*****");
                } else {
                    tvRes6p7.setText("279936");
                }

            }
        });

        tvRes6p8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 6^8 = 1679616; this listener and the bulk restore branch both write exactly this
                // string.
                if (UiHelper.isTextShown(tvRes6p8, "1679616")) {
                    tvRes6p8.setText("*******");
                } else {
                    tvRes6p8.setText("1679616");
                }

            }
        });

        tvRes7p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 7^4 = 2401; the else branch restores it from the literal, whatever the mask
                // length.
                if (UiHelper.isTextShown(tvRes7p4, "2401")) {
                    tvRes7p4.setText("**");
                } else {
                    tvRes7p4.setText("2401");
                }

            }
        });

        tvRes7p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes7p5, "16807")) {
                    tvRes7p5.setText("*****");
                } else {
                    tvRes7p5.setText("16807");
                }

            }
        });

        tvRes7p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes7p6, "117649")) {
                    tvRes7p6.setText("******");
                } else {
                    tvRes7p6.setText("117649");
                }

            }
        });

        tvRes7p7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes7p7, "823543")) {
                    tvRes7p7.setText("******");
                } else {
                    tvRes7p7.setText("823543");
                }

            }
        });

        tvRes7p8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 7^8 = 5764801, the largest value in the table.
                if (UiHelper.isTextShown(tvRes7p8, "5764801")) {
                    tvRes7p8.setText("*******");
                } else {
                    tvRes7p8.setText("5764801");
                }

            }
        });

        tvRes8p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 8^4 = 4096 equals 4^6 above, since both are 2^12; the two cells toggle
                // independently.
                if (UiHelper.isTextShown(tvRes8p4, "4096")) {
                    tvRes8p4.setText("****");
                } else {
                    tvRes8p4.setText("4096");
                }

            }
        });

        tvRes8p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes8p5, "32768")) {
                    tvRes8p5.setText("*****");
                } else {
                    tvRes8p5.setText("32768");
                }

            }
        });

        tvRes8p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes8p6, "262144")) {
                    tvRes8p6.setText("******");
                } else {
                    tvRes8p6.setText("262144");
                }

            }
        });

        tvRes9p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 9^4 = 6561 equals 3^8, since both are 3^8; again the two cells are unrelated
                // views with separate listeners.
                if (UiHelper.isTextShown(tvRes9p4, "6561")) {
                    tvRes9p4.setText("****");
                } else {
                    tvRes9p4.setText("6561");
                }

            }
        });

        tvRes9p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes9p5, "59049")) {
                    tvRes9p5.setText("*****");
                } else {
                    tvRes9p5.setText("59049");
                }

            }
        });

        tvRes9p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes9p6, "531441")) {
                    tvRes9p6.setText("******");
                } else {
                    tvRes9p6.setText("531441");
                }

            }
        });

        tvRes10p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 10^4 = 10000; rows 8 to 10 end at exponent 6, so this row has three listeners.
                if (UiHelper.isTextShown(tvRes10p4, "10000")) {
                    tvRes10p4.setText("*****");
                } else {
                    tvRes10p4.setText("10000");
                }

            }
        });

        tvRes10p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.isTextShown(tvRes10p5, "100000")) {
                    tvRes10p5.setText("******");
                } else {
                    tvRes10p5.setText("100000");
                }

            }
        });

        tvRes10p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 10^6 = 1000000 is the last cell; after it, no more cell listeners are
                // registered.
                if (UiHelper.isTextShown(tvRes10p6, "1000000")) {
                    tvRes10p6.setText("*******");
                } else {
                    tvRes10p6.setText("1000000");
                }

            }
        });


        // Same two pro flags as the immersive check, in the other order; only users with neither
        // flag get ads and padding.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            // The mediation provider is set on the SDK instance before initializeSdk, so the
            // setting is in place when initialization runs.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            // The banner is not touched until the SDK reports that it is initialized; until then
            // maxBannerAdView keeps only its layout state.
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    loadApplovinBannerAd();
                }
            });

            try {
                // The value is in density-independent pixels, so it is converted before use. At
                // density 2.0 it becomes 116 pixels; at 2.75 it becomes 159.5, which the int cast
                // truncates to 159.
                int paddingBottomInDp = 58; // Padding in dp
                int paddingBottomInPixels = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        paddingBottomInDp,
                        getResources().getDisplayMetrics()
                );

                // Only bottom padding is given a nonzero value; any left, top or right padding
                // from the layout is replaced with 0. The padding keeps the last scrolled content
                // clear of the bottom 58dp.
                contentContainer.setPadding(0, 0, 0, paddingBottomInPixels);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            // Pro users get no SDK call at all; GONE also frees the banner's layout space, and
            // contentContainer keeps its layout padding.
            maxBannerAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the ad view and cancels the delayed load, so that a load posted less than 100 ms
     * before finishing does not run on a destroyed view.
     */
    @Override
    public void onDestroy() {
        // maxBannerAdView holds the view from the layout, which loadApplovinBannerAd also uses.
        super.onDestroy();
        // The field is null when the layout has no banner view and loadApplovinBannerAd never
        // built one.
        if (maxBannerAdView != null) {
            maxBannerAdView.destroy();
        }

        if (mHandler != null) {
            // Passing null removes every pending callback and message on this handler, including
            // the posted startBannerAdLoad.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Public helper that changes the Resources configuration of this activity; it must run before
     * any string lookup that should use the new language.
     */
    public void setLocale(String lang) {
        // UiHelper.localeForLanguage gives the Locale for the language code.
        Locale myLocale = UiHelper.localeForLanguage(lang);
        // The views inflated by setContentView keep their text, but later lookups such as
        // showResultStr and hideResultStr in the bulk handler resolve under the new configuration.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // A fresh Configuration with only the locale field set is handed to updateConfiguration
        // together with the current display metrics.
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Target of the 100 ms post; it assumes maxBannerAdView has been assigned, which
     * loadApplovinBannerAd does before posting.
     */
    private void startBannerAdLoad() {
        maxBannerAdView.loadAd();
    }

    /**
     * Static form of the posted banner load, for IndexedDispatchRunnable.
     */
    static void loadBannerAd(PowerActivity activity) {
        // Delegates to the private instance method so that code outside the class can trigger the
        // same load.
        activity.startBannerAdLoad();
    }

    /**
     * Sets up the banner found in the layout, or a new MaxAdView built from the ad unit id string
     * resource when there is none.
     */
    private void loadApplovinBannerAd() {
        if (maxBannerAdView == null) maxBannerAdView = new MaxAdView(getResources().getString(AppResourceIds.string.math_speed_app_max_banner_id), this);
        // Every callback has an empty body, so load failures, clicks and display events produce no
        // action here; the listener is attached before the load is posted, so it is in place for
        // the first load.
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

        // Made visible before loading. For non-pro users the layout banner is never set to GONE,
        // so this mainly matters for a view that was hidden.
        maxBannerAdView.setVisibility(View.VISIBLE);
        // The no-argument Handler binds to the Looper of the calling thread. The reference is kept
        // in a field so that onDestroy can clear what was posted.
        mHandler = new Handler();
        // The load starts 100 ms after setup instead of immediately; the method reference captures
        // this activity until it runs or onDestroy removes it.
        mHandler.postDelayed(this::startBannerAdLoad, 100);
    }
}
