/* Stand-in for the UC game SDK's game parameters, handed to initSdk. */
package cn.uc.gamesdk.open;

public class GameParamInfo {
	private int cpId;
	private int gameId;
	private int serverId;
	private boolean enablePayHistory;
	private boolean enableUserChange;
	private UCOrientation orientation;

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setEnablePayHistory(boolean enable) {
		enablePayHistory = enable;
	}

	public void setEnableUserChange(boolean enable) {
		enableUserChange = enable;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}
}
