/*
 * Shows cancel reasons as a single-choice RecyclerView. selected holds the one picked index. Each
 * bind gives that row the checked image and every other row the unchecked one. A tap stores the
 * new index, asks for every row to rebind, and then passes the index to the Check set with
 * setCheck. The list is only read, never changed.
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

import com.solvivia.R;
import com.solvivia.model.bean.CancelOrderBean;

import java.util.List;

/**
 * Cancel reasons, single choice. The adapter keeps the picked position and marks it; the screen
 * gets the position through Check.checkType.
 */
public class CancelOrderAdapter extends RecyclerView.Adapter<CancelOrderAdapter.ViewHolder> {

    private List<CancelOrderBean.DataBean> list;
    private Context context;
    /**
     * -1 until a reason is tapped, so no row starts marked.
     */
    private int selected = -1;

    public CancelOrderAdapter(List<CancelOrderBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cancel_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.cancelText.setText(list.get(position).getName());
        // With selected 2, row 2 gets cancel_true and rows 0, 1 and 3 get pay_false; the else
        // branch is needed because a recycled holder keeps its last image.
        if (position == selected) {
            holder.cancelCheck.setImageResource(R.mipmap.cancel_true);
        } else {
            holder.cancelCheck.setImageResource(R.mipmap.pay_false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before the refresh so the rebinding sees the new choice; tapping the
                // marked row again leaves it marked.
                selected = position;
                // A full refresh is used because the previously marked row's index is not kept, so
                // only a rebind of all rows can clear its mark.
                notifyDataSetChanged();
                // The screen gets the same index that is now in selected, after the refresh has
                // been requested.
                check.checkType(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cancel_text)
        TextView cancelText;
        @BindView(R.id.cancel_check)
        ImageView cancelCheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * setCheck must be called before the first tap; each tap reports through it.
     */
    private Check check;

    public void setCheck(Check check) {
        this.check = check;
    }

    public interface Check {
        void checkType(int position);
    }
}
