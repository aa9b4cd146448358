/*
 * Screen that collects a bank name, card number, holder name and phone, checks them locally, and
 * sends them through WalltePersenter. getAdd validates the input, opens a loading dialog and
 * starts the request. The result comes back in getaddBankCard, or in showErrMsg on failure, and
 * both close that same dialog. The other WallteConstract.View callbacks are left empty because
 * this screen only starts the add-card request.
 */
package com.solvivia.persenter.driver;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.solvivia.utils.LoadDialogUtils;
import com.solvivia.utils.UIUtils;

public class AddBankCardActivity extends BaseActivity implements WallteConstract.View {

    @BindView(R.id.et_add_bank_name)
    EditText etAddBankName;
    @BindView(R.id.et_add_bank_no)
    EditText etAddBankNo;
    @BindView(R.id.et_add_user_name)
    EditText etAddUserName;
    @BindView(R.id.et_add_bank_phone)
    EditText etAddBankPhone;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onclick. It runs after super.onCreate, and the
        // EditText fields are null until it returns.
        ButterKnife.bind(this);
    }

    @Override
    protected IPersenter initPersenter() {
        // getAdd casts persenter to WalltePersenter, so this factory must keep returning that type
        // or the cast throws ClassCastException.
        return new WalltePersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_finish, R.id.btn_addbank_confrim})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.btn_addbank_confrim:
                getAdd();
                break;
        }
    }

    /**
     * Checks run in field order and stop at the first problem. For example, with both bank name
     * and phone empty, only the bank-name toast appears and no request is sent.
     */
    private void getAdd() {
        String bankName = etAddBankName.getText().toString().trim();
        String bankNo = etAddBankNo.getText().toString().trim();
        String userName = etAddUserName.getText().toString().trim();
        String phone = etAddBankPhone.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            UIUtils.showToast("请输入开户银行");
            return;
        }
        if (TextUtils.isEmpty(bankNo)) {
            UIUtils.showToast("请输入开户银行卡号");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            UIUtils.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        // This length test reads the field text before trimming. Fewer than 10 characters is
        // rejected, so a 9-digit number stops here.
        if (etAddBankNo.getText().toString().length() < 10) {
            UIUtils.showToast("银行卡号不正确");
            return;
        }

        // The dialog is stored so either callback can close it. The request takes userName and
        // phone before bankName and bankNo, which is not the order the fields were read.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, "请稍等...");
        ((WalltePersenter) persenter).getaddBankCard(MyApp.myApp.getToken(), userName, phone, bankName, bankNo);
    }

    @Override
    public void getaddBankCard(ResultBean confrimBean) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Only code 1 counts as success and closes the screen. Any other code shows the server
        // message and leaves the inputs in place for another try.
        if (confrimBean.getCode() == 1) {
            UIUtils.showToast(confrimBean.getMsg());
            finish();
        } else {
            UIUtils.showToast(confrimBean.getMsg());
        }
    }

    @Override
    public void showErrMsg(String msg) {
        // A failed request closes the dialog too, so the inputs can be sent again.
        LoadDialogUtils.closeDialog(loadingDialog);
        super.showErrMsg(msg);
    }

    @Override
    public void getdeleteBankCard(ResultBean confrimBean) {

    }

    @Override
    public void getwallteInfos(WallteInfosBean balanceBena) {

    }

    @Override
    public void getbankCard(BankCardBean bankCardBean) {

    }

    @Override
    public void getTx(ResultBean confrimBean) {

    }
}
