/*
 * DBFlow schema migration for the MediaItem table: after the parent's pre-migrate step it queues
 * two ALTER TABLE statements that add the integer columns currentTime and fm.
 */
package com.valneno.smileback.common.db;

import com.valneno.smileback.main.media.model.MediaItem;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

/**
 * 数据库升级
 */
public class JDXLMediaItemMigration extends AlterTableMigration<MediaItem> {

    public JDXLMediaItemMigration(Class<MediaItem> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, "currentTime");
        addColumn(SQLiteType.INTEGER, "fm");
    }

}
