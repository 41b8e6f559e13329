/*
 * Connects the game's AbstractPlatform hooks to the UC game SDK. ucSdkInit registers a logout
 * listener and then initialises the SDK, and its success callback starts ucSdkLogin. A successful
 * login passes a JSON holding the SDK session id to the Cocos2dx view and shows the floating
 * button. Several callbacks react to status codes by running init, login, exit or logout again, so
 * these methods call one another in cycles rather than in a fixed order. The shared loginSuc flag
 * decides whether back or menu opens the exit flow and whether closing a screen exits or logs in
 * again, while the role fields let onRoleLevelUp resubmit what loginGame stored.
 */
package com.zensafen.smsdzz.uc.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.UCCallbackListenerNullException;
import cn.uc.gamesdk.exception.UCMissActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.PaymentInfo;
import cn.uc.gamesdk.open.UCCallbackListener;
import cn.uc.gamesdk.open.UCLogLevel;
import cn.uc.gamesdk.open.UCOrientation;

import com.hummingbird.zhaoqin.GameActivity;
import com.hummingbird.zhaoqin.Test;
import com.hummingbird.zhaoqin.platform.AbstractPlatform;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class UCPlatfrom extends AbstractPlatform {
	private static final int TIMELINE_SUPPORTED_VERSION = 553779201;
	/**
	 * Set true only by a code-0 login callback and cleared only by a code-0 logout notification;
	 * it gates the exit and re-login choices.
	 */
	private boolean loginSuc = false;
	private String serverName = "";
	private String playerId = "";
	private String playerName = "";
	private String serverId = "";
	/**
	 * Cached role creation time in seconds, where 0 means not fetched yet; loginGame resets it so
	 * a new role triggers a new lookup.
	 */
	private int timeInSeconds = 0;

	@Override
	public void initSDK(Context ctx) {}

	@Override
	public int getPlatformType() {
		return 203;
	}


	/**
	 * Removes the SDK float button on the UI thread; the logout notification, the -702 exit
	 * callback and destroy all call this.
	 */
	private void ucSdkDestoryFloatButton() {
		Activity activity = GameActivity.getGameActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSdk.defaultSdk().destoryFloatButton(GameActivity.getGameActivity());
			}
		});
	}
	
	public void ucSdkInit() {
				try 
		        {
		            // The logout listener is registered before initSdk. Code -10 initialises
		            // again, -11 logs in again, 0 clears loginSuc, removes the float button and
		            // returns the game to account switching, and -2 calls logout.
		            UCGameSdk.defaultSdk().setLogoutNotifyListener(new UCCallbackListener<String>()
		            {
		                @Override
		                public void callback(int statuscode, String msg)
		                {
		                	Log.e("UCGameSDK", "游戏接收到用户退出通知。" + msg + statuscode);
		                    if (statuscode == -10) {
		                    	ucSdkInit();
		                    }
		                    if (statuscode == -11) {
		                    	ucSdkLogin();
		                    }
		                    if (statuscode == 0) {
		                    	loginSuc = false;
		                    	ucSdkDestoryFloatButton();
		                    	Test.changeAccountOrGotoSDKLogin();
		                    	//切换账号回到登录界面
		                    	
		                    }
		                    if (statuscode == -2) {
		                    	ucSdkLogout();
		                    }
		                }
		            });
		        }
		        catch (UCCallbackListenerNullException e1)
		        {
		        }
				try 
		        {   
					// Builds the init parameters from UCSdkConfig, turns on pay history and user
					// change, and fixes the orientation to portrait.
					GameParamInfo gpi = new GameParamInfo();
		            gpi.setCpId(UCSdkConfig.cpId);  
		            gpi.setGameId(UCSdkConfig.gameId);  
		            gpi.setServerId(UCSdkConfig.serverId);  	            
		            gpi.setEnablePayHistory(true); 
		            gpi.setEnableUserChange(true);
		            gpi.setOrientation(UCOrientation.PORTRAIT);  
		            // Init is asynchronous. On 0 the callback starts login, and on -100 or -11 it
		            // calls ucSdkInit again, so each such result starts another init attempt.
		            UCGameSdk.defaultSdk().initSdk(GameActivity.getGameActivity(), UCLogLevel.ERROR, UCSdkConfig.debugMode, gpi, new UCCallbackListener<String>() {		            
		                @Override  
		                public void callback(int code, String msg) {		                    		                	
		                	Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:"+ msg + ",code:" + code + ",debug:" + UCSdkConfig.debugMode + "\n");
		                    switch (code) {  
		                    case 0:  
		                    	Log.i("UCGameSDK", "sdk init success");
		                    	ucSdkLogin();
		                        break;  
		                    case -100:  
		                    	Log.e("UCGameSDK", "sdk init fail");
		                    	ucSdkInit();
		                        break;  
		                    case -11:
		                    	Log.e("UCGameSDK", "NO_LOGIN");
		                    	ucSdkInit();
		                    default:  
		                        break;  
		                    }  
		                }  
		  
		            });  
		        }
		        catch (UCCallbackListenerNullException e) 
		        {
		        	e.printStackTrace();
		        }
		        catch (Exception e)
		        {
		        	e.printStackTrace();
		        }	

	}

	/**
	 * Opens the SDK login UI. The listener handles success, runs init again on -10, and handles
	 * the login screen closing on -600.
	 */
	private void ucSdkLogin() {
		try 
        {
            UCCallbackListener<String> loginCallbackListener = 
            		new UCCallbackListener<String>(){ 
            	@Override  
            	public void callback(int code, String msg) {
            		Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:" + "code=" + code + ",msg=" + msg);
            		if (code == 0) {
            			loginSuc = true;
		            	// On success the JSON carries only the SDK session id, under sign; openid
		            	// and timestamp are the constant string "0".
		            	JSONObject json = new JSONObject();
		            	try {
	            			json.put("openid", "0");
	            			json.put("sign", UCGameSdk.defaultSdk().getSid());
	            			json.put("timestamp", "0");
            			} catch (Exception e) {
            				e.printStackTrace();
            			}
	                    // This runs even if building the JSON threw, and then passes whatever keys
	                    // were put before the failure.
	                    Cocos2dxGLSurfaceView.getCocos2dxGLSurfaceView().returnLogin(json, true);
	                    ucSdkFloatButton();
            		}
            		
            		if (code == -10) {
            			ucSdkInit();
            		}
            		
            		// If the player closes login before any success, ucSdkExit runs. If that exit
            		// flow then returns -703, login opens again, so a player who is not logged in
            		// moves between the two screens.
            		if (code == -600) {
            			Log.e("UCGameSdk", "login_exit");
            			//登录界面关闭，此时判断用户是否已经登录
            			if (!loginSuc)
            			{
            				//直接走游戏退出接口
            				ucSdkExit();
            			}
            			return;		                    	            			
            		}
            		                  
            	}
        
            };
            
            UCGameSdk.defaultSdk().login(loginCallbackListener);
        } 
        catch (UCCallbackListenerNullException e)
        {
            e.printStackTrace();
        } 
	}
	
	/**
	 * Shows the SDK exit flow. On -702 it frees the game scene, removes the float button and ends
	 * the process; on -703 it reopens login when no login has succeeded.
	 */
	private void ucSdkExit() {
		
		Activity activity = GameActivity.getGameActivity();
		try 
        {
            UCGameSdk.defaultSdk().exitSDK(activity, new UCCallbackListener<String>(){
            	public void callback(int statuscode, String data) 
                {
            		if (statuscode == -702) {
            			//结束游戏进程
            			//资源回收
            			GameActivity.myGameScene.deallocInstance();
                    	Log.e("UCGameSDK", "退出SDK");
                    	ucSdkDestoryFloatButton();
                    	// Ends the process, so nothing after this line in the callback runs.
                    	System.exit(0);// 直接退出
            		}
            		
            		if (statuscode == -703) {
            			if (!loginSuc) {
            			//如果没有登录，则去登录
            				ucSdkLogin();
            			}
            		}
                }
            });
        } catch (UCCallbackListenerNullException e) {
        	e.printStackTrace();
        } catch (UCMissActivityException e){
        	e.printStackTrace();
        }

		
	}
	
	
	/**
	 * Back and menu are always consumed (the method returns true) but open the exit flow only
	 * after a successful login; every other key returns false.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent pKeyEvent) {  	
		boolean bIntercept = false;
        switch (keyCode)
        {
        case KeyEvent.KEYCODE_MENU:
        case KeyEvent.KEYCODE_BACK:
        	if (loginSuc) {
        		ucSdkExit();
        	}        	
            bIntercept = true;
        default:
            break;
        }
 
        return bIntercept;
    }
	
	private void ucSdkLogout() {
		UCGameSdk.defaultSdk().logout();
	}
	
	//悬浮球
	private void ucSdkFloatButton() {
		
		// Runs on the UI thread and creates the float button before showing it on the game
		// activity.
		Activity activity = GameActivity.getGameActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSdk.defaultSdk().createFloatButton(GameActivity.getGameActivity());

				UCGameSdk.defaultSdk().showFloatButton(GameActivity.getGameActivity(),100,50);
			}
		});

	}
	
	
	
	@Override
	public void showLoginScene() {
		// Starts SDK login and marks the login scene as shown in GameActivity.
		ucSdkLogin();
		GameActivity.bShowLoginScene = true;
	}

	@Override
	public void showPayScene(String product_id, String gold_num, int rmb) {
		Log.i("UCGameSDK","showPayScene");
		PaymentInfo pInfo = new PaymentInfo();
		// The product id goes into the payment's custom info, and rmb is set as the amount.
		pInfo.setCustomInfo(product_id);
		pInfo.setAmount(rmb);
		try {
			UCGameSdk.defaultSdk().pay(pInfo, new UCCallbackListener<OrderInfo>(){

				@Override
				public void callback(int statuscode, OrderInfo orderInfo) {
					// -10 runs init again; on success with a non-null order the order fields are
					// only printed, and -500 is only logged.
					if(statuscode == -10){
						ucSdkInit();
					}
					if (statuscode == 0 && orderInfo != null) {//用户充值成功

						String orderdId = orderInfo.getOrderId();// 获取充值成功的订单号

						float amount = orderInfo.getOrderAmount();// 获取充值订单的订单金额

						int payWay = orderInfo.getPayWay();//  获取充值支付类型

						String payWayName = orderInfo.getPayWayName();// 获取充值支付类型的名称
										
						System.out.println("orderdId = " + orderdId);
						System.out.println("amount = " + amount);
						System.out.println("payWay = " + payWay);
						System.out.println("payWayName = " + payWayName);
						}

					if (statuscode == -500) {
						Log.i("UCGameSDK", "UCGameSDKStatusCode.PAY_USER_EXIT");

					}
				}
			});
				
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void showWeiXinScene(boolean shareToFriend, String msg,
			String url) {
	}

	@Override
	public void loginGame(String serverId, String serverName, String playerLevel, String playerId, String playerName, String ageText, int time) {
		// Stores the role data for onRoleLevelUp and resets timeInSeconds, so that getCreateTime
		// queries the new role instead of returning the previous role's cached value.
		this.serverName = serverName;
		this.playerId = playerId;
		this.playerName = playerName;
		this.serverId = serverId;
		timeInSeconds = 0;
		try 
        {
            JSONObject jsonExData = new JSONObject();  
            jsonExData.put("roleName", playerName);        // 角色名称
            jsonExData.put("roleLevel", playerLevel);       // 角色等级
            jsonExData.put("zoneId", serverId);         // 游戏服务器分区ID
            jsonExData.put("zoneName", serverName);      // 游戏服务器分区名称
            jsonExData.put("roleId",playerId);           // 角色ID
            // getCreateTime may block on a network request here, and it yields 0 if that request
            // fails.
            jsonExData.put("roleCTime", getCreateTime(playerId, serverId));    // 角色创建时间    
            UCGameSdk.defaultSdk().submitExtendData("loginGameRole", jsonExData);
        } catch (JSONException e){
        	e.printStackTrace();
        }
	}

	@Override
	public void onRoleLevelUp(int level) {
		try 
        {
            JSONObject jsonExData = new JSONObject();  
            jsonExData.put("roleName", playerName);        // 角色名称
            jsonExData.put("roleLevel", level);       // 角色等级
            jsonExData.put("zoneId", serverId);         // 游戏服务器分区ID
            jsonExData.put("zoneName", serverName);      // 游戏服务器分区名称
            jsonExData.put("roleId",playerId);           // 角色ID
            jsonExData.put("roleCTime", getCreateTime(playerId, serverId));    // 角色创建时间    
            // Resubmits under the same loginGameRole key with the stored fields and the new level;
            // if loginGame has not run yet, those fields are still empty strings.
            UCGameSdk.defaultSdk().submitExtendData("loginGameRole", jsonExData);
        } catch (JSONException e){
        	e.printStackTrace();
        }
	}

	@Override
	public void destroy() {
		 ucSdkDestoryFloatButton();
	}
	private String buildTransaction(final String type) {
		// Appends the current time in milliseconds to type, or returns the milliseconds alone when
		// type is null; for example "img" at 1000 ms gives "img1000".
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	// 查询角色创建时间（秒），结果缓存，失败时返回0
	public int getCreateTime(String playerId, String serverId) {
		// Any nonzero cached value is returned without a request. A time of zero or a failed fetch
		// leaves the cache at 0, so the next call asks the server again.
		if (timeInSeconds != 0)
		{
			System.out.println("timeInSeconds=" + timeInSeconds);
			return timeInSeconds;
		}
		HttpURLConnection conn = null;
		try {
			// Expects the first line of the response to be a decimal integer; for example, "1500"
			// caches 1500.
			URL url = new URL("http://api.game.example/client/uc/query?player_id="+playerId+"&server_id="+serverId);
			conn = (HttpURLConnection)url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5000);
			conn.connect();
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String result = bufferedReader.readLine();
			bufferedReader.close();
			System.out.println("result="+result);
			// A non-numeric, empty or absent line throws here, and the catch then returns 0
			// without caching anything.
			timeInSeconds = Integer.valueOf(result);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			// Runs on both the success path and the early return 0, so the connection is always
			// released.
			if (conn != null) conn.disconnect();
		}
		System.out.println("timeInSeconds=" + timeInSeconds);
		return timeInSeconds;
	}
}
