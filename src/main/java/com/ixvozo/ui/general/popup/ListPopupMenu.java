/*
 * Shows a dropdown list of string items over an anchor view and reports the picked item, together
 * with the anchor's tag, to a listener. show() dismisses any earlier popup and builds a new
 * PopupWindow whose content is a ListView driven by the inner adapter. On old platforms it then
 * patches the window's scroll listener. Popup height is the row height times the visible item
 * count. The width may be swapped for a fixed dimension when the widest item text would not fit. A
 * click notifies the listener and dismisses the popup.
 */
package com.ixvozo.ui.general.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvozo.ui.general.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * A simple popup menu which displays a list of items.
 */
public class ListPopupMenu {

    /**
     * Listener for item selection
     */
    public interface ItemSelectListener {
        /** Called when an item is selected */
        void onItemSelected(String itemSelectedTag, Object menuTag);
    }

    private Context context;

    /**
     * width is the popup width and can be overwritten for good by createPopupWindow, so later
     * shows keep the replaced value; backgroundWidth is taken off width before it is compared with
     * the text width.
     */
    private int width, backgroundWidth;

    private final int itemHeight;

    private final int paddingLeft;

    private PopupWindow popupWindow;

    private final String[] items;

    private View anchor;

    private final ItemSelectListener listener;

    /**
     * Until setMaxVisibleItems is called, the popup is only one row tall and the other items
     * scroll.
     */
    private int maxVisibleItems = 1;
    
    public ListPopupMenu(Context ctx, ItemSelectListener listener, View anchor, int width, int itemHeight,
            int paddingLeft, String[] items) {
        this.context = ctx;
        this.listener = listener;
        this.anchor = anchor;
        this.itemHeight = itemHeight;
        this.backgroundWidth = (int) ctx.getResources().getDimension(
                R.dimen.menu_extra_popup_background_width);
        this.width = width;
        this.paddingLeft = paddingLeft;
        this.items = items;
    }

    /**
     * Before API 14 the popup's scroll listener may fire after the anchor is gone;
     * wrap it so it only runs while the anchor reference is still alive.
     */
    private void patchScrollListener(final PopupWindow window) {
        if (Build.VERSION.SDK_INT < 14) {
            try {
                // Reads private PopupWindow fields; if either lookup or the read fails, the
                // exception is printed and the window keeps its own listener.
                final Field anchorField = PopupWindow.class.getDeclaredField("mAnchor");
                anchorField.setAccessible(true);

                final Field listenerField = PopupWindow.class.getDeclaredField("mOnScrollChangedListener");
                listenerField.setAccessible(true);
                final ViewTreeObserver.OnScrollChangedListener originalListener = (ViewTreeObserver.OnScrollChangedListener) listenerField
                        .get(window);
                listenerField.set(window, new ViewTreeObserver.OnScrollChangedListener() {

                    @Override
                    public void onScrollChanged() {
                        try {
                            // The anchor field is read again on every scroll event, so a reference
                            // cleared after patching is still noticed; if the read fails, the
                            // event is dropped.
                            WeakReference anchorRef = (WeakReference) anchorField.get(window);
                            if (anchorRef != null && anchorRef.get() != null) {
                                originalListener.onScrollChanged();
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception nsfe) {
                nsfe.printStackTrace();
            }
        }
    }

    private int getPopupHeight() {
        return itemHeight * getVisibleItemCount();
    }

    private int getVisibleItemCount() {
        // For example, 5 items with a max of 3 gives 3 rows; 2 items gives 2; an empty array gives
        // 0, so the popup height is 0.
        if (items.length > maxVisibleItems) {
            return maxVisibleItems;
        }
        return items.length;
    }

    public void show() {
        // Dismissing first keeps repeated show calls from stacking several windows over the same
        // anchor.
        dismiss();
        popupWindow = createPopupWindow();
        patchScrollListener(popupWindow);
        // Negative offsets line up the popup's right edge with the anchor's right edge and its top
        // with the anchor's top, rather than placing it below the anchor.
        popupWindow.showAsDropDown(anchor, -width + anchor.getWidth(), -anchor.getHeight());
    }

    /**
     * Sets the max number of items visible at one time, if there is more items
     * than this number then the list will be scrollable.
     */
    public void setMaxVisibleItems(int maxItems) {
        maxVisibleItems = maxItems;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow createPopupWindow() {

        // we use a ListView as the popup content
        PopupWindow popup = new PopupWindow(context);
        ListView listView = new ListView(context);
        ItemAdapter adapter;
        listView.setDividerHeight(0);
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        int maxwidth = 0;
        for (String item : items) {
            // The paint gets the same text size as the rows, so the measured widths match what is
            // drawn.
            Paint p = new TextView(context).getPaint();
            p.setTextSize(context.getResources().getDimensionPixelSize(
                    R.dimen.popup_window_text_size));
            int textwidth = (int) (p.measureText(item));
            if (maxwidth < textwidth) {
                maxwidth = textwidth;
            }
        }
        // For example, width 300, backgroundWidth 40, paddingLeft 20 and widest text 250 give 260
        // <= 270, so the fixed wider dimension is used.
        if (width - backgroundWidth <= maxwidth + paddingLeft) {
            width = (int) context.getResources().getDimension(R.dimen.menu_text_3x_width);
        }
        popup.setFocusable(true);
        // some other visual settings for popup window
        popup.setWidth(width);
        popup.setHeight(getPopupHeight());
        // set the list view as pop up content
        popup.setContentView(listView);
        return popup;
    }

    private class ItemAdapter extends ArrayAdapter<String> implements AdapterView.OnItemClickListener {

        public ItemAdapter() {
            // The stock layout is never inflated, because getView builds every row itself.
            super(context, android.R.layout.simple_list_item_1);
            for (String item : items) {
                add(item);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String item = getItem(position);
            TextView textView = new TextView(context);
            // Each row gets an equal share of the list's height, less one pixel; a 300-pixel list
            // with 3 visible items gives 99-pixel rows. convertView is ignored, so every call
            // makes a new TextView.
            textView.setHeight((parent.getHeight() / getVisibleItemCount()) - 1);
            textView.setWidth(parent.getWidth() - 1);
            textView.setText(item);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(
                    R.dimen.popup_window_text_size));
            textView.setBackgroundColor(context.getResources().getColor(R.color.dark_gray_bg));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(paddingLeft, 0, 0, 0);
            textView.setTextColor(Color.WHITE);
            return textView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String item = getItem(position);
            if (listener != null) {
                // Passing the anchor's tag lets one listener tell apart menus opened from
                // different anchors.
                listener.onItemSelected(item, anchor.getTag());
            }
            dismiss();
        }
    }

}
