/*
 * Decodes little-endian device responses from a byte array into primitives, strings, dates and
 * model objects. setInput must be called first and each call starts a new stream at position zero;
 * every read then consumes bytes in order from that shared stream, so callers must read fields in
 * the exact layout the device sent. Composite readers such as readJobs and readMeasurements are
 * built from readByte, readInt, readString, readDate and readFloat. Running out of data, or a
 * negative or oversized length, surfaces as TopazException with RESPONSE_FORMAT_ERROR instead of a
 * partial result.
 */
package com.fendador.topaz.protocol.codec;

import com.fendador.topaz.TopazErrorCode;
import com.fendador.topaz.model.DeviceInfo;
import com.fendador.topaz.model.Job;
import com.fendador.topaz.protocol.TopazException;
import com.fendador.topaz.measure.Measurement2;
import com.fendador.topaz.measure.RawData;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProtocolReader {
    /**
     * Null until setInput, so any read before it throws NullPointerException.
     */
    private ByteArrayInputStream input;

    /**
     * A negative size counts as malformed, which covers negative string lengths read from the
     * wire.
     */
    private void ensureAvailable(int size) throws TopazException {
        if (size < 0 || input.available() < size) {
            throw new TopazException(TopazErrorCode.RESPONSE_FORMAT_ERROR);
        }
    }

    private byte[] readFully(int size) throws TopazException {
        try {
            ensureAvailable(size);
            byte[] data = new byte[size];
            // After ensureAvailable a ByteArrayInputStream read fills the whole array, so the
            // returned count is not needed.
            input.read(data);
            return data;
        } catch (IOException e) {
            throw new TopazException(TopazErrorCode.RESPONSE_FORMAT_ERROR, e.getMessage(), e);
        }
    }

    private float readFloat() throws TopazException {
        byte[] data = readFully(4);
        return ByteConverter.toFloat(data);
    }

    // Reads a 4-byte little-endian value into the low bytes of a long, so it is treated as unsigned.
    private long readLong() throws TopazException {
        byte[] data = readFully(4);
        byte[] temp = new byte[8];
        // Bytes FF FF FF FF land in the low half with zero high bytes, giving 4294967295 rather
        // than -1.
        System.arraycopy(data, 0, temp, 0, data.length);
        return ByteConverter.toLong(temp);
    }

    public void setInput(byte[] data) {
        this.input = new ByteArrayInputStream(data);
    }

    public RawData readRawData() throws TopazException {
        int count = readInt();
        int size = readInt();
        byte[] data = readFully(4);
        return new RawData(count, size, data);
    }

    public float[] readFloatArray() throws TopazException {
        int count = readInt();
        // Rejects a count that the remaining bytes cannot hold before allocating, so a huge count
        // cannot force a large array; with 10 bytes left at most 2 floats are allowed.
        if (count < 0 || count > input.available() / 4) {
            throw new TopazException(TopazErrorCode.RESPONSE_FORMAT_ERROR);
        }
        float[] array = new float[count];
        for (int i = 0; i < count; i++) {
            array[i] = readFloat();
        }
        return array;
    }

    public int readInt() throws TopazException {
        byte[] data = readFully(4);
        return ByteConverter.toInt(data);
    }


    public List<Measurement2> readMeasurements() throws TopazException {
        // Both counts are signed bytes, so values above 127 read as negative and yield no frames
        // or rows.
        byte numFrames = readByte();
        byte measurementSize = readByte();
        List<Measurement2> result = new ArrayList<>();
        for (int i = 0; i < numFrames; i++) {
          result.add(readMeasurement(measurementSize));
        }
        return result;
    }

    public Job readJob() throws TopazException {
        String identifier = readString();
        String name = readString();
        // The status is stored unsigned; see readLong.
        long status = readLong();
        return new Job(identifier, name, status);
    }

    public List<Job> readJobs() throws TopazException {
        byte numberOfJobs = readByte();
        List<Job> result = new ArrayList<>();
        for (int i = 0; i < numberOfJobs; i++) {
            result.add(readJob());
        }
        return result;
    }

    public short readShort() throws TopazException {
        byte[] data = readFully(2);
        return ByteConverter.toShort(data);
    }

    public String readString() throws TopazException {
        int length = readInt();
        // The length counts bytes; in ISO-8859-1 that is also the character count, and zero gives
        // an empty string.
        byte[] data = readFully(length);
        try {
            return new String(data, 0, data.length, StandardCharsets.ISO_8859_1.name());
        } catch (UnsupportedEncodingException e) {
            throw new TopazException(TopazErrorCode.RESPONSE_FORMAT_ERROR, e.getMessage(), e);
        }
    }
    
    public List<String> readStrings() throws TopazException {
        // A signed byte count, so at most 127 strings are read; higher values read as negative and
        // give an empty list.
        byte numberOfStrings = readByte();
        List<String> result = new ArrayList<>();
        for (int i = 0; i < numberOfStrings; i++) {
            result.add(readString());
        }
        return result;
    }

    public byte readByte() throws TopazException {
        byte[] data = readFully(1);
        return data[0];
    }

    /**
     * Layout, seven bytes: year as a 2-byte short, then month, day, hour, minute and second as one
     * byte each, matching ProtocolWriter.writeDate.
     */
    public Date readDate() throws TopazException {
        // Calendar.getInstance starts at the current time in the default zone; every field is
        // overwritten below, and clearing milliseconds keeps the current time's fraction out.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, readShort());
        // The wire month is 1-based while Calendar months are 0-based, so wire 1 becomes January.
        calendar.set(Calendar.MONTH, readByte() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, readByte());
        calendar.set(Calendar.HOUR_OF_DAY, readByte());
        calendar.set(Calendar.MINUTE, readByte());
        calendar.set(Calendar.SECOND, readByte());
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Reads byte by byte, so a short stream throws on the first missing byte.
     */
    public byte[] readBytes(int numberOfBytes) throws TopazException {
        byte[] result = new byte[numberOfBytes];
        for (int i = 0; i < numberOfBytes; i++) {
            result[i] = readByte();
        }
        return result;
    }

    public DeviceInfo readDeviceInfo() throws TopazException {
        // Each higher info level adds one more string in fixed order; level 2 reads the device and
        // white tile serial numbers and leaves calibration date and instrument type null, while
        // level 0 or below reads nothing.
        int infoLevel = readInt();
        String deviceSerialNumber = null;
        if (infoLevel >= 1) {
            deviceSerialNumber = readString();
        }
        String whiteTileSerialNumber = null;
        if (infoLevel >= 2) {
            whiteTileSerialNumber = readString();
        }
        String calibrationDate = null;
        if (infoLevel >= 3) {
            calibrationDate = readString();
        }
        String instrumentType = null;
        if (infoLevel >= 4) {
            instrumentType = readString();
        }
        return new DeviceInfo(deviceSerialNumber, whiteTileSerialNumber, calibrationDate, instrumentType);
    }

    private Measurement2 readMeasurement(byte measurementSize) throws TopazException {
        Measurement2 measurement = new Measurement2();
        // Rows are limited by the five-row arrays; a measurementSize of 6 throws before any frame
        // data is read.
        if (measurementSize > measurement.getRawSpectra().length
                || measurementSize > measurement.getReferenceSpectra().length
                || measurementSize > measurement.getLabValues().length) {
            throw new TopazException(TopazErrorCode.RESPONSE_FORMAT_ERROR);
        }
        // Per frame: 7 date bytes and a 4-byte temperature, then per row 31 raw, 31 reference and
        // 3 Lab floats (260 bytes); a measurementSize of 2 consumes 531 bytes.
        measurement.setTimestamp(readDate());
        measurement.setTemperature(readFloat());
        for (int i = 0; i < measurementSize; i++) {
            for (int j = 0; j < 31; j++) {
                measurement.getRawSpectra()[i][j] = readFloat();
            }
            for (int j = 0; j < 31; j++) {
                measurement.getReferenceSpectra()[i][j] = readFloat();
            }
            for (int j = 0; j < 3; j++) {
                measurement.getLabValues()[i][j] = readFloat();
            }
        }
        return measurement;
    }
}
