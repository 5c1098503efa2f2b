/*
 * Connects TripDataInfoActivity's annotated fields to views in its layout and sends clicks on the
 * back arrow, action_grop_map and ib_cancer_trip to the activity's onClick. The one-argument
 * constructor uses the window's decor view as the search root. The two-argument constructor looks
 * up each required view by id and writes it straight into the activity's package-visible fields.
 * unbind reverses all of this once: it clears every field and the three click listeners, and a
 * second call throws.
 */
package com.dorvavio.sybc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class TripDataInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private TripDataInfoActivity target;

  /**
   * This and the next two fields keep the clickable views, so unbind can later detach their
   * listeners.
   */
  private View view2131689669;

  private View view2131689666;

  private View view2131689667;

  @UiThread
  public TripDataInfoActivity_ViewBinding(TripDataInfoActivity target) {
    // Delegates with the decor view as root, so lookups search the whole window. The layout must
    // already be set, which onCreate does with setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripDataInfoActivity_ViewBinding(final TripDataInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The untyped lookup is used here because the same view is needed both as the field value and
    // as the owner of the listener. The description names both uses so a missing view produces a
    // clear error.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131689669 = view;
    // DebouncingOnClickListener filters rapid repeated clicks and hands the view to doClick, which
    // forwards it so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_grop_map, "field 'actionGropMap' and method 'onClick'");
    target.actionGropMap = Utils.castView(view, R.id.action_grop_map, "field 'actionGropMap'", TextView.class);
    view2131689666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_cancer_trip, "field 'ibCancerTrip' and method 'onClick'");
    target.ibCancerTrip = Utils.castView(view, R.id.ib_cancer_trip, "field 'ibCancerTrip'", TextView.class);
    view2131689667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields have no click handler, so only the typed lookup is needed. It fails
    // when an id is missing from the layout or the view has a different type.
    target.ibBoatImg = Utils.findRequiredViewAsType(source, R.id.ib_boat_img, "field 'ibBoatImg'", SimpleDraweeView.class);
    target.ibBoatNamePhone = Utils.findRequiredViewAsType(source, R.id.ib_boat_name_phone, "field 'ibBoatNamePhone'", TextView.class);
    target.ibBoatStas = Utils.findRequiredViewAsType(source, R.id.ib_boat_stas, "field 'ibBoatStas'", RatingBar.class);
    target.layoutPingjia = Utils.findRequiredViewAsType(source, R.id.layout_pingjia, "field 'layoutPingjia'", LinearLayout.class);
    target.ibPhoneCllod = Utils.findRequiredViewAsType(source, R.id.ib_phone_cllod, "field 'ibPhoneCllod'", ImageView.class);
    target.layoutShpi = Utils.findRequiredViewAsType(source, R.id.layout_shpi, "field 'layoutShpi'", LinearLayout.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.originPlace = Utils.findRequiredViewAsType(source, R.id.originPlace, "field 'originPlace'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.meNamePhone = Utils.findRequiredViewAsType(source, R.id.me_name_phone, "field 'meNamePhone'", TextView.class);
    target.ibBoatType = Utils.findRequiredViewAsType(source, R.id.ib_boatType, "field 'ibBoatType'", TextView.class);
    target.ibWidthHeightTotalLength = Utils.findRequiredViewAsType(source, R.id.ib_width_height_totalLength, "field 'ibWidthHeightTotalLength'", TextView.class);
    target.ibLoad = Utils.findRequiredViewAsType(source, R.id.ib_load, "field 'ibLoad'", TextView.class);
    target.ibCkLengthCkWidth = Utils.findRequiredViewAsType(source, R.id.ib_ckLength_ckWidth, "field 'ibCkLengthCkWidth'", TextView.class);
    target.cargoName = Utils.findRequiredViewAsType(source, R.id.cargoName, "field 'cargoName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.cargoPay = Utils.findRequiredViewAsType(source, R.id.cargoPay, "field 'cargoPay'", TextView.class);
    target.orderYtime = Utils.findRequiredViewAsType(source, R.id.orderYtime, "field 'orderYtime'", TextView.class);
    target.starComment = Utils.findRequiredViewAsType(source, R.id.starComment, "field 'starComment'", TextView.class);
    target.layoutTimes = Utils.findRequiredViewAsType(source, R.id.layout_times, "field 'layoutTimes'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDataInfoActivity target = this.target;
    // Guards against a second unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.titleName = null;
    target.titleLeft = null;
    target.actionGropMap = null;
    target.ibCancerTrip = null;
    target.ibBoatImg = null;
    target.ibBoatNamePhone = null;
    target.ibBoatStas = null;
    target.layoutPingjia = null;
    target.ibPhoneCllod = null;
    target.layoutShpi = null;
    target.itemTime = null;
    target.itemNum = null;
    target.originPlace = null;
    target.destination = null;
    target.meNamePhone = null;
    target.ibBoatType = null;
    target.ibWidthHeightTotalLength = null;
    target.ibLoad = null;
    target.ibCkLengthCkWidth = null;
    target.cargoName = null;
    target.count = null;
    target.cargoPay = null;
    target.orderYtime = null;
    target.starComment = null;
    target.layoutTimes = null;

    // Listeners are removed from the stored views because they capture target and would otherwise
    // keep calling onClick after unbinding.
    view2131689669.setOnClickListener(null);
    view2131689669 = null;
    view2131689666.setOnClickListener(null);
    view2131689666 = null;
    view2131689667.setOnClickListener(null);
    view2131689667 = null;
  }
}
