/*
 * Toolbar that gives its navigation ImageButton the fixed id R.id.toolbar_nav_button. Each
 * navigation setter first runs the Toolbar implementation, which can add the navigation button as
 * a child, and then scans the children for it.
 */
package com.ixvozo.ui.general.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.ixvozo.ui.general.R;

/**
 * Represents a Toolbar to be used by 'our' apps.
 * At the moment it's a regular Toolbar which adds a fixed id to the navigation icon
 */
public class AvgToolbar extends Toolbar {

    /**
     * Stays false until an ImageButton child is found, so later navigation setter calls retry the
     * scan; once true, no further scans run.
     */
    private boolean idAssigned = false;

    public AvgToolbar(Context context) {
        super(context);
    }

    public AvgToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvgToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        super.setNavigationOnClickListener(listener);
        assignNavigationButtonId();
    }

    @Override
    public void setNavigationContentDescription(CharSequence contentDescription) {
        super.setNavigationContentDescription(contentDescription);
        assignNavigationButtonId();
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        super.setNavigationIcon(icon);
        assignNavigationButtonId();
    }

    /**
     * Takes the first ImageButton among the direct children, in child order, and stops there.
     */
    private void assignNavigationButtonId() {

        if (!idAssigned) {
            for (int i = 0; i < getChildCount(); ++i) {
                View child = getChildAt(i);
                if (child instanceof ImageButton) {
                    child.setId(R.id.toolbar_nav_button);
                    idAssigned = true;
                    break;
                }
            }
        }
    }
    
}
