/*
 * Shows system messages in a RecyclerView, drawing read messages in a different grey from unread
 * ones. onBindViewHolder fills the title, time and content, stores the row's position in the item
 * view's tag, and attaches the single shared click listener. The listener can then read the tag to
 * learn which message was tapped.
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
import com.dorvavio.sybc.beans.SystemMessge;

import java.util.List;

public class SystemMessgeAdapter  extends RecyclerView.Adapter<SystemMessgeAdapter.ViewHolder> {

    private Activity activity;
    /**
     * The caller's list is used directly and must not be null, because getItemCount calls size on
     * it.
     */
    private List<SystemMessge> mSystemMessge;
    /**
     * One listener shared by every row; it stays null until setTripOnClickListener is called.
     */
    private View.OnClickListener tripOnClickListener;

    public SystemMessgeAdapter(Activity activity,List<SystemMessge> mSystemMessge){
        this.activity=activity;
        this.mSystemMessge=mSystemMessge;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_messge, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemTitle.setText(mSystemMessge.get(position).getTitle());
        holder.itemTime.setText(mSystemMessge.get(position).getTime());
        holder.itemContent.setText(mSystemMessge.get(position).getContent());
        // Only the exact string "1" counts as read (gray_dark); any other value uses gray_middle.
        if(mSystemMessge.get(position).getIsRead().equals("1")){
            holder.itemContent.setTextColor(activity.getResources().getColor(R.color.gray_dark));
            holder.itemTime.setTextColor(activity.getResources().getColor(R.color.gray_dark));
            holder.itemTitle.setTextColor(activity.getResources().getColor(R.color.gray_dark));
        }else{
            holder.itemContent.setTextColor(activity.getResources().getColor(R.color.gray_middle));
            holder.itemTime.setTextColor(activity.getResources().getColor(R.color.gray_middle));
            holder.itemTitle.setTextColor(activity.getResources().getColor(R.color.gray_middle));
        }
        // The position is stored as an Integer tag so the shared listener can find the clicked
        // message.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(tripOnClickListener);
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list as it stands when the RecyclerView asks for it.
        return mSystemMessge.size();
    }

    /**
     * Sends no notification, so rows that are already bound keep their old listener until they are
     * bound again.
     */
    public void setTripOnClickListener(View.OnClickListener tripOnClickListener) {
        this.tripOnClickListener = tripOnClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_lins)
        View itemLins;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_btmmon_lins)
        View itemBtmmonLins;
        @BindView(R.id.item_btmmon_end)
        View itemBtmmonEnd;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
