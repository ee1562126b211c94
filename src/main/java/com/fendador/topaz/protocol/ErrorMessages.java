/*
 * Maps each TopazErrorCode value to readable English text. The table is filled once in the static
 * initializer and only read afterwards through describe, which DeviceException and
 * TopazResponseImpl.failure(int) call to build messages from a bare code. Every constant declared
 * in TopazErrorCode has an entry, so the fallback only applies to codes from outside that class,
 * such as an unexpected status from the device.
 */
package com.fendador.topaz.protocol;

import com.fendador.topaz.TopazErrorCode;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
    /**
     * Keys are autoboxed int codes; a second put with the same key silently replaces the first
     * text.
     */
    private static final Map<Integer, String> messages = new HashMap<Integer, String>();

    static {
        // Client-side entries; they follow no particular order, so look up a code by its constant
        // rather than by position.
        messages.put(TopazErrorCode.CONNECTION_ERROR, "Connection error");
        messages.put(TopazErrorCode.NOT_CONNECTED, "No device is connected");
        messages.put(TopazErrorCode.WRONG_RESPONSE, "Wrong response");
        messages.put(TopazErrorCode.RESPONSE_FORMAT_ERROR, "Response format error");
        // This entry must exist: describe returns it for every unmapped code, and without it
        // describe would return null for those codes.
        messages.put(TopazErrorCode.UNKNOWN_ERROR, "Unknown Error");
        messages.put(TopazErrorCode.INVALID_UNLOCK_KEY, "Unlock key is invalid");
        messages.put(TopazErrorCode.RESPONSE_RECEIVING_ERROR, "Error while receiving response from device");
        messages.put(TopazErrorCode.REQUEST_SERIALIZING_ERROR, "Error while serializing the request");
        messages.put(TopazErrorCode.INVALID_UNLOCK_KEY_LENGTH, "Invalid unlock key length");
        messages.put(TopazErrorCode.JOB_DATA_NOT_AVAILABLE, "Job data not available");
        messages.put(TopazErrorCode.INVALID_JOB_IDENTIFIER_LENGTH, "Invalid job identifier length");
        messages.put(TopazErrorCode.INVALID_JOB_NAME_LENGTH, "Invalid job name length");
        messages.put(TopazErrorCode.INVALID_MEASUREMENTS_NUMBER, "Invalid measurements number");
        messages.put(TopazErrorCode.UNEXPECTED_ANGLES_IDENTIFIERS, "Found unexpected angle identifiers");
        // Shown when input text cannot be encoded as ISO 8859-1, the only character set the
        // message says is supported.
        messages.put(TopazErrorCode.UNSUPPORTED_INPUT_STRING_FORMAT, "Only characters in ISO 8859-1 are supported");
        messages.put(TopazErrorCode.START_DEVICE_DISCOVERY_FAILED, "Start devices discovery failed");
        messages.put(TopazErrorCode.UNKNOWN_DEVICE_TYPE_FOR_LEGACY_CORRECTION, "Device type unknown for legacy correction calculation");

        messages.put(TopazErrorCode.FIRMWARE_UPLOAD_VERIFICATION_ERROR, "The integrity check for the uploaded firmware has failed" );

        // The device status block starts here; OK is mapped too, so describe(0x3301) returns "OK"
        // rather than a failure text.
        messages.put(TopazErrorCode.OK, "OK");
        messages.put(TopazErrorCode.UNKNOWN_CMD, "Command not known by Firmware");
        messages.put(TopazErrorCode.NOT_ALL_READ, "Not all bytes of the command were read (command is longer than expected by the device)");
        messages.put(TopazErrorCode.TEMP_SENSOR, "No or wrong output of sensor for temperature");
        messages.put(TopazErrorCode.PARAM_OUT_OF_RANGE, "One or more command parameters are out of range");
        messages.put(TopazErrorCode.FILE_OPEN, "File not found or cannot be opened");
        messages.put(TopazErrorCode.FILE_READ, "Error while reading from file");
        // UNDEFINED (0x3319) is a device status distinct from UNKNOWN_ERROR (0x200A), even though
        // their texts differ only in letter case.
        messages.put(TopazErrorCode.UNDEFINED, "Unknown error");
        messages.put(TopazErrorCode.AMBIENT_LIGHT, "Ambient light");

        messages.put(TopazErrorCode.FILE_SYSTEM, "Error with the filesystem on the device. Recalibration may help.");
        messages.put(TopazErrorCode.SYSTEM_BUSY, "Command cannot be executed because other operation is in progress");
        messages.put(TopazErrorCode.SHUTTER_PROBABLY_NOT_CLOSED, "Shutter was probably not closed");
        messages.put(TopazErrorCode.CHIP_ID_CRC, "HW-Error, reboot device");
        messages.put(TopazErrorCode.NOT_IMPLEMENTED_YET, "Command known but not yet implemented");
        messages.put(TopazErrorCode.JOB_ALREADY_DEFINED, "Job with same identifier already stored on the device");
        messages.put(TopazErrorCode.JOB_NOT_CREATED, "Job could not be created on the device");
        messages.put(TopazErrorCode.JOB_NOT_FOUND, "Job with corresponding identifier not on the device");
        messages.put(TopazErrorCode.JOB_NOT_DELETED, "Job not deleted because job identifier is unknown");
        messages.put(TopazErrorCode.JOB_LIST_FULL, "No more jobs can be stored on the device");
        messages.put(TopazErrorCode.SHUTTER, "Shutter does not move correctly");
        messages.put(TopazErrorCode.WHITE_CAL, "Check of internal white calibration failed");
        messages.put(TopazErrorCode.DEVICE_LOCKED, "Device is locked");

        // Wi-Fi link statuses, from 0x3500 up to 0x3522.
        messages.put(TopazErrorCode.WIFI_POWER_OFF, "Wi-Fi powered off");
        messages.put(TopazErrorCode.WIFI_INACTIVE, "Wi-Fi inactive");
        messages.put(TopazErrorCode.NOT_WIFI_CMD, "No Wi-Fi Command");
        messages.put(TopazErrorCode.WIFI_BUSY, "Wi-Fi Busy");
        messages.put(TopazErrorCode.WIFI_ONLY_CMD, "CMD only valid in WiFi");
        messages.put(TopazErrorCode.WRONG_DATA_SIZE, "Wrong data size");
        messages.put(TopazErrorCode.WRONG_DATA, "Wrong data");
        messages.put(TopazErrorCode.WIFI_PREAMB, "Preamb error");
        messages.put(TopazErrorCode.WIFI_POSTAMB, "Postamb error");
        messages.put(TopazErrorCode.WIFI_XRDMP_LEN, "XRDMP length error");
    }

    /**
     * Returns the mapped text, for example describe(0x3332) gives "Job with corresponding
     * identifier not on the device", while describe(0x1234) finds no key and returns the
     * UNKNOWN_ERROR text "Unknown Error". The caller keeps the original code, so only the message
     * is generic. The result is never null as long as the UNKNOWN_ERROR entry exists.
     */
    public static String describe(int code) {
        if (messages.containsKey(code)) {
            return messages.get(code);
        } else {
            return messages.get(TopazErrorCode.UNKNOWN_ERROR);
        }
    }
}
