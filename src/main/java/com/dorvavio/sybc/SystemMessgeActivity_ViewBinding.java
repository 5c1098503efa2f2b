/*
 * Connects SystemMessgeActivity's annotated view fields to views found under a source view and
 * routes the title back button to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that source. unbind undoes both steps and may run only once; a second
 * call finds target already null and throws IllegalStateException.
 */
package com.dorvavio.sybc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemMessgeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, so a null value marks the bindings as already cleared.
   */
  private SystemMessgeActivity target;

  /**
   * Kept so unbind can detach the click listener after clearing the activity's fields.
   */
  private View titleLeftView;

  @UiThread
  public SystemMessgeActivity_ViewBinding(SystemMessgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessgeActivity_ViewBinding(final SystemMessgeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes this throw, with the given field description in the
    // message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    titleLeftView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ib_home, "field 'ibHome'", TextView.class);
    target.layoutNullIntner1 = Utils.findRequiredViewAsType(source, R.id.layout_null_intner1, "field 'layoutNullIntner1'", LinearLayout.class);
    target.expandablelist = Utils.findRequiredViewAsType(source, R.id.expandablelist, "field 'expandablelist'", RecyclerView.class);
    target.massgeSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.massge_swiperefreshlayout, "field 'massgeSwiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.titleLeft = null;
    target.ibHome = null;
    target.layoutNullIntner1 = null;
    target.expandablelist = null;
    target.massgeSwiperefreshlayout = null;

    // Detaching the listener drops its reference to the activity held by the view.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
