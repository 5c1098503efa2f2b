/*
 * Hosts the three-tab main screen along with push, visibility and update handling. onCreate binds
 * the bottom-bar views and builds a tab controller over them. It then uploads the push
 * registration ID, listens for in-app message broadcasts and asks the server for version
 * information. Tab taps and outside switch requests both go through getItemTeb and then
 * showFragment on the same controller. Incoming push broadcasts become an order dialog, a
 * notification and a sound, and a screen wake lock is held between onResume and onPause.
 */
package com.dorvavio.sybc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dorvavio.sybc.base.BaseActivity;
import com.dorvavio.sybc.base.MainEndTebView;
import com.dorvavio.sybc.base.MainViewTabFragmentUtils;
import com.dorvavio.sybc.beans.Member;
import com.dorvavio.sybc.beans.UpdateInfo;
import com.dorvavio.sybc.dialog.utlis.DiaLogAllUtils;
import com.dorvavio.sybc.interfaces.IEndTebSwitch;
import com.dorvavio.sybc.interfaces.IMember;
import com.dorvavio.sybc.jiguangtuishong.utils.ExampleUtil;
import com.dorvavio.sybc.login.LoginUtils;
import com.dorvavio.sybc.presenter.PEndTebSwitch;
import com.dorvavio.sybc.presenter.PMember;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Constants;
import com.dorvavio.sybc.utils.GsontoBans;
import com.dorvavio.sybc.utils.PushMessageReceiverUtils;
import com.dorvavio.sybc.utils.SoundPoolUtils;
import com.dorvavio.sybc.utils.UpdateManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener, IEndTebSwitch {


    MainViewTabFragmentUtils viewTabFragmentUtils;
    private Member mMember;
    @BindView(R.id.menu_home_img)
    ImageView menuHomeImg;
    @BindView(R.id.menu_home_txt)
    TextView menuHomeTxt;
    @BindView(R.id.layout_menu_home)
    LinearLayout layoutMenuHome;
    @BindView(R.id.menu_massge_img)
    ImageView menuMassgeImg;
    @BindView(R.id.menu_massge_txt)
    TextView menuMassgeTxt;
    @BindView(R.id.layout_menu_massre)
    LinearLayout layoutMenuMassre;
    @BindView(R.id.menu_me_img)
    ImageView menuMeImg;
    @BindView(R.id.menu_me_txt)
    TextView menuMeTxt;
    @BindView(R.id.layout_menu_me)
    LinearLayout layoutMenuMe;
    /**
     * Set by the first back press and cleared by a timer two seconds later; a back press while it
     * is true exits.
     */
    private boolean isExit;
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.sybc.MESSAGE_RECEIVED_ACTION";

    private MessageReceiver mMessageReceiver;
    /**
     * True only between onResume and onPause, so other classes can check whether this screen is in
     * front.
     */
    public static boolean isForeground = false;


    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;
    public static MainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Null is passed instead of the saved bundle, so the superclass chain restores no earlier
        // state, including fragments, and init builds the tabs fresh.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is only created here; it is acquired in onResume and released in onPause.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        init();
        instance = this;
        registerMessageReceiver();
        data_version();
    }

    private void init() {

        // The controller gets the tab views in tab order and the container in which fragments are
        // shown.
        viewTabFragmentUtils = new MainViewTabFragmentUtils(this, getMainEndTebView(), R.id.layout_content);
        // Registers this activity so that switchs(pos) can be called from elsewhere to change
        // tabs.
        PEndTebSwitch.setmIEndTebSwitch(this);
        JPushInterface.init(getApplicationContext());
        // When this ID is null or empty, setSaveUuid returns without sending a request.
        String registid = JPushInterface.getRegistrationID(this);
        ExampleUtil.getImei(getApplicationContext(), "");
        ExampleUtil.getAppKey(getApplicationContext());
        setSaveUuid(registid);
        PMember pMember = new PMember(this);
        pMember.getMember(LoginUtils.getUserDataInfo(this).getPersonId(), new MyIMember());

    }

    /**
     * Builds one MainEndTebView per bottom-bar entry by pairing the icon and label at the same
     * index, and only index 0 starts selected, so the first tab is highlighted at launch. Example:
     * i = 1 pairs menuMassgeImg with menuMassgeTxt and is not selected.
     */
    private List<MainEndTebView> getMainEndTebView() {
        List<MainEndTebView> mMainEndTebView = new ArrayList<>();
        int size = getTextViews().size();
        for (int i = 0; i < size; i++) {
            MainEndTebView mainEndTebView = new MainEndTebView();
            if (i == 0) {
                mainEndTebView.setIsSelect(true);
            } else {
                mainEndTebView.setIsSelect(false);
            }
            mainEndTebView.setmImag(getmImageViews().get(i));
            mainEndTebView.setmText(getTextViews().get(i));
            mMainEndTebView.add(mainEndTebView);
        }
        return mMainEndTebView;
    }

    /**
     * Returns the base context's resources instead of going through the activity's own lookup.
     */
    @Override
    public Resources getResources() {
        return getBaseContext().getResources();
    }

    /**
     * The order here sets tab indexes 0 to 2 and must match getmImageViews and the indexes used in
     * onClick.
     */
    public List<TextView> getTextViews() {
        List<TextView> mTextView = new ArrayList<>();
        mTextView.add(menuHomeTxt);
        mTextView.add(menuMassgeTxt);
        mTextView.add(menuMeTxt);
        return mTextView;
    }

    public List<ImageView> getmImageViews() {
        List<ImageView> mImageView = new ArrayList<>();
        mImageView.add(menuHomeImg);
        mImageView.add(menuMassgeImg);
        mImageView.add(menuMeImg);
        return mImageView;
    }

    @Override
    @OnClick({R.id.layout_menu_home, R.id.layout_menu_massre, R.id.layout_menu_me})
    public void onClick(View v) {
        // Each bottom-bar layout maps to a fixed tab index; the tab bar is updated first, then the
        // matching fragment is shown.
        switch (v.getId()) {
            case R.id.layout_menu_home:
                viewTabFragmentUtils.getItemTeb(0);
                viewTabFragmentUtils.showFragment(0);
                break;
            case R.id.layout_menu_massre:
                viewTabFragmentUtils.getItemTeb(1);
                viewTabFragmentUtils.showFragment(1);
                break;
            case R.id.layout_menu_me:
                viewTabFragmentUtils.getItemTeb(2);
                viewTabFragmentUtils.showFragment(2);
                break;
        }
    }

    /**
     * Called through the IEndTebSwitch registration made in init and runs the same two steps as a
     * tap, so pos is expected to be 0, 1 or 2 to match the built tabs.
     */
    @Override
    public void switchs(int pos) {
        viewTabFragmentUtils.getItemTeb(pos);
        viewTabFragmentUtils.showFragment(pos);
    }


    /**
     * Finishes the activity held in instance; it assumes onCreate has already run, because
     * instance is null before that.
     */
    public static void onBack() {
        instance.finish();
    }

    /**
     * 两次按下返回键退出程序
     */
    @Override
    public void onBackPressed() {
        exitBy2Click();
    }

    /**
     * The first press sets isExit, shows a hint toast and schedules a one-shot Timer that clears
     * the flag after 2000 ms. A press while the flag is set finishes the activity and ends the
     * whole process. Example: presses at 0 s and 1.5 s exit, but presses at 0 s and 3 s only show
     * the toast twice.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            CommonUtil.toast(getApplicationContext(), "再按一次退出程序");
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 2秒后重置退出标记

        } else {
            finish();
            System.exit(0);
        }
    }


    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
        // Each acquire here is paired with the release in onPause; the lock is reference-counted
        // by default, so this pairing keeps it held only while the screen is in front.
        wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
        MobclickAgent.onPause(this);
        wakeLock.release();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }


    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent within this app's process with
     * MESSAGE_RECEIVED_ACTION reach setCostomMsg.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception thrown while handling a message, including from setCostomMsg, is
            // caught and discarded here.
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    setCostomMsg(messge);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Expects msg to be JSON whose pushMessage field is itself a JSON string carrying oriderId.
     * For example, a message whose pushMessage holds the text {"oriderId":"42"} opens the order
     * dialog for 42.
     */
    private void setCostomMsg(String msg) {
        Log.e("120c83f7601512765b5", msg);
        Log.e("s", "s");
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String pushMessage = jsonObject.optString("pushMessage");
            // optString gives an empty string when pushMessage is missing, and parsing that throws
            // JSONException, which skips the dialog.
            JSONObject jsonObject2 = new JSONObject(pushMessage);
            String oriderId = jsonObject2.optString("oriderId");
            DiaLogAllUtils.PushOrderDialogFragment(this, oriderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The notification and sound below run even when parsing failed, so every received message
        // alerts the user.
        String showMsg = "老大，货主在找船，快来接单吧";

        PushMessageReceiverUtils.showNotificationManager(this, R.drawable.s1, showMsg);
        SoundPoolUtils.statusMP3(this);

    }

    private class MyIMember implements IMember {

        @Override
        public void getMember(String data) {
        }
    }

    /**
     * Sends the push registration ID for the logged-in person as URL query parameters; a null or
     * empty ID is skipped without a request.
     */
    private void setSaveUuid(String uuid) {
        if (uuid == null || uuid.equals("")) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("personId", LoginUtils.getUserDataInfo(this).getPersonId());
        params.put("uuid", uuid);
        OkGo.get(Constants.getURLencode("http://api.shipping.example/spring-boat-measure/api/custUser/save/uuid?", params))//
                .tag("API_CUSTUSER_SAVE_UUID")//
                .cacheKey("http://api.shipping.example/spring-boat-measure/api/custUser/save/uuid?")//
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (GsontoBans.getCode(s).equals("200")) {

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.toast(getApplication(), "服务器正忙，请稍等！");
                    }
                });
    }

    /**
     * Fetches the current and minimum versions from the server. When CommonUtil.VersionComparison
     * returns a non-zero result, it configures UpdateManager and shows the upgrade dialog.
     */
    private void data_version() {
        OkGo.get("https://api.shipping.example/spring-boat-measure/api/data/ersion?port=2")//
                .tag("API_DATA_ERSION")//
                .cacheKey("https://api.shipping.example/spring-boat-measure/api/data/ersion?")//
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("response版本更新", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String responseCode = jsonObject.optString("responseCode");
                            String message = jsonObject.optString("message");
                            String data = jsonObject.optString("data");
                            // Only code 200 is parsed further; any other code shows the server's
                            // message as a toast.
                            if (responseCode.equals("200")) {
                                JSONObject jsonObject2 = new JSONObject(data);
                                String current_version = jsonObject2.optString("current_version");
                                String min_version = jsonObject2.optString("min_version");
                                // The comparison runs before the empty checks below, but its
                                // result is used only when both version strings are non-empty.
                                int sizs = CommonUtil.VersionComparison(getApplicationContext(), current_version, min_version);
                                //现版本与服务器版本对比
                                if (!current_version.equals("") && !min_version.equals("")
                                        && sizs != 0) {
                                    UpdateManager updateManager = new UpdateManager(MainActivity.this);
                                    UpdateInfo update = new UpdateInfo();
                                    update.setVersioncode(current_version);
                                    // The comparison result and the download URL go into
                                    // UpdateManager's static state before showUpgradeDialog runs.
                                    UpdateManager.setStars(sizs);
                                    UpdateManager.DOWNLOAD_APK_URL = jsonObject2.optString("download_url");
                                    updateManager.showUpgradeDialog(update);
                                }
                            } else {
                                CommonUtil.toast(getApplicationContext(), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                    }
                });

    }
}
