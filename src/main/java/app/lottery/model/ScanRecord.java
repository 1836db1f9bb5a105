/*
 * Stores one scanned ticket as JSON: the account id, the scan data under scan_info, the check
 * result under scan_result, and three timestamps. Most getters rebuild a SerialInfo from scan_info
 * and cut fixed fields out of its serial number. They pick offsets by serial length (88 or 90),
 * except for game type two, which uses a separate layout or returns null. Timestamps come from
 * AppUtils.formatDate in mode 3; setting a result refreshes last_update_time, and recordBrowseTime
 * refreshes last_browse_time.
 */
package app.lottery.model;

import android.text.TextUtils;


import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

import app.net.AppUtils;

public final class ScanRecord
{
	public JSONObject json;

	public ScanRecord( )
	{
	}

	public ScanRecord( String json )
	{
		try
		{
			this . json = new JSONObject( json );
			// When the stored create_date does not parse in mode 3, it is reformatted with
			// formatDatePart. If that gives text, the same value overwrites create_date and both
			// the update and browse times.
			String createDate = getCreateDate( );
			String date = AppUtils . parseDate( createDate , 3 ) == null ? null : createDate;
			if( date == null )
			{
				date = AppUtils . formatDatePart( createDate , 1 , 3 );
				if( !TextUtils . isEmpty( date ) )
				{
					putValue( date , "create_date" );
					putValue( date , "last_update_time" );
					putValue( date , "last_browse_time" );
				}
			}
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}
	}

	/**
	 * 建構函示
	 * @param accountId
	 * @param scanInfo
	 * @param scanResult
	 */
	public ScanRecord( String accountId , SerialInfo scanInfo , ResultSummary scanResult )
	{
		// json must exist before putValue runs, and scanInfo must be non-null because its json is
		// read directly.
		this . json = new JSONObject( );
		Calendar now = Calendar . getInstance( );
		this . putValue( accountId , "account_id" );
		this . putValue( scanInfo . json , "scan_info" );
		this . putValue( AppUtils . formatDate( now , 3 ) , "create_date" );
		// setScanResult also stamps last_update_time, so a new record starts with all three
		// timestamps taken at about the same moment.
		this . setScanResult( scanResult );
		this . recordBrowseTime( );
	}

	/**
	 * 取得掃描資料
	 */
	public final SerialInfo getScanInfo( )
	{
		if( json == null || json . isNull( "scan_info" ) )
			return null;
		JSONObject val = json . optJSONObject( "scan_info" );
		if( val == null )
			return null;
		return new SerialInfo( val );
	}

	/**
	 * 取得掃描結果
	 */
	public final ResultSummary getScanResult( )
	{
		if( json == null || json . isNull( "scan_result" ) )
			return null;
		JSONObject val = json . optJSONObject( "scan_result" );
		if( val == null )
			return null;
		return new ResultSummary( val );
	}

	/**
	 * 取得掃描資料摘要
	 */
	public final String getScanInfoCode( )
	{
		SerialInfo scanInfo = getScanInfo( );
		if( scanInfo == null )
			return null;
		return scanInfo . getSerialNumber( );
	}

	/**
	 * 掃描項目特徵碼
	 * @return {@code null}表示無任何掃描項目
	 */
	public final String getDisplayDate( )
	{
		final SerialInfo scanInfo = getScanInfo( );
		if( scanInfo == null )
			return null;
		String serialNumber = scanInfo . getSerialNumber( );
		if( TextUtils . isEmpty( serialNumber ) )
			return null;

		// Game type two serials take characters 5-10 and 11-13 joined by a hyphen, e.g.
		// "ABCDEFGHIJKLMN" gives "FGHIJK-LMN"; such a serial must hold at least 14 characters.
		if( scanInfo . isGameTypeTwo( ) )
		{
			Locale . getDefault( );
			return serialNumber . substring( 5 , 11 ) + "-" + serialNumber . substring( 11 , 14 );
		}

		// Other serials give their leading 35 characters at length 88, or their leading 32 at
		// length 90; any other length yields null.
		switch( serialNumber . length( ) )
		{
		case 88:
			return serialNumber . substring( 0 , 35 );

		case 90:
			return serialNumber . substring( 0 , 32 );
		}

		return null;
	}

	/**
	 * 是否作廢的掃描QR
	 */
	public final boolean isScanVoid( )
	{
		SerialInfo serialInfo = getScanInfo( );
		if( serialInfo == null )
			return false;
		return serialInfo . isGameTypeTwo( );
	}

	/**
	 * 取得建立日期
	 */
	public final String getCreateDate( )
	{
		if( json == null || json . isNull( "create_date" ) )
			return null;
		return json . optString( "create_date" );
	}

	/**
	 * 上一次更新時間
	 */
	public final String getLastUpdateTime( )
	{
		if( json == null || json . isNull( "last_update_time" ) )
			return null;
		return json . optString( "last_update_time" );
	}

	/**
	 * 取得期別
	 */
	public final String getPeriod( )
	{
		final SerialInfo scanInfo = getScanInfo( );
		if( scanInfo == null )
			return null;

		final String serialNumber = scanInfo . getSerialNumber( );
		// Unlike getDisplayDate, no emptiness check runs here, so the serial must be non-null;
		// game type two takes its first four characters.
		if( scanInfo . isGameTypeTwo( ) )
			return serialNumber . substring( 0 , 4 );

		// Layout by length: at 88 the number is characters 36-40, the period 41-49, the check code
		// 50-51 and the scan code 52-59. At 90 each of these sits two places later.
		switch( serialNumber . length( ) )
		{
		case 88:
			return serialNumber . substring( 41 , 50 );

		case 90:
			return serialNumber . substring( 43 , 52 );
		}

		return null;
	}

	/**
	 * 取得中獎號碼
	 * @return {@code null}表示無任何號碼，有可能作廢QR
	 */
	public final String getLotNumber( )
	{
		final SerialInfo scanInfo = getScanInfo( );
		if( scanInfo == null )
			return null;
		// Game type two scans carry no number and return null.
		if( scanInfo . isGameTypeTwo( ) )
			return null;
		String serialNumber = scanInfo . getSerialNumber( );
		if( TextUtils . isEmpty( serialNumber ) )
			return null;

		switch( serialNumber . length( ) )
		{
		case 88:
			return serialNumber . substring( 36 , 41 );

		case 90:
			return serialNumber . substring( 38 , 43 );
		}

		return null;
	}

	/**
	 * 取得中獎號碼
	 * @return 無任何號碼時直接返回{@code 0}
	 */
	public final int getNumberValue( )
	{
		String lotNumber = getLotNumber( );
		// An empty or missing number gives 0; otherwise the five-character text is parsed with
		// AppUtils.parseIntSafe.
		if( TextUtils . isEmpty( lotNumber ) )
			return 0;
		return AppUtils . parseIntSafe( lotNumber );
	}

	/**
	 * 取得檢查碼
	 * @return {@code null}表示無任何號碼，有可能作廢QR
	 */
	public final String getCheckCode( )
	{
		final SerialInfo scanInfo = getScanInfo( );
		if( scanInfo == null )
			return null;

		final String serialNumber = scanInfo . getSerialNumber( );
		if( scanInfo . isGameTypeTwo( ) )
			return null;

		switch( serialNumber . length( ) )
		{
		case 88:
			return serialNumber . substring( 50 , 52 );

		case 90:
			return serialNumber . substring( 52 , 54 );
		}

		return null;
	}

	/**
	 * 取得掃描條碼
	 * @return {@code null}表示無任何號碼，有可能作廢QR
	 */
	public final String getScanCode( )
	{
		final SerialInfo scanInfo = getScanInfo( );
		if( scanInfo == null )
			return null;

		if( scanInfo . isGameTypeTwo( ) )
			return null;

		final String serialNumber = scanInfo . getSerialNumber( );
		if( TextUtils . isEmpty( serialNumber ) )
			return null;
		switch( serialNumber . length( ) )
		{
		case 88:
		{
			return serialNumber . substring( 52 , 60 );
		}

		case 90:
		{
			return serialNumber . substring( 54 , 62 );
		}
		}

		return null;
	}

	/**
	 * 儲存值處理
	 * @param value
	 * @param key
	 */
	public final void putValue( Object value , String key )
	{
		try
		{
			// Failures are printed, not thrown; with org.json a null value removes the key instead
			// of storing it.
			json . put( key , value );
		}
		catch( Exception x )
		{
			x . printStackTrace( );
		}
	}

	/**
	 * 更新掃描結果
	 * @param scanResult
	 */
	public final void setScanResult( ResultSummary scanResult )
	{
		// A null result therefore deletes scan_result, after which isNotChecked and isNotWinner
		// both report true.
		JSONObject val = scanResult == null ? null : scanResult . json;
		putValue( val , "scan_result" );
		putValue( AppUtils . formatDate( Calendar . getInstance( ) , 3 ) , "last_update_time" );
	}

	/**
	 * 更新瀏覽時間紀錄
	 */
	public final void recordBrowseTime( )
	{
		putValue( AppUtils . formatDate( Calendar . getInstance( ) , 3 ) , "last_browse_time" );
	}

	@Override
	public final String toString( )
	{
		if( json == null )
			return "";
		return json . toString( );
	}

	@Override
	public final boolean equals( Object obj )
	{
		if( obj == null )
			return false;

		if( !( obj instanceof ScanRecord ) )
			return false;

		ScanRecord record = ( ScanRecord ) obj;
		// Equality is by serial number, ignoring case. The other record's serial is dereferenced
		// directly, so both records must have scan info with a serial.
		return record . getScanInfoCode( ) . compareToIgnoreCase( getScanInfoCode( ) ) == 0;
	}

	/**
	 * 是否未中獎
	 */
	public final boolean isNotWinner( )
	{
		ResultSummary scanResult = getScanResult( );
		if( scanResult == null )
			return true;
		// A missing result counts as not winning, as does result code 4.
		return scanResult . getResultCode( ) == 4;
	}


	public final String getCreateTime( )
	{
		return getCreateDate( );
	}

	public final String getUpdateTime( )
	{
		return getLastUpdateTime( );
	}

	public final String getUpdateDate( )
	{
		return getLastUpdateTime( );
	}

	/** A scratch-card note: its serial is the 29-character kind (game type 2). */
	public final boolean isScratch( )
	{
		return isScanVoid( );
	}

	public final ResultSummary getResult( )
	{
		return getScanResult( );
	}

	/** No check result stored yet. */
	public final boolean isNotChecked( )
	{
		return getScanResult( ) == null;
	}

	public final String getSerial( )
	{
		SerialInfo scanInfo = getScanInfo( );
		return scanInfo == null ? null : scanInfo . getSerialNumber( );
	}

	/** The game code the check result names, or -1. */
	public final int getGameId( )
	{
		ResultSummary scanResult = getScanResult( );
		// -1 covers a missing result, a result without json, and an absent or null gameCode.
		if( scanResult == null || scanResult . json == null || scanResult . json . isNull( "gameCode" ) )
			return -1;
		return scanResult . json . optInt( "gameCode" );
	}

	/** The prize total of the check result, as sent. */
	public final String getAmount( )
	{
		ResultSummary scanResult = getScanResult( );
		if( scanResult == null || scanResult . json == null || scanResult . json . isNull( "totalPrize" ) )
			return null;
		return scanResult . json . optString( "totalPrize" );
	}

	/** How many draws the ticket covers: one result detail per draw. */
	public final String getDrawCount( )
	{
		ResultSummary scanResult = getScanResult( );
		// The count is the number of result details as text, e.g. three details give "3"; it is
		// null when there is no result or no detail list.
		java . util . ArrayList details = scanResult == null ? null : scanResult . getResultDetails( );
		return details == null ? null : String . valueOf( details . size( ) );
	}

	/** The draw date of the first result detail. */
	public final String getDrawDate( )
	{
		ResultSummary scanResult = getScanResult( );
		// Only the first detail is read; null comes back when any link in the chain is missing.
		ResultDetail first = scanResult == null ? null : scanResult . getFirstDetail( );
		return first == null ? null : first . getDrawDate( );
	}
}
