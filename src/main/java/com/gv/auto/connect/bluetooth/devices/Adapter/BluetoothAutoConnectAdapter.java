/*
 * Shows devices as rows of name and address, read from a package-visible list that starts empty,
 * so the row count is zero until entries are put into it.
 */
package com.gv.auto.connect.bluetooth.devices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gv.auto.connect.bluetooth.devices.Model.DeviceListModel;
import com.gv.auto.connect.bluetooth.devices.R;

import java.util.ArrayList;

public class BluetoothAutoConnectAdapter extends RecyclerView.Adapter<BluetoothAutoConnectAdapter.BluetoothHolder>{
    /**
     * Created empty rather than null, so getItemCount returns 0 before anything is added.
     */
    ArrayList<DeviceListModel> deviceListModelList=new ArrayList<DeviceListModel>();
    Context context;
    public BluetoothAutoConnectAdapter(Context context) {
        this.context=context;
    }

    @Override
    public BluetoothHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as DeviceListAdapter, inflated with the stored context.
        View view= LayoutInflater.from(context).inflate(R.layout.item_device_list,
                parent,false);

        return new BluetoothHolder(view);
    }

    @Override
    public void onBindViewHolder(BluetoothHolder holder, int position) {
        // A null name shows "Unknown", and both branches set the text, so a recycled row never
        // keeps the previous device's name; the address is set on every bind.
        if(deviceListModelList.get(position).getDeviceName()==null)
        {
            holder.tvDeviceName.setText("Unknown");
        }
        else
        {
            holder.tvDeviceName.setText(deviceListModelList.get(position).getDeviceName());
        }
        holder.tvDeviceAddress.setText(deviceListModelList.get(position).getDeviceAddress());
    }

    @Override
    public int getItemCount() {
        return deviceListModelList.size();
    }

    class BluetoothHolder extends RecyclerView.ViewHolder {
        TextView tvDeviceName,tvDeviceAddress;
        public BluetoothHolder(View itemView) {
            super(itemView);
            tvDeviceName=itemView.findViewById(R.id.tvDeviceName);
            tvDeviceAddress=itemView.findViewById(R.id.tvDeviceAddress);
        }
    }
}
