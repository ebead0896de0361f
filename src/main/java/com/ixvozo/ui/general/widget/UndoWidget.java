/*
 * Shows a full-width popup at the bottom of the screen with a message and an undo button, backed
 * by a stack of the items pushed since it was last cleared. push fills the stack and shows the
 * popup. Pressing undo hands a copy of the stack to onUndo. When the popup times out after five
 * seconds, a copy goes to onDismiss instead. Either path then empties the stack, but only when a
 * listener is set and items are present. The constructor inflates the default layout and wires its
 * undo button.
 */
package com.ixvozo.ui.general.widget;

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

import com.ixvozo.ui.general.R;

import java.util.Arrays;
import java.util.Stack;

public class UndoWidget<T>
{
   public interface UndoListener<T>
   {
      public void onUndo( Stack<T> stack );
      public void onDismiss( Stack<T> stack );
   }
   
   private PopupWindow popup;
   private TextView messageView;
   private View view;
   private int xOffset = 0;
   private int yOffset = 0;
   private Handler handler = new Handler();
   private View anchorView;
   private final Stack<T> stack = new Stack<T>();
   private boolean keepStack = false;
   
   private final Context context;
   private UndoListener<T> listener;
   private Button undoButton;
   
   public UndoWidget(Context context, UndoListener<T> listener, View anchorView)
   {
      this.context = context.getApplicationContext();
      this.listener = listener;
      this.anchorView = anchorView;
      init();
   }
   
   /**
    * Note the order: the vertical offset comes first, then the horizontal one.
    */
   public void setOffset(int yOffest, int xOffset)
   {
      this.yOffset = yOffest;
      this.xOffset = xOffset;
   }
   
   public void inflateLayout(int layout, int messageId, int buttonId)
   {
      // Given a root and no attach flag, inflate attaches the layout to the new LinearLayout and
      // returns that wrapper, which holds both views looked up below.
      view = LayoutInflater.from( context ).inflate( layout, new LinearLayout(context) );
      messageView = (TextView)view.findViewById( messageId );
      // A buttonId of -1 leaves undoButton unchanged.
      if (buttonId != -1) {
         undoButton = (Button)view.findViewById( buttonId );
      }
   }

   public void push(String message, T ...items)
   {
      // Unless keepStack is set, each push replaces the earlier items instead of adding to them.
      if (!keepStack) {
         stack.clear();
      }
      stack.addAll( Arrays.asList(items) );
      show(anchorView, message);
   }

   private void init()
   {
      inflateLayout( R.layout.undo_widget_layout, R.id.text, R.id.undo );
      messageView.setText( "" );
      messageView.setGravity( Gravity.LEFT | Gravity.CENTER_VERTICAL );
      popup = new PopupWindow( view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
      popup.setAnimationStyle( R.style.fade_animation );
      
      undoButton.setOnClickListener( new View.OnClickListener() {
         
         @Override
         public void onClick( View v )
         {
            if (listener != null && !stack.isEmpty()) {
               // The listener gets a copy, so clearing the stack on the next line does not empty
               // what it received.
               listener.onUndo( copyStack() );
               stack.clear();
               hide();
            }
         }
      } );
   }

   private Stack<T> copyStack()
   {
      Stack<T> stack = new Stack<T>();
      stack.addAll( this.stack );
      return stack;
   }

   public void show(View parentView, String message)
   {
      if (popup != null) {
         messageView.setText( message );
         popup.showAtLocation( parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xOffset, yOffset );
         // Removing the pending hide before posting restarts the timer, so the popup stays up 5000
         // ms after the latest show.
         handler.removeCallbacks( hideRunnable );
         handler.postDelayed( hideRunnable, 5000 );
      }
   }
   
   /**
    * Cancels the pending timeout, so hiding through this method never reaches onDismiss, and the
    * stack is left as it is.
    */
   public void hide()
   {
      if (popup != null) {
         handler.removeCallbacks( hideRunnable );
         popup.dismiss();
      }
   }
   
   private final Runnable hideRunnable = new Runnable() {
      
      @Override
      public void run()
      {
         // Hides first, then reports the items as dismissed only if some are still on the stack.
         hide();
         if (listener != null && !stack.isEmpty()) {
            listener.onDismiss( copyStack() );
            stack.clear();
         }
      }
   };
}
