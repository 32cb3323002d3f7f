package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stands in for the ETL advisories service (dept/getAdvisory.php, read by ShowAdvisory), from
 * stubs/data/tiles_advisories.tsv, and the crop photo classifier (classify_image, ApiService), against the crop
 * colours of tiles_crop_colours.tsv.
 */
class TilesStub {

    static void register(StubServer s) {
        // ShowAdvisory: the ETL advisories of serversrno (the user id), as a bare array in the keys of
        // cropadvisory_using_etl.AdvisoryData; an empty cell is left out (the adapter then shows "No advisory")
        s.route("dept/getAdvisory.php", (params, exchange) -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> row : StubServer.table("tiles_advisories")) {
                if (!row.remove("serversrno").equals(params.get("serversrno"))) continue;
                row.values().removeIf(String::isEmpty);
                out.add(row);
            }
            return new Gson().toJson(out);
        });
        // ApiService.classifyImage: the photo's mean colour against the crops' colours; the nearest crop within
        // reach is the answer (ImageResponse: data.message/result/crop_type), none within reach: not a plant
        s.route("classify_image", (params, exchange) -> {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(part(exchange, "image")));
            long r = 0, g = 0, b = 0, n = (long) image.getWidth() * image.getHeight();
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int rgb = image.getRGB(x, y);
                    r += (rgb >> 16) & 0xff;
                    g += (rgb >> 8) & 0xff;
                    b += rgb & 0xff;
                }
            }
            String crop = null;
            double nearest = 40;
            for (Map<String, String> row : StubServer.table("tiles_crop_colours")) {
                int c = Integer.parseInt(row.get("colour"), 16);
                double d = Math.sqrt(Math.pow(r / n - (c >> 16), 2) + Math.pow(g / n - ((c >> 8) & 0xff), 2)
                        + Math.pow(b / n - (c & 0xff), 2));
                if (d < nearest) {
                    nearest = d;
                    crop = row.get("crop_type");
                }
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("message", crop == null ? "Not a plant" : "Plant identified");
            data.put("result", data.get("message"));
            data.put("crop_type", crop);
            return new Gson().toJson(Map.of("data", data));
        });
    }

    /** The bytes of the multipart body's part called name. */
    private static byte[] part(HttpExchange exchange, String name) throws Exception {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
            int start = part.indexOf("\r\n\r\n");
            if (start > 0 && part.substring(0, start).contains("name=\"" + name + "\"")) {
                return part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new IllegalArgumentException("no part " + name);
    }
}
