// Stand-in for Play services Tasks internal Task implementation: only the members app/dispatch3/ExecutorCallback.java and app/home/listeners/TaggedDelegate.java call.
package app.dispatch3;

public class TokenTask {
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception error;

    public void complete() {
        complete = true;
    }

    public Exception getError() {
        return error;
    }

    /**
     * Returns null before completion or after failure, where the Play services Task throws
     * instead.
     */
    public Object getResult() {
        return result;
    }

    public boolean isSuccessful() {
        return complete && !canceled && error == null;
    }

    public void setCanceled() {
        canceled = true;
        complete = true;
    }

    public void setException(Exception e) {
        error = e;
        complete = true;
    }

    public void setResult(Object value) {
        result = value;
        complete = true;
    }
}
