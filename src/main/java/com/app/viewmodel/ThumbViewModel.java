package com.app.viewmodel;

import androidx.lifecycle.o;

import com.app.base.BaseViewModel;
import com.app.model.Thumb;

public class ThumbViewModel extends BaseViewModel {

    /**
     * Created once and never replaced here, so getThumbs always returns this same instance.
     */
    private o<Thumb> thumbs = new o<>();

    public o<Thumb> getThumbs() {
        return thumbs;
    }

}
