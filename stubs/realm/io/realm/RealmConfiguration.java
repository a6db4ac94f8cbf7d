// Stand-in for Realm Java (its native library does not load on the JVM): where a Realm lives and which model
// classes it holds. Data is kept in memory per file path, so the schema version and migration are kept but never
// needed (a fresh store always matches the current model classes).
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Builder checks and collects the settings, and build copies them into the configuration. Realm's
 * RealmConfiguration has public getters such as getPath and compares configurations with equals
 * and hashCode. This stub reads the path and the model-class set only through package-private
 * methods and defines no equals.
 */
public class RealmConfiguration {

    final File directory;
    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    final boolean deleteRealmIfMigrationNeeded;
    final boolean inMemory;
    final boolean readOnly;
    final byte[] encryptionKey;
    final boolean allowWritesOnUiThread;
    final boolean allowQueriesOnUiThread;
    /** null: every model class (no module given). */
    private final Set<Class<?>> modelClasses;

    private RealmConfiguration(Builder b) {
        directory = b.directory;
        name = b.name;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        deleteRealmIfMigrationNeeded = b.deleteRealmIfMigrationNeeded;
        inMemory = b.inMemory;
        readOnly = b.readOnly;
        encryptionKey = b.encryptionKey;
        allowWritesOnUiThread = b.allowWritesOnUiThread;
        allowQueriesOnUiThread = b.allowQueriesOnUiThread;
        modelClasses = b.modelClasses;
    }

    String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    boolean hasModel(Class<?> type) {
        return modelClasses == null || modelClasses.contains(type);
    }

    Set<Class<?>> modelClasses() {
        return modelClasses;
    }

    public static class Builder {
        private File directory;
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;
        private boolean inMemory;
        private boolean readOnly;
        private byte[] encryptionKey;
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;
        private Set<Class<?>> modelClasses;

        public Builder() {
            directory = Realm.applicationContext().getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        /**
         * This stub rejects only null. Realm's builder also rejects a path that is a file, or a
         * folder it cannot create or write to.
         */
        public Builder directory(File directory) {
            if (directory == null) {
                throw new IllegalArgumentException("Non-null 'dir' required.");
            }
            this.directory = directory;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: "
                        + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        /**
         * A null migration is stored here as given, while Realm's builder throws
         * IllegalArgumentException for it.
         */
        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        public Builder readOnly() {
            readOnly = true;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes.");
            }
            encryptionKey = Arrays.copyOf(key, key.length);
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            allowWritesOnUiThread = allow;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            allowQueriesOnUiThread = allow;
            return this;
        }

        /** Each module is an instance of a @RealmModule class; the Realm holds the classes they name. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            Set<Class<?>> classes = new HashSet<>();
            boolean all = addModule(classes, baseModule);
            for (Object module : additionalModules) {
                all |= addModule(classes, module);
            }
            modelClasses = all ? null : classes;
            return this;
        }

        private static boolean addModule(Set<Class<?>> classes, Object module) {
            RealmModule m = module == null ? null : module.getClass().getAnnotation(RealmModule.class);
            if (m == null) {
                throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            classes.addAll(Arrays.asList(m.classes()));
            return m.allClasses();
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
