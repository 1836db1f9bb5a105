/*
 * Read-only view over a transaction-amount JSON object, returning vol and updateTime as text, or
 * null when the object or key is missing.
 */
package app.lottery.model;

import org.json.JSONObject;

public final class VolumeInfo2
{
	public final JSONObject json;

	public VolumeInfo2( JSONObject json )
	{
		this . json = json;
	}

	/**
	 * 取得交易額
	 */
	public final String getVol( )
	{
		if( json == null || json . isNull( "vol" ) )
			return null;
		return json . optString( "vol" );
	}

	/**
	 * 交易額更新時間
	 */
	public final String getUpdateTime( )
	{
		if( json == null || json . isNull( "updateTime" ) )
			return null;
		return json . optString( "updateTime" );
	}

	public final String toString( )
	{
		if( json == null )
			return "";
		return json . toString( );
	}
}
