package com.rallelix.android.weather.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.rallelix.android.weather.PermissionManager;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.fragment.BaseDialogFragment;

/**
 * Base for the app's activities. It reads the number of panes for the current screen and asks for
 * the runtime permissions the app needs. Dialogs shown without their own listener report to the
 * activity through ConfirmDialogListener; subclasses handle their dialog ids and pass the others
 * on to super.
 */
public class BaseActivity extends AppCompatActivity implements BaseDialogFragment.ConfirmDialogListener {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * 1, 2 or 3, from R.integer.layout_number_of_panes for the current configuration. Set in
     * onCreate, so subclasses can use it after super.onCreate.
     */
    protected int mNumberOfPanes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mNumberOfPanes = getResources().getInteger(R.integer.layout_number_of_panes);

        // Asked on first creation only, not again after a configuration change.
        if (savedInstanceState == null) {
            PermissionManager.checkPermissions(this);
        }
    }

    /**
     * Leaves the screen. Subclasses override it to set a result first.
     */
    public void goUp() {
        finish();
    }

    @Override
    public void onDialogPositiveButtonPressed(BaseDialogFragment dialog, int id, Bundle extras) {
        Log.d(TAG, "onDialogPositiveButtonPressed unhandled dialog id:" + id);
    }

    @Override
    public void onDialogNegativeButtonPressed(BaseDialogFragment dialog, int id, Bundle extras) {
        Log.d(TAG, "onDialogNegativeButtonPressed unhandled dialog id:" + id);
    }
}
