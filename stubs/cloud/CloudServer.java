// Stand-in for the management cloud server that the cloud apps (net eco, pms site, power m, edge data
// center, Charge one) log in to; the real server can't be had here. A plain local HTTP server on this
// machine: it keeps its users with their sites and devices, answers the logins and the calls that the
// apps' first main screens make for the logged-in user, and refuses a wrong password.
package cloud;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CloudServer {
    /** The port that README's steps type on the server page. */
    public static final int PORT = 18080;

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String PRIVACY_POLICY = "/rest/dpcloud/privacy/v2/privacy-policy/";
    private static final String AUTHORIZATION = "/rest/dpcloud/privacy/v1/authorization/";
    private static CloudServer running;

    /** The agreements that users sign: type and name, served as pages of this server. */
    private final ArrayNode agreements = JSON.createArrayNode();

    /** User name to the user's record: password, sites and their devices. */
    private final Map<String, ObjectNode> users = new LinkedHashMap<>();
    /** Access and refresh tokens to the user name they were given to. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final HttpServer server;

    private CloudServer(int port) throws IOException {
        addUser("admin", "Changeme_123", "Site Alpha", "Site Beta");
        addUser("operator", "Operator_456", "Site Gamma");
        agreements.addObject().put("type", "usage-statement").put("name", "User Agreement");
        agreements.addObject().put("type", "privacy-policy").put("name", "Privacy Policy");
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once on {@link #PORT}; later calls keep the running one. */
    public static synchronized CloudServer start() throws IOException {
        if (running == null) {
            running = new CloudServer(PORT);
        }
        return running;
    }

    private void addUser(String name, String password, String... siteNames) {
        ObjectNode user = JSON.createObjectNode().put("userName", name).put("password", password);
        ArrayNode sites = user.putArray("sites");
        for (String siteName : siteNames) {
            String siteId = "NE=" + (1000 + users.size() * 10 + sites.size());
            ObjectNode site = sites.addObject().put("dn", siteId).put("name", siteName);
            ArrayNode devices = site.putArray("devices");
            devices.addObject().put("dn", siteId + ".1").put("name", siteName + " UPS").put("type", "UPS");
            devices.addObject().put("dn", siteId + ".2").put("name", siteName + " Inverter").put("type", "Inverter");
        }
        users.put(name, user);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonNode body = readBody(exchange);
        Object answer;
        if (path.startsWith(PRIVACY_POLICY)) {
            send(exchange, 200, privacyPolicy(path.substring(PRIVACY_POLICY.length())));
            return;
        }
        if (path.startsWith(AUTHORIZATION) && "POST".equals(exchange.getRequestMethod())) {
            send(exchange, 200, authorize(user(exchange), path.substring(AUTHORIZATION.length())));
            return;
        }
        switch (path) {
            case "/rest/elvomex/appauthen/v1/smapp/app/token":
                answer = wrap(tokenLogin(body));
                break;
            case "/rest/dp/organization/v5/user/login":
                // this login answers the bare result, and a refusal as an error status
                answer = identityLogin(body);
                if (((JsonNode) answer).has("exceptionId")) {
                    send(exchange, 400, answer);
                    return;
                }
                break;
            case "/rest/dp/uidm/auth/v2/app/token":
                answer = wrap(appTokenLogin(body));
                break;
            case "/rest/elvomex/phoneapp/v2/common/commoner":
                answer = wrap(JSON.createArrayNode());
                break;
            case "/rest/elvomex/phoneapp/v1/newsite/subnet-tree":
                answer = subnetTree(user(exchange), query(exchange).getOrDefault("dn", ""));
                break;
            default:
                System.out.println("cloud stand-in: no answer for " + exchange.getRequestMethod() + " "
                        + exchange.getRequestURI() + " " + body);
                send(exchange, 404, JSON.createObjectNode().put("code", -1).put("msg", "not found"));
                return;
        }
        send(exchange, 200, answer);
    }

    /** The user whose session the request carries, or null. */
    private ObjectNode user(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("bspsession");
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (token == null && cookie != null) {
            // Charge one's session is the dp-session cookie
            for (String part : cookie.split(";")) {
                if (part.trim().startsWith("dp-session=")) {
                    token = part.trim().substring("dp-session=".length());
                }
            }
        }
        String name = token == null ? null : sessions.get(token);
        return name == null ? null : users.get(name);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** The node dn of the user's tree with its children: the root ("0") holds the sites, a site its devices. */
    private static ObjectNode subnetTree(ObjectNode user, String dn) {
        if (user == null) {
            return JSON.createObjectNode().put("code", -1).put("msg", "not logged in");
        }
        ObjectNode node = JSON.createObjectNode().put("dn", dn).put("name", user.path("userName").asText());
        ArrayNode children = node.putArray("children");
        for (JsonNode site : user.path("sites")) {
            if (dn.isEmpty() || "0".equals(dn)) {
                children.addObject().put("dn", site.path("dn").asText()).put("name", site.path("name").asText())
                        .put("parentDn", dn).put("typeName", "Site").put("moStatus", "Connected").put("leaf", false);
            } else if (dn.equals(site.path("dn").asText())) {
                node.put("name", site.path("name").asText());
                for (JsonNode device : site.path("devices")) {
                    children.addObject().put("dn", device.path("dn").asText()).put("name", device.path("name").asText())
                            .put("parentDn", dn).put("typeName", device.path("type").asText())
                            .put("moStatus", "Connected").put("leaf", true);
                }
            }
        }
        return wrap(node);
    }

    /** A privacy scenario's agreements: those of its type, or all of them for another scenario (an app's). */
    private ObjectNode privacyPolicy(String scenario) {
        ObjectNode policy = JSON.createObjectNode().put("title", "Agreements");
        ArrayNode links = policy.putArray("links");
        boolean isType = false;
        for (JsonNode agreement : agreements) {
            isType |= agreement.path("type").asText().equals(scenario);
        }
        for (JsonNode agreement : agreements) {
            String type = agreement.path("type").asText();
            if (!isType || type.equals(scenario)) {
                links.addObject().put("id", type).put("type", type).put("name", agreement.path("name").asText())
                        .put("content", "/agreements/" + type + ".html").put("contentType", "htmlUrl");
            }
        }
        return wrap(policy);
    }

    /** The user's consent to a privacy scenario, kept with the user. */
    private static ObjectNode authorize(ObjectNode user, String scenario) {
        if (user == null) {
            return JSON.createObjectNode().put("code", -1).put("msg", "not logged in");
        }
        ArrayNode signed = user.has("signed") ? (ArrayNode) user.get("signed") : user.putArray("signed");
        signed.add(scenario);
        return wrap(true);
    }

    /** The token grant: "password" checks the user's password, "refreshtoken" a token given before. */
    private ObjectNode tokenLogin(JsonNode body) {
        JsonNode param = body.path("userParam");
        String grant = body.path("grantType").asText();
        if ("refreshtoken".equals(grant)) {
            String user = sessions.get(body.path("verifyCode").asText());
            return user == null ? refusal() : session(user);
        }
        return checkPassword(param.path("userName").asText(), param.path("value").asText());
    }

    /** The app token grant: "password" checks the user's password, "refreshToken" a token given before. */
    private ObjectNode appTokenLogin(JsonNode body) {
        if ("refreshToken".equals(body.path("grantType").asText())) {
            String user = sessions.get(body.path("refreshToken").asText());
            return user == null ? refusal() : session(user);
        }
        return checkPassword(body.path("userName").asText(), body.path("value").asText());
    }

    /** The identity login: mode "" is the password, "refreshToken" a token given before. */
    private ObjectNode identityLogin(JsonNode body) {
        if ("refreshToken".equals(body.path("mode").asText())) {
            String user = sessions.get(body.path("refreshToken").asText());
            return user == null ? refusal() : session(user);
        }
        return checkPassword(body.path("identity").asText(), body.path("value").asText());
    }

    private ObjectNode checkPassword(String userName, String password) {
        ObjectNode user = users.get(userName);
        if (user == null || !user.path("password").asText().equals(password)) {
            return refusal();
        }
        return session(userName);
    }

    private ObjectNode session(String userName) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        sessions.put(access, userName);
        sessions.put(refresh, userName);
        return JSON.createObjectNode().put("userName", userName).put("accessToken", access)
                .put("refreshToken", refresh).put("roaRand", access);
    }

    private static ObjectNode refusal() {
        return JSON.createObjectNode().put("exceptionId", "user.login.user_or_value_invalid");
    }

    private static ObjectNode wrap(Object data) {
        ObjectNode response = JSON.createObjectNode().put("code", 0).put("msg", "");
        response.set("data", JSON.valueToTree(data));
        return response;
    }

    private static JsonNode readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (bytes.length == 0) {
            return JSON.createObjectNode();
        }
        try {
            return JSON.readTree(bytes);
        } catch (IOException notJson) {
            return JSON.createObjectNode().put("text", new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
