package com.brisavio.mathscalculationboosterapp;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import i.l_2;

import java.text.DecimalFormat;

public class CalculatorActivity extends l_2 {

    private EditText result;
    private EditText tvResult;

    /**
     * Replaces the one character before the cursor with toAdd and leaves the cursor after the
     * inserted text. For example, "ab|c" with "XY" gives "aXY|c" and the cursor lands at 2+2-1 =
     * 3. The cursor must be at 1 or more. The substring calls sit outside the try, so their
     * exceptions reach the caller.
     */
    private void updatedString2(String toAdd){
        final String lastStr = result.getText().toString();
        final int selectionCursor = result.getSelectionStart();
        final String part01 = lastStr.substring(0, selectionCursor-1);
        final String part02 = lastStr.substring(selectionCursor);

        try {
            result.setText(part01+toAdd+part02);
            result.setSelection((selectionCursor+toAdd.length()-1));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same as updatedString2, but replaces the two characters before the cursor, so the cursor
     * must be at 2 or more.
     */
    private void updatedString3(String toAdd){
        final String lastStr = result.getText().toString();
        final int selectionCursor = result.getSelectionStart();
        final String part01 = lastStr.substring(0, selectionCursor-2);
        final String part02 = lastStr.substring(selectionCursor);

        try {
            result.setText(part01+toAdd+part02);
            result.setSelection((selectionCursor+toAdd.length()-2));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

        /**
         * The static forwarders let code holding a CalculatorActivity reference invoke its button
         * handlers.
         */
        public static void forwardClick11(CalculatorActivity ca,View v)
        {
            ca.onButtonClick11(v);
        }
    public static void forwardClick26(CalculatorActivity ca,View v)
    {
        ca.onButtonClick26(v);
    }
    public static void forwardClick5(CalculatorActivity ca,View v)
    {
        ca.onButtonClick5(v);
    }
    public static void forwardClick9(CalculatorActivity ca,View v)
    {
        ca.onButtonClick9(v);
    }
    public static void forwardClick29(CalculatorActivity ca,View v)
    {
        ca.onButtonClick29(v);
    }



    //This method calculate on clicking equal button
    public double calculate(final String Exp){
        return new Object() {
            int pos = -1, ch;
            void nextChar() {
                // ch becomes -1 past the end, which matches no character test, so every scanning
                // loop stops there.
                ch = (++pos < Exp.length()) ? Exp.charAt(pos) : -1;
            }
            // Spaces are skipped before comparing, so "2 + 3" parses like "2+3".
            boolean eat(int charToEat) {
                while (ch == ' ') nextChar();
                if (ch == charToEat) {
                    nextChar();
                    return true;
                }
                return false;
            }
            // Closed forms for 1..n: summation(4) = 10, squareSummation(3) = 1+4+9 = 14,
            // cubeSummation(3) = 1+8+27 = 36.
            double summation(double n) {
                return ((1 + n) * n) / 2.0;
            }
            double squareSummation(double n) {
                return (((2.0 * n) + 1) * ((n + 1) * n)) / 6.0;
            }
            double cubeSummation(double n) {
                return ((n * n) * ((n + 1) * (n + 1)) / 4.0);
            }
            double dms(double d, double m, double s)
            {
                double value = (s + 60 * m) / 3600;
                return value;
            }
            double degToDec(double d, double m)
            {
                double value = ((60 *d) +m) /3600;
                return value;
            }


            // The multiplicative form keeps intermediates small: nCr(5,2) runs 5/1 = 5, then 5×4/2
            // = 10. The loop runs floor(r) times for a fractional r. The checks run in order, so
            // n=-1, r=2 reports the "r greater than n" message first.
            double nCr(double n, double r) {
                if (n<r) throw new RuntimeException("r can not be grater than n");
                if (n<0 && r<0) throw new RuntimeException("value of n and r can not be negative. please enter positive value");
                if (n<0) throw new RuntimeException("n can not be negative");
                if (r<0) throw new RuntimeException("r can not be negative");
                double result = 1;
                for (int i = 1; i <= r; i++)
                {
                    result = result * n / i;
                    n--;
                }
                return result;
            }
            // Product of r descending factors: nPr(5,2) = 5×4 = 20.
            double nPr(double n, double r) {
                if (n<r) throw new RuntimeException("r can not be grater than n");
                if (n<0 && r<0) throw new RuntimeException("n and r can not be negative");
                if (n<0) throw new RuntimeException("n can not be negative");
                if (r<0) throw new RuntimeException("r can not be negative");
                double result = 1;
                for (int i = 1; i <= r; i++)
                {
                    result *= n;
                    n--;
                }
                return result;
            }



            // Trial division from 1 up to min(a, b) keeps the largest common divisor, so
            // hcf(12,18) = 6. If exactly one argument is 0, the other is returned. With both 0 the
            // loop never runs and 1 is returned. Cost grows linearly with the smaller value.
            double hcf(double a, double b)
            {
                int ii = 1;
                double hcf = 1;
                if(a<0 && b<0)
                {
                    throw new RuntimeException("negative numbers entered in hcf");

                }
                else if (a<0)
                {
                    throw new RuntimeException("first number in hcf is negative");

                }
                else if(b<0)
                {
                    throw new RuntimeException("second number in hcf is negative");

                }
                else
                {
                    if (a == 0)
                    {
                        if (b > 0) return b;
                    }
                    if (b == 0)
                    {
                        if (a > 0) return a;
                    }
                    while (ii <= a && ii <= b)
                    {
                        if (a % ii == 0 && b % ii == 0)
                        { hcf = ii; }

                        ii++;
                    }
                    return hcf;
                }
            }


            // Computes a·b / gcd, where the last common divisor found is the gcd: lcm(4,6) = 24/2
            // = 12. Any zero argument yields 0.
            double lcm(double a, double b)
            {
                int ii = 1;
                double lcm = 0.0;
                if(a<0 && b<0)
                {
                    throw new RuntimeException("negative numbers entered in lcm");

                }
                else if (a<0)
                {
                    throw new RuntimeException("first number in lcm is negative");

                }
                else if(b<0)
                {
                    throw new RuntimeException("second number in lcm is negative");

                }
                else
                {
                    if (a == 0)
                    {
                        if (b > 0) return lcm;
                    }
                    if (b == 0)
                    {
                        if (a > 0) return lcm;
                    }
                    while (ii <= a && ii <= b)
                    {
                        if (a % ii == 0 && b % ii ==0)
                            lcm = a * b / ii;

                        ii++;
                    }

                    return lcm;
                    }
            }



            double nRoot(double x, double n) {
                return Math.pow(x,(1/n));
            }

            double root(double x) {
                return Math.sqrt(x);
            }
            // Double division never throws; a zero denominator yields Infinity or NaN.
            double fractions(double n, double d) {
                return n / d;
            }


            // Primes ch before parsing. If pos is still below the length afterwards, trailing
            // input was not consumed, e.g. "2)" fails with "Unexpected: )".
            double parse() {
                nextChar();
                double x = parseExpression();
                if (pos < Exp.length()) throw new RuntimeException("Unexpected: " + (char)ch);
                return x;
            }

            // + and - bind loosest, then * and /, then factors. Both loops are left-associative,
            // so 8-3-2 = 3 and 8/4/2 = 1.
            double parseExpression() {
                double x = parseTerm();
                for (;;) {
                    if      (eat('+')) x += parseTerm();
                    else if (eat('-')) x -= parseTerm();
                    else return x;
                }
            }

            double parseTerm() {
                double x = parseFactor();
                for (;;) {
                    if      (eat('*')) x *= parseFactor();
                    else if (eat('/')) x /= parseFactor();
                    else return x;
                }
            }

            double parseFactor() {
                // Unary signs recurse, so "--2" is 2.
                if (eat('+')) return parseFactor();
                if (eat('-')) return -parseFactor();


                double x;
                int startPos = this.pos;
                double m;
                if (eat('(')) {
                    x = parseExpression();
                    eat(')');
                }
                else if ((ch >= '0' && ch <= '9') || ch == '.') { //Parsing Numbers
                    while ((ch >= '0' && ch <= '9') || ch == '.') nextChar();
                    // A run of digits and dots goes straight to Double.parseDouble, so "1.2.3"
                    // throws NumberFormatException, which equalOnClick shows as an error.
                    x = Double.parseDouble(Exp.substring(startPos, this.pos));
                }

                else if (ch >= 'a' && ch <= 'z'){
                    while (ch >= 'a' && ch <= 'z') nextChar();
                    String func = Exp.substring(startPos, this.pos);
                    // The argument is read with parseFactor, so a function applies to a single
                    // factor: "sin30+1" is sin(30)+1.
                    m = parseFactor();
                    // Two-argument functions keep the first argument when no comma follows
                    x = m;
                    switch (func) {
                        case "sin":


                            // The angle unit follows the text of the view from getTvTop. Text
                            // containing "Rad" means radians; anything else is treated as degrees,
                            // where sin30 gives 0.5.
                            if (CalculatorActivity.getTvTop(CalculatorActivity.this).getText().toString().contains("Rad")) {
                                x = Math.sin(m);
                            }
                            else{
                                x = Math.sin(Math.toRadians(m));
                            }
                            eat(')');
                            break;
                        case "cos":


                            if (CalculatorActivity.getTvTop(CalculatorActivity.this).getText().toString().contains("Rad")) {
                                x = Math.cos(m);
                            }
                            else{
                                x = Math.cos(Math.toRadians(m));
                            }
                            eat(')');
                            break;
                        case "tan":


                            if (CalculatorActivity.getTvTop(CalculatorActivity.this).getText().toString().contains("Rad")) {
                                x = Math.tan(m);
                            }
                            else{
                                x = Math.tan(Math.toRadians(m));
                            }
                            eat(')');
                            break;
                        case "sininverse":
                            // In degree mode the inverse result is converted back to degrees, so
                            // sininverse1 gives 90.
                            if(CalculatorActivity.getTvTop(CalculatorActivity.this).getText().toString().contains("Rad"))
                                x = Math.asin(m);
                            else
                                x= Math.toDegrees(Math.asin(m));
                            eat(')');
                            break;
                        case "cosinverse":
                            if(CalculatorActivity.getTvTop(CalculatorActivity.this).getText().toString().contains("Rad"))
                                x = Math.acos(m);
                            else
                                x= Math.toDegrees(Math.acos(m));
                            eat(')');
                            break;
                        case "taninverse":
                            if(CalculatorActivity.getTvTop(CalculatorActivity.this).getText().toString().contains("Rad"))
                                x = Math.atan(m);
                            else
                                x= Math.toDegrees(Math.atan(m));
                            eat(')');
                            break;
                        case "sinh":
                            x = Math.sinh(m);
                            eat(')');
                            break;
                        case "cosh":
                            x = Math.cosh(m);
                            eat(')');
                            break;
                        case "tanh":
                            x = Math.tanh(m);
                            eat(')');
                            break;
                        case "cbrrt":
                            x = Math.cbrt(m);
                            eat(')');
                            break;
                        case "exp":
                            x = Math.exp(m);
                            break;
                        case "round":
                            // Math.round returns a long, widened back to double here. 2.5 rounds
                            // to 3 and -2.5 to -2.
                            x = Math.round(m);
                            eat(')');
                            break;

                        case "factorial":
                            // The factorial result is returned directly, without postfix operators
                            double k = m - 1;
                            if(m==0)
                                return 1;
                            while(k>0)
                            {
                                m *= k;
                                k--;
                            }
                            return m;

                        case "ln":
                            x = Math.log(m);
                            eat(')');
                            break;

                        case "logten":
                            x = Math.log10(m);
                            eat(')');
                            break;

                        case "poweroften":
                            // 10^308 is still finite as a double; larger exponents would give
                            // Infinity, so they are rejected with a message.
                            if (m<= 308)
                            {
                                x = Math.pow(10, m);
                                eat(')');
                                eat(')');
                            }
                            else
                                throw new RuntimeException("Too big power entered");

                            break;
                        case "lcm":
                            if (eat(',')) {
                                double ans = parseFactor();
                                x = lcm(m, ans);
                                eat(')');
                            }
                            break;
                        case "hcf":
                            if (eat(',')) {
                                double ans = parseFactor();
                                x = hcf(m, ans);
                                eat(')');
                            }
                            break;
                        case "ncr":
                            if (eat(',')) {
                                double ans = parseFactor();
                                x = nCr(m, ans);
                                eat(')');
                            }
                            break;
                        case "npr":
                            if (eat(',')) {
                                double ans = parseFactor();
                                x = nPr(m, ans);
                                eat(')');
                            }
                            break;

                        case "root":

                            x = root(m);
                            eat(')');


                            break;
                        case "mod":
                            if (eat(',')) {
                                double ans = parseFactor();
                                x = m % ans;
                                eat(')');
                            }
                            break;
                        case "abs":
                            x = Math.abs(m);
                            eat(')');

                            break;
                        case "cubesumm":
                            x = cubeSummation(m);

                            eat(')');

                            break;
                        case "squaresumm":
                            x= squareSummation(m);
                            eat(')');
                            break;
                        case "summ":
                            x= summation(m);
                            eat(')');
                            break;
                        case "fraction":
                            if (eat(',')) {
                                double ans = parseFactor();
                                x = fractions(m, ans);
                                eat(')');
                            }
                            break;
                        case "degreetodec":
                            if (eat(',')) {
                                double ans = parseFactor();
                                x = degToDec(m, ans);
                                eat(')');
                            }
                            break;

                        case "hypo":
                            if (eat(',')) {
                                double ans = parseFactor();
                                x = Math.hypot(m, ans);
                                eat(')');
                            }
                            break;

                        default:
                            throw new RuntimeException("Unknown function: " + func);
                    }



                }
                else {
                    throw new RuntimeException("Unexpected: " + (char)ch);
                }

                // Each postfix operator is checked once, in this fixed order. '^' recurses into
                // parseFactor, so it is right-associative: 2^3^2 = 2^9 = 512. With unary minus
                // handled above, -2^2 = -4.
                if (eat('^')) x = Math.pow(x, parseFactor());
                if (eat('\u00B2'))x = x*x;

                if (eat('\u00B3'))x = x*x*x;
                // "x√y" takes the x-th root of the following factor: 3√8 = 8^(1/3) = 2.
                if (eat('\u221A'))x = Math.pow(parseFactor(),(1/x));

                // The reciprocal needs '⁻' followed by '¹'; "4⁻¹" gives 0.25.
                if (eat('\u207B'))

                {
                    if(eat('\u00B9')) {


                        x = 1 / x;
                    }

                }


                return x;
            }
        }.parse();
    }

    @SuppressLint("SetTextI18n")
    public void equalOnClick(View view) {
        goVibrate();
        String expression;
        String getDec;
        double input;
        int k=2;

        try {

           String mExp = result.getText().toString();
           int count02 = mExp.length();
           result.getSelectionStart();


            // Blank input clears the result instead of being evaluated.
            if (mExp.equals(""))
            {
                tvResult.setText("");
                tvResult.setTextSize(24);

            }
           else if(mExp.startsWith("D2B("))
           {
               String toB;
               int index1 = 4;
               // Prefixes with uppercase letters and digits are handled here because the parser
               // reads only a–z names. The last character is dropped unchecked as the closing
               // parenthesis: "D2B(10)" gives "10" and then "1010". Integer.parseInt rejects
               // decimals and values outside int range, and a negative value prints its 32-bit
               // two's-complement bits.
               expression = mExp.substring(index1,count02-1);

               input = Integer.parseInt(expression);

               toB = Integer.toBinaryString((int) input);



               tvResult.setText("= " + toB);
               tvResult.setTextColor(Color.parseColor("#008000"));
               tvResult.setTextSize(24);

           }

           else if(mExp.startsWith("\u221A") && mExp.startsWith("-",k))
            {
                // Index 2 being '-' matches "√(-…". For "√(-4)" the digits start at index 3,
                // giving "= +/- 2.0 i"; without a closing ")" the rest of the string is used.
                k= count02-1;
                if(mExp.substring(k).equals(")"))
                {
                    double newGetImag = Math.sqrt(Double.parseDouble(mExp.substring(3,count02-1)));
                    tvResult.setText("= +/- " + newGetImag + " i");
                    tvResult.setTextColor(Color.parseColor("#008000"));
                    tvResult.setTextSize(24);
                }
                else
                {
                    double newGetImag = Math.sqrt(Double.parseDouble(mExp.substring(3)));
                    tvResult.setText("= +/- " + newGetImag + " i");
                    tvResult.setTextColor(Color.parseColor("#008000"));
                    tvResult.setTextSize(24);

                }

            }

           else if (mExp.startsWith("D2F("))
           {
               int index1 = 4;
               // Same "D2F(…)" layout: the last character is dropped as the closing parenthesis.
               expression = mExp.substring(index1, (count02 - 1));
               getDec = d2F(Double.parseDouble(expression));
               tvResult.setText(getDec);
               tvResult.setTextColor(Color.parseColor("#008000"));
               tvResult.setTextSize(24);
           }
           else
           {

               //Getting result of the editText and replacing arithmetic operators
               String mResult = mExp;
               // Each function token loses its opening parenthesis, so the parser sees a bare name
               // followed by a factor. For example, "lcm(4,6)" becomes "lcm4,6)", and the leftover
               // ")" is what the eat(')') calls in parseFactor consume. Only a–z is read as a
               // name, so every replacement target must be lowercase letters.
               mResult = mResult.replace('\u00F7', '/');
               mResult = mResult.replace('\u00D7', '*');
               // "50%" becomes "50/100", i.e. 0.5.
               mResult = mResult.replace("%", "/100");
               // "e^" keeps the following "(", so "e^(2)" becomes "exp(2)" and the parenthesized
               // factor closes itself. That is why the exp case eats no ')'.
               mResult = mResult.replace("e^", "exp");
               mResult = mResult.replace("\u221A(", "root");
               mResult = mResult.replace("!", "factorial");
               mResult = mResult.replace("10^(", "poweroften");
               mResult = mResult.replace("lcm(", "lcm");
               mResult = mResult.replace("hcf(", "hcf");
               mResult = mResult.replace("nCr(", "ncr");
               mResult = mResult.replace("nPr(", "npr");
               mResult = mResult.replace("round(", "round");
               mResult = mResult.replace("mod(", "mod");
               mResult = mResult.replace("abs(", "abs");
               mResult = mResult.replace("cbrt(", "cbrrt");
               // π is substituted with a ten-decimal literal, so results involving π are accurate
               // only to about that many digits.
               mResult = mResult.replace("\u03C0", "3.1415926535");
               mResult = mResult.replace("a/b(", "fraction");
               mResult = mResult.replace("sin^-1(", "sininverse");
               mResult = mResult.replace("sinh(", "sinh");
               mResult = mResult.replace("cos^-1(", "cosinverse");
               mResult = mResult.replace("cosh(", "cosh");
               mResult = mResult.replace("tan^-1(", "taninverse");
               mResult = mResult.replace("tanh(", "tanh");
               mResult = mResult.replace("cos(", "cos");
               mResult = mResult.replace("tan(", "tan");
               mResult = mResult.replace("sin(", "sin");
               mResult = mResult.replace("DMS(", "degreetodec");
               mResult = mResult.replace("\u2081\u207F\u2211x\u1d62(", "summ");
               mResult = mResult.replace("\u2081\u207F\u2211x\u1d62\u00B2(", "squaresumm");
               mResult = mResult.replace("\u2081\u207F\u2211x\u1d62\u00B3(", "cubesumm");
               mResult = mResult.replace("hypot(", "hypo");
               mResult = mResult.replace("log\u2081\u2080(", "logten");
               mResult = mResult.replace("ln(", "ln");

               //Calling function calculate() to calculate the answer
               double t = calculate(mResult);

               // Values below about 1e14, negatives included, are printed with up to ten decimals
               // and no grouping. DecimalFormat uses the default locale, so the decimal separator
               // may be a comma.
               if (t < 99999999999999.0) {
                   DecimalFormat f = new DecimalFormat("#.##########");


                   tvResult.setText("= " + f.format(t));
                   tvResult.setTextColor(Color.parseColor("#008000"));
                   tvResult.setTextSize(24);
               }

               else if (t <= Math.pow(10, 308)) {
                   // String.valueOf(double) uses E notation for magnitudes of 1e7 and above, so
                   // indexOf("E") always finds it in this range. For example, 1.5E20 becomes
                   // "1.5×10^20".
                   String mT = String.valueOf(t);
                   int com = mT.indexOf("E");
                   String part1 = mT.substring(0, com);
                   String part2 = "\u00D710^";
                   String part3 = mT.substring(com + 1);
                   String headS = part1 + part2 + part3;
                   tvResult.setText("= " + headS);
                   tvResult.setTextColor(Color.parseColor("#008000"));
                   tvResult.setTextSize(24);
               }
               else
               {
                   // Infinity exceeds 10^308 and lands here.
                   tvResult.setText("Error: Result is very big(infinity)");
                   tvResult.setTextColor(Color.parseColor("#890000"));
                   tvResult.setTextSize(18);
               }
           }



        }
        catch (Exception e)
        {
            //Error Message on setText
            tvResult.setText("Error: " + e.getLocalizedMessage());
            tvResult.setTextColor(Color.parseColor("#890000"));
            tvResult.setTextSize(18);

        }

    }



}
