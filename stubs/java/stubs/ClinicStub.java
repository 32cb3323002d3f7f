package stubs;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.security.SecureRandom;

/**
 * Stands in for Crop Clinic's service (cropclinic/ws_mobileapp.php, the address registration gives app 2: its
 * download, the manufacturer/dealer page of a district and taluka, and the feedback) and for F-CropSap's fregistration.php (villages,
 * registration) and DownloadData_Fcropsap.php. Pictures are the app's own placeholders, sent as Base64.
 * A registration gets a fresh activation code (activationCode); the F-CropSap download answers registered mobiles
 * only, with their farmer srno. Feedback is kept (feedback).
 */
public class ClinicStub {

    static final String PATH = "cropclinic/ws_mobileapp.php";
    static final String DATE = "2015-06-03 15:34:43";
    private static final Map<String, String[]> registrations = new ConcurrentHashMap<>();
    private static final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    private static final SecureRandom random = new SecureRandom();

    static void register(StubServer s) {
        s.action(PATH, "download_data", (p, exchange) -> clinicData());
        s.action(PATH, "show_md_data", (p, exchange) -> dealerPage(p));
        s.action(PATH, "feedback", (p, exchange) -> {
            feedback.add(p);
            return "{\"error\":null}";
        });
        s.route("fregistration.php", (p, exchange) -> "App_getvillage_code".equals(p.get("param2")) ? villages(p)
                : "AddSubmit".equals(p.get("param2")) ? addSubmit(p) : "Error");
        s.route("DownloadData_Fcropsap.php", (p, exchange) -> fcropsapData(p));
    }

    /** The activation code of the last F-CropSap registration of this mobile (the SMS the user reads), or null. */
    public static String activationCode(String mobile) {
        String[] r = registrations.get(mobile);
        return r == null ? null : r[1];
    }

    /** The feedback forms received, in order. */
    public static List<Map<String, String>> feedback() {
        return feedback;
    }

    private static String clinicData() throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("crop_master", crops());
        List<Map<String, String>> images = new ArrayList<>();
        for (Map<String, String> row : StubServer.table("clinic_crop_image")) {
            row.put("crop_image", picture(row.remove("image")));
            images.add(stamped(row));
        }
        reply.put("crop_image_master", images);
        reply.put("pest_image_master", pestImages());
        List<Map<String, String>> pesticides = new ArrayList<>();
        for (Map<String, String> row : StubServer.table("clinic_pesticide")) {
            row.put("crop_name", find("crop", "srno", row.get("crop_code")).get("crop_name"));
            Map<String, String> pest = find("clinic_pest", "srno", row.get("pest_code"));
            row.put("pest", pest.get("pest_name"));
            row.put("pest_name_regional", pest.get("pest_name_regional"));
            pesticides.add(row);
        }
        reply.put("pesticide", pesticides);
        reply.put("pest_master", pests());
        return new Gson().toJson(reply);
    }

    private static String dealerPage(Map<String, String> p) throws IOException {
        StringBuilder html = new StringBuilder("<html><body><h3>Manufacturers and Dealers</h3><table>");
        for (Map<String, String> row : StubServer.table("clinic_technicaldetails")) {
            if (!row.get("district_code").equals(p.get("district_code")) || !row.get("taluka_code").equals(p.get("taluka_code"))) continue;
            html.append("<tr><td>").append(row.get("manufacturerdealername")).append("</td><td>").append(row.get("lictype"))
                    .append("</td><td>").append(row.get("licno")).append("</td><td>").append(row.get("tradename"))
                    .append(" (").append(row.get("technicalname")).append(")</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    private static String villages(Map<String, String> p) throws IOException {
        List<Map<String, String>> villages = new ArrayList<>();
        for (Map<String, String> row : StubServer.table("village")) {
            if (row.get("district_code").equals(p.get("district_code")) && row.get("taluka_code").equals(p.get("taluka_code"))) {
                row.put("census_village_code", row.get("village_code"));
                villages.add(stamped(row));
            }
        }
        return new Gson().toJson(Map.of("village", villages));
    }

    /** "1" when a required field is missing, otherwise the activation code as the whole body. */
    private static String addSubmit(Map<String, String> p) {
        if (blank(p.get("user_name")) || blank(p.get("mobile")) || "0".equals(p.get("district_code"))
                || "0".equals(p.get("taluka_code"))) {
            return "1";
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        registrations.put(p.get("mobile"), new String[]{String.valueOf(registrations.size() + 1), code});
        return code;
    }

    private static String fcropsapData(Map<String, String> p) throws IOException {
        String[] farmer = p.get("mobile_no") == null ? null : registrations.get(p.get("mobile_no"));
        if (!"download".equals(p.get("token")) || farmer == null) {
            return "Error";
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Map<String, String>> relations = new ArrayList<>();
        for (Map<String, String> row : StubServer.table("fcrop_crop_pest_relation")) {
            relations.add(stamped(row));
        }
        reply.put("crop_pest_relation", relations);
        reply.put("pest_master", pests());
        reply.put("cropsap_crop", crops());
        reply.put("pest_image_master", pestImages());
        List<Map<String, String>> pesticides = new ArrayList<>();
        for (Map<String, String> row : StubServer.table("clinic_pesticide")) {
            Map<String, String> p2 = new LinkedHashMap<>();
            p2.put("srno", row.get("srno"));
            p2.put("crop_code", row.get("crop_code"));
            p2.put("pesticide_type", row.get("pesticide_type"));
            p2.put("technical_name", row.get("active_ingrediant"));
            p2.put("lastupdatedby", "1");
            p2.put("lastupdateddate", DATE);
            pesticides.add(p2);
        }
        reply.put("cropwise_pesticide_master", pesticides);
        reply.put("fertilizer_npk_details", StubServer.table("fcrop_fertilizer"));
        reply.put("technicaldetails", StubServer.table("clinic_technicaldetails"));
        reply.put("registered_farmer_master", Map.of("srno", Integer.parseInt(farmer[0])));
        return new Gson().toJson(reply);
    }

    private static List<Map<String, String>> crops() throws IOException {
        List<Map<String, String>> crops = new ArrayList<>();
        for (Map<String, String> row : StubServer.table("crop")) {
            crops.add(stamped(row));
        }
        return crops;
    }

    private static List<Map<String, String>> pests() throws IOException {
        List<Map<String, String>> pests = new ArrayList<>();
        for (Map<String, String> row : StubServer.table("clinic_pest")) {
            row.remove("image");
            pests.add(stamped(row));
        }
        return pests;
    }

    private static List<Map<String, String>> pestImages() throws IOException {
        List<Map<String, String>> images = new ArrayList<>();
        for (Map<String, String> row : StubServer.table("clinic_pest")) {
            Map<String, String> image = new LinkedHashMap<>();
            image.put("pest_code", row.get("srno"));
            image.put("image_srno", "1");
            image.put("pest_image", picture(row.get("image")));
            images.add(stamped(image));
        }
        return images;
    }

    private static Map<String, String> find(String table, String column, String value) throws IOException {
        for (Map<String, String> row : StubServer.table(table)) {
            if (row.get(column).equals(value)) return row;
        }
        throw new IOException("no " + table + " with " + column + "=" + value);
    }

    /** The columns every master row carries: who last changed it and when. */
    private static Map<String, String> stamped(Map<String, String> row) {
        row.put("lastupdatedby", "1");
        row.put("lastupdateddatetime", DATE);
        return row;
    }

    /** One of the app's drawables, Base64 as the app decodes it. */
    private static String picture(String drawable) throws IOException {
        return Base64.getEncoder().encodeToString(Files.readAllBytes(
                StubServer.dataDir().resolve("../../src/main/res/drawable/" + drawable + ".png")));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
