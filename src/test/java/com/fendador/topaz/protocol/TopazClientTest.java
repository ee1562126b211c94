/*
 * Exercises TopazClient over real loopback sockets. The first test checks the error codes the
 * client returns for a malformed unlock key, for a key the device refuses and for a device status
 * that is not OK. The second test puts a plain ServerSocket where the device would listen,
 * captures the firmware-information request byte by byte and answers for a different command,
 * which the client must reject.
 */
package com.fendador.topaz.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendador.topaz.model.LegacyMode;

import org.junit.Test;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import standin.topaz.TopazDevice;

/** The client's frames, and its error codes for the unlock key and for the device's answers. */
public class TopazClientTest {

    @Test
    public void unlockRejectsAKeyOtherThan16CharactersAndReportsTheDevicesRefusal() throws Exception {
        TopazDevice device = TopazDevice.startOnFreeLoopbackAddress();
        TopazClient client = new TopazClient();
        try {
            assertTrue(client.connect(device.getHost()).isSuccess());
            // A key whose length is not 16 fails with 8200; a 16-character key the device does not
            // accept fails with 8256 instead.
            assertEquals(8200, client.unlock("UNLOCK_KEY_PLACEHOLDER").getError().getCode());
            assertEquals(8256, client.unlock("0123456789ABCDEF").getError().getCode());
            // A device status other than OK is the error code: no job by that identifier.
            assertEquals(0x3332, client.getJobResult("JOB-9999", LegacyMode.NO_LEGACY).getError().getCode());
        } finally {
            client.disconnect();
            device.stop();
        }
    }

    /**
     * A frame is 5A A5, the little-endian payload length plus 4, the payload (short sequence number,
     * 0x80, 0x00, int command, arguments) and 5A A5; a reply to another command fails with 8194.
     */
    @Test
    public void framesACommandAndRejectsTheReplyToAnotherCommand() throws Exception {
        // A stand-in device finds a free address; a plain socket takes its place there.
        TopazDevice probe = TopazDevice.startOnFreeLoopbackAddress();
        String host = probe.getHost();
        // The probe only picks a free loopback host; stopping it frees that address so the
        // ServerSocket below can bind the same host at the default port.
        probe.stop();
        // A one-element array lets the accept thread hand the captured frame back, since a lambda
        // cannot assign a local variable.
        byte[][] received = new byte[1][];
        try (ServerSocket server = new ServerSocket(TopazDevice.DEFAULT_PORT, 1, InetAddress.getByName(host))) {
            Thread fake = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    byte[] head = new byte[6];
                    in.readFully(head);
                    // The length counts the payload plus 4, so the rest is length - 4 payload
                    // bytes plus the 2-byte trailer; for the firmware request that is 12 - 4 + 2 =
                    // 10.
                    int length = ByteBuffer.wrap(head, 2, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                    byte[] rest = new byte[length - 4 + 2];
                    in.readFully(rest);
                    received[0] = concat(head, rest);
                    ByteBuffer reply = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
                    // 20 bytes: 5A A5, length 16 (12-byte payload plus 4), sequence 0, two flag
                    // bytes, command 30738 and one int, then 5A A5; 30738 is not the command sent,
                    // hence 8194.
                    reply.put((byte) 90).put((byte) -91).putInt(16).putShort((short) 0).put((byte) 0).put((byte) 0)
                            .putInt(30738).putInt(0x3301).put((byte) 90).put((byte) -91);
                    OutputStream out = socket.getOutputStream();
                    out.write(reply.array());
                    out.flush();
                    in.read();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            fake.start();
            TopazClient client = new TopazClient();
            assertTrue(client.connect(host).isSuccess());
            assertEquals(8194, client.getFirmwareInformation().getError().getCode());
            client.disconnect();
            fake.join(5000);
        }

        byte[] frame = received[0];
        assertArrayEquals(new byte[] {90, -91}, Arrays.copyOfRange(frame, 0, 2));
        // With no arguments the payload is 2 + 1 + 1 + 4 = 8 bytes, so the length field is 12 and
        // the frame is 6 + 8 + 2 = 16 bytes, with the command at offsets 10 to 13.
        assertEquals(8 + 4, ByteBuffer.wrap(frame, 2, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        assertEquals((byte) 0x80, frame[8]);
        assertEquals(30465, ByteBuffer.wrap(frame, 10, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        assertArrayEquals(new byte[] {90, -91}, Arrays.copyOfRange(frame, 14, 16));
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }
}
