/*
 * Collects free-text feedback and posts it to the feedback API. A tap on the submit button reads
 * the text field and stops with a toast when it is empty. Otherwise it hands the text to
 * releaseCoal, which builds a JSON body from the port, the stored phone number and the text. A
 * response with code 200 thanks the user and closes the screen, while a network error only shows a
 * busy toast.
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
import com.dorvavio.sybc.utils.GsontoBans;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.psw_next)
    TextView pswNext;
    @BindView(R.id.feedBack_content)
    EditText feedBackContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        findViewById();
    }

    private void findViewById() {
        titleName.setText("意见反馈");
    }

    @Override
    @OnClick({R.id.title_left, R.id.psw_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.psw_next:
                String content = feedBackContent.getText().toString();
                // Only an exactly empty string is rejected; input made only of spaces passes and
                // is sent as it is.
                if (content.equals("")) {
                    CommonUtil.toast(FeedbackActivity.this, "请输入反馈意见");
                    return;
                }
                releaseCoal(content);
                break;
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * The request runs asynchronously and the screen stays open while it runs, so another tap on
     * submit sends another request.
     */
    private void releaseCoal(String coal_contacts) {
        Map<String, String> params = new HashMap<>();
        params.put("port", "2");
        // The phone number is read from shared preferences under login_data and defaults to an
        // empty string when nothing is stored.
        params.put("phone", SharedPreferencesUtils.getParam(getApplicationContext(), "login_data", "").toString());
        params.put("content", coal_contacts);
        OkGo.post("http://api.shipping.example/spring-boat-measure/apidata/feedBack?")//
                .tag("API_DATA_FEEDBACK")//
                .upJson(Constants.getURLencode("", params))//
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Any other code is ignored without a message, and the screen stays open.
                        if (GsontoBans.getCode(s).equals("200")) {
                            CommonUtil.toast(getApplicationContext(), "海舟通已收到您的反馈，感谢您的使用！");
                            finish();
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.toast(getApplicationContext(), "服务器正忙，请稍等！");
                    }
                });
    }
}
