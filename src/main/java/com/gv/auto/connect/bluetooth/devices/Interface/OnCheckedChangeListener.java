/*
 * Callback that reports a checked-state change together with an int position.
 */
package com.gv.auto.connect.bluetooth.devices.Interface;

public interface OnCheckedChangeListener {
    void onCheckedChange(int position, boolean isChecked);

}
