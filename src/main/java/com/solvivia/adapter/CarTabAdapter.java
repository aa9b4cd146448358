/*
 * Shows car types as tabs in a RecyclerView, one item each from item_car_tab. Each tab shows the
 * type name, coloured by the bean's select flag. A tap only reports the position through
 * Check.checkTab. The adapter changes no flag itself, so the highlight moves only after the screen
 * updates the flags in the shared list and notifies.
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
import com.solvivia.model.bean.AllCarCateBean;

import java.util.List;

/**
 * Horizontal car type tabs on the home screen. The selected tab is the bean whose select flag is
 * set; the screen sets the flags in checkTab and notifies.
 */
public class CarTabAdapter extends RecyclerView.Adapter<CarTabAdapter.ViewHolder> {

    /**
     * The same list the screen edits; its select flags are the only selection state.
     */
    private List<AllCarCateBean.DataBean> list;
    private Context context;

    public CarTabAdapter(List<AllCarCateBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The selected state is read from the bean on every bind, so the highlight follows the
        // flags after any notify.
        AllCarCateBean.DataBean bean = list.get(position);
        holder.tabName.setText(bean.getCar_type());
        // Same highlight colours as the address tabs.
        if (bean.isSelect()) {
            holder.tabName.setTextColor(Color.parseColor("#4CAF50"));
        } else {
            // The else branch resets the colour, because a recycled holder keeps the colour of the
            // tab it showed before.
            holder.tabName.setTextColor(Color.parseColor("#212121"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped tab looks unchanged until the screen sets the flags and notifies.
                check.checkTab(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tab_name)
        TextView tabName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set through setCheck before any tab can be tapped.
     */
    private Check check;

    public void setCheck(Check check) {
        this.check = check;
    }

    public interface Check {
        void checkTab(int position);
    }
}
