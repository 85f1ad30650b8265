package com.cynevel.hallo.custom.image;

public interface LoaderEngine {

    void load(ImageLoader2.Builder builder);

    void resume();

    void pause();
}
