package com.tools.screenshot.ui.slider;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter for {@link android.support.v4.view.ViewPager} that supplies pages for images.
 */
public class ImageSliderAdapter extends PagerAdapter {

  /**
   * Holds the images being displayed.
   */
  private final List<Image> images = new ArrayList<>();

  /**
   * Inflates one full-screen page. The layout root must be a SubsamplingScaleImageView or the cast
   * below throws. The returned view is the page key that isViewFromObject and destroyItem receive.
   */
  @Override
  public Object instantiateItem(final ViewGroup container, final int position) {
    // attachToRoot is false because the view is added to the container explicitly below.
    final View view = LayoutInflater.from(container.getContext())
        .inflate(R.layout.view_image_full_screen, container, false);
    final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) view;
    final Image file = images.get(position);
    // Image is passed where a File is expected, so each page loads from a local file Uri.
    final ImageSource imageSource = ImageSource.uri(Uri.fromFile(file));
    imageView.setImage(imageSource);

    // Add to ViewPager
    container.addView(view);

    return view;
  }

  @Override
  public void destroyItem(final ViewGroup container, final int position, final Object object) {
    container.removeView((View) object);
  }

  /**
   * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so inserts,
   * removals and replacements show up.
   */
  @Override
  public int getItemPosition(final Object object) {
    return POSITION_NONE;
  }

  @Override
  public int getCount() {
    return images.size();
  }

  @Override
  public boolean isViewFromObject(final View view, final Object object) {
    return view == object;
  }

  /**
   * @param newImages the new images to set.
   */
  public void setImages(final List<Image> newImages) {
    // Flush old images
    images.clear();

    // Add new images
    images.addAll(newImages);

    // Force refresh
    notifyDataSetChanged();
  }

  /**
   * Adds the specified {@code image} to the beginning of the list.
   */
  public void addAtHead(@NonNull final Image image) {
    // Shifts every existing image one position later.
    images.add(0, image);
    notifyDataSetChanged();
  }

  /**
   * Removes the specified {@code image} from the list.
   */
  public void remove(@Nullable final Image image) {
    final int index = getIndex(image);
    if (index != -1) {
      images.remove(index);
      notifyDataSetChanged();
    }
  }

  public void replace(final Image image, final Image newImage) {
    final int index = getIndex(image);
    if (index != -1 && newImage != null) {
      // Keeps the favorite flag of the replaced image. This mutates newImage.
      newImage.setIsFavorite(images.get(index).isFavorite());
      images.set(index, newImage);
      notifyDataSetChanged();
    }
  }

  /**
   * @param position the position of the image to return.
   * @return the image at the specified {@code position} within the list.
   */
  public Image getImage(final int position) {
    // An empty list gives null. A position out of range on a non-empty list still throws.
    return images.isEmpty() ? null : images.get(position);
  }

  /**
   * @param image the image to find its index within the list.
   * @return the index of the specified {@code image} or -1 if the image doesn't exist in the list.
   */
  public int getIndex(final Image image) {
    // Matching goes through Image.equals, so the first equal image wins.
    return images.isEmpty() || image == null ? -1 : images.indexOf(image);
  }
}
