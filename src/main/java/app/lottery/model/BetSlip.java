/*
 * Wraps a JSONObject that describes a lottery bet slip, plus an int type that selects a few
 * branches when reading link, point and text values. Most getters read one key and return a
 * default when json or the key is null. Zone-one and zone-two number arrays are read as lists,
 * counts and per-column counts. classifyPrize sorts a slip by how many numbers it holds against
 * the draw size, and calcPrize turns that class into an integer using the game code. toBetRequest,
 * toAccountRecord and toGameInfo copy fields into new BetDetail, ScanRecord and LottoTicket
 * objects under renamed keys.
 */
package app.lottery.model;

import android.text.TextUtils;

import app.net.AppUtils;

import app.util.NumberHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import types.EditTypeCode;

public final class BetSlip {

	/**
	 * Set by each constructor; getLinkType, getLinkUrl, getPoint and toString switch on it, and
	 * the JSON constructor takes it from the caller.
	 */
	public final int type;
	/**
	 * Backing data for every getter, each of which checks it for null first; it stays null after
	 * the (int, byte) constructor or when the String constructor fails to parse.
	 */
	public JSONObject json;

	/**
	 * Leaves json null, so getters return their defaults and putValue drops values until json is
	 * assigned.
	 */
	public BetSlip( int type, byte format ) {

		this.type = type;
	}

	public boolean isQuickPick( ) {
		boolean return_value = false;
		// isNull is also true for a missing key, so an absent or JSON-null quick_pick reads as
		// false.
		if( json != null && !json.isNull("quick_pick")) {
			return_value = json.optBoolean("quick_pick");
		}
		return return_value;
    }

	/**
	 * Writes value under key into json. When json is null the put throws, the exception is caught
	 * and printed, and the value is lost; the same happens when org.json rejects the value, such
	 * as a NaN double.
	 */
	public void putValue( Object value, String key ) {
		
		JSONObject a_json_object = null;

		switch( type ) {
		case 4:
			a_json_object = json;
			break;
		default:
			a_json_object = json;
			break;
		}

		try {
			a_json_object.put(key, value);
		} catch( Exception e ) {
			e.printStackTrace();
		}
    }    

	public void setMultiplier( int value ) {
		putValue( value, "multiplier" );
	}

	/**
	 * Stored under play_method, which getPlayMethod reads and which toBetRequest, classifyPrize
	 * and calcPrize use.
	 */
	public void setPlayMethod( int value ) {
		putValue( value,  "play_method" );
	}

	/**
	 * Type 10 slip parsed from JSON text; if the text doesn't parse, json stays null and the error
	 * is only printed.
	 */
	public BetSlip( String from_xml ) {
		this.type = 10;
		json = null;
		try {
			json = new JSONObject( from_xml );
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Type 11 slip that starts as an empty object holding only game_code, so getGameCode returns
	 * the given code.
	 */
	public BetSlip( int game_code ) {
		this.type = 11;
		this.json = new JSONObject();
		putValue( game_code, "game_code" );
	}
	
	/**
	 * Returns null when zone_one_number is missing or not an array, and an empty ResultList when
	 * the array is empty; entries that aren't objects are skipped.
	 */
	public ResultList getZoneOneBets( ) {
		ResultList return_value = null;
		if( 
			json != null && !json.isNull("zone_one_number")
		) {

			JSONArray json_array = json.optJSONArray("zone_one_number");
		
			if( json_array == null ) {
				return null;
			}

			return_value = new ResultList( 6 );
			JSONObject element;
			for ( int i = 0; i < json_array.length(); i++ ) {
				element = json_array.optJSONObject(i);
				if( element != null ) {
				    return_value.list.put( element );
				}
			}
		}
		return return_value;
	}

	/**
	 * Returns the num of each object entry, or -1 where an entry lacks num; null when the array is
	 * missing or empty. Non-object entries are skipped, so positions can differ from the JSON
	 * array and the size can differ from countZoneOne.
	 */
	public ArrayList getZoneOneNums( ) {
		ArrayList return_value = null;
		if( 
			json != null && !json.isNull("zone_one_number")
		) {

			JSONArray json_array = json.optJSONArray("zone_one_number");
		
			if( json_array != null && json_array.length() != 0 ) {
				return_value = new ArrayList();
				JSONObject element;
				int intValue;
				for ( int i = 0; i < json_array.length(); i++ ) {
					element = json_array.optJSONObject(i);
					if( element != null ) {
						intValue = -1;
						if(
							!element.isNull("num")
						) {
							intValue = element.optInt("num");
						}
						return_value.add( intValue );
					}
				}
			}
		}
		return return_value;
	}

	/**
	 * Like getZoneOneNums but keeps only entries whose col_index equals col_index, with a missing
	 * col_index counted as column 0. A non-empty array with no match gives an empty list, not
	 * null.
	 */
	public ArrayList getZoneOneNumsByCol( int col_index ) {
		ArrayList return_value = null;
		if( 
			json != null && !json.isNull("zone_one_number")
		) {

			JSONArray json_array = json.optJSONArray("zone_one_number");
		
			if( json_array != null && json_array.length() != 0 ) {
				return_value = new ArrayList();
				JSONObject element;
				int intValue;
				for ( int i = 0; i < json_array.length(); i++ ) {
					element = json_array.optJSONObject(i);
					if( element != null ) {

						intValue = 0;
						if(
							!element.isNull("col_index")
						) {
							intValue = element.optInt("col_index");
						}

						if( intValue != col_index ) {
							continue;							
						}

						intValue = -1;
						if(
							!element.isNull("num")
						) {
							intValue = element.optInt("num");
						}
						return_value.add( intValue );
					}
				}
			}
		}
		return return_value;
	}

	/**
	 * Counts every array entry, objects or not; 0 when the key is missing.
	 */
	public int countZoneOne( ) {
		int return_value = 0;
		if( 
			json != null && !json.isNull("zone_one_number")
		) {

			JSONArray json_array = json.optJSONArray("zone_one_number");
		
			if( json_array != null ) {
				return_value = json_array.length();
			}
		}
		return return_value;
	}

	/**
	 * Counts distinct numbers that occur exactly frequency_number_to_count times in
	 * getZoneOneNums. For nums [3, 3, 3, 7] and frequency 3 the result is 1 (for 3); with
	 * frequency 1 it is also 1 (for 7). Missing nums appear as -1 and are counted like any other
	 * number.
	 */
	public int countRepeated( int frequency_number_to_count ) {
		int number_frequency = frequency_number_to_count;
		ArrayList list = getZoneOneNums();
		ArrayList return_list_include_frequency_number = new ArrayList();
		
		if( list != null ) {
			for( Integer number : (ArrayList<Integer>) list ) {
				// The contains check stops a number that occurs several times from being added
				// once per occurrence.
				if( 
					Collections.frequency(list, number) == number_frequency &&
					!return_list_include_frequency_number.contains(number)
				) {
					return_list_include_frequency_number.add( number );
				}
			}
		}

		return return_list_include_frequency_number.size();
	}
	
	/**
	 * Uses the same column rule as getZoneOneNumsByCol: a missing col_index counts as column 0.
	 */
	public int countZoneOneByCol( int col_index ) {
		int return_value = 0;
		if( 
			json != null && !json.isNull("zone_one_number")
		) {

			JSONArray json_array = json.optJSONArray("zone_one_number");
		
			if( json_array != null && json_array.length() != 0 ) {
				JSONObject element;
				int intValue;
				for ( int i = 0; i < json_array.length(); i++ ) {
					element = json_array.optJSONObject(i);
					if( element != null ) {
						intValue = 0;
						if(
							!element.isNull("col_index")
						) {
							intValue = element.optInt("col_index");
						}
						if( intValue == col_index ) {
							return_value++;
						}
					}
				}
			}
		}
		return return_value;
	}
	
	/**
	 * Zone-two twin of getZoneOneBets, with the same null and empty rules.
	 */
	public ResultList getZoneTwoBets( ) {
		ResultList return_value = null;
		if( 
			json != null && !json.isNull("zone_two_number")
		) {

			JSONArray json_array = json.optJSONArray("zone_two_number");
		
			if( json_array == null ) {
				return null;
			}

			return_value = new ResultList( 6 );
			JSONObject element;
			for ( int i = 0; i < json_array.length(); i++ ) {
				element = json_array.optJSONObject(i);
				if( element != null ) {
				    return_value.list.put( element );
				}
			}
		}
		return return_value;
	}

	/**
	 * Zone-two twin of getZoneOneNums: -1 for a missing num, null for a missing or empty array.
	 */
	public ArrayList getZoneTwoNums( ) {
		ArrayList return_value = null;
		if( 
			json != null && !json.isNull("zone_two_number")
		) {

			JSONArray json_array = json.optJSONArray("zone_two_number");
		
			if( json_array != null && json_array.length() != 0 ) {
				return_value = new ArrayList();
				JSONObject element;
				int intValue;
				for ( int i = 0; i < json_array.length(); i++ ) {
					element = json_array.optJSONObject(i);
					if( element != null ) {
						intValue = -1;
						if(
							!element.isNull("num")
						) {
							intValue = element.optInt("num");
						}
						return_value.add( intValue );
					}
				}
			}
		}
		return return_value;
	}

	/**
	 * Counts all zone_two_number entries; 0 when absent.
	 */
	public int countZoneTwo( ) {
		int return_value = 0;
		if( 
			json != null && !json.isNull("zone_two_number")
		) {

			JSONArray json_array = json.optJSONArray("zone_two_number");
		
			if( json_array != null ) {
				return_value = json_array.length();
			}
		}
		return return_value;
	}

	/**
	 * True only when AppUtils.parseDate with mode 2 returns a date and the current time is after
	 * it; when it returns null, as it may for a missing drawEndDate, the result is false.
	 */
	public boolean isDrawClosed( ) {
		boolean return_value = false;

		String iso_end_date = null;

		if(
			json != null && !json.isNull("drawEndDate")
		) {
			iso_end_date = json.optString("drawEndDate");
		}

		Calendar calendar_end_date = AppUtils.parseDate( iso_end_date, 2 );
		if( calendar_end_date != null ) {
			Calendar calendar_now = Calendar.getInstance();
			if( calendar_now.after(calendar_end_date) ) {
				return_value = true;
			}
		}

		
		return return_value;
	}

	/**
	 * Builds a type 3 BetDetail request: game code as text, quick pick flag, optional play type
	 * and multiplier, each zone's numbers rewritten through NumberSelection.toNumber, and the
	 * bingo super number flag when present.
	 */
	public BetDetail toBetRequest(  ) {
		
		BetDetail gameRequest = new BetDetail( 3 );

		gameRequest.json = null;
		gameRequest.json = new JSONObject();
		// The empty-string concatenation sends the code as text, e.g. 5134 becomes "5134".
		gameRequest.put( "" + getGameCode(), "gameCode" );
		
		gameRequest.put( isQuickPick(), "isQuickPick" );	
		
		int play_method = getPlayMethod();
		// playType is sent only for a positive play method; the default -1 from getPlayMethod and
		// the value 0 both omit it.
		if( play_method > 0 ) {
			gameRequest.put( play_method, "playType" );
		}

		int multiplier = getMultiplier();
		// The multiplier is written when play_method is 0 or more, so a slip with no stored
		// play_method (-1) sends no multiplier.
		if( play_method >= 0 ) {
			gameRequest.put( multiplier, "multiplier" );
		}

		ResultList zone_one_bets = getZoneOneBets();
		if( zone_one_bets != null ) {
			int zone_one_size = zone_one_bets.getSize();
			JSONArray number_list = new JSONArray();

			for( int i = 0; i < zone_one_size; i ++ ) {
				
				// Each zone entry is read as a NumberSelection and rewritten with num, random and
				// col_index keys.
				NumberSelection draw_number = zone_one_bets.getDraw(i).toSelection();
				RandomSelection number_bet = draw_number.toNumber();
				number_list.put( number_bet.json );
					
			}
			gameRequest.put( number_list, "zoneOneNums" );
		}
		
		ResultList zone_two_bets = getZoneTwoBets();
		if( zone_two_bets != null ) {
			int zone_two_size = zone_two_bets.getSize();
			JSONArray number_list = new JSONArray();

			for( int i = 0; i < zone_two_size; i ++ ) {
				
				NumberSelection draw_number = zone_two_bets.getDraw(i).toSelection();
				RandomSelection number_bet = draw_number.toNumber();
				number_list.put( number_bet.json );		
			}
			gameRequest.put( number_list, "zoneTwoNums" );
		}

		// The flag is copied only when the key is present and not null, so a missing flag is left
		// out rather than sent as false.
		if(
			json != null && !json.isNull("bingo_super_number")
		) {
			boolean value = json.optBoolean("bingo_super_number");
			gameRequest.put( value, "bingoSuperNumber" );
		}

		return gameRequest;				
	}

	/**
	 * Builds a ScanRecord for account_id. It maps createDate, updateDate and browseDate to
	 * create_date, last_update_time and last_browse_time after passing each through
	 * formatDatePart(…, 4, 3), and wraps the scanInfo and scanResult objects.
	 */
	public ScanRecord toAccountRecord( String account_id ){

		String create_date = null;
		String update_date = null;
		String last_browse_time	= null;

		if( 
			json != null && !json.isNull("createDate")
		) {
			create_date = json.optString("createDate");			
		}
		// formatDatePart is called even when the date is absent, so it receives null in that case.
		create_date = AppUtils.formatDatePart( create_date, 4, 3 );

		if( 
			json != null && !json.isNull("updateDate")
		) {
			update_date = json.optString("updateDate");			
		}
		update_date = AppUtils.formatDatePart( update_date, 4, 3 );

		if( 
			json != null && !json.isNull("browseDate")
		) {
			last_browse_time = json.optString("browseDate");			
		}
		last_browse_time = AppUtils.formatDatePart( last_browse_time, 4, 3 );

		ScanRecord account_record =	new ScanRecord( );
		account_record.json = null;
		account_record.json = new JSONObject();

		SerialInfo scanInfo = null;

		ResultSummary scanResult = null;

		if(
				json != null && !json.isNull("scanInfo")
			) {

				JSONObject json_object = json.optJSONObject("scanInfo");

				if( json_object != null ){
					scanInfo = new SerialInfo( json_object );
				}
		}

		if(
			json != null && !json.isNull("scanResult")
		) {

			JSONObject json_object = json.optJSONObject("scanResult");

			if( json_object != null ){
				scanResult = new ResultSummary( json_object );
			}
		}


		account_record.putValue( account_id, "account_id" );
		account_record.putValue( create_date, "create_date" );
		account_record.putValue( update_date, "last_update_time" );
		account_record.putValue( last_browse_time, "last_browse_time" );
		// An absent scanInfo or scanResult section is passed on as null.
		account_record.putValue( scanInfo == null ? null : scanInfo.json, "scan_info" );
		account_record.putValue( scanResult == null ? null : scanResult.json, "scan_result" );

		return account_record;
	}

	
	/**
	 * Builds a LottoTicket from server-style keys, with defaults: game_code from parseIntSafe on
	 * gameCode, multi_draw 1, future draw -1, and empty strings for the two draw dates. Bingo
	 * extras and the bet list are added only when present.
	 */
	public LottoTicket toGameInfo( ) {

		String game_code = null;
		String create_date = null;
		String code_version = null;
		String name = null;
		int multi_draw = 1;
		String future_draw_start_date = null;
		String current_draw_date = null;
		int futureDraw = -1;

		LottoTicket game_info = new LottoTicket();
		game_info.json = null;
		game_info.json = new JSONObject();

		if(
			json != null && !json.isNull("gameCode")
		) {
			game_code = json.optString("gameCode");
		} 
		// gameCode is read as text and converted, so numeric and string codes both go through
		// parseIntSafe; a missing code passes null.
		game_info.put( AppUtils.parseIntSafe( game_code ), "game_code" );

		if(
			json != null && !json.isNull("codeVersion")
		) {
			code_version = json.optString("codeVersion");
		} 
		game_info.put( code_version, "code_version" );

		if(
			json != null && !json.isNull("createDate")
		) {
			create_date = json.optString("createDate");
		} 
		create_date = AppUtils.formatDatePart(create_date, 4, 3);
		game_info.put( create_date, "create_date" );

		if(
			json != null && !json.isNull("name")
		) {
			name = json.optString("name");
		} 
		game_info.put( name, "name" );

		if(
			json != null && !json.isNull("multiDraw")
		) {
			multi_draw = json.optInt("multiDraw");
		} 
		game_info.setMultiDraw( multi_draw );

		if(
			json != null && !json.isNull("futureDraw")
		) {
			futureDraw = json.optInt("futureDraw");
		}
		game_info.setFutureDraw( futureDraw );

		if(
				json != null && !json.isNull("futureDrawStartDate")
		) {
			future_draw_start_date = json.optString("futureDrawStartDate");
		}

		// TextUtils.isEmpty treats both null and "" as empty, so the setter never receives null;
		// the same holds for currentDrawDate below.
		if( TextUtils.isEmpty(future_draw_start_date) ) {
			future_draw_start_date = "";
		}
		game_info.setFutureDrawStartDate( future_draw_start_date );

		if(
				json != null && !json.isNull("currentDrawDate")
		) {
			current_draw_date = json.optString("currentDrawDate");
		}

		if( TextUtils.isEmpty(current_draw_date) ) {
			current_draw_date = "";
		}
		game_info.setCurrentDrawDate( current_draw_date );

		// edit_type is written only when editType is present. The value may be a JSON number or
		// text parsed by parseIntSafe; it is then mapped through NumberHelpers.knownEditType and
		// EditTypeCode.nameOf to a name.
		if(
			json != null && !json.isNull("editType")
		) {

			int edit_type = 0;
			if( json.isNull("editType") ) {
				edit_type = 0;
			} else {

				Object obj = json.opt("editType");
				// A JSON number is truncated by intValue, e.g. 2.9 becomes 2; any other value goes
				// through its string form.
				if( obj instanceof Number ) {
					edit_type = ((Number)obj).intValue();
				} else {
					edit_type = AppUtils.parseIntSafe( json.optString("editType") );
				}
			}

			String text = EditTypeCode.nameOf(NumberHelpers.knownEditType(edit_type));
			game_info.put( text,   "edit_type" );
		}


		JSONObject json_object;


		BetDetail bingo_additional = null;

		if(
				json != null && !json.isNull("bingoAdditional")
			) {

				json_object = json.optJSONObject("bingoAdditional");

				if( json_object != null ){
					bingo_additional = new BetDetail(2);
					bingo_additional.json = json_object;
				}
		}

		// Bingo extras come from the bingoAdditional object, wrapped as a type 2 BetDetail.
		if(
				bingo_additional != null ) {

			BetDetail bingo_super_number = null;

			if(
					bingo_additional.json != null && !bingo_additional.json.isNull("superNumBet")
				) {

					json_object = bingo_additional.json.optJSONObject("superNumBet");

					if( json_object != null ){
						bingo_super_number = new BetDetail(3, json_object);
					}
			}

			JSONArray big_small_tips = null;

			if(
					bingo_additional.json != null && !bingo_additional.json.isNull("bigSmall")
				) {

					big_small_tips = bingo_additional.json.optJSONArray("bigSmall");
			}

			JSONArray odd_even_tips = null;

			if(
					bingo_additional.json != null && !bingo_additional.json.isNull("oddEven")
				) {

					odd_even_tips = bingo_additional.json.optJSONArray("oddEven");
			}

			// Empty bigSmall or oddEven arrays count as absent, so neither their tips nor their
			// multipliers are written.
			boolean any_big_small = big_small_tips != null && big_small_tips.length() > 0;

			boolean any_odd_even = odd_even_tips != null && odd_even_tips.length() > 0;


			if( bingo_super_number != null ) {
				// The super-number bet is stored as its toBet() JSON, not as the raw server
				// object.
				game_info.put(bingo_super_number.toBet().json, "bingo_super_number" );
			}

			if(	any_big_small ) {

				// Written as 0 when bigSmallMultiplier is absent; oddEvenMultiplier below follows
				// the same rule.
				int big_small_multiplier = 0;

				if(
						bingo_additional.json != null && !bingo_additional.json.isNull("bigSmallMultiplier")
					) {
					big_small_multiplier = bingo_additional.json.optInt("bigSmallMultiplier");
				}

				game_info.put( big_small_tips, "bingo_big_small" );
				game_info.put( big_small_multiplier, "bingo_big_small_multiplier" );
			}


			if(	any_odd_even ) {

				int odd_even_multiplier = 0;

				if(
						bingo_additional.json != null && !bingo_additional.json.isNull("oddEvenMultiplier")
					) {
					odd_even_multiplier = bingo_additional.json.optInt("oddEvenMultiplier");
				}

				game_info.put( odd_even_tips, "bingo_odd_even" );
				game_info.put( odd_even_multiplier, "bingo_odd_even_multiplier" );
			}

		}


		// The size is taken from betList once. Each index is then read again from json with a
		// bounds check, wrapped as a type 3 BetDetail and converted by toBet() before going into
		// the array stored under list.
		int bet_list_size = 0;
		JSONArray bet_list_json_array;

		if(
				json != null && !json.isNull("betList")
			) {

				bet_list_json_array = json.optJSONArray("betList");

				if( bet_list_json_array != null ){
					bet_list_size = bet_list_json_array.length();
				}
		}

		// No list key is written when betList is missing or empty.
		if( bet_list_size > 0 ) {
			JSONArray bet_list = new JSONArray();
			game_info.put( bet_list, "list" );
			for( int i = 0; i < bet_list_size; i ++ ) {

				BetDetail bet = null;
				
				if(
						json != null && !json.isNull("betList")
					) {

						bet_list_json_array = json.optJSONArray("betList");

						if(
								bet_list_json_array != null && i >= 0 && i < bet_list_json_array.length()
							) {

								json_object = bet_list_json_array.optJSONObject(i);

								if( json_object != null ){
									bet = new BetDetail( 3, json_object );
								}
						}
				}

				bet_list.put( bet.toBet().json );
			}
		}

		return game_info;
	}

	/**
	 * Derives a count from classifyPrize. Class 5 starts from the last drawPrizes entry less the
	 * draw size, class 4 from AppUtils.binomial, and every other class from 1. Games 2108 and 2109
	 * then get repeat adjustments, and game 5134 is multiplied by a zone-two binomial.
	 */
	public int calcPrize( GameInfo game_info ) {
		int class_of_prize = classifyPrize( game_info );
		int game_code = game_info.gameCode;

		int return_value = 1;


		int num_of_zone_one_draw = game_info.zoneOneDrawCount;
		if( class_of_prize == 5 ) {
			ArrayList draw_prizes = game_info.drawPrizes;

			// With an empty drawPrizes the index starts at 0; otherwise it is the last element,
			// which must be an Integer or the cast throws.
			int draw_prize_index = draw_prizes.size();
			if( draw_prize_index == 0 ) {
				draw_prize_index = 0;
			} else {
				draw_prize_index = (int) ((Integer)draw_prizes.get( draw_prize_index - 1 ));
			}

			// Example for 5134 with zoneOneDrawCount 6 and last drawPrizes entry 10: the draw size
			// drops to 5 and the result is 10 - 5 = 5.
			if(
				game_code == 5134 || 
				game_code == 5118 ||
				game_code == 5120 ||
				game_code == 5290 
			) {
				num_of_zone_one_draw -= 1;
				draw_prize_index -= num_of_zone_one_draw;

			} else if( 
				game_code == 5122 ||
				game_code == 1197 ||
				game_code == 1121
			) {
				// For these games the play method less one takes the place of the draw size: play
				// method 4 with last entry 10 gives 10 - 3 = 7.
				num_of_zone_one_draw = getPlayMethod() - 1;
				draw_prize_index -= num_of_zone_one_draw;
			} else {
				draw_prize_index -= num_of_zone_one_draw;
			}

			return_value = draw_prize_index;
		} else if ( class_of_prize == 4 ) {
			if(
				game_code == 2108 ||
				game_code == 2109
			) {
				// Column games multiply binomial(count in column, 1) over columns 0 to 2, and over
				// column 3 as well for 2109.
				int binomial_of_col_number_selected = 1;
				binomial_of_col_number_selected = 
						AppUtils.binomial( 
							countZoneOneByCol(0),
							1
							)
						* AppUtils.binomial( 
							countZoneOneByCol(1),
							1
							)
						* AppUtils.binomial( 
							countZoneOneByCol(2),
							1
							)
						* ( game_code == 2109 ? AppUtils.binomial( 
							countZoneOneByCol(3),
							1
							) : 1);

				return_value = binomial_of_col_number_selected;
			} else if (
				game_code == 5122 ||
				game_code == 1197 ||
				game_code == 1121) {
				// Here the play method, not zoneOneDrawCount, is the second binomial argument.
				return_value = AppUtils.binomial(
						countZoneOne(),
						getPlayMethod() );

			} else {
				// For example, 8 picked numbers on a game drawing 6 pass (8, 6).
				return_value = 
						AppUtils.binomial( 
							countZoneOne(),
							num_of_zone_one_draw
							);
			}
		} 

		// This block runs for every class of 2108 and 2109, so class 3 and class 5 results are
		// adjusted too.
		if(
			game_code == 2108 ||
			game_code == 2109
		) {
			// Play methods "2" and "3" take off numbers picked repeatedly; "3" also doubles first
			int reduce_prize_by_repeated = 0;

					// The play method is compared as text, so only the stored values 2 and 3
					// match; an unset play method (-1) matches neither.
					String playMethodString = this.getPlayMethod() + ""; 
	
					boolean double_prize_if_repeated = false;

					if( 
						game_code == 2109 &&
						( playMethodString.compareToIgnoreCase("2") == 0 || playMethodString.compareToIgnoreCase("3") == 0 )
					) {
						reduce_prize_by_repeated = countRepeated( 4 );
						if( playMethodString.compareToIgnoreCase("3") == 0 ) {
							double_prize_if_repeated = true;
						}
					} else if( 
						game_code == 2108 &&
						( playMethodString.compareToIgnoreCase("2") == 0 || playMethodString.compareToIgnoreCase("3") == 0 )
					) {
						reduce_prize_by_repeated = countRepeated( 3 );
						if( playMethodString.compareToIgnoreCase("3") == 0 ) {
							double_prize_if_repeated = true;
						}
					}

					// Doubling comes before subtraction: a base of 12, with one number picked four
					// times on 2109 with play method 3, gives 12 * 2 - 1 = 23.
					if( double_prize_if_repeated == true ) {
						return_value *= 2;
					}

					return_value -= reduce_prize_by_repeated;

		}

		// Only 5134 with two or more zone-two numbers is multiplied by binomial(zone-two count,
		// zoneTwoDrawCount); with zero or one zone-two number the value is unchanged.
		if( game_code == 5134 &&
			countZoneTwo() > 1
		) {
			int num_of_zone_two_draw = game_info.zoneTwoDrawCount;
			int binomial_of_zone_two = AppUtils.binomial( 
											countZoneTwo(), 
											num_of_zone_two_draw
											);
			return_value *= binomial_of_zone_two;
		}

		return return_value;
	}

	/**
	 * Returns 1 for a quick pick with no numbers and 2 for a quick pick with numbers. Otherwise it
	 * returns 3 when the zone-one count equals the draw size, 4 when the count is larger and 5
	 * when it is smaller.
	 */
	public int classifyPrize( GameInfo game_info ) {
		
		int return_value = 4;

		if( isQuickPick() ) {
			int count_of_zone_one_numbers = countZoneOne() ;
			int count_of_zone_two_numbers = countZoneTwo() ;
			
			return_value = 1;
			if( 
				count_of_zone_one_numbers > 0 ||
				count_of_zone_two_numbers > 0
			) {
				return_value = 2;
			}
		} else {
			int game_code = getGameCode();
			int count_of_zone_one_numbers = countZoneOne() ;

			// 5134 compares against a fixed 6 and also needs exactly one zone-two number for class
			// 3; 6 zone-one numbers with 0 or 2 zone-two numbers fall to 4.
			if( game_code == 5134 ) {
				if( count_of_zone_one_numbers < 6 ) {
					return_value = 5;
				} else if( count_of_zone_one_numbers > 6 ) {
					return_value = 4;					
				} else if( 
					countZoneTwo() == 1
				) {
					return_value = 3;
				} else {
					return_value = 4;
				}
			} else {

				int num_of_zone_one_draw = game_info.zoneOneDrawCount;

				// For these games the play method gives the number of drawn numbers
				if( 
					game_code == 5122 ||
					game_code == 1197 ||
					game_code == 1121
				) {
					num_of_zone_one_draw = getPlayMethod();
				} else if(
					game_code == 1102
				){
					num_of_zone_one_draw = getPlayMethod();					
				} 

				// Example: against a draw of 6, a slip with 6 numbers gives 3, one with 7 gives 4
				// and one with 5 gives 5.
				if( count_of_zone_one_numbers == num_of_zone_one_draw ) {
					return_value = 3;					
				} else if( count_of_zone_one_numbers > num_of_zone_one_draw ) {
					return_value = 4;
				} else {
					return_value = 5;
				}
			}
		}

		return return_value;
	}

	public String getCurrentDraw() {
		String return_value = null;

		if( 
			json != null && !json.isNull("currentDraw")
		) {
			return_value = json.optString("currentDraw");
		} 

		return return_value;	
	}

	/**
	 * Reads snake_case game_code, the key the int constructor writes; toGameInfo reads gameCode
	 * instead.
	 */
	public int getGameCode() {
		int return_value = 0;

		if( 
			json != null && !json.isNull("game_code")
		) {
			return_value = json.optInt("game_code");
		} 

		return return_value;	
	}

	public String getImageUrl() {
		String return_value = null;

		if( 
				json != null && !json.isNull("imageUrl")
			) {
			return_value = json.optString("imageUrl");
		} 
		return return_value;
	}

	public String getLastTime() {
		String return_value = null;

		if( 
				json != null && !json.isNull("lastTime")
			) {
			return_value = json.optString("lastTime");
		} 

		return return_value;
	}

	public double getLat() {
		double return_value = 0.0;

		if( 
			json != null && !json.isNull("lat")
		) {
			return_value = json.optDouble("lat");
		} 

		return return_value;	
	}

	/**
	 * Every branch reads linkType the same way, so the result does not depend on type; 0 when
	 * absent.
	 */
	public int getLinkType() {
		int return_value = 0;

		switch( type ) {
		case 1:
			if( 
				json != null && !json.isNull("linkType")
			) {
				return_value = json.optInt("linkType");
			} 
			break;
		case 5:
			if( 
				json != null && !json.isNull("linkType")
			) {
				return_value = json.optInt("linkType");
			}
			break;
		case 12:
			if( 
				json != null && !json.isNull("linkType")
			) {
				return_value = json.optInt("linkType");
			}
			break;
		default:
			if( 
				json != null && !json.isNull("linkType")
			) {
				return_value = json.optInt("linkType");
			}
			break;
		}

		return return_value;	
	}
	
	/**
	 * As with getLinkType, every branch reads linkUrl; null when absent.
	 */
	public String getLinkUrl() {
		String return_value = null;

		switch( type ) {
		case 1:
			if( 
				json != null && !json.isNull("linkUrl")
			) {
				return_value = json.optString("linkUrl");
			} 
			break;
		case 12:
			if( 
				json != null && !json.isNull("linkUrl")
			) {
				return_value = json.optString("linkUrl");
			} 
			break;
		default:
			if( 
				json != null && !json.isNull("linkUrl")
			) {
				return_value = json.optString("linkUrl");
			} 
			break;
		}

		return return_value;	
	}
	
	public double getLon() {
		double return_value = 0.0;

		if( 
			json != null && !json.isNull("lon")
		) {
			return_value = json.optDouble("lon");
		} 

		return return_value;	
	}

	public int getMaxMultiDraw() {
		int return_value = 0;

		if( 
			json != null && !json.isNull("maxMultiDraw")
		) {
			return_value = json.optInt("maxMultiDraw");
		} 

		return return_value;	
	}
	
	/**
	 * Returns -1 when play_method is absent, which toBetRequest and calcPrize treat as no play
	 * method.
	 */
	public int getPlayMethod() {
		int return_value = -1;

		if( 
			json != null && !json.isNull("play_method")
		) {
			return_value = json.optInt("play_method");
		} 

		return return_value;	
	}

	public int getMultiplier() {
		int return_value = 0;

		if( 
			json != null && !json.isNull("multiplier")
		) {
			return_value = json.optInt("multiplier");
		} 

		return return_value;	
	}

	/**
	 * Returns null for a missing drawDate array or an out-of-range index.
	 */
	public String getDrawDate( int index ) {
		String return_value = null;

		if( 
			json != null && !json.isNull("drawDate")
		) {
			JSONArray draw_dates = json.optJSONArray("drawDate");
			if( 
				draw_dates != null &&
				draw_dates.length() != 0 &&
				index >= 0 &&
				index < draw_dates.length()
			) {
				return_value = draw_dates.optString( index );
			} 
		} 
		

		return return_value;	
	}

	public int countDrawDates( ) {

		int return_value = 0;

		if( 
			json != null && !json.isNull("drawDate")
		) {
			JSONArray draw_dates = json.optJSONArray("drawDate");
			if( 
				draw_dates != null
			) {
				return_value = draw_dates.length();
			} 
		} 
		

		return return_value;	
	}

	/**
	 * Wraps each drawDate string in a SelectableItem holding the raw text, its formatRocDateTime
	 * form with mode 11, and false; null when the array is missing or empty.
	 */
	public ArrayList getDrawDates( ) {

		ArrayList return_value = null;

		if( 
			json != null && !json.isNull("drawDate")
		) {
			JSONArray draw_dates = json.optJSONArray("drawDate");
			if( 
				draw_dates != null &&
				draw_dates.length() != 0
			) {
				return_value = new ArrayList();

				String an_item;
				for( int i = 0; i < draw_dates.length(); i ++ ) {
					an_item = draw_dates.optString( i );
					return_value.add( 
							new SelectableItem(
									an_item,
									AppUtils.formatRocDateTime(
											an_item,
											11
											),
									false
									)
							);
				}
			} 
		} 
		

		return return_value;	
	}

	/**
	 * Type 7 slips read point from the first totalPoint entry; all other types read a top-level
	 * point. Both default to 0.
	 */
	public int getPoint() {
		int return_value = 0;

		switch( type ) {
		case 7:
			if( 
				json != null && !json.isNull("totalPoint")
			) {
				JSONArray total_points = json.optJSONArray("totalPoint");
				if( 
					total_points != null &&
					total_points.length() != 0
				) {
					JSONObject first_point = total_points.optJSONObject( 0 );
					if( first_point != null && !first_point.isNull("point") ) {
						return_value = first_point.optInt("point");
					}
				} 
			} 
			break;
		default:
			if( 
				json != null && !json.isNull("point")
			) {
				return_value = json.optInt("point");
			} 
			break;
		}

		return return_value;
	}

	/**
	 * Wraps each object in list as an EventInfo; non-object entries are skipped, and a missing or
	 * empty list gives null.
	 */
	public ArrayList getListItems( ) {
		ArrayList return_value = null;

		if( 
			json != null && !json.isNull("list")
		) {
			JSONArray betList = json.optJSONArray("list");
			if( 
				betList != null &&
				betList.length() != 0
			) {
				return_value = new ArrayList();

				JSONObject a_json_object;
				EventInfo game_info;

				for( int i = 0; i < betList.length(); i ++ ) {
					a_json_object = betList.optJSONObject( i );
					if( a_json_object != null ) {
						game_info = new EventInfo();
						game_info.json = a_json_object;
						return_value.add( game_info );
					}
				}
			} 
		} 
		return return_value;
	}

	/**
	 * Returns the after entry at index, or null when the index is out of range or the entry isn't
	 * an object.
	 */
	public JSONObject getAfterItem( int index ) {
		JSONObject return_value = null;

		if( 
			json != null && !json.isNull("after")
		) {
			JSONArray after = json.optJSONArray("after");
			if( 
				after != null &&
				after.length() != 0 &&
				index >= 0 &&
				index < after.length()
			) {
				return_value = after.optJSONObject( index );
			} 
		} 
		return return_value;
	}

	public int getStatus() {
                int return_value = 0;

                if(
                        json != null && !json.isNull("status")
                ) {
                        return_value = json.optInt("status");
                }

                return return_value;
        }

	public int getTabType() {
                int return_value = 0;

                if(
                        json != null && !json.isNull("tabType")
                ) {
                        return_value = json.optInt("tabType");
                }

                return return_value;
    }

	public String getCycleTitle() {
                String return_value = null;
                if(
                        json != null && !json.isNull("cycleTitle")
                ) {
                        return_value = json.optString("cycleTitle");
                }
                return return_value;
    }

	public String getCodeToken() {
                String return_value = null;
                if(
                        json != null && !json.isNull("codeToken")
                ) {
                        return_value = json.optString("codeToken");
                }
                return return_value;
    }

	/**
	 * Creates a slip of the given type around the given JSON.
	 * 
	 * @param type the protocol type.
	 * @param json_object the JSON data.
	 */
	public BetSlip( int type, JSONObject json_object ) {
		this.type = type;
		json = json_object;
	}

	@Override
	public String toString() {
		// Every case, the default included, gives json's text, or an empty string when json is
		// null.
		String return_value = "";
		switch( type ) {
			case 0:
				return_value = json == null? "" : json.toString();
				break;
			case 1:
				return_value = json == null? "" : json.toString();
				break;
			case 2:
				return_value = json == null? "" : json.toString();
				break;
			case 3:
				return_value = json == null? "" : json.toString();
				break;
			case 4:
				return_value = json == null? "" : json.toString();
				break;
			case 5:
				return_value = json == null? "" : json.toString();
				break;
			case 6:
				return_value = json == null? "" : json.toString();
				break;
			case 7:
				return_value = json == null? "" : json.toString();
				break;
			case 8:
				return_value = json == null? "" : json.toString();
				break;
			case 9:
				return_value = json == null? "" : json.toString();
				break;
			case 10:
				return_value = json == null? "" : json.toString();
				break;
			case 11:
				return_value = json == null? "" : json.toString();
				break;
			case 12:
				return_value = json == null? "" : json.toString();
				break;
			case 13:
				return_value = json == null? "" : json.toString();
				break;
			case 14:
				return_value = json == null? "" : json.toString();
				break;
			case 15:
				return_value = json == null? "" : json.toString();
				break;
			case 16:
				return_value = json == null? "" : json.toString();
				break;
			case 17:
				return_value = json == null? "" : json.toString();
				break;
			case 18:
				return_value = json == null? "" : json.toString();
				break;
			case 19:
				return_value = json == null? "" : json.toString();
				break;
			default:
				return_value = json == null? "" : json.toString();
				break;
		}
		return return_value;
	}
	public void put( Object value, String key ) {
		putValue( value, key );
	}
	public ResultList getNumbers( ) {
		return getZoneOneBets( );
	}

	public ResultList getSpecialNumbers( ) {
		return getZoneTwoBets( );
	}

	/**
	 * Returns linkType from json, not the type field.
	 */
	public int getType( ) {
		return getLinkType( );
	}

	public String getTargetUrl( ) {
		return getLinkUrl( );
	}

	public int getAccountStatus( ) {
		return getStatus( );
	}

	public int getPageType( ) {
		return getTabType( );
	}

	public ArrayList getZoneOneNumbers( ) {
		return getZoneOneNums( );
	}

	public ArrayList getZoneTwoNumbers( ) {
		return getZoneTwoNums( );
	}

	/**
	 * toBackup and toNoteInfo return the same results as toBetRequest and toAccountRecord.
	 */
	public BetDetail toBackup( ) {
		return toBetRequest( );
	}

	public ScanRecord toNoteInfo( String account_id ) {
		return toAccountRecord( account_id );
	}
}
