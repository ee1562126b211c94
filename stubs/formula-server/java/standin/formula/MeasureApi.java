/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

/**
 * Search and correction by measured colour (MeasureFormulaAPI/*).
 */
class MeasureApi {

    static void register(FormulaServer server) {
    }
}
