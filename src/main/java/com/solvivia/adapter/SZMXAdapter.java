/*
 * Lists account entries from a caller-owned list of SZMXBean rows, one item_szmx row each.
 * onBindViewHolder copies the bean's name, time, text and money strings into the four text views
 * bound through ButterKnife. No value is formatted or computed here, and rows take no taps.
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
import com.solvivia.model.bean.SZMXBean;

import java.util.List;

/**
 * Income and withdrawal rows of the commission account.
 */
public class SZMXAdapter extends RecyclerView.Adapter<SZMXAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference; after changing it the caller must notify the adapter, since getItemCount
     * and binding read this list directly.
     */
    private List<SZMXBean.DataBean> list;

    public SZMXAdapter(Context context, List<SZMXBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_szmx, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SZMXBean.DataBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvTime.setText(bean.getTimes());
        holder.tvText.setText(bean.getText());
        // The money string is shown as received, so any sign or currency must already be in the
        // bean.
        holder.tvMoney.setText(bean.getMoney());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
