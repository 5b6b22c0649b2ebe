// Stand-in for Firebase Remote Config (not served here): the fetch handler; reads values from the URL in remote.config.url.
package com.google.firebase.remoteconfig.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p5.c_2;
import p5.d_2;

public class a_2 {

    /** Default minimum fetch interval in seconds: 12 hours. */
    public static final long i = 43200L;

    public final Executor c;
    /** Fetched values. */
    public final p5.b_2 e;
    public final c_2 g;

    public a_2(Executor executor, p5.b_2 fetched, c_2 metadata) {
        c = executor;
        e = fetched;
        g = metadata;
    }

    /** Reads a JSON object of parameter values from a file: or loopback http: URL. */
    public d_2 fetch() throws IOException, JSONException {
        String spec = System.getProperty("remote.config.url");
        if (spec == null || spec.isEmpty()) {
            throw new IOException("No remote.config.url set");
        }
        URL url = new URL(spec);
        String protocol = url.getProtocol();
        if (!protocol.equals("file") && !(protocol.equals("http") && InetAddress.getByName(url.getHost()).isLoopbackAddress())) {
            throw new IOException("Not a file: or loopback http: URL: " + spec);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = url.openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return new d_2(new JSONObject(out.toString("UTF-8")), new Date(), new JSONArray(), new JSONObject());
    }
}
