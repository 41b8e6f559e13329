/* Stand-in for the UC game SDK's exception of this name. */
package cn.uc.gamesdk.exception;

public class UCCallbackListenerNullException extends Exception {
}
