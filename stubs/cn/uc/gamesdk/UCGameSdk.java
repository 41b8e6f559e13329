/*
 * Stand-in for the UC game SDK, a sign-in and billing service that is not here. Its screens
 * answer as the user would: the next answer of the login screen, the exit dialog and the payment
 * screen is set by a test or run (answerLogin, answerExit, answerPay), used once, and then the
 * default returns: log in (0), cancel the exit (-703), leave without paying (-500).
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.exception.UCCallbackListenerNullException;
import cn.uc.gamesdk.exception.UCMissActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.PaymentInfo;
import cn.uc.gamesdk.open.UCCallbackListener;
import cn.uc.gamesdk.open.UCLogLevel;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSdk {
	private static UCGameSdk sdk = new UCGameSdk();
	private boolean ready;
	private String sid;
	private UCCallbackListener<String> logoutListener;
	private int nextLogin = 0;
	private int nextExit = -703;
	private int nextPay = -500;
	private int orders;
	private boolean floatButtonCreated;
	public GameParamInfo gameParams;
	public int exitDialogs;
	public boolean floatButtonShown;
	public int floatButtonX;
	public int floatButtonY;
	public PaymentInfo lastPayment;
	public String lastDataType;
	public JSONObject lastData;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	/** Starts over with an SDK that is not initialised. */
	public static void reset() {
		sdk = new UCGameSdk();
	}

	public void answerLogin(int code) {
		nextLogin = code;
	}

	public void answerExit(int code) {
		nextExit = code;
	}

	public void answerPay(int code) {
		nextPay = code;
	}

	private static void check(Object listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		logoutListener = listener;
	}

	public void initSdk(Context ctx, UCLogLevel level, boolean debugMode, GameParamInfo gpi, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		gameParams = gpi;
		ready = true;
		listener.callback(0, "init done");
	}

	public void login(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (!ready) {
			listener.callback(-10, "not initialised");
			return;
		}
		int code = nextLogin;
		nextLogin = 0;
		if (code == 0) {
			sid = UUID.randomUUID().toString();
		}
		listener.callback(code, code == 0 ? "logged in" : "login closed");
	}

	public String getSid() {
		return sid;
	}

	public void logout() {
		if (logoutListener == null) {
			return;
		}
		if (!ready) {
			logoutListener.callback(-10, "not initialised");
		} else if (sid == null) {
			logoutListener.callback(-11, "not logged in");
		} else {
			sid = null;
			logoutListener.callback(0, "logged out");
		}
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException, UCMissActivityException {
		check(listener);
		if (activity == null) {
			throw new UCMissActivityException();
		}
		exitDialogs++;
		int code = nextExit;
		nextExit = -703;
		listener.callback(code, code == -702 ? "exit" : "exit cancelled");
	}

	public void pay(PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		check(listener);
		lastPayment = info;
		if (!ready) {
			listener.callback(-10, null);
			return;
		}
		int code = nextPay;
		nextPay = -500;
		listener.callback(code, code == 0 ? new OrderInfo("order-" + ++orders, info.getAmount(), 0, "stand-in") : null);
	}

	public void submitExtendData(String type, JSONObject data) {
		lastDataType = type;
		lastData = data;
	}

	public void createFloatButton(Activity activity) {
		floatButtonCreated = true;
	}

	public void showFloatButton(Activity activity, int x, int y) {
		floatButtonShown = floatButtonCreated;
		floatButtonX = x;
		floatButtonY = y;
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonCreated = false;
		floatButtonShown = false;
	}
}
