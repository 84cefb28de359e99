package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.WB;

import java.text.DecimalFormat;
import java.util.HashMap;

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
        WB.l(label, new StringBuilder(prefix).append(n).toString());
    }

    /**
     * The action is appended after base, so "a" and "b" give "ab". A null action becomes the text
     * "null".
     */
    public static void reportEventConcat(String action, String base, String label) {
        WB.l(label, base.concat(String.valueOf(action)));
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
}
