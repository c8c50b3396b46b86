// Stand-in for AppUpdater, com.github.javiersantos.appupdater.objects (not served by the registry here): the update
// found by AppUpdaterUtils, here always the installed version.
package com.github.javiersantos.appupdater.objects;

public class Update {

    private final String latestVersion;

    public Update(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }
}
