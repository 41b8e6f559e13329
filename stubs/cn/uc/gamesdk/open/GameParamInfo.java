/*
 * Stand-in for the UC game SDK's game parameters, handed to initSdk. The stand-in SDK reads none
 * of them, so the setters keep nothing.
 */
package cn.uc.gamesdk.open;

public class GameParamInfo {
	public void setCpId(int cpId) {
	}

	public void setGameId(int gameId) {
	}

	public void setServerId(int serverId) {
	}

	public void setEnablePayHistory(boolean enable) {
	}

	public void setEnableUserChange(boolean enable) {
	}

	public void setOrientation(UCOrientation orientation) {
	}
}
