/*
 * Stand-in for the Topaz colour-measuring device, written for local runs and tests; not the
 * original device or its firmware.
 */
package standin.topaz;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A plain device on a TCP port that answers the frames the app's Topaz client writes: device and
 * firmware information, angles and wavelengths, the job list, job results with 31-channel spectra
 * per angle, deleting a job and a firmware upload. It holds a few measured jobs whose spectra are
 * made from car colours, and it always refuses the unlock.
 * <p>
 * A frame is the bytes 0x5A 0xA5, a little-endian int (the payload length plus 4), the payload and
 * 0x5A 0xA5 again. A request payload is a short sequence number, two bytes, the int command and
 * its arguments; an answer payload echoes the sequence number and command, then an int status
 * (0x3301 OK) and the data.
 */
public class TopazDevice {

    /** The port the app's client always connects to. */
    public static final int DEFAULT_PORT = 2000;

    private static final int FIRMWARE_INFO = 30465;
    private static final int DEVICE_INFO = 30738;
    private static final int ANGLES = 30546;
    private static final int WAVELENGTHS = 30567;
    private static final int READ_KEY = 30786;
    private static final int UNLOCK = 30787;
    private static final int MAX_JOBS = 30576;
    private static final int JOB_LIST = 30560;
    private static final int JOB_RESULT = 30566;
    private static final int DELETE_JOB = 30562;
    private static final int FIRMWARE_BEGIN = 30625;
    private static final int FIRMWARE_CHUNK = 30626;
    private static final int FIRMWARE_CHECK = 30624;

    private static final int OK = 0x3301;
    private static final int UNKNOWN_CMD = 0x3302;
    private static final int JOB_NOT_FOUND = 0x3332;
    private static final int JOB_NOT_DELETED = 0x3333;
    private static final int WRONG_DATA = 0x3506;

    private static final byte[] MARK = {90, -91};
    private static final String[] ANGLE_NAMES = {"r45as15", "r45as25", "r45as45", "r45as75", "r45as110"};
    /** How much brighter than at 45 degrees each angle sees a metallic and a solid paint. */
    private static final double[] METALLIC_FLOP = {1.45, 1.25, 1.0, 0.72, 0.6};
    private static final double[] SOLID_FLOP = {1.03, 1.01, 1.0, 0.99, 0.985};
    private static final int CHUNK_SIZE = 131072;
    private static final String FIRMWARE_HEADER = "TOPAZ FIRMWARE ";

    private final ServerSocket server;
    private Thread acceptThread;
    private final List<Socket> clients = new ArrayList<Socket>();
    private final List<Job> jobs = new ArrayList<Job>();
    private final byte[] deviceKey = "TPZ-100234-KEY-A".getBytes(StandardCharsets.ISO_8859_1);
    private String firmwareVersion = "2.1.0";
    /** The firmware image received so far, whole chunks of CHUNK_SIZE bytes. */
    private ByteArrayOutputStream upload;

    private TopazDevice(ServerSocket server) {
        this.server = server;
        jobs.add(new Job("JOB-0001", "Super White bonnet", "#F2F2EC", false, 1));
        jobs.add(new Job("JOB-0002", "Magnetic Gray door", "#5C5F65", true, 2));
        jobs.add(new Job("JOB-0003", "Barcelona Red wing", "#8C1C22", true, 3));
        jobs.add(new Job("JOB-0004", "Utility Blue van side", "#214F8A", false, 4));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : DEFAULT_PORT;
        TopazDevice device = start("127.0.0.1", port);
        System.out.println("Topaz device stand-in listening on " + device.getHost() + ":" + device.getPort());
        Thread.currentThread().join();
    }

    public static TopazDevice start(String host, int port) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        TopazDevice device = new TopazDevice(server);
        Thread accept = new Thread(device::acceptLoop, "topaz-device");
        accept.setDaemon(true);
        accept.start();
        device.acceptThread = accept;
        return device;
    }

    /**
     * Starts a device on port 2000 of a free address of the loopback range 127.0.0.0/8, so that
     * runs beside each other do not share one device (the client always uses port 2000).
     */
    public static TopazDevice startOnFreeLoopbackAddress() throws IOException {
        for (int attempt = 0; ; attempt++) {
            ThreadLocalRandom random = ThreadLocalRandom.current();
            String host = "127.0." + random.nextInt(1, 255) + "." + random.nextInt(1, 255);
            try {
                return start(host, DEFAULT_PORT);
            } catch (BindException e) {
                if (attempt >= 20) {
                    throw e;
                }
            }
        }
    }

    public String getHost() {
        return server.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Returns once the address is free again: the accepting thread holds the socket until it has left accept(). */
    public void stop() {
        try {
            server.close();
            acceptThread.join(1000);
        } catch (IOException e) {
            // already closed
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (clients) {
            for (Socket client : clients) {
                try {
                    client.close();
                } catch (IOException e) {
                    // already closed
                }
            }
        }
    }

    /** The identifiers of the jobs the device holds, in its order. */
    public synchronized List<String> jobIdentifiers() {
        List<String> identifiers = new ArrayList<String>();
        for (Job job : jobs) {
            identifiers.add(job.identifier);
        }
        return identifiers;
    }

    public synchronized String firmwareVersion() {
        return firmwareVersion;
    }

    // ------------------------------------------------------------------ connections and frames

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                synchronized (clients) {
                    clients.add(client);
                }
                Thread thread = new Thread(() -> serve(client), "topaz-device-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] mark = new byte[2];
                in.readFully(mark);
                byte[] length = new byte[4];
                in.readFully(length);
                byte[] payload = new byte[ByteBuffer.wrap(length).order(ByteOrder.LITTLE_ENDIAN).getInt() - 4];
                in.readFully(payload);
                in.readFully(mark);
                byte[] answer = answer(ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN));
                ByteBuffer frame = ByteBuffer.allocate(answer.length + 8).order(ByteOrder.LITTLE_ENDIAN);
                frame.put(MARK).putInt(answer.length + 4).put(answer).put(MARK);
                out.write(frame.array());
                out.flush();
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (IOException e) {
            // the connection broke or the device stopped
        } finally {
            synchronized (clients) {
                clients.remove(client);
            }
        }
    }

    private synchronized byte[] answer(ByteBuffer request) {
        short sequence = request.getShort();
        request.get();
        request.get();
        int command = request.getInt();
        Writer data = new Writer();
        int status = OK;
        switch (command) {
            case FIRMWARE_INFO:
                data.string(firmwareVersion);
                break;
            case DEVICE_INFO:
                data.integer(4).string("TPZ-100234").string("WT-55871").string("2024-03-18").string("Topaz 5-angle");
                break;
            case ANGLES:
                data.bytes((byte) ANGLE_NAMES.length);
                for (String angle : ANGLE_NAMES) {
                    data.string(angle);
                }
                break;
            case WAVELENGTHS:
                data.integer(31);
                for (int k = 0; k < 31; k++) {
                    data.real(400 + 10 * k);
                }
                break;
            case READ_KEY:
                data.bytes(deviceKey);
                break;
            case UNLOCK:
                // No key is accepted: the answer byte 0 makes the client report 8256.
                data.bytes((byte) 0);
                break;
            case MAX_JOBS:
                data.shortInt(jobs.size()).shortInt(250);
                break;
            case JOB_LIST:
                data.bytes((byte) jobs.size());
                for (Job job : jobs) {
                    data.string(job.identifier).string(job.name).integer(3);
                }
                break;
            case JOB_RESULT:
                Job job = find(readString(request));
                if (job == null) {
                    status = JOB_NOT_FOUND;
                } else {
                    job.write(data);
                }
                break;
            case DELETE_JOB:
                Job deleted = find(readString(request));
                if (deleted == null) {
                    status = JOB_NOT_DELETED;
                } else {
                    jobs.remove(deleted);
                }
                break;
            case FIRMWARE_BEGIN:
                upload = new ByteArrayOutputStream();
                break;
            case FIRMWARE_CHUNK:
                if (upload == null || request.getInt() != upload.size() / CHUNK_SIZE || request.remaining() != CHUNK_SIZE) {
                    status = WRONG_DATA;
                } else {
                    upload.write(request.array(), request.position(), CHUNK_SIZE);
                }
                break;
            case FIRMWARE_CHECK:
                checkFirmware(data);
                break;
            default:
                status = UNKNOWN_CMD;
                break;
        }
        byte[] body = data.toBytes();
        return ByteBuffer.allocate(12 + body.length).order(ByteOrder.LITTLE_ENDIAN)
                .putShort(sequence).put((byte) 0).put((byte) 0).putInt(command).putInt(status).put(body).array();
    }

    /**
     * Reports the received chunks, the image size (the last chunk's 0xFF padding left out) and the
     * image's last 4 bytes; an image that starts with "TOPAZ FIRMWARE x.y.z" line becomes the
     * device's firmware version.
     */
    private void checkFirmware(Writer data) {
        byte[] image = upload == null ? new byte[0] : upload.toByteArray();
        int size = image.length;
        while (size > 0 && image[size - 1] == -1) {
            size--;
        }
        data.integer(image.length / CHUNK_SIZE).integer(size).bytes(Arrays.copyOfRange(image, Math.max(0, size - 4), Math.max(4, size)));
        String text = new String(image, 0, Math.min(size, 64), StandardCharsets.ISO_8859_1);
        if (text.startsWith(FIRMWARE_HEADER) && text.indexOf('\n') > 0) {
            firmwareVersion = text.substring(FIRMWARE_HEADER.length(), text.indexOf('\n')).trim();
        }
    }

    private Job find(String identifier) {
        for (Job job : jobs) {
            if (job.identifier.equals(identifier)) {
                return job;
            }
        }
        return null;
    }

    private static String readString(ByteBuffer request) {
        byte[] text = new byte[request.getInt()];
        request.get(text);
        return new String(text, StandardCharsets.ISO_8859_1);
    }

    // ------------------------------------------------------------------ jobs and their spectra

    /**
     * One measured job: three measurements of a car colour at the five angles. Each spectrum is
     * made from the colour's linear RGB spread over blue, green and red bands that add up to one,
     * so grey stays flat; a metallic colour is brighter near the gloss angle and darker away from
     * it.
     */
    private static final class Job {
        final String identifier;
        final String name;
        final double[] linear = new double[3];
        final boolean metallic;
        final Calendar measured = Calendar.getInstance();

        Job(String identifier, String name, String rgb, boolean metallic, int day) {
            this.identifier = identifier;
            this.name = name;
            this.metallic = metallic;
            for (int i = 0; i < 3; i++) {
                double value = Integer.parseInt(rgb.substring(1 + 2 * i, 3 + 2 * i), 16) / 255.0;
                linear[i] = value <= 0.04045 ? value / 12.92 : Math.pow((value + 0.055) / 1.055, 2.4);
            }
            measured.set(2024, Calendar.MAY, day, 9 + day, 15, 0);
        }

        void write(Writer data) {
            data.string(identifier).string(name).integer(3).date(measured);
            data.bytes((byte) 3, (byte) ANGLE_NAMES.length);
            for (int m = 0; m < 3; m++) {
                data.date(measured).real(23.5f + 0.1f * m);
                double scale = 0.996 + 0.004 * m;
                for (int angle = 0; angle < ANGLE_NAMES.length; angle++) {
                    double flop = (metallic ? METALLIC_FLOP : SOLID_FLOP)[angle] * scale;
                    for (int k = 0; k < 31; k++) {
                        data.real((float) (flop * reflectance(400 + 10 * k)));
                    }
                    for (int k = 0; k < 31; k++) {
                        data.real(1.0f);
                    }
                    for (double value : lab(flop)) {
                        data.real((float) value);
                    }
                }
            }
        }

        private double reflectance(double wavelength) {
            double blue = 1 / (1 + Math.exp((wavelength - 495) / 12));
            double red = 1 / (1 + Math.exp(-(wavelength - 585) / 12));
            double green = 1 - blue - red;
            return 0.01 + 0.98 * (linear[0] * red + linear[1] * green + linear[2] * blue);
        }

        /** The device's own L*, a*, b* (D65) of the colour at an angle. */
        private double[] lab(double flop) {
            double r = linear[0] * flop;
            double g = linear[1] * flop;
            double b = linear[2] * flop;
            double x = f((0.4124 * r + 0.3576 * g + 0.1805 * b) / 0.9505);
            double y = f(0.2126 * r + 0.7152 * g + 0.0722 * b);
            double z = f((0.0193 * r + 0.1192 * g + 0.9505 * b) / 1.089);
            return new double[] {116 * y - 16, 500 * (x - y), 200 * (y - z)};
        }

        private static double f(double t) {
            return t > 0.008856 ? Math.cbrt(t) : 7.787 * t + 16.0 / 116;
        }
    }

    /** Little-endian writer of the protocol's values. */
    private static final class Writer {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Writer bytes(byte... values) {
            out.write(values, 0, values.length);
            return this;
        }

        Writer shortInt(int value) {
            return bytes(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) value).array());
        }

        Writer integer(int value) {
            return bytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
        }

        Writer real(float value) {
            return bytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
        }

        Writer string(String value) {
            byte[] text = value.getBytes(StandardCharsets.ISO_8859_1);
            return integer(text.length).bytes(text);
        }

        Writer date(Calendar date) {
            shortInt(date.get(Calendar.YEAR));
            return bytes((byte) (date.get(Calendar.MONTH) + 1), (byte) date.get(Calendar.DAY_OF_MONTH),
                    (byte) date.get(Calendar.HOUR_OF_DAY), (byte) date.get(Calendar.MINUTE), (byte) date.get(Calendar.SECOND));
        }

        byte[] toBytes() {
            return out.toByteArray();
        }
    }
}
