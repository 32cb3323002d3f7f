package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for dept/ws_mobileapp.php's way in: registration (action register), the villages of a taluka
 * (app_getvillage) and the sign-in (login). Each registration gets a fresh activation code, which the real service
 * sends by SMS: here it is kept per mobile (lastActivationCode) and appended to target/stub-sms.tsv.
 */
public class LoginStub {

    static final String PATH = "dept/ws_mobileapp.php";
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> registrations = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    static void register(StubServer s) {
        s.action(PATH, "register", (p, exchange) -> register(s, p));
        s.action(PATH, "app_getvillage", (p, exchange) -> villages(p));
        s.action(PATH, "login", (p, exchange) -> login(p));
    }

    /** The activation code of the last registration of this mobile (the SMS the user reads), or null. */
    public static String lastActivationCode(String mobile) {
        return codes.get(mobile);
    }

    /** What the last registration of this mobile sent (district_code, taluka_code, ...), or null. */
    static Map<String, String> registration(String mobile) {
        return mobile == null ? null : registrations.get(mobile);
    }

    private static String register(StubServer s, Map<String, String> p) throws IOException {
        if (blank(p.get("user_name")) || blank(p.get("mobile")) || "0".equals(p.get("district_code"))
                || "0".equals(p.get("taluka_code"))) {
            return StubServer.json(reply("Enter all fields"));
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(p.get("mobile"), code);
        registrations.put(p.get("mobile"), p);
        Path sms = Paths.get("target", "stub-sms.tsv");
        Files.createDirectories(sms.getParent());
        Files.write(sms, (p.get("mobile") + "\t" + code + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        List<Map<String, String>> urls = new ArrayList<>();
        for (Map<String, String> row : StubServer.table("server_url_details")) {
            row.put("url", s.url() + row.remove("path"));
            urls.add(row);
        }
        Map<String, Object> reply = reply(null);
        reply.put("server_url_details", urls);
        reply.put("app_master", StubServer.table("app_master"));
        reply.put("hashid", code);
        return StubServer.json(reply);
    }

    private static String villages(Map<String, String> p) throws IOException {
        List<Map<String, String>> villages = new ArrayList<>();
        for (Map<String, String> row : StubServer.table("village")) {
            if (row.get("district_code").equals(p.get("district_code")) && row.get("taluka_code").equals(p.get("taluka_code"))) {
                row.put("census_village_code", row.get("village_code"));
                row.put("lastupdatedby", "1");
                row.put("lastupdateddatetime", "2011-11-15 00:00:00");
                villages.add(row);
            }
        }
        Map<String, Object> reply = reply(null);
        reply.put("village", villages);
        return StubServer.json(reply);
    }

    /** A listed user with the right password gets the user's row (no password) and the division of its district. */
    private static String login(Map<String, String> p) throws IOException {
        for (Map<String, String> user : StubServer.table("users")) {
            if (user.get("username").equals(p.get("username")) && user.get("password").equals(p.get("password"))) {
                Map<String, Object> reply = reply(null);
                reply.putAll(user);
                reply.remove("password");
                for (Map<String, String> d : StubServer.table("district")) {
                    if (d.get("district_code").equals(user.get("district_code"))) reply.put("division_code", d.get("division_code"));
                }
                return StubServer.json(reply);
            }
        }
        return StubServer.json(reply("Invalid user name or password"));
    }

    /** A reply object; the app goes on only when its "error" reads "null". */
    private static Map<String, Object> reply(String error) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", error);
        return reply;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
