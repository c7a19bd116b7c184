/*
 * Runs HttpGetRequest against a real HTTPS server that is started on a free loopback port before
 * each test. Setup builds one SSLContext from the bundled PKCS12 key store. That context serves as
 * the server's certificate and also as the process-wide default client socket factory, so the
 * client trusts the server. Teardown stops the server and restores the saved factory. The server
 * echoes the raw query it receives, so the tests can check parameter encoding and merging, the
 * error status path, and the static appendQuery helper on its own.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * HTTPS GET against a local server on 127.0.0.1 that answers with the query it received, or
 * with 404 for the path /missing. The certificate is the test key store localhost.p12.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {
    /**
     * Captured at construction, before startServer replaces the default, so that stopServer can
     * put back the factory that was in place before.
     */
    private final SSLSocketFactory savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private HttpsServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("localhost.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same key store also serves as the trust store, so the client accepts the server's
        // own certificate.
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

        // Port 0 lets the system pick a free port, and base is built below from the port that was
        // actually bound.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", exchange -> {
            // The raw query keeps the percent-encoding exactly as it was sent, so the assertions
            // see the encoded form. String.valueOf turns a missing query into the text "null".
            byte[] body = String.valueOf(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
            int status = exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200;
            // The body length is fixed in the headers before anything is written.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "https://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once instead of waiting for open exchanges.
        server.stop(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
    }

    @Test
    public void getSendsParametersAndReturnsBodyAndCode() throws IOException {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The space becomes "+", "&" becomes %26 and ü becomes its UTF-8 bytes %C3%BC. The null
        // value is sent as an empty "n=". LinkedHashMap keeps the q-then-n order that the expected
        // string relies on.
        params.put("q", "a b&ü");
        params.put("n", null);
        HttpResponse response = new HttpGetRequest(base + "/echo", params).execute();
        assertEquals("q=a+b%26%C3%BC&n=", response.body);
        assertEquals(200, response.code);

        // The query already in the URL, x=1, stays first and y=2 follows after "&". With one
        // entry, HashMap order does not matter.
        response = new HttpGetRequest(base + "/echo?x=1", new HashMap<>(Map.of("y", "2"))).execute();
        assertEquals("x=1&y=2", response.body);
        assertEquals(200, response.code);
    }

    @Test
    public void errorStatusThrows() {
        HttpGetRequest request = new HttpGetRequest(base + "/missing", new HashMap<>(Map.of("y", "2")));
        // A 404 from /missing surfaces as an IOException from execute, not as a response with code
        // 404.
        assertThrows(IOException.class, request::execute);
    }

    @Test
    public void appendQueryJoinsWithQuestionMarkAmpersandOrNothing() throws IOException {
        LinkedHashMap<String, String> pairs = new LinkedHashMap<>();
        pairs.put("a", "1 2");
        pairs.put("b", null);
        assertEquals("https://h/p?a=1+2&b=", HttpGetRequest.appendQuery("https://h/p", pairs));
        // A URL that already ends in "&" does not get a second one. An empty map leaves the URL
        // unchanged, with no "?" added.
        assertEquals("https://h/p?x=0&a=1+2&b=", HttpGetRequest.appendQuery("https://h/p?x=0", pairs));
        assertEquals("https://h/p?x=0&a=1+2&b=", HttpGetRequest.appendQuery("https://h/p?x=0&", pairs));
        assertEquals("https://h/p", HttpGetRequest.appendQuery("https://h/p", Map.of()));
    }
}
