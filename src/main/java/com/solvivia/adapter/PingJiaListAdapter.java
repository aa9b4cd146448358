/*
 * Shows rating tags from a shared list of beans and lets the user toggle any number of them.
 * onBindViewHolder draws each tag's text, selected state and text colour from the bean's select
 * flag. A tap inverts that flag on the same bean object and asks for that row to be redrawn, so
 * the select flags in the caller's list hold the state. The ViewHolder gets its single text view
 * through ButterKnife.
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
import com.solvivia.model.bean.PingJiaListBean;

import java.util.ArrayList;

/**
 * Rating tags, several may be picked. A tap flips the bean's select flag, which the rating screen
 * reads when it submits.
 */
public class PingJiaListAdapter extends RecyclerView.Adapter<PingJiaListAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied: toggles write into the caller's beans, and the count and rows
     * follow any change the caller makes to this list.
     */
    private ArrayList<PingJiaListBean.DataBean> list;

    public PingJiaListAdapter(Context context, ArrayList<PingJiaListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pingjia, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PingJiaListBean.DataBean bean = list.get(position);
        holder.pingjiaName.setText(bean.getName());
        // Passes the flag to the view's selected state, which state-list drawables in the item
        // layout can react to; the colour below is set in both branches so a recycled view never
        // keeps the previous row's colour.
        holder.pingjiaName.setSelected(bean.isSelect());
        if (bean.isSelect()) {
            holder.pingjiaName.setTextColor(Color.parseColor("#4CAF50"));
        } else {
            holder.pingjiaName.setTextColor(Color.parseColor("#212121"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping and then notifying makes the adapter rebind this row, which reruns the
                // selected-state and colour code above with the new flag.
                bean.setSelect(!bean.isSelect());
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pingjia_name)
        TextView pingjiaName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
