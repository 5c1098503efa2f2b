/*
 * Shows one cargo order, fetched by id, in a dialog and lets the user take it or dismiss it.
 * onCreate reads the order id from the arguments and starts getTripOridis; when that request
 * succeeds, the parsed order goes into mTripDatainfo and UPdataUI copies it into the bound views.
 * The confirm button either sends the grab request (cancerTripConfirmation) right away or first
 * asks the user to pay. After payment, MyPaymentInterface.paymentSuccess sends the same grab
 * request. A grab response with code "200" closes this dialog and opens a success dialog.
 */
package com.dorvavio.sybc.dialog.frgment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavio.sybc.R;
import com.dorvavio.sybc.beans.TripDatainfo;
import com.dorvavio.sybc.dialog.interfaces.ICurrencyDialog;
import com.dorvavio.sybc.login.LoginUtils;
import com.dorvavio.sybc.presenter.PPayUtils;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Constants;
import com.dorvavio.sybc.utils.GsontoBans;
import com.dorvavio.sybc.utils.MemberUtils;
import com.dorvavio.sybc.utils.PayStatusUtils;
import com.dorvavio.sybc.utils.PaymentUtils;
import com.dorvavio.sybc.view.CustomDialog1;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PushOrderDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Argument key that newInstance writes and onCreate reads back.
     */
    public static final String ORDER_ID_KEY = "orderId";

    /**
     * Used only as the lookup parameter of getTripOridis; later requests take the id from
     * mTripDatainfo instead.
     */
    private String orderId = "";
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_num)
    TextView itemNum;
    @BindView(R.id.originPlace)
    TextView originPlace;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.cargoName)
    TextView cargoName;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.cargoPay)
    TextView cargoPay;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.ignore)
    TextView ignore;
    /**
     * Stays null until getTripOridis succeeds, and onClick checks for null to refuse confirm
     * before then.
     */
    private TripDatainfo mTripDatainfo=null;

    public static ICurrencyDialog mICurrencyDialog;

    /**
     * The field is static, so every instance of this dialog shares the one listener set here.
     */
    public static void setmICurrencyDialog(ICurrencyDialog mICurrencyDialog) {
        PushOrderDialogFragment.mICurrencyDialog = null;
        PushOrderDialogFragment.mICurrencyDialog = mICurrencyDialog;
    }

    public PushOrderDialogFragment() {

    }

    /**
     * Builds a new fragment with the order id in its arguments and leaves the receiving instance
     * unchanged.
     */
    public PushOrderDialogFragment newInstance(String orderId) {
        PushOrderDialogFragment adf = new PushOrderDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_KEY, orderId);
        adf.setArguments(bundle);
        return adf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // ignore button or a grab response.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, 0);
        // Requires arguments built by newInstance: getArguments() is read without a null check.
        orderId = getArguments().getString(ORDER_ID_KEY);
        // The request is asynchronous, so its result arrives later through the StringCallback,
        // after the view has normally been created.
        getTripOridis();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_pushorder_dialog, container, false);
        // Runs the generated binding, which fills the @BindView fields and wires the confirm and
        // ignore clicks to onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window exists here because the dialog has already been created. Its width is the
        // screen width less 40 dp converted to pixels, and its height wraps the content.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = CommonUtil.getScreenWidth(getActivity()) - CommonUtil.dip2px(getActivity(), 40);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg_d15);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Sends a GET with the order id through OkGo under CacheMode.DEFAULT. On success the JSON is
     * parsed into mTripDatainfo and shown. On error only a toast appears, so mTripDatainfo stays
     * null and confirm keeps refusing.
     */
    private void getTripOridis() {
            Map<String,String> paramsMap=new HashMap<>();
        paramsMap.put("orderId",orderId);
        OkGo.<String>get(Constants.getURL("http://api.boat-cargo.example/spring-boat-measure/api/goods/select/one?",paramsMap)).tag("API_GOODS_SELECT_ONE")
                .cacheKey("http://api.boat-cargo.example/spring-boat-measure/api/goods/select/one?").cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("s",s);
                        mTripDatainfo= new GsontoBans<TripDatainfo>().jsonToBans(s,TripDatainfo.class);
                        UPdataUI();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.toast(getActivity(),"服务器正忙，请稍等！");
                    }
                });
    }

    /**
     * The time comes from getOrderYtime, or from getCreateTime when that is null or empty,
     * formatted as month, day, hour and minute. A null text field shows as empty. Count gets a 吨
     * suffix and pay a 元 suffix, so a count of "30" shows as "30吨".
     */
    private void UPdataUI() {
        itemTime.setText(CommonUtil.timeStamp2Date(  (mTripDatainfo.getOrderYtime()==null||mTripDatainfo.getOrderYtime().equals(""))?mTripDatainfo.getCreateTime():mTripDatainfo.getOrderYtime(),"MM月dd日 HH:mm"));
        itemNum.setText(mTripDatainfo.getId());
        destination.setText(mTripDatainfo.getDestination()==null?"":mTripDatainfo.getDestination());
        originPlace.setText(mTripDatainfo.getOriginPlace()==null?"":mTripDatainfo.getOriginPlace());
        cargoName.setText(mTripDatainfo.getCargoName()==null?"":mTripDatainfo.getCargoName());
        count.setText(mTripDatainfo.getCount()==null?"":mTripDatainfo.getCount()+"吨");
        cargoPay.setText(mTripDatainfo.getCargoPay()==null?"":mTripDatainfo.getCargoPay()+"元");
    }

    @OnClick({R.id.confirm, R.id.ignore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                if (mTripDatainfo == null) {
                    CommonUtil.toast(getActivity(), "服务器正忙，请稍等！");
                } else if (PayStatusUtils.ISPaySosses()){
                    cancerTripConfirmation();
                }else {
                    showGoPayDialog("亲，只有支付才能接单哦，是否去支付？");
                }
                break;
            case R.id.ignore:
                // This is the only button path that closes the dialog without a server call.
                getDialog().dismiss();
                break;
        }
    }

    /**
     * Confirm starts payment and then closes the prompt; cancel only closes it.
     */
    private void showGoPayDialog(String content) {
        final CustomDialog1 dialog1 = new CustomDialog1(getActivity(), R.layout.layout_2, R.style.Theme_dialog);
        TextView ib_cancel = (TextView) dialog1.findViewById(R.id.ib_cancel);
        TextView ib_Determine = (TextView) dialog1.findViewById(R.id.ib_Determine);
        TextView txt_content = (TextView) dialog1.findViewById(R.id.txt_content);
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
    private void startActivityPay() {
        // MemberUtils.isPayOK chooses member checkout; otherwise common pay runs with "ali_pay"
        // and the logged-in person id. Both paths report back through a new MyPaymentInterface.
        if (MemberUtils.isPayOK(getActivity())){
            //会员支付流程
            new PPayUtils(getActivity())
                    .checkoutMemberPay(mTripDatainfo.getId(), new MyPaymentInterface());
        }else {
            //非会员支付流程
            new PPayUtils(getActivity())
                        .getCommon_pay(mTripDatainfo.getId(), "ali_pay",
                                 LoginUtils.getUserDataInfo(getActivity()).getPersonId(),new MyPaymentInterface());
        }
    }
    /**
     * Sends the order id, the logged-in user as boatPersonId and the order's owner as personId.
     */
    private void cancerTripConfirmation() {
        Map<String,String> paramsMap=new HashMap<>();
        paramsMap.put("orderId",mTripDatainfo.getId());
        paramsMap.put("boatPersonId", LoginUtils.getUserDataInfo(getActivity()).getPersonId());
        paramsMap.put("personId", mTripDatainfo.getPersonId());
        OkGo.<String>get(Constants.getURL("http://api.boat-cargo.example/spring-boat-measure/api/goods/single/grab?",paramsMap)).tag("API_GOODS_SINGLE_GRAB")
                .cacheKey("http://api.boat-cargo.example/spring-boat-measure/api/goods/single/grab?").cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Stops when the fragment no longer has a dialog, since dismiss and the
                        // toast both need one.
                        if (getDialog() == null) {
                            return;
                        }
                        // The dialog closes whatever the response code is; only code "200" adds
                        // the success dialog.
                        getDialog().dismiss();
                        if (GsontoBans.getCode(s).equals("200")){
                            showPaymentSuccess();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        if (getDialog() == null) {
                            return;
                        }
                        CommonUtil.toast(getActivity(),"服务器正忙，请稍等！");
                    }
                });
    }
    /**
     * Both buttons only dismiss this dialog; the order itself is not touched again.
     */
    private void showPaymentSuccess() {
        final CustomDialog1 dialog1 = new CustomDialog1(getActivity(), R.layout.layout_payment_success, R.style.Theme_dialog);
        TextView ib_cancel = (TextView) dialog1.findViewById(R.id.ib_cancel);
        TextView ib_Determine = (TextView) dialog1.findViewById(R.id.ib_Determine);
        TextView txt_content = (TextView) dialog1.findViewById(R.id.txt_content);
        ib_cancel.setText("取消");
        ib_Determine.setText("确定");
        txt_content.setText("支付成功，您可以在订单里面查看");
        ib_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        ib_Determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }
    /**
     * Links the payment outcome back to this dialog: success sends the grab request, and failure
     * does nothing, so the order dialog stays open.
     */
    private class MyPaymentInterface implements PaymentUtils.PaymentInterface {
        @Override
        public void paymentSuccess() {
                cancerTripConfirmation();
        }

       @Override
        public void paymentFail() {

        }
    }

}
