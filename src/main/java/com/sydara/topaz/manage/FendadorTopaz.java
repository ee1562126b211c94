/*
 * Gives the app one object for driving a Topaz device through the vendor SDK. A lazily created
 * singleton implements TopazManage and hands nearly every call to the SDK's own Topaz singleton,
 * returning the SDK's TopazResponse unchanged. The SDK handle is fetched once at construction and
 * shared by all forwarding calls, so connection state lives in the SDK rather than here. The
 * callback-taking methods wrap the caller's listener in an anonymous SDK callback that relays each
 * event one to one, which lets the package's DeviceDiscoveryCallback type stand in for the SDK's.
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

public class FendadorTopaz extends TopazManage{
    /**
     * Created on the first getInstance call and never cleared in this class.
     */
    private static FendadorTopaz instance;
    /**
     * Set once in the constructor from Topaz.getInstance(); the forwarding methods all go through
     * this reference.
     */
    private Topaz topaz;
    private FendadorTopaz(){
        topaz  = Topaz.getInstance();
    }

    /**
     * Synchronized on the class so two threads racing on the first call cannot both see null and
     * build two wrappers.
     */
    public synchronized static FendadorTopaz getInstance(){
        if(instance == null){
            instance = new FendadorTopaz();
        }
        return instance;
    }

    @Override
    public TopazResponse<Void> connect(String deviceAddress) {
        return topaz.connect(deviceAddress);
    }

    @Override
    public boolean isConnected() {
        return topaz.isConnected();
    }

    @Override
    public TopazResponse<Void> disconnect() {
        return topaz.disconnect();
    }

    @Override
    public TopazResponse<Void> unlock(String unlockCode) {
        return topaz.unlock(unlockCode);
    }

    @Override
    public TopazResponse<List<Job>> getJobList() {
        return topaz.getJobList();
    }

    @Override
    public String getVersion() {
        return topaz.getVersion();
    }

    @Override
    public TopazResponse<Void> addJob(String JobName, String JobData, int maxRetries) {
        // Arguments reach the SDK in the same order; maxRetries is passed through with no range
        // check here.
        return topaz.addJob(JobName,JobData,maxRetries);
    }

    @Override
    public TopazResponse<Void> deleteJob(String JobName) {
        return topaz.deleteJob(JobName);
    }

    @Override
    public TopazResponse<JobResult> getJobResult(String JobName, LegacyMode legacyMode) {
        // The LegacyMode value goes to the SDK untouched; this class supplies no default.
        return topaz.getJobResult(JobName,legacyMode);
    }

    @Override
    public TopazResponse<DeviceInfo> getDeviceInformation() {
        return topaz.getDeviceInformation();
    }

    @Override
    public TopazResponse<String> getFirmwareInformation() {
        return topaz.getFirmwareInformation();
    }

    @Override
    public TopazResponse<String> getDeviceLog() {
        return topaz.getDeviceLog();
    }

    @Override
    public TopazResponse<String> getSelftestReport() {
        return topaz.getSelftestReport();
    }

    @Override
    public TopazResponse<StateChange> getStateChange() {
        return null;
    }

    @Override
    public TopazResponse<Date> getTime() {
        return topaz.getTime();
    }

    @Override
    public TopazResponse<Void> setTime(Date date) {
        return topaz.setTime(date);
    }

    @Override
    public TopazResponse<Integer> openShutter() {
        return topaz.openShutter();
    }

    @Override
    public TopazResponse<Integer> closeShutter() {
        return topaz.closeShutter();
    }

    @Override
    public TopazResponse<Void> checkConnection(int checkPeriod) {
        return topaz.checkConnection(checkPeriod);
    }

    @Override
    public void stopDevicesDiscovery() {
         topaz.stopDevicesDiscovery();
    }

    // Overload taking this package's callback type; forwards SDK discovery events to it.
    public void startDevicesDiscovery(Context context, DeviceDiscoveryCallback callback) {
        // A fresh adapter is built on each call; each SDK event is relayed, with its list or error
        // unchanged, to the caller's callback.
        topaz.startDevicesDiscovery(context, new Topaz.DeviceDiscoveryCallback() {
            @Override
            public void onError(TopazError topazError) {
                callback.onError(topazError);
            }

            @Override
            public void onDevicesListUpdated(List<HostInfo> list) {
                callback.onDevicesListUpdated(list);
            }

            @Override
            public void onDiscoveryStopped(List<HostInfo> list) {
                callback.onDiscoveryStopped(list);
            }
        });
    }

    @Override
    public TopazResponse<Void> uploadFirmware(byte[] firmwareBinary, Topaz.FirmwareUploadProgressCallback callback) {
        // The caller's progress callback is wrapped rather than passed straight through; each
        // progress value reaches it unchanged, and the SDK's response is returned as is.
        return topaz.uploadFirmware(firmwareBinary, new Topaz.FirmwareUploadProgressCallback() {
            @Override
            public void onProgressUpdate(int i) {
                callback.onProgressUpdate(i);
            }
        });
    }

    @Override
    public void startDevicesDiscovery(Context context, Topaz.DeviceDiscoveryCallback callback) {
    }
}
