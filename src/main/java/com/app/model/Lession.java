/*
 * A Navigation entry for a lesson that adds a section id and an unlock flag, both kept as the
 * strings received.
 */
package com.app.model;

public class Lession extends Navigation {

    private String isUnlock;

    private String sectionId;

    public String getIsUnlock() {
        return isUnlock;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setIsUnlock(String isUnlock) {
        this.isUnlock = isUnlock;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
