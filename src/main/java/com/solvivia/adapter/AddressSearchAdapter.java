/*
 * Shows address search suggestions in a RecyclerView. Each row is inflated from
 * item_address_search and filled with one suggestion's title and address. A tap on a row hands
 * that row's position back through the Check set with setCheck. The adapter keeps the caller's
 * list by reference and reads it live, so the caller changes that same list and then notifies the
 * adapter.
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
import com.solvivia.model.bean.SearchAddressBean;

import java.util.ArrayList;

/**
 * Place suggestions for the typed address. A row tap picks that place.
 */
public class AddressSearchAdapter extends RecyclerView.Adapter<AddressSearchAdapter.ViewHolder> {

    /**
     * Same object the caller passed in; getItemCount and every bind read its current contents.
     */
    private ArrayList<SearchAddressBean.DataBean> list;
    private Context context;

    public AddressSearchAdapter(ArrayList<SearchAddressBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position is captured when the row is bound, so the click below reports the index
        // this row had at bind time.
        SearchAddressBean.DataBean bean = list.get(position);
        holder.searchTitle.setText(bean.getTitle());
        holder.searchAddress.setText(bean.getAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setCheck must have been called before any tap; the receiver gets an index into
                // list.
                check.selecter(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_title)
        TextView searchTitle;
        @BindView(R.id.search_address)
        TextView searchAddress;

        ViewHolder(View view) {
            super(view);
            // Looks up both TextViews by id and stores them in the fields, throwing here if the
            // row layout lacks either one.
            ButterKnife.bind(this, view);
        }
    }

    private Check check;

    public void setCheck(Check check) {
        this.check = check;
    }

    public interface Check {
        void selecter(int position);
    }
}
