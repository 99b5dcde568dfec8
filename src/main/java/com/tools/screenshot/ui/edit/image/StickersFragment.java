/*
 * Lets the user place text stickers over a bitmap and then flatten them into a new image. The
 * sticker color lives in preferences through StickerColorHolder. StickerTracker keeps the stickers
 * added here in order and drops any that the StickerView reports deleted. Bold and color changes
 * apply to the newest tracked sticker, and there are unsaved changes whenever the tracker is not
 * empty. onCreate must run before onCreateView, which builds the tracker that the click handlers
 * and the color callback later read.
 */
package com.tools.screenshot.ui.edit.image;

import ab.preferences.ISharedPreferences;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pavelsikun.vintagechroma.ChromaDialog;
import com.pavelsikun.vintagechroma.IndicatorMode;
import com.pavelsikun.vintagechroma.OnColorSelectedListener;
import com.pavelsikun.vintagechroma.colormode.ColorMode;
import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.utils.StringUtils;
import com.tools.screenshot.utils.TypefaceUtils;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import timber.log.Timber;

public class StickersFragment extends AbstractAutoScaleEditImageFragment {
  /**
   * Created in onCreate and shared with the color dialog through its colorListener.
   */
  private StickerColorHolder colorHolder;
  /**
   * Null until onCreateView runs; the handlers below assume the view has been created.
   */
  private StickerTracker tracker;
  @BindView(R.id.sticker_view) StickerView stickerView;
  @BindView(R.id.bitmap) ImageView imageView;
  @BindView(R.id.bold) CheckBox bold;
  @BindView(R.id.color) ImageView color;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection fills the preferences and analytics used below, so it must come before
    // StickerColorHolder is built.
    DaggerUIComponent.builder()
        .applicationModule(new ApplicationModule(getActivity()))
        .build()
        .inject(this);

    colorHolder = new StickerColorHolder(preferences);
    // Runs after the chosen color has been saved. It recolors only the newest sticker, and only if
    // it is text, then redraws the view and tints the color button to match.
    colorHolder.externalListener = new OnColorSelectedListener() {
      @Override public void onColorSelected(@ColorInt int color) {
        if (!tracker.stickers.isEmpty()) {
          Sticker sticker = tracker.stickers.getLast();
          if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTextColor(color);
            StickerView stickerView = tracker.stickerViewRef.get();
            if (stickerView != null) {
              stickerView.invalidate();
            }
          }
        }

        StickersFragment.this.color.setColorFilter(color);
        analytics.logSettingChanged("sticker_color", String.valueOf(color));
      }
    };
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_stickers, container, false);
    ButterKnife.bind(this, view);

    // The tracker registers itself as the StickerView's operation listener, so it can only be
    // built after binding has set stickerView.
    tracker = new StickerTracker(stickerView);
    // Shows the saved color, or black when none was stored.
    color.setColorFilter(colorHolder.getColor());

    return view;
  }

  @Override public void consume(@NonNull Bitmap bitmap) {
    super.consume(bitmap);
    // Shows the incoming bitmap beneath the sticker layer once the base class has handled it.
    imageView.setImageBitmap(bitmap);
  }

  /**
   * Renders the sticker view, then crops it to the shown image's intrinsic size, centered.
   * Example: a 1080x1920 view bitmap over a 1080x1600 image gives startX 0 and startY
   * (1920-1600)/2 = 160, so the crop keeps rows 160 to 1759.
   */
  @Nullable @Override public Bitmap bitmap() {
    Bitmap viewBitmap;
    try {
      viewBitmap = stickerView.createBitmap();
    } catch (Throwable t) {
      Timber.e(t);
      return null;
    }

    int bitmapWidth = viewBitmap.getWidth();
    int bitmapHeight = viewBitmap.getHeight();

    Drawable imageViewDrawable = imageView != null ? imageView.getDrawable() : null;
    if (imageViewDrawable != null) {
      final int imageWidth = imageViewDrawable.getIntrinsicWidth();
      final int imageHeight = imageViewDrawable.getIntrinsicHeight();

      int startX = 0;
      int startY = 0;
      // An offset stays 0 on any axis where the image is at least as large as the view bitmap.
      if (bitmapWidth > imageWidth) {
        startX = (bitmapWidth - imageWidth) / 2;
      }
      if (bitmapHeight > imageHeight) {
        startY = (bitmapHeight - imageHeight) / 2;
      }

      Bitmap answer = null;
      try {
        // If the image is larger than the view bitmap on an axis, the crop runs past the source
        // edge and createBitmap throws. The error is logged and the uncropped view bitmap is
        // returned.
        answer = Bitmap.createBitmap(viewBitmap, startX, startY, imageWidth, imageHeight);
      } catch (Exception e) {
        Timber.e(e);
      }

      if (answer != null) {
        // createBitmap can return the source itself when the crop covers all of it, so the source
        // is recycled only when a separate copy was made.
        if (viewBitmap != answer) {
          viewBitmap.recycle();
        }

        return answer;
      }
    }

    // Reached when the image view has no drawable or when the crop failed.
    return viewBitmap;
  }

  @Override public boolean hasUnsavedChanges() {
    // Stickers deleted in the view are removed from the tracker, so deleting all of them clears
    // this flag.
    boolean hasChanges = !tracker.stickers.isEmpty();
    Timber.d("stickers changed=" + hasChanges);
    return hasChanges;
  }

  @Override @NonNull final View getEditView() {
    return stickerView;
  }

  /**
   * Opens a text dialog. On OK, non-empty text becomes a new text sticker in the saved color, with
   * the bold checkbox's current state.
   */
  @OnClick(R.id.add) void enterText() {
    final View dialogView = View.inflate(getActivity(), R.layout.dialog_edit_text, null);
    final EditText editText = (EditText) dialogView.findViewById(R.id.edit_text);
    editText.setHint(R.string.text_to_draw);

    final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        String text = editText.getText().toString();
        // Empty input only shakes the field; no sticker is added and no event is logged.
        if (StringUtils.isEmpty(text)) {
          // provide visual feedback
          Animation animation = AnimationUtils.loadAnimation(editText.getContext(), R.anim.shake);
          editText.startAnimation(animation);
        } else {
          int textColor = colorHolder.getColor();
          boolean isBold = bold.isChecked();
          StickerView stickerView = tracker.stickerViewRef.get();
          if (stickerView != null) {
            TextSticker sticker = new TextSticker(stickerView.getContext());
            sticker.setText(text);
            sticker.setTextColor(textColor);
            if (isBold) {
              sticker.setTypeface(TypefaceUtils.getRobotoBold(stickerView.getContext()));
            } else {
              sticker.setTypeface(TypefaceUtils.getRobotoRegular(stickerView.getContext()));
            }
            // Called after the text and typeface are set, so the size reflects both.
            sticker.resizeText();

            // The sticker is tracked only when a live view actually received it, which keeps the
            // list matched with the view.
            StickerView stickerViewRef = tracker.stickerViewRef.get();
            if (stickerViewRef != null) {
              stickerViewRef.addSticker(sticker);
              tracker.stickers.add(sticker);
            }
          }

          analytics.logEvent("sticker_added");
        }
      }
    };

    new AlertDialog.Builder(getActivity()).setView(dialogView)
        .setPositiveButton(android.R.string.ok, listener)
        .create()
        .show();

    analytics.logContentView("dialog", "enter_sticker_text");
  }

  @OnClick(R.id.bold_container) void toggleBoldness() {
    // The checkbox is flipped first, so every later isChecked call below reads the new state.
    bold.setChecked(!bold.isChecked());

    // Update the last added sticker only.
    if (!tracker.stickers.isEmpty()) {
      Sticker s = tracker.stickers.getLast();
      if (s instanceof TextSticker) {
        TextSticker sticker = (TextSticker) s;
        if (bold.isChecked()) {
          sticker.setTypeface(TypefaceUtils.getRobotoBold(getActivity()));
        } else {
          sticker.setTypeface(TypefaceUtils.getRobotoRegular(getActivity()));
        }

        StickerView stickerView = tracker.stickerViewRef.get();
        if (stickerView != null) {
          stickerView.invalidate();
        }
      }
    }

    analytics.logSettingChanged("sticker_boldness", String.valueOf(bold.isChecked()));
  }

  @OnClick(R.id.color) void chooseColor() {
    FragmentManager fm = getActivity().getSupportFragmentManager();

    // The dialog opens on the saved color and reports a pick to colorHolder.colorListener. That
    // listener saves the color and then calls the fragment callback set in onCreate.
    new ChromaDialog.Builder().initialColor(colorHolder.getColor())
        .colorMode(ColorMode.RGB)
        .indicatorMode(IndicatorMode.DECIMAL)
        .onColorSelected(colorHolder.colorListener)
        .create()
        .show(fm, null);
    analytics.logContentView("dialog", "choose_sticker_color");
  }

  /**
   * Keeps the stickers added by this fragment in insertion order; the last one is what bold and
   * color changes edit.
   */
  private static final class StickerTracker implements StickerView.OnStickerOperationListener {
    private final LinkedList<Sticker> stickers = new LinkedList<>();
    /**
     * Held weakly, so the tracker does not keep the view alive after the fragment's view is torn
     * down.
     */
    private final WeakReference<StickerView> stickerViewRef;

    StickerTracker(StickerView stickerView) {
      this.stickerViewRef = new WeakReference<>(stickerView);
      // Replaces any operation listener the view already had.
      stickerView.setOnStickerOperationListener(this);
    }

    @Override public final void onStickerClicked(@NonNull Sticker sticker) {
      // not needed
    }

    @Override public final void onStickerDeleted(@NonNull Sticker sticker) {
      // Keeps the list in step with the view when the user deletes a sticker; a sticker that is
      // not in the list leaves it unchanged.
      this.stickers.remove(sticker);
    }

    @Override public final void onStickerDragFinished(@NonNull Sticker sticker) {
      // not needed
    }

    @Override public final void onStickerZoomFinished(@NonNull Sticker sticker) {
      // not needed
    }

    @Override public final void onStickerFlipped(@NonNull Sticker sticker) {
      // not needed
    }

    @Override public final void onStickerDoubleTapped(@NonNull Sticker sticker) {
      // not needed
    }
  }

  /**
   * Reads and writes the sticker color under a single preferences key.
   */
  private static final class StickerColorHolder {
    private final ISharedPreferences preferences;
    /**
     * Set by the fragment in onCreate; while it is null, a pick is only saved.
     */
    @Nullable private OnColorSelectedListener externalListener;

    private final OnColorSelectedListener colorListener = new OnColorSelectedListener() {
      @Override public void onColorSelected(@ColorInt int color) {
        // The color is saved before forwarding, so getColor calls made from the callback already
        // return the new value.
        preferences.setInteger("PREF_KEY_STICKER_COLOR", color);
        if (externalListener != null) externalListener.onColorSelected(color);
      }
    };

    private StickerColorHolder(ISharedPreferences preferences) {
      this.preferences = preferences;
    }

    final int getColor() {
      // defaults to opaque black
      return preferences.getInteger("PREF_KEY_STICKER_COLOR", Color.BLACK);
    }
  }
}
