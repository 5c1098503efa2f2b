/*
 * Connects a SystemMessgeAdapter.ViewHolder to its row view by finding six views by id in source
 * and storing them in the holder's fields. unbind sets all six back to null and throws if it is
 * called a second time.
 */
package com.dorvavio.sybc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavio.sybc.R;

public class SystemMessgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemMessgeAdapter.ViewHolder target;

  @UiThread
  public SystemMessgeAdapter$ViewHolder_ViewBinding(SystemMessgeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView checks only that the view exists; the fields of type View skip the type
    // cast that the TextView fields get.
    target.itemLins = Utils.findRequiredView(source, R.id.item_lins, "field 'itemLins'");
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    // Lookups fail here as soon as any listed id is missing from the inflated layout.
    target.itemBtmmonLins = Utils.findRequiredView(source, R.id.item_btmmon_lins, "field 'itemBtmmonLins'");
    target.itemBtmmonEnd = Utils.findRequiredView(source, R.id.item_btmmon_end, "field 'itemBtmmonEnd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessgeAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLins = null;
    target.itemTitle = null;
    target.itemTime = null;
    target.itemContent = null;
    target.itemBtmmonLins = null;
    target.itemBtmmonEnd = null;
  }
}
