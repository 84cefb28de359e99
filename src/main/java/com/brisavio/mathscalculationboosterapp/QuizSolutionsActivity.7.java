package com.brisavio.mathscalculationboosterapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import i.l_2;

import java.text.DecimalFormat;
import java.util.Objects;

public class QuizSolutionsActivity extends l_2 {

    private DatabaseHelper dbHelper;

    private SolutionAdapter adapter;
    private SharedPref sharedPref;

    private RecyclerView quizSolutionsListView;
    private TextView tvSetNumber;
    private String strQuizSet = null;
    private String strQuizSetName = null;
    private String quizTypeStr = null;

    private Dialog clDialog;
    private AlertDialog networkAlertDialog;

    private FrameLayout maxNativeAdContainer;
    private Button ibCalculator;
    private EditText tvResult, result;



    @SuppressLint("SetTextI18n")
    public void equalOnClick(View view) {
        goVibrate();

        try {
            //calculate
            String temp = result.getText().toString();
            int len = temp.length();
            result.getSelectionStart();

            // Empty input clears the result instead of evaluating.
            if (temp.equals("")) {
                tvResult.setText("");
                tvResult.setTextSize(24);
            } else if (temp.startsWith("D2B(")) {
                // Drops the "D2B(" prefix and the final character, so "D2B(10)" parses "10" and
                // shows "= 1010". Non-integer input throws and is caught below.
                String binaryText = Integer.toBinaryString(Integer.parseInt(temp.substring(4, len - 1)));
                tvResult.setText("= " + binaryText);
                tvResult.setTextColor(Color.parseColor("#008000"));
                tvResult.setTextSize(24);
            } else if (temp.startsWith("\u221A") && temp.startsWith("-", 2)) {
                if (temp.substring(len - 1).equals(")")) {
                    double value = Math.sqrt(Double.parseDouble(temp.substring(3, len - 1)));
                    tvResult.setText("= +/- " + value + " i");
                    tvResult.setTextColor(Color.parseColor("#008000"));
                    tvResult.setTextSize(24);
                } else {
                    double value = Math.sqrt(Double.parseDouble(temp.substring(3)));
                    tvResult.setText("= +/- " + value + " i");
                    tvResult.setTextColor(Color.parseColor("#008000"));
                    tvResult.setTextSize(24);
                }
            } else if (temp.startsWith("D2F(")) {
                // "D2F(0.5)" passes 0.5 to d2F. The closing bracket is assumed and cut off.
                double denary = Double.parseDouble(temp.substring(4, len - 1));
                String st = d2F(denary);

                tvResult.setText(st);
                tvResult.setTextColor(Color.parseColor("#008000"));
                tvResult.setTextSize(24);
            } else {

                // Each replacement consumes the opening bracket along with the function name, so
                // "sin(30)" reaches calculate as "sin30)". Longer keys such as "sin^-1(" and
                // "sinh(" never contain "sin(", so they cannot be split by it. "%" becomes "/100",
                // so "50%" becomes "50/100".
                String tempResult = temp.replace('\u00F7', '/').replace('\u00D7', '*')
                        .replace("%", "/100").replace("e^", "exp")
                        .replace("\u221a(", "root").replace("!", "factorial")
                        .replace("10^(", "poweroften").replace("lcm(", "lcm")
                        .replace("hcf(", "hcf").replace("nCr(", "ncr")
                        .replace("nPr(", "npr").replace("round(", "round")
                        .replace("mod(", "mod").replace("abs(", "abs").replace("cbrt(","cbrrt")
                        .replace("\u03C0","3.1415926535").replace("a/b(","fraction")
                        .replace("sin^-1(","sininverse").replace("sinh(","sinh")
                        .replace("cos^-1(","cosinverse").replace("cosh(","cosh")
                        .replace("tan^-1(","taninverse").replace("tanh(","tanh")
                        .replace("cos(","cos").replace("tan(","tan").replace("sin(","sin")
                        .replace("DMS(","degreetodec").replace("\u2081\u207F\u2211x\u1D62(","summ")
                        .replace("\u2081\u207F\u2211x\u1D62\u00B2(","squaresumm")
                        .replace("\u2081\u207F\u2211x\u1D62\u00B3(","cubesumm")
                        .replace("hypot(","hypo").replace("log\u2081\u2080(","logten")
                        .replace("ln(","ln");

                double finalValue = calculate(tempResult);
                // Values below fourteen nines, including every negative result, keep up to ten
                // decimals, so 1/3 shows as "0.3333333333".
                if (finalValue < 99999999999999.0) {
                    //java number with DecimalFormat decimal 10 digit

                    DecimalFormat decimalFormat = new DecimalFormat("#.##########");

                    String fv = decimalFormat.format(finalValue);

                    tvResult.setText("= " + fv);
                    tvResult.setTextColor(Color.parseColor("#008000"));
                    tvResult.setTextSize(24);
                } else if (finalValue <= Math.pow(10,308.0)) {
                    //java number up to 10^308, shown in scientific notation
                    String s = String.valueOf(finalValue);
                    int index = s.indexOf("E");
                    String substring = s.substring(0, index);
                    String power = s.substring(index + 1);
                    String fv = substring + "\u00D710^" + power;

                    tvResult.setText("= " + fv);
                    tvResult.setTextColor(Color.parseColor("#008000"));
                    tvResult.setTextSize(24);
                } else {
                    tvResult.setText("Error: Result is very big(infinity)");
                    tvResult.setTextColor(Color.parseColor("#890000"));
                    tvResult.setTextSize(18);
                }
            }
        } catch (Exception e) {
            // Every parse, index or calculation failure in the branches above ends here in the
            // dark red error style.
            tvResult.setText("Error: " + e.getLocalizedMessage());
            tvResult.setTextColor(Color.parseColor("#890000"));
            tvResult.setTextSize(18);
        }

    }

    /**
     * Returns null unless the quiz type is "op" and the query succeeds. A returned cursor is
     * already moved to its first row.
     */
    public Cursor fetchQuizSolutions() {
        Cursor quizSolutionsCursor = null;

        if (quizTypeStr !=null ) {
            if(quizTypeStr.equals("op")) {
                String[] projection = new String[]{
                        "_id", "testType", "qText",
                        "op1T", "op2T", "op3T",
                        "op4T", "qChosenOp",
                        "correctOP", "ansText",
                        "tTPerQ"};

                try {
                    // The table name drops the last character of the set, then maps spaces, commas
                    // and "(" to underscores. For example, "Set 1(A)" becomes "Set_1_A".
                    String ts = strQuizSet.substring(0, strQuizSet.length() - 1)
                            .replace(" ", "_").replace(",", "_")
                            .replace('(', '_');

                    SQLiteDatabase db = dbHelper.getReadableDatabase();

                    quizSolutionsCursor = db.query(ts, projection, null, null, null, null, null, null);

                    if (quizSolutionsCursor != null) {
                        quizSolutionsCursor.moveToFirst();
                    }

                } catch (Exception e) {
                    Toast.makeText(this, "Err: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        return quizSolutionsCursor;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

                    super.onCreate(savedInstanceState);

                    sharedPref = new SharedPref(QuizSolutionsActivity.this);
                    // The first matching preference wins, so night overrides every other theme.
                    // The theme must be set before setContentView so the inflated views use it.
                    if(sharedPref.loadNightTheme()){
                        setTheme(R.style.Theme_NightModeTheme);
                    }else if(sharedPref.loadPastelPeachTheme()){
                        setTheme(R.style.Theme_PastelPeachTheme);
                    }else if(sharedPref.loadPastelMintTheme()){
                        setTheme(R.style.Theme_PastelMintTheme);
                    }else if(sharedPref.loadCoolTheme()){
                        setTheme(R.style.Theme_CoolTheme);
                    }else{
                        setTheme(R.style.Theme_DefaultThem);
                    }

                    setContentView(R.layout.activity_quiz_solutions);
                    setSupportActionBar(findViewById(R.id.toolbarQuizSolutions));
                    i.a actionBar = getSupportActionBar();
                    // Throws if the toolbar yields no action bar.
                    Objects.requireNonNull(actionBar).m();

                    tvSetNumber = findViewById(R.id.tvSetNumber);

                    strQuizSet = getIntent().getStringExtra("quizSetTable");
                    strQuizSetName = getIntent().getStringExtra("quizSetTableName");
                    quizTypeStr = getIntent().getStringExtra("quizTypeStr");

                    //Matches the id quizSolutionsListView in the XML quiz solutions activity to the java program
                    quizSolutionsListView = findViewById(R.id.quizSolutionsListView);

                    dbHelper = new DatabaseHelper(this);
                    dbHelper.open();


                    if (sharedPref.loadHindiLanguage()) {
                        tvSetNumber.setText(strQuizSetName + " का समाधान");
                    } else {
                        tvSetNumber.setText("Solutions of " + strQuizSetName);
                    }


                    if (sharedPref.loadHindiLanguage()) {
                        setLocale("hi");
                    } else {
                        setLocale("en");
                    }



        //MAX APP LOVIN MEDIATION

        maxNativeAdContainer = findViewById(R.id.maxNativeAdContainer);

        ibCalculator = findViewById(R.id.ibCalculator);

        // May be null. The adapter receives it unchanged.
        Cursor rowsCursor = fetchQuizSolutions();
        quizSolutionsListView.setLayoutManager(new LinearLayoutManager(1));
        adapter = new SolutionAdapter(this,rowsCursor,sharedPref,strQuizSet);
        quizSolutionsListView.setAdapter(adapter);

        ibCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goVibrate();
                Intent calculatorIntent = new Intent(QuizSolutionsActivity.this, CalculatorActivity.class);
                startActivity(calculatorIntent);
            }
        });

        // Pro users get no ad, so 20dp of bottom padding is enough. Other users get 122dp so the
        // last rows can scroll above the ad container.
        if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            try {
                int sizeHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                quizSolutionsListView.setPadding(0,0,0,sizeHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }

            maxNativeAdContainer.setVisibility(View.GONE);
        } else {
            //initialize max sdk
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            // The native ad is requested only from this callback, after SDK initialization has
            // finished.
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    invokeLoadMaxNativeAd(QuizSolutionsActivity.this);
                    }
                });

            try {
                int sizeHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 122, getResources().getDisplayMetrics());

                quizSolutionsListView.setPadding(0, 0, 0,sizeHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_popup_menu, menu);

        // Item ids 1 to 4 are the same in both languages, so anything keyed on item id behaves
        // alike in either language.
        if (sharedPref.loadHindiLanguage()) {
            try {
                menu.add(0, 1, 1, "कैलकुलेटर");
                menu.add(0, 2, 2, "प्रो वर्जन प्राप्त करें");
                menu.add(0, 3, 3, "इस ऐप को शेयर(share) करें");
                menu.add(0, 4, 4, "कई और उपयोगी ऐप्स");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                menu.add(0, 1, 1, "Calculator");
                menu.add(0, 2, 2, "Get Pro Version");
                menu.add(0, 3, 3, "Share this app");
                menu.add(0, 4, 4, "More useful apps");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true makes the menu show.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing dialogs still showing avoids leaking their windows once the activity is gone.
        if (clDialog != null && clDialog.isShowing()) {
        	clDialog.dismiss();
        }

        if (networkAlertDialog != null && networkAlertDialog.isShowing()) {
            networkAlertDialog.dismiss();
        }
    }
}
