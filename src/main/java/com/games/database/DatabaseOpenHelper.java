/*
 * Creates the game's SQLite database on first open and fills five tables with fixed starting rows
 * taken from the in-class arrays. onCreate runs inside one transaction. Each table is built from a
 * fresh StringBuilder of DDL, then filled one array row at a time through ContentValues, with
 * array index n feeding the nth put. If any statement throws, the finally block ends the
 * transaction unmarked and nothing is kept. onUpgrade is empty, so raising DB_VER leaves an
 * existing schema and data as they are.
 */
package com.games.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
	/**
	 * File name of the database; every DAO's helper opens this same file.
	 */
	private static final String DB_NAME = "DB_AR01";
	/**
	 * SQLiteOpenHelper compares this with the stored version; only a higher value would trigger
	 * the empty onUpgrade.
	 */
	private static final int DB_VER = 1;
	
	// user_device_id (index 7) is left unset
	private String[][] users = {
			{"0", "Player", "1", "0", "0", "0", "1", null}
		};
	
	/**
	 * Columns in order are id, name, point01, point02, level, base_point, durability; ids skip
	 * from 6 to 11, and the id is written as the row's _id.
	 */
	private String[][] items = {
			{"1", "Gloves", "1", "100", "1", "5", "50"},
			{"2", "Pipe", "1", "100", "1", "8", "40"},
			{"3", "Gun", "2", "200", "2", "20", "20"},
			{"4", "Bazooka", "3", "300", "4", "40", "5"},
			{"5", "Katana", "3", "300", "3", "30", "30"},
			{"6", "Bomb", "2", "200", "5", "500", "1"},
			{"11", "Drink", "2", "200", "1", "50", "1"},
			{"12", "Berger", "3", "300", "2", "100", "1"},
		};
	
	/**
	 * Columns in order are id, name, level, enemys, bg_id.
	 */
	private String[][] stages = {
			{"1", "Stage01", "1", "10", "1"},
			{"2", "Stage02", "2", "15", "2"},
			{"3", "Stage03", "3", "20", "3"},
			{"4", "Stage04", "4", "30", "4"},
			{"5", "Stage05", "5", "40", "5"},
			{"6", "Stage06", "6", "50", "6"},
			{"7", "Stage07", "7", "60", "7"},
			{"8", "Stage08", "8", "70", "8"},
			{"9", "Stage09", "9", "-1", "9"}
		};
	
	/**
	 * Columns in order are id, user_id, item_id, number, durability; user_id 0 matches the seeded
	 * user's _id, and each item_id matches an id in items.
	 */
	private String[][] u2is = {
			{"1", "0", "1", "2", "50"},
			{"2", "0", "2", "1", "40"},
			{"3", "0", "3", "1", "20"},
			{"4", "0", "4", "0", "5"},
			{"5", "0", "5", "0", "30"},
			{"6", "0", "6", "0", "1"},
			{"11", "0", "11", "2", "1"},
			{"12", "0", "12", "1", "1"},
		};
	/**
	 * Columns in order are user_id, stage_id, clear_flg, max_point; there is no id column, so
	 * SQLite assigns _id.
	 */
	private String[][] u2ses = {
			{"0", "1", "0", "0"},
			{"0", "2", "0", "0"},
			{"0", "3", "0", "0"},
			{"0", "4", "0", "0"},
			{"0", "5", "0", "0"},
			{"0", "6", "0", "0"},
			{"0", "7", "0", "0"},
			{"0", "8", "0", "0"},
			{"0", "9", "0", "0"},
		};

	/**
	 * Reused for every table; it is replaced with a new builder before each CREATE so earlier DDL
	 * is not carried over.
	 */
	private StringBuilder createSql = null;

	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	
	public DatabaseOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VER);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Groups all CREATE and seed statements so a throw part way leaves no half-built schema.
		db.beginTransaction();
		
		try {
			
			// [ユーザー] テーブル作成
			createSql = new StringBuilder();
			createSql.append("create table tbl_user (");
			// Only tbl_user uses autoincrement, so a later insert gets an id above the largest one
			// ever used, not just the current maximum.
			createSql.append("_id integer primary key autoincrement not null,");
			createSql.append("user_name text not null,");
			createSql.append("user_level integer,");
			createSql.append("user_experi integer,");
			createSql.append("user_point01 integer,");
			createSql.append("user_point02 integer,");
			createSql.append("user_stage integer,");
			createSql.append("user_device_id text");
			createSql.append(")");

			db.execSQL(createSql.toString());
			
			// [ユーザー] テーブル 初期データ
			for (String[] user : users) {
				ContentValues cv = new ContentValues();
				// ROWID sets the _id alias, so the single seeded user gets _id 0, the id the u2i
				// seed rows point to.
				cv.put("ROWID" , user[0]);
				cv.put("user_name" , user[1]);
				cv.put("user_level" , user[2]);
				cv.put("user_experi" , user[3]);
				cv.put("user_point01" , user[4]);
				cv.put("user_point02" , user[5]);
				cv.put("user_stage" , user[6]);
				// user[7] is null, so user_device_id is stored as NULL.
				cv.put("user_device_id" , user[7]);
				
				db.insert("tbl_user", null, cv);
			}

			// [アイテム] テーブル作成
			createSql = new StringBuilder();
			createSql.append("create table tbl_item (");
			// An integer primary key aliases the rowid, which is why the "ROWID" key in the seed
			// loop lands in _id.
			createSql.append("_id integer primary key,");
			createSql.append("item_name text,");
			createSql.append("item_point01 integer,");
			createSql.append("item_point02 integer,");
			createSql.append("item_level integer,");
			createSql.append("item_base_point integer,");
			createSql.append("item_durability integer");
			createSql.append(")");

			db.execSQL(createSql.toString());
			
			// [アイテム] テーブル 初期データ
			for (String[] item : items) {
				ContentValues cv = new ContentValues();
				// The values are numeric strings, but integer column affinity makes SQLite store
				// them as integers.
				cv.put("ROWID" , item[0]);
				cv.put("item_name" , item[1]);
				cv.put("item_point01" , item[2]);
				cv.put("item_point02" , item[3]);
				cv.put("item_level" , item[4]);
				cv.put("item_base_point" , item[5]);
				cv.put("item_durability" , item[6]);

				db.insert("tbl_item", null, cv);
			}
			
			// [ユーザー所持アイテム] テーブル作成
			createSql = new StringBuilder();
			createSql.append("create table tbl_u2i (");
			createSql.append("_id integer primary key,");
			createSql.append("user_id integer,");
			createSql.append("item_id integer,");
			createSql.append("u2i_number integer,");
			createSql.append("u2i_durability integer");
			createSql.append(")");

			db.execSQL(createSql.toString());
			
			// [ユーザー所持アイテム] テーブル 初期データ
			for (String[] u2i : u2is) {
				ContentValues cv = new ContentValues();
				cv.put("ROWID" , u2i[0]);
				cv.put("user_id" , u2i[1]);
				cv.put("item_id" , u2i[2]);
				cv.put("u2i_number" , u2i[3]);
				cv.put("u2i_durability" , u2i[4]);
				
				db.insert("tbl_u2i", null, cv);
			}
			
			// [ステージ] テーブル作成
			createSql = new StringBuilder();
			createSql.append("create table tbl_stage (");
			createSql.append("_id integer primary key,");
			createSql.append("stage_name text,");
			createSql.append("stage_level integer,");
			createSql.append("stage_enemys integer,");
			createSql.append("stage_bg_id integer");
			createSql.append(")");

			db.execSQL(createSql.toString());
			
			// [ステージ] テーブル 初期データ
			for (String[] stage : stages) {
				ContentValues cv = new ContentValues();
				cv.put("ROWID" , stage[0]);
				cv.put("stage_name" , stage[1]);
				cv.put("stage_level" , stage[2]);
				cv.put("stage_enemys" , stage[3]);
				cv.put("stage_bg_id" , stage[4]);

				db.insert("tbl_stage", null, cv);
			}

			// [ユーザー別ステージ] テーブル作成
			createSql = new StringBuilder();
			createSql.append("create table tbl_u2s (");
			createSql.append("_id integer primary key,");
			createSql.append("user_id integer,");
			createSql.append("stage_id integer,");
			createSql.append("u2s_clear_flg integer,");
			createSql.append("u2s_max_point integer");
			createSql.append(")");

			db.execSQL(createSql.toString());
			
			// [ユーザー別ステージ] テーブル 初期データ
			for (String[] u2s : u2ses) {
				ContentValues cv = new ContentValues();
				// Without a ROWID value, the nine rows receive _id 1 to 9 in array order on the
				// empty table.
				cv.put("user_id" , u2s[0]);
				cv.put("stage_id" , u2s[1]);
				cv.put("u2s_clear_flg" , u2s[2]);
				cv.put("u2s_max_point" , u2s[3]);
				
				db.insert("tbl_u2s", null, cv);
			}
			
			// Reached only when no statement above threw.
			db.setTransactionSuccessful();
		} finally {
			// Commits if the transaction was marked successful, otherwise rolls back.
			db.endTransaction();
		}
	}
}
