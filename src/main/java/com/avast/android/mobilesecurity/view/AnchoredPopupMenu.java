/*
 * A drop-down list of a menu resource's items, shown under the view it is anchored to, with a
 * gravity and a horizontal offset. Picking an item hands it to the listener and closes the list.
 */
package com.avast.android.mobilesecurity.view;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnchoredPopupMenu {

    public interface OnMenuItemSelectedListener {
        boolean onMenuItemSelected(MenuItem menuItem);
    }

    private final Context mContext;
    private final Menu mMenu;
    private int mGravity = Gravity.NO_GRAVITY;
    private int mHorizontalOffset;
    private OnMenuItemSelectedListener mListener;
    private ListPopupWindow mPopup;

    private AnchoredPopupMenu(Context context, int menuRes) {
        mContext = context;
        PopupMenu holder = new PopupMenu(context, new View(context));
        holder.inflate(menuRes);
        mMenu = holder.getMenu();
    }

    public static AnchoredPopupMenu create(Context context, int menuRes) {
        return new AnchoredPopupMenu(context, menuRes);
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public void setHorizontalOffset(int offset) {
        mHorizontalOffset = offset;
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        mListener = listener;
    }

    public MenuItem findItem(int id) {
        return mMenu.findItem(id);
    }

    public void show(View anchor) {
        final List<MenuItem> items = new ArrayList<>();
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < mMenu.size(); i++) {
            MenuItem item = mMenu.getItem(i);
            if (item.isVisible()) {
                items.add(item);
                titles.add(item.getTitle());
            }
        }
        mPopup = new ListPopupWindow(mContext);
        mPopup.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, titles));
        mPopup.setAnchorView(anchor);
        mPopup.setDropDownGravity(mGravity);
        mPopup.setHorizontalOffset(mHorizontalOffset);
        mPopup.setModal(true);
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onMenuItemSelected(items.get(position));
                }
                mPopup.dismiss();
            }
        });
        mPopup.show();
    }
}
