/*
 * Observes location upload results using only BaseObserver's inherited behavior.
 */
package com.cynevel.hallo.ui.splash

import com.cynevel.hallo.net.BaseBean
import com.cynevel.hallo.util.BaseObserver

class SplashLocationSubscriber :BaseObserver<BaseBean>()
