/*
 * Serves three unrelated roles through the same untyped fields, so each caller must know which
 * types it placed there. For HTTP, connection is an HttpURLConnection, entries a StreamingContent
 * body, and contentType, contentEncoding and totalBytes supply the headers and length that send
 * uses. For batching, connection is a ServiceContext and addEntry fills entries and contentType as
 * parallel lists, with a running sum in totalBytes. saveTimestamp reads connection as a
 * PrefsHolder and the three Object fields as preference key names, while BootTask stores yet other
 * types in them.
 */
package app.core;

import measurement.AppConfig;
import measurement.AppServices;
import measurement.PrefsHolder;
import measurement.ServiceContext;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.V0_2;
import com.google.api.client.util.StreamingContent;

import app.http.HttpResponse;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

// NetworkSession - Represents a network session
public final class NetworkSession {
    public Object contentEncoding = null;
    public Object contentType = null;
    public Object entries = null;
    public long totalBytes = 0;
    public Object connection = null;
    
    public static NetworkSession instance = null;

    public NetworkSession() {
    }

    public NetworkSession(ServiceContext serviceContext) {
        this.connection = serviceContext;
    }

    public static NetworkSession getInstance() {
        if (instance == null) {
            instance = new NetworkSession();
        }
        return instance;
    }

    // 添加HTTP请求头
    public void addRequestHeader(String name, String value) {
        ((HttpURLConnection)this.connection).addRequestProperty(name, value);
    }

    // 发送请求
    public HttpResponse send() throws IOException {
        // These casts throw ClassCastException if the fields hold another role's types.
        StreamingContent contentWriter = (StreamingContent)this.entries;
        HttpURLConnection urlConnection = (HttpURLConnection)this.connection;
        
        if (contentWriter != null) {
            Object contentTypeValue = this.contentType;
            if (contentTypeValue != null) {
                this.addRequestHeader("Content-Type", (String)contentTypeValue);
            }
            
            contentTypeValue = this.contentEncoding;
            if (contentTypeValue != null) {
                this.addRequestHeader("Content-Encoding", (String)contentTypeValue);
            }
            
            long length = this.totalBytes;
            // A negative totalBytes means an unknown length: no Content-Length header is set and
            // the body is chunked.
            if (length >= 0) {
                urlConnection.setRequestProperty("Content-Length", Long.toString(length));
            }
            
            String method = urlConnection.getRequestMethod();
            if ("POST".equals(method) || "PUT".equals(method)) {
                urlConnection.setDoOutput(true);
                // Lengths that fit in an int use fixed-length streaming; larger or unknown lengths
                // fall back to chunked mode, where 0 selects the default chunk size.
                if (length >= 0 && length <= 2147483647L) {
                    urlConnection.setFixedLengthStreamingMode((int)length);
                } else {
                    urlConnection.setChunkedStreamingMode(0);
                }
                
                OutputStream os = urlConnection.getOutputStream();
                try {
                    ((StreamingContent)this.entries).writeTo(os);
                } catch (Throwable e) {
                    // The stream is closed before the original error is rethrown, and an error
                    // from close is dropped so it cannot replace that error.
                    try {
                        os.close();
                    } catch (IOException ignored) {}
                    throw e;
                }
                os.close();
            } else {
                // Methods other than POST and PUT may carry a body object only with a length of
                // exactly 0; otherwise checkArgument throws IllegalArgumentException naming the
                // method.
                Preconditions.checkArgument(length == 0, "%s with non-zero content length is not supported", method);
            }
        }
        
        try {
            urlConnection.connect();
            return new HttpResponse(urlConnection);
        } catch (Throwable e) {
            // Disconnecting on failure releases the connection before the error propagates.
            urlConnection.disconnect();
            throw e;
        }
    }

    // 添加条目
    public boolean addEntry(long timestamp, V0_2 event) {
        // Both lists are created lazily and stay the same length, because each accepted event adds
        // one item to each.
        if (this.entries == null) {
            this.entries = new ArrayList<V0_2>();
        }
        if (this.contentType == null) {
            this.contentType = new ArrayList<Long>();
        }
        
        // An event joins only when its q() divided by 3,600,000 equals the first event's. For
        // example, 7,200,000 and 10,799,999 both give 2 and can share a batch, while 10,800,000
        // gives 3 and is refused.
        if (!((ArrayList<V0_2>)this.entries).isEmpty()) {
            V0_2 firstEvent = ((ArrayList<V0_2>)this.entries).get(0);
            if (firstEvent.q() / 1000 / 60 / 60 != event.q() / 1000 / 60 / 60) {
                return false;
            }
        }
        
        long newTotal = this.totalBytes + event.d();
        ServiceContext context = (ServiceContext)this.connection;
        
        // With this flag on, the size limit is skipped while the batch is empty, so a single
        // oversized first event is still taken; with it off, the limit applies to every event.
        if (context.getConfig().isFlagEnabled(null, AppConfig.ALLOW_OVERSIZED_FIRST_EVENT)) {
            if (!((ArrayList<V0_2>)this.entries).isEmpty()) {
                context.getConfig();
                // The limit is clamped to at least 0, and the new sum must stay strictly below it.
                // For example, with a limit of 1000, a total of 900 and d() of 100, the sum is
                // 1000 and the event is refused.
                if (newTotal >= Math.max(0, ((Integer)AppConfig.MAX_BATCH_SIZE_BYTES.get(null)).intValue())) {
                    return false;
                }
            }
        } else {
            context.getConfig();
            if (newTotal >= Math.max(0, ((Integer)AppConfig.MAX_BATCH_SIZE_BYTES.get(null)).intValue())) {
                return false;
            }
        }
        
        this.totalBytes = newTotal;
        ((ArrayList<V0_2>)this.entries).add(event);
        ((ArrayList<Long>)this.contentType).add(timestamp);
        
        context.getConfig();
        // This false comes after the event was added, once the list reaches the count limit
        // (clamped to at least 1), so a false result alone does not show whether the event was
        // stored.
        if (((ArrayList<V0_2>)this.entries).size() >= Math.max(1, ((Integer)AppConfig.MAX_BATCH_EVENT_COUNT.get(null)).intValue())) {
            return false;
        }
        
        return true;
    }

    // 保存时间戳
    public void saveTimestamp() {
        PrefsHolder prefsHolder = (PrefsHolder)this.connection;
        // The thread check runs before any write; clock.getClass() only forces a null check, and
        // the stored time comes from System.currentTimeMillis.
        prefsHolder.checkOnWorkerThread();
        ((AppServices)prefsHolder.service).clock.getClass();
        long currentTime = System.currentTimeMillis();
        
        SharedPreferences.Editor editor = prefsHolder.getPreferences().edit();
        // Here the Object fields hold preference key names: two keys are removed and the third
        // receives the current time.
        editor.remove((String)this.contentType);
        editor.remove((String)this.entries);
        editor.putLong((String)this.contentEncoding, currentTime);
        editor.apply();
    }
}
