/*
 * Listens only on the loopback address and sends each POST body under /api/ through handle; a
 * non-POST request or an unknown path gets a null answer, which FoodplanServer.send writes back.
 */
package stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the payment service (YandexService): form-encoded POSTs to /api/instance-id,
 * /api/request-external-payment and /api/process-external-payment. It takes no money and answers
 * unpaid: a request's first process call asks for external (3-D Secure) authentication, every
 * later one is refused. Only a test's own call to markPaid makes a request paid; the order with
 * its order number is then paid in the FoodplanServer as well.
 */
public class PaymentServer {
    private final FoodplanServer foodplanServer;
    private final Map<String, String> clientIds = new HashMap<>();
    private final Map<String, Request> requests = new HashMap<>();
    private int lastId = 1000;
    private int port;
    private HttpServer server;

    static class Request {
        String instanceId, orderNumber, sum;
        int processCalls;
        boolean paid;
    }

    public PaymentServer(FoodplanServer foodplanServer) {
        this.foodplanServer = foodplanServer;
    }

    public void start(int port) throws IOException {
        this.port = port;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", exchange -> {
            JsonObject answer = null;
            if ("POST".equals(exchange.getRequestMethod())) {
                answer = handle(exchange.getRequestURI().getPath(), readForm(exchange.getRequestBody()));
            }
            FoodplanServer.send(exchange, answer);
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * For tests only (no HTTP route leads here): the request counts as paid, and its order in the
     * FoodplanServer, which must have the paid sum as its amount, becomes paid.
     */
    public synchronized void markPaid(String requestId) {
        Request request = requests.get(requestId);
        if (request == null || !foodplanServer.markPaid(request.orderNumber, request.sum)) {
            throw new IllegalArgumentException("Нет такого запроса или заказа: " + requestId);
        }
        request.paid = true;
    }

    synchronized JsonObject handle(String path, Map<String, String> form) {
        switch (path) {
            case "/api/instance-id": {
                // Any non-empty client_id is accepted and remembered here, whereas the real
                // service refuses a client_id that is not registered with it.
                if (form.get("client_id").isEmpty()) {
                    return refused("Не указан идентификатор клиента");
                }
                String instanceId = "instance-" + (++lastId);
                clientIds.put(instanceId, form.get("client_id"));
                JsonObject answer = status("success");
                answer.addProperty("instance_id", instanceId);
                return answer;
            }
            case "/api/request-external-payment": {
                if (!clientIds.containsKey(form.get("instance_id"))) {
                    return refused("Неизвестный экземпляр приложения");
                }
                if (form.get("orderNumber").isEmpty() || form.get("sum").isEmpty()) {
                    return refused("Не указаны номер заказа или сумма");
                }
                Request request = new Request();
                request.instanceId = form.get("instance_id");
                request.orderNumber = form.get("orderNumber");
                request.sum = form.get("sum");
                String requestId = "request-" + (++lastId);
                requests.put(requestId, request);
                JsonObject answer = status("success");
                answer.addProperty("request_id", requestId);
                answer.addProperty("contract_amount", request.sum);
                answer.addProperty("title", "Оплата заказа " + request.orderNumber);
                return answer;
            }
            case "/api/process-external-payment": {
                Request request = requests.get(form.get("request_id"));
                if (request == null || !request.instanceId.equals(form.get("instance_id"))) {
                    return refused("Платёж не найден");
                }
                if (request.paid) {
                    JsonObject answer = status("success");
                    answer.addProperty("invoice_id", "invoice-" + form.get("request_id"));
                    return answer;
                }
                if (request.processCalls++ > 0) {
                    return refused("Платёж не подтверждён");
                }
                JsonObject acsParams = new JsonObject();
                acsParams.addProperty("cps_context_id", "context-" + form.get("request_id"));
                acsParams.addProperty("paymentType", "AC");
                JsonObject answer = status("ext_auth_required");
                answer.addProperty("acs_uri", "http://localhost:" + port + "/acs");
                answer.add("acs_params", acsParams);
                return answer;
            }
            default:
                return null;
        }
    }

    // Missing fields read as empty
    private static Map<String, String> readForm(InputStream body) throws IOException {
        String text = new BufferedReader(new InputStreamReader(body, StandardCharsets.UTF_8)).readLine();
        Map<String, String> form = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                return containsKey(key) ? super.get(key) : "";
            }
        };
        for (String pair : (text == null ? "" : text).split("&")) {
            String[] parts = pair.split("=", 2);
            form.put(decode(parts[0]), parts.length > 1 ? decode(parts[1]) : "");
        }
        return form;
    }

    private static String decode(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, "UTF-8");
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static JsonObject refused(String error) {
        JsonObject answer = status("refused");
        answer.addProperty("error", error);
        return answer;
    }
}
