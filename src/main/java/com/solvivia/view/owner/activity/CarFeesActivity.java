/*
 * Shows the fee table for one vehicle category at a time, taken from the category list that the
 * HomePersenter request started in initData returns. getAllCarCate stores that list in carTypes
 * and draws entry 0. After that, the left and right arrows in onClick step position between 0 and
 * 2 and redraw the matching entry. Each redraw loads the image, the size and volume texts, and
 * either hides the fee block or fills in three price tiers. The arrows read only carTypes and
 * position, so their behaviour depends entirely on a successful getAllCarCate having run first.
 */
package com.solvivia.view.owner.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvivia.R;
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

import java.util.List;

public class CarFeesActivity extends BaseActivity implements HomeConstract.View {
    @BindView(R.id.car_image)
    ImageView carImage;
    @BindView(R.id.chicun)
    TextView chicun;
    @BindView(R.id.tiji)
    TextView tiji;
    @BindView(R.id.f_5)
    TextView f5Label;
    @BindView(R.id.f_5_price)
    TextView f5Price;
    @BindView(R.id.f_5_10)
    TextView f510Label;
    @BindView(R.id.f_5_10_price)
    TextView f510Price;
    @BindView(R.id.f_10)
    TextView f10Label;
    @BindView(R.id.f_10_price)
    TextView f10Price;
    @BindView(R.id.ll_car_fees)
    LinearLayout llCarFees;
    /**
     * The tier list of the entry drawn by getAllCarCate. The arrow handlers use their own local
     * lists of the same name and never update this field.
     */
    private List<AllCarCateBean.DataBean.MoneylistBean> moneylist;
    /**
     * Stays null until getAllCarCate gets a success code. Every arrow case checks it before
     * indexing.
     */
    private List<AllCarCateBean.DataBean> carTypes;
    //当前显示的车型在data1中的下标（0-2）
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding resolves every @BindView id against the window's decor view and throws if one is
        // missing, so it has to come after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ((HomePersenter) persenter).getAllCarCate();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_car_fees;
    }

    @Override
    protected IPersenter initPersenter() {
        return new HomePersenter();
    }

    /**
     * The callbacks of HomeConstract.View other than getAllCarCate are required by the interface
     * but do nothing on this screen.
     */
    @Override
    public void getnotification(NotificationBean notificationBean) {

    }

    @Override
    public void getChangeDriverAddress(ResultBean resultBean) {

    }

    @Override
    public void getisDriver(IsDriverBean isDriverBean) {

    }

    @Override
    public void getDriverInfo(DriverInfoBean infoBean) {

    }

    @Override
    public void getIsWork(ResultBean resultBean) {

    }

    @Override
    public void getmineInfo(MineBean mineBean) {

    }

    @Override
    public void getAllCarCate(AllCarCateBean allCarCateBean) {
        // Only code 1 is treated as success. Any other code leaves the layout as inflated, with
        // carTypes still null, so the arrows stay inert.
        if (allCarCateBean.getCode() == 1) {
           carTypes = allCarCateBean.getData();
            // Entry 0 is shown first, which matches the starting position of 0. This path needs at
            // least one entry. As with the arrows, an empty tier list hides the fee block, and a
            // non-empty one must hold at least three tiers.
            moneylist = carTypes.get(0).getMoneylist();
            Glide.with(this).load(carTypes.get(0).getImage()).into(carImage);
            chicun.setText(carTypes.get(0).getSize());
            tiji.setText(carTypes.get(0).getVolume());
            // This first render never sets the fee block back to VISIBLE, so it relies on the
            // layout's initial visibility. The arrow handlers, by contrast, set it explicitly
            // every time.
            if (moneylist.size() == 0) {
                llCarFees.setVisibility(View.GONE);
            } else {
                f5Label.setText("起步价（5公里以内）");
                // Tier 0 is shown as a flat amount and tiers 1 and 2 as per-kilometre amounts. For
                // example, a getMoney value of 12 on tier 0 shows as 12元, and 3 on tier 1 shows as
                // 3元/公里.
                f5Price.setText(moneylist.get(0).getMoney() + "元");
                f510Label.setText("分段价（5公里-10公里）");
                f510Price.setText(moneylist.get(1).getMoney() + "元/公里");
                f10Label.setText("分段价（10公里以上）");
                f10Price.setText(moneylist.get(2).getMoney() + "元/公里");
            }

        }else {
            // On failure the code and message are only logged, and the screen stays as laid out.
            Log.i("TAG", "getAllCarCate: "+allCarCateBean.getCode()+allCarCateBean.getMsg());
        }
    }

    @Override
    public void getIsTing(ResultBean resultBean) {

    }

    @Override
    public void getwaitOrderList(WaitOrderListBean waitOrderListBean) {

    }

    @Override
    public void jiduanReturn(DurationBean bean) {

    }

    @Override
    public void getSumPrice(PriceBean priceBean) {

    }

    @Override
    public void getjoinInfo(JoinInfoBean joinInfoBean) {

    }

    @Override
    public void getUpdateVersion(UpdateVersionBean updateVersionBean) {

    }

    @OnClick({R.id.iv_finish, R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        // The arrow cases read carTypes, which only getAllCarCate assigns: until it has, they do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // The left arrow moves position down by one and draws the entry at the new position.
            // At 0 it does not move and just redraws entry 0.
            case R.id.iv_left:
                if (carTypes == null) {
                    break;
                }
                // Redrawing entry 0 here also restores fee-block visibility if an earlier entry
                // had hidden it.
                if (position == 0) {
                    Glide.with(this).load(carTypes.get(0).getImage()).into(carImage);
                    chicun.setText(carTypes.get(0).getSize());
                    tiji.setText(carTypes.get(0).getVolume());
                    List<AllCarCateBean.DataBean.MoneylistBean> moneylist = carTypes.get(0).getMoneylist();
                    if (moneylist.size() == 0) {
                        llCarFees.setVisibility(View.GONE);
                    } else {
                        llCarFees.setVisibility(View.VISIBLE);
                        f5Label.setText("起步价（5公里以内）");
                        f5Price.setText(moneylist.get(0).getMoney() + "元");
                        f510Label.setText("分段价（5-10公里）");
                        f510Price.setText(moneylist.get(1).getMoney() + "元/公里");
                        f10Label.setText("分段价（10公里以上）");
                        f10Price.setText(moneylist.get(2).getMoney() + "元/公里");
                    }

                } else if (position == 1) {
                    position -= 1;
                    Glide.with(this).load(carTypes.get(0).getImage()).into(carImage);
                    chicun.setText(carTypes.get(0).getSize());
                    tiji.setText(carTypes.get(0).getVolume());
                    List<AllCarCateBean.DataBean.MoneylistBean> moneylist = carTypes.get(0).getMoneylist();
                    if (moneylist.size() == 0) {
                        llCarFees.setVisibility(View.GONE);
                    } else {
                        llCarFees.setVisibility(View.VISIBLE);
                        f5Label.setText("起步价（5公里以内）");
                        f5Price.setText(moneylist.get(0).getMoney() + "元");
                        f510Label.setText("分段价（5-10公里）");
                        f510Price.setText(moneylist.get(1).getMoney() + "元/公里");
                        f10Label.setText("分段价（10公里以上）");
                        f10Price.setText(moneylist.get(2).getMoney() + "元/公里");
                    }
                } else if (position == 2) {
                    position -= 1;
                    Glide.with(this).load(carTypes.get(1).getImage()).into(carImage);
                    chicun.setText(carTypes.get(1).getSize());
                    tiji.setText(carTypes.get(1).getVolume());
                    List<AllCarCateBean.DataBean.MoneylistBean> moneylist = carTypes.get(1).getMoneylist();
                    if (moneylist.size() == 0) {
                        llCarFees.setVisibility(View.GONE);
                    } else {
                        llCarFees.setVisibility(View.VISIBLE);
                        f5Label.setText("起步价（5公里以内）");
                        f5Price.setText(moneylist.get(0).getMoney() + "元");
                        f510Label.setText("分段价（5-10公里）");
                        f510Price.setText(moneylist.get(1).getMoney() + "元/公里");
                        f10Label.setText("分段价（10公里以上）");
                        f10Price.setText(moneylist.get(2).getMoney() + "元/公里");
                    }
                }
                break;
            case R.id.iv_right:
                if (carTypes == null) {
                    break;
                }
                // At index 2 the right arrow redraws entry 2 without moving, so position never
                // goes past 2. Entries beyond the third can never be reached. With fewer than
                // three entries it stops at the last one.
                if (position == 2) {
                    Glide.with(this).load(carTypes.get(2).getImage()).into(carImage);
                    chicun.setText(carTypes.get(2).getSize());
                    tiji.setText(carTypes.get(2).getVolume());
                    List<AllCarCateBean.DataBean.MoneylistBean> moneylist = carTypes.get(2).getMoneylist();
                    if (moneylist.size() == 0) {
                        llCarFees.setVisibility(View.GONE);
                    } else {
                        llCarFees.setVisibility(View.VISIBLE);
                        f5Label.setText("起步价（5公里以内）");
                        f5Price.setText(moneylist.get(0).getMoney() + "元");
                        f510Label.setText("分段价（5-10公里）");
                        f510Price.setText(moneylist.get(1).getMoney() + "元/公里");
                        f10Label.setText("分段价（10公里以上）");
                        f10Price.setText(moneylist.get(2).getMoney() + "元/公里");
                    }
                } else if (position == 1 && carTypes.size() > 2) {
                    // Example with three entries: starting at 0, the first press goes to 1, the
                    // second to 2, and further presses stay at 2 and redraw entry 2.
                    position += 1;
                    Glide.with(this).load(carTypes.get(2).getImage()).into(carImage);
                    chicun.setText(carTypes.get(2).getSize());
                    tiji.setText(carTypes.get(2).getVolume());
                    List<AllCarCateBean.DataBean.MoneylistBean> moneylist = carTypes.get(2).getMoneylist();
                    if (moneylist.size() == 0) {
                        llCarFees.setVisibility(View.GONE);
                    } else {
                        llCarFees.setVisibility(View.VISIBLE);
                        f5Label.setText("起步价（5公里以内）");
                        f5Price.setText(moneylist.get(0).getMoney() + "元");
                        f510Label.setText("分段价（5-10公里）");
                        f510Price.setText(moneylist.get(1).getMoney() + "元/公里");
                        f10Label.setText("分段价（10公里以上）");
                        f10Price.setText(moneylist.get(2).getMoney() + "元/公里");
                    }
                } else if (position == 0 && carTypes.size() > 1) {
                    position += 1;
                    Glide.with(this).load(carTypes.get(1).getImage()).into(carImage);
                    chicun.setText(carTypes.get(1).getSize());
                    tiji.setText(carTypes.get(1).getVolume());
                    List<AllCarCateBean.DataBean.MoneylistBean> moneylist = carTypes.get(1).getMoneylist();
                    if (moneylist.size() == 0) {
                        llCarFees.setVisibility(View.GONE);
                    } else {
                        llCarFees.setVisibility(View.VISIBLE);
                        f5Label.setText("起步价（5公里以内）");
                        f5Price.setText(moneylist.get(0).getMoney() + "元");
                        f510Label.setText("分段价（5-10公里）");
                        f510Price.setText(moneylist.get(1).getMoney() + "元/公里");
                        f10Label.setText("分段价（10公里以上）");
                        f10Price.setText(moneylist.get(2).getMoney() + "元/公里");
                    }
                }
                break;
        }
    }
}
