/*
 * Defines the SDK's SQLite schema of three tables (sdkconfig, request_info,
 * placement_ad_impression) and supplies the create, upgrade and downgrade hooks that
 * DatabaseManager's opener calls. getInstance builds one shared instance from the application
 * context. Creation and reset both run createSchema, which creates two tables directly and the
 * third by running the version 3 upgrade step, so each path ends with the same three tables.
 */
package com.fn.adsdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fn.adsdk.core.Constants;

public class AdSdkDatabase extends DatabaseManager {
	public static volatile AdSdkDatabase instance = null;
	
	/**
	 * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
	 * constructed instance, and the second check stops two threads from both creating one.
	 */
	public static AdSdkDatabase getInstance(Context context) {
	    if (instance == null) {
	        synchronized (AdSdkDatabase.class) {
	            if (instance == null) {
	                instance = new AdSdkDatabase(context.getApplicationContext());
	            }
	        }
	    }
	    return instance;
	}
	
	public AdSdkDatabase(Context context){
	    super(context);
	}
	@Override
	public final void resetTables(SQLiteDatabase sqliteDatabase) {
	    try {
	        sqliteDatabase.execSQL("DROP TABLE IF EXISTS 'sdkconfig'");
	        sqliteDatabase.execSQL("DROP TABLE IF EXISTS 'request_info'");
	        sqliteDatabase.execSQL("DROP TABLE IF EXISTS 'placement_ad_impression'");
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    this.createSchema(sqliteDatabase);
	}

	@Override
	public final void upgradeTables(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion) {
	    // Apply each schema step from oldVersion up to newVersion
	    for (int version = oldVersion; version < newVersion; ++version) {
            switch (version) {
	        case 1:
	        case 2:
	            try {
	                sqliteDatabase.execSQL("DROP TABLE IF EXISTS 'sdkconfig'");
	                sqliteDatabase.execSQL("DROP TABLE IF EXISTS 'request_info'");
	                sqliteDatabase.execSQL("DROP TABLE IF EXISTS 'placement_ad_impression'");
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	            
	            createSchema(sqliteDatabase);

	            break;
	        // This statement has no try block, so a failure propagates to the caller unless that
	        // caller is createSchema, which catches it.
	        case 3:
	            sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS placement_ad_impression(format INTEGER ,placement_id TEXT ,adsource_id TEXT ,hour_time TEXT ,hour_imp INTEGER ,date_time TEXT ,date_imp INTEGER , show_time INTEGER)");
	            break;
	        }
	    }
	}
	
	@Override
	public final String getDatabaseName(){
	    return Constants.DB_NAME_PREFIX + ".db";
	}

	@Override
	public final void createTables(SQLiteDatabase sqLiteDatabase) {
	    this.createSchema(sqLiteDatabase);
	}
	
	private void createSchema(SQLiteDatabase sqliteDatabase) {
	    try {
	        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS sdkconfig(key TEXT ,type TEXT ,lastupdatetime TEXT ,value TEXT )");
	        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS request_info(id TEXT, req_type INTEGER, req_url TEXT, req_head TEXT, req_content TEXT, time INTEGER )");
	        // Reuses the step 3 statement so fresh, reset and upgraded databases all get the same
	        // impression table.
	        upgradeTables(sqliteDatabase, 3, 4);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
}
