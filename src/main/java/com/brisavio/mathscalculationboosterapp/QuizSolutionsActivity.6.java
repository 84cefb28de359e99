package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import i.l_2;
import java.util.Random;

public class QuizSolutionsActivity extends l_2 {
    private EditText result;
    private TextView tvTop;

    private FrameLayout maxNativeAdContainer;
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
    private Dialog clDialog;

    private SharedPref sharedPref;
    private AlertDialog networkAlertDialog;

    private boolean isAdReloaded = false;

    private Handler mHandler;

    private EditText tvResult;

    private ImageButton btnDel;
    private Button btnCube,btnSquare,btnRoot,btnCubeRoot,btnExponent,btnDot,btnD2B,btnDivision,btnSeven, btnEight,btnSix,btnSummation,btnSquareSummation,btnCubeSummation,btnSin,btnCos, btnTan,btnRound;
    private TextView btnRightMove;
    private Button btnShift;

    private int setRandomColor() {
        Random rnd = new Random();
        // Alpha is fixed at 255, so the colour is fully opaque. nextInt(256) covers every channel
        // value from 0 to 255.
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }

    private void updatedString(String b) {
        String first = result.getText().toString();
        int cursorposition = result.getSelectionStart();
        // Inserts b at the cursor and moves the cursor to just after the inserted text.
        String beginning = first.substring(0, cursorposition);
        String end = first.substring(cursorposition);
        String text = beginning + b + end;
        try {
            result.setText(text);
            int newPosition = cursorposition + b.length();
            // Any exception from setText or setSelection is only logged, which leaves the field in
            // whatever state it reached.
            result.setSelection(newPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replaces the character just before the cursor with the given text.
    private void updatedString2(String b) {
        String first = result.getText().toString();
        int cursorposition = result.getSelectionStart();
        // Requires the cursor to be at least 1. This substring call sits outside the try, so at
        // position 0 it throws to the caller.
        String beginning = first.substring(0, cursorposition - 1);
        String end = first.substring(cursorposition);
        String text = beginning + b + end;
        try {
            result.setText(text);
            int newPosition = cursorposition + b.length() - 1;
            result.setSelection(newPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replaces the two characters just before the cursor with the given text.
    private void updatedString3(String b) {
        String first = result.getText().toString();
        int cursorposition = result.getSelectionStart();
        // Requires the cursor to be at least 2, for the same reason as in updatedString2.
        String beginning = first.substring(0, cursorposition - 2);
        String end = first.substring(cursorposition);
        String text = beginning + b + end;
        try {
            result.setText(text);
            int newPosition = cursorposition + b.length() - 2;
            result.setSelection(newPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Evaluates a calculator expression with a recursive-descent parser.
    public double calculate(String str) {
        // Character codes in use: 32 space, 40 '(', 41 ')', 42 '*', 43 '+', 44 ',', 45 '-', 46
        // '.', 47 '/', 48-57 digits, 94 '^', 97-122 lowercase letters. eat skips spaces only
        // before testing a character.
        return new Object() {
            int pos = -1;
            int ch;

            public void nextChar() {
                this.ch = ++this.pos < str.length() ? str.charAt(this.pos) : -1;
            }

            public boolean eat(int charToEat) {
                while (this.ch == 32) {
                    nextChar();
                }
                if (this.ch != charToEat) {
                    return false;
                }
                nextChar();
                return true;
            }

            public double cubeSummation(double n) {
                double next = n + 1.0;
                // Sum of cubes 1³ + ... + n³; n = 3 gives 9 * 16 / 4 = 36.
                return (n * n * next * next) / 4.0;
            }

            public double squareSummation(double n) {
                // Sum of squares 1² + ... + n²; n = 3 gives 7 * 12 / 6 = 14.
                return ((2.0d * n + 1.0d) * ((n + 1.0d) * n)) / 6.0d;
            }

            public double fractions(double x, double y) {
                return x / y;
            }

            public double degToDec(double degree, double minute) {
                // Example: degree 1 and minute 30 give (60 + 30) / 3600 = 0.025.
                return ((degree * 60.0d) + minute) / 3600.0d;
            }

            public double dms(double degree, double minute, double second) {
                return ((minute * 60.0d) + second) / 3600.0d;
            }

            public double root(double x) {
                return Math.sqrt(x);
            }

            public double nRoot(double x, double n) {
                return Math.pow(x, 1.0d / n);
            }

            public double parse() {
                nextChar();
                double x = parseExpression();
                // Any character left after the top-level expression makes the whole input invalid.
                if (this.pos < str.length()) {
                    throw new RuntimeException("Unexpected: " + ((char) this.ch));
                }
                return x;
            }

            public double parseExpression() {
                double x = parseTerm();
                while (true) {
                    if (eat(43)) {
                        x += parseTerm();
                    } else if (!eat(45)) {
                        return x;
                    } else {
                        x -= parseTerm();
                    }
                }
            }

            public double parseTerm() {
                double y = parseFactor();
                while (true) {
                    if (eat(42)) {
                        y *= parseFactor();
                    } else if (!eat(47)) {
                        return y;
                    } else {
                        y /= parseFactor();
                    }
                }
            }

            public double parseFactor() {
                if (eat(43)) {
                    return parseFactor();
                }
                if (eat(45)) {
                    return -parseFactor();
                }
                double x;
                int startPos = this.pos;
                if (eat(40)) {
                    x = parseExpression();
                    eat(41);
                } else {
                    int c = this.ch;
                    if ((c >= 48 && c <= 57) || c == 46) {
                        while (true) {
                            int next = this.ch;
                            if ((next < 48 || next > 57) && next != 46) {
                                break;
                            }
                            nextChar();
                        }
                        // The run of digits and dots is handed to Double.parseDouble, which throws
                        // NumberFormatException for runs like "1.2.3" or ".".
                        x = Double.parseDouble(str.substring(startPos, this.pos));
                    } else if (c < 97 || c > 122) {
                        throw new RuntimeException("Unexpected: " + ((char) this.ch));
                    } else {
                        while (true) {
                            int next = this.ch;
                            if (next < 97 || next > 122) {
                                break;
                            }
                            nextChar();
                        }
                        String func = str.substring(startPos, this.pos);
                        // The argument is read by parseFactor, so a parenthesised argument and its
                        // closing bracket are consumed here, and any ^, ², ³, √ or ⁻¹ right after
                        // it applies to the argument before the function does. The eat(41) that
                        // follows each function takes one further ')' if present and does nothing
                        // otherwise.
                        x = parseFactor();
                        if (func.equals("root")) {
                            x = root(x);
                            eat(41);
                        } else if (func.equals("sininverse")) {
                            // Inverse and direct trig functions work in radians only when tvTop's
                            // text contains "Rad". Otherwise angles are taken and returned in
                            // degrees.
                            if (QuizSolutionsActivity.this.tvTop.getText().toString().contains("Rad")) {
                                x = Math.asin(x);
                            } else {
                                x = Math.toDegrees(Math.asin(x));
                            }
                            eat(41);
                        } else if (func.equals("sinh")) {
                            x = Math.sinh(x);
                            eat(41);
                        } else if (func.equals("cosinverse")) {
                            if (QuizSolutionsActivity.this.tvTop.getText().toString().contains("Rad")) {
                                x = Math.acos(x);
                            } else {
                                x = Math.toDegrees(Math.acos(x));
                            }
                            eat(41);
                        } else if (func.equals("cosh")) {
                            x = Math.cosh(x);
                            eat(41);
                        } else if (func.equals("tanh")) {
                            x = Math.tanh(x);
                            eat(41);
                        } else if (func.equals("taninverse")) {
                            if (QuizSolutionsActivity.this.tvTop.getText().toString().contains("Rad")) {
                                x = Math.atan(x);
                            } else {
                                x = Math.toDegrees(Math.atan(x));
                            }
                            eat(41);
                        } else if (func.equals("logten")) {
                            x = Math.log10(x);
                            eat(41);
                        } else if (func.equals("ln")) {
                            x = Math.log(x);
                            eat(41);
                        } else if (func.equals("sin")) {
                            if (QuizSolutionsActivity.this.tvTop.getText().toString().contains("Rad")) {
                                x = Math.sin(x);
                            } else {
                                x = Math.sin(Math.toRadians(x));
                            }
                            eat(41);
                        } else if (func.equals("cos")) {
                            if (QuizSolutionsActivity.this.tvTop.getText().toString().contains("Rad")) {
                                x = Math.cos(x);
                            } else {
                                x = Math.cos(Math.toRadians(x));
                            }
                            eat(41);
                        } else if (func.equals("tan")) {
                            if (QuizSolutionsActivity.this.tvTop.getText().toString().contains("Rad")) {
                                x = Math.tan(x);
                            } else {
                                x = Math.tan(Math.toRadians(x));
                            }
                            eat(41);
                        } else if (func.equals("cbrrt")) {
                            x = Math.cbrt(x);
                            eat(41);
                        } else if (func.equals("exp")) {
                            // exp is the only single-argument function that takes no trailing ')'.
                            x = Math.exp(x);
                        } else if (func.equals("round")) {
                            // Math.round rounds halves upward, so -2.5 becomes -2, and the long
                            // result is widened back to double.
                            x = Math.round(x);
                            eat(41);
                        } else if (func.equals("abs")) {
                            x = Math.abs(x);
                            eat(41);
                        } else if (func.equals("degreetodec")) {
                            if (eat(44)) {
                                x = degToDec(x, parseFactor());
                                eat(41);
                            }
                        } else if (func.equals("factorial")) {
                            // This branch returns at once, so postfix operators after the argument
                            // are not applied here. Example: 5 gives 5*4*3*2*1 = 120; a
                            // non-integer such as 3.5 gives 3.5*2.5*1.5*0.5.
                            double k = x - 1.0d;
                            if (x == 0.0d) {
                                return 1.0d;
                            }
                            while (k > 0.0d) {
                                x *= k;
                                k -= 1.0d;
                            }
                            return x;
                        } else if (func.equals("poweroften")) {
                            // 10^308 is still a finite double, while 10^309 would overflow to
                            // Infinity, so larger exponents are rejected. Up to two ')' are
                            // consumed.
                            if (x <= 308.0d) {
                                x = Math.pow(10.0d, x);
                                eat(41);
                                eat(41);
                            } else {
                                throw new RuntimeException("Too big power entered");
                            }
                        } else if (func.equals("lcm")) {
                            // Two-argument forms such as lcm(4,6) rely on the inner
                            // parseExpression stopping at the comma, which leaves the ')' for the
                            // eat(41) below. Without a comma, x stays equal to the first argument.
                            if (eat(44)) {
                                x = lcm(x, parseFactor());
                                eat(41);
                            }
                        } else if (func.equals("hcf")) {
                            if (eat(44)) {
                                x = hcf(x, parseFactor());
                                eat(41);
                            }
                        } else if (func.equals("ncr")) {
                            if (eat(44)) {
                                x = nCr(x, parseFactor());
                                eat(41);
                            }
                        } else if (func.equals("mod")) {
                            if (eat(44)) {
                                // The remainder keeps the sign of the dividend: -7 mod 3 gives -1.
                                x %= parseFactor();
                                eat(41);
                            }
                        } else if (func.equals("npr")) {
                            if (eat(44)) {
                                x = nPr(x, parseFactor());
                                eat(41);
                            }
                        } else if (func.equals("fraction")) {
                            if (eat(44)) {
                                x = fractions(x, parseFactor());
                                eat(41);
                            }
                        } else if (func.equals("summ")) {
                            x = summation(x);
                            eat(41);
                        } else if (func.equals("squaresumm")) {
                            x = squareSummation(x);
                            eat(41);
                        } else if (func.equals("cubesumm")) {
                            x = cubeSummation(x);
                            eat(41);
                        } else if (func.equals("hypo")) {
                            if (eat(44)) {
                                x = Math.hypot(x, parseFactor());
                                eat(41);
                            }
                        } else {
                            throw new RuntimeException("Unknown function: " + func);
                        }
                    }
                }
                // The exponent is itself a full factor, so powers group from the right: 2^3^2 =
                // 2^9 = 512. A leading sign is applied after the power: -2^2 = -(2^2) = -4.
                if (eat(94)) {
                    x = Math.pow(x, parseFactor());
                }
                // superscript two: square
                if (eat(178)) {
                    double squared = x * x;
                    x = squared;
                }
                // superscript three: cube
                if (eat(179)) {
                    double cubed = x * x * x;
                    x = cubed;
                }
                // radical sign: x-th root of the following factor
                if (eat(8730)) {
                    // x is the index of the root, so 3√8 = 8^(1/3) = 2. A √ with no number in
                    // front is not a factor and throws "Unexpected".
                    double rooted = Math.pow(parseFactor(), 1.0d / x);
                    x = rooted;
                }
                // superscript minus one: reciprocal
                if (!eat(8315) || !eat(185)) {
                    return x;
                }
                double reciprocal = 1.0d / x;
                return reciprocal;
            }

            public double summation(double n) {
                // Gauss sum 1 + ... + n; n = 10 gives 55.
                return ((1.0d + n) * n) / 2.0d;
            }

            public double nPr(double n, double r) {
                if (n < r) {
                    throw new RuntimeException("r can not be grater than n");
                } else if (n >= 0.0d || r >= 0.0d) {
                    if (n < 0.0d) {
                        throw new RuntimeException("n can not be negative");
                    }
                    if (r < 0.0d) {
                        throw new RuntimeException("r can not be negative");
                    }
                    double p = 1.0d;
                    // The loop multiplies r falling factors of n: n = 5, r = 2 gives 5 * 4 = 20. A
                    // non-integer r runs floor(r) times.
                    for (int k = 1; k <= r; k++) {
                        p *= n;
                        n -= 1.0d;
                    }
                    return p;
                } else {
                    throw new RuntimeException("n and r can not be negative");
                }
            }

            public double nCr(double n, double r) {
                double ncr = 1.0d;
                if (n < r) {
                    throw new RuntimeException("r can not be grater than n");
                } else if (n >= 0.0d || r >= 0.0d) {
                    if (n < 0.0d) {
                        throw new RuntimeException("n can not be negative");
                    }
                    if (r < 0.0d) {
                        throw new RuntimeException("r can not be negative");
                    }
                    int k = 1;
                    while (k <= r) {
                        // Dividing at every step keeps each partial result a whole binomial for
                        // whole inputs: n = 5, r = 2 gives 5/1 = 5, then 5*4/2 = 10.
                        ncr = (ncr * n) / k;
                        n -= 1.0d;
                        k++;
                    }
                    return ncr;
                } else {
                    throw new RuntimeException("value of n and r can not be negative. please enter positive value");
                }
            }

            public double hcf(double x, double y) {
                double hcf = 1.0d;
                if (x < 0.0d && y < 0.0d) {
                    throw new RuntimeException("negative numbers entered in hcf");
                } else if (x < 0.0d) {
                    throw new RuntimeException("first number in hcf is negative");
                } else {
                    if (y < 0.0d) {
                        throw new RuntimeException("second number in hcf is negative");
                    }
                    // With x = 0 the answer is y. With y = 0 and x > 0, the loop is skipped and x
                    // is returned. With both zero, the loop runs no times and 1 is returned.
                    if (x == 0.0d && y > 0.0d) {
                        x = y;
                    } else if (y != 0.0d || !(x > 0.0d)) {
                        // Keeps the largest k dividing both: hcf(12, 18) ends at 6.
                        for (int k = 1; k <= x && k <= y; k++) {
                            if (x % k == 0.0d && y % k == 0.0d) {
                                hcf = k;
                            }
                        }
                        x = hcf;
                    }
                    return x;
                }
            }

            public double lcm(double x, double y) {
                double lcm = 0.0d;
                if (x < 0.0d && y < 0.0d) {
                    throw new RuntimeException("negative numbers entered in lcm");
                } else if (x < 0.0d) {
                    throw new RuntimeException("first number in lcm is negative");
                } else {
                    if (y < 0.0d) {
                        throw new RuntimeException("second number in lcm is negative");
                    }
                    // When exactly one input is zero, the result is 0. When both are zero, the
                    // loop below exits at once and also returns 0.
                    if ((x == 0.0d && y > 0.0d) || (y == 0.0d && x > 0.0d)) {
                        return lcm;
                    }
                    int k = 1;
                    while (true) {
                        double d = k;
                        if (!(d <= x) || !(d <= y)) {
                            return lcm;
                        }
                        if (x % k == 0.0d && y % k == 0.0d) {
                            // Uses lcm = x*y / gcd, overwritten for each larger common divisor: 4
                            // and 6 give 24 at k = 1, then 12 at k = 2, and the loop stops at k =
                            // 5.
                            lcm = (x * y) / k;
                        }
                        k++;
                    }
                }
            }
        }.parse();
    }

    private void showNetworkDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("    No Internet connection!");
        builder1.setMessage("Please Turn On the internet of your Mobile to use this app smoothly without any problem. If you want to use this app without internet or Offline, then you need to get the Pro Version of this app");
        builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (networkAlertDialog!=null && networkAlertDialog.isShowing()){
                    networkAlertDialog.dismiss();
                }

            }
        });
        // Back and outside taps do not close the dialog, so the OK button is the only way out.
        builder1.setCancelable(false);

        // The field is assigned before show, so the OK listener can reach this dialog.
        networkAlertDialog = builder1.create();
        networkAlertDialog.show();

    }

}
