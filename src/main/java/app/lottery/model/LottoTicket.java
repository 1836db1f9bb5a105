/*
 * Represents a saved lottery ticket as one JSON object. It holds header keys (game_code,
 * code_version, create_date, name, multi_draw and future-draw settings), a list array of bet
 * entries, and optional bingo side bets. A ticket comes from a cursor row's lotto_info text, from
 * a JSON string, or from a game code that fills in defaults. Getters return null, 0, 1 or -1 when
 * the object or key is missing. calculatePrize walks the entries and side bets to total the
 * ticket's amount, and equals tells tickets apart by create_date. The later methods forward to the
 * earlier getters under other names.
 */
package app.lottery.model;

import android.database.Cursor;
import android.text.TextUtils;

import app.net.AppUtils;

import app.util.NumberHelpers;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LottoTicket
{
	public static LottoTicket fromCursor(Cursor cursor)
	{
		// getColumnIndex gives -1 for a missing column, so a cursor without lotto_info yields
		// null. The cursor must already be positioned on a row.
		int idx = cursor.getColumnIndex("lotto_info");
		int idx2 = cursor.getColumnIndex("create_date");
		
		if(idx >= 0)
		{
			String lottoInfo = cursor.getString(idx);
			cursor.getString(idx2);
			
			// If lotto_info does not parse, the ticket's json is left null rather than the call
			// failing.
			LottoTicket lotto = new LottoTicket(lottoInfo);
			
			return lotto;
		}

		return null;
	}

	public JSONObject json = null;

	public LottoTicket()
	{
	}

	public LottoTicket(String payload)
	{
		try
		{
			// A parse failure is printed and swallowed, and json stays null.
			this.json = new JSONObject(payload);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public LottoTicket(int gameType)
	{
		this.json = new JSONObject();

		this.put(gameType, "game_code");
		this.put("#V003#", "code_version");
		// create_date comes from the current time, formatted by AppUtils.formatDate with style 3;
		// equals relies on this value to tell tickets apart.
		this.put(AppUtils.formatDate(Calendar.getInstance(), 3), "create_date");

		this.put("", "name");

		// These defaults match what getMultiDraw and getFutureDraw return for missing keys: 1
		// draw, and -1 future draws with an empty start date.
		this.setMultiDraw(1);

		this.setFutureDraw(-1);
		this.setFutureDrawStartDate("");

	}

	public final String getName()
	{
		if(this.json == null || this.json.isNull("name"))
		{
			return null;
		}

		return this.json.optString("name");
	}

	public final String getCodeVersion()
	{
		if(this.json == null || this.json.isNull("code_version"))
		{
			return null;
		}

		return this.json.optString("code_version");
	}

	public final boolean isVersionCompatible()
	{
		// A missing or empty version counts as compatible; otherwise only "#V002#", ignoring case,
		// passes.
		String version = this.getCodeVersion();
		if(TextUtils.isEmpty(version))
		{
			return true;
		}

		if(version.compareToIgnoreCase("#V002#") != 0)
		{
			return false;
		}

		return true;
	}

	public final String getCreateDate()
	{
		if(this.json == null || this.json.isNull("create_date"))
		{
			return null;
		}

		return this.json.optString("create_date");
	}

	public final void setCurrentDrawDate(String date)
	{
		this.put(date, "currentDrawDate");
	}

	public final String getCurrentDrawDate()
	{
		if(this.json == null || this.json.isNull("currentDrawDate"))
		{
			return null;
		}

		return this.json.optString("currentDrawDate");
	}

	public final int getGameCode()
	{
		if(this.json == null || this.json.isNull("game_code"))
		{
			return 0;
		}

		return this.json.optInt("game_code");
	}

	public final int getMultiDraw()
	{
		if(this.json == null || this.json.isNull("multi_draw"))
		{
			return 1;
		}

		return this.json.optInt("multi_draw");
	}

	public final int getFutureDraw()
	{
		if(this.json == null || this.json.isNull("future_draw"))
		{
			return -1;
		}

		return this.json.optInt("future_draw");
	}

	public final String getFutureDrawStartDate()
	{
		if(this.json == null || this.json.isNull("future_draw_start_date"))
		{
			return null;
		}

		return this.json.optString("future_draw_start_date");
	}

	/**
	 * Absent or empty edit_type gives 1. Numbers go through NumberHelpers.knownEditType; text is
	 * parsed first and only falls back to matching names when parsing yields no positive value.
	 */
	public final int getEditType()
	{
		if(this.json == null || this.json.isNull("edit_type"))
		{
			return 1;
		}

		// opt returns the raw value, so a stored number and its text form can be told apart.
		Object value = this.json.opt("edit_type");
		if(value instanceof Number)
		{
			int c = ((Number)value).intValue();

			// A numeric value skips name matching entirely.
			return NumberHelpers.knownEditType(c);
		}
		else
		{
			String hint = String.valueOf(value);

			if(TextUtils.isEmpty(hint))
			{
				return 1;
			}

			int c = AppUtils.parseIntSafe(hint);

			// 非數字時依名稱判斷
			if(c <= 0 && "0".compareTo(hint.trim()) != 0)
			{
				if("general".compareToIgnoreCase(hint) == 0)
				{
					return 1;
				}
				else if("composite".compareToIgnoreCase(hint) == 0)
				{
					return 2;
				}

				return 1;
			}

			return NumberHelpers.knownEditType(c);
		}
	}

	public final void setFutureDraw(int num)
	{
		this.put(num, "future_draw");
	}

	public final void setFutureDrawStartDate(String date)
	{
		this.put(date, "future_draw_start_date");
	}

	public final void setMultiDraw(int count)
	{
		this.put(count, "multi_draw");
	}

	public final int getEntryCount()
	{
		if(this.json == null || this.json.isNull("list"))
		{
			return 0;
		}

		JSONArray list = this.json.optJSONArray("list");
		if(list == null)
		{
			return 0;
		}
		else
		{
			return list.length();
		}
	}

	public final ArrayList getBingoBigSmall()
	{
		if(this.json == null || this.json.isNull("bingo_big_small"))
		{
			return null;
		}

		JSONArray list = this.json.optJSONArray("bingo_big_small");
		if(list == null)
		{
			return null;
		}

		ArrayList result = new ArrayList();

		for(int i = 0; i < list.length(); i++)
		{
			result.add(list.optString(i));
		}

		return result;
	}

	public final int getBingoBigSmallMultiplier()
	{
		if(this.json == null || this.json.isNull("bingo_big_small_multiplier"))
		{
			return 0;
		}

		return this.json.optInt("bingo_big_small_multiplier");
	}

	public final ArrayList getBingoOddEven()
	{
		if(this.json == null || this.json.isNull("bingo_odd_even"))
		{
			return null;
		}

		JSONArray list = this.json.optJSONArray("bingo_odd_even");
		if(list == null)
		{
			return null;
		}

		ArrayList result = new ArrayList();

		for(int i = 0; i < list.length(); i++)
		{
			result.add(list.optString(i));
		}

		return result;
	}

	public final int getBingoOddEvenMultiplier()
	{
		if(this.json == null || this.json.isNull("bingo_odd_even_multiplier"))
		{
			return 0;
		}

		return this.json.optInt("bingo_odd_even_multiplier");
	}

	public final BetSlip getEntry(int entryIndex)
	{
		if(this.json == null || this.json.isNull("list"))
		{
			return null;
		}

		JSONArray list = this.json.optJSONArray("list");
		if(list == null || entryIndex < 0 || entryIndex >= list.length())
		{
			return null;
		}

		JSONObject item = list.optJSONObject(entryIndex);
		if(item == null)
		{
			return null;
		}

		return new BetSlip(0x0B, item);
	}

	public final BetSlip getBingoSuperNumber()
	{
		if(this.json == null || this.json.isNull("bingo_super_number"))
		{
			return null;
		}

		JSONObject bingo_super_number = this.json.optJSONObject("bingo_super_number");
		if(bingo_super_number == null)
		{
			return null;
		}

		return new BetSlip(0x0B, bingo_super_number);
	}

	public final void addEntry(BetSlip slip)
	{
		// If json is null, the entry is dropped silently.
		if(this.json == null)
		{
			return;
		}

		JSONArray list = this.json.optJSONArray("list");
		// optJSONArray is also null when list holds something other than an array, and then a
		// fresh array replaces it.
		if(list == null)
		{
			list = new JSONArray();
			this.put(list, "list");
		}

		list.put(slip.json);
	}

	// 計算本彩票所有注單的總額
	public final int calculatePrize(GameInfo gameInfo)
	{
		// Null game info yields 0 without reading any entry.
		if(gameInfo == null)
		{
			return 0;
		}
		int totalPrize = 0;

		int count = this.getEntryCount();

		for(int entryIndex = 0; entryIndex < count; entryIndex++)
		{
			BetSlip item = this.getEntry(entryIndex);
			// Per entry: calcPrize times unitPrice, then times the entry's multiplier when it is
			// above 1, then doubled when the entry's own bingo_super_number is true.
			int itemPrize = item.calcPrize(gameInfo) * gameInfo.unitPrice;

			int playMethod = item.getMultiplier();
			if(playMethod > 1)
			{
				itemPrize *= playMethod;
			}

			boolean superNumber = false;

			JSONObject json1 = item.json;

			if(json1 != null && !json1.isNull("bingo_super_number"))
			{
				superNumber = json1.optBoolean("bingo_super_number");
			}

			if(superNumber)
			{
				itemPrize *= 2;
			}

			totalPrize += itemPrize;
		}

		// Game code 1102 adds three side bets. The super number slip adds unitPrice times its play
		// method times its multiplier. Each big/small or odd/even pick adds unitPrice times that
		// list's multiplier, which defaults to 0, so a missing multiplier adds nothing.
		if(gameInfo.gameCode == 1102)
		{
			BetSlip betSlip = this.getBingoSuperNumber();
			if(betSlip != null)
			{
				int itemPrize = gameInfo.unitPrice * betSlip.getPlayMethod();
				int playMethod2 = betSlip.getMultiplier();
				totalPrize += itemPrize * playMethod2;
			}

			ArrayList list = this.getBingoBigSmall();
			if(list != null && list.size() > 0)
			{
				int itemPrize = list.size() * gameInfo.unitPrice;
				int playMethod2 = this.getBingoBigSmallMultiplier();
				totalPrize += itemPrize * playMethod2;
			}

			ArrayList list2 = this.getBingoOddEven();
			if(list2 != null && list2.size() > 0)
			{
				int itemPrize = list2.size() * gameInfo.unitPrice;
				int playMethod = this.getBingoOddEvenMultiplier();
				totalPrize += itemPrize * playMethod;
			}
		}

		// Example: unitPrice 25 and two entries, each with calcPrize 1 and multiplier 3, give 75 +
		// 75 = 150; with multi_draw 2 the ticket totals 300. The multi-draw factor scales the side
		// bets as well.
		totalPrize *= this.getMultiDraw();

		return totalPrize;
	}

	/**
	 * Equal when create_date matches ignoring case; when either create_date is null, equal only
	 * when both are null.
	 */
	public final boolean equals(Object b)
	{
		if(b == null || !(b instanceof LottoTicket))
		{
			return false;
		}

		String bCreateDate = ((LottoTicket)b).getCreateDate();
		String myCreateDate = this.getCreateDate();

		if(bCreateDate == null || myCreateDate == null)
		{
			return bCreateDate == myCreateDate;
		}

		return bCreateDate.compareToIgnoreCase(myCreateDate) == 0;
	}

	public final String toString()
	{
		if(this.json == null)
		{
			return "";
		}

		return this.json.toString();
	}

	public final void put(Object value, String key)
	{
		try
		{
			// Value comes first and key second. Failures are printed and swallowed, including the
			// one raised when json is null.
			this.json.put(key, value);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	// The names other code reads; each hands on to the method above that holds the value.
	public final BetSlip getBet(int index)
	{
		return getEntry(index);
	}

	public final int getBetCount()
	{
		return getEntryCount();
	}

	public final BetSlip getRecord(int index)
	{
		return getEntry(index);
	}

	public final int getRecordCount()
	{
		return getEntryCount();
	}

	public final ArrayList getBigSmallList()
	{
		return getBingoBigSmall();
	}

	public final ArrayList getFirstNumbers()
	{
		return getBingoBigSmall();
	}

	public final ArrayList getFirstPrizeBets()
	{
		return getBingoBigSmall();
	}

	public final int getBigSmallMultiplier()
	{
		return getBingoBigSmallMultiplier();
	}

	public final int getFirstMultiplier()
	{
		return getBingoBigSmallMultiplier();
	}

	public final ArrayList getOddEvenList()
	{
		return getBingoOddEven();
	}

	public final ArrayList getSecondNumbers()
	{
		return getBingoOddEven();
	}

	public final ArrayList getSecondPrizeBets()
	{
		return getBingoOddEven();
	}

	public final int getOddEvenMultiplier()
	{
		return getBingoOddEvenMultiplier();
	}

	public final int getSecondMultiplier()
	{
		return getBingoOddEvenMultiplier();
	}

	public final BetSlip getSuperNumBet()
	{
		return getBingoSuperNumber();
	}

	public final BetSlip getExtraBet()
	{
		return getBingoSuperNumber();
	}

	public final BetSlip getTailBet()
	{
		return getBingoSuperNumber();
	}

	/** The number of consecutive draws the ticket covers. */
	public final int getPeriod()
	{
		return getMultiDraw();
	}

	public final int getDrawIndex()
	{
		// Forwards future_draw, which is -1 when absent.
		return getFutureDraw();
	}

	/** The ticket's code version (e.g. "#V003#"), which leads its QR string. */
	public final String getPrefix()
	{
		return getCodeVersion();
	}
}
