/*
 * Fills a list row for each TubatuItem, showing its dimensions and load, and highlights the items
 * whose isSetles flag is set. getView reuses convertView when one is passed in and keeps the
 * ViewHolder in the view's tag, so its ButterKnife binding runs only once per inflated row. The
 * caller's list is stored as given, so changes to it show up the next time rows are drawn.
 */
package com.dorvavio.sybc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvavio.sybc.R;
import com.dorvavio.sybc.beans.TubatuItem;

import java.util.List;

public class SelectLengthWidthAdapter extends BaseAdapter {
    private Activity activity;
    private List<TubatuItem> mTubatuItem;

    public SelectLengthWidthAdapter(Activity activity, List<TubatuItem> mTubatuItem) {
        this.activity=activity;
        this.mTubatuItem=mTubatuItem;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are not asked for any position.
        return mTubatuItem == null ? 0 : mTubatuItem.size();
    }

    @Override
    public TubatuItem getItem(int i) {
        return mTubatuItem.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound only when there is no view to reuse; a reused view
        // brings back its holder from the tag.
        if (convertView == null) {
            View v = activity.getLayoutInflater().inflate(R.layout.item_tubatu_item, null);
            holder = new ViewHolder(v);
            convertView = v;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TubatuItem tubatuItem = getItem(position);
        // Example: a ckLength of 10 and a ckWidth of 5 display as "10*5"; the second line joins
        // totalLength, width and height in the same way.
        holder.itemCkWidthHeight.setText(tubatuItem.getCkLength() + "*" + tubatuItem.getCkWidth());
        // Concatenating with "" turns the load into a String, so setText receives text and not a
        // number.
        holder.itemLoad.setText(tubatuItem.getLoad() + "");
        holder.itemWidthHeight.setText(tubatuItem.getTotalLength() + "*" + tubatuItem.getWidth() + "*" + tubatuItem.getHeight());

        // Both branches set all three colours, so a reused row never keeps the colour of the item
        // it showed before.
        if (tubatuItem.isSetles()) {
            holder.itemCkWidthHeight.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.itemLoad.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.itemWidthHeight.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.itemCkWidthHeight.setTextColor(activity.getResources().getColor(R.color.gray_dark));
            holder.itemLoad.setTextColor(activity.getResources().getColor(R.color.gray_dark));
            holder.itemWidthHeight.setTextColor(activity.getResources().getColor(R.color.gray_dark));
        }

        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.item_load)
        TextView itemLoad;
        @BindView(R.id.item_width_height)
        TextView itemWidthHeight;
        @BindView(R.id.item_ck_width_height)
        TextView itemCkWidthHeight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
