// Stand-in for Google UMP, com.google.android.ump (not served by the registry here): a loaded consent form; no form
// can be loaded here (no consent server), so none is ever handed out.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
