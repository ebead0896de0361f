package com.ixvozo.ui.general.rateus;

import com.ixvozo.toolkit.comm.Module;

/**
 * The request slot of the rate-us feature (78000) in the comm module: the feature sends no data
 * of its own (its settings come with the app config), so the request builds no body and the comm
 * module sends nothing for it.
 */
public class RateUsTask extends Module {
}
