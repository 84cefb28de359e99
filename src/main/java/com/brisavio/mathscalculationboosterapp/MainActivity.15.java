package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import i.l_2;
import java.util.Locale;

/**
 * The deprecation warnings come from the Configuration.locale field and the
 * Resources.updateConfiguration call used in setLocale.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends l_2 {

	private SharedPref sharedPref;

	private AlertDialog alertDialog, networkAlertDialog;
	private Dialog srDialog, rtDialog, exDialog, operatorDialog;
	private Handler handler2, opHandler, mHandler;
	private boolean isActivityFinishing = false;	// Set in onDestroy().


	// Methods related to AppBar.


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater = getMenuInflater();
		// Either pro flag selects the pro menu. The menu is built once, so a change in pro status
		// appears only after the menu is created again.
		if (sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()) {
			inflater.inflate(R.menu.options_menu_main_pro, menu);
		} else
			inflater.inflate(R.menu.options_menu_main, menu);

		// Returning true lets the inflated menu be displayed.
		return true;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();

		isActivityFinishing = true;

		// Dismiss dialogs to avoid window leaks.
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}

		if (srDialog != null && srDialog.isShowing()) {
			srDialog.dismiss();
		}

		if (rtDialog != null && rtDialog.isShowing()) {
			rtDialog.dismiss();
		}
		if (networkAlertDialog != null && networkAlertDialog.isShowing()) {
			networkAlertDialog.dismiss();
		}
		if (exDialog != null && exDialog.isShowing()) {
			exDialog.dismiss();
		}

		if (operatorDialog != null && operatorDialog.isShowing()) {
			operatorDialog.dismiss();
		}

		// Remove all the handlers' callbacks.
		if (opHandler != null) {
			// A null token removes every pending runnable and message, so no delayed task runs
			// against this destroyed activity.
			opHandler.removeCallbacksAndMessages(null);
		}

		if (handler2 != null) {
			handler2.removeCallbacksAndMessages(null);
		}

		if (mHandler !=null){
			mHandler.removeCallbacksAndMessages(null);
		}

		// This is cleared on every destroy, including one caused by a configuration change such as
		// rotation, and not only when the day changes.
		sharedPref.setRewardedAdShownToday(false);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection.
		if (sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()) {
			if (item.getItemId() == R.id.omGiveTest) {
				showTestParameters();
			} else if (item.getItemId() == R.id.omHistory) {
				UiHelper.startActivityOfClass(this, HistoryActivity.class);
			} else if (item.getItemId() == R.id.omReminder) {
				UiHelper.startActivityOfClass(this, ReminderActivity3.class);
			} else if (item.getItemId() == R.id.omHighestMarks) {
				UiHelper.startActivityOfClass(this, HighestScoreActivity.class);
			} else if (item.getItemId() == R.id.omPerformanceGraphs) {
				Intent intent = new Intent(this, HistoryActivity.class);
				// The extra is passed as the String "yes", not a boolean.
				intent.putExtra("isToViewGraph", "yes");
				startActivity(intent);
			} else if (item.getItemId() == R.id.omAppVersion) {
				UiHelper.startActivityOfClass(this, AboutActivity.class);
			} else if (item.getItemId() == R.id.omHelpQuery) {
				UiHelper.startActivityOfClass(this, HelpQueryActivity.class);
			} else if (item.getItemId() == R.id.omShare) {
				// startActivity throws when no installed app accepts the intent. Catching it keeps
				// a menu tap from crashing the activity.
				try {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareAppDescStr)

							+ " " + "https://play.google.com/store/apps/details?id=com.example.mathscalculationboosterapp");
					i.putExtra(Intent.EXTRA_SUBJECT, "Math Calculation Speed Booster App");
					startActivity(Intent.createChooser(i, "Share via"));

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (item.getItemId() == R.id.omMoreApps) {
				// Opening the link needs an app that can view web links. Without one the exception
				// is caught and only logged.
				try {
					Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
					Intent i = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(i);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			if (item.getItemId() == R.id.omGiveTest) {
				showTestParameters();
			} else if (item.getItemId() == R.id.omHistory) {
				UiHelper.startActivityOfClass(this, HistoryActivity.class);
			} else if (item.getItemId() == R.id.omReminder) {
				UiHelper.startActivityOfClass(this, ReminderActivity3.class);
			} else if (item.getItemId() == R.id.omHighestMarks) {
				UiHelper.startActivityOfClass(this, HighestScoreActivity.class);
			} else if (item.getItemId() == R.id.omPerformanceGraphs) {
				if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);

					// Set the dialog's title and message, then label the button with the pro version text.
					builder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(),
							R.string.performanceGraphStr2, builder, this), R.string.performanceGraphFacilityStr2, builder, this)
							.getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (MainActivity.getAlertDialog(MainActivity.this) != null
									&& MainActivity.getAlertDialog(MainActivity.this).isShowing()) {
								MainActivity.getAlertDialog(MainActivity.this).dismiss();
							}
							Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
							startActivity(intent);
						}
					});
					builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (MainActivity.getAlertDialog(MainActivity.this) != null
									&& MainActivity.getAlertDialog(MainActivity.this).isShowing()) {
								MainActivity.getAlertDialog(MainActivity.this).dismiss();
							}
							MainActivity.getDrawerLayout(MainActivity.this).d();
						}

					});
					// The dialog is kept in the field so that onDestroy can dismiss it if it is
					// still showing.
					alertDialog = builder.create();
					alertDialog.show();
				} else {
					Intent intent = new Intent(this, HistoryActivity.class);
					intent.putExtra("isToViewGraph", "yes");
					startActivity(intent);
				}

			} else if (item.getItemId() == R.id.omGetPro) {
				UiHelper.startActivityOfClass(this, SubscriptionActivity.class);

			} else if (item.getItemId() == R.id.omAppVersion) {
				UiHelper.startActivityOfClass(this, AboutActivity.class);
			} else if (item.getItemId() == R.id.omHelpQuery) {
				UiHelper.startActivityOfClass(this, HelpQueryActivity.class);
			} else if (item.getItemId() == R.id.omShare) {
				try {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_TEXT, "Install this awesome Math Calculation Speed Booster App to boost your calculation speed. "
							+ "I am using this App. This App is very useful and simple to use. "
							+ "install it from Google Play Store here\u21d2 " + "https://play.google.com/store/apps/details?id=com.example.mathscalculationboosterapp");
					i.putExtra(Intent.EXTRA_SUBJECT, "Math Calculation Speed Booster App");
					startActivity(Intent.createChooser(i, "Share via"));

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (item.getItemId() == R.id.omMoreApps) {
				try {
					Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
					Intent i = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(i);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Every item counts as consumed, including ids that neither branch handles.
		return true;
	}



	// Helper method for applying the given language to the app's resources.
	public void setLocale(String lang) {
		Locale myLocale = com.applovin.impl.mediation.ads.d_2.q(lang);
		// The new Configuration is set up with only the chosen locale before it is applied.
		Configuration conf = new Configuration();
		conf.locale = myLocale;
		// This changes only the resources. Views that are already inflated keep their old text
		// until they are inflated again.
		getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
	}

}
