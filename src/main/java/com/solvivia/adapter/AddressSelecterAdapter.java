/*
 * Lists saved addresses in a RecyclerView, one row each from item_address_selecter. Each row shows
 * the sign, the full address joined from four parts, and the contact name with phone. Three views
 * per row report to the single Check listener with the bound position: the row goes to selecter,
 * the like text to like, and the delete text to delete. The list is held by reference, so a row
 * removed by the caller appears gone only after the caller notifies.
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
import com.solvivia.model.bean.AddressBean;

import java.util.ArrayList;

/**
 * Saved addresses (history or frequently used). A row tap picks the address; the like and delete
 * texts report their position, and the screen removes the row once the server agrees.
 */
public class AddressSelecterAdapter extends RecyclerView.Adapter<AddressSelecterAdapter.ViewHolder> {

    private ArrayList<AddressBean.DataBean> list;
    private Context context;

    public AddressSelecterAdapter(ArrayList<AddressBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_selecter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AddressBean.DataBean bean = list.get(position);
        holder.addressSign.setText(bean.getSign());
        // The parts are joined with no separator, e.g. province A, city B, area C and detailed D
        // give ABCD; a null part shows as the text null.
        holder.addressDetailed.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getDetailed());
        // Name and phone are separated by two spaces, so a null phone shows as the text null after
        // them.
        holder.addressUser.setText(bean.getName() + "  " + bean.getPhone());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check.selecter(position);
            }
        });
        // The like and delete texts have their own listeners, so a tap on them is handled there
        // and does not also reach the row's selecter.
        holder.addressLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check.like(position);
            }
        });
        holder.addressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the index bound at this time; after the caller removes an item it must
                // notify, so the remaining rows rebind with their new indexes.
                check.delete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address_sign)
        TextView addressSign;
        @BindView(R.id.address_detailed)
        TextView addressDetailed;
        @BindView(R.id.address_user)
        TextView addressUser;
        @BindView(R.id.address_like)
        TextView addressLike;
        @BindView(R.id.address_delete)
        TextView addressDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Check check;

    public void setCheck(Check check) {
        this.check = check;
    }

    /**
     * All three methods receive an index into list, and one Check must be set before any tap.
     */
    public interface Check {
        void like(int position);

        void delete(int position);

        void selecter(int position);
    }
}
