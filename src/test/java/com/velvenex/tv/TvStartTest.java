/*
 * Checks the TV start flow under Robolectric with television qualifiers: the login form, the
 * stored-user screen with its countdown, and the home rows built from the stub server's catalogue.
 * Each test first prepares the stub through Backend, either the server alone or signIn for a
 * stored user. It then builds the activity, acts through views or lifecycle calls, and waits with
 * Backend.waitFor for results that arrive after the click. Outcomes are read from the latest
 * toast, the intents the activity asked to start, the "datosUsuario" preference, and the fragments
 * and adapters on screen.
 */
package com.velvenex.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import com.velvenex.R;
import com.velvenex.helpers.PrefsKt;
import com.velvenex.moduleTv.login.LoginActivity;
import com.velvenex.moduleTv.login.LoginFragment;
import com.velvenex.moduleTv.login.UsuarioFragment;
import com.velvenex.moduleTv.main.MainActivity;
import com.velvenex.moduleTv.principal.PrincipalFragment;
import com.velvenex.testing.Backend;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** T1–T3: TV login, the saved user screen, and the home rows from the server's catalogue. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class TvStartTest {

  /** The fragment the login navigation host shows now. */
  static Fragment shown(LoginActivity activity) {
    // Goes two levels down: first the fragment with id contentFragmentLogin, then its child
    // manager's primary navigation fragment, which is the screen on show. A missing host fragment
    // makes this throw NullPointerException.
    return activity.getSupportFragmentManager().findFragmentById(R.id.contentFragmentLogin)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Types user and password into the login form and presses "Acceder". */
  static void logIn(LoginActivity activity, String user, String password) {
    ((EditText) activity.findViewById(R.id.textUsuario)).setText(user);
    ((EditText) activity.findViewById(R.id.textPassword)).setText(password);
    // The click only starts the login, and a server answer comes later, so the tests wait for its
    // effects instead of asserting straight away.
    activity.findViewById(R.id.textViewAcceder).performClick();
  }

  static String text(int id) {
    // Reads the string resource from the application, so the assertions follow the app's own texts
    // rather than copies of them.
    return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
  }

  @Test
  public void loginFormStoresTheUserAndOpensMainOrWarns() {
    // Only the stub server is prepared, with no stored user, so the login form is expected first.
    Backend.server();
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertTrue(shown(activity) instanceof LoginFragment);

    logIn(activity, "demo", "");
    // An empty password is rejected at once, so this toast is checked without waiting.
    assertEquals(text(R.string.alert_user), ShadowToast.getTextOfLatestToast());

    logIn(activity, "demo", "wrong");
    // A wrong password must show the error toast, start nothing and leave no stored user.
    Backend.waitFor(() -> text(R.string.error_login_tv).equals(ShadowToast.getTextOfLatestToast()));
    assertNull(shadowOf(activity).peekNextStartedActivity());
    assertFalse(PrefsKt.getPrefs(activity).contains("datosUsuario"));

    logIn(activity, "demo", "demo123");
    Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The quotes make this match the JSON string value Demo, not Demo inside a longer word.
    assertTrue(PrefsKt.getPrefs(activity).getString("datosUsuario", "").contains("\"Demo\""));
  }

  @Test
  public void storedUserIsShownAndCambiarReturnsToTheLoginForm() {
    // Signing in beforehand leaves a stored user, so the activity opens on the user screen instead
    // of the form.
    Backend.signIn("demo", "demo123");
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertTrue(shown(activity) instanceof UsuarioFragment);
    TextView name = activity.findViewById(R.id.usuarioTextView);
    Backend.waitFor(() -> "Demo, Local".contentEquals(name.getText()));

    activity.findViewById(R.id.cambiarTextView).performClick();
    // Idling the main looper lets the navigation back to the form finish before the shown fragment
    // is checked.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(shown(activity) instanceof LoginFragment);
    assertFalse(PrefsKt.getPrefs(activity).contains("datosUsuario"));
  }

  @Test
  public void theCountdownOpensMainOnceAndOnlyWhileTheUserScreenShows() {
    Backend.signIn("demo", "demo123");
    ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
    LoginActivity activity = controller.get();
    Backend.waitFor(() -> "Demo, Local".contentEquals(((TextView) activity.findViewById(R.id.usuarioTextView)).getText()));
    // Pausing first and then advancing the clock by six seconds must start nothing.
    controller.pause();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    assertNull(shadowOf(activity).getNextStartedActivity());

    // After resuming and waiting for the name again, six more seconds must start MainActivity. The
    // second read is null because each read removes the intent it returns, which proves there was
    // only one start.
    controller.resume();
    Backend.waitFor(() -> "Demo, Local".contentEquals(((TextView) activity.findViewById(R.id.usuarioTextView)).getText()));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  /** The headers of the home rows once the catalogue has arrived. */
  static List<String> rowHeaders(MainActivity activity, List<ListRow> rows) {
    // Waits until the home fragment's adapter holds at least one row. It then walks the adapter,
    // adding each row to rows and its header name to the result at the same index. A row without a
    // header item gives null.
    PrincipalFragment fragment = (PrincipalFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.contentFragment);
    Backend.waitFor(() -> fragment.getAdapter() != null && fragment.getAdapter().size() > 0);
    ObjectAdapter adapter = fragment.getAdapter();
    List<String> headers = new ArrayList<>();
    for (int i = 0; i < adapter.size(); i++) {
      ListRow row = (ListRow) adapter.get(i);
      rows.add(row);
      headers.add(row.getHeaderItem() == null ? null : row.getHeaderItem().getName());
    }
    return headers;
  }

  @Test
  public void homeRowsComeFromTheServersCatalogue() {
    Backend.signIn("demo", "demo123");
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
    List<ListRow> rows = new ArrayList<>();
    List<String> headers = rowHeaders(activity, rows);

    assertNull(headers.get(0)); // the carousel
    assertTrue(rows.get(0).getAdapter().size() > 0);
    String canales = text(R.string.canales);
    assertEquals(canales, headers.get(headers.size() - 1));
    // indexOf takes the first row with the channels header, while the next check reads the last
    // row by position. Both rows must hold three items.
    assertEquals(3, rows.get(headers.indexOf(canales)).getAdapter().size());
    assertEquals(3, rows.get(rows.size() - 1).getAdapter().size());
    // The failure message lists every header found, so the missing one can be spotted.
    for (String header : new String[] {text(R.string.ultimos), "Actualidad", "Club", "Cultura", "Deporte",
        text(R.string.mas_vistos_hoy)}) {
      assertTrue(header + " in " + headers, headers.contains(header));
    }
  }
}
