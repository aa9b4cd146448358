/*
 * Lists waybills in a RecyclerView, one row each from item_bill. Each row shows the order code
 * after a fixed label, the status text, the start address and the first end address. A row tap
 * goes to the OnClick set with setOnClick, with the bound position. The screen then looks up that
 * waybill in its own list. The list is read live, so the caller notifies after changing it.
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
import com.solvivia.model.bean.BillListBean;

import java.util.List;

/**
 * The driver's waybills. A row tap is reported with its position; the screen routes by status.
 */
public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {

    private Context context;
    private List<BillListBean.DataBean> list;

    public BillAdapter(Context context, List<BillListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each waybill has car_info with a start address and at least one end address; only the
        // first end address is shown.
        BillListBean.DataBean bean = list.get(position);
        // Assumes car_info is present; both address lines come from it.
        BillListBean.DataBean.CarInfoBean.StartAddressBean start_address = bean.getCar_info().getStart_address();
        BillListBean.DataBean.CarInfoBean.EndAddressBean end_address = bean.getCar_info().getEnd_address().get(0);
        // The order code is appended to a fixed label; a null code shows as the text null.
        holder.billCode.setText("订单号：" + bean.getOrder_code());
        holder.billStatus.setText(bean.getStatus_text());
        // Sign and detailed text are joined with no separator, e.g. sign X and detailed Y give XY.
        holder.billStart.setText(start_address.getSign() + start_address.getDetailed());
        // Only the first end address is shown, even when the waybill has several.
        holder.billEnd.setText(end_address.getSign() + end_address.getDetailed());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position was captured at bind time; setOnClick must have been called first.
                onClick.onclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bill_code)
        TextView billCode;
        @BindView(R.id.bill_status)
        TextView billStatus;
        @BindView(R.id.bill_start)
        TextView billStart;
        @BindView(R.id.bill_end)
        TextView billEnd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One listener shared by all rows, replaced by each setOnClick call.
     */
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onclick(int position);
    }
}
