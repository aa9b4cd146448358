/*
 * Shows a list of image address strings, one image per cell, each loaded through Glide into the
 * cell's ImageView. The list is kept by reference, not copied, so entries the caller adds or
 * removes appear only after the caller notifies the adapter; getItemCount reads the list's current
 * size.
 */
package com.solvivia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solvivia.R;

import java.util.List;

/**
 * Grid of the goods photos (image URLs) on the waiting-order details. The list comes first.
 */
public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {

    private Context context;
    private List<String> list;

    public ImgAdapter(List<String> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Glide.with(context) ties the request to that context. Loading into a reused holder's
     * ImageView replaces any earlier request for that view, so a late load cannot land in a
     * recycled cell.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry is an image address as the server sent it.
        Glide.with(context).load(list.get(position)).into(holder.ivImg);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
