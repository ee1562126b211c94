/*
 * Holds a job's identifier, name and status word, and answers two status flags through
 * BitFlags.isSet.
 */
package com.fendador.topaz.model;

import com.fendador.topaz.protocol.codec.BitFlags;

public class Job {
    private final String identifier;
    private final String name;
    private final long status;

    /**
     * Length and count limits published for callers; the constructor checks none of them.
     */
    public static final int MAX_IDENTIFIER_LENGTH = 20;
    public static final int MAX_NAME_LENGTH = 40;
    public static final int MIN_MEASUREMENTS_NUMBER = 1;
    public static final int MAX_MEASUREMENTS_NUMBER = 255;

    public Job(String identifier, String name, long status) {
        this.identifier = identifier;
        this.name = name;
        this.status = status;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public long getStatus() {
        return status;
    }

    /**
     * When built by ProtocolReader.readJob, status is an unsigned 32-bit value; this asks about
     * position 1, hasName about position 0.
     */
    public boolean hasDataAvailable() {
        return BitFlags.isSet(this.status, 1);
    }

    public boolean hasName() {
        return BitFlags.isSet(this.status, 0);
    }
}
