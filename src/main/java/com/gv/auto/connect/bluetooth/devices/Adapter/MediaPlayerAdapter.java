/*
 * Lists apps found by an activity query as rows of icon, label and package name, each with a check
 * box, and works as a single-choice picker. Checking a row saves its index and package in the
 * "MediaPlayer" preferences, and the full redraw then unchecks every other row.
 * MediaPairedDeviceAdapter reads the saved package to launch that app.
 */
package com.gv.auto.connect.bluetooth.devices.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gv.auto.connect.bluetooth.devices.R;

import java.util.List;

public class MediaPlayerAdapter extends RecyclerView.Adapter<MediaPlayerAdapter.MediaPlayerItem> {
    Context context;
    List<ResolveInfo> queryIntentActivities;
    SharedPreferences sharedPreferences;
    /**
     * Created fresh for each selection; commit writes synchronously, so the choice is stored
     * before the rows redraw.
     */
    SharedPreferences.Editor editor;
    int select;
    public MediaPlayerAdapter(Context context, List<ResolveInfo> queryIntentActivities) {
        this.context=context;
        this.queryIntentActivities=queryIntentActivities;
        sharedPreferences=context.getSharedPreferences("MediaPlayer",Context.MODE_PRIVATE);

    }


    @Override
    public MediaPlayerItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_player,parent,false);
        return new MediaPlayerItem(view);
    }

    @Override
    public void onBindViewHolder(MediaPlayerItem holder, final int position) {
        // Label and icon are loaded from the package manager on each bind.
        holder.tvAppName.setText(""+queryIntentActivities.get(position).loadLabel(context.getPackageManager()));
        holder.ivAppIcon.setImageDrawable(queryIntentActivities.get(position).loadIcon(context.getPackageManager()));
        holder.tvPackageName.setText(""+queryIntentActivities.get(position).activityInfo.packageName);
        // Only the row whose index equals the stored "position" is checked; with nothing stored,
        // row 0 is. The index refers to list order, so it points at another app if the query
        // returns apps in a different order. The listener of the row's last position is removed
        // first, so that setting the state saves nothing.
        holder.cbSelect.setOnCheckedChangeListener(null);
        holder.cbSelect.setChecked(position==sharedPreferences.getInt("position",0));
        holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking does nothing, so the stored choice stays until another row is
                // checked.
                if(isChecked) {
                    select = position;
                    editor = sharedPreferences.edit();
                    // The first listed app is saved as the fallback that the paired-device adapter
                    // launches when no packageName is stored; the list is non-empty whenever a row
                    // can be tapped.
                    editor.putString("default", queryIntentActivities.get(0).activityInfo.applicationInfo.packageName);
                    editor.putInt("position",position);
                    editor.putString("packageName", queryIntentActivities.get(position).activityInfo.applicationInfo.packageName);
                    editor.commit();
                    // Rebinds every row against the new stored index: picking row 2 when row 0 was
                    // saved checks row 2 and clears row 0.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return queryIntentActivities.size();
    }

    public class MediaPlayerItem extends RecyclerView.ViewHolder {
        /**
         * Views are looked up in field initialisers, which run after super stores itemView.
         */
        ImageView ivAppIcon=itemView.findViewById(R.id.ivAppIcon);
        TextView tvAppName=itemView.findViewById(R.id.tvAppName);
        TextView tvPackageName=itemView.findViewById(R.id.tvPackageName);
        CheckBox cbSelect=itemView.findViewById(R.id.cbSelect);

        public MediaPlayerItem(View itemView) {
            super(itemView);
        }
    }
}
