/*
 * Holds one video record as a large set of string fields, with response types for a single video
 * and for a list. Most setters only assign. The setters for comment count, favorite count,
 * goodNum, isGood, isfavorite, isfocus, share count, duration and play position also call
 * notifyPropertyChanged, so bound views refresh only for those. Besides the strings, merch_loves
 * is an int and playerNav is a Navigation. Two transient ints hold duration and play position, and
 * only their setters change them.
 */
package com.app.model;

import androidx.databinding.BaseObservable;

public class Video extends BaseObservable {
    /**
     * Fields are typed String even where they look numeric or boolean, so comparisons and
     * arithmetic need parsing and a null check first.
     */
    private String checked;
    /**
     * commentcount, favcount and sharecount hold counts as text, and their setters notify
     * observers.
     */
    private String commentcount;
    private String conthots;
    private String createtime;
    private String deleted;
    private String deletedmusic;
    private String description;
    private String downloadurl;
    private String favcount;
    private String friend_mid;
    private String giftgroupid;
    private String goodshots;
    private String hots;
    /**
     * id is a String too, so compare ids with equals, not ==.
     */
    private String id;
    private String isfavorite;
    private String isfocus;
    private String isrecommand;
    private String istop;
    /**
     * lat and lng are strings and must be parsed to numbers before any calculation.
     */
    private String lat;
    private String lng;
    private String logo;
    private String musicid;
    private String muthumb;
    private String mutitle;
    /**
     * share_des and share_desc are two separate fields, each with its own getter and setter. They
     * are not linked, so setting one leaves the other unchanged.
     */
    private String share_des;
    private String share_time;
    private String share_title;
    private String sharecount;
    private String sharetype;
    private String status;
    private String tags;
    private String talk;
    /**
     * thumb_height and thumb_width are strings, so any aspect-ratio calculation must parse both
     * and guard against null or zero.
     */
    private String thumb;
    private String thumb_height;
    private String thumb_width;
    private String title;
    private String uniacid;
    private String userid;
    private String videotype;
    private String videourl;
    private String address;
    private String city;
    private String displayorder;
    private String merchtype;
    private String platfrom;
    private String province;
    private String puttype;
    /**
     * Time values such as lasttime, createtime and updatetime are strings that are never parsed
     * here. createtimestr is a separate field, not derived from createtime.
     */
    private String lasttime;
    private String merchid;
    private String is_repair;
    private String seconds;
    private String updategoods;
    private String storename;
    private String goods_endtime;
    private String updatecomments;
    private String updateviewcount;
    private String is_merchfrist;
    private String updateshares;
    private String goods_begintime;
    private String viewcount;
    private String updateorderprice;
    private String createtimestr;
    private String updateinvites;
    private String share_icon;
    private String share_desc;
    private String share_url;
    private String updatetime;
    /**
     * isGood and goodNum have notifying setters, unlike most fields here.
     */
    private String isGood;
    private String jumpType;

    private String goodNum;

    /**
     * merch_loves is an int, so an unset value reads as 0 rather than null. Its setter does not
     * notify.
     */
    private int merch_loves;
    /**
     * playerNav has a getter but no setter in this class.
     */
    private Navigation playerNav;

    /**
     * Single-video response type. ResponseList and InfoList below give the list form, and the
     * named subclasses keep the generic arguments visible to reflection despite erasure.
     */
    public static class Response extends BaseResponse<BaseData<Video>> {
    }

    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {
    }

    public static class InfoList extends BaseInfoList<Video> {
    }

    public String getSharecount() {
        return sharecount;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getIsGood() {
        return isGood;
    }

    public String getAddress() {
        return address;
    }

    public String getChecked() {
        return checked;
    }

    public String getCity() {
        return city;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public String getConthots() {
        return conthots;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreatetimestr() {
        return createtimestr;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getDeletedmusic() {
        return deletedmusic;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public String getFavcount() {
        return favcount;
    }

    public String getFriend_mid() {
        return friend_mid;
    }

    public String getGiftgroupid() {
        return giftgroupid;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public String getGoods_begintime() {
        return goods_begintime;
    }

    public String getGoods_endtime() {
        return goods_endtime;
    }

    public String getGoodshots() {
        return goodshots;
    }

    public String getHots() {
        return hots;
    }

    public String getId() {
        return id;
    }

    public String getIs_merchfrist() {
        return is_merchfrist;
    }

    public String getIs_repair() {
        return is_repair;
    }

    public String getIsfavorite() {
        return isfavorite;
    }

    public String getIsfocus() {
        return isfocus;
    }

    public String getIsrecommand() {
        return isrecommand;
    }

    public String getIstop() {
        return istop;
    }

    public String getLasttime() {
        return lasttime;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLogo() {
        return logo;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getMerchtype() {
        return merchtype;
    }

    public String getMusicid() {
        return musicid;
    }

    public String getMuthumb() {
        return muthumb;
    }

    public String getMutitle() {
        return mutitle;
    }

    public String getPlatfrom() {
        return platfrom;
    }

    public String getProvince() {
        return province;
    }

    public String getPuttype() {
        return puttype;
    }

    public String getSeconds() {
        return seconds;
    }

    public String getShare_des() {
        return share_des;
    }

    public String getShare_time() {
        return share_time;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getSharetype() {
        return sharetype;
    }

    public String getStatus() {
        return status;
    }

    public String getStorename() {
        return storename;
    }

    public String getTags() {
        return tags;
    }

    public String getTalk() {
        return talk;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumb_height() {
        return thumb_height;
    }

    public String getThumb_width() {
        return thumb_width;
    }

    public String getTitle() {
        return title;
    }

    public String getUniacid() {
        return uniacid;
    }

    public String getUpdatecomments() {
        return updatecomments;
    }

    public String getUpdategoods() {
        return updategoods;
    }

    public String getUpdateinvites() {
        return updateinvites;
    }

    public String getUpdateorderprice() {
        return updateorderprice;
    }

    public String getUpdateshares() {
        return updateshares;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUpdateviewcount() {
        return updateviewcount;
    }

    public String getUserid() {
        return userid;
    }

    public String getVideotype() {
        return videotype;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getViewcount() {
        return viewcount;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_url() {
        return share_url;
    }

    /**
     * Returns 0 when merch_loves was never set.
     */
    public int getMerch_loves() {
        return merch_loves;
    }

    /**
     * Reads the transient field declared at the end of the class. It stays 0 until
     * setVideoDuration runs, since nothing else assigns it.
     */
    public int getVideoDuration() {
        return mVideoDuration;
    }

    /**
     * Like the duration, this stays 0 until setVideoPlayPosition is called.
     */
    public int getVideoPlayPosition() {
        return mVideoPlayPosition;
    }

    public Navigation getPlayerNav() {
        return playerNav;
    }

    /**
     * Plain assignment with no notifyPropertyChanged call, so observers are not told of the
     * change.
     */
    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Stores first, then notifies, so a view bound to the comment count rebinds to the new string.
     * Notifying before the assignment would make the view read the old value.
     */
    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
        notifyPropertyChanged(8);
    }

    public void setConthots(String conthots) {
        this.conthots = conthots;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreatetimestr(String createtimestr) {
        this.createtimestr = createtimestr;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDeletedmusic(String deletedmusic) {
        this.deletedmusic = deletedmusic;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    /**
     * Uses the same store-then-notify order as setCommentcount, for the favorite count.
     */
    public void setFavcount(String favcount) {
        this.favcount = favcount;
        notifyPropertyChanged(23);
    }

    public void setFriend_mid(String friend_mid) {
        this.friend_mid = friend_mid;
    }

    public void setGiftgroupid(String giftgroupid) {
        this.giftgroupid = giftgroupid;
    }

    /**
     * Notifies observers with its own property id after storing goodNum.
     */
    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
        notifyPropertyChanged(27);
    }

    public void setGoods_begintime(String goods_begintime) {
        this.goods_begintime = goods_begintime;
    }

    public void setGoods_endtime(String goods_endtime) {
        this.goods_endtime = goods_endtime;
    }

    public void setGoodshots(String goodshots) {
        this.goodshots = goodshots;
    }

    public void setHots(String hots) {
        this.hots = hots;
    }

    /**
     * Plain assignment, and no observer is notified.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Notifies observers after storing isGood. A caller toggling it must supply the new string
     * value itself, because nothing here derives it.
     */
    public void setIsGood(String isGood) {
        this.isGood = isGood;
        notifyPropertyChanged(34);
    }

    public void setIs_merchfrist(String is_merchfrist) {
        this.is_merchfrist = is_merchfrist;
    }

    public void setIs_repair(String is_repair) {
        this.is_repair = is_repair;
    }

    /**
     * Notifies observers after storing the favorite flag. favcount is not touched, so a caller
     * changing both must call both setters.
     */
    public void setIsfavorite(String isfavorite) {
        this.isfavorite = isfavorite;
        notifyPropertyChanged(40);
    }

    /**
     * Notifies observers after storing the focus flag.
     */
    public void setIsfocus(String isfocus) {
        this.isfocus = isfocus;
        notifyPropertyChanged(42);
    }

    public void setIsrecommand(String isrecommand) {
        this.isrecommand = isrecommand;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Assigns without notifying, unlike the count setters.
     */
    public void setMerch_loves(int merch_loves) {
        this.merch_loves = merch_loves;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setMerchtype(String merchtype) {
        this.merchtype = merchtype;
    }

    public void setMusicid(String musicid) {
        this.musicid = musicid;
    }

    public void setMuthumb(String muthumb) {
        this.muthumb = muthumb;
    }

    public void setMutitle(String mutitle) {
        this.mutitle = mutitle;
    }

    public void setPlatfrom(String platfrom) {
        this.platfrom = platfrom;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPuttype(String puttype) {
        this.puttype = puttype;
    }

    /**
     * seconds stays a string and is unrelated to the transient duration field. Neither setter
     * updates the other.
     */
    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    /**
     * Writes share_des only. share_desc changes only through its own setter.
     */
    public void setShare_des(String share_des) {
        this.share_des = share_des;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    public void setShare_time(String share_time) {
        this.share_time = share_time;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Notifies observers after storing the share count. Because the count is a String, a caller
     * that increments it must parse and re-format the value.
     */
    public void setSharecount(String sharecount) {
        this.sharecount = sharecount;
        notifyPropertyChanged(79);
    }

    public void setSharetype(String sharetype) {
        this.sharetype = sharetype;
    }

    /**
     * Status changes are not broadcast, so a view bound to status will not refresh on its own.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    /**
     * setThumb does not notify, so a bound image keeps the old thumbnail until it is rebound.
     */
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumb_height(String thumb_height) {
        this.thumb_height = thumb_height;
    }

    public void setThumb_width(String thumb_width) {
        this.thumb_width = thumb_width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    /**
     * The update* setters only assign, and none of them notifies observers.
     */
    public void setUpdatecomments(String updatecomments) {
        this.updatecomments = updatecomments;
    }

    public void setUpdategoods(String updategoods) {
        this.updategoods = updategoods;
    }

    public void setUpdateinvites(String updateinvites) {
        this.updateinvites = updateinvites;
    }

    public void setUpdateorderprice(String updateorderprice) {
        this.updateorderprice = updateorderprice;
    }

    public void setUpdateshares(String updateshares) {
        this.updateshares = updateshares;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUpdateviewcount(String updateviewcount) {
        this.updateviewcount = updateviewcount;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVideotype(String videotype) {
        this.videotype = videotype;
    }

    /**
     * videourl has no notification either, so swapping the URL does not by itself update bound
     * views.
     */
    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    /**
     * Stores the duration and notifies observers. The value lives only in memory, because the
     * field is transient.
     */
    public void setVideoDuration(int videoDuration) {
        mVideoDuration = videoDuration;
        notifyPropertyChanged(98);
    }

    /**
     * Stores the play position and notifies observers. Each call fires a notification, so frequent
     * updates rebind bound views every time.
     */
    public void setVideoPlayPosition(int videoPlayPosition) {
        mVideoPlayPosition = videoPlayPosition;
        notifyPropertyChanged(99);
    }

    /**
     * transient keeps this field out of Java serialization and, under Gson's default settings, out
     * of JSON reading and writing, so it never comes from the payload.
     */
    private transient int mVideoDuration;

    /**
     * Same as mVideoDuration: transient, 0 by default, and changed only by its setter.
     */
    private transient int mVideoPlayPosition;

}
