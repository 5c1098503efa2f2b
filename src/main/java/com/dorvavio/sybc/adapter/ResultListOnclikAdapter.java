package com.dorvavio.sybc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvavio.sybc.R;
import com.dorvavio.sybc.beans.City;

import java.util.List;

/**
 * 已选城市，删除按钮的 tag 为位置
 */
public class ResultListOnclikAdapter extends ResultListAdapter {

    private View.OnClickListener myOnClickListener;

    public ResultListOnclikAdapter(Context mContext, List<City> mCities) {
        super(mContext, mCities);
    }

    public void setMyOOnClickListener(View.OnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_city, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_select_city_name)).setText(getItem(position).getCs_name());
        View remove = convertView.findViewById(R.id.iv_select_city_remove);
        remove.setTag(position);
        remove.setOnClickListener(myOnClickListener);
        return convertView;
    }
}
