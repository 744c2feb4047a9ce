package com.games.database.dto;

import android.provider.BaseColumns;

import java.io.Serializable;

/**
 * Serializable row of tbl_u2s, linking a user id to a stage id with that stage's best score and
 * clear flag.
 */
@SuppressWarnings("serial")
public class U2s implements Serializable {
	/**
	 * UserStageレコード
	 */
    public static final String TABLE_NAME = "tbl_u2s";						/* テーブル名 */

    /**
     * BaseColumns._ID is "_id", the shared id column name.
     */
    public static final String COLUMN_ID = BaseColumns._ID;					/* ID */
    public static final String COLUMN_USER_ID = "user_id";					/* ユーザID */
    public static final String COLUMN_STAGE_ID = "stage_id";				/* ステージID */
    public static final String COLUMN_U2S_MAX_POINT = "u2s_max_point";		/* ステージごとの最大ポイント */
    public static final String COLUMN_U2S_CLEAR_FLG = "u2s_clear_flg";		/* ステージクリアーフラグ */

	/**
	 * All fields start as null; a null means not set.
	 */
	private Long rowid = null;							/* ID */
	private Long userId = null;							/* ユーザID */
	private Long stageId = null;						/* ステージID */
	private Integer u2sClearFlg = null;					/* ステージのゲームクリアフラグ */
	/**
	 * Stored as Long, unlike the Integer points elsewhere, so large scores fit.
	 */
	private Long u2sMaxPoint = null;					/* ステージごとの最大ポイント */

	public U2s() {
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
	 * @param u2sMaxPoint セットする u2sMaxPoint
	 */
	public void setU2sMaxPoint(Long u2sMaxPoint) {
		this.u2sMaxPoint = u2sMaxPoint;
	}

	/**
	 * @return u2sMaxPoint
	 */
	public Long getU2sMaxPoint() {
		return u2sMaxPoint;
	}

	/**
	 * @param u2sClearFlg セットする u2sClearFlg
	 */
	public void setU2sClearFlg(Integer u2sClearFlg) {
		this.u2sClearFlg = u2sClearFlg;
	}

	/**
	 * @return u2sClearFlg
	 */
	public Integer getU2sClearFlg() {
		return u2sClearFlg;
	}
}
