/*
 * Reads one result detail's code, redeem end date and draw date from a JSON object set directly on
 * the json field. Short methods test for codes 9, 4 and 5, or forward to those getters under other
 * names.
 */
package app.lottery.model;

import org.json.JSONObject;

public final class ResultDetail
{
	public JSONObject json = null;

	public final int getResultCode() {
		if (this.json == null || this.json.isNull("resultCode")) {
			// -1 marks a missing code, so none of the code checks match it.
			return -1;
		}
		return this.json.optInt("resultCode");
	}

	public final boolean isCodeNine() {
		return this.getResultCode() == 9;
	}

	public final boolean isCodeFour() {
		return this.getResultCode() == 4;
	}

	public final boolean isCodeFive() {
		return this.getResultCode() == 5;
	}

	public final String getRedeemEndDate() {
		if (this.json == null || this.json.isNull("redeemEdate")) {
			return null;
		}
		return this.json.optString("redeemEdate");
	}

	public final String getDrawDate() {
		if (this.json == null || this.json.isNull("drawDate")) {
			return null;
		}
		return this.json.optString("drawDate");
	}

	public final String toString()
	{
		if(this.json == null)
		{
			return "";
		}

		return this.json.toString();
	}
	

	public final String getDrawTime() {
		return getDrawDate();
	}

	public final int getStatus() {
		return getResultCode();
	}

	public final boolean isWon() {
		// isWon, isDelivered and isDeliverable are true for codes 5, 4 and 9 respectively.
		return isCodeFive();
	}

	public final boolean isDelivered() {
		return isCodeFour();
	}

	public final boolean isDeliverable() {
		return isCodeNine();
	}
}
