/*
 * Checks DialogHelper's list, loading, text-input and colour-picker dialogs through
 * MaterialDialog's extension functions. Each test shows a dialog on a resumed, visible activity
 * and lets the main looper run so the dialog appears. It then takes the latest dialog and reads
 * its custom view or presses its action buttons. Listener results are caught in one-element
 * arrays, because a Java lambda cannot assign to a local variable.
 */
package com.velvenex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.flask.colorpicker.ColorPickerView;
import com.velvenex.R;
import com.velvenex.tooolsdialog.ColorPickerListener;
import com.velvenex.tooolsdialog.DialogHelper;
import com.velvenex.tooolsdialog.EditTextDialogListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** D1–D3: the public dialogs of DialogHelper. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

  private AppCompatActivity activity;

  @Before
  public void setUp() {
    // The activity is driven through resume and visible so it has a window that dialogs can attach
    // to.
    activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().visible().get();
  }

  private MaterialDialog latestDialog() {
    // Runs queued main-thread work first, so a dialog whose show was posted is the one returned.
    shadowOf(Looper.getMainLooper()).idle();
    return (MaterialDialog) ShadowDialog.getLatestDialog();
  }

  /** A plain adapter of one TextView per row. */
  static class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as given, so the rows shown are exactly the list passed in.
     */
    final List<String> rows;

    RowsAdapter(List<String> rows) {
      this.rows = rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // An anonymous subclass is used because RecyclerView.ViewHolder is abstract.
      return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((TextView) holder.itemView).setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
      return rows.size();
    }
  }

  @Test
  public void listModalShowsTheAdapterRowsAndItsButtonRunsTheCompletion() {
    boolean[] completed = {false};
    // The completion is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
    DialogHelper.Companion.getInstance().showListModal(activity, "Elige", null, "Cerrar",
        () -> {
          completed[0] = true;
          return Unit.INSTANCE;
        },
        new RowsAdapter(Arrays.asList("Primera", "Segunda", "Tercera")));

    MaterialDialog dialog = latestDialog();
    RecyclerView list = DialogCustomViewExtKt.getCustomView(dialog).findViewById(R.id.recyclerList);
    List<String> shown = new ArrayList<>();
    // Only laid-out children are read, so all three rows must be on screen to be counted.
    for (int i = 0; i < list.getChildCount(); i++) {
      shown.add(((TextView) list.getChildAt(i)).getText().toString());
    }
    assertEquals(Arrays.asList("Primera", "Segunda", "Tercera"), shown);

    // The button label is expected on the neutral action button.
    TextView button = DialogActionExtKt.getActionButton(dialog, WhichButton.NEUTRAL);
    assertEquals(View.VISIBLE, button.getVisibility());
    assertEquals("Cerrar", button.getText().toString());
    button.performClick();
    assertTrue(completed[0]);
  }

  @Test
  public void loadingAlertShownAfterItsActivityWentAwayBelongsToTheNewOne() {
    // The first activity is destroyed after its loading alert is shown. The second call, made on
    // the current activity, must then give a showing dialog whose window context is that activity.
    ActivityController<AppCompatActivity> first = Robolectric.buildActivity(AppCompatActivity.class).setup();
    DialogHelper.Companion.getInstance().showLoadingAlert(first.get(), null, true);
    first.pause().stop().destroy();
    DialogHelper.Companion.getInstance().showLoadingAlert(activity, null, true);
    MaterialDialog dialog = latestDialog();
    assertSame(activity, dialog.getWindowContext());
    assertTrue(dialog.isShowing());
  }

  @Test
  public void editTextAlertHandsTheTypedTextToTheListener() {
    String[] received = {null};
    EditTextDialogListener listener = text -> received[0] = text;
    DialogHelper.Companion.getInstance().showEditTextAlert(activity, "Nombre", "Escribe tu nombre", null,
        com.velvenex.tooolsdialog.R.string.next, listener, com.velvenex.tooolsdialog.R.string.cancel, "Nombre", null);

    MaterialDialog dialog = latestDialog();
    DialogInputExtKt.getInputField(dialog).setText("Lucía");
    // Lets the input field's text change reach the dialog before the positive button is pressed.
    shadowOf(Looper.getMainLooper()).idle();
    DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();

    assertEquals("Lucía", received[0]);
  }

  @Test
  public void colorPickerHandsThePickedColourToTheListenerAsHex() {
    String[] received = {null};
    ColorPickerListener listener = hex -> received[0] = hex;
    DialogHelper.Companion.getInstance().showColorPikerDialog(activity, "Color", null,
        com.velvenex.tooolsdialog.R.string.next, listener, com.velvenex.tooolsdialog.R.string.cancel, "FF0000");

    MaterialDialog dialog = latestDialog();
    ColorPickerView picker = DialogCustomViewExtKt.getCustomView(dialog).findViewById(R.id.colorPicker);
    // 12 swatches of 10 px: x = 45 is the fifth, hue 120 (opaque green).
    picker.layout(0, 0, 120, 10);
    long now = SystemClock.uptimeMillis();
    picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 45f, 5f, 0));
    picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 45f, 5f, 0));
    DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();

    // The listener receives eight lower-case hex digits with alpha first, so opaque green is ff
    // followed by 00ff00.
    assertEquals("ff00ff00", received[0]);
  }

  @Test
  public void colorPickerWithoutAPickHandsBackTheInitialColour() {
    String[] received = {null};
    DialogHelper.Companion.getInstance().showColorPikerDialog(activity, "Color", null,
        com.velvenex.tooolsdialog.R.string.next, hex -> received[0] = hex, com.velvenex.tooolsdialog.R.string.cancel, "FF0000");

    // Nothing is touched, so the positive button returns the initial "FF0000" with full alpha,
    // lower-cased to "ffff0000".
    DialogActionExtKt.getActionButton(latestDialog(), WhichButton.POSITIVE).performClick();

    assertEquals("ffff0000", received[0]);
  }
}
