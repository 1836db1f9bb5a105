/*
 * Builds the news screen and loads its articles once per fragment instance. onCreateView inflates
 * the layout, checks that every required child view exists, stores them in a binding, sets up the
 * toolbar and attaches the list adapter to the recycler. procOnResume posts a "Home/News" request
 * while newsData is still null, and handleResponseError processes the reply. On success it stores
 * the reply as newsData, switches between the no-data view and the content area, and rebuilds a
 * row of tag labels headed by an "all" label. countItems derives the row count from newsData,
 * narrowed by any tags held in newsList.
 */
package com.midero.newmobileselect.ui.news;

import app.sellatix.MultiTypeAdapter;

import core.FragmentLayoutBinding;
import api.ApiResponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.NoDataView;

import app.net.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import recycler.RecyclerUtils;

import model.ApiRequest;
import app.lottery.model.ResultList;

import app.picker.LabelRowView;

import app.home.listeners.TaggedDelegate;

import views.ViewFinder;

public class NewsFragment extends BaseFragment {

    /**
     * Set in onCreateView; the response handler reads its views, so the view has to exist before a
     * "Home/News" success is handled.
     */
    public FragmentLayoutBinding binding = null;

    public MultiTypeAdapter adapter = null;

    /**
     * Tags used as a filter by countItems; an empty list means no filtering.
     */
    public final ArrayList<String> newsList = new ArrayList<>();
    /**
     * Stays null until a successful "Home/News" reply, and procOnResume treats null as not loaded
     * yet.
     */
    public ResultList newsData = null;



    /**
     * Returns 0 when no data is loaded; with no tags it is the full list length, otherwise the
     * number of articles matching the tags. Example: a 12-article list and empty newsList gives
     * 12, while newsList ["A"] with 3 matching articles gives 3.
     */
    public static int countItems(NewsFragment fragment) {
        int count = 0;
        if ((null != fragment.newsData)) {
            if (fragment.newsList.size() == 0) {
                JSONArray list = fragment.newsData.list;
                if (null != list) {
                    count = list.length();
                }
            } else {
                 // A null filter result is counted as zero rows rather than failing.
                 final ArrayList<JSONObject> articles = fragment.newsData.filterArticlesByTags(fragment.newsList);
                if (null != articles) {
                    count = articles.size();
                }
            }
        }

        return count;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());
        // With saved state no view is built, so binding and adapter stay null for this instance.
        if (null != savedInstanceState) {
            return null;
        } else {
            View view = inflater.inflate(R.layout.fragment_news, container, false);

            // Look up the required child views; the first missing one is reported below
            int id = 2131296588;
            // Each lookup runs only if the previous one succeeded, and id is set first so it names
            // the view that was missing.
            HorizontalScrollView tagScrollView = (HorizontalScrollView) ViewFinder.findView(view, 2131296588);
            if (tagScrollView != null) {
                id = 2131296761;
                LinearLayout tagLayout = (LinearLayout) ViewFinder.findView(view, 2131296761);
                if (tagLayout != null) {
                    id = 2131296861;
                    NoDataView noDataView = (NoDataView) ViewFinder.findView(view, 2131296861);
                    if (noDataView != null) {
                        id = 2131296930;
                        RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findView(view, 2131296930);
                        if (contentLayout != null) {
                            id = 2131297008;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, 2131297008);
                            if (recyclerView != null) {
                                id = 2131297138;
                                Toolbar toolbar = (Toolbar) ViewFinder.findView(view, 2131297138);
                                if (toolbar != null) {
                                    // Positional slots used below: first is the tag scroll view,
                                    // second the tag row, third the no-data view, fourth the
                                    // content area, fifth the recycler.
                                    binding = new FragmentLayoutBinding((RelativeLayout) view, tagScrollView, tagLayout,
                                            noDataView, contentLayout, recyclerView, toolbar, 7);
                                    bindToolbar(toolbar, 6);
                                    setTitle(getString(R.string.label_title_news));
                                    setToolbarLeftIcon(1);

                                    adapter = new MultiTypeAdapter(15, this);
                                    RecyclerUtils.setupLinearLayout(1, (RecyclerView) binding.fifth);
                                    ((RecyclerView) binding.fifth).setHasFixedSize(false);
                                    ((RecyclerView) binding.fifth).setAdapter(adapter);

                                    //GONE EmptyView
                                    ((NoDataView) binding.third).setVisibility(View.GONE);

                                    AppUtils.logAnalyticsProperty("最新消息");

                                    return (RelativeLayout) binding.root;
                                }
                            }
                        }
                    }
                }
            }
            // id still holds the failed lookup, and getResourceName turns it into a readable name
            // for the exception.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void procOnResume() {
        super.procOnResume();
        // Until a successful reply is stored, every resume posts the request again; after that,
        // the stored data is kept and no request is sent.
        if ( (null==newsData)){
            final JSONObject data = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Home/News", data, true, null));
        }
    }

    @Override
    public final void onClick(View v) {
        v.getId();
    }

    @Override
    public final void handleResponseError(ApiResponse result) {
        super.handleResponseError(result);

        // Only replies to the "Home/News" path, compared ignoring case, are handled here;
        // everything else is left to the base class call above.
        if (((ApiRequest)result.request).path.compareToIgnoreCase("Home/News") == 0 ) {
            if (result.isError()) {
                showProgressDialog((String) result.message);
            } else if (! result.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) result.message);
            } else {
                newsData = new ResultList(9, result.getData());

                JSONArray list = newsData.list;
                // A null list counts as empty, which shows the no-data view and hides the content
                // area.
                if ((list == null ? 0 : list.length()) == 0) {
                    ((NoDataView) binding.third).setVisibility(View.VISIBLE);
                    ((RelativeLayout) binding.fourth).setVisibility(View.GONE);
                } else {
                    ((NoDataView) binding.third).setVisibility(View.GONE);
                    ((RelativeLayout) binding.fourth).setVisibility(View.VISIBLE);

                    // Setup Tags
                    ((LinearLayout) binding.second).removeAllViews();
                    final ArrayList<String> tags = newsData.getNewsTags();
                    // With no tags the whole tag strip is hidden, but the list is still refreshed
                    // below.
                    if (tags.size() == 0) {
                        ((HorizontalScrollView) binding.first).setVisibility(View.GONE);
                    } else {
                        ((HorizontalScrollView) binding.first).setVisibility(View.VISIBLE);
                        // The "all" label goes in at index 0, so each tag sits one position later.
                        // Example: tags ["A","B"] become ["all","A","B"], giving three labels with
                        // indices 0 to 2.
                        tags.add(0, getString(R.string.label_all));

                        LabelRowView labelView;
                        for (int i = 0; i < tags.size(); i++) {
                            labelView = new LabelRowView(requireActivity());
                            // Each label gets its own index and a delegate bound to this fragment,
                            // so a tap can be matched to its position.
                            labelView.bind(i, tags.get(i), -1, new TaggedDelegate(25, this));
                            // Only the leading "all" label starts selected, so the list is
                            // unfiltered at first.
                            labelView.setSelected((i == 0));
                            ((LinearLayout) binding.second).addView(labelView);
                        }
                    }

                    // Runs only when the list has items; in the empty case the adapter is not
                    // refreshed.
                    adapter.refresh();
                }
            }
        }

    }
}
