/*
 * Serializable record of one scanned device: its name, MAC, bond state, class, services, scan
 * record and RSSI readings, all held as strings. Setters store values exactly as given. Only
 * addRssi derives a value: it keeps rssiSum and rssiCount and rewrites runningAvgRssi from them. A
 * value set directly through setRunningAvgRssi is therefore replaced on the next addRssi call.
 * Because the sum and count are ordinary fields, they are serialized too, so the average continues
 * from where it stopped after the object is deserialized.
 */
package com.gv.auto.connect.bluetooth.devices.Model;

import java.io.Serializable;

public class ScanModel implements Serializable {

    String name;
    String mac;
    String update;

    String bondingState;

    /**
     * The first and last timestamp/RSSI pairs are plain strings set by callers. Nothing here keeps
     * them in order or in step with rssiCount.
     */
    String firstTimeStamp;
    String firstRssi;

    String lastTimeStamp;
    String lastRssi;

    /**
     * Holds the latest reading as a string. addRssi does not touch it, so it can differ from the
     * average.
     */
    String rssi;
    String runningAvgRssi;
    /** Sum and count of every RSSI reported for this device, for runningAvgRssi. */
    long rssiSum;
    int rssiCount;
    String deviceClass;
    String majorClass;
    String service;

    String scanRecord;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public String getMajorClass() {
        return majorClass;
    }

    public void setMajorClass(String majorClass) {
        this.majorClass = majorClass;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getBondingState() {
        return bondingState;
    }

    public void setBondingState(String bondingState) {
        this.bondingState = bondingState;
    }

    public String getFirstTimeStamp() {
        return firstTimeStamp;
    }

    public void setFirstTimeStamp(String firstTimeStamp) {
        this.firstTimeStamp = firstTimeStamp;
    }

    public String getFirstRssi() {
        return firstRssi;
    }

    public void setFirstRssi(String firstRssi) {
        this.firstRssi = firstRssi;
    }

    public String getLastTimeStamp() {
        return lastTimeStamp;
    }

    public void setLastTimeStamp(String lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    public String getLastRssi() {
        return lastRssi;
    }

    public void setLastRssi(String lastRssi) {
        this.lastRssi = lastRssi;
    }

    public String getRunningAvgRssi() {
        return runningAvgRssi;
    }

    public void setRunningAvgRssi(String runningAvgRssi) {
        this.runningAvgRssi = runningAvgRssi;
    }

    /**
     * Adds one reported RSSI to the running average, which is rounded to a whole number.
     */
    public void addRssi(int rssi) {
        rssiSum += rssi;
        rssiCount++;
        // Example: readings -60 then -65 give a sum of -125 and a count of 2, so the mean is
        // -62.5. Math.round rounds halves up, giving -62, which is stored as "-62". The sum is a
        // long, so summing many readings cannot overflow.
        runningAvgRssi = String.valueOf(Math.round((double) rssiSum / rssiCount));
    }

    public String getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(String scanRecord) {
        this.scanRecord = scanRecord;
    }

}
