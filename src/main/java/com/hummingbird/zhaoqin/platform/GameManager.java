package com.hummingbird.zhaoqin.platform;

/**
 * Holds the channel platform that the activity hands over.
 */
public class GameManager {
	private static Platform platform;

	public static void setPlatform(Platform p) {
		platform = p;
	}

	public static Platform getPlatform() {
		return platform;
	}
}
