/*
 * Shows a list where position 0 uses the store_top_item layout with StoreOneHolder and every later
 * position uses store_info_item with StoreTwoHolder. getItemViewType picks the type from the
 * position, and onCreateViewHolder inflates the matching layout. onBindViewHolder binds the
 * NewInfo.ListBean at that position and sets a click on the holder's item view. Clicks go to the
 * OnClickViewListener given through setListener, if one is set.
 */
package com.talnedor.sdqkl.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.viewholder.StoreOneHolder;
import com.talnedor.sdqkl.viewholder.StoreTwoHolder;
import com.qh.scrblibrary.entity.NewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class StoreAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this list, so it may end up null; getItemCount treats null as
     * empty.
     */
    private List<NewInfo.ListBean> list = new ArrayList<>();
    private OnClickViewListener listener;
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;

    public StoreAdapter(List<NewInfo.ListBean> data) {
        this.list = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE) {
            return new StoreOneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_top_item, parent, false));
        } else if (viewType == TYPE_TWO) {
            return new StoreTwoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_info_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoreTwoHolder) {
            ((StoreTwoHolder) holder).bind(list.get(position));
            ((StoreTwoHolder) holder).item.setOnClickListener(view -> {
                if (listener != null) {
                    // Both row types report type 0 and the bound position. A click before
                    // setListener is called does nothing.
                    listener.listeners(0, position);
                }
            });
        } else if (holder instanceof StoreOneHolder) {
            ((StoreOneHolder) holder).bind(list.get(position));
            ((StoreOneHolder) holder).item.setOnClickListener(view -> {
                if (listener != null) {
                    listener.listeners(0, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so neither create nor bind runs.
        return list == null ? 0 : list.size();
    }

    public void setListener(OnClickViewListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the top type, so a list of 3 gives types 1, 2, 2.
        if (position == 0) {
            return TYPE_ONE;
        } else {
            return TYPE_TWO;
        }
    }

    /**
     * Receives a type code and the position of the clicked row.
     */
    public interface OnClickViewListener {
        void listeners(int type, int pos);
    }
}
