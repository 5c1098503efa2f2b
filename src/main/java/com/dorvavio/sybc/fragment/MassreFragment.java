/*
 * Lists Trip records for the user whose personId comes from LoginUtils.getUserDataInfo, filtered
 * by one of three order states picked with three buttons, and opens a trip's detail screen on tap.
 * The chosen state lives in indexs (1, 2 or 4): onClick sets it, onClickButtonStatus restyles the
 * buttons and calls getDataOrderList, and that request refills mTrip only if its answer still
 * matches indexs. The first load, for state 1, starts in onCreate. Pull-to-refresh reloads the
 * current state, and item clicks read indexs again to pick the "type" extra sent with the trip.
 */
package com.dorvavio.sybc.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavio.sybc.R;
import com.dorvavio.sybc.TripDataInfoActivity;
import com.dorvavio.sybc.adapter.TripConfirmationAdapter;
import com.dorvavio.sybc.beans.Trip;
import com.dorvavio.sybc.login.LoginUtils;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Constants;
import com.dorvavio.sybc.utils.GsontoBans;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MassreFragment extends Fragment implements View.OnClickListener {
    /**
     * Current order state, set only in onClick to 1, 2 or 4, and 1 at start. It is sent as
     * bigOrderState and also picks the detail screen's type, so a new state value must be handled
     * in onClick, onClickButtonStatus and itemTripOnClickListener together.
     */
    private int indexs = 1;
    private LinearLayoutManager linearLayoutManager;
    private boolean isMoreLoading = false;
    /**
     * The list given to the adapter's constructor; it is refilled in place with clear/addAll, and
     * the adapter is notified afterwards.
     */
    private List<Trip> mTrip = new ArrayList<>();
    private TripConfirmationAdapter adapter;
    @BindView(R.id.ib_order_cancel)
    TextView ibOrderCancel;
    @BindView(R.id.ib_order_complete)
    TextView ibOrderComplete;
    @BindView(R.id.ib_order_have_in_hand)
    TextView ibOrderHaveInHand;
    @BindView(R.id.massge_recycler)
    RecyclerView massgeRecycler;
    @BindView(R.id.massge_swiperefreshlayout)
    SwipeRefreshLayout massgeSwiperefreshlayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout's root keeps no layout_ parameters from a parent;
        // ButterKnife then fills the @BindView fields and wires the @OnClick handler from this
        // view.
        View view = inflater.inflate(R.layout.fragment_massre, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("MassreFragment", "onCreate");
        // The state-1 request is sent as soon as the fragment is created, before onCreateView and
        // onViewCreated run.
        getDataOrderList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and mTrip share one list, so later responses only need to refill mTrip and
        // notify.
        adapter = new TripConfirmationAdapter(getActivity(), mTrip);
        massgeSwiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        massgeSwiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        massgeSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads whatever state indexs holds at that moment.
                getDataOrderList();
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        massgeRecycler.setLayoutManager(linearLayoutManager);
        massgeRecycler.setAdapter(adapter);
        adapter.setTripOnClickListener(new itemTripOnClickListener());
    }

    /**
     * Opens TripDataInfoActivity for the tapped row and maps indexs to the "type" extra: 1 gives
     * "confirmation", 2 "haveinhand", 4 "complete".
     */
    private class itemTripOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The tag must be an Integer row position. A null or non-Integer tag makes this cast
            // throw, and the position indexes mTrip.
            int pos = (int) view.getTag();
            Intent intent = new Intent(getActivity(), TripDataInfoActivity.class);
            if (indexs == 1) {
                intent.putExtra("type", "confirmation");
            } else if (indexs == 2) {
                intent.putExtra("type", "haveinhand");
            } else if (indexs == 4) {
                intent.putExtra("type", "complete");
            }
            // This putExtra overload only accepts Trip if it is Serializable or Parcelable.
            intent.putExtra("mTrip", mTrip.get(pos));
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the Umeng page that onResume started, under the same page name, so the pair
        // brackets the time this fragment is in the foreground.
        MobclickAgent.onPageEnd("MianActivity.class");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MianActivity.class");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again only logs; it does not reload the list.
        if (!hidden) {
            Log.e("HomeFragment", "showonHiddenChanged");
        }
    }

    @Override
    @OnClick({R.id.ib_order_have_in_hand, R.id.ib_order_complete, R.id.ib_order_cancel})
    public void onClick(View v) {
        // Button to state: have_in_hand gives 1, complete gives 2, cancel gives 4. Each choice
        // restyles the buttons and reloads.
        switch (v.getId()) {
            case R.id.ib_order_have_in_hand:
                indexs = 1;
                onClickButtonStatus();
                break;
            case R.id.ib_order_complete:
                indexs = 2;
                onClickButtonStatus();
                break;

            case R.id.ib_order_cancel:
                indexs = 4;
                onClickButtonStatus();
                break;
            default:
                break;
        }
    }

    /**
     * The selected button gets its _t background and white text, and the other two get _f
     * backgrounds and primaryColor text. Then the list for the new state is requested.
     */
    private void onClickButtonStatus() {
        if (indexs == 1) {
            ibOrderHaveInHand.setBackgroundResource(R.drawable.shape_massge_left_bg_t);
            ibOrderComplete.setBackgroundResource(R.drawable.shape_massge_middle_bg_f);
            ibOrderCancel.setBackgroundResource(R.drawable.shape_massge_right_bg_f);
            ibOrderHaveInHand.setTextColor(getResources().getColor(R.color.white));
            ibOrderComplete.setTextColor(getResources().getColor(R.color.primaryColor));
            ibOrderCancel.setTextColor(getResources().getColor(R.color.primaryColor));
        } else if (indexs == 2) {
            ibOrderHaveInHand.setBackgroundResource(R.drawable.shape_massge_left_bg_f);
            ibOrderComplete.setBackgroundResource(R.drawable.shape_massge_middle_bg_t);
            ibOrderCancel.setBackgroundResource(R.drawable.shape_massge_right_bg_f);
            ibOrderHaveInHand.setTextColor(getResources().getColor(R.color.primaryColor));
            ibOrderComplete.setTextColor(getResources().getColor(R.color.white));
            ibOrderCancel.setTextColor(getResources().getColor(R.color.primaryColor));
        } else if (indexs == 4) {
            ibOrderHaveInHand.setBackgroundResource(R.drawable.shape_massge_left_bg_f);
            ibOrderComplete.setBackgroundResource(R.drawable.shape_massge_middle_bg_f);
            ibOrderCancel.setBackgroundResource(R.drawable.shape_massge_right_bg_t);
            ibOrderHaveInHand.setTextColor(getResources().getColor(R.color.primaryColor));
            ibOrderComplete.setTextColor(getResources().getColor(R.color.primaryColor));
            ibOrderCancel.setTextColor(getResources().getColor(R.color.white));
        }
        getDataOrderList();
        // The spinner turned on here is turned off by the answer, or by a failure.
        massgeSwiperefreshlayout.setRefreshing(true);
    }

    /**
     * Each successful response for the state still chosen replaces the whole list instead of
     * appending to it; an answer for a state left meanwhile is dropped.
     */
    public void getDataOrderList() {
        // Captured so the callback can tell whether the user switched state meanwhile.
        final int state = indexs;
        Map<String, String> params = new HashMap<String, String>();
        params.put("personId", LoginUtils.getUserDataInfo(getActivity()).getPersonId());
        // The state goes out as a decimal string, for example "4" after tapping the cancel button.
        params.put("bigOrderState", indexs + "");
        // Constants.getURLencode builds the query from params. The tag lets OkGo cancel these
        // requests as a group, and the cache key is the base address without the query.
        GetRequest getRequest = OkGo.get(Constants.getURLencode("http://api.boatapp.example/spring-boat-measure/api/goods/selectAll?", params)).tag("BOAT_TYPE_ALL")
                .cacheKey("http://api.boatapp.example/spring-boat-measure/api/goods/selectAll?")  // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT);

        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Example: the user taps complete (state 2) and then cancel (state 4). The state-2
                // answer finds 2 != 4 and is ignored, and the spinner stays on until the state-4
                // answer arrives.
                if (state != indexs) {
                    return;
                }
                massgeSwiperefreshlayout.setRefreshing(false);
                mTrip.clear();
                mTrip.addAll(new GsontoBans().jsonToBansList(s, Trip.class));
                // The adapter gets the state that the new rows belong to.
                adapter.setitemOriderType(indexs);
                adapter.notifyDataSetChanged();
                massgeSwiperefreshlayout.setRefreshing(false);
            }

            // Unlike onSuccess, this has no state check, so a failure for a state already left
            // also stops the spinner started for the current one.
            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure the spinner stops and a toast is shown; the previous list stays as it was.
                massgeSwiperefreshlayout.setRefreshing(false);
                CommonUtil.toast(getActivity(), "服务器正忙，请稍等！");
            }
        });
    }
}
