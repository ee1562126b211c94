/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

/**
 * Formula searches, result lists, update history and collections (OemSearch/*, FormulaSearch/*).
 */
class SearchApi {

    static void register(FormulaServer server) {
    }
}
