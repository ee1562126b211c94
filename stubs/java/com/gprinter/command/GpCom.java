/*
 * Stand-in for the Gprinter SDK subset this app calls (the printer service's result codes);
 * written for this app from its callers, not the original library.
 */
package com.gprinter.command;

public class GpCom {

    /**
     * Result of a printer service call; the service returns the ordinal, so SUCCESS is 0.
     */
    public enum ERROR_CODE {
        SUCCESS, FAILED, PORT_NOT_OPEN, TIMEOUT, INVALID_PARAMETER
    }

    public static String getErrorText(ERROR_CODE errorCode) {
        switch (errorCode) {
            case SUCCESS:
                return "Success";
            case PORT_NOT_OPEN:
                return "The printer port is not open";
            case TIMEOUT:
                return "The printer did not answer in time";
            case INVALID_PARAMETER:
                return "Invalid printer command or parameter";
            default:
                return "Printing failed";
        }
    }
}
