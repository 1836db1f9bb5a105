package app.media;

import android.os.Bundle;

/**
 * Receives an event payload as a Bundle; each implementation decides whether anything is logged.
 */
public interface BundleCallback {
	/**
	 * Logs an event.
	 *
	 * @param params the payload of the event to log.
	 */
	void logEvent(final Bundle params);
}
