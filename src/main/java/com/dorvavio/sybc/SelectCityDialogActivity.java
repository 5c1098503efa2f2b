/*
 * Lets the user pick up to three cities from a server-provided list and saves their names as one
 * comma-separated preference. onCreate binds views and requests the city list. Only after a
 * successful response does initData sort the list, build the adapters and start location, and then
 * initView wires the letter bar, keyword search and selection grid, so none of these listeners
 * exist before data arrives. Cities are added by tapping them in the full list or in search
 * results, both under the same three-item cap and name-based duplicate check, and are removed by
 * tapping them in the grid. Location results update the city adapter's locate state, and the
 * confirm button stores the selection and closes.
 */
package com.dorvavio.sybc;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.dorvavio.sybc.adapter.CityListAdapter;
import com.dorvavio.sybc.adapter.ResultListAdapter;
import com.dorvavio.sybc.adapter.ResultListOnclikAdapter;
import com.dorvavio.sybc.beans.City;
import com.dorvavio.sybc.beans.LocateState;
import com.dorvavio.sybc.utils.CommonJson4List;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Locate;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;
import com.dorvavio.sybc.view.OnMeasureGridView;
import com.dorvavio.sybc.view.SideLetterBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectCityDialogActivity extends Activity implements Locate.getLocateinterface, View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.btn_ok)
    ImageView btnOk;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.listview_all_city)
    ListView listviewAllCity;
    @BindView(R.id.listview_search_result)
    ListView listviewSearchResult;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.select_gv)
    OnMeasureGridView selectGv;
    private CityListAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;
    private ResultListOnclikAdapter mSecletAdapter;
    /**
     * Full city list from the server, cleared and refilled on each successful fetch and sorted
     * before the adapters see it; the search filter also scans it.
     */
    private List<City> mAllCities = new ArrayList<>();
    /**
     * Cities the user has chosen, at most three, shared by reference with the grid adapter, so
     * every change here is followed by notifyDataSetChanged on that adapter.
     */
    private List<City> mSecletListCity = new ArrayList<>();
    /**
     * Created in initData, which also starts the first location request; the locate click in the
     * city list starts it again.
     */
    private Locate mLocate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selct_city);
        ButterKnife.bind(this);
        getCityData();//获取城市数据
    }

    //获取城市数据
    public void getCityData() {

            OkGo.get("http://content-server.example/pm/module/112/get_cs.jsp").
                    tag("http://content-server.example/pm/module/112/get_cs.jsp").
                    cacheKey("http://content-server.example/pm/module/112/get_cs.jsp").
                    cacheMode(CacheMode.DEFAULT).
                    execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mAllCities.clear();
                            // The response body is wrapped in an envelope with a code and a data
                            // field so the shared list parser can read the body as the data array.
                            CommonJson4List<City> cjle = CommonJson4List.fromJson("{\"code\":\"200\" ,\"data\":" + s + "}", City.class);

                            mAllCities.addAll(cjle.getData());

                            // initData must run first because initView attaches the adapters it
                            // creates.
                            initData();
                            initView();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            CommonUtil.toast(getApplicationContext(), "服务器正忙，请稍等！");
                        }
                    });

    }

    /**
     * Sorts cities by first letter, builds the list and search adapters, then starts location;
     * mCityAdapter has to exist before location starts because onLocationChanged updates it.
     */
    private void initData() {
        Collections.sort(mAllCities, new CityComparator());

        mCityAdapter = new CityListAdapter(this, mAllCities);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {

                // Only the name is set on this City, which is enough because duplicates are
                // detected by name alone.
                City city = new City();

                city.setCs_name(name);

                // Three-item cap: with two chosen a third is accepted, while at three a toast is
                // shown and nothing is added.
                if (mSecletListCity.size() < 3) {
                    if (mSecletListCityIsNull(mSecletListCity, city)) {
                        mSecletListCity.add(city);
                        mSecletAdapter.notifyDataSetChanged();
                    } else {
                        CommonUtil.toast(getApplicationContext(), "您已经加入了该城市");
                    }

                } else {
                    CommonUtil.toast(getApplicationContext(), "您最多可以添加三个放空地");
                }

            }

            @Override
            public void onLocateClick() {
                mLocate.startLocation();
            }
        });
        // Starts with no data; the search watcher fills it through changeData.
        mResultAdapter = new ResultListAdapter(this, null);
        mLocate = new Locate(this, this);

        //开始定位
        mLocate.startLocation();
    }

    private void initView() {
        listviewAllCity.setAdapter(mCityAdapter);
        sideLetterBar.setOverlay(tvLetterOverlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Jumps the full list to the first row of the chosen letter, as reported by the
                // adapter.
                int position = mCityAdapter.getLetterPosition(letter);
                listviewAllCity.setSelection(position);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // Empty text hides the clear icon, the empty view and the result list, leaving the
                // full list in view.
                if (TextUtils.isEmpty(keyword)) {
                    ivSearchClear.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    listviewSearchResult.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                    listviewSearchResult.setVisibility(View.VISIBLE);
                    List<City> result = new ArrayList<>();
                    for (int i = 0; i < mAllCities.size(); i++) {
                        // Plain case-sensitive substring match on the name, so a one-character
                        // keyword matches every name containing that character anywhere.
                        if (mAllCities.get(i).getCs_name().indexOf(keyword) != -1) {
                            // Copies name and cs_c into fresh City objects, so the result list
                            // does not share instances with mAllCities.
                            City city = new City();
                            city.setCs_name(mAllCities.get(i).getCs_name());
                            city.setCs_c(mAllCities.get(i).getCs_c());
                            result.add(city);
                        }

                    }
                    // result is never null here; an empty list shows the empty view and leaves the
                    // result adapter's previous data in place.
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(result);
                    }
                }
            }
        });

        listviewSearchResult.setAdapter(mResultAdapter);

        mSecletAdapter = new ResultListOnclikAdapter(this, mSecletListCity);
        selectGv.setAdapter(mSecletAdapter);

        mSecletAdapter.setMyOOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stores each item's position as the view tag; unboxing it to int
                // makes remove pick the index overload rather than remove(Object).
                int pos = (Integer) v.getTag();
                mSecletListCity.remove(pos);
                mSecletAdapter.notifyDataSetChanged();

            }
        });


        listviewSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (mSecletListCity.size() < 3) {
                    // Same cap and duplicate rules as a tap in the full list, but the stored City
                    // is the search result's, which also carries cs_c.
                    if (mSecletListCityIsNull(mSecletListCity, mResultAdapter.getItem(position))) {
                        mSecletListCity.add(mResultAdapter.getItem(position));
                        mSecletAdapter.notifyDataSetChanged();
                    } else {
                        CommonUtil.toast(getApplicationContext(), "您已经加入了该城市");
                    }

                } else {
                    CommonUtil.toast(getApplicationContext(), "您最多可以添加三个放空地");
                }

            }
        });

    }

    /**
     * Returns true when no city in the list has the same name, meaning the city may be added; an
     * empty list always gives true.
     */
    private boolean mSecletListCityIsNull(List<City> list, City city) {
        for (City bean : list) {
            if (bean.getCs_name().equals(city.getCs_name())) {
                return false;
            }

        }
        return true;
    }

    //自定义比较器
    private class CityComparator implements Comparator<City> {

        @Override
        public int compare(City lhs, City rhs) {
            // Only the first character of cs_c is compared, so "bj" sorts before "sh", and cities
            // sharing a first character keep their server order because Collections.sort is
            // stable.
            String a = lhs.getCs_c().substring(0, 1);
            String b = rhs.getCs_c().substring(0, 1);
            return a.compareTo(b);
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored, leaving the locate state unchanged.
        if (aMapLocation != null)
            mCityAdapter.updateLocateState(LocateState.SUCCESS, aMapLocation.getCity());

    }


    @Override
    @OnClick({R.id.back, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                // Joins the chosen names with commas: cities A, B and C give "A,B,C", and a single
                // city gives just its name with no comma.
                StringBuilder dat = new StringBuilder();
                for (int i = 0; i < mSecletListCity.size(); i++) {

                    dat.append(mSecletListCity.get(i).getCs_name());
                    if (i < mSecletListCity.size() - 1) {
                        dat.append(",");
                    }
                }


                // With no selection, a toast asks the user to choose, and the activity stays open
                // without saving.
                if (mSecletListCity.size() < 1) {

                    CommonUtil.toast(getApplicationContext(), "请选择放空地!");
                    return;

                }

                // Overwrites any value stored under this key with the new comma-separated
                // selection.
                SharedPreferencesUtils.setParam(getApplicationContext(), "famhkpmhdo", dat.toString());

                finish();


                break;
            default:
                break;
        }


    }
}
