/*
 * Exposes one LiveData holder of a Thumb for observers to watch.
 */
package com.app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.app.base.BaseViewModel;
import com.app.model.Thumb;

public class ThumbViewModel extends BaseViewModel {

    /**
     * The getter returns this same instance every time, so whatever is posted to it reaches every
     * observer.
     */
    private MutableLiveData<Thumb> thumbs = new MutableLiveData<>();

    public MutableLiveData<Thumb> getThumbs() {
        return thumbs;
    }

}
