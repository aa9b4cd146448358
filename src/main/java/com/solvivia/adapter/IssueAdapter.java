/*
 * Shows image path strings as tiles with a delete control, each loaded through Glide. A tile whose
 * path contains the glide_plus_icon_string resource text has its delete control hidden; every
 * other tile shows it. A tap on delete passes the holder's current adapter position to the
 * listener set through setCheck. The adapter never removes the item itself, so the listener must
 * change the list and notify the adapter.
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

import java.util.ArrayList;

/**
 * Photo grid of the loading and unloading screens: the taken photos (local file paths) and the
 * "plus" tile, whose URI contains glide_plus_icon_string. Taps on a tile are caught by the
 * screen's OnRecyclerItemClickListener; this adapter reports only the delete control.
 */
public class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.ViewHolder> {

    private Context context;
    private ArrayList<String> list;

    public IssueAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_issue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String path = list.get(position);
        Glide.with(context).load(path).into(holder.ivIssue);
        // The plus tile cannot be deleted.
        if (path.contains(context.getString(R.string.glide_plus_icon_string))) {
            // Visibility is set in both branches because holders are recycled. A holder that last
            // showed the plus tile would otherwise keep its control hidden for a real photo, and
            // the reverse.
            holder.tvDelete.setVisibility(View.GONE);
        } else {
            holder.tvDelete.setVisibility(View.VISIBLE);
        }
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so it still
                // points at this tile after earlier items are removed. It can be
                // RecyclerView.NO_POSITION (-1) while the list is being updated.
                check.delete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_issue)
        ImageView ivIssue;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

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
        void delete(int position);
    }
}
