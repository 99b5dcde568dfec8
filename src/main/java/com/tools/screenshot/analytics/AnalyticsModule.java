/*
 * Dagger module that gives one Analytics instance per component; the static provider needs no
 * module instance.
 */
package com.tools.screenshot.analytics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds {@link Analytics} to the Answers implementation, which is package-private.
 */
@Module
public class AnalyticsModule {

	@Provides
	@Singleton
	static Analytics provideAnalytics() {
		return new AnswersAnalytics();
	}
}
