/*
 * Defines a source of string key/value parameters; each implementer decides which keys the
 * returned map holds.
 */
package com.avast.android.billing.licensesever.comm;

import java.util.Map;

public interface ParamSource {

	public Map<String, String> getParams();
}
