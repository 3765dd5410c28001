/*
 * Stand-in routes for the app's news feed and "more apps" page (part "screens"). News items are
 * posted to the server and kept in memory; the feed (RSS 2.0, as base/rss/RssParser reads it) and
 * the more-apps page (HTML) are built from what was posted.
 *   POST /news/rss      title, description, link  -> adds an item
 *   GET  /news/rss      ?package=..&appmode=..&store=..  -> RSS 2.0 channel with the kept items
 *   POST /moreapps      name, link                -> adds an app to the more-apps page
 *   GET  /moreapps/{store}/{package}/{lang}/nosubscribe/  -> HTML list of the kept apps
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NewsRoutes {
    public static void register(StandInServer server) {
        List<Map<String, String>> items = new ArrayList<>();
        List<Map<String, String>> apps = new ArrayList<>();
        server.add("POST", "/news/rss", req -> {
            Map<String, String> item = new java.util.HashMap<>(req.params);
            item.put("pubDate", new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).format(new Date()));
            synchronized (items) {
                items.add(item);
            }
            return StandInServer.Response.json(200, "{\"success\":true}");
        });
        server.add("GET", "/news/rss", req -> {
            StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>")
                    .append("<title>News</title><description>").append(escape(req.params.getOrDefault("package", "")))
                    .append("</description><pubDate>").append(new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).format(new Date()))
                    .append("</pubDate>");
            synchronized (items) {
                for (int i = items.size() - 1; i >= 0; i--) {
                    Map<String, String> item = items.get(i);
                    rss.append("<item><title>").append(escape(item.get("title"))).append("</title><description>")
                            .append(escape(item.get("description"))).append("</description><pubDate>")
                            .append(item.get("pubDate")).append("</pubDate>");
                    if (item.get("link") != null) {
                        rss.append("<link>").append(escape(item.get("link"))).append("</link>");
                    }
                    rss.append("</item>");
                }
            }
            return StandInServer.Response.text(200, "application/rss+xml; charset=utf-8", rss.append("</channel></rss>").toString());
        });
        server.add("POST", "/moreapps", req -> {
            synchronized (apps) {
                apps.add(new java.util.HashMap<>(req.params));
            }
            return StandInServer.Response.json(200, "{\"success\":true}");
        });
        server.add("GET", "/moreapps/", req -> {
            String[] parts = req.path.split("/");
            StringBuilder html = new StringBuilder("<html><body><h1>More apps</h1><p>")
                    .append(parts.length > 4 ? escape(parts[2] + " / " + parts[4]) : "").append("</p><ul>");
            synchronized (apps) {
                for (Map<String, String> app : apps) {
                    html.append("<li><a href=\"").append(escape(app.get("link"))).append("\">")
                            .append(escape(app.get("name"))).append("</a></li>");
                }
            }
            return StandInServer.Response.text(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString());
        });
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
