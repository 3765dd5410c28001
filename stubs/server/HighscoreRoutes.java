/*
 * Stand-in for the quiz's highscore server (routes of StandInServer): a signed-in member (sessionid
 * cookie of AccountRoutes) submits points to a leaderboard; the leaderboards are read back, in
 * general or around one member. It keeps each member's best points per leaderboard in memory and
 * answers from them in the JSON the app parses (Ranking, RankList).
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HighscoreRoutes {

    public static final String ROOT = "/imageadvisor/";

    static class Score {
        int memberId;
        String name;
        int points;
    }

    /** leaderboard -> member id -> best score. */
    static final Map<String, Map<Integer, Score>> boards = new HashMap<>();

    /** A new server starts with empty leaderboards. */
    public static void register(StandInServer server) {
        synchronized (HighscoreRoutes.class) {
            boards.clear();
        }
        server.add("POST", ROOT + "highscores", HighscoreRoutes::submit);
        server.add("GET", ROOT + "leaderboards", req -> {
            String path = req.path;
            Integer memberId = null;
            if (path.startsWith(ROOT + "leaderboards/member/")) {
                memberId = Integer.valueOf(path.substring((ROOT + "leaderboards/member/").length()));
            }
            return StandInServer.Response.json(200, ranking(req.params.get("leaderboard"), memberId));
        });
    }

    static synchronized StandInServer.Response submit(StandInServer.Request req) {
        AccountRoutes.Member m = AccountRoutes.member(req);
        String board = req.params.get("leaderboard");
        if (m == null) {
            return StandInServer.Response.json(401, "{\"success\":false,\"message\":\"Please sign in.\"}");
        }
        if (board == null || !req.params.containsKey("points")) {
            return StandInServer.Response.json(400, "{\"success\":false,\"message\":\"leaderboard and points are needed.\"}");
        }
        int points = Integer.parseInt(req.params.get("points"));
        Map<Integer, Score> scores = boards.computeIfAbsent(board, k -> new HashMap<>());
        Score score = scores.get(m.id);
        boolean best = score == null || points > score.points;
        if (best) {
            score = new Score();
            score.memberId = m.id;
            score.points = points;
            scores.put(m.id, score);
        }
        score.name = ((m.firstname != null ? m.firstname : "") + " " + (m.lastname != null ? m.lastname : "")).trim();
        if (score.name.isEmpty()) {
            score.name = m.username;
        }
        return StandInServer.Response.json(200, "{\"success\":true,\"message\":\"Saved.\",\"new_high_score\":" + best + "}");
    }

    /** The top 100 as ranks; with a member outside them, the rows around the member as member_ranks. */
    static synchronized String ranking(String board, Integer memberId) {
        List<Score> sorted = new ArrayList<>(boards.getOrDefault(board, new HashMap<>()).values());
        sorted.sort((a, b) -> b.points - a.points);
        StringBuilder ranks = new StringBuilder();
        StringBuilder memberRanks = new StringBuilder();
        int own = -1;
        for (int i = 0; i < sorted.size(); i++) {
            if (memberId != null && sorted.get(i).memberId == memberId) {
                own = i;
            }
        }
        for (int i = 0; i < sorted.size(); i++) {
            if (i < 100) {
                append(ranks, sorted.get(i), i + 1);
            } else if (own >= 100 && Math.abs(i - own) <= 2) {
                append(memberRanks, sorted.get(i), i + 1);
            }
        }
        return "{\"success\":true,\"message\":\"\",\"ranks\":[" + ranks + "],\"member_ranks\":[" + memberRanks
                + "],\"date_generated\":" + (System.currentTimeMillis() / 1000) + "}";
    }

    private static void append(StringBuilder into, Score s, int rank) {
        if (into.length() > 0) {
            into.append(',');
        }
        into.append("{\"member_display_name\":").append(AccountRoutes.quote(s.name)).append(",\"rank\":").append(rank)
                .append(",\"points\":").append(s.points).append(",\"member_id\":").append(s.memberId).append('}');
    }
}
