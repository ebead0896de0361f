/*
 * Concrete binding for the connected account layout, which has no data variables. The static map
 * assigns each view id to a slot in the array returned by mapBindings. The private constructor
 * passes slots 1 to 6 to the base class and keeps slot 0 as the root layout. The dirty-flag
 * methods only track whether the first binding pass has run.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.obvivik.tablet.R;

public class AccountConnectedBindingImpl extends AccountConnectedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 belong to views found by their ids. Slot 0, the root, is not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_image, 1);
        sViewsWithIds.put(R.id.account_progress, 2);
        sViewsWithIds.put(R.id.account_connected_title, 3);
        sViewsWithIds.put(R.id.account_connected_email, 4);
        sViewsWithIds.put(R.id.account_web, 5);
        sViewsWithIds.put(R.id.account_disconnect, 6);
    }
    private final android.widget.LinearLayout rootLayout;

    public AccountConnectedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots in total: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountConnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed. The slot order matches the base
        // constructor's parameters; for example, slot 4 (account_connected_email) is passed first,
        // as email.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.Button) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to bind, so a pass only clears the flag.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
