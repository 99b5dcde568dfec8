/*
 * Copies three values into a TaskExecutorDialog. injectMembers first rejects a null dialog, then
 * resolves the premium flag, the video action handler and the navigator from their providers, in
 * that order. Each static method sets one field from its provider and does not check the dialog
 * for null. Nothing is cached here, so every injection asks each provider again.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TaskExecutorDialog's premium status, video action handler and navigator. The Boolean is
 * unboxed on assignment.
 */
public final class TaskExecutorDialog_MembersInjector implements MembersInjector<TaskExecutorDialog> {
  /**
   * Because the value is unboxed on assignment, a null Boolean from this provider fails with a
   * NullPointerException during injection.
   */
  private final Provider<Boolean> premiumUserProvider;
  private final Provider<VideoActionHandler> videoActionHandlerProvider;
  private final Provider<Navigator> navigatorProvider;

  public TaskExecutorDialog_MembersInjector(Provider<Boolean> premiumUserProvider, Provider<VideoActionHandler> videoActionHandlerProvider, Provider<Navigator> navigatorProvider) {
    assert premiumUserProvider != null;
    this.premiumUserProvider = premiumUserProvider;
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TaskExecutorDialog> create(Provider<Boolean> premiumUserProvider, Provider<VideoActionHandler> videoActionHandlerProvider, Provider<Navigator> navigatorProvider) {
    return new TaskExecutorDialog_MembersInjector(premiumUserProvider, videoActionHandlerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(TaskExecutorDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The premium status is captured at injection time; later changes do not reach this dialog
    // unless it is injected again.
    instance.premiumUser = premiumUserProvider.get();
    instance.videoActionHandler = videoActionHandlerProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Like injectMembers, calls get() at this point, so the field holds the provider's value as of
   * this call.
   */
  public static void injectPremiumUser(TaskExecutorDialog instance, Provider<Boolean> premiumUserProvider) {
    instance.premiumUser = premiumUserProvider.get();
  }

  public static void injectVideoActionHandler(TaskExecutorDialog instance, Provider<VideoActionHandler> videoActionHandlerProvider) {
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  public static void injectNavigator(TaskExecutorDialog instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
