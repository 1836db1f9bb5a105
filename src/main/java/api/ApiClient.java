package api;

import app.net.HttpRequests;

import model.ApiRequest;

/** Runs a screen's request on the calling thread (AES-GCM body and reply). */
public final class ApiClient {
    private ApiClient() {
    }

    public static ApiResponse execute(ApiRequest request) {
        return HttpRequests.sendRequest(request);
    }
}
