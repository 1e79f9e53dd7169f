/*
 * Carries six text values for one list row. They are set one at a time through setters and read
 * back through getters, with no checks or conversion. A value never set reads back as null, and
 * any string, empty included, is stored exactly as given.
 */
package com.gv.auto.connect.bluetooth.devices.Model;

/**
 * Plain holder for one bonded device on the media paired list, every value kept as text. Every
 * field stays null until set.
 */
public class MediaPairedDeviceModel {

    String deviceName;
    String deviceType;
    String address;
    String alias;
    String deviceClass;
    /**
     * All of a device's UUIDs share this one string, and getUuids returns it unchanged.
     */
    String uuids;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public String getUuids() {
        return uuids;
    }

    public void setUuids(String uuids) {
        this.uuids = uuids;
    }

}
