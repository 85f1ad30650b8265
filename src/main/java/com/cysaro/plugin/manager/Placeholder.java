/*
 * Package-private class with no members.
 */
package com.cysaro.plugin.manager;

class Placeholder {
}
