/*
 * Reads and adds network names in the ssid table through the shared helper. Both methods lock on
 * that helper and reopen the database if an earlier call closed it. Each method closes the
 * database when it finishes.
 */
package com.welvafen.airstation.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvafen.airstation.bean.SSID;

import java.util.ArrayList;
import java.util.List;

/**
 * ssid 存储 
 *
 */
public class SsidDao {
	
	private DatabaseHelper databaseHelper;
	private SQLiteDatabase database;
	
	public SsidDao(Context context) {
		this.databaseHelper = DatabaseHelper.getInstance(context);
		database = databaseHelper.getWritableDatabase();
	}
	
	
	/**
	 * 获取所有SSID
	 */
	public List<SSID> getAllSsids() {
		// This stays null rather than empty when the table has no rows, so callers must check for
		// null.
		List<SSID> result = null;
		SSID bean = null;
		synchronized (databaseHelper) {
			if( !database.isOpen()) {
				database = databaseHelper.getWritableDatabase();
			}
			String sql = "select * from ssid";
			Cursor c = database.rawQuery(sql, null);
			if(c.moveToFirst()) {
				result = new ArrayList<>();
				do {
					bean = new SSID();
					bean.setSsid(c.getString(c.getColumnIndex("ssid_name")));
					result.add(bean);
				} while (c.moveToNext());
			}
			c.close();
			database.close(); 
			return result;
		}
	}
	
	
	/**
	 * 保存一组SSID
	 * @param ssids
	 */
	public void saveSsids(List<SSID> ssids) {
		if( null == ssids || ssids.size() <=0) {
			return;
		}
		synchronized (databaseHelper) {
			if( !database.isOpen()) {
				database = databaseHelper.getWritableDatabase();
			}
			for(int i = 0; i<ssids.size() ; i++) {
				SSID ssid = ssids.get(i);
				// Names already present are skipped, so a name repeated in the table or the input
				// list is stored only once.
				if( !existsSsid(database, ssid.getSsid())) {
					database.execSQL("insert into ssid(ssid_name) values(?)", new Object[]{ssid.getSsid()});
				}
			}
			database.close(); 
		}
	}
	
	
	/**
	 * Any matching row makes moveToFirst return true.
	 */
	private static boolean existsSsid(SQLiteDatabase db, String ssid) {
		Cursor c = db.rawQuery("select * from ssid where ssid_name = ?", new String[]{ssid});
		boolean result = c.moveToFirst();
		c.close();
		return result;
	}
}
