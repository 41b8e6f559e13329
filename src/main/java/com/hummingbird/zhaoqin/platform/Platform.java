package com.hummingbird.zhaoqin.platform;

import android.content.Context;
import android.view.KeyEvent;

/**
 * What the game engine asks of a channel platform, reached through GameManager.getPlatform().
 */
public interface Platform {
	void initSDK(Context ctx);

	int getPlatformType();

	boolean onKeyDown(int keyCode, KeyEvent pKeyEvent);

	void showLoginScene();

	void showPayScene(String product_id, String gold_num, int rmb);

	void showWeiXinScene(boolean shareToFriend, String msg, String url);

	void loginGame(String serverId, String serverName, String playerLevel, String playerId, String playerName, String ageText, int time);

	void onRoleLevelUp(int level);

	void destroy();
}
