package com.tools.screenshot.triggers.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.triggers.TriggersComponent;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;

import javax.inject.Inject;

/**
 * Chooses what a tap on the overlay button does. Each radio button's tag is the stored value
 * ("SCREENSHOT", "RECORD" or "ASK_ME").
 */
public class OnOverlayClickRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

    @Inject OnOverlayClickPreference onOverlayClickPreference;
    @Inject Analytics analytics;

    public OnOverlayClickRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(TriggersComponent component) {
        component.inject(this);
        check(findViewWithTag(onOverlayClickPreference.get()).getId());
        setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        final String value = (String) findViewById(checkedId).getTag();
        onOverlayClickPreference.set(value);
        analytics.logSettingChanged("on_overlay_click", value);
    }
}
