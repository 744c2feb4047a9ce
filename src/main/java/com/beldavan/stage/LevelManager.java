package com.beldavan.stage;

import com.games.database.UserDao;
import com.games.database.dto.User;

/**
 * Level and experience of the player, kept in tbl_user. Each level needs ten more experience
 * than the one before it.
 */
public class LevelManager {
	/** frames LOGO_LEVELUP stays after a rise */
	private static final int LEVELUP_FRAMES = 40;

	private Graphics g;
	private UserDao userDao;
	private int level, exp;
	private int levelup_count = 0;
	private boolean exp_flg = false;

	public LevelManager(Graphics g, StageActivity activity){
		this.g = g;
		userDao = new UserDao(activity);
		// The stored level and experience are copied once. After that they change only here and
		// are written in action().
		User user = userDao.load(User.MAIN_USER_ID);
		level = user.getUserLevel();
		exp = user.getUserExperi();
	}

	public void addExp(int e){
		exp += e;
		// Marks an unsaved change. action() does nothing until this is set.
		exp_flg = true;
	}

	/**
	 * Raises the level when the experience reaches level * 10, and keeps both in tbl_user.
	 */
	public void action(){
		if(!exp_flg){
			return;
		}
		// At most one level rises per call. For example, level 1 with 35 experience becomes level
		// 2 with 25, and it stays there until the next addExp, even though 25 ≥ 20.
		if(exp >= level * 10){
			exp -= level * 10;
			level++;
			levelup_count = LEVELUP_FRAMES;
		}
		// The row is reloaded so its other columns keep their stored values. Only level and
		// experience are written.
		User user = userDao.load(User.MAIN_USER_ID);
		user.setUserLevel(level);
		user.setUserExperi(exp);
		userDao.save(user);
		exp_flg = false;
	}

	public void draw(){
		// 30 pixels at XPERIA_WIDTH, scaled to this display.
		float unit = 30 * g.getRatioWidth();
		float left = g.getDispWidth() * 0.62f;
		float top = unit * 1.8f;
		g.drawImage(ImageRegister.LOGO_LEVEL, left, top, left + unit * 1.5f, top + unit);
		String digits = String.valueOf(level);
		for(int i = 0; i < digits.length(); i++){
			float x = left + unit * (1.6f + i * 0.8f);
			// One image per decimal digit, so LEVEL_0 to LEVEL_0 + 9 must be consecutive ids.
			g.drawImage(ImageRegister.LEVEL_0 + digits.charAt(i) - '0', x, top, x + unit * 0.8f, top + unit);
		}
		// experience gauge
		float gauge_w = g.getDispWidth() * 0.3f;
		g.drawImage(ImageRegister.METER_BACK, left, top + unit * 1.1f, left + gauge_w, top + unit * 1.4f);
		// The fill is exp / (level * 10) of the gauge. For example, 5 experience at level 1 fills
		// half.
		g.drawImage(ImageRegister.GAUGE, left, top + unit * 1.1f, left + gauge_w * exp / (level * 10), top + unit * 1.4f);

		if(levelup_count > 0){
			// Counts down once per draw, so the logo shows for 40 drawn frames.
			levelup_count--;
			float w = g.getDispWidth() * 0.8f;
			g.drawImage(ImageRegister.LOGO_LEVELUP, (g.getDispWidth() - w) / 2, g.getDispHeight() / 3,
					(g.getDispWidth() + w) / 2, g.getDispHeight() / 3 + w / 5);
		}
	}
}
