// Stand-in for Google UMP, com.google.android.ump (not served by the registry here): the error a consent request or
// form load reports, with its message.
package com.google.android.ump;

public class FormError {

    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
