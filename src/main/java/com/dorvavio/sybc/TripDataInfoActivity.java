/*
 * Shows the detail screen for one order. onCreate binds the views, init reads the order type and
 * the Trip from the launching Intent and sets up the buttons, then getTripOridis fetches the full
 * order record by the Trip's id and UPdataUI fills the views from it. The Type string decides what
 * the two action buttons do in onClick. In the confirmation state both actions first check payment
 * status and otherwise offer a pay dialog that goes through PPayUtils. mTripDatainfo stays null
 * until the fetch succeeds, so onClick ignores every button except the back arrow until then.
 */
package com.dorvavio.sybc;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavio.sybc.base.BaseActivity;
import com.dorvavio.sybc.beans.Trip;
import com.dorvavio.sybc.beans.TripDatainfo;
import com.dorvavio.sybc.login.LoginUtils;
import com.dorvavio.sybc.presenter.PPayUtils;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Constants;
import com.dorvavio.sybc.utils.GsontoBans;
import com.dorvavio.sybc.utils.MemberUtils;
import com.dorvavio.sybc.utils.PayStatusUtils;
import com.dorvavio.sybc.utils.PaymentUtils;
import com.dorvavio.sybc.view.CustomDialog1;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class TripDataInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Order passed in through the Intent extra "mTrip". Only its id is used here, as the orderId
     * of the detail request, and it is replaced by an empty Trip when the extra is absent.
     */
    private Trip mTrip;


    /**
     * Full order record parsed from the detail response; it is null until that response arrives,
     * and onClick checks this before using it.
     */
    private TripDatainfo mTripDatainfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_datainfo);
        // Binding must come before init, because init and typeUIEdit write into the bound views.
        ButterKnife.bind(this);
        init();
        // Must run after init, because the request reads mTrip, which init sets.
        getTripOridis();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the analytics SDK sees each period in which this screen is
        // visible.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Requests the order record for mTrip's id. For example, a Trip id of 42 goes into the params
     * map as orderId=42 and is passed with the base URL to Constants.getURL. On success the body
     * is parsed into mTripDatainfo and the views are filled; on error only the server-busy toast
     * is shown and mTripDatainfo keeps its previous value.
     */
    private void getTripOridis() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", mTrip.getId());
        // The request is tagged and cached under a fixed key made of the base URL alone, using
        // CacheMode.DEFAULT.
        OkGo.get(Constants.getURL("http://api.example/spring-boat-measure/api/goods/select/one?", params))
                .tag("API_GOODS_SELECT_ONE")
                .cacheKey("http://api.example/spring-boat-measure/api/goods/select/one?")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("s", s);
                        mTripDatainfo = new GsontoBans<TripDatainfo>().jsonToBans(s, TripDatainfo.class);
                        // The views are refreshed only after mTripDatainfo is assigned, because
                        // UPdataUI reads every value from it.
                        UPdataUI();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.toast(getApplicationContext(), "服务器正忙，请稍等！");
                    }
                });
    }

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    //订单类型，决定界面按钮
    private String Type = "";

    private void init() {
        titleName.setText("订单详情");
        // Type is overwritten with the "type" extra here, before typeUIEdit compares it against
        // the known states.
        Type = getIntent().getStringExtra("type");
        mTrip = (Trip) getIntent().getSerializableExtra("mTrip");
        // A missing extra yields an empty Trip instead of null, so getTripOridis can still call
        // getId on it.
        if (mTrip == null) {
            mTrip = new Trip();
        }
        typeUIEdit();

    }

    @BindView(R.id.ib_boat_name_phone)
    TextView ibBoatNamePhone;
    @BindView(R.id.ib_boat_stas)
    RatingBar ibBoatStas;
    @BindView(R.id.starComment)
    TextView starComment;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_num)
    TextView itemNum;
    @BindView(R.id.me_name_phone)
    TextView meNamePhone;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.originPlace)
    TextView originPlace;
    @BindView(R.id.ib_boatType)
    TextView ibBoatType;
    @BindView(R.id.cargoName)
    TextView cargoName;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.cargoPay)
    TextView cargoPay;
    @BindView(R.id.orderYtime)
    TextView orderYtime;
    @BindView(R.id.layout_times)
    LinearLayout layoutTimes;

    @BindView(R.id.ib_boat_img)
    SimpleDraweeView ibBoatImg;

    @BindView(R.id.layout_pingjia)
    LinearLayout layoutPingjia;
    @BindView(R.id.ib_phone_cllod)
    ImageView ibPhoneCllod;

    /**
     * Copies mTripDatainfo into the views and turns each null text field into an empty string. A
     * missing star value defaults to "5", so an unrated order shows full stars. count and cargoPay
     * get their units appended only when present: a count of "30" shows as 30吨, while a null count
     * shows nothing. createTime is shown as month, day and time, while orderYtime uses the full
     * date format.
     */
    private void UPdataUI() {
        ibBoatNamePhone.setText(mTripDatainfo.getCargoName() + "  " + mTripDatainfo.getContactPhone());
        ibBoatStas.setRating(Float.valueOf(mTripDatainfo.getStar() == null ? "5" : mTripDatainfo.getStar()));
        starComment.setText(mTripDatainfo.getStarComment() == null ? "" : mTripDatainfo.getStarComment());
        itemTime.setText(CommonUtil.timeStamp2Date(mTripDatainfo.getCreateTime(), "MM月dd日 HH:mm"));
        itemNum.setText(mTripDatainfo.getId());
        meNamePhone.setText("" + mTripDatainfo.getCargoName());
        destination.setText(mTripDatainfo.getDestination() == null ? "" : mTripDatainfo.getDestination());
        originPlace.setText(mTripDatainfo.getOriginPlace() == null ? "" : mTripDatainfo.getOriginPlace());
        ibBoatType.setText(mTripDatainfo.getBigBoatType() == null ? "" : mTripDatainfo.getBigBoatType());
        cargoName.setText(mTripDatainfo.getCargoName() == null ? "" : mTripDatainfo.getCargoName());
        count.setText(mTripDatainfo.getCount() == null ? "" : mTripDatainfo.getCount() + "吨");
        cargoPay.setText(mTripDatainfo.getCargoPay() == null ? "" : mTripDatainfo.getCargoPay() + "元");
        String OrderYtime_str = mTripDatainfo.getOrderYtime() == null ? "" : mTripDatainfo.getOrderYtime();
        // Both null and empty times reach this branch, because null was mapped to an empty string
        // just above; the whole time row is then hidden instead of showing a blank value.
        if (OrderYtime_str.equals("")) {
            layoutTimes.setVisibility(View.GONE);
        } else {
            orderYtime.setText(CommonUtil.timeStamp2Date(OrderYtime_str, "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @BindView(R.id.action_grop_map)
    TextView actionGropMap;//联系货主
    @BindView(R.id.ib_cancer_trip)
    TextView ibCancerTrip;
    @BindView(R.id.layout_shpi)
    LinearLayout layoutShpi;
    @BindView(R.id.ib_load)
    TextView ibLoad;
    @BindView(R.id.ib_width_height_totalLength)
    TextView ibWidthHeightTotalLength;
    @BindView(R.id.ib_ckLength_ckWidth)
    TextView ibCkLengthCkWidth;

    /**
     * Sets labels and visibility per order type. confirmation shows a contact button and an accept
     * button, haveinhand keeps only the contact button, and evaluate relabels the first button.
     * complete hides both buttons with INVISIBLE, so they keep their space, and shows
     * layoutPingjia. layoutShpi is hidden in the first two states, and an unmatched type keeps the
     * layout's defaults.
     */
    private void typeUIEdit() {
        if (Type.equals("confirmation")) {//确认接单
            actionGropMap.setText("联系货主");//联系货主
            ibCancerTrip.setText("确认接单");
            layoutShpi.setVisibility(View.GONE);

        } else if (Type.equals("haveinhand")) {//进行中
            actionGropMap.setText("联系货主");//联系货主
            ibCancerTrip.setText("联系船东");
            // The label is set, but the button is then hidden, so in this state only the contact
            // button remains.
            ibCancerTrip.setVisibility(View.GONE);
            layoutShpi.setVisibility(View.GONE);
        } else if (Type.equals("evaluate")) {//评价

            actionGropMap.setText("评价");
            ibCancerTrip.setText("联系船东");
        } else if (Type.equals("complete")) {// 完成订单

            actionGropMap.setVisibility(View.INVISIBLE);
            ibCancerTrip.setVisibility(View.INVISIBLE);
            layoutPingjia.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.title_left, R.id.action_grop_map, R.id.ib_cancer_trip})
    public void onClick(View v) {
        // Every branch except the back arrow reads mTripDatainfo, so clicks made before the detail
        // request succeeds stop here with the busy toast.
        if (mTripDatainfo == null && v.getId() != R.id.title_left) {
            CommonUtil.toast(getApplicationContext(), "服务器正忙，请稍等！");
            return;
        }
        switch (v.getId()) {
            case R.id.action_grop_map: {//联系货主
                // In the confirmation state a paid user dials the order's contact phone directly,
                // and an unpaid user is offered payment first. In haveinhand the call is placed
                // without any payment check.
                if (Type.equals("confirmation")) {
                    //未支付则先去支付
                    if (PayStatusUtils.ISPaySosses()) {
                        cancerTripHaveinhand(mTripDatainfo.getContactPhone());
                    } else {
                        showGoPayDialog("亲，只有支付才能联系货主，是否去支付？");
                    }

                } else if (Type.equals("haveinhand")) {//继续赶往目的地 联系货主
                    cancerTripHaveinhand(mTripDatainfo.getContactPhone());
                } else if (Type.equals("evaluate")) {//评价
                } else if (Type.equals("complete")) {//完成订单

                }

                break;
            }
            case R.id.ib_cancer_trip: {//确认接单
                // Only the confirmation state acts on this button: a paid user sends the grab
                // request, and an unpaid user sees the pay dialog.
                if (Type.equals("confirmation")) {//等待接单 ，接单
                    //未支付则先去支付
                    if (PayStatusUtils.ISPaySosses()) {
                        cancerTripConfirmation();
                    } else {
                        showGoPayDialog("亲，只有支付才能接单哦，是否去支付？");
                    }

                } else if (Type.equals("haveinhand")) {//进行中

                } else if (Type.equals("evaluate")) {//评价
                } else if (Type.equals("complete")) {//完成订单
                }
                break;
            }
            case R.id.title_left: {//返回
                finish();
                break;
            }
        }
    }

    /**
     * 支付
     */
    private void startActivityPay() {
        //判断是否有 可用的支付
        if (MemberUtils.isPayOK(this)) {
            // When MemberUtils reports that payment is available for this member, member checkout
            // is used; otherwise a common payment is started with the "ali_pay" channel and the
            // logged-in person's id. Both branches pass the order id and a new MyPaymentInterface.
            new PPayUtils(this).checkoutMemberPay(mTripDatainfo.getId(),
                    new MyPaymentInterface());
        } else {
            new PPayUtils(this).getCommon_pay(mTripDatainfo.getId(),
                    "ali_pay", LoginUtils.getUserDataInfo(this).getPersonId(),
                    new MyPaymentInterface());
        }
    }

    /**
     * Payment callback shared by both branches of startActivityPay: success opens the
     * payment-success dialog, and failure does nothing.
     */
    private class MyPaymentInterface implements PaymentUtils.PaymentInterface {

        @Override
        public void paymentSuccess() {
            showPaymentSuccess();
        }

        @Override
        public void paymentFail() {
        }
    }

    /**
     * Builds a two-button dialog from layout_2 that shows the given message. Confirm starts
     * payment and then dismisses the dialog; Cancel only dismisses it. The listeners use dialog1,
     * so it must stay effectively final.
     */
    private void showGoPayDialog(String content) {
        CustomDialog1 dialog1 = new CustomDialog1(this,
                R.layout.layout_2, R.style.Theme_dialog);
        TextView ib_cancel = (TextView) dialog1
                .findViewById(R.id.ib_cancel);
        TextView ib_Determine = (TextView) dialog1
                .findViewById(R.id.ib_Determine);
        TextView txt_content = (TextView) dialog1
                .findViewById(R.id.txt_content);
        ib_cancel.setText("取消");
        ib_Determine.setText("确定");

        txt_content.setText(content);
        ib_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        ib_Determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityPay();

                dialog1.dismiss();

            }
        });
        dialog1.show();
    }

    /**
     * 显示支付成功
     */
    private void showPaymentSuccess() {
        CustomDialog1 dialog1 = new CustomDialog1(this,
                R.layout.layout_payment_success, R.style.Theme_dialog);
        TextView ib_cancel = (TextView) dialog1
                .findViewById(R.id.ib_cancel);
        TextView ib_Determine = (TextView) dialog1
                .findViewById(R.id.ib_Determine);

        ib_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        ib_Determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the order's contact phone right after payment. mTripDatainfo is loaded at
                // this point, because onClick only reaches the payment flow once it is set.
                CommonUtil.call(getApplicationContext(), mTripDatainfo.getContactPhone());
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    /**
     * 联系货主
     */
    private void cancerTripHaveinhand(String phone) {
        //联系货主
        CommonUtil.call(this, phone);
    }


    /**
     * 确认接单
     */
    private void cancerTripConfirmation() {
        //请求接单网站
        Map<String, String> params = new HashMap<String, String>();
        // The grab request carries the order id, the logged-in boat person's id and the order
        // owner's personId.
        params.put("orderId", mTripDatainfo.getId());
        params.put("boatPersonId", (LoginUtils.getUserDataInfo(this)).getPersonId());
        params.put("personId", mTripDatainfo.getPersonId());
        // Sent as a GET with a fixed cache key, like the detail request; a network error shows the
        // same busy toast.
        OkGo.get(Constants.getURL("http://api.example/spring-boat-measure/api/goods/single/grab?", params))
                .tag("API_GOODS_SINGLE_GRAB")
                .cacheKey("http://api.example/spring-boat-measure/api/goods/single/grab?")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        if (GsontoBans.getCode(s).equals("200")) {


                        } else {


                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.toast(getApplicationContext(), "服务器正忙，请稍等！");
                    }
                });
    }


}
