/*
 * Declares what a collapsible panel offers: setting its header texts, two labelled buttons with
 * click listeners, relabelling the positive button, and opening or closing it.
 */
package com.tools.screenshot.widgets;

import android.view.View;

/**
 * A card with a title and a subtitle that expands to show its content and two buttons.
 */
public interface IExpansionPanel {

    void setTitle(String title);

    void setSubTitle(String subTitle);

    void setNegativeButton(String label, View.OnClickListener listener);

    void setPositiveButton(String label, View.OnClickListener listener);

    void setPositiveButtonLabel(String label);

    void collapse();

    void expand();
}
