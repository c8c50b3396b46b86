/*
 * Covers the phone start from the splash login onwards. Good credentials store the user and the
 * auto-login flag, while a wrong password shows an error dialog and stores nothing. The drawer
 * shows the user and the server's menu, and the home lists the channels and the newest video from
 * the data file. Further tests check card margins while a row scrolls, back on home and log out.
 * Most tests go through PhoneStart, which submits the splash form and starts the main activity it
 * asks for; expected values come from Backend.data().
 */
package com.velvenex.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvenex.R;
import com.velvenex.entities.isquad.LoginResponse;
import com.velvenex.helpers.PrefsKt;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.principal.recyclerview.adapter.VideoAdapter;
import com.velvenex.module.splash.SplashActivity;
import com.velvenex.testing.Backend;
import com.velvenex.testing.Screens;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** M1, M2, M3, M18: the phone start from the splash login to the home screen, the drawer and log out. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStartTest {

  private static SharedPreferences prefs() {
    return PrefsKt.getPrefs(RuntimeEnvironment.getApplication());
  }

  /**
   * Opens the drawer without animation, then collects the texts shown in the navigation view.
   */
  private static List<String> drawerTexts(MainMobileActivity activity) {
    DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
    drawer.openDrawer(activity.findViewById(R.id.leftNavigationView), false);
    Backend.waitFor(() -> true);
    return Screens.visibleTexts(activity.findViewById(R.id.leftNavigationView));
  }

  @Test
  public void m1_goodCredentialsOpenMainWithTheUserStored() {
    Intent next = PhoneStart.nextStarted(PhoneStart.submitLogin("demo", "demo123"));
    assertEquals(MainMobileActivity.class.getName(), next.getComponent().getClassName());
    // The stored user is the JSON of the login response, read back into the same entity.
    LoginResponse user = new Gson().fromJson(prefs().getString("datosUsuario", null), LoginResponse.class);
    assertEquals("Demo", user.getNombre());
    assertTrue(prefs().getBoolean("autoLogin", false));
  }

  @Test
  public void m1_wrongPasswordShowsTheErrorAndStays() {
    SplashActivity splash = PhoneStart.submitLogin("demo", "wrong");
    // Waits for a MaterialDialog whose visible texts contain "Error"; the splash must then neither
    // start another activity nor finish.
    Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
        && Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Error"));
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertNull(shadowOf(splash).getNextStartedActivity());
    assertFalse(splash.isFinishing());
    // A failed login leaves no user in the prefs.
    assertNull(prefs().getString("datosUsuario", null));
  }

  @Test
  @Config(qualifiers = "h3000dp") // tall enough for every drawer row
  public void m2_drawerShowsTheUserAndTheServerMenu() {
    // The tall screen qualifier lets every drawer row be laid out, since only visible texts are
    // collected.
    List<String> texts = drawerTexts(PhoneStart.loggedIn("demo", "demo123"));
    assertTrue(texts.toString(), texts.contains("Demo") && texts.contains("Local"));
    // The server menu entry with a page, but not the one without (ispot attributes in data.json).
    assertTrue(texts.toString(), texts.contains("Programación"));
    assertFalse(texts.toString(), texts.contains("Directo"));
  }

  @Test
  public void m3_homeListsTheServerVideosAndChannels() throws Exception {
    MainMobileActivity activity = PhoneStart.loggedIn("demo", "demo123");
    PhoneStart.waitForHome(activity);
    List<String> texts = Screens.visibleTexts(activity.findViewById(R.id.contentFragment));
    JsonObject data = Backend.data();
    for (JsonElement c : data.getAsJsonArray("channels")) {
      assertTrue(texts.toString(), texts.contains(c.getAsJsonObject().get("nombreCanal").getAsString()));
    }
    // Videos of the live subchannel are left out: the newest other video by "fecha" string must be
    // shown on home.
    String live = data.getAsJsonObject("settings").get("subcanalDirecto").getAsString();
    JsonObject newest = null;
    for (JsonElement e : data.getAsJsonArray("videos")) {
      JsonObject v = e.getAsJsonObject();
      // If the newest video overall is in the live subchannel, the next newest non-live one
      // becomes the expected title.
      if (!v.get("idSubcanal").getAsString().equals(live)
          && (newest == null || v.get("fecha").getAsString().compareTo(newest.get("fecha").getAsString()) > 0)) newest = v;
    }
    assertTrue(texts.toString(), texts.contains(newest.get("tituloVideo").getAsString()));
  }

  @Test
  public void m3_homeCardsScrolledIntoTheMiddleOfARowHaveNoEdgeMargin() {
    MainMobileActivity activity = PhoneStart.loggedIn("demo", "demo123");
    PhoneStart.waitForHome(activity);
    // Picks a video row with more items than laid-out children, so scrolling brings new cards into
    // view.
    RecyclerView row = rowOf(activity.findViewById(R.id.contentFragment), VideoAdapter.class);
    int last = row.getAdapter().getItemCount() - 1;
    for (int i = 0; i < 8; i++) {
      // Scrolls a third of the row's width eight times and checks the laid-out cards after each
      // step.
      row.scrollBy(row.getWidth() / 3, 0);
      for (int c = 0; c < row.getChildCount(); c++) {
        View card = row.getChildAt(c);
        int position = row.getChildAdapterPosition(card);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) card.getLayoutParams();
        // Only the first and last cards may carry edge margins; each card in between must have
        // left plus right margin of zero.
        if (position > 0 && position < last) assertEquals("card " + position, 0, params.leftMargin + params.rightMargin);
      }
    }
  }

  @Test
  public void m3_backOnHomeSendsTheAppToTheBackgroundWithoutClosingIt() {
    MainMobileActivity activity = PhoneStart.loggedIn("demo", "demo123");
    PhoneStart.waitForHome(activity);
    activity.onBackPressed();
    // Back on home must not finish the activity.
    assertFalse(activity.isFinishing());
  }

  @Test
  @Config(qualifiers = "h3000dp")
  public void m18_logOutRemovesTheSessionAndReturnsToSplash() {
    MainMobileActivity activity = PhoneStart.loggedIn("demo", "demo123");
    drawerTexts(activity);
    // The text view itself may have no click listener, so the loop climbs parents to the first
    // view that has one; some ancestor must.
    View item = Screens.withText(activity.findViewById(R.id.leftNavigationView), "Cerrar sesión");
    while (!item.hasOnClickListeners()) item = (View) item.getParent();
    item.performClick();
    Backend.waitFor(() -> true);
    // Confirms the log-out dialog with its positive button.
    DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
    Backend.waitFor(() -> true);
    assertNull(prefs().getString("datosUsuario", null));
    assertFalse(prefs().getBoolean("autoLogin", false));
    // After log out the next started activity is the splash.
    assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  /** The first list in the view whose adapter is of the type and holds more items than it shows. */
  private static RecyclerView rowOf(View view, Class<?> type) {
    // Requiring more items than children keeps only rows that can scroll; the first such view in
    // Screens.find's search order is returned.
    return (RecyclerView) Screens.find(view, v -> v instanceof RecyclerView && type.isInstance(((RecyclerView) v).getAdapter())
        && ((RecyclerView) v).getAdapter().getItemCount() > ((RecyclerView) v).getChildCount());
  }
}
