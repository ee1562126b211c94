/*
 * Checks that ProtocolWriter refuses a string with a character outside ISO-8859-1, here the euro
 * sign, by throwing TopazException with code 8207.
 */
package com.fendador.topaz.protocol.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fendador.topaz.protocol.TopazException;

import org.junit.Test;

public class ProtocolWriterTest {

    @Test
    public void stringOutsideIso88591FailsWith8207() {
        ProtocolWriter writer = new ProtocolWriter();
        writer.reset();
        try {
            writer.writeString("5 €");
            fail();
        } catch (TopazException e) {
            assertEquals(8207, e.getCode());
        }
    }
}
