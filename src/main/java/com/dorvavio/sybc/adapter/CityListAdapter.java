package com.dorvavio.sybc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvavio.sybc.R;
import com.dorvavio.sybc.beans.City;
import com.dorvavio.sybc.beans.LocateState;

import java.util.List;

/**
 * 城市列表：第一行为定位城市，其余按 cs_c 首字母分组
 */
public class CityListAdapter extends BaseAdapter {

    private Context mContext;
    private List<City> mCities;
    private int locateState = LocateState.LOCATING;
    private String locatedCity;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context mContext, List<City> mCities) {
        this.mContext = mContext;
        this.mCities = mCities;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * 更新定位状态（LocateState）
     */
    public void updateLocateState(int state, String city) {
        locateState = state;
        locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * 字母对应的列表位置，没有则 -1
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < mCities.size(); i++) {
            if (getLetter(mCities.get(i)).equals(letter)) {
                return i + 1;
            }
        }
        return -1;
    }

    private String getLetter(City city) {
        return city.getCs_c().substring(0, 1).toUpperCase();
    }

    @Override
    public int getCount() {
        return mCities.size() + 1;
    }

    @Override
    public City getItem(int position) {
        return position == 0 ? null : mCities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_list, parent, false);
        }
        TextView letter = (TextView) convertView.findViewById(R.id.tv_item_city_letter);
        TextView name = (TextView) convertView.findViewById(R.id.tv_item_city_name);
        if (position == 0) {
            letter.setVisibility(View.VISIBLE);
            letter.setText("定位城市");
            if (locateState == LocateState.SUCCESS) {
                name.setText(locatedCity);
            } else if (locateState == LocateState.FAILED) {
                name.setText("定位失败");
            } else {
                name.setText("定位中...");
            }
        } else {
            String current = getLetter(getItem(position));
            if (position == 1 || !current.equals(getLetter(getItem(position - 1)))) {
                letter.setVisibility(View.VISIBLE);
                letter.setText(current);
            } else {
                letter.setVisibility(View.GONE);
            }
            name.setText(getItem(position).getCs_name());
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position > 0) {
                    onCityClickListener.onCityClick(getItem(position).getCs_name());
                } else if (locateState == LocateState.SUCCESS) {
                    onCityClickListener.onCityClick(locatedCity);
                } else {
                    onCityClickListener.onLocateClick();
                }
            }
        });
        return convertView;
    }

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }
}
