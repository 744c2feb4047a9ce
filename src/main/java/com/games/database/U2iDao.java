/*
 * Reads and writes tbl_u2i rows, which link a user id to an item id with a number and a
 * durability, as U2i objects. Each public method opens and closes its own database handle. save
 * inserts when the row id is null and updates otherwise, then returns the row reread by load. Rows
 * are mapped by column position in getU2i.
 */
package com.games.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.games.database.dto.U2i;

import java.util.ArrayList;
import java.util.List;

public class U2iDao {

	private DatabaseOpenHelper helper = null;
	
	public U2iDao(Context context) {
		helper = new DatabaseOpenHelper(context);
		
	}
	
	public U2i save(U2i u2i) {
		
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("user_id" , u2i.getUserId());
			cv.put("item_id" , u2i.getItemId());
			cv.put("u2i_number" , u2i.getU2iNumber());
			cv.put("u2i_durability" , u2i.getU2iDurability());
			
			Long rowId = u2i.getRowid();
			// A null row id means a new row; insert returns its _id, or -1 on failure, and load
			// then finds no row.
			if (rowId == null) {
				rowId = db.insert("tbl_u2i", null, cv);
			} else {
				db.update("tbl_u2i", cv, "_id=?",
						new String[] {String.valueOf(rowId)});
			}
			return load(rowId);
		} finally {
			db.close();
		}
	}
	
	public void delete(U2i u2i) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// A null row id is sent as the string "null" and deletes nothing.
			db.delete("tbl_u2i", "_id=?",
					new String[] {String.valueOf(u2i.getRowid())});
			
		} finally {
			db.close();
		}
	}
	
	public U2i load(Long rowId) {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			Cursor cur = db.query("tbl_u2i", null, 
					"_id=?", new String[] {String.valueOf(rowId)}
					, null, null, null);
			
			// When no row matches, the cursor is not on a row, so getU2i throws
			// CursorIndexOutOfBoundsException.
			cur.moveToFirst();
			U2i u2i = getU2i(cur);
			cur.close();
			return u2i;
		} finally {
			db.close();
		}
	}
	
	public List<U2i> list() {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			// Sorted by _id; an empty table yields an empty list because the loop never runs.
			Cursor cur = db.query("tbl_u2i", null, null, null, null, null, "_id");
			List<U2i> u2i = new ArrayList<U2i>();
			
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				u2i.add(getU2i(cur));
				cur.moveToNext();
			}
			cur.close();
			return u2i;
		} finally {
			db.close();
		}
	}
	
	/**
	 * Positions match the CREATE order: _id, user_id, item_id, u2i_number, u2i_durability; both
	 * ids are read as long.
	 */
	private U2i getU2i(Cursor cur){
		U2i u2i = new U2i();
		u2i.setRowid(cur.getLong(0));
		u2i.setUserId(cur.getLong(1));
		u2i.setItemId(cur.getLong(2));
		u2i.setU2iNumber(cur.getInt(3));
		u2i.setU2iDurability(cur.getInt(4));
		
		return u2i;
	}
}
