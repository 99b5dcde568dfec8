/*
 * Hosts the setup screen and hands the test to SetupActivityPresenter. onCreate injects the
 * presenter, then either forwards straight to MainActivity or shows the setup layout and starts
 * the check. The presenter calls back into requestCaptureConsent, the consent result returns
 * through onActivityResult, and every path ends in onSetupFinished.
 */
package com.tools.screenshot.setup.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.setup.DaggerSetupComponent;
import com.tools.screenshot.ui.MainActivity;
import com.tools.screenshot.ui.common.ThemedActivity;

import timber.log.Timber;

/**
 * The app's entry: on the first start of each app version it tests screen capture before the home
 * screen opens, so every screen reads the new root status; otherwise it opens the home screen at
 * once.
 */
public class SetupActivity extends ThemedActivity {

    final SetupActivityPresenter presenter = new SetupActivityPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any branch, so the presenter's fields are filled before check or
        // onActivityResult can use them.
        DaggerSetupComponent.builder()
                .applicationModule(new ApplicationModule(getApplicationContext()))
                .build()
                .inject(presenter);

        if (!needsCheck(this)) {
            onSetupFinished();
            return;
        }
        setContentView(R.layout.activity_setup);
        // A non-null state means the activity was recreated with the check already under way, so
        // the check is not started a second time.
        if (savedInstanceState == null) {
            presenter.check();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    final void requestCaptureConsent(int requestCode) {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), requestCode);
    }

    /**
     * True until the setup check has run for this app version.
     */
    public static boolean needsCheck(Context context) {
        final LastCheckedPreference lastChecked = new LastCheckedPreference(PreferenceManager.getDefaultSharedPreferences(context));
        // Example: a stored 12 with version code 13 gives true. Once the check stores 13, it gives
        // false until the next update.
        return !lastChecked.isSet() || lastChecked.get() != getVersionCode(context);
    }

    static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is logged and yields 0, the same number LastCheckedPreference uses
            // as its default.
            Timber.e(e);
            return 0;
        }
    }

    /**
     * Opens the home screen with the extras this screen was started with, and closes.
     */
    final void onSetupFinished() {
        final Intent home = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            home.putExtras(getIntent().getExtras());
        }
        startActivity(home);
        // finish removes this screen from the back stack, so pressing back on the home screen does
        // not return here.
        finish();
    }
}
