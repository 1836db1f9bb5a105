/*
 * Stores one picked number with its column index and a random flag as JSON under num, col_index
 * and random. It converts to a NumberSelection that uses the keys num, isRandom and colIndex
 * instead.
 */
package app.lottery.model;

import org.json.JSONObject;

public final class RandomSelection
{
	public JSONObject json;

	public RandomSelection( JSONObject json )
	{
		this . json = json;
	}

	public RandomSelection( )
	{
	}

	/**
	 * 轉換到號碼選取的<code>NumberSelection</code>
	 */
	public final NumberSelection toSelection( )
	{
		// The conversion builds a fresh JSON object for the selection and fills it with primitive
		// values, so later edits to either object do not affect the other.
		NumberSelection selection = new NumberSelection( );
		selection . json = new JSONObject( );
		Object value = null;

		// num is always written, as -1 when absent, while colIndex is added only when col_index is
		// present.
		value = getNum( );
		try
		{
			selection . json . put( "num" , value );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}

		// random defaults to false when it is missing or JSON null.
		value = false;
		if( json != null && !json . isNull( "random" ) )
			value = json . optBoolean( "random" );
		try
		{
			selection . json . put( "isRandom" , value );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}

		if( json != null && !json . isNull( "col_index" ) )
		{
			value = json . optInt( "col_index" );
			try
			{
				selection . json . put( "colIndex" , value );
			}
			catch( Exception x )
			{
				x . printStackTrace( );
			}
		}

		return selection;
	}

	public RandomSelection( int num , int colIndex , boolean isRandom )
	{
		json = new JSONObject( );

		try
		{
			json . put( "num" , num );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}

		try
		{
			json . put( "random" , isRandom );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}

		try
		{
			json . put( "col_index" , colIndex );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}
	}

	/**
	 * This form omits col_index, so getColIndex reports 0 and toSelection writes no colIndex.
	 */
	public RandomSelection( int num , boolean isRandom )
	{
		json = new JSONObject( );

		try
		{
			json . put( "num" , num );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}

		try
		{
			json . put( "random" , isRandom );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}
	}

	/**
	 * 取得號碼
	 * @return <code>-1</code>表示未紀錄號碼
	 */
	public final int getNum( )
	{
		if( json == null || json . isNull( "num" ) )
			return -1;
		return json . optInt( "num" );
	}

	/**
	 * 取得序號
	 * @return <code>0</code>表示未紀錄序號
	 */
	public final int getColIndex( )
	{
		// 0 doubles as both the missing value and a real first column, so callers cannot tell them
		// apart here.
		if( json == null || json . isNull( "col_index" ) )
			return 0;
		return json . optInt( "col_index" );
	}

	@Override
	public final String toString( )
	{
		if( json == null )
			return "";
		return json . toString( );
	}


	public final int getNumber( )
	{
		return getNum( );
	}

	public final int getPosition( )
	{
		return getColIndex( );
	}
}
