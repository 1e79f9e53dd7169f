/*
 * Lists paired devices, each row with a name, an on/off switch and an info icon. Switch states
 * live in a position-keyed array so they survive recycling. A change is recorded and reported to
 * the OnCheckedChangeListener, and when a switch turns on, the media player app stored in the
 * "MediaPlayer" preferences that MediaPlayerAdapter writes is opened. Tapping the info icon
 * reports the row's position to the OnClickListener.
 */
package com.gv.auto.connect.bluetooth.devices.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gv.auto.connect.bluetooth.devices.Interface.OnCheckedChangeListener;
import com.gv.auto.connect.bluetooth.devices.Interface.OnClickListener;
import com.gv.auto.connect.bluetooth.devices.Model.MediaPairedDeviceModel;
import com.gv.auto.connect.bluetooth.devices.R;

import java.util.ArrayList;

public class MediaPairedDeviceAdapter extends RecyclerView.Adapter<MediaPairedDeviceAdapter.PairedDeviceHolder> {
    Context context;
    ArrayList<MediaPairedDeviceModel> deviceList;
    /**
     * Opened on the same "MediaPlayer" file as MediaPlayerAdapter, so a player chosen there is
     * read here at the moment a switch turns on.
     */
    SharedPreferences sharedPreferences;
    OnClickListener onClickListener;
    OnCheckedChangeListener onCheckedChangeListener;
    /** The switch state of each position, kept as rows are recycled. */
    SparseBooleanArray checked = new SparseBooleanArray();
    public MediaPairedDeviceAdapter(Context context, ArrayList<MediaPairedDeviceModel> deviceList, OnClickListener onClickListener, OnCheckedChangeListener onCheckedChangeListener) {
        this.context=context;
        this.deviceList=deviceList;
        this.onClickListener=onClickListener;
        this.onCheckedChangeListener=onCheckedChangeListener;
        sharedPreferences=context.getSharedPreferences("MediaPlayer",Context.MODE_PRIVATE);
    }

    @Override
    public PairedDeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_paired_device_list,parent,false);

       return new PairedDeviceHolder(view);
    }

    @Override
    public void onBindViewHolder(PairedDeviceHolder holder, final int position) {
        holder.tvDeviceName.setText(deviceList.get(position).getDeviceName());
        // A recycled row shows this position's state, without calling the listener of the row's
        // last position.
        holder.switchConnect.setOnCheckedChangeListener(null);
        // A position never toggled reads false, so every switch starts off.
        holder.switchConnect.setChecked(checked.get(position));
        holder.switchConnect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The state is stored before the listener runs, so a rebind triggered from the
                // callback shows the new state.
                checked.put(position, isChecked);
                // Setting the same state again fires no further change, so this does not recurse.
                holder.switchConnect.setChecked(isChecked);
                // Reports the bind-time position, so the caller maps it to a device list in the
                // same order.
                onCheckedChangeListener.onCheckedChange(position,isChecked);
                // Launch the chosen media player when a device gets switched on
                if(sharedPreferences.getString("packageName","")!=null&&isChecked)
                {
                    // Takes the saved "packageName", or the saved "default" package when no
                    // packageName is stored.
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(sharedPreferences.getString("packageName",sharedPreferences.getString("default","")));
                    // The package manager returns null for a package that is not installed or has
                    // no launcher activity, and then nothing starts.
                    if(launchIntent!= null){
                        context.startActivity(launchIntent);
                    }
                }

            }
        });
        holder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time.
                onClickListener.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    class PairedDeviceHolder extends RecyclerView.ViewHolder {
        TextView tvDeviceName;
        Switch switchConnect;
        ImageView ivInfo;
        public PairedDeviceHolder(View itemView) {
            super(itemView);
            tvDeviceName=itemView.findViewById(R.id.tvDeviceName);
            switchConnect=itemView.findViewById(R.id.switchConnect);
            ivInfo=itemView.findViewById(R.id.ivInfo);
        }
    }
}
