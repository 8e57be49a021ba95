/*
 * Holds the DBFlow database name and schema version, plus two table migrations that each add one
 * TEXT column to the MagazineDetailEntityNew1 table.
 */
package com.valvilia.nu.data

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

object AppDatabase {
    const val NAME = "ValviLiaDb_2"
    const val VERSION = 7

    class Migration2 : AlterTableMigration<MagazineDetailEntityNew1>(MagazineDetailEntityNew1::class.java) {
        override fun onPreMigrate() {
            // addColumn queues an ALTER TABLE ADD COLUMN statement, and SQLite fills existing
            // rows' new column with NULL.
            addColumn(SQLiteType.TEXT, "issueId")
        }
    }

    class Migration3 : AlterTableMigration<MagazineDetailEntityNew1>(MagazineDetailEntityNew1::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "downloadedIssuesJson")
        }
    }
}
