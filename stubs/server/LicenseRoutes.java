/*
 * Stand-in for the vendor's licence server (routes of StandInServer): the licence list of a user,
 * the backup licence check and the voucher redemption. It keeps each request it is sent and
 * answers from what it holds; no route ever grants a licence, so every check is refused.
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LicenseRoutes {

    /** Licences per user (the Authorization header); nothing can add one, so each list stays empty. */
    static final Map<String, List<String>> licences = new HashMap<>();
    /** Every licence request as "METHOD path device-id detail", in order. */
    public static final List<String> requests = new ArrayList<>();

    public static void register(StandInServer server) {
        server.add("GET", "/api/licences/nm/list", req -> {
            remember(req, req.headers.get("authorization"));
            List<String> held = licences.getOrDefault(req.headers.get("authorization"), new ArrayList<>());
            return StandInServer.Response.json(200, "{\"licences\":[" + String.join(",", held) + "]}");
        });
        server.add("POST", "/api/licences/google/v2/getLicence", req -> {
            remember(req, req.params.get("status_code"));
            return StandInServer.Response.json(200, "{\"valid\":false}");
        });
        server.add("POST", "/api/licences/nm/promo/redeem", req -> {
            remember(req, req.params.get("promo_code"));
            List<String> held = licences.getOrDefault(req.headers.get("authorization"), new ArrayList<>());
            return StandInServer.Response.json(200, "{\"success\":false,\"message\":\"voucher not valid\","
                    + "\"user_message\":\"This voucher is not valid.\",\"licences\":[" + String.join(",", held) + "]}");
        });
    }

    static synchronized void remember(StandInServer.Request req, String detail) {
        requests.add(req.method + " " + req.path + " " + req.headers.get("device-id") + " " + detail);
    }
}
