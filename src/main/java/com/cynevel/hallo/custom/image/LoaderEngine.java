/*
 * Contract ImageLoader calls: load one built request; resume or pause requests.
 */
package com.cynevel.hallo.custom.image;

public interface LoaderEngine {

    void load(ImageLoader.Builder builder);

    void resume();

    void pause();
}
