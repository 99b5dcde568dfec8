/*
 * Routes posting, registering and unregistering through the default EventBus, so every caller
 * shares one bus.
 */
package com.tools.screenshot.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Responsible for the app-wide event bus: the default {@link EventBus}.
 */
public final class EventBusUtils {

  /**
   * Delivers {@code event} to the subscribers registered for its type.
   */
  public static void post(final Object event) {
    EventBus.getDefault().post(event);
  }

  /**
   * Registers the {@code @Subscribe} methods of {@code subscriber}.
   */
  public static void register(final Object subscriber) {
    EventBus.getDefault().register(subscriber);
  }

  /**
   * Pair each register() with this call, so the bus stops delivering to a subscriber that is no
   * longer in use.
   */
  public static void unregister(final Object subscriber) {
    EventBus.getDefault().unregister(subscriber);
  }

  private EventBusUtils() {
    // Hide constructor
  }
}
