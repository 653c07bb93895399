/*
 * Dagger module that binds the UserLoginManager singleton and, through it, the current
 * UserLoginInfo.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.model.user.UserLoginManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UserModule {

    @Provides
    @Singleton
    public UserLoginManager provideUserLoginManager() {
        return UserLoginManager.getInstance();
    }

    /**
     * Not scoped, so each injection calls getLoginInfo again and sees the login state at that
     * moment.
     */
    @Provides
    public UserLoginInfo provideUserLoginInfo(UserLoginManager manager) {
        return manager.getLoginInfo();
    }

}
