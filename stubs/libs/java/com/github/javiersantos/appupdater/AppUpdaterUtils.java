// Stand-in for AppUpdater, com.github.javiersantos.appupdater (not served by the registry here): the store cannot be
// reached here, so start() reports that no update is available: onSuccess (on the main thread) with an empty Update
// and isUpdateAvailable false.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {

    private UpdateListener updateListener;

    public AppUpdaterUtils(Context context) {
    }

    public AppUpdaterUtils withListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    public void start() {
        final UpdateListener listener = updateListener;
        final Update update = new Update();
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(update, false));
    }

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}
