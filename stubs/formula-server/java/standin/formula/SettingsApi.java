/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

/**
 * Standard and shop settings, first-use brand guide, colour meter firmware (Settings/* but the password and bind calls, Setting/*).
 */
class SettingsApi {

    static void register(FormulaServer server) {
    }
}
