package com.app.section.viewmodel;

import androidx.lifecycle.o;

import com.app.base.BaseViewModel;
import com.app.model.SectionDetail;

public class SectionViewModel extends BaseViewModel {

    // 被点击的小节
    private o<SectionDetail.Section> sectionLiveData;

    /**
     * Created on first call. Later calls return the same instance, so every holder posts to one
     * LiveData.
     */
    public o<SectionDetail.Section> getSectionLiveData() {

        if (sectionLiveData == null) {
            sectionLiveData = new o<>();
        }

        return sectionLiveData;
    }
}
