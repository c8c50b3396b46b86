// Stand-in for Google UMP, com.google.android.ump (not served by the registry here): the parameters of a consent
// information request, as built by ConsentRequestParameters.Builder; the stand-in reads none of them.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
