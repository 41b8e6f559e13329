/* Stand-in for the UC game SDK's callback: a status code and its data. */
package cn.uc.gamesdk.open;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
