package com.games.database.dto;

import android.provider.BaseColumns;

import java.io.Serializable;

/**
 * Serializable row object for the table named by TABLE_NAME; the COLUMN_* constants are its column
 * names.
 */
@SuppressWarnings("serial")
public class Item implements Serializable {
	/**
	 * アイテムマスタレコード
	 */
    public static final String TABLE_NAME = "tbl_item";							/* テーブル名 */

    /**
     * BaseColumns._ID is "_id", the id column name Android cursor adapters expect.
     */
    public static final String COLUMN_ID = BaseColumns._ID;						/* ID */
    public static final String COLUMN_ITEM_NAME = "item_name";					/* アイテム名 */
    public static final String COLUMN_ITEM_POINT01 = "item_point01";			/* アイテムポイント01 */
    public static final String COLUMN_ITEM_POINT02 = "item_point02";			/* アイテムポイント02 */
    public static final String COLUMN_ITEM_BASE_POINT = "item_base_point";		/* アイテムレベル基本ポイント */
    public static final String COLUMN_ITEM_DURABILITY = "item_durability";		/* アイテムの耐久 */
    public static final String COLUMN_ITEM_LEVEL = "item_level";				/* アイテムのレベル */

	/**
	 * Fields are boxed and start as null, so a null here means the value was never set or read.
	 */
	private Long rowid = null;								/* ID */
	private String itemName = null;							/* アイテム名 */
	/**
	 * itemPoint01 and itemPoint02 map to COLUMN_ITEM_POINT01 and COLUMN_ITEM_POINT02 in the same
	 * order.
	 */
	private Integer itemPoint01 = null;						/* アイテムポイント01 */
	private Integer itemPoint02 = null;						/* アイテムポイント02 */
	private Integer itemLevel = null;						/* アイテムレベル */
	private Integer itemBasePoint = null;					/* アイテムレベル基本ポイント */
	private Integer itemDurability = null;					/* アイテムの耐久 */

	public Item() {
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
	 * @param itemName セットする itemName
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return itemName
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemPoint01 セットする itemPoint01
	 */
	public void setItemPoint01(Integer itemPoint01) {
		this.itemPoint01 = itemPoint01;
	}

	/**
	 * @return itemPoint01
	 */
	public Integer getItemPoint01() {
		return itemPoint01;
	}

	/**
	 * @param itemPoint02 セットする itemPoint02
	 */
	public void setItemPoint02(Integer itemPoint02) {
		this.itemPoint02 = itemPoint02;
	}

	/**
	 * @return itemPoint02
	 */
	public Integer getItemPoint02() {
		return itemPoint02;
	}

	/**
	 * @param itemBasePoint セットする itemBasePoint
	 */
	public void setItemBasePoint(Integer itemBasePoint) {
		this.itemBasePoint = itemBasePoint;
	}

	/**
	 * @return itemBasePoint
	 */
	public Integer getItemBasePoint() {
		return itemBasePoint;
	}

	/**
	 * @param itemDurability セットする itemDurability
	 */
	public void setItemDurability(Integer itemDurability) {
		this.itemDurability = itemDurability;
	}

	/**
	 * @return itemDurability
	 */
	public Integer getItemDurability() {
		return itemDurability;
	}

	/**
	 * @param itemLevel セットする itemLevel
	 */
	public void setItemLevel(Integer itemLevel) {
		this.itemLevel = itemLevel;
	}

	/**
	 * @return itemLevel
	 */
	public Integer getItemLevel() {
		return itemLevel;
	}
}
