/*
 * Package-private class that declares no fields or methods.
 */
package com.cynevel.hallo.analytics.cache;

class CacheHolder {
}
