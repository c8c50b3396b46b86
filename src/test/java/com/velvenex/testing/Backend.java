package com.velvenex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvenex.entities.isquad.LoginResponse;
import com.velvenex.entities.isquad.Video;
import com.velvenex.helpers.PrefsKt;
import com.velvenex.stubserver.StubServer;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.function.BooleanSupplier;

/** The replacement backend for tests: one server per test JVM, and the app pointed at it. */
public final class Backend {
  private static StubServer server;

  private Backend() {}

  public static synchronized StubServer server() {
    if (server == null) {
      server = StubServer.start(0);
      System.setProperty("velvenex.baseUrl", server.baseUrl());
      System.setProperty("velvenex.ispotBaseUrl", server.baseUrl());
    }
    return server;
  }

  /** Runs the main looper until the condition holds (the REST answers arrive on it). */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 60_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
  }

  /** Logs in through the backend as the app's login screens do and stores the user in the prefs. */
  public static LoginResponse signIn(String user, String password) {
    server();
    LoginResponse[] out = new LoginResponse[1];
    com.velvenex.helpers.rest.RestRepository.Companion.getInstance().loginIsquad(user, password, "test-device",
        new com.velvenex.helpers.rest.RestApiCallback<LoginResponse>() {
          @Override public void onSuccess(LoginResponse response) { out[0] = response; }
          @Override public void onFailure(Throwable throwable) { throw new AssertionError(throwable); }
        });
    waitFor(() -> out[0] != null);
    Context context = RuntimeEnvironment.getApplication();
    PrefsKt.getPrefs(context).edit().putString("datosUsuario", new Gson().toJson(out[0])).apply();
    return out[0];
  }

  /** The backend's data file, to compare the screens with. */
  public static JsonObject data() {
    try (Reader reader = new FileReader("stubs/server/data.json")) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /** A video of the backend's data, as the app's entities read it. */
  public static Video video(String id) {
    for (JsonElement e : data().getAsJsonArray("videos")) {
      if (e.getAsJsonObject().get("idVideo").getAsString().equals(id)) return new Gson().fromJson(e, Video.class);
    }
    throw new AssertionError(id);
  }
}
