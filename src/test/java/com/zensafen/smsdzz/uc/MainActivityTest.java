package com.zensafen.smsdzz.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSdk;

import com.hummingbird.zhaoqin.GameActivity;
import com.hummingbird.zhaoqin.platform.GameManager;
import com.zensafen.smsdzz.uc.platform.UCPlatfrom;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the app as the launcher opens it, then the engine asks for the login scene. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void freshSdk() {
		UCGameSdk.reset();
		GameActivity.checkWX = false;
		GameActivity.bShowLoginScene = false;
	}

	/** Launches MainActivity as the manifest declares it, in its MainApplication. */
	public static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void launchHandsTheUcPlatformToGameManager() {
		MainActivity activity = launch();
		assertTrue(activity.getApplication() instanceof MainApplication);
		assertSame(activity, GameActivity.getGameActivity());
		assertTrue(GameManager.getPlatform() instanceof UCPlatfrom);
		assertTrue(GameActivity.checkWX);
	}

	@Test
	public void loginSceneInitsTheSdkAndHandsTheSessionToTheEngine() throws Exception {
		launch();
		GameManager.getPlatform().showLoginScene();
		UCGameSdk sdk = UCGameSdk.defaultSdk();
		assertNotNull(sdk.gameParams);
		assertNotNull(sdk.getSid());
		Cocos2dxGLSurfaceView view = Cocos2dxGLSurfaceView.getCocos2dxGLSurfaceView();
		JSONObject login = view.loginJson;
		assertEquals(sdk.getSid(), login.getString("sign"));
		assertEquals("0", login.getString("openid"));
		assertEquals("0", login.getString("timestamp"));
		assertTrue(view.loginResult);
		assertTrue(sdk.floatButtonShown);
		assertEquals(100, sdk.floatButtonX);
		assertEquals(50, sdk.floatButtonY);
		assertTrue(GameActivity.bShowLoginScene);
	}
}
