/*
 * Collapsible panel: the constructor inflates the header, the button row and their views into this
 * layout, a header click flips the expanded flag, and setExpanded shows or hides every child after
 * the first. The XML children arrive after that inflation, so onFinishInflate moves the button row
 * to the end and then collapses everything.
 */
package com.tools.screenshot.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.screenshot.R;

/**
 * Vertical card whose header (title and subtitle) toggles the rest: the children given in XML and,
 * below them, the negative and positive buttons. It starts collapsed.
 */
public class ExpansionPanel extends LinearLayout implements IExpansionPanel {

    private final TextView title;
    private final TextView subTitle;
    private final Button negativeButton;
    private final Button positiveButton;
    private final View buttons;
    /**
     * Only changed through setExpanded, so it always matches the visibility last applied to the
     * children.
     */
    private boolean expanded;

    public ExpansionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_expansion_panel, this);
        title = (TextView) findViewById(R.id.panel_title);
        subTitle = (TextView) findViewById(R.id.panel_sub_title);
        negativeButton = (Button) findViewById(R.id.panel_negative);
        positiveButton = (Button) findViewById(R.id.panel_positive);
        buttons = findViewById(R.id.panel_buttons);
        findViewById(R.id.panel_header).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML children were added after the header and the buttons; the buttons go last.
        removeView(buttons);
        addView(buttons);
        // Every panel starts collapsed once its XML children are in place.
        setExpanded(false);
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void setSubTitle(String subTitle) {
        this.subTitle.setText(subTitle);
    }

    @Override
    public void setNegativeButton(String label, OnClickListener listener) {
        negativeButton.setText(label);
        negativeButton.setOnClickListener(listener);
    }

    @Override
    public void setPositiveButton(String label, OnClickListener listener) {
        positiveButton.setText(label);
        positiveButton.setOnClickListener(listener);
    }

    /**
     * Changes only the text and keeps the listener set by setPositiveButton.
     */
    @Override
    public void setPositiveButtonLabel(String label) {
        positiveButton.setText(label);
    }

    @Override
    public void collapse() {
        setExpanded(false);
    }

    @Override
    public void expand() {
        setExpanded(true);
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Every child but the header is shown only while expanded.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
    }
}
