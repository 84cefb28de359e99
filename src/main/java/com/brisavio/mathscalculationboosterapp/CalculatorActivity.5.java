package com.brisavio.mathscalculationboosterapp;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import i.l_2;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Screen for the scientific calculator. Almost every key hands its work to
 * CalculatorButtonClickListener or CalculatorActionClickListener, picked by an integer code. This
 * class itself only picks the theme and font, snaps the cursor when the input field is tapped, and
 * inserts the inverse template.
 */
public class CalculatorActivity extends l_2 {

    private Vibrator myVibrator;
    private EditText result;
    private EditText tvResult;
    private Button btnLn, btnLog;
    private Button btnSquare, btnRoot;
    private Button btnHCF, btnLCM, btnD2B, btnXRY;
    private ImageButton btnDel;
    private Button btnShift, btnHyp;
    private Button btnClear, btnClose;
    private Button btnOpenBracket, btnCloseBracket;
    private Button btnRadDeg;
    private Button btnRound;
    private Button btnMod;
    private Button btnExponent, btnPi;
    private Button btnPowerOfTen, btnPower;
    private TextView tvTop;
    private TextView btnRightMove, btnLeftMove, btnCancelCalculator;
    private Button btnNCR, btnNPR;
    private Button btnFact;
    private Button btnCube, btnCubeRoot;
    private Button btnAbs, btnHypot;
    private Button btnSummation, btnSquareSummation, btnCubeSummation;
    private Button btnSin, btnCos, btnTan;
    private Button btnFraction;
    private Button btnOne, btnTwo, btnThree;
    private Button btnFour, btnFive, btnSix;
    private Button btnSeven, btnEight, btnNine;
    private Button btnZero, btnDot;
    private Button btnPlus, btnMinus;
    private Button btnMultiplication, btnDivision;
    private Button btnPlusMinus, btnPercent;
    private SharedPref sharedPref;
    private int mLen=0;
    private SimpleDateFormat simpleDateFormat;
    private Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Only the first stored theme flag that is true is applied, checked in this order: night,
        // pastel peach, pastel mint, cool, then the default.
        sharedPref = new SharedPref(CalculatorActivity.this);
        if (sharedPref.loadNightTheme()){
            this.setTheme(R.style.Theme_NightModeTheme);
        }
        else if (sharedPref.loadPastelPeachTheme()){
            this.setTheme(R.style.Theme_PastelPeachTheme);
        }
        else if (sharedPref.loadPastelMintTheme()){
            this.setTheme(R.style.Theme_PastelMintTheme);
        }
        else if (sharedPref.loadCoolTheme()){
            this.setTheme(R.style.Theme_CoolTheme);
        }
        else {
            this.setTheme(R.style.Theme_DefaultThem);
        }

        // The theme has to be set before this inflation, or the views are built with the previous
        // theme's attributes.
        setContentView(R.layout.activity_calculator);

        btnCancelCalculator = findViewById(R.id.btnCancelCalculator);
        btnClose = findViewById(R.id.btnClose);
        btnShift = findViewById(R.id.btnShift);
        result = findViewById(R.id.result);
        btnClear = findViewById(R.id.btnClear);
        btnHyp = findViewById(R.id.btnHyp);
        btnDel = findViewById(R.id.btnDel);
        btnSin = findViewById(R.id.btnSin);
        btnCos = findViewById(R.id.btnCos);
        btnTan = findViewById(R.id.btnTan);
        tvResult = findViewById(R.id.tvResult);
        btnPowerOfTen = findViewById(R.id.btnPowerOfTen);
        btnPower = findViewById(R.id.btnPower);
        btnLn = findViewById(R.id.btnLn);
        btnLog = findViewById(R.id.btnLog);
        btnSquare = findViewById(R.id.btnSquare);
        btnCube = findViewById(R.id.btnCube);
        btnExponent = findViewById(R.id.btnExponent);
        btnPi = findViewById(R.id.btnPi);
        btnRoot = findViewById(R.id.btnRoot);
        btnCubeRoot = findViewById(R.id.btnCubeRoot);
        btnRound = findViewById(R.id.btnRound);
        btnNCR = findViewById(R.id.btnNCR);
        btnNPR = findViewById(R.id.btnNPR);
        btnLCM = findViewById(R.id.btnLCM);
        btnHCF = findViewById(R.id.btnHCF);
        btnD2B = findViewById(R.id.btnD2B);
        btnXRY = findViewById(R.id.btnXRY);
        btnFraction = findViewById(R.id.btnFraction);
        btnMod = findViewById(R.id.btnMod);
        btnSummation = findViewById(R.id.btnSummation);
        btnSquareSummation = findViewById(R.id.btnSquareSummation);
        btnCubeSummation = findViewById(R.id.btnCubeSummation);
        btnFact = findViewById(R.id.btnFact);
        btnOne = findViewById(R.id.btnOne);
        btnTwo = findViewById(R.id.btnTwo);
        btnThree = findViewById(R.id.btnThree);
        btnFour = findViewById(R.id.btnFour);
        btnFive = findViewById(R.id.btnFive);
        btnSix = findViewById(R.id.btnSix);
        btnSeven = findViewById(R.id.btnSeven);
        btnEight = findViewById(R.id.btnEight);
        btnNine = findViewById(R.id.btnNine);
        btnZero = findViewById(R.id.btnZero);
        btnDot = findViewById(R.id.btnDot);
        btnPlus = findViewById(R.id.btnPlus);
        btnMinus = findViewById(R.id.btnMinus);
        btnPercent = findViewById(R.id.btnPercent);
        btnMultiplication = findViewById(R.id.btnMultiplication);
        btnDivision = findViewById(R.id.btnDivision);
        btnPlusMinus = findViewById(R.id.btnPlusMinus);
        btnOpenBracket = findViewById(R.id.btnOpenBracket);
        btnCloseBracket = findViewById(R.id.btnCloseBracket);
        btnAbs = findViewById(R.id.btnAbs);
        btnHypot = findViewById(R.id.btnHypot);
        result = findViewById(R.id.result);
        tvTop = findViewById(R.id.tvTop);
        btnRadDeg = findViewById(R.id.btnRadDeg);
        btnLeftMove = findViewById(R.id.btnLeftMove);
        btnRightMove = findViewById(R.id.btnRightMove);
        Button btnInverse = findViewById(R.id.btnInverse);


        // Hides the system keyboard so the on-screen keys are the only way to type, while the
        // field still shows a cursor and takes taps.
        result.setShowSoftInputOnFocus(false);


        myVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        result.getText().clear();
        tvResult.getText().clear();

        // Large wins if both flags are set. With neither set, the layout's own size stays.
        // setTextSize(float) takes sp units.
        if (sharedPref.loadLargeFont()){
            result.setTextSize(28);
            tvResult.setTextSize(28);
        }
        else if (sharedPref.loadSmallFont()){
            result.setTextSize(16);
            tvResult.setTextSize(16);
        }


        calendar = Calendar.getInstance();
        // Full month name, two-digit day, four-digit year, a literal comma, then 12-hour time with
        // an AM/PM marker, all in the device locale. The Calendar above holds the moment this
        // activity was created, not the moment it is read.
        simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy',' hh:mm a", Locale.getDefault());

        // The field was cleared just above, so this is always 0 at this point.
        mLen = result.getText().toString().length();

        // The second argument is read inside the listener: result gets 1 and tvResult gets 0.
        result.setOnLongClickListener(new CalculatorLongClickListener(CalculatorActivity.this, 1));


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btnCancelCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvResult.setOnLongClickListener(new CalculatorLongClickListener(CalculatorActivity.this, 0));

        // Keeps the cursor from landing inside a function name by moving it before or after the name.
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Text and cursor are read once, before any setSelection. Every check in all
                    // three chains below therefore uses the position at the moment of the tap,
                    // even after an earlier chain has already moved it.
                    int cursor = getInputField(CalculatorActivity.this).getSelectionStart();
                    int iLength = getInputField(CalculatorActivity.this).getText().toString().length();
                    String sData = getInputField(CalculatorActivity.this).getText().toString();


                    // Nothing happens at position 0 or on empty text. String.startsWith returns
                    // false for a negative offset, so checks that reach before index 0 just fail
                    // and do not throw. Every symbol matched below is a single UTF-16 char, so
                    // each offset counts one per symbol.
                    if (cursor!=0 && iLength!=0) {
                        // Rule for every name: a tap in the first half of a name moves the cursor
                        // before the name, and a tap later on moves it just past the opening
                        // bracket. For "sin(" at index 0, a tap at 1 or 2 goes to 0, and a tap at
                        // 3 goes to 4.
                        if (sData.startsWith("s", cursor-1) && sData.startsWith("in", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("si", cursor-2))getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("sin", cursor-3) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("sin^", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor-4);

                        else if (sData.startsWith("sin^-", cursor-5)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("sin^-1", cursor-6)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("sin^-1 ", cursor-7)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("sinh", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+1);





                        // This is a separate if, not an else-if, so it runs even after the sin
                        // chain has moved the cursor. When both chains match, the later
                        // setSelection wins.
                        if (sData.startsWith("c", cursor-1) && sData.startsWith("os", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("co", cursor-2))
                            getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("cos", cursor-3) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("cos^", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor-4);

                        else if (sData.startsWith("cos^-", cursor-5)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("cos^-1", cursor-6)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("cosh", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+1);





                        // From here on, one else-if chain covers tan and every other name, and
                        // only its first match runs. Order matters where patterns overlap. "log₁"
                        // must stay above the lone "₁" check, or a tap between ₁ and ₀ would move
                        // back one char instead of jumping past the bracket. For "10^(" at 0: a
                        // tap at 1 goes to 0, at 2 goes to 4, and at 3 goes to 4.
                        if (sData.startsWith("t", cursor-1) && sData.startsWith("an", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("ta", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("tan", cursor-3) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("tan^", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor-4);

                        else if (sData.startsWith("tan^-", cursor-5)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("tan^-1", cursor-6)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("tan^-1 ", cursor-7)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("tanh", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("10^", cursor-3) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("10", cursor-2) && sData.startsWith("^(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("1", cursor-1) && sData.startsWith("0^(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("ln", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("l", cursor-1) && sData.startsWith("n(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("log₁₀", cursor-5)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("log₁", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("log", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor-3);

                        else if (sData.startsWith("lo", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("l", cursor-1) && sData.startsWith("og", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("√", cursor-1) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("cbrt", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("cbr", cursor-3) && sData.startsWith("t(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("cb", cursor-2) && sData.startsWith("rt(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("c", cursor-1) && sData.startsWith("brt(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("hypot", cursor-5)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("hypo", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("hyp", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+3);

                        else if (sData.startsWith("hy", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("h", cursor-1) && sData.startsWith("ypot(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("mod", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("mo", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("m", cursor-1) && sData.startsWith("od(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("D2B", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("D2", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("D", cursor-1)) getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("D2F", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("nCr", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("nC", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("n", cursor-1) && sData.startsWith("Cr(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("nPr", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("nP", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("n", cursor-1) && sData.startsWith("Pr(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("lcm", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("lc", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("l", cursor-1) && sData.startsWith("cm(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("hcf", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("hc", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("h", cursor-1) && sData.startsWith("cf(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("round", cursor-5)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("roun", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("rou", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+3);

                        else if (sData.startsWith("ro", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("r", cursor-1) && sData.startsWith("ound ", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("₁ⁿ∑xᵢ", cursor-5) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("₁ⁿ∑x", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor-4);

                        else if (sData.startsWith("₁ⁿ∑", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor-3);

                        else if (sData.startsWith("₁ⁿ", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("₁", cursor-1)) getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("₁ⁿ∑xᵢ²", cursor-6) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("₁ⁿ∑xᵢ", cursor-5) && sData.startsWith("²(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("₁ⁿ∑xᵢ", cursor-5) && sData.startsWith("³(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("₁ⁿ∑xᵢ³", cursor-6) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("abs", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("ab", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("a", cursor-1) && sData.startsWith("bs(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("e", cursor-1)) getInputField(CalculatorActivity.this).setSelection(cursor+1);


                        else if (sData.startsWith("!", cursor-1) && sData.startsWith("(", cursor)) {
                            // For "!(", a tap between the two moves the cursor inside the bracket.
                            getInputField(CalculatorActivity.this).setSelection(cursor + 1);
                        }

                        else if (sData.startsWith("⁻", cursor-1)) {
                            // With "(□)⁻¹" inserted at 0 by btnInverse, a tap at 4 (just after ⁻)
                            // lands at 2, right after the □ placeholder.
                            getInputField(CalculatorActivity.this).setSelection(cursor -2);
                        }

                    }


                } catch (Exception e) {
                    // setSelection throws when the target is past the end of the text, for example
                    // "sinh" at the very end with cursor+1. This catch turns that into a no-op
                    // that only prints the trace.
                    e.printStackTrace();
                }
            }
        });


        // Each listener class reads these numbers against its own table. The same number in the
        // two classes means different keys: 19 here is btnPower, but btnD2B's 19 goes to
        // CalculatorActionClickListener. Moving a key to the other class means changing its number
        // too.
        btnDel.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 12));


        btnClear.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 24));


        btnLeftMove.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 6));


        btnRightMove.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 14));


        btnLn.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 15));


        btnLog.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 16));


        btnRoot.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 17));


        btnCubeRoot.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 18));


        btnPower.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 19));


        btnSquare.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 0));


        btnCube.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 11));



        // Same number as btnPower, but it goes to the other listener class, so the two codes do
        // not clash.
        btnD2B.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 19));


        btnExponent.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 20));


        btnPi.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 21));


        btnRadDeg.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 22));


        // Sine goes through CalculatorActionClickListener with 23, while cosine and tangent below
        // go through CalculatorButtonClickListener with 0 and 1.
        btnSin.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 23));


        btnCos.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 0));


        btnTan.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 1));


        btnOne.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 2));


        btnTwo.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 3));


        btnThree.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 4));


        btnFour.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 5));


        btnFive.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 6));


        btnSix.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 7));


        btnSeven.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 8));


        btnEight.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 9));


        btnNine.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 10));


        btnZero.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 11));


        btnPlus.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 13));


        btnMinus.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 14));


        btnMultiplication.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 15));


        btnDivision.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 16));


        btnOpenBracket.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 17));


        btnCloseBracket.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 18));


        btnPlusMinus.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 20));


        btnDot.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 21));


        btnPercent.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 22));

        btnMod.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 23));

        btnAbs.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 25));


        btnPowerOfTen.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 26));


        btnInverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sData = getInputField(CalculatorActivity.this).getText().toString();
                int cusPosition = getInputField(CalculatorActivity.this).getSelectionStart();
                // Only the selection start is used. Any selected text stays in lData, and the
                // template is inserted in front of it.
                String eData = sData.substring(0, cusPosition);
                String lData = sData.substring(cusPosition);
                getInputField(CalculatorActivity.this).setText(eData+"(□)"+"\u207b".concat("\u00b9") + lData);
                // Puts the cursor just after the inserted "(", in front of □. In the "2+" example
                // that is index 3.
                getInputField(CalculatorActivity.this).setSelection(cusPosition+1);
            }
        });

        btnNCR.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 27));


        btnNPR.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 28));


        btnLCM.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 29));


        // HCF is handled by CalculatorActionClickListener, while LCM just above goes through
        // CalculatorButtonClickListener, so their codes come from different tables.
        btnHCF.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 1));


        btnRound.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 2));


        btnXRY.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 3));


        btnFraction.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 4));


        btnShift.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 5));


        btnHyp.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 7));


        btnSummation.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 8));


        btnSquareSummation.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 9));


        btnCubeSummation.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 10));


        btnHypot.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 12));


        btnFact.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 13));

    }
}
