// Stand-in for Google HTTP Client internal NetHttpResponse: only the members app/core/NetworkSession.java calls.
package app.http;

public class HttpResponse {
    public HttpResponse(java.net.HttpURLConnection p0) {
    }
}
