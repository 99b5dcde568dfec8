/*
 * A preference for choosing one of thirteen color themes, numbered 1 to 13 and stored as an int
 * under KEY, with 7 as the default when nothing is stored. Clicking it opens a bottom-sheet grid
 * of colored circles. Choosing a circle saves the number, retints the preference icon, closes the
 * sheet and then notifies the change listener. Static helpers turn the stored number into a
 * primary color or a style resource for other screens. The number-to-color mapping is repeated in
 * several switches, so adding a theme means updating each switch, the dialog's loop bound and
 * getColor. Any number outside 1 to 13 throws IllegalStateException.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter_extensions.dialog.FastAdapterBottomSheetDialog;
import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.SizeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ThemeSetting extends Preference implements DialogInterface.OnDismissListener,
    Preference.OnPreferenceClickListener, FastAdapter.OnClickListener<ThemeSetting.ThemeItem> {

    public static final String KEY = "screenshot_app_theme";

    /**
     * Maps a theme number to a resolved color int for getPrimaryColor; for example, 6 resolves the
     * green color resource.
     */
    private static final class ThemeColors {

        static int getColor(Context context, int theme) {
            int colorRes;
            switch (theme) {
                case 1:
                    colorRes = R.color.blue;
                    break;
                case 2:
                    colorRes = R.color.blue_grey;
                    break;
                case 3:
                    colorRes = R.color.light_blue;
                    break;
                case 4:
                    colorRes = R.color.brown;
                    break;
                case 5:
                    colorRes = R.color.cyan;
                    break;
                case 6:
                    colorRes = R.color.green;
                    break;
                case 7:
                    colorRes = R.color.indigo;
                    break;
                case 8:
                    colorRes = R.color.deep_orange;
                    break;
                case 9:
                    colorRes = R.color.pink;
                    break;
                case 10:
                    colorRes = R.color.purple;
                    break;
                case 11:
                    colorRes = R.color.deep_purple;
                    break;
                case 12:
                    colorRes = R.color.red;
                    break;
                case 13:
                    colorRes = R.color.teal;
                    break;
                default:
                    // Reached for 0, negative numbers or anything above 13, so a corrupt stored
                    // value fails loudly here instead of falling back.
                    throw new IllegalStateException(String.format("illegal theme=%d", theme));
            }
            return ContextCompat.getColor(context, colorRes);
        }

    }

    /**
     * Reads the stored number, or 7 when the key is absent, and resolves its color; for example, a
     * stored 12 gives the red color int.
     */
    public static int getPrimaryColor(@NonNull Context context, @NonNull SharedPreferences sharedPreferences) {
        return ThemeColors.getColor(context, sharedPreferences.getInt(KEY, 7));
    }

    /**
     * Same numbering as the color switches; with no stored value, 7 selects IndigoTheme.
     */
    @StyleRes
    public static int getThemeRes(final SharedPreferences sPrefs) {
        final int theme = sPrefs.getInt(KEY, 7);
        switch (theme) {
            case 1:
                return R.style.BlueTheme;
            case 2:
                return R.style.BlueGreyTheme;
            case 3:
                return R.style.LightBlueTheme;
            case 4:
                return R.style.BrownTheme;
            case 5:
                return R.style.CyanTheme;
            case 6:
                return R.style.GreenTheme;
            case 7:
                return R.style.IndigoTheme;
            case 8:
                return R.style.DeepOrangeTheme;
            case 9:
                return R.style.PinkTheme;
            case 10:
                return R.style.PurpleTheme;
            case 11:
                return R.style.DeepPurpleTheme;
            case 12:
                return R.style.RedTheme;
            case 13:
                return R.style.TealTheme;
            default:
                throw new IllegalStateException(String.format("illegal theme=%d", theme));
        }
    }

    /**
     * Holds the listener instead of passing it to the base class, because
     * setOnPreferenceChangeListener is overridden; onClick calls it by hand after the value is
     * already saved.
     */
    @Nullable
    private Preference.OnPreferenceChangeListener changeListener;

    public ThemeSetting(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initPreference();
    }

    public ThemeSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public ThemeSetting(Context context) {
        super(context);
        initPreference();
    }

    /**
     * The stored value is read through the default shared preferences directly, so the icon can be
     * tinted from the constructor before the preference is attached to a screen.
     */
    private void initPreference() {
        setKey(KEY);
        setDefaultValue(7);
        setOnPreferenceClickListener(this);
        final Context context = getContext();
        final int theme = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(KEY, 7);
        int colorRes;
        switch (theme) {
            case 1:
                colorRes = R.color.blue;
                break;
            case 2:
                colorRes = R.color.blue_grey;
                break;
            case 3:
                colorRes = R.color.light_blue;
                break;
            case 4:
                colorRes = R.color.brown;
                break;
            case 5:
                colorRes = R.color.cyan;
                break;
            case 6:
                colorRes = R.color.green;
                break;
            case 7:
                colorRes = R.color.indigo;
                break;
            case 8:
                colorRes = R.color.deep_orange;
                break;
            case 9:
                colorRes = R.color.pink;
                break;
            case 10:
                colorRes = R.color.purple;
                break;
            case 11:
                colorRes = R.color.deep_purple;
                break;
            case 12:
                colorRes = R.color.red;
                break;
            case 13:
                colorRes = R.color.teal;
                break;
            default:
                throw new IllegalStateException(String.format("illegal theme=%d", theme));
        }

        // The style icon is tinted with the current theme color; onClick repeats this after each
        // new choice so the icon stays in step with the stored value.
        setIcon(DrawableUtils.getColoredDrawable(context, R.drawable.ic_style_black_24dp,
            ContextCompat.getColor(getContext(), colorRes)));
    }

    /**
     * Points to the open sheet only while it is showing; onDismiss sets it back to null, and
     * onClick only uses it when both the reference and its target are non-null.
     */
    @Nullable
    private WeakReference<FastAdapterBottomSheetDialog<ThemeItem>> dialogRef;

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Each click builds a fresh sheet, with this object as both the item click listener and
        // the dismiss listener.
        FastAdapterBottomSheetDialog<ThemeItem> dialog = new ThemeDialog(getContext()).withOnClickListener(this);
        dialog.setOnDismissListener(this);
        // The local variable keeps the dialog strongly reachable during this method, so get() on
        // the next line cannot return null.
        dialogRef = new WeakReference<>(dialog);
        dialogRef.get().show();
        return true;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Dropping the reference means a later onClick cannot try to dismiss a sheet that has
        // already closed.
        dialogRef = null;
    }

    @Override
    public void setOnPreferenceChangeListener(OnPreferenceChangeListener onPreferenceChangeListener) {
        changeListener = onPreferenceChangeListener;
    }

    @Override
    public boolean onClick(final View v, final IAdapter<ThemeItem> adapter, final ThemeItem item, final int position) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the listener called below already sees the new number.
        getSharedPreferences().edit().putInt(KEY, item.themeIndex).apply();
        int colorRes;
        switch (item.themeIndex) {
            case 1:
                colorRes = R.color.blue;
                break;
            case 2:
                colorRes = R.color.blue_grey;
                break;
            case 3:
                colorRes = R.color.light_blue;
                break;
            case 4:
                colorRes = R.color.brown;
                break;
            case 5:
                colorRes = R.color.cyan;
                break;
            case 6:
                colorRes = R.color.green;
                break;
            case 7:
                colorRes = R.color.indigo;
                break;
            case 8:
                colorRes = R.color.deep_orange;
                break;
            case 9:
                colorRes = R.color.pink;
                break;
            case 10:
                colorRes = R.color.purple;
                break;
            case 11:
                colorRes = R.color.deep_purple;
                break;
            case 12:
                colorRes = R.color.red;
                break;
            case 13:
                colorRes = R.color.teal;
                break;
            default:
                throw new IllegalStateException(String.format("illegal theme=%d", item.themeIndex));
        }

        // Resolves the chosen color from the clicked view's context for the new icon tint.
        @ColorInt
        final int color = ContextCompat.getColor(v.getContext(), colorRes);
        setIcon(DrawableUtils.getColoredDrawable(v.getContext(), R.drawable.ic_style_black_24dp, color));
        // Closes the sheet only when it is still alive; after a dismiss or garbage collection the
        // reference or its target is null and nothing happens.
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().dismiss();
        }

        // The listener runs after the value is stored and the icon updated, and its boolean result
        // is ignored, so it cannot reject a theme.
        if (changeListener != null) {
            changeListener.onPreferenceChange(ThemeSetting.this, item.themeIndex);
        }

        // Tells FastAdapter the click was consumed.
        return true;
    }

    /**
     * One grid cell of the theme sheet, holding the theme number it saves when clicked.
     */
    static final class ThemeItem extends AbstractItem<ThemeItem, ThemeItem.ThemeItemViewHolder> {

        private final int themeIndex;

        @Override
        public final void bindView(final ThemeItemViewHolder holder, final List payloads) {
            super.bindView(holder, payloads);
            final Context context = holder.itemView.getContext();
            int colorRes;
            switch (themeIndex) {
                case 1:
                    colorRes = R.color.blue;
                    break;
                case 2:
                    colorRes = R.color.blue_grey;
                    break;
                case 3:
                    colorRes = R.color.light_blue;
                    break;
                case 4:
                    colorRes = R.color.brown;
                    break;
                case 5:
                    colorRes = R.color.cyan;
                    break;
                case 6:
                    colorRes = R.color.green;
                    break;
                case 7:
                    colorRes = R.color.indigo;
                    break;
                case 8:
                    colorRes = R.color.deep_orange;
                    break;
                case 9:
                    colorRes = R.color.pink;
                    break;
                case 10:
                    colorRes = R.color.purple;
                    break;
                case 11:
                    colorRes = R.color.deep_purple;
                    break;
                case 12:
                    colorRes = R.color.red;
                    break;
                case 13:
                    colorRes = R.color.teal;
                    break;
                default:
                    throw new IllegalStateException(String.format("illegal theme=%d", themeIndex));
            }

            // Sets the item layout's image again, as unbindView clears it, and tints it through a
            // color filter.
            holder.iconView.setImageResource(R.drawable.circle);
            holder.iconView.setColorFilter(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public final ThemeItemViewHolder getViewHolder(final View view) {
            return new ThemeItemViewHolder(view);
        }

        @Override
        public final void unbindView(final ThemeItemViewHolder holder) {
            super.unbindView(holder);
            holder.iconView.setImageDrawable(null);
        }

        ThemeItem(int themeIndex) {
            this.themeIndex = themeIndex;
        }

        @Override
        public final int getType() {
            return R.id.adapter_item_type_theme;
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.item_theme;
        }

        static final class ThemeItemViewHolder extends RecyclerView.ViewHolder {

            private final AppCompatImageView iconView;

            ThemeItemViewHolder(View view) {
                super(view);
                iconView = (AppCompatImageView) view;
            }

        }

    }

    private static final class ThemeDialog extends FastAdapterBottomSheetDialog<ThemeItem> {

        ThemeDialog(Context context) {
            super(context);
            RecyclerView recyclerView = getRecyclerView();
            // Four columns: the 13 themes fill three full rows plus one cell on a fourth row.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // 16dp becomes pixels for the left padding and half of it, about 8dp, for top and
            // bottom; right padding stays 0, and turning off clipToPadding lets items scroll under
            // the padding.
            final int paddingHorizontal = (int) SizeUtils.convertDpToPixel(16, getContext());
            final int paddingVertical = paddingHorizontal / 2;
            recyclerView.setPadding(paddingHorizontal, paddingVertical, 0, paddingVertical);
            recyclerView.setClipToPadding(false);

            List<ThemeItem> items = new ArrayList<>();
            // Numbers run from 1 to 13 to match the switches; 0 is never created because every
            // switch treats it as illegal.
            for (int i = 1; i <= 13; i++) {
                items.add(new ThemeItem(i));
            }

            withItems(items);
        }

    }

    /**
     * Parses a numeric string and returns the color's resource-style name, for example "8" gives
     * "deep_orange". A non-numeric string throws NumberFormatException, and a number outside 1 to
     * 13 throws IllegalStateException.
     */
    public String getColor(final String key) {
        int i = Integer.parseInt(key);
        switch (i) {
            case 1:
                return "blue";
            case 2:
                return "blue_grey";
            case 3:
                return "light_blue";
            case 4:
                return "brown";
            case 5:
                return "cyan";
            case 6:
                return "green";
            case 7:
                return "indigo";
            case 8:
                return "deep_orange";
            case 9:
                return "pink";
            case 10:
                return "purple";
            case 11:
                return "deep_purple";
            case 12:
                return "red";
            case 13:
                return "teal";
            default:
                throw new IllegalStateException(String.format("illegal theme=%d", i));
        }
    }

}
