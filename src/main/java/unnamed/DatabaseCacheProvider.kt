/*
 * Gives Lottie a network cache folder under the app cache directory. Also gives androidx SQLite a
 * helper factory that keeps only the requested database name and callback, always places the file
 * in the no-backup directory and allows data loss on recovery.
 */
package unnamed

import android.content.Context

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.airbnb.lottie.network.LottieNetworkCacheProvider

import java.io.File

class DatabaseCacheProvider(val context: Context) : LottieNetworkCacheProvider, SupportSQLiteOpenHelper.Factory {
  override fun getCacheDir(): File {
    return File(context.cacheDir, "lottie_network_cache")
  }

  override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
    val newConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
      .name(configuration.name)
      .callback(configuration.callback)
      .noBackupDirectory(true)
      .allowDataLossOnRecovery(true)
      .build()
    return FrameworkSQLiteOpenHelperFactory().create(newConfig)
  }
}
