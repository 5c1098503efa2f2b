/*
 * Lists Tubatu entries by name, with a tick or cross icon that follows each entry's is_selies
 * flag. Like the other list adapters here, getView reuses convertView and keeps its ViewHolder in
 * the view's tag, and it reads the caller's list directly.
 */
package com.dorvavio.sybc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvavio.sybc.R;
import com.dorvavio.sybc.beans.Tubatu;

import java.util.List;

public class SelectShipAdapter extends BaseAdapter {

    private Activity activity;
    private List<Tubatu> mTubatu;

    public SelectShipAdapter(Activity activity, List<Tubatu> mTubatu){
        this.activity=activity;
        this.mTubatu=mTubatu;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never called on it.
        return mTubatu == null ? 0 : mTubatu.size();
    }

    @Override
    public Tubatu getItem(int position) {
        return mTubatu.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row is inflated and bound only when there is no view to reuse.
        if (convertView == null) {
            View v = activity.getLayoutInflater().inflate(R.layout.item_tubatu_ship_item, null);
            holder = new ViewHolder(v);
            convertView = v;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Tubatu tubatuItem=getItem(position);
        holder.itemName.setText(tubatuItem.getTubantuName());
        // One of the two icons is always set, so a reused row never shows the previous entry's
        // state.
        if(tubatuItem.is_selies()){
            holder.checkImg.setImageResource(R.drawable.ic_user_info_ok);
        }else{
            holder.checkImg.setImageResource(R.drawable.ic_user_info_no);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.check_img)
        ImageView checkImg;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
