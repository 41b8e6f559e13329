/* Stand-in for the UC game SDK's log levels. */
package cn.uc.gamesdk.open;

public enum UCLogLevel {
	ERROR
}
