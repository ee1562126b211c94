/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import static standin.formula.FormulaServer.fail;
import static standin.formula.FormulaServer.map;
import static standin.formula.FormulaServer.ok;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Messages, my comments and my colour-matching tasks: Message/*,
 * Detail/GetMyComments, Detail/DeleteComment, OemSearch/ColorMatchQuery, OemSearch/UpdateJob.
 * Each answers from the requesting user's own messages, comments and tasks in the store.
 */
class MessageApi {

    /** A task the user cancelled; ColorTaskActivity asks for this state under "cancelled". */
    static final int TASK_CANCELLED = -1;
    /** Answered by UpdateJob for a task that no longer waits (only waiting tasks can be cancelled). */
    static final String TASK_NOT_WAITING = "TaskNotWaiting";

    static void register(FormulaServer server) {
        Store store = server.store();

        // StartTime and EndTime are "yyyy-MM-dd" (either may be empty); newest first.
        server.onUser("Message/GetInfomationList", (req, user) -> {
            List<Store.Message> found = Store.all(store.messages,
                    m -> m.UserId == user.UserId && FormulaServer.inPeriod(req, m.CreateDate));
            found.sort(Comparator.comparing((Store.Message m) -> m.CreateDate).reversed());
            return FormulaServer.pageOf(found, req, 50, m -> map("Id", m.Id, "Title", m.Title, "Summary", m.Summary, "Url", m.Url,
                    "Status", m.Status, "CreateDate", m.CreateDate));
        });

        // Reading a message marks it read.
        server.onUser("Message/GetInfoDetail", (req, user) -> {
            int id = req.intParam("InfoId", 0);
            Store.Message m = Store.first(store.messages, x -> x.Id == id && x.UserId == user.UserId);
            if (m == null) {
                return ok(null);
            }
            m.Status = 1;
            return ok(map("Id", m.Id, "Title", m.Title, "Summary", m.Summary, "Content", m.Content, "Url", m.Url,
                    "InfoType", m.InfoType, "CreateDate", m.CreateDate));
        });

        // Ids: one id or several, comma-separated. DeleteFlag tells whether any was deleted.
        server.onUser("Message/DeleteMessageBatch", (req, user) -> {
            Set<String> ids = new HashSet<String>();
            for (String id : req.param("Ids").split(",")) {
                ids.add(id.trim());
            }
            boolean deleted = store.messages.removeIf(m -> m.UserId == user.UserId && ids.contains(String.valueOf(m.Id)));
            Map<String, Object> answer = ok();
            answer.put("DeleteFlag", deleted);
            return answer;
        });

        server.onUser("Message/GetUnreadCount", (req, user) -> {
            return ok(Store.all(store.messages, m -> m.UserId == user.UserId && m.Status == 0).size());
        });

        // Those of StartTime to EndTime (days; either may be empty), newest first; Data {TotalCount, Datas}.
        // Image addresses are made whole for Glide.
        server.onUser("Detail/GetMyComments", (req, user) -> {
            List<Store.Comment> found = Store.all(store.comments,
                    c -> c.UserId == user.UserId && FormulaServer.inPeriod(req, c.Time));
            found.sort(Comparator.comparing((Store.Comment c) -> c.Time).reversed());
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Store.Comment c : FormulaServer.page(found, FormulaServer.pageNumber(req), FormulaServer.pageSize(req, 10))) {
                Store.Shop shop = store.shop(c.ShopId);
                rows.add(map("Id", c.Id, "ShopId", c.ShopId,
                        "ShopCode", shop == null ? null : shop.ShopCode, "ShopName", shop == null ? null : shop.ShopName,
                        "Brand", c.Brand, "Product", c.Product, "ColorCode", c.ColorCode,
                        "FormulaVersionDate", c.FormulaVersionDate, "FormulaResult", c.FormulaResult,
                        "Content", c.Content, "Contract", c.Contract, "CarNumber", c.CarNumber, "Model", c.Model,
                        "ImageURL", address(req, c.ImageURL), "Time", c.Time,
                        "OriginalBrand", c.Brand, "OriginalProduct", c.Product,
                        "AutoParts", c.AutoParts, "PartImageURL", address(req, c.PartImageURL)));
            }
            return ok(map("TotalCount", found.size(), "Datas", rows));
        });

        // Data "1" when the comment was deleted, "0" when the user has none by that Id.
        server.onUser("Detail/DeleteComment", (req, user) -> {
            String id = req.param("Id");
            boolean deleted = store.comments.removeIf(c -> c.UserId == user.UserId && id.equals(c.Id));
            return ok(deleted ? "1" : "0");
        });

        // JSON body: UserName, Password, SID, CurrentPage, PageSize, StatusList [states]; newest first.
        server.onUser("OemSearch/ColorMatchQuery", (req, user) -> {
            Set<Integer> states = new HashSet<Integer>();
            if (req.json != null && req.json.has("StatusList") && req.json.get("StatusList").isJsonArray()) {
                for (JsonElement state : req.json.getAsJsonArray("StatusList")) {
                    states.add(state.getAsInt());
                }
            }
            List<Store.ColorTask> found = Store.all(store.tasks, t -> t.UserId == user.UserId
                    && (states.isEmpty() || states.contains(t.QueueStatus)));
            found.sort(Comparator.comparing((Store.ColorTask t) -> t.CreateTime).reversed());
            return FormulaServer.pageOf(found, req, 20, t -> task(store, t));
        });

        // Cancels a waiting task of the user.
        server.onUser("OemSearch/UpdateJob", (req, user) -> {
            String jobId = req.param("JobId");
            synchronized (store) {
                Store.ColorTask t = Store.first(store.tasks, x -> x.UserId == user.UserId && jobId.equals(x.JobId));
                if (t == null || t.QueueStatus != 0) {
                    return fail(TASK_NOT_WAITING);
                }
                t.QueueStatus = TASK_CANCELLED;
            }
            return ok();
        });
    }

    private static Map<String, Object> task(Store store, Store.ColorTask t) {
        Store.Shop shop = store.shop(t.ShopId);
        Store.Brand brand = store.brand(t.BrandId);
        Store.Product product = store.product(t.ProductId);
        String brandName = brand == null ? "" : brand.BrandName;
        String productName = product == null ? "" : product.ProductName;
        List<Map<String, Object>> colorants = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < t.Colorants.size(); i++) {
            Store.TaskColorant line = t.Colorants.get(i);
            Store.Colorant colorant = store.colorant(line.ColorantId);
            colorants.add(map("QueueColorantId", t.FormulaQueueId * 100 + i + 1, "FormulaQueueId", t.FormulaQueueId,
                    "RGB", colorant == null ? null : colorant.RGB,
                    "ColorantCode", colorant == null ? null : colorant.ColorantCode,
                    "ColorantName", colorant == null ? null : colorant.ColorantName,
                    "ColorantAmount", line.ColorantAmount));
        }
        return map("CreateTime", t.CreateTime, "JobId", t.JobId,
                "ShopCode", shop == null ? null : shop.ShopCode, "ShopName", shop == null ? null : shop.ShopName,
                "OriginalBrandName", brandName, "InnerColorCode", t.InnerColorCode,
                "BrandAndProduct", brandName + " " + productName, "BrandName", brandName,
                "OriginalProductName", productName, "ProductName", productName,
                "Platform", t.Platform, "LayNumber", t.LayNumber, "JobCompletTime", t.JobCompletTime,
                "JobRunTime", t.JobRunTime, "FormulaQueueId", t.FormulaQueueId, "FormulaVersion", t.FormulaVersion,
                "QueueStatus", t.QueueStatus, "CanAmount", t.CanAmount, "CanUnit", t.CanUnit,
                "QueueColorantSet", colorants);
    }

    /** A file address of the store ("/files/...") made whole with the host the app called; others as they are. */
    private static String address(FormulaServer.Request req, String path) {
        return path != null && path.startsWith("/") ? req.hostUrl() + path : path;
    }
}
