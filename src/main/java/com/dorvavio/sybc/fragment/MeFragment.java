/*
 * Shows the profile of the user whose personId LoginUtils.getUserDataInfo supplies, and offers
 * menu rows for membership, about, share, phone support and settings. getDataInfo posts that
 * personId, stores the returned data string under "login_data" through SharedPreferencesUtils,
 * then fills avatar, name, phone, status, success count and star from LoginUtils.getUserDataInfo.
 * The flag isGetDataInfo limits that fetch to the first onResume and to the first resume after the
 * profile editor is opened. The phone row only shows a confirm dialog; the call is placed from the
 * ICurrencyDialog confirm callback this fragment registers in onCreate.
 */
package com.dorvavio.sybc.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavio.sybc.AboutUsActivity;
import com.dorvavio.sybc.MemberActivity;
import com.dorvavio.sybc.R;
import com.dorvavio.sybc.SetUpActivity;
import com.dorvavio.sybc.UserInfoActivity;
import com.dorvavio.sybc.dialog.frgment.CurrencyDialogFragment;
import com.dorvavio.sybc.dialog.interfaces.ICurrencyDialog;
import com.dorvavio.sybc.dialog.utlis.DiaLogAllUtils;
import com.dorvavio.sybc.login.LoginUtils;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Constants;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;
import com.dorvavio.sybc.utils.WXFriends;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MeFragment extends Fragment implements View.OnClickListener, ICurrencyDialog {
    @BindView(R.id.me_icon)
    SimpleDraweeView meIcon;
    @BindView(R.id.me_name)
    TextView meName;
    @BindView(R.id.me_phone)
    TextView mePhone;
    @BindView(R.id.ib_updetaInfo)
    TextView ibUpdetaInfo;
    @BindView(R.id.star)
    TextView star;
    @BindView(R.id.ib_status)
    TextView ibStatus;
    @BindView(R.id.successCount)
    TextView successCount;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.layout_updataInfo)
    LinearLayout layoutUpdataInfo;
    @BindView(R.id.layout_ib_memner)
    LinearLayout layoutIbMemner;
    @BindView(R.id.layout_about_us)
    LinearLayout layoutAboutUs;
    @BindView(R.id.layout_ic_share_black)
    LinearLayout layoutIcShareBlack;
    @BindView(R.id.layout_ib_phone)
    LinearLayout layoutIbPhone;
    @BindView(R.id.layout_ib_setUp)
    LinearLayout layoutIbSetUp;
    /**
     * True at start and after the profile editor is opened; onResume fetches once and clears it,
     * so other resumes reuse the views as they are.
     */
    private boolean isGetDataInfo = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("MeFragment", "onCreateView");
        View view = inflater.inflate(R.layout.fragment_me, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("MeFragment", "onCreate");
        // Registers this fragment through a static setter on CurrencyDialogFragment; its
        // ClickCurrencyDialogConfirm is the method that dials.
        CurrencyDialogFragment.setmICurrencyDialog(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("MeFragment", "onViewCreated");

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isGetDataInfo) {
            getDataInfo();
            isGetDataInfo = false;
        }
        MobclickAgent.onPageStart("MianActivity.class");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MianActivity.class");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.e("HomeFragment", "showonHiddenChanged");
        }
    }

    @Override
    @OnClick({R.id.layout_ib_memner, R.id.layout_about_us, R.id.layout_ic_share_black, R.id.layout_ib_phone, R.id.layout_ib_setUp, R.id.layout_updataInfo})
    public void onClick(View v) {
        // Only the member, about and settings rows set intent; the others do their own work and
        // leave it null, so the final startActivity is skipped for them.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.layout_updataInfo:
                // 资料修改后回到本页时重新拉取用户信息
                isGetDataInfo = true;
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.layout_ib_memner:
                intent = new Intent(getActivity(), MemberActivity.class);
                break;
            case R.id.layout_about_us:
                // 关于我们
                intent = new Intent(getActivity(), AboutUsActivity.class);
                break;
            case R.id.layout_ic_share_black:
                // 分享
                WXFriends.showPopup(getActivity(), "http://a.app.qq.com/o/simple.jsp?pkgname=com.example.syb", "航运通", "找货、找船、找煤源、买卖二手船、货险投保，快来下载航运通APP。", "http://img.boatapp.example/pm/upload/112/1478157571274/1478157571649.jpg");
                break;
            case R.id.layout_ib_phone:
                // 打电话
                DiaLogAllUtils.Currency(getActivity(), "", "客服电话（13900001111）\n您确定要拨打吗？");
                break;
            case R.id.layout_ib_setUp:
                // 设置
                intent = new Intent(getActivity(), SetUpActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    /**
     * Cancelling the phone dialog needs no action here.
     */
    @Override
    public void ClickCurrencyDialogCancel() {

    }

    @Override
    public void ClickCurrencyDialogConfirm() {
        // Dials the same number the confirm dialog shows.
        CommonUtil.call(getActivity(), "13900001111");
    }

    /**
     * Sends the personId as a JSON body built by Constants.getURL, and updates views only for
     * responseCode "200". Any other code leaves every view unchanged and shows no message.
     */
    public void getDataInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("personId", LoginUtils.getUserDataInfo(getActivity()).getPersonId());
        PostRequest postRequest = OkGo.post("https://api.boatapp.example/spring-boat-measure/api/custUser/boatPerson/info").tag("API_CUSTUSER_BOATPERSON_INFO")
                .upJson(Constants.getURL("", params));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The answer may arrive after the fragment has left its activity. Without an
                // activity there are no preferences or resources to use, so the response is
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(s);
                    // optString returns an empty string for a missing key, never null, so the
                    // equals check below cannot throw.
                    String responseCode = object.optString("responseCode");
                    String message = object.optString("message");
                    String data = object.optString("data");
                    if (responseCode.equals("200")) {
                        // The raw data string is saved first; every view below is then filled from
                        // LoginUtils.getUserDataInfo rather than from the parsed JSON.
                        SharedPreferencesUtils.setParam(getActivity(), "login_data", data);
                        // A null icon becomes an empty URI string instead of passing null to
                        // Uri.parse.
                        meIcon.setImageURI(Uri.parse(LoginUtils.getUserDataInfo(getActivity()).getMainIcon() == null ? "" : LoginUtils.getUserDataInfo(getActivity()).getMainIcon()));
                        // State "1" shows 待认证, "2" shows 已认证, and "3" shows 未通过. A null or any
                        // other value leaves the label's previous text.
                        if (LoginUtils.getUserDataInfo(getActivity()).getState() != null) {
                            if (LoginUtils.getUserDataInfo(getActivity()).getState().equals("1")) {
                                ibStatus.setText("待认证");
                            } else if (LoginUtils.getUserDataInfo(getActivity()).getState().equals("2")) {
                                ibStatus.setText("已认证");
                            } else if (LoginUtils.getUserDataInfo(getActivity()).getState().equals("3")) {
                                ibStatus.setText("未通过");
                            }
                        }
                        // Missing values get defaults: success count "0" and star "5". For
                        // example, a null star still shows 5.
                        successCount.setText(LoginUtils.getUserDataInfo(getActivity()).getSuccessCount() == null ? "0" : LoginUtils.getUserDataInfo(getActivity()).getSuccessCount());
                        star.setText(LoginUtils.getUserDataInfo(getActivity()).getStar() == null ? "5" : LoginUtils.getUserDataInfo(getActivity()).getStar());
                        meName.setText(LoginUtils.getUserDataInfo(getActivity()).getRealName());
                        mePhone.setText(LoginUtils.getUserDataInfo(getActivity()).getMobilePhone());
                    }

                } catch (JSONException e) {
                    // Invalid JSON is only logged; the stored data and the views stay unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The same detach check as in onSuccess, so the toast is never given a null
                // context from this callback.
                if (getActivity() == null) {
                    return;
                }
                CommonUtil.toast(getActivity(), "服务器正忙，请稍等！");
            }
        });
    }
}
