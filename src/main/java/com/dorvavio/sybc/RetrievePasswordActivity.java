/*
 * Drives a password-reset screen where the user enters a phone number, a verification code and a
 * new password, requests a code, then submits the three values to the update/pass endpoint.
 * ButterKnife binds the views and routes clicks on the back icon, the get-code view and the submit
 * view into onClick. onClick trims the inputs and checks them before calling getSMSCode or
 * setRetrievePasswordUser. Both calls are asynchronous OkGo requests. A reset reply whose
 * responseCode is "200" closes the screen with a prompt to log in.
 */
package com.dorvavio.sybc;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavio.sybc.base.BaseActivity;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Constants;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.ib_phone)
    EditText ibPhone;
    @BindView(R.id.ib_psw)
    EditText ibPsw;
    @BindView(R.id.tv_getcount)
    TextView tvGetcount;
    @BindView(R.id.login_but_register)
    TextView loginButRegister;
    @BindView(R.id.ib_code)
    EditText ibCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks up each required view and
        // throws if one is absent.
        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        titleName.setText("重置密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the screen leaving the foreground to the analytics agent, paired with the call
        // in onResume.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    /**
     * Inputs are read and trimmed before the switch, so whitespace-only text counts as empty and
     * the back icon also triggers the reads.
     */
    @OnClick({R.id.title_left, R.id.tv_getcount, R.id.login_but_register})
    @Override
    public void onClick(View v) {
        //获取输入框数据
        String txt_ib_phone = ibPhone.getText().toString().trim();
        String txt_ib_psw = ibPsw.getText().toString().trim();
        String txt_ib_code = ibCode.getText().toString().trim();

        switch (v.getId()) {
            case R.id.title_left://返回
                this.finish();
                break;
            case R.id.tv_getcount://获取验证码
                if (txt_ib_phone.equals("")) {
                    CommonUtil.toast(getApplicationContext(), "请输入手机号");
                } else {

                    // No counter is started here, so the get-code view stays tappable and each
                    // accepted tap sends another code request.
                    getSMSCode(txt_ib_phone);

                }
                break;
            case R.id.login_but_register://重置密码
                // The first empty field in the order phone, code, password is the only one
                // reported. For example, with all three empty the user sees just the phone prompt.
                if (txt_ib_phone.equals("")) {
                    CommonUtil.toast(getApplicationContext(), "请输入手机号");
                } else if (txt_ib_code.equals("")) {
                    CommonUtil.toast(getApplicationContext(), "请输入验证码");
                } else if (txt_ib_psw.equals("")){
                    CommonUtil.toast(getApplicationContext(), "请输入密码");
                } else {
                    setRetrievePasswordUser(txt_ib_phone, txt_ib_code, txt_ib_psw);
                }

                break;
        }
    }


    //重置密码
    private void setRetrievePasswordUser(String txt_ib_phone, String txt_ib_code,
                                         String txt_ib_psw) {
        // The body carries the three inputs plus a fixed salt entry. Constants.getURL with an
        // empty base turns the map into the string posted by upJson.
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", txt_ib_phone);
        params.put("code", txt_ib_code);
        params.put("password", txt_ib_psw);
        params.put("salt", "sss");
        // Uses the same "Register" tag as the sign-up request, so cancelling OkGo requests by that
        // tag affects either one.
        OkGo.<String>post("https://api.measure.example/spring-boat-measure/api/custUser/update/pass")
                .tag("Register")
                .upJson(Constants.getURL("", params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optString gives "" for a missing key, so a reply lacking
                            // responseCode takes the else branch and shows message, possibly "".
                            String responseCode = jsonObject.optString("responseCode");
                            String message = jsonObject.optString("message");
                            if (responseCode.equals("200")) {
                                // The toast after finish() still shows because finish() only
                                // schedules the close, and the application context stays valid.
                                finish();
                                CommonUtil.toast(getApplicationContext(), "重置密码成功，请登录");
                            } else {
                                CommonUtil.toast(getApplicationContext(), message+"");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonUtil.toast(getApplicationContext(), "服务器正忙，请稍等！");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.toast(getApplicationContext(), "服务器正忙，请稍等！");
                    }


                });

    }


    //获取验证码
    private void getSMSCode(String txt_ib_phone) {
        // Requests a code for the phone by GET. The cache key omits the phone, so all numbers
        // share one entry, and CacheMode.DEFAULT defers to the reply's HTTP cache headers.
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", txt_ib_phone);
        OkGo.<String>get(Constants.getURL("https://api.measure.example/spring-boat-measure/api/custUser/mess?", params))
                .tag("API_CUSTUSER_MESS")
                .cacheKey("https://api.measure.example/spring-boat-measure/api/custUser/mess?")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.toast(getApplicationContext(), "服务器正忙，请稍等！");
                    }


                });

    }
}
