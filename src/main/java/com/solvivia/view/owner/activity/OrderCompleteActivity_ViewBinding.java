/*
 * Binds OrderCompleteActivity's view fields to views found by resource id under one root view, and
 * routes four clickable views to the activity's single onClick method. The constructor does all
 * lookups and listener wiring at once, so the layout must already hold every listed id. unbind
 * reverses that work, clearing the activity's fields and detaching the listeners, and it may run
 * only once per binding.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class OrderCompleteActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call.
     */
    private OrderCompleteActivity target;

    /**
     * Kept so unbind can detach their listeners; the first three also back activity fields, while
     * the fourth (iv_finish) only carries a listener.
     */
    private View view7f080086;
    private View view7f0800a9;
    private View view7f080113;
    private View view7f08014b;

    @UiThread
    public OrderCompleteActivity_ViewBinding(OrderCompleteActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window; the content view has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCompleteActivity_ViewBinding(final OrderCompleteActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView; the quoted text only names
        // the field in that error message.
        target.pirce = Utils.findRequiredViewAsType(source, R.id.pirce, "field 'pirce'", TextView.class);
        target.driverHead = Utils.findRequiredViewAsType(source, R.id.driver_head, "field 'driverHead'", ImageView.class);
        target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
        target.driverCarNumber = Utils.findRequiredViewAsType(source, R.id.driver_car_number, "field 'driverCarNumber'", TextView.class);
        // Looked up and cast in two steps because the same view both fills a field and receives a
        // listener.
        view7f080086 = Utils.findRequiredView(source, R.id.call_driver, "field 'callDriver' and method 'onClick'");
        target.callDriver = Utils.castView(view7f080086, R.id.call_driver, "field 'callDriver'", ImageView.class);
        // The debouncing listener drops quick repeat clicks; all four listeners call the same
        // target.onClick, which must tell the views apart by id.
        view7f080086.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0800a9 = Utils.findRequiredView(source, R.id.comment_driver, "field 'commentDriver' and method 'onClick'");
        target.commentDriver = Utils.castView(view7f0800a9, R.id.comment_driver, "field 'commentDriver'", TextView.class);
        view7f0800a9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.orderStatu = Utils.findRequiredViewAsType(source, R.id.order_statu, "field 'orderStatu'", TextView.class);
        target.zhuangAddressDesc = Utils.findRequiredViewAsType(source, R.id.zhuang_address_desc, "field 'zhuangAddressDesc'", TextView.class);
        target.zhuangAddress = Utils.findRequiredViewAsType(source, R.id.zhuang_address, "field 'zhuangAddress'", TextView.class);
        target.xieAddressDesc = Utils.findRequiredViewAsType(source, R.id.xie_address_desc, "field 'xieAddressDesc'", TextView.class);
        target.xieAddress = Utils.findRequiredViewAsType(source, R.id.xie_address, "field 'xieAddress'", TextView.class);
        target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
        target.orderContacts = Utils.findRequiredViewAsType(source, R.id.order_contacts, "field 'orderContacts'", TextView.class);
        target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
        target.orderRemakes = Utils.findRequiredViewAsType(source, R.id.order_remakes, "field 'orderRemakes'", TextView.class);
        target.rvZhuangImg = Utils.findRequiredViewAsType(source, R.id.rv_zhuang_img, "field 'rvZhuangImg'", RecyclerView.class);
        target.llZhuang = Utils.findRequiredViewAsType(source, R.id.ll_zhuang, "field 'llZhuang'", LinearLayout.class);
        target.llComplte = Utils.findRequiredViewAsType(source, R.id.ll_complte, "field 'llComplte'", LinearLayout.class);
        target.rlDriver = Utils.findRequiredViewAsType(source, R.id.rl_driver, "field 'rlDriver'", RelativeLayout.class);
        target.rvXieImg = Utils.findRequiredViewAsType(source, R.id.rv_xie_img, "field 'rvXieImg'", RecyclerView.class);
        target.llXie = Utils.findRequiredViewAsType(source, R.id.ll_xie, "field 'llXie'", LinearLayout.class);
        target.rvGoodsImg = Utils.findRequiredViewAsType(source, R.id.rv_goods_img, "field 'rvGoodsImg'", RecyclerView.class);
        target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
        target.zhuangName = Utils.findRequiredViewAsType(source, R.id.zhuang_name, "field 'zhuangName'", TextView.class);
        target.xieName = Utils.findRequiredViewAsType(source, R.id.xie_name, "field 'xieName'", TextView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.ewaiFeiyong = Utils.findRequiredViewAsType(source, R.id.ewai_feiyong, "field 'ewaiFeiyong'", TextView.class);
        view7f080113 = Utils.findRequiredView(source, R.id.go_pay_complte, "field 'goPayComplte' and method 'onClick'");
        target.goPayComplte = Utils.castView(view7f080113, R.id.go_pay_complte, "field 'goPayComplte'", TextView.class);
        view7f080113.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ewaiFeiyongRl = Utils.findRequiredViewAsType(source, R.id.ewai_feiyong_rl, "field 'ewaiFeiyongRl'", RelativeLayout.class);
        // Only a listener is attached here; the activity has no field for this view.
        view7f08014b = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        view7f08014b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCompleteActivity target = this.target;
        // A second unbind fails here rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field stops the activity from holding views after unbinding.
        target.pirce = null;
        target.driverHead = null;
        target.driverName = null;
        target.driverCarNumber = null;
        target.callDriver = null;
        target.commentDriver = null;
        target.orderTime = null;
        target.orderStatu = null;
        target.zhuangAddressDesc = null;
        target.zhuangAddress = null;
        target.xieAddressDesc = null;
        target.xieAddress = null;
        target.orderCode = null;
        target.orderContacts = null;
        target.goodsType = null;
        target.orderRemakes = null;
        target.rvZhuangImg = null;
        target.llZhuang = null;
        target.llComplte = null;
        target.rlDriver = null;
        target.rvXieImg = null;
        target.llXie = null;
        target.rvGoodsImg = null;
        target.llGoods = null;
        target.zhuangName = null;
        target.xieName = null;
        target.goodsName = null;
        target.ewaiFeiyong = null;
        target.goPayComplte = null;
        target.ewaiFeiyongRl = null;

        // Each anonymous listener captures target, so removing them cuts the link from the views
        // back to the activity.
        view7f080086.setOnClickListener(null);
        view7f080086 = null;
        view7f0800a9.setOnClickListener(null);
        view7f0800a9 = null;
        view7f080113.setOnClickListener(null);
        view7f080113 = null;
        view7f08014b.setOnClickListener(null);
        view7f08014b = null;
    }
}
