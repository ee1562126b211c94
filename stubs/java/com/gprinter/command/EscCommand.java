/*
 * Stand-in for the Gprinter SDK subset this app calls (the ESC command switch values); written for
 * this app from its callers, not the original library.
 */
package com.gprinter.command;

public class EscCommand {

    /**
     * A printer setting switched on; TscCommand.addTear writes its name ("SET TEAR ON").
     */
    public enum ENABLE {
        ON
    }
}
