/*
 * Loads stage master rows from SQLite into Stage objects. Each public call opens a readable
 * database from the helper, queries the stage table with every column, converts rows through
 * getStage and closes the database in a finally block, so no connection outlives the call. load
 * returns one row by id; list returns every row ordered by id, or an empty list for an empty
 * table.
 */
package com.games.database.logic;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.games.database.DatabaseOpenHelper;
import com.games.database.dto.Stage;

import java.util.ArrayList;
import java.util.List;

public class Panel01Dao {
	private DatabaseOpenHelper helper = null;

	public Panel01Dao(Context context) {
		helper = new DatabaseOpenHelper(context);
	}

	public Stage load(Long rowId){
		SQLiteDatabase db = helper.getReadableDatabase();
		try{
			Cursor cursor = db.query(Stage.TABLE_NAME, null, Stage.COLUMN_ID + "=?",
					new String[]{String.valueOf(rowId)}, null, null, null);
			// No row with that id gives null.
			Stage stage = cursor.moveToFirst() ? getStage(cursor) : null;
			cursor.close();
			return stage;
		} finally{
			db.close();
		}
	}

	public List<Stage> list(){
		SQLiteDatabase db = helper.getReadableDatabase();
		try{
			Cursor cursor = db.query(Stage.TABLE_NAME, null, null, null, null, null,
					Stage.COLUMN_ID);

			List<Stage> stage = new ArrayList<Stage>();
			for(cursor.moveToFirst(); cursor.isAfterLast() == false; cursor.moveToNext()){
				stage.add(getStage(cursor));
			}
			cursor.close();

			return stage;
		} finally{
			db.close();
		}
	}

	/**
	 * Columns are read by position, so this relies on id, name and level being the first three
	 * table columns; background id and enemies stay null.
	 */
	private Stage getStage(Cursor cursor){
		Stage stage = new Stage();
		stage.setRowid(cursor.getLong(0));
		stage.setStageName(cursor.getString(1));
		stage.setStageLevel(cursor.getInt(2));

		return stage;
	}
}
