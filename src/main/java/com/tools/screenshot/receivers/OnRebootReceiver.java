/*
 * Reacts only to the boot-completed broadcast: it builds a ReceiverComponent from the received
 * context and starts the home screen intent if the autoStart setting is enabled. Other actions are
 * logged and ignored.
 */
package com.tools.screenshot.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.application.ApplicationModule;

import timber.log.Timber;

public class OnRebootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, final Intent intentReceived) {
		// we check if the event is correct
		if (!"android.intent.action.BOOT_COMPLETED".equals(intentReceived.getAction())) {
			Timber.d("only listening for boot completed events");
			return;
		}

		DaggerReceiverComponent.Builder builder;
		// Any Throwable while obtaining the builder is logged and ends handling, so the receiver
		// itself does not throw.
		try {
			builder = DaggerReceiverComponent.builder();
		} catch (final Throwable e) {
			Timber.e(e);
			return;
		}
		final ReceiverComponent component = builder
				.applicationModule(new ApplicationModule(context))
				.build();

		if (component.appSettings().autoStart()) {
			context.startActivity(component.intentFactory().gotoHome(null, true));
		} else {
			Timber.d("OnRebootReceiver.onReceive(): autoStart feature is disabled");
		}
	}
}
