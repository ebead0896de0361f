/*
 * Groups two pools, each created with a BoundedPool limit of 256, and a 32-slot ItemHolder array.
 */
package com.obvivik.tablet.billing;

/**
 * Set of pools for items' reuse.
 */
public class PoolSet {

    ObjectPools.Pool<ItemAdapter> primaryPool =
            new ObjectPools.BoundedPool<>(256);
    ObjectPools.Pool<ItemHolder> secondaryPool =
            new ObjectPools.BoundedPool<>(256);
    ItemHolder[] buffer = new ItemHolder[32];
}
