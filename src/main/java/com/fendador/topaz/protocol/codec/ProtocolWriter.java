/*
 * Builds little-endian request bytes in an in-memory buffer, mirroring ProtocolReader's layouts.
 * reset must be called before any write because it creates the buffer; writes then append in call
 * order, and toBytes returns everything written since the last reset. IOException and
 * unrepresentable strings become TopazException.
 */
package com.fendador.topaz.protocol.codec;

import com.fendador.topaz.TopazErrorCode;
import com.fendador.topaz.protocol.TopazException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;

public class ProtocolWriter {
    /**
     * Null until reset, so writing first throws NullPointerException.
     */
    private ByteArrayOutputStream output;

    public void writeByte(byte value) throws TopazException {
        writeRaw(ByteConverter.fromByte(value));
    }

    public void reset() {
        this.output = new ByteArrayOutputStream();
    }

    private void writeRaw(byte[] data) throws TopazException {
        try {
            output.write(data);
        } catch (IOException e) {
            throw new TopazException(TopazErrorCode.REQUEST_SERIALIZING_ERROR, e.getMessage(), e);
        }
    }

    public void writeBytes(byte[] value) throws TopazException {
        for (byte b : value) {
            // Each byte goes through writeByte and writeRaw separately.
            writeByte(b);
        }
    }

    // Rejects strings that cannot be represented in ISO-8859-1.
    private byte[] encodeString(String value) throws TopazException {
        try {
            byte[] data = value.getBytes(StandardCharsets.ISO_8859_1.name());
            String converted = new String(data, StandardCharsets.ISO_8859_1.name());
            // getBytes replaces unmappable characters with '?', so the round trip differs: "é"
            // passes as 0xE9, while "€" turns into '?' and is rejected.
            if (!converted.equals(value)) {
                throw new TopazException(TopazErrorCode.UNSUPPORTED_INPUT_STRING_FORMAT);
            }
            return data;
        } catch (UnsupportedEncodingException e) {
            throw new TopazException(TopazErrorCode.REQUEST_SERIALIZING_ERROR, e.getMessage(), e);
        }
    }

    public void writeShort(short value) throws TopazException {
        writeRaw(ByteConverter.fromShort(value));
    }

    public void writeInt(int value) throws TopazException {
        writeRaw(ByteConverter.fromInt(value));
    }

    public void writeString(String value) throws TopazException {
        byte[] data = encodeString(value);
        // The character count equals the byte count here, because the check above leaves only one
        // byte per character.
        writeInt(value.length());
        writeBytes(data);
    }

    public byte[] toBytes() {
        return output.toByteArray();
    }

    public void writeDate(Date date) throws TopazException {
        // Uses the default time zone, the same as readDate, so a date written and read back on one
        // machine matches to the second.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        writeShort((short) calendar.get(Calendar.YEAR));
        // Calendar months are 0-based, so January is sent as 1, as readDate expects.
        writeByte((byte) (calendar.get(Calendar.MONTH) + 1));
        writeByte((byte) calendar.get(Calendar.DAY_OF_MONTH));
        writeByte((byte) calendar.get(Calendar.HOUR_OF_DAY));
        writeByte((byte) calendar.get(Calendar.MINUTE));
        writeByte((byte) calendar.get(Calendar.SECOND));
    }
}
