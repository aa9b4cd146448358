/*
 * Lets the user pick or edit a sending or receiving address on a map, then submits it and hands
 * the result back to the caller. initView reads intent extras to choose edit mode (a non-empty
 * address_id) or new mode (defaults from HomeActivity's static location fields). initMap then
 * centres the map, and initAdapter wires the saved-address and search-result lists. User actions
 * call AddressPersenter, whose replies return through the AddressConstrct.View callbacks near the
 * end, updating the two lists and the shared fields lng, lat, add_province, add_city and add_area.
 * A saved entry, a search hit, a map pan answered by reverse geocoding, and the current-location
 * button each write those same fields, so the last one to run decides what is submitted.
 */
package com.solvivia.view.owner.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.citylist.Toast.ToastUtils;
import com.solvivia.HomeActivity;
import com.solvivia.R;
import com.solvivia.adapter.AddressSearchAdapter;
import com.solvivia.adapter.AddressSelecterAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.AddressConstrct;
import com.solvivia.model.bean.AddAddressBean;
import com.solvivia.model.bean.AddressBean;
import com.solvivia.model.bean.NiJIeXiLocationBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SearchAddressBean;
import com.solvivia.persenter.home.AddressPersenter;
import com.solvivia.utils.DemoLocationSource;
import com.solvivia.utils.UIUtils;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AddressSelecterActivity extends BaseActivity implements AddressConstrct.View {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.address_search_ry)
    RecyclerView addressSearchRy;
    @BindView(R.id.selecter_name)
    TextView selecterName;
    @BindView(R.id.address_selecter_tv)
    TextView addressSelecterTv;
    @BindView(R.id.address_selecter_search)
    SearchView addressSelecterSearch;
    @BindView(R.id.address_selecter_cancle)
    TextView addressSelecterCancle;
    @BindView(R.id.address_selcter_top)
    RelativeLayout addressSelcterTop;
    @BindView(R.id.address_selcter_chang)
    TextView addressSelcterChang;
    @BindView(R.id.address_selecter_destory)
    TextView addressSelecterDestory;
    @BindView(R.id.address_selecter_ry)
    RecyclerView addressSelecterRy;
    @BindView(R.id.address_selecter_ll)
    RelativeLayout addressSelecterLl;
    @BindView(R.id.dialog_people)
    EditText dialogPeople;
    @BindView(R.id.dialog_phone)
    EditText dialogPhone;
    @BindView(R.id.dialog_address)
    TextView dialogAddress;
    @BindView(R.id.dialog_infor)
    EditText dialogInfor;
    @BindView(R.id.dialog_tv)
    TextView dialogTv;
    @BindView(R.id.now_location)
    Button nowLocation;
    @BindView(R.id.address_bottom_ll)
    LinearLayout addressBottomLl;
    @BindView(R.id.address_destory_ll)
    LinearLayout addressDestoryLl;
    //显示地图需要的变量
    private LatLng positions;
    //创建两个变量、表示所需在地图上显示的图片
    private Marker marker;
    /**
     * Obtained from addressMap in initMap; the current-location button moves its camera, so it
     * must be set before that click can arrive.
     */
    private TencentMap mTencentMap;

    /**
     * Row indexes of the pending delete and like requests; the reply handlers remove the list
     * entry at these positions once the server reports success.
     */
    private int deleter = 0;
    private int like = 0;
    /**
     * Coordinates are kept as decimal text because they travel as intent extras and presenter
     * arguments; for example, new mode sets lat to HomeActivity.latitude + "", giving text such as
     * "31.23".
     */
    private String lng;
    private String lat;
    /**
     * Passed unchanged to getAddAddress; initView and initMap both test whether it is empty to
     * choose edit mode over new mode.
     */
    private String address_id;
    private AddressSelecterAdapter addressSelecterAdapter;
    /**
     * Both lists are shared with their adapters and are cleared and refilled in place rather than
     * replaced, so each adapter keeps seeing the same instance.
     */
    private ArrayList<AddressBean.DataBean> list;
    private ArrayList<SearchAddressBean.DataBean> search_list;

    private AddressSearchAdapter addressSearchAdapter;
    /**
     * Scopes every search query; it is set once from HomeActivity.city in initView.
     */
    private String city;
    /**
     * Region parts of the chosen place, sent with the address on submit and returned to the caller
     * with the result.
     */
    private String add_province;
    private String add_city;
    private String add_area;
    /**
     * Looked up with findViewById in initView instead of being bound like the other views; the
     * lifecycle forwards at the end depend on it being set.
     */
    MapView addressMap;

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        // Starts the location permission request; any refusal closes the screen from its callback.
        getPosition();
        addressMap = findViewById(R.id.address_map);
        addressSelecterTv.setText(HomeActivity.city);
        list = new ArrayList<>();
        search_list = new ArrayList<>();
        // positions must exist before initMap writes its latitude and longitude.
        positions = new LatLng();
        // A non-empty address_id selects edit mode, where the branch below takes contact fields,
        // coordinates and region from the extras instead of from HomeActivity.
        address_id = getIntent().getStringExtra("address_id");
        // Any non-empty shouhuo extra switches the wording to a receiving address: the submit
        // button asks to confirm the receiving address and the search hint asks for the delivery
        // place.
        String shouhuo = getIntent().getStringExtra("shouhuo");
        if (!TextUtils.isEmpty(shouhuo)) {
            dialogTv.setText("确认收货地址信息");
        }
        if (!TextUtils.isEmpty(address_id)) {
            String deail = getIntent().getStringExtra("deail");
            String sign = getIntent().getStringExtra("sign");
            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            String lng1 = getIntent().getStringExtra("lng");
            String lat1 = getIntent().getStringExtra("lat");
            add_province = getIntent().getStringExtra("add_province");
            add_city = getIntent().getStringExtra("add_city");
            add_area = getIntent().getStringExtra("add_area");
            Log.i("TAG", "initView: " + add_area);
            dialogInfor.setText(deail);
            dialogAddress.setText(sign);
            selecterName.setText(sign);
            dialogPhone.setText(phone);
            dialogPeople.setText(name);
            // These strings feed initMap, which parses them with Double.parseDouble, so edit-mode
            // callers need to pass numeric lat and lng extras.
            lng = lng1;
            lat = lat1;
        } else {
            dialogAddress.setText(HomeActivity.sign);
            selecterName.setText(HomeActivity.sign);
            add_province = HomeActivity.province;
            add_city = HomeActivity.city;
            add_area = HomeActivity.area;
        }
        city = HomeActivity.city;
        addressSelecterTv.setText(HomeActivity.city);
        // The default hint asks for the sending place; it is replaced just below when shouhuo is
        // set.
        addressSelecterSearch.setQueryHint("请输入发货地");
        if (!TextUtils.isEmpty(shouhuo)) {
            addressSelecterSearch.setQueryHint("请输入收货地");
        }
        addressSelecterSearch.clearFocus();
        // Non-empty text hides the saved-address block, shows the search results and requests a
        // search scoped to city; clearing the text reverses both visibility changes. Returning
        // false leaves the SearchView's default handling in place.
        addressSelecterSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (!TextUtils.isEmpty(newText)) {
                    addressDestoryLl.setVisibility(View.GONE);
                    addressSearchRy.setVisibility(View.VISIBLE);
                    ((AddressPersenter) persenter).getSearchAddressData(newText, city, "YOUR_TENCENT_SEARCH_KEY");
                } else {
                    addressDestoryLl.setVisibility(View.VISIBLE);
                    addressSearchRy.setVisibility(View.GONE);
                }


                return false;
            }
        });
        // initMap reads address_id, lat, lng and positions, so it must run after they are set
        // above; initAdapter then binds list and search_list.
        initMap();
        initAdapter();
    }

    /**
     * Asks for fine and coarse location together; requestEachCombined reports one combined
     * Permission. If it is not granted, the screen shows a toast asking to enable location and
     * finishes, with the same outcome whether or not the rationale flag is set.
     */
    private void getPosition() {
        final AddressSelecterActivity activity = this;
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {

                        if (!permission.granted) {
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShortToast(activity, "请打开手机的位置权限");
                                activity.finish();
                            } else {
                                ToastUtils.showShortToast(activity, "请打开手机的位置权限");
                                activity.finish();
                            }
                        }

                    }
                });
    }

    @Override
    protected IPersenter initPersenter() {
        return new AddressPersenter();
    }

    @OnClick({R.id.now_location, R.id.address_selcter_chang, R.id.address_selecter_cancle, R.id.dialog_address, R.id.dialog_tv, R.id.address_selecter_destory, R.id.iv_finish})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // The two tabs reload the saved list from the server with type 2 or type 1, colouring
            // the tapped tab green and the other dark grey; type 1 is also what initData loads at
            // start.
            case R.id.address_selcter_chang:
                addressSelcterChang.setTextColor(Color.parseColor("#4CAF50"));
                addressSelecterDestory.setTextColor(Color.parseColor("#212121"));
                ((AddressPersenter) persenter).getAddressList(MyApp.myApp.getToken(), 2);
                break;
            case R.id.address_selecter_cancle:
                finish();
                break;
            case R.id.address_selecter_destory:
                addressSelecterDestory.setTextColor(Color.parseColor("#4CAF50"));
                addressSelcterChang.setTextColor(Color.parseColor("#212121"));
                ((AddressPersenter) persenter).getAddressList(MyApp.myApp.getToken(), 1);
                break;
            // Tapping the address opens the selector panel and top bar and hides the contact form
            // and the current-location button until an entry is picked.
            case R.id.dialog_address:
                addressSelecterLl.setVisibility(View.VISIBLE);
                addressSelcterTop.setVisibility(View.VISIBLE);
                addressBottomLl.setVisibility(View.GONE);
                nowLocation.setVisibility(View.GONE);
                break;
            case R.id.iv_finish:
                finish();
                break;
            // Only phone and contact name are required; address and detail text are sent as they
            // are. address_id is empty in new mode and carries the edited id in edit mode, and
            // getAddaddress handles the reply.
            case R.id.dialog_tv:
                String address = dialogAddress.getText().toString();
                String detailed = dialogInfor.getText().toString();
                String phone = dialogPhone.getText().toString();
                String people = dialogPeople.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    UIUtils.showToast("请填写手机号");
                    return;
                }
                if (TextUtils.isEmpty(people)) {
                    UIUtils.showToast("请填写联系人");
                    return;
                }
                ((AddressPersenter) persenter).getAddAddress(MyApp.myApp.getToken(), address, add_province, add_city, add_area, detailed, people, phone, lng, lat, address_id);

                break;
            // Recentres on HomeActivity's stored position at zoom 16 with 45-degree tilt and
            // rotation, and resets the address text, region and coordinates to it. A later
            // reverse-geocode reply in nijiexiReturn can still overwrite these fields.
            case R.id.now_location:
                double latitude = HomeActivity.latitude;
                double longitude = HomeActivity.longitude;
                CameraUpdate camera = CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(new LatLng(latitude, longitude), 16f, 45f, 45f));
                mTencentMap.moveCamera(camera);
                //记录屏幕中心位置的经纬度值
                positions.setLatitude(latitude);
                positions.setLongitude(longitude);
                dialogAddress.setText(HomeActivity.sign);
                add_province = HomeActivity.province;
                add_city = HomeActivity.city;
                add_area = HomeActivity.area;
                // String concatenation turns a longitude of 121.47 into "121.47".
                lng = HomeActivity.longitude + "";
                lat = HomeActivity.latitude + "";
                break;
            default:
                break;
        }
    }

    /**
     * Saved-address callbacks receive a row index into list. Like and delete remember that index
     * for their reply handlers; selecter copies the row's sign, region and coordinates into the
     * form fields and swaps the selector panel back to the form.
     */
    private void initAdapter() {
        addressSelecterRy.setLayoutManager(new LinearLayoutManager(this));
        addressSelecterAdapter = new AddressSelecterAdapter(list, this);
        addressSelecterRy.setAdapter(addressSelecterAdapter);
        addressSelecterAdapter.setCheck(new AddressSelecterAdapter.Check() {
            @Override
            public void like(int i) {
                like = i;
                int id = list.get(i).getId();
                ((AddressPersenter) persenter).getLikeAddress(MyApp.myApp.getToken(), id + "");
            }

            @Override
            public void delete(int i) {
                deleter = i;
                int id = list.get(i).getId();
                ((AddressPersenter) persenter).getDeleteAddressData(MyApp.myApp.getToken(), id + "");
            }

            @Override
            public void selecter(int i) {
                String sign = list.get(i).getSign();
                add_province = list.get(i).getProvince();
                add_city = list.get(i).getCity();
                add_area = list.get(i).getArea();
                lng = list.get(i).getLng();
                lat = list.get(i).getLat();
                addressSelecterLl.setVisibility(View.GONE);
                addressSelcterTop.setVisibility(View.GONE);
                addressBottomLl.setVisibility(View.VISIBLE);
                dialogAddress.setText(sign);
                selecterName.setText(sign);

            }
        });
        // Search results follow the same pattern over search_list. A picked hit supplies its
        // title, its district as the area and its numeric location converted to text, and it also
        // re-shows the current-location button, which the saved-list path leaves hidden.
        addressSearchRy.setLayoutManager(new LinearLayoutManager(this));
        addressSearchAdapter = new AddressSearchAdapter(search_list, this);
        addressSearchRy.setAdapter(addressSearchAdapter);
        addressSearchAdapter.setCheck(new AddressSearchAdapter.Check() {
            @Override
            public void selecter(int i) {
                String title = search_list.get(i).getTitle();
                add_province = search_list.get(i).getProvince();
                add_city = search_list.get(i).getCity();
                add_area = search_list.get(i).getDistrict();
                lng = search_list.get(i).getLocation().getLng() + "";
                lat = search_list.get(i).getLocation().getLat() + "";
                addressSelecterLl.setVisibility(View.GONE);
                addressSelcterTop.setVisibility(View.GONE);
                nowLocation.setVisibility(View.VISIBLE);
                addressBottomLl.setVisibility(View.VISIBLE);
                dialogAddress.setText(title);
                selecterName.setText(title);

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler to this activity.
        ButterKnife.bind(this);

    }

    /**
     * The first load of saved addresses uses type 1, the same request its tab sends.
     */
    @Override
    protected void initData() {

        ((AddressPersenter) persenter).getAddressList(MyApp.myApp.getToken(), 1);
    }

    @Override
    public void getAddressList(AddressBean bean) {
        // A code of 1 marks success; null data leaves the current rows in place, and otherwise the
        // rows are replaced and the adapter refreshed. The log prints the row count, or 0 when
        // data is null.
        if (bean.getCode() == 1) {
            List<AddressBean.DataBean> data = bean.getData();
            Log.i("tag", "AddressDataReturn: " + (data != null ? data.size() : 0));

            if (data != null) {
                list.clear();
                list.addAll(data);
                addressSelecterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getLikeAddress(ResultBean bean) {
        // On success, removes the row at the index stored by the like callback, so liking an entry
        // takes it out of this list.
        if (bean.getCode() == 1) {
            list.remove(like);
            addressSelecterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDeleteaddress(ResultBean bean) {
        // On success, removes the row at the index stored by the delete callback.
        if (bean.getCode() == 1) {
            list.remove(deleter);
            addressSelecterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAddaddress(AddAddressBean bean) {
        // On success, the launching intent is reused as the result. It carries the server's
        // address id under "id" plus the form text, coordinates and region, is returned with
        // result code 300, and the screen closes. Any other code shows the server message and
        // keeps the screen open.
        if (bean.getCode() == 1) {
            String addressId = bean.getData().getAddress_id();
            Intent intent = getIntent();
            intent.putExtra("id", addressId);
            intent.putExtra("sign", dialogAddress.getText().toString());
            intent.putExtra("deail", dialogInfor.getText().toString());
            intent.putExtra("name", dialogPeople.getText().toString());
            intent.putExtra("phone", dialogPhone.getText().toString());
            intent.putExtra("lng", lng);
            intent.putExtra("lat", lat);
            intent.putExtra("add_province", add_province);
            intent.putExtra("add_city", add_city);
            intent.putExtra("add_area", add_area);
            setResult(300, intent);
            finish();
        } else {
            UIUtils.showToast(bean.getMsg());
            Log.i("tag", "AddaddressDataReturn: " + bean.getMsg());
        }
    }

    @Override
    public void SearchaddressDataReturn(SearchAddressBean bean) {
        // Search replies use status 0 for success, unlike the code 1 convention of the other
        // replies; null data keeps the previous hits.
        if (bean.getStatus() == 0) {
            List<SearchAddressBean.DataBean> data = bean.getData();
            if (data != null) {
                search_list.clear();
                search_list.addAll(data);
                addressSearchAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void nijiexiReturn(NiJIeXiLocationBean bean) {
        // The recommended formatted address replaces the shown text only when the raw address is
        // non-empty and not "Ocean". Province, city, district and the reply's own location are
        // stored whenever status is 0, even when the text was skipped.
        if (bean.getStatus() == 0) {
            NiJIeXiLocationBean.ResultBean result = bean.getResult();
            if (result.getAddress() != null) {
                if (!"".equals(result.getAddress()) && !"Ocean".equals(result.getAddress())) {
                    dialogAddress.setText(result.getFormatted_addresses().getRecommend());
                    selecterName.setText(result.getFormatted_addresses().getRecommend());
                    Log.i("地址", "nijiexiReturn: " + result.getFormatted_addresses().getRecommend());
                }
            }
            add_province = result.getAddress_component().getProvince();
            add_city = result.getAddress_component().getCity();
            add_area = result.getAddress_component().getDistrict();
            lat = result.getLocation().getLat() + "";
            lng = result.getLocation().getLng() + "";
        }
    }

    private void initMap() {
        mTencentMap = addressMap.getMap();
        mTencentMap.setLocationSource(new DemoLocationSource(this));
        //设置显示路况
        mTencentMap.setTrafficEnabled(true);

        // Edit mode centres on the passed coordinates and adds a marker there with the address
        // text as its snippet; the info window is disabled in the options, then enabled on the
        // created marker.
        if (!TextUtils.isEmpty(address_id)) {
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);
            //设置中心点、缩放、倾斜、旋转
            CameraUpdate camera = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(latitude, longitude), 16f, 45f, 45f));
            mTencentMap.moveCamera(camera);
            //记录屏幕中心位置的经纬度值
            positions.setLatitude(latitude);
            positions.setLongitude(longitude);
            MarkerOptions options = new MarkerOptions(positions);
            options.infoWindowEnable(false);
            options.title("").snippet(dialogAddress.getText().toString()).
                    icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location));
            marker = mTencentMap.addMarker(options);
            marker.setInfoWindowEnable(true);
        } else {
            // New mode fills lng and lat from HomeActivity first, so a submit without moving the
            // map still sends coordinates; they are then parsed back for the camera.
            lng = HomeActivity.longitude + "";
            lat = HomeActivity.latitude + "";
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);
            CameraUpdate camera = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(latitude, longitude), 16f, 45f, 45f));
            mTencentMap.moveCamera(camera);
            //记录屏幕中心位置的经纬度值
            positions.setLatitude(latitude);
            positions.setLongitude(longitude);
            dialogAddress.setText(HomeActivity.sign);
            selecterName.setText(HomeActivity.sign);
            add_province = HomeActivity.province;
            add_city = HomeActivity.city;
            add_area = HomeActivity.area;
        }

        UiSettings uiSettings = mTencentMap.getUiSettings();
        //设置是否显示“定位自己”的功能图标
        uiSettings.setMyLocationButtonEnabled(true);
        //设置是否开启惯性手势
        uiSettings.setFlingGestureEnabled(true);
        // Map taps do nothing; picking a place on the map happens only through camera movement.
        mTencentMap.setOnMapClickListener(new TencentMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });
        // onCameraChange only logs. When movement settles, the new centre is stored and sent for
        // reverse geocoding as "latitude,longitude", so 31.23 and 121.47 become "31.23,121.47",
        // and the answer arrives in nijiexiReturn.
        mTencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                Log.i("地址", "onCameraChange: " + cameraPosition.target.latitude);
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                Log.i("地址", "onCameraChangeFinished: " + cameraPosition.target.latitude);
                double latitude = cameraPosition.target.latitude;
                double longitude = cameraPosition.target.longitude;
                //记录屏幕中心位置的经纬度值
                positions.setLatitude(latitude);
                positions.setLongitude(longitude);
                Log.i("TAG", "onCameraChangeFinished: " + latitude + "," + longitude);
                ((AddressPersenter) persenter).nijiexiData(latitude + "," + longitude, "YOUR_TENCENT_GEOCODER_KEY");
            }
        });
        // Single tap and fling return true and the other gesture callbacks return false; onFling
        // also logs its x velocity.
        mTencentMap.addTencentMapGestureListener(new TencentMapGestureListener() {
            @Override
            public boolean onSingleTap(float v, float v1) {
                return true;
            }

            @Override
            public boolean onDoubleTap(float v, float v1) {
                return false;
            }

            @Override
            public boolean onDown(float v, float v1) {
                return false;
            }

            @Override
            public boolean onUp(float v, float v1) {
                return false;
            }

            @Override
            public boolean onLongPress(float v, float v1) {
                return false;
            }

            @Override
            public boolean onScroll(float v, float v1) {
                return false;
            }

            @Override
            public boolean onFling(float velocityX, float velocityY) {
                Log.i("Tag", "onFling: " + velocityX);
                return true;
            }

            @Override
            public void onMapStable() {

            }
        });
    }

    /**
     * MapView needs the activity lifecycle forwarded to it. onStart, onResume, onPause, onStop
     * and onDestroy each pass the matching call on.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // addressMap is assigned only in initView, so these forwards expect initView to have run
        // by onStart.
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

    @Override
    protected void onStop() {
        super.onStop();
        addressMap.onStop();
    }
}
