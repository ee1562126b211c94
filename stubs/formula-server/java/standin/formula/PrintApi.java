/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import static standin.formula.FormulaServer.fail;
import static standin.formula.FormulaServer.ok;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The print history (OemSearch/HistoryFormulaUpload): the label print screen posts each formula it
 * printed as a JSON PrintUploadModel; the user's history, kept in the user's state under
 * {@link #HISTORY}, gets it as posted with the time it came ("PrintTime").
 */
class PrintApi {

    /** The key of the user's print history (a List of JsonObject) in {@link Store#stateOf}. */
    static final String HISTORY = "PrintHistory";

    static void register(FormulaServer server) {
        Store store = server.store();

        server.onUser("OemSearch/HistoryFormulaUpload", (req, user) -> {
            if (req.json == null) {
                return fail("InvalidBody");
            }
            JsonObject printed = req.json.deepCopy();
            printed.addProperty("PrintTime", Store.now());
            @SuppressWarnings("unchecked")
            List<JsonObject> history = (List<JsonObject>) store.stateOf(user)
                    .computeIfAbsent(HISTORY, key -> new CopyOnWriteArrayList<JsonObject>());
            history.add(printed);
            return ok();
        });
    }
}
