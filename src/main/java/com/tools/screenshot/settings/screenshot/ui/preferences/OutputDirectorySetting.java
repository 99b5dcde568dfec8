/*
 * A preference showing where screenshots are saved, with static helpers that store and read that
 * directory path in SharedPreferences through the private DirectoryPreference wrapper. set()
 * creates the directory first and saves its absolute path only on success. getDirectory() returns
 * the stored path, or the default ScreenshotCapture folder under the public Pictures directory,
 * and tries to create it as a side effect. The preference instance shows the current directory as
 * its summary.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.utils.DrawableUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

public class OutputDirectorySetting extends Preference
{
    public static final String KEY = "screenshot_output_dir";

    /**
     * Returns false and leaves the stored path unchanged when forceMkdir fails; the failure is
     * logged together with the external storage state, e.g. when storage is not mounted.
     */
    public static boolean set(@NonNull SharedPreferences sharedPreferences, @NonNull File dir)
    {
        boolean created = true;

        try
        {
            FileUtils.forceMkdir(dir);
        } catch (IOException e)
        {
            final String errorMessage = String.format(Locale.ENGLISH, "failed to create dir=%s storageState=%s", dir, Environment.getExternalStorageState());
            Timber.e(new RuntimeException(errorMessage, e));
            created = false;
        }

        if (created)
        {
            DirectoryPreference directoryPreference = new DirectoryPreference(sharedPreferences);
            directoryPreference.saveDirectory(dir);
        }

        return created;
    }

    /**
     * The returned File may not exist, since DirectoryPreference.get only logs a failed mkdir at
     * debug level.
     */
    public static File getDirectory(@NonNull SharedPreferences sharedPreferences)
    {
        final String dirPath = new DirectoryPreference(sharedPreferences).get();
        return new File(dirPath);
    }

    public OutputDirectorySetting(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        configure();
    }

    public OutputDirectorySetting(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        configure();
    }

    public OutputDirectorySetting(Context context)
    {
        super(context);
        configure();
    }

    private void configure()
    {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_folder_black_24dp));

        final String dir = getDefaultDirectory();
        setDefaultValue(dir);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        setSummary(getDirectory(sharedPreferences).getAbsolutePath());
    }

    /**
     * Narrows StringPreference so the only way to write is saveDirectory with a File, which stores
     * its absolute path; plain set(String) throws UnsupportedOperationException.
     */
    private static final class DirectoryPreference extends StringPreference
    {
        DirectoryPreference(SharedPreferences sharedPreferences)
        {
            super(sharedPreferences, KEY, getDefaultDirectory());
        }

        @Override
        public final String get()
        {
            // Reads the key directly so the default path applies when nothing is stored, then
            // tries to create that directory before returning the path.
            final String dirPath = sharedPreferences.getString(KEY, getDefaultDirectory());

            File dir = new File(dirPath);
            try
            {
                FileUtils.forceMkdir(dir);
            } catch (IOException e)
            {
                Timber.d(e);
            }

            return dirPath;
        }

        @Override
        public final void set(String value)
        {
            throw new UnsupportedOperationException("set now allowed here");
        }

        final void saveDirectory(File dir)
        {
            super.set(dir.getAbsolutePath());
        }
    }

    private static String getDefaultDirectory()
    {
        File directoryPictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(directoryPictures, "ScreenshotCapture").getAbsolutePath();
    }
}
