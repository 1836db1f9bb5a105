/*
 * Reads a news entry's link type, link URL, title and tag list from the JSON object given at
 * construction, returning 0 or null for missing values. getTitle and getTags forward to the
 * news-specific getters.
 */
package app.lottery.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewsItem
{
	public final JSONObject json;

	public NewsItem(JSONObject json)
	{
		this.json = json;
	}

	public final int getLinkType()
	{
		if(this.json == null || this.json.isNull("linkType"))
		{
			return 0;
		}
		return this.json.optInt("linkType");
	}

	public final String getLinkUrl()
	{
		if(this.json == null || this.json.isNull("linkUrl"))
		{
			return null;
		}
		return this.json.optString("linkUrl");
	}

	public final String getNewsTitle()
	{
		if(this.json == null || this.json.isNull("newsTitle"))
		{
			return null;
		}

		return this.json.optString("newsTitle");
	}

	public final ArrayList getNewsTags()
	{
		if(this.json == null || this.json.isNull("newsTag"))
		{
			return null;
		}

		// A newsTag that is not an array gives null, the same as a missing one; each element is
		// read back as text.
		JSONArray arr = this.json.optJSONArray("newsTag");
		if(arr == null)
		{
			return null;
		}

		ArrayList tags = new ArrayList();
		for(int i = 0; i < arr.length(); i++)
		{
			tags.add(arr.optString(i));
		}
		return tags;
	}

	public final String toString()
	{
		if(this.json == null)
		{
			return "";
		}
		return this.json.toString();
	}

	public final String getTitle()
	{
		return getNewsTitle();
	}

	public final ArrayList getTags()
	{
		return getNewsTags();
	}
}
