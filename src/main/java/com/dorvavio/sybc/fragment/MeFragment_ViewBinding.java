/*
 * Attaches a MeFragment to its inflated layout. Fifteen views are found in source and written into
 * the fragment's fields. Six of them are LinearLayout rows that also get click listeners
 * forwarding to target.onClick, while the SimpleDraweeView and eight TextViews are display-only.
 * unbind clears all fifteen fields and detaches the six listeners, and throws if it is called a
 * second time.
 */
package com.dorvavio.sybc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavio.sybc.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Each clickable row is held here as a plain View so unbind can still reach it to remove its
   * listener after the fragment's typed fields are set to null.
   */
  private View layoutUpdataInfoView;
  private View layoutIbMemnerView;
  private View layoutAboutUsView;
  private View layoutIcShareBlackView;
  private View layoutIbPhoneView;
  private View layoutIbSetUpView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the required lookup with a cast, so an id whose view is not
    // of the stated class also fails here, naming the field.
    target.meIcon = Utils.findRequiredViewAsType(source, R.id.me_icon, "field 'meIcon'", SimpleDraweeView.class);
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
    target.mePhone = Utils.findRequiredViewAsType(source, R.id.me_phone, "field 'mePhone'", TextView.class);
    target.ibUpdetaInfo = Utils.findRequiredViewAsType(source, R.id.ib_updetaInfo, "field 'ibUpdetaInfo'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    target.ibStatus = Utils.findRequiredViewAsType(source, R.id.ib_status, "field 'ibStatus'", TextView.class);
    target.successCount = Utils.findRequiredViewAsType(source, R.id.successCount, "field 'successCount'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    // Clickable rows take two steps: findRequiredView gets the plain View to keep for unbind, then
    // castView narrows it to LinearLayout for the fragment's field.
    view = Utils.findRequiredView(source, R.id.layout_updataInfo, "field 'layoutUpdataInfo' and method 'onClick'");
    target.layoutUpdataInfo = Utils.castView(view, R.id.layout_updataInfo, "field 'layoutUpdataInfo'", LinearLayout.class);
    layoutUpdataInfoView = view;
    // All six listeners call the same target.onClick, which tells the rows apart by the clicked
    // view. The debouncing wrapper ignores a repeat tap that arrives before the main thread has
    // handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ib_memner, "field 'layoutIbMemner' and method 'onClick'");
    target.layoutIbMemner = Utils.castView(view, R.id.layout_ib_memner, "field 'layoutIbMemner'", LinearLayout.class);
    layoutIbMemnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_us, "field 'layoutAboutUs' and method 'onClick'");
    target.layoutAboutUs = Utils.castView(view, R.id.layout_about_us, "field 'layoutAboutUs'", LinearLayout.class);
    layoutAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ic_share_black, "field 'layoutIcShareBlack' and method 'onClick'");
    target.layoutIcShareBlack = Utils.castView(view, R.id.layout_ic_share_black, "field 'layoutIcShareBlack'", LinearLayout.class);
    layoutIcShareBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ib_phone, "field 'layoutIbPhone' and method 'onClick'");
    target.layoutIbPhone = Utils.castView(view, R.id.layout_ib_phone, "field 'layoutIbPhone'", LinearLayout.class);
    layoutIbPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ib_setUp, "field 'layoutIbSetUp' and method 'onClick'");
    target.layoutIbSetUp = Utils.castView(view, R.id.layout_ib_setUp, "field 'layoutIbSetUp'", LinearLayout.class);
    layoutIbSetUpView = view;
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
    MeFragment target = this.target;
    // A null target means unbind already ran; the exception stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    // After this the fragment must not touch these fields until it is bound again.
    target.meIcon = null;
    target.meName = null;
    target.mePhone = null;
    target.ibUpdetaInfo = null;
    target.star = null;
    target.ibStatus = null;
    target.successCount = null;
    target.textView6 = null;
    target.textView4 = null;
    target.layoutUpdataInfo = null;
    target.layoutIbMemner = null;
    target.layoutAboutUs = null;
    target.layoutIcShareBlack = null;
    target.layoutIbPhone = null;
    target.layoutIbSetUp = null;

    // Removing the listeners drops the anonymous classes' references to the fragment; then the
    // stored views are released.
    layoutUpdataInfoView.setOnClickListener(null);
    layoutUpdataInfoView = null;
    layoutIbMemnerView.setOnClickListener(null);
    layoutIbMemnerView = null;
    layoutAboutUsView.setOnClickListener(null);
    layoutAboutUsView = null;
    layoutIcShareBlackView.setOnClickListener(null);
    layoutIcShareBlackView = null;
    layoutIbPhoneView.setOnClickListener(null);
    layoutIbPhoneView = null;
    layoutIbSetUpView.setOnClickListener(null);
    layoutIbSetUpView = null;
  }
}
