/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import static standin.formula.FormulaServer.map;
import static standin.formula.FormulaServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home screen: adverts, home menu, help page address (OemSearch/GetAdver, Home/GetDefaultMenu,
 * Detail/GetHelpUrl).
 * The advert images and pages, and the help page, are files of the seed's files folder.
 */
class HomeApi {

    /** The home menu entries every user starts with, in their order. */
    private static final String[] DEFAULT_MENU = {"OemSearch", "StandardSearch", "FleetSearch", "ApplyFormula",
            "CustomSearch", "CustomerManage", "PriceManage"};

    static void register(FormulaServer server) {
        // HomeFragment puts the host in front of ImageUrl and opens Url in a web view.
        server.on("OemSearch/GetAdver", (req) -> {
            List<Map<String, Object>> adverts = new ArrayList<Map<String, Object>>();
            adverts.add(advert(1, "banner1", req.hostUrl() + "/files/ads/offer1.html"));
            adverts.add(advert(2, "banner2", req.hostUrl() + "/files/ads/offer2.html"));
            Map<String, Object> answer = ok(null);
            answer.put("AdverList", adverts);
            return answer;
        });

        server.onUser("Home/GetDefaultMenu", (req, user) -> {
            // The grid the user set (Home/SetDefaultMenu), else every entry in its order.
            Object menu = user.DefaultMenu;
            if (menu == null) {
                List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>();
                for (int i = 0; i < DEFAULT_MENU.length; i++) {
                    entries.add(map("Code", DEFAULT_MENU[i], "IsShow", 1, "Sequence", i + 1));
                }
                menu = entries;
            }
            Map<String, Object> answer = ok(menu);
            answer.put("MessageList", new ArrayList<Object>());
            return answer;
        });

        server.on("Detail/GetHelpUrl", (req) -> ok(req.hostUrl() + "/files/help/index.html"));
    }

    private static Map<String, Object> advert(int id, String image, String url) {
        return map("AdvertisementId", id, "ImgId", image, "Content", null, "Url", url,
                "CreatedDate", "2024-01-02 09:00:00", "SystemDate", "2024-01-02 09:00:00",
                "ImageUrl", "/files/ads/" + image + ".png");
    }
}
