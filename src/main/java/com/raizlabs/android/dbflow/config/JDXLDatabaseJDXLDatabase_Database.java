/*
 * Defines the DBFlow database named jdxl at schema version 7. Its constructor registers a model
 * adapter for each table with the shared holder, and adds one MediaItem migration. The overrides
 * switch off foreign-key support, consistency checks and backups, and tie the definition back to
 * the JDXLDatabase class.
 */
package com.raizlabs.android.dbflow.config;

import com.valneno.smileback.common.db.JDXLDatabase;
import com.valneno.smileback.common.db.JDXLMediaItemMigration;
import com.valneno.smileback.course.model.CourseModel_Table;
import com.valneno.smileback.launch.debug.DebugModel_Table;
import com.valneno.smileback.main.media.model.MediaDownload_Table;
import com.valneno.smileback.main.media.model.MediaItem;
import com.valneno.smileback.main.media.model.MediaItem_Table;
import com.valneno.smileback.main.media.model.MediaPlay_Table;
import com.valneno.smileback.module.auth.model.AuthInfo_Table;
import com.valneno.smileback.user.menu.model.Item_Table;
import com.valneno.smileback.user.model.User_Table;

public final class JDXLDatabaseJDXLDatabase_Database extends DatabaseDefinition {

    public JDXLDatabaseJDXLDatabase_Database(DatabaseHolder holder) {
        addModelAdapter(new AuthInfo_Table(this), holder);
        addModelAdapter(new CourseModel_Table(this), holder);
        addModelAdapter(new DebugModel_Table(this), holder);
        addModelAdapter(new Item_Table(this), holder);
        addModelAdapter(new MediaDownload_Table(this), holder);
        addModelAdapter(new MediaItem_Table(this), holder);
        addModelAdapter(new MediaPlay_Table(this), holder);
        // User_Table is the only adapter built with the holder as well as this definition.
        addModelAdapter(new User_Table(holder, this), holder);

        // Registered for version 7, the same value getDatabaseVersion returns, so it runs when an
        // older database is upgraded to this version.
        addMigration(7, new JDXLMediaItemMigration(MediaItem.class));
    }


    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return JDXLDatabase.class;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }


    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final String getDatabaseName() {
        return "jdxl";
    }

    @Override
    public final int getDatabaseVersion() {
        // Existing databases stored below this number are upgraded through the migrations
        // registered for higher versions.
        return 7;
    }
}
