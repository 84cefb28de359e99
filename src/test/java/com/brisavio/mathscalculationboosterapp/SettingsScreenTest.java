/*
 * Opens SettingsActivity and checks how its theme checkboxes and the custom-parameter dialogs
 * change the stored preferences. For a free user, a pro theme shows an upsell that leads to
 * SubscriptionActivity and leaves the theme unset. The night theme is stored, and the activity
 * restarts itself. Choosing custom parameters opens a dialog whose operator grid sets a single
 * operator. Back then starts MainActivity with CLEAR_TOP.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** SettingsActivity as the drawer's "Settings" item opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private SettingsActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
    }

    @Test
    public void nightThemeIsStoredAndProThemeUpsellsFreeUser() {
        SettingsActivity a = open();
        // For a free user, pastel peach is a pro-only theme.
        a.findViewById(R.id.pastelPeachThemeBx).performClick();
        AlertDialog upsell = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.thisThemeIsAvailableInProStr), shadowOf(upsell).getTitle().toString());
        upsell.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        SharedPref pref = new SharedPref(a);
        assertFalse(pref.loadPastelPeachTheme());

        a.findViewById(R.id.nightThemeBx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pref.loadNightTheme());
        // Applying the night theme restarts SettingsActivity and finishes the current instance.
        assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void customParametersDialogPicksOneOperatorAndBackOpensMain() {
        SettingsActivity a = open();
        a.findViewById(R.id.rbDefaultParameters).performClick();
        a.findViewById(R.id.rbCustomParameters).performClick();
        Dialog parameters = ShadowDialog.getLatestDialog();
        // This layout opens the operator dialog.
        parameters.findViewById(R.id.testTypeLayout2).performClick();
        Dialog operators = ShadowDialog.getLatestDialog();
        // Runs work the dialogs posted with a short delay before the grid is used.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        GridView grid = operators.findViewById(R.id.gridViewOperators);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 4000);
        // Grid position 1 is subtraction, as the preference checks below confirm.
        int subtraction = 1;
        grid.performItemClick(grid.getAdapter().getView(subtraction, null, grid), subtraction, subtraction);

        SharedPref pref = new SharedPref(a);
        assertTrue(pref.loadSubtractOperator());
        // Choosing subtraction turns addition off, so only one operator stays selected.
        assertFalse(pref.loadAdditionOperator());
        assertEquals(a.getString(R.string.opSubStr), ((TextView) parameters.findViewById(R.id.tvTestType)).getText().toString());

        a.onBackPressed();
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The mask checks that CLEAR_TOP is set, whatever other flags are on.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
