/*
 * Robolectric tests that drive MainActivity through its drawer, buttons, options menu, popup menu
 * and dialogs, then check what landed in SharedPref and which intent was started next. Each test
 * writes preferences first and then calls start(), so the activity is built with the state that
 * test needs, such as a pro user, a count of shown results or a count of back presses. Every click
 * helper idles the main looper afterwards, so posted work runs before a test reads the latest
 * dialog or pops the next started intent. Intents are taken from one application-wide queue, so
 * each action is checked against the intent it produced, in the order they were started.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;


import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The home screen and its navigation, opened as SplashActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * One application context serves as the SharedPref backing, the intent source and the
     * system-service lookup.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Recreated before each test; tests both seed it before start() and read back what the
     * activity stored.
     */
    private SharedPref pref;

    /**
     * Runs before every test, ahead of any activity being built.
     */
    @Before
    public void languageChosen() {
        // Robolectric does not run the manifest's FirebaseInitProvider; start FirebaseApp as it would.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        // Grants the notification permission before the activity exists, so code that checks it
        // finds it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        pref = new SharedPref(app);
        // Stored before start(), because the activity is built only after this method returns.
        pref.setFirstTimeOpen(false);
        pref.setEngLanguage(true);
    }

    /**
     * setup() takes the activity through create, start and resume; the idle afterwards runs tasks
     * posted during those callbacks.
     */
    private MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        idle();
        return a;
    }

    /**
     * Runs only the tasks that are already due on the paused main looper; delayed tasks need the
     * clock advanced, as the idleMainLooper calls with a duration do.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    private static void clickButton(AlertDialog d, int which) {
        d.getButton(which).performClick();
        idle();
    }

    /**
     * Fires the menu item's action directly, without opening the drawer, so the item's selection
     * handler runs as if the item were tapped.
     */
    private static void drawer(MainActivity a, int itemId) {
        ((NavigationView) a.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /**
     * Each call removes one intent from the application's started-activity queue and returns null
     * once the queue is empty.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns the short class name, such as ".MainActivity" for a class in this package, or the
     * action for an intent with no component, so ".HistoryActivity" and Intent.ACTION_CHOOSER can
     * sit in one expected table; a null from next() throws here.
     */
    private String nextClass() {
        Intent i = next();
        return i.getComponent() != null ? i.getComponent().getShortClassName() : i.getAction();
    }

    @Test
    public void drawerLanguageDialogStoresHindiAndRestartsTheScreen() {
        MainActivity a = start();
        drawer(a, R.id.navLang);
        Dialog lang = ShadowDialog.getLatestDialog();
        click(lang, R.id.rbLangHindi);
        click(lang, R.id.btnSetLang);

        // Choosing Hindi also clears the English flag that languageChosen set.
        assertTrue(pref.loadHindiLanguage());
        assertFalse(pref.loadEngLanguage());
        // The screen restarts itself: a new MainActivity is started and the current one finishes.
        assertEquals(".MainActivity", nextClass());
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.applyingSelectedLangStr), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void practiceButtonStoresItsOperatorAndSetOpensTheTypedQuiz() {
        MainActivity a = start();
        a.findViewById(R.id.btnPracticeSubtraction).performClick();
        // The operator and its label are stored on the button press, before the parameters dialog
        // is even used.
        assertTrue(pref.loadSubtractOperator());
        assertFalse(pref.loadAdditionOperator());
        assertEquals(a.getString(R.string.opSubStr), pref.getSelectedOperatorText());

        Dialog params = ShadowDialog.getLatestDialog();
        click(params, R.id.boxFor30Seconds);
        // The 30-second and 20-second boxes exclude each other: checking one clears the other,
        // both in prefs and on screen.
        assertTrue(pref.loadTimeTo30Seconds());
        assertFalse(pref.loadTimeTo20Seconds());
        assertFalse(((CheckBox) params.findViewById(R.id.boxFor20Seconds)).isChecked());

        click(params, R.id.btnSetParameters);
        assertEquals(".CalculationEnterTypeActivity", nextClass());
    }

    @Test
    public void proUserWithOptionsOpensTheMultipleChoiceQuiz() {
        // Must be set before start(), since the activity is built inside start().
        pref.setInAppProUser(true); // the paid state, set from test code only
        MainActivity a = start();
        a.findViewById(R.id.btnPracticeSquare).performClick();
        Dialog params = ShadowDialog.getLatestDialog();
        click(params, R.id.withOpBx);
        assertTrue(pref.loadWithOp());
        click(params, R.id.btnSetParameters);
        assertEquals(".CalculationOpTypeActivity", nextClass());
    }

    @Test
    public void freeUserProOptionsStayLockedBehindTheUpsell() {
        MainActivity a = start();
        a.findViewById(R.id.btnPracticeAddition).performClick();
        Dialog params = ShadowDialog.getLatestDialog();
        // Every one of these four boxes opens the upsell; the neutral button closes it, the box
        // stays unchecked and nothing is stored.
        for (int box : new int[] {R.id.fourOrMoreDigitsBx, R.id.withOpBx, R.id.noOf50QBx, R.id.mPattern3Bx}) {
            click(params, box);
            AlertDialog upsell = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(a.getString(R.string.getProVersionStr), upsell.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            clickButton(upsell, AlertDialog.BUTTON_NEUTRAL);
            assertFalse(((CheckBox) params.findViewById(box)).isChecked());
        }
        assertFalse(pref.loadFourOrMooreDigitCalculation());
        assertFalse(pref.loadWithOp());
        assertFalse(pref.loadNoOf50Questions());
        assertFalse(pref.loadMarksPattern3());
    }

    @Test
    public void startTestGridSetsOneTestTypeAndSetOpensTheQuizInTestMode() {
        MainActivity a = start();
        drawer(a, R.id.navStartCalc);
        Dialog test = ShadowDialog.getLatestDialog();
        click(test, R.id.testTypeLayout2);
        // The grid dialog is shown by delayed work, so the clock must move forward; a plain idle()
        // would not show it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridViewOperators);
        // 21 entries in all; position 18 holds the subtraction, multiplication and division type.
        assertEquals(21, grid.getAdapter().getCount());
        String subMulDiv = a.getString(R.string.opSubMultiDivStr);
        int pos = 18;
        assertEquals(subMulDiv, grid.getAdapter().getItem(pos));
        // performItemClick needs a real item view, and passes the position as the id too.
        grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);

        assertTrue(pref.loadSubtractionMultiplyDivision());
        assertFalse(pref.loadAdditionOperator());
        assertEquals(subMulDiv, ((TextView) test.findViewById(R.id.tvTestType)).getText().toString());

        click(test, R.id.btnSetParameters);
        Intent quiz = next();
        assertEquals(CalculationEnterTypeActivity.class.getName(), quiz.getComponent().getClassName());
        // The "yesTest" extra is what puts the quiz into test mode.
        assertEquals("yesTest", quiz.getStringExtra("isTestMode"));

        // Opening the dialog again shows the stored type and sets no second operator.
        drawer(a, R.id.navStartCalc);
        assertEquals(subMulDiv, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTestType)).getText().toString());
        assertFalse(pref.loadAdditionOperator());
    }

    @Test
    public void mixedTestTypeNeedsProAndTestOperatorsKeepTheirExclusivity() {
        MainActivity a = start();
        // The options menu item opens the same test dialog as the drawer does.
        shadowOf(a).clickMenuItem(R.id.omGiveTest);
        idle();
        Dialog test = ShadowDialog.getLatestDialog();
        click(test, R.id.additionBx);
        click(test, R.id.subtractionBx);
        assertTrue(pref.loadAdditionOperator() && pref.loadSubtractOperator()); // + and - combine
        // Percentage excludes the others: checking it clears both + and - in prefs and unticks the
        // addition box.
        click(test, R.id.percentBx);
        assertTrue(pref.loadPercentageOperator());
        assertFalse(pref.loadAdditionOperator() || pref.loadSubtractOperator());
        assertFalse(((CheckBox) test.findViewById(R.id.additionBx)).isChecked());

        click(test, R.id.testTypeLayout2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridViewOperators);
        // Position 20 is the last entry, the mixed type; for a free user it opens the mixed-type
        // upsell instead of storing the type.
        grid.performItemClick(grid.getAdapter().getView(20, null, grid), 20, 20);
        AlertDialog upsell = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.mixedTypeOfPracticeProTitleStr), shadowOf(upsell).getTitle().toString());
        assertFalse(pref.loadMixedOperator());
        clickButton(upsell, AlertDialog.BUTTON_POSITIVE);
        assertEquals(".SubscriptionActivity", nextClass());
    }

    @Test
    public void drawerButtonsAndMenusOpenTheirScreens() {
        MainActivity a = start();
        // Parallel arrays: items[i] must open screens[i], and share and more-apps produce actions
        // rather than classes.
        int[] items = {R.id.navSettings, R.id.navHistory, R.id.navReminder, R.id.navHighestScore, R.id.navCalculator,
                R.id.navShare, R.id.navPoints, R.id.navGetPro, R.id.navAbout, R.id.navMoreApps, R.id.navHelpQuery};
        String[] screens = {".SettingsActivity", ".HistoryActivity", ".ReminderActivity3", ".HighestScoreActivity",
                ".CalculatorActivity", Intent.ACTION_CHOOSER, ".PointsActivity", ".SubscriptionActivity", ".AboutActivity",
                Intent.ACTION_VIEW, ".HelpQueryActivity"};
        // Each drawer action is matched with exactly one nextClass(), so an item that started two
        // intents would shift every later comparison.
        for (int i = 0; i < items.length; i++) {
            drawer(a, items[i]);
            assertEquals(screens[i], nextClass());
        }
        drawer(a, R.id.navGraphs); // free user: the graphs upsell
        clickButton(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(".SubscriptionActivity", nextClass());

        // Home-screen buttons paired by index with the screens listed in opened.
        int[] buttons = {R.id.btnLearnTable, R.id.btnLearnSquare, R.id.btnLearnCube, R.id.btnLearnSqrt,
                R.id.btnLearnCubeRoot, R.id.btnLearnPower, R.id.btnLearnPercentage, R.id.btnLearnSimplification,
                R.id.btnLearnTrigonometricRatioTable, R.id.btnLearnImportantFormula, R.id.btnGetPro, R.id.btnGoToSettings};
        String[] opened = {".TableActivity", ".SquareActivity", ".CubeActivity", ".SquareRootActivity",
                ".CubeRootActivity", ".PowerActivity", ".PercentageActivity", ".SimplificationActivity",
                ".TrigonometryAngleActivity", ".ImportantFormulaActivity", ".SubscriptionActivity", ".SettingsActivity"};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(opened[i], nextClass());
        }

        shadowOf(a).clickMenuItem(R.id.omHistory);
        assertEquals(".HistoryActivity", nextClass());
        a.findViewById(R.id.btnMenu).performClick();
        // The popup menu opened by btnMenu is reached through its shadow; its listener is called
        // directly with the highest-marks item.
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.omHighestMarks));
        assertEquals(".HighestScoreActivity", nextClass());
    }

    @Test
    public void sharePromptAtFifteenResultsOpensTheChooser() {
        // Fifteen stored results make the start-up dialog the share prompt.
        for (int i = 0; i < 15; i++) {
            pref.storeResultShowing();
        }
        start();
        Dialog share = ShadowDialog.getLatestDialog();
        click(share, R.id.btnNow);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent, whose text carries a Play Store link.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
        // The stored count rises from 15 to 16 between start and the share.
        assertEquals(16, pref.getNumOfResultShowing());
        assertFalse(share.isShowing());
    }

    @Test
    public void ratingTwoStarsAsksWhyAndMailsTheFeedback() {
        pref.storeResultShowing();
        pref.storeResultShowing(); // a free user's second result: the rating prompt
        start();
        Dialog rating = ShadowDialog.getLatestDialog();
        click(rating, R.id.ivStar2);
        click(rating, R.id.btnNow);
        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        // Matched with contains, since the title may carry padding around the text.
        assertTrue(shadowOf(why).getTitle().toString().contains("Why 2 star only?"));
        clickButton(why, AlertDialog.BUTTON_POSITIVE);

        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("More levels please");
        click(feedback, R.id.btnSend);
        // next() gives the chooser, and the mail intent sits inside it as EXTRA_INTENT.
        Intent mail = (Intent) next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Two stars show up in the mail as two star characters, followed by the typed feedback.
        assertTrue(text.contains("Rating: ☆☆\n") && text.contains("More levels please"));
        // Sending feedback does not mark the app as rated.
        assertFalse(pref.loadAlreadyRated());
    }

    @Test
    public void alreadyRatedIsConfirmedBeforeItIsStored() {
        pref.storeResultShowing();
        pref.storeResultShowing();
        start();
        // The already-rated button only asks for confirmation; the flag is stored once the
        // positive button is pressed.
        click(ShadowDialog.getLatestDialog(), R.id.btnAlreadyRated);
        assertFalse(pref.loadAlreadyRated());
        clickButton(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(pref.loadAlreadyRated());
    }

    @Test
    public void getProAfterFourResultsOpensAPlanScreenAndNoAdShows() {
        for (int i = 0; i < 4; i++) {
            pref.storeResultShowing();
        }
        MainActivity a = start();
        ShadowLooper.idleMainLooper(3600, TimeUnit.MILLISECONDS); // the delayed ad and upsell routine
        String plan = nextClass();
        // Either plan screen passes; the message shows which class actually started.
        assertTrue(plan, plan.equals(".ProAppActivity") || plan.equals(".SubscriptionActivity"));
        // No ad view is added to the container, and the Get Pro button stays visible for a free
        // user.
        assertEquals(0, ((android.widget.FrameLayout) a.findViewById(R.id.maxNativeAdContainer)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnGetPro).getVisibility());
    }

    @Test
    public void backShowsTheExitDialogWithAnOwnAppAndYesFinishes() {
        // Three stored back presses set up the count; back followed by Yes brings it to 4.
        for (int i = 0; i < 3; i++) {
            pref.storeMainBackPress();
        }
        MainActivity a = start();
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog fills in an app name, so the text must not be empty.
        assertFalse(((TextView) exit.findViewById(R.id.tvAppName)).getText().toString().isEmpty());
        click(exit, R.id.btnExitYes);
        assertTrue(a.isFinishing());
        assertEquals(4, pref.getMainBackPress());
    }

    @Test
    public void reminderRearmAfterUpdateUsesEachRowsOwnStatus() throws Exception {
        // Lets the shadow AlarmManager accept exact alarms, so scheduling is not refused.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        DatabaseHelper db = new DatabaseHelper(app).open();
        // Two daily reminders, one stored as ON with request code 101 and one as OFF with request
        // code 102.
        db.insertReminder(1, "t", "Practice", "d", "", 9, 30, 0L, 101, "daily", "This reminder is: ON", null);
        db.insertReminder(2, "t", "Practice", "d", "", 18, 0, 0L, 102, "daily", "This reminder is: OFF", null);
        // A stored previous version of -5 differs from the running app's version, the condition
        // the re-arm after an update depends on.
        pref.storePreviousAppVersionForReminder(-5);

        start();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Polls up to 300 times at 100 ms, about 30 s in all, and stops as soon as any alarm has
        // been scheduled.
        for (int i = 0; i < 300 && shadowOf(am).getScheduledAlarms().isEmpty(); i++) {
            Thread.sleep(100); // the work-status LiveData is computed off the main thread
            idle();
        }
        // Only one alarm is set, for the ON row; the OFF row is skipped, and the pending intent's
        // request code 101 identifies which row won.
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
        assertEquals(101, shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getRequestCode());
    }
}
