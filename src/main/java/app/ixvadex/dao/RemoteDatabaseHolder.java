package app.ixvadex.dao;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.k_2;
import com.valtaza.ixvadex.lib.base.db.IxvaDexDatabase;

import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import l1.e_2;
import l1.f_2;
import l1.o_2;
import l1.r_2;
import l1.t_2;

/**
 * Builds the Room database "remote.db" at construction. Any configuration mismatch throws, and the
 * database field is left unset.
 */
public class RemoteDatabaseHolder {
    public static RemoteDatabaseHolder instance;
    public IxvaDexDatabase database;

    public RemoteDatabaseHolder() {
        Context context = k_2.a();
        o_2.b_2 migrationContainer = new o_2.b_2();
        if (context == null) {
            // The check runs before any configuration is built, so a missing application context
            // fails here.
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor executor = k.a_2.c;
        p1.c_2 openHelperFactory = new p1.c_2();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // Use write-ahead logging unless the device reports low RAM
        int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
        f_2 configuration = new f_2(context, "remote.db", openHelperFactory, migrationContainer, null, true,
                journalMode, executor, executor, null, false, true, null, null, null, null, null, null);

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
            throw new RuntimeException(android.support.v4.media.c_2.a("cannot find implementation for ")
                    .append(IxvaDexDatabase.class.getCanonicalName()).append(". ").append(implName)
                    .append(" does not exist").toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(android.support.v4.media.c_2.a("Cannot access the constructor")
                    .append(IxvaDexDatabase.class.getCanonicalName()).toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(android.support.v4.media.c_2.a("Failed to create an instance of ")
                    .append(IxvaDexDatabase.class.getCanonicalName()).toString());
        }
        o_2 roomDatabase = (o_2) implInstance;
        // This must be set before the n(...) lookups and setWriteAheadLoggingEnabled below, which
        // read roomDatabase.d.
        roomDatabase.d = roomDatabase.d(configuration);

        // Match every required auto migration spec with one from the configuration
        Set requiredSpecs = roomDatabase.f();
        BitSet usedSpecs = new BitSet();
        Iterator specIterator = requiredSpecs.iterator();
        while (specIterator.hasNext()) {
            Class specClass = (Class) specIterator.next();
            int foundIndex = -1;
            // The search runs from the last supplied spec down, so when two supplied specs fit,
            // the later one wins. Each match is marked in usedSpecs.
            for (int i = configuration.f.size() - 1; i >= 0; i--) {
                if (specClass.isAssignableFrom(configuration.f.get(i).getClass())) {
                    usedSpecs.set(i);
                    foundIndex = i;
                    break;
                }
            }
            if (foundIndex < 0) {
                throw new IllegalArgumentException(android.support.v4.media.c_2.a("A required auto migration spec (")
                        .append(specClass.getCanonicalName())
                        .append(") is missing in the database configuration.").toString());
            }
            roomDatabase.h.put(specClass, configuration.f.get(foundIndex));
        }
        // Every supplied spec must have matched some required one; an extra spec is rejected
        // rather than ignored.
        for (int i = configuration.f.size() - 1; i >= 0; i--) {
            if (!usedSpecs.get(i)) {
                throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
        }

        // Register auto migrations that are not already provided
        Iterator<m1.b_2> migrationIterator = roomDatabase.e(roomDatabase.h).iterator();
        while (migrationIterator.hasNext()) {
            m1.b_2 migration = migrationIterator.next();
            Map migrations = Collections.unmodifiableMap(configuration.d.a);
            if (!migrations.containsKey(0)) {
                o_2.b_2 container = configuration.d;
                Integer version = 0;
                TreeMap<Integer, m1.b_2> targets = container.a.get(version);
                if (targets == null) {
                    targets = new TreeMap<>();
                    container.a.put(version, targets);
                }
                m1.b_2 existing = targets.get(version);
                if (existing != null) {
                    Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
                }
                targets.put(version, migration);
            }
        }

        // The configuration is handed to this helper only when n returns one.
        r_2 copyHelper = roomDatabase.n(r_2.class, roomDatabase.d);
        if (copyHelper != null) {
            copyHelper.g = configuration;
        }
        if (roomDatabase.n(e_2.class, roomDatabase.d) != null) {
            // Not supported here; fails with a NullPointerException
            throw null;
        }
        roomDatabase.d.setWriteAheadLoggingEnabled(configuration.h == 3);
        roomDatabase.g = null;
        roomDatabase.b = configuration.i;
        roomDatabase.c = new t_2(configuration.j);
        roomDatabase.f = configuration.g;

        // Match every required type converter with one from the configuration
        Map requiredConverters = roomDatabase.g();
        BitSet usedConverters = new BitSet();
        // A converter can be required by several DAOs. Each lookup marks the chosen index and maps
        // the converter class to the same supplied instance.
        for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
                int foundIndex = -1;
                // As with specs, the later supplied converter wins when several fit.
                for (int i = configuration.e.size() - 1; i >= 0; i--) {
                    if (converterClass.isAssignableFrom(configuration.e.get(i).getClass())) {
                        usedConverters.set(i);
                        foundIndex = i;
                        break;
                    }
                }
                if (foundIndex < 0) {
                    throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                            + daoClass.getCanonicalName() + " is missing in the database configuration.");
                }
                roomDatabase.m.put(converterClass, configuration.e.get(foundIndex));
            }
        }
        // Any supplied converter that no DAO required makes construction fail.
        for (int i = configuration.e.size() - 1; i >= 0; i--) {
            if (!usedConverters.get(i)) {
                Object converter = configuration.e.get(i);
                throw new IllegalArgumentException("Unexpected type converter " + converter
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
        }
        // Assigned only after every spec and converter check has passed.
        database = (IxvaDexDatabase) roomDatabase;
    }

}
