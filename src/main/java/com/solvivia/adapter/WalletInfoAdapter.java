/*
 * Lists wallet entries in a RecyclerView, one row per ListBean from the list given to the
 * constructor. Rows are inflated from iten_wallte_info, and ViewHolder binds their four TextViews
 * through ButterKnife. Each bind copies the money, name, times and text of the entry at that
 * position into the row, and rows have no click handling.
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
import com.solvivia.model.bean.WallteInfosBean;

import java.util.List;

public class WalletInfoAdapter extends RecyclerView.Adapter<WalletInfoAdapter.ViewHolder> {
    private Context context;
    private List<WallteInfosBean.DataBean.ListBean> list;

    public WalletInfoAdapter(Context context, List<WallteInfosBean.DataBean.ListBean> beans) {
        this.context = context;
        this.list = beans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null root the row is inflated unattached and without parent-based layout params,
        // and RecyclerView adds it to the list later.
        View view = LayoutInflater.from(context).inflate(R.layout.iten_wallte_info, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        WallteInfosBean.DataBean.ListBean bean = list.get(position);
        // The amount is appended to a fixed prefix by string concatenation, so a money of 12.5
        // shows as that prefix followed by 12.5.
        viewHolder.wallteMoney.setText("余额" + bean.getMoney());
        viewHolder.wallteName.setText(bean.getName());
        viewHolder.wallteTime.setText(bean.getTimes());
        viewHolder.wallteText.setText(bean.getText());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wallte_name)
        TextView wallteName;
        @BindView(R.id.wallte_time)
        TextView wallteTime;
        @BindView(R.id.wallte_text)
        TextView wallteText;
        @BindView(R.id.wallte_money)
        TextView wallteMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
