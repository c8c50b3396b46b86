// Stand-in for Toasty, es.dmoral.toasty (not served by the registry here): warning and error toasts, made as plain
// android.widget.Toast objects (Toast.makeText) for the caller to show.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    private Toasty() {
    }

    public static Toast warning(Context context, int message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, int message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
