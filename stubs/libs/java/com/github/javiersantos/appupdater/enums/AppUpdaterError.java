// Stand-in for AppUpdater, com.github.javiersantos.appupdater.enums (not served by the registry here): the error
// type of UpdateListener.onFailed; this stand-in never fails (it reports "no update"), so it names no error.
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
}
