/*
 * Immutable result pair: the body text and the status code, both fixed in the constructor.
 */
package app.net;

/**
 * Body and status code of an HttpGetRequest.
 */
public final class HttpResponse {
    public final String body;
    public final int code;

    public HttpResponse(String body, int code) {
        this.body = body;
        this.code = code;
    }
}
