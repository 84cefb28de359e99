/*
 * Lists the solution rows of one quiz set in a RecyclerView, reading them through DatabaseHelper
 * from a SQLite table whose name comes from the launching Intent. For users without a pro flag in
 * SharedPref it also starts the AppLovin MAX SDK and fills a container with one native ad. The
 * calculator's views, including result, tvResult and tvTop, are looked up only when the first
 * options item builds the dialog, and the key handlers read them from these fields on every press.
 * Presses reach the private handlers through router objects and public static forwarders; the
 * handlers rewrite the text of result and move its cursor, and equalOnClick maps the display
 * symbols onto the lower-case names that the parser inside calculate() reads before writing the
 * answer to tvResult. Backspace, the arrow keys and taps on the field treat a function name and
 * its empty slots as one unit, so a template is skipped or removed whole.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;
import java.util.Objects;
import android.graphics.drawable.Drawable;
import android.view.MenuInflater;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import android.content.DialogInterface;
import android.graphics.Color;
import java.util.Random;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.TypedValue;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import java.util.Locale;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Calculator-style screen whose expression lives in the result field and is edited at the cursor.
 * "□" marks an empty slot in an inserted template, and digit keys fill the slot next to the cursor
 * instead of inserting beside it. The exact text of tvTop encodes the shift, hyp and angle modes.
 * <p>
 * Activity built on AppCompatActivity. result holds the expression being typed, and "□" marks an
 * empty argument slot inside it.
 * <p>
 * Calculator keypad screen. Each handler vibrates first, then edits the expression in result.
 * Templates use □ as the slot to fill. Exceptions are printed and the text is left as it was.
 * <p>
 * Hosts the options menu: item 1 builds and shows a full-screen calculator dialog, item 2 opens
 * SubscriptionActivity, item 3 offers a plain-text share sheet and item 4 opens a store page in a
 * viewer app.
 */
public class QuizSolutionsActivity extends AppCompatActivity {


    /**
     * Gets a LinearLayoutManager and a SolutionAdapter in onCreate. Its bottom padding is 20 dp
     * for pro users and 122 dp otherwise.
     */
    private RecyclerView quizSolutionsListView;
    /**
     * Opened in onCreate and closed in onDestroy. fetchQuizSolutions reads through it, so it must
     * be open before that call.
     */
    private DatabaseHelper dbHelper;
    /**
     * Built once in onCreate around the cursor from fetchQuizSolutions, which can be null when the
     * quiz type is not "op" or the query fails.
     */
    private SolutionAdapter adapter;
    /**
     * Intent extra "quizSetTable". fetchQuizSolutions derives the SQLite table name from it, and
     * the adapter receives it unchanged.
     */
    private String strQuizSet = null;
    /**
     * Intent extra "quizSetTableName", shown only in the tvSetNumber heading.
     */
    private String strQuizSetName = null;
    private String strQuizTable = "";
    /**
     * Intent extra "quizTypeStr". fetchQuizSolutions queries the database only when it equals
     * "op"; null or any other value leaves the list without a cursor.
     */
    private String quizTypeStr = null;
    private MaxAdView maxBannerAdview;
    private FrameLayout fbBannerAdContainer;
    private int maxRetryAttempt;
    MaxInterstitialAd maxInterstitialAd;
    /**
     * One-way flag for the native-ad retry. It starts false, markAdReloaded sets it to true, and
     * nothing in this class resets it, so a failed load is retried at most once per activity
     * instance.
     */
    private boolean isAdReloaded = false;
    /**
     * Replaced with a new loader on every loadMaxNativeAd call. onDestroy destroys the one held at
     * that time.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * The ad shown now. It is destroyed through the loader before a newer ad replaces it, and
     * again in onDestroy.
     */
    private MaxAd nativeAd;
    /**
     * Hidden before each load request and in the pro path. The load callback makes it visible
     * again after swapping in the new ad view.
     */
    private FrameLayout maxNativeAdContainer;
    private DecimalFormat df = new DecimalFormat("#.##");
    /**
     * Created first in onCreate. Theme, language, font size, vibration and the pro flags are all
     * read from it, so no handler may run before onCreate.
     */
    private SharedPref sharedPref;
    /**
     * The mode label of the calculator dialog. Key handlers compare its exact text with values
     * such as "shift", "hyp", "shift     Rad" and "           Deg", while calculate() only checks
     * whether it contains "Rad".
     */
    private TextView tvTop;

    // Calculator Variable
    private Button btnShift, btnSin, btnCos, btnTan, btnHyp, btnPlusMinus, btnDivision, btnMultiplication, btnMinus, btnPlus,
            btnPercent, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero, btnDot,
            btnPi, btnPower, btnExponent, btnRoot, btnSquare, btnCube, btnXRY, btnD2B, btnMod, btnPowerOfTen, btnFraction,
            btnRadDeg, btnLn, btnLog, btnAbs, btnClose, btnOpenBracket, btnCloseBracket, btnRound, btnFact, btnNCR, btnNPR,
            btnLCM, btnCubeRoot, btnHypot, btnSquareSummation, btnCubeSummation, btnSummation, btnHCF, btnComma;
    private ImageButton btnDel; // For deleting the single character from the text view
    private Button btnClear, ibCalculator; // For clearing the whole text in the text view
    /**
     * result is the editable expression with its cursor; tvResult receives "= value" or an "Error:
     * ..." message. Both are reassigned each time the dialog is rebuilt.
     */
    private EditText result, tvResult;
    /**
     * tvSetNumber lives in the activity layout and shows the set heading. The other three views
     * belong to the calculator dialog layout.
     */
    private TextView tvSetNumber, btnCancelCalculator, btnLeftMove, btnRightMove;
    /**
     * A new Dialog is created on every selection of options item 1, replacing the previous
     * reference. onDestroy dismisses whichever dialog is stored here if it is still showing.
     */
    private Dialog clDialog;

    // Handlers
    private Handler mHandler;
    private Handler mHandler1;
    private Handler mHandler2;
    private Handler mHandler3;

    private SimpleDateFormat simpleDateFormat;
    private Calendar calendar;
    /**
     * Fetched from the system service when the dialog is built. goVibrate reaches it only when the
     * vibrate preference is on.
     */
    private Vibrator myVibrator;
    /**
     * Created by showNetworkDialog. Both its own OK button and onDestroy dismiss it only while it
     * is showing.
     */
    private AlertDialog networkAlertDialog;
    private androidx.appcompat.app.AlertDialog alertDialog;
    private int counter;
    private int mLen=0;
    private boolean isActivityFinishing = false;


    /**
     * Turns the character just before the cursor into an empty box and puts the cursor in front of
     * that box. For "sin(5)" with the cursor at 5, this gives "sin(□)" with the cursor at 4, so
     * the next digit fills the box through insertCharWhileCurBeforeHint. The cursor must be at 1
     * or later; handleBackspace calls it only after its check that selectionStart is not 0.
     */
    private void addHBxInTwoVar() {
        String tmp = result.getText().toString();
        int pos = result.getSelectionStart();
        String tmp1 = tmp.substring(0, pos - 1);
        String tmp2 = tmp.substring(pos, tmp.length());
        result.setText(tmp1 + "□" + tmp2);
        result.setSelection(pos - 1);
    }

    // Counts the digits and points in the run that starts at the given position
    private int findDigitsAfterPoint(int pos) {
        // pos may equal the text length, which gives an empty tail and a count of 0.
        String tmp = result.getText().toString().substring(pos);
        int count = 0;
        // Only the number that starts at pos is counted, so "3.5+12" counted from 0 gives 3.
        for (int i = 0; i < tmp.length(); i++) {
            if (tmp.charAt(i) == '.' || Character.isDigit(tmp.charAt(i))) {
                count++;
            } else {
                break;
            }
        }
        // handleBackspace uses the count to cut a whole exponent after "e^". For "e^12+3" with pos
        // 2, it returns 2, so "12" is removed in one press.
        return count;
    }

    // Counts the leading digits of the number that starts at the given position
    private int findDigitsInNextStr(int pos) {
        String tmp = result.getText().toString();
        // The text is scanned from pos to its end for a point, not only the number that starts at
        // pos.
        boolean hasPoint = tmp.substring(pos).contains(".");
        int count = 0;
        if (hasPoint) {
            int pointPos = tmp.indexOf('.', pos);
            // The first point after pos is cut out and the leading digits of what remains are
            // counted, then 1 is added for the point. For "3.25+1" from 0, tmp1 is "325+1", 3
            // digits are counted and 4 is returned, the length of "3.25".
            String tmp1 = tmp.substring(pos, pointPos) + tmp.substring(pointPos + 1);
            if (tmp1.length() != 0) {
                int digitCount = 0;
                for (; count < tmp1.length() && Character.isDigit(tmp1.charAt(count)); count++) {
                    digitCount++;
                }
                count = digitCount + 1;
            }
        } else {
            String tmp1 = tmp.substring(pos);
            if (tmp1.length() != 0) {
                int digitCount = 0;
                for (; count < tmp1.length() && Character.isDigit(tmp1.charAt(count)); count++) {
                    digitCount++;
                }
                count = digitCount;
            }
        }
        return count;
    }


    // Converts a decimal number to a fraction string, e.g. 5.235 -> 1047/200
    public static String d2F(final double dec) {
        // Math.floor keeps the fraction non-negative for negative input. For -1.25, intPart is -2
        // and fraction is 0.75.
        final double intPart = Math.floor(dec);
        final double fraction = dec - intPart;
        // The fraction is scaled to billionths, so only nine decimal places reach the result and
        // anything smaller is lost in the rounding.
        final long mult      = 1_000_000_000L;
        final long num       = Math.round(fraction * mult);
        // Reduces the fraction by the common divisor. A fraction of 0 gives gcd(0, mult) = mult,
        // so a whole number such as 3.0 gives a = 0, b = 1 and the result "3/1".
        final long gcd       = gcd(num, mult);
        final long a         = num / gcd;
        final long b         = mult / gcd;
        // The integer part is folded into the numerator to build an improper fraction. For -1.25
        // the steps are 3/4, then -2 × 4 + 3 = -5, giving "-5/4".
        final long aOfB      = (long)(intPart * b);
        final long aOfBeq    = aOfB + a;
        return aOfBeq + "/" + b;
    }


    private boolean isOpenBracket(String equa, int cursorPos) {
        return equa.charAt(cursorPos) == '(';
    }


    /**
     * Finds the first point at or after cursorPos and reports whether the character in front of it
     * is a digit. "1+2.5" from 0 gives true because '2' comes before the point.
     */
    private boolean isPointExistsAfterCur(int cursorPos) {
        String equa = result.getText().toString();

        String t1 = equa.substring(cursorPos);
        if (t1.contains(".")) {
            int index = equa.indexOf('.', cursorPos);
            char before = equa.charAt(index - 1);
            return Character.isDigit(before);
        }
        return false;
    }


    // True when the text between the last '.' before the cursor and the cursor is all digits
    private boolean isPointExists(int cursorPos) {
        String equa = result.getText().toString();

        // Only the text before the cursor is searched, and the last point in it is found. For
        // "3.14" with the cursor at 4, aa is "14", every character is a digit and the result is
        // true, so handleDecimalClick refuses a second point.
        String t1 = equa.substring(0, cursorPos);
        if (t1.contains(".")) {
            int index = t1.lastIndexOf('.');
            String aa = equa.substring(index + 1, cursorPos);
            int countDig = 0;
            for (int g = 0; g < aa.length(); g++) {
                if (Character.isDigit(aa.charAt(g))) {
                    countDig++;
                } else {
                    break;
                }
            }
            // A non-digit between the point and the cursor means the point belongs to an earlier
            // number. "3.1+2" with the cursor at 5 gives aa = "1+2", countDig = 1 ≠ 3 and false,
            // so "2" may still take a point.
            return aa.length() == countDig;
        }
        return false;
    }

    /**
     * Euclid's algorithm on longs. Each step passes the smaller value and the remainder of the
     * larger divided by the smaller. gcd(235000000, 1000000000) goes through (235000000,
     * 60000000), (60000000, 55000000) and (55000000, 5000000), and returns 5000000 when the
     * remainder reaches 0.
     */
    public static long gcd(long a, long b) {
        // A zero on either side returns the other value. This is the stop case of the recursion
        // and also what d2F relies on when the fraction is 0.
        if (a == 0) {
            return b;
        } else if (b == 0) {
            return a;
        }
        if (a < b) {
            return gcd(a, b % a);
        } else {
            return gcd(b, a % b);
        }
    }

    /**
     * Inserts a two-argument template such as "mod(□,□)" at the cursor.
     */
    private void insertTwoVarFunc(String functionName) {

        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();


        String t1 = equa.substring(0, cursorPos);
        String t2 = equa.substring(cursorPos);

        try {
            result.setText(t1 + functionName + t2);
            // The cursor goes three characters before the template's end. For "mod(□,□)" (8
            // characters) it lands at +5, just after the first box, so the next digit replaces
            // that box. For "□√□" (3 characters) it stays at +0, in front of the first box.
            result.setSelection(cursorPos + functionName.length() - 3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every digit key picks one of three edits from the characters around the cursor, in this
     * order: a box just before the cursor is replaced, then a box just after it, and otherwise the
     * digit is inserted at the cursor. Only the first matching branch runs.
     */
    @SuppressLint("SetTextI18n")
    private void insertDigit8(View v) {
        // Vibration comes before any edit, so a press that later fails in the catch below still
        // vibrates.
        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            // String.startsWith returns false for a negative offset, so with the cursor at 0 this
            // check fails instead of throwing and the next branch is tried.
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("8");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("8");
            } else {
                updatedString("8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates for 40 ms, and only when the vibrate preference is on. Any exception, such as a
     * null vibrator before the dialog has been built, is printed so the key action still goes on.
     */
    private void goVibrate() {
        try {
            if (sharedPref.loadVibrate()) {
                myVibrator.vibrate(40);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replaces the placeholder just before the cursor
    private void insertCharWhileCurAfterHint(String numb) {
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();


        // The character before the cursor, which the caller found to be the box, is dropped.
        // "sin(□)" with the cursor at 5 and "7" becomes "sin(7)".
        String t1 = equa.substring(0, cursorPos - 1);
        String t2 = equa.substring(cursorPos);

        try {
            result.setText(t1 + numb + t2);
            // cursorPos - 1 + length puts the cursor right after the inserted text, at 5 in the
            // example.
            result.setSelection(cursorPos + numb.length() - 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For "e^□" with the cursor at 2, the box sits just after the cursor, so 7 replaces it and
     * "e^7" results.
     */
    @SuppressLint("SetTextI18n")
    private void insertDigit7(View v) {
        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            // The box before the cursor is tested first. When boxes lie on both sides of the
            // cursor, the one on the left is filled.
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("7");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("7");
            } else {
                updatedString("7");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With "(□)²" and the cursor at 2, the box sits before the cursor, and pressing 6 gives "(6)²"
     * with the cursor at 2.
     */
    @SuppressLint("SetTextI18n")
    private void insertDigit6(View v) {
        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("6");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("6");
            } else {
                // Without a box next to the cursor, the digit joins the number being typed: "12"
                // with the cursor at 2 becomes "126".
                updatedString("6");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replaces the placeholder just after the cursor
    private void insertCharWhileCurBeforeHint(String numb) {
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();


        // The character at the cursor, which the caller found to be the box, is skipped in the
        // tail. "sin(□)" with the cursor at 4 and "7" becomes "sin(7)".
        String t1 = equa.substring(0, cursorPos);
        String t2 = equa.substring(cursorPos + 1);

        try {
            result.setText(t1 + numb + t2);
            // The cursor lands right after the inserted text: 4 + 1 = 5 in the example.
            result.setSelection(cursorPos + numb.length());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * In "mod(4,□)" with the cursor at 6, the box follows the cursor, so 5 gives "mod(4,5)".
     */
    @SuppressLint("SetTextI18n")
    private void insertDigit5(View v) {
        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("5");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("5");
            } else {
                updatedString("5");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With the cursor at 0 of an empty field, neither box check matches, and updatedString inserts
     * "4" at position 0.
     */
    @SuppressLint("SetTextI18n")
    private void insertDigit4(View v) {
        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("4");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("4");
            } else {
                updatedString("4");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other digit keys, a failure here is shown to the user as a toast carrying the
     * exception message instead of being printed.
     */
    @SuppressLint("SetTextI18n")
    private void insertDigit3(View v) {
        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("3");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("3");
            } else {
                updatedString("3");
            }
        } catch (Exception e) {
            Toast.makeText(this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * In the nth-root template "□√□" with the cursor at 0, the first box follows the cursor, so 2
     * gives "2√□".
     */
    @SuppressLint("SetTextI18n")
    private void insertDigit2(View v) {

        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("2");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("2");
            } else {
                updatedString("2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The suppressed lint warnings do not change behaviour. The edit follows the same three
     * branches as the other digits.
     */
    @SuppressLint({"ResourceAsColor", "RtlHardcoded", "SetTextI18n"})
    private void insertDigit1(View v) {

        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("1");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("1");
            } else {
                updatedString("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cycles the angle mode by exact text match. "" and "shift" gain " Rad" in their own spacing,
     * and Rad and Deg swap within the same prefix. "hyp" matches no branch and stays as it is.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForColorStateLists"})
    private void toggleAngleMode(View v) {
        //"Deg" / "Rad"
        goVibrate();
        try {
            // The runs of spaces must match those in insertSin, insertCos, insertTan and
            // runShiftButtonAction character for character, because all of them compare with
            // equals.
            if (tvTop.getText().toString().equals("")) {
                tvTop.setText("           Rad");
            } else if (tvTop.getText().toString().equals("shift")) {
                tvTop.setText("shift     Rad");
            } else if (tvTop.getText().toString().equals("shift     Rad")) {
                tvTop.setText("shift     Deg");
            } else if (tvTop.getText().toString().equals("shift     Deg")) {
                tvTop.setText("shift     Rad");
            } else if (tvTop.getText().toString().equals("           Rad")) {
                tvTop.setText("           Deg");
            } else if (tvTop.getText().toString().equals("           Deg")) {
                // Leaving Rad selects Deg. calculate() treats any text without "Rad", including ""
                // and "hyp", as degrees.
                tvTop.setText("           Rad");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * π ignores boxes and is inserted at the cursor. equalOnClick later puts '*' between π and an
     * adjacent digit, so "2π" is evaluated as 2 * 3.1415926535.
     */
    private void insertPi(View v) {
        goVibrate();
        try {
            updatedString("π");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The template "e^□" leaves the cursor between '^' and the box, so the next digit fills the
     * box. equalOnClick rewrites "e^" as "exp", and the parser applies Math.exp to the single
     * factor that follows.
     */
    private void insertExp(View v) {
        goVibrate();
        try {

            String equa = result.getText().toString();

            int cursorPos = result.getSelectionStart();

            String t1 = equa.substring(0, cursorPos);
            String t2 = equa.substring(cursorPos);

            result.setText(t1 + "e^□" + t2);
            // cursorPos + 2 is the position of the box inside the three inserted characters.
            result.setSelection(cursorPos + 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "(□)^□" has two boxes: the base inside the brackets and the exponent after '^'. The cursor
     * goes after the base box (+2), and the exponent box stays empty until the user moves there.
     */
    private void insertPower(View v) {

        goVibrate();
        try {

            String equa = result.getText().toString();

            int cursorPos = result.getSelectionStart();

            String t1 = equa.substring(0, cursorPos);
            String t2 = equa.substring(cursorPos);

            result.setText(t1 + "(□)^□" + t2);
            result.setSelection(cursorPos + 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "(□)²" leaves the cursor after the base box. The parser squares the bracket when it reads
     * the superscript after it.
     */
    private void insertSquare(View v) {

        goVibrate();
        try {
            String equa = result.getText().toString();

            int cursorPos = result.getSelectionStart();

            String t1 = equa.substring(0, cursorPos);
            String t2 = equa.substring(cursorPos);

            result.setText(t1 + "(□)²" + t2);
            result.setSelection(cursorPos + 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as the square template with a superscript three, which the parser reads as a
     * cube.
     */
    private void insertCube(View v) {

        goVibrate();
        try {
            String equa = result.getText().toString();

            int cursorPos = result.getSelectionStart();

            String t1 = equa.substring(0, cursorPos);
            String t2 = equa.substring(cursorPos);

            result.setText(t1 + "(□)³" + t2);
            result.setSelection(cursorPos + 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "cbrt(□)" leaves the cursor in front of its box. equalOnClick rewrites "cbrt(" as "cbrrt",
     * which the parser evaluates with Math.cbrt.
     */
    private void insertCubeRoot(View v) {
        goVibrate();
        try {

            insertSinCosTanString("cbrt(□)");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertSqrt(View v) {
        goVibrate();

        String equa = result.getText().toString();
        int cursorPos = result.getSelectionStart();
        try {

            // "√(□)" has four characters, and insertSinCosTanString puts the cursor at +2, in
            // front of the box. equalOnClick turns "√(" into the parser name "root".
            insertSinCosTanString("√(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the box just before the cursor with a template. The cursor ends at (cursorPos - 1)
     * + length, right after the inserted text.
     */
    private void insertSingleVarFuncWhileCurAfterHint(String functionName) {
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();


        String t1 = equa.substring(0, cursorPos - 1);
        String t2 = equa.substring(cursorPos);

        try {
            result.setText(t1 + functionName + t2);
            result.setSelection(cursorPos + functionName.length() - 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the box just after the cursor with a template. The cursor ends two characters
     * before its end, which for "sin(□)" is in front of the new box.
     */
    private void insertSingleVarFuncWhileCurBeforeHint(String functionName) {
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();


        String t1 = equa.substring(0, cursorPos);
        String t2 = equa.substring(cursorPos + 1);

        try {
            result.setText(t1 + functionName + t2);
            result.setSelection(cursorPos + functionName.length() - 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * equalOnClick handles D2B only when the whole expression starts with "D2B(". It then parses
     * the inside as an int and shows Integer.toBinaryString, so "D2B(10)" shows "= 1010".
     */
    private void insertD2B(View v) {
        goVibrate();
        try {
            insertSinCosTanString("D2B(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Inserts the expression at the cursor and places the cursor on its placeholder
    private void insertSinCosTanString(String expression) {

        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        String t1 = equa.substring(0, cursorPos);
        String t2 = equa.substring(cursorPos);

        try {
            result.setText(t1 + expression + t2);
            // The offset of length - 2 relies on every template passed in ending with "□)". For
            // "sin^-1(□)" (9 characters), the cursor lands at +7, in front of the box.
            result.setSelection(cursorPos + expression.length() - 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected. A null active
     * network gives false.
     */
    private boolean isNetConnectionOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        return isConnected;
    }

    /**
     * Copy (id 1) and Paste (id 2) are added with icons after inflating popup_menu, and clicks go
     * to onCopyPasteMenuItem. requireNonNull throws if either drawable cannot be loaded.
     */
    private boolean showEditPopup(View v) {

        PopupMenu popupMenu = new PopupMenu(QuizSolutionsActivity.this, result);

        //inflating menu from xml resource
        popupMenu.inflate(R.menu.popup_menu);

        popupMenu.getMenu().add(Menu.NONE, 1, 1, menuIconWithText(Objects.requireNonNull(ContextCompat.getDrawable(QuizSolutionsActivity.this, R.drawable.ic_copy_24)), getResources().getString(R.string.copyString)));
        popupMenu.getMenu().add(Menu.NONE, 2, 2, menuIconWithText(Objects.requireNonNull(ContextCompat.getDrawable(QuizSolutionsActivity.this, R.drawable.ic_paste_24)), getResources().getString(R.string.pasteString)));
        popupMenu.setOnMenuItemClickListener(this::onCopyPasteMenuItem);
        popupMenu.show();

        return true;

    }

    /**
     * Only item id 1 does anything. Any other id is ignored but still reported as handled by
     * returning true.
     */
    private boolean onCopyResultMenuItem(MenuItem item) {
        if (item.getItemId() == 1) {
            // The copied text is tvResult with its first two characters, the "= " of the
            // answer, left out.
            if (tvResult.getText().toString().equals("")) {
                Toast.makeText(QuizSolutionsActivity.this, "No text found", Toast.LENGTH_SHORT).show();
            } else {
                String shareText = tvResult.getText().toString();
                shareText = shareText.substring(2);
                ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copiedtext", shareText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(QuizSolutionsActivity.this, "Text copied", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    private boolean onCopyPasteMenuItem(MenuItem item) {
        // Copy takes the whole expression, boxes included.
        if (item.getItemId() == 1) {
            if (result.getText().toString().equals("")) {
                Toast.makeText(QuizSolutionsActivity.this, "No text found", Toast.LENGTH_SHORT).show();
            } else {
                String shareText = result.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copiedtext", shareText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(QuizSolutionsActivity.this, "Text copied", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == 2) {
            ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            try {
                // An empty clipboard or a clip without text makes this chain throw. The catch
                // prints the exception and the expression is left unchanged.
                CharSequence cs = clipboard.getPrimaryClip().getItemAt(0).getText();
                result.setText(result.getText().append((cs)));
                result.setSelection(result.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * The template depends only on the prefix of tvTop: "shift" in either form gives the inverse,
     * "hyp" gives sinh, and every other text gives plain sin. Rad and Deg matter only when
     * calculate() evaluates. tvTop is not changed here, so the mode stays in force for the next
     * key.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void insertSin(View v) {
        goVibrate();

        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();
        try {
            if (tvTop.getText().toString().equals("shift")) {
                insertSinCosTanString("sin^-1(□)");
            } else if (tvTop.getText().toString().equals("hyp")) {
                insertSinCosTanString("sinh(□)");
            } else if (tvTop.getText().toString().equals("shift     Rad")) {
                insertSinCosTanString("sin^-1(□)");
            } else if (tvTop.getText().toString().equals("           Rad")) {
                insertSinCosTanString("sin(□)");
            } else if (tvTop.getText().toString().equals("           Deg")) {
                insertSinCosTanString("sin(□)");
            } else if (tvTop.getText().toString().equals("shift     Deg")) {
                insertSinCosTanString("sin^-1(□)");
            } else {
                insertSinCosTanString("sin(□)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same mode rules as insertSin, using "cos^-1(□)", "cosh(□)" and "cos(□)". In the parser,
     * cos^-1 becomes cosinverse and returns Math.acos, converted to degrees unless tvTop contains
     * "Rad".
     */
    @SuppressLint("SetTextI18n")
    private void insertCos(View v) {
        goVibrate();

        try {
            if (tvTop.getText().toString().equals("shift")) {
                insertSinCosTanString("cos^-1(□)");
            } else if (tvTop.getText().toString().equals("hyp")) {
                insertSinCosTanString("cosh(□)");
            } else if (tvTop.getText().toString().equals("shift     Rad")) {
                insertSinCosTanString("cos^-1(□)");
            } else if (tvTop.getText().toString().equals("           Rad")) {
                insertSinCosTanString("cos(□)");
            } else if (tvTop.getText().toString().equals("           Deg")) {
                insertSinCosTanString("cos(□)");
            } else if (tvTop.getText().toString().equals("shift     Deg")) {
                insertSinCosTanString("cos^-1(□)");
            } else {
                insertSinCosTanString("cos(□)");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same mode rules again for tan. In degree mode, "tan(45)" is evaluated as
     * Math.tan(Math.toRadians(45)).
     */
    @SuppressLint("SetTextI18n")
    private void insertTan(View v) {
        goVibrate();

        try {
            if (tvTop.getText().toString().equals("shift")) {
                insertSinCosTanString("tan^-1(□)");
            } else if (tvTop.getText().toString().equals("hyp")) {
                insertSinCosTanString("tanh(□)");
            } else if (tvTop.getText().toString().equals("shift     Rad")) {
                insertSinCosTanString("tan^-1(□)");
            } else if (tvTop.getText().toString().equals("           Rad")) {
                insertSinCosTanString("tan(□)");
            } else if (tvTop.getText().toString().equals("           Deg")) {
                insertSinCosTanString("tan(□)");
            } else if (tvTop.getText().toString().equals("shift     Deg")) {
                insertSinCosTanString("tan^-1(□)");
            } else {
                insertSinCosTanString("tan(□)");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Static pass-throughs for code that holds only an activity reference. Each one hands the View
     * unchanged to a private handler of that instance.
     */
    public static void forwardRunCursorRightButtonAction(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.runCursorRightButtonAction(view);
    }

    public static void forwardRunRoundButtonAction(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.runRoundButtonAction(view);
    }

    /**
     * Getters like this one return the field as it is now, which is null until options item 1 has
     * built the calculator dialog.
     */
    public static Button getBtnSquare(QuizSolutionsActivity calculationActivity) {
        return calculationActivity.btnSquare;
    }

    /**
     * Setters replace only the field. Listeners stay on the view objects they were attached to in
     * onOptionsItemSelected.
     */
    public static void setBtnOpenBracket(QuizSolutionsActivity calculationActivity, Button button) {
        calculationActivity.btnOpenBracket = button;
    }

    public static void forwardHandleNineClick(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.handleNineClick(view);
    }

    public static void forwardRunD2fButtonAction(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.runD2fButtonAction(view);
    }

    public static Button getBtnSquareSummation(QuizSolutionsActivity calculationActivity) {
        return calculationActivity.btnSquareSummation;
    }

    public static void setBtnPercent(QuizSolutionsActivity calculationActivity, Button button) {
        calculationActivity.btnPercent = button;
    }

    public static void forwardInsertExp(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.insertExp(view);
    }

    public static void forwardRunShiftButtonAction(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.runShiftButtonAction(view);
    }

    public static Button getBtnSummation(QuizSolutionsActivity calculationActivity) {
        return calculationActivity.btnSummation;
    }

    public static void setBtnPi(QuizSolutionsActivity calculationActivity, Button button) {
        calculationActivity.btnPi = button;
    }

    public static void forwardHandleCloseParenClick(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.handleCloseParenClick(view);
    }

    /**
     * Reaches toggleSignClick, which changes the leading sign of the whole expression.
     */
    public static void forwardToggleSignClick(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.toggleSignClick(view);
    }

    public static Button getBtnTan(QuizSolutionsActivity calculationActivity) {
        return calculationActivity.btnTan;
    }

    public static void setBtnPlus(QuizSolutionsActivity calculationActivity, Button button) {
        calculationActivity.btnPlus = button;
    }

    public static void forwardInsertTan(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.insertTan(view);
    }

    public static Button getBtnAbs(QuizSolutionsActivity calculationActivity) {
        return calculationActivity.btnAbs;
    }

    public static Button getBtnThree(QuizSolutionsActivity calculationActivity) {
        return calculationActivity.btnThree;
    }

    public static void setBtnPlusMinus(QuizSolutionsActivity calculationActivity, Button button) {
        calculationActivity.btnPlusMinus = button;
    }

/**
 * Shows the Copy popup menu anchored to the result view.
 * @param view The view that triggered the menu.
 * @return True once the menu is shown.
 */
private boolean showCopyMenu(View view) {

    // The menu is anchored to tvResult, the answer line, rather than to the expression.
    PopupMenu popup_menu = new PopupMenu(this, tvResult);
    MenuInflater inflater = popup_menu.getMenuInflater();
    inflater.inflate(AppResourceIds.menu.popup_menu, popup_menu.getMenu());
    Menu menu = popup_menu.getMenu();
    Drawable itemIcon = ContextCompat.getDrawable(this, AppResourceIds.drawable.ic_copy_24);
    Objects.requireNonNull(itemIcon);
    String menuItemTitle = getResources().getString(AppResourceIds.string.copyString);
    // Only a Copy entry (id 1) is added here, so the answer line has no Paste item, unlike
    // showEditPopup.
    menu.add(0, 1, 1, menuIconWithText(itemIcon, menuItemTitle));
    popup_menu.setOnMenuItemClickListener(new QuizSolutionsMenuItemRouter(this, 1));
    popup_menu.show();
    return true;
}

/**
 * Handles the '9' keypad button click.
 * @param view The button view that was clicked.
 */
private void handleNineClick(View view) {

    goVibrate();
    String display_string = result.getText().toString();
    int cur_curpos = result.getSelectionStart();

    try {
        if (display_string.startsWith("\u25a1", cur_curpos - 1)) {
            String cursor_add_string = "9";
            insertCharWhileCurAfterHint(cursor_add_string);
        } else if (display_string.startsWith("\u25a1", cur_curpos)) {
            String cursor_add_string = "9";
            insertCharWhileCurBeforeHint(cursor_add_string);
        } else {
            updatedString("9");
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the '0' keypad button click.
 * @param view The button view that was clicked.
 */
private void handleZeroClick(View view) {

    // Zero takes the same three-branch path as the other digits. In "hypot(□,□)" with the cursor
    // after the first box, it gives "hypot(0,□)".
    goVibrate();
    String display_string = result.getText().toString();
    int cur_curpos = result.getSelectionStart();

    try {
        if (display_string.startsWith("\u25a1", cur_curpos - 1)) {
            String cursor_add_string = "0";
            insertCharWhileCurAfterHint(cursor_add_string);
        } else if (display_string.startsWith("\u25a1", cur_curpos)) {
            String cursor_add_string = "0";
            insertCharWhileCurBeforeHint(cursor_add_string);
        } else {
            updatedString("0");
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the '+' keypad button click.
 * @param view The button view that was clicked.
 */
private void handlePlusClick(View view) {

    // Replaces a trailing operator instead of stacking a second one. Otherwise '+' is inserted at
    // the cursor.
    goVibrate();
    int position = result.getSelectionStart();
    String display_string = result.getText().toString();

    try {
        // On an empty field, the sign is inserted directly, because there is no operator before it
        // to replace.
        if (display_string.equals("")) {
            updatedString("+");
        } else {
            if (display_string.startsWith("+", position - 1)) {
                // With +, -, × or ÷ just before the cursor, that operator is overwritten. "5×"
                // with the cursor at 2 becomes "5+".
                updatedString2("+");
            } else if (display_string.startsWith("-", position - 1)) {
                updatedString2("+");
            } else if (display_string.startsWith("\u00d7", position - 1)) {
                updatedString2("+");
            } else if (display_string.startsWith("\u00f7", position - 1)) {
                updatedString2("+");
            } else if (display_string.startsWith("n", position - 2)) {
                String cursor_add_string = " ";
                updatedString2(cursor_add_string);
            } else if (display_string.startsWith("s", position - 2)) {
                String cursor_add_string = " ";
                updatedString2(cursor_add_string);
            } else {
                updatedString("+");
            }
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the '−' minus keypad button click.
 * @param view The button view that was clicked.
 */
private void handleMinusClick(View view) {

    // Minus may also fill a box, so negative arguments can be typed into templates. "sin(□)" with
    // the cursor in front of the box becomes "sin(-)".
    goVibrate();
    int position = result.getSelectionStart();
    String display_string = result.getText().toString();

    try {
        if (display_string.equals("")) {
            updatedString("-");
        } else {
            if (display_string.startsWith("\u25a1", position - 1)) {
                String cursor_add_string = "-";
                insertCharWhileCurAfterHint(cursor_add_string);
            } else if (display_string.startsWith("\u25a1", position)) {
                String cursor_add_string = "-";
                insertCharWhileCurBeforeHint(cursor_add_string);
            } else if (display_string.startsWith("-", position - 1)) {
                // An operator just before the cursor is replaced, so "7+" becomes "7-".
                updatedString2("-");
            } else if (display_string.startsWith("+", position - 1)) {
                updatedString2("-");
            } else if (display_string.startsWith("\u00d7", position - 1)) {
                updatedString2("-");
            } else if (display_string.startsWith("\u00f7", position - 1)) {
                updatedString2("-");
            } else if (display_string.startsWith("n", position - 2)) {
                String cursor_add_string = " ";
                updatedString3(cursor_add_string);
            } else {
                updatedString("-");
            }
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the '×' multiply keypad button click.
 * @param view The button view that was clicked.
 */
private void handleMultiplyClick(View view) {

    // Like plus and minus, a trailing +, -, × or ÷ is overwritten. With the cursor at 0, including
    // an empty field, charAt(-1) throws, the catch prints it and nothing is inserted.
    goVibrate();
    int position = result.getSelectionStart();
    String display_string = result.getText().toString();

    try {
        if (display_string.charAt(position - 1) == '-') {
            updatedString2("\u00d7");
        } else if (display_string.startsWith("+", position - 1)) {
            updatedString2("\u00d7");
        } else if (display_string.startsWith("\u00d7", position - 1)) {
            updatedString2("\u00d7");
        } else if (display_string.startsWith("\u00f7", position - 1)) {
            updatedString2("\u00d7");
        } else if (display_string.startsWith("%", position - 1)) {
            // After '%' the sign is appended and not replaced, so "50%" becomes "50%×", which
            // equalOnClick reads as "50/100*".
            updatedString("\u00d7");
        } else {
            updatedString("\u00d7");
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the '÷' divide keypad button click.
 * @param view The button view that was clicked.
 */
private void handleDivideClick(View view) {

    // Mirrors the multiply key with ÷. "8-" with the cursor at 2 becomes "8÷". As with ×, a press
    // at cursor 0 throws inside the try and inserts nothing.
    goVibrate();
    int position = result.getSelectionStart();
    String display_string = result.getText().toString();

    try {
        if (display_string.charAt(position - 1) == '-') {
            updatedString2("\u00f7");
        } else if (display_string.startsWith("+", position - 1)) {
            updatedString2("\u00f7");
        } else if (display_string.startsWith("\u00d7", position - 1)) {
            updatedString2("\u00f7");
        } else if (display_string.startsWith("\u00f7", position - 1)) {
            updatedString2("\u00f7");
        } else if (display_string.startsWith("%", position - 1)) {
            updatedString("\u00f7");
        } else {
            updatedString("\u00f7");
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the '(' open parenthesis keypad button click.
 * @param view The button view that was clicked.
 */
private void handleOpenParenClick(View view) {

    // The bracket is inserted at the cursor without any check on balance.
    goVibrate();

    try {
        String cursor_add_string = "(";
        updatedString(cursor_add_string);
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the ')' close parenthesis keypad button click.
 * @param view The button view that was clicked.
 */
private void handleCloseParenClick(View view) {

    // Brackets are not counted. calculate() also accepts a missing ')', since eat(41) just returns
    // false, so "(2+3" evaluates to 5.
    goVibrate();

    try {
        String cursor_add_string = ")";
        updatedString(cursor_add_string);
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Toggles the sign of the current value (+/−) and updates the display.
 * @param view The button view that was clicked.
 */
private void toggleSignClick(View view) {

    // Works on the first character of the whole text, not on the number at the cursor. "12+3" with
    // the cursor at 4 becomes "-12+3" with the cursor at 5.
    goVibrate();
    String display_string = result.getText().toString();
    int position = result.getSelectionStart();
    try {
        if (display_string.equals("")) {
            // On an empty field or a lone "-", nothing is changed and a toast asks for a value
            // first.
            Toast.makeText(getApplicationContext(), "Please enter the value first", Toast.LENGTH_SHORT).show();
        } else if (display_string.equals("-")) {
            Toast.makeText(getApplicationContext(), "Please enter value first", Toast.LENGTH_SHORT).show();
        } else if (display_string.charAt(0) == '-') {
            String newString = display_string.substring(1);
            CharSequence newStr = newString;
            result.setText(newStr);
            // Removing the leading character shifts the text left by one, so the cursor moves back
            // by one to stay at the same place.
            result.setSelection(position - 1);
        } else {
            String value = "-" + display_string;
            CharSequence newStr = value;
            result.setText(newStr);
            result.setSelection(position + 1);
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the decimal point keypad button click.
 * @param view The button view that was clicked.
 */
private void handleDecimalClick(View view) {

    // Adds a decimal point only where the number at the cursor has none yet, and starts with "0."
    // on an empty field.
    goVibrate();
    int cursor_pos = result.getSelectionStart();
    String mString = result.getText().toString();

    try {
        if (mString.equals("")) {
            CharSequence cursor_add_String = "0.";
            // On an empty field, "0." is written and the cursor goes after the point at 2.
            result.setText(cursor_add_String);
            result.setSelection(2);
        } else if (mString.startsWith(".", cursor_pos - 1)) {
            // A point directly before the cursor is written back as it was, so a second press
            // leaves "3." unchanged.
            String firstHalf = mString.substring(0, cursor_pos - 1);
            String secondHalf = mString.substring(cursor_pos);
            result.setText(firstHalf + "." + secondHalf);
            result.setSelection(cursor_pos);
        } else if (isPointExists(cursor_pos)) {
            // isPointExists found a point in the current number, so the text is rebuilt unchanged
            // and "3.1" stays "3.1".
            String firstHalf = mString.substring(0, cursor_pos);
            String secondHalf = mString.substring(cursor_pos);
            result.setText(firstHalf + secondHalf);
            result.setSelection(cursor_pos);
        } else if (mString.startsWith("\u25a1", cursor_pos - 1)) {
            // Boxes come after the duplicate checks, so a point can fill an empty template slot:
            // "sin(□)" with the cursor after the box becomes "sin(.)".
            String cursor_add_string = ".";
            insertCharWhileCurAfterHint(cursor_add_string);
        } else if (mString.startsWith("\u25a1", cursor_pos)) {
            String cursor_add_string = ".";
            insertCharWhileCurBeforeHint(cursor_add_string);
        } else {
            updatedString(".");
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

    /**
     * Not a plain delete. A long else-if chain, tested in order, picks the first pattern around
     * the cursor. It either moves the cursor left over structure such as ')', a box, a comma or a
     * power suffix, turns the only argument character of a function back into a box, removes a
     * whole template whose slot is empty, or jumps to the bracket or comma that ends a filled
     * argument. Only when nothing matches is one character deleted.
     */
    private void handleBackspace(View view) {
        goVibrate();

        try {
            // Every pattern is measured from this one cursor value. startsWith returns false for
            // negative offsets, so long prefixes such as "sin^-1(" can be tested near the start of
            // the text without a bounds check.
            int cursorPos = result.getSelectionStart();
            String s = result.getText().toString();
            // Nothing happens at cursor 0 or on an empty field. The first branches after this
            // guard only step the cursor left over ')', so a bracket is deleted only as part of an
            // empty "()" pair or a template.
            if (result.getSelectionStart() != 0 && result.getText().toString().length() != 0) {

                // Space + Back Space
                if (result.getText().toString().length() == 2 && result.getText().toString().substring(0,result.getText().toString().length()-1).equals(" ")){
                    // With the cursor at the end of " x", both characters go and the answer line
                    // is cleared too.
                    cursorPos = result.getSelectionStart();
                    String StrRes = result.getText().toString();
                    result.setText(StrRes.substring(0,cursorPos-2));
                    tvResult.setText("");
                }
                else if (s.startsWith(")",cursorPos-1))
                    result.setSelection(cursorPos-1);
                else if (s.startsWith("(",cursorPos-1) && s.startsWith(")",cursorPos)) {
                    // An empty bracket pair around the cursor is removed as one unit: "2×(|)"
                    // becomes "2×|".
                    result.setText(s.substring(0,cursorPos-1)+s.substring(cursorPos+1));
                    result.setSelection(cursorPos-1);
                }
                // Only ")" exists
                else if (s.equals(")"))
                    result.setText("");
                // Step over ²,³,^ and ⁻¹ after a closing bracket
                else if (s.startsWith(")\u00b2",cursorPos-2))
                    result.setSelection(cursorPos-2);
                else if (s.startsWith(")\u00b3",cursorPos-2))
                    result.setSelection(cursorPos-2);
                else if (s.startsWith(")^",cursorPos-2))
                    result.setSelection(cursorPos-2);
                else if (s.startsWith(")\u207b\u00b9",cursorPos-3))
                    result.setSelection(cursorPos-3);
                // Step over an empty square box
                else if (s.startsWith("\u25a1",cursorPos-1))
                    result.setSelection(cursorPos-1);
                // Last argument character of sin(
                else if ((s.startsWith("sin(0",cursorPos-5) || s.startsWith("sin(1",cursorPos-5) ||
                        s.startsWith("sin(2",cursorPos-5) || s.startsWith("sin(3",cursorPos-5) ||
                        s.startsWith("sin(4",cursorPos-5) || s.startsWith("sin(5",cursorPos-5) ||
                        s.startsWith("sin(6",cursorPos-5) || s.startsWith("sin(7",cursorPos-5) ||
                        s.startsWith("sin(8",cursorPos-5) || s.startsWith("sin(9",cursorPos-5) ||
                        s.startsWith("sin(-",cursorPos-5) || s.startsWith("sin(.",cursorPos-5)) &&
                        s.startsWith(")",cursorPos))
                    addHBxInTwoVar();
                // Last argument character of sin^-1(
                else if (s.startsWith(")",cursorPos) && (s.startsWith("sin^-1(0", cursorPos-8) ||
                        s.startsWith("sin^-1(1", cursorPos-8) || s.startsWith("sin^-1(2", cursorPos-8) ||
                        s.startsWith("sin^-1(3", cursorPos-8) || s.startsWith("sin^-1(4", cursorPos-8) ||
                        s.startsWith("sin^-1(5", cursorPos-8) || s.startsWith("sin^-1(6", cursorPos-8) ||
                        s.startsWith("sin^-1(7", cursorPos-8) || s.startsWith("sin^-1(8", cursorPos-8) ||
                        s.startsWith("sin^-1(9", cursorPos-8) || s.startsWith("sin^-1(-", cursorPos-8) ||
                        s.startsWith("sin^-1(.", cursorPos-8)))
                    addHBxInTwoVar();
                // Last argument character of sinh(
                else if ((s.startsWith("sinh(0", cursorPos-6) || s.startsWith("sinh(1", cursorPos-6) ||
                        s.startsWith("sinh(2", cursorPos-6) || s.startsWith("sinh(3", cursorPos-6) ||
                        s.startsWith("sinh(4", cursorPos-6) || s.startsWith("sinh(5", cursorPos-6) ||
                        s.startsWith("sinh(6", cursorPos-6) || s.startsWith("sinh(7", cursorPos-6) ||
                        s.startsWith("sinh(8", cursorPos-6) || s.startsWith("sinh(9", cursorPos-6) ||
                        s.startsWith("sinh(-", cursorPos-6) || s.startsWith("sinh(.", cursorPos-6)) &&
                        s.startsWith(")",cursorPos))
                    addHBxInTwoVar();
                // Last argument character of cos(
                else if(s.startsWith(")",cursorPos) && (s.startsWith("cos(0", cursorPos-5) ||
                        s.startsWith("cos(1", cursorPos-5) || s.startsWith("cos(2", cursorPos-5) ||
                        s.startsWith("cos(3", cursorPos-5) || s.startsWith("cos(4", cursorPos-5) ||
                        s.startsWith("cos(5", cursorPos-5) || s.startsWith("cos(6", cursorPos-5) ||
                        s.startsWith("cos(7", cursorPos-5) || s.startsWith("cos(8", cursorPos-5) ||
                        s.startsWith("cos(9", cursorPos-5) || s.startsWith("cos(-", cursorPos-5) ||
                        s.startsWith("cos(.", cursorPos-5))) {
                    // A single character between "cos(" and ")" turns back into the box, with the
                    // cursor in front of it. "cos(7|)" becomes "cos(|□)". A longer argument such
                    // as "cos(45|)" matches none of these patterns and loses only its last
                    // character further down.
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
                // Last argument character of cos^-1(
                else if(s.startsWith(")",cursorPos) && (s.startsWith("cos^-1(0", cursorPos-8) ||
                        s.startsWith("cos^-1(1", cursorPos-8) || s.startsWith("cos^-1(2", cursorPos-8) ||
                        s.startsWith("cos^-1(3", cursorPos-8) || s.startsWith("cos^-1(4", cursorPos-8) ||
                        s.startsWith("cos^-1(5", cursorPos-8) || s.startsWith("cos^-1(6", cursorPos-8) ||
                        s.startsWith("cos^-1(7", cursorPos-8) || s.startsWith("cos^-1(8", cursorPos-8) ||
                        s.startsWith("cos^-1(9", cursorPos-8) || s.startsWith("cos^-1(-", cursorPos-8) ||
                        s.startsWith("cos^-1(.", cursorPos-8))) {
                    // "cos^-1(" is 7 characters, so the 8-character pattern that includes the
                    // argument starts at cursorPos - 8. The edit is the same box restore as for
                    // cos.
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
                // Last argument character of cosh(
                else if(s.startsWith(")",cursorPos) && (s.startsWith("cosh(0", cursorPos-6) ||
                        s.startsWith("cosh(1", cursorPos-6) || s.startsWith("cosh(2", cursorPos-6) ||
                        s.startsWith("cosh(3", cursorPos-6) || s.startsWith("cosh(4", cursorPos-6) ||
                        s.startsWith("cosh(5", cursorPos-6) || s.startsWith("cosh(6", cursorPos-6) ||
                        s.startsWith("cosh(7", cursorPos-6) || s.startsWith("cosh(8", cursorPos-6) ||
                        s.startsWith("cosh(9", cursorPos-6) || s.startsWith("cosh(-", cursorPos-6) ||
                        s.startsWith("cosh(.", cursorPos-6))) {
                    // The 5-character "cosh(" plus one argument character starts at cursorPos - 6.
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
                // Last argument character of tan(
                else if(s.startsWith(")",cursorPos) && (s.startsWith("tan(0", cursorPos-5) ||
                        s.startsWith("tan(1", cursorPos-5) || s.startsWith("tan(2", cursorPos-5) ||
                        s.startsWith("tan(3", cursorPos-5) || s.startsWith("tan(4", cursorPos-5) ||
                        s.startsWith("tan(5", cursorPos-5) || s.startsWith("tan(6", cursorPos-5) ||
                        s.startsWith("tan(7", cursorPos-5) || s.startsWith("tan(8", cursorPos-5) ||
                        s.startsWith("tan(9", cursorPos-5) || s.startsWith("tan(-", cursorPos-5) ||
                        s.startsWith("tan(.", cursorPos-5))) {
                    // Box restore for "tan(" followed by one digit, '-' or '.', with ')' right
                    // after the cursor.
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
                // Last argument character of tan^-1(
                else if(s.startsWith(")",cursorPos) && (s.startsWith("tan^-1(0", cursorPos-8) ||
                        s.startsWith("tan^-1(1", cursorPos-8) || s.startsWith("tan^-1(2", cursorPos-8) ||
                        s.startsWith("tan^-1(3", cursorPos-8) || s.startsWith("tan^-1(4", cursorPos-8) ||
                        s.startsWith("tan^-1(5", cursorPos-8) || s.startsWith("tan^-1(6", cursorPos-8) ||
                        s.startsWith("tan^-1(7", cursorPos-8) || s.startsWith("tan^-1(8", cursorPos-8) ||
                        s.startsWith("tan^-1(9", cursorPos-8) || s.startsWith("tan^-1(-", cursorPos-8) ||
                        s.startsWith("tan^-1(.", cursorPos-8))) {
                    // Inverse tangent: 7 prefix characters plus one argument character, starting
                    // at cursorPos - 8.
                    result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos - 1);
                }
                // Last argument character of tanh(
                else if(s.startsWith(")",cursorPos) && (s.startsWith("tanh(0", cursorPos-6) ||
                        s.startsWith("tanh(1", cursorPos-6) || s.startsWith("tanh(2", cursorPos-6) ||
                        s.startsWith("tanh(3", cursorPos-6) || s.startsWith("tanh(4", cursorPos-6) ||
                        s.startsWith("tanh(5", cursorPos-6) || s.startsWith("tanh(6", cursorPos-6) ||
                        s.startsWith("tanh(7", cursorPos-6) || s.startsWith("tanh(8", cursorPos-6) ||
                        s.startsWith("tanh(9", cursorPos-6) || s.startsWith("tanh(-", cursorPos-6) ||
                        s.startsWith("tanh(.", cursorPos-6))) {
                    // Hyperbolic tangent: 5 prefix characters plus one argument character,
                    // starting at cursorPos - 6.
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
                // Step over a comma
                else if (s.startsWith(",", cursorPos - 1))
                    result.setSelection(cursorPos-1);

                // Remove a function with an empty box, or jump to its closing bracket
                else if (s.startsWith("sin(",cursorPos-4) && s.startsWith("\u25a1)",cursorPos)) {
                    // The cursor sits right after "sin(" and the slot is still empty, so the whole
                    // "sin(□)" goes. "2+sin(|□)" becomes "2+|".
                    result.setText(s.substring(0,cursorPos-4)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-4);
                }
                else if (s.startsWith("sin(",cursorPos-4) && !s.startsWith(")",cursorPos)) {
                    // The argument is filled, so the cursor jumps to the first ')' after it
                    // instead of deleting the bracket. "sin(|45)" becomes "sin(45|)", and later
                    // presses delete the argument from its end.
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("sin^-1(", cursorPos - 7) && s.startsWith("\u25a1)",cursorPos)) {
                    // The empty inverse-sine template takes 7 characters before the cursor and
                    // "□)" after it, 9 in all.
                    result.setText(s.substring(0,cursorPos-7)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-7);
                }
                else if (s.startsWith("sin^-1(",cursorPos-7) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled inverse-sine argument sends the cursor to its closing bracket.
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("sinh(",cursorPos-5) && s.startsWith("\u25a1)",cursorPos)) {
                    // Removes an empty "sinh(□)": 5 characters before the cursor and 2 after.
                    result.setText(s.substring(0,cursorPos-5)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-5);
                }
                else if (s.startsWith("sinh(",cursorPos-5) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled sinh argument moves the cursor to its ')'.
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("cos(",cursorPos-4) && s.startsWith("\u25a1)",cursorPos)) {
                    // Removes an empty "cos(□)" and leaves the cursor where the template started.
                    result.setText(s.substring(0,cursorPos-4)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-4);
                }
                else if (s.startsWith("cos(",cursorPos-4) && !s.startsWith(")",cursorPos)) {
                    // A filled cos argument moves the cursor to its ')'. Its box was handled by
                    // the branch above.
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("cos^-1(", cursorPos - 7) && s.startsWith("\u25a1)",cursorPos)) {
                    // Removes an empty "cos^-1(□)": 7 characters before the cursor and 2 after.
                    result.setText(s.substring(0,cursorPos-7)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-7);
                }
                else if (s.startsWith("cos^-1(",cursorPos-7) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled inverse-cosine argument moves the cursor to the next ')'.
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("cosh(", cursorPos - 5) && s.startsWith("\u25a1)",cursorPos)) {
                    // Removes an empty "cosh(□)".
                    result.setText(s.substring(0,cursorPos-5)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-5);
                }
                else if (s.startsWith("cosh(",cursorPos-5) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled cosh argument moves the cursor to the next ')'.
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("tan(",cursorPos-4) && s.startsWith("\u25a1)",cursorPos)) {
                    // Removes an empty "tan(□)": 4 characters before the cursor and 2 after.
                    result.setText(s.substring(0,cursorPos-4)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-4);
                }
                else if (s.startsWith("tan(",cursorPos-4) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled tan argument moves the cursor to the next ')'.
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("tan^-1(", cursorPos - 7) && s.startsWith("\u25a1)",cursorPos)) {
                    // Removes an empty "tan^-1(□)" and puts the cursor where it began.
                    result.setText(s.substring(0,cursorPos-7)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-7);
                }
                else if (s.startsWith("tan^-1(", cursorPos-7) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled inverse-tangent argument moves the cursor to the next ')'.
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("tanh(", cursorPos - 5) && s.startsWith("\u25a1)",cursorPos)) {
                    // Removes an empty "tanh(□)".
                    result.setText(s.substring(0,cursorPos-5)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-5);
                }
                else if (s.startsWith("tanh(",cursorPos-5) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled tanh argument moves the cursor to the next ')'.
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if(s.startsWith(")",cursorPos) && (s.startsWith("10^(0", cursorPos-5) ||
                        s.startsWith("10^(1", cursorPos-5) || s.startsWith("10^(2", cursorPos-5) ||
                        s.startsWith("10^(3", cursorPos-5) || s.startsWith("10^(4", cursorPos-5) ||
                        s.startsWith("10^(5", cursorPos-5) || s.startsWith("10^(6", cursorPos-5) ||
                        s.startsWith("10^(7", cursorPos-5) || s.startsWith("10^(8", cursorPos-5) ||
                        s.startsWith("10^(9", cursorPos-5) || s.startsWith("10^(-", cursorPos-5) ||
                        s.startsWith("10^(.", cursorPos-5))) {
                    // Box restore for "10^(" with a single argument character: "10^(3|)" becomes
                    // "10^(|□)".
                    result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos - 1);
                }
                else if (s.startsWith("10^(", cursorPos - 4) && s.startsWith("\u25a1)",cursorPos)) {
                    // Removes an empty "10^(□)". The 4-character prefix lies before the cursor.
                    result.setText(s.substring(0,cursorPos-4)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-4);
                }
                else if (s.startsWith("10^(",cursorPos-4) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled exponent moves the cursor to its closing bracket.
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if(s.startsWith(")",cursorPos) && (s.startsWith("ln(0", cursorPos-4) ||
                        s.startsWith("ln(1", cursorPos-4) || s.startsWith("ln(2", cursorPos-4) ||
                        s.startsWith("ln(3", cursorPos-4) || s.startsWith("ln(4", cursorPos-4) ||
                        s.startsWith("ln(5", cursorPos-4) || s.startsWith("ln(6", cursorPos-4) ||
                        s.startsWith("ln(7", cursorPos-4) || s.startsWith("ln(8", cursorPos-4) ||
                        s.startsWith("ln(9", cursorPos-4) || s.startsWith("ln(-", cursorPos-4) ||
                        s.startsWith("ln(.", cursorPos-4))) {
                    // Box restore for "ln(" with one argument character. The 3-character name plus
                    // that character starts at cursorPos - 4.
                    result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos - 1);
                }
                else if (s.startsWith("ln(", cursorPos - 3) && s.startsWith("\u25a1)", cursorPos)) {
                    // Removes an empty "ln(□)", 3 characters before the cursor and 2 after.
                    result.setText(s.substring(0, cursorPos - 3) + s.substring(cursorPos + 2));
                    result.setSelection(cursorPos - 3);
                }
                else if (s.startsWith("ln(", cursorPos - 3) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled ln argument moves the cursor to the next ')'.
                    int para = s.indexOf(')', cursorPos);
                    result.setSelection(para);
                }
                else if ((s.startsWith("log\u2081\u2080(0", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(1", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(2", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(3", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(4", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(5", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(6", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(7", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(8", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(9", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(-", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(.", cursorPos - 7)) && s.startsWith(")", cursorPos)) {
                    result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos - 1);
                }
                else if (s.startsWith("log\u2081\u2080(", cursorPos - 6) && s.startsWith("\u25a1)", cursorPos)) {
                    // Removes an empty log template: 6 characters before the cursor and 2 after.
                    result.setText(s.substring(0, cursorPos - 6) + s.substring(cursorPos + 2));
                    result.setSelection(cursorPos - 6);
                }
                else if (s.startsWith("log\u2081\u2080(", cursorPos - 6) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled log argument moves the cursor to the next ')'.
                    int para = s.indexOf(')', cursorPos);
                    result.setSelection(para);
                }
                else if(s.startsWith(")",cursorPos) && (s.startsWith("\u221a(0", cursorPos-3) ||
                        s.startsWith("\u221a(1", cursorPos-3) || s.startsWith("\u221a(2", cursorPos-3) ||
                        s.startsWith("\u221a(3", cursorPos-3) || s.startsWith("\u221a(4", cursorPos-3) ||
                        s.startsWith("\u221a(5", cursorPos-3) || s.startsWith("\u221a(6", cursorPos-3) ||
                        s.startsWith("\u221a(7", cursorPos-3) || s.startsWith("\u221a(8", cursorPos-3) ||
                        s.startsWith("\u221a(9", cursorPos-3) || s.startsWith("\u221a(-", cursorPos-3) ||
                        s.startsWith("\u221a(.", cursorPos-3))) {
                    // Box restore for "√(" with one argument character: "√(9|)" becomes "√(|□)".
                    result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos - 1);
                }
                else if (s.startsWith("\u221a(", cursorPos - 2) && s.startsWith("\u25a1)", cursorPos)) {
                    // Removes an empty "√(□)": the 2-character prefix and "□)".
                    result.setText(s.substring(0, cursorPos - 2) + s.substring(cursorPos + 2));
                    result.setSelection(cursorPos - 2);
                }
                else if (s.startsWith("\u221a(", cursorPos - 2) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled square-root argument moves the cursor to the next ')'.
                    int para = s.indexOf(')', cursorPos);
                    result.setSelection(para);
                }
                else if(s.startsWith(")",cursorPos) && (s.startsWith("cbrt(0", cursorPos-6) || s.startsWith("cbrt(1", cursorPos-6) ||
                        s.startsWith("cbrt(2", cursorPos-6) || s.startsWith("cbrt(3", cursorPos-6) ||
                        s.startsWith("cbrt(4", cursorPos-6) || s.startsWith("cbrt(5", cursorPos-6) ||
                        s.startsWith("cbrt(6", cursorPos-6) || s.startsWith("cbrt(7", cursorPos-6) ||
                        s.startsWith("cbrt(8", cursorPos-6) || s.startsWith("cbrt(9", cursorPos-6) ||
                        s.startsWith("cbrt(-", cursorPos-6) || s.startsWith("cbrt(.", cursorPos-6))) {
                    // Box restore for "cbrt(" with a single argument character.
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
                else if (s.startsWith("cbrt(",cursorPos-5) && s.startsWith("\u25a1)",cursorPos)) {
                    s.substring(cursorPos-5,cursorPos);
                    // Removes an empty "cbrt(□)": 5 characters before the cursor and 2 after.
                    result.setText(s.substring(0,cursorPos-5)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-5);
                }
                else if (s.startsWith("cbrt(",cursorPos-5) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled cube-root argument moves the cursor to the next ')'.
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                // Second argument of a two variable function
                else if(s.startsWith(")",cursorPos) && (s.startsWith(",0", cursorPos-2) || s.startsWith(",1", cursorPos-2) ||
                        s.startsWith(",2", cursorPos-2) || s.startsWith(",3", cursorPos-2) ||
                        s.startsWith(",4", cursorPos-2) || s.startsWith(",5", cursorPos-2) ||
                        s.startsWith(",6", cursorPos-2) || s.startsWith(",7", cursorPos-2) ||
                        s.startsWith(",8", cursorPos-2) || s.startsWith(",9", cursorPos-2) ||
                        s.startsWith(",-", cursorPos-2) || s.startsWith(",.", cursorPos-2))) {
                    // The second argument of any two-argument template, when it is a single
                    // character between ',' and ')', turns back into a box: "mod(7,2|)" becomes
                    // "mod(7,|□)".
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
                else if (s.startsWith(",", cursorPos) && (s.startsWith("hypot(0", cursorPos-7) || s.startsWith("hypot(1", cursorPos-7) ||
                        s.startsWith("hypot(2", cursorPos-7) || s.startsWith("hypot(3", cursorPos-7) ||
                        s.startsWith("hypot(4", cursorPos-7) || s.startsWith("hypot(5", cursorPos-7) ||
                        s.startsWith("hypot(6", cursorPos-7) || s.startsWith("hypot(7", cursorPos-7) ||
                        s.startsWith("hypot(8", cursorPos-7) || s.startsWith("hypot(9", cursorPos-7) ||
                        s.startsWith("hypot(-", cursorPos-7) || s.startsWith("hypot(.", cursorPos-7))) {
                    // A single first argument of hypot, just before the comma, turns back into a
                    // box: "hypot(3|,□)" becomes "hypot(|□,□)".
                    result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos - 1);
                }
                else if (s.startsWith("hypot(", cursorPos - 6)  && s.startsWith("\u25a1,\u25a1)", cursorPos)) {
                    // Both slots are empty, so the whole "hypot(□,□)" goes: 6 characters before
                    // the cursor and 4 after.
                    result.setText(s.substring(0, cursorPos - 6) + s.substring(cursorPos + 4));
                    result.setSelection(cursorPos - 6);
                }
                else if (s.startsWith("hypot(", cursorPos - 6) && !s.startsWith("\u25a1",cursorPos)) {
                    // A filled first argument sends the cursor to the comma.
                    int para = s.indexOf(',', cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("hypot(", cursorPos - 6)  && s.startsWith("\u25a1",cursorPos) && !s.startsWith("\u25a1",cursorPos+2)) {
                    // First slot empty but second filled: the template is kept and the cursor
                    // jumps to the closing bracket.
                    int para = s.indexOf(')', cursorPos);
                    result.setSelection(para);
                }

                // Bracket followed by a power
                else if (!s.startsWith(")\u00b2",cursorPos) && !s.startsWith(")\u00b3",cursorPos) &&
                        !s.startsWith(")^",cursorPos) && !s.startsWith(")\u207b",cursorPos) ||
                        !s.startsWith("(0",cursorPos-2) && !s.startsWith("(1",cursorPos-2) &&
                        !s.startsWith("(2",cursorPos-2) && !s.startsWith("(3",cursorPos-2) &&
                        !s.startsWith("(4",cursorPos-2) && !s.startsWith("(5",cursorPos-2) &&
                        !s.startsWith("(6",cursorPos-2) && !s.startsWith("(7",cursorPos-2) &&
                        !s.startsWith("(8",cursorPos-2) && !s.startsWith("(9",cursorPos-2) &&
                        !s.startsWith("(-",cursorPos-2) && !s.startsWith("(.",cursorPos-2)) {

                    // Inside this block the cursor is not on the base of a power template that
                    // holds a single character. An empty "(□)^□" right after its '(' is removed
                    // whole, 1 character before the cursor and 4 after.
                    if (s.startsWith("(", cursorPos - 1) && s.startsWith("\u25a1)^\u25a1", cursorPos)) {
                        result.setText(s.substring(0, cursorPos - 1) + s.substring(cursorPos + 4));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("(",cursorPos-1) && !s.startsWith("\u25a1",cursorPos) &&
                            s.startsWith("^",s.indexOf(')',cursorPos)+1)) {
                        // A filled base whose ')' is followed by '^' moves the cursor to that ')'.
                        int para = s.indexOf(')',cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("(", cursorPos - 1) && s.startsWith("\u25a1)\u00b2", cursorPos)) {
                        // Removes an empty "(□)²": the '(' before the cursor and 3 characters
                        // after it.
                        result.setText(s.substring(0, cursorPos - 1) + s.substring(cursorPos + 3));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("(",cursorPos-1) && !s.startsWith("\u25a1",cursorPos) &&
                            s.startsWith("\u00b2",s.indexOf(')',cursorPos)+1)) {
                        // A filled base before ")²" moves the cursor to the ')'.
                        int para = s.indexOf(')',cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("(", cursorPos - 1) && s.startsWith("\u25a1)\u00b3", cursorPos)) {
                        // Removes an empty "(□)³" the same way.
                        result.setText(s.substring(0, cursorPos - 1) + s.substring(cursorPos + 3));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("(",cursorPos-1) && !s.startsWith("\u25a1",cursorPos) &&
                            s.startsWith("\u00b3",s.indexOf(')',cursorPos)+1)) {
                        // A filled base before ")³" moves the cursor to the ')'.
                        int para = s.indexOf(')',cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("(", cursorPos - 1) && s.startsWith("\u25a1)\u207b\u00b9", cursorPos)) {
                        // Removes an empty reciprocal template, which btnInverse inserts as "(□)"
                        // followed by two superscript characters: 1 character before the cursor
                        // and 4 after.
                        result.setText(s.substring(0, cursorPos - 1) + s.substring(cursorPos + 4));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("(",cursorPos-1) && !s.startsWith("\u25a1",cursorPos) &&
                            s.startsWith("\u207b",s.indexOf(')',cursorPos)+1)) {
                        // A filled base before the reciprocal suffix moves the cursor to its ')'.
                        int para = s.indexOf(')',cursorPos);
                        result.setSelection(para);
                    }

                    // mod(
                    else if (s.startsWith(",", cursorPos) && (s.startsWith("mod(0", cursorPos-5) || s.startsWith("mod(1", cursorPos-5) ||
                            s.startsWith("mod(2", cursorPos-5) || s.startsWith("mod(3", cursorPos-5) ||
                            s.startsWith("mod(4", cursorPos-5) || s.startsWith("mod(5", cursorPos-5) ||
                            s.startsWith("mod(6", cursorPos-5) || s.startsWith("mod(7", cursorPos-5) ||
                            s.startsWith("mod(8", cursorPos-5) || s.startsWith("mod(9", cursorPos-5) ||
                            s.startsWith("mod(-", cursorPos-5) || s.startsWith("mod(.", cursorPos-5))) {
                        // A single first argument of mod, just before the comma, turns back into a
                        // box.
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("mod(", cursorPos - 4)  && s.startsWith("\u25a1,\u25a1)", cursorPos)) {
                        // Both mod slots are empty, so "mod(□,□)" is removed: 4 characters before
                        // the cursor and 4 after.
                        result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 4));
                        result.setSelection(cursorPos - 4);
                    }
                    else if (s.startsWith("mod(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)) {
                        // A filled first mod argument sends the cursor to the comma.
                        int para = s.indexOf(',', cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("mod(", cursorPos - 4)  && s.startsWith("\u25a1",cursorPos)
                            && !s.startsWith("\u25a1",cursorPos+2)) {
                        // Empty first slot with a filled second: the cursor jumps to the closing
                        // bracket.
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // D2B(
                    else if (s.startsWith(")", cursorPos) && (s.startsWith("D2B(0", cursorPos-5) ||
                            s.startsWith("D2B(1", cursorPos-5) || s.startsWith("D2B(2", cursorPos-5) ||
                            s.startsWith("D2B(3", cursorPos-5) || s.startsWith("D2B(4", cursorPos-5) ||
                            s.startsWith("D2B(5", cursorPos-5) || s.startsWith("D2B(6", cursorPos-5) ||
                            s.startsWith("D2B(7", cursorPos-5) || s.startsWith("D2B(8", cursorPos-5) ||
                            s.startsWith("D2B(9", cursorPos-5) || s.startsWith("D2B(-", cursorPos-5) ||
                            s.startsWith("D2B(.", cursorPos-5))) {
                        // Box restore for "D2B(" with one argument character.
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("D2B(", cursorPos - 4)  && s.startsWith("\u25a1)", cursorPos)) {
                        s.substring(cursorPos - 4, cursorPos);
                        // Removes an empty "D2B(□)".
                        result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 2));
                        result.setSelection(cursorPos - 4);
                    }
                    else if (s.startsWith("D2B(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)) {
                        // A filled D2B argument moves the cursor to the next ')'.
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // nCr(
                    else if (s.startsWith(",", cursorPos) && (s.startsWith("nCr(0", cursorPos-5) ||
                            s.startsWith("nCr(1", cursorPos-5) || s.startsWith("nCr(2", cursorPos-5) ||
                            s.startsWith("nCr(3", cursorPos-5) || s.startsWith("nCr(4", cursorPos-5) ||
                            s.startsWith("nCr(5", cursorPos-5) || s.startsWith("nCr(6", cursorPos-5) ||
                            s.startsWith("nCr(7", cursorPos-5) || s.startsWith("nCr(8", cursorPos-5) ||
                            s.startsWith("nCr(9", cursorPos-5) || s.startsWith("nCr(-", cursorPos-5) ||
                            s.startsWith("nCr(.", cursorPos-5))) {
                        // A single first nCr argument turns back into a box: "nCr(5|,□)" becomes
                        // "nCr(|□,□)".
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("nCr(", cursorPos - 4)  && s.startsWith("\u25a1,\u25a1)", cursorPos)) {
                        // Removes "nCr(□,□)" when both slots are empty.
                        result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 4));
                        result.setSelection(cursorPos - 4);
                    }
                    else if (s.startsWith("nCr(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)) {
                        // A filled first nCr argument moves the cursor to the comma.
                        int para = s.indexOf(',', cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("nCr(", cursorPos - 4)  && s.startsWith("\u25a1",cursorPos)
                            && !s.startsWith("\u25a1",cursorPos+2)) {
                        // Empty first slot with a filled second: the cursor jumps to ')'.
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // nPr(
                    else if (s.startsWith(",", cursorPos) && (s.startsWith("nPr(0", cursorPos-5) ||
                            s.startsWith("nPr(1", cursorPos-5) || s.startsWith("nPr(2", cursorPos-5) ||
                            s.startsWith("nPr(3", cursorPos-5) || s.startsWith("nPr(4", cursorPos-5) ||
                            s.startsWith("nPr(5", cursorPos-5) || s.startsWith("nPr(6", cursorPos-5) ||
                            s.startsWith("nPr(7", cursorPos-5) || s.startsWith("nPr(8", cursorPos-5) ||
                            s.startsWith("nPr(9", cursorPos-5) || s.startsWith("nPr(-", cursorPos-5) ||
                            s.startsWith("nPr(.", cursorPos-5))) {
                        // A single first nPr argument turns back into a box.
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("nPr(", cursorPos - 4)  && s.startsWith("\u25a1,\u25a1)", cursorPos)) {
                        // Removes "nPr(□,□)" when both slots are empty.
                        result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 4));
                        result.setSelection(cursorPos - 4);
                    }
                    else if (s.startsWith("nPr(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)) {
                        // A filled first nPr argument moves the cursor to the comma.
                        int para = s.indexOf(',', cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("nPr(", cursorPos - 4)  && s.startsWith("\u25a1",cursorPos)
                            && !s.startsWith("\u25a1",cursorPos+2)) {
                        // Empty first slot with a filled second: the cursor jumps to ')'.
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // lcm(
                    else if (s.startsWith(",", cursorPos) && (s.startsWith("lcm(0", cursorPos-5) ||
                            s.startsWith("lcm(1", cursorPos-5) || s.startsWith("lcm(2", cursorPos-5) ||
                            s.startsWith("lcm(3", cursorPos-5) || s.startsWith("lcm(4", cursorPos-5) ||
                            s.startsWith("lcm(5", cursorPos-5) || s.startsWith("lcm(6", cursorPos-5) ||
                            s.startsWith("lcm(7", cursorPos-5) || s.startsWith("lcm(8", cursorPos-5) ||
                            s.startsWith("lcm(9", cursorPos-5) || s.startsWith("lcm(-", cursorPos-5) ||
                            s.startsWith("lcm(.", cursorPos-5))) {
                        // A single first lcm argument turns back into a box.
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("lcm(", cursorPos - 4)  && s.startsWith("\u25a1,\u25a1)", cursorPos)) {
                        // Removes "lcm(□,□)" when both slots are empty.
                        result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 4));
                        result.setSelection(cursorPos - 4);
                    }
                    else if (s.startsWith("lcm(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)) {
                        // A filled first lcm argument moves the cursor to the comma.
                        int para = s.indexOf(',', cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("lcm(", cursorPos - 4)  && s.startsWith("\u25a1",cursorPos)
                            && !s.startsWith("\u25a1",cursorPos+2)) {
                        // Empty first slot with a filled second: the cursor jumps to ')'.
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // hcf(
                    else if (s.startsWith(",", cursorPos) && (s.startsWith("hcf(0", cursorPos-5) ||
                            s.startsWith("hcf(1", cursorPos-5) || s.startsWith("hcf(2", cursorPos-5) ||
                            s.startsWith("hcf(3", cursorPos-5) || s.startsWith("hcf(4", cursorPos-5) ||
                            s.startsWith("hcf(5", cursorPos-5) || s.startsWith("hcf(6", cursorPos-5) ||
                            s.startsWith("hcf(7", cursorPos-5) || s.startsWith("hcf(8", cursorPos-5) ||
                            s.startsWith("hcf(9", cursorPos-5) || s.startsWith("hcf(-", cursorPos-5) ||
                            s.startsWith("hcf(.", cursorPos-5))) {
                        // A single first hcf argument turns back into a box.
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("hcf(", cursorPos - 4)  && s.startsWith("\u25a1,\u25a1)", cursorPos)) {
                        // Removes "hcf(□,□)" when both slots are empty.
                        result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 4));
                        result.setSelection(cursorPos - 4);
                    }
                    else if (s.startsWith("hcf(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)) {
                        // A filled first hcf argument moves the cursor to the comma.
                        int para = s.indexOf(',', cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("hcf(", cursorPos - 4)  && s.startsWith("\u25a1",cursorPos)
                            && !s.startsWith("\u25a1",cursorPos+2)) {
                        // Empty first slot with a filled second: the cursor jumps to ')'.
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // round(
                    else if(s.startsWith(")",cursorPos) && (s.startsWith("round(0", cursorPos-7) ||
                            s.startsWith("round(1", cursorPos-7) || s.startsWith("round(2", cursorPos-7) ||
                            s.startsWith("round(3", cursorPos-7) || s.startsWith("round(4", cursorPos-7) ||
                            s.startsWith("round(5", cursorPos-7) || s.startsWith("round(6", cursorPos-7) ||
                            s.startsWith("round(7", cursorPos-7) || s.startsWith("round(8", cursorPos-7) ||
                            s.startsWith("round(9", cursorPos-7) || s.startsWith("round(-", cursorPos-7) ||
                            s.startsWith("round(.", cursorPos-7))) {
                        // Box restore for "round(" with one argument character; the 6-character
                        // name plus that character starts at cursorPos - 7.
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("round(", cursorPos - 6)  && s.startsWith("\u25a1)", cursorPos)) {
                        // Removes an empty "round(□)": 6 characters before the cursor and 2 after.
                        result.setText(s.substring(0, cursorPos - 6) + s.substring(cursorPos + 2));
                        result.setSelection(cursorPos - 6);
                    }
                    else if (s.startsWith("round(", cursorPos - 6)  && !s.startsWith("\u25a1",cursorPos)) {
                        // A filled round argument moves the cursor to the next ')'.
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // Square root followed by a single character
                    else if (!s.startsWith("\u221a0",cursorPos-2) && !s.startsWith("\u221a1",cursorPos-2) &&
                            !s.startsWith("\u221a2",cursorPos-2) && !s.startsWith("\u221a3",cursorPos-2) &&
                            !s.startsWith("\u221a4",cursorPos-2) && !s.startsWith("\u221a5",cursorPos-2) &&
                            !s.startsWith("\u221a6",cursorPos-2) && !s.startsWith("\u221a7",cursorPos-2) &&
                            !s.startsWith("\u221a8",cursorPos-2) && !s.startsWith("\u221a9",cursorPos-2) &&
                            !s.startsWith("\u221a-",cursorPos-2) && !s.startsWith("\u221a.",cursorPos-2)) {

                        // False only when a single digit, '-' or '.' stands alone before a '√'
                        // that has no '(' after it, as in "3|√□", the one-character first argument
                        // of the nth-root template. That case goes to the else that writes a box
                        // back.
                        if (!s.startsWith("0",cursorPos-1) && !s.startsWith("1",cursorPos-1) &&
                                !s.startsWith("2",cursorPos-1) && !s.startsWith("3",cursorPos-1) &&
                                !s.startsWith("4",cursorPos-1) && !s.startsWith("5",cursorPos-1) &&
                                !s.startsWith("6",cursorPos-1) && !s.startsWith("7",cursorPos-1) &&
                                !s.startsWith("8",cursorPos-1) && !s.startsWith("9",cursorPos-1) &&
                                !s.startsWith("-",cursorPos-1) && !s.startsWith(".",cursorPos-1) ||
                                s.startsWith("0",cursorPos-2) || s.startsWith("1",cursorPos-2) ||
                                s.startsWith("2",cursorPos-2) || s.startsWith("3",cursorPos-2) ||
                                s.startsWith("4",cursorPos-2) || s.startsWith("5",cursorPos-2) ||
                                s.startsWith("6",cursorPos-2) || s.startsWith("7",cursorPos-2) ||
                                s.startsWith("8",cursorPos-2) || s.startsWith("9",cursorPos-2) ||
                                s.startsWith(".",cursorPos-2) ||
                                !s.startsWith("\u221a",cursorPos) ||
                                s.startsWith("(",cursorPos+1)) {

                            // The empty nth-root template "□√□" with the cursor after the '√' is
                            // removed in one step.
                            if (s.startsWith("\u25a1\u221a",cursorPos-2) && s.startsWith("\u25a1",cursorPos)) {
                                result.setText(s.substring(0,cursorPos-2) + s.substring(cursorPos+1));
                                result.setSelection(cursorPos-2);
                            }
                            // remove first argument of \u221a
                            else if (s.startsWith("\u25a1",cursorPos) && s.startsWith("\u221a",cursorPos-1) &&
                                    !s.startsWith("\u25a1",cursorPos-2))
                                result.setSelection(cursorPos-1);

                            // D2F(
                            else if (s.startsWith(")",cursorPos) && (s.startsWith("D2F(0", cursorPos-5) ||
                                    s.startsWith("D2F(1", cursorPos-5) || s.startsWith("D2F(2", cursorPos-5) ||
                                    s.startsWith("D2F(3", cursorPos-5) || s.startsWith("D2F(4", cursorPos-5) ||
                                    s.startsWith("D2F(5", cursorPos-5) || s.startsWith("D2F(6", cursorPos-5) ||
                                    s.startsWith("D2F(7", cursorPos-5) || s.startsWith("D2F(8", cursorPos-5) ||
                                    s.startsWith("D2F(9", cursorPos-5) || s.startsWith("D2F(-", cursorPos-5) ||
                                    s.startsWith("D2F(.", cursorPos-5))) {
                                // Box restore for "D2F(" with one argument character.
                                result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                                result.setSelection(cursorPos - 1);
                            }
                            else if (s.startsWith("D2F(", cursorPos - 4)  && s.startsWith("\u25a1)", cursorPos)) {
                                // Removes an empty "D2F(□)".
                                result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 2));
                                result.setSelection(cursorPos - 4);
                            }
                            else if (s.startsWith("D2F(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)){
                                // A filled D2F argument moves the cursor to the next ')'.
                                int para = s.indexOf(')', cursorPos);
                                result.setSelection(para);
                            }

                            // Sums
                            else if(s.startsWith(")",cursorPos) && (s.startsWith("\u2081\u207f\u2211x\u1d62(0", cursorPos-7) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62(1", cursorPos-7) || s.startsWith("\u2081\u207f\u2211x\u1d62(2", cursorPos-7) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62(3", cursorPos-7) || s.startsWith("\u2081\u207f\u2211x\u1d62(4", cursorPos-7) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62(5", cursorPos-7) || s.startsWith("\u2081\u207f\u2211x\u1d62(6", cursorPos-7) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62(7", cursorPos-7) || s.startsWith("\u2081\u207f\u2211x\u1d62(8", cursorPos-7) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62(9", cursorPos-7) || s.startsWith("\u2081\u207f\u2211x\u1d62(-", cursorPos-7) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62(.", cursorPos-7))) {
                                // Box restore for the template from runSumXiButtonAction. Its
                                // 6-character prefix plus one argument character starts at
                                // cursorPos - 7.
                                result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                                result.setSelection(cursorPos-1);
                            }
                            else if(s.startsWith("\u2081\u207f\u2211x\u1d62(", cursorPos-6) && s.startsWith("\u25a1)", cursorPos)) {
                                // Removes that template with an empty slot: 6 characters before
                                // the cursor and 2 after.
                                result.setText(s.substring(0,cursorPos-6) + s.substring(cursorPos+2));
                                result.setSelection(cursorPos-6);
                            }
                            else if(s.startsWith("\u2081\u207f\u2211x\u1d62(", cursorPos-6) && !s.startsWith("\u25a1",cursorPos)) {
                                // A filled summation argument moves the cursor to the next ')'.
                                int para = s.indexOf(')', cursorPos);
                                result.setSelection(para);
                            }
                            else if(s.startsWith(")",cursorPos) && (s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(0", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(1", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(2", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(3", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(4", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(5", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(6", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(7", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(8", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(9", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(-", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(.", cursorPos-8))) {
                                // The squared variant has one more prefix character, so the
                                // pattern starts at cursorPos - 8.
                                result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                                result.setSelection(cursorPos-1);
                            }
                            else if(s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(", cursorPos-7) && s.startsWith("\u25a1)", cursorPos)) {
                                s.substring(cursorPos-7, cursorPos);
                                // Removes the empty squared template: 7 characters before the
                                // cursor and 2 after.
                                result.setText(s.substring(0,cursorPos-7) + s.substring(cursorPos+2));
                                result.setSelection(cursorPos-7);
                            }
                            else if(s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(", cursorPos-7) && !s.startsWith("\u25a1",cursorPos)) {
                                // A filled squared-sum argument moves the cursor to the next ')'.
                                int para = s.indexOf(')', cursorPos);
                                result.setSelection(para);
                            }
                            else if(s.startsWith(")",cursorPos) && (s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(0", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(1", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(2", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(3", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(4", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(5", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(6", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(7", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(8", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(9", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(-", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(.", cursorPos-8))) {
                                // Box restore for the cubed variant, with the same 8-character
                                // offset as the squared one.
                                result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                                result.setSelection(cursorPos-1);
                            }
                            else if(s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(", cursorPos-7) && s.startsWith("\u25a1)", cursorPos)) {
                                s.substring(cursorPos-7, cursorPos);
                                // Removes the empty cubed template.
                                result.setText(s.substring(0,cursorPos-7) + s.substring(cursorPos+2));
                                result.setSelection(cursorPos-7);
                            }
                            else if(s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(", cursorPos-7) && !s.startsWith("\u25a1",cursorPos)) {
                                // A filled cubed-sum argument moves the cursor to the next ')'.
                                int para = s.indexOf(')', cursorPos);
                                result.setSelection(para);
                            }

                            // abs(
                            else if(s.startsWith(")",cursorPos) && (s.startsWith("abs(0", cursorPos-5) ||
                                    s.startsWith("abs(1", cursorPos-5) || s.startsWith("abs(2", cursorPos-5) ||
                                    s.startsWith("abs(3", cursorPos-5) || s.startsWith("abs(4", cursorPos-5) ||
                                    s.startsWith("abs(5", cursorPos-5) || s.startsWith("abs(6", cursorPos-5) ||
                                    s.startsWith("abs(7", cursorPos-5) || s.startsWith("abs(8", cursorPos-5) ||
                                    s.startsWith("abs(9", cursorPos-5) || s.startsWith("abs(-", cursorPos-5) ||
                                    s.startsWith("abs(.", cursorPos-5))) {
                                // Box restore for "abs(" with one argument character.
                                result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                                result.setSelection(cursorPos-1);
                            }
                            else if(s.startsWith("abs(", cursorPos-4) && s.startsWith("\u25a1)", cursorPos)) {
                                // Removes an empty "abs(□)".
                                result.setText(s.substring(0,cursorPos-4) + s.substring(cursorPos+2));
                                result.setSelection(cursorPos-4);
                            }
                            else if(s.startsWith("abs(", cursorPos-4) && !s.startsWith("\u25a1",cursorPos)) {
                                // A filled abs argument moves the cursor to the next ')'.
                                int para = s.indexOf(')', cursorPos);
                                result.setSelection(para);
                            }

                            // Single character exponent after e^ or )^
                            else if (!s.startsWith("e^0",cursorPos-3) && !s.startsWith("e^1",cursorPos-3) &&
                                    !s.startsWith("e^2",cursorPos-3) && !s.startsWith("e^3",cursorPos-3) &&
                                    !s.startsWith("e^4",cursorPos-3) && !s.startsWith("e^5",cursorPos-3) &&
                                    !s.startsWith("e^6",cursorPos-3) && !s.startsWith("e^7",cursorPos-3) &&
                                    !s.startsWith("e^8",cursorPos-3) && !s.startsWith("e^9",cursorPos-3) &&
                                    !s.startsWith("e^-",cursorPos-3) && !s.startsWith("e^.",cursorPos-3) &&

                                    !s.startsWith(")^0",cursorPos-3) && !s.startsWith(")^1",cursorPos-3) &&
                                    !s.startsWith(")^2",cursorPos-3) && !s.startsWith(")^3",cursorPos-3) &&
                                    !s.startsWith(")^4",cursorPos-3) && !s.startsWith(")^5",cursorPos-3) &&
                                    !s.startsWith(")^6",cursorPos-3) && !s.startsWith(")^7",cursorPos-3) &&
                                    !s.startsWith(")^8",cursorPos-3) && !s.startsWith(")^9",cursorPos-3) &&
                                    !s.startsWith(")^-",cursorPos-3) && !s.startsWith(")^.",cursorPos-3) ||
                                    s.startsWith("0",cursorPos) || s.startsWith("1",cursorPos) ||
                                    s.startsWith("2",cursorPos) || s.startsWith("3",cursorPos) ||
                                    s.startsWith("4",cursorPos) || s.startsWith("5",cursorPos) ||
                                    s.startsWith("6",cursorPos) || s.startsWith("7",cursorPos) ||
                                    s.startsWith("8",cursorPos) || s.startsWith("9",cursorPos) ||
                                    s.startsWith(".",cursorPos)) {
                                // Inside this block the cursor is not right after a
                                // single-character exponent, or else a digit or '.' follows it. An
                                // empty "e^□" is removed as a whole.
                                if (s.startsWith("e^",cursorPos - 2) && s.startsWith("\u25a1", cursorPos)) {
                                    result.setText(s.substring(0, cursorPos - 2) + s.substring(cursorPos + 1));
                                    result.setSelection(cursorPos - 2);
                                }
                                else if (s.startsWith("e^", cursorPos - 2) && !s.startsWith("\u25a1", cursorPos)) {
                                    // A filled exponent after "e^" is removed together with "e^".
                                    // "e^2.5+1" with the cursor at 2 gives 3 digits and the result
                                    // "+1" with the cursor at 0.
                                    int digits = findDigitsAfterPoint(cursorPos);
                                    result.setText(s.substring( 0,cursorPos-2) + s.substring(cursorPos + digits));
                                    result.setSelection(cursorPos-2);
                                }
                                else if(s.startsWith(")",cursorPos) && (s.startsWith("!(0", cursorPos-3) ||
                                        s.startsWith("!(1", cursorPos-3) || s.startsWith("!(2", cursorPos-3) ||
                                        s.startsWith("!(3", cursorPos-3) || s.startsWith("!(4", cursorPos-3) ||
                                        s.startsWith("!(5", cursorPos-3) || s.startsWith("!(6", cursorPos-3) ||
                                        s.startsWith("!(7", cursorPos-3) || s.startsWith("!(8", cursorPos-3) ||
                                        s.startsWith("!(9", cursorPos-3) || s.startsWith("!(-", cursorPos-3) ||
                                        s.startsWith("!(.", cursorPos-3))) {
                                    // Box restore for "!(" with one argument character: "!(5|)"
                                    // becomes "!(|□)".
                                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                                    result.setSelection(cursorPos-1);
                                }
                                else if (s.startsWith("!(",cursorPos-2) && s.startsWith("\u25a1",cursorPos)) {
                                    // Removes an empty factorial template: 2 characters before the
                                    // cursor and 2 after.
                                    result.setText(s.substring(0,cursorPos-2) + s.substring(cursorPos+2));
                                    result.setSelection(cursorPos-2);
                                }
                                else if (s.startsWith("!(",cursorPos-2) && !s.startsWith("\u25a1",cursorPos)) {
                                    // A filled factorial argument moves the cursor to the next
                                    // ')'.
                                    int para = s.indexOf(')', cursorPos);
                                    result.setSelection(para);
                                }
                                // Plain character
                                else {
                                    // No pattern matched, so one character is deleted: "125|"
                                    // becomes "12|".
                                    String strI = s.substring(0, cursorPos - 1);
                                    String strF = s.substring(cursorPos);
                                    result.setText(strI + strF);
                                    result.setSelection(cursorPos - 1);
                                }
                            }
                            else {
                                // The cursor follows a single-character exponent after "e^" or
                                // ")^", and no digit or point comes next, so that character
                                // becomes a box: "e^5|" becomes "e^|□".
                                result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                                result.setSelection(cursorPos-1);
                            }
                        }
                        else {
                            // The one-character first argument of the nth root becomes a box
                            // again: "3|√□" becomes "|□√□".
                            result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                            result.setSelection(cursorPos-1);
                        }
                    }
                    else {
                        // A single character directly after '√' becomes a box: "2√9|" becomes
                        // "2√|□".
                        result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                        result.setSelection(cursorPos-1);
                    }
                }
                else {
                    // The cursor sits on the single-character base of a power template, as in
                    // "(5|)²", so the base becomes a box: "(|□)²".
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * '%' is inserted plainly. equalOnClick turns it into "/100", so "200×10%" is evaluated as
     * 200*10/100 = 20.
     */
    private void runPercentButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "%";
            updatedString(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The parser computes mod with Java's floating-point remainder, which keeps the sign of the
     * first argument: mod(-7,3) gives -1.
     */
    private void runModButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "mod(□,□)";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * abs uses Math.abs on the whole bracketed expression.
     */
    private void runAbsButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "abs(□)";
            insertSinCosTanString(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void runPowerOfTenButtonAction(View v) {
        goVibrate();
        String oldString = result.getText().toString();
        int cursorPos = result.getSelectionStart();
        try {
            String oldString1 = result.getText().toString();
            int cursorPos1 = result.getSelectionStart();
            String leftStr = oldString1.substring(0, cursorPos1);
            String rightStr = oldString1.substring(cursorPos1);
            // The 6-character template gets the cursor at +4, in front of the box. equalOnClick
            // renames "10^(" to "poweroften", which rejects exponents above 308.
            result.setText(leftStr + "10^(□)" + rightStr);
            result.setSelection(cursorPos1 + 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * nCr is computed as a running product divided step by step: nCr(5,2) goes 5/1 = 5, then 5·4/2
     * = 10.
     */
    private void runNcrButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "nCr(□,□)";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * nPr multiplies r falling factors: nPr(5,2) = 5·4 = 20.
     */
    private void runNprButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "nPr(□,□)";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * lcm divides the product by the largest common divisor up to the smaller value: lcm(4,6) =
     * 24/2 = 12.
     */
    private void runLcmButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "lcm(□,□)";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * hcf keeps the largest k from 1 up to the smaller argument that divides both: hcf(12,18) = 6.
     */
    private void runHcfButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "hcf(□,□)";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Math.round rounds half up, so round(2.5) gives 3 and round(-2.5) gives -2.
     */
    private void runRoundButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "round(□)";
            insertSinCosTanString(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * "□√□" via insertTwoVarFunc leaves the cursor in front of the first box. The parser reads
     * "x√y" as y to the power 1/x, so "3√8" gives 2.
     */
    private void runNthRootButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "□√□";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Clears the expression, the answer line and the mode label. With "" in tvTop, calculate()
     * falls back to degrees.
     */
    private void runClearButtonAction(View v) {
        goVibrate();
        try {
            String reset = "";
            result.setText(reset);
            tvTop.setText(reset);
            tvResult.setText(reset);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * equalOnClick handles D2F only when the expression starts with "D2F(", passing the bracket
     * content to d2F: "D2F(0.75)" shows "= 3/4".
     */
    private void runD2fButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "D2F(□)";
            insertSinCosTanString(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Adds the shift prefix and keeps a Rad or Deg suffix written in the no-shift spacing. "
     * Rad" becomes "shift     Rad". Any other text becomes plain "shift".
     */
    private void runShiftButtonAction(View v) {
        goVibrate();

        try {
            String text3 = tvTop.getText().toString();
            String shift = "shift";
            if (text3.equals("           Rad")) {
                tvTop.setText(shift + "     Rad");
            } else if (text3.equals("           Deg")) {
                tvTop.setText(shift + "     Deg");
            } else {
                tvTop.setText(shift);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the whole mode text with "hyp", so any Rad or Deg marker is dropped. Hyperbolic
     * functions in calculate() do not look at the angle mode.
     */
    private void runHypButtonAction(View v) {
        goVibrate();
        try {
            String text3 = result.getText().toString();
            String hyp = "hyp";
            tvTop.setText(hyp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void runSumXiButtonAction(View v) {
        goVibrate();
        try {
            String oldString = result.getText().toString();
            int cursorPos = result.getSelectionStart();
            String leftStr = oldString.substring(0, cursorPos);
            String rightStr = oldString.substring(cursorPos);
            String finalString = leftStr + "₁ⁿ∑xᵢ(□)" + rightStr;
            result.setText(finalString);
            // The template has 8 characters and the cursor goes to +6, in front of its box. The
            // parser name "summ" computes n(n+1)/2, so 10 gives 55.
            result.setSelection(cursorPos + 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void runSumXiSquaredButtonAction(View v) {
        goVibrate();
        try {
            String oldString = result.getText().toString();
            int cursorPos = result.getSelectionStart();
            String leftStr = oldString.substring(0, cursorPos);
            String rightStr = oldString.substring(cursorPos);
            String finalString = leftStr + "₁ⁿ∑xᵢ²(□)" + rightStr;
            result.setText(finalString);
            // One character longer than the plain sum, hence +7. "squaresumm" computes
            // n(n+1)(2n+1)/6, so 3 gives 14.
            result.setSelection(cursorPos + 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void runSumXiCubedButtonAction(View v) {
        goVibrate();
        try {
            String oldString = result.getText().toString();
            int cursorPos = result.getSelectionStart();
            String leftStr = oldString.substring(0, cursorPos);
            String rightStr = oldString.substring(cursorPos);
            String finalString = leftStr + "₁ⁿ∑xᵢ³(□)" + rightStr;
            result.setText(finalString);
            // "cubesumm" computes n²(n+1)²/4, so 3 gives 9·16/4 = 36.
            result.setSelection(cursorPos + 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Evaluated with Math.hypot: hypot(3,4) gives 5.
     */
    private void runHypotButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "hypot(□,□)";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void runFactorialButtonAction(View v) {
        goVibrate();
        try {
            String text1 = result.getText().toString();
            String oldString = result.getText().toString();
            int cursorPos = result.getSelectionStart();
            String leftStr = oldString.substring(0, cursorPos);
            String rightStr = oldString.substring(cursorPos);
            // "!(□)" with the cursor at +2, in front of the box. equalOnClick turns "!" into
            // "factorial", and the parser then reads the bracket as the single factor that
            // follows.
            String finalString = leftStr + "!(□)" + rightStr;
            result.setText(finalString);
            result.setSelection(cursorPos + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Moves the cursor one token to the left, skipping whole function prefixes.
    private void runCursorLeftButtonAction(View v) {
        // Nothing happens at cursor 0 or on an empty field.
        goVibrate();
        try {
            int cursorPos = result.getSelectionStart();
            int length = result.getText().toString().length();
            String getCurrentQuery = result.getText().toString();
            if (cursorPos != 0 && length != 0) {
                // Each test checks whether a function prefix ends exactly at the cursor and jumps
                // over all of it: "2+sin(|" becomes "2+|sin(". Without a match, the cursor moves
                // one character.
                if (getCurrentQuery.startsWith("sin(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("sin^-1(", cursorPos - 7)) {
                    result.setSelection(cursorPos - 7);
                } else if (getCurrentQuery.startsWith("sinh(", cursorPos - 5)) {
                    result.setSelection(cursorPos - 5);
                } else if (getCurrentQuery.startsWith("cos(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("cos^-1(", cursorPos - 7)) {
                    result.setSelection(cursorPos - 7);
                } else if (getCurrentQuery.startsWith("cosh(", cursorPos - 5)) {
                    result.setSelection(cursorPos - 5);
                } else if (getCurrentQuery.startsWith("tan(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("tan^-1(", cursorPos - 7)) {
                    result.setSelection(cursorPos - 7);
                } else if (getCurrentQuery.startsWith("tanh(", cursorPos - 5)) {
                    result.setSelection(cursorPos - 5);
                } else if (getCurrentQuery.startsWith("10^(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith(")\u207B\u00B9", cursorPos - 3)) {
                    // The reciprocal suffix and its ')' are passed together, so "(2)" followed by
                    // the suffix with the cursor at 5 lands at 2, inside the bracket.
                    result.setSelection(cursorPos - 3);
                } else if (getCurrentQuery.startsWith("ln(", cursorPos - 3)) {
                    result.setSelection(cursorPos - 3);
                } else if (getCurrentQuery.startsWith("log\u2081\u2080(", cursorPos - 6)) {
                    result.setSelection(cursorPos - 6);
                } else if (getCurrentQuery.startsWith("\u221A(", cursorPos - 2)) {
                    result.setSelection(cursorPos - 2);
                } else if (getCurrentQuery.startsWith("cbrt(", cursorPos - 5)) {
                    result.setSelection(cursorPos - 5);
                } else if (getCurrentQuery.startsWith("hypot(", cursorPos - 6)) {
                    result.setSelection(cursorPos - 6);
                } else if (getCurrentQuery.startsWith("mod(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("D2B(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("D2F(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("nCr(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("nPr(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("lcm(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("hcf(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("round(", cursorPos - 6)) {
                    result.setSelection(cursorPos - 6);
                } else if (getCurrentQuery.startsWith("₁ⁿ∑xᵢ(", cursorPos - 6)) {
                    result.setSelection(cursorPos - 6);
                } else if (getCurrentQuery.startsWith("₁ⁿ∑xᵢ²(", cursorPos - 7)) {
                    result.setSelection(cursorPos - 7);
                } else if (getCurrentQuery.startsWith("₁ⁿ∑xᵢ³(", cursorPos - 7)) {
                    result.setSelection(cursorPos - 7);
                } else if (getCurrentQuery.startsWith("abs(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("e^", cursorPos - 2)) {
                    result.setSelection(cursorPos - 2);
                } else if (getCurrentQuery.startsWith("!(", cursorPos - 2)) {
                    result.setSelection(cursorPos - 2);
                } else {
                    // Plain characters, boxes and commas move the cursor by one.
                    result.setSelection(cursorPos - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Moves the cursor one token to the right, skipping whole function prefixes; wraps to the start at the end.
    private void runCursorRightButtonAction(View v) {
        // Unlike the left key, this one has no try around the cursor-at-end case. It wraps to 0
        // instead of stopping.
        goVibrate();
        int cursorPos = result.getSelectionStart();
        int length = result.getText().toString().length();
        String getCurrentQuery = result.getText().toString();
        if (length != 0) {
            if (cursorPos < length) {
                try {
                    // Prefixes are matched starting at the cursor: "|sin(5)" jumps to "sin(|5)".
                    if (getCurrentQuery.startsWith("sin(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("sin^-1(", cursorPos)) {
                        result.setSelection(cursorPos + 7);
                    } else if (getCurrentQuery.startsWith("sinh(", cursorPos)) {
                        result.setSelection(cursorPos + 5);
                    } else if (getCurrentQuery.startsWith("cos(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("cos^-1(", cursorPos)) {
                        result.setSelection(cursorPos + 7);
                    } else if (getCurrentQuery.startsWith("cosh(", cursorPos)) {
                        result.setSelection(cursorPos + 5);
                    } else if (getCurrentQuery.startsWith("tan(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("tan^-1(", cursorPos)) {
                        result.setSelection(cursorPos + 7);
                    } else if (getCurrentQuery.startsWith("tanh(", cursorPos)) {
                        result.setSelection(cursorPos + 5);
                    } else if (getCurrentQuery.startsWith("10^(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith(")\u207B\u00B9", cursorPos)) {
                        result.setSelection(cursorPos + 3);
                    } else if (getCurrentQuery.startsWith("ln(", cursorPos)) {
                        result.setSelection(cursorPos + 3);
                    } else if (getCurrentQuery.startsWith("log\u2081\u2080(", cursorPos)) {
                        result.setSelection(cursorPos + 6);
                    } else if (getCurrentQuery.startsWith("\u221A(", cursorPos)) {
                        result.setSelection(cursorPos + 2);
                    } else if (getCurrentQuery.startsWith("cbrt(", cursorPos)) {
                        result.setSelection(cursorPos + 5);
                    } else if (getCurrentQuery.startsWith("hypot(", cursorPos)) {
                        result.setSelection(cursorPos + 6);
                    } else if (getCurrentQuery.startsWith("mod(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("D2B(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("D2F(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("nCr(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("nPr(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("lcm(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("hcf(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("round(", cursorPos)) {
                        result.setSelection(cursorPos + 6);
                    } else if (getCurrentQuery.startsWith("₁ⁿ∑xᵢ(", cursorPos)) {
                        result.setSelection(cursorPos + 6);
                    } else if (getCurrentQuery.startsWith("₁ⁿ∑xᵢ²(", cursorPos)) {
                        result.setSelection(cursorPos + 7);
                    } else if (getCurrentQuery.startsWith("₁ⁿ∑xᵢ³(", cursorPos)) {
                        result.setSelection(cursorPos + 7);
                    } else if (getCurrentQuery.startsWith("abs(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("e^", cursorPos)) {
                        result.setSelection(cursorPos + 2);
                    } else if (getCurrentQuery.startsWith("!(", cursorPos)) {
                        result.setSelection(cursorPos + 2);
                    } else {
                        result.setSelection(cursorPos + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // At the end of the text the cursor wraps to the start, so repeated presses cycle
                // through the expression.
                result.setSelection(0);
            }
        }
    }


    private void runLnButtonAction(View v) {
        String textVal = result.getText().toString();
        goVibrate();
        try {
            String bindString = "ln(□)";
            // equalOnClick renames "ln(" to "ln", evaluated with Math.log, the natural logarithm.
            insertSinCosTanString(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void runLog10ButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "log\u2081\u2080(□)";
            // Renamed to "logten" by equalOnClick and evaluated with Math.log10.
            insertSinCosTanString(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Each call builds a new loader for the native unit id from the resources and registers the
     * listener before the delayed load starts. It is called when the SDK finishes initializing and
     * once more from the failure retry.
     */
    private void loadMaxNativeAd() {
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(R.string.math_speed_app_max_native_small_id), this);

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd maxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.

                if (QuizSolutionsActivity.getNativeAd(QuizSolutionsActivity.this) != null) {
                    QuizSolutionsActivity.getNativeAdLoader(QuizSolutionsActivity.this)
                            .destroy(QuizSolutionsActivity.getNativeAd(QuizSolutionsActivity.this));
                }

                // Save ad for cleanup.
                QuizSolutionsActivity.setNativeAd(QuizSolutionsActivity.this, maxAd);

                // Add ad view to view.
                QuizSolutionsActivity.getMaxNativeAdContainer(QuizSolutionsActivity.this).removeAllViews();
                // removeAllViews runs first so the container holds only the latest ad view.
                QuizSolutionsActivity.getMaxNativeAdContainer(QuizSolutionsActivity.this).addView(nativeAdView);
                QuizSolutionsActivity.getMaxNativeAdContainer(QuizSolutionsActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Retry once after a short delay.
                if (!QuizSolutionsActivity.isAdReloaded(QuizSolutionsActivity.this)) {
                    // The new Handler replaces mHandler, so onDestroy's removeCallbacksAndMessages
                    // also drops a retry still waiting on its delay.
                    QuizSolutionsActivity.setMHandler(QuizSolutionsActivity.this, new Handler());
                    QuizSolutionsActivity.getMHandler(QuizSolutionsActivity.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QuizSolutionsActivity.invokeLoadMaxNativeAd(QuizSolutionsActivity.this);
                            // The flag is set only after the retry load has started. A second
                            // failure then sees it true and stops.
                            QuizSolutionsActivity.markAdReloaded(QuizSolutionsActivity.this);
                        }
                    }, 1000);

                }
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }
        });

        // The first load waits 100 ms on mHandler. onDestroy clears this handler so the load does
        // not start after the activity is gone.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The container is hidden before loading. onNativeAdLoaded shows it again once an
                // ad arrives.
                QuizSolutionsActivity.getMaxNativeAdContainer(QuizSolutionsActivity.this).setVisibility(View.GONE);
                QuizSolutionsActivity.getNativeAdLoader(QuizSolutionsActivity.this).loadAd();
            }
        }, 100);
    }


    /**
     * Forwards to insertDigit3, which inserts "3" following the usual box rules.
     */
    public static void runPrimaryButtonAction(QuizSolutionsActivity activity, View v) {
        activity.insertDigit3(v);
    }


    public static TextView getBtnCancelCalculator(QuizSolutionsActivity activity) {
        return activity.btnCancelCalculator;
    }


    public static Button getBtnTwo(QuizSolutionsActivity activity) {
        return activity.btnTwo;
    }


    public static void setBtnPower(QuizSolutionsActivity activity, Button btnPower) {
        activity.btnPower = btnPower;
    }


    private CharSequence menuIconWithText(Drawable r, String title) {
        // ImageSpan draws the drawable within its bounds, so they are set to the drawable's own
        // size. Without bounds, the icon would take no space.
        r.setBounds(0, 0, r.getIntrinsicWidth(), r.getIntrinsicHeight());
        // The two leading spaces give the icon a character to cover and leave one space between
        // icon and title: "Copy" becomes "  Copy" with the span over index 0.
        SpannableString sb = new SpannableString("  " + title);
        ImageSpan imageSpan = new ImageSpan(r, ImageSpan.ALIGN_BOTTOM);
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }


    public static void runLnButtonAction(QuizSolutionsActivity activity, View v) {
        activity.runLnButtonAction(v);
    }


    public static Button getBtnClear(QuizSolutionsActivity activity) {
        return activity.btnClear;
    }


    public static Button getBtnXRY(QuizSolutionsActivity activity) {
        return activity.btnXRY;
    }


    public static void setBtnPowerOfTen(QuizSolutionsActivity activity, Button btnPowerOfTen) {
        activity.btnPowerOfTen = btnPowerOfTen;
    }


    public static void runFactorialButtonAction(QuizSolutionsActivity activity, View v) {
        activity.runFactorialButtonAction(v);
    }


    public static Button getBtnClose(QuizSolutionsActivity activity) {
        return activity.btnClose;
    }


    public static Button getBtnZero(QuizSolutionsActivity activity) {
        return activity.btnZero;
    }


    public static void setBtnRadDeg(QuizSolutionsActivity activity, Button btnRadDeg) {
        activity.btnRadDeg = btnRadDeg;
    }


    public static void runHcfButtonAction(QuizSolutionsActivity activity, View v) {
        activity.runHcfButtonAction(v);
    }


    public static Button getBtnCloseBracket(QuizSolutionsActivity activity) {
        return activity.btnCloseBracket;
    }

    private int setRandomColor() {
        Random rnd = new Random();
        // Alpha is fixed at 255, and each channel comes from nextInt(256), which gives 0 to 255.
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }

    /**
     * Inserts at the cursor and puts the cursor after the inserted text: "12" with the cursor at 1
     * and "+" becomes "1+2" with the cursor at 2.
     */
    private void updatedString(String b) {
        String first = result.getText().toString();
        int cursorposition = result.getSelectionStart();
        String beginning = first.substring(0, cursorposition);
        String end = first.substring(cursorposition);
        String text = beginning + b + end;
        try {
            result.setText(text);
            int newPosition = cursorposition + b.length();
            result.setSelection(newPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replaces the character just before the cursor with the given text.
    private void updatedString2(String b) {
        String first = result.getText().toString();
        int cursorposition = result.getSelectionStart();
        // The cursor must be at 1 or later. Callers use this only after finding an operator just
        // before the cursor, as in "5×" with the cursor at 2 and "+", which gives "5+".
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
        // Needs two characters before the cursor. The cursor ends after the replacement, 2 -
        // length characters left of where it was.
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
        // The anonymous object holds the parser state, pos and ch, and its methods call each other
        // downward: parseExpression for + and -, parseTerm for * and /, and parseFactor for signs,
        // brackets, numbers, function names and postfix operators. Operators of the same level
        // group from the left, so "8-3-2" gives 3 and "2+3*4" gives 14.
        return new Object() {
            // pos starts at -1 so the first nextChar() in parse() reads index 0.
            int pos = -1;
            int ch;

            public void nextChar() {
                // ch becomes -1 past the end of the input. No character has that code, so every
                // eat() fails there and the loops stop.
                this.ch = ++this.pos < str.length() ? str.charAt(this.pos) : -1;
            }

            public boolean eat(int charToEat) {
                // Spaces (code 32) are skipped before every token.
                while (this.ch == 32) {
                    nextChar();
                }
                if (this.ch != charToEat) {
                    return false;
                }
                nextChar();
                return true;
            }

            // Closed form for 1³ + … + n³: n=3 gives 9·16/4 = 36.
            public double cubeSummation(double n) {
                double next = n + 1.0;
                return (n * n * next * next) / 4.0;
            }

            // Closed form for 1² + … + n²: n=3 gives 7·4·3/6 = 14.
            public double squareSummation(double n) {
                return ((2.0d * n + 1.0d) * ((n + 1.0d) * n)) / 6.0d;
            }

            public double fractions(double x, double y) {
                return x / y;
            }

            public double degToDec(double degree, double minute) {
                // Example: degree 1 and minute 30 give (60 + 30) / 60 = 1.5.
                return ((degree * 60.0d) + minute) / 60.0d;
            }

            public double dms(double degree, double minute, double second) {
                return ((minute * 60.0d) + second) / 3600.0d;
            }

            // Used for the "root" name that equalOnClick produces from "√(".
            public double root(double x) {
                return Math.sqrt(x);
            }

            // x to the power 1/n, e.g. nRoot(16,4) = 2.
            public double nRoot(double x, double n) {
                return Math.pow(x, 1.0d / n);
            }

            public double parse() {
                nextChar();
                double x = parseExpression();
                // Leftover input after a full expression is an error. For "2)", pos stops at 1 of
                // 2 and "Unexpected: )" is thrown; equalOnClick shows it as the error text.
                if (this.pos < str.length()) {
                    throw new RuntimeException("Unexpected: " + ((char) this.ch));
                }
                return x;
            }

            public double parseExpression() {
                // The loop stops at the first character that is neither + (ASCII 43) nor - (ASCII
                // 45) and returns the sum so far.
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
                // * (ASCII 42) and / (ASCII 47) are handled here, below + and -, which gives them
                // the higher precedence.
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
                // Unary signs recurse into parseFactor, so they bind more tightly than * and / but
                // less tightly than '^'. "-2^2" gives -(2^2) = -4.
                if (eat(43)) {
                    return parseFactor();
                }
                if (eat(45)) {
                    return -parseFactor();
                }
                double x;
                // Position of the token's first character, used below to cut the number or name
                // out of str.
                int startPos = this.pos;
                // A bracketed subexpression. If the closing ')' is missing, eat(41) just returns
                // false and the value is still used.
                if (eat(40)) {
                    x = parseExpression();
                    eat(41);
                } else {
                    int c = this.ch;
                    // Digits (ASCII 48–57) and the point (46) form a number. The whole run goes to
                    // Double.parseDouble, so "1.2.3" throws NumberFormatException.
                    if ((c >= 48 && c <= 57) || c == 46) {
                        while (true) {
                            int next = this.ch;
                            if ((next < 48 || next > 57) && next != 46) {
                                break;
                            }
                            nextChar();
                        }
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
                        // The name is the run of lower-case letters (ASCII 97–122), for example
                        // "sininverse" or "poweroften".
                        String func = str.substring(startPos, this.pos);
                        // Names whose opening bracket was removed read a whole expression up to
                        // their closing bracket, which the eat(41) that follows takes; exp and
                        // factorial keep their bracket or take one factor.
                        x = (func.equals("exp") || func.equals("factorial")) ? parseFactor() : parseExpression();
                        // After each name, the single-argument branches apply their function and
                        // then eat the closing ')' left over from the renamed template.
                        if (func.equals("root")) {
                            x = root(x);
                            eat(41);
                        } else if (func.equals("sininverse")) {
                            // The inverse functions return radians when tvTop contains "Rad" and
                            // degrees otherwise: sininverse(1) gives 90 in degree mode.
                            if (QuizSolutionsActivity.this.tvTop.getText().toString().contains("Rad")) {
                                x = Math.asin(x);
                            } else {
                                x = Math.toDegrees(Math.asin(x));
                            }
                            eat(41);
                        } else if (func.equals("sinh")) {
                            // Hyperbolic functions ignore the angle mode.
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
                            // Math.log10 gives NaN for negative input, which equalOnClick reports
                            // as "not a number".
                            x = Math.log10(x);
                            eat(41);
                        } else if (func.equals("ln")) {
                            x = Math.log(x);
                            eat(41);
                        } else if (func.equals("sin")) {
                            // In degree mode the argument is converted to radians first, so
                            // sin(30) gives 0.5.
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
                            // The name must be "cbrrt", the text that equalOnClick maps "cbrt("
                            // onto.
                            x = Math.cbrt(x);
                            eat(41);
                        } else if (func.equals("exp")) {
                            // exp applies to the single factor already read, and no ')' is eaten
                            // here, since "e^" has no bracket of its own.
                            x = Math.exp(x);
                        } else if (func.equals("round")) {
                            x = Math.round(x);
                            eat(41);
                        } else if (func.equals("abs")) {
                            x = Math.abs(x);
                            eat(41);
                        } else if (func.equals("degreetodec")) {
                            // Two-argument names expect a ',' (ASCII 44) after the first argument
                            // and read the second as a full expression. Example: degreetodec(1,30)
                            // gives 1.5.
                            if (eat(44)) {
                                x = degToDec(x, parseExpression());
                                eat(41);
                            }
                        } else if (func.equals("factorial")) {
                            // Multiplies x by x-1, x-2, … while the factor stays above 0:
                            // factorial(5) gives 120, and factorial(0) returns 1 at once. The
                            // result is returned directly, so postfix operators after it are not
                            // read at this level.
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
                            // Infinity, so larger exponents are rejected. The function's ')' is
                            // consumed.
                            if (x <= 308.0d) {
                                x = Math.pow(10.0d, x);
                                eat(41);
                            } else {
                                throw new RuntimeException("Too big power entered");
                            }
                        } else if (func.equals("lcm")) {
                            // lcm, hcf, ncr, npr, mod, fraction and hypo all need the comma. Their
                            // second argument runs up to the ')' that is eaten next.
                            if (eat(44)) {
                                x = lcm(x, parseExpression());
                                eat(41);
                            }
                        } else if (func.equals("hcf")) {
                            if (eat(44)) {
                                x = hcf(x, parseExpression());
                                eat(41);
                            }
                        } else if (func.equals("ncr")) {
                            if (eat(44)) {
                                x = nCr(x, parseExpression());
                                eat(41);
                            }
                        } else if (func.equals("mod")) {
                            if (eat(44)) {
                                x %= parseExpression();
                                eat(41);
                            }
                        } else if (func.equals("npr")) {
                            if (eat(44)) {
                                x = nPr(x, parseExpression());
                                eat(41);
                            }
                        } else if (func.equals("fraction")) {
                            if (eat(44)) {
                                x = fractions(x, parseExpression());
                                eat(41);
                            }
                        } else if (func.equals("summ")) {
                            // summ, squaresumm and cubesumm take the bracket's value as n in their
                            // closed forms.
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
                                // Math.hypot avoids overflow in the intermediate squares.
                                x = Math.hypot(x, parseExpression());
                                eat(41);
                            }
                        } else {
                            // Any other letter run, such as a name whose template equalOnClick
                            // does not rename, ends evaluation with this message.
                            throw new RuntimeException("Unknown function: " + func);
                        }
                    }
                }
                // '^' (ASCII 94) takes its exponent through parseFactor, which may itself end in
                // '^', so powers group from the right: "2^3^2" gives 2^9 = 512.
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
                    double rooted = Math.pow(parseFactor(), 1.0d / x);
                    x = rooted;
                }
                // superscript minus one: reciprocal
                if (!eat(8315) || !eat(185)) {
                    // Both superscript characters must follow in order for the reciprocal. "(4)"
                    // with the suffix gives 0.25.
                    return x;
                }
                double reciprocal = 1.0d / x;
                return reciprocal;
            }

            // Closed form of 1 + … + n: n = 10 gives 55.
            public double summation(double n) {
                return ((1.0d + n) * n) / 2.0d;
            }

            // Checks that r is not above n before the sign checks, then multiplies n, n-1, … r
            // times.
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
                    // p starts at 1, so nPr(n,0) gives 1.
                    double p = 1.0d;
                    for (int k = 1; k <= r; k++) {
                        p *= n;
                        n -= 1.0d;
                    }
                    return p;
                } else {
                    throw new RuntimeException("n and r can not be negative");
                }
            }

            // Same argument checks as nPr.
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
                        // Dividing at each step keeps the running value equal to C(n,k) after step
                        // k: for nCr(6,3), the values are 6, 15 and 20.
                        ncr = (ncr * n) / k;
                        n -= 1.0d;
                        k++;
                    }
                    return ncr;
                } else {
                    throw new RuntimeException("value of n and r can not be negative. please enter positive value");
                }
            }

            // Both arguments must be non-negative, and each negative case has its own message.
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
                    // hcf(0,y) with y > 0 returns y, and hcf(x,0) with x > 0 skips the loop and
                    // returns x.
                    if (x == 0.0d && y > 0.0d) {
                        x = y;
                    } else if (y != 0.0d || !(x > 0.0d)) {
                        // Tries every k up to the smaller argument and keeps the last one that
                        // divides both.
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

            // Arguments must be non-negative, checked the same way as in hcf.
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
                    // A zero paired with a positive number gives 0.
                    if ((x == 0.0d && y > 0.0d) || (y == 0.0d && x > 0.0d)) {
                        return lcm;
                    }
                    int k = 1;
                    while (true) {
                        double d = k;
                        if (!(d <= x) || !(d <= y)) {
                            return lcm;
                        }
                        // Each common divisor k found so far gives x*y/k. The loop ends past the
                        // smaller argument, so the largest common divisor sets the returned value.
                        if (x % k == 0.0d && y % k == 0.0d) {
                            lcm = (x * y) / k;
                        }
                        k++;
                    }
                }
            }
        }.parse();
    }

    private void showNetworkDialog() {
        // setCancelable(false) means Back and taps outside do not close the dialog, so OK is the
        // only way out.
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
        builder1.setCancelable(false);

        networkAlertDialog = builder1.create();
        networkAlertDialog.show();

    }



    /**
     * Public and taking a View, as a click callback needs. Three special forms are detected by
     * their prefix first; everything else is rewritten and passed to calculate().
     */
    @SuppressLint("SetTextI18n")
    public void equalOnClick(View view) {
        goVibrate();

        try {
            //calculate
            String temp = result.getText().toString();
            int len = temp.length();
            result.getSelectionStart();

            // An empty expression clears the answer line instead of reporting an error.
            if (temp.equals("")) {
                tvResult.setText("");
                tvResult.setTextSize(24);
            } else if (temp.startsWith("D2B(")) {
                // The text between "D2B(" and the final character must parse as an int. Anything
                // else throws, and the catch shows the message.
                String binaryText = Integer.toBinaryString(Integer.parseInt(temp.substring(4, len - 1)));
                tvResult.setText("= " + binaryText);
                tvResult.setTextColor(Color.parseColor("#008000"));
                tvResult.setTextSize(24);
            } else if (temp.startsWith("\u221A") && temp.startsWith("-", 2)) {
                if (temp.substring(len - 1).equals(")")) {
                    // An expression starting with "√(-" is answered as an imaginary pair: "√(-9)"
                    // shows "= +/- 3.0 i". The closing bracket is optional.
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
                // The bracket content is parsed as a double and shown as a fraction through d2F.
                double denary = Double.parseDouble(temp.substring(4, len - 1));
                String st = d2F(denary);

                tvResult.setText("= " + st);
                tvResult.setTextColor(Color.parseColor("#008000"));
                tvResult.setTextSize(24);
            } else {

                // Rewrites the display symbols into the parser's vocabulary: × and ÷ become * and
                // /, "%" becomes "/100", and every template name loses its '(' so that the
                // parser's final eat(41) takes the template's ')'. The two π regex passes insert
                // '*' next to adjacent digits before π itself is replaced; without them, "2π"
                // would become "23.1415926535".
                String tempResult = temp.replace('\u00F7', '/').replace('\u00D7', '*')
                        .replace("%", "/100").replace("e^", "exp")
                        .replace("\u221a(", "root").replace("!", "factorial")
                        .replace("10^(", "poweroften").replace("lcm(", "lcm")
                        .replace("hcf(", "hcf").replace("nCr(", "ncr")
                        .replace("nPr(", "npr").replace("round(", "round")
                        .replace("mod(", "mod").replace("abs(", "abs").replace("cbrt(","cbrrt")
                        .replaceAll("(?<=\\d)\u03C0", "*\u03C0").replaceAll("\u03C0(?=\\d)", "\u03C0*")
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

                // Parser errors are thrown as exceptions and end up in the catch below.
                double finalValue = calculate(tempResult);
                // Values below 99999999999999 are shown with up to ten decimals and without
                // trailing zeros: 1/3 shows "0.3333333333", 2.50 shows "2.5". Negative values also
                // take this path.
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
                    // From this branch on, the value is at least 1e14. Double.toString uses E
                    // notation for any value of 10^7 or more, so "E" is present: 1.5E15 shows as
                    // 1.5×10^15.
                    int index = s.indexOf("E");
                    String substring = s.substring(0, index);
                    String power = s.substring(index + 1);
                    String fv = substring + "\u00D710^" + power;

                    tvResult.setText("= " + fv);
                    tvResult.setTextColor(Color.parseColor("#008000"));
                    tvResult.setTextSize(24);
                } else if (Double.isNaN(finalValue)) {
                    // NaN fails both comparisons above, so it is recognised only here. Sources
                    // include ln of a negative number and 0/0.
                    tvResult.setText("Error: Result is not a number");
                    tvResult.setTextColor(Color.parseColor("#890000"));
                    tvResult.setTextSize(18);
                } else {
                    // Reached for +Infinity and for finite values above 1e308.
                    tvResult.setText("Error: Result is very big(infinity)");
                    tvResult.setTextColor(Color.parseColor("#890000"));
                    tvResult.setTextSize(18);
                }
            }
        } catch (Exception e) {
            // Any exception, from parsing, the parser's own checks or the prefix cases, is shown
            // in dark red with its message.
            tvResult.setText("Error: " + e.getLocalizedMessage());
            tvResult.setTextColor(Color.parseColor("#890000"));
            tvResult.setTextSize(18);
        }

    }

    /**
     * Only the "op" type is queried. It selects the listed columns from every row of the set's
     * table, in table order, with no filter or sort.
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
                    // The table name is the set string without its last character, with spaces,
                    // commas and '(' changed to '_'. "Set 1(Easy)" gives "Set_1_Easy".
                    String ts = strQuizSet.substring(0, strQuizSet.length() - 1)
                            .replace(" ", "_").replace(",", "_")
                            .replace('(', '_');

                    SQLiteDatabase db = dbHelper.getReadableDatabase();

                    // With no selection, group, having, order or limit, the query returns every
                    // row.
                    quizSolutionsCursor = db.query(ts, projection, null, null, null, null, null, null);

                    if (quizSolutionsCursor != null) {
                        // moveToFirst returns false on an empty table, but the cursor is still
                        // handed to the adapter.
                        quizSolutionsCursor.moveToFirst();
                    }

                } catch (Exception e) {
                    // Any failure, such as a missing table or a null or empty set name, shows a
                    // toast, and null is returned.
                    Toast.makeText(this, "Err: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        return quizSolutionsCursor;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

                    // The theme is chosen after super.onCreate but before setContentView, so the
                    // layout is inflated with it. The first preference that is on wins: night,
                    // peach, mint, cool, then the default.
                    super.onCreate(savedInstanceState);

                    sharedPref = new SharedPref(QuizSolutionsActivity.this);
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

                    // Also the first place a layout view exists. Every findViewById below depends
                    // on this call.
                    setContentView(R.layout.activity_quiz_solutions);
                    setSupportActionBar(findViewById(R.id.toolbarQuizSolutions));
                    ActionBar actionBar = getSupportActionBar();
                    // Hides the toolbar's title. requireNonNull throws if setSupportActionBar did
                    // not install an action bar.
                    Objects.requireNonNull(actionBar).setDisplayShowTitleEnabled(false);

                    tvSetNumber = findViewById(R.id.tvSetNumber);

                    // The three extras are read before fetchQuizSolutions, which needs strQuizSet
                    // and quizTypeStr.
                    strQuizSet = getIntent().getStringExtra("quizSetTable");
                    strQuizSetName = getIntent().getStringExtra("quizSetTableName");
                    quizTypeStr = getIntent().getStringExtra("quizTypeStr");

                    //Matches the id quizSolutionsListView in the XML quiz solutions activity to the java program
                    quizSolutionsListView = findViewById(R.id.quizSolutionsListView);

                    // Opened here and closed in onDestroy, so the cursor read below stays valid
                    // while the activity is alive.
                    dbHelper = new DatabaseHelper(this);
                    dbHelper.open();


                    // The heading is set before setLocale runs, so its text comes from these
                    // literals, not from resources.
                    if (sharedPref.loadHindiLanguage()) {
                        tvSetNumber.setText(strQuizSetName + " का समाधान");
                    } else {
                        tvSetNumber.setText("Solutions of " + strQuizSetName);
                    }


                    // The locale change affects only resource lookups made after it, such as the
                    // menu strings in showEditPopup.
                    if (sharedPref.loadHindiLanguage()) {
                        setLocale("hi");
                    } else {
                        setLocale("en");
                    }



        //MAX APP LOVIN MEDIATION

        maxNativeAdContainer = findViewById(R.id.maxNativeAdContainer);

        // The toolbar button opens CalculatorActivity, a separate screen. The options menu's
        // calculator is a dialog inside this activity.
        ibCalculator = findViewById(R.id.ibCalculator);

        Cursor rowsCursor = fetchQuizSolutions();
        quizSolutionsListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the cursor, the preferences and the set name. It may receive a null
        // cursor, as fetchQuizSolutions can return one.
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

        // Either pro flag skips the ad SDK entirely and hides the ad container.
        if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            try {
                // 20 dp converted to pixels with the screen density, for the list's bottom
                // padding.
                int sizeHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                quizSolutionsListView.setPadding(0,0,0,sizeHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }

            maxNativeAdContainer.setVisibility(View.GONE);
        } else {
            //initialize max sdk
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            // The native ad loads only after the SDK reports it has initialized, through the same
            // entry point the retry uses.
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    invokeLoadMaxNativeAd(QuizSolutionsActivity.this);
                    }
                });

            try {
                // The non-pro padding is 122 dp instead of 20 dp.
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

        // Four items with ids 1 to 4 are added in code, in Hindi or English. Their ids must match
        // the checks in onOptionsItemSelected.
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
        // Returning true displays the menu.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The database helper is closed first. Dialogs still showing are then dismissed so their
        // windows do not outlive the activity.
        if (dbHelper != null) {
            dbHelper.close();
        }
        if (clDialog != null && clDialog.isShowing()) {
        	clDialog.dismiss();
        }

        if (networkAlertDialog != null && networkAlertDialog.isShowing()) {
            networkAlertDialog.dismiss();
        }

        // Pending ad-load and retry runnables are removed, so none runs after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (nativeAdLoader != null) {
            // The loaded ad is destroyed through its loader before the loader itself.
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
            }
            nativeAdLoader.destroy();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Item 1 builds a new calculator dialog on every selection and rebinds every key field to
        // the new dialog's views.
        if (item.getItemId() == 1) {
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

            // btnInverse exists only as a local, so no accessor reaches it.
            Button btnInverse = clDialog.findViewById(R.id.btnInverse);

            // Keeps the system keyboard from opening when the field gets focus, while taps still
            // place the cursor, so only the keypad edits the expression.
            result.setShowSoftInputOnFocus(false);

            // The vibrator is fetched only here, which is why goVibrate can meet a null vibrator
            // before the dialog exists.
            myVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

            // The new dialog starts with an empty expression and answer.
            result.getText().clear();
            tvResult.getText().clear();

            // Large and small font preferences set both fields to 28 or 16. Otherwise the sizes
            // from the layout stay.
            if (sharedPref.loadLargeFont()){
                result.setTextSize(28);
                tvResult.setTextSize(28);
            }else if(sharedPref.loadSmallFont()){
                result.setTextSize(16);
                tvResult.setTextSize(16);
            }

            calendar = Calendar.getInstance();
            simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy',' hh:mm a", Locale.getDefault());

            mLen = result.getText().toString().length();

            // Both the cancel view and btnClose dismiss the dialog, and only while it is showing.
            btnCancelCalculator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getClDialog(QuizSolutionsActivity.this) != null){
                        if (getClDialog(QuizSolutionsActivity.this).isShowing()){
                            getClDialog(QuizSolutionsActivity.this).dismiss();
                        }
                    }
                }
            });

            // Long clicks go through router objects whose integer code picks the target. The
            // expression gets code 1 and the answer line code 0.
            result.setOnLongClickListener(new QuizSolutionsLongClickRouterA(this, 1));

            // A View holds one click listener, so this empty one is replaced when btnClose gets
            // its dismiss listener further down.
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
                    int cursorPosition;
                    int len;
                    String currentString;
                    try{
                        // Position, length and text are read once. All the checks below compare
                        // against these values even after an earlier chain has moved the cursor.
                        cursorPosition = getResult(QuizSolutionsActivity.this).getSelectionStart();
                        len =  getResult(QuizSolutionsActivity.this).getText().toString().length();
                        currentString =  getResult(QuizSolutionsActivity.this).getText().toString();

                        // The sin, cos and tan chains are separate ifs, so several can fire, and
                        // the last setSelection wins. The chains from power-of-ten onward are
                        // joined to tan's with else and run only when no tan pattern matched.
                        // Tapping "co|s(" moves the cursor to 0, in front of the name.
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
                            }else if (currentString.startsWith("sin",cursorPosition-3)){
                                // The cursor is right after "sin" without a '(' next to it, so it
                                // moves in front of the name.
                                getResult(QuizSolutionsActivity.this).setSelection(cursorPosition - 3);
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
                            }else if (currentString.startsWith("r",cursorPosition-1) && currentString.startsWith("ound(",cursorPosition)){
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
                        // A tap near the start can make a pattern point outside the text. The
                        // exception is printed and the tap leaves the cursor where the system
                        // placed it.
                        e.printStackTrace();
                    }
                }
            });

            // Each key gets a router object carrying an integer code. Router A uses every code
            // from 0 to 29 exactly once and router B every code from 0 to 23, so a new key needs
            // an unused code and a matching case in its router.
            btnDel.setOnClickListener(new QuizSolutionsClickRouterA(this, 13));

            btnClear.setOnClickListener(new QuizSolutionsClickRouterA(this, 24));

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

            // Codes 0 to 2 are the trig keys, and 3 to 12 are the digits 1 to 9 and then 0.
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
            // The reciprocal key is wired inline rather than through a router.
            btnInverse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The text comes from UiHelper.getQuizAnswerText, while the cursor comes from
                    // result. The split below is correct only when both describe the same string.
                    String currentString = UiHelper.getQuizAnswerText(QuizSolutionsActivity.this);
                    int cursorPos = getResult(QuizSolutionsActivity.this).getSelectionStart();

                    String str1 = currentString.substring(0,cursorPos);
                    String str2 = currentString.substring(cursorPos);

                    // Inserts "(□)" followed by the superscript pair that the parser reads as a
                    // reciprocal.
                    getResult(QuizSolutionsActivity.this).setText(str1+"(□)\u207B¹"+str2);
                    // cursorPos + 1 puts the cursor inside the bracket, in front of the box, ready
                    // for a digit.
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

            // This listener replaces the empty one set earlier.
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

            // show() is wrapped so that a window failure is printed instead of crashing.
            try {
                clDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if (item.getItemId() == 2){
            // Item 2 opens SubscriptionActivity.
            Intent intent = new Intent(QuizSolutionsActivity.this, SubscriptionActivity.class);
            startActivity(intent);
        }else if (item.getItemId() == 3){
            try {
                // Item 3 sends a plain-text share through the system chooser, with a subject and
                // body.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, "Install this awesome Computer Knowledge Test App to boost your Computer Knowledge. Install it from Google Play Store here\u21D2 https://play.google.com/store/apps/details?id=com.example.calculatorapp");
                i.putExtra(Intent.EXTRA_SUBJECT, "Computer Knowledge Test App");
                startActivity(Intent.createChooser(i, "Share via"));
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }else if (item.getItemId() == 4){
            try{
                // Item 4 opens a store page in any app that handles ACTION_VIEW for the URI.
                // Without such an app, the exception is caught.
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Returns true for every id, including ids this method does not handle.
        return true;
    }

    public void setLocale(String lang) {
        // The language code is turned into a Locale through UiHelper.localeForLanguage.
        Locale myLocale = UiHelper.localeForLanguage(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // A fresh Configuration carries only the locale, and updateConfiguration applies it to
        // this activity's Resources. Views already inflated keep their text.
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    // Router targets: QuizSolutionsClickRouterA/B call these with the calculator dialog's key
    // codes.

    public static void forwardInsertSin(QuizSolutionsActivity activity, View view) {
        activity.insertSin(view);
    }

    public static void forwardInsertCos(QuizSolutionsActivity activity, View view) {
        activity.insertCos(view);
    }

    public static void forwardInsertDigit1(QuizSolutionsActivity activity, View view) {
        activity.insertDigit1(view);
    }

    public static void forwardInsertDigit2(QuizSolutionsActivity activity, View view) {
        activity.insertDigit2(view);
    }

    public static void forwardInsertDigit4(QuizSolutionsActivity activity, View view) {
        activity.insertDigit4(view);
    }

    public static void forwardInsertDigit5(QuizSolutionsActivity activity, View view) {
        activity.insertDigit5(view);
    }

    public static void forwardInsertDigit6(QuizSolutionsActivity activity, View view) {
        activity.insertDigit6(view);
    }

    public static void forwardInsertDigit7(QuizSolutionsActivity activity, View view) {
        activity.insertDigit7(view);
    }

    public static void forwardInsertDigit8(QuizSolutionsActivity activity, View view) {
        activity.insertDigit8(view);
    }

    public static void forwardHandleZeroClick(QuizSolutionsActivity activity, View view) {
        activity.handleZeroClick(view);
    }

    public static void forwardHandleBackspace(QuizSolutionsActivity activity, View view) {
        activity.handleBackspace(view);
    }

    public static void forwardHandlePlusClick(QuizSolutionsActivity activity, View view) {
        activity.handlePlusClick(view);
    }

    public static void forwardHandleMinusClick(QuizSolutionsActivity activity, View view) {
        activity.handleMinusClick(view);
    }

    public static void forwardHandleMultiplyClick(QuizSolutionsActivity activity, View view) {
        activity.handleMultiplyClick(view);
    }

    public static void forwardHandleDivideClick(QuizSolutionsActivity activity, View view) {
        activity.handleDivideClick(view);
    }

    public static void forwardHandleOpenParenClick(QuizSolutionsActivity activity, View view) {
        activity.handleOpenParenClick(view);
    }

    public static void forwardHandleDecimalClick(QuizSolutionsActivity activity, View view) {
        activity.handleDecimalClick(view);
    }

    public static void forwardRunPercentButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runPercentButtonAction(view);
    }

    public static void forwardRunModButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runModButtonAction(view);
    }

    public static void forwardRunClearButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runClearButtonAction(view);
    }

    public static void forwardRunAbsButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runAbsButtonAction(view);
    }

    public static void forwardRunPowerOfTenButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runPowerOfTenButtonAction(view);
    }

    public static void forwardRunNcrButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runNcrButtonAction(view);
    }

    public static void forwardRunNprButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runNprButtonAction(view);
    }

    public static void forwardInsertPower(QuizSolutionsActivity activity, View view) {
        activity.insertPower(view);
    }

    public static void forwardRunLcmButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runLcmButtonAction(view);
    }

    public static void forwardRunNthRootButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runNthRootButtonAction(view);
    }

    public static void forwardRunCursorLeftButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runCursorLeftButtonAction(view);
    }

    public static void handleViewClick(QuizSolutionsActivity activity, View view) {
        activity.runHypButtonAction(view);
    }

    public static void forwardRunSumXiButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runSumXiButtonAction(view);
    }

    public static void forwardRunSumXiSquaredButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runSumXiSquaredButtonAction(view);
    }

    public static void forwardInsertSquare(QuizSolutionsActivity activity, View view) {
        activity.insertSquare(view);
    }

    public static void forwardRunSumXiCubedButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runSumXiCubedButtonAction(view);
    }

    public static void forwardRunHypotButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runHypotButtonAction(view);
    }

    public static void forwardRunLog10ButtonAction(QuizSolutionsActivity activity, View view) {
        activity.runLog10ButtonAction(view);
    }

    public static void forwardInsertSqrt(QuizSolutionsActivity activity, View view) {
        activity.insertSqrt(view);
    }

    public static void forwardInsertCubeRoot(QuizSolutionsActivity activity, View view) {
        activity.insertCubeRoot(view);
    }

    public static void forwardInsertCube(QuizSolutionsActivity activity, View view) {
        activity.insertCube(view);
    }

    public static void forwardInsertD2B(QuizSolutionsActivity activity, View view) {
        activity.insertD2B(view);
    }

    public static void forwardInsertPi(QuizSolutionsActivity activity, View view) {
        activity.insertPi(view);
    }

    public static void forwardToggleAngleMode(QuizSolutionsActivity activity, View view) {
        activity.toggleAngleMode(view);
    }

    // Long-click and popup-menu targets of QuizSolutionsLongClickRouterA and
    // QuizSolutionsMenuItemRouter.

    public static boolean forwardShowCopyMenu(QuizSolutionsActivity activity, View view) {
        // Returns whatever showCopyMenu returns, which is true once the menu is shown.
        return activity.showCopyMenu(view);
    }

    public static boolean forwardShowEditPopup(QuizSolutionsActivity activity, View view) {
        return activity.showEditPopup(view);
    }

    /**
     * The popup routers pass the chosen MenuItem through unchanged.
     */
    public static boolean forwardCopyPasteMenuItem(QuizSolutionsActivity activity, MenuItem item) {
        return activity.onCopyPasteMenuItem(item);
    }

    public static boolean forwardCopyResultMenuItem(QuizSolutionsActivity activity, MenuItem item) {
        return activity.onCopyResultMenuItem(item);
    }

    // Accessors used by the native-ad callbacks, the calculator dialog and UiHelper.

    public static EditText getResult(QuizSolutionsActivity activity) {
        // Read by the tap listener and btnInverse on every event, so a replaced field is picked up
        // at once.
        return activity.result;
    }

    /**
     * The dismiss listeners read the dialog through this getter at click time, which is the one
     * stored by the latest build.
     */
    public static Dialog getClDialog(QuizSolutionsActivity activity) {
        return activity.clDialog;
    }

    public static MaxAd getNativeAd(QuizSolutionsActivity activity) {
        return activity.nativeAd;
    }

    /**
     * Called from the ad-load callback to keep the new ad for later destruction.
     */
    public static void setNativeAd(QuizSolutionsActivity activity, MaxAd ad) {
        activity.nativeAd = ad;
    }

    public static MaxNativeAdLoader getNativeAdLoader(QuizSolutionsActivity activity) {
        return activity.nativeAdLoader;
    }

    public static FrameLayout getMaxNativeAdContainer(QuizSolutionsActivity activity) {
        return activity.maxNativeAdContainer;
    }

    public static Handler getMHandler(QuizSolutionsActivity activity) {
        return activity.mHandler;
    }

    /**
     * The retry installs a new Handler here, replacing the one from loadMaxNativeAd.
     */
    public static void setMHandler(QuizSolutionsActivity activity, Handler handler) {
        activity.mHandler = handler;
    }

    /**
     * Lets the failure callback limit itself to one retry.
     */
    public static boolean isAdReloaded(QuizSolutionsActivity activity) {
        return activity.isAdReloaded;
    }

    /**
     * One-way: nothing in this class clears the flag.
     */
    public static void markAdReloaded(QuizSolutionsActivity activity) {
        activity.isAdReloaded = true;
    }

    /**
     * Entry point for the SDK-init callback and the delayed retry. Each call builds a new loader.
     */
    public static void invokeLoadMaxNativeAd(QuizSolutionsActivity activity) {
        activity.loadMaxNativeAd();
    }

    // Accessors and forwarders for CalculatorDialogKeyListener, the listener copy of the menu's
    // calculator dialog, which reaches this activity's views and helpers only through them.

    public static Button getBtnCos(QuizSolutionsActivity activity) {
        // Each getter returns the current view, which is null until the first dialog build.
        return activity.btnCos;
    }

    public static Button getBtnCube(QuizSolutionsActivity activity) {
        return activity.btnCube;
    }

    public static Button getBtnCubeRoot(QuizSolutionsActivity activity) {
        return activity.btnCubeRoot;
    }

    public static Button getBtnCubeSummation(QuizSolutionsActivity activity) {
        return activity.btnCubeSummation;
    }

    public static Button getBtnD2B(QuizSolutionsActivity activity) {
        return activity.btnD2B;
    }

    public static ImageButton getBtnDel(QuizSolutionsActivity activity) {
        // The delete key is an ImageButton, unlike the text keys, so its getter and setter use
        // that type.
        return activity.btnDel;
    }

    public static Button getBtnDivision(QuizSolutionsActivity activity) {
        return activity.btnDivision;
    }

    public static Button getBtnDot(QuizSolutionsActivity activity) {
        return activity.btnDot;
    }

    public static Button getBtnEight(QuizSolutionsActivity activity) {
        return activity.btnEight;
    }

    public static Button getBtnExponent(QuizSolutionsActivity activity) {
        return activity.btnExponent;
    }

    public static Button getBtnFact(QuizSolutionsActivity activity) {
        return activity.btnFact;
    }

    public static Button getBtnFive(QuizSolutionsActivity activity) {
        return activity.btnFive;
    }

    public static Button getBtnFour(QuizSolutionsActivity activity) {
        return activity.btnFour;
    }

    public static Button getBtnFraction(QuizSolutionsActivity activity) {
        return activity.btnFraction;
    }

    public static Button getBtnHCF(QuizSolutionsActivity activity) {
        return activity.btnHCF;
    }

    public static Button getBtnHyp(QuizSolutionsActivity activity) {
        return activity.btnHyp;
    }

    public static Button getBtnHypot(QuizSolutionsActivity activity) {
        return activity.btnHypot;
    }

    public static Button getBtnLCM(QuizSolutionsActivity activity) {
        return activity.btnLCM;
    }

    public static TextView getBtnLeftMove(QuizSolutionsActivity activity) {
        // The arrow keys are TextViews in the dialog layout, not Buttons.
        return activity.btnLeftMove;
    }

    public static Button getBtnLn(QuizSolutionsActivity activity) {
        return activity.btnLn;
    }

    public static Button getBtnLog(QuizSolutionsActivity activity) {
        return activity.btnLog;
    }

    public static Button getBtnMinus(QuizSolutionsActivity activity) {
        return activity.btnMinus;
    }

    public static Button getBtnMod(QuizSolutionsActivity activity) {
        return activity.btnMod;
    }

    public static Button getBtnMultiplication(QuizSolutionsActivity activity) {
        return activity.btnMultiplication;
    }

    public static Button getBtnNCR(QuizSolutionsActivity activity) {
        return activity.btnNCR;
    }

    public static Button getBtnNPR(QuizSolutionsActivity activity) {
        return activity.btnNPR;
    }

    public static Button getBtnNine(QuizSolutionsActivity activity) {
        return activity.btnNine;
    }

    public static Button getBtnOne(QuizSolutionsActivity activity) {
        return activity.btnOne;
    }

    public static Button getBtnOpenBracket(QuizSolutionsActivity activity) {
        return activity.btnOpenBracket;
    }

    public static Button getBtnPercent(QuizSolutionsActivity activity) {
        return activity.btnPercent;
    }

    public static Button getBtnPi(QuizSolutionsActivity activity) {
        return activity.btnPi;
    }

    public static Button getBtnPlus(QuizSolutionsActivity activity) {
        return activity.btnPlus;
    }

    public static Button getBtnPlusMinus(QuizSolutionsActivity activity) {
        return activity.btnPlusMinus;
    }

    public static Button getBtnPower(QuizSolutionsActivity activity) {
        return activity.btnPower;
    }

    public static Button getBtnPowerOfTen(QuizSolutionsActivity activity) {
        return activity.btnPowerOfTen;
    }

    public static Button getBtnRadDeg(QuizSolutionsActivity activity) {
        return activity.btnRadDeg;
    }

    public static TextView getBtnRightMove(QuizSolutionsActivity activity) {
        return activity.btnRightMove;
    }

    public static Button getBtnRoot(QuizSolutionsActivity activity) {
        return activity.btnRoot;
    }

    public static Button getBtnRound(QuizSolutionsActivity activity) {
        return activity.btnRound;
    }

    public static Button getBtnSeven(QuizSolutionsActivity activity) {
        return activity.btnSeven;
    }

    public static Button getBtnShift(QuizSolutionsActivity activity) {
        return activity.btnShift;
    }

    public static Button getBtnSin(QuizSolutionsActivity activity) {
        return activity.btnSin;
    }

    public static Button getBtnSix(QuizSolutionsActivity activity) {
        return activity.btnSix;
    }

    public static void setBtnAbs(QuizSolutionsActivity activity, Button button) {
        activity.btnAbs = button;
    }

    public static void setBtnCancelCalculator(QuizSolutionsActivity activity, TextView button) {
        activity.btnCancelCalculator = button;
    }

    public static void setBtnClear(QuizSolutionsActivity activity, Button button) {
        activity.btnClear = button;
    }

    public static void setBtnClose(QuizSolutionsActivity activity, Button button) {
        activity.btnClose = button;
    }

    public static void setBtnCloseBracket(QuizSolutionsActivity activity, Button button) {
        activity.btnCloseBracket = button;
    }

    public static void setBtnCos(QuizSolutionsActivity activity, Button button) {
        activity.btnCos = button;
    }

    public static void setBtnCube(QuizSolutionsActivity activity, Button button) {
        activity.btnCube = button;
    }

    public static void setBtnCubeRoot(QuizSolutionsActivity activity, Button button) {
        activity.btnCubeRoot = button;
    }

    public static void setBtnCubeSummation(QuizSolutionsActivity activity, Button button) {
        activity.btnCubeSummation = button;
    }

    public static void setBtnD2B(QuizSolutionsActivity activity, Button button) {
        activity.btnD2B = button;
    }

    public static void setBtnDel(QuizSolutionsActivity activity, ImageButton button) {
        activity.btnDel = button;
    }

    public static void setBtnDivision(QuizSolutionsActivity activity, Button button) {
        activity.btnDivision = button;
    }

    public static void setBtnDot(QuizSolutionsActivity activity, Button button) {
        activity.btnDot = button;
    }

    public static void setBtnEight(QuizSolutionsActivity activity, Button button) {
        activity.btnEight = button;
    }

    public static void setBtnExponent(QuizSolutionsActivity activity, Button button) {
        activity.btnExponent = button;
    }

    public static void setBtnFact(QuizSolutionsActivity activity, Button button) {
        activity.btnFact = button;
    }

    public static void setBtnFive(QuizSolutionsActivity activity, Button button) {
        activity.btnFive = button;
    }

    public static void setBtnFour(QuizSolutionsActivity activity, Button button) {
        activity.btnFour = button;
    }

    public static void setBtnFraction(QuizSolutionsActivity activity, Button button) {
        activity.btnFraction = button;
    }

    public static void setBtnHCF(QuizSolutionsActivity activity, Button button) {
        activity.btnHCF = button;
    }

    public static void setBtnHyp(QuizSolutionsActivity activity, Button button) {
        activity.btnHyp = button;
    }

    public static void setBtnHypot(QuizSolutionsActivity activity, Button button) {
        activity.btnHypot = button;
    }

    public static void setBtnLCM(QuizSolutionsActivity activity, Button button) {
        activity.btnLCM = button;
    }

    public static void setBtnLeftMove(QuizSolutionsActivity activity, TextView button) {
        activity.btnLeftMove = button;
    }

    public static void setBtnLn(QuizSolutionsActivity activity, Button button) {
        activity.btnLn = button;
    }

    public static void setBtnLog(QuizSolutionsActivity activity, Button button) {
        activity.btnLog = button;
    }

    public static void setBtnMinus(QuizSolutionsActivity activity, Button button) {
        activity.btnMinus = button;
    }

    public static void setBtnMod(QuizSolutionsActivity activity, Button button) {
        activity.btnMod = button;
    }

    public static void setBtnMultiplication(QuizSolutionsActivity activity, Button button) {
        activity.btnMultiplication = button;
    }

    public static void setBtnNCR(QuizSolutionsActivity activity, Button button) {
        activity.btnNCR = button;
    }

    public static void setBtnNPR(QuizSolutionsActivity activity, Button button) {
        activity.btnNPR = button;
    }

    public static void setBtnNine(QuizSolutionsActivity activity, Button button) {
        activity.btnNine = button;
    }

    public static void setBtnOne(QuizSolutionsActivity activity, Button button) {
        activity.btnOne = button;
    }

    public static void setBtnRightMove(QuizSolutionsActivity activity, TextView button) {
        activity.btnRightMove = button;
    }

    public static void setBtnRoot(QuizSolutionsActivity activity, Button button) {
        activity.btnRoot = button;
    }

    public static void setBtnRound(QuizSolutionsActivity activity, Button button) {
        activity.btnRound = button;
    }

    public static void setBtnSeven(QuizSolutionsActivity activity, Button button) {
        activity.btnSeven = button;
    }

    public static void setBtnShift(QuizSolutionsActivity activity, Button button) {
        activity.btnShift = button;
    }

    public static void setBtnSin(QuizSolutionsActivity activity, Button button) {
        activity.btnSin = button;
    }

    public static void setBtnSix(QuizSolutionsActivity activity, Button button) {
        activity.btnSix = button;
    }

    public static void setBtnSquare(QuizSolutionsActivity activity, Button button) {
        activity.btnSquare = button;
    }

    public static void setBtnSquareSummation(QuizSolutionsActivity activity, Button button) {
        activity.btnSquareSummation = button;
    }

    public static void setBtnSummation(QuizSolutionsActivity activity, Button button) {
        activity.btnSummation = button;
    }

    public static void setBtnTan(QuizSolutionsActivity activity, Button button) {
        activity.btnTan = button;
    }

    public static void setBtnThree(QuizSolutionsActivity activity, Button button) {
        activity.btnThree = button;
    }

    public static void setBtnTwo(QuizSolutionsActivity activity, Button button) {
        activity.btnTwo = button;
    }

    public static void setBtnXRY(QuizSolutionsActivity activity, Button button) {
        activity.btnXRY = button;
    }

    public static void setBtnZero(QuizSolutionsActivity activity, Button button) {
        activity.btnZero = button;
    }

    /**
     * Returns the preferences object created in onCreate.
     */
    public static SharedPref getSharedPref(QuizSolutionsActivity activity) {
        return activity.sharedPref;
    }

    public static EditText getTvResult(QuizSolutionsActivity activity) {
        return activity.tvResult;
    }

    /**
     * Code that reads the mode label here sees the same text that calculate() checks for "Rad".
     */
    public static TextView getTvTop(QuizSolutionsActivity activity) {
        return activity.tvTop;
    }

    /**
     * Replacing result moves every handler, and the parser's callers, to the new field, since they
     * read this field on each call.
     */
    public static void setResult(QuizSolutionsActivity activity, EditText field) {
        activity.result = field;
    }

    public static void setTvResult(QuizSolutionsActivity activity, EditText field) {
        activity.tvResult = field;
    }

    public static void setTvTop(QuizSolutionsActivity activity, TextView view) {
        activity.tvTop = view;
    }

    /**
     * Also changes which dialog onDestroy and the dismiss listeners act on.
     */
    public static void setClDialog(QuizSolutionsActivity activity, Dialog dialog) {
        activity.clDialog = dialog;
    }

    /**
     * The field goVibrate uses; a null value there only leads to a printed exception.
     */
    public static void setMyVibrator(QuizSolutionsActivity activity, Vibrator vibrator) {
        activity.myVibrator = vibrator;
    }

    public static void setCalendar(QuizSolutionsActivity activity, Calendar calendar) {
        activity.calendar = calendar;
    }

    public static void setSimpleDateFormat(QuizSolutionsActivity activity, SimpleDateFormat format) {
        activity.simpleDateFormat = format;
    }

    public static void setMLen(QuizSolutionsActivity activity, int len) {
        activity.mLen = len;
    }

    /**
     * goVibrate and invokeGoVibrate are two names for the same call.
     */
    public static void goVibrate(QuizSolutionsActivity activity) {
        activity.goVibrate();
    }

    public static void invokeGoVibrate(QuizSolutionsActivity activity) {
        activity.goVibrate();
    }

    /**
     * Exposes the box-restoring helper. The caller must have the cursor at 1 or later.
     */
    public static void addHBxInTwoVar(QuizSolutionsActivity activity) {
        activity.addHBxInTwoVar();
    }

    /**
     * Reports the run length that starts at pos, as used for "e^" exponents.
     */
    public static int findDigitsAfterPoint(QuizSolutionsActivity activity, int pos) {
        return activity.findDigitsAfterPoint(pos);
    }

    public static boolean invokeIsPointExists(QuizSolutionsActivity activity, int cursorPos) {
        return activity.isPointExists(cursorPos);
    }

    /**
     * Both two-argument and nth-root templates go through here, with the cursor placed three
     * characters before the template's end.
     */
    public static void insertTwoVarFunc(QuizSolutionsActivity activity, String functionName) {
        activity.insertTwoVarFunc(functionName);
    }

    /**
     * This and invokeInsertSinCosTanString call the same method and expect a template ending in
     * "□)".
     */
    public static void insertSinCosTanString(QuizSolutionsActivity activity, String expression) {
        activity.insertSinCosTanString(expression);
    }

    public static void invokeInsertSinCosTanString(QuizSolutionsActivity activity, String expression) {
        activity.insertSinCosTanString(expression);
    }

    /**
     * Requires a box just before the cursor, since the character there is dropped.
     */
    public static void invokeInsertCharWhileCurAfterHint(QuizSolutionsActivity activity, String numb) {
        activity.insertCharWhileCurAfterHint(numb);
    }

    /**
     * Requires a box just after the cursor, since the character there is skipped.
     */
    public static void invokeInsertCharWhileCurBeforeHint(QuizSolutionsActivity activity, String numb) {
        activity.insertCharWhileCurBeforeHint(numb);
    }

    /**
     * insertString and invokeUpdatedString both perform a plain insert at the cursor.
     */
    public static void insertString(QuizSolutionsActivity activity, String b) {
        activity.updatedString(b);
    }

    public static void invokeUpdatedString(QuizSolutionsActivity activity, String b) {
        activity.updatedString(b);
    }

    /**
     * Overwrites the single character before the cursor. The caller must ensure one exists.
     */
    public static void forwardUpdatedString2(QuizSolutionsActivity activity, String b) {
        activity.updatedString2(b);
    }

    /**
     * Overwrites the two characters before the cursor.
     */
    public static void forwardUpdatedString3(QuizSolutionsActivity activity, String b) {
        activity.updatedString3(b);
    }

    /**
     * Returns the icon-plus-title text used for popup items, setting the drawable's bounds as a
     * side effect.
     */
    public static CharSequence invokeMenuIconWithText(QuizSolutionsActivity activity, Drawable r, String title) {
        return activity.menuIconWithText(r, title);
    }
}
