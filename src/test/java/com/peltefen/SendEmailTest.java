/*
 * Starts a loopback HTTP server on a free port before each test and stops it after. Each test
 * drives SendEmail.callemailfunc at that server. Because the call returns before its request
 * finishes, the tests poll the request queue and the log file rather than reading them at once.
 */
package com.peltefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SendEmail posts the JSON to a local server without waiting and logs its last step to Notes1/log.txt. */
@RunWith(RobolectricTestRunner.class)
public class SendEmailTest {

	/** Local server: records each request as "method content-type secret id body" and answers {"status":"sent"}. */
	static HttpServer startServer(BlockingQueue<String> requests) throws Exception {
		// Port 0 lets the system pick a free port; url reads the chosen port back, so tests never
		// collide on a fixed one.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/mail", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("content-type") + " "
					+ exchange.getRequestHeaders().getFirst("x-ibm-client-secret") + " "
					+ exchange.getRequestHeaders().getFirst("x-ibm-client-id") + " " + body);
			byte[] reply = "{\"status\":\"sent\"}".getBytes(StandardCharsets.UTF_8);
			// The exact byte count is sent as the content length, so the client knows where the
			// reply ends.
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			// Closing the exchange completes the response; without it the client would keep
			// waiting.
			exchange.close();
		});
		server.start();
		return server;
	}

	static String url(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/mail";
	}

	/**
	 * A bounded queue of four entries, enough because each test expects one request.
	 */
	private final BlockingQueue<String> requests = new ArrayBlockingQueue<String>(4);
	private HttpServer server;

	@Before
	public void start() throws Exception {
		server = startServer(requests);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private String logAfter(String prefix) throws Exception {
		File log = new File(Environment.getExternalStorageDirectory(), "Notes1/log.txt");
		String text = "";
		// The log file is re-read every 20 ms for up to ten seconds until its text starts with the
		// prefix. On timeout the last text read is returned, so the assertion failure shows what
		// the log held.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			text = log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
			if (text.startsWith(prefix)) {
				break;
			}
		}
		return text;
	}

	@Test
	public void postsTheJsonWithTheClientHeadersAndLogsAfterExecute() throws Exception {
		// callemailfunc returns "" at once, while the POST still happens and is checked through
		// the queue.
		assertEquals("", new SendEmail().callemailfunc("{\"to\":\"agent\"}", url(server), "secret1", "id1"));
		assertEquals("POST application/json secret1 id1 {\"to\":\"agent\"}", requests.poll(10, TimeUnit.SECONDS));
		assertEquals("After Execute", logAfter("After Execute"));
	}

	@Test
	public void logsTheErrorWhenNoServerAnswers() throws Exception {
		// The server is stopped before the call so the connection is refused. The log must then
		// start with ERROR1 and mention "refused".
		server.stop(0);
		new SendEmail().callemailfunc("{}", url(server), "s", "i");
		String log = logAfter("ERROR1");
		assertTrue(log, log.startsWith("ERROR1") && log.contains("refused"));
	}
}
