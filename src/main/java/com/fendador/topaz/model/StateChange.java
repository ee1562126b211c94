/*
 * Wraps a device state word and reports six events, each a BitFlags.isSet position: 0 power-on, 1
 * added, 2 deleted, 3 renamed, 4 measured, 5 job data deleted.
 */
package com.fendador.topaz.model;

import com.fendador.topaz.protocol.codec.BitFlags;

public class StateChange {
    private final int state;

    public StateChange(int state) {
        this.state = state;
    }

    /**
     * The int widens to long, so a negative state stays negative.
     */
    public long getState() {
        return state;
    }

    public boolean wasJobAdded() {
        return BitFlags.isSet(state, 1);
    }

    public boolean wasJobDataDeleted() {
        return BitFlags.isSet(state, 5);
    }

    public boolean wasJobDeleted() {
        return BitFlags.isSet(state, 2);
    }

    public boolean wasJobMeasured() {
        return BitFlags.isSet(state, 4);
    }

    public boolean wasJobRenamed() {
        return BitFlags.isSet(state, 3);
    }

    public boolean wasPoweredOn() {
        return BitFlags.isSet(state, 0);
    }
}
