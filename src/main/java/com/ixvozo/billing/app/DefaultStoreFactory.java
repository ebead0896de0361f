/*
 * Concrete StoreFactory that adds no members, so it keeps the inherited behavior.
 */
package com.ixvozo.billing.app;

import com.ixvozo.billing.StoreFactory;

public class DefaultStoreFactory extends StoreFactory {
}
