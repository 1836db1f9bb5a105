/*
 * Read-only view over a JSON object: count falls back to 0 and number to null when the object is
 * missing or the key is absent or JSON null.
 */
package app.lottery.model;

import org.json.JSONObject;

public final class CountInfo
{
	public final JSONObject json;

	public CountInfo( JSONObject obj )
	{
		json = obj;
	}

	public final int getCount( )
	{
		if( json == null || json . isNull( "count" ) )
			return 0;
		return json . optInt( "count" );
	}

	public final String getNumber( )
	{
		if( json == null || json . isNull( "number" ) )
			return null;
		return json . optString( "number" );
	}

	public final String toString( )
	{
		if( json == null )
			return "";
		return json . toString( );
	}
}
