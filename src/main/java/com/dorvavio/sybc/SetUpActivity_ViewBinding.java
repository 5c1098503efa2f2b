package com.dorvavio.sybc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  private View titleLeftView;
  private View LayoutCodeView;
  private View wxFriendsView;
  private View feedbackView;
  private View delView;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ibCode = Utils.findRequiredViewAsType(source, R.id.ib_code, "field 'ibCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Layout_code, "field 'LayoutCode' and method 'onClick'");
    target.LayoutCode = Utils.castView(view, R.id.Layout_code, "field 'LayoutCode'", LinearLayout.class);
    LayoutCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friends, "field 'wxFriends' and method 'onClick'");
    target.wxFriends = Utils.castView(view, R.id.wx_friends, "field 'wxFriends'", LinearLayout.class);
    wxFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onClick'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", LinearLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    delView = view;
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
    SetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.ibCode = null;
    target.LayoutCode = null;
    target.wxFriends = null;
    target.feedback = null;
    target.del = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    LayoutCodeView.setOnClickListener(null);
    LayoutCodeView = null;
    wxFriendsView.setOnClickListener(null);
    wxFriendsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
