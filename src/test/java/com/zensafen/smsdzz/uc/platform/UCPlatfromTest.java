package com.zensafen.smsdzz.uc.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCGameSdk;

import com.hummingbird.zhaoqin.platform.GameManager;
import com.hummingbird.zhaoqin.platform.Platform;
import com.zensafen.smsdzz.uc.MainActivity;
import com.zensafen.smsdzz.uc.MainActivityTest;

import gameserver.GameServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The platform's flows after launch, each from MainActivity as launched, with the stand-ins answering as the user. */
@RunWith(RobolectricTestRunner.class)
public class UCPlatfromTest {
	private UCGameSdk sdk;
	private GameServer server;

	@Before
	public void freshSdk() {
		UCGameSdk.reset();
		sdk = UCGameSdk.defaultSdk();
	}

	@After
	public void noProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (server != null) {
			server.stop();
		}
	}

	private static Platform launchAndLogIn() {
		MainActivityTest.launch();
		Platform platform = GameManager.getPlatform();
		platform.showLoginScene();
		return platform;
	}

	private String engineSign() throws Exception {
		return Cocos2dxGLSurfaceView.getCocos2dxGLSurfaceView().loginJson.getString("sign");
	}

	@Test
	public void closedLoginOpensTheExitDialogAndCancellingItLogsInAgain() throws Exception {
		sdk.answerLogin(-600);
		launchAndLogIn();
		assertEquals(1, sdk.exitDialogs);
		assertNotNull(sdk.getSid());
		assertEquals(sdk.getSid(), engineSign());
		assertTrue(sdk.floatButtonShown);
	}

	@Test
	public void backAndMenuAreConsumedAndOpenTheExitDialogOnlyAfterLogin() {
		MainActivity activity = MainActivityTest.launch();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(0, sdk.exitDialogs);
		GameManager.getPlatform().showLoginScene();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertEquals(2, sdk.exitDialogs);
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertEquals(2, sdk.exitDialogs);
	}

	@Test
	public void logoutClearsTheLoginAndGoesBackToTheSdkLogin() throws Exception {
		launchAndLogIn();
		String before = sdk.getSid();
		// Closed, the new login opens the exit dialog only if the login flag was cleared.
		sdk.answerLogin(-600);
		sdk.logout();
		assertEquals(1, sdk.exitDialogs);
		assertNotEquals(before, sdk.getSid());
		assertEquals(sdk.getSid(), engineSign());
		assertTrue(sdk.floatButtonShown);
	}

	@Test
	public void paymentCarriesProductAndAmountAndLogsTheOutcome() {
		Platform platform = launchAndLogIn();
		ShadowLog.clear();
		platform.showPayScene("p6", "60", 6);
		assertEquals("p6", sdk.lastPayment.getCustomInfo());
		assertEquals(6f, sdk.lastPayment.getAmount(), 0f);
		assertTrue(ShadowLog.getLogsForTag("UCGameSDK").stream()
				.anyMatch(l -> l.type == Log.INFO && l.msg.contains("PAY_USER_EXIT")));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			sdk.answerPay(0);
			platform.showPayScene("p30", "300", 30);
		} finally {
			System.setOut(stdout);
		}
		assertTrue(out.toString().contains("orderdId = order-1"));
		assertTrue(out.toString().contains("amount = 30.0"));
	}

	@Test
	public void destroyRemovesTheFloatButton() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		GameManager.getPlatform().showLoginScene();
		assertTrue(sdk.floatButtonShown);
		controller.pause().stop().destroy();
		assertFalse(sdk.floatButtonShown);
	}

	@Test
	public void roleLoginAsksTheServerOnceAndLevelUpReusesTheTime() throws Exception {
		Platform platform = launchAndLogIn();
		useServer();
		platform.loginGame("s1", "Server 1", "3", "p1", "Hero", "", 0);
		assertEquals("loginGameRole", sdk.lastDataType);
		JSONObject role = sdk.lastData;
		long created = role.getLong("roleCTime");
		assertTrue(created > 0);
		assertEquals("Hero", role.getString("roleName"));
		assertEquals("3", role.getString("roleLevel"));
		assertEquals("s1", role.getString("zoneId"));
		assertEquals("Server 1", role.getString("zoneName"));
		assertEquals("p1", role.getString("roleId"));

		server.stop();
		server = null;
		platform.onRoleLevelUp(4);
		assertEquals(4, sdk.lastData.getInt("roleLevel"));
		assertEquals("p1", sdk.lastData.getString("roleId"));
		assertEquals(created, sdk.lastData.getLong("roleCTime"));
	}

	@Test
	public void failedCreateTimeGivesZeroAndIsAskedAgain() throws Exception {
		Platform platform = launchAndLogIn();
		useServer();
		server.stop();
		server = null;
		platform.loginGame("s1", "Server 1", "3", "p2", "Hero", "", 0);
		assertEquals(0, sdk.lastData.getLong("roleCTime"));
		useServer();
		platform.onRoleLevelUp(4);
		assertTrue(sdk.lastData.getLong("roleCTime") > 0);
	}

	@Test
	public void refusedCreateTimeLookupClosesItsConnection() throws Exception {
		Platform platform = launchAndLogIn();
		ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		useProxy(proxy.getLocalPort());
		FutureTask<Boolean> closedByClient = new FutureTask<>(() -> {
			try (Socket client = proxy.accept()) {
				BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
				while (!request.readLine().isEmpty()) {
				}
				client.getOutputStream().write("HTTP/1.1 400 Bad Request\r\nContent-Length: 4\r\n\r\nnope".getBytes());
				client.setSoTimeout(3000);
				try {
					return request.read() == -1;
				} catch (SocketTimeoutException e) {
					return false;
				}
			}
		});
		new Thread(closedByClient).start();
		platform.loginGame("s1", "Server 1", "3", "p3", "Hero", "", 0);
		assertEquals(0, sdk.lastData.getLong("roleCTime"));
		assertTrue(closedByClient.get());
		proxy.close();
	}

	private void useServer() throws Exception {
		server = new GameServer(0);
		useProxy(server.port());
	}

	private static void useProxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@Test
	public void paymentBeforeInitInitsAndLogsIn() throws Exception {
		MainActivityTest.launch();
		GameManager.getPlatform().showPayScene("p6", "60", 6);
		assertNotNull(sdk.getSid());
		assertEquals(sdk.getSid(), engineSign());
	}
}
