/*
 * Lists scanned devices by address, one row each with a connect button, and passes the tapped
 * row's position to the OnClickListener given at construction. The adapter holds the list by
 * reference, and addData swaps in a new list and redraws every row.
 */
package com.gv.auto.connect.bluetooth.devices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gv.auto.connect.bluetooth.devices.Interface.OnClickListener;
import com.gv.auto.connect.bluetooth.devices.Model.ScanStrengthModel;
import com.gv.auto.connect.bluetooth.devices.R;

import java.util.ArrayList;

public class AutoConnectAdapter extends RecyclerView.Adapter<AutoConnectAdapter.AutoConnectHolder> {
    Context context;
    OnClickListener onClickListener;
    /**
     * Must not be null, because getItemCount and every bind read it directly.
     */
    ArrayList<ScanStrengthModel> scanStrengthModelList;
    public AutoConnectAdapter(Context context,ArrayList<ScanStrengthModel> scanStrengthModelList, OnClickListener onClickListener) {
        this.context=context;
        this.onClickListener=onClickListener;
        this.scanStrengthModelList=scanStrengthModelList;
    }

    @Override
    public AutoConnectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view= LayoutInflater.from(context).inflate(R.layout.item_auto_connect,parent,false);
        return new AutoConnectHolder(view);
    }

    @Override
    public void onBindViewHolder(AutoConnectHolder holder, final int position) {
        holder.tvAddress.setText(scanStrengthModelList.get(position).getAddress());
        // The listener gets only the view and the position bound here, so the caller must index a
        // list in the same order the adapter shows.
        holder.btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return scanStrengthModelList.size();
    }

    /**
     * Keeps the passed list itself, not a copy, then redraws all rows; later changes to that list
     * show only after another notify.
     */
    public void addData(ArrayList<ScanStrengthModel> scanStrengthModelList)
    {
        this.scanStrengthModelList=scanStrengthModelList;
        notifyDataSetChanged();
    }


    class AutoConnectHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        Button btnConnect;
        public AutoConnectHolder(View itemView) {
            super(itemView);
            tvAddress=itemView.findViewById(R.id.tvAddress);
            btnConnect=itemView.findViewById(R.id.btnConnect);
        }
    }
}
