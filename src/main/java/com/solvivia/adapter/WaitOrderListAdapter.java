/*
 * Shows waiting orders in a RecyclerView. Each row is inflated from item_wait_order, its views are
 * bound by ViewHolder through ButterKnife, and onBindViewHolder fills it from one DataBean of the
 * constructor's list. A tap on a row passes that row's position to the OnClick given to
 * setOnClick. The list is held by reference, so getItemCount follows the caller's list.
 */
package com.solvivia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvivia.R;
import com.solvivia.model.bean.WaitOrderListBean;

import java.util.List;

public class WaitOrderListAdapter extends RecyclerView.Adapter<WaitOrderListAdapter.ViewHolder> {

    private Context context;
    private List<WaitOrderListBean.DataBean> list;

    public WaitOrderListAdapter(Context context, List<WaitOrderListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from parent without
        // adding it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wait_order, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        WaitOrderListBean.DataBean dataBean = list.get(position);
        WaitOrderListBean.DataBean.CarInfoBean carInfo = dataBean.getCar_info();
        WaitOrderListBean.DataBean.CarInfoBean.StartAddressBean start_address = dataBean.getCar_info().getStart_address();
        List<WaitOrderListBean.DataBean.CarInfoBean.EndAddressBean> endAddress = dataBean.getCar_info().getEnd_address();
        // Only the first end address is shown, and get(0) throws on an empty end-address list, so
        // each order needs at least one.
        WaitOrderListBean.DataBean.CarInfoBean.EndAddressBean bean = endAddress.get(0);

        // is_atonce picks the row style: 1 shows the jishi icon and the bare off time, and 2 shows
        // the yuyue icon with a label before the time. Any other value sets neither, so a recycled
        // holder keeps the icon and time of its earlier row.
        int isAtonce = dataBean.getIs_atonce();
        if (isAtonce == 1) {
            holder.ivType.setImageResource(R.mipmap.jishi);
            holder.time.setText(dataBean.getOff_time());
        } else if (isAtonce == 2) {
            holder.ivType.setImageResource(R.mipmap.yuyue);
            holder.time.setText("预约时间：" + dataBean.getOff_time());
        }
        holder.carName.setText(carInfo.getCar_name());
        holder.money.setText("￥" + dataBean.getMoney());
        String startsign = start_address.getSign();
        String startdetail = start_address.getDetailed();
        String endsign = bean.getSign();
        String enddetail = bean.getDetailed();
        // Sign and detailed are joined with no separator; for example, "A" and "B" show as "AB".
        holder.zhuangAddress.setText(startsign + startdetail);
        holder.xieAddress.setText(endsign + enddetail);
        holder.gongli.setText(dataBean.getAll_mileage() + "公里");
        // The position is captured at bind time, so the callback reports that value even if items
        // move without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.onclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.carName)
        TextView carName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.zhuang_address)
        TextView zhuangAddress;
        @BindView(R.id.gongli)
        TextView gongli;
        @BindView(R.id.xie_address)
        TextView xieAddress;
        @BindView(R.id.money)
        TextView money;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until setOnClick is called, and a tap before then throws a NullPointerException
     * in the listener.
     */
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onclick(int postion);
    }
}
