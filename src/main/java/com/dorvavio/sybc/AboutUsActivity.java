/*
 * Shows a fixed about-us screen. The layout is inflated, ButterKnife binds the title views, and
 * the title text is set. Tapping the left title icon closes the activity.
 */
package com.dorvavio.sybc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavio.sybc.base.BaseActivity;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_about_us);
        // Binding must come after setContentView, because the views it looks up exist only once
        // the layout is inflated.
        ButterKnife.bind(this);
        titleName.setText("关于我们");
    }

    @Override
    @OnClick(R.id.title_left)
    public void onClick(View v) {
        finish();
    }
}
