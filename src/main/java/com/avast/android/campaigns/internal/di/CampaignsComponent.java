/*
 * The campaigns library's graph: made once from its modules, it fills the library core.
 */
package com.avast.android.campaigns.internal.di;

import com.avast.android.campaigns.internal.CampaignsCore;

public interface CampaignsComponent {

    void inject(CampaignsCore core);
}
