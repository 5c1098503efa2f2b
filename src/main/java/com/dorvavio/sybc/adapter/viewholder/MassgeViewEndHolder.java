/*
 * RecyclerView row holder for one line of text: the constructor binds its single TextView with
 * ButterKnife, and bindHolder copies the given string into that view each time the row is bound.
 */
package com.dorvavio.sybc.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvavio.sybc.R;

public class MassgeViewEndHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_massge_end_content)
    TextView itemMassgeEndContent;

    public MassgeViewEndHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindHolder(String str) {
        itemMassgeEndContent.setText(str);
    }
}
