// Stand-in for google-api-client-android's GoogleAccountCredential: the Google sign-in service can't be had, so the
// signed-in stand-in account's name is sent as its bearer token on every Drive request.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Context;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

public class GoogleAccountCredential implements HttpRequestInitializer, HttpExecuteInterceptor {
    private final String scope;
    private String accountName;

    public GoogleAccountCredential(Context context, String scope) {
        this.scope = scope;
    }

    public final GoogleAccountCredential setSelectedAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public final String getSelectedAccountName() {
        return accountName;
    }

    public final String getScope() {
        return scope;
    }

    @Override
    public void initialize(HttpRequest request) {
        request.setInterceptor(this);
    }

    @Override
    public void intercept(HttpRequest request) {
        request.getHeaders().setAuthorization("Bearer " + accountName);
    }
}
