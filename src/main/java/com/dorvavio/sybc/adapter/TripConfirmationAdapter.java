/*
 * Shows trips in a RecyclerView with place, cargo, quantity, price and creation time, and puts a
 * status label on every row chosen by the type set through setitemOriderType. Each row stores its
 * position as a tag and uses a shared click listener, so a single listener can work out which trip
 * was tapped. Missing text values are shown as empty strings.
 */
package com.dorvavio.sybc.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvavio.sybc.R;
import com.dorvavio.sybc.beans.Trip;
import com.dorvavio.sybc.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class TripConfirmationAdapter  extends RecyclerView.Adapter<TripConfirmationAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Selects the status label: 1, 2 and 4 each map to a label; other values leave the label text
     * untouched.
     */
    private int type=1;
    /**
     * The constructor replaces this empty list with the caller's list, which may be null;
     * getItemCount allows for that.
     */
    private List<Trip> mTrip=new ArrayList<>();
    private View.OnClickListener tripOnClickListener;

    public TripConfirmationAdapter(Activity activity,List<Trip> mTrip){
        this.activity=activity;
        this.mTrip=mTrip;
    }

    /**
     * Sends no notification; the new label appears as rows are bound again.
     */
    public void setitemOriderType(int type){this.type=type;}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tripcon_firmation, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        Trip mTrips=mTrip.get(position);

        // Each null string becomes "" so the row shows empty text instead of failing.
        holder.destination.setText(mTrips.getDestination()==null?"":mTrips.getDestination());
        holder.originPlace.setText(mTrips.getOriginPlace()==null?"":mTrips.getOriginPlace());
        holder.cargoName.setText(mTrips.getCargoName()==null?"":mTrips.getCargoName());
        // Non-null values get a unit suffix; cargoPay below also gets a label prefix. Example: a
        // count of 30 is shown as "30" followed by the suffix.
        holder.count.setText(mTrips.getCount()==null?"":""+mTrips.getCount()+"吨");
        holder.cargoPay.setText(mTrips.getCargoPay()==null?"":"单价"+mTrips.getCargoPay()+"元");
        // A null creation time is passed on as ""; the pattern shows month, day, hour and minute.
        holder.itemTime.setText(CommonUtil.timeStamp2Date(mTrips.getCreateTime()==null?"":mTrips.getCreateTime(),"MM月dd日 HH:mm"));

        // The position tag lets the shared listener find the tapped trip in the caller's list.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(tripOnClickListener);

        // The same label applies to every row, because type is one value for the whole adapter.
        if(type==1){
            holder.itemOriderType.setText("待确定");
        }else if(type==2){
            holder.itemOriderType.setText("进行中");
        }else if(type==4){
            holder.itemOriderType.setText("已完成");
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so onBindViewHolder is never called.
        return mTrip==null?0:mTrip.size();
    }

    public void setTripOnClickListener(View.OnClickListener tripOnClickListener) {
        this.tripOnClickListener = tripOnClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.originPlace)
        TextView originPlace;
        @BindView(R.id.destination)
        TextView destination;
        @BindView(R.id.item_boatType)
        TextView itemBoatType;
        @BindView(R.id.cargoName)
        TextView cargoName;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.cargoPay)
        TextView cargoPay;
        @BindView(R.id.item_orider_type)
        TextView itemOriderType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
