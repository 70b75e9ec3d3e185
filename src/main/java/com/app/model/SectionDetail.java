/*
 * Models one course section page. It holds the playable file (a main url, a per-resolution
 * fileList, and fixed 1080P, 720P and 360P urls), text content, practice buttons, lock and unlock
 * texts, comment and buy navigation, and the sibling section list. The current section is marked
 * by isSelected equal to "1", and getSelectedSection and getSelectedSectionIndex find the first
 * marked entry by a linear scan. The size helpers count a null list as 0, so a loop bounded by
 * them runs zero times. The nested Section notifies bound views when its selected or unlock flag
 * changes.
 */
package com.app.model;

import java.util.List;

public class SectionDetail {

    /**
     * Alternative files, each pairing a url with a clarity label. It may be null, so use
     * getFileListSize for a count.
     */
    private List<FileList> fileList;

    /** 缩略图 */
    private String thumb;

    /** 文件类型 */
    private String fileType;

    /** 视屏地址 */
    private String fileUrl;

    /** 标题 */
    private String title;

    /** 参加练习按钮 */
    private List<Practice> practiceList;

    /** 内容 */
    private String content;

    /** 内容列表 */
    private List<ContentList> contentList;

    /** 链接 */
    private String url;

    /**
     * Sibling sections in display order; the current one is the first with isSelected set to "1".
     */
    private List<Section> sectionList;

    /** 内容标题 */
    private String contentTitle;

    /** 练习标题 */
    private String practiceTitle;

    /** 地址 */
    private String fileUrl1080P;

    /** 地址 */
    private String fileUrl720P;

    /** 是否解锁 */
    private String isUnlock;

    /** 栏目标题 */
    private String sectionTitle;

    /** 地址 */
    private String fileUrl360P;

    /** 解锁标题 */
    private String unlockTitle;

    /** 解锁副标题 */
    private String unlockSubtitle;

    /** 解锁信息 */
    private String unlockDesc;

    private Navigation commentNavigation;

    private Navigation buyNavigation;

    public Navigation getBuyNavigation() {
        return buyNavigation;
    }

    public Navigation getCommentNavigation() {
        return commentNavigation;
    }

    public String getContent() {
        return content;
    }

    public List<ContentList> getContentList() {
        return contentList;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public List<FileList> getFileList() {
        return fileList;
    }

    /**
     * Returns 0 when fileList is null, otherwise its size; getPracticeListSize and
     * getSectionListSize follow the same rule.
     */
    public int getFileListSize() {
        return fileList == null ? 0 : fileList.size();
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileUrl1080P() {
        return fileUrl1080P;
    }

    public String getFileUrl360P() {
        return fileUrl360P;
    }

    public String getFileUrl720P() {
        return fileUrl720P;
    }

    public String getIsUnlock() {
        return isUnlock;
    }

    /**
     * May return null; getPracticeListSize gives a count that is safe on null.
     */
    public List<SectionDetail.Practice> getPracticeList() {
        return practiceList;
    }

    public int getPracticeListSize() {
        return practiceList == null ? 0 : practiceList.size();
    }

    public String getPracticeTitle() {
        return practiceTitle;
    }

    public List<Section> getSectionList() {
        return sectionList;
    }

    public int getSectionListSize() {
        return sectionList == null ? 0 : sectionList.size();
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    /**
     * Scans sectionList in order and returns the first section whose isSelected is exactly "1". If
     * several are marked, only the first counts. It returns null when none is marked or the list
     * is null. For example, flags "0", "1", "1" return the second section.
     */
    public Section getSelectedSection() {
        int size = getSectionListSize();
        for (int i = 0; i < size; i++) {
            Section section = sectionList.get(i);
            // The nested class lets this read the private field directly, and calling equals on
            // the constant keeps a null flag from throwing.
            if ("1".equals(section.isSelected)) {
                return section;
            }
        }
        return null;
    }

    /**
     * 获取当前的position
     */
    public int getSelectedSectionIndex() {
        // Runs the same scan as getSelectedSection but returns the position, or -1 when nothing is
        // marked or the list is null. With flags "0", "1", "1" the result is 1. Callers must check
        // for -1 before using it as an index.
        int size = getSectionListSize();
        for (int i = 0; i < size; i++) {
            Section section = sectionList.get(i);
            if ("1".equals(section.isSelected)) {
                return i;
            }
        }
        return -1;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUnlockDesc() {
        return unlockDesc;
    }

    public String getUnlockSubtitle() {
        return unlockSubtitle;
    }

    public String getUnlockTitle() {
        return unlockTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setBuyNavigation(Navigation buyNavigation) {
        this.buyNavigation = buyNavigation;
    }

    public void setCommentNavigation(Navigation commentNavigation) {
        this.commentNavigation = commentNavigation;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentList(List<ContentList> contentList) {
        this.contentList = contentList;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setFileList(List<FileList> fileList) {
        this.fileList = fileList;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileUrl1080P(String fileUrl1080P) {
        this.fileUrl1080P = fileUrl1080P;
    }

    public void setFileUrl360P(String fileUrl360P) {
        this.fileUrl360P = fileUrl360P;
    }

    public void setFileUrl720P(String fileUrl720P) {
        this.fileUrl720P = fileUrl720P;
    }

    public void setIsUnlock(String isUnlock) {
        this.isUnlock = isUnlock;
    }

    public void setPracticeTitle(String practiceTitle) {
        this.practiceTitle = practiceTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnlockDesc(String unlockDesc) {
        this.unlockDesc = unlockDesc;
    }

    public void setUnlockSubtitle(String unlockSubtitle) {
        this.unlockSubtitle = unlockSubtitle;
    }

    public void setUnlockTitle(String unlockTitle) {
        this.unlockTitle = unlockTitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A practice button that inherits its title and click routing from Navigation and adds a
     * practice id, a status string and its display text.
     */
    public static class Practice extends Navigation {

        /** 练习ID */
        private String practiceId;

        /** 状态 */
        private String status;

        /** 状态描述 */
        private String statusDesc;

        public String getPracticeId() {
            return practiceId;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

    }

    /**
     * 小节
     */
    public static class Section extends androidx.databinding.BaseObservable {

        /** 缩略图 */
        private String thumb;

        /** 是否选择 */
        private String isSelected;

        /** 是否解锁 */
        private String isUnlock;

        /** 小节ID */
        private String sectionId;

        /** 标题 */
        private String title;

        /** 持续时间 */
        private String duration;

        public String getDuration() {
            return duration;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public String getIsUnlock() {
            return isUnlock;
        }

        public String getSectionId() {
            return sectionId;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Setting a flag here does not clear it on other sections. To move the selection, clear
         * the old one and mark the new one, otherwise the first marked section still wins in
         * getSelectedSection.
         */
        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
            notifyPropertyChanged(35);
        }

        /**
         * Notifies bound views through its own property id, separate from the one used for
         * isSelected.
         */
        public void setIsUnlock(String isUnlock) {
            this.isUnlock = isUnlock;
            notifyPropertyChanged(36);
        }

    }

    /**
     * 文件
     */
    public static class FileList extends androidx.databinding.BaseObservable {

        /** 地址 */
        private String fileUrl;

        /** 分辨率 */
        private String clarity;

        /**
         * The resolution label shown for this file's url; its value is not checked here.
         */
        public String getClarity() {
            return clarity;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setClarity(String clarity) {
            this.clarity = clarity;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

    }

    /**
     * 内容列表
     */
    public static class ContentList {

        /** 文字描述 */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * 响应实体
     **/
    public static class Response extends BaseResponse<BaseData<SectionDetail>> {}
}
