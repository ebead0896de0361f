/*
 * The binding of list_item_firewall to its FirewallRuleItem (variable "rule"): the row shows the
 * app's label, is enabled while the rule is selected (the firewall is on), and a long press hands
 * the row to the rule, which opens the block menu.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class ListItemFirewallBindingImpl extends ViewDataBinding {

    private static final int BR_RULE = 93;

    private final View row;
    private final TextView label;
    private FirewallRuleItem rule;
    private long mDirtyFlags = 1L;

    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            FirewallRuleItem current = rule;
            return current != null && current.onLongClick(v);
        }
    };

    public ListItemFirewallBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.row = root;
        this.label = (TextView) root.findViewById(R.id.firewall_rule_label);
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
        label.setText(rule.getLabel());
        row.setEnabled(rule.isSelected());
        row.setOnLongClickListener(longClickListener);
    }
}
