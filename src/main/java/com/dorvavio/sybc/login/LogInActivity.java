/*
 * Login screen. The login button posts the typed phone number and password as JSON to the login
 * endpoint. On a "200" response the returned user data is saved to shared preferences under
 * "login_data", the key LoginUtils reads. A user whose state is "2" is then told the account is
 * restricted and stays here. Anyone else is sent to MainActivity and this screen is finished. Two
 * text links open the password-retrieval and registration screens, and onResume/onPause report the
 * session to the analytics SDK.
 */
package com.dorvavio.sybc.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavio.sybc.MainActivity;
import com.dorvavio.sybc.R;
import com.dorvavio.sybc.RegisterActivity;
import com.dorvavio.sybc.RetrievePasswordActivity;
import com.dorvavio.sybc.base.BaseActivity;
import com.dorvavio.sybc.beans.User;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Constants;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class LogInActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ib_phone)
    EditText ibPhone;
    @BindView(R.id.ib_psw)
    EditText ibPsw;
    @BindView(R.id.ib_retrieve_password)
    TextView ibRetrievePassword;
    @BindView(R.id.ib_register)
    TextView ibRegister;
    @BindView(R.id.login_but_register)
    TextView loginButRegister;
    private boolean isOk =true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {

    }

    /**
     * ButterKnife routes clicks on the three listed views here; both input fields are read and
     * trimmed on every click, though only the login case uses them.
     */
    @OnClick({R.id.ib_retrieve_password,R.id.ib_register,R.id.login_but_register})
    @Override
    public void onClick(View v) {
        String str_phone = ibPhone.getText().toString().trim();
        String str_psw = ibPsw.getText().toString().trim();
        Intent intent;
        switch (v.getId()){
            case R.id.ib_retrieve_password:
                intent = new Intent(this,RetrievePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.ib_register:
                intent = new Intent(this,RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.login_but_register:
                // Because of the trim above, whitespace-only input counts as empty; the phone is
                // checked first, so at most one prompt toast appears per click.
                if(str_phone.equals("")){
                    CommonUtil.toast(getApplicationContext(),"请输入手机号");
                }else if(str_psw.equals("")){
                    CommonUtil.toast(getApplicationContext(),"请输入密码");
                }else{
                   getLogInUser(str_phone,str_psw);
                }
                break;
        }
    }

    /***
     * 登录
     * @param str_phone
     * @param str_psw
     */
    private void getLogInUser(final String str_phone, final String str_psw) {
        // The map is passed through Constants.getURL with an empty base, and the resulting string
        // is sent as the JSON body.
        Map<String, String> params = new HashMap<>();
        params.put("phone", str_phone);
        params.put("password", str_psw);
        OkGo.<String>post("https://api.boatmeasure.example/spring-boat-measure/api/custUser/boat/login")//
                .tag("Login")//
                .upJson(Constants.getURL("", params))//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // optString returns "" for a missing key, so a reply without
                            // responseCode falls through to the message toast rather than
                            // throwing.
                            JSONObject object = new JSONObject(s);
                            String responseCode = object.optString("responseCode");
                            String message = object.optString("message");
                            String data = object.optString("data");
                            if (responseCode.equals("200")) {
                                SharedPreferencesUtils
                                        .setParam(getApplicationContext(), "login_data", data);
                                // A malformed data string or a missing userState (equals on null)
                                // throws here and is caught below, showing the server-busy toast.
                                User mUser = new Gson().fromJson(data, User.class);
                                // State "2" marks a restricted account: show the warning and
                                // return, which keeps the user on this screen and skips the
                                // message toast.
                                if (mUser.getUserState().equals("2")){
                                    CommonUtil.toast(getApplicationContext(),"您的账号已被限制，请联系客服！");
                                    return;
                                }else{
                                    Intent intent = new Intent(getApplicationContext(),
                                            MainActivity.class);
                                    startActivity(intent);
                                    // Finishing removes the login screen, so pressing back from
                                    // MainActivity does not return here.
                                    finish();
                                }
                            }
                            // Reached for every non-"200" code and also after a successful login
                            // that opened MainActivity, so the server's message is shown in both
                            // cases.
                            CommonUtil.toast(getApplicationContext(), message);
                        } catch (Exception e) {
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
    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and resume calls are paired across the lifecycle so each visit to
        // this screen is counted as a session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
