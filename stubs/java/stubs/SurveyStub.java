package stubs;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's requests of one area of the app (see StubServer): the survey uploads of UploadData,
 * action upload_data on dept/ws_mobileapp.php with the table's name and its rows as a JSON array.
 * Every row received is recorded under its table.
 */
public class SurveyStub {

    /** The rows uploaded so far, by table, as received (JSON objects). */
    public static final Map<String, List<String>> RECEIVED = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        s.action("dept/ws_mobileapp.php", "upload_data", (params, exchange) -> {
            JSONArray rows = new JSONArray(params.get("data"));
            List<String> table = RECEIVED.computeIfAbsent(params.get("table"), t -> Collections.synchronizedList(new ArrayList<>()));
            for (int i = 0; i < rows.length(); i++) {
                table.add(rows.getJSONObject(i).toString());
            }
            return "{\"error\":null,\"uploaded\":" + rows.length() + "}";
        });
    }
}
