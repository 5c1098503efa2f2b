/*
 * Connects a SelectShipAdapter.ViewHolder to its row view by finding the name TextView and the
 * check ImageView by id and storing them in the holder. unbind clears both fields and throws if
 * the binding was already cleared.
 */
package com.dorvavio.sybc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavio.sybc.R;

public class SelectShipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectShipAdapter.ViewHolder target;

  @UiThread
  public SelectShipAdapter$ViewHolder_ViewBinding(SelectShipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    // Each field is requested with its own type, so a view of another type under this id makes the
    // lookup fail.
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'checkImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShipAdapter.ViewHolder target = this.target;
    // Clearing target first makes every later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.checkImg = null;
  }
}
