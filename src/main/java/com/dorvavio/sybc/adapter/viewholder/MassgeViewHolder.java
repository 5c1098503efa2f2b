/*
 * RecyclerView row holder whose constructor passes the item view to ButterKnife.bind after the
 * base class has stored it.
 */
package com.dorvavio.sybc.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dorvavio.sybc.beans.MassreData;

public class MassgeViewHolder extends RecyclerView.ViewHolder {


    public MassgeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindHolder(MassreData mMassreData) {

    }
}
