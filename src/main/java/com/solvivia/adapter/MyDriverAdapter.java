/*
 * Shows driver records, one row each with avatar, name, phone and plate, and reports row taps.
 * onBindViewHolder fills the row from the record at its position. It also attaches a click
 * listener that passes that position to the listener set through setClick, and the caller looks
 * the driver up in its own list by that index.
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
import com.solvivia.model.bean.MyDriverBean;

import java.util.List;

/**
 * The owner's saved drivers. A row tap opens that driver's page.
 */
public class MyDriverAdapter extends RecyclerView.Adapter<MyDriverAdapter.ViewHolder> {

    private Context context;
    private List<MyDriverBean.DataBean.ListBean> list;

    public MyDriverAdapter(Context context, List<MyDriverBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_driver, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MyDriverBean.DataBean.ListBean bean = list.get(position);
        Glide.with(context).load(bean.getAvatar()).into(holder.driverAvatar);
        holder.driverName.setText(bean.getUsername());
        holder.driverPhone.setText(bean.getMobile());
        holder.driverPlate.setText(bean.getPlate_num());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. It matches the caller's list as
                // long as the list changes only together with notifyDataSetChanged, which rebinds
                // every row. setClick must be called before the first tap.
                onClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.driver_avatar)
        ImageView driverAvatar;
        @BindView(R.id.driver_name)
        TextView driverName;
        @BindView(R.id.driver_phone)
        TextView driverPhone;
        @BindView(R.id.driver_plate)
        TextView driverPlate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The field shares its name with the interface type. In onClick.onClick(position), Java
     * resolves the qualifier as this field because a variable name takes precedence over a type
     * name there.
     */
    private onClick onClick;

    public void setClick(onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick {
        void onClick(int position);
    }
}
