package com.obvivik.tablet.billing

/**
 * A marker interface.
 */
interface PostEulaController
