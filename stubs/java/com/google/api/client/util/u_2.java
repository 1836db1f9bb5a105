// Stand-in for Google HTTP Client internal LoggingStreamingContent output stream: only the members app/dispatch2/TaggedPayload.java calls.
package com.google.api.client.util;

public class u_2 extends java.io.OutputStream {
    public Object m;

    public u_2(java.io.OutputStream p0, java.util.logging.Level p1, int p2) {
    }

    public void write(int p0) {
    }
}
