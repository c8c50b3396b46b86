/*
 * Checks the comment lists of video 101 in the phone full-screen player, once for a user with own
 * comments and once for a free user, plus the gold comment adapter on its own. openComments signs
 * in, opens the player through VideoFullscreenActivityTest.open and waits for the bronze count of
 * two. row finds a comment by its text after forcing a layout, and form finds the comment form
 * added to the screen. The tests act through clicks and the latest MaterialDialog, and read their
 * results from the list rows.
 */
package com.velvenex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.velvenex.R;
import com.velvenex.entities.isquad.Comentario;
import com.velvenex.module.video.recyclerview.adapter.ComentariosOroAdapter;
import com.velvenex.module.video.recyclerview.viewholder.ComentarioOroViewHolder;
import com.velvenex.module.videoFullScreen.VideoFullscreenActivity;
import com.velvenex.testing.Backend;
import com.velvenex.testing.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** M8c–e: the comments of free video 101 in the phone player (bronze 1 by ana, 2 by demo; gold thread 3 with reply 4). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCast.Context_.class, ShadowCast.Sessions.class, ShadowCast.Buttons.class})
public class ComentariosTest {

  /** The shown comment row whose texts contain the message, or null. */
  static View row(RecyclerView list, String mensaje) {
    // A RecyclerView creates and binds its rows only during layout, so the list is measured 1080
    // wide with free height and laid out before the rows are searched.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    for (int i = 0; i < list.getChildCount(); i++) {
      // Matches the trimmed text of a visible TextView exactly, not as a substring.
      if (Screens.visibleTexts(list.getChildAt(i)).contains(mensaje)) return list.getChildAt(i);
    }
    return null;
  }

  static View form(android.view.ViewGroup g) {
    // Only direct children are checked, and without a form the test fails with an AssertionError.
    for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i) instanceof com.velvenex.tvstyling.views.AddComentarioView) return g.getChildAt(i);
    throw new AssertionError("no comment form");
  }

  static VideoFullscreenActivity openComments(String user, String pass) throws Exception {
    Backend.signIn(user, pass);
    VideoFullscreenActivity a = VideoFullscreenActivityTest.open("101").get();
    // The count text is compared with the formatted string for "2", the two bronze comments of the
    // stub.
    Backend.waitFor(() -> a.getString(R.string.comentarios_valor, "2").equals(
        ((android.widget.TextView) a.findViewById(R.id.comentariosBronceTextView)).getText().toString()));
    return a;
  }

  @Test
  public void ownBronzeCommentIsAddedAndDeletedAndOnlyOwnCommentsHaveTheTrashIcon() throws Exception {
    VideoFullscreenActivity a = openComments("demo", "demo123");
    RecyclerView list = a.findViewById(R.id.comentarioRecyclerView);
    a.findViewById(R.id.bronceCardView).performClick();
    // ana's comment has no trash icon, while demo's own comment does.
    assertEquals(View.GONE, row(list, "Muy buena entrevista.").findViewById(R.id.borrarComentarioConstraintLayout).getVisibility());
    assertEquals(View.VISIBLE, row(list, "Gracias por subirla.").findViewById(R.id.borrarComentarioConstraintLayout).getVisibility());

    a.findViewById(R.id.accionTextView).performClick();
    // The action text adds the form into the general layout, which is where it is looked up.
    View form = form(a.findViewById(R.id.generalConstraintLayout));
    ((EditText) form.findViewById(com.velvenex.tvstyling.R.id.descripcionEditText)).setText("Un comentario de prueba");
    form.findViewById(com.velvenex.tvstyling.R.id.enviarCardView).performClick();
    Backend.waitFor(() -> row(list, "Un comentario de prueba") != null);
    // After sending, the form must be removed from its parent and the count must rise to three.
    assertNull(form.getParent());
    assertEquals(a.getString(R.string.comentarios_valor, "3"),
        ((android.widget.TextView) a.findViewById(R.id.comentariosBronceTextView)).getText().toString());

    row(list, "Un comentario de prueba").findViewById(R.id.borrarComentarioConstraintLayout).performClick();
    MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertTrue(Screens.visibleTexts(confirm.getWindow().getDecorView()).contains(a.getString(R.string.delete_comentarios)));
    // The delete must be confirmed in a dialog that shows the delete text, and demo's other
    // comment must stay.
    DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
    Backend.waitFor(() -> row(list, "Un comentario de prueba") == null);
    assertTrue(row(list, "Gracias por subirla.") != null);
  }

  /** A gold thread's row, once used for a thread with replies, shows none for a thread without. */
  @Test
  public void aReusedGoldRowShowsOnlyItsOwnThreadsReplies() {
    android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
    com.google.gson.Gson gson = new com.google.gson.Gson();
    // Thread 3 has one reply, while thread 5 has no respuestas at all.
    java.util.List<Comentario> threads = new java.util.ArrayList<>(java.util.List.of(
        gson.fromJson("{\"id\":\"3\",\"mensaje\":\"Hilo\",\"respuestas\":[{\"id\":\"4\",\"mensaje\":\"Respuesta\"}]}", Comentario.class),
        gson.fromJson("{\"id\":\"5\",\"mensaje\":\"Otro hilo\"}", Comentario.class)));
    ComentariosOroAdapter adapter = new ComentariosOroAdapter(context, threads, null, c -> kotlin.Unit.INSTANCE, c -> kotlin.Unit.INSTANCE);
    RecyclerView parent = new RecyclerView(context);
    parent.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
    // One holder is bound to thread 3 and then to thread 5, as when a recycled row is reused, so
    // the reply count must drop from 1 to 0.
    ComentarioOroViewHolder holder = adapter.createViewHolder(parent, 0);
    adapter.bindViewHolder(holder, 0);
    RecyclerView replies = holder.getBinding().respuestasRecyclerView;
    assertEquals(1, replies.getAdapter().getItemCount());
    adapter.bindViewHolder(holder, 1);
    assertEquals(0, replies.getAdapter().getItemCount());
  }

  @Test
  public void goldCommentsAreHiddenFromAFreeUserWhoGetsTheUpgradeDialog() throws Exception {
    VideoFullscreenActivity a = openComments("ana", "ana123");
    RecyclerView list = a.findViewById(R.id.comentarioRecyclerView);
    a.findViewById(R.id.bronceCardView).performClick();
    // Picking gold as a free user must show the upgrade dialog.
    a.findViewById(R.id.oroCardView).performClick();
    MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing());
    assertTrue(Screens.visibleTexts(d.getWindow().getDecorView()).contains(a.getString(R.string.mejorar_suscripcion)));
    // The list must still show bronze comments but neither the gold thread nor its reply, and the
    // add action must be hidden.
    assertTrue(row(list, "Muy buena entrevista.") != null);
    assertNull(row(list, "¿Podéis preguntar por el transporte?"));
    assertNull(row(list, "Apoyo la pregunta."));
    assertEquals(View.GONE, a.findViewById(R.id.accionTextView).getVisibility());
  }
}
