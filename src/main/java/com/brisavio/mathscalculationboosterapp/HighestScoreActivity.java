/*
 * Shows the best test result stored in the local history table, lets the user share a picture of
 * it, and shows a native ad to users without either pro flag. onCreate applies the saved theme and
 * reads every totalM value. It takes the maximum, looks up a row id whose totalM equals it, and
 * copies that row's columns into fields. A runnable posted 200 ms later formats those fields into
 * the text views and colours the percentage. Tapping the result layout opens a dialog whose share
 * button renders the layout to a PNG in the cache directory and sends it through a FileProvider
 * URI, and onDestroy releases the database helper, ad objects, handlers and dialog.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class HighestScoreActivity extends AppCompatActivity {
    private AlertDialog alertDialog;

    // MAX Native Ad
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Last loaded native ad, kept so it can be destroyed before a newer one replaces it and again
     * in onDestroy.
     */
    private MaxAd nativeAd;
    /**
     * Handler for the single delayed ad reload; its pending callbacks are removed in onDestroy.
     */
    private Handler mHandler;
    /**
     * Becomes true once the delayed reload has run, so a failure after that schedules no further
     * retry.
     */
    private boolean isAdReloaded = false;
    private FrameLayout maxNativeAdContainer;
    private LinearLayout lLayoutHighestScore;
    /**
     * All totalM values, newest row first; stays null when onCreate returns early because the
     * table is empty or could not be read.
     */
    private ArrayList<Double> marksList;
    private DatabaseHelper dbHelper;
    /**
     * Text columns of the best row, filled by getRowDetailsById; they stay null when no row
     * matched the maximum.
     */
    private String testNumber = null,
            totalQ = null,
            sPercentage = null,
            attemptedQ = null,
            skippedQ = null,
            correctM = null,
            wrongM = null;
    /**
     * totalM and fullM of the best row; the delayed runnable derives the percentage as totalM *
     * 100 / fullM.
     */
    private double totalM = 0;
    private int fullM = 0;
    /**
     * Sentinel meaning no maximum was computed; a real maximum of exactly -500 would also skip the
     * detail lookup.
     */
    private double highestMarks = -500;
    /**
     * Row id found by getIdByColumnValue, or -1 when no row's totalM equals the maximum.
     */
    private int idOfMaxMarks = -1;
    private Handler handler2;
    private SharedPref sharedPref;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPref(this);
        // The theme must be set before setContentView inflates the layout. The checks run in a
        // fixed order, so night wins over peach, mint and cool when several flags are set, and the
        // default theme applies when none is.
        if (sharedPref.loadNightTheme()) {
            this.setTheme(AppResourceIds.style.Theme_NightModeTheme);
        } else if (sharedPref.loadPastelPeachTheme()) {
            this.setTheme(AppResourceIds.style.Theme_PastelPeachTheme);
        } else if (sharedPref.loadPastelMintTheme()) {
            this.setTheme(AppResourceIds.style.Theme_PastelMintTheme);
        } else if (sharedPref.loadCoolTheme()) {
            this.setTheme(AppResourceIds.style.Theme_CoolTheme);
        } else {
            this.setTheme(AppResourceIds.style.Theme_DefaultThem);
        }
        setContentView(AppResourceIds.layout.activity_highest_score);
        Toolbar mToolbar = findViewById(AppResourceIds.id.highestCoreToolbar);
        setSupportActionBar(mToolbar);

        // The toolbar is installed as the action bar and then hidden; requireNonNull throws if no
        // action bar was created.
        Objects.requireNonNull(getSupportActionBar()).hide();

        //data elements
        TextView btnBack;
        TextView tvEmpty;
        TextView tvMarksBig;
        TextView tvPercentage;
        TextView id_test_number;
        TextView id_total_q;
        TextView id_attempted_q;
        TextView id_correct;
        TextView id_wrong;
        TextView id_skipped_q;
        TextView id_total_marks;

        btnBack = findViewById(AppResourceIds.id.btnBack);
        maxNativeAdContainer=findViewById(AppResourceIds.id.maxNativeAdContainer);
        lLayoutHighestScore = findViewById(AppResourceIds.id.lLayoutHighestScore);
        tvEmpty = findViewById(AppResourceIds.id.tvEmpty);
        tvMarksBig = findViewById(AppResourceIds.id.tvMarksBig);
        id_test_number = findViewById(AppResourceIds.id.id_test_number);
        id_total_q = findViewById(AppResourceIds.id.id_total_q);
        id_attempted_q = findViewById(AppResourceIds.id.id_attempted_q);
        id_correct = findViewById(AppResourceIds.id.id_correct);
        id_wrong = findViewById(AppResourceIds.id.id_wrong);
        id_skipped_q = findViewById(AppResourceIds.id.id_skipped_q);
        id_total_marks = findViewById(AppResourceIds.id.id_total_marks);
        tvPercentage = findViewById(AppResourceIds.id.tvPercentage);

        dbHelper = new DatabaseHelper(this);
        // The helper is opened here and closed in onDestroy, and every query below goes through
        // its readable database.
        dbHelper.open();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

        // set locale at first time
        if (sharedPref.loadHindiLanguage()) {
            // The locale is applied after setContentView, so views inflated from the layout keep
            // their text, while later getResources().getString calls, such as the labels in the
            // delayed runnable and the dialog buttons, use the chosen language.
            setLocale("hi");
        } else {
            setLocale("en");
        }
        // bring saved marks only if database is not empty
        try {
            // When the table is empty or reading it throws, onCreate returns in this block, so
            // neither the share listener nor the ad SDK setup below runs.
            if (dbHelper.numberOfItems() == 0) {
                lLayoutHighestScore.setVisibility(View.INVISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
                if (sharedPref.loadHindiLanguage()) {
                    tvEmpty.setText("कोई मार्क्स नहीं मिला। आपने अभी तक कोई टेस्ट नहीं दी है।");
                } else {
                    tvEmpty.setText("No marks found. You did not attempted any test yet.");
                }
                return;
            } else {
                lLayoutHighestScore.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
                // getMarksList builds an ArrayList, so this cast holds.
                marksList = (ArrayList<Double>) getMarksList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvEmpty.setVisibility(View.VISIBLE);
            lLayoutHighestScore.setVisibility(View.INVISIBLE);
            if (sharedPref.loadHindiLanguage()) {
                tvEmpty.setText("कोई मार्क्स नहीं मिला।");
            } else {
                tvEmpty.setText("No marks found.");
            }
            return;
        }


        if (marksList != null) {
            if (marksList.size() > 0) {
                // Collections.max compares the boxed values, so for example [12.5, 40.0, 33.0]
                // gives 40.0.
                highestMarks = getMaxFromList(marksList);
                if (highestMarks != -500) {
                    // The maximum is bound as its full, locale-independent string in the WHERE
                    // clause and compared with totalM as a real number. If no row matches, -1
                    // comes back, getRowDetailsById finds no row, and the detail fields keep their
                    // initial values.
                    idOfMaxMarks = getIdByColumnValue(String.valueOf(highestMarks));
                    getRowDetailsById(String.valueOf(idOfMaxMarks));
                }
                // Handler() binds to this thread's looper, the main thread, so the runnable may
                // touch views. The detail fields it reads were filled synchronously just above,
                // and handler2 is cleared in onDestroy so a pending run is dropped.
                handler2 = new Handler();
                handler2.postDelayed(() -> {
                    // calculate percentage
                    // if percentage less than 50 then setTextColor to red
                    // if percentage  more than 50 and less than 75 then setTextColor to yellow
                    // if percentage more than 75 then setTextColor to green
                    try {
                        DecimalFormat decimalFormat2 = new DecimalFormat("#.##");

                        // totalM is a double, so the division is floating point. For example,
                        // totalM 18 and fullM 24 give 75.0, which lands in the middle band because
                        // each band includes its upper bound. With fullM 0 the result is Infinity
                        // or NaN, and both fail the first two tests and take the last colour.
                        double percentage = (totalM * 100) / fullM;
                        if (percentage <= 50) {
                            tvPercentage.setTextColor(Color.parseColor("#C04117"));
                        } else if (percentage > 50 && percentage <= 75) {
                            tvPercentage.setTextColor(Color.parseColor("#4F6101"));
                        } else {
                            tvPercentage.setTextColor(Color.parseColor("#2F8003"));
                        }

                        // "#.##" rounds to at most two decimals and drops trailing zeros, so
                        // 66.666… becomes "66.67" and 75.0 becomes "75"; the decimal separator
                        // follows the default locale.
                        sPercentage = decimalFormat2.format(percentage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        String strMaxMarks = decimalFormat.format(highestMarks);
                        String strTotalMarks = decimalFormat.format(totalM);
                        // Underscores in the stored test number are shown as commas. If no row
                        // matched, testNumber is still null, this call throws, and the catch
                        // leaves all the following fields unset.
                        id_test_number.setText(testNumber.replace("_", ","));
                        tvMarksBig.setText(getResources().getString(AppResourceIds.string.marksStr2) + ": " + strMaxMarks);
                        // Concatenating with "" turns a null column into the text "null" instead
                        // of throwing.
                        id_total_q.setText("" + totalQ);
                        id_attempted_q.setText("" + attemptedQ);
                        id_correct.setText("" + correctM);
                        id_wrong.setText("" + wrongM);
                        id_skipped_q.setText("" + skippedQ);
                        id_total_marks.setText("" + strTotalMarks);
                        // sPercentage stays null only if the first try block threw before
                        // formatting.
                        if (sPercentage != null) {
                            tvPercentage.setText(getResources().getString(AppResourceIds.string.percentageStr2) + ": " + sPercentage + " %");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 200);
            } else {
                lLayoutHighestScore.setVisibility(View.INVISIBLE);
            }
        } else {
            lLayoutHighestScore.setVisibility(View.INVISIBLE);
        }

        // share click
        // if the mainlayout clicked
        lLayoutHighestScore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens a share dialog whose positive button renders lLayoutHighestScore, the view
                // that was tapped, to a bitmap and hands it to shareBitmap.
                if (marksList != null) {
                    if (marksList.size() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HighestScoreActivity.this);
                        if (sharedPref.loadHindiLanguage()) {
                            builder.setTitle("  इस रिजल्ट को शेयर(share) करें");
                            builder.setMessage("इस टेस्ट रिजल्ट को अपने दोस्तों के साथ शेयर करें");
                        } else {
                            builder.setTitle("         Share this result");
                            builder.setMessage("Share this test result to your friends");
                        }
                        builder.setPositiveButton(getResources().getString(AppResourceIds.string.shareStr), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (alertDialog != null) {
                                    if (alertDialog.isShowing()) {
                                        alertDialog.dismiss();
                                    }
                                }
                                //   code for scoreShare bitmap
                                try {
                                    // getBitmapFromView throws if the layout has zero width or
                                    // height. shareBitmap lets exceptions other than IOException
                                    // reach this catch, for example one raised while building the
                                    // file name from testNumber.
                                    Bitmap bitmap = getBitmapFromView(lLayoutHighestScore);
                                    shareBitmap(bitmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        builder.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (alertDialog != null) {
                                    if (alertDialog.isShowing()) {
                                        alertDialog.dismiss();
                                    }
                                }
                            }
                        });
                        try {
                            // The dialog is kept in a field so the button handlers and onDestroy
                            // can dismiss it.
                            alertDialog = builder.create();
                            alertDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });


       // Ads are set up only when neither pro flag is set. The first ad request is made from the
       // initialization callback, so it starts only after the SDK reports it is ready.
       if(!sharedPref.loadInAppProUser()&&!sharedPref.loadSubsProUser()) {
           AppLovinSdk.getInstance(this).setMediationProvider("max");
           AppLovinSdk.initializeSdk(this,
                   new AppLovinSdk.SdkInitializationListener() {
                       @Override
                       public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                           // AppLovin SDK is initialized, start loading ads
                           loadMaxNativeAd();

                       }
                   });
       }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(AppResourceIds.menu.options_menu, menu);
        return true;
    }

    //convert view to bitmap
    private Bitmap getBitmapFromView(View view) {
        // Measures the view at exactly its current size and lays it out at its current position,
        // then draws it onto an ARGB_8888 bitmap of that size; a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    // get maxMarks ID
    private int getIdByColumnValue(String value) {

        // Returns the _id of a row whose totalM, cast to REAL, equals the bound value, or -1 when
        // none does or the cursor is null.
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        String tableName = "histTable";
        String columnName = "totalM";
        String[] columns = {"_id"}; // Only retrieving the _id column

        // The CAST gives the expression REAL affinity, so a text argument such as "40.0" is
        // converted to a number before comparison and matches a stored 40 or 40.0.
        String selection = "CAST(" + columnName + " AS REAL) = ?";
        String[] selectionArgs = {value};
        Cursor cursor = database.query(
                tableName,    // Table name
                columns,      // Columns to retrieve (including _id)
                selection,    // Selection criteria (WHERE clause)
                selectionArgs,// Selection arguments
                null,         // GROUP BY
                null,         // HAVING
                null          // ORDER BY
        );

        int rowId = -1; // Initialize with a default value
        if (cursor != null) {
            // Only the first matching row is read; with no ORDER BY, which of several
            // equal-scoring rows comes back is not fixed.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow("_id");
                rowId = cursor.getInt(columnIndex);
            }
            cursor.close();
        }
        return rowId;
    }

    // bring saved marks from dataBase
    private List<Double> getMarksList() {
        ArrayList<Double> marksList = new ArrayList<>();
        // Reads totalM from every row, newest _id first; the order does not affect the maximum
        // onCreate takes from the list.
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        String query = "SELECT totalM FROM histTable ORDER BY _id DESC";
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                int columnIndex = cursor.getColumnIndexOrThrow("totalM");
                double marks = cursor.getDouble(columnIndex);
                marksList.add(marks);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return marksList;
    }

    // get the maximum value in marks from marks list
    private double getMaxFromList(List<Double> list) {
        // onCreate only calls this after checking that the list is non-empty; Collections.max on
        // an empty list would itself throw NoSuchElementException.
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException("Error occur!");
        }
        return Collections.max(list);
    }

    // get max rows by id value
    private void getRowDetailsById(String rowId) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        try {
            // Reads the row with the given _id, taking the display columns as strings and the
            // marks as double and int. When no row has that id, for example "-1", moveToFirst
            // fails and every field keeps its previous value.
            Cursor cursor = database.rawQuery("SELECT * FROM histTable where _id=?", new String[]{rowId}, null);
            try {

                // Move the cursor to the first row
                if (cursor.moveToFirst()) {
                    testNumber = cursor.getString(cursor.getColumnIndexOrThrow("testN"));
                    totalQ = cursor.getString(cursor.getColumnIndexOrThrow("totalQ"));
                    attemptedQ = cursor.getString(cursor.getColumnIndexOrThrow("attmpQ"));
                    skippedQ = cursor.getString(cursor.getColumnIndexOrThrow("skippedQ"));
                    correctM = cursor.getString(cursor.getColumnIndexOrThrow("correctsN"));
                    wrongM = cursor.getString(cursor.getColumnIndexOrThrow("wrongN"));
                    totalM = cursor.getDouble(cursor.getColumnIndexOrThrow("totalM"));
                    fullM = cursor.getInt(cursor.getColumnIndexOrThrow("fullM"));
                }
            } finally {
                // getColumnIndexOrThrow throws for a missing column; the finally still closes the
                // cursor, and the outer catch leaves in place any fields set before that point.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Static form of the back click, called by ViewClickDispatcher. */
    static void handleBackClick(HighestScoreActivity activity, View v) {
        // Both this and the btnBack listener go through onBackClick, which finishes the activity.
        activity.onBackClick(v);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void loadMaxNativeAd() {

        // Create a native ad loader
        if (nativeAdLoader != null) {
            // Any earlier loader, such as the one whose load failed before a retry, is destroyed
            // before a new one replaces the field.
            nativeAdLoader.destroy();
        }
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(AppResourceIds.string.math_speed_app_max_native_small_id), this);

        // Set the listener for native ad events
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdClicked(MaxAd ad) {

            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // Native ad failed to load - attempt to reload ad after some time
                if (!isAdReloaded) {
                    // Only the first failure schedules a reload, one second later. isAdReloaded is
                    // set in the same run as the reload call, before the retried load can report
                    // back, so a second failure schedules nothing more.
                    mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMaxNativeAd();
                            isAdReloaded = true;
                        }
                    }, 1l * 1000);

                }
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
                // Cleanup any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    // The previous ad is destroyed through the loader that produced it, so the
                    // loader must still be the one that loaded it.
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                maxNativeAdContainer.removeAllViews();
                maxNativeAdContainer.addView(maxNativeAdView);
            }

        });

        // loadAd returns at once, and results arrive through the listener set above.
        nativeAdLoader.loadAd();
    }

    // share bitmap with others
    private void shareBitmap(Bitmap bitmap) {
        try {
            // Images go to a subfolder of the cache directory; mkdirs returns false when the
            // folder already exists, and that result is ignored.
            File cachePath = new File(getCacheDir(), "math_speed_app_share_img");
            cachePath.mkdirs();
            // Drops the last character of testNumber and replaces spaces, '(' and ',' with '_'.
            // For example, "Test 3(A)" gives "Test_3_A", so the file is Test_3_A_result.png. An
            // empty testNumber makes substring throw.
            String filename = testNumber.substring(0, testNumber.length() - 1).replace(" ", "_")
                    .replace('(', '_').replace(",", "_");
            File imagePath = new File(cachePath, filename + "_result.png");
            // try-with-resources closes the stream before the URI is built; PNG is lossless, so
            // the quality value 100 has no effect.
            try (FileOutputStream stream = new FileOutputStream(imagePath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            // The authority is the package name plus ".provider". getUriForFile resolves the file
            // only through a FileProvider registered under that authority that exposes this
            // folder, and otherwise throws IllegalArgumentException, which is not an IOException.
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imagePath);
            if (contentUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // Temporary permission for receiving app
                // The MIME type is read back from the provider for the new URI.
                shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                startActivity(Intent.createChooser(shareIntent, getResources().getString(AppResourceIds.string.shareResultViaStr)));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only failures while writing the file arrive here, and they are shown in a short
            // toast.
            String message = getResources().getString(AppResourceIds.string.errorStr) + ": " + e.getLocalizedMessage();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Closes the helper opened in onCreate, destroys the current ad and then its loader, drops
        // pending runnables from both handlers, and dismisses a dialog that is still showing.
        if (dbHelper != null) {
            dbHelper.close();
        }
        // Clean up Max native ad resources.
        if ( nativeAd != null )
        {
            // nativeAd is only set inside the loader's callback, so the loader is non-null
            // whenever this runs.
            nativeAdLoader.destroy( nativeAd );
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        // Remove callbacks
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each of the three menu ids starts an external activity. A failure to start one, such as
        // no app handling the intent, is caught and printed, and the method returns true for every
        // item.
        if (item.getItemId() == AppResourceIds.id.navShare) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = getResources().getString(AppResourceIds.string.shareAppDescStr) + " https://play.google.com/store/apps/details?id=com.example.mathspeedapp";
                String shareSubject = "Math Calculation Speed Booster App";
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                startActivity(Intent.createChooser(intent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == AppResourceIds.id.navRate) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.mathspeedapp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getItemId() == AppResourceIds.id.navMoreApps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    // set locale based on langPassed
    public void setLocale(String langPassed) {
        // Puts the locale from UiHelper into a new Configuration and applies it to this activity's
        // resources, which affects resources loaded after this call.
        Locale locale = UiHelper.localeForLanguage(langPassed);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
