/*
 * Wires a LogInActivity to its layout. Two EditTexts are found and stored, and three TextViews are
 * stored and given click listeners that forward to target.onClick. unbind clears the five fields
 * and removes the three listeners, and can succeed only once per binding.
 */
package com.dorvavio.sybc.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavio.sybc.R;

public class LogInActivity_ViewBinding implements Unbinder {
  private LogInActivity target;

  /**
   * Plain View references to the clickable TextViews, kept so unbind can detach their listeners.
   */
  private View ibRetrievePasswordView;
  private View ibRegisterView;
  private View loginButRegisterView;

  @UiThread
  public LogInActivity_ViewBinding(LogInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogInActivity_ViewBinding(final LogInActivity target, View source) {
    this.target = target;

    View view;
    target.ibPhone = Utils.findRequiredViewAsType(source, R.id.ib_phone, "field 'ibPhone'", EditText.class);
    target.ibPsw = Utils.findRequiredViewAsType(source, R.id.ib_psw, "field 'ibPsw'", EditText.class);
    // The description string appears in the error raised when the id is missing from source or the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.ib_retrieve_password, "field 'ibRetrievePassword' and method 'onClick'");
    target.ibRetrievePassword = Utils.castView(view, R.id.ib_retrieve_password, "field 'ibRetrievePassword'", TextView.class);
    ibRetrievePasswordView = view;
    // Debounced: a tap landing before the main thread has handled the previous one is ignored and
    // does not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_register, "field 'ibRegister' and method 'onClick'");
    target.ibRegister = Utils.castView(view, R.id.ib_register, "field 'ibRegister'", TextView.class);
    ibRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_but_register, "field 'loginButRegister' and method 'onClick'");
    target.loginButRegister = Utils.castView(view, R.id.login_but_register, "field 'loginButRegister'", TextView.class);
    loginButRegisterView = view;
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
    LogInActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibPhone = null;
    target.ibPsw = null;
    target.ibRetrievePassword = null;
    target.ibRegister = null;
    target.loginButRegister = null;

    ibRetrievePasswordView.setOnClickListener(null);
    ibRetrievePasswordView = null;
    ibRegisterView.setOnClickListener(null);
    ibRegisterView = null;
    loginButRegisterView.setOnClickListener(null);
    loginButRegisterView = null;
  }
}
