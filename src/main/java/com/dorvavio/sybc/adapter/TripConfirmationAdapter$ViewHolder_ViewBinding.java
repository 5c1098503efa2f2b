/*
 * Connects a TripConfirmationAdapter.ViewHolder to its row view. The constructor finds eight
 * TextViews by id in source and assigns them to the holder's fields, failing at once if any id is
 * missing or is not a TextView. unbind releases the same eight fields, and it may run only once
 * for each binding.
 */
package com.dorvavio.sybc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavio.sybc.R;

public class TripConfirmationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TripConfirmationAdapter.ViewHolder target;

  @UiThread
  public TripConfirmationAdapter$ViewHolder_ViewBinding(TripConfirmationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each quoted name appears only in the exception message when its view cannot be found or
    // cast.
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.originPlace = Utils.findRequiredViewAsType(source, R.id.originPlace, "field 'originPlace'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.itemBoatType = Utils.findRequiredViewAsType(source, R.id.item_boatType, "field 'itemBoatType'", TextView.class);
    target.cargoName = Utils.findRequiredViewAsType(source, R.id.cargoName, "field 'cargoName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.cargoPay = Utils.findRequiredViewAsType(source, R.id.cargoPay, "field 'cargoPay'", TextView.class);
    target.itemOriderType = Utils.findRequiredViewAsType(source, R.id.item_orider_type, "field 'itemOriderType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripConfirmationAdapter.ViewHolder target = this.target;
    // Reads target into a local variable before clearing it, so the fields can still be released
    // after this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views from the holder after unbind.
    target.itemTime = null;
    target.originPlace = null;
    target.destination = null;
    target.itemBoatType = null;
    target.cargoName = null;
    target.count = null;
    target.cargoPay = null;
    target.itemOriderType = null;
  }
}
