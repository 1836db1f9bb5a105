/*
 * Holds a raw JSON object, printing empty text when unset.
 */
package app.lottery.model;

import org.json.JSONObject;

public final class RawData
{
	public JSONObject json;

	@Override
	public final String toString( )
	{
		if( json == null )
			return "";
		return json . toString( );
	}
}
