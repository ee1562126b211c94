/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

/**
 * Customers, colorant prices and formula makers (DataManager/*).
 */
class DataManagerApi {

    static void register(FormulaServer server) {
    }
}
