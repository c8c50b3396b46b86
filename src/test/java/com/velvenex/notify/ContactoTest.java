/*
 * Checks the drawer's contact entry: it shows a dialog with two mail choices and a cancel, and
 * each choice starts a SENDTO intent with its own mailto address. The helper mail drains earlier
 * started activities, opens the dialog, taps the given button and returns the intent that tap
 * starts.
 */
package com.velvenex.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.velvenex.module.main.MainMobileActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M17: the drawer's "Contacto" entry. */
@RunWith(RobolectricTestRunner.class)
public class ContactoTest {

  private static Intent mail(MainMobileActivity activity, WhichButton button) {
    // Empties the queue of started activities so the intent returned below comes from this tap,
    // not from sign-in or a previous call.
    while (shadowOf(activity).getNextStartedActivity() != null) {}
    Phone.drawer(activity, "Contacto");
    MaterialDialog dialog = Phone.dialog();
    List<String> texts = Phone.texts(dialog);
    // The visible texts are the failure message, so a mismatch shows what the dialog held.
    assertTrue(texts.toString(), texts.containsAll(List.of("Contacto", "App", "Noticia falsa", "Cancelar")));
    DialogActionExtKt.getActionButton(dialog, button).performClick();
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void eachButtonWritesAMailToItsAddress() {
    MainMobileActivity activity = Phone.signedIn(new Intent());
    Intent app = mail(activity, WhichButton.POSITIVE);
    assertEquals(Intent.ACTION_SENDTO, app.getAction());
    assertEquals("mailto:apps@vendor.example", app.getDataString());
    // The app mail also carries a non-empty body text.
    assertTrue(app.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
    // The helper is called a second time on the same activity; draining the queue first keeps this
    // result apart from the first mail.
    assertEquals("mailto:reports@partner.example", mail(activity, WhichButton.NEGATIVE).getDataString());
  }
}
