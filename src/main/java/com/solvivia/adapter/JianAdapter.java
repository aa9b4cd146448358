/*
 * Shows team-member records, one row each with avatar, name, phone and join time. onBindViewHolder
 * reads the record at the position and fills the four views that ButterKnife.bind set on the
 * ViewHolder. No click listener is attached, so rows are display only.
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

import com.bumptech.glide.Glide;
import com.solvivia.R;
import com.solvivia.model.bean.YeJIBean;

import java.util.List;

/**
 * Indirect team members of the driver.
 */
public class JianAdapter extends RecyclerView.Adapter<JianAdapter.ViewHolder> {

    private Context context;
    private List<YeJIBean.DataBean.JianListBean> list;

    public JianAdapter(Context context, List<YeJIBean.DataBean.JianListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        YeJIBean.DataBean.JianListBean bean = list.get(position);
        // Loading into a reused holder's ImageView replaces the earlier Glide request for that
        // view, so a previous member's picture that finishes late does not land in this row.
        Glide.with(context).load(bean.getAvatar()).into(holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        // The number follows a fixed label prefix. String concatenation turns a null mobile into
        // the text null.
        holder.tvPhone.setText("电话：" + bean.getMobile());
        holder.tvTime.setText(bean.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
