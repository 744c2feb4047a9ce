package com.games.database.dto;

import java.io.Serializable;

/**
 * Serializable row of tbl_u2i, linking a user id to an item id with the number owned.
 */
@SuppressWarnings("serial")
public class U2i implements Serializable {
	/**
	 * Every field starts null. Unboxing an unset number or durability throws NullPointerException.
	 * With no serialVersionUID, the default id changes whenever the fields change, so older
	 * serialized rows won't load.
	 */
	private Long rowid = null;											/* ID */
	private Long userId = null;											/* ユーザID */
	private Long itemId = null;											/* アイテムID */
	/**
	 * Boxed so a row can leave it unset.
	 */
	private Integer u2iNumber = null;									/* 所持アイテム個数 */
	private Integer u2iDurability = null;								/* アイテムの耐久 */

	public U2i() {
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
	 * @param userId セットする userId
	 */
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * @return userId
	 */
	public Long getUserId() {
		return userId;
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
	 * @param u2iNumber セットする u2iNumber
	 */
	public void setU2iNumber(Integer u2iNumber) {
		this.u2iNumber = u2iNumber;
	}

	/**
	 * @return u2iNumber
	 */
	public Integer getU2iNumber() {
		return u2iNumber;
	}

	/**
	 * @param u2iDurability セットする u2iDurability
	 */
	public void setU2iDurability(Integer u2iDurability) {
		this.u2iDurability = u2iDurability;
	}

	/**
	 * @return u2iDurability
	 */
	public Integer getU2iDurability() {
		return u2iDurability;
	}
}
