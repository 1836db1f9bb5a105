// Stand-in for library internal HttpResponse: only the members app/core/NetworkSession.java calls.
package app.http;

public class HttpResponse {
    public HttpResponse(java.net.HttpURLConnection p0) {
    }
}
