/*
 * Represents a pickable entry as JSON with id, name and a selected flag. The only constructor
 * always creates json, so the getters read it without null checks.
 */
package app.lottery.model;

import org.json.JSONObject;

import app.net.AppUtils;

public final class SelectableItem
{
	public JSONObject json = null;

	public SelectableItem( String id , String name , boolean selected )
	{
		json = new JSONObject( );

		try
		{
			json . put( "id" , id );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}

		try
		{
			json . put( "name" , name );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}

		// The flag is written through setSelected, which overwrites any earlier value.
		setSelected( selected );
	}

	public final void setSelected( boolean boolVal )
	{
		try
		{
			json . put( "selected" , boolVal );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}
	}

	/**
	 * 取得項目標識
	 */
	public final String getId( )
	{
		// optString gives an empty string for a missing id, and getIdAsInt runs the same text
		// through AppUtils.parseIntSafe.
		return json . optString( "id" );
	}

	/**
	 * 取得項目標識
	 */
	public final int getIdAsInt( )
	{
		return AppUtils . parseIntSafe( json . optString( "id" ) );
	}

	/**
	 * 取得項目名稱
	 */
	public final String getName( )
	{
		return json . optString( "name" );
	}

	/**
	 * 取得項目是否被選中
	 * @return true = 選中
	 */
	public final boolean isSelected( )
	{
		return json . optBoolean( "selected" );
	}

	@Override
	public final String toString( )
	{
		return json . toString( );
	}


	public final String getKey( )
	{
		return getId( );
	}

	public final String getTitle( )
	{
		return getName( );
	}
}
