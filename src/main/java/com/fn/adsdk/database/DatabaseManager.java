/*
 * Wraps SQLiteOpenHelper so subclasses supply only the database name and the create, upgrade and
 * reset steps. The inner opener, fixed at schema version 4, forwards Android's open callbacks to
 * those abstract methods: create on first open, upgrade from a lower stored version, reset from a
 * higher one.
 */
package com.fn.adsdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseManager {
	public SqliteOpener helper;
	
	public abstract void resetTables(SQLiteDatabase db);
	public abstract void createTables(SQLiteDatabase db);
	public abstract void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion);
	public abstract String getDatabaseName();
	
	public DatabaseManager(Context context) {
		// getDatabaseName runs here, before subclass fields are initialized, so it must not depend
		// on them.
		helper = new SqliteOpener(context, getDatabaseName());
	}
	
	public final synchronized SQLiteDatabase getWritableDatabase() {
		SQLiteDatabase db;
		try {
			// Any exception while opening yields null rather than propagating, so callers must
			// check for null; the readable variant below does not catch.
			db = helper.getWritableDatabase();
		} catch (Exception e) {
			db = null;
		}
			
		return db;
	}
	
	public final SQLiteDatabase getReadableDatabase() {
		return helper.getReadableDatabase();
	}

	public final class SqliteOpener extends SQLiteOpenHelper {
		
		public SqliteOpener(Context context, String name) {
			super(context, name, null, 4);
		}
		
		@Override
		public final void onCreate(SQLiteDatabase db) {
			createTables(db);
		}

		@Override
		public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			resetTables(db);
		}

		@Override
		public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			upgradeTables(db, oldVersion, newVersion);
		}
		
	}
}
