/*
 * Represents one audio or video track. It holds server fields parsed by Gson, where link and id
 * are also accepted under fileUrl and musicId. It also holds transient playback state: status,
 * play position, duration, last position, local file path and two background-music flags. As a
 * BaseObservable, the setters for comment count, favorite, bgm selection, duration, position and
 * status notify bound views. ResponseList adds helpers over a parsed page, and InfoList carries
 * the page title, subtitle, navigation, empty key and total alongside the inherited list.
 */
package com.app.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐实体
 **/
public class Music extends androidx.databinding.BaseObservable {

    /** 标题 **/
    private String title;

    /** 副标题 **/
    private String subtitle;

    /** 图片 **/
    private String thumb;

    /** 音频链接 **/
    @SerializedName(alternate = {"fileUrl"}, value = "link")
    private String link;

    /** 信息ID **/
    @SerializedName(alternate = {"musicId"}, value = "id")
    private String id;

    /** 音频时间间隔 **/
    private String duration;

    /** 排序 **/
    private String displayorder;

    /** 数据状态：0为正常;1为删除 **/
    private String deleted;

    private String uniacid;

    private String enabled;

    /** 创建时间 **/
    private String createtime;

    /** 是否已经购买 **/
    private String isBuy;

    /** 关联的导师 **/
    private String signerName;

    /** 详情 **/
    private Navigation albumNavigation;

    /** 单曲评论 **/
    private String commentNum;

    /**  评论  **/
    private Navigation commentNavigation;

    /** 是否是mv **/
    private String isVideo;

    /** 是否收藏 **/
    private String isFavorite;

    /** 歌词 **/
    private String lrcUrl;

    /** 是否为背景音乐 **/
    private transient boolean mIsBgm;

    /** 播放状态 **/
    private transient int mStatus;

    /** 本地音频文件 **/
    private transient String mLocalFilePath;

    /** 音频播放进度 **/
    private transient int mMusicPlayPosition;

    /** 音频时长 **/
    private transient int mMusicDuration;

    /** 上一次播放位置 **/
    private transient int mLastPlayPosition;

    /** 是否选中背景音乐 **/
    private transient boolean msIsSelectedBgm;

    public Music() {
    }

    public Navigation getAlbumNavigation() {
        return albumNavigation;
    }

    public Navigation getCommentNavigation() {
        return commentNavigation;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public String getDuration() {
        return duration;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getId() {
        return id;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public String getIsVideo() {
        return isVideo;
    }

    /**
     * Returns only what setLastPlayPosition stored. setMusicPlayPosition does not touch it, so the
     * two positions can differ.
     */
    public int getLastPlayPosition() {
        return mLastPlayPosition;
    }

    /**
     * A null or empty link is what getFirstValidMusic skips as unplayable.
     */
    public String getLink() {
        return link;
    }

    public String getLocalFilePath() {
        return mLocalFilePath;
    }

    public String getLrcUrl() {
        return lrcUrl;
    }

    public int getMusicDuration() {
        return mMusicDuration;
    }

    public int getMusicPlayPosition() {
        return mMusicPlayPosition;
    }

    public String getSignerName() {
        return signerName;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUniacid() {
        return uniacid;
    }

    /**
     * Set per track, or for a whole page through ResponseList.setBgm. Being transient, Gson's
     * default settings neither read nor write it, so a parsed track starts with false.
     */
    public boolean isBgm() {
        return mIsBgm;
    }

    public boolean isMsIsSelectedBgm() {
        return msIsSelectedBgm;
    }

    public void setAlbumNavigation(Navigation albumNavigation) {
        this.albumNavigation = albumNavigation;
    }

    /**
     * Unlike setMsIsSelectedBgm, this does not notify bound views, so a layout bound to isBgm does
     * not redraw from this call alone.
     */
    public void setBgm(boolean bgm) {
        this.mIsBgm = bgm;
    }

    public void setCommentNavigation(Navigation commentNavigation) {
        this.commentNavigation = commentNavigation;
    }

    /**
     * Keeps the count as an unparsed string and notifies bound views through a fixed binding
     * property id, so a bound comment counter redraws.
     */
    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
        notifyPropertyChanged(7);
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * Notifies bound views so a favorite icon can follow the new value; the string is stored
     * without checking.
     */
    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
        notifyPropertyChanged(33);
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public void setLastPlayPosition(int mLastPlayPosition) {
        this.mLastPlayPosition = mLastPlayPosition;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocalFilePath(String mLocalFilePath) {
        this.mLocalFilePath = mLocalFilePath;
    }

    public void setLrcUrl(String lrcUrl) {
        this.lrcUrl = lrcUrl;
    }

    /**
     * Notifies bound views, unlike setBgm, so the selection mark in a bound list redraws right
     * away.
     */
    public void setMsIsSelectedBgm(boolean msIsSelectedBgm) {
        this.msIsSelectedBgm = msIsSelectedBgm;
        notifyPropertyChanged(50);
    }

    /**
     * Each call notifies bound views. The int is stored as given, with no check against the play
     * position.
     */
    public void setMusicDuration(int mMusicDuration) {
        this.mMusicDuration = mMusicDuration;
        notifyPropertyChanged(52);
    }

    /**
     * Notifies on every call, so updating it on each progress tick redraws bound views each time.
     */
    public void setMusicPlayPosition(int mMusicPlayPosition) {
        this.mMusicPlayPosition = mMusicPlayPosition;
        notifyPropertyChanged(53);
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    /**
     * Writes the transient mStatus, which never comes from JSON, and notifies bound views. The int
     * codes themselves are not defined in this class.
     */
    public void setStatus(int status) {
        this.mStatus = status;
        notifyPropertyChanged(84);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    /**
     * 响应实体<br>
     **/
    public static class Response extends BaseResponse<BaseData<Music>> {

    }
    /**
     * 响应列表实体<br>
     **/
    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {

        /**
         * Walks indices 0 up to getListSize()-1 and keeps the tracks whose isBuy is exactly "1";
         * null or any other value is left out. For example, isBuy values "1", null, "0", "1" give
         * a list of the first and fourth tracks. A new list is returned each time, and it is empty
         * when the size is 0.
         */
        public List<Music> getBuyedMusics() {
            List<Music> musics = new ArrayList<>();
            int size = getListSize();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    Music music = getData().getInfo().getList().get(i);
                    // Calling equals on the constant keeps a null isBuy from throwing.
                    if ("1".equals(music.isBuy)) {
                        musics.add(music);
                    }
                }
            }
            return musics;
        }

        /**
         * Returns the first track, in list order, whose link is neither null nor empty by
         * TextUtils.isEmpty. It returns null when no track qualifies or the page is empty. For
         * example, links null, "", "x" return the third track.
         */
        public Music getFirstValidMusic() {
            int size = getListSize();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    Music music = getData().getInfo().getList().get(i);
                    if (!TextUtils.isEmpty(music.getLink())) {
                        return music;
                    }
                }
            }
            return null;
        }

        /**
         * 设置背景歌曲批量
         */
        public void setBgm(boolean bgm) {
            // Sets the same flag on every parsed track through Music.setBgm, which does not notify
            // bound views. Nothing is touched when the size is 0.
            int size = getListSize();
            if (size > 0) {
                for (Music music : getData().getInfo().getList()) {
                    music.setBgm(bgm);
                }
            }
        }
    }

    /**
     * 信息列表实体
     **/
    public static class InfoList extends BaseInfoList<Music> {

        /** 标题 **/
        private String title;

        /** 导航栏 */
        private Navigation navigation;

        /** 副标题 */
        private String subtitle;

        /** 空key */
        private String emptykey;

        /**
         * The total count is kept as a string and is not parsed here.
         */
        private String total;

        public String getEmptykey() {
            return emptykey;
        }

        public Navigation getNavigation() {
            return navigation;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal() {
            return total;
        }
    }

}
