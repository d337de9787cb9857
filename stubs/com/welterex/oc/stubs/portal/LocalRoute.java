// Stand-in helper: an HttpClient whose every request, whatever host and scheme its URL names, goes over
// plain http to 127.0.0.1:<port>, where a stand-in listens. Used by tests and the start command.
package com.welterex.oc.stubs.portal;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

@SuppressWarnings("deprecation")
public final class LocalRoute {

    private LocalRoute() {
    }

    public static DefaultHttpClient client(final int port) {
        DefaultHttpClient client = new DefaultHttpClient();
        client.setRoutePlanner((HttpHost target, HttpRequest request, HttpContext context) ->
                new HttpRoute(new HttpHost("127.0.0.1", port, "http")));
        return client;
    }
}
