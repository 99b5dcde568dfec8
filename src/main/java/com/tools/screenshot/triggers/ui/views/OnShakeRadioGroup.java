package com.tools.screenshot.triggers.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.triggers.TriggersComponent;
import com.tools.screenshot.triggers.preferences.OnShakePreference;

import javax.inject.Inject;

/**
 * Chooses what a shake does. Each radio button's tag is the stored value ("SCREENSHOT" or
 * "RECORD").
 */
public class OnShakeRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

    @Inject OnShakePreference onShakePreference;
    @Inject Analytics analytics;

    public OnShakeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(TriggersComponent component) {
        component.inject(this);
        check(findViewWithTag(onShakePreference.get()).getId());
        setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        final String value = (String) findViewById(checkedId).getTag();
        onShakePreference.set(value);
        analytics.logSettingChanged("on_shake", value);
    }
}
