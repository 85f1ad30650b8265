/*
 * Presenter contract with one method that takes a string and an arbitrary object.
 */
package com.cysaro.host.utils.mvp.presenter;

public interface IPresenter {
    void doSomething(String str, Object obj);
}
