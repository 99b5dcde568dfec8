/*
 * Boolean checkbox setting stored under display_msg_after_capture, with a default of false; each
 * of the three constructors ends in the same configuration step.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class DisplayMessageSetting extends CheckBoxPreference
{
    public static final String KEY = "display_msg_after_capture";

    public static final boolean DEFAULT_VALUE = false;

    public DisplayMessageSetting(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        configure();
    }

    public DisplayMessageSetting(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        configure();
    }

    public DisplayMessageSetting(Context context)
    {
        super(context);
        configure();
    }

    /**
     * Every constructor calls this after super, so the key, the message icon and the false default
     * are the same whichever constructor the framework or code uses.
     */
    private void configure()
    {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_message_black_24dp));
        setDefaultValue(DEFAULT_VALUE);
    }
}
