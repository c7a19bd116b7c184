/*
 * Builds and runs an HTTPS GET: the query parameters are URL-encoded onto the base URL, and the
 * request goes out with any stored headers and 10-second timeouts. The whole body is read as UTF-8
 * text and returned with the status code in an HttpResponse. The stream and connection are closed
 * on both success and failure.
 */
package app.net;

import util.PrefsWriter;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final HashMap headers;
    public final Map<String, String> params;
    public final String url;

    public HttpGetRequest(String str, HashMap hashMap) {
        this.url = str;
        this.params = hashMap;
        this.headers = new HashMap();
    }

    /**
     * Keys are written as given and values are URL-encoded, with null values left empty; for
     * example {q="a b"} yields q=a+b. An empty map returns the URL unchanged.
     */
    public static String appendQuery(String str, Map<String, String> map) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry<String, String> first = it.next();
            sb.append(first.getKey());
            sb.append("=");
            sb.append(first.getValue() == null ? "" : URLEncoder.encode(first.getValue(), "UTF-8"));
        }
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            sb.append("&");
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        String query = sb.toString();
        if (query.isEmpty()) {
            return str;
        }
        // If the URL already has a query, the new pairs follow it, with an '&' added unless one
        // already ends the URL; otherwise '?' starts the query.
        if (str.contains("?")) {
            if (!str.endsWith("&")) {
                query = PrefsWriter.concat("&", query);
            }
            return PrefsWriter.concat(str, query);
        }
        return PrefsWriter.join(str, "?", query);
    }

    public final HttpResponse execute() throws IOException {
        InputStream inputStream = null;
        HttpsURLConnection connection = null;
        String str = null;
        int responseCode;
        try {
            String appendQuery = appendQuery(this.url, this.params);
            String message = "GET Request URL: " + appendQuery;
            // Level 2 is Log.VERBOSE, so the full URL is logged only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            connection = (HttpsURLConnection) new URL(appendQuery).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) this.headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();
            // The status code is read before the body; for error statuses getInputStream throws,
            // and the catch below cleans up and rethrows.
            responseCode = connection.getResponseCode();
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                StringBuilder sb = new StringBuilder();
                // The body is copied in chunks of up to 8192 characters until read returns -1.
                char[] buffer = new char[8192];
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    sb.append(buffer, 0, read);
                }
                str = sb.toString();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        connection.disconnect();
        return new HttpResponse(str, responseCode);
    }
}
