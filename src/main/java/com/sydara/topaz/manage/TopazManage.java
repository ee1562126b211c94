/*
 * Declares the operations the app uses to control a Topaz device through the vendor SDK. These
 * cover connecting, unlocking and connection checks; managing named jobs and reading their
 * results; and reading device information, logs, self-test reports and state changes. They also
 * cover getting and setting the device clock, opening and closing the shutter, discovery and
 * firmware upload. Results come back wrapped in the SDK's TopazResponse, except from isConnected,
 * getVersion and the two discovery methods. FendadorTopaz is the implementation in this package.
 */
package com.sydara.topaz.manage;

import android.content.Context;

import com.fendador.topaz.Topaz;
import com.fendador.topaz.TopazError;
import com.fendador.topaz.TopazResponse;
import com.fendador.topaz.model.DeviceInfo;
import com.fendador.topaz.model.HostInfo;
import com.fendador.topaz.model.Job;
import com.fendador.topaz.model.JobResult;
import com.fendador.topaz.model.LegacyMode;
import com.fendador.topaz.model.StateChange;

import java.util.Date;
import java.util.List;

public abstract class TopazManage {
    public abstract TopazResponse<List<Job>> getJobList();
    public abstract TopazResponse<Void> addJob(String JobName, String JobData, int maxRetries);
    public abstract TopazResponse<Void> deleteJob(String JobName);
    public abstract TopazResponse<JobResult> getJobResult(String JobName, LegacyMode legacyMode);
    public abstract TopazResponse<DeviceInfo> getDeviceInformation();
    public abstract TopazResponse<String> getFirmwareInformation();
    public abstract TopazResponse<String> getDeviceLog();
    public abstract TopazResponse<String> getSelftestReport();
    public abstract TopazResponse<Void> connect(String deviceAddress);
    public abstract boolean isConnected();
    public abstract TopazResponse<Void> disconnect();
    public abstract TopazResponse<Void> unlock(String unlockCode);
    public abstract String getVersion();
    public abstract TopazResponse<Date> getTime();
    public abstract TopazResponse<Void> setTime(Date date);
    public abstract TopazResponse<Integer> openShutter();
    public abstract TopazResponse<Integer> closeShutter();
    public abstract TopazResponse<Void> checkConnection(int checkPeriod);
    /**
     * Takes the SDK's callback type; a listener of the package's DeviceDiscoveryCallback type
     * needs FendadorTopaz's extra overload, which is not part of this contract.
     */
    public abstract void startDevicesDiscovery(Context context, Topaz.DeviceDiscoveryCallback callback);
    public abstract void stopDevicesDiscovery();
    /**
     * Progress is reported through the SDK's own callback type, given alongside the raw firmware
     * bytes.
     */
    public abstract TopazResponse<Void> uploadFirmware(byte[] firmwareBinary, Topaz.FirmwareUploadProgressCallback callback);
    public abstract TopazResponse<StateChange> getStateChange();
    /**
     * Package-level copy of the SDK's discovery callback, so callers can pass a listener of this
     * type; FendadorTopaz adapts it to the SDK callback.
     */
    public interface DeviceDiscoveryCallback {
        void onError(TopazError error);
        void onDevicesListUpdated(List<HostInfo> discoveredDevices);
        void onDiscoveryStopped(List<HostInfo> discoveredDevices);
    }

}
