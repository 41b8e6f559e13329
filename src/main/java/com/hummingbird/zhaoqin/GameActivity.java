package com.hummingbird.zhaoqin;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.hummingbird.zhaoqin.platform.GameManager;

/**
 * The game's activity; hands keys and its end to the platform in GameManager.
 */
public class GameActivity extends Activity {
	public static boolean checkWX = false;
	public static boolean bShowLoginScene = false;
	/** The running game activity. */
	public static GameActivity myGameScene;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myGameScene = this;
	}

	public static GameActivity getGameActivity() {
		return myGameScene;
	}

	/** Frees the scene by finishing the activity; the reference stays. */
	public void deallocInstance() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (GameManager.getPlatform().onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		GameManager.getPlatform().destroy();
		super.onDestroy();
	}
}
