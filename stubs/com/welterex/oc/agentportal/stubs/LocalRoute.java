// Stand-in helper (not part of the app): an HttpClient that sends every request, whatever its address,
// to a stand-in on 127.0.0.1:<port> over plain http. Tests and runs put it into an activity's `client` field.
package com.welterex.oc.agentportal.stubs;

import org.apache.http.HttpHost;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.impl.client.DefaultHttpClient;

public final class LocalRoute {
    private LocalRoute() {
    }

    public static DefaultHttpClient client(int port) {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpRoute local = new HttpRoute(new HttpHost("127.0.0.1", port, "http"));
        client.setRoutePlanner((target, request, context) -> local);
        return client;
    }
}
