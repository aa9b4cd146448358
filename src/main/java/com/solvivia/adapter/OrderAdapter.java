/*
 * Shows order records with time, status, the start address, the first end address and the total,
 * and reports two kinds of tap. onBindViewHolder fills the row from the record at its position. It
 * then attaches one listener to the whole row and one to the again text. Both pass the bound
 * position to the listener set through setOnclick, which calls onClick or onAgain, and the caller
 * maps the index back to its own list.
 */
package com.solvivia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvivia.R;
import com.solvivia.model.bean.OrderListBean;

import java.util.List;

/**
 * The owner's orders. A row tap opens the order by its status; the "again" text starts a new
 * order with the same addresses.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private Context context;
    private List<OrderListBean.DataBean> list;

    public OrderAdapter(Context context, List<OrderListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each order has a start address and at least one end address; only the first end
        // address is shown.
        OrderListBean.DataBean bean = list.get(position);
        OrderListBean.DataBean.StartAddressBean start_address = bean.getStart_address();
        // An empty end-address list throws IndexOutOfBoundsException here while the row binds.
        OrderListBean.DataBean.EndAddressBean end_address = bean.getEnd_address().get(0);
        holder.orderTime.setText(bean.getCreate_time());
        holder.orderStatus.setText(bean.getStatus_text());
        // The sign text and the detailed address are joined with no separator, so a sign A and a
        // detail B are shown as AB.
        holder.orderStart.setText(start_address.getSign() + start_address.getDetailed());
        holder.orderEnd.setText(end_address.getSign() + end_address.getDetailed());
        // The currency mark is put in front of total_money as returned, so 120 is shown as ￥120
        // with no rounding or formatting.
        holder.orderMoney.setText("￥" + bean.getTotal_money());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick.onClick(position);
            }
        });
        // A tap on orderAgain is consumed by its own listener, so it calls only onAgain and never
        // the row's onClick.
        holder.orderAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick.onAgain(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_time)
        TextView orderTime;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.order_start)
        TextView orderStart;
        @BindView(R.id.order_end)
        TextView orderEnd;
        @BindView(R.id.order_money)
        TextView orderMoney;
        @BindView(R.id.order_again)
        TextView orderAgain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Must be set before the first tap, because both row listeners call through it.
     */
    private onclick onclick;

    public void setOnclick(onclick onclick) {
        this.onclick = onclick;
    }

    public interface onclick {
        void onClick(int position);

        void onAgain(int position);
    }
}
