/*
 * A list row that renders one bet record. The constructor inflates a layout and binds its nine
 * required child views, and bind fills them from a BetSlip, a mode string and a play-mode flag.
 * bind first stores its arguments in fields, because getPlayModeName and createNumberView read
 * them. It then sets the index badge and background, builds the bet summary line and an optional
 * note, and fills a grid of zone-one numbers and a grid of zone-two numbers. Games 2108 and 2109
 * get tabular grids with header cells, while other games get a plain seven-column grid; each bind
 * clears and rebuilds both grids.
 */
package records;

import app.dispatch3.TaskRunnable;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.RandomSelection;
import app.lottery.model.ResultList;
import app.lottery.model.SelectableItem;
import app.net.AppUtils;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import android.content.Context;

import com.midero.newmobileselect.ui.common.CustomNumberView;

import itembinding.EventRecordBinding;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import views.ViewFinder;

public final class RecordItemView2 extends RelativeLayout
{
  /**
   * Null until the constructor finishes; bind reaches every child view through it.
   */
  public EventRecordBinding binding = null;

  public final FragmentActivity context;

  public int position = 0;

  public BetSlip bet = null;

  public String mode = null;

  public boolean playMode = false;

  public GameInfo gameInfo = null;

  /**
   * Side of each number cell in pixels. A value of zero or less makes createNumberView use a
   * dimension resource instead, and exactly zero also makes bind schedule a delayed task.
   */
  public int minWidth = 0;

  public RecordItemView2(FragmentActivity context)
  {
    super(context);
    this.context = context;

    int id;
    // Inflated without a parent. The lookups below run in a fixed order, and the first one that
    // returns null decides which resource name the exception reports.
    View root = LayoutInflater.from(context).inflate(2131493100, null, false);
    CardView layoutBackgroundTop = (CardView) ViewFinder.find(root, 2131296482);
    if (layoutBackgroundTop == null)
      id = 2131296482;
    else
    {
      GridLayout numbersGrid = (GridLayout) ViewFinder.find(root, 2131296569);
      if (numbersGrid == null)
        id = 2131296569;
      else
      {
        GridLayout specialGrid = (GridLayout) ViewFinder.find(root, 2131296570);
        if (specialGrid == null)
          id = 2131296570;
        else
        {
          RelativeLayout background = (RelativeLayout) ViewFinder.find(root, 2131296969);
          if (background == null)
            id = 2131296969;
          else
          {
            TextView betText = (TextView) ViewFinder.find(root, 2131297155);
            if (betText == null)
              id = 2131297155;
            else
            {
              TextView positionText = (TextView) ViewFinder.find(root, 2131297226);
              if (positionText == null)
                id = 2131297226;
              else
              {
                TextView playModeText = (TextView) ViewFinder.find(root, 2131297259);
                if (playModeText == null)
                  id = 2131297259;
                else
                {
                  TextView noteText = (TextView) ViewFinder.find(root, 2131297370);
                  if (noteText == null)
                    id = 2131297370;
                  else
                  {
                    TextView specialText = (TextView) ViewFinder.find(root, 2131297371);
                    if (specialText == null)
                      id = 2131297371;
                    else
                    {
                      this.binding = new EventRecordBinding((RelativeLayout) root, numbersGrid, specialGrid, background, betText, positionText, playModeText, noteText, specialText);
                      // The root is added, and then the four text views are cleared so that a row
                      // which has not been bound shows no text.
                      this.addView((RelativeLayout) root);
                      ((TextView) this.binding.positionText).setText("");
                      ((TextView) this.binding.playModeText).setText("");
                      ((TextView) this.binding.betText).setText("");
                      ((TextView) this.binding.noteText).setText("");
                      return;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup failed; id holds that view's resource id, so the message names
    // the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  /**
   * Picks the mode label from five string resources. In play mode a quick pick takes precedence
   * over the zone-one count: one number and several numbers give different labels, and zero
   * numbers gives an empty string. Otherwise classifyPrize classes 1 to 5 map onto the five
   * strings, and any other class gives an empty string.
   */
  private String getPlayModeName()
  {
    if (this.playMode)
    {
      int betCodeSize = this.bet.countZoneOne();
      if (this.bet.isQuickPick())
        return this.context.getString(2131821362);

      if (betCodeSize == 1)
        return this.context.getString(2131821364);
      if (betCodeSize > 1)
        return this.context.getString(2131821365);
    }
    else
    {
      int prizeClass = this.bet.classifyPrize(this.gameInfo);
      if (prizeClass == 1)
        return this.context.getString(2131821362);
      if (prizeClass == 2)
        return this.context.getString(2131821363);
      if (prizeClass == 3)
        return this.context.getString(2131821364);
      if (prizeClass == 4)
        return this.context.getString(2131821365);
      if (prizeClass == 5)
        return this.context.getString(2131821366);
    }

    return "";
  }

  /**
   * Each cell gets square layout params; for example, a minWidth of 0 uses the dimension resource
   * for both width and height.
   */
  public final CustomNumberView createNumberView()
  {
    CustomNumberView customNumberView = new CustomNumberView(this.context);
    int i = this.minWidth;
    if (i <= 0)
      i = this.getResources().getDimensionPixelSize(2131166268);

    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(i, i);
    customNumberView.setLayoutParams(layoutParams);
    return customNumberView;
  }

  /**
   * position is the zero-based row index and is shown as position + 1. mode is compared
   * case-insensitively with "#V002#" to decide whether games 2108 and 2109 show a play-method
   * label.
   */
  public final void bind(int position, BetSlip bet, String mode, boolean playMode)
  {
    EventRecordBinding _binding = this.binding;
    String s;
    String s3;

    this.position = position;
    this.bet = bet;
    this.mode = mode;
    this.playMode = playMode;

    // May be null, in which case the two background lookups below use default drawables.
    gameInfo = GameRegistry.getInstance().getGame(bet.getGameCode());

    AppUtils.logDebug("record " + bet.toString());

    // INVISIBLE rather than GONE keeps the index's space in the row.
    if (this.playMode)
      ((TextView) _binding.positionText).setVisibility(INVISIBLE);
    else
    {
      ((TextView) _binding.positionText).setVisibility(VISIBLE);
      TextView positionText = (TextView) _binding.positionText;

      // From here on the position parameter is reused as scratch space for resource ids, counts
      // and loop indexes, while this.position keeps the row index; row 0 is shown as "1".
      position = this.position;
      StringBuilder builder = new StringBuilder();
      builder.append("");
      builder.append(position + 1);
      positionText.setText(builder.toString());

      if (gameInfo != null)
        position = gameInfo.numberBackgroundRes;
      else
        position = -1;

      // Both a missing gameInfo and a stored -1 fall back to the default badge drawable.
      if (position == -1)
        position = 2131231165;

      ((TextView) _binding.positionText).setBackgroundResource(position);
    }

    if (gameInfo != null)
      position = gameInfo.backgroundRes;
    else
      position = -1;

    if (position == -1)
      position = 2131231349;

    ((RelativeLayout) _binding.background).setBackgroundResource(position);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((TextView) _binding.playModeText).getLayoutParams();
    // playMode picks one of two dimensions for the label's left margin.
    layoutParams.leftMargin = playMode ? context.getResources().getDimensionPixelSize(2131166019) : context.getResources().getDimensionPixelSize(2131166163);
    ((TextView) _binding.playModeText).setLayoutParams(layoutParams);

    ((TextView) _binding.playModeText).setText(getPlayModeName());
    StringBuilder stringBuilder = new StringBuilder();

    // Label of the play method shown before the amount
    if (gameInfo.gameCode == 2108)
    {
      // Outside mode "#V002#" this game shows no play-method label; inside it, play methods 1 to 4
      // map to four strings.
      if (mode.compareToIgnoreCase("#V002#") != 0)
        s = "";
      else
      {
        GameRegistry lookup = GameRegistry.getInstance();
        // The int play method is turned into a string so it can be compared with the "1" to "4"
        // keys.
        String playMethod = "" + bet.getPlayMethod();
        if ("1".compareToIgnoreCase(playMethod) == 0)
          s = ((Context) lookup.first).getString(2131820912);
        else if ("2".compareToIgnoreCase(playMethod) == 0)
          s = ((Context) lookup.first).getString(2131820913);
        else if ("3".compareToIgnoreCase(playMethod) == 0)
          s = ((Context) lookup.first).getString(2131820914);
        else if ("4".compareToIgnoreCase(playMethod) == 0)
          s = ((Context) lookup.first).getString(2131820915);
        else
          s = null;
      }
    }
    else
    {
      // Works like the branch above, but only play methods 1 to 3 have labels for this game.
      if (gameInfo.gameCode == 2109)
      {
        if (mode.compareToIgnoreCase("#V002#") != 0)
        {
          s = "";
        }
        else
        {
          GameRegistry lookup = GameRegistry.getInstance();
          String playMethod = "" + bet.getPlayMethod();
          if ("1".compareToIgnoreCase(playMethod) == 0)
            s = ((Context) lookup.first).getString(2131820912);
          else if ("2".compareToIgnoreCase(playMethod) == 0)
            s = ((Context) lookup.first).getString(2131820913);
          else if ("3".compareToIgnoreCase(playMethod) == 0)
            s = ((Context) lookup.first).getString(2131820914);
          else
            s = null;
        }
      }
      else if (gameInfo.hasOptions())
      {
        // Takes the name of the option whose id equals the play method. If several ids match, the
        // last one wins, and no match leaves the empty string.
        ArrayList options = gameInfo.options;
        String playMethod = "" + bet.getPlayMethod();
        s = "";
        for (SelectableItem selectableItem : (ArrayList<SelectableItem>) options)
        {
          if (selectableItem.getId().compareToIgnoreCase(playMethod) == 0)
            s = selectableItem.getName();
        }
      }
      else
        s = "";
    }

    // In play mode getPlayMethod serves as a count: the amount is price times that count, and the
    // count is appended to the mode name when it is above 1. For example, price 2, count 3 and
    // multiplier 2 pass 6 to the currency formatter and end the line with "x2".
    if (playMode)
    {
      int playCount = bet.getPlayMethod();
      position = playCount;
      s3 = "$" + AppUtils.formatCurrencyString("" + gameInfo.price * playCount);

      stringBuilder.append(context.getString(2131820902));
      stringBuilder.append(" ");
      stringBuilder.append(getPlayModeName());
      if (position > 1)
        stringBuilder.append("" + position);
      stringBuilder.append(" ");
      stringBuilder.append(s3);
      int multiplier = bet.getMultiplier();
      if (multiplier > 1)
      {
        stringBuilder.append("x");
        stringBuilder.append(multiplier);
      }
    }
    else
    {
      // Outside play mode the amount is calcPrize times the game price, and the play-method label
      // s comes before it.
      s3 = "$" + AppUtils.formatCurrencyString("" + bet.calcPrize(gameInfo) * gameInfo.price);
      stringBuilder.append(s);
      stringBuilder.append(" ");
      stringBuilder.append(s3);
      int multiplier = bet.getMultiplier();
      if (multiplier > 1)
      {
        stringBuilder.append("x");
        stringBuilder.append(multiplier);
      }
      JSONObject json = bet.json;
      boolean superNumber;
      // An absent or JSON-null flag counts as false. When the flag is true, a second line repeats
      // the amount after the prefix string, with the same multiplier suffix.
      if (json != null && !json.isNull("bingo_super_number"))
        superNumber = json.optBoolean("bingo_super_number");
      else
        superNumber = false;
      if (superNumber)
      {
        stringBuilder.append("\n");
        stringBuilder.append(context.getString(2131820902));
        stringBuilder.append(s3);
        if (multiplier > 1)
        {
          stringBuilder.append("x");
          stringBuilder.append(multiplier);
        }
      }
    }

    ((TextView) _binding.betText).setText(stringBuilder.toString());
    StringBuilder stringBuilder2 = new StringBuilder();

    // The note joins an optional game-specific prefix and a count warning with a space, and it is
    // hidden when both are empty.
    if (gameInfo.gameCode == 5134)
      stringBuilder2.append(this.context.getString(2131820682));

    position = bet.classifyPrize(gameInfo);
    int gameCode = gameInfo.gameCode;
    // The count warning appears only for prize class 4 on games other than 2108 and 2109, when the
    // zone-one count exceeds the game's number limit; the count is formatted into a string
    // resource.
    if (position == 4 && gameCode != 2108 && gameCode != 2109 && bet.countZoneOne() > gameInfo.numberLimit)
    {
      int playCount = bet.countZoneOne();
      if (stringBuilder2.length() > 0)
        stringBuilder2.append(" ");
      stringBuilder2.append(String.format(Locale.getDefault(), this.context.getString(2131821370), playCount));
    }

    if (stringBuilder2.length() > 0)
    {
      ((TextView) _binding.noteText).setText(stringBuilder2.toString());
      ((TextView) _binding.noteText).setVisibility(VISIBLE);
    }
    else
      ((TextView) _binding.noteText).setVisibility(GONE);

    // With no zone-one numbers, both the note and the grid are hidden, which overrides the note
    // visibility set just above.
    if (bet.countZoneOne() == 0)
    {
      ((TextView) _binding.noteText).setVisibility(GONE);
      ((GridLayout) _binding.numbersGrid).setVisibility(GONE);
    }
    else
    {
      gameCode = gameInfo.gameCode;
      ((GridLayout) _binding.numbersGrid).setVisibility(VISIBLE);
      ((GridLayout) _binding.numbersGrid).removeAllViews();
      // Columns are 3 for 2108, 4 for 2109 and 7 otherwise, so the header cells added below fill
      // exactly the first row of each tabular game.
      if (gameCode == 2108)
        ((GridLayout) _binding.numbersGrid).setColumnCount(3);
      else if (gameCode == 2109)
        ((GridLayout) _binding.numbersGrid).setColumnCount(4);
      else
        ((GridLayout) _binding.numbersGrid).setColumnCount(7);

      ResultList drawList = bet.getZoneOneBets();
      if (drawList != null)
      {
        int playCount = drawList.getSize();
        // 1 when the draws are listed one by one, 0 when laid out by column and row
        int position2;

        // For 2108, a list of exactly three draws fills one row, looked up by id. Any other size
        // becomes a table of three cells for each column of the draw list. For example,
        // getMaxColumnCount 2 gives 6 cells, and cell 4 reads findNthDraw(4 % 3, 4 / 3), which is
        // findNthDraw(1, 1). Other games keep the list size as the loop count and read the draws
        // in order.
        if (gameCode == 2108)
        {
          position = 3;

          if (playCount == 3)
          {
            position2 = 1;
            playCount = position;
          }
          else
          {
            position2 = drawList.getMaxColumnCount();
            playCount = position * position2;
            position2 = 0;
          }
        }
        else if (gameCode == 2109)
        {
          // 2109 follows the same scheme with four cells per row, using position % 4 and position
          // / 4.
          position = 4;
          if (playCount == 4)
          {
            position2 = 1;
            playCount = position;
          }
          else
          {
            position2 = drawList.getMaxColumnCount();
            playCount = position * position2;
            position2 = 0;
          }
        }
        else
          position2 = 0;

        // Headers are added before any number so they take the grid's first row; 2109 gets one
        // extra header in front, which makes four.
        if (gameCode == 2109)
        {
          CustomNumberView key = createNumberView();
          key.setAsHeader(this.context.getString(2131820882));
          ((GridLayout) _binding.numbersGrid).addView(key);
        }

        if (gameCode == 2108 || gameCode == 2109)
        {
          CustomNumberView key = createNumberView();
          key.setAsHeader(this.context.getString(2131820881));
          ((GridLayout) _binding.numbersGrid).addView(key);
        }

        if (gameCode == 2108 || gameCode == 2109)
        {
          CustomNumberView key = createNumberView();
          key.setAsHeader(this.context.getString(2131820880));
          ((GridLayout) _binding.numbersGrid).addView(key);
        }

        if (gameCode == 2108 || gameCode == 2109)
        {
          CustomNumberView key = createNumberView();
          key.setAsHeader(this.context.getString(2131820879));
          ((GridLayout) _binding.numbersGrid).addView(key);
        }

        for (position = 0; position < playCount; position++)
        {
          RandomSelection json;
          if (gameCode == 2108)
          {
            if (position2 == 1)
            {
              json = drawList.findDrawById(position);
            }
            else
            {
              json = drawList.findNthDraw(position % 3, position / 3);
            }
          }
          else if (gameCode == 2109)
          {
            if (position2 == 1)
            {
              json = drawList.findDrawById(position);
            }
            else
            {
              json = drawList.findNthDraw(position % 4, position / 4);
            }
          }
          else
          {
            json = drawList.getDraw(position);
          }

          CustomNumberView key = createNumberView();
          // A missing draw becomes an empty header cell, so the numbers after it keep their
          // columns.
          if (json != null)
          {
            key.setNumber(AppUtils.formatCode(gameCode, json.getNum()), gameCode);
          }
          else
          {
            key.setAsHeader("");
          }
          ((GridLayout) _binding.numbersGrid).addView(key);
        }

      }
    }

    // The special-zone note is built the same way as the note above, from the zone-two count and
    // the zone-two limit.
    stringBuilder2 = new StringBuilder();
    if (gameInfo.gameCode == 5134)
      stringBuilder2.append(context.getString(2131820683));
    if (bet.countZoneTwo() > gameInfo.zoneTwoLimit)
    {
      position = bet.countZoneTwo();
      if (stringBuilder2.length() > 0)
        stringBuilder2.append(" ");
      stringBuilder2.append(String.format(Locale.getDefault(), context.getString(2131821370), position));
    }
    if (stringBuilder2.length() > 0)
    {
      ((TextView) _binding.specialText).setText(stringBuilder2.toString());
      ((TextView) _binding.specialText).setVisibility(VISIBLE);
    }
    else
    {
      ((TextView) _binding.specialText).setVisibility(GONE);
    }
    ResultList drawList2 = bet.getZoneTwoBets();
    // A null or empty zone-two list hides both the special note and its grid.
    if (drawList2 == null || drawList2.getSize() == 0)
    {
      ((TextView) _binding.specialText).setVisibility(View.GONE);
      ((GridLayout) _binding.specialGrid).setVisibility(View.GONE);
    }
    else
    {
      ((GridLayout) _binding.specialGrid).setVisibility(View.VISIBLE);
      ((GridLayout) _binding.specialGrid).removeAllViews();
      ((GridLayout) _binding.specialGrid).setColumnCount(7);
      // Zone-two numbers use seven columns and no header cells.
      int count = drawList2.getSize();
      for (int i = 0; i < count; i++) {
        RandomSelection json2 = drawList2.getDraw(i);
        CustomNumberView key2 = createNumberView();
        key2.setSpecialNumber(AppUtils.formatCode(gameInfo.gameCode, json2.getNum()));
        ((GridLayout) _binding.specialGrid).addView(key2);
      }
    }
    // The task with code 14 is posted after 100 ms through a Handler bound to the calling thread's
    // looper.
    if (minWidth == 0)
      new Handler().postDelayed(new TaskRunnable(14, this), 100);
  }
}
