/*
 * Connects a MassreFragment to its inflated layout. The constructor looks up three TextViews, a
 * RecyclerView and a SwipeRefreshLayout in source, stores them in the fragment's fields, and
 * routes clicks on the three TextViews to target.onClick. unbind reverses this by clearing those
 * fields and detaching the listeners, and can succeed only once per binding; the constructor must
 * run on the UI thread before the fragment uses the fields.
 */
package com.dorvavio.sybc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavio.sybc.R;

public class MassreFragment_ViewBinding implements Unbinder {
  private MassreFragment target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View ibOrderCancelView;
  private View ibOrderCompleteView;
  private View ibOrderHaveInHandView;

  @UiThread
  public MassreFragment_ViewBinding(final MassreFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if source has no view with this id, binding fails at once with an error
    // naming the field and method in this string.
    view = Utils.findRequiredView(source, R.id.ib_order_cancel, "field 'ibOrderCancel' and method 'onClick'");
    target.ibOrderCancel = Utils.castView(view, R.id.ib_order_cancel, "field 'ibOrderCancel'", TextView.class);
    ibOrderCancelView = view;
    // A repeat tap that arrives before the main thread has handled the previous one is ignored by
    // the debouncing wrapper and never reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_order_complete, "field 'ibOrderComplete' and method 'onClick'");
    target.ibOrderComplete = Utils.castView(view, R.id.ib_order_complete, "field 'ibOrderComplete'", TextView.class);
    ibOrderCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_order_have_in_hand, "field 'ibOrderHaveInHand' and method 'onClick'");
    target.ibOrderHaveInHand = Utils.castView(view, R.id.ib_order_have_in_hand, "field 'ibOrderHaveInHand'", TextView.class);
    ibOrderHaveInHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.massgeRecycler = Utils.findRequiredViewAsType(source, R.id.massge_recycler, "field 'massgeRecycler'", RecyclerView.class);
    target.massgeSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.massge_swiperefreshlayout, "field 'massgeSwiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassreFragment target = this.target;
    // Setting target to null first makes a second unbind fail with this exception instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibOrderCancel = null;
    target.ibOrderComplete = null;
    target.ibOrderHaveInHand = null;
    target.massgeRecycler = null;
    target.massgeSwiperefreshlayout = null;

    ibOrderCancelView.setOnClickListener(null);
    ibOrderCancelView = null;
    ibOrderCompleteView.setOnClickListener(null);
    ibOrderCompleteView = null;
    ibOrderHaveInHandView.setOnClickListener(null);
    ibOrderHaveInHandView = null;
  }
}
