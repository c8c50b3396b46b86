// Stand-in for ExoPlayer extension-cast, com.google.android.exoplayer2.ext.cast (not served by the registry here):
// a Player for a Cast receiver. It follows the CastContext's Cast sessions and tells its
// SessionAvailabilityListener when one starts or ends; it plays nothing itself, so as a Player it stays idle with
// release as its only command, which stops following the sessions. isCastSessionAvailable is true while a Cast session is current (one already current when the
// player is built, or one started since) and false once it ends.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

public final class CastPlayer extends SimpleBasePlayer {

    private final State state =
            new State.Builder().setAvailableCommands(new Commands.Builder().add(COMMAND_RELEASE).build()).build();
    private final SessionManager sessionManager;
    private final SessionListener sessionListener = new SessionListener();
    private boolean castSessionAvailable;
    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext) {
        super(Looper.getMainLooper());
        sessionManager = castContext.getSessionManager();
        sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
        castSessionAvailable = sessionManager.getCurrentCastSession() != null;
    }

    public boolean isCastSessionAvailable() {
        return castSessionAvailable;
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    @Override
    protected State getState() {
        return state;
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
        return Futures.immediateVoidFuture();
    }

    private void setCastSessionAvailable(boolean available) {
        if (available == castSessionAvailable) {
            return;
        }
        castSessionAvailable = available;
        if (sessionAvailabilityListener != null) {
            if (available) {
                sessionAvailabilityListener.onCastSessionAvailable();
            } else {
                sessionAvailabilityListener.onCastSessionUnavailable();
            }
        }
    }

    private final class SessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            setCastSessionAvailable(true);
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            setCastSessionAvailable(true);
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            setCastSessionAvailable(false);
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            setCastSessionAvailable(false);
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }
    }
}
