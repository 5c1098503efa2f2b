/*
 * Shows the signed-in user's in-site messages in a pull-to-refresh list and lets the user open or
 * delete one. getDatainfo fetches the list for the user's person id and refills mSystemMessges in
 * place. The adapter holds that same list, so notifyDataSetChanged shows the new rows. The list is
 * loaded on create, on each pull, after a delete and when the detail dialog is closed. Tapping a
 * row stores that message in mSystemMessge, which showDialogs, checkoutSysMsg and delSystmeMaseege
 * all read, so a row must be tapped before any of them runs. The dialog's two buttons come back
 * through onClick to delete the message or just reload.
 */
package com.dorvavio.sybc;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavio.sybc.adapter.SystemMessgeAdapter;
import com.dorvavio.sybc.base.BaseActivity;
import com.dorvavio.sybc.beans.SystemMessge;
import com.dorvavio.sybc.login.LoginUtils;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Constants;
import com.dorvavio.sybc.utils.CustomDialog;
import com.dorvavio.sybc.utils.GsontoBans;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the title back button (wired by the generated binding) and for
 * the detail dialog's two buttons, so one switch on view id handles them all.
 */
public class SystemMessgeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed by reference to the adapter; getDatainfo clears and refills this same instance rather
     * than replacing it, which is what lets the adapter see new rows.
     */
    private List<SystemMessge> mSystemMessges = new ArrayList<>();
    private SystemMessgeAdapter adapter;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.ib_home)
    TextView ibHome;
    @BindView(R.id.layout_null_intner1)
    LinearLayout layoutNullIntner1;
    @BindView(R.id.expandablelist)
    RecyclerView expandablelist;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.massge_swiperefreshlayout)
    SwipeRefreshLayout massgeSwiperefreshlayout;
    private int lastVisibleItem;
    private LinearLayout layout_null_intner1;
    private int mtotalItemCount;
    private int my_scrollState;
    private int Index = -1;
    private boolean isdi = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_messsge);
        // Binding must come before findViewById, which immediately uses the bound title, list and
        // refresh layout.
        ButterKnife.bind(this);
        findViewById();
        // The first load does not start the refresh spinner, but its callback still calls
        // setRefreshing(false).
        getDatainfo();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause here pairs with the resume in onResume, bracketing the time the
        // screen is visible.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 功能描述: 初始化控件
     */
    private void findViewById() {
        titleName.setText("站内信");

        massgeSwiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        massgeSwiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // A pull re-runs the same full load, and its callbacks turn the spinner off on success or
        // error.
        massgeSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDatainfo();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        expandablelist.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that its own size does not change with the adapter contents, so
        // item changes skip a full relayout of the list view.
        expandablelist.setHasFixedSize(true);
        adapter = new SystemMessgeAdapter(this, mSystemMessges);
        expandablelist.setAdapter(adapter);
        // Rows hand their position to this listener through the view tag.
        adapter.setTripOnClickListener(new MessgeOnItemClickListener());
    }


    private TextView dialog_iamg_del;
    private TextView dialog_iamg_desmi;
    /**
     * The message last tapped; set by MessgeOnItemClickListener and read by showDialogs,
     * checkoutSysMsg and delSystmeMaseege.
     */
    private SystemMessge mSystemMessge;
    /**
     * Kept as a field so onClick can dismiss it after a button press and onDestroy can close it if
     * still showing.
     */
    private CustomDialog dialog1;

    /**
     * Sends the read update first without waiting for its reply, then fills the dialog; each of
     * title, time and content is set only when non-null, otherwise the layout's own text stays.
     */
    public void showDialogs() {
        //未读变已读
        checkoutSysMsg();
        dialog1 = new CustomDialog(this, R.layout.layout_dialog7, R.style.Theme_dialog);

        TextView title = (TextView) dialog1.findViewById(R.id.title);
        TextView time = (TextView) dialog1.findViewById(R.id.time);
        TextView content = (TextView) dialog1.findViewById(R.id.content);
        if (mSystemMessge.getTitle() != null) {
            title.setText("" + mSystemMessge.getTitle());
        }
        if (mSystemMessge.getTime() != null) {
            // The stored time is a timestamp string converted to year.month.day hour:minute:second
            // form.
            time.setText("" + CommonUtil.timeStamp2Date(mSystemMessge.getTime(), "yyyy.MM.dd HH:mm:ss"));
        }
        if (mSystemMessge.getContent() != null) {
            content.setText("" + mSystemMessge.getContent());
        }
        dialog_iamg_del = (TextView) dialog1.findViewById(R.id.dialog_iamg_del);
        dialog_iamg_desmi = (TextView) dialog1.findViewById(R.id.dialog_iamg_desmi);
        // Both dialog buttons go to this activity's onClick, which tells them apart by id.
        dialog_iamg_del.setOnClickListener(this);
        dialog_iamg_desmi.setOnClickListener(this);
        if (dialog1 != null) {
            dialog1.show();
        }
    }

    //站内信，点击后未读变为已读
    private void checkoutSysMsg() {
        Map<String, String> params = new HashMap<>();
        // Only the tapped message's id is sent; Constants.getURL joins it onto the base address as
        // a query parameter.
        params.put("id", mSystemMessge.getId());
        OkGo.get(Constants.getURL("http://api.sample.example/spring-boat-measure/api/data/update?", params))
                .tag("API_DATA_UPDATE")
                .cacheKey("http://api.sample.example/spring-boat-measure/api/data/update?")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (GsontoBans.getCode(s).equals("200")) {
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Any network or server failure shows a "server is busy, please wait" toast; the
                // list is not reloaded here.
                CommonUtil.toast(getApplicationContext(), "服务器正忙，请稍等！");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing a still-open dialog here keeps its window from outliving the activity.
        if (dialog1 != null) {
            dialog1.dismiss();
        }
    }

    @OnClick(R.id.title_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
            // Both header ids fall through to closing the screen.
            case R.id.ib_home:
                finish();
                break;
            case R.id.dialog_iamg_del:
                dialog1.dismiss();
                // The dialog is closed first; the delete's callback reloads the list afterwards.
                delSystmeMaseege();
                break;
            case R.id.dialog_iamg_desmi:
                dialog1.dismiss();
                // Closing the dialog reloads the list, so the read update sent when it opened is
                // reflected in the rows.
                getDatainfo();
                break;
        }
    }


    private void getDatainfo() {
        Map<String, String> params = new HashMap<>();
        // The person id comes from the login info stored for the current user.
        params.put("personId", LoginUtils.getUserDataInfo(this).getPersonId());
        OkGo.get(Constants.getURL("http://api.sample.example/spring-boat-measure/api/data/message?", params))
                .tag("API_DATA_MESSAGE")
                .cacheKey("http://api.sample.example/spring-boat-measure/api/data/message?")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (GsontoBans.getCode(s).equals("200")) {
                    try {
                        //站内信
                        JSONArray setDatas = new JSONObject(GsontoBans.getData(s)).optJSONArray("setDatas");
                        // Clearing happens only after the data object has been parsed, so a
                        // payload that throws before this point leaves the old rows on screen.
                        mSystemMessges.clear();
                        for (int i = 0; i < setDatas.length(); i++) {
                            JSONObject object1 = setDatas.getJSONObject(i);
                            SystemMessge systemMessge = new Gson().fromJson(object1.toString(), SystemMessge.class);
                            mSystemMessges.add(systemMessge);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The spinner is stopped whatever the result code, including non-200 replies.
                massgeSwiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                CommonUtil.toast(getApplicationContext(), "服务器正忙，请稍等！");
                massgeSwiperefreshlayout.setRefreshing(false);
            }
        });
    }

    /**
     * 删除系统消息
     */
    private void delSystmeMaseege() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mSystemMessge.getId());
        OkGo.get(Constants.getURL("http://api.sample.example/spring-boat-measure/api/data/delete?", params))
                .tag("API_DAT_DELETE")
                .cacheKey("http://api.sample.example/spring-boat-measure/api/data/delete?")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (GsontoBans.getCode(s).equals("200")) {
                    CommonUtil.toast(getApplicationContext(), "删除成功");
                }
                // The list is reloaded after any successful HTTP reply, not only code 200, so the
                // rows follow what the server now holds.
                getDatainfo();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                CommonUtil.toast(getApplicationContext(), "服务器正忙，请稍等！");
            }
        });
    }

    private class MessgeOnItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The adapter stores the row position in the tag as an Integer; the message at that
            // position becomes the one the dialog and its actions work on.
            int pos = (Integer) v.getTag();
            mSystemMessge = mSystemMessges.get(pos);
            showDialogs();
        }
    }
}
