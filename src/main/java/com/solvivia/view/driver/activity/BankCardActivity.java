/*
 * Lists the user's bank cards, lets the user pick one for the calling screen or delete one, and
 * opens the add-card screen. WalltePersenter fetches and deletes cards and answers through the
 * WallteConstract.View callbacks, of which only getbankCard and getdeleteBankCard act here.
 * initData asks for the card list, the getbankCard callback refills mList and refreshes the
 * adapter, and a successful delete calls initData again. onResume also calls initData, so the list
 * is fetched again whenever the screen comes back to the front, for example after the add-card
 * screen closes.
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
import com.solvivia.adapter.BankCardAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.WallteConstract;
import com.solvivia.model.bean.BankCardBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.WallteInfosBean;
import com.solvivia.persenter.driver.AddBankCardActivity;
import com.solvivia.persenter.driver.WalltePersenter;
import com.solvivia.utils.RXSPTool;
import com.solvivia.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardActivity extends BaseActivity implements WallteConstract.View {

    private static final String TAG = "BankCardActivity";
    @BindView(R.id.rv_bank)
    RecyclerView rvBank;
    /**
     * Backing list for the adapter built in initView. The callbacks change its contents but never
     * replace the list object.
     */
    private List<BankCardBean.DataBean> mList = new ArrayList<>();
    private BankCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initView() {
        rvBank.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankCardAdapter(this, mList);
        rvBank.setAdapter(adapter);
        // The position comes from the adapter and indexes into mList.
        adapter.setOnclike(new BankCardAdapter.Onclike() {
            @Override
            public void getSelect(int position) {
                String cark_num = mList.get(position).getCark_num();
                // Keeps only the last four characters, so "123456789" becomes "6789", and saves
                // that as card_no.
                String carkNumEnd = cark_num.substring(cark_num.length() - 4, cark_num.length());
                RXSPTool.putString(BankCardActivity.this, "bank_name", mList.get(position).getCarkname());
                RXSPTool.putString(BankCardActivity.this, "card_no", carkNumEnd);
                RXSPTool.putString(BankCardActivity.this, "bank_id", mList.get(position).getId()+"");
                // Returns result code 200 with the intent that started this screen. The three
                // values saved above are what the caller reads.
                setResult(200,getIntent());
                finish();
            }

            // Asks the server to delete the card. The list is reloaded only when getdeleteBankCard
            // reports code 1.
            @Override
            public void getDelete(int position) {
                ((WalltePersenter) persenter).getdeleteBankCard(MyApp.myApp.getToken(), mList.get(position).getId() + "");
            }
        });

    }

    /**
     * The cast holds because initPersenter returns a WalltePersenter.
     */
    @Override
    protected void initData() {
        ((WalltePersenter) persenter).getbankCard(MyApp.myApp.getToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @OnClick({R.id.iv_finish, R.id.btn_addbank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.btn_addbank:
                startActivity(new Intent(this, AddBankCardActivity.class));
                break;
        }
    }

    @Override
    protected IPersenter initPersenter() {
        return new WalltePersenter();
    }

    @Override
    public void getwallteInfos(WallteInfosBean wallteInfosBean) {

    }

    @Override
    public void getTx(ResultBean resultBean) {

    }

    @Override
    public void getaddBankCard(ResultBean resultBean) {

    }

    @Override
    public void getbankCard(BankCardBean bankCardBean) {
        // Code 1 is success. Any other code leaves the current list on screen and only logs the
        // code and message.
        if (bankCardBean.getCode() == 1) {
            mList.clear();
            mList.addAll(bankCardBean.getData());
            adapter.notifyDataSetChanged();
        } else {
            Log.i(TAG, "getbankCard: "+bankCardBean.getCode()+bankCardBean.getMsg());
        }
    }

    @Override
    public void getdeleteBankCard(ResultBean resultBean) {
        if (resultBean.getCode() == 1) {
            UIUtils.showToast(resultBean.getMsg());
            initData();
        } else {
            UIUtils.showToast(resultBean.getMsg());
        }
    }
}
