/*
 * Concrete binding for fragment_vpn. It has no variables, so a binding pass only clears the dirty
 * flag; the views are found by id once, when the layout is bound.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.obvivik.tablet.R;

public class VpnBindingImpl extends VpnMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpn_content, 1);
        sViewsWithIds.put(R.id.vpn_status_container, 2);
        sViewsWithIds.put(R.id.vpn_state_progress_button, 3);
        sViewsWithIds.put(R.id.vpn_slices, 4);
        sViewsWithIds.put(R.id.vpn_timer_empty, 5);
        sViewsWithIds.put(R.id.vpn_timer_full, 6);
        sViewsWithIds.put(R.id.vpn_elapsed_text, 7);
        sViewsWithIds.put(R.id.vpn_state_container, 8);
        sViewsWithIds.put(R.id.vpn_state_text, 9);
        sViewsWithIds.put(R.id.vpn_ssid_container, 10);
        sViewsWithIds.put(R.id.vpn_ssid_alert, 11);
        sViewsWithIds.put(R.id.vpn_connected_to_text, 12);
        sViewsWithIds.put(R.id.vpn_ip_address_container, 13);
        sViewsWithIds.put(R.id.vpn_ip_protected_icon, 14);
        sViewsWithIds.put(R.id.vpn_ip_address_text, 15);
        sViewsWithIds.put(R.id.vpn_controls_container, 16);
        sViewsWithIds.put(R.id.vpn_primary_message, 17);
        sViewsWithIds.put(R.id.vpn_secondary_message, 18);
        sViewsWithIds.put(R.id.vpn_button_container, 19);
        sViewsWithIds.put(R.id.vpn_connect_button, 20);
        sViewsWithIds.put(R.id.vpn_connected_container, 21);
        sViewsWithIds.put(R.id.vpn_disconnect_button, 22);
        sViewsWithIds.put(R.id.vpn_feed_list, 23);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public VpnBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private VpnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.FrameLayout) bindings[3],
                (SlicesView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.ImageView) bindings[11],
                (android.widget.TextView) bindings[12],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.ImageView) bindings[14],
                (android.widget.TextView) bindings[15],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[18],
                (android.widget.FrameLayout) bindings[19],
                (android.widget.Button) bindings[20],
                (android.widget.FrameLayout) bindings[21],
                (android.widget.Button) bindings[22],
                (android.support.v7.widget.RecyclerView) bindings[23]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
