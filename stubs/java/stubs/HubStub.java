package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The hub's requests (WelcomeScreen, NotificationService, ServerDateActivity): notifications, server date,
 * survey count (the user's surveys of hub_surveys.tsv and those the user has uploaded, SurveyStub), check_version.
 * Data: stubs/data/hub_notifications.tsv, hub_surveys.tsv, hub_app_versions.tsv.
 */
public class HubStub {

    /** Days the stand-in's clock runs ahead of the real one (a test sets it to stand for a wrong device date). */
    public static int dayOffset;

    static void register(StubServer s) {
        Gson gson = new Gson();
        // NotificationService: {"notifications":[{srno, notification, subject, notification_date}]} of the user
        s.action("dept/ws_mobileapp.php", "get_notifications", (p, ex) -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> r : StubServer.table("hub_notifications")) {
                if (r.get("userid").equals(p.get("userid"))) {
                    r.remove("userid");
                    rows.add(r);
                }
            }
            return gson.toJson(Collections.singletonMap("notifications", rows));
        });
        // ServerDateActivity: {"server_date":"dd-MM-yyyy"}
        s.action("dept/ws_mobileapp.php", "get_server_date", (p, ex) -> gson.toJson(Collections.singletonMap("server_date",
                new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() + dayOffset * 86_400_000L)))));
        // WelcomeScreen.update_Download_Data: the version log, and a message when an older version asks
        s.action("dept/ws_mobileapp.php", "check_version", (p, ex) -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            Map<String, String> log = new LinkedHashMap<>();
            String latest = "";
            for (Map<String, String> r : StubServer.table("hub_app_versions")) {
                log.put(r.get("version_no"), r.get("version_date"));
                latest = r.get("version_no");
            }
            String version = p.getOrDefault("version", "");
            if (!version.isEmpty() && !version.equals(latest)) {
                reply.put("message", "Please Install Latest Version of M-CropSap Mobile Application (" + latest + ")");
            }
            reply.put("app_version_log", log);
            return gson.toJson(reply);
        });
        // WelcomeScreen.sendRequest: JSON post {"user_id":..} (read by StubServer.params as one form key)
        s.route("dept/singleuserSurvey.php", (p, ex) -> {
            JsonObject body = JsonParser.parseString(p.isEmpty() ? "{}" : p.keySet().iterator().next()).getAsJsonObject();
            String user = body.has("user_id") ? body.get("user_id").getAsString() : null;
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("status", user == null ? "400" : "200");
            List<Map<String, Integer>> data = new ArrayList<>();
            if (user != null) {
                int count = SurveyStub.RECEIVED.getOrDefault("crop_pest_survey_" + user, Collections.emptyList()).size();
                for (Map<String, String> r : StubServer.table("hub_surveys")) {
                    if (r.get("user_id").equals(user)) count++;
                }
                data.add(Collections.singletonMap("count", count));
            }
            reply.put("data", data);
            return gson.toJson(reply);
        });
    }
}
