/*
 * Checks that ProtocolReader reads back, in the same order, what ProtocolWriter writes: shorts,
 * ints, bytes, ISO-8859-1 strings, dates, float arrays and string lists, the last two assembled
 * here from the writer's primitive calls. It also checks that a count larger than the remaining
 * data fails with code 8195 rather than reading past the end.
 */
package com.fendador.topaz.protocol.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fendador.topaz.protocol.TopazException;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class ProtocolReaderTest {

    @Test
    public void readsBackWhatTheWriterWrites() throws TopazException {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 5, 14, 30, 15);
        // Calendar.getInstance keeps the current milliseconds; zeroing them makes the date a whole
        // second.
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();

        ProtocolWriter writer = new ProtocolWriter();
        writer.reset();
        writer.writeShort((short) -2);
        writer.writeInt(30566);
        // The cast wraps 128 to -128, so a byte outside the signed positive range must come back
        // unchanged.
        writer.writeByte((byte) 128);
        writer.writeString("Job é 1");
        writer.writeDate(date);
        // A float array: int count, then each float's bits as an int.
        writer.writeInt(2);
        writer.writeInt(Float.floatToIntBits(400.0f));
        writer.writeInt(Float.floatToIntBits(-0.25f));
        // A string list: byte count, then each string.
        writer.writeByte((byte) 2);
        writer.writeString(" r45as15 ");
        writer.writeString("");

        ProtocolReader reader = new ProtocolReader();
        reader.setInput(writer.toBytes());
        assertEquals(-2, reader.readShort());
        assertEquals(30566, reader.readInt());
        assertEquals((byte) 128, reader.readByte());
        assertEquals("Job é 1", reader.readString());
        assertEquals(date, reader.readDate());
        assertArrayEquals(new float[]{400.0f, -0.25f}, reader.readFloatArray(), 0f);
        assertEquals(Arrays.asList(" r45as15 ", ""), reader.readStrings());
    }

    @Test
    public void countBeyondTheDataFailsWith8195() throws TopazException {
        ProtocolWriter writer = new ProtocolWriter();
        writer.reset();
        // Declares three floats but writes only one, so the reader runs out of data on the second.
        writer.writeInt(3);
        writer.writeInt(Float.floatToIntBits(1.0f));
        ProtocolReader reader = new ProtocolReader();
        reader.setInput(writer.toBytes());
        try {
            reader.readFloatArray();
            fail();
        } catch (TopazException e) {
            assertEquals(8195, e.getCode());
        }
    }
}
