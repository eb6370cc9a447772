/*
 * Checks Util's HTTP helpers against a local JDK HttpServer and against a port where nothing
 * answers. A GET sends its parameters as a form-encoded query and returns the reply body trimmed.
 * A failed GET returns an empty string and logs one message through the log4j logger named after
 * FBLogger. A failed POST throws with a connection message, and isNetworkActive then reports
 * false.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dortevia.util.exception.ExceptionMainFree;
import com.dortevia.util.logging.FBLogger;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.Test;

/**
 * The tests' hosts file points the library's fixed server names at 127.0.0.1.
 */
class HttpTest {

	@Test
	void getSendsEncodedParametersAndJoinsTheAnswer() throws IOException {
		// Port 0 lets the system choose a free port, which is read back below through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The handler echoes the raw path and raw query, padded with leading spaces and
			// trailing blank lines. The expected answer therefore shows both how the URL was
			// encoded and that the reply is trimmed.
			String text = "  " + exchange.getRequestURI().getRawPath() + "\n" + exchange.getRequestURI().getRawQuery() + "\n\n";
			byte[] body = text.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			Map<String, String> parameters = new LinkedHashMap<>();
			parameters.put("name", "Acme & Sons");
			parameters.put("version", "1.0");
			// The space in the path must arrive as %20, while in a parameter value a space is sent
			// as + and the ampersand as %26. The LinkedHashMap fixes the order of the parameters.
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/check version";
			assertEquals("/check%20version\nname=Acme+%26+Sons&version=1.0", Util.getResponseFromUrl(url, parameters));
		} finally {
			server.stop(0);
		}
	}

	@Test
	void getFromNoServerGivesAnEmptyAnswerAndLogs() {
		List<String> logged = new ArrayList<>();
		// Collects the rendered text of every event logged, so the test can check exactly which
		// messages were reported.
		AppenderSkeleton appender = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent event) {
				logged.add(event.getRenderedMessage());
			}

			@Override
			public void close() {
			}

			@Override
			public boolean requiresLayout() {
				return false;
			}
		};
		// The appender is removed in finally so that it stops collecting once this test ends.
		Logger logger = Logger.getLogger(FBLogger.class);
		logger.addAppender(appender);
		try {
			// Port 1 on the loopback address is expected to refuse the connection, so the request
			// fails without waiting on a remote host.
			assertEquals("", Util.getResponseFromUrl("http://127.0.0.1:1/none", Collections.emptyMap()));
		} finally {
			logger.removeAppender(appender);
		}
		assertEquals(Collections.singletonList("Stream is invalid."), logged);
	}

	@Test
	void postWithNoServerFails() {
		ExceptionMainFree error = assertThrows(ExceptionMainFree.class,
				() -> Util.postToUrl(URLConst.FB_LOG_UPDATES, Collections.singletonList(new BasicNameValuePair("name", "Acme"))));
		// The expected text comes from the connect failure, not from any reply from the server.
		assertEquals("Unable to connect to web server.", error.getMessage());
		assertFalse(Util.isNetworkActive());
	}
}
