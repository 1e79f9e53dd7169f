/*
 * Shows paired devices as rows of name and address, from a list handed in at construction and read
 * directly on every bind and count.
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

public class DeviceListAdapter  extends RecyclerView.Adapter<DeviceListAdapter.DeviceListHolder>
{
    Context context;
    /**
     * Not copied; must be non-null, since getItemCount calls size on it.
     */
    ArrayList<DeviceListModel> pairedDevices;

    public DeviceListAdapter(Context context, ArrayList<DeviceListModel> pairedDevices) {
        this.context=context;
        this.pairedDevices=pairedDevices;
    }

    @Override
    public DeviceListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and reuses the item_device_list layout that
        // BluetoothAutoConnectAdapter also uses.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list,
                parent,false);

        return new DeviceListHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceListHolder holder, int position) {
        // The name goes to setText as given, with no "Unknown" fallback like the other device
        // adapters use, so a nameless device shows no name text.
        holder.tvDeviceName.setText(pairedDevices.get(position).getDeviceName());
        holder.tvDeviceAddress.setText(pairedDevices.get(position).getDeviceAddress());
    }

    @Override
    public int getItemCount() {
        return pairedDevices.size();
    }

    class DeviceListHolder extends RecyclerView.ViewHolder {
        TextView tvDeviceName,tvDeviceAddress;
        public DeviceListHolder(View itemView) {
            super(itemView);
            tvDeviceName=itemView.findViewById(R.id.tvDeviceName);
            tvDeviceAddress=itemView.findViewById(R.id.tvDeviceAddress);
        }
    }
}
