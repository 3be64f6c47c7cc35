/*
 * Lets the user pick a place from a map. onCreate adds the map fragment, wires the list and its
 * tap handler, and registers for EventBus. The first LocationEvent centres the map and sends one
 * reverse-geocode GET. That request's callback stores the region names in fields and fills the
 * list with nearby places. A row tap then returns those shared fields together with the tapped
 * place and finishes. Registration ends in onDestroy.
 */
package com.vellavel.fresh.tencentmap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.tencent.map.geolocation.TencentLocation;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.tencentmap.adapter.LocationMapActivityAdapter;
import com.vellavel.fresh.tencentmap.bean.AddressGeoBean;
import com.vellavel.fresh.tencentmap.event.LocationEvent;
import com.vellavel.fresh.tencentmap.fragment.TencentMapFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Map address picker started by ShippingAddressActivity for request 2: the map (TencentMapFragment)
 * centres on the first location fix, the list shows the places the map service's reverse geocoder
 * finds around it, and a tapped place returns result code 2 with its region names and the PoisBean.
 */
public class LocationMapActivity extends BaseActivity {
    /**
     * Key of the map web service.
     */
    private static final String MAP_KEY = "YOUR_TENCENT_MAP_KEY";
    /**
     * Created in onCreate and used by the location handler to centre the map, so events must not
     * arrive before onCreate has set it.
     */
    TencentMapFragment mapFragment;
    LocationMapActivityAdapter adapter;
    /**
     * Despite its name, true means the first location has already been handled. It is never set
     * back to false, so one request per screen is the most that is sent.
     */
    boolean isFirstLocation = false;
    /**
     * Written by the geocode callback and read by the row listener. All are null until an answer
     * with status 0 arrives.
     */
    String province, city, district, town, street;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_map);
        initSystemBar(R.color.background_white, true);
        ((TitleBarView) findViewById(R.id.titleBarView)).setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment starts LocationService and stops it when it is destroyed.
        mapFragment = new TencentMapFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_map, mapFragment).commit();
        adapter = new LocationMapActivityAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In this class the list is filled only in the geocode callback, right after these
                // fields are set, so a tapped row always comes with the region names of the same
                // answer.
                Intent intent = new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("district", district);
                intent.putExtra("town", town);
                intent.putExtra("steet", street);
                intent.putExtra("PoisBean", adapter.getItem(position));
                setResult(2, intent);
                finish();
            }
        });
        RecyclerView rv = findViewById(R.id.rv);
        initRecyclerView(rv);
        rv.setAdapter(adapter);
        // Registered last, so an event can only reach this activity once mapFragment and adapter
        // exist.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN mode delivers on the main thread, so the map and the list can be touched here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveLocation(LocationEvent event) {
        // The places are looked up once, around the first fix.
        if (isFirstLocation) {
            return;
        }
        isFirstLocation = true;
        TencentLocation location = event.getTencentLocation();
        // For an event at lat 31.2, lng 121.4, the map centres there and the request below asks
        // for location=31.2,121.4.
        mapFragment.moveLocation(location.getLatitude(), location.getLongitude());
        getGeocoderData(location.getLatitude(), location.getLongitude());
    }

    public void getGeocoderData(double lat, double lng) {
        // The coordinates are joined into the query with Java's double-to-text form. tag(this)
        // marks the request with this activity, the key OkGo cancels requests by.
        OkGo.<String>get("https://apis.map.qq.com/ws/geocoder/v1/?location=" + lat + "," + lng + "&get_poi=1&key=" + MAP_KEY)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json = JSON.parseObject(response.body());
                        // The map service answers status 0 on success and a message otherwise.
                        if (json.getIntValue("status") != 0) {
                            ToastUtils.show(json.getString("message"));
                            return;
                        }
                        // When status is 0, result holds address_component for the region names,
                        // address_reference for the town, and pois for the places.
                        JSONObject result = json.getJSONObject("result");
                        JSONObject component = result.getJSONObject("address_component");
                        province = component.getString("province");
                        city = component.getString("city");
                        district = component.getString("district");
                        street = component.getString("street");
                        // One path read instead of three nested getJSONObject calls for the town's
                        // title.
                        town = (String) JSONPath.eval(result, "$.address_reference.town.title");
                        // The list is replaced by this answer's places, not appended to.
                        adapter.clear();
                        // The pois array is turned back into text and parsed as PoisBean, so
                        // fastjson applies the JSONField name and fills customDistance from
                        // "_distance".
                        adapter.addDataList(JSON.parseArray(result.getJSONArray("pois").toJSONString(), AddressGeoBean.PoisBean.class));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only a toast follows. isFirstLocation stays true, so this screen sends
                        // no new request.
                        super.onError(response);
                        ToastUtils.show(R.string.net_fail);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so EventBus keeps no reference to this activity and sends it
        // no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
