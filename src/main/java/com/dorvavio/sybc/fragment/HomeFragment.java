/*
 * Home screen that shows a map around the device's location, lets the user switch between taking
 * and not taking orders, and uploads the boat's position to the server. Fixes from the AMap
 * location client arrive in MyAMapLocationListener, which moves the camera on the first fix and
 * calls upDataAMapLocation on each successful fix. Toggling the switch sets ISjiedan_status,
 * starts or stops location and uploads once more. Two overlay frames cover the map, one when
 * orders are off and one when the account state check fails. OkGo requests fill the unread badge
 * and the scrolling notice, and an EventBus subscription handles the prompt shown in onCreate.
 */
package com.dorvavio.sybc.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorvavio.sybc.R;
import com.dorvavio.sybc.SelectCityDialogActivity;
import com.dorvavio.sybc.SystemMessgeActivity;
import com.dorvavio.sybc.UserInfoActivity;
import com.dorvavio.sybc.beans.CurrencyDialogEventbus;
import com.dorvavio.sybc.beans.User;
import com.dorvavio.sybc.dialog.utlis.DiaLogAllUtils;
import com.dorvavio.sybc.login.LoginUtils;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Constants;
import com.dorvavio.sybc.utils.CustomDialog;
import com.dorvavio.sybc.utils.GsontoBans;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;
import com.dorvavio.sybc.view.MarqueeText;
import com.dorvavio.sybc.view.SwitchButton;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Binding fields are package-private, not private, because HomeFragment_ViewBinding assigns
     * them directly. They are null until onCreateView binds them, and unbind clears them again.
     */
    @BindView(R.id.mMapView)
    MapView mMapView;

    private PoiSearch mSearch;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Created with the fragment, so it already exists when initLocation registers it on the new
     * client.
     */
    public MyAMapLocationListener mLocationListener = new MyAMapLocationListener();
    private AMap aMap;
    /**
     * Holds the latest successful fix written by MyAMapLocationListener.
     */
    private AMapLocation aMapLocation;

    /***
     * 是否是第一次定位
     */
    private boolean isOne = true;
    @BindView(R.id.switch_home)
    SwitchButton switchHome;
    @BindView(R.id.unread_news)
    ImageView unreadNews;
    @BindView(R.id.unread_news_num)
    TextView unreadNewsNum;
    @BindView(R.id.switch_home_ny)
    TextView switchHomeNy;
    @BindView(R.id.switch_home_no)
    TextView switchHomeNo;

    /***
     * 查看 状态UI
     */
    @BindView(R.id.layout_home_contnet)
    FrameLayout layoutHomeContnet;
    @BindView(R.id.layout_home_status_contnet)
    FrameLayout layoutHomeStatusContnet;

    /***
     * 如果已经不接单
     */
    private View Swith_No_view;
    /***
     * 如果 没有填写信息
     */
    private View view_To_Examine;

    @BindView(R.id.tjshdfue)
    MarqueeText tjshdfue;
    @BindView(R.id.tjshdfue_dsm)
    ImageView tjshdfueDsm;

    /**
     * Order state sent as "state" in each position upload. It stays "1" until the switch is turned
     * off, after which it is "2".
     */
    private String ISjiedan_status = "1";
    /**
     * True means the unread count must be fetched on the next onResume. It starts true so that the
     * first resume loads the badge.
     */
    private boolean isSystemInitent = true;

    public MapFragment newInstance() {
        MapFragment adf = new MapFragment();
        return adf;
    }

    /***
     * 布局控件View
     */
    @BindView(R.id.layout_tjshdfue)
    LinearLayout layoutTjshdfue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the stored user before any view exists, replacing the value from the field
        // initializer; initUI later relies on this user's state.
        mUser = LoginUtils.getUserDataInfo(getActivity());
        // Requests the notice text; its callback either fills the marquee strip or hides it.
        getHomeTextViewContrnet();
        // Registered here and unregistered in onDestroy, so onEventCurrencyDialogEndFragment
        // receives events for the whole fragment lifetime, including while the fragment is paused.
        EventBus.getDefault().register(this);

        // Shows the add-more-locations prompt each time the fragment is created; a
        // CurrencyDialogEventbus posted on the bus is handled by onEventCurrencyDialogEndFragment.
        DiaLogAllUtils.Currencyend(getActivity(), "", "您可以多加几个放空地，可以看到更多城市的货源，是否去添加？");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, container, false);
        // Fills every @BindView field and wires the @OnClick targets, so nothing that touches
        // those fields may run before this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initLocation must run before initUI, because initUI calls checkUserState, which may call
        // mLocationClient.startLocation and would hit a null client otherwise.
        initLocation(savedInstanceState);
        initUI();
    }

    private User mUser = new User();

    private void initUI() {
        switchHome.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        // Both overlays are inflated once with no parent and reused; checkListener and
        // checkUserState attach them to their frames when needed.
        Swith_No_view = LayoutInflater.from(getActivity()).inflate(R.layout.view_swich_no, null, false);
        view_To_Examine = LayoutInflater.from(getActivity()).inflate(R.layout.view_is_to_examine, null, false);
        // A null state is passed as an empty string, so LoginUtils.IS_User_Status never receives
        // null from here.
        checkUserState(LoginUtils.IS_User_Status(mUser.getState() == null ? "" : mUser.getState()));
    }

    /**
     * Runs on the main thread because it starts an activity. A null event or a null type is
     * ignored, and any type other than "N", for example "Y", opens SelectCityDialogActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCurrencyDialogEndFragment(CurrencyDialogEventbus mCurrencyDialogEventbus) {
        if (mCurrencyDialogEventbus == null) {
            return;
        }

        if (mCurrencyDialogEventbus.getType() == null) {
            return;
        } else {
            // <-------- 确定跳转
            if (!mCurrencyDialogEventbus.getType().equals("N")) {
                startActivity(new Intent(getActivity(), SelectCityDialogActivity.class));
            }
        }

    }


    private void initLocation(Bundle savedInstanceState) {
        // 地图初始化
        mMapView.onCreate(savedInstanceState);
        // getMap is fetched only while aMap is still null, so the first AMap instance is kept.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // In continuous mode the client reports a fix every 10000 ms, so while location is running
        // the position upload is attempted about every ten seconds.
        mLocationOption.setInterval(10000);
        mLocationOption.setWifiActiveScan(false);
        // Mock locations are refused, so positions from location-faking apps are not used for
        // uploads.
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }


    /***
     * 顶部导航 跳转 和已经查看
     *
     * @param view
     */
    @Override
    @OnClick({R.id.unread_news, R.id.tjshdfue_dsm})
    public void onClick(View view) {
        // HomeFragment_ViewBinding wires both of these ids to this method.
        switch (view.getId()) {
            case R.id.unread_news:
                startActivity(new Intent(getActivity(), SystemMessgeActivity.class));
                // Marks the badge as stale, so the next onResume after returning from the message
                // screen fetches the unread count again.
                isSystemInitent = true;
                break;
            case R.id.tjshdfue_dsm:
                // Closing the notice hides the whole strip and also stops the marquee so it does
                // not keep scrolling while hidden.
                layoutTjshdfue.setVisibility(View.GONE);
                tjshdfue.stopScroll();
                break;

        }
    }


    /*
    * 获取 系统消息
    * */
    private void getSystemMessageCount() {
        Map<String, String> parms = new HashMap<>();
        // The person id is read from stored login data at call time, not from mUser.
        parms.put("personId", LoginUtils.getUserDataInfo(getActivity()).getPersonId());
        String url = Constants.getURL("http://api.host.example/spring-boat-measure/api/data/message?", parms);

        OkGo.get(url)
                .tag("API_DATA_MESSAGE")
                .cacheKey("http://api.host.example/spring-boat-measure/api/data/message?")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        // Only a body whose code is "200" updates the badge; any other code leaves
                        // it as it was.
                        if (GsontoBans.getCode(data).equals("200")) {
                            try {
                                JSONObject mJSONObject = new JSONObject(GsontoBans.getData(data));
                                String sunm = mJSONObject.optString("count");
                                // A missing count is treated as zero. For example, "" becomes "0",
                                // parses to 0 and hides the badge, while "7" shows 7.
                                if (sunm.equals("")) {
                                    sunm = "0";
                                }
                                // A count that is not a whole number throws NumberFormatException,
                                // which the empty catch below swallows, leaving the badge
                                // unchanged.
                                int snums = Integer.parseInt(sunm);
                                if (snums < 1) {
                                    // INVISIBLE rather than GONE keeps the badge's space in the
                                    // layout.
                                    unreadNewsNum.setVisibility(View.INVISIBLE);
                                } else {
                                    unreadNewsNum.setVisibility(View.VISIBLE);
                                    unreadNewsNum.setText(snums + "");
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request only shows a toast; the badge keeps its previous value.
                        CommonUtil.toast(getActivity(), "服务器正忙，请稍等！");
                    }
                });

    }


    /****
     * 上传船只位置
     */
    private void upDataAMapLocation() {
        // An upload is skipped when there is no user, when the user state is "2", or when there is
        // no usable boat id; the text "null" counts as missing.
        if (mUser == null) {
            return;
        }

        if (mUser.getUserState().equals("2")) {
            return;
        }

        if (mUser.getBoatId() == null || mUser.getBoatId().equals("") || mUser.getBoatId().equals("null")) {
            return;
        }

        // Also skipped until the client has produced at least one fix.
        if (mLocationClient.getLastKnownLocation() == null) {
            return;
        }

        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("boatId", mUser.getBoatId());
        mJsonObject.addProperty("boatType", mUser.getBoatType());
        mJsonObject.addProperty("province", "");
        // Every "市" character is removed from the city name, so "武汉市" becomes "武汉"; the province
        // is always sent empty.
        mJsonObject.addProperty("city", mLocationClient.getLastKnownLocation().getCity().replace("市", ""));
        mJsonObject.addProperty("county", mLocationClient.getLastKnownLocation().getDistrict());
        mJsonObject.addProperty("latitude", mLocationClient.getLastKnownLocation().getLatitude());
        mJsonObject.addProperty("longitude", mLocationClient.getLastKnownLocation().getLongitude());
        mJsonObject.addProperty("state", ISjiedan_status); // 1接单2不接单
        // The schedule is read from shared preferences under the key shown, defaulting to an empty
        // string.
        mJsonObject.addProperty("schedule", SharedPreferencesUtils.getParam(getActivity(), "famhkpmhdo", "").toString());

        Map<String, String> parms = new HashMap<>();
        parms.put("boatId", mUser.getBoatId());
        parms.put("personId", mUser.getPersonId());
        // The whole position object is sent as one string field, queryData, next to the two ids.
        parms.put("queryData", mJsonObject.toString());
        Log.e("sss", Constants.getURL("", parms));

        // The string that Constants.getURL builds from the three parameters, the same one logged
        // above, becomes the JSON body of the POST.
        OkGo.post("http://api.host.example/spring-boat-measure/api/boat/position/create")
                .tag("API_BOAT_POSITION_CREATE")
                .upJson(Constants.getURL("", parms))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            JSONObject mJSONObject = new JSONObject(data);
                            String code = mJSONObject.optString("responseCode");
                            String msg = mJSONObject.optString("message");
                            if (code.equals("200")) {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed upload only shows a toast; the next successful fix tries again.
                        CommonUtil.toast(getActivity(), "服务器正忙，请稍等！");
                    }
                });
    }


    /***
     * 判断 是否是不接单
     */
    public class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Turning the switch on starts location and highlights the yes label, while turning it off
         * stops location first and highlights the no label. In both cases the overlay is updated
         * and one upload is attempted, so turning off sends state "2" with the last known
         * position.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                ISjiedan_status = "1";
                switchHomeNy.setTextSize(16);
                switchHomeNo.setTextSize(14);
                switchHomeNy.setTextColor(getResources().getColor(R.color.colorPrimary));
                switchHomeNo.setTextColor(getResources().getColor(R.color.gray_middle));
               mLocationClient.startLocation();
            } else {
                mLocationClient.stopLocation();
                ISjiedan_status = "2";
                switchHomeNy.setTextSize(14);
                switchHomeNo.setTextSize(16);
                switchHomeNo.setTextColor(getResources().getColor(R.color.colorPrimary));
                switchHomeNy.setTextColor(getResources().getColor(R.color.gray_middle));
            }

            // 控制显示 UI
            checkListener(isChecked);

            // 上传坐标
            upDataAMapLocation();
        }
    }

    /***
     * 控制显示 UI
     */
    private void checkListener(boolean isvalue) {
        // When orders are on, the overlay is hidden so the map is visible.
        if (isvalue) {
            layoutHomeContnet.setVisibility(View.GONE);
        } else {
            layoutHomeContnet.setVisibility(View.VISIBLE);
            // removeAllViews comes first because Swith_No_view is reused, and adding a view that
            // already has a parent throws IllegalStateException; that would happen on a second
            // turn-off.
            layoutHomeContnet.removeAllViews();
            layoutHomeContnet.addView(Swith_No_view);
        }
    }


    /********************************************************************************************/

    /***
     * 查看用户 认证状态
     */
    public void checkUserState(boolean isvalue) {
        // True hides the status overlay and starts location. False covers the map with
        // view_To_Examine and does not start location.
        if (isvalue) {
            layoutHomeStatusContnet.setVisibility(View.GONE);
            mLocationClient.startLocation();
        } else {
            String state = mUser.getState() == null ? "" : mUser.getState();

            // Only states "0" and "3" also raise the complete-profile dialog; other failing states
            // just show the overlay.
            if (state.equals("0") || state.equals("3")) {
                showDialogPrompt();
            }

            layoutHomeStatusContnet.setVisibility(View.VISIBLE);
            // Cleared before adding for the same single-parent reason as in checkListener.
            layoutHomeStatusContnet.removeAllViews();
            layoutHomeStatusContnet.addView(view_To_Examine);
        }
    }

    /**
     * 去完善资料
     */
    private void showDialogPrompt() {
        // The dialog is built from layout_1 and its controls are found by id. Cancel only
        // dismisses it; confirm opens UserInfoActivity and then dismisses.
        final CustomDialog dialog = new CustomDialog(getActivity(),
                R.layout.layout_1, R.style.Theme_dialog);
        TextView ibCancel = (TextView) dialog
                .findViewById(R.id.ib_cancel);
        TextView txt_content = (TextView) dialog.findViewById(R.id.txt_content);
        TextView ibDetermine = (TextView) dialog
                .findViewById(R.id.ib_Determine);
        ibCancel.setText("取消");
        ibCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txt_content.setText("您还没有完善资料，是否去完善？");
        ibDetermine.setText("确定");
        ibDetermine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /***
     * 定位回调
     */
    private class MyAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of 0 means success in AMap; failed fixes are only logged and
                // neither move the map nor upload.
                if (aMapLocation.getErrorCode() == 0) {

                    Log.e("lol", aMapLocation + "");
                    //可在其中解析amapLocation获取相应内容。
                    HomeFragment.this.aMapLocation = aMapLocation;
                    // Only the first successful fix moves the camera, to zoom 9 with no tilt or
                    // bearing, over 10 ms; later fixes do not move it.
                    if (isOne) {
                        // 设置移动动画时间是10ms,设置放大缩小级别是9
                        //实例化CameraUpdate对象设置缩放级别
                        CameraUpdate mCameraUpdate = CameraUpdateFactory.
                                newCameraPosition
                                        (new CameraPosition
                                                (new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 9, 0, 0));
                        aMap.animateCamera(mCameraUpdate, 10, null);
                        isOne = false;
                    }

                    // Every successful fix triggers an upload, subject to the guards in
                    // upDataAMapLocation.
                    upDataAMapLocation();

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());

                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map and location client are released here to match their creation in onViewCreated,
        // and EventBus unregistration matches the register call in onCreate.
        mMapView.onDestroy();
        mLocationClient.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 地图生命周期
        mMapView.onResume();

        // Fetches the count only when flagged and then clears the flag, so ordinary resumes do not
        // call the server.
        if (isSystemInitent) {
            isSystemInitent = false;
            getSystemMessageCount();
        }

        // Page start and page end use the same page name so the analytics library can pair them.
        MobclickAgent.onPageStart("MianActivity.class");
    }

    @Override
    public void onPause() {
        super.onPause();
        // 地图生命周期
        mMapView.onPause();

        MobclickAgent.onPageEnd("MianActivity.class");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the bundle it later receives in onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    public void initOverlay() {

    }

    private void getHomeTextViewContrnet() {
        Map<String, String> parms = new HashMap<>();
        // Requests the notice for port "2".
        parms.put("port", "2");
        String url = Constants.getURL("http://api.host.example/spring-boat-measure/api/data/pop?", parms);

        OkGo.get(url)
                .tag("API_BOAT_POSITION_SELECTALL_BOATS")
                .cacheKey("http://api.host.example/spring-boat-measure/api/data/pop?")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (GsontoBans.getCode(data).equals("200")) {
                            try {
                                JSONObject mJSONObject = new JSONObject(GsontoBans.getData(data));
                                String message = mJSONObject.optString("message");
                                // A non-empty message sets the text, initialises the marquee with
                                // the window manager and then starts scrolling; an empty message
                                // hides the strip.
                                if (!message.equals("")) {
                                    tjshdfue.setText(message);
                                    tjshdfue.init(getActivity().getWindowManager());
                                    tjshdfue.startScroll();
                                } else {
                                    layoutTjshdfue.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure only a toast is shown, and the strip keeps whatever it showed
                        // before.
                        CommonUtil.toast(getActivity(), "服务器正忙，请稍等！");
                    }
                });

    }


}
