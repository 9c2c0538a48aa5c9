// Stand-in for the management cloud server that the cloud apps (net eco, pms site, power m, edge data
// center, Charge one) log in to; the real server can't be had here. A plain local HTTP server on this
// machine: it keeps its users with their sites and devices, answers the logins and the calls that the
// apps' first main screens make for the logged-in user, and refuses a wrong password. It also keeps each
// user's profile and a few active alarms per site, and answers the Alarms and Me tabs' calls from them,
// each device's sampled signals, an alarm's detail, acknowledging and clearing alarms, a user's company, the
// password policy and a password change, and serves the page of each agreement that its users sign.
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
    private static final String AGREEMENT_PAGES = "/agreements/";
    private static CloudServer running;

    /** The agreements that users sign: type and name, served as pages of this server. */
    private final ArrayNode agreements = JSON.createArrayNode();

    /** User name to the user's record: password, sites and their devices. */
    private final Map<String, ObjectNode> users = new LinkedHashMap<>();
    /** Access and refresh tokens to the user name they were given to. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final HttpServer server;
    /** The password policy that a new password keeps: its length and the kinds of characters it holds. */
    private final ObjectNode passwordPolicy = JSON.createObjectNode().put("valueMinLength", 8)
            .put("valueMaxLength", 32).put("minAlphabetNum", 2).put("minLowercaseNum", 1).put("minUppercaseNum", 1)
            .put("minNumberNum", 1).put("minSpecCharNum", 1);
    /** User name to the user's company: organization dn and name. */
    private final Map<String, ObjectNode> companies = new LinkedHashMap<>();
    /** Alarm acknowledge and clear jobs: job id to its result (done, successes and failures). */
    private final Map<String, ObjectNode> alarmJobs = new ConcurrentHashMap<>();

    private CloudServer(int port) throws IOException {
        addUser("admin", "Changeme_123", "Administrator", "admin@example.com", "+1 555 0100", "Site Alpha",
                "Site Beta");
        addUser("operator", "Operator_456", "Operator", "operator@example.com", "+1 555 0101", "Site Gamma");
        agreements.addObject().put("type", "usage-statement").put("name", "User Agreement");
        agreements.addObject().put("type", "privacy-policy").put("name", "Privacy Policy");
        users.values().forEach(CloudServer::addSignals);
        companies.put("admin", JSON.createObjectNode().put("dn", "ORG=1").put("name", "Alpha Power Services"));
        companies.put("operator", JSON.createObjectNode().put("dn", "ORG=2").put("name", "Gamma Site Operations"));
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

    private void addUser(String name, String password, String role, String email, String phone,
            String... siteNames) {
        ObjectNode user = JSON.createObjectNode().put("userName", name).put("password", password)
                .put("nickName", name.substring(0, 1).toUpperCase() + name.substring(1)).put("email", email)
                .put("phoneNumber", phone).put("role", role).put("accountId", "user-" + (users.size() + 1));
        ArrayNode sites = user.putArray("sites");
        ArrayNode alarms = user.putArray("alarms");
        for (String siteName : siteNames) {
            String siteId = "NE=" + (1000 + users.size() * 10 + sites.size());
            ObjectNode site = sites.addObject().put("dn", siteId).put("name", siteName);
            ArrayNode devices = site.putArray("devices");
            devices.addObject().put("dn", siteId + ".1").put("name", siteName + " UPS").put("type", "UPS");
            devices.addObject().put("dn", siteId + ".2").put("name", siteName + " Inverter").put("type", "Inverter");
            addAlarm(alarms, site, devices.get(0), 1, "Mains Input Abnormal");
            addAlarm(alarms, site, devices.get(0), 3, "Battery Test Due");
            addAlarm(alarms, site, devices.get(1), 2, "Grid Overvoltage");
        }
        users.put(name, user);
    }

    /** An active alarm of the site's device, raised an hour per alarm before the server started. */
    private void addAlarm(ArrayNode alarms, JsonNode site, JsonNode device, int level, String name) {
        long time = System.currentTimeMillis() - 3_600_000L * (alarms.size() + 1);
        String serialNo = String.valueOf(users.size() * 100 + alarms.size() + 1);
        alarms.addObject().put("serialNo", serialNo).put("alarmId", 1000 + alarms.size()).put("alarmName", name)
                .put("level", level).put("sourceName", device.path("name").asText())
                .put("neDN", device.path("dn").asText()).put("moDN", device.path("dn").asText())
                .put("siteDn", site.path("dn").asText()).put("domain", site.path("name").asText())
                .put("occurrenceTime", time).put("occurDateTime", new java.text.SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss").format(time)).put("clearState", false).put("confirmState", false);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonNode body = readBody(exchange);
        Object answer;
        if (path.startsWith(PRIVACY_POLICY)) {
            send(exchange, 200, privacyPolicy(path.substring(PRIVACY_POLICY.length())));
            return;
        }
        if (path.startsWith(AGREEMENT_PAGES)) {
            sendAgreementPage(exchange, path.substring(AGREEMENT_PAGES.length()));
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
            case "/rest/neteco/phoneapp/v2/alarm/getAlarmCount":
                answer = alarmCount(alarms(user(exchange), body));
                break;
            case "/rest/neteco/phoneapp/v2/alarm/getAlarmList":
                answer = alarmPage(alarms(user(exchange), body), body);
                break;
            case "/rest/dpcloud/usermgnt/er/v1/users/basicprofile":
            case "/rest/dpcloud/usermgnt/er/v1/users/accountinfo":
            case "/rest/dpcloud/usermgnt/er/v1/users/personalinfo":
                // the profile's fields under the names that each of these beans reads
                answer = wrap(user(exchange) == null ? null : user(exchange).deepCopy().without(
                        java.util.List.of("password", "sites", "alarms", "signed")));
                break;
            case "/rest/elvomex/phoneapp/v1/authenticate/get-user-role":
                answer = wrap(user(exchange) == null ? null : java.util.List.of(user(exchange).path("role").asText()));
                break;
            case "/rest/elvomex/phoneapp/v1/datacenter/getuserdetailinfo":
                answer = userDetail(user(exchange));
                break;
            case "/rest/netecophoneappservice/powermate/security/v1/install-language":
                answer = wrap("en_US");
                break;
            case "/rest/dp/organization/v5/env/deploy-location":
                answer = JSON.createObjectNode().put("deployInChina", false);
                break;
            case "/rest/elvomex/phoneapp/v1/powermate/device/signal/sampling-signal":
                answer = samplingSignals(user(exchange), body.path("dn").asText());
                break;
            case "/rest/elvomex/monitor/v1/signal/sampling-signal":
                answer = samplingSignals(user(exchange), query(exchange).getOrDefault("dn", ""));
                break;
            case "/rest/neteco/phoneapp/v2/alarm/getAlarmDetail":
            case "/rest/dp/dmaas/edgedc/v1/alarm/alarm-detail":
                answer = alarmDetail(user(exchange), query(exchange).getOrDefault("alarmSerialNo", ""));
                break;
            case "/rest/elvomex/phoneapp/v1/global/set-current-alarm-status":
                answer = operateAlarms(user(exchange), query(exchange));
                break;
            case "/rest/neteco/phoneapp/v1/global/alarmOperationProgress":
                answer = wrap(alarmJobs.get(query(exchange).getOrDefault("jobId", "")));
                break;
            case "/rest/neteco/phoneapp/v2/commonbusiness/device/getManageObject":
                answer = manageObject(user(exchange), query(exchange).getOrDefault("fdn", ""));
                break;
            case "/rest/elvomex/config/type/v1/get-basic-motype":
                answer = basicTypes();
                break;
            case "/rest/netecophoneappservice/powermate/security/v1/policy":
            case "/rest/dp/organization/v5/user/value-policy":
                answer = passwordPolicy;
                break;
            case "/rest/elvomex/phoneapp/v1/authenticate/v1/modifyuserpassword":
                answer = modifyPassword(user(exchange), body);
                break;
            case "/rest/elvomex/phoneapp/powermate/organization/v2/userext/company-lookup":
                answer = companyOf(query(exchange).getOrDefault("userId", ""));
                break;
            case "/rest/neteco/phoneapp/v2/commonbusiness/getNetworkManagementEnvInfors":
                answer = wrap(JSON.createObjectNode().put("networkManageName", "Cloud stand-in")
                        .put("networkManageVersionNum", "1.0").put("productType", "cloud")
                        .put("timeZone", java.util.TimeZone.getDefault().getID()));
                break;
            case "/rest/dpcloud/auth/v1/logout":
                answer = logout(exchange);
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

    /**
     * The user's alarms that the request asks for: current ("1") or history ("2", cleared), of the site or
     * device dn in fdn (all for none or "/"), of the levels listed in level (all for none), holding its search word.
     */
    private static java.util.List<JsonNode> alarms(ObjectNode user, JsonNode request) {
        java.util.List<JsonNode> found = new java.util.ArrayList<>();
        String fdn = request.path("fdn").asText("");
        java.util.List<String> levels = java.util.Arrays.asList(request.path("level").asText("").split(","));
        boolean history = "2".equals(request.path("requestType").asText());
        for (JsonNode alarm : user == null ? JSON.createArrayNode() : user.path("alarms")) {
            if (alarm.path("clearState").asBoolean() == history
                    && (fdn.isEmpty() || "/".equals(fdn) || fdn.equals(alarm.path("siteDn").asText())
                            || fdn.equals(alarm.path("neDN").asText()))
                    && (levels.contains("") || levels.contains(alarm.path("level").asText()))
                    && holdsSearchWord(alarm, request)) {
                found.add(alarm);
            }
        }
        return found;
    }

    /**
     * Whether the alarm's source (its device's name) or its name holds the request's search word (sourceName),
     * letter case aside; every alarm does for none.
     */
    private static boolean holdsSearchWord(JsonNode alarm, JsonNode request) {
        String word = request.path("sourceName").asText("").trim().toLowerCase(java.util.Locale.ROOT);
        return alarm.path("sourceName").asText().toLowerCase(java.util.Locale.ROOT).contains(word)
                || alarm.path("alarmName").asText().toLowerCase(java.util.Locale.ROOT).contains(word);
    }

    /** The alarms counted by level: 1 critical, 2 major, 3 minor, 4 warning. */
    private static ObjectNode alarmCount(java.util.List<JsonNode> alarms) {
        String[] names = {"critical", "major", "minor", "warning"};
        int[] counts = new int[names.length];
        alarms.forEach(alarm -> counts[alarm.path("level").asInt() - 1]++);
        ObjectNode count = JSON.createObjectNode();
        for (int i = 0; i < names.length; i++) {
            count.put(names[i], counts[i]);
        }
        return wrap(count);
    }

    /** The request's page (pageNum from 1, pageCount long) of the alarms, newest first, with their total. */
    private static ObjectNode alarmPage(java.util.List<JsonNode> alarms, JsonNode request) {
        alarms.sort(java.util.Comparator.comparingLong(alarm -> -alarm.path("occurrenceTime").asLong()));
        int size = Math.max(1, request.path("pageCount").asInt(20));
        int from = Math.min(alarms.size(), (Math.max(1, request.path("pageNum").asInt(1)) - 1) * size);
        ObjectNode page = JSON.createObjectNode().put("totalCount", alarms.size());
        page.putArray("alarms").addAll(alarms.subList(from, Math.min(alarms.size(), from + size)));
        return wrap(page);
    }

    /** The user's number, the id that the user detail gives and the company lookup takes: 1 for the first user. */
    private int userNumber(JsonNode user) {
        return new java.util.ArrayList<>(users.values()).indexOf(user) + 1;
    }

    /** The company (organization dn and name) of the user of that number, or an error for none. */
    private ObjectNode companyOf(String userId) {
        for (ObjectNode user : users.values()) {
            if (String.valueOf(userNumber(user)).equals(userId)) {
                return wrap(companies.get(user.path("userName").asText()));
            }
        }
        return JSON.createObjectNode().put("code", -1).put("msg", "no such user");
    }

    /** The user's detail: id, name, role, and e-mail (extra info 1) and phone (2). */
    private Object userDetail(ObjectNode user) {
        if (user == null) {
            return JSON.createObjectNode().put("code", -1).put("msg", "not logged in");
        }
        ObjectNode detail = JSON.createObjectNode().put("userId", String.valueOf(userNumber(user)))
                .put("userName", user.path("userName").asText());
        detail.putArray("roles").addObject().put("id", user.path("role").asText())
                .put("name", user.path("role").asText()).put("displayName", user.path("role").asText());
        ArrayNode extra = detail.putArray("extraInfoList");
        extra.addObject().put("type", 1).put("value", user.path("email").asText());
        extra.addObject().put("type", 2).put("value", user.path("phoneNumber").asText());
        return detail;
    }

    /** Each device's signals (id, name, unit, value, group) that its page reads, kept with the device. */
    private static void addSignals(ObjectNode user) {
        for (JsonNode site : user.path("sites")) {
            for (JsonNode device : site.path("devices")) {
                ArrayNode signals = ((ObjectNode) device).putArray("signals");
                if ("UPS".equals(device.path("type").asText())) {
                    addSignal(signals, "Input", "Input voltage", "V", "230.4", 1);
                    addSignal(signals, "Output", "Output voltage", "V", "229.8", 1);
                    addSignal(signals, "Output", "Load rate", "%", "35", 0);
                    addSignal(signals, "Battery", "Battery capacity", "%", "98", 0);
                } else {
                    addSignal(signals, "DC", "DC input voltage", "V", "600.2", 1);
                    addSignal(signals, "AC", "Active power", "kW", "12.50", 2);
                    addSignal(signals, "AC", "Grid frequency", "Hz", "50.00", 2);
                    addSignal(signals, "Energy", "Daily energy yield", "kWh", "48.3", 1);
                }
            }
        }
    }

    private static void addSignal(ArrayNode signals, String group, String name, String unit, String value,
            int precision) {
        signals.addObject().put("id", 10000 + signals.size()).put("name", name).put("unit", unit).put("value", value)
                .put("displayValue", value).put("dataType", "AI").put("precision", precision)
                .put("displayGroup", group);
    }

    /** The sampled signals of the user's device dn; a site (or a dn the user hasn't) has none. */
    private static ObjectNode samplingSignals(ObjectNode user, String dn) {
        if (user == null) {
            return JSON.createObjectNode().put("code", -1).put("msg", "not logged in");
        }
        ObjectNode result = JSON.createObjectNode();
        ArrayNode kpis = result.putArray("deviceKpis");
        for (JsonNode site : user.path("sites")) {
            for (JsonNode device : site.path("devices")) {
                if (dn.equals(device.path("dn").asText())) {
                    kpis.addAll((ArrayNode) device.path("signals"));
                }
            }
        }
        return wrap(result);
    }

    /** The user's site or device of that dn (name, type, path), as the JSON text that this call answers. */
    private static ObjectNode manageObject(ObjectNode user, String dn) {
        for (JsonNode site : user == null ? JSON.createArrayNode() : user.path("sites")) {
            String siteName = site.path("name").asText();
            if (dn.equals(site.path("dn").asText())) {
                return wrap(JSON.createObjectNode().put("nodeDn", dn).put("nodeName", siteName).put("nodeType", "Site")
                        .put("domainPath", siteName).put("status", "connected").toString());
            }
            for (JsonNode device : site.path("devices")) {
                if (dn.equals(device.path("dn").asText())) {
                    return wrap(JSON.createObjectNode().put("nodeDn", dn).put("nodeName", device.path("name").asText())
                            .put("nodeType", device.path("type").asText()).put("domainPath", siteName)
                            .put("status", "connected").toString());
                }
            }
        }
        return JSON.createObjectNode().put("code", -1).put("msg", "no such object");
    }

    /** The node types of the users' trees: the site a domain, the device types devices. */
    private ObjectNode basicTypes() {
        ObjectNode types = JSON.createObjectNode();
        types.putArray("domain").addObject().put("meType", "Site").put("typeName", "Site").put("domain", true);
        ArrayNode devices = types.putArray("device");
        java.util.Set<String> seen = new java.util.TreeSet<>();
        users.values().forEach(user -> user.path("sites").forEach(site -> site.path("devices")
                .forEach(device -> seen.add(device.path("type").asText()))));
        seen.forEach(type -> devices.addObject().put("meType", type).put("typeName", type).put("domain", false));
        return wrap(types);
    }

    /** Changes the user's password when the current one is right and the new one keeps the policy's length. */
    private ObjectNode modifyPassword(ObjectNode user, JsonNode request) {
        String newValue = request.path("newValue").asText();
        String errorId = user == null || !user.path("password").asText().equals(request.path("currentValue").asText())
                ? "user.user.old_value_error"
                : newValue.length() < passwordPolicy.path("valueMinLength").asInt()
                        ? "user.user.value_policy_violation_minlength"
                        : newValue.length() > passwordPolicy.path("valueMaxLength").asInt()
                                ? "user.user.value_policy_violation_maxlength" : null;
        if (errorId != null) {
            ObjectNode refusal = JSON.createObjectNode().put("code", 1).put("msg", "");
            refusal.putObject("data").put("errorId", errorId);
            return refusal;
        }
        user.put("password", newValue);
        return wrap(null);
    }

    /** The causes and suggestions of the alarms that the server raises, by alarm name. */
    private static final Map<String, String[]> ALARM_CAUSES = Map.of(
            "Mains Input Abnormal", new String[] {"The mains voltage or frequency is out of range, or the mains"
                    + " input is cut off.", "Check the mains input cable and the upstream switch."},
            "Battery Test Due", new String[] {"The periodic battery test has not been run in its interval.",
                    "Run a battery test from the device."},
            "Grid Overvoltage", new String[] {"The grid voltage is above the upper protection limit.",
                    "Check the grid voltage; if it persists, ask the grid operator to adjust it."});

    /** The user's alarm of that serial number with its cause and suggestion, or an error for none. */
    private static ObjectNode alarmDetail(ObjectNode user, String serialNo) {
        for (JsonNode alarm : user == null ? JSON.createArrayNode() : user.path("alarms")) {
            if (serialNo.equals(alarm.path("serialNo").asText())) {
                String[] cause = ALARM_CAUSES.getOrDefault(alarm.path("alarmName").asText(), new String[] {"", ""});
                ObjectNode detail = ((ObjectNode) alarm).deepCopy().put("cause", cause[0]).put("suggestion", cause[1])
                        .put("firstOccurDateTime", alarm.path("occurDateTime").asText())
                        .put("latestOccurDateTime", alarm.path("occurDateTime").asText());
                return wrap(detail);
            }
        }
        return JSON.createObjectNode().put("code", -1).put("msg", "no such alarm");
    }

    /**
     * Acknowledges (type 2) or clears (type 1) the user's alarms whose serial numbers alarmSNs lists,
     * and answers the id of the job whose progress tells how many succeeded and failed.
     */
    private ObjectNode operateAlarms(ObjectNode user, Map<String, String> request) {
        boolean clear = "1".equals(request.get("type"));
        int success = 0;
        int fail = 0;
        for (String serialNo : request.getOrDefault("alarmSNs", "").split(",")) {
            ObjectNode found = null;
            for (JsonNode alarm : user == null ? JSON.createArrayNode() : user.path("alarms")) {
                found = serialNo.equals(alarm.path("serialNo").asText()) ? (ObjectNode) alarm : found;
            }
            if (found == null) {
                fail++;
                continue;
            }
            success++;
            if (clear) {
                long now = System.currentTimeMillis();
                found.put("clearState", true).put("clearedTime", now).put("clearDateTime",
                        new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
            } else {
                found.put("confirmState", true);
            }
        }
        String jobId = UUID.randomUUID().toString();
        ObjectNode job = JSON.createObjectNode().put("isContinue", false);
        job.putObject("data").put("successNum", success).put("failNum", fail);
        alarmJobs.put(jobId, job);
        return wrap(JSON.createObjectNode().put("data", jobId));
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

    /** The page of a kept agreement (its type and ".html", the link that the privacy policy gives): its name, as HTML. */
    private void sendAgreementPage(HttpExchange exchange, String page) throws IOException {
        for (JsonNode agreement : agreements) {
            if (page.equals(agreement.path("type").asText() + ".html")) {
                String name = agreement.path("name").asText();
                byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                        + name + "</h1><p>The " + name + " of this server, which the app's users sign.</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
        }
        send(exchange, 404, JSON.createObjectNode().put("code", -1).put("msg", "no such agreement"));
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

    /** Charge one's logout: the session's user is logged out, all of its tokens refused from now on. */
    private ObjectNode logout(HttpExchange exchange) {
        ObjectNode user = user(exchange);
        if (user == null) {
            return JSON.createObjectNode().put("code", -1).put("msg", "not logged in");
        }
        sessions.values().removeIf(user.path("userName").asText()::equals);
        return wrap(null);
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
