/*
 * Shows a Tencent map in a fragment and places markers for the user, a deliverer and a shop, with
 * custom info windows for the deliverer and shop. onCreateView inflates once, registers for
 * event-bus LocationEvent posts, starts LocationService, then initMap styles the map and installs
 * a LocationSource into whose listener the first received location is fed. Host code moves the
 * camera and places markers through the public methods; each set*Marker call reuses one marker per
 * role after creating it. The map view's lifecycle is forwarded from the fragment's callbacks.
 */
package com.vellavel.fresh.tencentmap.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseFragment;
import com.vellavel.fresh.tencentmap.event.LocationEvent;
import com.vellavel.fresh.tencentmap.service.LocationService;
import com.telmerix.utils.utils.LogUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TencentMapFragment extends BaseFragment {
    @BindView(R.id.map_view)
    MapView map_view;
    private TencentMap tencentMap;
    /**
     * Becomes true on the first LocationEvent; only that first location is passed to the map.
     */
    protected boolean isFirstLocation = false;
    Marker userMarker;//用户
    Marker deliverMarker;//配送员
    Marker shopMarker;//商家

    LocationSource locationSource;
    /**
     * Set by the map while the location source is active and null otherwise; onReciveLocation
     * forwards only when it is non-null.
     */
    LocationSource.OnLocationChangedListener locationChangedListener;
    private Marker marker;//定位marker
    /**
     * Replaced on every LocationEvent, not just the first.
     */
    private TencentLocation currentLocation;
    private TencentMap.InfoWindowAdapter infoWindowAdapter;
    private LinearLayout deliverView;
    private LinearLayout shopView;
    private TextView deliver_tv_distance_time;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // When rootView already exists it is returned as is, so inflation, binding, event-bus
        // registration and service start happen once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tencent_map, container, false);
            ButterKnife.bind(this, rootView);
            // Paired with the unregister in onDestroy; without it onReciveLocation never receives
            // events.
            EventBus.getDefault().register(this);
            // Stopped again in onDestroy.
            getActivity().startService(new Intent(context, LocationService.class));
            //进行初始化
            init();
            // initMap reads map_view, so it must follow ButterKnife.bind.
            initMap();
        }
        return rootView;
    }

    /**
     * 移动到某个位置
     *
     * @param latitude
     * @param longitude
     */
    public void moveLocation(double latitude, double longitude) {
        // Calls made before initMap has set tencentMap are ignored.
        if (tencentMap == null) {
            return;
        }
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    /**
     * 移动到某个位置
     *
     * @param latitude
     * @param longitude
     */
    public void moveLocation(double latitude, double longitude, float zoom) {
        if (tencentMap == null) {
            return;
        }
        // newLatLngZoom sets centre and zoom together; the two-argument overload keeps the current
        // zoom.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
    }

    private void initMap() {
        // tencentMap must be assigned first, since setLocMarkerStyle and setUISetting both
        // dereference it.
        tencentMap = map_view.getMap();
        //修改定位样式
        setLocMarkerStyle();
        //设置属性
        setUISetting();
        //设置定位
        tencentMap.setMyLocationEnabled(false);
        // The map hands its listener to activate and drops it through deactivate; onReciveLocation
        // pushes locations into whatever listener is held at that moment.
        locationSource = new LocationSource() {
            /**
             * 激活定位
             *
             * @param onLocationChangedListener 位置信息更改监听
             */
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                locationChangedListener = onLocationChangedListener;
            }

            /**
             * 停止定位
             */
            @Override
            public void deactivate() {
                locationChangedListener = null;
            }


        };
        //设置地图定位资源
        tencentMap.setLocationSource(locationSource);
        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {

            /**
             * 地图移动结束时回调。
             *
             * @param cameraPosition
             */
            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
            }

            /**
             * 地图移动发生时回调。
             *
             * @param cameraPosition
             */
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }
        });

        // Returning false leaves the SDK's default marker-click handling in place.
        tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
    }

    //设置属性
    private void setUISetting() {
        UiSettings uiSettings = tencentMap.getUiSettings();
        uiSettings.setLogoSize(-3);
        uiSettings.setScaleViewEnabled(false);
    }

    public void scroll() {
        // Shifts the camera by 0 px horizontally and by 60 dp, converted to pixels for the screen,
        // vertically, with no animation.
        tencentMap.moveCamera(CameraUpdateFactory.scrollBy(0, SizeUtils.dp2px(60)));
    }

    //展示所有mark
    public void showLatLngBounds(List<LatLng> pointList) {
        LogUtil.e(tag, "test");
        //缩放比例option
        CameraPosition position = tencentMap.calculateZoomToSpanLevel(null, pointList,
                100,
                100,
                100,
                100);
        //moveCamera移动
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    /**
     * 设置定位图标
     */
    private void setLocMarkerStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The icon is scaled to 100 by 100 pixels before it becomes the location icon.
        Bitmap newBitmap = ImageUtils.getBitmap(R.mipmap.iv_tencent_map_me, 100, 100);
        myLocationStyle.icon(BitmapDescriptorFactory.fromBitmap(newBitmap));

        tencentMap.setMyLocationStyle(myLocationStyle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveLocation(LocationEvent event) {
        TencentLocation tencentLocation = event.getTencentLocation();

        this.currentLocation = tencentLocation;
        // Later events only update currentLocation. If no listener is active when the first event
        // arrives, that location is not passed on and, since the flag is already set, no later one
        // is either.
        if (!isFirstLocation) {
            isFirstLocation = true;
            // OnLocationChangedListener takes an android.location.Location, so only provider,
            // latitude and longitude are copied over; bearing and accuracy are not.
            Location location = new Location(tencentLocation.getProvider());
            location.setLatitude(tencentLocation.getLatitude());//纬度
            location.setLongitude(tencentLocation.getLongitude());//经度
            if (locationChangedListener != null) {
                locationChangedListener.onLocationChanged(location);
            }
        }
    }


    /**
     * Creates the location marker on the first call and only moves it on later calls, rotating it
     * to the location's bearing each time.
     */
    private void showThisLocation(TencentLocation location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (marker == null) {
            // 自定义定位图标
            MarkerOptions markerOptions = new MarkerOptions(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_tencent_map_me))
                    .anchor(0.5f, 0.5f);
            marker = tencentMap.addMarker(markerOptions);
        }
        marker.setPosition(latLng);
        // 设置定位方向旋转
        marker.setRotation(location.getBearing());

    }


    /**
     * Creates the deliverer marker with an info window on the first call; later calls only move
     * it. The tag "deliver" names its role.
     */
    public void setDeliverMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        if (deliverMarker == null) {
            // 自定义定位图标
            MarkerOptions markerOptions = new MarkerOptions(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.getBitmap(R.mipmap.iv_tencent_map_qishou_2, 100, 100)))
                    .anchor(0.5f, 0.5f)
                    .rotation(0);
            markerOptions.infoWindowEnable(true);
            markerOptions.viewInfoWindow(true);
            deliverMarker = tencentMap.addMarker(markerOptions);
            deliverMarker.setTag("deliver");
            // The info window is opened once at creation; later calls do not reopen it.
            deliverMarker.showInfoWindow();
        }
        deliverMarker.setPosition(latLng);
        // Runs on every call, so the marker never reacts to taps.
        deliverMarker.setClickable(false);
    }


    /**
     * Same pattern as setDeliverMarker, but the icon resource is used unscaled and the tag is
     * "shop".
     */
    public void setShopMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        if (shopMarker == null) {
            // 自定义定位图标
            MarkerOptions markerOptions = new MarkerOptions(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_tencent_map_qishou))
                    .anchor(0.5f, 0.5f);
            markerOptions.infoWindowEnable(true);
            markerOptions.viewInfoWindow(true);
            shopMarker = tencentMap.addMarker(markerOptions);
            shopMarker.setTag("shop");
            shopMarker.showInfoWindow();
        }
        shopMarker.setPosition(latLng);
        shopMarker.setClickable(false);
    }

    /**
     * Separate from the marker in showThisLocation even though both use the same icon; tagged
     * "user".
     */
    public void setUserMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        if (userMarker == null) {
            // 自定义定位图标
            MarkerOptions markerOptions = new MarkerOptions(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_tencent_map_me))
                    .anchor(0.5f, 0.5f);
            markerOptions.infoWindowEnable(true);
            markerOptions.viewInfoWindow(true);
            userMarker = tencentMap.addMarker(markerOptions);
            userMarker.setTag("user");
            userMarker.showInfoWindow();
        }
        userMarker.setPosition(latLng);
        userMarker.setClickable(false);
    }


    /**
     * 初始化信息窗口
     */
    public void initInfoWindow() {
        // One listener serves both windows, switching on the clicked view's id; the deliverer case
        // also writes fixed text into deliver_tv_distance_time.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.deliver_root:
                        deliver_tv_distance_time.setText("1km  10分钟 ");
                        ToastUtils.show("点击配送员信息窗口");
                        break;
                    case R.id.shop_root:
                        ToastUtils.show("点击商家信息窗口");
                        break;
                }

            }
        };
        // 配送员
        deliverView = (LinearLayout) View.inflate(context.getApplicationContext(), R.layout.custom_deliver_info_window, null);
        View deliver_root = deliverView.findViewById(R.id.deliver_root);
        deliver_root.setOnClickListener(listener);
        // Kept so the click listener can change the deliverer window's text later.
        deliver_tv_distance_time = deliverView.findViewById(R.id.deliver_tv_distance_time);
        // 商家

        shopView = (LinearLayout) View.inflate(context.getApplicationContext(), R.layout.custom_shop_info_window, null);
        View shop_root = shopView.findViewById(R.id.shop_root);
        shop_root.setOnClickListener(listener);
        // The adapter reads the ids of both deliverMarker and shopMarker, so both must exist by
        // the time the map asks for any info window.
        infoWindowAdapter = new TencentMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return createCustomInfoView(marker);
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }

            // Matches by marker id: deliverMarker gets deliverView, shopMarker gets shopView, and
            // any other marker, such as userMarker, gets null.
            private View createCustomInfoView(Marker marker) {

                if (marker.getId() == deliverMarker.getId()) {
                    return deliverView;
                }
                if (marker.getId() == shopMarker.getId()) {
                    return shopView;
                }
                return null;
            }
        };
        // 设置信息窗口适配器
        tencentMap.setInfoWindowAdapter(infoWindowAdapter);
        // 地图支持同时显示多个InfoWindow
        tencentMap.enableMultipleInfowindow(true);
    }

    public void createDeliverInfoWindow() {

    }

    private void init() {
    }

    @Override
    public void onDestroy() {
        // Undoes the registration and service start from onCreateView before the map view is
        // destroyed.
        EventBus.getDefault().unregister(this);
        context.stopService(new Intent(context, LocationService.class));
        map_view.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Each lifecycle callback from here down is forwarded to map_view, which needs these calls
        // to manage its rendering.
        map_view.onStart();
        super.onStart();
    }

    @Override
    public void onResume() {
        map_view.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        map_view.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        map_view.onStop();
        super.onStop();
    }
}
