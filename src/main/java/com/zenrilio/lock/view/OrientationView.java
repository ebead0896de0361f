package com.zenrilio.lock.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layered view that inflates a different layout into its base layer depending on the device orientation.
 */
public abstract class OrientationView extends LayersView
{

	/**
	 * Starts at 0, so the first onOrientationChanged with portrait or landscape always inflates.
	 */
	private int orientation;
	private List<OrientationListener> listeners = new ArrayList<OrientationListener>();

	public OrientationView(Context context)
    {
		super(context);
	}

	public OrientationView(Context context, AttributeSet attrs)
    {
		super(context, attrs);
	}

	public OrientationView(Context context, AttributeSet attrs, int defStyle)
    {
		super(context, attrs, defStyle);
	}

	/**
	 * Replaces the content of the base layer with the given layout and optionally notifies the listeners.
	 */
	public void inflateLayout(int resId, boolean notifyListeners)
    {
        FrameLayout baseLayerLayout = getBaseLayer();
		// The default -1 resources fail this check, so a subclass without layouts keeps its base
		// layer and notifies nobody.
		if (resId > 0 && baseLayerLayout != null)
        {
            baseLayerLayout.removeAllViews();

			// Inflating with the base layer as root attaches the new layout to it.
			inflate(getContext(), resId, baseLayerLayout);

			notifyListeners(notifyListeners);
		}
	}

	public int getLayoutResPortrait()
    {
		return -1; // inheriting classes should customize this
	}

	public int getLayoutResLand()
    {
		return -1; // inheriting classes should customize this
	}

	/**
	 * Inflates the layout of the given orientation, whether or not it differs from the current one.
	 */
	public void applyOrientation(int orientation, boolean notifyListeners)
    {
		// Any value but landscape, including undefined, picks the portrait layout.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
			inflateLayout(getLayoutResLand(), notifyListeners);
		}
		else
        {
			inflateLayout(getLayoutResPortrait(), notifyListeners);
		}
	}

	public void onOrientationChanged(int orientation)
    {
		// notify set the new orientation and change the layout only if changed
		if (this.orientation != orientation)
        {
			this.orientation = orientation;
			if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
				inflateLayout(getLayoutResLand(), true);
			}
			else
            {
				inflateLayout(getLayoutResPortrait(), true);
			}
		}
		else
        {
			this.orientation = orientation;
		}
	}

    public void notifyListeners(boolean notifyListeners)
    {
        if (listeners.size() > 0 && notifyListeners)
        {
            for (OrientationListener orientationListener : listeners)
            {
                orientationListener.onLayoutChanged(this);
            }
        }
    }

    /**
	 * Returns true if {@link #onConfigurationChanged(Configuration)} should be handled
	 * by this view.
	 */
	protected boolean shouldHandleConfigChange()
	{
		return false;
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig)
	{
		// Defaults to false, so a subclass must override shouldHandleConfigChange to get
		// onBeforeChange and the relayout.
		if (shouldHandleConfigChange())
		{
			if (listeners.size() > 0)
			{
				for (OrientationListener ol : listeners)
				{
					// Sent to every listener even when the orientation turns out unchanged and no
					// layout is inflated.
					ol.onBeforeChange();
				}
			}

            onOrientationChanged(newConfig.orientation);
		}
	}

	public void addOrientationListener(OrientationListener listener)
    {
		if (listener != null)
        {
			// Null and equal listeners are ignored; notifications run in add order.
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	public interface OrientationListener
    {
		void onLayoutChanged(OrientationView view);
		void onBeforeChange();
	}

}
