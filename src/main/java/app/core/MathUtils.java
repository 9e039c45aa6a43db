package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class MathUtils {
    private MathUtils() {
    }

    // run_stats_risk (ReportJob kind 4): asks the statistics server at url (ConfigStore.serverUrl) for the summary of
    // one day's entries of one region. It posts the day, the region's code (codeOf), the settings and the day's entry
    // rows of that region (entry_region_stats: each entry's total and final results), with the token as
    // Authorization, and returns the reply body. A request that fails gives "{}", a reply without a summary, which
    // ReportJob answers as such. ReportJob resolves the region's label itself (labelOf, textOf are not needed here).
    public static String requestSummary(String date, String region, String url, String token, RemoteDispatcher codeOf,
            RemoteDispatcher labelOf, JsonObject settings, RemoteDispatcher textOf) {
        String code = (String) codeOf.invoke(region);
        JsonArray rows = new JsonArray();
        for (Object item : RegexMatcher.loadRegionStatsByRegion(date, code)) {
            EntryRegionStatsRow row = (EntryRegionStatsRow) item;
            JsonObject results = new JsonObject();
            for (Map.Entry entry : (Iterable<Map.Entry>) row.finalResults.entrySet()) {
                results.put(entry.getValue(), String.valueOf(entry.getKey()));
            }
            JsonObject json = new JsonObject();
            json.putInt("total_cash", row.totalCash);
            json.put(results, "final_results");
            json.put(row.displayBody, "display_body");
            rows.put(json);
        }
        JsonObject request = new JsonObject();
        request.put(date, "record_date");
        request.put(code, "region_code");
        request.put(settings, "settings");
        request.put(rows, "rows");
        byte[] body = request.toString().getBytes(StandardCharsets.UTF_8);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(20000);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Authorization", token);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream output = connection.getOutputStream();
                try {
                    output.write(body);
                } finally {
                    output.close();
                }
                InputStream input = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                if (input != null) {
                    try {
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = input.read(buffer)) >= 0) {
                            reply.write(buffer, 0, read);
                        }
                    } finally {
                        input.close();
                    }
                }
                return new String(reply.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return "{}";
        }
    }
}
