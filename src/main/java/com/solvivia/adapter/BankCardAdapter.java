/*
 * Shows bank cards in a RecyclerView, one row per card from item_bank_card. Each row shows the
 * card's name and number. The Onclike set by setOnclike gets two kinds of tap, each with the row's
 * bound position: the whole row gives getSelect and the delete text gives getDelete. The list is
 * the caller's own object, so deletions show only after the caller removes the card and notifies.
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
import com.solvivia.model.bean.BankCardBean;

import java.util.List;

/**
 * The driver's bank cards. Tapping a row picks the card, the delete text asks to remove it.
 */
public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.ViewHolder> {

    private Context context;
    /**
     * Read live by getItemCount and onBindViewHolder; the adapter never changes it.
     */
    private List<BankCardBean.DataBean> list;

    public BankCardAdapter(Context context, List<BankCardBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        BankCardBean.DataBean bean = list.get(position);
        // Name and number are shown exactly as the bean holds them, with no masking or formatting.
        holder.bankName.setText(bean.getCarkname());
        holder.bankNum.setText(bean.getCark_num());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at bind time; the caller looks the card up in its
                // own list with it.
                onclike.getSelect(position);
            }
        });
        // The delete text has its own listener, so its taps go to getDelete and not to getSelect.
        holder.bankDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclike.getDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bank_name)
        TextView bankName;
        @BindView(R.id.bank_num)
        TextView bankNum;
        @BindView(R.id.bank_delete)
        TextView bankDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by every bound row; setOnclike must be called before the first tap.
     */
    private Onclike onclike;

    public void setOnclike(Onclike onclike) {
        this.onclike = onclike;
    }

    public interface Onclike {
        void getSelect(int position);

        void getDelete(int position);
    }
}
