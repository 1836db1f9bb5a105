/*
 * Wraps a JSON record in a GameRecord subclass: one constructor builds a new object with title,
 * linkUrl, icon_file_name, linkType 2 and a false selected flag, the other hands an id and
 * existing JSON to the superclass.
 */
package app.lottery.model;

import org.json.JSONObject;

public final class NavLink extends GameRecord {
    public NavLink(String name, String result, String imageUri) {
        super(0);
        json = null;
        json = new JSONObject();
        try {
            json.put("title", name);
            json.put("linkType", 2);
            json.put("linkUrl", result);
            json.put("icon_file_name", imageUri);
            json.put("selected", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NavLink(final int id, final JSONObject data) {
        super(id, data);
    }
}
