/*
 * Shows the wallet screen: it binds the title and balance views, sets the title, and requests the
 * member record for the logged-in person through PMember. The response reaches MyIMember. On code
 * 200 it parses a Member, stores its payUnit and redPay in shared preferences, and shows redPay as
 * the balance. Umeng session timing is tied to onResume and onPause.
 */
package com.dorvavio.sybc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavio.sybc.base.BaseActivity;
import com.dorvavio.sybc.beans.Member;
import com.dorvavio.sybc.interfaces.IMember;
import com.dorvavio.sybc.login.LoginUtils;
import com.dorvavio.sybc.presenter.PMember;
import com.dorvavio.sybc.utils.GsontoBans;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;
import com.umeng.analytics.MobclickAgent;

public class MemberActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.Layout_code)
    LinearLayout LayoutCode;
    @BindView(R.id.pay)
    TextView pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memner);
        ButterKnife.bind(this);
        // initUI must run after binding, because it writes to the bound title view.
        initUI();
        PMember pMember = new PMember(this);
        pMember.getMember(LoginUtils.getUserDataInfo(this).getPersonId(), new MyIMember());
    }

    private void initUI() {
        titleName.setText("钱包");
    }

    @Override
    @OnClick({R.id.title_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //umeng统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public class MyIMember implements IMember {

        @Override
        public void getMember(String data) {
            // Any code other than 200 leaves the balance text and the stored values unchanged.
            if (GsontoBans.getCode(data).equals("200")) {
                Member mMember = new GsontoBans<Member>().jsonToBans(data, Member.class);
                SharedPreferencesUtils.setParam(getApplicationContext(), "payUnit", mMember.getPayUnit());
                SharedPreferencesUtils.setParam(getApplicationContext(), "redPay", mMember.getRedPay());
                // Example: a redPay of 25.5 is shown as ¥ 25.5, the prefix joined to the value.
                pay.setText("¥ " + mMember.getRedPay());

            }
        }


    }
}
