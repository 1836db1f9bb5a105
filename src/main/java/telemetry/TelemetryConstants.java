/*
 * Declares one ApiFeature named CLIENT_TELEMETRY with 1L and makes it the only entry of features.
 */
package telemetry;

import feature.ApiFeature;

public abstract class TelemetryConstants {
    public static final ApiFeature clientTelemetryFeature = new ApiFeature(1L, "CLIENT_TELEMETRY");
    public static final ApiFeature[] features = new ApiFeature[]{clientTelemetryFeature};
}
