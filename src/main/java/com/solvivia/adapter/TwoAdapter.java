/*
 * Lists indirect team orders from a caller-owned list of TeamOrderBean.DataBean.TwoListBean rows,
 * one item_two row each. Binding only displays data: the user name and create time are shown as
 * given, while the order code and money get fixed text added in front. Rows take no taps.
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
import com.solvivia.model.bean.TeamOrderBean;

import java.util.List;

/**
 * Orders of the indirect team members and the commission each gave.
 */
public class TwoAdapter extends RecyclerView.Adapter<TwoAdapter.ViewHolder> {

    private Context context;
    private List<TeamOrderBean.DataBean.TwoListBean> list;

    public TwoAdapter(Context context, List<TeamOrderBean.DataBean.TwoListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TeamOrderBean.DataBean.TwoListBean bean = list.get(position);
        holder.tvName.setText(bean.getUsername());
        // Plain string concatenation, so a null order code would show as the text null after the
        // fixed prefix.
        holder.tvCode.setText("订单号：" + bean.getOrder_code());
        holder.tvTime.setText(bean.getCreate_time());
        // A plus sign is always put in front: money "12.50" shows as "+12.50", and a value that
        // already carries a sign would show both.
        holder.tvMoney.setText("+" + bean.getMoney());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
