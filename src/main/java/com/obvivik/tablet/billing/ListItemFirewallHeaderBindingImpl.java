/*
 * The binding of list_item_firewall_header to its FirewallRuleItem (variable "rule"): the heading
 * of the blocked or of the allowed section, enabled while the firewall is on.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class ListItemFirewallHeaderBindingImpl extends ViewDataBinding {

    private static final int BR_RULE = 93;

    private final TextView title;
    private FirewallRuleItem rule;
    private long mDirtyFlags = 1L;

    public ListItemFirewallHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = (TextView) root.findViewById(R.id.firewall_group_title);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        if (variableId == BR_RULE) {
            this.rule = (FirewallRuleItem) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0;
        }
        FirewallRuleItem rule = this.rule;
        if (rule == null) {
            return;
        }
        title.setText(rule.isBlocked() ? R.string.firewall_section_blocked : R.string.firewall_section_allowed);
        title.setEnabled(rule.isSelected());
    }
}
