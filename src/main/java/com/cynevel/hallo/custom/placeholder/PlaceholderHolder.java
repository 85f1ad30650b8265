/*
 * Empty package-private class with no members or behavior.
 */
package com.cynevel.hallo.custom.placeholder;

class PlaceholderHolder {
}
