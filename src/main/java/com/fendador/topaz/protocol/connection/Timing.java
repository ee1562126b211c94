package com.fendador.topaz.protocol.connection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Helper for sleeping and resolving host addresses.
 */
public final class Timing {

    /**
     * Sleep a given number of milliseconds
     *
     * @param millis the number of ms
     */
    public static void sleep(final int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
    }

    /**
     * Execute a command.
     *
     * @param command the command to execute
     * @return the process created for this command.
     * @throws IOException if the command could not be started
     */
    private static java.lang.Process exec(String command) throws IOException {
        return Runtime.getRuntime().exec(command);
    }

    /**
     * Execute a command given as separate arguments.
     *
     * @param command the program followed by its arguments
     * @return the process created for this command.
     * @throws IOException if the command could not be started
     */
    private static java.lang.Process exec(String[] command) throws IOException {
        return Runtime.getRuntime().exec(command);
    }

    /**
     * Try resolving a given host name by pinging it once
     *
     * @param hostname the name of the host
     * @return the resolved address, or null if it could not be resolved
     */
    public static String resolveAddress(String hostname) {
        String output;
        Process p = null;
        try {
            if (hostname == null || hostname.isEmpty() || hostname.startsWith("-")) {
                return null;
            }
            p = exec(new String[]{"ping", "-c", "1", "-w", "2", hostname});

            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));

            if (p.waitFor() == 0) {
                output = in.readLine();
                if (output != null) {
                    // the address is printed between parentheses in the first line
                    output = output.substring(output.indexOf("(") + 1, output.indexOf(")"));
                    return output;
                }
            }
        } catch (Throwable t) {
            // resolving failed, null is returned
        } finally {
            if (p != null) {
                p.destroy();
            }
        }

        return null;
    }


}
