/*
 * Shows a list of car categories for the user to pick, and returns the choice to the caller.
 * initData asks a HomePersenter for all categories. The presenter calls back getAllCarCate, which
 * refills the list the adapter already holds and refreshes it. Tapping a row sends the adapter's
 * cate and fendu strings back as the car_type and car_name extras under result code 2, then closes
 * the screen. The finish icon closes the screen without setting a result.
 */
package com.solvivia.view.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.adapter.CarTypeAdapter;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.HomeConstract;
import com.solvivia.model.bean.AllCarCateBean;
import com.solvivia.model.bean.DriverInfoBean;
import com.solvivia.model.bean.DurationBean;
import com.solvivia.model.bean.IsDriverBean;
import com.solvivia.model.bean.JoinInfoBean;
import com.solvivia.model.bean.MineBean;
import com.solvivia.model.bean.NotificationBean;
import com.solvivia.model.bean.PriceBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.UpdateVersionBean;
import com.solvivia.model.bean.WaitOrderListBean;
import com.solvivia.persenter.home.HomePersenter;

import java.util.ArrayList;
import java.util.List;

public class CarTypeActivity extends BaseActivity implements HomeConstract.View {
    private static final String TAG = "CarTypeActivity";
    @BindView(R.id.rv_car_type)
    RecyclerView rvCarType;
    private CarTypeAdapter adapter;
    /**
     * The adapter keeps this exact list instance, so updates must change it in place with clear
     * and addAll rather than reassign the field; otherwise the adapter would keep showing the old
     * rows.
     */
    private List<AllCarCateBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        rvCarType.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarTypeAdapter(this, mList);
        rvCarType.setAdapter(adapter);
        adapter.setOnClick(new CarTypeAdapter.onClick() {
            @Override
            public void onClick(String cate, String fendu) {
                // Reuses the launching intent as the result, so any extras the caller put in come
                // back along with car_type and car_name. Callers must test for result code 2, not
                // RESULT_OK.
                Intent intent = getIntent();
                intent.putExtra("car_type",cate);
                intent.putExtra("car_name",fendu);
                setResult(2,intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        ((HomePersenter) persenter).getAllCarCate();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_car_type;
    }

    @Override
    protected IPersenter initPersenter() {
        return new HomePersenter();
    }

    @OnClick({R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getAllCarCate(AllCarCateBean bean) {
        // Code 1 marks success, and the list is then replaced wholesale: if three categories come
        // back, exactly three rows show afterwards. Any other code is only logged, and the rows
        // shown before stay in place.
        int code = bean.getCode();
        if (code == 1){
            mList.clear();
            mList.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        }else{
            Log.i(TAG, "getAllCarCate: "+code+bean.getMsg());
        }
    }

    /**
     * These callbacks are required by HomeConstract.View. This screen issues only getAllCarCate,
     * so the rest are left empty.
     */
    @Override
    public void getwaitOrderList(WaitOrderListBean bean) { }

    @Override
    public void getmineInfo(MineBean bean) {

    }

    @Override
    public void getisDriver(IsDriverBean bean) {
    }

    @Override
    public void getDriverInfo(DriverInfoBean bean) {
    }

    @Override
    public void jiduanReturn(DurationBean bean) {

    }

    @Override
    public void getIsWork(ResultBean bean) {
    }

    @Override
    public void getSumPrice(PriceBean bean) {

    }

    @Override
    public void getIsTing(ResultBean bean) {
    }

    @Override
    public void getChangeDriverAddress(ResultBean bean) {

    }

    @Override
    public void getnotification(NotificationBean bean) {

    }

    @Override
    public void getjoinInfo(JoinInfoBean bean) {

    }

    @Override
    public void getUpdateVersion(UpdateVersionBean bean) {

    }
}
