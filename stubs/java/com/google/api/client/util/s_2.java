// Stand-in for Google HTTP Client internal logging stream: only the members app/dispatch2/TaggedPayload.java calls.
package com.google.api.client.util;

public class s_2 {
    public void close() {
    }
}
