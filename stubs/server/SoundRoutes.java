/*
 * Stand-in routes for the online sound archive the species detail searches (xeno-canto in the
 * app's code; part "catalog"). Recordings are posted to the server and kept in memory; the species
 * page is HTML in the line layout detail/sounds/SoundLoadTask scrapes, built from what was posted.
 *   POST /xeno-canto/species/{Latin-Name}  contributor, name, location, file (multipart) -> adds a recording
 *   GET  /xeno-canto/species/{Latin-Name}  -> HTML page with one xc_audio entry per kept recording
 *   GET  /xeno-canto/sounds/{n}.mp3        -> the posted file
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundRoutes {
    public static void register(StandInServer server) {
        Map<String, List<Map<String, String>>> recordings = new HashMap<>();
        List<byte[]> files = new ArrayList<>();
        server.add("POST", "/xeno-canto/species/", req -> {
            String species = req.path.substring("/xeno-canto/species/".length());
            Map<String, String> recording = new HashMap<>(req.params);
            synchronized (files) {
                files.add(req.files.getOrDefault("file", new byte[0]));
                recording.put("file", files.size() + ".mp3");
                recordings.computeIfAbsent(species, k -> new ArrayList<>()).add(recording);
            }
            return StandInServer.Response.json(200, "{\"success\":true}");
        });
        server.add("GET", "/xeno-canto/species/", req -> {
            String species = req.path.substring("/xeno-canto/species/".length());
            String base = "http://" + req.headers.getOrDefault("host", "127.0.0.1:" + StandInServer.DEFAULT_PORT) + "/xeno-canto/sounds/";
            StringBuilder html = new StringBuilder("<html><body>\n<h1>").append(escape(species.replace('-', ' '))).append("</h1>\n<table>\n");
            synchronized (files) {
                for (Map<String, String> r : recordings.getOrDefault(species, new ArrayList<>())) {
                    html.append("<tr><td><div id='xc_audio_").append(r.get("file").replace(".mp3", ""))
                            .append("' data-xc-filepath='").append(base).append(r.get("file")).append("'></div></td>\n")
                            .append("<a href='/contributor/").append(escape(r.get("contributor"))).append("'>")
                            .append(escape(r.get("contributor"))).append("</a>\n")
                            .append("<td><span class='common-name'>\n<a href='/species/").append(species).append("'>\n")
                            .append(escape(species.replace('-', ' '))).append("</a>\n")
                            .append(escape(r.get("name"))).append(":\n</span></td>\n")
                            .append("<td><a href=\"/location/map\">\n")
                            .append("map</a>\n")
                            .append("</td>\n")
                            .append("<td>").append(escape(r.get("location"))).append("</td>\n</tr>\n");
                }
            }
            return StandInServer.Response.text(200, "text/html; charset=utf-8", html.append("</table>\n</body></html>\n").toString());
        });
        server.add("GET", "/xeno-canto/sounds/", req -> {
            String name = req.path.substring("/xeno-canto/sounds/".length());
            synchronized (files) {
                int n = Integer.parseInt(name.replace(".mp3", "")) - 1;
                if (n < 0 || n >= files.size()) {
                    return StandInServer.Response.json(404, "{\"success\":false,\"message\":\"no such recording\"}");
                }
                return new StandInServer.Response(200, "audio/mpeg", files.get(n));
            }
        });
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
