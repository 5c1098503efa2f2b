/*
 * Shows MassreData rows in a RecyclerView, followed by one extra footer row whose text can be
 * changed. addData adds items at the front or the back of the list and then refreshes every row.
 * getItemCount counts the footer as one more row, and getItemViewType marks the last position as
 * type 2. onCreateViewHolder and onBindViewHolder use that type to choose the layout and the
 * holder class.
 */
package com.dorvavio.sybc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvavio.sybc.R;
import com.dorvavio.sybc.adapter.viewholder.MassgeViewEndHolder;
import com.dorvavio.sybc.adapter.viewholder.MassgeViewHolder;
import com.dorvavio.sybc.beans.MassreData;

import java.util.ArrayList;
import java.util.List;

public class MassreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The adapter keeps its own list; addData copies the caller's items into it and never stores
     * the caller's list.
     */
    private List<MassreData> mMassreData = new ArrayList<>();
    /**
     * Footer text shown until setEndContent replaces it.
     */
    private String endContent = "加载中...";

    public MassreAdapter(Context mContext) {
        this.mContext = mContext;
    }

    // isEed: put the new items in front of the existing ones instead of after them
    public void addData(List<MassreData> mMassreDatas, boolean isEed) {
        // Example: with existing [A, B] and new [C], this branch gives [C, A, B] and the else
        // branch gives [A, B, C]. temp holds the merged order while mMassreData is cleared and
        // refilled in place.
        if (isEed) {
            List<MassreData> temp = new ArrayList<>();
            temp.addAll(mMassreDatas);
            temp.addAll(mMassreData);
            mMassreData.clear();
            mMassreData.addAll(temp);
        } else {
            mMassreData.addAll(mMassreDatas);
        }
        // Rebinds every row, the footer included, because no range-specific notification is used.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_massge, parent, false);
            holder = new MassgeViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_massge_end, parent, false);
            holder = new MassgeViewEndHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both casts depend on onCreateViewHolder having built a MassgeViewHolder for type 1 and a
        // MassgeViewEndHolder for any other type.
        if (getItemViewType(position) == 1) {
            ((MassgeViewHolder) holder).bindHolder(mMassreData.get(position));
        } else {
            ((MassgeViewEndHolder) holder).bindHolder(endContent);
        }
    }

    // the last row is the footer showing endContent
    @Override
    public int getItemViewType(int position) {
        // Example: 3 items give a count of 4, so only position 3 is type 2; with no items,
        // position 0 is the footer.
        return position + 1 == getItemCount() ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // The +1 keeps the footer row visible even when the list is empty.
        return mMassreData.size() + 1;
    }


    /**
     * Sends no notification, so the new text appears only when the footer is next bound, for
     * example after addData.
     */
    public void setEndContent(String endContent) {
        this.endContent = endContent;
    }
}
