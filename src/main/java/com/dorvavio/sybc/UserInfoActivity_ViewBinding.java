package com.dorvavio.sybc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View titleLeftView;
  private View titleRightView;
  private View ibIconView;
  private View mainNameView;
  private View mainIDView;
  private View ibPicPositiveView;
  private View ibPicOppositeView;
  private View boatNameView;
  private View boatIdView;
  private View ibShipSurveyView;
  private View boatIdChekView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", ImageView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_icon, "field 'ibIcon' and method 'onClick'");
    target.ibIcon = Utils.castView(view, R.id.ib_icon, "field 'ibIcon'", SimpleDraweeView.class);
    ibIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_name, "field 'mainName' and method 'onClick'");
    target.mainName = Utils.castView(view, R.id.main_name, "field 'mainName'", TextView.class);
    mainNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainPhone = Utils.findRequiredViewAsType(source, R.id.main_phone, "field 'mainPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_ID, "field 'mainID' and method 'onClick'");
    target.mainID = Utils.castView(view, R.id.main_ID, "field 'mainID'", TextView.class);
    mainIDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_pic_positive, "field 'ibPicPositive' and method 'onClick'");
    target.ibPicPositive = Utils.castView(view, R.id.ib_pic_positive, "field 'ibPicPositive'", SimpleDraweeView.class);
    ibPicPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_pic_opposite, "field 'ibPicOpposite' and method 'onClick'");
    target.ibPicOpposite = Utils.castView(view, R.id.ib_pic_opposite, "field 'ibPicOpposite'", SimpleDraweeView.class);
    ibPicOppositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boatName, "field 'boatName' and method 'onClick'");
    target.boatName = Utils.castView(view, R.id.boatName, "field 'boatName'", TextView.class);
    boatNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boatId, "field 'boatId' and method 'onClick'");
    target.boatId = Utils.castView(view, R.id.boatId, "field 'boatId'", TextView.class);
    boatIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_ship_survey, "field 'ibShipSurvey' and method 'onClick'");
    target.ibShipSurvey = Utils.castView(view, R.id.ib_ship_survey, "field 'ibShipSurvey'", SimpleDraweeView.class);
    ibShipSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boatId_chek, "field 'boatIdChek' and method 'onClick'");
    target.boatIdChek = Utils.castView(view, R.id.boatId_chek, "field 'boatIdChek'", TextView.class);
    boatIdChekView = view;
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.ibIcon = null;
    target.mainName = null;
    target.mainPhone = null;
    target.mainID = null;
    target.ibPicPositive = null;
    target.ibPicOpposite = null;
    target.boatName = null;
    target.boatId = null;
    target.ibShipSurvey = null;
    target.boatIdChek = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    ibIconView.setOnClickListener(null);
    ibIconView = null;
    mainNameView.setOnClickListener(null);
    mainNameView = null;
    mainIDView.setOnClickListener(null);
    mainIDView = null;
    ibPicPositiveView.setOnClickListener(null);
    ibPicPositiveView = null;
    ibPicOppositeView.setOnClickListener(null);
    ibPicOppositeView = null;
    boatNameView.setOnClickListener(null);
    boatNameView = null;
    boatIdView.setOnClickListener(null);
    boatIdView = null;
    ibShipSurveyView.setOnClickListener(null);
    ibShipSurveyView = null;
    boatIdChekView.setOnClickListener(null);
    boatIdChekView = null;
  }
}
