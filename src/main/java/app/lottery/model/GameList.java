/*
 * Keeps a JSON array of game objects with a fixed type number and searches the array by game code.
 */
package app.lottery.model;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GameList
{
	public JSONArray games;
	public final int type;

	public GameList( int type )
	{
		this . type = type;
	}

	public GameRecord findGameByCode( int gameCode )
	{
		int nGames = games == null ? 0 : games . length( );
		if( nGames == 0 )
			return null;

		// Each object is wrapped in a GameRecord, then its gameCode text is compared with the
		// decimal form of the argument, ignoring case: 12 matches "12" but not "012", and the
		// first match is returned.
		for( int i = 0; i < games . length( ); i++ )
		{
			JSONObject obj = games . optJSONObject( i );
			if( obj != null )
			{
				GameRecord game = new GameRecord( 8 );
				game . json = obj;
				String code;
				if( obj . isNull( "gameCode" ) )
					code = null;
				else
					code = obj . optString( "gameCode" );
				if( !TextUtils . isEmpty( code ) && code . compareToIgnoreCase( "" + gameCode ) == 0 )
					return game;
			}
		}

		return null;
	}

	public final String toString( )
	{
		// All branches give the same text.
		switch( type )
		{
		case 0:
			return games == null ? "" : games . toString( );

		case 1:
			return games == null ? "" : games . toString( );

		case 2:
			return games == null ? "" : games . toString( );

		case 3:
			return games == null ? "" : games . toString( );
		}

		return games == null ? "" : games . toString( );
	}
}
