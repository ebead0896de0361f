package com.obvivik.tablet.billing;

/**
 * How theftie photos are taken; the app only ever sets none (the SDK's default).
 */
public class TheftieConfig {
}
