/*
 * Supplies helper objects to the dependency graph: a sort menu presenter, video and image action
 * handlers, a settings applier and a text-entry dialog. The presenter and the two handlers are
 * singletons per component; SettingsApplier and EnterTextDialog are built anew for every request.
 */
package com.tools.screenshot.helpers;

import ab.commands.Command;
import ab.utils.SafeVibrator;

import android.content.Context;
import android.support.annotation.NonNull;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.commands.MoveImageInput;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class HelperModule {

	/**
	 * The presenter is created once per component and reports through the injected analytics.
	 */
	@Singleton @Provides
	static SortMenuPresenter<IItem> sortMenuPresenter(Analytics analytics) {
		return new SortMenuPresenter<>(analytics);
	}

	/**
	 * Both editor arguments have the same type and are told apart only by their MP4_PARSER and
	 * MEDIA_MUXER names; the constructor takes them in that order.
	 */
	@Singleton @Provides
	static VideoActionHandler provideVideoActionHandler(DomainModel domainModel,
														@Named("MP4_PARSER") VideoEditor mp4ParserEditor,
														@Named("MEDIA_MUXER") VideoEditor mediaMuxerEditor,
														FileGenerator fileGenerator) {
		return new VideoActionHandler(domainModel, mp4ParserEditor, mediaMuxerEditor, fileGenerator);
	}

	/**
	 * Shares the single domain model, so image actions see the same data as video actions.
	 */
	@Singleton @Provides
	static ImageActionHandler imageActionHandler(DomainModel domainModel) {
		return new ImageActionHandler(domainModel);
	}

	/**
	 * Unscoped, so each injection gets a new applier; the move command is chosen by its MOVE_IMAGE
	 * name.
	 */
	@Provides
	static SettingsApplier provideSettingsApplier(Context context,
												  FileGenerator fileGenerator,
												  ScreenshotSettings screenshotSettings,
												  ScreenshotNotificationFactory screenshotNotificationFactory,
												  IntentFactory intentFactory,
												  @Named("MOVE_IMAGE") Command<MoveImageInput, Void, Boolean> moveImageCommand,
												  SafeVibrator safeVibrator) {
		return new SettingsApplier(context, fileGenerator, screenshotSettings, screenshotNotificationFactory,
				intentFactory, moveImageCommand, safeVibrator);
	}

	/**
	 * Each request yields a new dialog instance.
	 */
	@Provides @NonNull
	static EnterTextDialog enterTextDialog() {
		return new EnterTextDialog();
	}
}
