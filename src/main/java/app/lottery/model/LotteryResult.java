/*
 * Reads one draw result from JSON, including the draw number and date, the lotNumber array, the
 * special number and the big/small, odd/even and color-group fields, and tests numbers or bet
 * codes against it. Number tests pass the int through AppUtils.formatCode with the game type, so
 * the text forms line up with the stored strings. Prize tests compare a field with strings looked
 * up on the host activity. The methods at the end are aliases that forward with the game type
 * moved to the first argument.
 */
package app.lottery.model;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.fragment.app.FragmentActivity;

import app.net.AppUtils;

public final class LotteryResult
{
	public JSONObject json;

	/**
	 * A parse failure is only logged and leaves json null, so every getter falls back to null or
	 * false.
	 */
	public LotteryResult( String json )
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

	public LotteryResult( JSONObject obj )
	{
		json = obj;
	}

	/**
	 * 期別編號
	 */
	public final String getDrawNo( )
	{
		if( json == null || json . isNull( "drawNo" ) )
			return null;
		return json . optString( "drawNo" );
	}

	/**
	 * 開獎日期
	 */
	public final String getDrawDate( )
	{
		if( json == null || json . isNull( "drawDate" ) )
			return null;
		return json . optString( "drawDate" );
	}

	/**
	 * 取得開獎號碼列表
	 */
	public final ArrayList< String > getLotNumbers( )
	{
		if( json == null || json . isNull( "lotNumber" ) )
			return null;
		// Each entry is read with optString, so non-string entries come back as their text.
		JSONArray tbl = json . optJSONArray( "lotNumber" );
		if( tbl == null )
			return null;
		ArrayList< String > lotNumbers = new ArrayList< String >( );
		for( int i = 0; i < tbl . length( ); i++ )
			lotNumbers . add( tbl . optString( i ) );
		return lotNumbers;
	}

	/**
	 * 取得號碼
	 */
	public final String getLotNumberString( )
	{
		if( json == null || json . isNull( "lotNumber" ) )
			return null;
		JSONArray tbl = json . optJSONArray( "lotNumber" );
		if( tbl == null )
			return null;
		// Entries are joined without a separator, e.g. ["3","7","1"] becomes "371".
		StringBuilder lotNumber = new StringBuilder( );
		for( int i = 0; i < tbl . length( ); i++ )
			lotNumber . append( tbl . optString( i ) );
		return lotNumber . toString( );
	}

	/**
	 * 取得號碼大小
	 */
	public final String getLotBigSmall( )
	{
		if( json == null || json . isNull( "lotBigSmall" ) )
			return null;
		return json . optString( "lotBigSmall" );
	}

	/**
	 * 取得特別號碼
	 * @return 如果不存在，回傳null
	 */
	public final String getLotSpecial( )
	{
		if( json == null || json . isNull( "lotSpecial" ) )
			return null;
		return json . optString( "lotSpecial" );
	}

	/**
	 * 色波
	 */
	public final String getLotRedGroup( )
	{
		if( json == null || json . isNull( "lotRedGroup" ) )
			return null;
		return json . optString( "lotRedGroup" );
	}

	/**
	 * 單雙
	 */
	public final String getLotOddEven( )
	{
		if( json == null || json . isNull( "lotOddEven" ) )
			return null;
		return json . optString( "lotOddEven" );
	}

	/**
	 * 是否為單雙獎項
	 */
	public final String findOddEvenPrize( FragmentActivity host , ArrayList< String > basisCode )
	{
		if( basisCode == null )
			return null;
		if( basisCode . size( ) == 0 )
			return null;

		String lotOddEven = getLotOddEven( );
		if( TextUtils . isEmpty( lotOddEven ) )
			return null;

		// Each recognised five-character basis code raises one flag; unknown codes are ignored,
		// and duplicates just set the same flag again.
		boolean isBig = false;
		boolean isSmall = false;
		boolean isRed = false;
		boolean isBlue = false;
		boolean isGreen = false;

		for( String basis : basisCode )
		{
			if( basis . compareToIgnoreCase( "10000" ) == 0 )
				isBig = true;
			else
			if( basis . compareToIgnoreCase( "01000" ) == 0 )
				isSmall = true;
			else
			if( basis . compareToIgnoreCase( "00001" ) == 0 )
				isRed = true;
			else
			if( basis . compareToIgnoreCase( "00100" ) == 0 )
				isBlue = true;
			else
			if( basis . compareToIgnoreCase( "00010" ) == 0 )
				isGreen = true;
		}

		// The checks run in fixed order and all test the same lotOddEven value against a host
		// string resource, ignoring case. The first flagged match returns that value.
		if( isBig == true && lotOddEven . compareToIgnoreCase( host . getString( 2131820893 ) ) == 0 )
			return lotOddEven;
		if( isSmall == true && lotOddEven . compareToIgnoreCase( host . getString( 2131820891 ) ) == 0 )
			return lotOddEven;
		if( isRed == true && lotOddEven . compareToIgnoreCase( host . getString( 2131820889 ) ) == 0 )
			return lotOddEven;
		if( isBlue == true && lotOddEven . compareToIgnoreCase( host . getString( 2131820900 ) ) == 0 )
			return lotOddEven;
		if( isGreen == true && lotOddEven . compareToIgnoreCase( host . getString( 2131820898 ) ) == 0 )
			return lotOddEven;

		return null;
	}

	/**
	 * 是否為大小獎項
	 */
	public final String findBigSmallPrize( FragmentActivity host , ArrayList< String > basisCode )
	{
		if( basisCode == null )
			return null;
		if( basisCode . size( ) == 0 )
			return null;

		String lotBigSmall = getLotBigSmall( );
		// A "-" value is treated like a missing one, so no prize can match.
		if( TextUtils . isEmpty( lotBigSmall ) || lotBigSmall . compareToIgnoreCase( "-" ) == 0 )
			return null;

		// Only the codes "10" and "01" can match, each against its own host string; the first
		// basis that matches returns the stored value.
		for( String basis : basisCode )
		{
			if( basis . compareToIgnoreCase( "10" ) == 0 && lotBigSmall . compareToIgnoreCase( host . getString( 2131820886 ) ) == 0 )
				return lotBigSmall;
			if( basis . compareToIgnoreCase( "01" ) == 0 && lotBigSmall . compareToIgnoreCase( host . getString( 2131820896 ) ) == 0 )
				return lotBigSmall;
		}

		return null;
	}

	/**
	 * 是否中籤號碼
	 * @param numberVal
	 * @param gameType
	 */
	public final boolean containsNumber( int numberVal , int gameType )
	{
		ArrayList< String > lotNumbers = getLotNumbers( );
		if( lotNumbers == null )
			return false;
		if( lotNumbers . size( ) == 0 )
			return false;

		// The int is formatted per game type before comparing, so the stored strings must use the
		// same text form that formatCode produces.
		String number = AppUtils . formatCode( gameType , numberVal );

		for( String lotNumber : lotNumbers )
		{
			if( lotNumber . compareToIgnoreCase( number ) == 0 )
				return true;
		}

		return false;
	}

	/**
	 * 指定號碼序號，是否符合號碼
	 * @param number
	 * @param gameType
	 * @param index
	 */
	public final boolean matchesDigitAt( int number , int gameType , int index )
	{
		ArrayList< String > lotNumbers = getLotNumbers( );
		if( lotNumbers == null )
			return false;
		if( lotNumbers . size( ) == 0 )
			return false;

		String lotNumber = AppUtils . formatCode( gameType , number );
		// Only the first lotNumber entry is examined, one character at a time.
		String drawNumber = lotNumbers . get( 0 );

		for( int i = 0; i < drawNumber . length( ); i++ )
		{
			String text = Character . toString( drawNumber . charAt( i ) );
			// A hit needs the one-character text at position index to equal the formatted number,
			// so formatted values longer than one character never match. For example, with draw
			// "58213" and the number formatted as "2", index 2 gives true, index 1 gives false,
			// and an index beyond the string gives false.
			if( text . compareToIgnoreCase( lotNumber ) == 0 && index == i )
				return true;
		}

		return false;
	}

	/**
	 * 指定號碼是否為特別號碼
	 * @param number
	 * @param gameType
	 */
	public final boolean isSpecialMatch( int number , int gameType )
	{
		String code = getLotSpecial( );
		// An empty or missing lotSpecial means no number can be special.
		if( TextUtils . isEmpty( code ) )
			return false;
		String text = AppUtils . formatCode( gameType , number );
		return code . compareToIgnoreCase( text ) == 0;
	}

	@Override
	public final String toString( )
	{
		if( json == null )
			return "";
		return json . toString( );
	}

	public final String describeFirstPrize( FragmentActivity host , ArrayList< String > basisCode )
	{
		return findBigSmallPrize( host , basisCode );
	}

	public final String describeSecondPrize( FragmentActivity host , ArrayList< String > basisCode )
	{
		return findOddEvenPrize( host , basisCode );
	}

	/**
	 * Note the argument order: the game type comes first here but second in containsNumber.
	 */
	public final boolean isWinningNumber( int gameType , int number )
	{
		return containsNumber( number , gameType );
	}

	public final boolean isWinningDigit( int gameType , int number , int index )
	{
		return matchesDigitAt( number , gameType , index );
	}

	public final boolean isSpecialNumber( int gameType , int number )
	{
		return isSpecialMatch( number , gameType );
	}
}
