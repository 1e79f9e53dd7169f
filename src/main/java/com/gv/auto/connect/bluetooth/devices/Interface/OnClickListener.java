/*
 * Click callback that passes the clicked View together with an int position.
 */
package com.gv.auto.connect.bluetooth.devices.Interface;

import android.view.View;

public interface OnClickListener {
    void onClick(View view, int position);
}
