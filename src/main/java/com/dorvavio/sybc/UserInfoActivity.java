/*
 * Shows and edits the logged-in user's profile and boat registration, then submits it. On create
 * it starts loading the boat-type catalogue into mTubatus, fills the views and the submit fields
 * from LoginUtils.getUserDataInfo, and configures the shared image picker. Taps open text-edit
 * dialogs, a boat-type picker, a size picker limited to the chosen type, or the image picker; a
 * picked image is uploaded and its returned URL goes into one of four fields chosen by
 * IMAGE_PICKER_STATUS. The right title button checks that all nine values are non-empty before
 * posting them as JSON, and a responseCode of "200" closes the screen.
 */
package com.dorvavio.sybc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavio.sybc.adapter.SelectLengthWidthAdapter;
import com.dorvavio.sybc.adapter.SelectShipAdapter;
import com.dorvavio.sybc.beans.Tubatu;
import com.dorvavio.sybc.beans.TubatuItem;
import com.dorvavio.sybc.httpPicUtils.HttpFeilPicUtils;
import com.dorvavio.sybc.interfaces.IHttpFilePicUtils;
import com.dorvavio.sybc.login.LoginUtils;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Constants;
import com.dorvavio.sybc.utils.CustomDialog;
import com.dorvavio.sybc.utils.GsontoBans;
import com.dorvavio.sybc.utils.PicassoImageLoader;
import com.dorvavio.sybc.view.CustomDialog1;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the form state in plain fields rather than in the views, because the picture URLs and the
 * two type ids have no visible text of their own. The click handler is registered both through
 * ButterKnife's OnClick and through the OnClickListener interface.
 */
public class UserInfoActivity extends Activity implements View.OnClickListener {

    /**
     * Endpoint for the profile submit; the tag constant below labels that request in OkGo.
     */
    private static final String API_INLAND_BOAT_CREATE = "https://boat.example/spring-boat-measure/api/inland/boat/create?";
    private static final String tag_API_INLAND_BOAT_CREATE = "API_INLAND_BOAT_CREATE";
    /**
     * Catalogue endpoint; the same string is also used as the OkGo cache key in
     * getselectLengthWidth.
     */
    private static final String BOAT_TYPE_ALL = "http://boat.example/spring-boat-measure/api/boat/type/all";
    private static final String tag_BOAT_TYPE_ALL = "BOAT_TYPE_ALL";

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.ib_icon)
    SimpleDraweeView ibIcon;
    @BindView(R.id.main_name)
    TextView mainName;
    @BindView(R.id.main_phone)
    TextView mainPhone;
    @BindView(R.id.main_ID)
    TextView mainID;
    @BindView(R.id.ib_pic_positive)
    SimpleDraweeView ibPicPositive;
    @BindView(R.id.ib_pic_opposite)
    SimpleDraweeView ibPicOpposite;
    @BindView(R.id.boatName)
    TextView boatName;
    @BindView(R.id.boatId)
    TextView boatId;
    @BindView(R.id.ib_ship_survey)
    SimpleDraweeView ibShipSurvey;
    @BindView(R.id.boatId_chek)
    TextView boatIdChek;

    /**
     * Created anew each time a picker dialog opens; each wraps the shared lists so
     * notifyDataSetChanged shows flag changes made in the item listeners.
     */
    private SelectShipAdapter mSelectShipAdapter;
    private SelectLengthWidthAdapter selectLengthWidthAdapter;

    /**
     * Boat types with their nested size items, replaced wholesale by each catalogue response and
     * read by setUserUI and both picker dialogs.
     */
    private List<Tubatu> mTubatus = new ArrayList<>();

    /**
     * Index into mTubatus of the type ticked in the type picker, or -1 until one is ticked in this
     * session; the size picker will not open while it is -1, even if bigBoatType was preloaded
     * from the profile.
     */
    private int status_pos = -1;

    /**
     * Request code passed to startActivityForResult for every picture slot; which slot a result
     * belongs to comes from IMAGE_PICKER_STATUS instead.
     */
    private int IMAGE_PICKER = 100;
    /**
     * Picture slot awaiting a result: 1 main icon, 2 ibPicPositive, 3 ibPicOpposite, 4 ship
     * survey.
     */
    private int IMAGE_PICKER_STATUS = 1;

    /**
     * URL strings sent on submit; "" means not set yet and blocks submission.
     */
    private String pic_url_mian_icon = "";
    private String card_id_pic_positive = "";
    private String hold_card_id_pic_positive = "";
    private String pic_ship_survey = "";
    /**
     * Size item id and type id; both must be non-empty to submit, and changing the type to a
     * different id clears boatType.
     */
    private String boatType = "";
    private String bigBoatType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_datainfo);
        ButterKnife.bind(this);

        // The catalogue request runs asynchronously, and its callback only writes boatId and
        // boatIdChek, which init does not touch, so starting it before init does not race with the
        // profile fill.
        getselectLengthWidth();

        init();

        initPic();
    }

    /**
     * ImagePicker is obtained through getInstance, so these settings apply to the picker instance
     * used by ImageGridActivity when it is launched from onClick.
     */
    private void initPic() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());//image loader
        imagePicker.setMultiMode(false);//single selection
        imagePicker.setShowCamera(true);//show the camera entry
        imagePicker.setCrop(true);//crop the picked image
        imagePicker.setSaveRectangle(true);//keep the crop aspect ratio
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//crop frame shape
        // An 800 by 800 crop frame, with the saved result scaled to 500 by 500 pixels.
        imagePicker.setFocusWidth(800);//crop frame width
        imagePicker.setFocusHeight(800);//crop frame height
        imagePicker.setOutPutX(500);//saved image width
        imagePicker.setOutPutY(500);//saved image height
    }

    /**
     * Each null profile field becomes "" so the views show nothing and the later equals("") checks
     * treat it as missing.
     */
    private void init() {

        titleName.setText("\u4e2a\u4eba\u4e2d\u5fc3");

        // The text views double as the source for name, ID number and boat name on submit, so
        // filling them here lets an existing profile be sent again unchanged.
        mainName.setText(LoginUtils.getUserDataInfo(this).getRealName() == null ? "" : LoginUtils.getUserDataInfo(this).getRealName());
        boatName.setText(LoginUtils.getUserDataInfo(this).getBoatName() == null ? "" : LoginUtils.getUserDataInfo(this).getBoatName());
        mainPhone.setText(LoginUtils.getUserDataInfo(this).getMobilePhone());
        mainID.setText(LoginUtils.getUserDataInfo(this).getIdCard() == null ? "" : LoginUtils.getUserDataInfo(this).getIdCard());

        // An empty string parses to an empty Uri, leaving the image view without a picture when
        // the profile has none.
        ibIcon.setImageURI(Uri.parse(LoginUtils.getUserDataInfo(this).getMainIcon() == null ? "" : LoginUtils.getUserDataInfo(this).getMainIcon()));
        ibPicPositive.setImageURI(Uri.parse(LoginUtils.getUserDataInfo(this).getCardIdPicPositive() == null ? "" : LoginUtils.getUserDataInfo(this).getCardIdPicPositive()));
        ibPicOpposite.setImageURI(Uri.parse(LoginUtils.getUserDataInfo(this).getHoldCardIdPicPositive() == null ? "" : LoginUtils.getUserDataInfo(this).getHoldCardIdPicPositive()));
        ibShipSurvey.setImageURI(Uri.parse(LoginUtils.getUserDataInfo(this).getPicShipSurvey() == null ? "" : LoginUtils.getUserDataInfo(this).getPicShipSurvey()));

        // The stored URLs and type ids are seeded from the profile so pictures already on record
        // count as set and need not be uploaded again.
        pic_url_mian_icon = LoginUtils.getUserDataInfo(this).getMainIcon() == null ? "" : LoginUtils.getUserDataInfo(this).getMainIcon();
        card_id_pic_positive = LoginUtils.getUserDataInfo(this).getCardIdPicPositive() == null ? "" : LoginUtils.getUserDataInfo(this).getCardIdPicPositive();
        hold_card_id_pic_positive = LoginUtils.getUserDataInfo(this).getHoldCardIdPicPositive() == null ? "" : LoginUtils.getUserDataInfo(this).getHoldCardIdPicPositive();
        pic_ship_survey = LoginUtils.getUserDataInfo(this).getPicShipSurvey() == null ? "" : LoginUtils.getUserDataInfo(this).getPicShipSurvey();
        bigBoatType = LoginUtils.getUserDataInfo(this).getBigBoatType() == null ? "" : LoginUtils.getUserDataInfo(this).getBigBoatType();
        boatType = LoginUtils.getUserDataInfo(this).getBoatType() == null ? "" : LoginUtils.getUserDataInfo(this).getBoatType();
    }

    /**
     * Handles every bound tap; the four picture buttons differ only in the slot number they store
     * for onActivityResult.
     */
    @Override
    @OnClick({R.id.title_left, R.id.title_right, R.id.ib_icon, R.id.boatName, R.id.main_name, R.id.main_ID, R.id.boatId,
            R.id.ib_pic_positive, R.id.ib_pic_opposite, R.id.ib_ship_survey, R.id.boatId_chek})
    public void onClick(View view) {

        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.title_left:

                finish();

                break;
            case R.id.title_right:

                // Submits only when all four picture URLs, both type ids and the trimmed name, ID
                // number and boat name are non-empty; a single blank value shows a toast and sends
                // nothing.
                if (!pic_url_mian_icon.equals("") && !card_id_pic_positive.equals("") &&
                        !hold_card_id_pic_positive.equals("") && !pic_ship_survey.equals("") &&
                        !boatType.equals("") && !bigBoatType.equals("") &&
                        !boatName.getText().toString().trim().equals("") &&
                        !mainName.getText().toString().trim().equals("") &&
                        !mainID.getText().toString().trim().equals("")) {
                    setInlandBoatCreate();
                } else {
                    CommonUtil.toast(getApplicationContext(), "\u8bf7\u5b8c\u5584\u4fe1\u606f\u540e\u5728\u63d0\u4ea4");
                }

                break;
            case R.id.ib_icon:
                // The slot is set after the picker is started, which is still in time because
                // onActivityResult can only run after this handler returns.
                intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);

                IMAGE_PICKER_STATUS = 1;

                break;
            case R.id.boatName:

                // Tapping a text view opens the edit dialog, which writes the entered text
                // straight back into that same view.
                showEditDialog("\u8239\u540d", "\u8bf7\u8f93\u5165\u8239\u540d", boatName, 3);

                break;


            case R.id.main_name:

                showEditDialog("\u59d3\u540d", "\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d", mainName, 1);

                break;
            case R.id.main_ID:

                showEditDialog("\u8eab\u4efd\u8bc1\u53f7", "\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7", mainID, 2);

                break;
            // The type picker sets status_pos; the size picker on boatId_chek depends on it.
            case R.id.boatId:

                showSelectLengthWidthDialog();


                break;
            case R.id.boatId_chek:

                // Sizes are listed per type, so without a ticked type there is nothing to offer
                // and only a toast is shown.
                if (status_pos == -1) {

                    CommonUtil.toast(getApplicationContext(), "\u8bf7\u5148\u9009\u62e9\u8239\u578b");


                } else {
                    showLengthWidthDialog(mTubatus.get(status_pos));
                }

                break;
            case R.id.ib_pic_positive:
                intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);

                IMAGE_PICKER_STATUS = 2;
                break;
            case R.id.ib_pic_opposite:
                intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);

                IMAGE_PICKER_STATUS = 3;
                break;
            case R.id.ib_ship_survey:
                intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);

                IMAGE_PICKER_STATUS = 4;
                break;
        }
    }

    ///image upload

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than ImagePicker.RESULT_CODE_ITEMS, such as when the picker is closed
        // without picking, fall through with no message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // A wrong request code or missing data gets a toast; the picker's result list travels
            // as a serializable extra.
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                // Selection is limited to one image, so only the first item's local path is handed
                // to HttpFeilPicUtils, which reports back a success flag and a URL string.
                new HttpFeilPicUtils(images.get(0).path, new IHttpFilePicUtils() {
                    @Override
                    public void onSuccessHttpFilePicUtils(boolean isSuccess, String dataUrl) {
                        // On failure nothing is stored, so the slot keeps its previous URL and the
                        // old picture stays shown.
                        if (!isSuccess) {
                            CommonUtil.toast(getApplicationContext(), "\u670d\u52a1\u5668\u6b63\u5fd9\uff0c\u8bf7\u7a0d\u7b49\uff01");
                            return;
                        }

                        Uri uri = Uri.parse(dataUrl);

                        // IMAGE_PICKER_STATUS is read when the upload reports back, so the URL
                        // goes to whichever picture button was tapped last.
                        if (IMAGE_PICKER_STATUS == 1) {
                            pic_url_mian_icon = dataUrl;
                            ibIcon.setImageURI(uri);
                        } else if (IMAGE_PICKER_STATUS==2){
                            card_id_pic_positive = dataUrl;
                            ibPicPositive.setImageURI(uri);
                        } else if (IMAGE_PICKER_STATUS==3){
                            hold_card_id_pic_positive = dataUrl;
                            ibPicOpposite.setImageURI(uri);
                        }else if (IMAGE_PICKER_STATUS==4){
                            pic_ship_survey = dataUrl;
                            ibShipSurvey.setImageURI(uri);
                        }
                    }
                });


            } else {
                Toast.makeText(this, "\u6ca1\u6709\u6570\u636e", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds the submit map from the trimmed text views, the profile's personId and boatId and the
     * stored picture and type fields, then posts it.
     */
    private void setInlandBoatCreate() {

        String str_mainName = mainName.getText().toString().trim();
        String str_mainID = mainID.getText().toString().trim();
        String str_boatName = boatName.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        params.put("personId", LoginUtils.getUserDataInfo(this).getPersonId());
        params.put("idCard", str_mainID);
        params.put("realName", str_mainName);
        // A profile boatId of null, the literal text "null" or "" is sent as ""; for example
        // "null" becomes "", while "42" is sent as "42".
        params.put("boatId", LoginUtils.getUserDataInfo(this).getBoatId() == null ? ""
                : LoginUtils.getUserDataInfo(this).getBoatId().equals("null") ? "" :
                LoginUtils.getUserDataInfo(this).getBoatId().equals("") ? "" : LoginUtils.getUserDataInfo(this).getBoatId());
        params.put("boatType", boatType);
        params.put("bigBoatType", bigBoatType);
        params.put("mainIcon", pic_url_mian_icon);
        params.put("cardIdPicPositive", card_id_pic_positive); //ID card, front side
        params.put("holdCardIdPicPositive", hold_card_id_pic_positive); //ID card, back side
        params.put("picShipSurvey", pic_ship_survey);
        params.put("boatName", str_boatName);

        // Logs only the key names, not the values.
        Log.e("sss", params.keySet().toString());

        // Whatever Constants.getURL builds from the map is sent as the JSON request body through
        // upJson.
        OkGo.post(API_INLAND_BOAT_CREATE)//
                .tag(tag_API_INLAND_BOAT_CREATE)//
                .upJson(Constants.getURL("", params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(body);

                            // optString yields "" for a missing key, so a response without
                            // responseCode falls into the error branch and shows an empty message.
                            String responseCode = object.optString("responseCode");
                            String message = object.optString("message");

                            // Success is the string "200" in the body's responseCode, not the HTTP
                            // status.
                            if (responseCode.equals("200")) {

                                CommonUtil.toast(getApplicationContext(), "\u5df2\u6210\u529f\u63d0\u4ea4\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85\u5ba1\u6838.");


                                // Closing the screen after success leaves the form so the same
                                // data is not sent twice from here.
                                finish();
                            } else {
                                CommonUtil.toast(getApplicationContext(), message + "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not a JSON object is reported with the same busy
                            // toast as a network error.
                            CommonUtil.toast(getApplicationContext(), "\u670d\u52a1\u5668\u6b63\u5fd9\uff0c\u8bf7\u7a0d\u7b49\uff01");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.toast(getApplicationContext(), "\u670d\u52a1\u5668\u6b63\u5fd9\uff0c\u8bf7\u7a0d\u7b49\uff01");
                    }
                });
    }


    /**
     * Dialog with an EditText that writes its input into the given TextView.
     */

    private void showEditDialog(String txt_title, String hint, TextView textView, int type) {
        // The dialog is built from the edit-name layout; its cancel and delete buttons both just
        // close it.
        final CustomDialog dialog = new CustomDialog(this, R.layout.layout_edit_name, R.style.Theme_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        final EditText editContent = (EditText) dialog.findViewById(R.id.edit_content);
        TextView dialogIamgDesmi = (TextView) dialog.findViewById(R.id.dialog_iamg_desmi);
        TextView dialogIamgOk = (TextView) dialog.findViewById(R.id.dialog_iamg_ok);
        ImageView idDel = (ImageView) dialog.findViewById(R.id.id_del);


        title.setText(txt_title);
        editContent.setHint(hint);


        dialogIamgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The OK button copies the text untrimmed; trimming happens only in the submit
                // check and in setInlandBoatCreate.
                textView.setText(editContent.getText().toString());
            }
        });

        dialogIamgDesmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        idDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    ///boat types and sizes, cached by URL

    private void getselectLengthWidth() {

        // Cached under its own URL with OkGo's DEFAULT cache mode; each onSuccess rebuilds
        // mTubatus and refreshes the boat labels.
        OkGo.get(BOAT_TYPE_ALL).tag(tag_BOAT_TYPE_ALL)//
                .cacheKey(BOAT_TYPE_ALL)//
                .cacheMode(CacheMode.DEFAULT)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // A null parse result is treated as an empty list, so mTubatus ends up
                        // empty rather than the loop failing.
                        List<Tubatu> mTubatuItems = new GsontoBans<Tubatu>().jsonToBansList(body, Tubatu.class);
                        int size = 0;
                        if (mTubatuItems != null) {
                            size = mTubatuItems.size();
                        }
                        // Cleared before refilling so a second callback for the same request does
                        // not duplicate entries.
                        mTubatus.clear();
                        // Entries are copied into new Tubatu objects; only index 0 gets true as
                        // its boolean constructor argument, the rest false.
                        for (int i = 0; i < size; i++) {
                            if (i == 0) {
                                mTubatus.add(new Tubatu(null, true, mTubatuItems.get(i).getTubantuName(), mTubatuItems.get(i).getTubantuId(), mTubatuItems.get(i).getTubantuTtem()));

                            } else {
                                mTubatus.add(new Tubatu(null, false, mTubatuItems.get(i).getTubantuName(), mTubatuItems.get(i).getTubantuId(), mTubatuItems.get(i).getTubantuTtem()));
                            }
                        }

                        setUserUI();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.toast(getApplicationContext(), "\u670d\u52a1\u5668\u6b63\u5fd9\uff0c\u8bf7\u7a0d\u7b49\uff01");
                    }
                });

    }

    /**
     * Shows the profile's saved type name and size text once the catalogue is loaded; it changes
     * no stored field.
     */
    private void setUserUI() {

        for (int i = 0; i < mTubatus.size(); i++) {
            Tubatu mTubatu = mTubatus.get(i);

            // Only the first type whose id equals the profile's bigBoatType is used; the method
            // returns after it whether or not a size matches.
            if (mTubatu.getTubantuId().equals(LoginUtils.getUserDataInfo(this).getBigBoatType())) {

                boatId.setText(mTubatu.getTubantuName());
                Iterator<TubatuItem> iterator = mTubatu.getTubantuTtem().iterator();
                while (iterator.hasNext()) {
                    TubatuItem mTubatuItem = iterator.next();

                    // Within that type, the item whose id equals the profile's boatType supplies
                    // the size summary.
                    if (mTubatuItem.getId().equals(LoginUtils.getUserDataInfo(this).getBoatType())) {
                        // The summary lists total length, width and height joined by "*", then
                        // load, then the ck length and width, with fixed labels between; for
                        // example 30, 6 and 3 come out as 30*6*3 in the first group.
                        boatIdChek.setText("\u957f*\u5bbd*\u6df1" + mTubatuItem.getTotalLength() + "*" +
                                mTubatuItem.getWidth() + "*" + mTubatuItem.getHeight() + "\uff1b" +
                                "\u5428\u4f4d" + mTubatuItem.getLoad() + "\uff1b" +
                                "\u957f*\u5bbd" + mTubatuItem.getCkLength() + "*" + mTubatuItem.getCkWidth());

                        return;
                    }


                }

                return;
            }
        }
    }

    /**
     * Shows mTubatus in a list; a tap only ticks a row, and the Determine button is what stores
     * the choice.
     */
    private void showSelectLengthWidthDialog() {

        final CustomDialog1 dialog = new CustomDialog1(this, R.layout.layout_selit_ship_survrt, R.style.Theme_dialog);
        ListView listView = (ListView) dialog.findViewById(R.id.list);

        // The adapter gets mTubatus itself, so the flags changed in the click listener appear
        // after notifyDataSetChanged.
        mSelectShipAdapter = new SelectShipAdapter(this, mTubatus);
        listView.setAdapter(mSelectShipAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // All flags are cleared before the tapped row is set, keeping at most one type
                // ticked.
                for (int i = 0; i < mTubatus.size(); i++) {
                    mTubatus.get(i).setIs_selies(false);
                }
                mTubatus.get(position).setIs_selies(true);
                // status_pos keeps its value after the dialog closes, so a later open of the size
                // picker uses this type even if Determine was never pressed.
                status_pos = position;

                mSelectShipAdapter.notifyDataSetChanged();
            }
        });

        ImageView del = (ImageView) dialog.findViewById(R.id.del);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView Determine = (TextView) dialog.findViewById(R.id.Determine);

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a ticked row the dialog stays open and shows a toast.
                if (status_pos == -1) {

                    CommonUtil.toast(getApplicationContext(), "\u8bf7\u9009\u62e9\u76f8\u5e94\u7684\u8239\u578b");


                } else {
                    // Switching to a type with a different id drops the size chosen under the old
                    // type, for example bigBoatType "A" to "B" empties boatType and the size text
                    // so submit is blocked until a new size is picked.
                    if (!bigBoatType.equals(mTubatus.get(status_pos).getTubantuId())) {
                        boatType = "";
                        boatIdChek.setText("");
                    }
                    boatId.setText(mTubatus.get(status_pos).getTubantuName());
                    bigBoatType = mTubatus.get(status_pos).getTubantuId();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }


    /**
     * Lists the size items of the given type; Determine stores the first flagged item's id and
     * summary together with the type's id and name.
     */
    private void showLengthWidthDialog(final Tubatu tubatu) {
        // The list is new, but addAll copies references, so the flags set below live on the type's
        // own TubatuItem objects and stay set the next time this type's sizes are shown.
        final List<TubatuItem> tubatuItems = new ArrayList<>();
        tubatuItems.clear();
        tubatuItems.addAll(tubatu.getTubantuTtem());

        final CustomDialog1 dialog = new CustomDialog1(this, R.layout.layout_select_length_width, R.style.Theme_dialog);
        ListView listView = (ListView) dialog.findViewById(R.id.list);

        // The adapter wraps tubatuItems, so the flags set in the tap listener show after
        // notifyDataSetChanged.
        selectLengthWidthAdapter = new SelectLengthWidthAdapter(this, tubatuItems);
        listView.setAdapter(selectLengthWidthAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears every flag before setting the tapped one, so at most one size is
                // selected.
                int size = tubatuItems.size();
                for (int i = 0; i < size; i++) {
                    tubatuItems.get(i).setSetles(false);
                }
                tubatuItems.get(position).setSetles(true);

                selectLengthWidthAdapter.notifyDataSetChanged();
            }
        });

        ImageView del = (ImageView) dialog.findViewById(R.id.del);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView Determine = (TextView) dialog.findViewById(R.id.Determine);

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Finds the selected size by scanning for the first set flag, rather than keeping a
        // separate index.
        Determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = -1;
                int size = tubatuItems.size();
                for (int i = 0; i < size; i++) {
                    if (tubatuItems.get(i).isSetles() == true) {
                        pos = i;
                        break;
                    }
                }
                // No flagged item leaves the dialog open with a toast.
                if (pos == -1) {

                    CommonUtil.toast(getApplicationContext(), "\u8bf7\u9009\u62e9\u76f8\u5e94\u7684\u8239\u578b");


                } else {
                    // Builds the same summary text as setUserUI, this time from the chosen item.
                    boatIdChek.setText("\u957f*\u5bbd*\u6df1" + tubatuItems.get(pos).getTotalLength() + "*" +
                            tubatuItems.get(pos).getWidth() + "*" + tubatuItems.get(pos).getHeight() +
                            "\uff1b" + "\u5428\u4f4d" + tubatuItems.get(pos).getLoad() + "\uff1b" + "\u957f*\u5bbd" +
                            tubatuItems.get(pos).getCkLength() + "*" + tubatuItems.get(pos).getCkWidth());

                    // Confirming a size also sets the type id and type name from this dialog's
                    // type, keeping boatType and bigBoatType in step.
                    boatType = tubatuItems.get(pos).getId();
                    bigBoatType = tubatu.getTubantuId();
                    boatId.setText(tubatu.getTubantuName());
                    dialog.dismiss();
                }
            }
        });

        dialog.show();

    }

    /**
     * The analytics agent's onPause here and onResume below are called in pairs with the activity
     * lifecycle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
