package com.obvivik.applocker;

/**
 * Package-private class with no fields or methods.
 */
class Placeholder
{
}
