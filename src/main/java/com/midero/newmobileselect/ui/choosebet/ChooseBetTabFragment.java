/*
 * Builds a game page whose contents depend on tabType and offers a quick-pick flow that generates
 * a random lottery ticket, saves it and opens it without editing. onCreateView filters the first
 * nine GameInfo.GAME_IDS through GameRegistry into numbers, or for tab 3 into selectedNumbers and
 * candidateNumbers, then attaches a MultiTypeAdapter bound to this fragment. When a
 * Lottery/MaxMultiDraw response reaches handleResponseError, it checks that the game's allowed
 * multi-draw count covers what the chosen amount needs before calling onHappyMealSelected. That
 * method fills slips using buildNumberSet, sets the multi-draw count, saves the ticket and starts
 * RecordDetailActivity.
 */
package com.midero.newmobileselect.ui.choosebet;

import app.sellatix.MaxDrawParams;
import app.sellatix.GridSpacingDecoration;
import app.sellatix.MultiTypeAdapter;
import app.core.LogEventBuilder;
import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.LottoTicket;
import app.lottery.model.RandomSelection;
import app.lottery.model.ResultList;
import app.net.AppUtils;

import api.ApiResponse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lottery.model.GameRegistry;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.record.RecordDetailActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import recycler.RecyclerUtils;

import ui.binding.RecyclerLayoutHolder;

import views.ViewFinder;

public class ChooseBetTabFragment extends BaseFragment {

    public RecyclerLayoutHolder binding = null;

    /**
     * Selects which filter onCreateView applies (0 to 3); it must be set before the view is
     * created, because the lists are built only there.
     */
    public int tabType = 0;

    public MultiTypeAdapter adapter = null;
    /**
     * Game ids for tabs 0 to 2; tab 3 leaves this list empty.
     */
    public final ArrayList<Integer> numbers = new ArrayList<>();
    /**
     * For tab 3, each primary game id lands both here and in candidateNumbers, while
     * secondary-only games go only into candidateNumbers.
     */
    public final ArrayList<Integer> selectedNumbers = new ArrayList<>();
    public final ArrayList<Integer> candidateNumbers = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        if (savedInstanceState != null) return null;

        View view = inflater.inflate(2131492922, container, false);
        // every required child view must exist, otherwise fail with its resource name
        int id = 2131296930;
        if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296930) != null) {
            id = 2131297004;
            RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(view, 2131297004);
            if (list != null) {
                binding = new RecyclerLayoutHolder((RelativeLayout) view, list);

                // All three lists are cleared so that a recreated view does not keep ids from an
                // earlier pass.
                numbers.clear();
                selectedNumbers.clear();
                candidateNumbers.clear();

                int[] gameCodeArray = GameInfo.GAME_IDS;
                if (tabType == 0) {
                    // Only the first nine entries of GAME_IDS are checked, so the array needs at
                    // least nine elements; ids with no registered game are skipped.
                    for (int i = 0; i < 9; i++) {
                        GameInfo game = GameRegistry.getInstance().getGame(gameCodeArray[i]);
                        if (game != null && game.inFirstTab) numbers.add(game.id);
                    }
                } else if (tabType == 1) {
                    for (int i = 0; i < 9; i++) {
                        GameInfo game = GameRegistry.getInstance().getGame(gameCodeArray[i]);
                        if (game != null && game.inSecondTab) numbers.add(game.id);
                    }
                } else if (tabType == 2) {
                    for (int i = 0; i < 9; i++) {
                        GameInfo game = GameRegistry.getInstance().getGame(gameCodeArray[i]);
                        if (game != null && game.inThirdTab) numbers.add(game.id);
                    }
                } else if (tabType == 3) {
                    for (int i = 0; i < 9; i++) {
                        GameInfo game = GameRegistry.getInstance().getGame(gameCodeArray[i]);
                        // An unregistered id is skipped before the flag checks. A game with both
                        // flags counts only as primary, because of the else-if.
                        if (game == null) continue;
                        if (game.inFourthTabPrimary) {
                            selectedNumbers.add(game.id);
                            candidateNumbers.add(game.id);
                        } else if (game.inFourthTabSecondary) {
                            candidateNumbers.add(game.id);
                        }
                    }
                }

                adapter = new MultiTypeAdapter(0, this);

                binding.list.setVisibility(View.VISIBLE);
                // Tabs 0 and 2 show a two-column grid whose decoration spanCount matches the
                // layout's 2; tabs 1 and 3, and any other value, get a linear list.
                if (tabType == 0 || tabType == 2) {
                    binding.list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                    GridSpacingDecoration decoration = new GridSpacingDecoration(0);
                    decoration.spacing = getResources().getDimensionPixelOffset(2131166230);
                    decoration.topSpacing = getResources().getDimensionPixelOffset(2131165975);
                    decoration.spanCount = 2;
                    binding.list.addItemDecoration(decoration);
                } else {
                    RecyclerUtils.setLinearLayout(1, binding.list);
                }
                binding.list.setHasFixedSize(true);
                binding.list.setAdapter(adapter);

                return binding.root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onClick(View v) {
        v.getId();
    }

    /**
     * gameCode must be registered, since game is dereferenced without a null check. Amounts 2000
     * and 4000 buy one row played over several draws; other amounts buy betType / unitPrice rows
     * for one draw. With a unitPrice of 0, that division throws ArithmeticException.
     */
    public final void onHappyMealSelected(int gameCode, int betType) {

        GameInfo game = GameRegistry.getInstance().getGame(gameCode);
        int betRows = 0;
        int maxMultiDraw = 1;
        if (betType == 2000) {
            betRows = 1;
            // Games 5120 and 5290 get 6 draws at 2000 and 24 at 4000, while other games get 2 and
            // 8. For example, 2000 on game 5120 gives 1 row over 6 draws.
            maxMultiDraw = (gameCode == 5120 || gameCode == 5290) ? 6 : 2;
        } else if (betType == 4000) {
            betRows = 1;
            maxMultiDraw = (gameCode == 5120 || gameCode == 5290) ? 24 : 8;
        } else {
            // For example, betType 200 with unitPrice 50 gives 4 rows, and maxMultiDraw stays 1.
            betRows = betType / game.unitPrice;
        }

        int numberCount = game.zoneOneCount;
        LottoTicket ticket = null;
        int bingo = game.id;

        // For amount 800, betRows is ignored: each value in the zone-two range gets its own slip,
        // holding a fresh random zone-one set and that fixed zone-two number. A zone-two range of
        // 8 values therefore yields 8 slips.
        if (betType == 800) {
            ArrayList<Integer> zone1 = game.zoneOneRange();
            ArrayList<Integer> zone2 = game.zoneTwoRange();
            ticket = new LottoTicket(gameCode);
            for (int j = 0; j < zone2.size(); j++) {
                ResultList zoneOne = buildNumberSet(zone1.get(0), zone1.get(zone1.size() - 1), numberCount);
                JSONArray zoneTwo = new JSONArray();
                zoneTwo.put(new RandomSelection(zone2.get(j), true).json);
                BetSlip slip = new BetSlip(bingo);
                slip.putValue(zoneOne.list, "zone_one_number");
                slip.putValue(zoneTwo, "zone_two_number");
                ticket.addEntry(slip);
            }
        } else {
            ticket = new LottoTicket(bingo);

            for (int i = 0; i < betRows; i++) {
                // Only the first and last elements of the range are used, as the low and high
                // bounds for the random pick.
                ArrayList<Integer> pickReal = game.zoneOneRange();
                ResultList zoneOne = buildNumberSet(pickReal.get(0), pickReal.get(pickReal.size() - 1), numberCount);

                BetSlip slip = new BetSlip(bingo);
                slip.putValue(zoneOne.list, "zone_one_number");
                int zoneTwoSize = game.zoneTwoCount;
                // Games without a second zone (zoneTwoCount 0) get slips with only
                // zone_one_number.
                if (zoneTwoSize > 0) {
                    ArrayList<Integer> pickZoneTwo = game.zoneTwoRange();
                    ResultList zoneTwo = buildNumberSet(pickZoneTwo.get(0), pickZoneTwo.get(pickZoneTwo.size() - 1), zoneTwoSize);
                    slip.putValue(zoneTwo.list, "zone_two_number");
                }
                ticket.addEntry(slip);
            }
        }

        int maxDraw = maxMultiDraw;
        ticket.setMultiDraw(maxDraw);
        AppUtils.logDebug("random result " + ticket.toString());

        // The ticket is saved before the detail screen opens, so it exists as a record even if
        // that screen is left at once.
        LogEventBuilder.getInstance().saveRecord(ticket);

        Intent nextIntent = new Intent(requireActivity(), RecordDetailActivity.class);
        // The ticket travels as its toString text, with editing turned off for the detail screen.
        nextIntent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", ticket.toString());
        nextIntent.putExtra("BUNDLE_KEY_EDITABLE", false);
        startActivity(nextIntent);
    }

    @Override
    public final void handleResponseError(ApiResponse response) {
        super.handleResponseError(response);
        // Only responses for Lottery/MaxMultiDraw, matched without regard to case, are handled
        // further; every response first goes through the base handling.
        String path = ((ApiRequest) response.request).path;
        if (path.compareToIgnoreCase("Lottery/MaxMultiDraw") == 0) {
            if (response.isSessionError()) {
                showProgressDialog((String) response.message);
            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) response.message);
            } else {
                JSONObject dataObject = response.getJson();
                // The request's extra carries the choice being checked: betPosition is used as the
                // game code and gameCode as the bet amount, in both the draw checks and the call
                // to onHappyMealSelected.
                MaxDrawParams draw = (MaxDrawParams) ((ApiRequest) response.request).extra;
                JSONArray listArray;
                int length;
                if (dataObject != null && !dataObject.isNull("list") && (listArray = dataObject.optJSONArray("list")) != null) {
                    length = listArray.length();
                } else {
                    length = 0;
                }
                // An empty or missing list leaves fail true, so the error dialog is shown.
                boolean fail = true;
                if (length > 0) {
                    // draws needed for the chosen bet amount
                    int required = 0;
                    // Amounts other than 2000 and 4000 need 0 draws, so any parsed first entry
                    // passes. For example, 4000 on game 5290 needs 24, and a server maximum of 20
                    // makes fail true.
                    if (draw.gameCode == 2000) {
                        required = (draw.betPosition != 5120 && draw.betPosition != 5290) ? 2 : 6;
                    } else if (draw.gameCode == 4000) {
                        required = (draw.betPosition != 5120 && draw.betPosition != 5290) ? 8 : 24;
                    }

                    BetSlip slip = null;
                    if (dataObject != null && !dataObject.isNull("list")) {
                        JSONArray arrayNode = dataObject.optJSONArray("list");
                        if (arrayNode.length() > 0) {
                            if (arrayNode.length() > 0) {
                                JSONObject node = arrayNode.optJSONObject(0);
                                if (node != null) {
                                    // Only the first list entry is read to get the maximum
                                    // multi-draw.
                                    slip = new BetSlip(13, node);
                                }
                            }
                        }
                    }
                    fail = !(slip != null && slip.getMaxMultiDraw() >= required);
                }

                if (fail) {
                    AppUtils.showMessageDialog(requireActivity(), getString(2131820968));
                } else {
                    // The arguments are swapped relative to the field names, so the game code goes
                    // first and the amount second, matching the method's parameters.
                    onHappyMealSelected(draw.betPosition, draw.gameCode);
                }
            }
        }
    }

    /**
     * Returns null when randomDistinctSorted gives no list. Otherwise it returns a ResultList
     * created with 6 that holds one RandomSelection JSON entry for each picked number, in the
     * order returned.
     */
    public static ResultList buildNumberSet(int low, int high, int count) {
        ResultList zoneOne = null;
        ArrayList<Integer> pick = AppUtils.randomDistinctSorted(low, high, count);
        if (pick != null) {
            zoneOne = new ResultList(6);
            for (Integer number: pick) {
                RandomSelection index = new RandomSelection(number, true);
                zoneOne.list.put(index.json);
            }
        }
        return zoneOne;
    }
}
