/*
 * Declares the app's event-reporting contract: each method records one named user or system event,
 * with string arguments that say where it came from, what kind of content it concerns or which
 * item it was. Callers depend only on this interface, and AnswersAnalytics is the implementation
 * shown, which turns every call into an Answers event.
 */
package com.tools.screenshot.analytics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Analytics {
	void logImageNotSaved(@NonNull String reason);

	void logOpenGalleryEvent();

	void logTileAdded();

	void logTileRemoved();

	void logServiceStarted(@NonNull String from);

	void logServiceStopped(@NonNull String from);

	void logServiceStartFailed(@NonNull String from);

	void logServiceStopFailed(@NonNull String from);

	void logAdClick(@NonNull String adNetwork, @NonNull String placement);

	void logLoadUrl(@NonNull String from);

	void logGoForward();

	void logStopLoadingWebPage();

	void logSettingChanged(@NonNull String setting,
			@NonNull String newValueAsString);

	/**
	 * Shorthand for the three-argument overload below without a contentId; AnswersAnalytics
	 * forwards null for it.
	 */
	void logContentView(@NonNull String contentType, @NonNull String contentName);

	void logStartScreenshotService(@NonNull String from);

	void logStopScreenshotService(@NonNull String from);

	void logDontShowAgain(@NonNull String what, @NonNull String from);

	void logPickImage();

	void logEnterEvent(@NonNull String into);

	void logExitEvent(@NonNull String from);

	void logShareEvent(@NonNull String contentType, @NonNull String contentId);

	void logSelectEvent(@NonNull String contentType, @NonNull String contentId);

	void logDeselectEvent(@NonNull String contentType,
			@NonNull String contentId);

	void logUpdateFavoriteStatusEvent(@NonNull String to,
			@NonNull String contentId);

	/**
	 * The only overload whose last argument may be null; in AnswersAnalytics a null or empty
	 * contentId leaves the event without a from attribute.
	 */
	void logContentView(@NonNull String contentType,
                        @NonNull String contentName, @Nullable String contentId);

	void logDeleteEvent(@NonNull String contentType, @NonNull String contentId);

	void logCaptureEvent(@NonNull String contentType,
			@NonNull String contentId);

	void logCopyEvent(@NonNull String contentType);

	void logRenameEvent(@NonNull String contentType);

	void logCancelEvent(@NonNull String contentType);

	void logSaveImageEvent(@NonNull String extension,
			@NonNull String scanMediaType);

	void logRemoveEvent(@NonNull String contentType,
			@NonNull String contentId);

	void logRecordEvent(@NonNull String from);

	void logCameraNotSupported();

	void logToggleOverlayTriggerEvent();

	void logPlayVideoEvent(@NonNull String from);

	void logPurchaseEvent(@NonNull String contentType,
			@NonNull String contentId);

	void logStopEvent(@NonNull String contentType, @NonNull String from);

	void logStartEvent(@NonNull String contentType, @NonNull String from);

	void logPauseEvent(@NonNull String contentType, @NonNull String from);

	void logResumeEvent(@NonNull String contentType, @NonNull String from);

	void logTrimEvent(@NonNull String contentType);

	void logMergeEvent(@NonNull String contentType);

	void logInstallClick(@NonNull String from);

	void logOpenEvent(@NonNull String contentType,
			@NonNull String contentName);

	/**
	 * Records a bare event under a name the caller chooses, with no attributes.
	 */
	void logEvent(@NonNull String name);

	void logPlusOneApp();
}
