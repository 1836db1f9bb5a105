/*
 * Holds an event JSON object that is assigned directly to json; getEventType returns 0 when the
 * object or the eventType key is missing.
 */
package app.lottery.model;

import org.json.JSONObject;

public final class EventInfo
{
	public JSONObject json;

	/**
	 * 取得事件類型
	 */
	public final int getEventType( )
	{
		if( json == null || json . isNull( "eventType" ) )
			return 0;
		return json . optInt( "eventType" );
	}

	@Override
	public final String toString( )
	{
		if( json == null )
			return "";
		return json . toString( );
	}
}
