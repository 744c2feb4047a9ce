/*
 * Reads and writes tbl_stage rows as Stage objects. Each public method opens the database through
 * its own DatabaseOpenHelper and closes it in a finally block. save chooses insert or update from
 * the row id, then rereads the row through load. load and list both map rows through getStage,
 * which reads columns by position.
 */
package com.games.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.games.database.dto.Stage;

import java.util.ArrayList;
import java.util.List;

public class StageDao {

	private DatabaseOpenHelper helper = null;
	
	public StageDao(Context context) {
		helper = new DatabaseOpenHelper(context);
		
	}
	
	public Stage save(Stage stage) {
		
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("stage_name" , stage.getStageName());
			cv.put("stage_level" , stage.getStageLevel());
			cv.put("stage_enemys" , stage.getStageEnemys());
			cv.put("stage_bg_id" , stage.getStageBgId());
			
			Long rowId = stage.getRowid();
			// A null row id means a new row; insert returns the new _id, or -1 on failure, and
			// that value is passed to load.
			if (rowId == null) {
				rowId = db.insert("tbl_stage", null, cv);
			} else {
				db.update("tbl_stage", cv, "_id=?",
						new String[] {String.valueOf(rowId)});
			}
			// Returns the row as stored, not the object passed in.
			return load(rowId);
		} finally {
			db.close();
		}
	}
	
	public void delete(Stage stage) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// A null row id becomes the string "null" and matches no row, so nothing is deleted.
			db.delete("tbl_stage", "_id=?",
					new String[] {String.valueOf(stage.getRowid())});
			
		} finally {
			db.close();
		}
	}
	
	public Stage load(Long rowId) {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			Cursor cur = db.query("tbl_stage", null, 
					"_id=?", new String[] {String.valueOf(rowId)}
					, null, null, null);
			
			// When no row matches, the cursor stays before the first row, and getStage throws
			// CursorIndexOutOfBoundsException.
			cur.moveToFirst();
			Stage stage = getStage(cur);
			cur.close();
			return stage;
		} finally {
			db.close();
		}
	}
	
	public List<Stage> list() {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			Cursor cur = db.query("tbl_stage", null, null, null, null, null, "_id");
			List<Stage> stage = new ArrayList<Stage>();
			
			cur.moveToFirst();
			// On an empty table, isAfterLast is already true after moveToFirst, so an empty list
			// is returned.
			while (!cur.isAfterLast()) {
				stage.add(getStage(cur));
				cur.moveToNext();
			}
			cur.close();
			return stage;
		} finally {
			db.close();
		}
	}
	
	/**
	 * The query passes a null projection, so positions 0 to 4 follow the CREATE column order: _id,
	 * name, level, enemys, bg_id.
	 */
	private Stage getStage(Cursor cur){
		Stage stage = new Stage();
		stage.setRowid(cur.getLong(0));
		stage.setStageName(cur.getString(1));
		stage.setStageLevel(cur.getInt(2));
		stage.setStageEnemys(cur.getInt(3));
		stage.setStageBgId(cur.getInt(4));
		
		return stage;
	}
}
