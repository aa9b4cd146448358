/*
 * Shows a full-screen popup for one pushed order and lets the driver take it within a countdown.
 * initView reads the "order_code" extra, and initData asks OrderDetailsPersenter for the order's
 * details. getOrderDetails fills the views, stores start_address, endAddressBean, type and
 * order_id, plays a sound, and requests the distance from the driver's HomeActivity position to
 * the start address. When the sound ends, the order is read aloud; when the speech ends, a
 * countdown runs on the order1 button and closes the dialog once it expires. Tapping order1 sends
 * a take-order request, and on success the app moves to ReceiveActivity with the same order code.
 */
package com.solvivia.push;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.solvivia.HomeActivity;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.OrderDetailsConstract;
import com.solvivia.model.bean.IsDriverBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SumDistanceBean;
import com.solvivia.persenter.driver.OrderDetailsPersenter;
import com.solvivia.utils.UIUtils;
import com.solvivia.view.driver.activity.ReceiveActivity;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDialogActivity extends BaseActivity implements OrderDetailsConstract.View {
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.carName)
    TextView carName;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.order_dialog_lc)
    TextView orderDialogLc;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.order_dialog_qc)
    TextView orderDialogQc;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.order_dialog_money)
    TextView orderDialogMoney;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.zhuang_address)
    TextView zhuangAddress;
    @BindView(R.id.xie_address)
    TextView xieAddress;
    @BindView(R.id.order1)
    TextView order1;
    @BindView(R.id.order2)
    TextView order2;
    /**
     * Timer behind the countdown. It stays null until the speech finishes and is cancelled either
     * when the count passes zero or in onDestroy.
     */
    private Timer mTimer;
    private Subscription mSubscription;
    private String order_code;
    MapView addressMap;
    /**
     * Countdown value, reset to 10 and then only decremented on the Timer's thread.
     */
    int time;
    private OrderDetailsBean.DataBean.EndAddressBean endAddressBean;

    private OrderDetailsBean.DataBean.StartAddressBean start_address;
   /**
    * Spoken label for the order kind. It is set only when is_atonce is 1 or 2 and otherwise stays
    * null.
    */
   String type=null;

    MediaPlayer player=null;
    /**
     * Stays 0 until getOrderDetails succeeds, so tapping order1 before then sends "0" as the order
     * id.
     */
    private int order_id;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        Log.i("JIGUANG-Example", "onCreate: hahhahahaahhaa");
        // -1 is MATCH_PARENT for both width and height. The flags let the dialog turn the screen
        // on, appear above the lock screen and keep the screen on while it is shown.
        getWindow().setLayout(-1, -1);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initView() {
        // The player is created here because player() and onDestroy both use it without a null
        // check.
        player=new MediaPlayer();
        // Holds null if the intent lacks the extra, and that null is then passed to the details
        // request.
        order_code = getIntent().getStringExtra("order_code");
        addressMap = findViewById(R.id.address_map);
    }

    /**
     * Plays the bundled sound, then starts the spoken summary from the completion listener. An
     * asset is a slice of the app package, so the data source needs the start offset and length as
     * well as the descriptor. prepare() loads the sound synchronously before start(). If an
     * IOException is thrown, it is only printed: there is no speech and no countdown, and the
     * dialog stays until the user closes it.
     */
    private void player() {
        AssetManager assets = getResources().getAssets();
        try {
            AssetFileDescriptor fileDescriptor = assets.openFd("notificationsound.mp3");

            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The player keeps its own reference, so the descriptor is closed here.
            fileDescriptor.close();
            player.prepare();
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Reads start_address, endAddressBean and type, which getOrderDetails sets
                    // before it calls player(). Completion of this speech reaches mTtsListener,
                    // which starts the countdown.
                    MyApp.mTts.startSpeaking("您有新的,"+type+" 待抢订单 :装货地址"+
                                    start_address.getSign()+
                                    start_address.getDetailed()+
                                    ",卸货地址"+
                            endAddressBean.getSign()+
                            endAddressBean.getDetailed()+
                            "请尽快抢！", mTtsListener);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The cast relies on initPersenter returning an OrderDetailsPersenter. The reply arrives in
     * getOrderDetails.
     */
    @Override
    protected void initData() {
        ((OrderDetailsPersenter) persenter).getOrderDetails(MyApp.myApp.getToken(), order_code);

    }

    @Override
    protected IPersenter initPersenter() {
        return new OrderDetailsPersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.order_dialog_layout;
    }

    @OnClick({R.id.order1, R.id.order2, R.id.dialog_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends order_id with the driver's location, which is read from HomeActivity's static
            // fields at the moment of the tap. The reply arrives in getTakeOrder.
            case R.id.order1:
                ((OrderDetailsPersenter) persenter).getTakeOrder(MyApp.myApp.getToken(),""+order_id, HomeActivity.sign,HomeActivity.province,HomeActivity.city,HomeActivity.area,"",HomeActivity.longitude+"",HomeActivity.latitude+"");
                break;
            // Declining the order and closing the dialog do the same thing: the activity simply
            // finishes, and nothing is sent.
            case R.id.order2:

                finish();
                break;
            case R.id.dialog_close:
                finish();
                break;
        }
    }



    /**
     * Runs the take-order countdown on order1. The timer fires right away and then every 1000 ms,
     * emitting --time. The first value is therefore 9, and the label shows 9s down to 0s. The
     * eleventh tick, about 10 s after the start, emits -1, which cancels the timer and finishes
     * the activity.
     */
    private void changeSendCodeBtn() {


        // subscribeOn only affects where this block runs. The values are emitted from the Timer's
        // own thread, and observeOn moves them to the main thread so setText and finish run there.
        mSubscription = Observable.<Integer>create(subscriber -> {
            time = 10;
            TimerTask mTimerTask = new TimerTask() {
                @Override
                public void run() {

                    subscriber.onNext(--time);
                }
            };
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 0, 1000);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                integer -> {
                    // The test is >= 0, so 0 is still shown. Only -1 ends the dialog.
                    if (integer >= 0)
                        order1.setText("抢单(" + String.valueOf(integer) + "s）");
                    else {
                        mTimer.cancel();
                        finish();
                    }
                }, e -> Log.i("tag", "changeSendCodeBtn: " + e.getLocalizedMessage()));
    }

    /**
     * Any code other than 1 shows the server message and closes the dialog.
     */
    @Override
    public void getOrderDetails(OrderDetailsBean orderDetailsBean) {
        if (orderDetailsBean.getCode() == 1) {
            Log.i("Tag", "getOrderDetails: "+orderDetailsBean.getData());
            OrderDetailsBean.DataBean.OrderInfoBean order_info = orderDetailsBean.getData().getOrder_info();
            start_address = orderDetailsBean.getData().getStart_address();
             // Requires at least one end address; only the first one is used for display and
             // speech.
             endAddressBean = orderDetailsBean.getData().getEnd_address().get(0);

            // Values 1 and 2 choose different icons and spoken labels. Any other value leaves the
            // layout's default icon and a null type.
            if (order_info.getIs_atonce() == 1) {
                ivType.setImageResource(R.mipmap.jishi);
                type="即时";
            } else if (order_info.getIs_atonce() == 2) {
                ivType.setImageResource(R.mipmap.yuyue);
                type="预约";
            }
          order_id = orderDetailsBean.getData().getOrder_info().getId();
            carName.setText(orderDetailsBean.getData().getCar_name());
            zhuangAddress.setText(start_address.getSign() + start_address.getDetailed());
            xieAddress.setText(endAddressBean.getSign() + endAddressBean.getDetailed());
            orderDialogMoney.setText(order_info.getPay_money());
            orderDialogQc.setText(order_info.getAll_mileage());
            // player() is called only after the address fields and type are set, because its
            // completion speech reads them. The distance request that follows reports to
            // getSumDistance.
            player();

            ((OrderDetailsPersenter) persenter).getSumDistance(MyApp.myApp.getToken(), HomeActivity.longitude + "", HomeActivity.latitude + "", start_address.getId() + "", 1);

        } else {
            Toast.makeText(this, orderDetailsBean.getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    /**
     * On success, the same order_code is passed on to ReceiveActivity and the dialog closes. On
     * failure, the message is shown and the dialog stays open, with the countdown still running,
     * so the driver can tap again.
     */
    @Override
    public void getTakeOrder(ResultBean resultBean) {
        if (resultBean.getCode() == 1) {
            UIUtils.showToast(resultBean.getMsg());
            Intent intent=new Intent(this, ReceiveActivity.class);
            intent.putExtra("order_code",order_code);
            startActivity(intent);
            finish();
        } else {
            UIUtils.showToast(resultBean.getMsg());
            Log.i("Tag", "getTakeOrder: "+resultBean.getCode()+resultBean.getMsg());
        }

    }

    @Override
    public void getisDriver(IsDriverBean isDriverBean) {

    }

    @Override
    public void getSumDistance(SumDistanceBean sumDistanceBean) {
        // If the code is not 1, orderDialogLc keeps whatever text the layout gave it.
        if (sumDistanceBean.getCode() == 1) {

            orderDialogLc.setText(sumDistanceBean.getData().getDistance());

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // addressMap is found in initView. Its lifecycle calls are forwarded here and in onResume,
        // onPause and onDestroy so the map view follows the activity's lifecycle.
        addressMap.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        addressMap.onResume();
    }

    /**
     * Playback, speech and the countdown are stopped here so none of them outlives the dialog; the
     * player is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        addressMap.onDestroy();
        player.stop();
        player.release();
        MyApp.mTts.stopSpeaking();

        // mTimer is still null if the speech never finished, for example after a sound loading
        // error.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        addressMap.onPause();
    }
    /**
     * Only onCompleted acts. It runs whether or not speechError is set, so the countdown starts
     * even after a failed speech.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {

        }

        @Override
        public void onCompleted(SpeechError speechError) {

            MyApp.mTts.stopSpeaking();
            changeSendCodeBtn();
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };
}
