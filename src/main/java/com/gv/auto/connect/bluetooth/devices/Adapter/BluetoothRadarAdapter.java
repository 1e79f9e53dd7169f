/*
 * Shows only the name of each scanned device, one text per row, from the list passed at
 * construction, which it reads directly without copying.
 */
package com.gv.auto.connect.bluetooth.devices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gv.auto.connect.bluetooth.devices.Model.ScanStrengthModel;
import com.gv.auto.connect.bluetooth.devices.R;

import java.util.ArrayList;

public class BluetoothRadarAdapter extends RecyclerView.Adapter<BluetoothRadarAdapter.RadarHolder>{

    Context context;
    /**
     * Must not be null; changes made to it elsewhere show only once this adapter is notified.
     */
    ArrayList<ScanStrengthModel> scanStrengthModelList;
    public BluetoothRadarAdapter(Context context, ArrayList<ScanStrengthModel> scanStrengthModelList) {
        this.context=context;
        this.scanStrengthModelList=scanStrengthModelList;

    }

    @Override
    public RadarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center ,parent,false);
        return new RadarHolder(view);
    }

    @Override
    public void onBindViewHolder(RadarHolder holder, int position) {
        // Both branches set the text, so a recycled row never shows the last device's name; a null
        // name shows "Unknown".
        if(scanStrengthModelList.get(position).getName()==null)
        {
            holder.tvData.setText("Unknown");
        }
        else {
            holder.tvData.setText(scanStrengthModelList.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so items appended to it count the next
        // time the view asks.
        return scanStrengthModelList.size();
    }

    class RadarHolder extends RecyclerView.ViewHolder {
        TextView tvData;
        public RadarHolder(View itemView) {
            super(itemView);

            tvData=itemView.findViewById(R.id.tvCenter);
        }
    }
}
