package com.brisavio.mathscalculationboosterapp;

import android.widget.TextView;
import com.applovin.impl.mediation.ads.d_2;
import com.applovin.mediation.MaxRewardedAdListener;

import base.MessageBar;
import java.util.Random;

/**
 * Activity that builds mixed arithmetic questions into tvQNum1, tvQOperator and tvQNum2 and keeps
 * the expected answer in iResult. It implements AppLovin MAX's MaxRewardedAdListener, so it also
 * receives rewarded-ad callbacks.
 */
public class CalculationEnterTypeActivity extends MessageBar implements MaxRewardedAdListener {

    /**
     * These three views hold one question. getMixedResult calls setText on them directly, so they
     * must be bound before it runs.
     */
    private TextView tvQNum1,tvQNum2,tvQOperator;
    private Random random1,random2,random3;
    /**
     * getMixedResult reads the operator, level and digit settings from this, so it must be
     * assigned before the first question is built.
     */
    private SharedPref sharedPref;
    /**
     * Expected answer of the current question. It is a double because several paths add a
     * Math.cbrt result. It starts at -1, and every path through getMixedResult assigns it before
     * returning.
     */
    private double iResult = -1;

    /**
     * Builds one question and returns its expected answer. First the four operands mFirst to
     * mFourth are drawn from ranges picked by the settings. Then operationType and
     * singleOperationType pick the layout and the second term. Needs sharedPref and the three
     * views to be set.
     */
    private double getMixedResult() {
        // These zeros never reach a question, because every branch of the settings switch below
        // assigns all four operands.
        int mFirst=0;
        int mSecond=0;
        int mThird=0;
        int mFourth=0;
        // picks the operator and the layout of the question
        int operationType = d_2.a(11);

        // With the multiplication setting on, only the level decides the ranges. The three- and
        // four-digit settings are never read on this side.
        if (sharedPref.loadMultiplicationOperator()){
            if (sharedPref.loadExpertsLevel()){
                // There is one generator per operand plus r5, which only feeds increment.
                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                int min1 = 2; int max1 = 50;
                // nextInt(n) returns 0 to n-1, so adding min gives min to max inclusive. Here
                // nextInt(49)+2 gives 2 to 50.
                int randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                // mSecond's range is twice as wide as mFirst's at this level: 2 to 100.
                int min2 = 2; int max2 = 100;
                int randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                int min3 = 2; int max3 = 50;
                int randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                // mFourth shares mSecond's range and mThird shares mFirst's.
                int min4 = 2; int max4 = 100;
                int randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                // Bump size is 5 to 44. The bump only touches an operand of 3 or less, so a raised
                // value is at most 3+44 = 47, which is still under randomNum1's cap of 50.
                int min5 = 5; int max5 = 44;
                int increment = r5.nextInt((max5 - min5) + 1) + min5;

                // raises the smaller of the first two operands when it is 3 or less
                if (Math.abs(randomNum1-randomNum2)>=Math.max(randomNum1,randomNum2)-3){
                    // The test above reduces to min(randomNum1, randomNum2) <= 3, since the
                    // absolute difference equals max minus min. Example: 3 and 40 give 37 >= 37,
                    // so the 3 is raised, for instance by 10 to 13. When both are equal, as with 2
                    // and 2, this first test matches and only randomNum1 is raised.
                    if (randomNum1 == Math.min(randomNum1,randomNum2)){
                        randomNum1 += increment;
                    }
                    else if (randomNum2 == Math.min(randomNum1,randomNum2)){
                        randomNum2 +=increment;
                    }
                }

                // Only mFirst and mSecond can have been raised. mThird and mFourth are used
                // exactly as drawn.
                mFirst = randomNum1;
                mSecond = randomNum2;
                mThird = randomNum3;
                mFourth = randomNum4;


            }
            else if (sharedPref.loadIntermediateLevel()){
                // Intermediate ranges are 2 to 30 for the first and third operands and 2 to 50 for
                // the second and fourth.
                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                int min1 = 2; int max1 = 30;
                int randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                int min2 = 2; int max2 = 50;
                int randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                int min3 = 2; int max3 = 30;
                int randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                int min4 = 2; int max4 = 50;
                int randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                int min5 = 5; int max5 = 34;
                // Bump is 5 to 34, so a raised randomNum1 can reach 37, above its own cap of 30.
                int increment = r5.nextInt((max5 - min5) + 1) + min5;

                // raises the smaller of the first two operands when it is 3 or less
                if (Math.abs(randomNum1-randomNum2)>=Math.max(randomNum1,randomNum2)-3){
                    // Same reduction as above: only a smaller operand of 2 or 3 is raised.
                    if (randomNum1 == Math.min(randomNum1,randomNum2)){
                        randomNum1 += increment;
                    }
                    else if (randomNum2 == Math.min(randomNum1,randomNum2)){
                        randomNum2 +=increment;
                    }
                }

                mFirst = randomNum1;
                mSecond = randomNum2;
                mThird = randomNum3;
                mFourth = randomNum4;

            }
            else {
                // Easy ranges are 2 to 20 for the first and third operands and 2 to 30 for the
                // second and fourth.
                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                int min1 = 2; int max1 = 20;
                int randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                int min2 = 2; int max2 = 30;
                int randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                int min3 = 2; int max3 = 20;
                int randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                int min4 = 2; int max4 = 30;
                int randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                int min5 = 5; int max5 = 24;
                // Bump is 5 to 24, so a raised randomNum1 can reach 27, above its cap of 20.
                int increment = r5.nextInt((max5 - min5) + 1) + min5;

                // raises the smaller of the first two operands when it is 3 or less
                if (Math.abs(randomNum1-randomNum2)>=Math.max(randomNum1,randomNum2)-3){
                    // With both operands drawn from 2 upward, this fires only when one of them is
                    // 2 or 3.
                    if (randomNum1 == Math.min(randomNum1,randomNum2)){
                        randomNum1 += increment;
                    }
                    else if (randomNum2 == Math.min(randomNum1,randomNum2)){
                        randomNum2 +=increment;
                    }
                }

                mFirst = randomNum1;
                mSecond = randomNum2;
                mThird = randomNum3;
                mFourth = randomNum4;

            }
        }
        else {
            // Without the multiplication setting, the digit settings pick the ranges within each
            // level. Four-or-more digits is checked before three digits, so with both on, the
            // four-digit ranges apply.
            if (sharedPref.loadExpertsLevel()){

                // Fresh generators per call, as on the multiplication side.
                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                // These are declared without values. Each of the three digit branches below
                // assigns all of them, which Java's definite-assignment rule requires before the
                // bump step reads them.
                int min1,max1;
                int min2,max2;
                int min3,max3;
                int min4,max4;
                int randomNum1,randomNum2,randomNum3,randomNum4;

                int increment,min5,max5;

                if (sharedPref.loadFourOrMooreDigitCalculation()){
                    // Four-digit expert: randomNum1 and randomNum3 fall in 1002 to 7000.
                    min1 = 1002; max1 = 7000;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    // nextInt(9999)+1005 gives 1005 to 11003, so randomNum2 can have five digits.
                    min2 = 1005; max2 = 11003;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 1002; max3 = 7000;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    // mFourth stays at 2 to 50 in every digit mode, far below the other three
                    // operands.
                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    // increment is drawn here, but the bump below cannot fire in this mode. Both
                    // first operands are at least 1002, far above the threshold of 3.
                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;

                }
                else if (sharedPref.loadThreeDigitCalculation()){
                    // Three-digit expert: 110 to 539 for the first and third operands, 120 to 959
                    // for the second.
                    min1 = 110; max1 = 539;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 120; max2 = 959;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 110; max3 = 539;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    // Both first operands are at least 110 here, so the bump below does not apply
                    // either.
                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;
                }
                else {
                    // Same ranges and bump size as the expert branch with multiplication on.
                    min1 = 2; max1 = 50;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 2; max2 = 100;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 2; max3 = 50;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 100;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;
                }

                // raises the smaller of the first two operands when it is 3 or less
                if (Math.abs(randomNum1-randomNum2)>=Math.max(randomNum1,randomNum2)-3){
                    // Only the plain branch above can meet this test. The digit branches start at
                    // 110 and 1002.
                    if (randomNum1 == Math.min(randomNum1,randomNum2)){
                        randomNum1 += increment;
                    }
                    else if (randomNum2 == Math.min(randomNum1,randomNum2)){
                        randomNum2 +=increment;
                    }
                }

                mFirst = randomNum1;
                mSecond = randomNum2;
                mThird = randomNum3;
                mFourth = randomNum4;


            }
            else if (sharedPref.loadIntermediateLevel()){

                // Intermediate level, split the same way by digit setting.
                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                // Assigned in every branch below for the same definite-assignment reason as the
                // expert case.
                int min1,max1;
                int min2,max2;
                int min3,max3;
                int min4,max4;
                int randomNum1,randomNum2,randomNum3,randomNum4;

                int increment,min5,max5;

                if (sharedPref.loadFourOrMooreDigitCalculation()){
                    // Four-digit intermediate: 1004 to 3002 for the first and third operands, 1004
                    // to 7002 for the second.
                    min1 = 1004; max1 = 3002;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 1004; max2 = 7002;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 1004; max3 = 3002;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;

                }
                else if (sharedPref.loadThreeDigitCalculation()){
                    // Three-digit intermediate: 105 to 253 for the first and third operands, 110
                    // to 659 for the second.
                    min1 = 105; max1 = 253;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 110; max2 = 659;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 105; max3 = 253;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;
                }
                else {
                    // Same ranges and bump (5 to 34) as intermediate with multiplication on.
                    min1 = 2; max1 = 30;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 2; max2 = 50;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 2; max3 = 30;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 34;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;
                }

                // raises the smaller of the first two operands when it is 3 or less
                if (Math.abs(randomNum1-randomNum2)>=Math.max(randomNum1,randomNum2)-3){
                    // Only the plain branch can reach this, since both digit branches start at 105
                    // or more.
                    if (randomNum1 == Math.min(randomNum1,randomNum2)){
                        randomNum1 += increment;
                    }
                    else if (randomNum2 == Math.min(randomNum1,randomNum2)){
                        randomNum2 +=increment;
                    }
                }

                mFirst = randomNum1;
                mSecond = randomNum2;
                mThird = randomNum3;
                mFourth = randomNum4;

            }
            else {
                // Easy level, split the same way.
                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                int min1,max1;
                int min2,max2;
                int min3,max3;
                int min4,max4;
                int randomNum1,randomNum2,randomNum3,randomNum4;

                int increment,min5,max5;

                if (sharedPref.loadFourOrMooreDigitCalculation()){
                    // Four-digit easy: 1002 to 3000 for the first and third operands, 1005 to 4003
                    // for the second.
                    min1 = 1002; max1 = 3000;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 1005; max2 = 4003;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 1002; max3 = 3000;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;

                }
                else if (sharedPref.loadThreeDigitCalculation()){
                    // Three-digit easy: first 105 to 253 and second 110 to 359. Here randomNum3
                    // uses 110 to 539, not the first operand's range as at the other levels.
                    min1 = 105; max1 = 253;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 110; max2 = 359;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 110; max3 = 539;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;
                }
                else {
                    // Same ranges and bump (5 to 24) as easy with multiplication on.
                    min1 = 2; max1 = 20;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 2; max2 = 30;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 2; max3 = 20;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 30;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 24;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;
                }


                // raises the smaller of the first two operands when it is 3 or less
                if (Math.abs(randomNum1-randomNum2)>=Math.max(randomNum1,randomNum2)-3){
                    // As in the other levels, only the plain branch can have an operand of 3 or
                    // less.
                    if (randomNum1 == Math.min(randomNum1,randomNum2)){
                        randomNum1 += increment;
                    }
                    else if (randomNum2 == Math.min(randomNum1,randomNum2)){
                        randomNum2 +=increment;
                    }
                }

                mFirst = randomNum1;
                mSecond = randomNum2;
                mThird = randomNum3;
                mFourth = randomNum4;

            }
        }
        // Blocks exist for operationType 0 to 9, and any other value takes the final else. Inside
        // each block singleOperationType picks the variant. Variants 0 to 9 are handled, and any
        // other value falls to the block's last else.
        if (operationType == 0){
            // d_2.e receives tvQOperator and this block's operator string, and its return value
            // picks the variant.
            int singleOperationType = d_2.e(11,tvQOperator,"+");
            if (singleOperationType == 0){
                // Shared pattern of most variants: mFirst and mSecond go to one view and the
                // second term to the other. The same str1 is then passed for tvQNum1, tvQOperator
                // and tvQNum2 in that order, and the string from the last call is evaluated.
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "+", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                // Here the answer comes from evaluateDirectExpression on answerStr, not from the
                // operands directly as in variants 6 and 7.
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                // mThird − mFourth. In the digit modes mThird is at least 105 and mFourth at most
                // 50, so this is positive (200 − 30 = 170). In plain expert it can be negative (20
                // − 90 = −70).
                StringBuilder str1 = d_2.o(mThird, "-", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                // This setText comes after the d_2.e call that also received tvQOperator, so its
                // "+" takes precedence over any text that call set.
                tvQOperator.setText("+");
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird,"×",mFourth,tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");
                // a is drawn first because b is taken from a.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, "÷", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                // d_2.b takes max first and min second, the reverse of the order these locals are
                // declared in.
                int mSquare = d_2.b(max,min);

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mSquare, tvQNum2, "²");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mCube, tvQNum2, "³");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int max = 49;
                int min = 2;
                // There is no separate d_2.u call in this variant. d_2.f is the only call that
                // receives mFirst, mSecond and tvQNum1.
                int mSquare = d_2.f(mFirst,"+",mSecond,tvQNum1,max,min);

                // The root shown is of mSquare*mSquare, so its value is mSquare itself. For
                // example, mSquare = 7 shows √49.
                tvQNum2.setText("√"+(mSquare*mSquare));
                // Computed from the operands instead of through evaluateDirectExpression. With 12,
                // 30 and mSquare 7 the answer is 49.
                iResult = mFirst+mSecond+mSquare;
            }
            else if (singleOperationType == 7) {
                int max = 29;
                int min = 2;

                int mCube = d_2.f(mFirst,"+",mSecond,tvQNum1,max,min);

                // The builder starts with ∛ and goes through d_2.c before its text is shown in
                // tvQNum2.
                StringBuilder str = new StringBuilder("∛");
                int cube = d_2.c(mCube,mCube,mCube,str);
                tvQNum2.setText(str.toString());

                // Math.cbrt returns a double, which keeps iResult a double on this path.
                iResult = mFirst+mSecond+Math.cbrt(cube);
            }
            else if (singleOperationType == 8) {
                // The pair is placed before the level split, so every level's percentage term goes
                // with the same first view.
                d_2.u(mFirst,"+",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    // mNum is drawn with max 4951 and min 50 for expert, 99 and 2 for
                    // intermediate, and 49 and 2 for easy.
                    int max = 4951;
                    int min = 50;

                    int mNum = d_2.b(max,min);

                    // The bound passed to nextInt must equal mRange.length, which is 14 here. A
                    // smaller bound leaves the last rates unreachable, and a larger one throws
                    // ArrayIndexOutOfBoundsException.
                    int randomIndex = new Random().nextInt(14);
                    // 12.5 is the only rate that is not a whole number, and only the expert list
                    // has it.
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);


                    // Only the expert level builds this term with d_2.p. Intermediate and easy
                    // pass mNum and 100 to d_2.s instead.
                    StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                    d_2.y(str," %",tvQNum2);

                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    // nextInt(8) matches the 8 rates below, so the two must change together.
                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    // nextInt(6) matches the 6 rates below.
                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);


                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);
                }

                // A new builder. The one filled above was handed to d_2.y and is not reused here.
                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {

                int max = 9;
                int min = 2;

                // The base comes from d_2.b with max 9 and min 2. r comes from d_2.b with 5 and 4
                // and selects the superscript.
                int mNum = d_2.b(max,min);
                int r = d_2.b(5,4);

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                // Only r from 4 to 7 gets its own superscript. Every other value of r shows ⁸.
                if (r==4){
                    d_2.t(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    d_2.t(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    d_2.t(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    d_2.t(mNum,tvQNum2,"⁷");
                }
                else {
                    d_2.t(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                // Fallback for singleOperationType outside 0 to 9, using the same layout as
                // variant 0.
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "+", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType==2){
            // This block repeats block 0 variant for variant. Only variant 0 passes " + " with
            // spaces. A change to one block is not carried into the other.
            int singleOperationType = d_2.e(11,tvQOperator,"+");
            if (singleOperationType == 0){
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, " + ", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "-", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                // As in block 0, this overrides whatever the d_2.e call left on tvQOperator.
                tvQOperator.setText("+");
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird,"×",mFourth,tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, "÷", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = d_2.b(max,min);

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mSquare, tvQNum2, "²");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mCube, tvQNum2, "³");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int max = 49;
                int min = 2;
                // As in block 0, d_2.f alone receives the pair and tvQNum1 here.
                int mSquare = d_2.f(mFirst,"+",mSecond,tvQNum1,max,min);

                tvQNum2.setText("√"+(mSquare*mSquare));
                // With 12, 30 and mSquare 7 the answer is 12 + 30 + 7 = 49.
                iResult = mFirst+mSecond+mSquare;
            }
            else if (singleOperationType == 7) {
                int max = 29;
                int min = 2;

                int mCube = d_2.f(mFirst,"+",mSecond,tvQNum1,max,min);

                StringBuilder str = new StringBuilder("∛");
                int cube = d_2.c(mCube,mCube,mCube,str);
                tvQNum2.setText(str.toString());

                iResult = mFirst+mSecond+Math.cbrt(cube);
            }
            else if (singleOperationType == 8) {
                d_2.u(mFirst,"+",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = d_2.b(max,min);

                    // The nextInt bound (14) must stay equal to the length of mRange.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                    d_2.y(str," %",tvQNum2);

                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    // The bound 8 matches the eight rates.
                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    // The bound 6 matches the six rates.
                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = d_2.b(max,min);
                int r = d_2.b(5,4);

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                // Any r other than 4 to 7 shows ⁸.
                if (r==4){
                    d_2.t(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    d_2.t(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    d_2.t(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    d_2.t(mNum,tvQNum2,"⁷");
                }
                else {
                    d_2.t(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "+", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType==1){
            // Same variant numbering, with "-" as the operator string passed to d_2.e.
            int singleOperationType = d_2.e(11,tvQOperator,"-");

            if (singleOperationType == 0){
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "+", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "-", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                // From here through variant 5 the pair goes to tvQNum2 and the second term to
                // tvQNum1, the reverse of variants 0 and 1.
                tvQOperator.setText("+");

                d_2.u(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = d_2.o(mThird,"×",mFourth,tvQNum1);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");

                // a must be drawn before b, since b is taken from a.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                // The pair goes to tvQNum2 and the division term to tvQNum1.
                d_2.u(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = d_2.o(a, "÷", b, tvQNum1);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = d_2.b(max,min);

                // The pair goes to tvQNum2 and the square term to tvQNum1.
                d_2.u(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = d_2.m(mSquare, tvQNum1, "²");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);

                d_2.u(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = d_2.m(mCube, tvQNum1, "³");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                int mSquare = d_2.b(max,min);

                // rIndex picks one of three layouts. Branch 0 and the last else hold identical
                // code, so every value other than 1 gives the same layout.
                int rIndex = d_2.a(3);
                if (rIndex ==0){
                    d_2.u(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    // The answer here comes from d_2.d, which also receives the √ builder and
                    // tvQNum2.
                    iResult = d_2.d(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
                else if (rIndex==1){
                    // Swapped layout: the pair is in tvQNum2 and the root in tvQNum1.
                    d_2.u(mFirst,"+",mSecond,tvQNum2);
                    tvQNum1.setText("√"+(mSquare*mSquare));
                    // Java evaluates this left to right as (mSquare − mFirst) + mSecond. With 7,
                    // 12 and 30 the result is 25.
                    iResult = mSquare-mFirst+mSecond;
                }
                else {
                    d_2.u(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = d_2.d(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);
                // Same three-way split. 0 and the else are identical.
                int rIndex = d_2.a(3);

                if (rIndex == 0){
                    d_2.u(mFirst,"+",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    // Left to right this is (cbrt(cube) − mFirst) + mSecond. A root of 5 with 12
                    // and 30 gives 23.
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
                else if (rIndex == 1){
                    d_2.u(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum2.setText(str.toString());
                    // With the pair first: mFirst + mSecond − cbrt(cube). 12, 30 and a root of 5
                    // give 37.
                    iResult = mFirst+mSecond-Math.cbrt(cube);
                }
                else {
                    d_2.u(mFirst,"+",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
            }
            else if (singleOperationType == 8) {
                // No pair call runs before the level split in this block. Each rIndex branch below
                // places the pair itself: in tvQNum2 for rIndex 0 and the else, and in tvQNum1 for
                // rIndex 1.
                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = d_2.b(max,min);

                    // The bound 14 must match the fourteen expert rates.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    int rIndex = d_2.a(3);
                    if (rIndex == 0){
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        // Every level in this block builds the percentage with d_2.p, unlike
                        // blocks 0, 3 and 4, where intermediate and easy use d_2.s.
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                    else if (rIndex == 1){
                        d_2.u(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum2);
                    }
                    else {
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    // The bound 8 must match the eight intermediate rates.
                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    int rIndex = d_2.a(3);
                    if (rIndex == 0){
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                    else if (rIndex == 1){
                        d_2.u(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum2);
                    }
                    else {
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    // The bound 6 must match the six easy rates.
                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    // 0 and the else are identical here as well.
                    int rIndex = d_2.a(3);
                    if (rIndex == 0){
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                    else if (rIndex == 1){
                        d_2.u(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum2);
                    }
                    else {
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                }

                // Runs after whichever rIndex branch ran. The calls still go tvQNum1, tvQOperator,
                // tvQNum2, whichever view got the pair.
                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = d_2.b(max,min);
                int r = d_2.b(5,4);
                // r picks the superscript and rIndex the layout, and the two are drawn
                // independently.
                int rIndex = d_2.a(3);

                // rIndex 0 and the else are identical, so only 1 puts the pair in tvQNum1.
                if (rIndex == 0){
                    d_2.u(mFirst,"+",mSecond,tvQNum2);
                    if (r==4){
                        d_2.t(mNum,tvQNum1,"⁴");
                    }
                    else if (r==5){
                        d_2.t(mNum,tvQNum1,"⁵");
                    }
                    else if (r==6){
                        d_2.t(mNum,tvQNum1,"⁶");
                    }
                    else if (r==7){
                        d_2.t(mNum,tvQNum1,"⁷");
                    }
                    else {
                        d_2.t(mNum,tvQNum1,"⁸");
                    }
                }
                else if (rIndex == 1){
                    d_2.u(mFirst,"+",mSecond,tvQNum1);
                    if (r==4){
                        d_2.t(mNum,tvQNum2,"⁴");
                    }
                    else if (r==5){
                        d_2.t(mNum,tvQNum2,"⁵");
                    }
                    else if (r==6){
                        d_2.t(mNum,tvQNum2,"⁶");
                    }
                    else if (r==7){
                        d_2.t(mNum,tvQNum2,"⁷");
                    }
                    else {
                        d_2.t(mNum,tvQNum2,"⁸");
                    }
                }
                else {
                    d_2.u(mFirst,"+",mSecond,tvQNum2);
                    if (r==4){
                        d_2.t(mNum,tvQNum1,"⁴");
                    }
                    else if (r==5){
                        d_2.t(mNum,tvQNum1,"⁵");
                    }
                    else if (r==6){
                        d_2.t(mNum,tvQNum1,"⁶");
                    }
                    else if (r==7){
                        d_2.t(mNum,tvQNum1,"⁷");
                    }
                    else {
                        d_2.t(mNum,tvQNum1,"⁸");
                    }
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "+", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType==5){
            // Block 5 differs from block 1 in three places. Variant 2 keeps the pair in tvQNum1.
            // Variant 3 does not set "+" on tvQOperator. Variant 9 always puts the pair in
            // tvQNum2, with no layout switch.
            int singleOperationType = d_2.e(11,tvQOperator,"-");

            if (singleOperationType == 0){
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "+", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "-", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                // Unlike block 1, the pair stays in tvQNum1 and the product goes to tvQNum2.
                tvQOperator.setText("+");

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird,"×",mFourth,tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                // There is no setText("+") here, so tvQOperator keeps the text it had after the
                // d_2.e call.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                // The pair goes to tvQNum2 and the division term to tvQNum1.
                d_2.u(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = d_2.o(a, "÷", b, tvQNum1);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = d_2.b(max,min);

                d_2.u(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = d_2.m(mSquare, tvQNum1, "²");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);

                d_2.u(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = d_2.m(mCube, tvQNum1, "³");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                int mSquare = d_2.b(max,min);

                // Every value other than 1 gives the layout of branch 0.
                int rIndex = d_2.a(3);
                if (rIndex ==0){
                    d_2.u(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = d_2.d(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
                else if (rIndex==1){
                    d_2.u(mFirst,"+",mSecond,tvQNum2);
                    tvQNum1.setText("√"+(mSquare*mSquare));
                    // Left to right this is (mSquare − mFirst) + mSecond. 7, 12 and 30 give 25.
                    iResult = mSquare-mFirst+mSecond;
                }
                else {
                    d_2.u(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = d_2.d(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);
                int rIndex = d_2.a(3);

                if (rIndex == 0){
                    d_2.u(mFirst,"+",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    // (cbrt(cube) − mFirst) + mSecond. A root of 5 with 12 and 30 gives 23.
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
                else if (rIndex == 1){
                    d_2.u(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum2.setText(str.toString());
                    // mFirst + mSecond − cbrt(cube). 12, 30 and a root of 5 give 37.
                    iResult = mFirst+mSecond-Math.cbrt(cube);
                }
                else {
                    d_2.u(mFirst,"+",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
            }
            else if (singleOperationType == 8) {
                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = d_2.b(max,min);

                    // The bound 14 must stay equal to the length of mRange.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    // Branches 0 and else place the pair in tvQNum2, and branch 1 places it in
                    // tvQNum1.
                    int rIndex = d_2.a(3);
                    if (rIndex == 0){
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                    else if (rIndex == 1){
                        d_2.u(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum2);
                    }
                    else {
                        d_2.u(mFirst," + ",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    // The bound 8 matches the eight rates.
                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    int rIndex = d_2.a(3);
                    if (rIndex == 0){
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                    else if (rIndex == 1){
                        d_2.u(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum2);
                    }
                    else {
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    // The bound 6 matches the six rates.
                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    int rIndex = d_2.a(3);
                    if (rIndex == 0){
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                    else if (rIndex == 1){
                        d_2.u(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum2);
                    }
                    else {
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = d_2.b(max,min);
                int r = d_2.b(5,4);

                // There is no layout switch here. The pair always goes to tvQNum2 and the power to
                // tvQNum1.
                d_2.u(mFirst,"+",mSecond,tvQNum2);
                if (r==4){
                    d_2.t(mNum,tvQNum1,"⁴");
                }
                else if (r==5){
                    d_2.t(mNum,tvQNum1,"⁵");
                }
                else if (r==6){
                    d_2.t(mNum,tvQNum1,"⁶");
                }
                else if (r==7){
                    d_2.t(mNum,tvQNum1,"⁷");
                }
                else {
                    d_2.t(mNum,tvQNum1,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "+", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType==3){
            // Block 3 passes "×" to d_2.e and uses spaced operator strings throughout.
            int singleOperationType = d_2.e(11,tvQOperator,"×");
            if (singleOperationType == 0){
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                // Operands are passed as mFourth then mThird, the reverse of most other blocks.
                StringBuilder str1 = d_2.o(mFourth, " + ", mThird, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                // mFourth − mThird. In the three- and four-digit modes mThird is at least 105 and
                // mFourth at most 50, so this is negative, for example 30 − 200 = −170.
                StringBuilder str1 = d_2.o(mFourth, " - ", mThird, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                tvQOperator.setText("+");
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                // This variant keeps mThird first, unlike variants 0 and 1 of this block.
                StringBuilder str1 = d_2.o(mThird," × ",mFourth,tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");

                // a must be drawn before b, since b is taken from a.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, " ÷ ", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = d_2.b(max,min);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mSquare, tvQNum2, "²");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mCube, tvQNum2, "³");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int max = 49;
                int min = 2;
                // d_2.f alone receives the pair and tvQNum1 here.
                int mSquare = d_2.f(mFirst," + ",mSecond,tvQNum1,max,min);

                tvQNum2.setText("√"+(mSquare*mSquare));
                // Java multiplies before adding, so only mSecond is scaled. With 12, 7 and 30 the
                // result is 12 + 7 × 30 = 222.
                iResult = mFirst+mSquare*mSecond;
            }
            else if (singleOperationType == 7) {
                int max = 29;
                int min = 2;

                int mCube = d_2.f(mFirst," + ",mSecond,tvQNum1,max,min);

                StringBuilder str = new StringBuilder("∛");
                int cube = d_2.c(mCube,mCube,mCube,str);
                tvQNum2.setText(str.toString());

                // Same precedence: mFirst + cbrt(cube) × mSecond. 12 with a root of 5 and 30 gives
                // 162.
                iResult = mFirst+Math.cbrt(cube)*mSecond;
            }
            else if (singleOperationType == 8) {
                d_2.u(mFirst," + ",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = d_2.b(max,min);

                    // The bound 14 must match the fourteen expert rates.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                    d_2.y(str," %",tvQNum2);

                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    // The bound 8 must match the eight intermediate rates.
                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    // The bound 6 must match the six easy rates.
                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);


                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = d_2.b(max,min);
                // Any r other than 4 to 7 shows ⁸.
                int r = d_2.b(5,4);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                if (r==4){
                    d_2.t(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    d_2.t(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    d_2.t(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    d_2.t(mNum,tvQNum2,"⁷");
                }
                else {
                    d_2.t(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                // The fallback repeats variant 0, including the mFourth-first order.
                StringBuilder str1 = d_2.o(mFourth, " + ", mThird, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType==4){
            // Block 4 repeats block 0 variant for variant, using the unspaced operator strings.
            int singleOperationType = d_2.e(11,tvQOperator,"+");
            if (singleOperationType == 0){
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "+", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "-", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                tvQOperator.setText("+");

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird,"×",mFourth,tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");

                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, "÷", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;
                int mSquare = d_2.b(max,min);

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mSquare, tvQNum2, "²");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mCube, tvQNum2, "³");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                // d_2.f alone receives the pair and tvQNum1 here.
                int mSquare = d_2.f(mFirst,"+",mSecond,tvQNum1,max,min);

                tvQNum2.setText("√"+(mSquare*mSquare));
                // With 12, 30 and mSquare 7 the answer is 49.
                iResult = mFirst+mSecond+mSquare;
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                int mCube = d_2.f(mFirst,"+",mSecond,tvQNum1,max,min);

                StringBuilder str = new StringBuilder("∛");
                int cube = d_2.c(mCube,mCube,mCube,str);
                tvQNum2.setText(str.toString());

                // Math.cbrt keeps the result a double.
                iResult = mFirst+mSecond+Math.cbrt(cube);
            }
            else if (singleOperationType == 8) {
                d_2.u(mFirst,"+",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = d_2.b(max,min);

                    // The bound 14 must stay equal to the length of mRange.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                    d_2.y(str," %",tvQNum2);

                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);


                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = d_2.b(max,min);
                int r = d_2.b(5,4);

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                if (r==4){
                    d_2.t(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    d_2.t(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    d_2.t(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    d_2.t(mNum,tvQNum2,"⁷");
                }
                else {
                    d_2.t(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "+", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType == 6){
            // Block 6 repeats block 3. It passes "×" to d_2.e, puts mFourth before mThird in
            // variants 0 and 1 and the fallback, and scales only mSecond in variants 6 and 7.
            int singleOperationType = d_2.e(11,tvQOperator,"×");

            if (singleOperationType == 0){
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mFourth, " + ", mThird, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                // mFourth − mThird is negative in the digit modes, for example 30 − 200 = −170.
                StringBuilder str1 = d_2.o(mFourth, " - ", mThird, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                tvQOperator.setText("+");

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird," × ",mFourth,tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");

                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, " ÷ ", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = d_2.b(max,min);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mSquare, tvQNum2, "²");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mCube, tvQNum2, "³");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int max = 49;
                int min = 2;
                int mSquare = d_2.f(mFirst," + ",mSecond,tvQNum1,max,min);

                tvQNum2.setText("√"+(mSquare*mSquare));
                // 12 + 7 × 30 = 222, as in block 3.
                iResult = mFirst+mSquare*mSecond;
            }
            else if (singleOperationType == 7) {
                int max = 29;
                int min = 2;

                int mCube = d_2.f(mFirst," + ",mSecond,tvQNum1,max,min);

                StringBuilder str = new StringBuilder("∛");
                int cube = d_2.c(mCube,mCube,mCube,str);
                tvQNum2.setText(str.toString());

                // 12 + 5 × 30 = 162 for a root of 5.
                iResult = mFirst+Math.cbrt(cube)*mSecond;
            }
            else if (singleOperationType == 8) {
                d_2.u(mFirst," + ",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = d_2.b(max,min);

                    // The bound 14 must match the fourteen rates.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                    d_2.y(str," %",tvQNum2);

                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);


                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = d_2.b(max,min);
                int r = d_2.b(5,4);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                if (r==4){
                    d_2.t(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    d_2.t(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    d_2.t(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    d_2.t(mNum,tvQNum2,"⁷");
                }
                else {
                    d_2.t(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mFourth, " + ", mThird, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType== 8){
            // Block 8 leans on division. Variants 0, 2, 3, 5 and the fallback all build a ÷ b.
            // Variants 2 and 3 are identical. Variant 0, variant 5 and the fallback differ from
            // them only by not setting "+" on tvQOperator.
            int singleOperationType = d_2.e(11,tvQOperator,"-");

            if (singleOperationType == 0){
                // a must be drawn before b, since b is taken from a.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, " ÷ ", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                // mThird − mFourth is positive in the digit modes (mThird ≥ 105, mFourth ≤ 50) and
                // can be negative in plain expert.
                StringBuilder str1 = d_2.o(mThird, " - ", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                // Overrides the operator text left by d_2.e.
                tvQOperator.setText("+");

                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a," ÷ ",b,tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");

                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, " ÷ ", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = d_2.b(max,min);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mSquare, tvQNum2, "²");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, " ÷ ", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                // d_2.f has already received the pair and tvQNum1. Each branch below passes the
                // pair to d_2.u again, targeting tvQNum2 in the random == 1 case.
                int mSquare = d_2.f(mFirst," + ",mSecond,tvQNum1,max,min);

                // Here the variable is named random, but it is the same three-way layout switch,
                // with 0 and the else identical.
                int random = d_2.a(3);
                if (random ==0){
                    d_2.u(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = d_2.d(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
                else if (random==1){
                    d_2.u(mFirst," + ",mSecond,tvQNum2);
                    tvQNum1.setText("√"+(mSquare*mSquare));
                    // Left to right this is (mSquare − mFirst) + mSecond. 7, 12 and 30 give 25.
                    iResult = mSquare-mFirst+mSecond;
                }
                else {
                    d_2.u(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = d_2.d(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                // mCube comes from d_2.f with the pair and tvQNum1, and each branch below places
                // the pair again.
                int mCube = d_2.f(mFirst," + ",mSecond,tvQNum1,max,min);

                int random = d_2.a(3);
                if (random ==0){
                    d_2.u(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    // (cbrt(cube) − mFirst) + mSecond. A root of 5 with 12 and 30 gives 23.
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
                else if (random==1){
                    d_2.u(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum2.setText(str.toString());
                    // 12 + 30 − 5 = 37 for a root of 5.
                    iResult = mFirst+mSecond-Math.cbrt(cube);
                }
                else {
                    d_2.u(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
            }
            else if (singleOperationType == 8) {
                d_2.u(mFirst," + ",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = d_2.b(max,min);

                    // The bound 14 must stay equal to the length of mRange.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                    d_2.y(str," %",tvQNum2);
                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = d_2.b(max,min);
                int r = d_2.b(5,4);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                if (r==4){
                    d_2.t(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    d_2.t(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    d_2.t(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    d_2.t(mNum,tvQNum2,"⁷");
                }
                else {
                    d_2.t(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, " ÷ ", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType == 7){
            // Block 7 follows block 1 for variants 0, 1 and 3 to 5, but variant 2 keeps the pair
            // in tvQNum1 as in block 0.
            int singleOperationType = d_2.e(11,tvQOperator,"-");

            if (singleOperationType == 0){
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "+", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, "-", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                tvQOperator.setText("+");

                d_2.u(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird,"×",mFourth,tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");

                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                // The pair goes to tvQNum2 and the division term to tvQNum1.
                d_2.u(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = d_2.o(a, "÷", b, tvQNum1);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = d_2.b(max,min);

                d_2.u(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = d_2.m(mSquare, tvQNum1, "²");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);

                d_2.u(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = d_2.m(mCube, tvQNum1, "³");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                // mSquare comes from d_2.b, not d_2.f, so only the branches below place the pair.
                int mSquare = d_2.b(max,min);

                int random = d_2.a(3);
                if (random ==0){
                    d_2.u(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = d_2.d(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
                else if (random==1){
                    d_2.u(mFirst," + ",mSecond,tvQNum2);
                    tvQNum1.setText("√"+(mSquare*mSquare));
                    // Left to right this is (mSquare − mFirst) + mSecond. 7, 12 and 30 give 25.
                    iResult = mSquare-mFirst+mSecond;
                }
                else {
                    d_2.u(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = d_2.d(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);

                int random = d_2.a(3);
                if (random ==0){
                    d_2.u(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    // (cbrt(cube) − mFirst) + mSecond. A root of 5 with 12 and 30 gives 23.
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
                else if (random==1){
                    d_2.u(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum2.setText(str.toString());
                    // 12 + 30 − 5 = 37.
                    iResult = mFirst+mSecond-Math.cbrt(cube);
                }
                else {
                    d_2.u(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
            }
            else if (singleOperationType == 8) {
                // The pair is placed on tvQNum1 before the level split and again inside each
                // branch below. In the r == 0 and else cases that second call targets tvQNum2.
                d_2.u(mFirst," + ",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = d_2.b(max,min);

                    // The bound 14 must match the fourteen rates.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    // This local r is the layout switch, separate from the superscript r of
                    // variant 9. 0 and the else are identical.
                    int r = d_2.a(3);
                    if (r==0){
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                    else if (r ==1){
                        d_2.u(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum2);
                    }
                    else {
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    int r = d_2.a(3);
                    if (r==0){
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                    else if (r ==1){
                        d_2.u(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum2);
                    }
                    else {
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    int r = d_2.a(3);
                    if (r==0){
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                    else if (r ==1){
                        d_2.u(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum2);
                    }
                    else {
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = d_2.b(max,min);
                int r = d_2.b(5,4);

                // The pair is fixed to tvQNum2 and the power to tvQNum1, with no layout switch.
                d_2.u(mFirst," + ",mSecond,tvQNum2);
                if (r==4){
                    d_2.t(mNum,tvQNum1,"⁴");
                }
                else if (r==5){
                    d_2.t(mNum,tvQNum1,"⁵");
                }
                else if (r==6){
                    d_2.t(mNum,tvQNum1,"⁶");
                }
                else if (r==7){
                    d_2.t(mNum,tvQNum1,"⁷");
                }
                else {
                    d_2.t(mNum,tvQNum1,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, " + ", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType == 9){
            // Block 9 matches block 7 for variants 6 to 8. It keeps the pair in tvQNum1 for
            // variants 2 to 5 and 9, and variant 3 does not set "+" on tvQOperator.
            int singleOperationType = d_2.e(11,tvQOperator,"-");

            if (singleOperationType == 0){
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, " + ", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, " - ", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                tvQOperator.setText("+");

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird," × ",mFourth,tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                // a must be drawn before b, since b is taken from a.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, " ÷ ", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = d_2.b(max,min);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mSquare, tvQNum2, "²");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mCube, tvQNum2, "³");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                // mSquare comes from d_2.b, so only the branches below place the pair.
                int mSquare = d_2.b(max,min);

                int random = d_2.a(3);
                if (random ==0){
                    d_2.u(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = d_2.d(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
                else if (random==1){
                    d_2.u(mFirst," + ",mSecond,tvQNum2);
                    tvQNum1.setText("√"+(mSquare*mSquare));
                    // Left to right this is (mSquare − mFirst) + mSecond. 7, 12 and 30 give 25.
                    iResult = mSquare-mFirst+mSecond;
                }
                else {
                    d_2.u(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = d_2.d(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);

                int random = d_2.a(3);
                if (random ==0){
                    d_2.u(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    // (cbrt(cube) − mFirst) + mSecond. A root of 5 with 12 and 30 gives 23.
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
                else if (random==1){
                    d_2.u(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum2.setText(str.toString());
                    // 12 + 30 − 5 = 37.
                    iResult = mFirst+mSecond-Math.cbrt(cube);
                }
                else {
                    d_2.u(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
            }
            else if (singleOperationType == 8) {
                d_2.u(mFirst," + ",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = d_2.b(max,min);

                    // The bound 14 must stay equal to the length of mRange.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    int r = d_2.a(3);
                    if (r==0){
                        d_2.u(mFirst,"+ ",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                    else if (r ==1){
                        d_2.u(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum2);
                    }
                    else {
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    int r = d_2.a(3);
                    if (r==0){
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                    else if (r ==1){
                        d_2.u(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum2);
                    }
                    else {
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    int r = d_2.a(3);
                    if (r==0){
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                    else if (r ==1){
                        d_2.u(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum2);
                    }
                    else {
                        d_2.u(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                        d_2.y(str," %",tvQNum1);
                    }
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = d_2.b(max,min);
                int r = d_2.b(5,4);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                if (r==4){
                    d_2.t(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    d_2.t(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    d_2.t(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    d_2.t(mNum,tvQNum2,"⁷");
                }
                else {
                    d_2.t(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, " + ", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else {
            // Final block, used for any operationType outside 0 to 9. Variants 0, 2, 3 and 4 and
            // the fallback build a ÷ b. Variant 4 differs from block 8, which uses a square there.
            int singleOperationType = d_2.e(11,tvQOperator,"-");

            if (singleOperationType == 0){
                // a must be drawn before b, since b is taken from a.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, " ÷ ", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(mThird, " - ", mFourth, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                // Only variant 2 sets "+" here. The other division variants keep the operator text
                // from d_2.e.
                tvQOperator.setText("+");

                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a," ÷ ",b,tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, " ÷ ", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, " ÷ ", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = d_2.b(max,min);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.m(mCube, tvQNum2, "³");
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                // d_2.f has already received the pair and tvQNum1, and each branch below places
                // the pair again.
                int mSquare = d_2.f(mFirst," + ",mSecond,tvQNum1,max,min);

                int random = d_2.a(3);
                if (random ==0){
                    d_2.u(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = d_2.d(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
                else if (random==1){
                    d_2.u(mFirst," + ",mSecond,tvQNum2);
                    tvQNum1.setText("√"+(mSquare*mSquare));
                    // Left to right this is (mSquare − mFirst) + mSecond. 7, 12 and 30 give 25.
                    iResult = mSquare-mFirst+mSecond;
                }
                else {
                    d_2.u(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = d_2.d(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                int mCube = d_2.f(mFirst," + ",mSecond,tvQNum1,max,min);

                int random = d_2.a(3);
                if (random ==0){
                    d_2.u(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    // (cbrt(cube) − mFirst) + mSecond. A root of 5 with 12 and 30 gives 23.
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
                else if (random==1){
                    d_2.u(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum2.setText(str.toString());
                    // 12 + 30 − 5 = 37.
                    iResult = mFirst+mSecond-Math.cbrt(cube);
                }
                else {
                    d_2.u(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = d_2.c(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
            }
            else if (singleOperationType == 8) {
                d_2.u(mFirst," + ",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = d_2.b(max,min);

                    // The bound 14 must stay equal to the length of mRange.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = d_2.p("+",mNum,"×",mNum,rate);
                    d_2.y(str," %",tvQNum2);

                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = d_2.b(max,min);

                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = d_2.j("#", rangePercentage);


                    StringBuilder str = new StringBuilder();
                    d_2.s(mNum,100,str,"×",rate);
                    d_2.y(str," %",tvQNum2);
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = d_2.b(max,min);
                int r = d_2.b(5,4);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                if (r==4){
                    d_2.t(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    d_2.t(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    d_2.t(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    d_2.t(mNum,tvQNum2,"⁷");
                }
                else {
                    d_2.t(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);
                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                d_2.u(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = d_2.o(a, " ÷ ", b, tvQNum2);
                d_2.w(tvQNum1, str1);
                d_2.w(tvQOperator, str1);

                String answerStr = d_2.h(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }

        // Every path above assigned iResult, so this returns the answer for the question just
        // built and also leaves it in the field.
        return iResult;
    }

}
