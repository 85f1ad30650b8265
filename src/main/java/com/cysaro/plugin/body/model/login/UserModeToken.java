/*
 * Gson TypeToken subclass whose getType gives the UserMode type for deserialising login results.
 */
package com.cysaro.plugin.body.model.login;

import com.cysaro.host.utils.UserMode;
import com.google.gson.reflect.TypeToken;

class UserModeToken extends TypeToken<UserMode> {

    UserModeToken(AutoLoginCallback owner) {
        this.owner = owner;
    }

    final AutoLoginCallback owner;

}
