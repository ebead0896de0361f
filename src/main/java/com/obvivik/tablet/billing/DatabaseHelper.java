/*
 * The firewall's database: one table of FirewallRule rows, whose DAO FirewallModule hands out.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.firewall.db.model.FirewallRule;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "firewall.db";

    private static final int VERSION = 1;

    @Inject
    public DatabaseHelper(@Application Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            FeatureTags.database.debug("Creating database '" + DATABASE_NAME + "' with version '" + VERSION + "'");
            TableUtils.createTable(connectionSource, FirewallRule.class);
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't create database '" + DATABASE_NAME + "'");
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
