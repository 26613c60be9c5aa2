package app.ixvadex.dao;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.blankj.utilcode.util.Utils;
import com.valtaza.ixvadex.lib.base.db.IxvaDexDatabase;

import java.util.concurrent.Executor;

/**
 * Builds the Room database "remote.db" at construction. Any configuration mismatch throws, and the
 * database field is left unset.
 */
public class RemoteDatabaseHolder {
    public static RemoteDatabaseHolder instance;
    public IxvaDexDatabase database;

    public RemoteDatabaseHolder() {
        Context context = Utils.getApp();
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        if (context == null) {
            // The check runs before any configuration is built, so a missing application context
            // fails here.
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Use write-ahead logging unless the device reports low RAM
        RoomDatabase.JournalMode journalMode = activityManager != null && !activityManager.isLowRamDevice()
                ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, "remote.db", openHelperFactory, migrationContainer, null, true,
                journalMode, executor, executor, null, false, true, null, null, null, null, null, null, null);

        // Locate the generated implementation class of the database
        String packageName = IxvaDexDatabase.class.getPackage().getName();
        String canonicalName = IxvaDexDatabase.class.getCanonicalName();
        // Strips the package and joins nested names with '_'. For example,
        // com.valtaza.ixvadex.lib.base.db.IxvaDexDatabase gives IxvaDexDatabase_Impl, and a
        // nested Outer.Db would give Outer_Db_Impl.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object implInstance;
        try {
            // The class is loaded and initialized through IxvaDexDatabase's class loader.
            // newInstance needs an accessible no-argument constructor, and each failure is
            // rethrown as a RuntimeException naming the class.
            implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                    IxvaDexDatabase.class.getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                    .append(IxvaDexDatabase.class.getCanonicalName()).append(". ").append(implName)
                    .append(" does not exist").toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                    .append(IxvaDexDatabase.class.getCanonicalName()).toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                    .append(IxvaDexDatabase.class.getCanonicalName()).toString());
        }
        RoomDatabase roomDatabase = (RoomDatabase) implInstance;
        // Builds the open helper and checks the auto migration specs and type converters against
        // the configuration; any mismatch throws.
        roomDatabase.init(configuration);
        // Assigned only after every spec and converter check has passed.
        database = (IxvaDexDatabase) roomDatabase;
    }

}
