/*
 * Chooses between personalized and non-personalized ads and remembers the choice in shared
 * preferences. start must run first because it sets the context and preferences that every other
 * method reads. A stored 0 sends the app to the consent SDK; where the user is in the EEA or the
 * location is unknown, a form is shown, and its result is saved and applied. A stored 1 or 2 is
 * applied directly through MyApplication.
 */
package com.free.dowloader.music.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.free.dowloader.music.R;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentManager {

  private Context context;
  /**
   * 0 means nothing is stored yet, 1 means personalized ads and 2 means non-personalized ads.
   */
  private int consentChoice;
  private SharedPreferences preferences;
  private ConsentForm consentForm;
  private ConsentInformation consentInformation;

  /*
   * GET PRIVACY PREFERENCE KEY ....
   */
  private String getPreferenceKey() {
      // The key is the package name followed by a string resource, so it needs the context set in
      // start.
      return context.getPackageName() + context.getString(R.string.consent_pref_key);
  }

  /*
   * REQUEST CONSENT STATUS from AdMob ....
   */
  public void requestConsentStatus() {
    // Uses the context field, so this method only works after start has run.
    consentInformation = ConsentInformation.getInstance(context);
    String[] publisherIds = {"pub-0000000000000000"};
    consentInformation.requestConsentInfoUpdate(
        publisherIds,
        new ConsentInfoUpdateListener() {
          @Override
          public void onConsentInfoUpdated(ConsentStatus consentStatus) {
            // User's consent status successfully updated.
            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
              /*
               * user is in EEA
               */
              Log.d("npa", "is EEA");
              showConsentForm(context);
              Toast.makeText(context, "starting form consent", Toast.LENGTH_SHORT).show();
            } else {
              // Outside the EEA nothing is stored or applied, so each start repeats this request
              // and MyApplication keeps its default of personalized ads.
              Log.d("npa", "is NOT EEA");
            }
          }

          // On failure nothing is stored, so the next start asks again.
          @Override
          public void onFailedToUpdateConsentInfo(String errorDescription) {
            // User's consent status failed to update.
          }
        });
  }



  public void showConsentForm(Context context) {

    URL privacyUrl = null;
    try {
      privacyUrl = new URL("https://privacy-policy.example/");
    } catch (MalformedURLException e) {
      Log.e("ContentValues", "Error processing privacy policy url", e);
    }
    ConsentForm.Builder form = new ConsentForm.Builder(context, privacyUrl);
    form.withListener(
        new ConsentFormListener() {

          @Override
          public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
            // Consent form was closed.
            if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
              // Uses the preferences opened in start, and stores 1 so later starts apply
              // personalized ads without showing the form.
              SharedPreferences.Editor editor = preferences.edit();
              editor.putInt(getPreferenceKey(), 1);
              editor.apply();
              applyConsent(false);
            } else {
              // Every status other than PERSONALIZED, such as NON_PERSONALIZED or UNKNOWN, is
              // stored as 2 and means non-personalized ads.
              SharedPreferences.Editor editor = preferences.edit();
              editor.putInt(getPreferenceKey(), 2);
              editor.apply();
              applyConsent(true);
            }
          }

          @Override
          public void onConsentFormOpened() {
          }

          @Override
          public void onConsentFormError(String errorDescription) {
            // Consent form failed to load.
            Log.e("ContentValues", "Error loading consent form: " + errorDescription);
          }

          @Override
          public void onConsentFormLoaded() {
            // consentForm is assigned below from build(), so this callback must not run before that
            // assignment.
            consentForm.show();
          }
        }
    );

    // The form offers both ad choices, and the user's pick arrives in onConsentFormClosed.
    form.withPersonalizedAdsOption();

    form.withNonPersonalizedAdsOption();

    consentForm = form.build();
    consentForm.load();
  }

  /**
   * Entry point that must be called before any other method. It keeps the context and opens the
   * private "PrefFile" preferences.
   */
  public void start(Context context) {
    this.context = context;
    preferences = context.getSharedPreferences("PrefFile", context.MODE_PRIVATE);


    consentChoice = preferences.getInt(getPreferenceKey(), 0);

    // A stored value other than 0, 1 or 2 matches no branch and applies nothing.
    if(consentChoice == 0) {
      requestConsentStatus();
    } else {
      if(consentChoice == 1) {
        applyConsent(false);
      } else if(consentChoice == 2) {
        applyConsent(true);
      }
    }
  }

  public void applyConsent(boolean nonPersonalizedAds) {
    // Only sets a flag, which affects just the ad requests built after this call.
    MyApplication.getInstance().setNonPersonalizedAds(nonPersonalizedAds);
  }
}
