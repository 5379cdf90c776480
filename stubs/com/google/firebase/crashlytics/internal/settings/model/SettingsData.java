// Stand-in for Crashlytics' SettingsData.
package com.google.firebase.crashlytics.internal.settings.model;

public class SettingsData {
}
