// Stand-in for the Google consent SDK's ConsentForm: no hosted form here; loading succeeds at
// once and showing opens a plain dialog with a personalized and a non-personalized choice.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;

    private ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Loads the form: nothing to fetch, so the listener hears onConsentFormLoaded() at once. */
    public void load() {
        if (listener != null) {
            listener.onConsentFormLoaded();
        }
    }

    /**
     * Shows the form as a dialog on the Context given to the builder (an Activity), then calls
     * onConsentFormOpened(); a choice closes it with onConsentFormClosed(choice, false).
     */
    public void show() {
        // Opens even when load() was never called, while the SDK reports onConsentFormError for a
        // form that has not loaded.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("Show personalized ads?")
                .setCancelable(false)
                .setPositiveButton("Personalized", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        closed(ConsentStatus.PERSONALIZED);
                    }
                })
                .setNegativeButton("Non-personalized", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        closed(ConsentStatus.NON_PERSONALIZED);
                    }
                })
                .create();
        dialog.show();
        if (listener != null) {
            listener.onConsentFormOpened();
        }
    }

    private void closed(ConsentStatus status) {
        if (listener != null) {
            // userPrefersAdFree is always false, as this dialog has no ad-free choice; the SDK
            // passes true when the user picks its ad-free option.
            listener.onConsentFormClosed(status, false);
        }
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        /** The privacy policy URL is not shown by this stand-in. */
        public Builder(Context context, URL privacyPolicyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** An option switch of the hosted form; the dialog here always offers both choices. */
        public Builder withPersonalizedAdsOption() {
            return this;
        }

        /** An option switch of the hosted form; the dialog here always offers both choices. */
        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        /** Builds the form. */
        public ConsentForm build() {
            return new ConsentForm(context, listener);
        }
    }
}
