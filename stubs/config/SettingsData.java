// Stand-in for Crashlytics' settings data (minified).
package config;

public class SettingsData {
}
