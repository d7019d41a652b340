// Stand-in for the SMS billing SDK's listener: only the members that the game calls.
package com.google.wons.base;

public interface RSMListener {
	void onSuccess(String orderNo);

	void onFailed(String orderNo);
}
