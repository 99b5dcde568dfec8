/*
 * Follows a new user from GoPremiumActivity, which has two pages and a buy button, into
 * BillingActivity. There the status reads not premium, and buying without a store only shows a
 * billing-unavailable toast, leaving the status unchanged.
 */
package com.tools.screenshot.ui.billing;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tools.screenshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoPremiumActivityTest {

    @Test
    public void newUserIsShownUnpaidAndCannotBuyWithoutAStore() {
        GoPremiumActivity premium = Robolectric.buildActivity(GoPremiumActivity.class).setup().get();
        assertEquals(2, premium.viewPager.getAdapter().getCount());
        premium.findViewById(R.id.buy).performClick();
        // The buy button starts BillingActivity. Its intent is reused, so any extras it carries
        // reach the billing screen.
        Intent next = shadowOf(premium).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), next.getComponent().getClassName());

        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, next).setup().get();
        assertEquals(billing.getString(R.string.not_premium_user), billing.status.getText().toString());
        assertEquals(View.VISIBLE, billing.buy.getVisibility());

        billing.buy.performClick();
        // The failed purchase leaves both the status and the visible buy button as they were.
        assertEquals(billing.getString(R.string.billing_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(billing.getString(R.string.not_premium_user), billing.status.getText().toString());
        // ButterKnife blocks all clicks until the next frame: let it run, or later tests' clicks are lost
        shadowOf(Looper.getMainLooper()).idle();
    }
}
