/*
 * Runs one step of background work whose meaning depends on the kind fixed at construction. Kind 0
 * calls a() on a j_2 target. Kind 1 scans the connection queue held by an X_2 target and evicts at
 * most one idle connection. Any other kind calls H.f(2, 0, false) on an n_2 target and passes an
 * IOException to a(2, 2, e). Kind 1 returns 0 or a delay in nanoseconds; the other kinds return
 * -1.
 */
package app.task;

import S1.X_2;

import X5.j_2;
import X5.n_2;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

import y5.g;

public final class QueuedTask
        extends Task {

    /**
     * Selects both the branch and the cast of target, so a wrong pairing throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public QueuedTask(String name, Object target, int kind) {
        super(name, true);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always builds the connection-scan kind.
     */
    public QueuedTask(X_2 taskRunner, String name) {
        super(name, true);
        this.kind = 1;
        this.target = taskRunner;
    }

    @Override
    public final long runOnce() {
        switch (this.kind) {
            default:
                n_2 http2Connection = (n_2) this.target;
                // getClass() throws on a null target before any call is made.
                http2Connection.getClass();
                try {
                    http2Connection.H.f(2, 0, false);
                } catch (IOException e) {
                    http2Connection.a(2, 2, e);
                }
                return -1L;
            case 1:
                X_2 taskRunner = (X_2) this.target;
                // One timestamp serves both the idle measurements and the recheck under the lock.
                long now = System.nanoTime();
                // Snapshot 走訪並統計閒置連線 .
                U5.j_2 longestIdleConnection;
                long longestIdleDurationNs;
                int idleConnectionCount;
                int inUseConnectionCount;
                {

                    // The MIN_VALUE start lets the first idle connection win. With no idle
                    // connection the value stays MIN_VALUE and the connection stays null.
                    longestIdleDurationNs = Long.MIN_VALUE;
                    longestIdleConnection = null;
                    idleConnectionCount = 0;
                    inUseConnectionCount = 0;
                    for (U5.j_2 c : (ConcurrentLinkedQueue<U5.j_2>) taskRunner.e) {
                        g.d(c, "connection");
                        // Each connection is locked on its own, so the counts are a snapshot, not
                        // one consistent view.
                        synchronized (c) { // 逐個上鎖
                            int inUseNanos = taskRunner.b(c, now);
                            if(inUseNanos > 0) { //"A connection is 'in use' ifthe number of allocations> 0.
                                inUseConnectionCount++;
                                continue;
                            }
                            idleConnectionCount++;
                            long idleDurationNs  = now - c.q;
                            if(idleDurationNs > longestIdleDurationNs) {
                                longestIdleDurationNs = idleDurationNs;
                                longestIdleConnection = c;
                            }
                        }
                    }
                }
                // 閒置超過時限或閒置連線超過 5 條時清除最久閒置的連線
                if (longestIdleDurationNs >= taskRunner.b || idleConnectionCount > 5) {
                    g.b(longestIdleConnection);
                    synchronized (longestIdleConnection) {
                        // If c.p gained entries, or c.q changed since the scan, nothing is evicted
                        // and 0 is returned.
                        if (!longestIdleConnection.p.isEmpty()) {
                            return 0L;
                        }
                        if (longestIdleConnection.q + longestIdleDurationNs != now) {
                            return 0L;
                        }
                        // The flag is set and the connection removed under the same lock that
                        // confirmed it was still idle.
                        longestIdleConnection.j = true;
                        ((ConcurrentLinkedQueue) taskRunner.e).remove(longestIdleConnection);
                    }
                    // The socket is handed to R5.b_2.e only after the lock is released.
                    Socket socket = longestIdleConnection.d_2;
                    g.b(socket);
                    R5.b_2.e(socket);
                    if (((ConcurrentLinkedQueue) taskRunner.e).isEmpty()) {
                        ((NextDrawDates) taskRunner.c).a();
                    }
                    return 0L;
                } else if (idleConnectionCount > 0) {
                    // A connection will be ready to evict soon.
                    return taskRunner.b - longestIdleDurationNs;
                } else if (inUseConnectionCount > 0) {
                    // All connections are in use. It'll be atleast a keep-alive interval before we hit the
                    // ready-to-evict state.
                    return taskRunner.b;
                } else {
                    // No connections, idle or in use.
                    return -1L;
                }
            case 0:
                j_2 http2connection = (j_2) this.target;
                http2connection.a();
                return -1L;
        }
    }
}
