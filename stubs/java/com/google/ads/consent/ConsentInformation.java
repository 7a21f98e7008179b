// Stand-in for the Google consent SDK's ConsentInformation: no consent server here, so a status
// request answers at once with UNKNOWN, and the user's location counts as in the EEA or unknown.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    private ConsentInformation() {
    }

    /**
     * The context is not kept, unlike the SDK, which uses it to read and store consent settings.
     */
    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /** Answers at once, on the calling thread, with UNKNOWN. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }

    /** Whether the request comes from the EEA or an unknown place: always true, as nothing tells. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
