package com.fendador.topaz.protocol.connection;

import com.fendador.topaz.TopazErrorCode;
import com.fendador.topaz.protocol.TopazException;
import com.fendador.topaz.protocol.codec.ByteConverter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Manages the connection of a Topaz device
 */
public class ConnectionManager {

    private static final byte H1 = 90;

    private static final byte H2 = -91;

    private static final byte[] HEADER = {H1, H2};

    private String host;

    private Socket socket;

    private DataOutputStream output;

    private DataInputStream input;

    /**
     * Write frame header.
     *
     * @throws IOException when the device disconnected.
     */
    private void writeHeader() throws IOException {
        output.write(HEADER);
    }

    /**
     * Connect to a host within the given time interval
     *
     * @param host           the host to connect
     * @param connectTimeout the interval time in milliseconds
     * @throws TopazException if error occurred
     */
    public void connect(final String host, final int connectTimeout) throws TopazException {
        openSocket(host, connectTimeout, true);
        this.host = host;
    }

    /**
     * Get the connected host
     *
     * @return the host
     */
    public String getHost() {
        return host;
    }

    /**
     * Check if there is a topaz connected over WiFi
     *
     * @return true if a topaz is connected over WiFi
     */
    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }


    /**
     * Write raw bytes to the output stream.
     *
     * @param data data to write.
     * @throws IOException when the device disconnected.
     */
    private void writeBytes(byte[] data) throws IOException {
        output.write(data);
    }


    /**
     * Write frame size bytes
     *
     * @param data command whose size is written.
     * @throws IOException when the device disconnected.
     */
    private void writeFramed(byte[] data) throws IOException {
        byte[] frameSizeBytes = createLengthPrefix(data);
        output.write(frameSizeBytes);
    }

    /**
     * Read the two trailer bytes of the received frame
     *
     * @throws IOException when the device disconnected.
     */
    private void readTrailer() throws IOException {
        byte[] response = new byte[HEADER.length];
        input.readFully(response);
    }


    /**
     * Read 4 bytes to determine the data length
     *
     * @return the length of the payload
     * @throws IOException when the device disconnected.
     */
    private int readLength() throws IOException {
        byte[] length = new byte[4];
        input.readFully(length);

        return ByteConverter.toInt(length) - length.length;
    }


    /**
     * Open a socket within the given specified connectTimeout interval
     *
     * @param host           host to connect to
     * @param connectTimeout the time interval within which the connection must be established
     * @param resolve        whether to try resolving the host when it is not found
     * @throws TopazException if error occurred
     */
    private void openSocket(String host, int connectTimeout, boolean resolve) throws TopazException {

        if (socket != null) {
            disconnect();
        }

        try {
            socket = new Socket();
            setTimeout(connectTimeout);
            socket.connect(new InetSocketAddress(host, 2000), connectTimeout);

            output = new DataOutputStream(socket.getOutputStream());
            input = new DataInputStream(socket.getInputStream());
        } catch (UnknownHostException e) {
            if (resolve) {
                String resolved = Timing.resolveAddress(host);
                if (resolved != null && !resolved.isEmpty()) {
                    openSocket(resolved, connectTimeout, false);
                    return;
                }
            }

            disconnect();
            throw new TopazException(TopazErrorCode.CONNECTION_ERROR, "Host not found: " + e.getMessage(), e);
        } catch (IOException e) {
           disconnect();
            throw new TopazException(TopazErrorCode.CONNECTION_ERROR, e.getMessage(), e);
        }
    }

    /**
     * Read next sizeBytes bytes from input
     *
     * @param sizeBytes the number of bytes to read
     * @return the array containing the sizeBytes bytes
     * @throws IOException when the device disconnected.
     */
    private byte[] readBytes(int sizeBytes) throws IOException {
        byte[] data = new byte[sizeBytes];
        if (sizeBytes > 0) {
            input.readFully(data, 0, sizeBytes);
        }
        return data;
    }

    /**
     * Set timeout in millis
     *
     * @param timeout the timeout in millis
     * @throws SocketException socket exception
     */
    private void setTimeout(int timeout) throws SocketException {
        socket.setSoTimeout(timeout);
    }

    /**
     * Close the connection.
     */
    public void disconnect() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            /* no op */
        } finally {
            host = null;
            socket = null;
            output = null;
            input = null;
        }
    }

    /**
     * Send serialized data through the socket after adding the frame header and frame size.
     *
     * @param serialisedData the data to send
     * @param timeout  the timeout for this command
     * @throws TopazException if not connected or the device disconnected
     */
    public void send(byte[] serialisedData, int timeout) throws TopazException {
        if (!isConnected()) {
            throw new TopazException(TopazErrorCode.NOT_CONNECTED);
        }

        try {
            setTimeout(timeout);
            writeHeader();
            writeFramed(serialisedData);
            writeBytes(serialisedData);
            writeHeader();
        } catch (IOException e) {
            disconnect();
            throw new TopazException(TopazErrorCode.NOT_CONNECTED, "Device disconnected: " + e.getMessage(), e);
        }


    }

    /**
     * Create the length prefix for a serialized command.
     * @param serialisedCommand the serialized command
     * @return the array containing the length prefix
     */
    private byte[] createLengthPrefix(byte[] serialisedCommand) {
        return ByteConverter.fromInt(serialisedCommand.length + 4);
    }

    /**
     * Block until response is received or until the receiveTimeout is exhausted
     *
     * @param receiveTimeout the maximum waiting time to receive a response.
     * @return the received payload
     * @throws TopazException if error occurred
     */
    public byte[] receive(final int receiveTimeout) throws TopazException {
        if (!isConnected()) {
            throw new TopazException(TopazErrorCode.NOT_CONNECTED);
        }
        try {
            setTimeout(receiveTimeout);

            readTrailer();
            final byte[] responseData = readBytes(readLength());
            readTrailer();

            return responseData;
        } catch (IOException e) {
            throw new TopazException(TopazErrorCode.RESPONSE_RECEIVING_ERROR, e.getMessage(), e);
        }
    }
}
