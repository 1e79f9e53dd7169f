/*
 * Lists scanned devices in one of two row layouts, chosen by the mode string given at
 * construction. "scan" shows name, MAC and a connect button; any other value shows name, MAC, last
 * update time and RSSI. New scans are appended with addData, and updateData refreshes rows that
 * match by MAC; both redraw everything. getData hands out the backing list itself.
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
import com.gv.auto.connect.bluetooth.devices.Model.ScanModel;
import com.gv.auto.connect.bluetooth.devices.R;

import java.util.ArrayList;

public class ScanBluetoothAdapter extends RecyclerView.Adapter<ScanBluetoothAdapter.ScanBluetoothHolder> {
    ArrayList<ScanModel> scanModelList=new ArrayList<ScanModel>();
    Context context;
    /**
     * Holds only the last inflated row; each holder keeps its own reference.
     */
    View view;
    OnClickListener onClickListener;
    /**
     * Mode string; must be non-null because the holder, inflation and bind all call equals on it.
     * It is fixed for the adapter's life, so every row uses one layout.
     */
    String data;
    public ScanBluetoothAdapter(Context context,OnClickListener onClickListener,String data) {
        this.context=context;
        this.onClickListener=onClickListener;
        this.data=data;
    }

    @Override
    public ScanBluetoothHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder looks up only this layout's views, so the other mode's fields stay null and
        // the bind below must touch only the matching ones.
        if(data.equals("scan"))
        {
            view= LayoutInflater.from(context).inflate(R.layout.item_scan_device_list_1,parent,false);
        }
        else
        {
            view= LayoutInflater.from(context).inflate(R.layout.item_scan_device_list,parent,false);
        }

        return new ScanBluetoothHolder(view);
    }

    @Override
    public void onBindViewHolder(ScanBluetoothHolder holder, final int position) {
        if(data.equals("scan"))
        {
            if(scanModelList.get(position).getName()==null)
            {
                holder.tvDeviceName.setText("Unknown");
            }
            else {
                holder.tvDeviceName.setText(scanModelList.get(position).getName());
            }
            holder.tvDeviceAddress.setText(scanModelList.get(position).getMac());
            holder.btnConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(v,position);
                }
            });
        }
        else
        {
            if(scanModelList.get(position).getName()==null)
            {
                holder.tvDeviceName.setText("Unknown");
            }
            else {
                holder.tvDeviceName.setText(scanModelList.get(position).getName());
            }
            holder.tvDeviceAddress.setText(scanModelList.get(position).getMac());
            holder.tvUpdateTime.setText(scanModelList.get(position).getUpdate());
            // Shows the current RSSI twice: a value of "-60" reads "-60.0db/ -60.0db".
            holder.tvRssi.setText(scanModelList.get(position).getRssi()+".0db/ "+scanModelList.get(position).getRssi()+".0db");

        }
        // Set in both modes, so in scan mode a tap on the button and a tap elsewhere on the row
        // reach the same listener with the same position; the passed view tells them apart.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return scanModelList.size();
    }

    /**
     * Appends without checking the MAC, so a device added twice gets two rows.
     */
    public void addData(ScanModel scanModel) {
        scanModelList.add(scanModel);
        notifyDataSetChanged();
    }

    /**
     * Matches rows by MAC and copies the RSSI, the last time and RSSI, and adds the RSSI to the
     * running average. A MAC not in the list changes nothing, and a
     * MAC listed twice updates every match. Stored rows need a non-null MAC, or equals throws.
     */
    public void updateData(ScanModel scanModel)
    {
        for (int i=0;i<scanModelList.size();i++)
        {
            if(scanModelList.get(i).getMac().equals(scanModel.getMac()))
            {
                scanModelList.get(i).setRssi(scanModel.getRssi());
                scanModelList.get(i).setLastTimeStamp(scanModel.getLastTimeStamp());
                scanModelList.get(i).setLastRssi(scanModel.getLastRssi());
                // Parses the new RSSI as an integer, so a non-numeric value throws after the
                // fields above are already copied.
                scanModelList.get(i).addRssi(Integer.parseInt(scanModel.getRssi()));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list, not a copy; changes made through it show only after the adapter is
     * next notified.
     */
    public ArrayList<ScanModel> getData()
    {
        return scanModelList;
    }
    class ScanBluetoothHolder extends RecyclerView.ViewHolder {
        TextView tvDeviceName,tvDeviceAddress,tvUpdateTime,tvRssi;
        Button btnConnect;
        public ScanBluetoothHolder(View itemView) {
            super(itemView);
            if(data.equals("scan")) {
                tvDeviceName=itemView.findViewById(R.id.tvDeviceName);
                tvDeviceAddress=itemView.findViewById(R.id.tvDeviceAddress);
                btnConnect=itemView.findViewById(R.id.btnConnect);
            }
            else
            {
                tvDeviceName=itemView.findViewById(R.id.tvDeviceName);
                tvDeviceAddress=itemView.findViewById(R.id.tvDeviceAddress);
                tvUpdateTime=itemView.findViewById(R.id.tvUpdateTime);
                tvRssi=itemView.findViewById(R.id.tvRssi);
            }

        }
    }
}
