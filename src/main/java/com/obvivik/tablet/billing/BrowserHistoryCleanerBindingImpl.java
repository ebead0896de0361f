/*
 * Keeps the browser history cleaner views in step with a CleanerViewModel through a bit mask of
 * pending changes. setModel and the model's property callbacks set bits in mDirtyFlags.
 * executeBindings takes and clears the mask under the lock, reads only the model properties whose
 * bits are set, and pushes them into the progress circle, icon, title, subtitle and root
 * background. Bit 0x1 means the whole model changed, 0x80 means everything must be redrawn, and
 * bits 0x2 to 0x40 each stand for one observed property.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.avast.android.mobilesecurity.util.ProgressCircleUtils;
import com.avast.android.mobilesecurity.view.AnimatedGradientDrawable;

public class BrowserHistoryCleanerBindingImpl extends BrowserHistoryCleanerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout from binding slot 0; its background gradient comes from the model's
     * colors.
     */
    private final android.widget.LinearLayout rootLayout;

    public BrowserHistoryCleanerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 is the root layout, 1 the progress circle, 2 the icon, 3
        // the subtitle and 4 the title. The private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BrowserHistoryCleanerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 because the model is the only observable tracked; setModel
        // registers it at index 0.
        super(bindingComponent, root, 1
            , (com.avast.android.ui.view.IconProgressCircle) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the views, then sets the root tag and
        // calls invalidateAll, so that a full first pass runs.
        this.progressCircle.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than ORing into it; 0x80 alone matches every mask in
                // executeBindings, so all views are rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false and changes nothing.
        if (14 == variableId) {
            setModel((CleanerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(CleanerViewModel Model) {
        // Moves the property listener from the old model to the new one at local field 0 before
        // storing it, so later property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // 0x1 is part of every per-view mask, so a new model refreshes all five views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((CleanerViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property of the model to its dirty flag
    private boolean onModelChange(CleanerViewModel ModelObj, int fieldId) {
        // Example: a change with field id 40 sets 0x10, which only the icon mask 0x91 includes, so
        // only the icon is rebound. Field id 0 maps to 0x1 and refreshes everything. Unknown ids
        // return false and mark nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 55: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 85: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 36: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is swapped out under the lock, so bits set by changes arriving during this
            // pass stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CleanerViewModel model = this.model;
        float modelProgress = 0f;
        boolean modelProgressAnimated = false;
        java.lang.String modelTitleText = null;
        java.lang.String modelSummaryText = null;
        int modelIconJavaLangObjectNullViewVISIBLEViewGONE = 0;
        Drawable modelIcon = null;
        boolean modelIconJavaLangObjectNull = false;
        AnimatedGradientDrawable modelColors = null;

        // Masks per view: 0xa1 is the subtitle (bit 0x20), 0xc1 the title (0x40), 0x8d the
        // progress (0x4 and 0x8), 0x91 the icon (0x10) and 0x83 the background (0x2). Each mask
        // also includes 0x1 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                // With a null model, every local keeps its default: null texts, zero progress that
                // is not animated, a null icon and null colors.
                if (model != null) {
                    modelSummaryText = model.getSummaryText();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (model != null) {
                    modelTitleText = model.getTitleText();
                }
            }
            if ((dirtyFlags & 0x8dL) != 0) {
                if (model != null) {
                    modelProgressAnimated = model.isProgressAnimated();
                    modelProgress = model.getProgress();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (model != null) {
                    modelIcon = model.getIcon();
                }

                    // read model.icon != null
                    modelIconJavaLangObjectNull = (modelIcon) != (null);
                if((dirtyFlags & 0x91L) != 0) {
                    if(modelIconJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read model.icon != null ? 0 : 8
                    modelIconJavaLangObjectNullViewVISIBLEViewGONE = ((modelIconJavaLangObjectNull) ? (0) : (8));
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (model != null) {
                    modelColors = model.getColors();
                }
            }
        }
        // Progress and the animated flag are read and applied together, so a change to either
        // property redraws the circle with both current values.
        if ((dirtyFlags & 0x8dL) != 0) {
            ProgressCircleUtils.setProgress(this.progressCircle, modelProgress, modelProgressAnimated);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.icon.setImageDrawable(modelIcon);
            this.icon.setVisibility(modelIconJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.title.setText(modelTitleText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.subtitle.setText(modelSummaryText);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.rootLayout.setBackground(modelColors);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
