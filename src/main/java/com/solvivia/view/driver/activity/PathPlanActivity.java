/*
 * Draws a driving route between two "lat,lng" points passed in the intent. The points are parsed
 * in initView, and routePlan sends one request to TencentSearch. On success, the route points are
 * flattened into a comma-joined string that initAnimation parses back into LatLng values.
 * initAnimation draws the polyline and end markers chosen by the type extra, adds a car marker at
 * HomeActivity's static coordinates, and fits the camera to the route. The activity's lifecycle
 * calls are forwarded to the MapView.
 */
package com.solvivia.view.driver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.HomeActivity;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.utils.DemoLocationSource;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.vector.utils.animation.MarkerTranslateAnimator;

import java.util.Arrays;
import java.util.List;

public class PathPlanActivity extends BaseActivity {
    @BindView(R.id.path_details)
    TextView pathDetails;
    @BindView(R.id.path_address)
    TextView pathAddress;
    @BindView(R.id.path_meter)
    TextView pathMeter;
    @BindView(R.id.path_min)
    TextView pathMin;
    /**
     * Raw "latitude,longitude" strings from the intent. They are parsed once in initView into
     * fromLatLng and toLatLng.
     */
    private String from;
    private String to;
    private LatLng fromLatLng;
    private LatLng toLatLng;
    private static final String TAG = "PathPlanActivity";
    /**
     * Built from the application context when the field is initialised, so the search client does
     * not hold this activity.
     */
    private TencentSearch tencentSearch = new TencentSearch(MyApp.getContext());
    /**
     * Gathers every polyline point of a response as "lat,lng," pairs. It is replaced with an empty
     * buffer after each successful response.
     */
    private StringBuffer lineStringBuilder = new StringBuffer();
    private LatLng[] mCarLatLngArray;
    private MarkerTranslateAnimator mAnimator;
    private Marker mCarMarker;
    /**
     * Running totals over all routes in one response. distance and taxiFare are reset after use,
     * and min keeps its value.
     */
    private Double taxiFare = 0.0;
    private Float distance = 0f;
    private TencentMap tencentMap;
    MapView addressMap;

    private float min = 0;
    /**
     * Chooses the marker pair in initAnimation: "1" and "2" each add two icons, and any other
     * value adds none.
     */
    private String type;

    @Override
    protected int getLayout() {
        return R.layout.activity_path_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected IPersenter initPersenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Reads from, to, address and type from the intent. The address is shown as given, and
        // type is kept for initAnimation.
        from = getIntent().getStringExtra("from");
        to = getIntent().getStringExtra("to");
        String address = getIntent().getStringExtra("address");
        type = getIntent().getStringExtra("type");
        pathAddress.setText(address);
//轨迹地图
        addressMap = (MapView) findViewById(R.id.address_map);


        tencentMap = addressMap.getMap();


        // Gives the map a location source backed by this activity, which the map can use for its
        // location display.
        tencentMap.setLocationSource(new DemoLocationSource(this));
        Log.i(TAG, "pathplaning: " + from + "  " + to + "," + type);
        // Splits each string at commas and takes the first two parts as latitude and longitude.
        // For example, "22.5,113.9" becomes LatLng(22.5, 113.9).
        String[] fromParts = from.split(",");
        String[] toParts = to.split(",");
        fromLatLng = new LatLng(Double.parseDouble(fromParts[0]), Double.parseDouble(fromParts[1]));
        toLatLng = new LatLng(Double.parseDouble(toParts[0]), Double.parseDouble(toParts[1]));
        /**
         * 调用路线规划函数
         */

        routePlan();


    }


    @Override
    protected void initData() {

    }


    /**
     * 路线规划
     */

    public void routePlan() {
        // Both points are nulled right after the request is sent, so later calls send nothing.
        if (fromLatLng != null && toLatLng != null) {
            Toast.makeText(MyApp.getContext(), "正在为您规划路线", Toast.LENGTH_SHORT).show();
            //起终点位置
            DrivingParam drivingParam = new DrivingParam(fromLatLng, toLatLng);
            //设置驾车路线规划策略
            drivingParam.policy(DrivingParam.Policy.TRIP);
            // The response arrives through the listener, so everything that depends on the route
            // happens in onSuccess or onFailure.
            tencentSearch.getRoutePlan(drivingParam, new HttpResponseListener<DrivingResultObject>() {
                @Override
                public void onSuccess(int statusCode, DrivingResultObject response) {
                    // The loop adds up distance, fare and duration over every route and appends
                    // every point of every route into one sequence.
                    List<DrivingResultObject.Route> routes = response.result.routes;
                    for (DrivingResultObject.Route route : routes) {
                        List<LatLng> polyline = route.polyline;
                        for (LatLng latLng : polyline) {
                            // Each point becomes "lat,lng" followed by a comma, so two points give
                            // "a,b,c,d,".
                            lineStringBuilder.append(latLng.latitude + "," + latLng.longitude);
                            lineStringBuilder.append(",");
                        }
                        distance += route.distance;
                        taxiFare += route.taxi_fare.fare;
                        min += route.duration;
                    }
                    // Removes the trailing comma before parsing, so "a,b,c,d," becomes "a,b,c,d"
                    // and gives two points.
                    initAnimation(lineStringBuilder.substring(0, lineStringBuilder.length() - 1));
                    // Dividing by 100 and then by 10 means dividing by 1000 before rounding. For
                    // example, 12345 becomes 12.345 and shows as 12.
                    pathMeter.setText(Math.round((distance / 100.0 / 10.0)) + "");
                    pathMin.setText((int) min + "");
                    lineStringBuilder = new StringBuffer();
                    distance = 0f;
                    taxiFare = 0.0;
                }

                @Override
                public void onFailure(int statusCode, String responseString, Throwable throwable) {
                    // A failure is only logged, and the distance and time labels are left as they
                    // were.
                    Log.d("DrivingRouteActivity", "onSuccess: " + responseString + statusCode);
                }
            });
            // Clearing the points here, before any response arrives, makes routePlan run once per
            // activity.
            fromLatLng = null;
            toLatLng = null;
        }
    }


    /**
     * Expects a flat "lat,lng,lat,lng…" string in the format built in routePlan's onSuccess.
     */
    public void initAnimation(String data) {
        //运动轨迹坐标点
        String[] strings = data.split(",");
        // Integer division pairs up the parts. A stray odd last part is ignored, so five parts
        // give two points.
        mCarLatLngArray = new LatLng[(strings.length / 2)];
        int index = 0;
        for (int i = 0; i < mCarLatLngArray.length; i++) {
            double latitude = Double.parseDouble(strings[i * 2]);
            double longitude = Double.parseDouble(strings[i * 2 + 1]);
            mCarLatLngArray[i] = new LatLng(latitude, longitude);
            // index ends as the last array position, so the second marker of each pair sits on the
            // route's final point.
            if (i == mCarLatLngArray.length - 1) {
                index = i;
            }
        }
        //画运动轨迹
        tencentMap.addPolyline(new PolylineOptions().add(mCarLatLngArray).color(ContextCompat.getColor(this, R.color.colorAccent)));


        //设置起始点Marker
        if (type.equals("1")) {
            // For type "1" the start icon goes on the first point and zhuang_img on the last. For
            // type "2" zhuang_img goes first and xie_img last.
            mCarMarker = tencentMap.addMarker(new MarkerOptions(mCarLatLngArray[0]).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)).flat(true).clockwise(false));
            mCarMarker = tencentMap.addMarker(new MarkerOptions(mCarLatLngArray[index]).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.zhuang_img)).flat(true).clockwise(false));
        } else if (type.equals("2")) {
            mCarMarker = tencentMap.addMarker(new MarkerOptions(mCarLatLngArray[0]).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.zhuang_img)).flat(true).clockwise(false));
            mCarMarker = tencentMap.addMarker(new MarkerOptions(mCarLatLngArray[index]).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.xie_img)).flat(true).clockwise(false));
        }

        // Adds the driver's car marker at HomeActivity.latitude and longitude. mCarMarker then
        // refers to this marker and no longer to the end-point marker.
        if (!TextUtils.isEmpty(HomeActivity.latitude + "") && !TextUtils.isEmpty(HomeActivity.longitude + "")) {
            LatLng driverLatlng = new LatLng(HomeActivity.latitude, HomeActivity.longitude);

            Log.i("TAG", "driverlocationReturn: " + HomeActivity.latitude + "    " + HomeActivity.longitude);

            // Centres on the driver at zoom 16, with tilt and bearing both set to 45.
            CameraUpdate mCameraUpdate = CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(new LatLng(HomeActivity.latitude, HomeActivity.longitude), 16, 45, 45));

            tencentMap.moveCamera(mCameraUpdate);

            //添加司机Marker
            mCarMarker = tencentMap.addMarker(new MarkerOptions(driverLatlng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ash_car)));

        }


        // Set to move mCarMarker through every route point over 50 * 1000 = 50000 ms; it is never
        // started, so the marker stays where it was added.
        mAnimator = new MarkerTranslateAnimator(
                mCarMarker, 50*1000L,
                mCarLatLngArray, true);
        // Runs after moveCamera, so the animation ends with all route points in view inside a
        // 50-pixel padding.
        tencentMap.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(Arrays.asList(mCarLatLngArray)).build(), 50));
    }


    @OnClick(R.id.iv_finish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key closes the activity directly, the same as the iv_finish icon.
        finish();
    }

    /**
     * Each lifecycle callback calls super first and then the matching MapView method, so the map
     * follows the activity's start, resume, pause and destroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        addressMap.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        addressMap.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addressMap.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        addressMap.onPause();
    }


}
