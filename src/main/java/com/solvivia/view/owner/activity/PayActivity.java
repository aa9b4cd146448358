/*
 * Lets the user pay an order with WeChat Pay or Alipay. initView reads the order's code, amount,
 * id and source from the launching intent; the user then picks a method, and tapping pay_go asks
 * PayPersenter to create the payment. Replies arrive through the PayConstrct.View methods
 * implemented here. Alipay replies run PayTask on a worker thread and hand the result back through
 * mHandler on the main thread; WeChat replies build a PayReq and pass it to the WeChat client. On
 * Alipay success the screen opens PaySuccessActivity and closes, and for source "2" orders it also
 * requests status 11.
 */
package com.solvivia.view.owner.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.PayConstrct;
import com.solvivia.model.bean.OrderStatusBean;
import com.solvivia.model.bean.WXBean;
import com.solvivia.model.bean.ZfbBean;
import com.solvivia.persenter.home.PayPersenter;
import com.solvivia.utils.PayResult;
import com.solvivia.utils.UIUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayActivity extends BaseActivity implements PayConstrct.View {

    private static final String TAG = "PayActivity";
    @BindView(R.id.pay_order)
    TextView payOrder;
    /**
     * These are static, so the values outlive the activity and are shared with any other class or
     * instance. Each initView overwrites order_code and order_money with the latest intent's
     * extras.
     */
    public static String order_code,order_money,from;
    /**
     * Stays 0 until a row is tapped, then holds 1 for WeChat or 2 for Alipay. pay_go refuses to
     * send while it is 0.
     */
    private int pay_type;
    @BindView(R.id.pay_wx)
    ImageView payWx;
    @BindView(R.id.pay_zfb)
    ImageView payZfb;


    private PayReq payReq;
    public IWXAPI mWxApi;
    /**
     * Only "2" is compared. It routes pay_go to the demand-order requests and makes a payment also
     * request status 11.
     */
    private String source = "1";
    private String pay_source = "1" ; //去支付来源
    /**
     * Used only in getchangeOrderStatus requests; it is null when the intent lacks it.
     */
    private String order_id;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        order_code = intent.getStringExtra("order_code");
        order_money = intent.getStringExtra("order_money");
        source = intent.getStringExtra("source");
        order_id = intent.getStringExtra("order_id");
        // getStringExtra returns null for a missing extra, and source.equals is called later, so
        // an empty or missing value is reset to the default "1".
        if (TextUtils.isEmpty(source)){
            source = "1";
        }
        payOrder.setText(order_money);
        Log.i(TAG, "initView: "+order_code);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPersenter initPersenter() {
        // The casts to PayPersenter in this class rely on this method returning that type.
        return new PayPersenter();
    }


    @OnClick({R.id.iv_finish, R.id.pay_go,R.id.pay_rl_wx,R.id.pay_rl_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
               finish();
                break;
            case R.id.pay_go:
                // 0 means no payment method has been chosen yet
                if (pay_type == 0){
                    UIUtils.showToast("请选择支付方式");
                    return;
                }
                // Example: with WeChat chosen and source "2", this calls
                // getWxDemandPayOrder(token, order_money, "2", order_code, "2"); with any other
                // source it calls getWxPay(token, "2", order_code, source, pay_source). The Alipay
                // branch mirrors this with "3" in place of the first "2".
                if (pay_type == 1){
                    if (source.equals("2")){
                        ((PayPersenter) persenter).getWxDemandPayOrder(MyApp.myApp.getToken(),order_money,"2",order_code,"2");
                    }else {
                        ((PayPersenter) persenter).getWxPay(MyApp.myApp.getToken(),"2",order_code,source,pay_source);
                    }
                }else if (pay_type ==2){
                    if (source.equals("2")){
                        ((PayPersenter) persenter).getZfbDemandPayOrder(MyApp.myApp.getToken(),order_money,"3",order_code,"2");
                    }else {
                        ((PayPersenter) persenter).getzfbPay(MyApp.myApp.getToken(),"3",order_code,source,pay_source);
                    }
                }
                break;
            case R.id.pay_rl_wx:
                // Picking a row only records the choice and swaps the two icons so the chosen one
                // shows cancel_true. Nothing is sent until pay_go.
                pay_type = 1 ;
                payWx.setBackgroundResource(R.mipmap.cancel_true);
                payZfb.setBackgroundResource(R.mipmap.pay_false);
                break;
            case R.id.pay_rl_zfb:
                pay_type = 2 ;
                payWx.setBackgroundResource(R.mipmap.pay_false);
                payZfb.setBackgroundResource(R.mipmap.cancel_true);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.i("tag",payResult.getMemo()+"______"+payResult.getResult()+"_____"+payResult.getResultStatus());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, a source "2" order first requests status 11, whose reply is
                        // only logged. PaySuccessActivity then receives the amount and code, and
                        // this screen finishes so Back does not return to it. Any other status
                        // shows only the failure toast and leaves the screen open for another try.
                        UIUtils.showToast("支付成功");
                        if (source.equals("2")){
                            ((PayPersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(),order_id,11);
                        }
                        startActivity(new Intent(PayActivity.this, PaySuccessActivity.class)
                        .putExtra("order_money",order_money)
                        .putExtra("order_code",order_code));
                        finish();

                    } else {
                        UIUtils.showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    @Override
    public void getzfbPay(ZfbBean bean) {
        // A code other than 1 shows the server's message. A null pay_data string ends the call
        // without any message.
        if (bean.getCode() ==1){
            final String orderInfo = bean.getData().getPay_data();
            //支付宝支付请求
            if (null != orderInfo) {
                // payV2 blocks until the Alipay flow ends, so it runs on a fresh thread for each
                // reply and posts its result to mHandler instead of touching the UI.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(PayActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }else {
            UIUtils.showToast(bean.getMsg());
        }

    }

    /**
     * 微信支付
     * @param bean
     */
    @Override
    public void getWxPay(WXBean bean) {
        // On every successful reply, the WeChat API object and PayReq are recreated and the app id
        // is registered. The request is then filled from the server's pay_data, with packageValue
        // fixed to "Sign=WXPay".
        if (bean.getCode() == 1) {
            mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            mWxApi.registerApp("YOUR_WECHAT_APP_ID");
            payReq = new PayReq();
            WXBean.DataBean data = bean.getData();
            if (data != null) {
                WXBean.DataBean.PayDataBean pay_data = data.getPay_data();
                payReq.appId = pay_data.getAppid();
                payReq.partnerId = pay_data.getPartnerid();
                payReq.prepayId = pay_data.getPrepayid();
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = pay_data.getNoncestr();
                payReq.timeStamp = pay_data.getTimestamp();
                payReq.sign = pay_data.getSign();
                Log.i("TAG", "getWxPay:111 "+payReq.appId+payReq.partnerId);
                // sent only reports whether the request reached the WeChat client, and it is just
                // logged. A null data block sends nothing and shows no message.
                boolean sent = mWxApi.sendReq(payReq);
                Log.i("TAG", "getWxPay:222 "+sent);
            }
        } else {
            UIUtils.showToast(bean.getMsg());
            Log.i("TAG", "getWxPay: " + bean.getCode()+bean.getMsg());
        }
    }

    /**
     * Same flow as getzfbPay, so its result reaches the same handler and the same success path.
     */
    @Override
    public void getEwaiZfbPay(ZfbBean bean) {
        if (bean.getCode() ==1){
            final String orderInfo = bean.getData().getPay_data();
            //支付宝支付请求
            if (null != orderInfo) {
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(PayActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }else {
            UIUtils.showToast(bean.getMsg());
        }
    }

    /**
     * Differs from getWxPay in three ways. The API is created with signature checking off. The
     * request goes through the app-wide MyApp.mWxApi rather than the mWxApi just built. A source
     * "2" order requests status 11 right after sending, without waiting for the payment's outcome.
     */
    @Override
    public void getEwaiWxPay(WXBean bean) {
        if (bean.getCode() == 1) {
            mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
            mWxApi.registerApp("YOUR_WECHAT_APP_ID");
            payReq = new PayReq();
            WXBean.DataBean data = bean.getData();
            if (data != null) {
                WXBean.DataBean.PayDataBean pay_data = data.getPay_data();
                payReq.appId = pay_data.getAppid();
                payReq.partnerId = pay_data.getPartnerid();
                payReq.prepayId = pay_data.getPrepayid();
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = pay_data.getNoncestr();
                payReq.timeStamp = pay_data.getTimestamp();
                payReq.sign = pay_data.getSign();
                Log.i("TAG", "getWxPay:111 "+payReq.appId+payReq.partnerId);
                boolean sent = MyApp.mWxApi.sendReq(payReq);
                Log.i("TAG", "getWxPay:222 "+sent);
                if (source.equals("2")){
                    ((PayPersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(),order_id,11);
                }
            }
        } else {
            UIUtils.showToast(bean.getMsg());
            Log.i("TAG", "getWxPay: " + bean.getCode()+bean.getMsg());
        }
    }

    /**
     * Reply to the status-11 request; it only logs the outcome and changes nothing on screen.
     */
    @Override
    public void getchangeOrderStatus(OrderStatusBean bean) {
        if (bean.getCode() == 1){
            Log.i("PayActivity", "修改订单状态为11成功: "+bean.getMsg());
        }else {
            Log.i("PayActivity", "修改订单状态为11失败: "+bean.getMsg());
        }
    }

    /**
     * These are compile-time constant fields, which is why SDK_PAY_FLAG can serve as a case label
     * in mHandler even though it is declared here. It tags the messages that carry Alipay results.
     */
    private final int SDK_PAY_FLAG = 1;
    private final int SDK_AUTH_FLAG = 2;

}
