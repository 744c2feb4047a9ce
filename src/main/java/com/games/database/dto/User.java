package com.games.database.dto;

import android.provider.BaseColumns;

import java.io.Serializable;

/**
 * Serializable row object for tbl_user.
 */
@SuppressWarnings("serial")
public class User implements Serializable {
	/**
	 * ユーザレコード
	 */
    public static final String TABLE_NAME = "tbl_user";					/* テーブル名 */

    /**
     * Fixed id 0 for the main user row.
     */
    public static final long MAIN_USER_ID = 0l;							/* ユーザID */

    /**
     * BaseColumns._ID is "_id", the shared id column name.
     */
    public static final String COLUMN_ID = BaseColumns._ID;				/* ID */
    public static final String COLUMN_USER_NAME = "user_name";			/* ユーザ名 */
    public static final String COLUMN_USER_LEVEL = "user_level";		/* ユーザレベル */
    public static final String COLUMN_USER_EXPERI = "user_experi";		/* ユーザ経験値 */
    public static final String COLUMN_USER_POINT01 = "user_point01";	/* ユーザポイント01 */
    public static final String COLUMN_USER_POINT02 = "user_point02";	/* ユーザポイント02 */
    public static final String COLUMN_USER_DEVICE_ID = "user_device_id";/* デバイスID */
    public static final String COLUMN_USER_STAGE = "user_stage";		/* ユーザステージ */

	/**
	 * Fields start as null until set.
	 */
	private Long rowid = null;							/* ID */
	private String userName = null;						/* ユーザ名 */
	private Integer userLevel = null;					/* ユーザレベル */
	private Integer userExperi = null;					/* ユーザ経験値 */
	private Integer userPoint01 = null;					/* ユーザポイント01 */
	private Integer userPoint02 = null;					/* ユーザポイント02 */
	/**
	 * userStage is an Integer, while stage ids in other tables are Long.
	 */
	private Integer userStage = null;					/* ステージID */
	private String userDeviceId = null;					/* デバイスID */

	public User() {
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
	 * @param userName セットする userName
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userLevel セットする userLevel
	 */
	public void setUserLevel(Integer userLevel) {
		this.userLevel = userLevel;
	}

	/**
	 * @return userLevel
	 */
	public Integer getUserLevel() {
		return userLevel;
	}

	/**
	 * @param userExperi セットする userExperi
	 */
	public void setUserExperi(Integer userExperi) {
		this.userExperi = userExperi;
	}

	/**
	 * @return userExperi
	 */
	public Integer getUserExperi() {
		return userExperi;
	}

	/**
	 * @param userPoint01 セットする userPoint01
	 */
	public void setUserPoint01(Integer userPoint01) {
		this.userPoint01 = userPoint01;
	}

	/**
	 * @return userPoint01
	 */
	public Integer getUserPoint01() {
		return userPoint01;
	}

	/**
	 * @param userPoint02 セットする userPoint02
	 */
	public void setUserPoint02(Integer userPoint02) {
		this.userPoint02 = userPoint02;
	}

	/**
	 * @return userPoint02
	 */
	public Integer getUserPoint02() {
		return userPoint02;
	}

	/**
	 * @param userDeviceId セットする userDeviceId
	 */
	public void setUserDeviceId(String userDeviceId) {
		this.userDeviceId = userDeviceId;
	}

	/**
	 * @return userDeviceId
	 */
	public String getUserDeviceId() {
		return userDeviceId;
	}

	/**
	 * @param userStage セットする userStage
	 */
	public void setUserStage(Integer userStage) {
		this.userStage = userStage;
	}

	/**
	 * @return userStage
	 */
	public Integer getUserStage() {
		return userStage;
	}
}
