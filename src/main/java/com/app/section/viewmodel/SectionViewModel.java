/*
 * Holds the section last tapped in a list, so observers of this view model learn of the selection.
 */
package com.app.section.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.app.base.BaseViewModel;
import com.app.model.SectionDetail;

public class SectionViewModel extends BaseViewModel {

    // 被点击的小节
    private MutableLiveData<SectionDetail.Section> sectionLiveData;

    public MutableLiveData<SectionDetail.Section> getSectionLiveData() {

        // Created on first access, so every caller shares one instance.
        if (sectionLiveData == null) {
            sectionLiveData = new MutableLiveData<>();
        }

        return sectionLiveData;
    }
}
