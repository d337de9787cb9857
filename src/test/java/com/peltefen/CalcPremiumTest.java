/*
 * Tests CalcPremium under Robolectric. callemailfunc must POST the JSON to the local recording
 * server from SendEmailTest and return that server's reply text. The SaralPension entry point must
 * answer with a fixed message instead of a premium.
 */
package com.peltefen;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalcPremiumTest {

	@Test
	public void callemailfuncPostsTheJsonAndReturnsTheReply() throws Exception {
		BlockingQueue<String> requests = new ArrayBlockingQueue<String>(4);
		HttpServer server = SendEmailTest.startServer(requests);
		try {
			assertEquals("{\"status\":\"sent\"}",
					new CalcPremium().callemailfunc("{\"policy\":\"1\"}", SendEmailTest.url(server), "secret2", "id2"));
			// The recorded line is method, content type, client secret, client id and body. poll
			// waits up to ten seconds and returns null if no request arrived.
			assertEquals("POST application/json secret2 id2 {\"policy\":\"1\"}", requests.poll(10, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void productWithoutCalculatorSaysSo() {
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setAge("40");
		assertEquals("This code base holds no premium calculator for SaralPension.",
				new CalcPremium().calcPremiumSaralPension(info));
	}
}
