/*
 * Stand-in for the community sightings servers (routes of StandInServer): the sightings service
 * (lists with filter, order and paging, one sighting, the map view, a member's metadata, sightings
 * and likes, unlike), the community service (post or edit a sighting, like, comment, report) and
 * the platform service (system options, member profiles). It keeps the sightings, photos,
 * comments and likes it is sent in memory and answers from them. The caller is the member of
 * AccountRoutes named by the request's sessionid cookie or Basic authorization.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.AccountRoutes.quote;

public class SightingsRoutes {

    /** Base paths of the three services; the app's SightingsConfig builds the same ones. */
    public static final String SIGHTINGS = "/sightings/v2/";
    public static final String COMMUNITY = "/community/v2/";
    public static final String PLATFORM = "/platform/v1/";
    static final int PAGE_SIZE = 20;

    static class Comment {
        int memberId;
        String memberName, text;
        long created;
    }

    static class Sighting {
        int id, memberId;
        String uuid, memberName, text, genus, kingdom, address;
        Integer nmId;
        Double latitude, longitude;
        long date, created, lastEdited;
        byte[] photo;
        final Map<String, String> content = new LinkedHashMap<>();
        final List<Comment> comments = new ArrayList<>();
        /** Likes by member id, with the member's display name. */
        final Map<Integer, String> likes = new LinkedHashMap<>();
        int reports;
    }

    static final Map<Integer, Sighting> sightings = new LinkedHashMap<>();
    static int nextId = 1;

    /**
     * The server's option lists for the special fields of a sighting: each entry is index, id and
     * title; the titles name the fields.
     */
    static final String[][] OPTIONS = {
        {"confidence", "1:sure", "2:likely", "3:unsure"},
        {"access_type", "1:public", "2:private"},
        {"plants_part", "1:leaf", "2:flower", "3:fruit", "4:whole plant"},
        {"plants_scenery", "1:forest", "2:meadow", "3:garden", "4:wayside"},
    };
    static final String[][] TITLES = {
        {"confidence", "Confidence"}, {"access_type", "Access"}, {"plants_part", "Part of the plant"},
        {"plants_scenery", "Scenery"}, {"width", "Width"}, {"height", "Height"}, {"country", "Country"},
    };
    static final String[] CONTENT = {"scenery_id", "part_id", "access_id", "confidence_id", "country", "width", "height"};

    public static void register(StandInServer server) {
        String base = server.baseUrl();
        server.add("GET", SIGHTINGS + "sightings", req -> list(req, null, base));
        server.add("GET", SIGHTINGS + "sightings/map_view", req -> mapView(req, base));
        server.add("GET", SIGHTINGS + "sightings/", req -> detail(req, base));
        server.add("GET", SIGHTINGS + "photos/", SightingsRoutes::photo);
        server.add("GET", SIGHTINGS + "members/", req -> member(req, base));
        server.add("DELETE", SIGHTINGS + "sightings/", SightingsRoutes::unlike);
        server.add("POST", COMMUNITY + "sightings", req -> post(req, base));
        server.add("GET", PLATFORM + "system/options", req -> options());
        server.add("GET", PLATFORM + "profiles/", SightingsRoutes::profile);
    }

    /** Forgets every sighting (a test's own call, to start from an empty community). */
    public static synchronized void clear() {
        sightings.clear();
    }

    // ---- sightings service

    private static synchronized StandInServer.Response list(StandInServer.Request req, List<Sighting> from, String base) {
        List<Sighting> found = new ArrayList<>();
        for (Sighting s : from != null ? from : sightings.values()) {
            if (matches(s, req.params)) {
                found.add(s);
            }
        }
        String order = req.params.getOrDefault("order", "");
        Comparator<Sighting> byCreated = Comparator.<Sighting>comparingLong(s -> -s.created).thenComparingInt(s -> -s.id);
        if (order.equals("likes_count")) {
            found.sort(Comparator.<Sighting>comparingInt(s -> -s.likes.size()).thenComparing(byCreated));
        } else if (order.equals("last_modified")) {
            found.sort(Comparator.<Sighting>comparingLong(s -> -s.lastEdited).thenComparing(byCreated));
        } else if (order.equals("date")) {
            found.sort(Comparator.<Sighting>comparingLong(s -> -s.date).thenComparing(byCreated));
        } else {
            found.sort(byCreated);
        }
        int page = Math.max(1, number(req.params.get("page_number"), 1));
        int from0 = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(found.size(), page * PAGE_SIZE);
        return listAnswer(found.subList(from0, to), to >= found.size(), base);
    }

    private static boolean matches(Sighting s, Map<String, String> p) {
        if (p.containsKey("nm_id") && (s.nmId == null || s.nmId != number(p.get("nm_id"), -1))) {
            return false;
        }
        if (p.containsKey("genus") && !(p.get("genus").equals(s.genus) && p.getOrDefault("kingdom", "").equals(s.kingdom))) {
            return false;
        }
        if (p.containsKey("member_id") && s.memberId != number(p.get("member_id"), -1)) {
            return false;
        }
        return !"with_photo".equals(p.get("filter")) || s.photo != null;
    }

    private static synchronized StandInServer.Response mapView(StandInServer.Request req, String base) {
        long now = System.currentTimeMillis() / 1000;
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        String time = req.params.getOrDefault("time", "latest");
        int distance = number(req.params.get("distance"), 0);
        double lat = decimal(req.params.get("latitude"));
        double lng = decimal(req.params.get("longitude"));
        List<Sighting> found = new ArrayList<>();
        for (Sighting s : sightings.values()) {
            if (s.latitude == null || s.longitude == null) {
                continue;
            }
            calendar.setTimeInMillis(s.date * 1000);
            int seen = calendar.get(java.util.Calendar.YEAR);
            boolean inTime = time.equals("30_days") ? s.date >= now - 30L * 24 * 3600
                    : time.equals("this_year") ? seen == year
                    : !time.equals("last_year") || seen == year - 1;
            if (inTime && (distance <= 0 || metres(lat, lng, s.latitude, s.longitude) <= distance)) {
                found.add(s);
            }
        }
        found.sort(Comparator.<Sighting>comparingLong(s -> -s.created).thenComparingInt(s -> -s.id));
        if (time.equals("latest") && found.size() > 100) {
            found = found.subList(0, 100);
        }
        return listAnswer(found, true, base);
    }

    private static synchronized StandInServer.Response detail(StandInServer.Request req, String base) {
        Sighting s = sightings.get(number(segment(req.path, SIGHTINGS + "sightings/", 0), -1));
        return s == null ? fail(404, "This sighting does not exist.") : StandInServer.Response.json(200, "{\"success\":true,\"sighting\":" + json(s, base) + "}");
    }

    private static synchronized StandInServer.Response photo(StandInServer.Request req) {
        Sighting s = sightings.get(number(segment(req.path, SIGHTINGS + "photos/", 0), -1));
        return s == null || s.photo == null ? fail(404, "No photo.") : new StandInServer.Response(200, "image/jpeg", s.photo);
    }

    /** members/{id}/sightings[/metadata|/likes] */
    private static synchronized StandInServer.Response member(StandInServer.Request req, String base) {
        int memberId = number(segment(req.path, SIGHTINGS + "members/", 0), -1);
        String what = segment(req.path, SIGHTINGS + "members/", 2);
        List<Sighting> own = new ArrayList<>();
        for (Sighting s : sightings.values()) {
            if (what.equals("likes") ? s.likes.containsKey(memberId) : s.memberId == memberId) {
                own.add(s);
            }
        }
        if (what.equals("metadata")) {
            StringBuilder b = new StringBuilder("{\"success\":true,\"sightings\":[");
            for (Sighting s : own) {
                b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append("{\"id\":").append(s.id).append(",\"last_edited\":").append(s.lastEdited).append("}");
            }
            return StandInServer.Response.json(200, b.append("]}").toString());
        }
        if (what.equals("likes")) {
            return listAnswer(own, true, base);
        }
        List<String> ids = new ArrayList<>();
        for (String id : req.params.getOrDefault("id[]", "").split(",")) {
            ids.add(id.trim());
        }
        own.removeIf(s -> !ids.contains(String.valueOf(s.id)));
        return listAnswer(own, true, base);
    }

    /** DELETE sightings/{id}/likes: the caller's like goes; an empty answer means done. */
    private static synchronized StandInServer.Response unlike(StandInServer.Request req) {
        AccountRoutes.Member m = AccountRoutes.member(req);
        Sighting s = sightings.get(number(segment(req.path, SIGHTINGS + "sightings/", 0), -1));
        if (m == null) {
            return fail(401, "Please sign in.");
        }
        if (s == null || s.likes.remove(m.id) == null) {
            return fail(404, "There is no like to remove.");
        }
        return new StandInServer.Response(204, "application/json", new byte[0]);
    }

    // ---- community service

    /** sightings (new), sightings/{id} (edit), sightings/{id}/likes|comments|report */
    private static synchronized StandInServer.Response post(StandInServer.Request req, String base) {
        AccountRoutes.Member m = AccountRoutes.member(req);
        if (m == null) {
            return fail(401, "Please sign in.");
        }
        String first = segment(req.path, COMMUNITY + "sightings/", 0);
        String action = segment(req.path, COMMUNITY + "sightings/", 1);
        if (first.isEmpty()) {
            Sighting s = new Sighting();
            s.id = nextId++;
            s.uuid = UUID.randomUUID().toString();
            s.memberId = m.id;
            s.created = System.currentTimeMillis() / 1000;
            fill(s, req, m);
            sightings.put(s.id, s);
            return StandInServer.Response.json(201, "{\"success\":true,\"sighting\":" + json(s, base) + "}");
        }
        Sighting s = sightings.get(number(first, -1));
        if (s == null) {
            return fail(404, "This sighting does not exist.");
        }
        switch (action) {
            case "":
                if (s.memberId != m.id) {
                    return fail(403, "Only the author can edit a sighting.");
                }
                fill(s, req, m);
                return StandInServer.Response.json(200, "{\"success\":true,\"sighting\":" + json(s, base) + "}");
            case "likes":
                if (s.likes.containsKey(m.id)) {
                    return fail(409, "You already like this sighting.");
                }
                s.likes.put(m.id, name(m));
                s.lastEdited = System.currentTimeMillis() / 1000;
                tellAuthor(s, m, "like_sighting", "");
                return done("Liked.");
            case "comments":
                String text = req.params.getOrDefault("text", "").trim();
                if (text.isEmpty()) {
                    return fail(400, "A comment needs some text.");
                }
                Comment c = new Comment();
                c.memberId = m.id;
                c.memberName = name(m);
                c.text = text;
                c.created = System.currentTimeMillis() / 1000;
                s.comments.add(c);
                s.lastEdited = c.created;
                tellAuthor(s, m, "comment_sighting", text);
                return done("Your comment was added.");
            case "report":
                s.reports++;
                return done("Thank you, the sighting was reported.");
            default:
                return fail(404, "not found");
        }
    }

    private static void fill(Sighting s, StandInServer.Request req, AccountRoutes.Member m) {
        Map<String, String> p = req.params;
        s.memberName = name(m);
        s.text = p.getOrDefault("text", s.text);
        s.date = p.containsKey("date") ? number(p.get("date"), 0) : s.date == 0 ? s.created : s.date;
        if (p.containsKey("nm_id")) {
            s.nmId = number(p.get("nm_id"), 0);
        }
        s.genus = p.getOrDefault("genus", s.genus);
        s.kingdom = p.getOrDefault("kingdom", s.kingdom);
        if (p.containsKey("latitude") && p.containsKey("longitude")) {
            s.latitude = decimal(p.get("latitude"));
            s.longitude = decimal(p.get("longitude"));
        }
        s.address = p.getOrDefault("formatted_address", s.address);
        for (String key : CONTENT) {
            if (p.containsKey(key)) {
                s.content.put(key, p.get(key));
            }
        }
        if (req.files.containsKey("photo")) {
            s.photo = req.files.get("photo");
        }
        s.lastEdited = System.currentTimeMillis() / 1000;
    }

    // ---- platform service

    private static StandInServer.Response options() {
        StringBuilder b = new StringBuilder("{\"success\":true,\"last_modified\":0,\"options\":{");
        for (int i = 0; i < OPTIONS.length; i++) {
            b.append(i == 0 ? "" : ",").append(quote(OPTIONS[i][0])).append(":[");
            for (int j = 1; j < OPTIONS[i].length; j++) {
                String[] entry = OPTIONS[i][j].split(":", 2);
                b.append(j == 1 ? "" : ",").append("{\"index\":").append(j - 1).append(",\"id\":").append(entry[0]).append(",\"title\":").append(quote(entry[1])).append("}");
            }
            b.append("]");
        }
        b.append("},\"options_titles\":{");
        for (int i = 0; i < TITLES.length; i++) {
            b.append(i == 0 ? "" : ",").append(quote(TITLES[i][0])).append(":{\"title\":").append(quote(TITLES[i][1])).append("}");
        }
        return StandInServer.Response.json(200, b.append("},\"other_titles\":{}}").toString());
    }

    /** profiles/{id}[/private]: the member's name and counts from the stored sightings. */
    private static StandInServer.Response profile(StandInServer.Request req) {
        int memberId = number(segment(req.path, PLATFORM + "profiles/", 0), -1);
        AccountRoutes.Member m;
        synchronized (AccountRoutes.class) {
            m = AccountRoutes.members.get(memberId);
        }
        if (m == null) {
            return fail(404, "There is no such member.");
        }
        int count = 0;
        int likes = 0;
        synchronized (SightingsRoutes.class) {
            for (Sighting s : sightings.values()) {
                if (s.memberId == memberId) {
                    count++;
                    likes += s.likes.size();
                }
            }
        }
        return StandInServer.Response.json(200, "{\"success\":true,\"username\":" + quote(m.username) + ",\"country\":" + quote(m.country)
                + ",\"member_photo_url\":null,\"member_stats\":{\"submissions\":{\"count\":0,\"total_votes\":0,\"accepted_votes\":0},"
                + "\"sightings\":{\"count\":" + count + ",\"likes\":" + likes + "},"
                + "\"contest_2013\":{\"total_points\":0,\"wrong_votes\":0,\"correct_votes\":0,\"rank\":0},\"activity\":{\"points\":" + (count + likes) + ",\"rank\":0}}}");
    }

    // ---- JSON

    private static StandInServer.Response listAnswer(List<Sighting> list, boolean lastPage, String base) {
        StringBuilder b = new StringBuilder("{\"success\":true,\"last_page\":" + lastPage + ",\"sightings\":[");
        for (int i = 0; i < list.size(); i++) {
            b.append(i == 0 ? "" : ",").append(json(list.get(i), base));
        }
        return StandInServer.Response.json(200, b.append("]}").toString());
    }

    static String json(Sighting s, String base) {
        StringBuilder b = new StringBuilder("{\"id\":" + s.id + ",\"uuid\":" + quote(s.uuid) + ",\"member_id\":" + s.memberId
                + ",\"member_display_name\":" + quote(s.memberName) + ",\"member_points_count\":0"
                + ",\"text\":" + quote(s.text) + ",\"date\":" + s.date + ",\"created\":" + s.created
                + ",\"last_modified\":" + s.lastEdited + ",\"last_edited\":" + s.lastEdited);
        if (s.nmId != null) {
            b.append(",\"nm_id\":").append(s.nmId);
        }
        if (s.genus != null) {
            b.append(",\"genus\":").append(quote(s.genus)).append(",\"kingdom\":").append(quote(s.kingdom));
        }
        if (s.latitude != null) {
            b.append(",\"location\":{\"latitude\":").append(s.latitude).append(",\"longitude\":").append(s.longitude)
                    .append(",\"formatted_address\":").append(quote(s.address)).append("}");
        }
        if (s.photo != null) {
            String url = base + SIGHTINGS.substring(1) + "photos/" + s.id + "/";
            b.append(",\"photo\":{\"id\":").append(s.id).append(",\"large_url\":").append(quote(url + "large_" + s.id + ".jpg"))
                    .append(",\"small_url\":").append(quote(url + "small_" + s.id + ".jpg"))
                    .append(",\"thumbnail_url\":").append(quote(url + "thumb_" + s.id + ".jpg")).append(",\"width\":0,\"height\":0}");
        }
        b.append(",\"comments\":[");
        for (int i = 0; i < s.comments.size(); i++) {
            Comment c = s.comments.get(i);
            b.append(i == 0 ? "" : ",").append("{\"member_id\":").append(c.memberId).append(",\"member_display_name\":").append(quote(c.memberName))
                    .append(",\"member_points_count\":0,\"text\":").append(quote(c.text)).append(",\"created\":").append(c.created).append("}");
        }
        b.append("],\"likes\":[");
        int i = 0;
        for (Map.Entry<Integer, String> like : s.likes.entrySet()) {
            b.append(i++ == 0 ? "" : ",").append("{\"member_id\":").append(like.getKey()).append(",\"member_display_name\":").append(quote(like.getValue())).append("}");
        }
        b.append("],\"content\":{");
        i = 0;
        for (Map.Entry<String, String> field : s.content.entrySet()) {
            boolean text = field.getKey().equals("country");
            b.append(i++ == 0 ? "" : ",").append(quote(field.getKey())).append(":").append(text ? quote(field.getValue()) : String.valueOf(number(field.getValue(), 0)));
        }
        return b.append("}}").toString();
    }

    private static StandInServer.Response done(String message) {
        return StandInServer.Response.json(200, "{\"success\":true,\"message\":" + quote(message) + ",\"userMessage\":" + quote(message) + "}");
    }

    private static StandInServer.Response fail(int status, String message) {
        return StandInServer.Response.json(status, "{\"success\":false,\"message\":" + quote(message) + ",\"userMessage\":" + quote(message) + "}");
    }

    /** The author hears of another member's like or comment. */
    private static void tellAuthor(Sighting s, AccountRoutes.Member m, String type, String value) {
        if (s.memberId != m.id) {
            AccountRoutes.notify(s.memberId, type, s.id, value, m.id, name(m));
        }
    }

    private static String name(AccountRoutes.Member m) {
        String full = ((m.firstname == null ? "" : m.firstname) + " " + (m.lastname == null ? "" : m.lastname)).trim();
        return full.isEmpty() ? m.username : full;
    }

    /** The n-th path segment after the prefix, or "". */
    static String segment(String path, String prefix, int n) {
        String[] parts = path.length() > prefix.length() ? path.substring(prefix.length()).split("/") : new String[0];
        return n < parts.length ? parts[n] : "";
    }

    static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double decimal(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
