/*
 * Shows message records, one row each with title, content and time. The list is kept as given, so
 * getItemCount and onBindViewHolder always read the caller's current list. After the caller adds
 * or removes entries, it must notify the adapter before the RecyclerView asks for changed
 * positions.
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
import com.solvivia.model.bean.MessaBean;

import java.util.List;

/**
 * System or order messages, one per row.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context context;
    private List<MessaBean.DataBean> list;

    public MessageAdapter(Context context, List<MessaBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // All three fields are set on each bind, so a recycled row keeps no text from an earlier
        // message. A null value from the record leaves that TextView empty.
        MessaBean.DataBean bean = list.get(position);
        holder.messageTitle.setText(bean.getTitle());
        holder.messageContent.setText(bean.getContent());
        holder.messageTime.setText(bean.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_title)
        TextView messageTitle;
        @BindView(R.id.message_content)
        TextView messageContent;
        @BindView(R.id.message_time)
        TextView messageTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
