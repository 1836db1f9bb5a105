/*
 * Builds a card with one station's name, address and distance, and asks the Maps app for a route
 * from a given point to that station when the route view is tapped. onCreateView inflates the card
 * layout, checks each required child view in turn, then fills the three texts from the station's
 * JSON. The caller must set station before the view is created, because it is read with no null
 * check. The caller must also set location before the route view is clicked.
 */
package com.midero.newmobileselect.ui.station;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.model.LatLng;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.Locale;

import org.json.JSONObject;

import ui.binding.LotteryDetailCardBinding;

import app.lottery.model.BetSlip;

import app.net.AppUtils;

import views.ViewFinder;

public class StationInfoCardFragment extends BaseFragment {

    // View bindings
    public LotteryDetailCardBinding binding = null;

    // Data
    public BetSlip station = null;
    /**
     * Route origin that onClick formats as the saddr parameter; it must be non-null by the time
     * the route view is clicked.
     */
    public LatLng location = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + StationInfoCardFragment.this.getClass().getSimpleName());

        // Nothing to build when restored from a saved state
        if (savedInstanceState != null) {
            // With a null view the fragment has no layout, and binding stays null on this path.
            return null;
        }

        View root = inflater.inflate(R.layout.fragment_info_card, container, false);
        // missingId is updated before each lookup, so when a lookup returns null the exception at
        // the end names the first view that was not found. The first two lookups only check that
        // the view exists and keep no reference.
        int missingId = 2131296482;
        if ((CardView) ViewFinder.findChildViewById(root, 2131296482) != null) {
            missingId = 2131296969;
            if ((RelativeLayout) ViewFinder.findChildViewById(root, 2131296969) != null) {
                missingId = 2131297152;
                TextView addressText = (TextView) ViewFinder.findChildViewById(root, 2131297152);
                if (addressText != null) {
                    missingId = 2131297184;
                    TextView distanceText = (TextView) ViewFinder.findChildViewById(root, 2131297184);
                    if (distanceText != null) {
                        missingId = R.id.lottery_detail_card_route;
                        TextView routeButton = (TextView) ViewFinder.findChildViewById(root, R.id.lottery_detail_card_route);
                        if (routeButton != null) {
                            missingId = 2131297336;
                            TextView nameText = (TextView) ViewFinder.findChildViewById(root, 2131297336);
                            if (nameText != null) {
                                // Created only after every lookup succeeded; the inflated root is
                                // cast, so the layout's root must be a RelativeLayout.
                                binding = new LotteryDetailCardBinding((RelativeLayout) root, addressText, distanceText,
                                        routeButton, nameText);

                                // Read station data
                                String stationName = null;
                                String stationAddress = null;
                                double distance = 0;
                                // A null json leaves every value at its default: both strings null
                                // and distance 0.
                                JSONObject json = station.json;
                                // isNull is true both for an absent key and for a JSON null, so
                                // either case leaves the value unset.
                                if (json != null && !json.isNull("name")) {
                                    stationName = json.optString("name");
                                }
                                json = station.json;
                                if (json != null && !json.isNull("address")) {
                                    stationAddress = json.optString("address");
                                }
                                json = station.json;
                                if (json != null && !json.isNull("distance")) {
                                    distance = json.optDouble("distance");
                                }

                                // Set text strings
                                String distanceStr = String.format(Locale.getDefault(), getString(R.string.app_station_distance), new DecimalFormat("#.#").format(distance));
                                // A null or empty name is shown as empty text.
                                binding.nameText.setText(TextUtils.isEmpty(stationName) ? "" : stationName);
                                binding.addressText.setText(TextUtils.isEmpty(stationAddress) ? "" : stationAddress);
                                // The distance is formatted with at most one decimal digit before
                                // going into the app_station_distance string, e.g. 2.46 becomes
                                // 2.5 and 3.0 becomes 3.
                                binding.distanceText.setText(distanceStr);

                                // Set listeners
                                binding.routeButton.setOnClickListener(this);

                                // Done initialization
                                return binding.root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    //
    // UI event handler
    //

    @Override
    public final void onClick(View v) {
        // Only the route view is handled; a click from any other view does nothing.
        if (v.getId() == R.id.lottery_detail_card_route) {
            // Build Google Map request
            String source = String.format(Locale.US, "saddr=%.6f,%.6f", location.latitude, location.longitude);
            // Locale.US keeps a dot as the decimal separator whatever the device locale, and %.6f
            // gives six decimals, e.g. 1.5 becomes 1.500000, so the result reads daddr=lat,lon.
            String destination = String.format(Locale.US, "daddr=%.6f,%.6f", station.getLat(), station.getLon());
            // The default locale here only joins the two preformatted strings, giving
            // maps?saddr=lat,lon&daddr=lat,lon.
            String queryString = String.format(Locale.getDefault(), "http://maps.google.com/maps?%s&%s", source, destination);

            // Start google map
            Intent tmp = new Intent(Intent.ACTION_VIEW, Uri.parse(queryString));
            // The intent is bound to the Maps app package. Without that app startActivity throws,
            // and the catch below only prints the trace, so the tap has no visible effect.
            tmp.setPackage("com.google.android.apps.maps");
            try {
                startActivity(tmp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
