package com.hummingbird.zhaoqin;

import com.hummingbird.zhaoqin.platform.GameManager;

public class Test {
	/**
	 * Sends the game back to account selection, which on an SDK channel is the SDK login.
	 */
	public static void changeAccountOrGotoSDKLogin() {
		GameManager.getPlatform().showLoginScene();
	}
}
