/*
 * Describes the connected instrument: serial numbers, calibration date, instrument type and a list
 * of angle names. The four strings are fixed at construction, and any of them may be null because
 * readDeviceInfo reads only as many as the device's info level covers. The angle list alone can be
 * replaced after construction.
 */
package com.fendador.topaz.model;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfo {
    private final String deviceSerialNumber;
    private final String whiteTileSerialNumber;
    private final String calibrationDate;
    private final String instrumentType;
    /**
     * Starts as an empty, mutable list; setAngles swaps the reference and getAngles returns it
     * live, so edits through the getter change this object.
     */
    private List<String> angles = new ArrayList<>();

    public DeviceInfo(String deviceSerialNumber, String whiteTileSerialNumber, String calibrationDate,
                      String instrumentType) {
        this.deviceSerialNumber = deviceSerialNumber;
        this.whiteTileSerialNumber = whiteTileSerialNumber;
        this.calibrationDate = calibrationDate;
        this.instrumentType = instrumentType;
    }

    public List<String> getAngles() {
        return angles;
    }

    public String getCalibrationDate() {
        return calibrationDate;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public String getInstrumentType() {
        return instrumentType;
    }

    public String getWhiteTileSerialNumber() {
        return whiteTileSerialNumber;
    }

    public void setAngles(List<String> angles) {
        this.angles = angles;
    }
}
