package com.rallelix.android.weather

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.WorkManager
import com.obrazo.sdk.database.DatabaseClient
import com.obrazo.sdk.utils.PreferencesManager
import com.obrazo.sdk.workers.TrackingManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NativeObraZoModule(reactContext: ReactApplicationContext) :
  NativeObraZoSpec(reactContext) {

  override fun getName(): String = NAME

  // Reports whether the SDK's preferences still hold a `mobileClientId`.
  override fun hasStoredData(): Boolean {
    val context = reactApplicationContext.applicationContext
    return sdkPreferences(context).contains("mobileClientId")
  }

  // Cancels the SDK's unique work, then deletes its database and the stored
  // `mobileClientId`.
  override fun wipeLocalData() {
    val context = reactApplicationContext.applicationContext
    // Best effort: WorkManager.getInstance throws if WorkManager is not initialized, and any
    // failure here is only logged, so the database and preference are still removed.
    try {
      val workManager = WorkManager.getInstance(context)
      workManager.cancelUniqueWork(PERIODIC_WORK)
      workManager.cancelUniqueWork(FOREGROUND_WORK)
    } catch (e: Exception) {
      Log.w(TAG, "wipeLocalData could not cancel work", e)
    }
    context.deleteDatabase("sdk_database")
    sdkPreferences(context)
      .edit()
      .remove("mobileClientId")
      .apply()
  }

  // Runs on the background executor. Stops tracking before clearing the
  // user data and resolves with the result reported by the SDK; resolves
  // false when the SDK's database or preferences are unavailable, or on
  // any failure.
  override fun eraseData(promise: Promise) {
    val context = reactApplicationContext.applicationContext
    executor.execute {
      try {
        TrackingManager.applicationContext(context)
        DatabaseClient.a(context)
        // Checked before stopTracking, so a false result leaves tracking running.
        if (DatabaseClient.b == null || PreferencesManager.getInstance().getPreferences() == null) {
          promise.resolve(false)
          return@execute
        }
        TrackingManager.stopTracking(context)
        // The promise settles inside the SDK callback, with the success value it reports.
        TrackingManager.clearUserData(context) { success -> promise.resolve(success) }
      } catch (t: Throwable) {
        Log.w(TAG, "eraseData failed", t)
        promise.resolve(false)
      }
    }
  }

  /**
   * For package com.rallelix.android.weather this opens com.rallelix.android.weather_preferences, the
   * file both hasStoredData and wipeLocalData use.
   */
  private fun sdkPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

  companion object {
    const val NAME = "NativeObraZo"

    private const val TAG = "NativeObraZo"

    private const val PERIODIC_WORK = "CR_PERIODIC_WORKER"

    private const val FOREGROUND_WORK = "CR_FOREGROUND_WORKER"

    // Shared by all instances, so eraseData calls run one at a time, in submission order.
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

  }
}
