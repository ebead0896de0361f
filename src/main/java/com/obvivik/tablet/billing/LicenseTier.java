package com.obvivik.tablet.billing;

/**
 * Which licence a feature needs: none (free), a paid one (premium), or none at all because the
 * feature is switched off (disabled).
 */
public enum LicenseTier {
    FREE,
    PREMIUM,
    DISABLED
}
