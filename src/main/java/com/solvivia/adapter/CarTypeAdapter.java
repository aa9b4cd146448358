/*
 * Lists car types in a RecyclerView, one row each from item_car_type. Each row shows the type's
 * picture loaded through Glide, its name, and its size after a fixed label. A row tap sends that
 * type's id and name as strings to the onClick set with setOnClick, rather than a position. The
 * caller therefore needs no list lookup.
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
import com.solvivia.model.bean.AllCarCateBean;

import java.util.List;

/**
 * Car types to pick from during driver certification, one per row.
 */
public class CarTypeAdapter extends RecyclerView.Adapter<CarTypeAdapter.ViewHolder> {

    private Context context;
    private List<AllCarCateBean.DataBean> list;

    public CarTypeAdapter(Context context, List<AllCarCateBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // final so the click listener can read this row's bean; the listener does not depend on
        // the position.
        final AllCarCateBean.DataBean bean = list.get(position);
        // Glide ties the request to context and fills carTypeImg when the image arrives; the
        // bean's image value is passed as it is.
        Glide.with(context).load(bean.getImage()).into(holder.carTypeImg);
        holder.carTypeName.setText(bean.getCar_type());
        // The size is appended to a fixed label; a null size shows as the text null.
        holder.carTypeSize.setText("长宽高：" + bean.getSize());
        // cate is the car type id that certification submits, fendu the name it shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding an empty string turns the id into its string form, e.g. 3 gives "3"; a
                // null car_type becomes the text null.
                onClick.onClick(bean.getId() + "", bean.getCar_type() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_type_img)
        ImageView carTypeImg;
        @BindView(R.id.car_type_name)
        TextView carTypeName;
        @BindView(R.id.car_type_size)
        TextView carTypeSize;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The field and the interface share the name onClick; a call onClick.onClick uses the field.
     */
    private onClick onClick;

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick {
        void onClick(String cate, String fendu);
    }
}
