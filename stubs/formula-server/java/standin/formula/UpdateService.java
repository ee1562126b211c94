/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

/**
 * The SOAP update service the login answer points the app at (/ServerUpdate/SoftUpdateService.svc).
 */
class UpdateService {

    static void register(FormulaServer server) {
    }
}
