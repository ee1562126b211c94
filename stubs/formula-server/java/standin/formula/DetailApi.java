/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

/**
 * Formula detail and its changes, comments (Detail/* but GetHelpUrl).
 */
class DetailApi {

    static void register(FormulaServer server) {
    }
}
