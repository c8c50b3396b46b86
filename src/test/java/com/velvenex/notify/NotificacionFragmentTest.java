/*
 * Checks the notifications screen, which lists three channels, each with a subscribe switch.
 * Opened from the drawer, the list's adapter is read directly for each channel's subscribed flag
 * ("0" or "1"). Toggling channel 2 must flip its flag and show a confirmation dialog naming the
 * channel, while channel 1 stays subscribed.
 */
package com.velvenex.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.velvenex.R;
import com.velvenex.entities.isquad.Canal;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.notificaciones.recyclerview.NotificacionAdapter;
import com.velvenex.testing.Backend;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M15: the notifications screen (drawer "Notificaciones"). */
@RunWith(RobolectricTestRunner.class)
public class NotificacionFragmentTest {

  /**
   * Reads the flag from the adapter's model rather than from the switch, and fails the test if the
   * id is not in the list.
   */
  private static String suscrito(RecyclerView list, String idCanal) {
    for (Canal c : ((NotificacionAdapter) list.getAdapter()).getListCanales()) {
      if (idCanal.equals(c.getIdCanal())) return c.getSuscrito();
    }
    throw new AssertionError("no channel " + idCanal);
  }

  /** Taps the switch of the channel's row and returns the dialog that confirms it. */
  private static MaterialDialog toggle(RecyclerView list, String idCanal, String expected) {
    List<Canal> canales = ((NotificacionAdapter) list.getAdapter()).getListCanales();
    // Walks to the row position of the id, which must be present in the list.
    int position = 0;
    while (!idCanal.equals(canales.get(position).getIdCanal())) position++;
    // Lays the list out at a fixed 480 by 2000 so the row's view holder exists; without a layout
    // the lookup below finds no holder.
    list.measure(0, 0);
    list.layout(0, 0, 480, 2000);
    list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.notificacionSwitch).performClick();
    // Waits for the flag to change before taking the dialog, so the dialog returned confirms this
    // toggle.
    Backend.waitFor(() -> expected.equals(suscrito(list, idCanal)));
    return Phone.dialog();
  }

  @Test
  public void subscribingAndUnsubscribingAChannelRegistersItAndConfirms() {
    MainMobileActivity activity = Phone.signedIn(new Intent());
    Phone.drawer(activity, "Notificaciones");
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
    RecyclerView list = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView()
        .findViewById(R.id.notificacionRecyclerView);
    // The backend data holds three channels.
    Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    // Channel 2 starts unsubscribed.
    assertEquals("0", suscrito(list, "2"));

    MaterialDialog on = toggle(list, "2", "1");
    assertTrue(Phone.texts(on).contains("Notificaciones activadas"));
    assertTrue(Phone.texts(on).contains("Recibirás notificaciones del canal Club."));
    // The first dialog is closed before the second toggle, so the latest dialog afterwards is the
    // new one.
    DialogActionExtKt.getActionButton(on, WhichButton.POSITIVE).performClick();

    MaterialDialog off = toggle(list, "2", "0");
    assertTrue(Phone.texts(off).contains("Notificaciones desactivadas"));
    // The other channel's flag is untouched by toggling channel 2.
    assertEquals("1", suscrito(list, "1"));
  }
}
