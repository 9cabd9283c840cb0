/*
 * Holds the update reply as LiveData for a screen to observe and starts coroutines on the IO
 * dispatcher in viewModelScope; RequestBlock runs there and posts its result to updateResult.
 */
package com.yx.elves.wifi.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.yx.elves.wifi.bean.UpdateBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class MainViewModel extends AndroidViewModel {

    /**
     * Written from a background coroutine with postValue; observers receive it on the main thread,
     * and only the latest value if several are posted before delivery.
     */
    public final MutableLiveData<UpdateBean> updateResult = new MutableLiveData<UpdateBean>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs the block in this view model's scope, off the main thread.
     */
    public final Job launch(@NonNull Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // viewModelScope cancels the job when the view model is cleared; CoroutineStart.DEFAULT
        // schedules the block right away.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }
}
