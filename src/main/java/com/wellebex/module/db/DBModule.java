/*
 * Lazily created singleton wrapping an ORMLite SQLite helper. init stores the context, the entity
 * classes and the helper once, and getDao hands out DAOs. unInit closes the helper and clears the
 * singleton, so a later getInstance builds a fresh one. The helper shares the entity class array:
 * it creates every table on first open and, on a version upgrade, drops and recreates them all,
 * losing their rows.
 */
package com.wellebex.module.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.wellebex.module.IModule;
import com.wellebex.module.log.WLog;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DBModule extends IModule {
	private static DBModule g_Instance;
	private final String tag = DBModule.class.getSimpleName();
	private DBOpenHelper mDBHelp;
	private Class<?> mDBTableArray[]; 
	
	private DBModule() {
	}

	public static DBModule getInstance() {		
		synchronized (DBModule.class) {
			if (g_Instance == null) {
				g_Instance = new DBModule();
			}
			return g_Instance;
		}
	}
	
	/**
	 * Calls while inited are ignored, so a new version, name or table list only takes effect after
	 * unInit.
	 */
	public void init(Context context, int dbVersion, String dbName, Class<?>[] tableArray) {
		if (!isInited()) {
			setContext(context);
			mDBTableArray = tableArray;
			mDBHelp = new DBOpenHelper(getContext(), dbVersion, dbName);			
			setInited(true);			
		}
	}
	
	@Override
	public void unInit(){		
		if (isInited()) {
			super.unInit();			
			mDBHelp.close();
			g_Instance = null;
		}
	}

	/**
	 * Must follow init; before it mDBHelp is null.
	 */
	public <D extends Dao<T, ?>, T> D getDao(Class<T> entityClass) throws SQLException {
		return mDBHelp.getDao(entityClass);
	}
	
	class DBOpenHelper extends OrmLiteSqliteOpenHelper {
		
		public DBOpenHelper(Context context, int dbVersion, String dbName) {
			super(context, dbName, null, dbVersion);
		}

		@Override
		public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
			try {
				for (Class<?> clazz : mDBTableArray) {
					TableUtils.createTable(connectionSource, clazz);
				}
			} catch (SQLException e) {
				// Creation stops at the first table that fails. The error is logged and rethrown
				// so the database is not marked as created.
				WLog.e(tag, "db create failed: " + e.toString());
				throw new RuntimeException(e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
			try {
				for (Class<?> clazz : mDBTableArray) {
					// Passing true ignores errors, so a missing table doesn't stop the upgrade.
					TableUtils.dropTable(connectionSource, clazz, true);
				}				
				onCreate(database, connectionSource);
			} catch (SQLException e) {
				WLog.e(tag, "db upgrade failed: " + e.toString() + ">>old version: " + oldVersion
						+ ";new version: " + newVersion);
			}
		}
	}	
}
