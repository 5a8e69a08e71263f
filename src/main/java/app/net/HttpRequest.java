package app.net;

import android.net.Uri;

import java.util.Map;

/**
 * Subset of interactions with network request.
 *
 */
public interface HttpRequest {
    /**
     * Sets request headers.
     *
     * @param headers Map with header name as key and header value as value.
     */
    void setHeaders(Map<String, String> headers);

    /**
     * Sets request {@link Uri}.
     *
     * @param uri {@link Uri} to execute.
     */
    void setUri(Uri uri);

    /**
     * Writes request body.
     *
     * @param body Request body data.
     */
    int writeBody(byte[] body) throws Exception;

    /**
     * Returns response data.
     */
    byte[] getResponseBytes();

    /**
     * Returns content type string of the response.
     */
    String getContentType();
}
