/*
 * Binds RetrievePasswordActivity's annotated view fields to its layout and routes clicks on three
 * views into its onClick. The constructor looks up each id under the given root, assigns the
 * activity field and, for the clickable views, keeps the view and attaches a debouncing listener.
 * unbind reverses all of this once, nulling the fields and detaching the listeners.
 */
package com.dorvavio.sybc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  private View view2131689669;

  private View view2131689628;

  private View view2131689623;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // Searching the decor view means this must run only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the quoted field, if the id is missing or the view is
    // of another type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    // Kept separately so unbind can still reach the view to remove its listener.
    view2131689669 = view;
    // Debouncing drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ibPhone = Utils.findRequiredViewAsType(source, R.id.ib_phone, "field 'ibPhone'", EditText.class);
    target.ibPsw = Utils.findRequiredViewAsType(source, R.id.ib_psw, "field 'ibPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcount, "field 'tvGetcount' and method 'onClick'");
    target.tvGetcount = Utils.castView(view, R.id.tv_getcount, "field 'tvGetcount'", TextView.class);
    view2131689628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_but_register, "field 'loginButRegister' and method 'onClick'");
    target.loginButRegister = Utils.castView(view, R.id.login_but_register, "field 'loginButRegister'", TextView.class);
    view2131689623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ibCode = Utils.findRequiredViewAsType(source, R.id.ib_code, "field 'ibCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // Clearing twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.titleLeft = null;
    target.ibPhone = null;
    target.ibPsw = null;
    target.tvGetcount = null;
    target.loginButRegister = null;
    target.ibCode = null;

    // Removing the listeners keeps clicks from reaching the activity once its fields are null.
    view2131689669.setOnClickListener(null);
    view2131689669 = null;
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689623.setOnClickListener(null);
    view2131689623 = null;
  }
}
