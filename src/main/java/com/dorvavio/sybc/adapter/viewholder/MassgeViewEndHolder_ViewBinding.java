/*
 * Connects MassgeViewEndHolder's text field to the view with the matching id and later releases
 * it; the stored target also acts as a flag, so unbind can succeed only once.
 */
package com.dorvavio.sybc.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavio.sybc.R;

public class MassgeViewEndHolder_ViewBinding implements Unbinder {
  private MassgeViewEndHolder target;

  @UiThread
  public MassgeViewEndHolder_ViewBinding(MassgeViewEndHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a TextView; the quoted field
    // name goes into that exception's message.
    target.itemMassgeEndContent = Utils.findRequiredViewAsType(source, R.id.item_massge_end_content, "field 'itemMassgeEndContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassgeViewEndHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMassgeEndContent = null;
  }
}
