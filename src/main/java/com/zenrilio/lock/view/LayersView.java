/*
 * Gives a FrameLayout two stacked full-size child frames, created in every constructor, so callers
 * can add content to the base or the top frame by enum and have the top frame drawn over the base.
 */
package com.zenrilio.lock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view with two full-size layers, a base layer and a top layer drawn over it.
 * This allows nesting complete views on top of this class when in need
 * to draw on top of existing content.
 *
 */
public class LayersView extends FrameLayout
{
    public enum Layer { BASE, TOP }

    protected FrameLayout baseLayer;
    protected FrameLayout topLayer;

    public LayersView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initLayers();
    }

    public LayersView(Context context)
    {
        super(context);
        initLayers();
    }

    public LayersView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initLayers();
    }

    public void initLayers()
    {
        baseLayer = new FrameLayout(getContext());
        baseLayer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        topLayer = new FrameLayout(getContext());
        topLayer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Order matters: FrameLayout draws children in the order added, so topLayer, added second,
        // is drawn over baseLayer.
        addView(baseLayer);
        addView(topLayer);
    }

    public FrameLayout getBaseLayer()
    {
        return baseLayer;
    }

    public FrameLayout getTopLayer()
    {
        return topLayer;
    }

    public void addViewToLayer(Layer layer, View view)
    {
        if (layer == Layer.BASE)
        {
            if (baseLayer != null)
            {
                // Removing first means re-adding a view that is already in this layer moves it to
                // the front instead of failing; a view whose parent is some other group still
                // makes addView throw.
                baseLayer.removeView(view);
                baseLayer.addView(view);
            }
        }
        else if (layer == Layer.TOP)
        {
            if (topLayer != null)
            {
                topLayer.removeView(view);
                topLayer.addView(view);
            }
        }
    }

    public View getLayer(Layer layer)
    {
        // Any other value, including null, returns this view itself rather than a layer.
        View result = this;
        if (layer == Layer.BASE)
        {
            result = baseLayer;
        }
        else if (layer == Layer.TOP)
        {
            result = topLayer;
        }

        return result;
    }


}
