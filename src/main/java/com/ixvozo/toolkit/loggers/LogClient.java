package com.ixvozo.toolkit.loggers;

import com.ixvozo.toolkit.log.Logger;

/**
 * An analytics log that ToolkitInitializer hands to the CompositeLogger (ToolkitConfig.clients).
 */
public interface LogClient extends Logger {
}
