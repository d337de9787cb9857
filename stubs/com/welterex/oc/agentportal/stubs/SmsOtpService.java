// Stand-in (not part of the app) for the registration SMS/OTP service that RegiActivity calls.
// A small HTTP server on 127.0.0.1 that reads only the path after "/SMS/", whatever the host and prefix:
//   /SMS/<mobile>/...                issues a fresh OTP for that mobile; reply {"Status":"Success","Details":<reference>}
//   /SMS/VERIFY/<reference>/<otp>    reply {"Status":"Success","Details":"OTP Matched"} for the right OTP,
//                                    otherwise HTTP 400 with {"Status":"Error","Details":"OTP Mismatch"}
// It never logs or prints the addresses it is sent.
package com.welterex.oc.agentportal.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SmsOtpService implements AutoCloseable {
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> otpByReference = new ConcurrentHashMap<>();
    private final Map<String, String> lastOtpByMobile = new ConcurrentHashMap<>();
    private final Map<String, Integer> sentByMobile = new ConcurrentHashMap<>();

    public SmsOtpService() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The last OTP sent to this mobile (what the user reads from the SMS), or null. */
    public String otpFor(String mobile) {
        return lastOtpByMobile.get(mobile);
    }

    /** How many OTPs were sent to this mobile. */
    public int sentTo(String mobile) {
        return sentByMobile.getOrDefault(mobile, 0);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int at = path.indexOf("/SMS/");
        String[] parts = at < 0 ? new String[0] : path.substring(at + 5).split("/");
        if (parts.length >= 3 && parts[0].equals("VERIFY")) {
            String otp = otpByReference.get(parts[1]);
            if (otp != null && otp.equals(parts[2])) {
                otpByReference.remove(parts[1]);
                reply(exchange, 200, "Success", "OTP Matched");
            } else {
                reply(exchange, 400, "Error", otp == null ? "Invalid Session" : "OTP Mismatch");
            }
        } else if (parts.length >= 1 && parts[0].matches("\\d{10,}")) {
            String otp = String.format("%06d", random.nextInt(1_000_000));
            String reference = UUID.randomUUID().toString();
            otpByReference.put(reference, otp);
            lastOtpByMobile.put(parts[0], otp);
            sentByMobile.merge(parts[0], 1, Integer::sum);
            reply(exchange, 200, "Success", reference);
        } else {
            reply(exchange, 400, "Error", "Invalid Request");
        }
    }

    private static void reply(HttpExchange exchange, int status, String outcome, String details) throws IOException {
        byte[] body = ("{\"Status\":\"" + outcome + "\",\"Details\":\"" + details + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
