/*
 * Connects a SelectLengthWidthAdapter.ViewHolder to its row view. The constructor finds each of
 * the three TextViews by id in source, fails if one is missing or has the wrong type, and stores
 * them in the holder's fields. unbind clears those fields, and it may be called only once per
 * binding.
 */
package com.dorvavio.sybc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavio.sybc.R;

public class SelectLengthWidthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectLengthWidthAdapter.ViewHolder target;

  @UiThread
  public SelectLengthWidthAdapter$ViewHolder_ViewBinding(SelectLengthWidthAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.itemLoad = Utils.findRequiredViewAsType(source, R.id.item_load, "field 'itemLoad'", TextView.class);
    target.itemWidthHeight = Utils.findRequiredViewAsType(source, R.id.item_width_height, "field 'itemWidthHeight'", TextView.class);
    target.itemCkWidthHeight = Utils.findRequiredViewAsType(source, R.id.item_ck_width_height, "field 'itemCkWidthHeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLengthWidthAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLoad = null;
    target.itemWidthHeight = null;
    target.itemCkWidthHeight = null;
  }
}
