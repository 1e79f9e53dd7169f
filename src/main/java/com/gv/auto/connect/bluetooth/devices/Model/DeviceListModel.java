package com.gv.auto.connect.bluetooth.devices.Model;

import java.io.Serializable;

/**
 * Plain holder for one listed device. It is Serializable so a list of them can travel as an
 * Intent extra. Every field stays null until set.
 */
public class DeviceListModel implements Serializable {

    String deviceName;
    String deviceAddress;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

}
