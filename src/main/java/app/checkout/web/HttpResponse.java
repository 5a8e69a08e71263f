/*
 * Immutable record of one request's result; the fields are final, and the headers map is kept as
 * it was passed.
 */
package app.checkout.web;

import java.util.List;
import java.util.Map;

/** A finished HTTP request: body (null when there is none), status code and headers. */
public final class HttpResponse {
    public final String body;
    public final int statusCode;
    public final Map<String, List<String>> headers;

    public HttpResponse(String body, int statusCode, Map<String, List<String>> headers) {
        this.body = body;
        this.statusCode = statusCode;
        this.headers = headers;
    }
}
