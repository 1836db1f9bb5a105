/*
 * Wraps an event's JSON settings and reads attendType, eventId, eventTag and skipDoneDesc, with a
 * fixed fallback whenever the object or key is absent. Several accessors are plain aliases:
 * getType and getJoinState return the attend type, while requiresScan, acceptsQrCode and isJoined
 * all reduce to the single test attendType == 2.
 */
package app.lottery.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventConfig
{
	public JSONObject json = null;

	/**
	 * A string that fails to parse is only logged, leaving json null so every getter returns its
	 * fallback.
	 */
	public EventConfig( String json )
	{
		try
		{
			this . json = new JSONObject( json );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}
	}

	public EventConfig( JSONObject json )
	{
		this . json = json;
	}

	/**
	 * 是否為參與事件
	 */
	public final boolean isAttending( )
	{
		return getAttendType( ) == 2;
	}

	/**
	 * 取得參與方式
	 */
	public final int getAttendType( )
	{
		// -1 marks an absent or null attendType, so that case can never equal 2 in isAttending.
		if( json == null || json . isNull( "attendType" ) )
			return -1;
		return json . optInt( "attendType" );
	}

	/**
	 * 取得事件編號
	 */
	public final String getEventId( )
	{
		if( json == null || json . isNull( "eventId" ) )
			return null;
		return json . optString( "eventId" );
	}

	/**
	 * 取得事件標籤
	 */
	public final ArrayList< String > getEventTags( )
	{
		if( json == null || json . isNull( "eventTag" ) )
			return null;

		// optJSONArray yields null when eventTag holds a non-array value, which is then treated
		// like a missing key.
		JSONArray array = json . optJSONArray( "eventTag" );
		if( array == null )
			return null;

		ArrayList< String > tags = new ArrayList< String >( );
		for( int i = 0; i < array . length( ); i++ )
			tags . add( array . optString( i ) );
		return tags;
	}

	/**
	 * 取得是否跳過已完成描述
	 */
	public final boolean isSkipDoneDesc( )
	{
		if( json == null || json . isNull( "skipDoneDesc" ) )
			return false;
		return json . optBoolean( "skipDoneDesc" );
	}

	@Override
	public final String toString( )
	{
		if( json == null )
			return "";
		return json . toString( );
	}

	/**
	 * The event type is its attend type: 0 attend at once, 1 scan a ticket barcode, 2 scan a QR
	 * code, 3 open the event page, 4 the trunk game.
	 */
	public final int getType( )
	{
		return getAttendType( );
	}

	public final boolean requiresScan( )
	{
		return isAttending( );
	}

	public final boolean acceptsQrCode( )
	{
		return isAttending( );
	}

	public final String getId( )
	{
		return getEventId( );
	}

	public final ArrayList< String > getTags( )
	{
		return getEventTags( );
	}
	public final int getJoinState( )
	{
		return getAttendType( );
	}

	public final boolean isJoined( )
	{
		return isAttending( );
	}
}
