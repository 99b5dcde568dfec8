package com.tools.screenshot.triggers.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.triggers.TriggersComponent;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;

import javax.inject.Inject;

/**
 * Chooses how hard the device must be shaken: light, medium or hard.
 */
public class ShakeForceSpinner extends AppCompatSpinner implements AdapterView.OnItemSelectedListener {

    private static final int[] FORCES = {11, 13, 15};

    @Inject ShakeForcePreference shakeForcePreference;
    @Inject Analytics analytics;

    public ShakeForceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(TriggersComponent component) {
        component.inject(this);
        final Context context = getContext();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                new String[]{context.getString(R.string.light), context.getString(R.string.medium), context.getString(R.string.hard)});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        for (int i = 0; i < FORCES.length; i++) {
            if (FORCES[i] == shakeForcePreference.get()) {
                setSelection(i, false);
            }
        }
        setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (FORCES[position] != shakeForcePreference.get()) {
            shakeForcePreference.set(FORCES[position]);
            analytics.logSettingChanged("shake_force", String.valueOf(FORCES[position]));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
