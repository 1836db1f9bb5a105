/*
 * Holds a JSON object set directly on its public field, and prints it as its text, or as an empty
 * string while none is set.
 */
package app.lottery.model;

import org.json.JSONObject;

public final class JsonHolder
{
	public JsonHolder()
	{
	}

	public JSONObject json = null;

	public final String toString()
	{
		if(this.json == null)
		{
			return "";
		}

		return this.json.toString();
	}
}
