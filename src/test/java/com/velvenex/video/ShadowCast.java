/*
 * Robolectric shadows for CastContext, SessionManager and CastButtonFactory, so screens that touch
 * the Cast framework can be created in a JVM test. getSharedInstance builds one CastContext
 * through the shadowed constructor, which ignores its arguments, and keeps it in a static field.
 * Each getSessionManager call returns a new SessionManager whose constructor also does nothing,
 * whose session getters return null and whose listener methods drop their argument. The three
 * classes are meant to be listed together in a test's @Config shadows.
 */
package com.velvenex.video;

import android.content.Context;
import androidx.mediarouter.app.MediaRouteButton;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test-only shadows: the served Cast framework loads its implementation from the Play services module on the device,
 * which Robolectric has not; with these the player screens get a CastContext with no Cast device and no session.
 */
final class ShadowCast {
  /**
   * Only a holder for the nested shadow classes, so it is never instantiated.
   */
  private ShadowCast() {}

  @Implements(CastContext.class)
  public static class Context_ {
    /**
     * Set by the first getSharedInstance call and returned unchanged after that; nothing in this
     * class clears it.
     */
    private static CastContext instance;

    /**
     * Robolectric runs this in place of the real constructor body, so the null options, list, zzbd
     * and zzn passed by getSharedInstance are never read.
     */
    @SuppressWarnings("unused")
    @Implementation protected void __constructor__(Context context, com.google.android.gms.cast.framework.CastOptions options,
        java.util.List<?> list, com.google.android.gms.internal.cast.zzbd a, com.google.android.gms.cast.internal.zzn b) {}

    @Implementation public static CastContext getSharedInstance(Context context) {
      if (instance == null) {
        try {
          // Every argument but the context is null; this is harmless only because the shadowed
          // constructor above ignores them all.
          instance = ReflectionHelpers.callConstructor(CastContext.class,
              ClassParameter.from(Context.class, context),
              ClassParameter.from(com.google.android.gms.cast.framework.CastOptions.class, null),
              ClassParameter.from(java.util.List.class, null),
              ClassParameter.from(com.google.android.gms.internal.cast.zzbd.class, null),
              ClassParameter.from(com.google.android.gms.cast.internal.zzn.class, null));
        } catch (RuntimeException e) {
          throw e;
        }
      }
      return instance;
    }

    @Implementation public SessionManager getSessionManager() {
      // A new object on each call, so two callers never share a SessionManager; its constructor is
      // shadowed below, which is why the two nulls are accepted.
      return new SessionManager(null, null);
    }
  }

  @Implements(SessionManager.class)
  public static class Sessions {
    @Implementation protected void __constructor__(com.google.android.gms.cast.framework.zzam a, Context b) {}
    /**
     * Both getters always return null, so code asking for the current session always finds none.
     */
    @Implementation public CastSession getCurrentCastSession() { return null; }
    @Implementation public Session getCurrentSession() { return null; }
    /**
     * Registrations are discarded, so no session-started or session-ended callback can ever reach
     * the app.
     */
    @Implementation public void addSessionManagerListener(SessionManagerListener<Session> l) {}
    @Implementation public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> l, Class<T> c) {}
    @Implementation public void removeSessionManagerListener(SessionManagerListener<Session> l) {}
    @Implementation public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> l, Class<T> c) {}
  }

  @Implements(CastButtonFactory.class)
  public static class Buttons {
    /**
     * Leaves the button as it is, without linking it to any route selector.
     */
    @Implementation public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {}
  }
}
