/*
 * Stand-in for Matisse's class CaptureStrategy (the library is not served by any registry),
 * written from the app's own calls.
 */
package com.zhihu.matisse.internal.entity;

/** Where photos taken with the camera go: public storage or not, and the FileProvider authority. */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
