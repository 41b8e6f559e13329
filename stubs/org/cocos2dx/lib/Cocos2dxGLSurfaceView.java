/*
 * Stand-in for the Cocos2d-x engine's GL view (the native engine is not here): it keeps the
 * login the platform hands to the game, for the game to read.
 */
package org.cocos2dx.lib;

import org.json.JSONObject;

public class Cocos2dxGLSurfaceView {
	private static final Cocos2dxGLSurfaceView view = new Cocos2dxGLSurfaceView();
	public JSONObject loginJson;
	public boolean loginResult;

	public static Cocos2dxGLSurfaceView getCocos2dxGLSurfaceView() {
		return view;
	}

	public void returnLogin(JSONObject json, boolean result) {
		loginJson = json;
		loginResult = result;
	}
}
