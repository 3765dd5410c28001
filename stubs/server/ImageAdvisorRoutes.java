/*
 * Stand-in for the image advisor server (routes of StandInServer): system status and options, the
 * species list (read from the app's own catalog.sql), submissions (paged lists, one submission,
 * multipart submit with photos, the photos themselves), votes, comments, accepting and un-accepting
 * a species, member and expert profiles, the help texts and the member ranking. It keeps what it is
 * sent in memory and answers from it in the JSON the app's parsers read (model/*). The caller is the
 * member of AccountRoutes named by the request's sessionid cookie or Basic authorization.
 */
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.AccountRoutes.fail;

public class ImageAdvisorRoutes {

    public static final String ROOT = "/imageadvisor/";
    static final int PAGE_SIZE = 20;
    /** The species the server knows: the app's catalog, so that votes name species the app has. */
    static final String CATALOG = "src/main/assets/sql/catalog.sql";

    static class Species {
        int nmId;
        String uuid, latin, nameEn, nameDe;
    }

    static class Vote {
        int id, memberId, confidenceId;
        String speciesUuid, text, memberName;
        long modified;
    }

    static class Comment {
        int memberId;
        String text, memberName;
        long created;
    }

    static class Submission {
        int id, memberId;
        String text, memberName, address;
        Double latitude, longitude;
        long created, modified;
        Integer acceptedNmId;
        final List<byte[]> photos = new ArrayList<>();
        final List<Vote> votes = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        final List<Species> userSpecies = new ArrayList<>();
        final Map<String, String> fields = new LinkedHashMap<>();
    }

    static final Map<Integer, Submission> submissions = new LinkedHashMap<>();
    static final List<Species> species = new ArrayList<>();
    static final Set<String> SUBMISSION_KEYS = new HashSet<>(java.util.Arrays.asList("text", "latitude", "longitude", "formatted_address", "sighting_id"));
    static int nextId = 1;
    static long modified = System.currentTimeMillis();

    public static void register(StandInServer server) {
        String base = server.baseUrl();
        loadSpecies();
        synchronized (ImageAdvisorRoutes.class) {
            submissions.clear();
        }
        server.add("GET", ROOT + "status", req -> ok("\"species_last_modified\":" + modified + ",\"options_last_modified\":" + modified
                + ",\"settings_last_modified\":" + modified + ",\"api_version\":1"));
        server.add("GET", ROOT + "options/", req -> ok(optionsBody()));
        server.add("GET", ROOT + "species/", req -> ok(speciesBody()));
        server.add("GET", ROOT + "submissions", req -> list(req, base));
        server.add("GET", ROOT + "submissions/", req -> detail(req, base));
        server.add("GET", ROOT + "photos/", ImageAdvisorRoutes::photo);
        server.add("POST", ROOT + "submissions", req -> post(req, base));
        server.add("POST", ROOT + "votes/", req -> accept(req, base, true));
        server.add("DELETE", ROOT + "votes/", req -> accept(req, base, false));
        server.add("GET", ROOT + "profiles/", req -> profile(req, base));
        server.add("GET", ROOT + "help", req -> ok(helpBody()));
        server.add("GET", ROOT + "ranks", ImageAdvisorRoutes::ranks);
    }

    /** species(id, global_id, name_latin, name_en, name_de, ...) rows of the app's catalog. */
    static synchronized void loadSpecies() {
        if (!species.isEmpty()) {
            return;
        }
        try {
            Matcher m = Pattern.compile("INSERT INTO species VALUES \\((\\d+), (\\d+), '([^']*)', '([^']*)', '([^']*)'")
                    .matcher(new String(Files.readAllBytes(Paths.get(CATALOG)), StandardCharsets.UTF_8));
            while (m.find()) {
                Species s = new Species();
                s.nmId = Integer.parseInt(m.group(2));
                s.latin = m.group(3);
                s.nameEn = m.group(4);
                s.nameDe = m.group(5);
                s.uuid = UUID.nameUUIDFromBytes(s.latin.getBytes(StandardCharsets.UTF_8)).toString();
                species.add(s);
            }
        } catch (IOException e) {
            System.err.println("image advisor stand-in: no species catalog at " + CATALOG);
        }
    }

    // ---- submissions

    /** submissions[/member/ID]?page_number=&member_id=&filter=locked|not_locked&order=last_modified */
    static synchronized StandInServer.Response list(StandInServer.Request req, String base) {
        Integer memberId = req.params.containsKey("member_id") ? Integer.valueOf(req.params.get("member_id")) : null;
        if (req.path.startsWith(ROOT + "submissions/member/")) {
            memberId = Integer.valueOf(req.path.substring((ROOT + "submissions/member/").length()));
        }
        String filter = req.params.get("filter");
        List<Submission> found = new ArrayList<>();
        for (Submission s : submissions.values()) {
            boolean locked = s.acceptedNmId != null;
            if ((memberId == null || s.memberId == memberId) && (filter == null || filter.equals("locked") == locked)) {
                found.add(0, s);
            }
        }
        if ("last_modified".equals(req.params.get("order"))) {
            found.sort((a, b) -> Long.compare(b.modified, a.modified));
        }
        int page = Integer.parseInt(req.params.getOrDefault("page_number", "0"));
        StringBuilder b = new StringBuilder();
        for (int i = page * PAGE_SIZE; i < Math.min(found.size(), (page + 1) * PAGE_SIZE); i++) {
            b.append(b.length() == 0 ? "" : ",").append(json(found.get(i), base, false));
        }
        return ok("\"submissions\":[" + b + "]");
    }

    /** submissions/ID (and submissions/member/ID, a list). */
    static synchronized StandInServer.Response detail(StandInServer.Request req, String base) {
        if (req.path.startsWith(ROOT + "submissions/member/")) {
            return list(req, base);
        }
        Submission s = submissions.get(SightingsRoutes.number(SightingsRoutes.segment(req.path, ROOT + "submissions/", 0), -1));
        return s == null ? fail(404, "There is no such request.") : StandInServer.Response.json(200, "{\"success\":true," + json(s, base, true).substring(1));
    }

    static synchronized StandInServer.Response post(StandInServer.Request req, String base) {
        AccountRoutes.Member m = AccountRoutes.member(req);
        if (m == null) {
            return fail(401, "Please sign in.");
        }
        if (req.path.startsWith(ROOT + "submissions/")) {
            Submission s = submissions.get(SightingsRoutes.number(SightingsRoutes.segment(req.path, ROOT + "submissions/", 0), -1));
            String what = SightingsRoutes.segment(req.path, ROOT + "submissions/", 1);
            if (s == null) {
                return fail(404, "There is no such request.");
            }
            return "votes".equals(what) ? vote(s, m, req) : comment(s, m, req);
        }
        Submission s = new Submission();
        for (int i = 0; req.files.containsKey("photo" + i); i++) {
            s.photos.add(req.files.get("photo" + i));
        }
        if (s.photos.isEmpty()) {
            return fail(400, "At least one photo is needed.");
        }
        s.id = nextId++;
        s.memberId = m.id;
        s.memberName = name(m);
        s.text = req.params.get("text");
        s.latitude = req.params.containsKey("latitude") ? Double.valueOf(req.params.get("latitude")) : null;
        s.longitude = req.params.containsKey("longitude") ? Double.valueOf(req.params.get("longitude")) : null;
        s.address = req.params.get("formatted_address");
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            if (!SUBMISSION_KEYS.contains(e.getKey())) {
                s.fields.put(e.getKey(), e.getValue());
            }
        }
        s.created = s.modified = System.currentTimeMillis();
        submissions.put(s.id, s);
        return StandInServer.Response.json(200, "{\"success\":true,\"message\":\"Saved.\",\"submission\":" + json(s, base, true) + "}");
    }

    private static StandInServer.Response vote(Submission s, AccountRoutes.Member m, StandInServer.Request req) {
        if (s.acceptedNmId != null) {
            return fail(409, "This request is already resolved.");
        }
        Vote v = new Vote();
        if (Boolean.parseBoolean(req.params.get("is_user_generated_species"))) {
            Species own = new Species();
            own.latin = own.nameEn = req.params.get("user_generated_species_name");
            own.uuid = UUID.randomUUID().toString();
            s.userSpecies.add(own);
            v.speciesUuid = own.uuid;
        } else if (bySpeciesUuid(req.params.get("species_uuid")) != null) {
            v.speciesUuid = req.params.get("species_uuid");
        } else {
            return fail(400, "Unknown species.");
        }
        s.votes.removeIf(old -> old.memberId == m.id);
        v.id = nextId++;
        v.memberId = m.id;
        v.memberName = name(m);
        v.confidenceId = SightingsRoutes.number(req.params.get("confidence_id"), 0);
        v.text = req.params.get("text");
        v.modified = s.modified = System.currentTimeMillis();
        s.votes.add(v);
        tellOwner(s, m, "vote_submission", "");
        return ok("\"message\":\"Saved.\"");
    }

    private static StandInServer.Response comment(Submission s, AccountRoutes.Member m, StandInServer.Request req) {
        String text = req.params.get("text");
        if (text == null || text.trim().isEmpty()) {
            return fail(400, "The comment is empty.");
        }
        Comment c = new Comment();
        c.memberId = m.id;
        c.memberName = name(m);
        c.text = text;
        c.created = s.modified = System.currentTimeMillis();
        s.comments.add(c);
        tellOwner(s, m, "comment_submission", text);
        return ok("\"message\":\"Saved.\"");
    }

    /** The owner of a request hears of another member's vote or comment. */
    private static void tellOwner(Submission s, AccountRoutes.Member m, String type, String value) {
        if (s.memberId != m.id) {
            AccountRoutes.notify(s.memberId, type, s.id, value, m.id, name(m));
        }
    }

    /** votes/ID/accept (ID = submission): its owner accepts species nm_id (POST) or takes it back (DELETE). */
    static synchronized StandInServer.Response accept(StandInServer.Request req, String base, boolean accept) {
        AccountRoutes.Member m = AccountRoutes.member(req);
        Submission s = submissions.get(SightingsRoutes.number(SightingsRoutes.segment(req.path, ROOT + "votes/", 0), -1));
        if (m == null || s == null || s.memberId != m.id) {
            return fail(m == null ? 401 : 403, "Only the author of the request can accept a species.");
        }
        s.acceptedNmId = accept ? Integer.valueOf(SightingsRoutes.number(req.params.get("nm_id"), -1)) : null;
        s.modified = System.currentTimeMillis();
        return StandInServer.Response.json(200, "{\"success\":true,\"message\":\"Saved.\",\"submission\":" + json(s, base, true) + "}");
    }

    /** photos/SUBMISSION/INDEX */
    static synchronized StandInServer.Response photo(StandInServer.Request req) {
        Submission s = submissions.get(SightingsRoutes.number(SightingsRoutes.segment(req.path, ROOT + "photos/", 0), -1));
        int index = SightingsRoutes.number(SightingsRoutes.segment(req.path, ROOT + "photos/", 1), -1);
        if (s == null || index < 0 || index >= s.photos.size()) {
            return fail(404, "There is no such photo.");
        }
        return new StandInServer.Response(200, "image/jpeg", s.photos.get(index));
    }

    // ---- profiles and ranks

    /** profiles/ID[/private]: a member's counts; the same answer serves the expert profile. */
    static synchronized StandInServer.Response profile(StandInServer.Request req, String base) {
        int memberId = SightingsRoutes.number(SightingsRoutes.segment(req.path, ROOT + "profiles/", 0), -1);
        AccountRoutes.Member m;
        synchronized (AccountRoutes.class) {
            m = AccountRoutes.members.get(memberId);
        }
        if (m == null) {
            return fail(404, "There is no such member.");
        }
        int[] c = counts(memberId);
        List<Integer> order = ranking();
        String quote = AccountRoutes.quote(name(m));
        return ok("\"username\":" + AccountRoutes.quote(m.username) + ",\"member_display_name\":" + quote + ",\"country\":"
                + AccountRoutes.quote(m.country) + ",\"member_photo_url\":"
                + (m.photo == null ? "null" : AccountRoutes.quote(base + AccountRoutes.ROOT.substring(1) + "photos/" + m.id + ".jpg")) + ",\"member_description\":\"\",\"member_stats\":{"
                + "\"submissions\":{\"count\":" + c[0] + ",\"total_votes\":" + c[1] + ",\"accepted_votes\":" + c[2] + "},"
                + "\"sightings\":{\"count\":0,\"likes\":0},"
                + "\"contest_2013\":{\"total_points\":" + c[4] + ",\"wrong_votes\":" + c[3] + ",\"correct_votes\":" + c[2]
                + ",\"rank\":" + (order.indexOf(memberId) + 1) + "},"
                + "\"activity\":{\"points\":" + c[4] + ",\"rank\":" + (order.indexOf(memberId) + 1) + "},"
                + "\"total_points\":" + c[4] + ",\"wrong_votes\":" + c[3] + ",\"correct_votes\":" + c[2] + ",\"submissions_count\":" + c[0]
                + ",\"total_votes\":" + c[1] + "}");
    }

    /** ranks[/member/ID]: the top 100 by points; with a member outside them, the rows around the member. */
    static synchronized StandInServer.Response ranks(StandInServer.Request req) {
        Integer memberId = req.path.startsWith(ROOT + "ranks/member/") ? Integer.valueOf(req.path.substring((ROOT + "ranks/member/").length())) : null;
        List<Integer> order = ranking();
        int own = memberId == null ? -1 : order.indexOf(memberId);
        StringBuilder ranks = new StringBuilder();
        StringBuilder memberRanks = new StringBuilder();
        for (int i = 0; i < order.size(); i++) {
            StringBuilder into = i < 100 ? ranks : (own >= 100 && Math.abs(i - own) <= 2 ? memberRanks : null);
            if (into != null) {
                AccountRoutes.Member m;
                synchronized (AccountRoutes.class) {
                    m = AccountRoutes.members.get(order.get(i));
                }
                into.append(into.length() == 0 ? "" : ",").append("{\"member_display_name\":").append(AccountRoutes.quote(name(m)))
                        .append(",\"rank\":").append(i + 1).append(",\"points\":").append(counts(order.get(i))[4])
                        .append(",\"member_id\":").append(order.get(i)).append('}');
            }
        }
        return ok("\"ranks\":[" + ranks + "],\"member_ranks\":[" + memberRanks + "],\"date_generated\":" + System.currentTimeMillis() / 1000);
    }

    /** Submissions, votes, correct votes (the species the author accepted), wrong votes and points of a member. */
    static int[] counts(int memberId) {
        int[] c = new int[5];
        for (Submission s : submissions.values()) {
            c[0] += s.memberId == memberId ? 1 : 0;
            for (Vote v : s.votes) {
                if (v.memberId == memberId) {
                    c[1]++;
                    Species accepted = s.acceptedNmId == null ? null : byNmId(s.acceptedNmId);
                    if (accepted != null) {
                        c[accepted.uuid.equals(v.speciesUuid) ? 2 : 3]++;
                    }
                }
            }
        }
        c[4] = c[0] * 2 + c[1] + c[2] * 10;
        return c;
    }

    /** Member ids of every signed-up member, by points, most first. */
    static List<Integer> ranking() {
        List<Integer> order;
        synchronized (AccountRoutes.class) {
            order = new ArrayList<>(AccountRoutes.members.keySet());
        }
        Map<Integer, Integer> points = new HashMap<>();
        for (Integer id : order) {
            points.put(id, counts(id)[4]);
        }
        order.sort((a, b) -> points.get(b) - points.get(a));
        return order;
    }

    // ---- JSON

    static String json(Submission s, String base, boolean full) {
        Species accepted = s.acceptedNmId == null ? null : byNmId(s.acceptedNmId);
        StringBuilder b = new StringBuilder("{\"id\":" + s.id + ",\"member_id\":" + s.memberId + ",\"member_display_name\":"
                + AccountRoutes.quote(s.memberName) + ",\"member_points_count\":" + counts(s.memberId)[4] + ",\"text\":" + AccountRoutes.quote(s.text)
                + ",\"votes_count\":" + s.votes.size() + ",\"locked\":" + (s.acceptedNmId != null) + ",\"accepted\":" + (s.acceptedNmId != null)
                + ",\"accepted_nm_id\":" + s.acceptedNmId + ",\"created\":" + s.created / 1000 + ",\"last_modified\":" + s.modified / 1000
                + ",\"thumbnail\":" + AccountRoutes.quote(base + ROOT.substring(1) + "photos/" + s.id + "/0")
                + ",\"location\":{\"latitude\":" + s.latitude + ",\"longitude\":" + s.longitude + ",\"formatted_address\":" + AccountRoutes.quote(s.address) + "}");
        for (Map.Entry<String, String> e : s.fields.entrySet()) {
            b.append(',').append(AccountRoutes.quote(e.getKey())).append(':').append(AccountRoutes.quote(e.getValue()));
        }
        b.append(",\"votes\":[");
        for (int i = 0; i < s.votes.size(); i++) {
            Vote v = s.votes.get(i);
            b.append(i == 0 ? "" : ",").append("{\"id\":").append(v.id).append(",\"submission_id\":").append(s.id).append(",\"member_id\":").append(v.memberId)
                    .append(",\"member_display_name\":").append(AccountRoutes.quote(v.memberName)).append(",\"member_points_count\":").append(counts(v.memberId)[4])
                    .append(",\"text\":").append(AccountRoutes.quote(v.text)).append(",\"confidence_id\":").append(v.confidenceId)
                    .append(",\"species_uuid\":").append(AccountRoutes.quote(v.speciesUuid)).append(",\"last_modified\":").append(v.modified / 1000)
                    .append(",\"is_correct\":").append(accepted != null && accepted.uuid.equals(v.speciesUuid)).append('}');
        }
        b.append("]");
        if (full) {
            b.append(",\"photos\":[");
            for (int i = 0; i < s.photos.size(); i++) {
                b.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"submission_id\":").append(s.id).append(",\"photo_type\":\"photo\",\"url\":")
                        .append(AccountRoutes.quote(base + ROOT.substring(1) + "photos/" + s.id + "/" + i)).append('}');
            }
            b.append("],\"comments\":[");
            for (int i = 0; i < s.comments.size(); i++) {
                Comment c = s.comments.get(i);
                b.append(i == 0 ? "" : ",").append("{\"text\":").append(AccountRoutes.quote(c.text)).append(",\"member_display_name\":")
                        .append(AccountRoutes.quote(c.memberName)).append(",\"member_points_count\":").append(counts(c.memberId)[4])
                        .append(",\"created\":").append(c.created / 1000).append('}');
            }
            b.append("]");
        }
        b.append(",\"user_defined_species\":[");
        for (int i = 0; i < s.userSpecies.size(); i++) {
            b.append(i == 0 ? "" : ",").append(json(s.userSpecies.get(i)));
        }
        b.append("]");
        return b.append('}').toString();
    }

    static String json(Species s) {
        return "{\"nm_id\":" + (s.nmId == 0 ? "null" : String.valueOf(s.nmId)) + ",\"uuid\":" + AccountRoutes.quote(s.uuid) + ",\"genus\":"
                + AccountRoutes.quote(s.latin.split(" ")[0]) + ",\"kingdom\":\"Plantae\",\"name_latin\":" + AccountRoutes.quote(s.latin)
                + ",\"name_en\":" + AccountRoutes.quote(s.nameEn) + (s.nameDe == null ? "" : ",\"name_de\":" + AccountRoutes.quote(s.nameDe)) + "}";
    }

    static synchronized String speciesBody() {
        StringBuilder b = new StringBuilder("\"last_modified\":" + modified + ",\"species\":[");
        Map<String, String> genera = new LinkedHashMap<>();
        for (int i = 0; i < species.size(); i++) {
            b.append(i == 0 ? "" : ",").append(json(species.get(i)));
            genera.put(species.get(i).latin.split(" ")[0], null);
        }
        b.append("],\"genera\":[");
        int i = 0;
        for (String genus : genera.keySet()) {
            b.append(i++ == 0 ? "" : ",").append("{\"kingdom\":\"Plantae\",\"name_latin\":").append(AccountRoutes.quote(genus))
                    .append(",\"name_en\":").append(AccountRoutes.quote(genus)).append('}');
        }
        return b.append(']').toString();
    }

    /** The confidence choices of a vote and the special fields of a request: the sightings server's option lists. */
    static String optionsBody() {
        StringBuilder b = new StringBuilder("\"last_modified\":" + modified + ",\"options\":{");
        for (int i = 0; i < SightingsRoutes.OPTIONS.length; i++) {
            String[] list = SightingsRoutes.OPTIONS[i];
            b.append(i == 0 ? "" : ",").append(AccountRoutes.quote(list[0])).append(":[");
            for (int j = 1; j < list.length; j++) {
                String[] entry = list[j].split(":", 2);
                b.append(j == 1 ? "" : ",").append("{\"index\":").append(j - 1).append(",\"id\":").append(entry[0])
                        .append(",\"title\":").append(AccountRoutes.quote(entry[1])).append('}');
            }
            b.append(']');
        }
        // the captions of the create form's four photo slots: top, right, bottom, left
        b.append(",\"photo_titles\":[{\"index\":0,\"id\":1,\"title\":\"Whole plant\"},{\"index\":1,\"id\":2,\"title\":\"Leaves\"},"
                + "{\"index\":2,\"id\":3,\"title\":\"Flowers or fruits\"},{\"index\":3,\"id\":4,\"title\":\"Stem or bark\"}]");
        b.append("},\"options_titles\":{");
        for (int i = 0; i < SightingsRoutes.TITLES.length; i++) {
            b.append(i == 0 ? "" : ",").append(AccountRoutes.quote(SightingsRoutes.TITLES[i][0])).append(":{\"title\":")
                    .append(AccountRoutes.quote(SightingsRoutes.TITLES[i][1])).append('}');
        }
        return b.append("},\"other_titles\":{}").toString();
    }

    /** Notices to read before sending a request, and the texts of the start and help screens. */
    static String helpBody() {
        return "\"submissions\":[{\"title_en\":\"Good photos\",\"description_en\":\"Send sharp photos of the leaves, flowers and fruits.\"},"
                + "{\"title_en\":\"Do not eat\",\"description_en\":\"Never eat a plant only because of an answer here.\"}],"
                + "\"sightings\":[{\"title_en\":\"Sightings\",\"description_en\":\"Share where you found a plant.\"}],"
                + "\"settings\":{\"submit_info\":{\"value_en\":\"Add up to four photos and the place where you found the plant.\"},"
                + "\"description\":{\"value_en\":\"Members and experts help you to name a plant from your photos.\"},"
                + "\"sightings_description\":{\"value_en\":\"Sightings of other members.\"},\"video_url\":{\"value_en\":\"\"}}";
    }

    // ---- helpers

    static Species bySpeciesUuid(String uuid) {
        for (Species s : species) {
            if (s.uuid.equals(uuid)) {
                return s;
            }
        }
        return null;
    }

    static Species byNmId(int nmId) {
        for (Species s : species) {
            if (s.nmId == nmId) {
                return s;
            }
        }
        return null;
    }

    static String name(AccountRoutes.Member m) {
        if (m == null) {
            return "";
        }
        String name = ((m.firstname != null ? m.firstname : "") + " " + (m.lastname != null ? m.lastname : "")).trim();
        return name.isEmpty() ? m.username : name;
    }

    static StandInServer.Response ok(String fields) {
        return StandInServer.Response.json(200, "{\"success\":true," + fields + "}");
    }
}
