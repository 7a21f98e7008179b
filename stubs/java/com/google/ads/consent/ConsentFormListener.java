// Stand-in for the Google consent SDK's ConsentFormListener: callbacks of a consent form, each
// doing nothing until overridden.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** The form was closed with the user's choice. */
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    /** The form could not be loaded or shown. */
    public void onConsentFormError(String errorDescription) {
    }

    /** The form was loaded. */
    public void onConsentFormLoaded() {
    }

    /** The form was opened. */
    public void onConsentFormOpened() {
    }
}
