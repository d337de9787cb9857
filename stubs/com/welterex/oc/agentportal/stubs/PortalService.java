// Stand-in for the insurer's agent portal service (the https://ebiz.licindia.in/... endpoints that
// NBDownloadActivity calls), written from the activity's requests and reads. It keeps its own agents and
// policies, read from a JSON seed file a run gives it, checks passwords and dates of birth, issues tokens,
// OTP references and OTPs, keeps MPIN registrations and answers on 127.0.0.1 (port chosen by the system).
// Bodies are encoded both ways with Constants.encodeResponse/decodeResponse, except mpin/loginmpin, which the
// activity sends and reads as plain JSON. Every reply is HTTP 200; its "status" and "message" tell the outcome.
package com.welterex.oc.agentportal.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welterex.oc.agentportal.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PortalService {

    private static final String APP = "AgentPortal";

    private final HttpServer server;
    private final JSONArray agents;
    private final JSONArray policies;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> idamIds = new ConcurrentHashMap<>();
    /** OTP reference -> {agent, otp, purpose}. */
    private final Map<String, JSONObject> otps = new ConcurrentHashMap<>();
    /** Latest OTP sent to each agent's mobile, by user id. */
    private final Map<String, String> sentOtps = new ConcurrentHashMap<>();
    /** MPIN registrations by user key: {agent, mobileKey, deviceId, mpin}. */
    private final Map<String, JSONObject> registrations = new ConcurrentHashMap<>();

    private PortalService(Path seed) throws IOException {
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
            agents = data.getJSONArray("agents");
            policies = data.getJSONArray("policies");
        } catch (JSONException e) {
            throw new IOException("Bad seed file " + seed, e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the service with the agents and policies of the seed file. */
    public static PortalService start(Path seed) throws IOException {
        PortalService service = new PortalService(seed);
        service.server.start();
        return service;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The OTP this service last sent to the agent's registered mobile. */
    public String otpSentTo(String userId) {
        return sentOtps.get(userId);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean plain = path.endsWith("/mpin/loginmpin");
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject reply;
        try {
            JSONObject body = raw.isEmpty() ? new JSONObject() : new JSONObject(plain ? raw : Constants.decodeResponse(raw));
            reply = answer(path, body, query(exchange.getRequestURI().getRawQuery()),
                    tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"))));
        } catch (RuntimeException | JSONException e) {
            reply = plain ? confirmation("Failed to decrypt the data") : status(400, "Failed to decrypt the data");
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] out = (plain ? reply.toString() : Constants.encodeResponse(reply.toString())).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject answer(String path, JSONObject body, Map<String, String> q, JSONObject agent) throws JSONException {
        if (path.endsWith("/login/authenticate")) {
            return authenticate(body);
        } else if (path.endsWith("/login/validateotp")) {
            JSONObject otp = otps.get(body.optString("otpReference"));
            if (otp == null || !otp.getString("purpose").equals("login") || !body.optString("otp").equals(otp.getString("otp"))
                    || !body.optString("idamId").equals(idamId(otp.getJSONObject("agent")))) {
                return status(401, "Invalid OTP");
            }
            otps.remove(body.optString("otpReference"));
            return status(200, "OTP verified").put("accesstoken", token(otp.getJSONObject("agent")));
        } else if (path.endsWith("/login/resendotp")) {
            JSONObject otp = otps.get(body.optString("otpReference"));
            if (otp == null || !body.optString("idamId").equals(idamId(otp.getJSONObject("agent")))) {
                return status(400, "Invalid OTP reference");
            }
            otp.put("otp", send(otp.getJSONObject("agent")));
            return status(200, "OTP sent to the registered mobile");
        } else if (path.endsWith("/mpin/loginmpin")) {
            return loginMpin(body);
        }
        if (agent == null) {
            return status(401, "Unauthorized");
        }
        if (path.endsWith("/login/validate/secure")) {
            return agent.getString("password").equals(decrypt(body.optString("password")))
                    ? status(200, "Authentication Suceess") : status(401, "The entered Password is invalid");
        } else if (path.endsWith("/mpin/requestmpin")) {
            if (!APP.equals(decrypt(body.optString("appId")))) {
                return status(400, "Invalid Appid");
            }
            String reference = otpReference(agent, "mpin");
            return status(200, "OTP sent to the registered mobile").put("idamId", idamId(agent)).put("otpReference", reference);
        } else if (path.endsWith("/mpin/registermpin")) {
            JSONObject otp = otps.get(body.optString("otpReference"));
            if (otp == null || !otp.getString("purpose").equals("mpin") || otp.getJSONObject("agent") != agent
                    || !body.optString("otp").equals(otp.getString("otp"))) {
                return status(401, "Invalid OTP");
            }
            otps.remove(body.optString("otpReference"));
            String userKey = hex(16);
            String mobileKey = hex(16);
            registrations.put(userKey, new JSONObject().put("agent", agent).put("mobileKey", mobileKey)
                    .put("deviceId", decrypt(body.getString("deviceId"))).put("mpin", body.getString("mpin")));
            return status(200, "MPIN registered").put("userKey", userKey).put("mobileNumber", mobileKey);
        } else if (path.endsWith("/agents/policysearch")) {
            return policySearch(agent, q);
        } else if (path.endsWith("/agentpolicy/policyInfo")) {
            String number = new String(Base64.getMimeDecoder().decode(q.getOrDefault("policyNumber", "")), StandardCharsets.UTF_8);
            for (JSONObject p : policiesOf(agent)) {
                if (p.getString("policyNumber").equals(number)) {
                    return status(200, "Policy details")
                            .put("policy", pick(p, "dateOfLastPayment", "ageAtEntry", "dateOfMaturity", "dob", "premiumPayingTerm"))
                            .put("address", p.getJSONObject("address"))
                            .put("person", pick(p, "sex"))
                            .put("branch", pick(p, "branchCode"))
                            .put("nominees", p.has("nominees") ? p.getJSONArray("nominees") : new JSONArray());
                }
            }
            return status(404, "Policy details not found");
        } else if (path.endsWith("/agents/allpolicies")) {
            JSONArray list = new JSONArray();
            for (JSONObject p : policiesOf(agent)) {
                list.put(pick(p, "policyNumber", "email", "mobileNo", "ageAtEntry", "premiumPayingTerm"));
            }
            return status(200, "Policies of the agent").put("policies", list);
        } else if (path.endsWith("/agents/keyrenewals")) {
            // policies whose first unpaid premium is due within the next 60 days or already overdue
            String due = LocalDate.now().plusDays(60).toString();
            JSONArray list = new JSONArray();
            for (JSONObject p : policiesOf(agent)) {
                if (p.getString("firstUnpaid").compareTo(due) <= 0 && p.has("mobileNo")) {
                    list.put(new JSONObject().put("policyNumber", p.getString("policyNumber")).put("mobileNumber", p.getString("mobileNo")));
                }
            }
            return status(200, "Key renewals").put("keyRenewals", list);
        }
        return null;
    }

    private JSONObject authenticate(JSONObject body) throws JSONException {
        JSONObject agent = null;
        for (int i = 0; i < agents.length(); i++) {
            if (agents.getJSONObject(i).getString("userId").equals(body.optString("userId"))) {
                agent = agents.getJSONObject(i);
            }
        }
        if (agent == null) {
            return status(401, "Invalid UserID/Password");
        }
        if (agent.optBoolean("disabled")) {
            return status(403, "UserID Disabled");
        }
        if (!agent.getString("password").equals(decrypt(body.optString("password")))) {
            return status(401, "The entered Password is invalid");
        }
        if (!body.optString("dob").equals(agent.getString("dob") + "T00:00:00")) {
            return status(401, "Invalid Date Of Birth");
        }
        if (body.has("userRole") && !body.getString("userRole").equalsIgnoreCase(agent.optString("role", "Agent"))) {
            return status(401, "Invalid Login As Role");
        }
        if (agent.optBoolean("otp")) {
            String reference = otpReference(agent, "login");
            return status(200, "OTP sent to the registered mobile").put("idamId", idamId(agent)).put("otpReference", reference);
        }
        return status(200, "Login successful").put("accesstoken", token(agent));
    }

    private JSONObject loginMpin(JSONObject body) throws JSONException {
        String appId;
        String mpin;
        String deviceId;
        try {
            appId = decrypt(body.getString("appId"));
            mpin = decrypt(body.getString("mpin"));
            deviceId = decrypt(body.getString("deviceId"));
        } catch (RuntimeException | JSONException e) {
            return confirmation("Failed to decrypt the data");
        }
        if (!APP.equals(appId)) {
            return confirmation("Invalid Appid");
        }
        JSONObject r = registrations.get(body.optString("userKey"));
        if (r == null || !r.getString("mobileKey").equals(body.optString("mobileNumber"))
                || !r.getString("deviceId").equals(deviceId) || !r.getString("mpin").equals(mpin)) {
            return confirmation("Invalid Mpin");
        }
        return confirmation("MPIN verified").put("token", token(r.getJSONObject("agent")));
    }

    private JSONObject policySearch(JSONObject agent, Map<String, String> q) throws JSONException {
        if (!"doc".equals(decrypt(q.getOrDefault("context", "")))) {
            return status(400, "Invalid search context");
        }
        String from = decrypt(q.getOrDefault("startDoc", ""));
        String to = decrypt(q.getOrDefault("endDoc", ""));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : policiesOf(agent)) {
            if (p.getString("doc").compareTo(from) >= 0 && p.getString("doc").compareTo(to) <= 0) {
                found.add(p);
            }
        }
        if (found.isEmpty()) {
            return status(200, "Policies Not Found with Given Criteria").put("count", "0").put("policySearch", new JSONArray());
        }
        int start = Integer.parseInt(q.getOrDefault("start", "0"));
        int limit = Integer.parseInt(q.getOrDefault("limit", "0"));
        JSONArray page = new JSONArray();
        for (int i = start; i < found.size() && (limit <= 0 || i < start + limit); i++) {
            page.put(pick(found.get(i), "policyNumber", "fullName", "doc", "sumAssured", "policyTerm", "paymentMode",
                    "agencyCode", "premiumAmount", "planNumber", "policyStatus", "firstUnpaid"));
        }
        return status(200, "Policies Found with Given Criteria").put("count", String.valueOf(found.size())).put("policySearch", page);
    }

    private List<JSONObject> policiesOf(JSONObject agent) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < policies.length(); i++) {
            if (policies.getJSONObject(i).getString("agencyCode").trim().equals(agent.getString("userId"))) {
                list.add(policies.getJSONObject(i));
            }
        }
        return list;
    }

    private String otpReference(JSONObject agent, String purpose) throws JSONException {
        String reference = hex(8);
        otps.put(reference, new JSONObject().put("agent", agent).put("purpose", purpose).put("otp", send(agent)));
        return reference;
    }

    /** Makes a new OTP and "sends" it to the agent's mobile. */
    private String send(JSONObject agent) throws JSONException {
        String otp = String.format("%06d", random.nextInt(1000000));
        sentOtps.put(agent.getString("userId"), otp);
        return otp;
    }

    private String token(JSONObject agent) {
        String token = hex(24);
        tokens.put(token, agent);
        return token;
    }

    private String idamId(JSONObject agent) throws JSONException {
        return idamIds.computeIfAbsent(agent.getString("userId"), id -> "IDAM" + hex(6));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String decrypt(String text) {
        return Constants.Decrypt(text, Constants.key);
    }

    private static JSONObject pick(JSONObject from, String... keys) throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            o.put(k, from.has(k) ? from.get(k) : JSONObject.NULL);
        }
        return o;
    }

    private static JSONObject status(int code, String message) {
        try {
            return new JSONObject().put("status", code).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject confirmation(String text) {
        try {
            return new JSONObject().put("confirmationId", text);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }
}
