package com.zensafen.smsdzz.uc.platform;

/**
 * Mutable static settings that ucSdkInit passes to GameParamInfo and to initSdk.
 */
final class UCSdkConfig {
    public static  int cpId = 0; // CP ID
	public static  int gameId = 0; // 游戏ID
	public static  int serverId = 0;
	public static  boolean debugMode = false; // SDK调试模式
	
}
