/*
 * Fills the three injected fields of MergeVideosActivityPresenter from providers. Each
 * injectMembers call asks each provider once, and the static helpers set a single field each.
 */
package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.picker.MediaPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergeVideosActivityPresenter_MembersInjector
    implements MembersInjector<MergeVideosActivityPresenter> {
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<MediaPicker> videoPickerProvider;
  private final Provider<VideoActionHandler> videoActionHandlerProvider;

  public MergeVideosActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<MediaPicker> videoPickerProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider) {
    // These asserts only fire when JVM assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException at injection time.
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert videoPickerProvider != null;
    this.videoPickerProvider = videoPickerProvider;
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
  }

  /**
   * Same as calling the constructor; this form is used where a MembersInjector is wanted.
   */
  public static MembersInjector<MergeVideosActivityPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<MediaPicker> videoPickerProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider) {
    return new MergeVideosActivityPresenter_MembersInjector(
        domainModelProvider, videoPickerProvider, videoActionHandlerProvider);
  }

  @Override
  public void injectMembers(MergeVideosActivityPresenter instance) {
    // A null target is rejected up front with an explicit message, rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.domainModel = domainModelProvider.get();
    // The field named mediaPicker is filled from the provider called videoPickerProvider.
    instance.mediaPicker = videoPickerProvider.get();
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null.
   */
  public static void injectDomainModel(
      MergeVideosActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectVideoPicker(
      MergeVideosActivityPresenter instance, Provider<MediaPicker> videoPickerProvider) {
    instance.mediaPicker = videoPickerProvider.get();
  }

  public static void injectVideoActionHandler(
      MergeVideosActivityPresenter instance,
      Provider<VideoActionHandler> videoActionHandlerProvider) {
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }
}
