/*
 * Waiting screen for a placed order. It shows a map, a chronometer counting up from when the
 * screen opened, and a "more" popup offering close, cancel and order details. The order code and
 * an optional source string are read from the launching intent in initView and reused as the
 * "order_code" extra by the popup and the cancel dialog. The back key and the back icon leave by
 * the same rule: with no source the activity just finishes, otherwise it returns to HomeActivity
 * with CLEAR_TOP. Every lifecycle callback is forwarded to the MapView.
 */
package com.solvivia.view.owner.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.HomeActivity;
import com.solvivia.R;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.utils.CustomDialog;
import com.solvivia.view.driver.activity.CancelOrderActivity;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class WaitOrderActivity extends BaseActivity {

    /**
     * Not bound by ButterKnife; it is looked up in initView. Every lifecycle override below
     * dereferences it, so it must be set by the time onStart runs.
     */
    MapView addressMap;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.wait_order_more)
    TextView waitOrderMore;
    @BindView(R.id.wait_order_time)
    Chronometer waitOrderTime;
    @BindView(R.id.order_statu)
    TextView orderStatu;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.jishi_img)
    ImageView jishiImg;
    @BindView(R.id.order_top)
    RelativeLayout orderTop;
    @BindView(R.id.wit_rl)
    RelativeLayout witRl;
    /**
     * Order identifier passed unchanged to OrderCompleteActivity and CancelOrderActivity; null if
     * the intent lacks it.
     */
    private String order_code;
    /**
     * Holds the "source" extra. Only whether it is empty matters: it chooses between a plain
     * finish and a return to HomeActivity.
     */
    private String success;

    @Override
    protected IPersenter initPersenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wait_order;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        addressMap = (MapView) findViewById(R.id.address_map);

        //单号，来源
        order_code = getIntent().getStringExtra("order_code");
        success = getIntent().getStringExtra("source");

        //从当前时刻开始计时
        waitOrderTime.setBase(SystemClock.elapsedRealtime());
        // The chronometer counts against elapsedRealtime, which includes deep sleep. For example,
        // after 75 s of waiting it reads 01:15 even if the device slept in between.
        waitOrderTime.start();
    }

    @OnClick({R.id.iv_finish, R.id.wait_order_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // TextUtils.isEmpty treats both null and "" as empty, so a missing source extra
                // takes the plain finish path.
                if (TextUtils.isEmpty(success)) {
                    finish();
                } else {
                    Intent intent = new Intent(this, HomeActivity.class);
                    // CLEAR_TOP removes activities stacked above an existing HomeActivity, so the
                    // user lands on it rather than on the screens that led here; finish then
                    // closes this one too.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.wait_order_more:
                showPopu();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back icon's logic so the hardware key and the icon leave the same way.
        // Returning true consumes the event so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(success)) {
                finish();
            } else {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示“更多”处的弹窗
     */
    public void showPopu() {
        //布局
        View view = View.inflate(this, R.layout.wait_popu, null);
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored below the top bar and shifted 20 px right and 50 px down; the popup is full
        // width and as tall as its content.
        popupWindow.showAsDropDown(top, 20, 50, Gravity.BOTTOM);

        //弹窗的响应控件
        TextView close = view.findViewById(R.id.popu_close);
        TextView cancel = view.findViewById(R.id.popu_cancel);
        TextView infor = view.findViewById(R.id.popu_infor);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Cancel does not act directly: it closes the popup and asks for confirmation in
        // showCommentDialog.
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                showCommentDialog();
            }
        });
        // Opens order details for the same order code, then dismisses the popup so it is not still
        // showing over this screen on return.
        infor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(WaitOrderActivity.this, OrderCompleteActivity.class);
                intent.putExtra("order_code", order_code);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Confirmation dialog for cancelling the order. Back and outside touches are disabled, so the
     * user must press one of its two buttons. The left button only closes the dialog; the right
     * one closes it and opens CancelOrderActivity with the order code.
     */
    private void showCommentDialog() {
        View inflate = View.inflate(this, R.layout.comment_dialog, null);
        final CustomDialog cancel_dialog = new CustomDialog(this, inflate, R.style.MyDialog, 1);
        cancel_dialog.setCancelable(false);
        cancel_dialog.setCanceledOnTouchOutside(false);
        cancel_dialog.show();
        TextView comment_left = (TextView) inflate.findViewById(R.id.comment_left);
        TextView comment_right = (TextView) inflate.findViewById(R.id.comment_right);
        comment_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel_dialog.dismiss();
            }
        });
        comment_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel_dialog.dismiss();
                Intent intent = new Intent(WaitOrderActivity.this, CancelOrderActivity.class);
                intent.putExtra("order_code", order_code);
                startActivity(intent);
                Log.i("TAG", "onClick: " + order_code);
            }
        });

    }

    /**
     * Each callback calls super and then forwards to the MapView so the map follows the activity's
     * start, resume, pause, stop and destroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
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
