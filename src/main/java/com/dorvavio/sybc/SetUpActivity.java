/*
 * Shows the settings screen: a title, the installed version name, and rows for checking for
 * updates, sharing the app, opening feedback, logging out and going back. ButterKnife routes every
 * tap through one onClick switch. The update check fetches version data from the server and
 * compares it with the installed version through CommonUtil.VersionComparison. When that result is
 * non-zero, it sets UpdateManager's static fields and shows the upgrade dialog. onResume and
 * onPause forward to MobclickAgent in matching pairs.
 */
package com.dorvavio.sybc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavio.sybc.beans.UpdateInfo;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;
import com.dorvavio.sybc.utils.UpdateManager;
import com.dorvavio.sybc.utils.WXFriends;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUpActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ib_code)
    TextView ibCode;
    @BindView(R.id.Layout_code)
    LinearLayout LayoutCode;
    @BindView(R.id.wx_friends)
    LinearLayout wxFriends;
    @BindView(R.id.feedback)
    LinearLayout feedback;
    @BindView(R.id.del)
    TextView del;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        titleName.setText("设置");
        // The label is a fixed prefix followed by the version name that CommonUtil reports for
        // this context.
        ibCode.setText("当前版本" + CommonUtil.getVersionName(this));
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below, so the analytics agent always receives a matching
        // pause for each resume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    @OnClick({R.id.Layout_code, R.id.del, R.id.wx_friends, R.id.feedback, R.id.title_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Layout_code:
                data_version();
                break;
            case R.id.wx_friends:
                // Passes the download link, title, description and image link that the share popup
                // uses.
                WXFriends.showPopup(SetUpActivity.this, "http://a.app.qq.com/o/simple.jsp?pkgname=com.example.syb", "水运宝", "找货、找船、找煤源、买卖二手船、货险投保，快来下载水运宝APP。", "http://content-server.example/pm/upload/112/1478157571274/1478157571649.jpg");
                break;
            case R.id.feedback:
                startActivity(new Intent(SetUpActivity.this, FeedbackActivity.class));
                break;
            case R.id.del:

                // Logging out replaces the stored login data with an empty string, then closes
                // this screen and calls MainActivity.onBack.
                SharedPreferencesUtils.setParam(this, "login_data", "");
                finish();
                MainActivity.onBack();
                break;
            case R.id.title_left:
                finish();
                break;
            default:
                break;
        }

    }

    //版本更新
    private void data_version() {

        // The request is cached under a key that drops the port query, using OkGo's DEFAULT cache
        // mode.
        OkGo.get("https://version-server.example/spring-boat-measure/api/data/ersion?port=2").
                tag("API_DATA_ERSION").
                cacheKey("https://version-server.example/spring-boat-measure/api/data/ersion?").
                cacheMode(CacheMode.DEFAULT).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("response版本更新", s);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(s);
                            String responseCode = jsonObject.optString("responseCode");
                            String message = jsonObject.optString("message");
                            String data = jsonObject.optString("data");
                            // Any code other than "200" shows the server's message field as a
                            // toast instead.
                            if (responseCode.equals("200")) {

                                JSONObject jsonObject1 = new JSONObject(data);

                                String current_version = jsonObject1.optString("current_version");
                                String min_version = jsonObject1.optString("min_version");

                                // The comparison is computed before the empty-string check but
                                // used only when both versions are non-empty; a result of 0 shows
                                // no dialog.
                                int sizs = CommonUtil.VersionComparison(getApplicationContext(), current_version, min_version);

                                // An empty current or minimum version is treated as already up to
                                // date.
                                if (current_version.equals("") || min_version.equals("")) {

                                    CommonUtil.toast(getApplication(), "您已经是最新版本了");
                                } else {

                                    if (sizs != 0) {

                                        UpdateManager updateManager = new UpdateManager(SetUpActivity.this);
                                        UpdateInfo update = new UpdateInfo();
                                        update.setVersioncode(current_version);
                                        // The comparison result and download URL go into
                                        // UpdateManager's static fields before showUpgradeDialog
                                        // is called.
                                        UpdateManager.setStars(sizs);
                                        UpdateManager.DOWNLOAD_APK_URL = jsonObject1.optString("download_url");

                                        updateManager.showUpgradeDialog(update);
                                    }

                                }


                            } else {

                                CommonUtil.toast(getApplicationContext(), message);

                            }


                        } catch (JSONException e) {
                            // Malformed JSON is only logged, so the user sees no message.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A network or server failure shows a generic busy toast and no dialog.
                        CommonUtil.toast(getApplicationContext(), "服务器正忙，请稍等！");
                    }
                });

    }

}
