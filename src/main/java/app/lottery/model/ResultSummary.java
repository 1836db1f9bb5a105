/*
 * Interprets a result summary JSON object: its result code, title style, title, description and
 * URL, plus a resultDetail array turned into ResultDetail objects. findWinningDetail,
 * allDetailsResolved and getFirstDetail each rebuild that list on every call before examining it.
 */
package app.lottery.model;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultSummary
{
	public final JSONObject json;

	public ResultSummary(JSONObject json)
	{
		this.json = json;
	}

	public final int getResultCode()
	{
		if(this.json == null || this.json.isNull("resultCode"))
		{
			// -1 marks a missing or JSON-null code.
			return -1;
		}

		return this.json.optInt("resultCode");
	}

	public final boolean isCodeNine()
	{
		return this.getResultCode() == 9;
	}

	public final int getTitleStyle()
	{
		if(this.json == null || this.json.isNull("titleStyle"))
		{
			return -1;
		}

		return this.json.optInt("titleStyle");
	}

	public final String getResultTitle()
	{
		if(this.json == null || this.json.isNull("resultTitle"))
		{
			return null;
		}

		return this.json.optString("resultTitle");
	}

	public final String getResultDesc()
	{
		if(this.json == null || this.json.isNull("resultDesc"))
		{
			return null;
		}

		return this.json.optString("resultDesc");
	}

	public final ArrayList getResultDetails()
	{
		if(json == null || this.json.isNull("resultDetail"))
		{
			return null;
		}

		JSONArray array = this.json.optJSONArray("resultDetail");
		// An empty array gives null rather than an empty list, so callers see the same value as
		// for a missing key.
		if(array == null || array.length() == 0)
		{
			return null;
		}

		ArrayList list = new ArrayList();
		for(int i = 0; i < array.length(); i++)
		{
			JSONObject item = array.optJSONObject(i);
			// Non-object entries are skipped, so the list can be shorter than the array.
			if(item != null)
			{
				ResultDetail ticket = new ResultDetail();
				ticket.json = item;
				list.add(ticket);
			}
		}

		return list;
	}

	public final ResultDetail findWinningDetail()
	{
		ArrayList list = this.getResultDetails();
		if(list != null && list.size() > 0)
		{
			// 回傳第一筆結果代碼為 0 至 3 的明細
			for(Object item : list)
			{
				ResultDetail rd = (ResultDetail)item;
				// Codes -1, and 4 and above, are passed over; the method returns null when no
				// detail qualifies.
				boolean draw = rd.getResultCode() == 0;

				if(draw == true || rd.getResultCode() == 1 || rd.getResultCode() == 2 || rd.getResultCode() == 3)
				{
					return rd;
				}
			}
		}

		return null;
	}

	public final boolean allDetailsResolved()
	{
		ArrayList list = this.getResultDetails();
		// No details gives false, not true.
		if(list == null || list.size() == 0)
		{
			return false;
		}

		int count = 0;

		Iterator it = list.iterator();
		while(it.hasNext())
		{
			ResultDetail item = (ResultDetail)it.next();
			
			if(item.isCodeFive() || item.isCodeFour() || item.isCodeNine())
			{
				count++;
			}
		}

		// Only object entries are counted. Example: codes 5 and 4 give a count of 2 out of 2, so
		// true; codes 5 and 1 give 1 out of 2, so false.
		return count == list.size();
	}

	public final String getResultUrl()
	{
		if(this.json == null || this.json.isNull("resultUrl"))
		{
			return null;
		}

		return this.json.optString("resultUrl");
	}

	public final String toString()
	{
		if(this.json == null)
		{
			return "";
		}
		return this.json.toString();
	}

	public final ArrayList getDetails()
	{
		return getResultDetails();
	}

	public final ResultDetail getFirstDetail()
	{
		ArrayList details = getResultDetails();
		// Returns null when there are no details; otherwise returns the first object entry.
		return details == null || details.isEmpty() ? null : (ResultDetail) details.get(0);
	}

	public final int getStatus()
	{
		return getResultCode();
	}

	/** Result code 5: the ticket won. */
	public final boolean isWin()
	{
		return getResultCode() == 5;
	}

	/** Result code 4: drawn, no prize. */
	public final boolean isNoHit()
	{
		return getResultCode() == 4;
	}
}
