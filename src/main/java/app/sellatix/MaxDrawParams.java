/*
 * Carries the clicked multiple (gameCode) and the game id (betPosition) for HappyMealView's
 * request.
 */
package app.sellatix;

public final class MaxDrawParams
{
	public int gameCode;
	public int betPosition;
}
