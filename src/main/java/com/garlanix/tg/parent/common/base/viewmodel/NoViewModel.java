/*
 * AndroidViewModel that holds no state and adds nothing beyond taking the Application.
 */
package com.garlanix.tg.parent.common.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class NoViewModel extends AndroidViewModel {

    public NoViewModel(@NonNull Application application) {
        super(application);
    }

}
