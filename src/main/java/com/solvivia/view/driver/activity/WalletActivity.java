/*
 * Shows a driver's wallet: a balance in tvMoney and a list of entries fetched through
 * WalltePersenter with the user's token and a type code. The tabs tv_all, tv_tixian and tv_shouru
 * set the type to "0", "1" or "2", mark only themselves selected and request again. Each answer
 * arrives in getwallteInfos, which refills the shared mList and the balance. btn_tixian opens
 * TiXianActivity with the balance text as it is shown.
 */
package com.solvivia.view.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.adapter.WalletInfoAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.WallteConstract;
import com.solvivia.model.bean.BankCardBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.WallteInfosBean;
import com.solvivia.persenter.driver.WalltePersenter;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity implements WallteConstract.View {

    private static final String TAG = "WalletActivity";
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.rv_wallte)
    RecyclerView rvWallte;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Type code sent with every request. It starts at "0" to match tv_all, which initView marks
     * selected, so the first load and the highlighted tab agree.
     */
    private String type = "0";
    /**
     * Rows shown by the adapter. getwallteInfos clears and refills this same instance instead of
     * assigning a new list, because the adapter was built from it.
     */
    private List<WallteInfosBean.DataBean.ListBean> mList = new ArrayList<>();
    private WalletInfoAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        tvAll.setSelected(true);
        // 钱包信息视图
        rvWallte.setLayoutManager(new LinearLayoutManager(this));
        rvWallte.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new WalletInfoAdapter(this, mList);
        rvWallte.setAdapter(adapter);
    }

    /**
     * Initial request. Its answer comes back through getwallteInfos like every later one.
     */
    @Override
    protected void initData() {
        ((WalltePersenter) persenter).getwallteInfos(MyApp.myApp.getToken(), type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each tab case leaves exactly one of the three tabs selected and requests again, so the list
     * matches the highlighted tab once the answer arrives. A new request goes out even when the
     * tab that is already selected is tapped again.
     */
    @OnClick({R.id.tv_all, R.id.tv_tixian, R.id.tv_shouru, R.id.iv_finish, R.id.btn_tixian})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                type = "0";
                tvAll.setSelected(true);
                tvTixian.setSelected(false);
                tvShouru.setSelected(false);
                ((WalltePersenter) persenter).getwallteInfos(MyApp.myApp.getToken(), type);
                break;
            case R.id.tv_tixian:
                type = "1";
                tvAll.setSelected(false);
                tvTixian.setSelected(true);
                tvShouru.setSelected(false);
                ((WalltePersenter) persenter).getwallteInfos(MyApp.myApp.getToken(), type);
                break;
            case R.id.tv_shouru:
                type = "2";
                tvAll.setSelected(false);
                tvTixian.setSelected(false);
                tvShouru.setSelected(true);
                ((WalltePersenter) persenter).getwallteInfos(MyApp.myApp.getToken(), type);
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.btn_tixian:
                // The balance is passed as the text now on screen. Before the first successful
                // answer, that is whatever text the layout holds.
                Intent tixian = new Intent(this, TiXianActivity.class);
                tixian.putExtra("money", tvMoney.getText().toString());
                startActivity(tixian);
                break;
            default:
                break;
        }
    }

    @Override
    protected IPersenter initPersenter() {
        return new WalltePersenter();
    }

    /**
     * The bank card and withdrawal callbacks of WallteConstract.View are left empty, because this
     * screen acts only on getwallteInfos.
     */
    @Override
    public void getaddBankCard(ResultBean bean) {

    }

    @Override
    public void getbankCard(BankCardBean bean) {

    }

    @Override
    public void getwallteInfos(WallteInfosBean bean) {
        // Only code 1 changes the screen. On any other code the list and balance keep their
        // previous contents, and the message and code are only logged.
        if (bean.getCode() == 1) {
            mList.clear();
            mList.addAll(bean.getData().getList());
            adapter.notifyDataSetChanged();
            tvMoney.setText(bean.getData().getMoney());
        } else {
            Log.i(TAG, "getwallteInfos: " + bean.getMsg() + bean.getCode());
        }
    }

    @Override
    public void getTx(ResultBean bean) {

    }

    @Override
    public void getdeleteBankCard(ResultBean bean) {

    }

}
