package com.brisavio.mathscalculationboosterapp;

import android.app.Dialog;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Click handler that builds the full-screen calculator dialog from scratch on every click. Each
 * view is stored on the activity through its static setters, so the other listeners reach the same
 * views through the matching getters.
 */
class QuizSolutionsActivity$1 implements View.OnClickListener {
    /**
     * Outer activity that every getter and setter below reads from or writes to.
     */
    final QuizSolutionsActivity this$0;

    // Static bridges so the lambda dispatch classes can reach the private lambda bodies.
    public static void callLambdaOnClick54(QuizSolutionsActivity$1 listener, View view) {
        listener._lambda$onClick$54(view);
    }

    public static void callLambdaOnClick35(QuizSolutionsActivity$1 listener, View view) {
        listener._lambda$onClick$35(view);
    }

    public static void callLambdaOnClick56(QuizSolutionsActivity$1 listener, View view) {
        listener._lambda$onClick$56(view);
    }

    public static void callLambdaOnClick11(QuizSolutionsActivity$1 listener, View view) {
        listener._lambda$onClick$11(view);
    }

    public static void callLambdaOnClick38(QuizSolutionsActivity$1 listener, View view) {
        listener._lambda$onClick$38(view);
    }

    /**
     * The only bridge that returns a value; the boolean is passed back unchanged, so the caller
     * gets the body's own result.
     */
    public static boolean callLambdaOnClick3(QuizSolutionsActivity$1 listener, View view) {
        return listener._lambda$onClick$3(view);
    }

    public static void callLambdaOnClick8(QuizSolutionsActivity$1 listener, View view) {
        listener._lambda$onClick$8(view);
    }

    @Override
    public void onClick(View v) {
        // A new Dialog replaces the stored one on each click, and every view field below is
        // rebound to this new dialog's views.
        QuizSolutionsActivity.setClDialog(this$0, new Dialog(this$0, R.style.FullScreenDialog));
        // The content view must be set before any findViewById call below, or those lookups find
        // nothing.
        QuizSolutionsActivity.getClDialog(this$0).setContentView(R.layout.calculator_layout);
        // Each cast must match the view type in calculator_layout, or opening the dialog throws
        // ClassCastException. This one and the two move keys are read as TextView, which also
        // accepts a Button.
        QuizSolutionsActivity.setBtnCancelCalculator(this$0, (TextView) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnCancelCalculator));
        QuizSolutionsActivity.setBtnClose(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnClose));
        QuizSolutionsActivity.setBtnShift(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnShift));
        QuizSolutionsActivity.setResult(this$0, (EditText) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.result));
        QuizSolutionsActivity.setBtnClear(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnClear));
        QuizSolutionsActivity.setBtnHyp(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnHyp));
        // The delete key is an ImageButton, not a Button.
        QuizSolutionsActivity.setBtnDel(this$0, (ImageButton) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnDel));
        QuizSolutionsActivity.setBtnSin(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnSin));
        QuizSolutionsActivity.setBtnCos(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnCos));
        QuizSolutionsActivity.setBtnTan(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnTan));
        QuizSolutionsActivity.setTvResult(this$0, (EditText) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.tvResult));
        QuizSolutionsActivity.setBtnPowerOfTen(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnPowerOfTen));
        QuizSolutionsActivity.setBtnPower(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnPower));
        QuizSolutionsActivity.setBtnLn(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnLn));
        QuizSolutionsActivity.setBtnLog(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnLog));
        QuizSolutionsActivity.setBtnSquare(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnSquare));
        QuizSolutionsActivity.setBtnCube(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnCube));
        QuizSolutionsActivity.setBtnExponent(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnExponent));
        QuizSolutionsActivity.setBtnPi(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnPi));
        QuizSolutionsActivity.setBtnRoot(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnRoot));
        QuizSolutionsActivity.setBtnCubeRoot(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnCubeRoot));
        QuizSolutionsActivity.setBtnRound(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnRound));
        QuizSolutionsActivity.setBtnNCR(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnNCR));
        QuizSolutionsActivity.setBtnNPR(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnNPR));
        QuizSolutionsActivity.setBtnLCM(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnLCM));
        QuizSolutionsActivity.setBtnHCF(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnHCF));
        QuizSolutionsActivity.setBtnD2B(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnD2B));
        QuizSolutionsActivity.setBtnXRY(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnXRY));
        QuizSolutionsActivity.setBtnFraction(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnFraction));
        QuizSolutionsActivity.setBtnMod(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnMod));
        QuizSolutionsActivity.setBtnSummation(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnSummation));
        QuizSolutionsActivity.setBtnSquareSummation(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnSquareSummation));
        QuizSolutionsActivity.setBtnCubeSummation(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnCubeSummation));
        QuizSolutionsActivity.setBtnFact(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnFact));
        QuizSolutionsActivity.setBtnOne(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnOne));
        QuizSolutionsActivity.setBtnTwo(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnTwo));
        QuizSolutionsActivity.setBtnThree(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnThree));
        QuizSolutionsActivity.setBtnFour(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnFour));
        QuizSolutionsActivity.setBtnFive(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnFive));
        QuizSolutionsActivity.setBtnSix(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnSix));
        QuizSolutionsActivity.setBtnSeven(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnSeven));
        QuizSolutionsActivity.setBtnEight(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnEight));
        QuizSolutionsActivity.setBtnNine(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnNine));
        QuizSolutionsActivity.setBtnZero(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnZero));
        QuizSolutionsActivity.setBtnDot(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnDot));
        QuizSolutionsActivity.setBtnPlus(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnPlus));
        QuizSolutionsActivity.setBtnMinus(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnMinus));
        QuizSolutionsActivity.setBtnPercent(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnPercent));
        QuizSolutionsActivity.setBtnMultiplication(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnMultiplication));
        QuizSolutionsActivity.setBtnDivision(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnDivision));
        QuizSolutionsActivity.setBtnPlusMinus(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnPlusMinus));
        QuizSolutionsActivity.setBtnOpenBracket(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnOpenBracket));
        QuizSolutionsActivity.setBtnCloseBracket(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnCloseBracket));
        QuizSolutionsActivity.setBtnAbs(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnAbs));
        QuizSolutionsActivity.setBtnHypot(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnHypot));
        QuizSolutionsActivity.setResult(this$0, (EditText) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.result));
        QuizSolutionsActivity.setTvTop(this$0, (TextView) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.tvTop));
        QuizSolutionsActivity.setBtnRadDeg(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnRadDeg));
        QuizSolutionsActivity.setBtnLeftMove(this$0, (TextView) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnLeftMove));
        QuizSolutionsActivity.setBtnRightMove(this$0, (TextView) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnRightMove));
        // Kept local rather than stored on the activity, so only its own listener can reach it.
        Button btnInverse = (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnInverse);
        // Keeps the system keyboard from opening when the field takes focus, so input comes only
        // from the dialog's keys while the field can still show a cursor.
        QuizSolutionsActivity.getResult(this$0).setShowSoftInputOnFocus(false);
        QuizSolutionsActivity.setMyVibrator(this$0, (Vibrator) this$0.getSystemService("vibrator"));
        // Large font wins if both flags are set. If neither is set, the layout's own size stays.
        // Sizes are in sp.
        if (QuizSolutionsActivity.getSharedPref(this$0).loadLargeFont()) {
            QuizSolutionsActivity.getResult(this$0).setTextSize(28.0f);
            QuizSolutionsActivity.getTvResult(this$0).setTextSize(28.0f);
        } else if (QuizSolutionsActivity.getSharedPref(this$0).loadSmallFont()) {
            QuizSolutionsActivity.getResult(this$0).setTextSize(16.0f);
            QuizSolutionsActivity.getTvResult(this$0).setTextSize(16.0f);
        }
        // Clears any text the layout supplies, so both fields start empty on every open.
        QuizSolutionsActivity.getResult(this$0).getText().clear();
        QuizSolutionsActivity.getTvResult(this$0).getText().clear();
        QuizSolutionsActivity.setCalendar(this$0, Calendar.getInstance());
        // Full month name, two-digit day, four-digit year, a literal comma, then a 12-hour clock
        // (01 to 12) with minutes and an am/pm marker. Month name and marker follow the device
        // locale.
        QuizSolutionsActivity.setSimpleDateFormat(this$0, new SimpleDateFormat("MMMM dd, yyyy',' hh:mm a", Locale.getDefault()));
        // Read after the clear above, so this is always 0 when the dialog opens.
        QuizSolutionsActivity.setMLen(this$0, QuizSolutionsActivity.getResult(this$0).getText().toString().length());
        // The integer picks which long-click branch runs. The two fields use different indices.
        QuizSolutionsActivity.getResult(this$0).setOnLongClickListener(new QuizSolutionsLongClickRouterB(this, 0));
        QuizSolutionsActivity.getTvResult(this$0).setOnLongClickListener(new QuizSolutionsLongClickRouterB(this, 1));
        QuizSolutionsActivity.getResult(this$0).setOnClickListener(new QuizSolutionsActivity$1$1(this));
        // From here on, the integer picks the case that runs inside each listener.
        // SolutionClickListener and CalculatorClickListener number their cases separately. Index
        // 12 means delete in the first and D2B in the second. Changing an index here means
        // changing the matching case too.
        QuizSolutionsActivity.getBtnDel(this$0).setOnClickListener(new SolutionClickListener(this, 12));
        QuizSolutionsActivity.getBtnClear(this$0).setOnClickListener(new SolutionClickListener(this, 24));
        QuizSolutionsActivity.getBtnLeftMove(this$0).setOnClickListener(new CalculatorClickListener(this, 6));
        QuizSolutionsActivity.getBtnRightMove(this$0).setOnClickListener(new CalculatorClickListener(this, 14));
        QuizSolutionsActivity.getBtnLn(this$0).setOnClickListener(new CalculatorClickListener(this, 15));
        QuizSolutionsActivity.getBtnLog(this$0).setOnClickListener(new CalculatorClickListener(this, 16));
        QuizSolutionsActivity.getBtnRoot(this$0).setOnClickListener(new CalculatorClickListener(this, 17));
        QuizSolutionsActivity.getBtnCubeRoot(this$0).setOnClickListener(new CalculatorClickListener(this, 18));
        QuizSolutionsActivity.getBtnPower(this$0).setOnClickListener(new SolutionClickListener(this, 9));
        QuizSolutionsActivity.getBtnSquare(this$0).setOnClickListener(new SolutionClickListener(this, 20));
        QuizSolutionsActivity.getBtnCube(this$0).setOnClickListener(new CalculatorClickListener(this, 1));
        QuizSolutionsActivity.getBtnD2B(this$0).setOnClickListener(new CalculatorClickListener(this, 12));
        QuizSolutionsActivity.getBtnExponent(this$0).setOnClickListener(new CalculatorClickListener(this, 19));
        QuizSolutionsActivity.getBtnPi(this$0).setOnClickListener(new CalculatorClickListener(this, 20));
        QuizSolutionsActivity.getBtnRadDeg(this$0).setOnClickListener(new CalculatorClickListener(this, 21));
        QuizSolutionsActivity.getBtnSin(this$0).setOnClickListener(new CalculatorClickListener(this, 22));
        QuizSolutionsActivity.getBtnCos(this$0).setOnClickListener(new CalculatorClickListener(this, 23));
        // Tan uses index 0 of SolutionClickListener, and the digit keys follow from 1.
        QuizSolutionsActivity.getBtnTan(this$0).setOnClickListener(new SolutionClickListener(this, 0));
        QuizSolutionsActivity.getBtnOne(this$0).setOnClickListener(new SolutionClickListener(this, 1));
        QuizSolutionsActivity.getBtnTwo(this$0).setOnClickListener(new SolutionClickListener(this, 2));
        QuizSolutionsActivity.getBtnThree(this$0).setOnClickListener(new SolutionClickListener(this, 3));
        QuizSolutionsActivity.getBtnFour(this$0).setOnClickListener(new SolutionClickListener(this, 4));
        QuizSolutionsActivity.getBtnFive(this$0).setOnClickListener(new SolutionClickListener(this, 5));
        QuizSolutionsActivity.getBtnSix(this$0).setOnClickListener(new SolutionClickListener(this, 6));
        QuizSolutionsActivity.getBtnSeven(this$0).setOnClickListener(new SolutionClickListener(this, 7));
        QuizSolutionsActivity.getBtnEight(this$0).setOnClickListener(new SolutionClickListener(this, 8));
        // Nine is 10, not 9, because index 9 belongs to the power key. Zero follows at 11.
        QuizSolutionsActivity.getBtnNine(this$0).setOnClickListener(new SolutionClickListener(this, 10));
        QuizSolutionsActivity.getBtnZero(this$0).setOnClickListener(new SolutionClickListener(this, 11));
        QuizSolutionsActivity.getBtnPlus(this$0).setOnClickListener(new SolutionClickListener(this, 13));
        QuizSolutionsActivity.getBtnMinus(this$0).setOnClickListener(new SolutionClickListener(this, 14));
        QuizSolutionsActivity.getBtnMultiplication(this$0).setOnClickListener(new SolutionClickListener(this, 15));
        QuizSolutionsActivity.getBtnDivision(this$0).setOnClickListener(new SolutionClickListener(this, 16));
        QuizSolutionsActivity.getBtnOpenBracket(this$0).setOnClickListener(new SolutionClickListener(this, 17));
        QuizSolutionsActivity.getBtnCloseBracket(this$0).setOnClickListener(new SolutionClickListener(this, 18));
        QuizSolutionsActivity.getBtnPlusMinus(this$0).setOnClickListener(new SolutionClickListener(this, 19));
        QuizSolutionsActivity.getBtnDot(this$0).setOnClickListener(new SolutionClickListener(this, 21));
        QuizSolutionsActivity.getBtnPercent(this$0).setOnClickListener(new SolutionClickListener(this, 22));
        QuizSolutionsActivity.getBtnMod(this$0).setOnClickListener(new SolutionClickListener(this, 23));
        QuizSolutionsActivity.getBtnAbs(this$0).setOnClickListener(new SolutionClickListener(this, 25));
        QuizSolutionsActivity.getBtnPowerOfTen(this$0).setOnClickListener(new SolutionClickListener(this, 26));
        // The inverse key has its own listener class rather than an indexed case.
        btnInverse.setOnClickListener(new QuizSolutionsActivity$1$2(this));
        QuizSolutionsActivity.getBtnNCR(this$0).setOnClickListener(new SolutionClickListener(this, 27));
        QuizSolutionsActivity.getBtnNPR(this$0).setOnClickListener(new SolutionClickListener(this, 28));
        QuizSolutionsActivity.getBtnLCM(this$0).setOnClickListener(new SolutionClickListener(this, 29));
        // From HCF on, the keys switch back to CalculatorClickListener, whose indices 0 to 13 are
        // shared out between this block and the one above.
        QuizSolutionsActivity.getBtnHCF(this$0).setOnClickListener(new CalculatorClickListener(this, 0));
        QuizSolutionsActivity.getBtnRound(this$0).setOnClickListener(new CalculatorClickListener(this, 2));
        QuizSolutionsActivity.getBtnXRY(this$0).setOnClickListener(new CalculatorClickListener(this, 3));
        QuizSolutionsActivity.getBtnFraction(this$0).setOnClickListener(new CalculatorClickListener(this, 4));
        QuizSolutionsActivity.getBtnShift(this$0).setOnClickListener(new CalculatorClickListener(this, 5));
        QuizSolutionsActivity.getBtnHyp(this$0).setOnClickListener(new CalculatorClickListener(this, 7));
        QuizSolutionsActivity.getBtnSummation(this$0).setOnClickListener(new CalculatorClickListener(this, 8));
        QuizSolutionsActivity.getBtnSquareSummation(this$0).setOnClickListener(new CalculatorClickListener(this, 9));
        QuizSolutionsActivity.getBtnCubeSummation(this$0).setOnClickListener(new CalculatorClickListener(this, 10));
        QuizSolutionsActivity.getBtnHypot(this$0).setOnClickListener(new CalculatorClickListener(this, 11));
        QuizSolutionsActivity.getBtnFact(this$0).setOnClickListener(new CalculatorClickListener(this, 13));
        // Close and cancel each get their own listener class instead of an index.
        QuizSolutionsActivity.getBtnClose(this$0).setOnClickListener(new QuizSolutionsActivity$1$3(this));
        QuizSolutionsActivity.getBtnCancelCalculator(this$0).setOnClickListener(new QuizSolutionsActivity$1$4(this));
        // show() can throw, for example WindowManager.BadTokenException when the activity's window
        // is gone. The exception is only printed, so the dialog then just does not appear and the
        // click has no visible effect.
        try {
            QuizSolutionsActivity.getClDialog(this$0).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
