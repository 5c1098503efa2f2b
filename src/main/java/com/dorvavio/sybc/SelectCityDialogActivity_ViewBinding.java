package com.dorvavio.sybc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavio.sybc.view.OnMeasureGridView;
import com.dorvavio.sybc.view.SideLetterBar;

public class SelectCityDialogActivity_ViewBinding implements Unbinder {
  private SelectCityDialogActivity target;

  private View backView;
  private View btnOkView;

  @UiThread
  public SelectCityDialogActivity_ViewBinding(SelectCityDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityDialogActivity_ViewBinding(final SelectCityDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ImageView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.listviewAllCity = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'listviewAllCity'", ListView.class);
    target.listviewSearchResult = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'listviewSearchResult'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.selectGv = Utils.findRequiredViewAsType(source, R.id.select_gv, "field 'selectGv'", OnMeasureGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.btnOk = null;
    target.etSearch = null;
    target.ivSearchClear = null;
    target.sideLetterBar = null;
    target.tvLetterOverlay = null;
    target.listviewAllCity = null;
    target.listviewSearchResult = null;
    target.emptyView = null;
    target.txtName = null;
    target.selectGv = null;

    backView.setOnClickListener(null);
    backView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
