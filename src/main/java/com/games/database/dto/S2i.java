package com.games.database.dto;

import android.provider.BaseColumns;

import java.io.Serializable;

/**
 * Serializable row of tbl_s2i, linking a stage id to an item id with a count.
 */
@SuppressWarnings("serial")
public class S2i implements Serializable {
	/**
	 * StageItemレコード
	 */
    public static final String TABLE_NAME = "tbl_s2i";						/* テーブル名 */

    /**
     * BaseColumns._ID is "_id", so every table here shares that id column name.
     */
    public static final String COLUMN_ID = BaseColumns._ID;					/* ID */
    public static final String COLUMN_STAGE_ID = "stage_id";				/* ステージID */
    public static final String COLUMN_ITEM_ID = "item_id";					/* アイテムID */
    public static final String COLUMN_S2I_NUMBER = "s2i_number";			/* ステージ内のアイテム個数 */

	/**
	 * All fields start as null; a null means the value was not set.
	 */
	private Long rowid = null;											/* ID */
	private Long stageId = null;										/* ステージID */
	private Long itemId = null;											/* アイテムID */
	/**
	 * Held as Integer to match the s2i_number column, unlike the Long ids.
	 */
	private Integer s2iNumber = null;									/* ステージ内のアイテム個数 */

	public S2i() {
	}

	/**
	 * @param rowid セットする rowid
	 */
	public void setRowid(Long rowid) {
		this.rowid = rowid;
	}

	/**
	 * @return rowid
	 */
	public Long getRowid() {
		return rowid;
	}

	/**
	 * @param stageId セットする stageId
	 */
	public void setStageId(Long stageId) {
		this.stageId = stageId;
	}

	/**
	 * @return stageId
	 */
	public Long getStageId() {
		return stageId;
	}

	/**
	 * @param itemId セットする itemId
	 */
	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	/**
	 * @return itemId
	 */
	public Long getItemId() {
		return itemId;
	}

	/**
	 * @param s2iNumber セットする s2iNumber
	 */
	public void setS2iNumber(Integer s2iNumber) {
		this.s2iNumber = s2iNumber;
	}

	/**
	 * @return s2iNumber
	 */
	public Integer getS2iNumber() {
		return s2iNumber;
	}
}
