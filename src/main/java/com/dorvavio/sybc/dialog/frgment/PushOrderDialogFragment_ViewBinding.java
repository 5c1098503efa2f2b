/*
 * Binds the views of the inflated layout to the fragment's fields and sends confirm and ignore
 * clicks to its onClick. ButterKnife.bind runs the constructor, and unbind reverses every step;
 * unbind may run only once.
 */
package com.dorvavio.sybc.dialog.frgment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavio.sybc.R;

public class PushOrderDialogFragment_ViewBinding implements Unbinder {
  private PushOrderDialogFragment target;

  /**
   * Kept so unbind can remove the click listener from the confirm view.
   */
  private View view2131689725;

  /**
   * Kept so unbind can remove the click listener from the ignore view.
   */
  private View view2131689726;

  @UiThread
  public PushOrderDialogFragment_ViewBinding(final PushOrderDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is absent from the layout or is not a TextView.
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.originPlace = Utils.findRequiredViewAsType(source, R.id.originPlace, "field 'originPlace'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.cargoName = Utils.findRequiredViewAsType(source, R.id.cargoName, "field 'cargoName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.cargoPay = Utils.findRequiredViewAsType(source, R.id.cargoPay, "field 'cargoPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131689725 = view;
    // Debouncing drops a rapid repeat click, so a double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ignore, "field 'ignore' and method 'onClick'");
    target.ignore = Utils.castView(view, R.id.ignore, "field 'ignore'", TextView.class);
    view2131689726 = view;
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
    PushOrderDialogFragment target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTime = null;
    target.itemNum = null;
    target.originPlace = null;
    target.destination = null;
    target.cargoName = null;
    target.count = null;
    target.cargoPay = null;
    target.confirm = null;
    target.ignore = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous callbacks.
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
  }
}
