package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import callbacks.CollectionCallback;

/**
 * Reads the initial data collection status.
 */
public class DataCollectionConfig {

  public final Context context;
  public final SharedPreferences preferences;
  public final CollectionCallback collectionCallback;

  /**
   * Whether data collection is enabled according to this config.
   */
  public boolean enabled;

  /**
   * Reads initial settings from storage and creates an instance of DataCollectionConfig.
   *
   * @param application Context used to read the settings.
   * @param persistedConfigName Suffix of the SharedPreferences file name for persisting settings.
   * @param collectionCallback Callback kept by this config.
   */
  public DataCollectionConfig(Context application, String persistedConfigName, CollectionCallback collectionCallback) {
    // On 24 and newer API levels, read from device protected storage using
    // createDeviceProtectedStorageContext.
    if (Build.VERSION.SDK_INT >= 24) {
      // Device protected storage is readable before the user unlocks the device, so the setting
      // can be read during direct boot.
      application = application.createDeviceProtectedStorageContext();
    }
    this.context = application;
    preferences =
        context.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistedConfigName, Context.MODE_PRIVATE);
    this.collectionCallback = collectionCallback;
    // Read once at construction; later changes to storage or manifest are not reflected in this
    // field.
    this.enabled = readAutomaticDataCollectionEnabled();
  }

  private boolean readAutomaticDataCollectionEnabled() {
    // A persisted value wins over the manifest meta-data; the default true is never used because
    // the key is known to exist.
    if (preferences.contains("firebase_data_collection_default_enabled")) {
      return preferences.getBoolean("firebase_data_collection_default_enabled", true);
    }
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // Any of these being absent falls through to the enabled default.
        if (applicationInfo != null
            && applicationInfo.metaData != null
            && applicationInfo.metaData.containsKey(
                "firebase_data_collection_default_enabled")) {
          return applicationInfo.metaData.getBoolean(
              "firebase_data_collection_default_enabled");
        }
      }
    } catch (PackageManager.NameNotFoundException impossible) {
      // Falls back to enabled.
    }
    // With no stored value and no manifest entry, collection defaults to enabled.
    return true;
  }
}
