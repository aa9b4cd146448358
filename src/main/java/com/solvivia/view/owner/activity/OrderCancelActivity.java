/*
 * Shows three strings from the launching Intent (time, zhuang_address, xie_address) and hosts a
 * Tencent MapView. ButterKnife.bind in onCreate fills the three TextViews, and initView writes
 * into them. initView also looks up the MapView, and every later lifecycle callback forwards to
 * it. The screen depends on the views being bound and the map being found before initView and
 * onStart run.
 */
package com.solvivia.view.owner.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class OrderCancelActivity extends BaseActivity {


    @BindView(R.id.time)
    TextView timeTv;
    @BindView(R.id.zhuang_address)
    TextView zhuangAddress;
    @BindView(R.id.xie_address)
    TextView xieAddress;
    /**
     * Not bound by annotation; initView assigns it, and each lifecycle override below dereferences
     * it.
     */
    MapView addressMap;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_cancel;
    }

    @Override
    protected void initView() {
        addressMap = findViewById(R.id.address_map);
        // A missing extra comes back as null, which string concatenation renders as the text
        // "null" after the indent.
        String time = getIntent().getStringExtra("time");
        String zhuang_address = getIntent().getStringExtra("zhuang_address");
        String xie_address = getIntent().getStringExtra("xie_address");
        // Three leading spaces indent each value inside its row.
        timeTv.setText("   " + time);
        zhuangAddress.setText("   " + zhuang_address);
        xieAddress.setText("   " + xie_address);

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish://结束
                finish();
                break;
        }
    }

    @Override
    protected IPersenter initPersenter() {
        // No presenter is supplied, so this screen issues no requests of its own.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the content view exists when the @BindView fields are
        // looked up.
        ButterKnife.bind(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The MapView is driven by its host, so each activity callback from here down is mirrored
        // onto it.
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
