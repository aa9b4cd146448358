/*
 * Connects MessageActivity's views and clicks through ButterKnife's Utils helpers. The constructor
 * finds four views by id under a source view, stores them in the activity's fields and gives three
 * of them debouncing click listeners that forward to the activity's onClick. unbind reverses this
 * by nulling the fields and detaching the listeners. The one-argument constructor searches the
 * window's decor view, so the layout has to be set first or the required lookups fail.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already released.
   */
  private MessageActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View systemMessagesClick;
  private View orderMessageClick;
  private View finishClick;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.system_messages, "field 'systemMessages' and method 'onClick'");
    target.systemMessages = Utils.castView(view, R.id.system_messages, "field 'systemMessages'", TextView.class);
    systemMessagesClick = view;
    // The debouncing listener drops rapid repeat clicks and passes the rest to doClick, which
    // hands the view to onClick, where its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_message, "field 'orderMessage' and method 'onClick'");
    target.orderMessage = Utils.castView(view, R.id.order_message, "field 'orderMessage'", TextView.class);
    orderMessageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.swipeMessage = Utils.findRequiredViewAsType(source, R.id.swipe_message, "field 'swipeMessage'", SwipeRefreshLayout.class);
    // The back icon is needed only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    finishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemMessages = null;
    target.orderMessage = null;
    target.rvMessage = null;
    target.swipeMessage = null;

    systemMessagesClick.setOnClickListener(null);
    systemMessagesClick = null;
    orderMessageClick.setOnClickListener(null);
    orderMessageClick = null;
    finishClick.setOnClickListener(null);
    finishClick = null;
  }
}
