/*
 * Shows a description and a detection name in an inflated layout. The constructors inflate
 * nothing, so the text views exist only after setDetails stores both strings and calls bindViews.
 */
package com.obvivik.ui.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvivik.lib.R;

public class CustomDetectionTextView  extends FrameLayout{


    private String description;
    private String detectionName;

    public CustomDetectionTextView(Context context) {
        super(context);
    }

    public CustomDetectionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDetails(String description , String detectionName){
        this.description = description;
        this.detectionName = detectionName;
        bindViews();
    }

    /**
     * Inflates the layout with this frame as its parent, so the views attach here on every call,
     * then finds the two text views by id and copies the stored strings into them.
     */
    private void bindViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.custom_detection_text_view,this);
        TextView descriptionTV = (TextView) rootView.findViewById(R.id.description);
        TextView detectionNameTV = (TextView) rootView.findViewById(R.id.detectionName);
        descriptionTV.setText(description);
        detectionNameTV.setText(detectionName);
    }
}
