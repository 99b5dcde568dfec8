/*
 * Fills DetailsDialog's two @Inject fields from providers. The component's inject path goes
 * through injectMembers, which rejects a null dialog and then resolves the clipboard service
 * before analytics. Each static inject method sets just one field and does no null check on the
 * dialog.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.clipboard.ClipboardService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DetailsDialog's clipboard service and analytics.
 */
public final class DetailsDialog_MembersInjector implements MembersInjector<DetailsDialog> {
  private final Provider<ClipboardService> clipboardServiceProvider;
  private final Provider<Analytics> analyticsProvider;

  public DetailsDialog_MembersInjector(Provider<ClipboardService> clipboardServiceProvider, Provider<Analytics> analyticsProvider) {
    assert clipboardServiceProvider != null;
    this.clipboardServiceProvider = clipboardServiceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DetailsDialog> create(Provider<ClipboardService> clipboardServiceProvider, Provider<Analytics> analyticsProvider) {
    return new DetailsDialog_MembersInjector(clipboardServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DetailsDialog instance) {
    // Rejects a null dialog before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether dialogs share instances depends on the scope
    // of the providers passed in.
    instance.clipboardService = clipboardServiceProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only this field; a null instance surfaces as a NullPointerException at the assignment.
   */
  public static void injectClipboardService(DetailsDialog instance, Provider<ClipboardService> clipboardServiceProvider) {
    instance.clipboardService = clipboardServiceProvider.get();
  }

  public static void injectAnalytics(DetailsDialog instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
