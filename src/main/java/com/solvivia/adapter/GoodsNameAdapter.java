/*
 * Shows goods entries as text rows and lets the user pick one. A row tap stores its position in
 * selected, calls notifyDataSetChanged so every visible row rebinds, and then hands the position
 * to the listener registered through setCheck. onBindViewHolder compares each position with
 * selected to set the row's selected state and text color, so the highlight follows the stored
 * index rather than anything kept in the recycled views.
 */
package com.solvivia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvivia.R;
import com.solvivia.model.bean.GoodsInfoBean;

import java.util.List;

/**
 * Goods types in the order confirm popup, single choice. The adapter keeps the picked position
 * itself and reports it through Check.selecter.
 */
public class GoodsNameAdapter extends RecyclerView.Adapter<GoodsNameAdapter.ViewHolder> {

    private List<GoodsInfoBean.DataBean> list;
    private Context context;
    /**
     * -1 until a goods type is tapped.
     */
    private int selected = -1;

    public GoodsNameAdapter(List<GoodsInfoBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.goodsName.setText(list.get(position).getTitle());
        // setSelected lets state-aware drawables or colors in the row layout react. While selected
        // is still -1 no position matches, so every row starts with the plain color.
        holder.goodsName.setSelected(position == selected);
        if (position == selected) {
            holder.goodsName.setTextColor(Color.parseColor("#4CAF50"));
        } else {
            holder.goodsName.setTextColor(Color.parseColor("#212121"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Store the position before notifying, because the full refresh rebinds every row
                // and each rebind reads selected. For example, tapping row 2 after row 0 repaints
                // row 0 plain and row 2 highlighted.
                selected = position;
                notifyDataSetChanged();
                // check must be set through setCheck before the first tap; the listener gets the
                // same index that was just stored in selected.
                check.selecter(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_name)
        TextView goodsName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Check check;

    public void setCheck(Check check) {
        this.check = check;
    }

    public interface Check {
        void selecter(int pos);
    }
}
