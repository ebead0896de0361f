package com.ixvozo.toolkit.comm;

/**
 * The comm module's task priorities under the name the billing module uses; see
 * com.ixvozo.toolkit.request.CommClientType.
 */
public class CommHandler extends com.ixvozo.toolkit.request.CommClientType {
}
