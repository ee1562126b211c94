/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

/**
 * Custom formulas and original car colours (Custom/*, CustomFormula/*).
 */
class CustomApi {

    static void register(FormulaServer server) {
    }
}
