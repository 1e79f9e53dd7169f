package com.gv.auto.connect.bluetooth.devices.Model;

/**
 * Plain holder for one device found by discovery, with its RSSI and estimated distance kept as
 * text. Every field stays null until set.
 */
public class ScanStrengthModel {

    String name;
    String address;
    String rssi;
    String distance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

}
