package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

// Shared leaf helpers extracted from Activity / Fragment method bodies.
public abstract class UiHelper {

    public static boolean isSubsProUserOp(CalculationOpTypeActivity a) {
        return CalculationOpTypeActivity.getSharedPref(a).loadSubsProUser();
    }

    public static boolean isCoolTheme(CalculationOpTypeActivity a) {
        return CalculationOpTypeActivity.getSharedPref(a).loadCoolTheme();
    }

    public static boolean isNightTheme(CalculationOpTypeActivity a) {
        return CalculationOpTypeActivity.getSharedPref(a).loadNightTheme();
    }

    /**
     * If key1 equals key2, value2 replaces value1 and the result holds a single entry.
     */
    public static ContentValues buildContentValues(String key1, String value1, String key2, String value2) {
        ContentValues cv = new ContentValues();
        cv.put(key1, value1);
        cv.put(key2, value2);
        return cv;
    }

    /**
     * Returns the activity's resources rather than r, so the caller carries on with m's resources.
     */
    public static Resources setDialogMessage(Resources r, int msgId, AlertDialog.Builder b,
            MainActivity m) {
        b.setMessage(r.getString(msgId));
        return m.getResources();
    }

    /**
     * Html.fromHtml turns the string's markup into styled text before it is shown.
     */
    public static Resources setHtmlTextForCube(Resources r, int id, TextView t,
            CubeActivity c) {
        t.setText(Html.fromHtml(r.getString(id)));
        return c.getResources();
    }

    public static Resources setHtmlTextForSquare(Resources r, int id, TextView t,
            SquareActivity s) {
        t.setText(Html.fromHtml(r.getString(id)));
        return s.getResources();
    }

    public static Resources setHtmlTextForTrig(Resources r, int id, TextView t,
            TrigonometryFormulaFrag f) {
        t.setText(Html.fromHtml(r.getString(id)));
        return f.getResources();
    }

    /**
     * The number comes first: 5 and "x" give "5x".
     */
    public static String concatIntAndString(int current, String base) {
        return current + base;
    }

    /**
     * Returns the whole builder text, including anything it held before this call.
     */
    public static String appendOpTypeAndText(CalculationOpTypeActivity op,
            StringBuilder sb, String append) {
        sb.append(CalculationOpTypeActivity.getIResult(op));
        sb.append(append);
        return sb.toString();
    }

    public static String getQuizAnswerText(QuizSolutionsActivity a) {
        return QuizSolutionsActivity.getResult(a).getText().toString();
    }

    /**
     * Stores the prefix followed by value, so "Q" and 3 give "Q3". The returned builder is new and
     * holds only intValue.
     */
    public static StringBuilder putConcatenatedValue(String prefix, int value,
            ContentValues vals, String key, int intValue) {
        vals.put(key, new StringBuilder(prefix).append(value).toString());
        return new StringBuilder().append(intValue);
    }

    /**
     * Both ints are boxed to Integer. With equal keys the second value wins.
     */
    public static void putTwoMapEntries(int first, HashMap map,
            String key1, int second, String key2) {
        map.put(key1, first);
        map.put(key2, second);
    }

    /**
     * Clearing first drops every earlier key, so only these two pairs remain afterwards.
     */
    public static void resetAndPutTwo(ContentValues vals, String key1, String value1,
            String key2, String value2) {
        vals.clear();
        vals.put(key1, value1);
        vals.put(key2, value2);
    }

    public static void appendResourceString(Resources r, int id, StringBuilder sb,
            String append) {
        sb.append(r.getString(id));
        sb.append(append);
    }

    public static void appendEnterTypeToView(CalculationEnterTypeActivity c,
            StringBuilder sb, String append, TextView view) {
        sb.append(CalculationEnterTypeActivity.getSPercentage(c));
        sb.append(append);
        view.setText(sb.toString());
    }

    public static void appendOpTypeLong(CalculationOpTypeActivity op, long addend,
            StringBuilder sb, String append) {
        sb.append(CalculationOpTypeActivity.getNItems(op) + addend);
        sb.append(append);
    }

    public static void appendOpTypeToView(CalculationOpTypeActivity op,
            StringBuilder sb, String append, TextView view) {
        sb.append(CalculationOpTypeActivity.getSPercentage(op));
        sb.append(append);
        view.setText(sb.toString());
    }

    public static void startActivityOfClass(MainActivity main, Class activity) {
        main.startActivity(new Intent(main, activity));
    }

    /**
     * A null value fails on unboxing before anything is written. apply() updates memory at once
     * and writes to disk asynchronously.
     */
    public static void saveBooleanPreference(Boolean value, SharedPreferences.Editor edit,
            String key) {
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * The label goes first and the number is appended to the prefix, so "step" and 4 give "step4".
     */
    public static void reportEventWithNumber(String prefix, int n, String label) {
        Log.d(label, new StringBuilder(prefix).append(n).toString());
    }

    /**
     * The action is appended after base, so "a" and "b" give "ab". A null action becomes the text
     * "null".
     */
    public static void reportEventConcat(String action, String base, String label) {
        Log.d(label, base.concat(String.valueOf(action)));
    }

    public static void putAppendedValue(StringBuilder sb, String append, ContentValues vals,
            String key) {
        sb.append(append);
        vals.put(key, sb.toString());
    }

    /**
     * The button shows the full builder, including any text added before the formatted number.
     */
    public static void formatIntoButton(DecimalFormat df, double v, StringBuilder sb,
            Button b) {
        sb.append(df.format(v));
        b.setText(sb.toString());
    }

    public static boolean isHindiLanguage(CalculationOpTypeActivity a) {
        return CalculationOpTypeActivity.getSharedPref(a).loadHindiLanguage();
    }

    public static boolean isInAppProUserMain(MainActivity m) {
        return MainActivity.getSharedPref(m).loadInAppProUser();
    }

    public static Resources setDialogTitle(Resources r, int titleId, AlertDialog.Builder b,
            MainActivity m) {
        b.setTitle(r.getString(titleId));
        return m.getResources();
    }

    public static boolean isInAppProUserOp(CalculationOpTypeActivity a) {
        return CalculationOpTypeActivity.getSharedPref(a).loadInAppProUser();
    }

    public static boolean isSubsProUserMain(MainActivity m) {
        return MainActivity.getSharedPref(m).loadSubsProUser();
    }

    /**
     * True when the view shows exactly this text; the learning tables use it to tell a shown answer
     * from its mask.
     */
    public static boolean isTextShown(TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    /**
     * The Locale for a language code such as "en" or "hi".
     */
    public static Locale localeForLanguage(String lang) {
        return new Locale(lang);
    }

    /**
     * A random index from 0 to bound - 1.
     */
    public static int randomIndex(int bound) {
        return new Random().nextInt(bound);
    }

    public static boolean isNightTheme(CalculationEnterTypeActivity a) {
        return CalculationEnterTypeActivity.getSharedPref(a).loadNightTheme();
    }

    public static boolean isCoolTheme(CalculationEnterTypeActivity a) {
        return CalculationEnterTypeActivity.getSharedPref(a).loadCoolTheme();
    }

    public static boolean isHindiLanguage(CalculationEnterTypeActivity a) {
        return CalculationEnterTypeActivity.getSharedPref(a).loadHindiLanguage();
    }

    /**
     * The typed-answer twin of appendOpTypeAndText: the expected answer, then the text.
     */
    public static String appendOpTypeAndText(CalculationEnterTypeActivity c,
            StringBuilder sb, String append) {
        sb.append(CalculationEnterTypeActivity.getIResult(c));
        sb.append(append);
        return sb.toString();
    }

    // Question builders of the typed-answer quiz. A question is shown in three views (first
    // term, operator, second term) and its answer is worked out from their joined text.

    /**
     * A random number from min to min + bound - 1, so (4951, 50) gives 50..5000.
     */
    public static int randomFrom(int bound, int min) {
        return new Random().nextInt(bound) + min;
    }

    /**
     * Appends the product x·y·z (the radicand after "∛") and returns it.
     */
    public static int appendProduct(int x, int y, int z, StringBuilder sb) {
        sb.append(x * y * z);
        return x * y * z;
    }

    /**
     * Shows the root term (the builder with x·y appended) and returns the answer a + b - root.
     */
    public static double showRootAndSubtract(int x, int y, StringBuilder sb, TextView view,
            int a, int b, int root) {
        sb.append(x * y);
        view.setText(sb.toString());
        return a + b - root;
    }

    /**
     * Shows the operator and returns a random variant number from 0 to bound - 1.
     */
    public static int showOperatorAndPickVariant(int bound, TextView view, String operator) {
        view.setText(operator);
        return new Random().nextInt(bound);
    }

    /**
     * Shows "a op b" and returns a random number from min to min + bound - 1.
     */
    public static int showPairAndPick(int a, String operator, int b, TextView view, int bound,
            int min) {
        view.setText(a + operator + b);
        return new Random().nextInt(bound) + min;
    }

    /**
     * Appends the view's text and returns the whole builder text.
     */
    public static String appendViewTextAndGet(TextView view, StringBuilder sb) {
        return sb.append(view.getText()).toString();
    }

    /**
     * Formats v with the DecimalFormat pattern, e.g. "#.#" gives 12.5 as "12.5" and 10.0 as "10".
     */
    public static String formatDecimal(String pattern, double v) {
        return new DecimalFormat(pattern).format(v);
    }

    /**
     * The number then the text, e.g. 12.0 and "" give "12.0".
     */
    public static String appendDoubleAndText(StringBuilder sb, double v, String append) {
        return sb.append(v).append(append).toString();
    }

    /**
     * Shows n with its superscript (e.g. "7²") and returns a new, empty builder for the answer.
     */
    public static StringBuilder showPowerAndStartBuilder(int n, TextView view, String superscript) {
        view.setText(n + superscript);
        return new StringBuilder();
    }

    /**
     * Shows "a op b" and returns a new, empty builder for the answer.
     */
    public static StringBuilder showPairAndStartBuilder(int a, String operator, int b,
            TextView view) {
        view.setText(a + operator + b);
        return new StringBuilder();
    }

    /**
     * Starts the expert percentage term "n × rate" that follows the joiner of a mixed question;
     * the joiner and n2 are the operator and number before it, which the term does not repeat.
     */
    public static StringBuilder startPercentageTerm(String joiner, int n, String operator, int n2,
            String rate) {
        return new StringBuilder().append(n).append(operator).append(rate);
    }

    /**
     * Ends the prefix (e.g. "b × d - ") with the term a + d and shows it.
     */
    public static void completeTermAndShow(int a, int d, StringBuilder prefix, TextView view) {
        prefix.append(a + d);
        view.setText(prefix.toString());
    }

    /**
     * Appends the percentage term "(n·k) op rate", e.g. 7, 100, "×", "25" give "700×25".
     */
    public static void appendScaledPercentageTerm(int n, int k, StringBuilder sb, String operator,
            String rate) {
        sb.append(n * k).append(operator).append(rate);
    }

    /**
     * Shows n with its superscript, e.g. 3 and "⁴" give "3⁴".
     */
    public static void showPowerTerm(int n, TextView view, String superscript) {
        view.setText(n + superscript);
    }

    /**
     * Shows "a op b", e.g. 12, "+", 30 give "12+30".
     */
    public static void showPair(int a, String operator, int b, TextView view) {
        view.setText(a + operator + b);
    }

    public static void appendViewText(TextView view, StringBuilder sb) {
        sb.append(view.getText());
    }

    /**
     * Appends the text to the builder and shows the whole builder.
     */
    public static void appendAndShow(StringBuilder sb, String append, TextView view) {
        view.setText(sb.append(append).toString());
    }
}
