/*
 * Holds one row of the result list: the matched numbers as number and column pairs, an optional
 * special-number text, optional prize summaries, a title and a selected flag. ResultLoadTask
 * creates each item and adds matches through addSelection, then calls updateComplete.
 * updateComplete picks a rule by the fragment's game id, and for some games by the bet's play
 * method, to decide whether the matches make the row complete. For some games it also sets the
 * title through lookupLabel from the fragment's play types.
 */
package app.bralavex.result;

import android.text.TextUtils;

import com.midero.newmobileselect.ui.bralavex.BralaVexResultFragment;

import java.util.ArrayList;

import app.lottery.model.BetSlip;
import app.lottery.model.RandomSelection;
import app.lottery.model.SelectableItem;
import app.net.AppUtils;

public final class ResultItem
{

	public final BralaVexResultFragment fragment;
	
	public boolean selected = false;
	
	/** Row index in adapter **/
	public int index = 0;
	
	public BetSlip source = null;
	
	public boolean hasFirstGroup = false;
	
	public boolean hasSecondGroup = false;
			
	public boolean isSummary = false;
	
	/** Each item stored as a selected number list */
	public final ArrayList<RandomSelection> selections = new ArrayList<RandomSelection>();
	
	public String numberText = null;
	public String firstSummary=null;
	public String secondSummary = null;
	public String title=null;
	
	/**
	 * Resets every field to the defaults the initializers already give, then stores the row index
	 * and bet. fragment must be non-null, because updateComplete and lookupLabel read the game,
	 * play types and last draw through it.
	 */
	public ResultItem(BralaVexResultFragment fragment, final int idx, final BetSlip bet) {
		this.fragment = fragment;
		selected = false;
		index = 0;
		source = null;
		hasFirstGroup = false;
		hasSecondGroup = false;
		isSummary = false;
		numberText = null;
		firstSummary=null;
		secondSummary = null;
		title=null;
		index = idx;
		source = bet;
	}
	
	/**
	 * Appends without checking for duplicates, so callers that can see a number twice must filter
	 * first, as the 1102 path does with a set. Column 0 is used for unordered games and the digit
	 * position for column games.
	 */
	public final void addSelection(final int num, final int col) {
		RandomSelection search = new RandomSelection(num, col, false);
		selections.add(search);
	}
	
	// Marks the item as selected when it holds a complete combination
	public final void updateComplete(final BetSlip sbet) {
		
		// For game 1102 the play method sets the minimum count. For example, method 4 with 2
		// selections gives true and with 1 gives false. Methods 8 to 10 also give true for an
		// empty list. Methods outside 1 to 10 leave selected as it was.
		if (fragment.lotteryGame.gameId == 1102)
		{
			// Required count depends on play method
			int pm = sbet.getPlayMethod();
			switch(pm) {
	    	// 選1
	    	case 1:
	    	case 2:
	    		selected = (selections.size()<1 ? false : true);
	    		break;
	    	// 選2
	    	case 3:
	    	case 4:
	    		selected = (selections.size()<2 ? false : true);
	    		break;
	    	// 選3
	    	case 5:
	    	case 6:
	    	case 7:
	    		selected = (selections.size()<3 ? false : true);
	    		break;
	    	// 選4
	    	case 8:
	    	case 9:
	    		selected = (selections.size()<4 && selections.size()!=0 ? false : true);
	    		break;
	    	// 選5
	    	case 10:
	    		selected = (selections.size()<5 && selections.size()!=0 ? false : true);
	    		break;
	    	}
			
			title = lookupLabel("" + pm);
		}
		else if(fragment.lotteryGame.gameId == 5134) {
			if(selections.size() >= 3) {
    			selected = true;
    		}
    		else if(selections.size() >= 1 && !TextUtils.isEmpty(this.numberText)){
    			selected = true;
    		}
		}
		else if (fragment.lotteryGame.gameId == 5122
				|| fragment.lotteryGame.gameId == 1197
				|| fragment.lotteryGame.gameId == 1121)
		{
			// Required count depends on play method
			int pm = sbet.getPlayMethod();
			
			title = lookupLabel("" + pm);
			
			// The count must equal the play method exactly. For example, method 3 with 4
			// selections gives false.
			selected = (pm == selections.size() ? true : false);
		}
		else if (fragment.lotteryGame.gameId == 5118)
			{
			if (!TextUtils.isEmpty(this.numberText) && selections.size() >= 2) {
				this.selected = true;
			}
			else if (TextUtils.isEmpty(this.numberText) && selections.size() >= 3) {
				this.selected = true;
			}
		}
		else if (fragment.lotteryGame.gameId == 5120)
		{
			this.selected = (selections.size() < 2 ? false : true);
		}
		else if (fragment.lotteryGame.gameId == 5290)
		{
			// True when the count is 3 or less or 9 or more. For example, 5 selections give false.
			this.selected = (selections.size() > 3 && selections.size() < 9 ? false : true);
		}
		else if (fragment.lotteryGame.gameId == 9999)
		{
			this.selected = (selections.size() != 6 ? false : true);
		}
		else if (fragment.lotteryGame.gameId == 2108)
		{
			String sfs = fragment.lastNumber.getLotNumberString();
			// Needs a drawn string of exactly three characters. Selections matching the first or
			// second drawn digit in their column are skipped. The row is marked only when some
			// selection equals the third digit in column 2. For example, draw "472" and selection
			// (2, column 2) give true.
			if (!TextUtils.isEmpty(sfs) && sfs.length()==3)
			{
				int s1 = AppUtils.parseIntSafe(Character.toString(sfs.charAt(0)));
				int s2 = AppUtils.parseIntSafe(Character.toString(sfs.charAt(1)));
				int s3 = AppUtils.parseIntSafe(Character.toString(sfs.charAt(2)));

				boolean m3 = false;
				for(RandomSelection item : selections)
				{
					int value = item.getNumber();
					int col = item.getColIndex();
					if (value==s1 && col==0 || value==s2 && col==1)
						continue;
					if (value==s3 && col==2)
						m3 = true;
				}
				if (m3==true)
					this.selected = true;
			}
		}
		
		else if (fragment.lotteryGame.gameId == 2109)
		{
			String sfs = fragment.lastNumber.getLotNumberString();
			if (!TextUtils.isEmpty(sfs) && sfs.length()==4)
			{
				int s1 = AppUtils.parseIntSafe(Character.toString(sfs.charAt(0)));
				int s2 = AppUtils.parseIntSafe(Character.toString(sfs.charAt(1)));
				int s3 = AppUtils.parseIntSafe(Character.toString(sfs.charAt(2)));
				int s4 = AppUtils.parseIntSafe(Character.toString(sfs.charAt(3)));

				boolean m3 = false;
				boolean m4 = false;
				for(RandomSelection item : selections)
				{
					int value = item.getNumber();
					int col = item.getColIndex();
					if (value==s1 && col==0 || value==s2 && col==1)
						continue;
					if (value==s3 && col==2)
						m3 = true;
					else if (value==s4 && col==3)
						m4 = true;
				}
				// Both the third digit in column 2 and the fourth digit in column 3 must match.
				// One of them alone leaves selected unchanged.
				if (m3==true && m4==true)
					this.selected = true;
			}
		}
	}

	/**
	 * Scans the fragment's play types and returns the name of the first one whose id matches,
	 * ignoring case. Returns null when none matches.
	 */
	public final String lookupLabel(final String id) {

		String label = null;
		for(SelectableItem g : (ArrayList<SelectableItem>) fragment.lotteryGame.playTypes) {
			if (g.getId().compareToIgnoreCase(id)==0) {
				label = g.getName();
				break;
			}
		}
		return label;
	}
}
