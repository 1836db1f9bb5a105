/*
 * Caches string preferences in a Hashtable and rewrites the whole SharedPreferences file from that
 * cache on every putString. commit clears the file first, then stores each entry with its key and
 * value Base64-encoded from UTF-8, so the file mirrors the cache exactly. commit returns early
 * while prefs is null, so puts made before then live only in memory. Booleans are stored as the
 * strings Y and N.
 */
package app.core;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import app.lottery.model.BetSlip;
import app.lottery.model.GameRecord;

import java.util.Enumeration;
import java.util.Hashtable;

// PrefStore - Preference storage with string caching
public final class PrefStore {
    public SharedPreferences prefs = null;
    public Hashtable cache = new Hashtable();
    public boolean loaded = false;
    public boolean isReady = false;
    public int version = -1;
    public GameRecord listener = null;
    public BetSlip store = null;
    public boolean ready = false;
    public Bitmap bitmap = null;
    
    public static PrefStore instance = null;

    public PrefStore() {
    }

    public static PrefStore getInstance() {
        if (instance == null) {
            instance = new PrefStore();
        }
        return instance;
    }

    public static boolean isCreated() {
        return instance != null;
    }

    /**
     * Missing keys read as an empty string, never null, because Hashtable cannot hold null values.
     */
    public final String getString(String key) {
        synchronized(this) {
            String result = "";
            if (this.cache.containsKey(key)) {
                result = (String)this.cache.get(key);
            }
            return result;
        }
    }

    public final boolean getBoolean(String key) {
        String value = this.getString(key);
        // Only Y, in either case, counts as true; missing keys read as empty and give false.
        return value != null && value.compareToIgnoreCase("Y") == 0;
    }

    public final void commit() {
        if (this.prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.clear();
        synchronized(this) {
            Enumeration keys = this.cache.keys();
            while (keys.hasMoreElements()) {
                String key = (String)keys.nextElement();
                String encodedKey = "";
                try {
                    // Flag 0 is Base64.DEFAULT, which adds line breaks, including one at the end,
                    // so stored keys and values carry them.
                    encodedKey = Base64.encodeToString(key.getBytes("UTF-8"), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String value = (String)this.cache.get(key);
                String encodedValue = "";
                try {
                    encodedValue = Base64.encodeToString(value.getBytes("UTF-8"), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                editor.putString(encodedKey, encodedValue);
            }
        }
        editor.apply();
    }

    public final void putString(String key, String value) {
        synchronized(this) {
            // Hashtable.put throws NullPointerException on a null value, so commit never meets a
            // null entry; the lock is re-entered by commit on the same thread.
            this.cache.put(key, value);
            this.commit();
        }
    }

    public final void putBoolean(String key, boolean value) {
        this.putString(key, value ? "Y" : "N");
    }
}
