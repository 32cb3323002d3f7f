package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the master-data download (action download_data of dept/ws_mobileapp.php). A department user
 * sends username and password; otherwise the user is named by mobile_no (a mobile of download_user_mobiles.tsv,
 * or the user name itself, or the mobile of a registration the stand-in has recorded, LoginStub). An unknown user
 * gets the text "Error". Everyone gets the masters of download_masters.json, the state's districts and talukas, and
 * the villages of the user's taluka (roleid above 20, and a registered mobile) or of the user's district (roleid 20
 * and below), marked as last updated by the user (a registered mobile: by the mobile), and the SMS farmers and
 * advisories of the user's district (download_sms_farmers.tsv, download_sms_advisories.tsv), marked the same.
 */
class DownloadStub {

    static void register(StubServer s) {
        s.action("dept/ws_mobileapp.php", "download_data", (p, exchange) -> download(p));
    }

    private static String download(Map<String, String> p) throws IOException {
        Map<String, String> user = user(p);
        if (user == null) return "Error";
        JsonObject reply = JsonParser.parseString(Files.readString(StubServer.dataDir().resolve("download_masters.json"))).getAsJsonObject();
        reply.add("cropsap_crop", rows(StubServer.table("crop"), "1"));
        reply.add("district", rows(StubServer.table("district"), "1"));
        reply.add("taluka", rows(StubServer.table("taluka"), "1"));
        boolean ofTaluka = !user.containsKey("roleid") || Integer.parseInt(user.get("roleid")) > 20;
        List<Map<String, String>> villages = new ArrayList<>();
        for (Map<String, String> v : StubServer.table("village")) {
            if (v.get("district_code").equals(user.get("district_code"))
                    && (!ofTaluka || v.get("taluka_code").equals(user.get("taluka_code")))) {
                v.put("census_village_code", v.get("village_code"));
                villages.add(v);
            }
        }
        reply.add("villages", rows(villages, user.get("userid")));
        reply.add("registered_farmer_master_sms", rows(ofDistrict(StubServer.table("download_sms_farmers"), user), user.get("userid")));
        reply.add("crop_pest_advisory_issued_sms", rows(ofDistrict(StubServer.table("download_sms_advisories"), user), user.get("userid")));
        return reply.toString();
    }

    /** The user asked for: by username and password, else by mobile_no; a registered mobile has no roleid. */
    private static Map<String, String> user(Map<String, String> p) throws IOException {
        String name = p.get("mobile_no");
        for (Map<String, String> m : StubServer.table("download_user_mobiles")) {
            if (m.get("mobile").equals(name)) name = m.get("username");
        }
        for (Map<String, String> user : StubServer.table("users")) {
            if (p.containsKey("username") ? user.get("username").equals(p.get("username")) && user.get("password").equals(p.get("password"))
                    : user.get("username").equals(name)) return user;
        }
        Map<String, String> farmer = LoginStub.registration(name);
        if (farmer == null) return null;
        Map<String, String> user = new HashMap<>(farmer);
        user.put("userid", farmer.get("mobile"));
        return user;
    }

    /** The SMS farmers or advisories of the user's district. */
    private static List<Map<String, String>> ofDistrict(List<Map<String, String>> rows, Map<String, String> user) {
        rows.removeIf(r -> !r.get("district_code").equals(user.get("district_code")));
        return rows;
    }

    /** The rows with the last-update columns the app stores. */
    private static JsonElement rows(List<Map<String, String>> rows, String by) {
        for (Map<String, String> row : rows) {
            row.put("lastupdatedby", by);
            row.put("lastupdateddatetime", "2024-05-10 10:00:00");
        }
        return new Gson().toJsonTree(rows);
    }
}
