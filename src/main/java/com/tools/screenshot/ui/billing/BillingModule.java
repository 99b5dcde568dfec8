package com.tools.screenshot.ui.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

import dagger.Provides;

import javax.inject.Named;

/**
 * In-app billing. Premium status is read from the purchases that BillingProcessor has verified
 * with the licence key and cached; nothing counts as bought until Play Store billing confirms it.
 */
@dagger.Module
public class BillingModule {

    public static final String SKU = "SKU";

    /**
     * The app's base64 public key from the Play Console; this placeholder verifies no purchase.
     */
    static final String LICENSE_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";

    /**
     * One premium product per feature set of the device.
     */
    static final String SKU_PREMIUM = "premium";
    static final String SKU_PREMIUM_SCREENSHOT = "premium_screenshot";
    static final String SKU_PREMIUM_RECORDER = "premium_recorder";

    /**
     * Not bound to the billing service yet: isPurchased reads the local cache, and a purchase
     * screen calls initialize() first.
     */
    @Provides
    static BillingProcessor provideBillingProcessor(Context context) {
        return BillingProcessor.newBillingProcessor(context, LICENSE_KEY, null);
    }

    @Provides
    @IsPremiumUser
    static boolean provideIsPremiumUser(BillingProcessor billingProcessor) {
        return billingProcessor.isPurchased(SKU_PREMIUM)
                || billingProcessor.isPurchased(SKU_PREMIUM_SCREENSHOT)
                || billingProcessor.isPurchased(SKU_PREMIUM_RECORDER);
    }

    @Provides
    @Named(SKU)
    static String provideSku(@Named("ROOT_STATUS") boolean isRooted, @Named("RECORD_STATUS") boolean canRecord) {
        if (canRecord) {
            return SKU_PREMIUM_RECORDER;
        }
        return isRooted ? SKU_PREMIUM_SCREENSHOT : SKU_PREMIUM;
    }
}
