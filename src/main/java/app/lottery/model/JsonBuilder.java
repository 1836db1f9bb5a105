/*
 * Builds a JSON object through put, printing exceptions rather than throwing them.
 */
package app.lottery.model;

import org.json.JSONObject;

public final class JsonBuilder
{
	public JSONObject json = null;

	public JsonBuilder( )
	{
	}

	public JsonBuilder( String json )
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

	/**
	 * Takes the value before the key; while json is still null the put fails inside the try and
	 * nothing is stored.
	 */
	public final void put( Object value , String key )
	{
		try
		{
			json . put( key , value );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}
	}

	@Override
	public final String toString( )
	{
		if( json == null )
			return "";
		return json . toString( );
	}

}
