// Stand-in for AppUpdater, com.github.javiersantos.appupdater.objects (not served by the registry here): the update
// found by AppUpdaterUtils; the app reads none of its details.
package com.github.javiersantos.appupdater.objects;

public class Update {
}
