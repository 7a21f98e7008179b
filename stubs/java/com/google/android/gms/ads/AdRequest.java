// Stand-in for the Google Mobile Ads SDK's AdRequest: no ad service here; a request only keeps
// the extras bundles given per adapter class, so tests can read them back.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    /** The extras given for this adapter class, or null when none were given. */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        /** Keeps the extras for the adapter class; a later call for the same class replaces them. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest(new HashMap<>(networkExtras));
        }
    }
}
