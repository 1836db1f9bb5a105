// Stand-in for library internal TokenTask: only the members app/dispatch3/ExecutorCallback.java and app/home/listeners/TaggedDelegate.java calls.
package app.dispatch3;

public class TokenTask {
    public boolean canceled;

    public void complete() {
    }

    public Exception getError() {
        return null;
    }

    public Object getResult() {
        return null;
    }

    public boolean isSuccessful() {
        return false;
    }

    public void setCanceled() {
    }

    public void setException(Exception p0) {
    }

    public void setResult(Object p0) {
    }
}
