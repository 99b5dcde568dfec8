/*
 * Dagger members injector for MergeImagesActivityPresenter. injectMembers reads each of its three
 * providers once and writes the results straight into the presenter's package-private fields,
 * which it can reach because it sits in the same package. The static inject methods set one field
 * each from a given provider. The presenter's init relies on this having run, since right after
 * inject it calls setPickListener on mediaPicker.
 */
package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.picker.MediaPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three injected fields of MergeImagesActivityPresenter from their providers.
 */
public final class MergeImagesActivityPresenter_MembersInjector
    implements MembersInjector<MergeImagesActivityPresenter> {
  /**
   * Asked once per injectMembers call; whether presenters share the model depends on the binding
   * behind it.
   */
  private final Provider<DomainModel> domainModelProvider;
  /**
   * Supplies the "IMAGE"-qualified MediaPicker, which goes into the mediaPicker field.
   */
  private final Provider<MediaPicker> imagePickerProvider;
  private final Provider<ExtrasGetter> extrasGetterProvider;

  public MergeImagesActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<MediaPicker> imagePickerProvider,
      Provider<ExtrasGetter> extrasGetterProvider) {
    // These asserts check only with assertions enabled; without them a null provider fails at
    // injection time instead.
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
    assert extrasGetterProvider != null;
    this.extrasGetterProvider = extrasGetterProvider;
  }

  public static MembersInjector<MergeImagesActivityPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<MediaPicker> imagePickerProvider,
      Provider<ExtrasGetter> extrasGetterProvider) {
    return new MergeImagesActivityPresenter_MembersInjector(
        domainModelProvider, imagePickerProvider, extrasGetterProvider);
  }

  @Override
  public void injectMembers(MergeImagesActivityPresenter instance) {
    // An explicit check, unlike the asserts above, so a null presenter always fails here with this
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs at this point, so any object a provider builds is built during
    // injection.
    instance.domainModel = domainModelProvider.get();
    instance.mediaPicker = imagePickerProvider.get();
    instance.extrasGetter = extrasGetterProvider.get();
  }

  public static void injectDomainModel(
      MergeImagesActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectImagePicker(
      MergeImagesActivityPresenter instance, Provider<MediaPicker> imagePickerProvider) {
    instance.mediaPicker = imagePickerProvider.get();
  }

  public static void injectExtrasGetter(
      MergeImagesActivityPresenter instance, Provider<ExtrasGetter> extrasGetterProvider) {
    instance.extrasGetter = extrasGetterProvider.get();
  }
}
