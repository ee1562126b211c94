/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

/**
 * Home screen: adverts, home menu, help page address (OemSearch/GetAdver, Home/*, Detail/GetHelpUrl).
 */
class HomeApi {

    static void register(FormulaServer server) {
    }
}
