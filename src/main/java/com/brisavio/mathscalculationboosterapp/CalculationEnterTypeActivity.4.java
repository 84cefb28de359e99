package com.brisavio.mathscalculationboosterapp;

import android.widget.TextView;
import com.applovin.mediation.MaxRewardedAdListener;

import i.l_2;
import java.util.Random;

/**
 * Activity that shows one question at a time in three TextViews and keeps the expected answer in
 * iResult. It also receives rewarded-ad callbacks through MaxRewardedAdListener.
 */
public class CalculationEnterTypeActivity extends l_2 implements MaxRewardedAdListener {

    // UI
    private TextView tvQNum1, tvQNum2, tvQOperator;

    // Prefs & helpers
    private SharedPref sharedPref;
    private Random random1, random2, random3;

    // Expected answer of the current question
    private double iResult = -1;


    // ---------------------------------------------------------
    // GENERATE NEXT QUESTION
    // ---------------------------------------------------------
    private void generateNextQuestion() {

        // All four are assigned on every path through the range selection below, so each question
        // branch can read them without a default value.
        int a, b, c;       // operands
        int d;             // special operand (additional number)

        // ---------------------------------------------------------
        // RANDOM NUMBER GENERATION (based on difficulty selected)
        // ---------------------------------------------------------
        if (sharedPref.loadMultiplicationOperator() || sharedPref.loadAdditionAndMultiply() ||
                sharedPref.loadSubtractionAndMultiply() || sharedPref.loadAdditionSubtractionAndMultiply() ||
                sharedPref.loadAdditionMultiplyDivision() || sharedPref.loadSubtractionMultiplyDivision() ||
                sharedPref.loadAdditionSubtractionMultiplyDivision()) {

            // Experts is checked before intermediate, and basic is the fallback. If both level
            // flags are set, the experts ranges win. The same order is repeated in the question
            // branches below, so both halves of this method pick the same level.
            if (sharedPref.loadExpertsLevel()) {
                // Experts level--------------------------------------------

                Random random = new Random();
                Random random1 = new Random();
                Random random2 = new Random();
                Random random3 = new Random();

                // Generate random values for a, b, c and d based on the digit system (4-digit, 3-digit, 2-digit)
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // 4-digit
                    a = random.nextInt(9999) + 1005;
                    // nextInt(n)+k yields k..k+n-1. Ranges here: a 1005..11003, b 5..103, c
                    // 521..10519, d 5..54. b stays small because it is the factor in every
                    // multiplication mode.
                    b = random1.nextInt(99) + 5;
                    c = random2.nextInt(9999) + 521;
                    d = random3.nextInt(50) + 5;

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    // 3-digit
                    a = random.nextInt(840) + 120;
                    // a 120..959, b 5..53, c 201..999, d 5..54.
                    b = random1.nextInt(49) + 5;
                    c = random2.nextInt(799) + 201;
                    d = random3.nextInt(50) + 5;

                } else {
                    // 2-digit
                    a = random.nextInt(49) + 2;
                    // a 2..50, b 2..100, c 21..99, d 5..54. Only a or b can be 2 or 3 here, so the
                    // adjustment below can fire.
                    b = random1.nextInt(99) + 2;
                    c = random2.nextInt(79) + 21;
                    d = random3.nextInt(50) + 5;
                }

                // If the operands are too far apart, raise the smaller one by d
                if (Math.abs(a - b) >= Math.max(a, b) - 3) {
                    // Because |a - b| equals max - min, the test "max - min >= max - 3" holds only
                    // when the smaller operand is at most 3. It does not depend on how far apart
                    // the operands are. It can fire only in ranges where a or b can start at 2,
                    // which means the 2-digit ranges. With a=2, b=40, d=10: 38 >= 37, so a becomes
                    // 12. With a == b == 3: 0 >= 0, so a is raised.
                    if(a == Math.min(a, b)){
                        a = a + d;

                    } else if(b == Math.min(a, b)){
                        // Reached only when b is strictly smaller than a, because a tie is taken
                        // by the branch above. Only one operand is ever raised, and by d at most.
                        b = b + d;
                    }
                }

            } else if (sharedPref.loadIntermediateLevel()) {
                // Intermediate level-----------------------------------------

                Random random = new Random();
                Random random1 = new Random();
                Random random2 = new Random();
                Random random3 = new Random();

                // Generate random values for a, b, c and d based on the digit system (4-digit, 3-digit, 2-digit)
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // 4-digit
                    a = random.nextInt(5999) + 1005;
                    // a 1005..7003, b 5..53, c 221..6219, d 5..34.
                    b = random1.nextInt(49) + 5;
                    c = random2.nextInt(5999) + 221;
                    d = random3.nextInt(30) + 5;

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    // 3-digit
                    a = random.nextInt(550) + 110;
                    // a 110..659, b 5..53, c 121..719, d 5..34.
                    b = random1.nextInt(49) + 5;
                    c = random2.nextInt(599) + 121;
                    d = random3.nextInt(30) + 5;

                } else {
                    // 2-digit
                    a = random.nextInt(29) + 2;
                    // a 2..30, b 2..50, c 31..99, d 5..34.
                    b = random1.nextInt(49) + 2;
                    c = random2.nextInt(69) + 31;
                    d = random3.nextInt(30) + 5;

                }

                // If the operands are too far apart, raise the smaller one by d
                if (Math.abs(a - b) >= Math.max(a, b) - 3) {
                    if(a == Math.min(a, b)){
                        a = a + d;

                    } else if(b == Math.min(a, b)){
                        b = b + d;
                    }
                }

            } else {
                // Basic level----------------------------------------------

                Random random = new Random();
                Random random1 = new Random();
                Random random2 = new Random();
                Random random3 = new Random();

                // Generate random values for a, b, c and d based on the digit system (4-digit, 3-digit, 2-digit)
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // 4-digit
                    a = random.nextInt(2999) + 1005;
                    // a 1005..4003, b 5..33, c 121..4119, d 5..24.
                    b = random1.nextInt(29) + 5;
                    c = random2.nextInt(3999) + 121;
                    d = random3.nextInt(20) + 5;

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    // 3-digit
                    a = random.nextInt(250) + 110;
                    // a 110..359, b 5..33, c 121..519, d 5..24.
                    b = random1.nextInt(29) + 5;
                    c = random2.nextInt(399) + 121;
                    d = random3.nextInt(20) + 5;

                } else {
                    // 2-digit
                    a = random.nextInt(29) + 2;
                    // a 2..30, b 2..50, c 41..99, d 5..24.
                    b = random1.nextInt(49) + 2;
                    c = random2.nextInt(59) + 41;
                    d = random3.nextInt(20) + 5;

                }

                // If the operands are too far apart, raise the smaller one by d
                if (Math.abs(a - b) >= Math.max(a, b) - 3) {
                    if(a == Math.min(a, b)){
                        a = a + d;

                    } else if(b == Math.min(a, b)){
                        b = b + d;
                    }
                }

            }

        } else {

            // No multiplication operator selected

            if (sharedPref.loadExpertsLevel()) {
                // Experts level--------------------------------------------

                Random random = new Random();
                Random random1 = new Random();
                Random random2 = new Random();
                Random random3 = new Random();

                // Generate random values for a, b, c and d based on the digit system (4-digit, 3-digit, 2-digit)
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // 4-digit
                    a = random.nextInt(9999) + 1005;
                    // Without multiplication b is as large as a. Ranges: a 1005..11003, b
                    // 1002..7000, c 2001..11999, d 5..24.
                    b = random1.nextInt(5999) + 1002;
                    c = random2.nextInt(9999) + 2001;
                    d = random3.nextInt(20) + 5;
                } else if(sharedPref.loadThreeDigitCalculation()) {
                    // 3-digit
                    a = random.nextInt(840) + 120;
                    // a 120..959, b 110..539, c 101..999, d 5..24.
                    b = random1.nextInt(430) + 110;
                    c = random2.nextInt(899) + 101;
                    d = random3.nextInt(20) + 5;
                } else {
                    // 2-digit
                    a = random.nextInt(49) + 2;
                    // a 2..50, b 2..100, c 31..99, d 5..24.
                    b = random1.nextInt(99) + 2;
                    c = random2.nextInt(69) + 31;
                    d = random3.nextInt(20) + 5;
                }

                // If the operands are too far apart, raise the smaller one by d
                if (Math.abs(a - b) >= Math.max(a, b) - 3) {
                    if(a == Math.min(a, b)){
                        a = a + d;

                    } else if(b == Math.min(a, b)){
                        b = b + d;
                    }
                }

            } else if (sharedPref.loadIntermediateLevel()) {
                // Intermediate level--------------------------------------------

                Random random = new Random();
                Random random1 = new Random();
                Random random2 = new Random();
                Random random3 = new Random();

                // Generate random values for a, b, c and d based on the digit system (4-digit, 3-digit, 2-digit)
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // 4-digit
                    a = random.nextInt(5999) + 1005;
                    // a 1005..7003, b 1005..3003, c 2001..8999, d 5..24.
                    b = random1.nextInt(1999) + 1005;
                    c = random2.nextInt(6999) + 2001;
                    d = random3.nextInt(20) + 5;
                } else if(sharedPref.loadThreeDigitCalculation()) {
                    // 3-digit
                    a = random.nextInt(550) + 110;
                    // a 110..659, b 105..253, c 101..999, d 5..24.
                    b = random1.nextInt(149) + 105;
                    c = random2.nextInt(899) + 101;
                    d = random3.nextInt(20) + 5;
                } else {
                    // 2-digit
                    a = random.nextInt(29) + 2;
                    // a 2..30, b 2..50, c 31..99, d 5..24.
                    b = random1.nextInt(49) + 2;
                    c = random2.nextInt(69) + 31;
                    d = random3.nextInt(20) + 5;
                }

                // If the operands are too far apart, raise the smaller one by d
                if (Math.abs(a - b) >= Math.max(a, b) - 3) {
                    if(a == Math.min(a, b)){
                        a = a + d;

                    } else if(b == Math.min(a, b)){
                        b = b + d;
                    }
                }

            } else {
                // Basic level---------------------------------------------------

                Random random = new Random();
                Random random1 = new Random();
                Random random2 = new Random();
                Random random3 = new Random();

                // Generate random values for a, b, c and d based on the digit system (4-digit, 3-digit, 2-digit)
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // 4-digit
                    a = random.nextInt(2999) + 1005;
                    // a 1005..4003, b 1005..3003, c 1001..4999, d 5..24.
                    b = random1.nextInt(1999) + 1005;
                    c = random2.nextInt(3999) + 1001;
                    d = random3.nextInt(20) + 5;
                } else if(sharedPref.loadThreeDigitCalculation()) {
                    // 3-digit
                    a = random.nextInt(250) + 110;
                    // a 110..359, b 105..253, c 103..799, d 5..24.
                    b = random1.nextInt(149) + 105;
                    c = random2.nextInt(697) + 103;
                    d = random3.nextInt(20) + 5;
                } else {
                    // 2-digit
                    a = random.nextInt(29) + 2;
                    // a 2..30, b 2..50, c 21..99, d 5..24.
                    b = random1.nextInt(49) + 2;
                    c = random2.nextInt(79) + 21;
                    d = random3.nextInt(20) + 5;
                }

                // If the operands are too far apart, raise the smaller one by d
                if (Math.abs(a - b) >= Math.max(a, b) - 3) {
                    if(a == Math.min(a, b)){
                        a = a + d;

                    } else if(b == Math.min(a, b)){
                        b = b + d;
                    }
                }

            }

        }

        // ---------------------------------------------------------
        // GENERATE QUESTIONS FOR EACH OPERATOR
        // ---------------------------------------------------------

        if (sharedPref.loadAdditionAndSubtraction()) {

            // The answer is always computed from the text the TextViews show, joined as tvQNum1 +
            // tvQOperator + tvQNum2 with nothing added between them. Any change to what is
            // displayed, such as spacing, symbols or the order of parts, changes the string that
            // is evaluated. Here, with a=40, b=12, d=7, the string is "40 + 7-12".
            if(sharedPref.loadExpertsLevel()){ //---------------------------------------------------------
                // Levels of difficulty applied
                tvQNum1.setText(Math.max(a,b) + " + " + d);
                // Math.max goes first and d is added to it, so max + d - min can never be
                // negative. With a=12, b=40, d=7 the question is "40 + 7-12", not "12 + 7-40".
                tvQNum2.setText(Math.min(a,b) + "");
                tvQOperator.setText("-");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(Math.max(a,b) + " + " + d);
                tvQNum2.setText(Math.min(a,b) + "");
                tvQOperator.setText("-");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText(Math.max(a,b) + " + " + d);
                tvQNum2.setText(Math.min(a,b) + "");
                tvQOperator.setText("-");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());
            }

        } else if (sharedPref.loadAdditionAndMultiply()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                // The evaluated string is "a×b × d + c". With a=30, b=4, d=6, c=50 it reads "30×4
                // × 6 + 50".
                tvQNum2.setText(b + " × " + d + " + " + c);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                tvQNum2.setText(b + " × " + d + " + " + c);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                // Basic level drops d, giving "a×b + c".
                tvQNum2.setText(b + " + " + c);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());
            }

        } else if (sharedPref.loadAdditionAndDivision()) {

            // In every division mode the dividend is drawn again here. The a/b/c ranges from above
            // are not used for it; only c, b and d reach the displayed text. Each level passes a
            // wider range for more digits: basic 10..80/200/1000, intermediate 30..200/400/5000,
            // experts 50..500/900/9000.
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // A non-prime dividend has a factor other than 1 and itself, so
                    // findRandomFactor has more than the trivial choices to draw from. The divisor
                    // comes from dividend alone, not from c + dividend, so the evaluated string is
                    // "c + dividend÷divisor". With c=300, dividend=84, divisor=7 it is "300 +
                    // 84÷7".
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());
                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }

        } else if (sharedPref.loadSubtractionAndMultiply()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                // The evaluated string is "a×b × d - c". c can exceed the product, so the answer
                // may be negative.
                tvQNum2.setText(b + " × " + d + " - " + c);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                tvQNum2.setText(b + " × " + d + " - " + c);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                // Basic level drops d, giving "a×b - c".
                tvQNum2.setText(b + " - " + c);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());
            }

        } else if (sharedPref.loadSubtractionAndDivision()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // Dividend first and c last give "dividend÷divisor - c". With dividend=84,
                    // divisor=7, c=30 it reads "84÷7-7 - 30"... the string is "84÷7 - 30".
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }

        } else if (sharedPref.loadAdditionSubtractionAndMultiply()) {

            // The first operand shows c and a joined by " + ". tvQNum2 is filled by d_2.r from a,
            // d and the prefix built on the next line.
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(c + " + " + a + "");
                com.applovin.impl.mediation.ads.d_2.r(a, d,
                        new StringBuilder().append(b).append(" × ").append(d).append(" - "), tvQNum2);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(c + " + " + a + "");
                com.applovin.impl.mediation.ads.d_2.r(a, d,
                        new StringBuilder().append(b).append(" × ").append(d).append(" - "), tvQNum2);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText(c + " + " + a + "");
                // Basic level omits " × d" from the prefix passed to d_2.r.
                com.applovin.impl.mediation.ads.d_2.r(a, d,
                        new StringBuilder().append(b).append(" - "), tvQNum2);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());
            }

        } else if (sharedPref.loadAdditionSubtractionAndDivision()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // Same dividend rule as the other division modes. tvQNum2 is filled by d_2.r
                    // from a, d and the divisor prefix.
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    com.applovin.impl.mediation.ads.d_2.r(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    com.applovin.impl.mediation.ads.d_2.r(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    com.applovin.impl.mediation.ads.d_2.r(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    com.applovin.impl.mediation.ads.d_2.r(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    com.applovin.impl.mediation.ads.d_2.r(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    com.applovin.impl.mediation.ads.d_2.r(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    com.applovin.impl.mediation.ads.d_2.r(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    com.applovin.impl.mediation.ads.d_2.r(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    com.applovin.impl.mediation.ads.d_2.r(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }

        } else if (sharedPref.loadAdditionMultiplyDivision()) {
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    // The evaluated string is "dividend÷divisor + b × d". With 84, 7, b=5, d=10 it
                    // reads "84÷7 + 5 × 10".
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }


        } else if (sharedPref.loadSubtractionMultiplyDivision()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    // The evaluated string is "b × d - dividend÷divisor". The division is appended
                    // last, after tvQNum1's text.
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }

        } else if (sharedPref.loadAdditionSubtractionMultiplyDivision()) {
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    // The evaluated string is "c + b × d - dividend÷divisor". Every other part
                    // shown comes from the ranges drawn at the top.
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if (sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if (sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if (sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }

        } else if (sharedPref.loadAdditionOperator()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(a + " + " + d);
                // Expert and intermediate addition add d into the first operand, giving "a + d+b".
                tvQNum2.setText(b + "");
                tvQOperator.setText("+");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(a + " + " + d);
                tvQNum2.setText(b + "");
                tvQOperator.setText("+");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText(a + "");
                // Basic addition shows only "a+b".
                tvQNum2.setText(b + "");
                tvQOperator.setText("+");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadSubtractOperator()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(Math.max(a,b) + " + " + d);
                // Max is shown first and d added to it, so the difference stays positive.
                tvQNum2.setText(Math.min(a,b) + "");
                tvQOperator.setText("-");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(Math.max(a,b) + " + " + d);
                tvQNum2.setText(Math.min(a,b) + "");
                tvQOperator.setText("-");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText(Math.max(a,b) + "");
                // Basic subtraction shows "max-min", which is zero or positive.
                tvQNum2.setText(Math.min(a,b) + "");
                tvQOperator.setText("-");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadMultiplicationOperator()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                // The evaluated string is "a×b × d". With a=1200, b=7, d=10 it reads "1200×7 ×
                // 10".
                tvQNum2.setText(b + " × " + d);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                tvQNum2.setText(b + " × " + d);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                // Basic multiplication is just "a×b".
                tvQNum2.setText(b + "");
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadDivisionOperator()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // Plain division shows dividend and divisor only, so the string is
                    // "dividend÷divisor".
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }

        } else if (sharedPref.loadSquareOperator()) {

            // One Random serves whichever level branch runs. The a drawn at the top is
            // overwritten, and b, c and d are not used.
            Random random = new Random();

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                a = random.nextInt(99) + 11;
                // tvQNum2 and tvQOperator are cleared, so the evaluated string is just "a²".
                // Without the clear, text from the previous question would be appended. Experts a
                // is 11..109.
                tvQNum1.setText(a + "²");
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                a = random.nextInt(49) + 5;
                // Intermediate a is 5..53.
                tvQNum1.setText(a + "²");
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                a = random.nextInt(29) + 2;
                // Basic a is 2..30.
                tvQNum1.setText(a + "²");
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadCubeOperator()) {

            // One Random serves whichever level branch runs. The a drawn at the top is
            // overwritten, and b, c and d are not used.
            Random random = new Random();

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                a = random.nextInt(49) + 11;
                // Same clearing as for squares, so the string is "a³". Experts a is 11..59.
                tvQNum1.setText(a + "³");
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                a = random.nextInt(29) + 5;
                // Intermediate a is 5..33.
                tvQNum1.setText(a + "³");
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                a = random.nextInt(19) + 2;
                // Basic a is 2..20.
                tvQNum1.setText(a + "³");
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadSquareRootOperator()) {
            // One Random serves whichever level branch runs. The a drawn at the top is
            // overwritten, and b, c and d are not used.
            Random random = new Random();
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                a = random.nextInt(99) + 11;
                // The square of a is shown under the root sign, and the answer is set from a
                // directly, not parsed from the displayed text. With a=12 the question is "√144"
                // and iResult is 12.0. For experts a is 11..109, so a*a reaches 11881 at most.
                tvQNum1.setText("√" + (a*a));
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = (double) a;

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                a = random.nextInt(49) + 5;
                tvQNum1.setText("√" + (a*a));
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = (double) a;

            } else {
                // Levels of difficulty applied
                a = random.nextInt(29) + 2;
                tvQNum1.setText("√" + (a*a));
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = (double) a;

            }

        } else if (sharedPref.loadCubeRootOperator()) {

            // One Random serves whichever level branch runs. The a drawn at the top is
            // overwritten, and b, c and d are not used.
            Random random = new Random();

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                a = random.nextInt(49) + 11;
                // The cube of a is shown and the answer is a itself. For experts a is 11..59, so
                // a*a*a reaches 205379, well inside int range. Widening a's range far enough would
                // overflow int before the text is built.
                tvQNum1.setText("∛" + (a*a*a));
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = (double) a;

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                a = random.nextInt(29) + 5;
                tvQNum1.setText("∛" + (a*a*a));
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = (double) a;

            } else {
                // Levels of difficulty applied
                a = random.nextInt(19) + 2;
                tvQNum1.setText("∛" + (a*a*a));
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = (double) a;

            }

        } else if (sharedPref.loadPercentageOperator()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                a = new Random().nextInt(4951) + 50;
                // The bound passed to nextInt must equal the length of predefinedValues (14 here).
                // A larger bound would index past the array; a smaller one would never pick the
                // last entries.
                int index = new Random().nextInt(14);
                // 12.5 is the only non-whole percentage, and it appears only at experts level.
                double[] predefinedValues = {5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                String PeeValue = com.applovin.impl.mediation.ads.d_2.j("#", predefinedValues[index]);
                tvQNum1.setText(a + "");
                tvQNum2.setText(PeeValue + " %");
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                a = new Random().nextInt(99) + 2;
                // Index bound 8 must match the eight entries below.
                int index = new Random().nextInt(8);
                double[] predefinedValues = {5, 10, 15, 20, 25, 30, 40, 50};
                String PeeValue = com.applovin.impl.mediation.ads.d_2.j("#", predefinedValues[index]);
                // a is 2..100, so the displayed base is a multiple of 100 from 200 to 10000. With
                // a=7 and 25 the question is "700×25 %".
                tvQNum1.setText((a*100) + "");
                tvQNum2.setText(PeeValue + " %");
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                a = new Random().nextInt(49) + 2;
                // Index bound 6 must match the six entries below.
                int index = new Random().nextInt(6);
                double[] predefinedValues = {5, 10, 20, 25, 30, 50};
                String PeeValue = com.applovin.impl.mediation.ads.d_2.j("#", predefinedValues[index]);
                // a is 2..50, so the displayed base runs from 200 to 5000 in steps of 100.
                tvQNum1.setText((a*100) + "");
                tvQNum2.setText(PeeValue + " %");
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadPowerOperator()) {

            // This local Random draws the base b in each level. The exponent a is drawn
            // separately, before the level is known, so every level shares the same exponent
            // range.
            Random random = new Random();

            // Exponent between 4 and 8
            a = new Random().nextInt(5) + 4;

            // Bases by level are experts 2..10, intermediate 2..8 and basic 2..6. The largest
            // question, 10⁸ = 100000000, still fits in an int.
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                b = random.nextInt(9) + 2;
                // The exponent is carried only by the superscript glyph in the text. nextInt(5)+4
                // gives 4..8, and the final else stands for 8. Widening a's range would show ⁸ for
                // any value outside 4..7.
                if(a == 4){
                    tvQNum1.setText(b + "⁴");

                } else if(a == 5){
                    tvQNum1.setText(b + "⁵");

                } else if(a == 6){
                    tvQNum1.setText(b + "⁶");

                } else if(a == 7){
                    tvQNum1.setText(b + "⁷");

                } else {
                    tvQNum1.setText(b + "⁸");

                }
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                b = random.nextInt(7) + 2;
                if(a == 4){
                    tvQNum1.setText(b + "⁴");

                } else if(a == 5){
                    tvQNum1.setText(b + "⁵");

                } else if(a == 6){
                    tvQNum1.setText(b + "⁶");

                } else if(a == 7){
                    tvQNum1.setText(b + "⁷");

                } else {
                    tvQNum1.setText(b + "⁸");

                }
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                b = random.nextInt(5) + 2;
                if(a == 4){
                    tvQNum1.setText(b + "⁴");

                } else if(a == 5){
                    tvQNum1.setText(b + "⁵");

                } else if(a == 6){
                    tvQNum1.setText(b + "⁶");

                } else if(a == 7){
                    tvQNum1.setText(b + "⁷");

                } else {
                    tvQNum1.setText(b + "⁸");

                }
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadMixedOperator()) {
            // Mixed mode sets neither the TextViews nor a/b/c/d here. The numbers drawn at the top
            // of the method are discarded, and iResult is exactly what getMixedResult returns.
            iResult = getMixedResult();

        } else {

            // This is reached when no operator flag is set. It shows the same layout as the
            // addition branch for each level.
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(a + " + " + d);
                tvQNum2.setText(b + "");
                tvQOperator.setText("+");

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(a + " + " + d);
                tvQNum2.setText(b + "");
                tvQOperator.setText("+");

            } else {
                // Levels of difficulty applied
                tvQNum1.setText(a + "");
                tvQNum2.setText(b + "");
                tvQOperator.setText("+");

            }

            // Writing the addition flag means later calls take the addition branch instead of
            // falling through to this default. The addition branch is checked after every combined
            // mode. This default shows the same layout as that branch, so the first question and
            // later ones look alike.
            sharedPref.setAdditionOperator(true);
            // Generating Answer
            iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());
        }
    }

    // Returns a random non-prime number in [min, max]
    private int generateNonPrime(int min, int max) {
        // Draws uniformly from the inclusive range [min, max]. The precondition is max >= min and
        // at least one non-prime in range; otherwise the loop below never ends. Every caller
        // passes a minimum of 10 or more, so composites always exist.
        Random random = new Random();
        int composite;

        // A do-while is used so a value is always drawn before the test. The number of redraws
        // depends on how many primes the range holds: about a quarter of 10..80, fewer in wider
        // ranges.
        do {
            // Generate a random number within the given range
            composite = random.nextInt((max - min) + 1) + min;
        } while (isPrime(composite));  // Repeat until a non-prime number is generated

        return composite;
    }

    // Returns a random non-prime number in [min, max]
    private int generateNonPrime2(int min, int max) {
        // Keeps the same rule as generateNonPrime: uniform over [min, max], retried until the
        // value is not prime, and requiring max >= min.
        Random random = new Random();
        int composite;

        do {
            // Generate a random number within the given range
            composite = random.nextInt((max - min) + 1) + min;
        } while (isPrime(composite));  // Repeat until a non-prime number is generated

        return composite;
    }
}
