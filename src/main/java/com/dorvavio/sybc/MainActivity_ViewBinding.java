/*
 * Connects MainActivity's ButterKnife-annotated fields and click handler to the views of its
 * layout. The constructor looks up each required view under the source root and stores it in the
 * target's fields. It gives the three bottom-bar layouts a debouncing listener that forwards taps
 * to target.onClick, and keeps those three views so unbind can detach their listeners. unbind
 * clears every field it set and may run only once.
 */
package com.dorvavio.sybc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View layoutMenuHomeView;
    private View layoutMenuMassreView;
    private View layoutMenuMeView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.menuHomeImg = Utils.findRequiredViewAsType(source, R.id.menu_home_img, "field 'menuHomeImg'", ImageView.class);
        target.menuHomeTxt = Utils.findRequiredViewAsType(source, R.id.menu_home_txt, "field 'menuHomeTxt'", TextView.class);
        target.menuMassgeImg = Utils.findRequiredViewAsType(source, R.id.menu_massge_img, "field 'menuMassgeImg'", ImageView.class);
        target.menuMassgeTxt = Utils.findRequiredViewAsType(source, R.id.menu_massge_txt, "field 'menuMassgeTxt'", TextView.class);
        target.menuMeImg = Utils.findRequiredViewAsType(source, R.id.menu_me_img, "field 'menuMeImg'", ImageView.class);
        target.menuMeTxt = Utils.findRequiredViewAsType(source, R.id.menu_me_txt, "field 'menuMeTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_menu_home, "field 'layoutMenuHome' and method 'onClick'");
        target.layoutMenuHome = Utils.castView(view, R.id.layout_menu_home, "field 'layoutMenuHome'", LinearLayout.class);
        layoutMenuHomeView = view;
        // DebouncingOnClickListener suppresses repeated taps arriving in quick succession before
        // forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_menu_massre, "field 'layoutMenuMassre' and method 'onClick'");
        target.layoutMenuMassre = Utils.castView(view, R.id.layout_menu_massre, "field 'layoutMenuMassre'", LinearLayout.class);
        layoutMenuMassreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_menu_me, "field 'layoutMenuMe' and method 'onClick'");
        target.layoutMenuMe = Utils.castView(view, R.id.layout_menu_me, "field 'layoutMenuMe'", LinearLayout.class);
        layoutMenuMeView = view;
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
        MainActivity target = this.target;
        // A second unbind finds target already null and throws, so the bindings are cleared at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuHomeImg = null;
        target.menuHomeTxt = null;
        target.menuMassgeImg = null;
        target.menuMassgeTxt = null;
        target.menuMeImg = null;
        target.menuMeTxt = null;
        target.layoutMenuHome = null;
        target.layoutMenuMassre = null;
        target.layoutMenuMe = null;

        // Listeners are detached from the kept views so they no longer forward taps to the
        // released activity.
        layoutMenuHomeView.setOnClickListener(null);
        layoutMenuHomeView = null;
        layoutMenuMassreView.setOnClickListener(null);
        layoutMenuMassreView = null;
        layoutMenuMeView.setOnClickListener(null);
        layoutMenuMeView = null;
    }
}
