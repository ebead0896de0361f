/*
 * An abstract list adapter backed by a list of Items. It answers count, item and id lookups from
 * that list. Its bind helpers fill a ViewHolder's title and, optionally, its subtitle and check
 * box from resource ids, where -1 hides the optional part.
 */
package com.obvivik.ui;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivik.resources.ResourceIds;
import com.ixvozo.ui.general.adapters.ContextAdapter;

import java.util.ArrayList;

public abstract class ItemAdapter extends ContextAdapter
{
	public static class Item
	{
		public int id;
		public boolean checked;
		public boolean enabled;

		public Item(int id, boolean enabled, boolean checked)
		{
			this.id = id;
			this.checked = checked;
			this.enabled = enabled;
		}
	}

	/**
	 * Kept by reference and not copied, so changes the caller makes to this list show up on the
	 * next getCount; a null list counts as empty.
	 */
	protected ArrayList<Item> items;

	public ItemAdapter(Context context, ArrayList<Item> items)
	{
		super(context);
		this.items = items;
	}

	public Item getEntry(int index)
	{
		return items.get(index);
	}

	public class ViewHolder
	{
		public TextView title;
		public TextView caption;
		public TextView subtitle;
		public CompoundButton checkBox;
		public ImageView icon;
	}

	public void bindTitle(Context context, ViewHolder viewHolder, int msgGroup)
	{
		bindViewHolder(context, viewHolder, msgGroup, -1, -1);
	}

	public void bindDefault(Context context, ViewHolder viewHolder, int msgGroup, int value)
	{
		viewHolder.subtitle.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.md_white_eighty_seven_alpha));
		bindViewHolder(context, viewHolder, msgGroup, value, -1);
	}

	/**
	 * Sets the title from string resource htmlLink. For type and error, -1 hides the subtitle or
	 * the check box; any other value is a string resource for the subtitle or a drawable resource
	 * for the check box button. For example, bindTitle passes -1 for both, so only the title
	 * shows.
	 */
	public void bindViewHolder(Context context, ViewHolder viewHolder, int htmlLink, int type, int error)
	{
		viewHolder.title.setText(context.getString(htmlLink));

		if (type != -1)
		{
			viewHolder.subtitle.setText(context.getString(type));
			viewHolder.subtitle.setVisibility(View.VISIBLE);
		}
		else
		{
			viewHolder.subtitle.setVisibility(View.GONE);
			viewHolder.subtitle.setText("");
		}

		if (error != -1)
		{
			viewHolder.checkBox.setButtonDrawable(error);
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		}
		else
			viewHolder.checkBox.setVisibility(View.GONE);
	}

	/**
	 * metadata is applied directly as a colour value, unlike bindDefault, which reads its colour
	 * from resources; foreground, background and line become the title, subtitle and check box
	 * drawable.
	 */
	public void bindWithColor(Context context, ViewHolder holder, int foreground, int background, int metadata, int line)
	{
		holder.subtitle.setTextColor(metadata);
		bindViewHolder(context, holder, foreground, background, line);
	}

	@Override
	public int getCount()
	{
		return (items != null) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return getEntry(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The int id widens to long; getEntry throws for a position outside the list.
		return getEntry(position).id;
	}
}
