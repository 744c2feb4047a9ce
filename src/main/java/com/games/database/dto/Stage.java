package com.games.database.dto;

import android.provider.BaseColumns;

import java.io.Serializable;

/**
 * Serializable row object for tbl_stage; Panel01Dao builds these from cursors.
 */
@SuppressWarnings("serial")
public class Stage implements Serializable {
	/**
	 * ステージマスタレコード
	 */
    public static final String TABLE_NAME = "tbl_stage";						/* テーブル名 */

    /**
     * BaseColumns._ID is "_id", the id column that Panel01Dao queries against.
     */
    public static final String COLUMN_ID = BaseColumns._ID;						/* ID */
    public static final String COLUMN_STAGE_NAME = "stage_name";				/* ステージ名 */
    public static final String COLUMN_STAGE_LEVEL = "stage_level";				/* ステージレベル */
    public static final String COLUMN_STAGE_BG_ID = "stage_bg_id";				/* ステージ背景ID */
    public static final String COLUMN_STAGE_ENEMYS = "stage_enemys";			/* ステージ内の敵 */

	/**
	 * Fields start as null; Panel01Dao.getStage fills only rowid, stageName and stageLevel, so the
	 * rest stay null after loading.
	 */
	private Long rowid = null;									/* ID */
	private String stageName = null;							/* ステージ名 */
	private Integer stageLevel = null;							/* ステージレベル */
	private Integer stageEnemys = null;							/* ステージ内の敵 */
	private Integer stageBgId = null;							/* ステージ背景ID */

	public Stage() {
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
	 * @param stageName セットする stageName
	 */
	public void setStageName(String stageName) {
		this.stageName = stageName;
	}

	/**
	 * @return stageName
	 */
	public String getStageName() {
		return stageName;
	}

	/**
	 * @param stageLevel セットする stageLevel
	 */
	public void setStageLevel(Integer stageLevel) {
		this.stageLevel = stageLevel;
	}

	/**
	 * @return stageLevel
	 */
	public Integer getStageLevel() {
		return stageLevel;
	}

	/**
	 * @param stageBgId セットする stageBgId
	 */
	public void setStageBgId(Integer stageBgId) {
		this.stageBgId = stageBgId;
	}

	/**
	 * @return stageBgId
	 */
	public Integer getStageBgId() {
		return stageBgId;
	}

	/**
	 * @param stageEnemys セットする stageEnemys
	 */
	public void setStageEnemys(Integer stageEnemys) {
		this.stageEnemys = stageEnemys;
	}

	/**
	 * @return stageEnemys
	 */
	public Integer getStageEnemys() {
		return stageEnemys;
	}
}
