/*
 * Builds and shows the result rows for the fragment, with the mode choosing the step. Mode 0
 * clears fragment.itemsList and rebuilds it from the first bet and the last draw, with a separate
 * path for each of several game ids. Every path turns bet numbers into ResultItems, adds the
 * winning matches and calls updateComplete. Mode 0 then posts a new task with mode 1 through
 * runOnUiThread. Mode 1 refreshes the adapter and dismisses the progress dialog. Any other mode
 * writes the item count into the subtitle, and the 9999 path posts that as mode 2.
 */
package app.bralavex.result;

import android.app.Activity;
import android.text.TextUtils;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.bralavex.BralaVexResultFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;

import app.lottery.model.BetSlip;
import app.lottery.model.LotteryResult;
import app.net.AppUtils;

public final class ResultLoadTask implements Runnable {
	public final BralaVexResultFragment fragment;
	public final int mode;

    public ResultLoadTask(final BralaVexResultFragment fragment_, final int mode_) {
    	mode = mode_;
    	fragment = fragment_;
    }

    @Override
    public final void run() {
    	// The modes share fragment.itemsList: mode 0 writes it, while mode 1 and the default mode
    	// read it.
    	switch(mode) {
    	case 0:
    		
    		fragment.itemsList.clear();
    		// Each row pairs one zone one combination with one zone two combination. Winning zone
    		// one numbers become selections in column 0. A special zone two number becomes
    		// numberText.
    		if (fragment.lotteryGame.gameId == 5134)
    		{
    			// Get first bet
    			BetSlip sbet = fragment.recordList.getBet(0);
    			
    			// Combinations of selected numbers
    			List<List<Integer>> ret = AppUtils.iterateFrom(fragment.getWinIndex(), sbet.getZoneOneNums());
    			
    			List<List<Integer>> ret2 = AppUtils.iterateFrom(
    					(fragment.lotteryGame.gameId == 5134 ? fragment.lotteryGame.zoneTwoCount : 0), sbet.getZoneTwoNums());
    			
    			// Each entry holds one zone one combination and one zone two combination
    			List<List<List<Integer>>> res_range = AppUtils.concatLists(ret, ret2);
    			
    			for(List<List<Integer>> r : res_range) {
    				AppUtils.logDebug(Arrays.toString(r.toArray()));
    			}
    		
    			// Initialize items list
    			fragment.itemsList.clear();
    			
    			// List all random results combo with content
    			for(int row = 0; row < res_range.size(); row++) {
    				
    				ResultItem item = new ResultItem(fragment, row, sbet);
    				
    				// Fill selections to item
    				List<List<Integer>> sel_r = res_range.get(row);
    				
    				int gameid = fragment.lotteryGame.gameId;
    				
    				// Index 0 holds the zone one numbers and index 1 the zone two numbers, the
    				// pair order given by concatLists.
    				List<Integer> zone1numlist = sel_r.get(0);
    				List<Integer> zone2numlist = sel_r.get(1);
    				for (int n : zone1numlist) {
    					if (fragment.lastNumber.isWinningNumber(gameid, n))
    						item.addSelection(n, 0);
    				}
    				// If several zone two numbers are special, the last one sets numberText.
    				for (int n : zone2numlist) {
    					if (fragment.lastNumber.isSpecialNumber(gameid, n))
    						item.numberText = AppUtils.formatCode(fragment.lotteryGame.gameId, n);
    				}
    				item.updateComplete(sbet);
    				fragment.itemsList.add(item);
    			}
    		}
    		else if (fragment.lotteryGame.gameId == 1102)
    		{
    			// Builds up to four rows in order: one item for all combinations, then the tail
    			// bet, then the first-prize summary, then the second-prize summary. Each is added
    			// only when its source exists.
    			int num_sets = fragment.recordList.getBetCount();
    			
    			// List all random results combo with content
    			fragment.itemsList.clear();
    			
    			if (num_sets > 0) {
    				
    				// Get first bet
    				BetSlip sbet = fragment.recordList.getBet(0);
    				
    				// Combinations of selected numbers
	    			List<List<Integer>> ret = AppUtils.iterateFrom(fragment.getWinIndex(), sbet.getZoneOneNums());
                   
	    			ResultItem item = new ResultItem(fragment, 0, sbet);
	    			
	    			int gameid = fragment.lotteryGame.gameId;
	    			
                    // Matches from every combination go into the one item. A number that
                    // appears in several combinations adds only one selection.
                    Set<Integer> seen = new HashSet<>();
                    for(List<Integer> list : ret) {
                    	for (int n : list) {
                    		// The set is only updated for winning numbers. For example, if
                    		// combinations [1,2] and [1,3] both contain the winning number 1, 1 is
                    		// added once.
                    		if(fragment.lastNumber.isWinningNumber(gameid, n) && seen.add(n)) {
                    			item.addSelection(n, 0);
                    		}
                    	}
                    }
                    item.updateComplete(sbet);
                    fragment.itemsList.add(item);
    			}
    			
    			// 2nd piece = tail bet
    			BetSlip betFS = fragment.recordList.getTailBet();
    			if (betFS != null) {
    				// The tail row has no bet and is marked as a summary. It is selected as soon
    				// as one number in the tail bet's zone one is special, and only that first
    				// number is kept.
    				ResultItem itemSpTail = new ResultItem(fragment, 0, null);

    				ArrayList<Integer> ballTail = betFS.getZoneOneNums();
    				// Matching uses the tail bet's own game code, while formatting uses the
    				// fragment's game id.
    				int gameId = betFS.getGameCode();
    				if (ballTail != null) {
    					for (int n : ballTail) {
    						if (fragment.lastNumber.isSpecialNumber(gameId, n)) {
    							itemSpTail.numberText = AppUtils.formatCode(fragment.lotteryGame.gameId, n);
    							itemSpTail.selected = true;
    							break;
    						}
    					}
    				}
    				
    				itemSpTail.isSummary = true;
    				itemSpTail.title = fragment.getString(R.string.label_bet_tail);
    				fragment.itemsList.add(itemSpTail);
    			}

    			// 3rd piece = first prize
    			ArrayList bingoList = fragment.recordList.getFirstPrizeBets();
    			
    			boolean has_prize1st = (bingoList!=null && bingoList.size()>0);
    			if (has_prize1st) {
    				String sprize1st = fragment.lastNumber.findBigSmallPrize(fragment.requireActivity(), bingoList);
    				// The index is the current list size, so the row is numbered after whatever
    				// was added before it.
    				ResultItem itemPrize1st = new ResultItem(fragment, fragment.itemsList.size(), null);
    				itemPrize1st.hasFirstGroup = has_prize1st;
    				itemPrize1st.firstSummary = sprize1st;
    				itemPrize1st.title = fragment.getString(R.string.label_bingo_bet_basic);
    				
    				// The prize row is selected only when the lookup returned a non-empty summary
    				// text.
    				if(!TextUtils.isEmpty(sprize1st)) {
    					itemPrize1st.selected = true;
    				}
    				else {
    					itemPrize1st.selected = false;
    				}
    				fragment.itemsList.add(itemPrize1st);
    			}

    			// 4th piece = second prize
    			bingoList = fragment.recordList.getSecondPrizeBets();
    			boolean has_prize2nd = (bingoList!=null && bingoList.size()>0);
    			if (has_prize2nd) {
    				// Same pattern as the first prize, with the odd-even lookup and the
    				// second-group fields.
    				String sprize2nd = fragment.lastNumber.findOddEvenPrize(fragment.requireActivity(), bingoList);
    				ResultItem itemPrize2nd = new ResultItem(fragment, fragment.itemsList.size(), null);
    				itemPrize2nd.hasSecondGroup = has_prize2nd;
    				itemPrize2nd.secondSummary = sprize2nd;
    				itemPrize2nd.title = fragment.getString(R.string.manual_basicresult_summary_2);
    				
    				if(!TextUtils.isEmpty(sprize2nd)) {
    					itemPrize2nd.selected = true;
    				}
    				else {
    					itemPrize2nd.selected = false;
    				}
    				fragment.itemsList.add(itemPrize2nd);
    			}
    		}

    		else if (fragment.lotteryGame.gameId == 2108)
    		{
    			// Get first bet
    			BetSlip sbet = fragment.recordList.getBet(0);
    			
    			// Cartesian set of selected numbers per column
    			List<List<List<Integer>>> ret = AppUtils.concatLists(
    					AppUtils.iterateFrom(1, sbet.getZoneOneNumsByCol(0)),
    					AppUtils.iterateFrom(1, sbet.getZoneOneNumsByCol(1)),
    					AppUtils.iterateFrom(1, sbet.getZoneOneNumsByCol(2)));
    			
    			AppUtils.logDebug("cartesian size = " + ret.size());
    			for(List<List<Integer>> r : ret) {
    				AppUtils.logDebug(Arrays.toString(r.toArray()));
    			}
    			
    			int playMethod = sbet.getPlayMethod();
    			// Initialize items list
    			fragment.itemsList.clear();
    		
    			// List all random results combo with content
    			int row = -1;
    			for(int n = 0; n < ret.size(); n++) {
    				
    				// row starts at -1 and is pre-incremented, so indices run 0, 1, 2 and match n.
    				ResultItem item = new ResultItem(fragment, ++row, sbet);
    				
    				// Fill selections to item
    				List<List<Integer>> r = ret.get(n);
    				item.title = "";
    				
    				// All possible list of number
    				List<Integer> zone1numlist = r.get(0);
    				int n1 = zone1numlist.get(0);
    				
    				// All possible list of number
    				List<Integer> zone2numlist = r.get(1);
    				int n2 = -1;
    				n2 = zone2numlist.get(0);

    				// All possible list of number
    				List<Integer> zone3numlist = r.get(2);
    				int n3 = zone3numlist.get(0);
    				
    				// Selected
    				if (fragment.lastNumber.isWinningDigit(fragment.lotteryGame.gameId, n1, 0))
    					item.addSelection(n1, 0);
    				// Each digit is checked against the draw at its own column, so a digit that
    				// won in another position does not count.
    				if (fragment.lastNumber.isWinningDigit(fragment.lotteryGame.gameId, n2, 1))
    					item.addSelection(n2, 1);
    				if (fragment.lastNumber.isWinningDigit(fragment.lotteryGame.gameId, n3, 2))
    					item.addSelection(n3, 2);
    				
    				item.updateComplete(sbet);
    				fragment.itemsList.add(item);
    			}
    			
    		}
    		
    		else if (fragment.lotteryGame.gameId == 2109)
    		{
    			// Get first bet
    			BetSlip sbet = fragment.recordList.getBet(0);
    			
    			// Cartesian set of selected numbers per column
    			List<List<List<Integer>>> ret = AppUtils.concatLists(
    					AppUtils.iterateFrom(1, sbet.getZoneOneNumsByCol(0)),
    					AppUtils.iterateFrom(1, sbet.getZoneOneNumsByCol(1)),
    					AppUtils.iterateFrom(1, sbet.getZoneOneNumsByCol(2)),
    					AppUtils.iterateFrom(1, sbet.getZoneOneNumsByCol(3)));
    			
    			
    			AppUtils.logDebug("cartesian size = " + ret.size());
    			for(List<List<Integer>> r : ret) {
    				AppUtils.logDebug(Arrays.toString(r.toArray()));
    			}
    			
    			int playMethod = sbet.getPlayMethod();
    			// Initialize items list
    			fragment.itemsList.clear();
    		
    			// List all random results combo with content
    			int row = -1;
    			// Same as the 2108 path, with a fourth column checked at index 3.
    			for(int n = 0; n < ret.size(); n++) {
    				
    				ResultItem item = new ResultItem(fragment, ++row, sbet);
    				
    				// Fill selections to item
    				List<List<Integer>> r = ret.get(n);
    				item.title = "";
    				
    				// All possible list of number
    				List<Integer> zone1numlist = r.get(0);
    				int n1 = zone1numlist.get(0);
    				
    				// All possible list of number
    				List<Integer> zone2numlist = r.get(1);
    				int n2 = -1;
    				n2 = zone2numlist.get(0);

    				// All possible list of number
    				List<Integer> zone3numlist = r.get(2);
    				int n3 = zone3numlist.get(0);
    				
    				// All possible list of number
    				List<Integer> zone4numlist = r.get(3);
    				int n4 = zone4numlist.get(0);
    				
    				
    				// Selected
    				if (fragment.lastNumber.isWinningDigit(fragment.lotteryGame.gameId, n1, 0))
    					item.addSelection(n1, 0);
    				if (fragment.lastNumber.isWinningDigit(fragment.lotteryGame.gameId, n2, 1))
    					item.addSelection(n2, 1);
    				if (fragment.lastNumber.isWinningDigit(fragment.lotteryGame.gameId, n3, 2))
    					item.addSelection(n3, 2);
    				if (fragment.lastNumber.isWinningDigit(fragment.lotteryGame.gameId, n4, 3))
    					item.addSelection(n4, 3);
    				
    				item.updateComplete(sbet);
    				fragment.itemsList.add(item);
    			}
    			
    		}
    		
    		else if (fragment.lotteryGame.gameId == 9999) {
    			BetSlip sbet = fragment.recordList.getBet(0);
    			
    			// Combinations of selected numbers
    			List<List<Integer>> ret = AppUtils.iterateFrom(fragment.getWinIndex(), sbet.getZoneOneNums());
    			
    			
    			// Count result list
    			int countResult = fragment.lastNumberList.getSize();
    			
    			// Initialize items list
    			fragment.itemsList.clear();
    		
    			// Rows come from the draw results, not from the bet. The outer loop walks the draw
    			// results and the inner loop tests each bet combination against them.
    			for (int i = 0; i < countResult; i++) {
    			
    				LotteryResult dr = fragment.lastNumberList.getOption(i);
    				
    				
    				for (int n = 0; n < ret.size(); n++) {
    					List<Integer> list = ret.get(n);
    					
    					// Joins the formatted numbers of one combination into a single code. For
    					// example, numbers 1 and 23 give formatCode(9999, 1) followed by
    					// formatCode(9999, 23).
    					StringBuilder betCode = new StringBuilder();
    					for (int s : list) {
    						String snum = AppUtils.formatCode(9999, s);
    						betCode.append(snum);
    					}
    					
    					String winCode = dr.getLotNumberString();

    					// The joined bet code must equal the draw's number string, ignoring case.
    					if (!TextUtils.isEmpty(winCode) && winCode.compareToIgnoreCase(betCode.toString())==0) {
    						// The index is the draw's position, and the selections are the drawn
    						// numbers, all in column 0.
    						ResultItem item = new ResultItem(fragment, i, sbet);
    	    			
    	    				// Fill selections to item
	    	    			for (String sp : (ArrayList<String>) dr.getLotNumbers()) {
	    	    				int p = AppUtils.parseIntSafe(sp);
    	    			
    	    				item.addSelection(p, 0);
    	    				}
	    	    			item.updateComplete(sbet);
		    				fragment.itemsList.add(item);
		    				// Stops at the first matching combination, so each draw adds at most
		    				// one row.
		    				break;
    	    				
    					}
	    			}
		    		
    			}
    			// Posts mode 2 to set the subtitle. The branch then continues to the common mode 1
    			// post below, so both run. When getActivity returns null, run returns and neither
    			// is posted.
    			Activity activity = fragment.getActivity();
    			if (activity == null) return;
    			activity.runOnUiThread(
                		new ResultLoadTask(fragment, 2));

    		}
    		else {
    			
    			// Used for every game id without its own path above.
    			BetSlip sbet = fragment.recordList.getBet(0);
    			
    			// Combinations of selected numbers
    			List<List<Integer>> ret = AppUtils.iterateFrom(fragment.getWinIndex(), sbet.getZoneOneNums());
    			
    			// Initialize items list
    			fragment.itemsList.clear();
    		
    			// List all random results combo with content
    			for(int row = 0; row < ret.size(); row++) {
    				
    				ResultItem item = new ResultItem(fragment, row, sbet);
    				
    				// Fill selections to item
    				List<Integer> r = ret.get(row);
    				
    				int gameid = fragment.lotteryGame.gameId;
    				
    				for (int i = 0; i < r.size(); i++) {

    					int n = r.get(i);
    					// The special-number check comes first. A number that is special only sets
    					// numberText and is never also added as a selection.
    					if (fragment.lastNumber.isSpecialNumber(gameid, n))
    						item.numberText = AppUtils.formatCode(fragment.lotteryGame.gameId, n);
    					else if (fragment.lastNumber.isWinningNumber(gameid, n)) {
    						item.addSelection(n, 0);
    					}
    				}
    				item.updateComplete(sbet);
    				fragment.itemsList.add(item);
    			}
    		}
    		
    		Activity activity = fragment.getActivity();
    		// With no activity, mode 1 is not posted, so the adapter is not refreshed and the
    		// progress dialog stays up.
    		if (activity == null) break;
    		activity.runOnUiThread(
            		new ResultLoadTask(fragment, 1));
            break;
    	case 1:
    		// Refreshes the adapter with the list that mode 0 filled, then dismisses the progress
    		// dialog.
    		fragment.adapter.notifyDataSetChanged();
    		fragment.dismissProgressDialog();
            break;
    	default:
    		// Formats the item count into the sequence-count string using the default locale.
    		fragment.itemBinding.subtitleText.setText(String.format(Locale.getDefault(),
                    fragment.getString(R.string.manual_result_bet_num_seqs), fragment.itemsList.size()));
    		break;
		}
    }
}
