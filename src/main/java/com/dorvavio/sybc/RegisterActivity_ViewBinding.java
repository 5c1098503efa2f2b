/*
 * Connects RegisterActivity's annotated fields and its onClick to the views of its layout, and
 * undoes that on request. The constructor finds each view by id under the given root and stores it
 * in the matching activity field. For the three clickable views it also keeps the view and
 * attaches a debouncing listener that forwards to target.onClick. unbind clears every field and
 * listener and may run only once.
 */
package com.dorvavio.sybc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131689669;

  private View view2131689628;

  private View view2131689623;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // This form searches the window's whole decor view, so it must run after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted text names the field in that message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // findRequiredView and castView are split here because the same view is needed both for the
    // field and for the listener.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    // The view is kept in its own field so unbind can detach the listener after the activity field
    // has been cleared.
    view2131689669 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ibPhone = Utils.findRequiredViewAsType(source, R.id.ib_phone, "field 'ibPhone'", EditText.class);
    target.ibCode = Utils.findRequiredViewAsType(source, R.id.ib_code, "field 'ibCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcount, "field 'tvGetcount' and method 'onClick'");
    target.tvGetcount = Utils.castView(view, R.id.tv_getcount, "field 'tvGetcount'", TextView.class);
    view2131689628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ibPsw = Utils.findRequiredViewAsType(source, R.id.ib_psw, "field 'ibPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_but_register, "field 'loginButRegister' and method 'onClick'");
    target.loginButRegister = Utils.castView(view, R.id.login_but_register, "field 'loginButRegister'", TextView.class);
    view2131689623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkChuanlaoda = Utils.findRequiredViewAsType(source, R.id.check_chuanlaoda, "field 'checkChuanlaoda'", CheckBox.class);
    target.tvChuanlaoda = Utils.findRequiredViewAsType(source, R.id.tv_chuanlaoda, "field 'tvChuanlaoda'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are cleared, leaving the activity with null view
    // references.
    target.titleName = null;
    target.titleLeft = null;
    target.ibPhone = null;
    target.ibCode = null;
    target.tvGetcount = null;
    target.ibPsw = null;
    target.loginButRegister = null;
    target.checkChuanlaoda = null;
    target.tvChuanlaoda = null;

    // Detaching the listeners stops later clicks on these views from calling into the released
    // activity.
    view2131689669.setOnClickListener(null);
    view2131689669 = null;
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689623.setOnClickListener(null);
    view2131689623 = null;
  }
}
