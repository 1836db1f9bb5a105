/*
 * Pairs a tab title with the index that ChooseBetTabFragment receives as tabType.
 */
package app.sellatix;

public final class TabItem
{
	public TabItem(String title, int index)
	{
		
		this.index = index;
		this.title = title;
	}
	
	public final int index;
	public final String title;
}
