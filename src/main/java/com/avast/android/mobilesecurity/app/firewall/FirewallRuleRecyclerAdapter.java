/*
 * Shows firewall rule items in a RecyclerView, inflating each row through data binding with the
 * item's view type used as the layout resource. App rows get an overflow popup that asks the
 * listener to show details. They also get a context menu: an item calls onContextMenuRequested,
 * which stores the rule in selectedRule, then onCreateContextMenu builds the menu from that rule's
 * flags. onMenuItemClick applies the chosen blocking, reports the change to the listener or the
 * DAO, then rebuilds the list with group toggles. It animates insertions, removals and the move of
 * the changed rule. selectedRule is set before the menu opens and cleared after a handled click.
 */
package com.avast.android.mobilesecurity.app.firewall;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FirewallRuleItem;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;
import com.avast.android.mobilesecurity.view.AnchoredPopupMenu;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class FirewallRuleRecyclerAdapter extends RecyclerView.Adapter
implements MenuItem.OnMenuItemClickListener, View.OnCreateContextMenuListener, FirewallRuleItem.ContextMenuListener
{
	/**
	 * May be null, in which case getItemCount reports 0; moveRule replaces it with the list built
	 * by addGroupToggles.
	 */
	private List<FirewallRuleItem> rules;
	private RecyclerView recyclerView;
	private OnFirewallRuleChangedListener listener;
	/**
	 * Only used when no listener was given, to persist a changed rule directly.
	 */
	@Inject FirewallRulesDao mFirewallRulesDao;

	/**
	 * Rule whose context menu is open: onContextMenuRequested sets it, onCreateContextMenu and
	 * onMenuItemClick read it, and a handled click resets it to null.
	 */
	private FirewallRuleItem selectedRule;

	public FirewallRuleRecyclerAdapter(List<FirewallRuleItem> rules, RecyclerView view, OnFirewallRuleChangedListener listener)
	{
		this.rules = rules;
		this.recyclerView = view;
		this.listener = listener;
	}

	@Override
	public int getItemCount()
	{
		return (rules != null) ? rules.size() : 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		// The returned value is also the layout resource passed to DataBindingUtil.inflate, so
		// every item must report a layout id.
		return rules.get(position).getViewType();
	}

	/**
	 * Only flips item flags and calls no notify method, so the caller has to refresh visible rows.
	 */
	public void setAllSelected(boolean selected)
	{
		if (rules == null) return;

		for (int i = 0; i < rules.size(); i++)
		{
			rules.get(i).setSelected(selected);
		}
	}

	/**
	 * With an existing list, the new items are copied into it with clear and addAll, so the
	 * adapter keeps its own list object; when the field is null, the given list is adopted as is.
	 */
	public void setRules(List<FirewallRuleItem> rules)
	{
		if (rules == null)
		{
			this.rules.clear();
			this.rules = null;
		}
		else
		{
			if (this.rules == null)
			{
				this.rules = rules;
			}
			else
			{
				this.rules.clear();
				this.rules.addAll(rules);
			}
			notifyDataSetChanged();
		}
	}

	protected class FirewallRuleViewHolder extends RecyclerView.ViewHolder
	{
		public final ViewDataBinding mBinding;

		public FirewallRuleViewHolder(ViewDataBinding binding)
		{
			super(binding.getRoot());

			this.mBinding = binding;

			// setOnCreateContextMenuListener makes the view long-clickable, so
			// setLongClickable(false) must come after it; the menu then opens only through
			// showContextMenu in onContextMenuRequested.
			itemView.setOnCreateContextMenuListener(FirewallRuleRecyclerAdapter.this);
			itemView.setLongClickable(false);
		}
	}

	public FirewallRuleViewHolder inflateViewHolder(ViewGroup parent, int viewType)
	{
		// attachToRoot is false because RecyclerView attaches the row itself.
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
		return new FirewallRuleViewHolder(binding);
	}

	public void bindViewHolder(final FirewallRuleViewHolder holder, int position)
	{
		final FirewallRuleItem rule = rules.get(position);

		// Only app rows get the listener; toggles and dividers never reach onContextMenuRequested
		// from here.
		if (rule.isApp()) { rule.setContextMenuListener(this); }

		// Listener for "more info" button
		if (rule.isApp())
		{
			ImageView icon = (ImageView) holder.itemView.findViewById(R.id.firewall_rule_icon);
			ImageButton moreButton = (ImageButton) holder.itemView.findViewById(R.id.firewall_rule_more_info);

			// Layouts without the icon or the button return null from findViewById and get no
			// popup.
			if (rule.isOverflowable() && moreButton != null && icon != null)
			{
				icon.setImageResource(R.drawable.ic_list_firewall);
				moreButton.setLongClickable(false);	// react only on click
				moreButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AnchoredPopupMenu menu = AnchoredPopupMenu.create(v.getContext(), R.menu.menu_firewall_item_overflow);
						menu.setGravity(Gravity.END);
						menu.setOnMenuItemSelectedListener(new AnchoredPopupMenu.OnMenuItemSelectedListener() {
							@Override
							public boolean onMenuItemSelected(MenuItem item) {
								if (listener != null)
								{
									// The position is read when the item is chosen, not captured
									// at bind time, because later inserts and removals shift rows.
									listener.showRuleDetails(rules.get(holder.getAdapterPosition()));
									return true;
								}
								else
								{
									FeatureTags.firewall.warn("OnFirewallRuleChangedListener is null!");
									// Returning false tells the popup the selection was not
									// handled.
									return false;
								}
							}
						});

						// Offset the popup by the horizontal margin
						menu.setHorizontalOffset(v.getContext().getResources()
								.getDimensionPixelSize(R.dimen.margin_horizontal));
						menu.show(v);
					}
				});
			}
		}

		// Hands the rule to the reused binding on every bind, so a recycled row shows the current
		// position's rule.
		holder.mBinding.setVariable(93, rule);
		holder.mBinding.executePendingBindings();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// The cast holds because onCreateViewHolder only creates FirewallRuleViewHolder.
		bindViewHolder((FirewallRuleViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return inflateViewHolder(parent, viewType);
	}

	/**
	 * addGroupToggles returns a new sorted list, and the three passes then bring rules toward it
	 * while sending item-level notifications. moveRule must run last because it reads the rule's
	 * old index from rules and then replaces rules with newRules.
	 */
	private void refreshRules(FirewallRuleItem selectedRule)
	{
		List<FirewallRuleItem> newRules = FirewallRulesLoader.addGroupToggles(rules);
		insertNewRules(newRules);
		removeStaleRules(newRules);
		moveRule(newRules, selectedRule);
	}

	/**
	 * Each item of newRules not found in rules by equals is inserted at the running index, and the
	 * view scrolls to the top after every insert.
	 */
	private void insertNewRules(List<FirewallRuleItem> newRules)
	{
		int index = 0;

		for (FirewallRuleItem rule : newRules)
		{
			if (!rules.contains(rule))
			{
				rules.add(index, rule);
				notifyItemInserted(index);
				recyclerView.getLayoutManager().scrollToPosition(0);
			}
			index++;
		}
	}

	/**
	 * Removal goes through the iterator to avoid ConcurrentModificationException. index drops by
	 * one on a removal so it stays the adapter position of the next item. Example: rules [A, B, C]
	 * with A stale gives remove at 0, then B at 0 and C at 1.
	 */
	private void removeStaleRules(List<FirewallRuleItem> newRules)
	{
		int index = 0;

		for (Iterator<FirewallRuleItem> iterator = rules.iterator(); iterator.hasNext(); )
		{
			FirewallRuleItem rule = iterator.next();

			if (!newRules.contains(rule))
			{
				iterator.remove();
				notifyItemRemoved(index);
				recyclerView.getLayoutManager().scrollToPosition(0);
				index--;
			}
			index++;
		}
	}

	/**
	 * notifyItemChanged redraws the row at its old place, then notifyItemMoved animates it to its
	 * sorted place. Example: a rule at 2 that now sorts to 5 is changed at 2 and moved from 2 to
	 * 5.
	 */
	private void moveRule(List<FirewallRuleItem> newRules, FirewallRuleItem selectedRule)
	{
		int oldIndex = rules.indexOf(selectedRule);
		int newIndex = newRules.indexOf(selectedRule);
		notifyItemChanged(oldIndex);                // change view content if no move
		rules = newRules;
		notifyItemMoved(oldIndex, newIndex);        // rule might have been moved to the correct position
	}


	@Override
	public void onCreateContextMenu(ContextMenu menu, View itemView, ContextMenu.ContextMenuInfo contextMenuInfo)
	{
		// Create context menu for the selected rule
		boolean _blockedWifi = selectedRule.isWifiBlocked();                // define local aliases to make conditions more clear
		boolean _blockedNetwork = selectedRule.isMobileBlocked();
		boolean _blockedRoaming = selectedRule.isRoamingBlocked();

		// selectedRule must be set here. Unblock all is offered when at least one of the three
		// flags is blocked.
		if (_blockedWifi || _blockedNetwork || _blockedRoaming)
		{
			MenuItem unblockAll = menu.add(Menu.NONE, R.id.action_firewall_rule_unblock_all, Menu.NONE, R.string.firewall_rule_item_menu_unblock_all);
			unblockAll.setOnMenuItemClickListener(this);
		}

		// Block all is offered when at least one flag is still open.
		if (!_blockedWifi || !_blockedNetwork || !_blockedRoaming)
		{
			MenuItem blockAll = menu.add(Menu.NONE, R.id.action_firewall_rule_block_all, Menu.NONE, R.string.firewall_rule_item_menu_block_all);
			blockAll.setOnMenuItemClickListener(this);
		}

		// Hidden only when mobile is blocked and Wi-Fi and roaming are not. That is exactly the
		// state the block-mobile item produces, so it would change nothing.
		if (!_blockedNetwork || _blockedWifi || _blockedRoaming)
		{
			MenuItem blockMobileData = menu.add(Menu.NONE, R.id.action_firewall_rule_block_3g, Menu.NONE, R.string.firewall_rule_item_menu_block_mobile_data);
			blockMobileData.setOnMenuItemClickListener(this);
		}
	}

	@Override
	public void onContextMenuRequested(View view, FirewallRuleItem rule)
	{
		// Must be set before showContextMenu, because onCreateContextMenu runs during that call
		// and reads it.
		this.selectedRule = rule;
		view.setLongClickable(false);
		view.setOnCreateContextMenuListener(this);
		view.showContextMenu();
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem)
	{
		// Each case rewrites all three flags through setBlocked.
		switch (menuItem.getItemId())
		{
			case R.id.action_firewall_rule_block_all:
			{
				selectedRule.setBlocked(true, true, true);
				break;
			}

			case R.id.action_firewall_rule_unblock_all:
			{
				selectedRule.setBlocked(false, false, false);
				break;
			}

			case R.id.action_firewall_rule_block_3g:
			{
				selectedRule.setBlocked(false, true, false);
				break;
			}

			default:
			{
				FeatureTags.firewall.warn("Wrong menu item ID.");
				// Unknown ids return before notifying or refreshing, so selectedRule stays set.
				return false;
			}
		}

		// notify the listener and rule database that the rule has changed
		if (listener != null)
		{
			// With a listener, saving the rule is left to it.
			listener.onRuleChanged(selectedRule);
		}
		else	// if listener is not provided, update the database directly
		{
			FeatureTags.firewall.warn("OnFirewallRuleChangedListener is null!");
			mFirewallRulesDao.setRuleBlockAsync(selectedRule);
		}

		// refresh the rule list
		refreshRules(selectedRule);

		// Cleared only after refreshRules, which needs the rule to find its old and new position.
		selectedRule = null;
		return true;
	}

	/**
	 * onRuleChanged follows a context-menu change; showRuleDetails comes from the overflow popup.
	 */
	public interface OnFirewallRuleChangedListener
	{
		void onRuleChanged(FirewallRuleItem rule);
		void showRuleDetails(FirewallRuleItem rule);
	}
}
