package com.dorvavio.sybc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvavio.sybc.R;
import com.dorvavio.sybc.beans.City;

import java.util.List;

/**
 * 城市搜索结果，列表为 null 时为空
 */
public class ResultListAdapter extends BaseAdapter {

    protected Context mContext;
    protected List<City> mCities;

    public ResultListAdapter(Context mContext, List<City> mCities) {
        this.mContext = mContext;
        this.mCities = mCities;
    }

    public void changeData(List<City> list) {
        mCities = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getCs_name());
        return convertView;
    }
}
