/* Stand-in for the UC game SDK's payment request. */
package cn.uc.gamesdk.open;

public class PaymentInfo {
	private String customInfo;
	private float amount;

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public String getCustomInfo() {
		return customInfo;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public float getAmount() {
		return amount;
	}
}
