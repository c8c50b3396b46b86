/*
 * Drives RestRepository's login and user-data calls against the test backend, recording the
 * outcome through one shared callback. The callback stores either the response or the throwable in
 * a field, and each test waits until one of them is set. It then checks which one arrived and, on
 * failure, that the message is the app's error text for that case.
 */
package com.velvenex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;
import com.velvenex.R;
import com.velvenex.entities.isquad.LoginResponse;
import com.velvenex.helpers.rest.ErrorHelper;
import com.velvenex.helpers.rest.RestApiCallback;
import com.velvenex.helpers.rest.RestRepository;
import com.velvenex.testing.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in through RestRepository against the replacement backend: the isOK branch and the error texts. */
@RunWith(RobolectricTestRunner.class)
public class RestRepositoryTest {
  /**
   * Set by the callback on success; it stays null on failure.
   */
  private LoginResponse user;
  private Throwable failure;

  private final RestApiCallback<LoginResponse> callback = new RestApiCallback<LoginResponse>() {
    @Override public void onSuccess(LoginResponse response) { user = response; }
    @Override public void onFailure(Throwable throwable) { failure = throwable; }
  };

  @Before
  public void setUp() {
    // Called before each test, so the backend is up when the repository sends its request.
    Backend.server();
  }

  @Test
  public void loginWithGoodPasswordGivesTheSessionAndTheSameTokenRefreshesTheUser() {
    RestRepository.Companion.getInstance().loginIsquad("demo", "demo123", "device-1", callback);
    Backend.waitFor(() -> user != null || failure != null);
    assertNull(failure);
    String token = user.getToken();
    assertNotNull(token);
    // isPremium comes back as a string, and the demo user has "0".
    assertEquals("0", user.isPremium());

    // Cleared so that the next wait does not end at once on the login response.
    user = null;
    RestRepository.Companion.getInstance().datosUsuario(token, callback);
    Backend.waitFor(() -> user != null || failure != null);
    assertEquals(token, user.getToken());
  }

  @Test
  public void wrongPasswordFailsWithTheLoginErrorText() {
    RestRepository.Companion.getInstance().loginIsquad("demo", "wrong", "device-1", callback);
    Backend.waitFor(() -> user != null || failure != null);
    assertNull(user);
    // A bad password maps to the login error text.
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_login_isquad), failure.getMessage());
  }

  @Test
  public void unknownTokenFailsWithTheServerCodesText() {
    RestRepository.Companion.getInstance().datosUsuario("no-such-token", callback);
    Backend.waitFor(() -> user != null || failure != null);
    assertNull(user);
    // An unknown token gives the text kept for server code 2001.
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_2001), failure.getMessage());
  }

  @Test
  public void aServerCodeWithNoTextGivesTheDefaultText() {
    // Code 9999 has no text of its own, so loginError falls back to the login error text.
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_login_isquad), ErrorHelper.Companion.loginError("9999"));
  }
}
