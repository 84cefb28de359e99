/*
 * Lets one listener class serve every settings checkbox. Each instance holds the SettingsActivity
 * and a numeric id, and onCheckedChanged passes the changed button and its new state to the static
 * handler that id selects. Ids 0 to 27 each map to exactly one handler, and any other id falls
 * through to onTestTime30Checked.
 */
package com.brisavio.mathscalculationboosterapp;

import android.widget.CompoundButton;

// Forwards a settings checkbox change to the SettingsActivity handler chosen by settingId.
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction. The switch below is the only place that gives it meaning, so the code
     * that creates these listeners must use the same numbers.
     */
    public final int settingId;
    public final SettingsActivity settingsActivity;

    /**
     * Stores the activity so the static handlers receive it as their first argument, which avoids
     * a separate inner listener class for each checkbox.
     */
    public SettingsCheckListener(SettingsActivity settingsActivity, int settingId) {
        this.settingId = settingId;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ids are not grouped by topic. Themes sit at 0, 11, 21, 22 and 23; question counts at 3
        // to 7; marks patterns at 8, 9 and 12; levels at 10, 13 and 27; digit options at 14 to 16;
        // and fonts at 24 to 26.
        switch (settingId) {
            case 0:
                SettingsActivity.onNightThemeChecked(settingsActivity, buttonView, isChecked);
                return;
            case 1:
                SettingsActivity.onWithOpChecked(settingsActivity, buttonView, isChecked);
                return;
            case 2:
                SettingsActivity.onManualEnterChecked(settingsActivity, buttonView, isChecked);
                return;
            case 3:
                SettingsActivity.onNoOf20Checked(settingsActivity, buttonView, isChecked);
                return;
            case 4:
                SettingsActivity.onNoOf25Checked(settingsActivity, buttonView, isChecked);
                return;
            case 5:
                SettingsActivity.onNoOf30Checked(settingsActivity, buttonView, isChecked);
                return;
            case 6:
                SettingsActivity.onNoOf35Checked(settingsActivity, buttonView, isChecked);
                return;
            case 7:
                SettingsActivity.onNoOf50Checked(settingsActivity, buttonView, isChecked);
                return;
            case 8:
                SettingsActivity.onMarksPattern1Checked(settingsActivity, buttonView, isChecked);
                return;
            case 9:
                SettingsActivity.onMarksPattern2Checked(settingsActivity, buttonView, isChecked);
                return;
            case 10:
                SettingsActivity.onMediumLevelChecked(settingsActivity, buttonView, isChecked);
                return;
            case 11:
                SettingsActivity.onPastelPeachChecked(settingsActivity, buttonView, isChecked);
                return;
            case 12:
                SettingsActivity.onMarksPattern3Checked(settingsActivity, buttonView, isChecked);
                return;
            case 13:
                SettingsActivity.onEasyLevelChecked(settingsActivity, buttonView, isChecked);
                return;
            case 14:
                SettingsActivity.onFourOrMoreDigitsChecked(settingsActivity, buttonView, isChecked);
                return;
            case 15:
                SettingsActivity.onThreeDigitsChecked(settingsActivity, buttonView, isChecked);
                return;
            case 16:
                SettingsActivity.onTwoDigitsChecked(settingsActivity, buttonView, isChecked);
                return;
            case 17:
                // Test times 5, 10, 15 and 20 use ids 17 to 20, while the 30 handler is reached
                // only through default.
                SettingsActivity.onTestTime5Checked(settingsActivity, buttonView, isChecked);
                return;
            case 18:
                SettingsActivity.onTestTime10Checked(settingsActivity, buttonView, isChecked);
                return;
            case 19:
                SettingsActivity.onTestTime15Checked(settingsActivity, buttonView, isChecked);
                return;
            case 20:
                SettingsActivity.onTestTime20Checked(settingsActivity, buttonView, isChecked);
                return;
            case 21:
                SettingsActivity.onCoolThemeChecked(settingsActivity, buttonView, isChecked);
                return;
            case 22:
                SettingsActivity.onPastelMintChecked(settingsActivity, buttonView, isChecked);
                return;
            case 23:
                SettingsActivity.onDefaultThemeChecked(settingsActivity, buttonView, isChecked);
                return;
            case 24:
                SettingsActivity.onLargeFontChecked(settingsActivity, buttonView, isChecked);
                return;
            case 25:
                SettingsActivity.onMediumFontChecked(settingsActivity, buttonView, isChecked);
                return;
            case 26:
                SettingsActivity.onSmallFontChecked(settingsActivity, buttonView, isChecked);
                return;
            case 27:
                SettingsActivity.onHardLevelChecked(settingsActivity, buttonView, isChecked);
                return;
            // Any id outside 0 to 27, such as 28 or -1, is sent to onTestTime30Checked rather than
            // rejected.
            default:
                SettingsActivity.onTestTime30Checked(settingsActivity, buttonView, isChecked);
        }
    }
}
