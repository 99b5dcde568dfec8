package com.tools.screenshot.ui;

import android.view.Menu;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.billing.IsPremiumUser;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Decides which drawer items MainActivity shows. The values are read once, at injection.
 */
public class DrawerPresenter {
    @Inject @IsPremiumUser boolean isPremiumUser;
    @Inject @Named("RECORD_STATUS") boolean canRecord;

    /**
     * Premium users have nothing left to buy, and the recordings screen is of use only on a device
     * that can record.
     */
    final void prepare(Menu menu) {
        menu.findItem(R.id.drawer_item_type_go_premium).setVisible(!isPremiumUser);
        menu.findItem(R.id.drawer_item_type_videos).setVisible(canRecord);
    }
}
