/*
 * Keeps a list of scanned devices, one row per address, and binds each row from strings: the
 * distance is parsed and rounded to two decimals, and the RSSI is parsed into a seek bar. Scan
 * results reach the list only through addData, which matches on address, and clearData empties it;
 * both redraw all rows. Each row's seek bar is pinned to its RSSI by a change listener that puts
 * the value back.
 */
package com.gv.auto.connect.bluetooth.devices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gv.auto.connect.bluetooth.devices.Model.ScanStrengthModel;
import com.gv.auto.connect.bluetooth.devices.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Shows name, address, estimated distance and RSSI for each scanned device. Rows are added or
 * replaced through addData.
 */
public class BluetoothStrengthAdapter extends RecyclerView.Adapter<BluetoothStrengthAdapter.StregnthHolder> {
    /**
     * Starts empty; each address appears at most once, as long as entries are added only through
     * addData.
     */
    ArrayList<ScanStrengthModel> bluetoothDeviceList=new ArrayList<ScanStrengthModel>();
    Context context;
    public BluetoothStrengthAdapter(Context context) {
        this.context=context;
    }

    @Override
    public StregnthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_stregth_list,parent,false);
        return new StregnthHolder(view);
    }

    @Override
    public void onBindViewHolder(StregnthHolder holder, final int position) {
        // Any progress change, from a touch or from code, sets the bar back to this row's RSSI, so
        // the bar only displays the signal. The listener is replaced on every bind, so it always
        // reads the row's current position.
        holder.sbSignal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                holder.sbSignal.setProgress(Integer.parseInt(bluetoothDeviceList.get(position).getRssi()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Formats with at most two decimals and no trailing zeros: a distance string of "3.14159"
        // shows "3.14m range", and "2.0" shows "2m range". Distance and RSSI must be numeric
        // strings, or parsing throws.
        DecimalFormat df = new DecimalFormat("#.##");
        if(bluetoothDeviceList.get(position).getName()==null)
        {
            holder.tvBluetoothName.setText("Unknown");
        }
        else {
            holder.tvBluetoothName.setText(bluetoothDeviceList.get(position).getName());
        }
        holder.tvAddress.setText(bluetoothDeviceList.get(position).getAddress());
        holder.tvDistance.setText(df.format(Double.parseDouble(bluetoothDeviceList.get(position).getDistance()))+"m range");
        holder.tvRssi.setText(bluetoothDeviceList.get(position).getRssi()+" dbm");
        holder.sbSignal.setEnabled(true);
        holder.sbSignal.setProgress(Integer.parseInt(bluetoothDeviceList.get(position).getRssi()));
    }

    @Override
    public int getItemCount() {
        return bluetoothDeviceList.size();
    }

    /**
     * Appends a new device, or replaces the row of a device with the same address.
     */
    public void addData(ScanStrengthModel scanStrengthModel)
    {
        for (int i = 0; i < bluetoothDeviceList.size(); i++) {
            // Calls equals on the stored address, so every stored entry needs a non-null address;
            // a match keeps the row in its place.
            if (bluetoothDeviceList.get(i).getAddress().equals(scanStrengthModel.getAddress())) {
                bluetoothDeviceList.set(i, scanStrengthModel);
                notifyDataSetChanged();
                return;
            }
        }
        bluetoothDeviceList.add(scanStrengthModel);
        notifyDataSetChanged();
    }

    public void clearData()
    {
        bluetoothDeviceList.clear();
        notifyDataSetChanged();
    }

    class  StregnthHolder extends RecyclerView.ViewHolder {
        TextView tvBluetoothName,tvDistance,tvAddress,tvRssi;
        SeekBar sbSignal;
        public StregnthHolder(View itemView) {
            super(itemView);
            tvBluetoothName=itemView.findViewById(R.id.tvBluetoothName);
            tvDistance=itemView.findViewById(R.id.tvDistance);
            tvAddress=itemView.findViewById(R.id.tvAddress);
            tvRssi=itemView.findViewById(R.id.tvRssi);
            sbSignal=itemView.findViewById(R.id.sbSignal);
        }
    }
}
