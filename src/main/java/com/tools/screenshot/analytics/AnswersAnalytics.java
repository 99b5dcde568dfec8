/*
 * Reports each Analytics call to Crashlytics Answers. Every method builds one event object, fills
 * in string attributes from its arguments and passes it to the single Answers instance captured in
 * the constructor. Most methods use a CustomEvent with a fixed snake_case name, while content
 * views, shares and purchases use Answers' built-in ContentViewEvent, ShareEvent and
 * PurchaseEvent. The start, stop, pause and resume events share logNamedEvent, and the
 * two-argument logContentView falls through to the three-argument one. No state changes after
 * construction, so calls need no particular order.
 */
package com.tools.screenshot.analytics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.tools.screenshot.utils.StringUtils;

final class AnswersAnalytics implements Analytics {

	/**
	 * Obtained once, so every method reports through the same Answers object.
	 */
	private final Answers answers;

	@SuppressWarnings("ResourceType")
	AnswersAnalytics() {
		answers = Answers.getInstance();
	}

	@Override
	public final void logPlusOneApp() {
		// A fixed-name event with no attributes, like the tile, gallery and web-view events below.
		answers.logCustom(new CustomEvent("plus_one"));
	}

	@Override
	public final void logImageNotSaved(@NonNull String reason) {
		answers.logCustom(
				new CustomEvent("image_not_saved").putCustomAttribute("reason",
						reason));
	}

	@Override
	public final void logOpenGalleryEvent() {
		answers.logCustom(
				new CustomEvent("open_gallery"));
	}

	@Override
	public final void logTileAdded() {
		answers.logCustom(new CustomEvent("tile_added"));
	}

	@Override
	public final void logTileRemoved() {
		answers.logCustom(new CustomEvent("tile_removed"));
	}

	@Override
	public final void logServiceStarted(@NonNull String from) {
		// The from argument is stored under the key method, as in the other three service events
		// below.
		answers.logCustom(
				new CustomEvent("service_started").putCustomAttribute("method",
						from));
	}

	@Override
	public final void logServiceStopped(@NonNull String from) {
		answers.logCustom(
				new CustomEvent("service_stopped").putCustomAttribute("method",
						from));
	}

	@Override
	public final void logServiceStartFailed(@NonNull String from) {
		answers.logCustom(
				new CustomEvent("service_start_failed").putCustomAttribute(
						"method", from));
	}

	@Override
	public final void logServiceStopFailed(@NonNull String from) {
		answers.logCustom(
				new CustomEvent("service_stop_failed").putCustomAttribute(
						"method", from));
	}

	@Override
	public final void logAdClick(@NonNull String adNetwork,
								 @NonNull String placement) {
		// Two attributes are attached before logging: network from the first argument and
		// placement from the second.
		CustomEvent event = new CustomEvent("ad_clicked");
		event.putCustomAttribute("network", adNetwork);
		event.putCustomAttribute("placement", placement);

		answers.logCustom(event);
	}

	@Override
	public final void logLoadUrl(@NonNull String from) {
		answers.logCustom(new CustomEvent("load_url").putCustomAttribute("method",
				from));
	}

	@Override
	public final void logGoForward() {
		answers.logCustom(new CustomEvent("go_forward_in_web_view"));
	}

	@Override
	public final void logStopLoadingWebPage() {
		answers.logCustom(new CustomEvent("stop_loading_web_page"));
	}

	@Override
	public final void logSettingChanged(@NonNull String setting,
										@NonNull String newValueAsString) {
		// Records the setting under which, and under to its new value, already turned into a
		// string by the caller.
		CustomEvent event = new CustomEvent("setting_changed");
		event.putCustomAttribute("which", setting);
		event.putCustomAttribute("to", newValueAsString);

		answers.logCustom(event);
	}

	@Override
	public final void logContentView(@NonNull String contentType,
									 @NonNull String contentName) {
		// Passing null makes the overload below skip the from attribute.
		logContentView(contentType, contentName, null);
	}

	@Override
	public final void logStartScreenshotService(@NonNull String from) {
		answers.logCustom(
				new CustomEvent("start_screenshot_service").putCustomAttribute(
						"from", from));
	}

	@Override
	public final void logStopScreenshotService(@NonNull String from) {
		answers.logCustom(
				new CustomEvent("stop_screenshot_service").putCustomAttribute(
						"from", from));
	}

	@Override
	public final void logDontShowAgain(@NonNull String type,
									   @NonNull String name) {
		// The interface calls these parameters what and from, but here the first is stored under
		// type and the second under name.
		CustomEvent event = new CustomEvent("dont_show_again");
		event.putCustomAttribute("type", type);
		event.putCustomAttribute("name", name);

		answers.logCustom(event);
	}

	@Override
	public final void logPickImage() {
		answers.logCustom(new CustomEvent("pick_image"));
	}

	@Override
	public final void logEnterEvent(@NonNull String into) {
		// Enter stores its argument under into, while exit stores its argument under from.
		answers.logCustom(new CustomEvent("enter").putCustomAttribute("into",
				into));
	}

	@Override
	public final void logExitEvent(@NonNull String from) {
		answers.logCustom(new CustomEvent("exit").putCustomAttribute("from",
				from));
	}

	@Override
	public final void logShareEvent(@NonNull String contentType,
									@NonNull String contentName) {
		// Uses Answers' built-in share event rather than a custom one; the second argument is
		// recorded as the share method.
		answers.logShare(new ShareEvent().putContentType(contentType)
				.putMethod(contentName));
	}

	@Override
	public final void logSelectEvent(@NonNull String contentType,
									 @NonNull String contentName) {
		// The calls are chained because putCustomAttribute returns the event, which gives the keys
		// type and name in one expression.
		answers.logCustom(
				new CustomEvent("select").putCustomAttribute("type",
						contentType).putCustomAttribute("name", contentName));
	}

	@Override
	public final void logDeselectEvent(@NonNull String contentType,
									   @NonNull String contentName) {
		answers.logCustom(
				new CustomEvent("deselect").putCustomAttribute("type",
						contentType).putCustomAttribute("name", contentName));
	}

	@Override
	public final void logUpdateFavoriteStatusEvent(@NonNull String to,
												   @NonNull String contentId) {
		CustomEvent event = new CustomEvent("update_favorite_status");
		event.putCustomAttribute("to", to);
		// The content id is stored under the key method, not under an id key.
		event.putCustomAttribute("method", contentId);

		answers.logCustom(event);
	}

	@Override
	public final void logContentView(@NonNull String contentType,
									 @NonNull String contentName, @Nullable String contentId) {
		// Type and name go into the built-in content view fields, not into custom attributes.
		ContentViewEvent event =
				new ContentViewEvent().putContentType(contentType).putContentName(
						contentName);
		// StringUtils.isEmpty decides whether contentId is attached; when it reports empty, as for
		// the null passed by the two-argument overload, the event is logged with only type and
		// name.
		if (!StringUtils.isEmpty(contentId)) {
			event.putCustomAttribute("from", contentId);
		}
		answers.logContentView(event);
	}

	@Override
	public final void logDeleteEvent(@NonNull String type,
									 @NonNull String contentId) {
		CustomEvent event = new CustomEvent("delete");
		event.putCustomAttribute("type", type);
		// As in logUpdateFavoriteStatusEvent, the id goes under method.
		event.putCustomAttribute("method", contentId);

		answers.logCustom(event);
	}

	@Override
	public final void logCaptureEvent(@NonNull String type,
									  @NonNull String contentId) {
		CustomEvent event = new CustomEvent("capture");
		// The content type is stored under what here, while delete and remove store it under type.
		event.putCustomAttribute("what", type);
		event.putCustomAttribute("method", contentId);

		answers.logCustom(event);
	}

	@Override
	public final void logCopyEvent(@NonNull String contentType) {
		answers.logCustom(
				new CustomEvent("copy").putCustomAttribute("what", contentType));
	}

	@Override
	public final void logRenameEvent(@NonNull String contentType) {
		answers.logCustom(
				new CustomEvent("rename").putCustomAttribute("what",
						contentType));
	}

	@Override
	public final void logCancelEvent(@NonNull String contentType) {
		answers.logCustom(
				new CustomEvent("cancel").putCustomAttribute("what",
						contentType));
	}

	@Override
	public final void logSaveImageEvent(@NonNull String extension,
										@NonNull String scanMediaType) {
		CustomEvent event = new CustomEvent("save_image");
		// The extension goes under method and the media-scan type under option.
		event.putCustomAttribute("method", extension);
		event.putCustomAttribute("option", scanMediaType);

		answers.logCustom(event);
	}

	@Override
	public final void logRemoveEvent(@NonNull String contentType,
									 @NonNull String contentName) {
		CustomEvent event = new CustomEvent("remove");
		// Uses the same keys as select and deselect: type and name.
		event.putCustomAttribute("type", contentType);
		event.putCustomAttribute("name", contentName);

		answers.logCustom(event);
	}

	@Override
	public final void logRecordEvent(@NonNull String from) {
		answers.logCustom(
				new CustomEvent("record").putCustomAttribute("from", from));
	}

	@Override
	public final void logCameraNotSupported() {
		answers.logCustom(new CustomEvent("camera_not_supported"));
	}

	@Override
	public final void logToggleOverlayTriggerEvent() {
		answers.logCustom(new CustomEvent("toggle_overlay_trigger"));
	}

	@Override
	public final void logPlayVideoEvent(@NonNull String from) {
		answers.logCustom(new CustomEvent("play_video").putCustomAttribute(
				"from", from));
	}

	@Override
	public final void logPurchaseEvent(@NonNull String contentType,
									   @NonNull String contentName) {
		// Only item type and item id are set from the arguments; no price or currency is attached.
		PurchaseEvent event =
				new PurchaseEvent().putItemType(contentType).putItemId(
						contentName);
		answers.logPurchase(event);
	}

	@Override
	public final void logStopEvent(@NonNull String contentType,
								   @NonNull String from) {
		// Logged through logNamedEvent as a custom event named stop, with attributes what and
		// from; start, pause and resume differ only in the name.
		logNamedEvent("stop", contentType, from);
	}

	@Override
	public final void logStartEvent(@NonNull String contentType,
									@NonNull String from) {
		logNamedEvent("start", contentType, from);
	}

	@Override
	public final void logPauseEvent(@NonNull String contentType,
									@NonNull String from) {
		logNamedEvent("pause", contentType, from);
	}

	@Override
	public final void logResumeEvent(@NonNull String contentType,
									 @NonNull String from) {
		logNamedEvent("resume", contentType, from);
	}

	@Override
	public final void logTrimEvent(@NonNull String contentType) {
		// Trim and merge record only the content type, under what.
		answers.logCustom(
				new CustomEvent("trim").putCustomAttribute("what", contentType));
	}

	@Override
	public final void logMergeEvent(@NonNull String contentType) {
		answers.logCustom(
				new CustomEvent("merge").putCustomAttribute("what",
						contentType));
	}

	@Override
	public final void logInstallClick(@NonNull String from) {
		// The from argument is stored under the key app.
		answers.logCustom(
				new CustomEvent("install_clicked").putCustomAttribute("app",
						from));
	}

	@Override
	public final void logOpenEvent(@NonNull String contentType,
								   @NonNull String contentName) {
		answers.logCustom(
				new CustomEvent("open").putCustomAttribute("type", contentType)
						.putCustomAttribute("name", contentName));
	}

	/**
	 * Shared body of the start, stop, pause and resume events: the caller supplies the event name,
	 * contentType goes under what and from goes under from.
	 */
	private void logNamedEvent(String eventName, String contentType,
							   String from) {
		CustomEvent event = new CustomEvent(eventName);
		event.putCustomAttribute("what", contentType);
		event.putCustomAttribute("from", from);

		answers.logCustom(event);
	}

	@Override
	public final void logEvent(@NonNull String eventName) {
		// Logs any caller-supplied name without attributes, so each distinct name becomes a
		// separate event.
		answers.logCustom(new CustomEvent(eventName));
	}
}
