package com.brisavio.mathscalculationboosterapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import base.MessageBar;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Hosts the options menu: item 1 builds and shows a full-screen calculator dialog, item 2 opens
 * SubscriptionActivity, item 3 offers a plain-text share sheet and item 4 opens a store page in a
 * viewer app.
 */
public class QuizSolutionsActivity extends MessageBar {

    private Calendar calendar;
    private SimpleDateFormat simpleDateFormat;
    private Vibrator myVibrator;
    private Button btnSin ,btnCos, btnTan, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero, btnPlus, btnMinus, btnMultiplication, btnDivision, btnOpenBracket, btnCloseBracket, btnPlusMinus, btnDot, btnHyp, btnPi;
    private Button btnRoot, btnCubeRoot, btnSquare, btnCube, btnPowerOfTen, btnNCR, btnNPR, btnLCM, btnHCF, btnD2B;
    private Button btnClear, btnClose, btnAbs, btnPercent, btnLn, btnLog;
    private Button btnMod, btnPower, btnExponent, btnXRY, btnFraction, btnHypot, btnRound;

    private TextView btnCancelCalculator;
    private Button btnShift, btnRadDeg;
    private ImageButton btnDel;
    private TextView btnLeftMove, btnRightMove;

    /**
     * Filled in when menu item 1 builds the dialog, along with the other view fields above.
     */
    private TextView tvTop;
    private Dialog clDialog;

    private EditText tvResult, result;

    /**
     * Set to the text length of result when the calculator dialog is built.
     */
    private int mLen = 0;

    private Button btnSummation, btnSquareSummation, btnCubeSummation;
    private Button btnFact;

    /**
     * Must be non-null before menu item 1 is chosen, because building the calculator dialog reads
     * the font flags from it.
     */
    private SharedPref sharedPref;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == 1) {
            // A new dialog is built each time item 1 is chosen. Every view field below is
            // overwritten on each open, so the fields always point at the views of the most
            // recently built dialog, not at the activity's own layout.
            clDialog = new Dialog(QuizSolutionsActivity.this, R.style.FullScreenDialog);
            clDialog.setContentView(R.layout.calculator_layout);

            btnCancelCalculator = clDialog.findViewById(R.id.btnCancelCalculator);
            btnClose = clDialog.findViewById(R.id.btnClose);
            btnShift = clDialog.findViewById(R.id.btnShift);
            result = clDialog.findViewById(R.id.result);
            btnClear = clDialog.findViewById(R.id.btnClear);
            btnHyp = clDialog.findViewById(R.id.btnHyp);
            btnDel = clDialog.findViewById(R.id.btnDel);
            btnSin =clDialog.findViewById(R.id.btnSin);
            btnCos =clDialog.findViewById(R.id.btnCos);
            btnTan =clDialog.findViewById(R.id.btnTan);
            tvResult = clDialog.findViewById(R.id.tvResult);
            btnPowerOfTen = clDialog.findViewById(R.id.btnPowerOfTen);
            btnPower = clDialog.findViewById(R.id.btnPower);
            btnLn = clDialog.findViewById(R.id.btnLn);
            btnLog = clDialog.findViewById(R.id.btnLog);
            btnSquare = clDialog.findViewById(R.id.btnSquare);
            btnCube = clDialog.findViewById(R.id.btnCube);
            btnExponent = clDialog.findViewById(R.id.btnExponent);
            btnPi = clDialog.findViewById(R.id.btnPi);
            btnRoot =clDialog.findViewById(R.id.btnRoot);
            btnCubeRoot = clDialog.findViewById(R.id.btnCubeRoot);
            btnRound = clDialog.findViewById(R.id.btnRound);
            btnNCR = clDialog.findViewById(R.id.btnNCR);
            btnNPR = clDialog.findViewById(R.id.btnNPR);
            btnLCM = clDialog.findViewById(R.id.btnLCM);
            btnHCF = clDialog.findViewById(R.id.btnHCF);
            btnD2B = clDialog.findViewById(R.id.btnD2B);
            btnXRY = clDialog.findViewById(R.id.btnXRY);
            btnFraction = clDialog.findViewById(R.id.btnFraction);
            btnMod = clDialog.findViewById(R.id.btnMod);
            btnSummation = clDialog.findViewById(R.id.btnSummation);
            btnSquareSummation = clDialog.findViewById(R.id.btnSquareSummation);
            btnCubeSummation = clDialog.findViewById(R.id.btnCubeSummation);
            btnFact = clDialog.findViewById(R.id.btnFact);

            btnOne =clDialog.findViewById(R.id.btnOne);
            btnTwo =clDialog.findViewById(R.id.btnTwo);
            btnThree =clDialog.findViewById(R.id.btnThree);
            btnFour =clDialog.findViewById(R.id.btnFour);
            btnFive =clDialog.findViewById(R.id.btnFive);
            btnSix =clDialog.findViewById(R.id.btnSix);
            btnSeven =clDialog.findViewById(R.id.btnSeven);
            btnEight =clDialog.findViewById(R.id.btnEight);
            btnNine =clDialog.findViewById(R.id.btnNine);
            btnZero =clDialog.findViewById(R.id.btnZero);
            btnDot = clDialog.findViewById(R.id.btnDot);
            btnPlus= clDialog.findViewById(R.id.btnPlus);
            btnMinus = clDialog.findViewById(R.id.btnMinus);
            btnPercent = clDialog.findViewById(R.id.btnPercent);
            btnMultiplication = clDialog.findViewById(R.id.btnMultiplication);
            btnDivision = clDialog.findViewById(R.id.btnDivision);
            btnPlusMinus = clDialog.findViewById(R.id.btnPlusMinus);
            btnOpenBracket = clDialog.findViewById(R.id.btnOpenBracket);
            btnCloseBracket = clDialog.findViewById(R.id.btnCloseBracket);
            btnAbs = clDialog.findViewById(R.id.btnAbs);
            btnHypot = clDialog.findViewById(R.id.btnHypot);
            result = clDialog.findViewById(R.id.result);
            tvTop = clDialog.findViewById(R.id.tvTop);
            btnRadDeg =clDialog.findViewById(R.id.btnRadDeg);
            btnLeftMove = clDialog.findViewById(R.id.btnLeftMove);
            btnRightMove = clDialog.findViewById(R.id.btnRightMove);

            // Kept as a local because its handler below is inline. It goes through no router and
            // has no field.
            Button btnInverse = clDialog.findViewById(R.id.btnInverse);

            // Keeps the system keyboard from opening when the field gains focus. Text and cursor
            // are then changed only through the dialog's buttons and handlers, and the cursor
            // stays visible.
            result.setShowSoftInputOnFocus(false);

            myVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

            // Both fields start empty on every open, so nothing from a previous session is carried
            // into a new dialog.
            result.getText().clear();
            tvResult.getText().clear();

            // The large-font flag is checked first and wins if both flags are set. When neither is
            // set, the size from calculator_layout stays. setTextSize with a single float is in
            // scaled pixels.
            if (sharedPref.loadLargeFont()){
                result.setTextSize(28);
                tvResult.setTextSize(28);
            }else if(sharedPref.loadSmallFont()){
                result.setTextSize(16);
                tvResult.setTextSize(16);
            }

            // Captures the time at which the dialog was built. Nothing here advances it
            // afterwards.
            calendar = Calendar.getInstance();
            // The quoted ',' is a literal comma after the year. hh is the 12-hour clock from 01 to
            // 12, and a is the AM/PM marker, so 13:05 shows as "01:05 PM" in an English locale.
            // The month name follows the device's default locale.
            simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy',' hh:mm a", Locale.getDefault());

            // The text was cleared just above, so this records the length of an empty field, 0.
            mLen = result.getText().toString().length();

            btnCancelCalculator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getClDialog is called again on each check rather than reusing a captured
                    // reference. The dialog is dismissed only when it exists and is showing, so a
                    // second tap after dismissal does nothing.
                    if (getClDialog(QuizSolutionsActivity.this) != null){
                        if (getClDialog(QuizSolutionsActivity.this).isShowing()){
                            getClDialog(QuizSolutionsActivity.this).dismiss();
                        }
                    }
                }
            });

            // The long-click router gets code 1 for result and code 0 for tvResult. These are
            // separate from the click-router codes.
            result.setOnLongClickListener(new QuizSolutionsLongClickRouterA(this, 1));

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            tvResult.setOnLongClickListener(new QuizSolutionsLongClickRouterA(this, 0));

            // Moves the cursor out of function names so it never rests inside one
            result.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cursor is read before the text, and every offset below is measured from
                    // this one value. Later moves in the same tap do not update it.
                    int cursorPosition;
                    int len;
                    String currentString;
                    try{
                        // Example: in "sin(" a tap at 3, between "sin" and "(", matches the sin(
                        // branch and moves the cursor to 4, past the bracket. A tap at 1 matches
                        // the first branch and moves it back to 0.
                        cursorPosition = getResult(QuizSolutionsActivity.this).getSelectionStart();
                        len =  getResult(QuizSolutionsActivity.this).getText().toString().length();
                        currentString =  getResult(QuizSolutionsActivity.this).getText().toString();

                        // The ifs below start three separate chains. The sin and cos checks each
                        // stand alone, and the tan chain runs on into every later check. So one
                        // tap can make up to three setSelection calls, each worked out from the
                        // original cursorPosition, and the last one wins.
                        if (cursorPosition != 0 && len != 0) {

                            //sin
                            if (currentString.startsWith("s",cursorPosition-1) && currentString.startsWith("in",cursorPosition)){
                                //sin
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }else if (currentString.startsWith("si",cursorPosition-2)){
                                //si
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 2);
                            }else if (currentString.startsWith("sin",cursorPosition-3) && currentString.startsWith("(",cursorPosition)) {
                                //sin(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("sin^",cursorPosition-4)){
                                //sin^
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 4);
                            }else if (currentString.startsWith("sin^-",cursorPosition-5)){
                                //sin^-
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("sin^-1",cursorPosition-6)){
                                //sin^-1
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("sin^-1 ",cursorPosition-7)){
                                //sin^-1 (
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("sinh",cursorPosition-4)){
                                //sinh
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }

                            //cos
                            if (currentString.startsWith("c",cursorPosition-1) && currentString.startsWith("os",cursorPosition)){
                                //cos
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }else if (currentString.startsWith("co",cursorPosition-2)){
                                //co
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 2);
                            }else if (currentString.startsWith("cos",cursorPosition-3) && currentString.startsWith("(",cursorPosition)) {
                                //cos(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("cos^",cursorPosition-4)){
                                //cos^
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 4);
                            }else if (currentString.startsWith("cos^-",cursorPosition-5)){
                                //cos^-
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("cos^-1",cursorPosition-6)){
                                //cos^-1
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("cosh",cursorPosition-4)){
                                //cosh
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }

                            //tan
                            if (currentString.startsWith("t",cursorPosition-1) && currentString.startsWith("an",cursorPosition)){
                                //tan
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }else if (currentString.startsWith("ta",cursorPosition-2)){
                                //ta
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 2);
                            }else if (currentString.startsWith("tan",cursorPosition-3) && currentString.startsWith("(",cursorPosition)) {
                                //tan(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("tan^",cursorPosition-4)){
                                //tan^
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 4);
                            }else if (currentString.startsWith("tan^-",cursorPosition-5)){
                                //tan^-
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("tan^-1",cursorPosition-6)){
                                //tan^-1
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("tan^-1 ",cursorPosition-7)){
                                //tan^-1
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("tanh",cursorPosition-4)){
                                //tanh
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }

                            //Power of 10
                            else if (currentString.startsWith("10^",cursorPosition-3) && currentString.startsWith("(",cursorPosition)) {
                                //10^(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("10",cursorPosition-2) && currentString.startsWith("^(",cursorPosition)) {
                                //10^(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("1",cursorPosition-1) && currentString.startsWith("0^(",cursorPosition)) {
                                //10^(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //ln
                            else if (currentString.startsWith("ln",cursorPosition-2) ) {
                                //ln(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("l",cursorPosition-1) && currentString.startsWith("n(",cursorPosition)){
                                //ln((
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //log
                            else if (currentString.startsWith("log\u2081\u2080",cursorPosition-5) ) {
                                //log10(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("log\u2081",cursorPosition-4)){
                                //log10(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("log",cursorPosition-3)) {
                                //log(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 3);
                            }else if (currentString.startsWith("lo",cursorPosition-2)){
                                //lo(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 2);
                            }else if (currentString.startsWith("l",cursorPosition-1) && currentString.startsWith("og",cursorPosition)){
                                //log((
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //Square root
                            else if (currentString.startsWith("√",cursorPosition-1) && currentString.startsWith("(",cursorPosition)) {
                                //√(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }

                            //Cube root
                            else if (currentString.startsWith("cbrt",cursorPosition-4) ) {
                                //cbrt(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("cbr",cursorPosition-3) && currentString.startsWith("t(",cursorPosition)) {
                                //cbrt(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("cb",cursorPosition-2) && currentString.startsWith("rt(",cursorPosition)) {
                                //cbr(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 2);
                            }else if (currentString.startsWith("c",cursorPosition-1) && currentString.startsWith("brt(",cursorPosition)) {
                                //cb(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //hypot
                            else if (currentString.startsWith("hypot",cursorPosition-5) ){
                                //hypot(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("hypo",cursorPosition-4)) {
                                //hypo(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("hyp",cursorPosition-3)) {
                                //hyp(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 3);
                            }else if (currentString.startsWith("hy",cursorPosition-2) ) {
                                //hy(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 2);
                            }else if (currentString.startsWith("h",cursorPosition-1) && currentString.startsWith("ypot(",cursorPosition)) {
                                //h(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //mod
                            else if (currentString.startsWith("mod",cursorPosition-3) ){
                                //mod(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("mo",cursorPosition-2) ){
                                //mo(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("m",cursorPosition-1) && currentString.startsWith("od(",cursorPosition)){
                                //m(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //D2B
                            else if (currentString.startsWith("D2B",cursorPosition-3)){
                                //D2B
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("D2",cursorPosition-2) ){
                                //D2
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("D",cursorPosition-1)){
                                //D
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //D2F
                            else if (currentString.startsWith("D2F",cursorPosition-3) ){
                                // D2F
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }

                            //ncr
                            else if (currentString.startsWith("nCr",cursorPosition-3) ){
                                //nCr
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("nC",cursorPosition-2) ){
                                //nC
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("n",cursorPosition-1) && currentString.startsWith("Cr(",cursorPosition)){
                                //n((
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //npr
                            else if (currentString.startsWith("nPr",cursorPosition-3) ){
                                //nPr
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("nP",cursorPosition-2) ){
                                //nP
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("n",cursorPosition-1) && currentString.startsWith("Pr(",cursorPosition)){
                                //npr((
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //lcm
                            else if (currentString.startsWith("lcm",cursorPosition-3) ){
                                //lcm
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("lc",cursorPosition-2) ){
                                //lc
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("l",cursorPosition-1) && currentString.startsWith("cm(",cursorPosition)){
                                //l(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //hcf
                            else if (currentString.startsWith("hcf",cursorPosition-3) ){
                                //hcf
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("hc",cursorPosition-2) ){
                                //hc
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("h",cursorPosition-1) && currentString.startsWith("cf(",cursorPosition)){
                                //h(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //round
                            else if (currentString.startsWith("round",cursorPosition-5) ){
                                //round
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("roun",cursorPosition-4) ){
                                //roun
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("rou",cursorPosition-3) ){
                                //rou
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 3);
                            }else if (currentString.startsWith("ro",cursorPosition-2) ){
                                //ro
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 2);
                            }else if (currentString.startsWith("r",cursorPosition-1) && currentString.startsWith("ound ",cursorPosition)){
                                //r
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //summation
                            else if (currentString.startsWith("₁ⁿ∑xᵢ",cursorPosition-5) && currentString.startsWith("(",cursorPosition)){
                                //₁ⁿ∑xᵢ(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("₁ⁿ∑x",cursorPosition-4) ){
                                //₁ⁿ∑x
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 4);
                            }else if (currentString.startsWith("₁ⁿ∑",cursorPosition-3) ){
                                //₁ⁿ∑
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 3);
                            }else if (currentString.startsWith("₁ⁿ",cursorPosition-2) ){
                                //₁ⁿ
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 2);
                            }else if (currentString.startsWith("₁",cursorPosition-1)){
                                //₁
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }else if (currentString.startsWith("₁ⁿ∑xᵢ²",cursorPosition-6) && currentString.startsWith("(",cursorPosition)){
                                //₁ⁿ∑xᵢ²(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("₁ⁿ∑xᵢ",cursorPosition-5) && currentString.startsWith("²(",cursorPosition)){
                                //₁ⁿ∑xᵢ²(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("₁ⁿ∑xᵢ",cursorPosition-5) && currentString.startsWith("³(",cursorPosition)){
                                //₁ⁿ∑xᵢ³(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("₁ⁿ∑xᵢ³",cursorPosition-6) && currentString.startsWith("(",cursorPosition)){
                                //₁ⁿ∑xᵢ³(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }

                            //abs
                            else if (currentString.startsWith("abs",cursorPosition-3) ){
                                //abs
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }else if (currentString.startsWith("ab",cursorPosition-2)){
                                //ab
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 2);
                            }else if (currentString.startsWith("a",cursorPosition-1) && currentString.startsWith("bs(",cursorPosition)){
                                //a((
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 1);
                            }

                            //e
                            else if (currentString.startsWith("e",cursorPosition-1)) {
                                //e(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }

                            //!
                            else if (currentString.startsWith("!",cursorPosition-1) && currentString.startsWith("(",cursorPosition)) {
                                //!(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition + 1);
                            }

                            //^-1
                            else if (currentString.startsWith("\u207B",cursorPosition-1)) {
                                //^-1(
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 2);
                            }

                        }
                    }catch (Exception e){
                        // setSelection throws IndexOutOfBoundsException when a target such as
                        // cursorPosition + 2 lies past the end of the text. The exception lands
                        // here, and the cursor keeps the last position that was set without error.
                        e.printStackTrace();
                    }
                }
            });

            btnDel.setOnClickListener(new QuizSolutionsClickRouterA(this, 13));

            btnClear.setOnClickListener(new QuizSolutionsClickRouterA(this, 24));

            // ClickRouterA and ClickRouterB number their actions separately, so the same code
            // means different buttons in each. Here B 6 is wired to btnLeftMove, while A 6 is
            // wired to btnFour. Among the listeners set here, A uses each code 0 to 29 once and B
            // uses each code 0 to 23 once.
            btnLeftMove.setOnClickListener(new QuizSolutionsClickRouterB(this, 6));

            btnRightMove.setOnClickListener(new QuizSolutionsClickRouterB(this, 14));

            btnLn.setOnClickListener(new QuizSolutionsClickRouterB(this, 15));

            btnLog.setOnClickListener(new QuizSolutionsClickRouterB(this, 16));

            btnRoot.setOnClickListener(new QuizSolutionsClickRouterB(this, 17));

            btnCubeRoot.setOnClickListener(new QuizSolutionsClickRouterB(this, 18));

            btnPower.setOnClickListener(new QuizSolutionsClickRouterA(this, 29));

            btnSquare.setOnClickListener(new QuizSolutionsClickRouterB(this, 10));

            btnCube.setOnClickListener(new QuizSolutionsClickRouterB(this, 19));

            btnD2B.setOnClickListener(new QuizSolutionsClickRouterB(this, 20));

            btnExponent.setOnClickListener(new QuizSolutionsClickRouterB(this, 21));

            btnPi.setOnClickListener(new QuizSolutionsClickRouterB(this, 22));

            btnRadDeg.setOnClickListener(new QuizSolutionsClickRouterB(this, 23));

            // sin, cos and tan take A codes 0 to 2. The digit buttons follow with 3 to 11 for one
            // to nine and 12 for zero. Code 13 goes to btnDel and 24 to btnClear.
            btnSin.setOnClickListener(new QuizSolutionsClickRouterA(this, 0));
            btnCos.setOnClickListener(new QuizSolutionsClickRouterA(this, 1));
            btnTan.setOnClickListener(new QuizSolutionsClickRouterA(this, 2));
            btnOne.setOnClickListener(new QuizSolutionsClickRouterA(this, 3));
            btnTwo.setOnClickListener(new QuizSolutionsClickRouterA(this, 4));
            btnThree.setOnClickListener(new QuizSolutionsClickRouterA(this, 5));
            btnFour.setOnClickListener(new QuizSolutionsClickRouterA(this, 6));
            btnFive.setOnClickListener(new QuizSolutionsClickRouterA(this, 7));
            btnSix.setOnClickListener(new QuizSolutionsClickRouterA(this, 8));
            btnSeven.setOnClickListener(new QuizSolutionsClickRouterA(this, 9));
            btnEight.setOnClickListener(new QuizSolutionsClickRouterA(this, 10));
            btnNine.setOnClickListener(new QuizSolutionsClickRouterA(this, 11));
            btnZero.setOnClickListener(new QuizSolutionsClickRouterA(this, 12));
            btnPlus.setOnClickListener(new QuizSolutionsClickRouterA(this, 14));
            btnMinus.setOnClickListener(new QuizSolutionsClickRouterA(this, 15));
            btnMultiplication.setOnClickListener(new QuizSolutionsClickRouterA(this, 16));
            btnDivision.setOnClickListener(new QuizSolutionsClickRouterA(this, 17));
            btnOpenBracket.setOnClickListener(new QuizSolutionsClickRouterA(this, 18));
            btnCloseBracket.setOnClickListener(new QuizSolutionsClickRouterA(this, 19));
            btnPlusMinus.setOnClickListener(new QuizSolutionsClickRouterA(this, 20));
            btnDot.setOnClickListener(new QuizSolutionsClickRouterA(this, 21));
            btnPercent.setOnClickListener(new QuizSolutionsClickRouterA(this, 22));
            btnMod.setOnClickListener(new QuizSolutionsClickRouterA(this, 23));
            btnAbs.setOnClickListener(new QuizSolutionsClickRouterA(this, 25));
            btnPowerOfTen.setOnClickListener(new QuizSolutionsClickRouterA(this, 26));
            // Inline rather than routed, so the placeholder text and cursor offset below are
            // defined only here.
            btnInverse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String currentString = UiHelper.getQuizAnswerText(QuizSolutionsActivity.this);
                    int cursorPos = getResult(QuizSolutionsActivity.this).getSelectionStart();

                    // substring needs 0 <= cursorPos <= currentString.length(). The cursor comes
                    // from the field returned by getResult, while the text comes from
                    // UiHelper.getQuizAnswerText. Both must describe the same content, or this
                    // line throws.
                    String str1 = currentString.substring(0,cursorPos);
                    String str2 = currentString.substring(cursorPos);

                    // Inserts "(□)" followed by a superscript minus and a superscript one at the
                    // cursor. Example: "2+" with the cursor at 2 becomes "2+(□)⁻¹".
                    getResult(QuizSolutionsActivity.this).setText(str1+"(□)\u207B¹"+str2);
                    // Must come after setText, which resets the cursor. The +1 puts the cursor
                    // just inside the opening bracket, on the placeholder. In the "2+" example it
                    // lands at 3.
                    getResult(QuizSolutionsActivity.this).setSelection(cursorPos+1);
                }
            });

            btnNCR.setOnClickListener(new QuizSolutionsClickRouterA(this, 27));
            btnNPR.setOnClickListener(new QuizSolutionsClickRouterA(this, 28));

            btnLCM.setOnClickListener(new QuizSolutionsClickRouterB(this, 0));
            btnHCF.setOnClickListener(new QuizSolutionsClickRouterB(this, 1));
            btnRound.setOnClickListener(new QuizSolutionsClickRouterB(this, 2));
            btnXRY.setOnClickListener(new QuizSolutionsClickRouterB(this, 3));
            btnFraction.setOnClickListener(new QuizSolutionsClickRouterB(this, 4));

            btnShift.setOnClickListener(new QuizSolutionsClickRouterB(this, 5));
            btnHyp.setOnClickListener(new QuizSolutionsClickRouterB(this, 7));
            btnSummation.setOnClickListener(new QuizSolutionsClickRouterB(this, 8));
            btnSquareSummation.setOnClickListener(new QuizSolutionsClickRouterB(this, 9));
            btnCubeSummation.setOnClickListener(new QuizSolutionsClickRouterB(this, 11));

            btnHypot.setOnClickListener(new QuizSolutionsClickRouterB(this, 12));
            btnFact.setOnClickListener(new QuizSolutionsClickRouterB(this, 13));

            // A view holds only one click listener. This one replaces the listener given to
            // btnClose earlier and is the one that runs.
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getClDialog(QuizSolutionsActivity.this) != null){
                        if (getClDialog(QuizSolutionsActivity.this).isShowing()){
                            getClDialog(QuizSolutionsActivity.this).dismiss();
                        }
                    }
                }
            });

            // Dialog.show can throw if the activity's window is no longer valid. The error is
            // logged and the menu tap returns normally.
            try {
                clDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if (item.getItemId() == 2){
            // Opened on top of this activity, which stays in the back stack.
            Intent intent = new Intent(QuizSolutionsActivity.this, SubscriptionActivity.class);
            startActivity(intent);
        }else if (item.getItemId() == 3){
            // startActivity throws ActivityNotFoundException when no app accepts the intent.
            // Catching it keeps a missing share target from ending the activity.
            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, "Install this awesome Computer Knowledge Test App to boost your Computer Knowledge. Install it from Google Play Store here\u21D2 https://play.google.com/store/apps/details?id=com.example.calculatorapp");
                i.putExtra(Intent.EXTRA_SUBJECT, "Computer Knowledge Test App");
                // The chooser forces the picker every time, even when the user has set a default
                // app for plain text.
                startActivity(Intent.createChooser(i, "Share via"));
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }else if (item.getItemId() == 4){
            // The URI is opened by whichever app handles ACTION_VIEW for it. Having no such app
            // raises an exception, which is logged here.
            try{
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Every id is reported as handled, including ids other than 1 to 4, which do nothing here.
        // The superclass therefore never sees a menu selection made on this screen.
        return true;
    }

    /**
     * Builds a new Configuration that carries only the chosen locale and applies it to this
     * activity's resources. Views that have already loaded their strings keep the old text until
     * they load them again.
     */
    public void setLocale(String lang) {
        Locale myLocale = com.applovin.impl.mediation.ads.d_2.q(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

}
