/*
 * Opens the local SQLite database named Airstation at schema version 6 through one shared helper,
 * and builds its tables: sysmsg for messages, station for stations, and ssid for network names. An
 * upgrade just reruns onCreate, which drops netlink, empties sysmsg and resets ssid to the
 * built-in list, while station rows stay in place.
 */
package com.welvafen.airstation.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	
	private static DatabaseHelper instance = null;
	
	public DatabaseHelper(Context context) {
		super(context, "Airstation", null, 6);
	}
	
	/**
	 * Synchronized so concurrent first calls create only one helper; the context from the first
	 * call is the one kept.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if(instance == null) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each create uses if not exists, so rerunning it during an upgrade leaves existing tables
		// and their columns unchanged.
		db.execSQL("create table if not exists sysmsg"
				+ "(msgid int PRIMARY KEY,"
				+ "title varchar(20),"
				+ "content varchar(100),"
				+ "senddate varchar(20),"
				+ "readtype int)");
		db.execSQL("create table if not exists sysmsg"
				+ "(msgid int PRIMARY KEY,"
				+ "title varchar(20),"
				+ "content varchar(100),"
				+ "senddate varchar(20),"
				+ "readtype int)");
		db.execSQL("drop table if exists netlink");
		db.execSQL("create table if not exists station(mkcode varchar(10) PRIMARY KEY, "
				+ "stationname varchar(20),"
				+ " shortcode varchar(5),"
				+ " sorts int)");
		// All messages are cleared on every create or upgrade.
		db.execSQL("delete from sysmsg");
		//新建ssid表
		db.execSQL("create table if not exists ssid"
				+ "(ssid_name varchar(50))");
		insertDefaultSsids(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	/**
	 * 默认预存ssid
	 * @param db
	 */
	public void insertDefaultSsids(SQLiteDatabase db) {
		// The delete runs first, so repeated calls leave exactly the thirteen default names rather
		// than duplicates, and the transaction commits the delete and inserts together.
		db.beginTransaction();
		db.execSQL("delete from ssid");
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "AirStation-FreeWiFi" });
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "@huochezhan-FreeWiFi" });
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "chezhan-FreeWiFi" });
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "free-wifi-xizhan" });
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "Zhengzhouzhan-FreeWiFi" });
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "anquanchuxing" });
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "@game-FreeWiFi" });
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "changwanyouxi" });
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "DongSheng-FreeWiFi" });
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "hmcare.net" });
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "Wi-Fi-NanCheng" });
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "guanfang" });
		db.execSQL("insert into ssid(ssid_name) values(?)", new Object[] { "chezhan-WeiXin" });
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
}
