/*
 * Reads and writes tbl_user rows as User objects. Each public method opens the database through
 * its own DatabaseOpenHelper and closes it in a finally block. save inserts when the row id is
 * null and updates otherwise, then returns the stored row via load. load and list share getUser,
 * which maps columns by position. The seeded player has _id 0, so load(0L) reaches that row.
 */
package com.games.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.games.database.dto.User;

import java.util.ArrayList;
import java.util.List;

public class UserDao {

	private DatabaseOpenHelper helper = null;
	
	public UserDao(Context context) {
		helper = new DatabaseOpenHelper(context);
		
	}
	
	public User save(User user) {
		
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("user_name" , user.getUserName());
			cv.put("user_level" , user.getUserLevel());
			cv.put("user_experi" , user.getUserExperi());
			cv.put("user_point01" , user.getUserPoint01());
			cv.put("user_point02" , user.getUserPoint02());
			cv.put("user_stage" , user.getUserStage());
			// Can be null; a null device id is stored as NULL, as in the seed row.
			cv.put("user_device_id" , user.getUserDeviceId());
			
			Long rowId = user.getRowid();
			if (rowId == null) {
				// Because tbl_user is autoincrement, a new user gets an id above any ever used,
				// for example 1 after only the seeded row 0.
				rowId = db.insert("tbl_user", null, cv);
			} else {
				// The update sets every column, so fields left unset on the User overwrite stored
				// values.
				db.update("tbl_user", cv, "_id=?",
						new String[] {String.valueOf(rowId)});
			}
			return load(rowId);
		} finally {
			db.close();
		}
	}
	
	public void delete(User user) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// A null row id is sent as the string "null" and matches no row.
			db.delete("tbl_user", "_id=?",
					new String[] {String.valueOf(user.getRowid())});
			
		} finally {
			db.close();
		}
	}
	
	public User load(Long rowId) {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			Cursor cur = db.query("tbl_user", null, 
					"_id=?", new String[] {String.valueOf(rowId)}
					, null, null, null);
			
			// If the id does not exist, the cursor has no current row and getUser throws
			// CursorIndexOutOfBoundsException.
			cur.moveToFirst();
			User user = getUser(cur);
			cur.close();
			return user;
		} finally {
			db.close();
		}
	}
	
	public List<User> list() {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			Cursor cur = db.query("tbl_user", null, null, null, null, null, "_id");
			List<User> user = new ArrayList<User>();
			
			cur.moveToFirst();
			// Rows come in ascending _id order; an empty table gives an empty list.
			while (!cur.isAfterLast()) {
				user.add(getUser(cur));
				cur.moveToNext();
			}
			cur.close();
			return user;
		} finally {
			db.close();
		}
	}
	
	/**
	 * Positions follow the CREATE order, ending with user_device_id at 7; getString returns null
	 * for a NULL device id.
	 */
	private User getUser(Cursor cur){
		User user = new User();
		user.setRowid(cur.getLong(0));
		user.setUserName(cur.getString(1));
		user.setUserLevel(cur.getInt(2));
		user.setUserExperi(cur.getInt(3));
		user.setUserPoint01(cur.getInt(4));
		user.setUserPoint02(cur.getInt(5));
		user.setUserStage(cur.getInt(6));
		user.setUserDeviceId(cur.getString(7));
		
		return user;
	}
}
