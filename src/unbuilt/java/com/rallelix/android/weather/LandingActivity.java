/*
 * Shows a loading layout and, on every start, checks a stored terms-accepted flag. If the flag is
 * set, it opens the main screen with the last remembered nav menu and closes itself; otherwise it
 * shows the terms dialog. For that dialog's id, declining closes the activity and accepting stores
 * the flag and then forwards. Callbacks for other dialog ids go to the base class.
 */
package com.rallelix.android.weather;

import android.content.Intent;
import android.os.Bundle;

import com.rallelix.android.weather.ui.AppDialog;
import com.rallelix.android.weather.ui.BaseActivity;
import com.rallelix.android.weather.logging.Logger;
import com.rallelix.android.weather.logging.LoggerFactory;
import com.rallelix.android.weather.preference.AppPreferences;

public class LandingActivity extends BaseActivity {
	private static Logger logger = LoggerFactory.getLogger(LandingActivity.class.getSimpleName());

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.debug("LandingActivity.onCreate");
		setContentView(R.layout.include_layout_loading);
	}

    private void startNextActivity() {
        // The cast assumes the preference store holds an Integer for "last_nav_menu"; a null would
        // throw a NullPointerException when unboxed to int.
        int navMenu = (Integer)AppPreferences.getInstance(LandingActivity.this).get("last_nav_menu");
        Intent intent = MainIntents.createIntent(LandingActivity.this);
        intent.putExtra(IntentExtras.SOURCE_NAV_MENU, navMenu);
        startActivity(intent);
        // Finishing removes the landing screen from the back stack, so Back from the main screen
        // does not return here.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        logger.debug("LandingActivity.onStart");
        
      // This check runs on each onStart, not only at creation. Unboxing in the if requires the
      // preference to hold a non-null Boolean.
      final Boolean isTCAccepted = (Boolean)(AppPreferences.getInstance(this)).get("tc_accepted");
      if (isTCAccepted) {
          startNextActivity();
      } else {
          TermsDialog.show(this, getSupportFragmentManager());
      }

	}

    @Override
    public void onResume() {
        super.onResume();
        logger.debug("LandingActivity.onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        logger.debug("LandingActivity.onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.debug("LandingActivity.onDestroy");
    }


    @Override
    protected void setupActionBar() {
        //no actionbar
    }

    @Override
    public void onDialogNegative(AppDialog dialog, int dialogId, Bundle params) {
        switch (dialogId) {
            case R.id.dialog_tc:
                dialog.dismiss();
                // Declining stores nothing, so the dialog appears again on the next launch.
                finish();
                break;
            default:
                super.onDialogNegative(dialog, dialogId, params);
                break;
        }
    }

    @Override
    public void onDialogPositive(AppDialog dialog, int dialogId, Bundle params) {
        switch (dialogId) {
            case R.id.dialog_tc:
                dialog.dismiss();
                // The flag is stored before forwarding, so later starts skip the dialog.
                AppPreferences.getInstance(LandingActivity.this).put("tc_accepted", true);
                startNextActivity();
                break;
            default:
                super.onDialogPositive(dialog, dialogId, params);
                break;
        }
    }

}
