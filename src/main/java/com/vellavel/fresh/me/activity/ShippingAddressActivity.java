/*
 * Lets the user add a new shipping address or edit an existing one. The intent extra tag picks the
 * mode: "A" loads the address named by addressId from the server and saves it with an update
 * request, while any other value starts blank and saves with an add request. Region fields and
 * coordinates are not typed in; they come from getData or from LocationMapActivity's result. Both
 * save paths run checkData first and use a busy flag, so another tap is ignored until the response
 * arrives.
 */
package com.vellavel.fresh.me.activity;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.tencentmap.activity.LocationMapActivity;
import com.vellavel.fresh.tencentmap.bean.AddressGeoBean;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.utils.DlgUtils;
import com.vellavel.fresh.utils.ObjectUtils;
import com.vellavel.fresh.utils.PermissionHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.ToastUtil;

public class ShippingAddressActivity extends BaseActivity {


    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_del)
    TextView et_del;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.et_det)
    TextView et_det;
    @BindView(R.id.cbx)
    CheckBox cbx;

    /**
     * The user never types these region parts, place title or coordinates: getData or the map
     * result fills them, and both save requests send them as they are, so in add mode they are
     * null or 0.0 until a place is picked.
     */
    private String province;
    private String city;
    private String district;
    private String steet;
    private String title;
    private double lng;
    private double lat;
    /**
     * Sent as defaultAddress, 1 or 0; starts at 1 and follows cbx on each click and on load.
     */
    private int selected = 1;
    /**
     * Both are read from intent extras in init, falling back to "105" and "b" when a key is
     * absent.
     */
    String addressId;
    String tag;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        // These casts need et_name and et_det to be EditText views in the layout, even though the
        // fields are typed TextView.
        setEditTextInhibitInputSpace((EditText) et_name);
        setEditTextInhibitInputSpace((EditText) et_det);
        // init must come before the tag test because tag is only assigned there; the load runs
        // only in edit mode.
        init();
        if (tag.equals("A")) {
            getData();
        }
    }

    public void init() {
        addressId = getIntent().getExtras().getString("addressId", "105");
        tag = getIntent().getExtras().getString("tag","b");
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_dz, R.id.btn_save,R.id.cbx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dz:
                checkLocationPermission();
                break;
            case R.id.cbx:
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state.
                if (cbx.isChecked()) { //选中状态
                    selected = 1;
                } else { //未选中状态
                    selected = 0;
                }
                break;
            case R.id.btn_save:
                if (tag.equals("A")) {
                    updateData();
                } else {
                    upData();
                }
                break;

        }
    }
    /**
     * Loads one address by addressId and copies it into the visible fields, cbx and the hidden
     * region and coordinate state, so saving an untouched form sends the same values back. The
     * callback is built once and reused on later calls.
     */
    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag,"===============接收地址============" + result);
                    JSONObject object = JSON.parseObject(result);
                    // When onResult returns true, the form is left unfilled.
                    if (onResult(object)) {
                        return;
                    }
                    // A null or empty data object also leaves the form as it was.
                    if (ObjectUtils.isNullOrEmpty(object.getJSONObject("data"))) {
                        return;
                    }
                    JSONObject data = object.getJSONObject("data");
                    String userName = data.getString("consignee");  //收货人
                    et_name.setText(userName);
                    String phone = data.getString("phone"); //手机号
                    et_del.setText(phone);
                    String addressDetail = data.getString("addressDetail"); //标题地点
                    tv_dz.setText(addressDetail);
                    String detailedAddress = data.getString("address"); //详细地址
                    et_det.setText(detailedAddress);
                    String defaultAddress = data.getString("defaultAddress"); //是否默认地址
                    // Any value other than the string "1" counts as not default.
                    if(defaultAddress.equals("1")){
                        cbx.setChecked(true);
                        selected = 1;
                    }else {
                        cbx.setChecked(false);
                        selected = 0;
                    }
                    // getDoubleValue gives 0 for a missing key, so absent coordinates are later
                    // saved as 0.0.
                    lat = data.getDoubleValue("latitude");
                    lng = data.getDoubleValue("longitude");
                    province = data.getString("province");
                    city = data.getString("city");
                    // county maps to district and street maps to steet, matching the keys the save
                    // requests send.
                    district = data.getString("county");
                    steet = data.getString("street");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = "https://api.shop.example/api/m.api?_gp=address&_mt=getAddressById&addressId=" + addressId;
        LogUtil.e(tag, "===============接收地址 url============" + url);
        // tag(this) marks the request with this activity, which OkGo uses to cancel requests by
        // tag.
        OkGo.<String>get(url).tag(this).execute(callBack);
    }

    /**
     * Busy flags for the two save paths: each is set once a request is sent, cleared on success
     * and on error, and tested first, so repeat taps send nothing while a request is pending.
     */
    boolean isUploading = false;
    boolean isUpdating = false;
    StringCallback addCallBack;
    StringCallback callBack;
    StringCallback updateCallBack;

    /**
     * Add mode: once checkData passes, sends the form text, selected, and the picked region and
     * coordinates as query parameters of a GET with _mt addAddressupdate; on success it shows the
     * server's errmsg and closes.
     */
    private void upData() {
        if(isUploading) return;
        if (addCallBack == null) {
            addCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUploading = false;
                    String result = response.body();
                    LogUtil.e(tag,"===============地址保存============" + result);
                    JSONObject object = JSON.parseObject(result);
                    if (onResult(object)) {
                        return;
                    }
                    ToastUtils.show(object.getString("errmsg"));
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // A failed check returns before isUploading is set, so the user can fix the form and tap
        // save again.
        if (!checkData()) return;
            HttpParams params = new HttpParams();
            params.put("_gp", "address");
            params.put("_mt", "addAddressupdate");
            params.put("province", province);
            params.put("city", city);
            params.put("county", district);
            params.put("street", steet);
            params.put("address", et_det.getText().toString());
            params.put("defaultAddress", selected);
            params.put("consignee", et_name.getText().toString());
            params.put("phone", et_del.getText().toString());
            params.put("latitude", lat);
            params.put("longitude", lng);
            params.put("addressDetail", tv_dz.getText().toString());

        OkGo.<String>get("https://api.shop.example/api/m.api").tag(this).params(params).execute(addCallBack);
     isUploading = true;
    }

    /**
     * Tests name, phone, picked address and detail in that order and toasts only the first
     * failure, so each tap shows one message; AmountUtil.isPhone decides the phone format.
     */
    public boolean checkData() {
        if (TextUtils.isEmpty(et_name.getText().toString())) {
           ToastUtils.show("请输入收货人姓名");
            return false;
        }
        if (!AmountUtil.isPhone(et_del.getText().toString())){
            ToastUtil.shortshow(this,"请输入正确的号码~");
            return false;
        }
        if (TextUtils.isEmpty(tv_dz.getText().toString())) {
            ToastUtils.show("请点击选择地址");
            return false;
        }
        if (TextUtils.isEmpty(et_det.getText().toString())) {
            ToastUtils.show("请输入详细地址");
            return false;
        }
        return true;
    }
    /**
     * Edit mode: same checks and fields as upData plus addressId, sent as a POST with _mt
     * updateAddressupdate and guarded by isUpdating.
     */
    private void updateData() {
        if(isUpdating) return;
        if (updateCallBack == null) {
            updateCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUpdating = false;
                    String result = response.body();
                    LogUtil.e(tag,"===============地址保存============" + result);
                    JSONObject object = JSON.parseObject(result);
                    if (onResult(object)) {
                        return;
                    }
                    ToastUtils.show(object.getString("errmsg"));
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUpdating = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        if (!checkData()) return;

            HttpParams params = new HttpParams();
            params.put("_gp", "address");
            params.put("_mt", "updateAddressupdate");
            params.put("addressId",addressId);
            params.put("province",province);
            params.put("city", city);
            params.put("county", district);
            params.put("street", steet);
            params.put("address", et_det.getText().toString());
            params.put("defaultAddress", selected);
            params.put("consignee", et_name.getText().toString());
            params.put("phone", et_del.getText().toString());
            params.put("latitude", lat);
            params.put("longitude", lng);
            params.put("addressDetail", tv_dz.getText().toString());

      OkGo.<String>post("https://api.shop.example/api/m.api").tag(this).params(params).execute(updateCallBack);
        isUpdating = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // checkLocationPermission starts the picker with request code 2; only result code 2 counts
        // as a pick, so a cancelled picker, which returns RESULT_CANCELED, changes nothing.
        if (requestCode == 2 && resultCode == 2) {

            // These overwrite anything getData loaded, so a new pick replaces the whole region and
            // both coordinates.
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            data.getStringExtra("town");
            steet = data.getStringExtra("steet");
            // The result must carry a PoisBean; its title becomes the tv_dz text and its location
            // supplies the saved coordinates.
            AddressGeoBean.PoisBean info = (AddressGeoBean.PoisBean) data.getSerializableExtra("PoisBean");
            title = info.getTitle();
            lat = info.getLocation().getLat();
            lng = info.getLocation().getLng();
   LogUtil.e(tag, "=========地图回传信息======省==" + province + "========市===" + city+ "==========区=====" + district + "======街道=====" + steet + "====lat====" + lat + "====lng=====" + lng + "=====title====" + title);
            tv_dz.setText(title);
        }
    }
    /**
     * Installs one filter that rejects any inserted chunk equal to a single space and keeps
     * everything else, since returning null means accept. Typing " " adds nothing, but pasting "a
     * b" keeps its space, because only an exact one-space chunk is dropped. setFilters replaces
     * any filters already on the field.
     */
    public static void setEditTextInhibitInputSpace(EditText editText){
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (" ".contentEquals(source))
                    return "";
                return null;
            }
        };
        editText.setFilters(new InputFilter[] { filter });
    }

    /**
     * If location services are off, shows the service dialog and stops; if either op mode is
     * MODE_IGNORED, shows the ignored dialog; otherwise opens the map picker with request code 2.
     */
    public void checkLocationPermission() {

        if (!PermissionHelper.isLocServiceEnable(this)){
            DlgUtils.showLocServiceDialog(this);
            return;
        }

        // app-op codes 2 (GPS) and 1 (fine location)
        int gpsMode = PermissionHelper.checkOp(this, 2, "android:fine_location");

        int fineLocationMode = PermissionHelper.checkOp(this, 1, "android:fine_location");

        if ( AppOpsManager.MODE_IGNORED == gpsMode || AppOpsManager.MODE_IGNORED == fineLocationMode ) {
            DlgUtils.showLocIgnoredDialog(this);
        } else {
            Intent intent = new Intent(this, LocationMapActivity.class);
            startActivityForResult(intent, 2);
        }
}
}
