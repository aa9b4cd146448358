/*
 * Runs the withdrawal screen: it shows the balance passed in as the "money" extra, checks the
 * amount the user types, and sends the withdrawal through WalltePersenter. The chosen card lives
 * in RXSPTool preferences under "card_no", "bank_name" and "bank_id". initView clears "card_no",
 * so a card has to be picked through rl_addbank before submit passes. onActivityResult then writes
 * the card label from those keys. Submitting opens a loading dialog that the getTx callback
 * closes, and a response code of 1 leads on to CommitSuccessActivity.
 */
package com.solvivia.view.driver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.WallteConstract;
import com.solvivia.model.bean.BankCardBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.WallteInfosBean;
import com.solvivia.persenter.driver.WalltePersenter;
import com.solvivia.utils.LoadDialogUtils;
import com.solvivia.utils.RXSPTool;
import com.solvivia.utils.UIUtils;
import com.solvivia.view.owner.activity.CommitSuccessActivity;

public class TiXianActivity extends BaseActivity implements WallteConstract.View{

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.rl_addbank)
    LinearLayout rlAddbank;
    @BindView(R.id.withdraw_btn)
    TextView withdrawBtn;
    /**
     * Balance as received, kept as a string. It is shown in tvMoney, copied into etMoney by
     * tv_all, and parsed as the upper bound in getTiXian.
     */
    private String money;
    /**
     * Created in getTiXian just before the request and dismissed in getTx, so getTx expects
     * getTiXian to have run first.
     */
    private Dialog loadingDialog;
    private static final String TAG = "TiXianActivity";

    @Override
    protected IPersenter initPersenter() {
        return new WalltePersenter();
    }

    @Override
    protected void initView() {
        // Blanking "card_no" means a value stored earlier cannot satisfy the card check in
        // getTiXian, so a card has to be chosen again on this screen.
        RXSPTool.putString(TiXianActivity.this,"card_no","");
        money = getIntent().getStringExtra("money");
        tvMoney.setText(money);
    }

    @Override
    protected void initData() {
       ( (WalltePersenter)persenter).getbankCard(MyApp.myApp.getToken());
    }

    /**
     * Asks for the card list again each time the screen comes back to the front, including the
     * return from BankCardActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ( (WalltePersenter)persenter).getbankCard(MyApp.myApp.getToken());
    }

    @OnClick({R.id.iv_finish,R.id.tv_all,R.id.rl_addbank,R.id.withdraw_btn})
    public void onClick(View view){

        switch (view.getId()){
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_all:
                // Puts the whole balance string into the field unchanged, so it passes the
                // upper-bound check exactly because equal amounts are allowed.
                etMoney.setText(money);
                break;
            case R.id.rl_addbank:
                // Request code 100 is the value onActivityResult tests for before it reads the
                // card keys.
                startActivityForResult(new Intent(TiXianActivity.this, BankCardActivity.class),100);
                break;
            case R.id.withdraw_btn:
                getTiXian();
                break;
        }
    }

    /**
     * The checks run in order and the first one that fails shows its own toast and returns. With
     * money "50", an entry of "80" fails the third check because 50 < 80, while "50" passes. Both
     * strings must parse as doubles, since Double.parseDouble is applied to each.
     */
    private void getTiXian() {

        if (Double.parseDouble(money)<=0){
            UIUtils.showToast("没有账户余额");
            return;
        }
        if (TextUtils.isEmpty(etMoney.getText().toString())){
            UIUtils.showToast("请输入金额");
            return;
        }
        if (Double.parseDouble(money)<Double.parseDouble(etMoney.getText().toString())){
            UIUtils.showToast("提现金额大于账户余额");
            return;
        }
        // Whether a card is set is tested on "card_no", while the request sends "bank_id" read
        // from the same preference store.
        if (TextUtils.isEmpty(RXSPTool.getString(TiXianActivity.this,"card_no"))){
            UIUtils.showToast("请选择银行卡");
            return;
        }
        // The dialog goes up before the asynchronous call, and getTx dismisses it on both the
        // success and the failure path.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, "请稍等...");
        ((WalltePersenter)persenter).getTx(MyApp.myApp.getToken(),RXSPTool.getString(TiXianActivity.this,"bank_id"),etMoney.getText().toString());
    }

    @Override
    public void getwallteInfos(WallteInfosBean bean) {

    }

    @Override
    public void getbankCard(BankCardBean bean) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getaddBankCard(ResultBean bean) {

    }

    @Override
    public void getdeleteBankCard(ResultBean bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 coming back with result 200 rewrites the label, as
        // "bank_name(card_no)". Any other outcome leaves the earlier text.
        if (requestCode == 100&&resultCode==200){
            Log.i("TAG", "onNewIntent: 1111111111111111111111"+RXSPTool.getString(TiXianActivity.this,"bank_name")+"("+RXSPTool.getString(TiXianActivity.this,"card_no")+")");
            tvBankInfo.setText(RXSPTool.getString(TiXianActivity.this,"bank_name")+"("+RXSPTool.getString(TiXianActivity.this,"card_no")+")");
        }
    }

    /**
     * A code of 1 shows the server message and starts CommitSuccessActivity without finishing this
     * one. Any other code shows the message and logs the code with it.
     */
    @Override
    public void getTx(ResultBean bean) {
        loadingDialog.dismiss();
        if (bean.getCode()==1){
            UIUtils.showToast(bean.getMsg());
            startActivity(new Intent(TiXianActivity.this, CommitSuccessActivity.class));
        }else {
            UIUtils.showToast(bean.getMsg());
            Log.i(TAG, "getTx: "+bean.getCode()+bean.getMsg());
        }
    }
}
