/*
 * Holds one chosen number as JSON and rewrites it for requests. toNumber builds a RandomSelection
 * whose JSON has num (-1 when absent), random taken from isRandom (false when absent), and
 * col_index only when colIndex is present.
 */
package app.lottery.model;

import org.json.JSONObject;

public final class NumberSelection {

	/**
	 * Creates a selection around the given JSON.
	 * 
	 * @param json_object the JSON data.
	 */
	public NumberSelection( JSONObject json_object ) {
		super();
		json = json_object;
	}

	/**
	 * Each put is wrapped so that a failing put is printed and skipped rather than aborting the
	 * conversion.
	 */
	public RandomSelection toNumber(  ) {

		RandomSelection random_selection = new RandomSelection(  );
		random_selection.json = null;
		random_selection.json = new JSONObject();

		Integer num = -1;
		if(
			json != null && !json.isNull("num")
		) {
			num = json.optInt("num");
		}

		try {
			random_selection.json.put("num", num);
		} catch (Exception e) {
			e.printStackTrace();
		}

		boolean is_ramdom = false;

		if(
			json != null && !json.isNull("isRandom")
		) {
			is_ramdom = json.optBoolean("isRandom");
		}


		try {
			random_selection.json.put("random", is_ramdom);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if( json != null && !json.isNull("colIndex") ) {
			Integer col_index = json.optInt("colIndex");

			try {
				random_selection.json.put("col_index", col_index);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
				
		return random_selection;		
	}

	public NumberSelection() {
		super();
	}

	public JSONObject json;

	@Override
	public String toString() {
		String return_value = "";

		return_value = json == null? "" : json.toString();

		return return_value;
	}
}
