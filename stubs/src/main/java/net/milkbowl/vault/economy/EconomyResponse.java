package net.milkbowl.vault.economy;

/**
 * Stand-in for Vault's EconomyResponse: the outcome of a withdrawal or deposit.
 */
public class EconomyResponse {
	public enum ResponseType {
		SUCCESS, FAILURE
	}

	public final ResponseType type;
	public final String errorMessage;

	public EconomyResponse(ResponseType type, String errorMessage) {
		this.type = type;
		this.errorMessage = errorMessage;
	}

	public boolean transactionSuccess() {
		return type == ResponseType.SUCCESS;
	}
}
