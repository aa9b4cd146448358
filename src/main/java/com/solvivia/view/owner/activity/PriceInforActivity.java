/*
 * Shows a fare breakdown that arrives as string extras and lets a user whose stored is_car_captain
 * flag is 1 enter a replacement price in a popup. The entered price is kept in the price field.
 * Leaving through the close icon, the back key or onBackPressed returns result code 400 with a
 * changePrice extra: the entered price for captains and "0" for everyone else. The fee-rules link
 * opens CarFeesActivity without finishing this screen. While the popup is open the window is
 * dimmed through backgroundAlpha, and the dim is restored when the popup closes.
 */
package com.solvivia.view.owner.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.utils.RXSPTool;

public class PriceInforActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.price_shoufei)
    TextView priceShoufei;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.total_space)
    TextView totalSpace;
    @BindView(R.id.price_car_type)
    TextView priceCarType;
    @BindView(R.id.price_qibujia)
    TextView priceQibujia;
    @BindView(R.id.price_car_licheng)
    TextView priceCarLicheng;
    @BindView(R.id.price_chao)
    TextView priceChao;
    @BindView(R.id.price_zhuang)
    TextView priceZhuang;
    @BindView(R.id.zhuang_car_rl)
    RelativeLayout zhuangCarRl;
    @BindView(R.id.price_xiaona)
    TextView priceXiaona;
    @BindView(R.id.xiaona_rl)
    RelativeLayout xiaonaRl;
    @BindView(R.id.btn_modify_price)
    Button btnModifyPrice;
    /**
     * Read from shared preferences in initView. A value of 1 shows the modify button and 0 hides
     * it. Any other value leaves the layout's default visibility and is treated like 0 when
     * building the result.
     */
    private int is_car_captain;
    /**
     * This stays null until the popup's confirm button is pressed, and confirming with an empty
     * field stores "" rather than null.
     */
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        is_car_captain = RXSPTool.getInt(this, "is_car_captain");
        if (is_car_captain == 1) {
            btnModifyPrice.setVisibility(View.VISIBLE);
        } else if (is_car_captain == 0) {
            btnModifyPrice.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        // Every extra is read as a string and shown as is, so a missing one shows up as the text
        // "null" inside the concatenated labels.
        String total_money = intent.getStringExtra("total_money");
        String start_money = intent.getStringExtra("start_money");
        String fen_money = intent.getStringExtra("fen_money");
        String fen_space = intent.getStringExtra("fen_space");
        String car_name = intent.getStringExtra("car_name");
        String space = intent.getStringExtra("space");
        String load_money = intent.getStringExtra("load_money");
        String consume_money = intent.getStringExtra("consume_money");
        priceTv.setText(total_money);
        // With space "12" the label reads "（预计里程 12公里）". The money rows prefix "￥", so a
        // start_money of "30" shows as "￥30".
        totalSpace.setText("（预计里程 " + space + "公里）");
        priceCarType.setText("起步价" + " （" + car_name + " )");
        priceQibujia.setText("￥" + start_money);
        priceCarLicheng.setText("超里程" + " (" + fen_space + "公里 )");
        priceChao.setText("￥" + fen_money);
        priceZhuang.setText("￥" + load_money);
        priceXiaona.setText("￥" + consume_money);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_price_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPersenter initPersenter() {
        return null;
    }

    @OnClick({R.id.price_shoufei, R.id.iv_finish,R.id.btn_modify_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.price_shoufei:
                startActivity(new Intent(this, CarFeesActivity.class));
                break;
            case R.id.iv_finish:
                if (is_car_captain == 1) {
                    // The result reuses the launching intent, so the caller gets back its original
                    // extras along with changePrice.
                    Intent intent = getIntent();
                    intent.putExtra("changePrice", price);
                    // Code 400 is the same for captains and non-captains; the two cases differ
                    // only in the changePrice value.
                    setResult(400, intent);
                    finish();
                } else {
                    Intent intent = getIntent();
                    intent.putExtra("changePrice", "0");
                    setResult(400, intent);
                    finish();
                }
                break;

            case R.id.btn_modify_price:
                initPopuwind();
                break;
        }
    }

    private void initPopuwind() {
        // The layout is inflated with a null parent, so its root layout params are ignored and the
        // popup's size comes from the constructor, which fills the window.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_price, null);
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A background drawable together with focusability lets a touch outside the popup or the
        // back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        backgroundAlpha(0.5f);
        popupWindow.showAsDropDown(view, 0, 0, Gravity.CENTER);
        // Every way of closing the popup ends in this listener (confirm, the close icon or a touch
        // outside), so the dim is undone in one place.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        Button btn_modify_confirm = view.findViewById(R.id.btn_modify_confirm);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        final EditText et_price = view.findViewById(R.id.et_price);
        btn_modify_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button stores the text; closing through the icon or outside the
                // popup keeps the previous price.
                price = et_price.getText().toString();
                popupWindow.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 此方法用于设置背景的暗度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The window's alpha is set to 0.5 while the popup is shown and back to 1 for fully
        // opaque. The changed attributes only take effect through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The blur flag is added on every call and is not cleared when the alpha returns to 1.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (is_car_captain == 1) {
            Intent intent = getIntent();
            intent.putExtra("changePrice", price);
            setResult(400, intent);
            finish();
        } else {
            Intent intent = getIntent();
            intent.putExtra("changePrice", "0");
            setResult(400, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back sets the result and finishes before default handling; other keys keep
        // their default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Builds the same captain or non-captain result as the close icon and onBackPressed, then
        // finishes.
        if (is_car_captain == 1) {
            Intent intent = getIntent();
            intent.putExtra("changePrice", price);
            setResult(400, intent);
            finish();
        } else {
            Intent intent = getIntent();
            intent.putExtra("changePrice", "0");
            setResult(400, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
