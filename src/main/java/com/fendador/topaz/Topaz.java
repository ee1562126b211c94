package com.fendador.topaz;

import android.content.Context;

import com.fendador.topaz.protocol.TopazClient;
import com.fendador.topaz.model.DeviceInfo;
import com.fendador.topaz.model.HostInfo;
import com.fendador.topaz.model.Job;
import com.fendador.topaz.model.JobResult;
import com.fendador.topaz.model.LegacyMode;
import com.fendador.topaz.model.MaxJobsInfo;
import com.fendador.topaz.model.StateChange;

import java.util.Date;
import java.util.List;

/**
 * Abstract client API for a Topaz device. Calls report their outcome through a TopazResponse, so
 * callers check isSuccess before using getResponse.
 */
public abstract class Topaz {

    private static Topaz instance;

    /**
     * Lazily creates the single shared TopazClient. The method is synchronized so two threads that
     * call it first cannot each build a client, and every caller gets the same object afterwards.
     */
    public static synchronized Topaz getInstance() {
        if (instance == null) {
            instance = new TopazClient();
        }
        return instance;
    }

    public interface DeviceDiscoveryCallback {

        /**
         * @param devices list of the detected devices is provided in this parameter
         */
        public void onDevicesListUpdated(List<HostInfo> devices);

        /**
         * This method will be invoked when the devices discovery is stopped
         *
         * @param devices list of the detected devices is provided in this parameter
         */
        public void onDiscoveryStopped(List<HostInfo> devices);

        /**
         * This method will be invoked when the devices discovery failed
         *
         * @param topazError describes the failure
         */
        public void onError(TopazError topazError);
    }

    /**
     * Returns the Topaz client version
     */
    public abstract String getVersion();

    /**
     * Connects the client to the Topaz device
     *
     * @param ipAddress address of the Topaz device
     */
    public abstract TopazResponse<Void> connect(String ipAddress);

    /**
     * Disconnects the client from the Topaz device
     */
    public abstract TopazResponse<Void> disconnect();

    /**
     * Checks if there is a connection to the Topaz device already established
     */
    public abstract boolean isConnected();

    /**
     * Uploads a firmware file to the Topaz device
     */
    public abstract TopazResponse<Void> uploadFirmware(byte[] firmwareBytes, FirmwareUploadProgressCallback callback);

    /**
     * Gets Topaz firmware information
     */
    public abstract TopazResponse<String> getFirmwareInformation();

    /**
     * Gets Topaz device information
     */
    public abstract TopazResponse<DeviceInfo> getDeviceInformation();

    /**
     * Gets date and time from the Topaz device
     */
    public abstract TopazResponse<Date> getTime();

    /**
     * Sets date and time for the Topaz device
     */
    public abstract TopazResponse<Void> setTime(Date date);

    /**
     * Gets selftest report from the Topaz device
     */
    public abstract TopazResponse<String> getSelftestReport();

    /**
     * Gets the log file from the Topaz device
     */
    public abstract TopazResponse<String> getDeviceLog();

    /**
     * Job calls address a job by the string identifier given to addJob, and getJobResult and
     * deleteJob use that same identifier.
     */
    public abstract TopazResponse<MaxJobsInfo> getMaxJobs();

    public abstract TopazResponse<List<Job>> getJobList();

    public abstract TopazResponse<Void> addJob(String jobIdentifier, String jobName, int measurementRepetitionsCount);

    public abstract TopazResponse<JobResult> getJobResult(String jobIdentifier, LegacyMode legacyMode);

    public abstract TopazResponse<Void> deleteJob(String jobIdentifier);

    public abstract TopazResponse<Void> unlock(String key);

    public abstract TopazResponse<Integer> openShutter();

    public abstract TopazResponse<Integer> closeShutter();

    public abstract TopazResponse<Void> checkConnection(int timeout);

    public abstract TopazResponse<StateChange> getStateChange();

    /**
     * Returns nothing, so discovered devices and failures reach the caller only through the
     * callback. stopDevicesDiscovery ends the run, and onDiscoveryStopped then receives the final
     * list.
     */
    public abstract void startDevicesDiscovery(final Context context, final DeviceDiscoveryCallback deviceDiscoveryCallback);

    public abstract void stopDevicesDiscovery();

    public interface FirmwareUploadProgressCallback {

        /**
         * @param progress percentage of the firmware upload progress
         */
        public void onProgressUpdate(int progress);
    }
}
