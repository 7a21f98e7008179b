// Stand-in for an analytics SDK: no analytics service here; events go to android.util.Log,
// and only when logging was turned on through the builder.
package app.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class AnalyticsAgent {
    private static final String TAG = "AnalyticsAgent";
    private static volatile boolean logEnabled;

    private AnalyticsAgent() {
    }

    /** Writes the event and its parameters to the log when logging is on. */
    public static void logEvent(String eventName, Map<String, String> parameters) {
        if (logEnabled) {
            Log.i(TAG, eventName + " " + parameters);
        }
    }

    public static class Builder {
        private boolean logEnabled;

        public Builder withLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        /** Starts the agent; the key is not used, as nothing is sent anywhere. */
        public void build(Context context, String apiKey) {
            AnalyticsAgent.logEnabled = logEnabled;
        }
    }
}
