/*
 * Shows a bottom popup with a message and an undo button while holding caller-pushed snapshots,
 * then hands them to an UndoListener as either undone or expired. pushState adds snapshots and
 * calls show, which restarts a 5-second timer. Tapping undo passes a copy of the stack to onUndo;
 * if the timer fires first, the popup closes and a copy goes to onExpired. Either path then clears
 * the stack. Views and window are built in the constructor, and offsets are read on each show, so
 * setOffset must precede show.
 */
package com.ixvozo.ui.general.components;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvozo.ui.general.AdsResources;

import java.util.Arrays;
import java.util.Stack;

public class UndoManager<T> {

    public interface UndoListener<T> {
        /**
         * Called when the user taps the undo button before timeout.
         */
        void onUndo(Stack<T> copyOfStack);

        /**
         * Called when the view is dismissed without undo.
         */
        void onExpired(Stack<T> copyOfStack);
    }

    private int yOffset = 0;
    private int xOffset = 0;
    private final Context context;
    private TextView messageView;
    private Button undoButton;
    private UndoListener<T> listener;
    private View popupView;
    private PopupWindow popupWindow;


    /**
     * Bound to the looper of the thread that constructs the manager; the dismiss timer runs there.
     */
    private Handler handler = new Handler();
    private final Stack<T> undoStack = new Stack<>();

    private View anchorView;
    /**
     * Closes the popup first, then reports the snapshots as expired and clears them so the next
     * push starts empty.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            UndoManager.this.dismiss();
            if (UndoManager.this.listener != null && !UndoManager.this.undoStack.isEmpty()) {
                UndoManager.this.listener.onExpired(UndoManager.this.copyStack());
                UndoManager.this.undoStack.clear();
            }
        }
    };

    public UndoManager(Context context, UndoListener<T> listener, View anchor) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.anchorView = anchor;
        setupPopup();
    }

    private void setupPopup() {
        bindViews(AdsResources.layout.undo_widget_layout, AdsResources.id.text, AdsResources.id.undo);
        messageView.setText("");
        messageView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(AdsResources.style.fade_animation);
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stack is cleared before dismiss cancels the timer, so the same snapshots are
                // never also reported through onExpired.
                if (UndoManager.this.listener != null && !UndoManager.this.undoStack.isEmpty()) {
                    UndoManager.this.listener.onUndo(UndoManager.this.copyStack());
                    UndoManager.this.undoStack.clear();
                    UndoManager.this.dismiss();
                }
            }
        });
    }


    /**
     * Listeners get a separate Stack, so clearing undoStack afterwards leaves theirs intact; the
     * elements themselves are shared.
     */
    private Stack<T> copyStack() {
        Stack<T> copy = new Stack<T>();
        copy.addAll(undoStack);
        return copy;
    }

    /**
     * Cancelling the pending timer means a manual dismiss reports nothing and keeps the stack.
     */
    public void dismiss() {
        if (popupWindow != null) {
            handler.removeCallbacks(dismissRunnable);
            popupWindow.dismiss();
        }
    }

    public void setOffset(int x, int y) {
        this.xOffset = x;
        this.yOffset = y;
    }

    public void bindViews(int layoutId, int messageId, int undoButtonId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root, inflate attaches the layout to that new LinearLayout and returns
        // it, so popupView is the wrapper.
        popupView = inflater.inflate(layoutId, new LinearLayout(context));
        messageView = (TextView) popupView.findViewById(messageId);
        if (undoButtonId != -1) {
            undoButton = (Button) popupView.findViewById(undoButtonId);
        }
    }

    public void show(View anchor, String message) {
        if (null != popupWindow) {
            messageView.setText(message);
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xOffset, yOffset);
            // Removing before posting makes repeated shows restart one 5000 ms countdown.
            handler.removeCallbacks(dismissRunnable);
            handler.postDelayed(dismissRunnable, 5000);
        }
    }

    /**
     * Snapshots are added in argument order, so the last one ends up on top.
     */
    public void pushState(String message, T... stateSnapshots) {
        if (!accumulating) {
            undoStack.clear();
        }
        undoStack.addAll(Arrays.asList(stateSnapshots));
        show(anchorView, message);
    }

    private boolean accumulating = false;
}
