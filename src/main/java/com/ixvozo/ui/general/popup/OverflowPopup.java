/*
 * Shows a dropdown PopupWindow whose ListView lists the strings behind the given resource ids,
 * drawn over the anchor view. show() closes any earlier window, then createWindow() measures the
 * titles to choose a width and sizes the height from the item count capped by maxVisibleItems.
 * Clicking a row passes its title and the anchor's tag to the ActionListener and closes the popup.
 * Below API 14 the popup's private scroll listener is wrapped by reflection so that it runs only
 * while an anchor is still held.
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
import java.util.ArrayList;

public class OverflowPopup {

    private Context context;
    private PopupWindow popupWindow;

    private int itemHeight;
    /**
     * Requested popup width in px; createWindow may overwrite it with the 3x menu width, and that
     * value stays for later show() calls.
     */
    private int width;
    /**
     * Subtracted from width before checking whether the widest title plus padding fits.
     */
    private int extraWidth;

    /**
     * This adds padding to the text in the overflow menu.
     */
    private int leftPadding;

    private final ActionListener listener;

    /**
     * String resource ids, one row each, kept in list order; null is treated as no rows.
     */
    private final ArrayList<Integer> messageIds;
    private View anchor;
    /**
     * Caps the rows counted for the popup height; with the default of 1 only one row's height is
     * used unless this is raised before show().
     */
    private int maxVisibleItems = 1;


    public OverflowPopup(Context context, ActionListener listener, View anchor, int width, int itemHeight, int leftPadding, ArrayList<Integer> messageIds) {
        this.context = context;
        this.listener = listener;
        this.anchor = anchor;
        this.itemHeight = itemHeight;
        extraWidth = (int) context.getResources().getDimension(R.dimen.menu_extra_popup_background_width);
        this.width = width;
        this.leftPadding = leftPadding;
        this.messageIds = messageIds;
    }

    public interface ActionListener {
        void onSelected(String selectedActionId, Object tag);
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;

    }

    public void show() {
        // make sure previous popups are closed.
        dismiss();

        popupWindow = createWindow();
        fixScrollListener(popupWindow);

        // The x offset puts the popup's right edge on the anchor's right edge, for example width
        // 300 and anchor 48 wide give -252. The y offset moves it up by the anchor's height, so
        // its top meets the anchor's top.
        popupWindow.showAsDropDown(anchor, -width + anchor.getWidth(), -anchor.getHeight());
    }

    // Below API 14, wraps the popup's scroll listener so it is skipped once the anchor is gone
    private void fixScrollListener(final PopupWindow popupWindow) {
        // Any exception from the reflective lookups is printed and the original listener stays in
        // place.
        if (Build.VERSION.SDK_INT < 14) {
            try {
                final Field anchorField = PopupWindow.class.getDeclaredField("mAnchor");
                anchorField.setAccessible(true);

                final Field scrollListenerField = PopupWindow.class.getDeclaredField("mOnScrollChangedListener");
                scrollListenerField.setAccessible(true);

                final ViewTreeObserver.OnScrollChangedListener originalListener = (ViewTreeObserver.OnScrollChangedListener) scrollListenerField.get(popupWindow);

                scrollListenerField.set(popupWindow, new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // mAnchor may already be cleared, in which case the call is skipped.

                        try {
                            // Read again on every scroll, because the anchor reference may have
                            // been cleared since the wrapper was installed.
                            WeakReference<View> mAnchor = (WeakReference<View>) anchorField.get(popupWindow);

                            if (mAnchor != null) {
                                if (mAnchor.get() != null) {
                                    originalListener.onScrollChanged();
                                }
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace(); // should not happen because the field should already be set accessible
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Does nothing before the first show(); the field keeps the last window, so calling this again
     * only dismisses it again.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow createWindow() {
        PopupWindow popupWindow = new PopupWindow(context);
        ListView listView = new ListView(context);
        listView.setDividerHeight(0);
        ItemAdapter adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);

        // Widest title in px, measured with the popup text size.
        int maxWidth = 0;
        if (messageIds != null) {

            for (Integer musicMenuItem: messageIds) {
                String menuItemTitle = context.getResources().getString(musicMenuItem);
                Paint textPaint = new TextView(context).getPaint();
                textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.popup_window_text_size));
                int textWidth = (int) textPaint.measureText(menuItemTitle);
                maxWidth = maxWidth >= textWidth ? maxWidth : textWidth;
            }
        }

        // For example width 300, extraWidth 20, leftPadding 16 and widest title 270: 280 <= 286,
        // so the 3x width is used.
        if (width - extraWidth <= maxWidth + leftPadding) {
            // the text is larger than available width.
            // in this case we set the popup to 3*x the std menu width
            width = (int) context.getResources().getDimension(R.dimen.menu_text_3x_width);
        }

        popupWindow.setFocusable(true);
        popupWindow.setWidth(width );
        // Height is itemHeight times the visible row count, e.g. 5 items, max 3, itemHeight 48
        // gives 144; with no items it is 0.
        popupWindow.setHeight(computeHeight());
        popupWindow.setContentView(listView);
        return popupWindow;
    }

    private int computeHeight() {
        return itemHeight * visibleItemCount();
    }

    private int visibleItemCount() {
        // Returns the smaller of the item count and maxVisibleItems.
        int count = messageIds == null ? 0 : messageIds.size();
        return count > maxVisibleItems ? maxVisibleItems : count;
    }

    private class ItemAdapter extends ArrayAdapter<MenuItem2> implements AdapterView.OnItemClickListener {

        public ItemAdapter() {
            super(context, android.R.layout.simple_list_item_1);

            if (messageIds != null) {
                for (Integer messageId: messageIds) {
                    String title = context.getResources().getString(messageId);
                    int menuId = menuIdFor(messageId);

                    MenuItem2 menuItem = new MenuItem2(title, messageId, menuId);
                    add(menuItem);
                }
            }

        }

        /**
         * Only these four strings get a fixed view id; any other returns 0, which getView treats
         * as "set no id".
         */
        private int menuIdFor(Integer messageId) {
            if (messageId == R.string.sra_stop_ignoring) {
                return R.id.menu_item_stop_ignoring;
            } else if (messageId == R.string.sra_threat_more_info) {
                return R.id.menu_item_more_info;
            } else if (messageId == R.string.native_ads_remove_ads) {
                return R.id.menu_item_remove_ads;
            } else if (messageId == R.string.feed_card_dismiss_button_title) {
                return R.id.menu_item_dismiss;
            }
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuItem2 menuItem = getItem(position);
            String title = menuItem.text;
            TextView view = new TextView(context);
            if (menuItem.menuId != 0) {
                view.setId(menuItem.menuId);
            }
            // Divides the list height evenly among the visible rows, less 1 px, e.g. 144 / 3 - 1 =
            // 47.
            view.setHeight(parent.getHeight() / visibleItemCount() - 1);
            view.setWidth(parent.getWidth() - 1 );
            view.setText(title);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.popup_window_text_size));
            view.setBackgroundColor(context.getResources().getColor(R.color.dark_gray_bg));
            view.setGravity(Gravity.CENTER_VERTICAL);

            view.setPadding(leftPadding, 0, 0, 0);
            view.setTextColor(Color.WHITE);
            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
            MenuItem2 item = getItem(position);
            String title = item.text;

            if (listener != null) {
                listener.onSelected(title, anchor.getTag());
            }

            dismiss();
        }
    }


    /**
     * Row data: the resolved title, the string resource it came from, and the view id to give the
     * row, where 0 means none.
     */
    private class MenuItem2 {
        private String text;
        private int resId;
        private int menuId;

        public MenuItem2(String title, int messageId, int menuId) {
            this.text = title;
            this.resId = messageId;
            this.menuId = menuId;
        }
    }
}
