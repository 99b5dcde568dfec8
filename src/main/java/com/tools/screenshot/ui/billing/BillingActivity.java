package com.tools.screenshot.ui.billing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.ui.common.BackNavigableActivity;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Buys the premium product of this device through Play Store billing. The state shown is the one
 * BillingProcessor has verified: without a confirmed purchase the user stays unpaid.
 */
public class BillingActivity extends BackNavigableActivity {
    @Inject BillingProcessor billingProcessor;
    @Inject Analytics analytics;
    @Inject @Named(BillingModule.SKU) String sku;
    @BindView(R.id.status) TextView status;
    @BindView(R.id.buy) Button buy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerUIComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build()
                .inject(this);

        setContentView(R.layout.activity_billing);
        ButterKnife.bind(this);

        // Binds to the store's billing service, which purchase() needs.
        billingProcessor.initialize();
        showStatus();

        analytics.logContentView("screen", "billing");
    }

    private void showStatus() {
        final boolean purchased = billingProcessor.isPurchased(sku);
        status.setText(purchased ? R.string.premium_user : R.string.not_premium_user);
        buy.setVisibility(purchased ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.buy)
    void buy() {
        // Refused while no billing service is bound, e.g. on a device without the Play Store.
        if (!billingProcessor.purchase(this, sku)) {
            Toast.makeText(this, R.string.billing_not_available, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            if (billingProcessor.isPurchased(sku)) {
                analytics.logPurchaseEvent("premium", sku);
            }
            showStatus();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        billingProcessor.release();
        super.onDestroy();
    }
}
