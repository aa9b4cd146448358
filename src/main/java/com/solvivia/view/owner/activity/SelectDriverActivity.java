/*
 * Lists the user's drivers so one can be picked, and returns the pick to the caller. initData
 * requests the list with the token and the search string. getmyDriver refills the mList that the
 * adapter was built with. A tap on a row marks that row alone as selected and finishes with
 * RESULT_OK, carrying that row's id and username.
 */
package com.solvivia.view.owner.activity;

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
import com.solvivia.adapter.SelectDriverAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.MessageConstract;
import com.solvivia.model.bean.MessaBean;
import com.solvivia.model.bean.MyDriverBean;
import com.solvivia.model.bean.MyDriverInfoBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.home.MessagePersenter;

import java.util.ArrayList;
import java.util.List;

public class SelectDriverActivity extends BaseActivity implements MessageConstract.View{

    @BindView(R.id.rv_driver)
    RecyclerView rvDriver;
    private SelectDriverAdapter selectDriverAdapter;
    /**
     * Never changed from empty here, so the request always asks for the unfiltered list.
     */
    private String search = "";      //搜索字符串
    /**
     * Handed to the adapter at construction and only cleared and refilled, never reassigned,
     * before notifyDataSetChanged.
     */
    private List<MyDriverBean.DataBean.ListBean> mList = new ArrayList<>();      //数据源
    @Override
    protected int getLayout() {
        return R.layout.activity_select_driver;
    }

    @Override
    protected IPersenter initPersenter() {
        return new MessagePersenter();
    }

    @Override
    protected void initView() {
        rvDriver.setLayoutManager(new LinearLayoutManager(SelectDriverActivity.this));
        selectDriverAdapter = new SelectDriverAdapter(SelectDriverActivity.this, mList);
        rvDriver.setAdapter(selectDriverAdapter);

        selectDriverAdapter.setOnClick(new SelectDriverAdapter.OnClick() {
            @Override
            public void onclick(int pos) {
                // Clearing every flag before setting the tapped row leaves exactly one row
                // selected; tapping row 2 after row 0 leaves only row 2 set.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(false);
                }
                mList.get(pos).setSelect(true);
                selectDriverAdapter.notifyDataSetChanged();
                // Hands the chosen driver back to OrderConfirmActivity, which reads both as Strings.
                setResult(RESULT_OK, new Intent().putExtra("driver_id", mList.get(pos).getId() + "")
                        .putExtra("driver_name", mList.get(pos).getUsername()));
                finish();
            }
        });

    }

    /**
     * The answer arrives in getmyDriver; the list stays empty until then.
     */
    @Override
    protected void initData() {
        ((MessagePersenter) persenter).getmyDriver(MyApp.myApp.getToken(),search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rvDriver and the iv_finish click through SelectDriverActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_finish)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    @Override
    public void getmyDriverInfo(MyDriverInfoBean result) {

    }

    @Override
    public void getmyDriver(MyDriverBean result) {
        // Code 1 replaces every row with the response's list; any other code logs the code and
        // message and keeps the current rows.
        if (result.getCode()==1){

            mList.clear();
            mList.addAll(result.getData().getList());
            selectDriverAdapter.notifyDataSetChanged();

        }else {
            Log.i("TAG", "getmyDriver: "+result.getCode()+result.getMsg());
        }

    }

    @Override
    public void getdriverCollect(ResultBean result) {

    }

    @Override
    public void getMessage(MessaBean result) {

    }
}
