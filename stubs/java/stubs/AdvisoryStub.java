package stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Pest Messenger's advisory service (action get_advisory on the address that the registration
 * reply gives app 3): the advisories of stubs/data/advisory.tsv for the district and taluka that the mobile
 * registered.
 */
class AdvisoryStub {

    static void register(StubServer s) {
        s.action(LoginStub.PATH, "get_advisory", (p, exchange) -> {
            Map<String, String> farmer = LoginStub.registration(p.get("mobile"));
            List<Map<String, String>> advisories = new ArrayList<>();
            for (Map<String, String> row : StubServer.table("advisory")) {
                if (farmer != null && row.get("district_code").equals(farmer.get("district_code"))
                        && row.get("taluka_code").equals(farmer.get("taluka_code"))) {
                    advisories.add(row);
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("advisory_message", advisories);
            return StubServer.json(reply);
        });
    }
}
