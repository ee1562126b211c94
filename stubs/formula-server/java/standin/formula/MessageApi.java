/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

/**
 * Messages (Message/*).
 */
class MessageApi {

    static void register(FormulaServer server) {
    }
}
