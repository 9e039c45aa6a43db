// STAND-IN, not the app's code. The risk statistics (run_stats_risk, ReportJob kind 4) ask a statistics server
// (MathUtils.requestSummary) at the address of a setting, ConfigStore.serverUrl, whose text is lost with the app's
// hidden strings. This stand-in answers for it on this machine: a test starts it on 127.0.0.1 (a free port) and
// points ConfigStore.serverUrl at url(). It computes its answer from what it is sent: the day's entry rows of one
// region, each with its final results (target -> amount); it adds the amounts up per target and replies
// {"summary": "target=amount" lines, "rows": how many rows it summed}. It makes no outside call.
package app.core;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RiskSummaryServer {
    public final HttpServer server;
    // the last request body and Authorization header it received
    public volatile String lastRequest;
    public volatile String lastToken;

    private RiskSummaryServer(HttpServer server) {
        this.server = server;
    }

    public static RiskSummaryServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        RiskSummaryServer stub = new RiskSummaryServer(http);
        http.createContext("/summary", stub::handle);
        http.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/summary";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream input = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) >= 0) {
                body.write(buffer, 0, read);
            }
        }
        lastRequest = new String(body.toByteArray(), StandardCharsets.UTF_8);
        lastToken = exchange.getRequestHeaders().getFirst("Authorization");
        int status = 200;
        String reply;
        try {
            reply = summarize(new JSONObject(lastRequest)).toString();
        } catch (JSONException e) {
            status = 400;
            reply = "{}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }

    // The amounts of all rows added up per target, one "target=amount" line each, in the order first met.
    static JSONObject summarize(JSONObject request) throws JSONException {
        JSONArray rows = request.optJSONArray("rows");
        Map<String, Long> totals = new LinkedHashMap<>();
        int count = rows == null ? 0 : rows.length();
        for (int i = 0; i < count; i++) {
            JSONObject results = rows.getJSONObject(i).optJSONObject("final_results");
            if (results == null) {
                continue;
            }
            Iterator<String> targets = results.keys();
            while (targets.hasNext()) {
                String target = targets.next();
                totals.merge(target, results.optLong(target, 0L), Long::sum);
            }
        }
        StringBuilder lines = new StringBuilder();
        for (Map.Entry<String, Long> total : totals.entrySet()) {
            if (lines.length() > 0) {
                lines.append('\n');
            }
            lines.append(total.getKey()).append('=').append(total.getValue());
        }
        return new JSONObject().put("summary", lines.toString()).put("rows", count);
    }
}
