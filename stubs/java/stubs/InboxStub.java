package stubs;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the advisory feedback upload of the inbox (action upload_feedback of dept/ws_mobileapp.php, sent by
 * RecievedAdvisoryAdapter): each feedback received is recorded.
 */
public class InboxStub {

    /** Every advisory feedback received (RecievedAdvisoryAdapter.sendDataToServer), in order. */
    public static final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();

    static void register(StubServer s) {
        // The app reads only "error": null means saved.
        s.action("dept/ws_mobileapp.php", "upload_feedback", (p, ex) -> {
            if (!p.containsKey("srno") || !p.containsKey("farmer_feedback") || !"CPDAS".equals(p.get("ws_request"))) {
                return "{\"error\":\"srno, farmer_feedback and ws_request=CPDAS are required\"}";
            }
            feedback.add(p);
            return "{\"error\":null}";
        });
    }
}
