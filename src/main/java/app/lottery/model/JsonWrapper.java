/*
 * Parses a JSON string into its public field; a parse failure is printed and swallowed, so the
 * field stays null. The object prints back as its text, or as an empty string when null.
 */
package app.lottery.model;

import org.json.JSONObject;

public final class JsonWrapper
{
	public JSONObject json = null;

	public JsonWrapper()
	{
	}

	public JsonWrapper(String payload)
	{
		try
		{
			this.json = new JSONObject(payload);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public final String toString()
	{
		if(this.json == null)
		{
			return "";
		}

		return this.json.toString();
	}
}
