/*
 * Connects HomeFragment's @BindView fields to views found by id in the inflated layout. It also
 * routes clicks on the unread-news icon and on the notice close icon to HomeFragment.onClick. The
 * constructor does every lookup at once, while unbind nulls each field, detaches both listeners
 * and may be called only once.
 */
package com.dorvavio.sybc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorvavio.sybc.R;
import com.dorvavio.sybc.view.MarqueeText;
import com.dorvavio.sybc.view.SwitchButton;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These two fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131689710;

  private View view2131689714;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing from
    // the layout or the view has the wrong type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.switchHome = Utils.findRequiredViewAsType(source, R.id.switch_home, "field 'switchHome'", SwitchButton.class);
    // Clickable views are found and cast in two steps because the plain View is also stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.unread_news, "field 'unreadNews' and method 'onClick'");
    target.unreadNews = Utils.castView(view, R.id.unread_news, "field 'unreadNews'", ImageView.class);
    view2131689710 = view;
    // The debouncing listener drops a second click that arrives before clicking is re-enabled on
    // the main thread, so a double tap cannot open the message screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unreadNewsNum = Utils.findRequiredViewAsType(source, R.id.unread_news_num, "field 'unreadNewsNum'", TextView.class);
    target.switchHomeNy = Utils.findRequiredViewAsType(source, R.id.switch_home_ny, "field 'switchHomeNy'", TextView.class);
    target.switchHomeNo = Utils.findRequiredViewAsType(source, R.id.switch_home_no, "field 'switchHomeNo'", TextView.class);
    target.layoutHomeContnet = Utils.findRequiredViewAsType(source, R.id.layout_home_contnet, "field 'layoutHomeContnet'", FrameLayout.class);
    target.layoutHomeStatusContnet = Utils.findRequiredViewAsType(source, R.id.layout_home_status_contnet, "field 'layoutHomeStatusContnet'", FrameLayout.class);
    target.tjshdfue = Utils.findRequiredViewAsType(source, R.id.tjshdfue, "field 'tjshdfue'", MarqueeText.class);
    view = Utils.findRequiredView(source, R.id.tjshdfue_dsm, "field 'tjshdfueDsm' and method 'onClick'");
    target.tjshdfueDsm = Utils.castView(view, R.id.tjshdfue_dsm, "field 'tjshdfueDsm'", ImageView.class);
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTjshdfue = Utils.findRequiredViewAsType(source, R.id.layout_tjshdfue, "field 'layoutTjshdfue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.switchHome = null;
    target.unreadNews = null;
    target.unreadNewsNum = null;
    target.switchHomeNy = null;
    target.switchHomeNo = null;
    target.layoutHomeContnet = null;
    target.layoutHomeStatusContnet = null;
    target.tjshdfue = null;
    target.tjshdfueDsm = null;
    target.layoutTjshdfue = null;

    // Removing the listeners breaks the link from the views back to the fragment through the
    // anonymous listeners.
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
  }
}
