/*
 * Maps layout resource ids to the binding classes that wrap their inflated views, and answers the
 * reverse lookups a module mapper must provide. getDataBinder turns a layout id into a code from 1
 * to 124 via layoutIds, demands a tag on the root view, and hands off to one of three group
 * methods, each covering a block of up to 50 codes, which matches the tag text and constructs the
 * binding. getLayoutId and convertBrIdToString read two holder-class tables built on first use.
 * Adding a layout means keeping layoutIds, a group case and the tag table in step.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

import app.databinding.AgreementDialogBinding;
import app.databinding.BannerBindingImpl;
import app.databinding.CommentInputBinding;
import app.databinding.DonutProgressBinding4;
import app.databinding.CameraPickBinding;
import app.databinding.DialogTitleBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ThumbBinding2;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.NavigationItemBinding;
import app.databinding.ProgressFrameBindingImpl;
import app.databinding.RadioGroupTitleBinding;
import app.databinding.GuideActivityBinding;
import app.databinding.EmptyListViewBinding;
import app.databinding.RefreshLoadBinding2;
import app.databinding.HomeBinding;
import app.databinding.SearchTabsBinding;
import app.databinding.CourseBinding2;
import app.databinding.LectorItemBinding;
import app.databinding.ListTitleBindingImpl;
import app.databinding.LessionItemBinding;
import app.databinding.SingleTextBinding4;
import app.databinding.CourseItemBinding;
import app.databinding.TitleLayoutBindingImpl;
import app.databinding.CourseItemBinding2;
import app.databinding.TitleListBinding2;
import app.databinding.CropTitleViewBinding;
import app.databinding.AlbumPickerBinding;
import app.databinding.TitleViewPagerBinding;
import app.databinding.SplashAdBinding;
import app.databinding.LessonDetailBinding2;
import app.databinding.PracticeItemBinding;
import app.databinding.SectionItemBindingImpl;
import app.databinding.LoginProtocolBinding2;
import app.databinding.EditDialogBinding;
import app.databinding.LoginBinding2;
import app.databinding.VerifyCodeBindingImpl;
import app.databinding.LoginBinding3;
import app.databinding.ProtocolBinding;
import app.databinding.PasswordFormBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginProtocolBinding;
import app.databinding.MainTabBinding;
import app.databinding.AccountSecurityBinding;
import app.databinding.MerchHomeBinding;
import app.databinding.TitleBarBindingImpl;
import app.databinding.LoginTitleBinding;
import app.databinding.PickerDialogBinding;
import app.databinding.TitleBarBinding2;
import app.databinding.TitleRecyclerBindingImpl;
import app.databinding.SettingsBinding2;
import app.databinding.AccountFormBinding;
import app.databinding.VerifyCodeBinding;
import app.databinding.CouponDialogBinding;
import app.databinding.DialogListBinding;
import app.databinding.DeleteDialogBinding;
import app.databinding.ConfirmDeleteBinding;
import app.databinding.DeleteConfirmBinding;
import app.databinding.UserProfileBindingImpl;
import app.databinding.RecyclerPageBinding;
import app.databinding.BindItemBinding2;
import app.databinding.ServiceItemBinding;
import app.databinding.NavigationItemBindingImpl;
import app.databinding.TabItemBinding;
import app.databinding.RemoveReasonBinding2;
import app.databinding.VideoItemBinding2;
import app.databinding.FrameHolderBinding;
import app.databinding.BannerTitleBinding;
import app.databinding.BannerItemBinding;
import app.databinding.PlayModeBinding;
import app.databinding.MusicPlayerBinding2;
import app.databinding.MusicPlayerBinding4;
import app.databinding.MusicListBinding;
import app.databinding.AlbumItemBinding2;
import app.databinding.RecyclerTitleBinding;
import app.databinding.SingerItemBinding2;
import app.databinding.ListPageBinding;
import app.databinding.MusicItemBinding7;
import app.databinding.MusicItemBinding2;
import app.databinding.TitleTimeBinding;
import app.databinding.SongListItemBinding;
import app.databinding.ScannerBinding;
import app.databinding.ShareBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.MainPageBinding;
import app.databinding.TabRecyclerBinding;
import app.databinding.ActivityItemBinding2;
import app.databinding.ItemSignupTabBinding;
import app.databinding.ContainerBinding3;
import app.databinding.VideoEditBinding3;
import app.databinding.RefreshListBinding;
import app.databinding.PublishFormBinding;
import app.databinding.VideoPlayerBinding3;
import app.databinding.SearchBarBinding;
import app.databinding.SearchListBinding;
import app.databinding.CategoryBinding;
import app.databinding.SingleFrameBinding;
import app.databinding.FrameBinding2;
import app.databinding.VideoEditBinding;
import app.databinding.CommentDialogBinding;
import app.databinding.CommentPanelBinding;
import app.databinding.DonutProgressBinding6;
import app.databinding.BeautyFilterBinding;
import app.databinding.VideoPageBinding;
import app.databinding.DialogActionBinding;
import app.databinding.DonutProgressBinding2;
import app.databinding.ProgressListBinding;
import app.databinding.VideoRecordBinding;
import app.databinding.RecyclerBinding;
import app.databinding.CutterTipBinding;
import app.databinding.MusicItemBinding5;
import app.databinding.VideoCommentItemBinding;
import app.databinding.ArticleItemBinding;
import app.databinding.ItemTabBinding;
import app.databinding.VideoThumbBinding;
import app.databinding.VideoCommentBinding2;
import app.databinding.VideoHolderSmallvideoFilterBinding;
import app.databinding.VideoPlayerBinding2;
import app.databinding.ThumbBinding;
import app.databinding.VideoPlayerBinding5;
import app.databinding.FileClarityBinding;
import app.databinding.TextBinding2;
import app.databinding.TitleBarPageBinding;
import app.databinding.WebPageBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own; all state sits in static tables that are filled once
 * during class initialisation and never written afterwards by this class. The internal dispatch
 * code stored in layoutIds never leaves the class: callers only ever pass in an R.layout id or a
 * tag string, and getLayoutId hands back R.layout ids, not codes.
 */
public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Keyed by R.layout resource id, valued by dispatch code. Codes start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
   * mapper does not handle. A resource id put twice would keep only the later code. The initial
   * capacity equals the 124 entries the static block adds.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(124);

  static {
    // Codes follow the alphabetical order of the layout names, and every code doubles as a case
    // label in exactly one group method. Inserting a layout in the middle therefore shifts every
    // later code, its case label, and possibly the group method that must hold it; appending after
    // code 124 avoids the renumbering.
    layoutIds.put(R.layout.app_dialogfragment_statement, 1);
    layoutIds.put(R.layout.common_dialogfragment_comment_input, 2);
    layoutIds.put(R.layout.common_dialogfragment_download_apk_progress, 3);
    layoutIds.put(R.layout.common_dialogfragment_image_picker, 4);
    layoutIds.put(R.layout.common_dialogfragment_sure, 5);
    layoutIds.put(R.layout.common_dialogfragment_sure_two_title, 6);
    layoutIds.put(R.layout.common_holder_banner, 7);
    layoutIds.put(R.layout.common_holder_banner_item, 8);
    layoutIds.put(R.layout.common_holder_navigation, 9);
    layoutIds.put(R.layout.common_holder_navigation_item, 10);
    layoutIds.put(R.layout.core_fragment_loading, 11);
    layoutIds.put(R.layout.developer_activity, 12);
    layoutIds.put(R.layout.guide_activity, 13);
    layoutIds.put(R.layout.holder_empty, 14);
    layoutIds.put(R.layout.holder_load, 15);
    layoutIds.put(R.layout.home_fragment, 16);
    layoutIds.put(R.layout.home_fragment_box, 17);
    layoutIds.put(R.layout.home_holder_course, 18);
    layoutIds.put(R.layout.home_holder_lector, 19);
    layoutIds.put(R.layout.home_holder_lector_box, 20);
    layoutIds.put(R.layout.home_holder_lession, 21);
    layoutIds.put(R.layout.home_holder_recently_updated, 22);
    layoutIds.put(R.layout.home_holder_recommend_audio, 23);
    layoutIds.put(R.layout.home_holder_recommend_audio_group, 24);
    layoutIds.put(R.layout.home_holder_today_hot, 25);
    layoutIds.put(R.layout.home_holder_today_hot_box, 26);
    layoutIds.put(R.layout.ipk_activity_imagecrop, 27);
    layoutIds.put(R.layout.ipk_activity_imagepicker, 28);
    layoutIds.put(R.layout.ipk_activity_imagepreview, 29);
    layoutIds.put(R.layout.launch_activity, 30);
    layoutIds.put(R.layout.lesson_activity_section_detail, 31);
    layoutIds.put(R.layout.lesson_holder_practice, 32);
    layoutIds.put(R.layout.lesson_holder_video, 33);
    layoutIds.put(R.layout.login_activity_bind_phone, 34);
    layoutIds.put(R.layout.login_activity_complete_infomation, 35);
    layoutIds.put(R.layout.login_activity_find_password, 36);
    layoutIds.put(R.layout.login_activity_input_verifycode, 37);
    layoutIds.put(R.layout.login_activity_password, 38);
    layoutIds.put(R.layout.login_activity_phone_regist, 39);
    layoutIds.put(R.layout.login_activity_set_password, 40);
    layoutIds.put(R.layout.login_activity_verify_phone, 41);
    layoutIds.put(R.layout.login_activity_verifycode, 42);
    layoutIds.put(R.layout.main_activity, 43);
    layoutIds.put(R.layout.mine_activity_account_bind_set, 44);
    layoutIds.put(R.layout.mine_activity_homepage, 45);
    layoutIds.put(R.layout.mine_activity_open_notification, 46);
    layoutIds.put(R.layout.mine_activity_pc_scan_login, 47);
    layoutIds.put(R.layout.mine_activity_remove_account, 48);
    layoutIds.put(R.layout.mine_activity_remove_account_result, 49);
    // Code 50 is the last code the first block can hold, since (50 - 1) / 50 = 0 in getDataBinder.
    layoutIds.put(R.layout.mine_activity_set_notification_item, 50);
    // From code 51 on, (code - 1) / 50 is 1, so the cases for this line and the next forty-nine
    // belong in bindSecondGroup.
    layoutIds.put(R.layout.mine_activity_setting, 51);
    layoutIds.put(R.layout.mine_activity_update_binded_phone, 52);
    layoutIds.put(R.layout.mine_activity_update_password, 53);
    layoutIds.put(R.layout.mine_dialogfragment_coupon, 54);
    layoutIds.put(R.layout.mine_dialogfragment_custom_service, 55);
    layoutIds.put(R.layout.mine_dialogfragment_delete_video_sure, 56);
    layoutIds.put(R.layout.mine_dialogfragment_unbind_sure, 57);
    layoutIds.put(R.layout.mine_dialogfragment_unfocus_sure, 58);
    layoutIds.put(R.layout.mine_fragment, 59);
    layoutIds.put(R.layout.mine_fragment_homepage, 60);
    layoutIds.put(R.layout.mine_holder_bind_account, 61);
    layoutIds.put(R.layout.mine_holder_customer_service, 62);
    layoutIds.put(R.layout.mine_holder_nav_item, 63);
    layoutIds.put(R.layout.mine_holder_notification_item, 64);
    layoutIds.put(R.layout.mine_holder_remove_account_reason, 65);
    layoutIds.put(R.layout.mine_holder_smallvideo, 66);
    layoutIds.put(R.layout.music_activity_mv_player, 67);
    layoutIds.put(R.layout.music_activity_original_top, 68);
    layoutIds.put(R.layout.music_activity_player, 69);
    layoutIds.put(R.layout.music_dialogfragment_playlist, 70);
    layoutIds.put(R.layout.music_fragment_lrc, 71);
    layoutIds.put(R.layout.music_fragment_player, 72);
    layoutIds.put(R.layout.music_frament, 73);
    layoutIds.put(R.layout.music_holder_album, 74);
    layoutIds.put(R.layout.music_holder_album_box, 75);
    layoutIds.put(R.layout.music_holder_music_man, 76);
    layoutIds.put(R.layout.music_holder_music_man_box, 77);
    layoutIds.put(R.layout.music_holder_playlist_item, 78);
    layoutIds.put(R.layout.music_holder_song_list_item, 79);
    layoutIds.put(R.layout.music_holder_song_title, 80);
    layoutIds.put(R.layout.music_view_control, 81);
    layoutIds.put(R.layout.scanner_activity, 82);
    layoutIds.put(R.layout.share_dialogfragment, 83);
    layoutIds.put(R.layout.share_holder_item, 84);
    layoutIds.put(R.layout.signup_fragment, 85);
    layoutIds.put(R.layout.signup_fragment_item, 86);
    layoutIds.put(R.layout.signup_holder_activity, 87);
    layoutIds.put(R.layout.signup_holder_tab, 88);
    layoutIds.put(R.layout.tc_video_activity_preprocess, 89);
    layoutIds.put(R.layout.video_activity_choose_cover, 90);
    layoutIds.put(R.layout.video_activity_common_use_bgm, 91);
    layoutIds.put(R.layout.video_activity_publish_smallvideo, 92);
    layoutIds.put(R.layout.video_activity_recorded_video_preview, 93);
    layoutIds.put(R.layout.video_activity_search_bgm, 94);
    layoutIds.put(R.layout.video_activity_select_bgm, 95);
    layoutIds.put(R.layout.video_activity_select_thumb, 96);
    layoutIds.put(R.layout.video_activity_smallvideo_list, 97);
    layoutIds.put(R.layout.video_activity_smallvideo_record, 98);
    layoutIds.put(R.layout.video_activity_video_clip, 99);
    // Code 100 still lands in the second block: (100 - 1) / 50 = 1.
    layoutIds.put(R.layout.video_bottom_sheet_dialogfragment_comment, 100);
    // Code 101 gives (101 - 1) / 50 = 2, the first code routed to bindThirdGroup.
    layoutIds.put(R.layout.video_bottom_sheet_dialogfragment_comment_reply, 101);
    layoutIds.put(R.layout.video_dialogfragment_download_bgm_progress, 102);
    layoutIds.put(R.layout.video_dialogfragment_smallvideo_filter, 103);
    layoutIds.put(R.layout.video_dialogfragment_smallvideo_gallery, 104);
    layoutIds.put(R.layout.video_dialogfragment_smallvideo_tip, 105);
    layoutIds.put(R.layout.video_dialogfragment_upload_smallvideo_progress, 106);
    layoutIds.put(R.layout.video_fragment_smallvideo_list, 107);
    layoutIds.put(R.layout.video_fragment_smallvideo_record, 108);
    layoutIds.put(R.layout.video_fragment_thumbs, 109);
    layoutIds.put(R.layout.video_fragment_videoclip_cutter, 110);
    layoutIds.put(R.layout.video_holder_bgm, 111);
    layoutIds.put(R.layout.video_holder_comment, 112);
    layoutIds.put(R.layout.video_holder_comment_reply, 113);
    layoutIds.put(R.layout.video_holder_comment_tab, 114);
    layoutIds.put(R.layout.video_holder_local_video, 115);
    layoutIds.put(R.layout.video_holder_new_comment_reply, 116);
    layoutIds.put(R.layout.video_holder_smallvideo_filter, 117);
    layoutIds.put(R.layout.video_holder_smallvideo_item, 118);
    layoutIds.put(R.layout.video_holder_thumb, 119);
    layoutIds.put(R.layout.video_player, 120);
    layoutIds.put(R.layout.video_player_holder_quality_item, 121);
    layoutIds.put(R.layout.video_player_holder_speed_item, 122);
    layoutIds.put(R.layout.webview_activity, 123);
    // Highest code in use. The third block has room up to code 150; a code of 151 would give a
    // group index of 3, which getDataBinder has no case for, so that layout would silently bind to
    // null.
    layoutIds.put(R.layout.webview_fragment, 124);
  }

  /**
   * Builds the binding for codes 1 to 50. Each case compares the root's tag with the one string
   * that layout's root is expected to carry and, on a match, constructs the binding from the
   * component and root view; a mismatch throws IllegalArgumentException, which propagates
   * unchanged out of getDataBinder. The method is only called after getDataBinder has rejected a
   * null tag.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int code, Object tag) {
    // Switching on the dispatch code rather than the resource id keeps the case labels small and
    // dense, independent of the values R.layout assigns.
    switch (code) {
      // Pattern shared by every case in the three group methods: the expected tag is "layout/"
      // plus the layout name plus "_0", the same string used as key in InnerLayoutIdLookup. Each
      // block returns or throws, so no case ever falls through into the next.
      case 1: { // layout/app_dialogfragment_statement_0
        // Calling equals on the literal rather than on tag means a tag of any other type, such as
        // an Integer, simply compares unequal instead of failing on a cast.
        if ("layout/app_dialogfragment_statement_0".equals(tag)) {
          // A new binding object is created on every call; nothing here caches or reuses bindings,
          // so two calls for the same view yield two distinct instances.
          return new AgreementDialogBinding(component, view);
        } else {
          // The message names the layout without the "layout/" prefix and "_0" suffix and then
          // appends the tag actually found, so a root tagged "x" gives "The tag for
          // app_dialogfragment_statement is invalid. Received: x".
          throw new IllegalArgumentException("The tag for app_dialogfragment_statement is invalid. Received: " + tag);
        }
      }
      case 2: { // layout/common_dialogfragment_comment_input_0
        if ("layout/common_dialogfragment_comment_input_0".equals(tag)) {
          // When the tag check fails the exception is raised before any constructor runs, so no
          // partially built binding exists afterwards.
          return new CommentInputBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for common_dialogfragment_comment_input is invalid. Received: " + tag);
        }
      }
      case 3: { // layout/common_dialogfragment_download_apk_progress_0
        if ("layout/common_dialogfragment_download_apk_progress_0".equals(tag)) {
          return new DonutProgressBinding4(component, view);
        } else {
          throw new IllegalArgumentException("The tag for common_dialogfragment_download_apk_progress is invalid. Received: " + tag);
        }
      }
      case 4: { // layout/common_dialogfragment_image_picker_0
        if ("layout/common_dialogfragment_image_picker_0".equals(tag)) {
          return new CameraPickBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for common_dialogfragment_image_picker is invalid. Received: " + tag);
        }
      }
      case 5: { // layout/common_dialogfragment_sure_0
        if ("layout/common_dialogfragment_sure_0".equals(tag)) {
          return new DialogTitleBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for common_dialogfragment_sure is invalid. Received: " + tag);
        }
      }
      case 6: { // layout/common_dialogfragment_sure_two_title_0
        if ("layout/common_dialogfragment_sure_two_title_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for common_dialogfragment_sure_two_title is invalid. Received: " + tag);
        }
      }
      // Binding class names need not resemble the layout names, so which class wraps which layout
      // has to be read from these cases rather than inferred from either name.
      case 7: { // layout/common_holder_banner_0
        if ("layout/common_holder_banner_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        } else {
          throw new IllegalArgumentException("The tag for common_holder_banner is invalid. Received: " + tag);
        }
      }
      case 8: { // layout/common_holder_banner_item_0
        if ("layout/common_holder_banner_item_0".equals(tag)) {
          return new ThumbBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for common_holder_banner_item is invalid. Received: " + tag);
        }
      }
      case 9: { // layout/common_holder_navigation_0
        if ("layout/common_holder_navigation_0".equals(tag)) {
          return new RecyclerLayoutBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for common_holder_navigation is invalid. Received: " + tag);
        }
      }
      case 10: { // layout/common_holder_navigation_item_0
        if ("layout/common_holder_navigation_item_0".equals(tag)) {
          return new NavigationItemBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for common_holder_navigation_item is invalid. Received: " + tag);
        }
      }
      case 11: { // layout/core_fragment_loading_0
        if ("layout/core_fragment_loading_0".equals(tag)) {
          return new ProgressFrameBindingImpl(component, view);
        } else {
          throw new IllegalArgumentException("The tag for core_fragment_loading is invalid. Received: " + tag);
        }
      }
      case 12: { // layout/developer_activity_0
        if ("layout/developer_activity_0".equals(tag)) {
          return new RadioGroupTitleBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for developer_activity is invalid. Received: " + tag);
        }
      }
      case 13: { // layout/guide_activity_0
        if ("layout/guide_activity_0".equals(tag)) {
          return new GuideActivityBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for guide_activity is invalid. Received: " + tag);
        }
      }
      // Traced: a root inflated from holder_empty gives layoutIds.get(R.layout.holder_empty) = 14,
      // then (14 - 1) / 50 = 0, so getDataBinder calls this method, and with tag
      // "layout/holder_empty_0" it returns a new EmptyListViewBinding.
      case 14: { // layout/holder_empty_0
        if ("layout/holder_empty_0".equals(tag)) {
          return new EmptyListViewBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for holder_empty is invalid. Received: " + tag);
        }
      }
      case 15: { // layout/holder_load_0
        if ("layout/holder_load_0".equals(tag)) {
          return new RefreshLoadBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for holder_load is invalid. Received: " + tag);
        }
      }
      case 16: { // layout/home_fragment_0
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
      }
      case 17: { // layout/home_fragment_box_0
        if ("layout/home_fragment_box_0".equals(tag)) {
          return new SearchTabsBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for home_fragment_box is invalid. Received: " + tag);
        }
      }
      case 18: { // layout/home_holder_course_0
        if ("layout/home_holder_course_0".equals(tag)) {
          return new CourseBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for home_holder_course is invalid. Received: " + tag);
        }
      }
      case 19: { // layout/home_holder_lector_0
        if ("layout/home_holder_lector_0".equals(tag)) {
          return new LectorItemBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for home_holder_lector is invalid. Received: " + tag);
        }
      }
      case 20: { // layout/home_holder_lector_box_0
        if ("layout/home_holder_lector_box_0".equals(tag)) {
          return new ListTitleBindingImpl(component, view);
        } else {
          throw new IllegalArgumentException("The tag for home_holder_lector_box is invalid. Received: " + tag);
        }
      }
      case 21: { // layout/home_holder_lession_0
        if ("layout/home_holder_lession_0".equals(tag)) {
          return new LessionItemBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for home_holder_lession is invalid. Received: " + tag);
        }
      }
      case 22: { // layout/home_holder_recently_updated_0
        if ("layout/home_holder_recently_updated_0".equals(tag)) {
          return new SingleTextBinding4(component, view);
        } else {
          throw new IllegalArgumentException("The tag for home_holder_recently_updated is invalid. Received: " + tag);
        }
      }
      // Traced for a mid-block code: layout home_holder_recommend_audio is code 23, (23 - 1) / 50
      // = 0, so it is handled here; any tag other than the literal below throws.
      case 23: { // layout/home_holder_recommend_audio_0
        if ("layout/home_holder_recommend_audio_0".equals(tag)) {
          return new CourseItemBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for home_holder_recommend_audio is invalid. Received: " + tag);
        }
      }
      case 24: { // layout/home_holder_recommend_audio_group_0
        if ("layout/home_holder_recommend_audio_group_0".equals(tag)) {
          return new TitleLayoutBindingImpl(component, view);
        } else {
          throw new IllegalArgumentException("The tag for home_holder_recommend_audio_group is invalid. Received: " + tag);
        }
      }
      case 25: { // layout/home_holder_today_hot_0
        if ("layout/home_holder_today_hot_0".equals(tag)) {
          return new CourseItemBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for home_holder_today_hot is invalid. Received: " + tag);
        }
      }
      case 26: { // layout/home_holder_today_hot_box_0
        if ("layout/home_holder_today_hot_box_0".equals(tag)) {
          return new TitleListBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for home_holder_today_hot_box is invalid. Received: " + tag);
        }
      }
      case 27: { // layout/ipk_activity_imagecrop_0
        if ("layout/ipk_activity_imagecrop_0".equals(tag)) {
          return new CropTitleViewBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for ipk_activity_imagecrop is invalid. Received: " + tag);
        }
      }
      case 28: { // layout/ipk_activity_imagepicker_0
        if ("layout/ipk_activity_imagepicker_0".equals(tag)) {
          return new AlbumPickerBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for ipk_activity_imagepicker is invalid. Received: " + tag);
        }
      }
      case 29: { // layout/ipk_activity_imagepreview_0
        if ("layout/ipk_activity_imagepreview_0".equals(tag)) {
          return new TitleViewPagerBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for ipk_activity_imagepreview is invalid. Received: " + tag);
        }
      }
      case 30: { // layout/launch_activity_0
        if ("layout/launch_activity_0".equals(tag)) {
          return new SplashAdBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for launch_activity is invalid. Received: " + tag);
        }
      }
      case 31: { // layout/lesson_activity_section_detail_0
        if ("layout/lesson_activity_section_detail_0".equals(tag)) {
          return new LessonDetailBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for lesson_activity_section_detail is invalid. Received: " + tag);
        }
      }
      case 32: { // layout/lesson_holder_practice_0
        if ("layout/lesson_holder_practice_0".equals(tag)) {
          return new PracticeItemBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for lesson_holder_practice is invalid. Received: " + tag);
        }
      }
      case 33: { // layout/lesson_holder_video_0
        if ("layout/lesson_holder_video_0".equals(tag)) {
          return new SectionItemBindingImpl(component, view);
        } else {
          throw new IllegalArgumentException("The tag for lesson_holder_video is invalid. Received: " + tag);
        }
      }
      case 34: { // layout/login_activity_bind_phone_0
        if ("layout/login_activity_bind_phone_0".equals(tag)) {
          return new LoginProtocolBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for login_activity_bind_phone is invalid. Received: " + tag);
        }
      }
      case 35: { // layout/login_activity_complete_infomation_0
        if ("layout/login_activity_complete_infomation_0".equals(tag)) {
          return new EditDialogBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for login_activity_complete_infomation is invalid. Received: " + tag);
        }
      }
      case 36: { // layout/login_activity_find_password_0
        if ("layout/login_activity_find_password_0".equals(tag)) {
          return new LoginBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for login_activity_find_password is invalid. Received: " + tag);
        }
      }
      case 37: { // layout/login_activity_input_verifycode_0
        if ("layout/login_activity_input_verifycode_0".equals(tag)) {
          return new VerifyCodeBindingImpl(component, view);
        } else {
          throw new IllegalArgumentException("The tag for login_activity_input_verifycode is invalid. Received: " + tag);
        }
      }
      case 38: { // layout/login_activity_password_0
        if ("layout/login_activity_password_0".equals(tag)) {
          return new LoginBinding3(component, view);
        } else {
          throw new IllegalArgumentException("The tag for login_activity_password is invalid. Received: " + tag);
        }
      }
      case 39: { // layout/login_activity_phone_regist_0
        if ("layout/login_activity_phone_regist_0".equals(tag)) {
          return new ProtocolBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for login_activity_phone_regist is invalid. Received: " + tag);
        }
      }
      case 40: { // layout/login_activity_set_password_0
        if ("layout/login_activity_set_password_0".equals(tag)) {
          return new PasswordFormBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for login_activity_set_password is invalid. Received: " + tag);
        }
      }
      case 41: { // layout/login_activity_verify_phone_0
        if ("layout/login_activity_verify_phone_0".equals(tag)) {
          return new LoginBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for login_activity_verify_phone is invalid. Received: " + tag);
        }
      }
      case 42: { // layout/login_activity_verifycode_0
        if ("layout/login_activity_verifycode_0".equals(tag)) {
          return new LoginProtocolBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for login_activity_verifycode is invalid. Received: " + tag);
        }
      }
      // Code 43 gives (43 - 1) / 50 = 0. The tag check is exact and case-sensitive, so
      // "layout/Main_activity_0" would be rejected.
      case 43: { // layout/main_activity_0
        if ("layout/main_activity_0".equals(tag)) {
          return new MainTabBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
      }
      case 44: { // layout/mine_activity_account_bind_set_0
        if ("layout/mine_activity_account_bind_set_0".equals(tag)) {
          return new AccountSecurityBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_activity_account_bind_set is invalid. Received: " + tag);
        }
      }
      case 45: { // layout/mine_activity_homepage_0
        if ("layout/mine_activity_homepage_0".equals(tag)) {
          return new MerchHomeBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_activity_homepage is invalid. Received: " + tag);
        }
      }
      case 46: { // layout/mine_activity_open_notification_0
        if ("layout/mine_activity_open_notification_0".equals(tag)) {
          return new TitleBarBindingImpl(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_activity_open_notification is invalid. Received: " + tag);
        }
      }
      case 47: { // layout/mine_activity_pc_scan_login_0
        if ("layout/mine_activity_pc_scan_login_0".equals(tag)) {
          return new LoginTitleBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_activity_pc_scan_login is invalid. Received: " + tag);
        }
      }
      case 48: { // layout/mine_activity_remove_account_0
        if ("layout/mine_activity_remove_account_0".equals(tag)) {
          return new PickerDialogBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_activity_remove_account is invalid. Received: " + tag);
        }
      }
      case 49: { // layout/mine_activity_remove_account_result_0
        if ("layout/mine_activity_remove_account_result_0".equals(tag)) {
          return new TitleBarBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_activity_remove_account_result is invalid. Received: " + tag);
        }
      }
      // Last case of the first block: (50 - 1) / 50 = 0. A case labelled 51 or above placed here
      // would never be reached, because getDataBinder routes those codes to bindSecondGroup.
      case 50: { // layout/mine_activity_set_notification_item_0
        if ("layout/mine_activity_set_notification_item_0".equals(tag)) {
          return new TitleRecyclerBindingImpl(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_activity_set_notification_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a code outside 1 to 50, which getDataBinder never sends here; a null result
    // would pass back to the caller as no binding.
    return null;
  }
  /**
   * Same contract as bindFirstGroup for codes 51 to 100, the codes for which (code - 1) / 50 is 1.
   * The tag passed in is the one getDataBinder already checked against null.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int code, Object tag) {
    // Any case here outside 51 to 100 would be unreachable, since codes are only dispatched to
    // this method by their block index.
    switch (code) {
      // First code of the second block: (51 - 1) / 50 = 1.
      case 51: { // layout/mine_activity_setting_0
        if ("layout/mine_activity_setting_0".equals(tag)) {
          return new SettingsBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
      }
      case 52: { // layout/mine_activity_update_binded_phone_0
        if ("layout/mine_activity_update_binded_phone_0".equals(tag)) {
          return new AccountFormBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_activity_update_binded_phone is invalid. Received: " + tag);
        }
      }
      case 53: { // layout/mine_activity_update_password_0
        if ("layout/mine_activity_update_password_0".equals(tag)) {
          return new VerifyCodeBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_activity_update_password is invalid. Received: " + tag);
        }
      }
      case 54: { // layout/mine_dialogfragment_coupon_0
        if ("layout/mine_dialogfragment_coupon_0".equals(tag)) {
          return new CouponDialogBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_dialogfragment_coupon is invalid. Received: " + tag);
        }
      }
      case 55: { // layout/mine_dialogfragment_custom_service_0
        if ("layout/mine_dialogfragment_custom_service_0".equals(tag)) {
          return new DialogListBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_dialogfragment_custom_service is invalid. Received: " + tag);
        }
      }
      case 56: { // layout/mine_dialogfragment_delete_video_sure_0
        if ("layout/mine_dialogfragment_delete_video_sure_0".equals(tag)) {
          return new DeleteDialogBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_dialogfragment_delete_video_sure is invalid. Received: " + tag);
        }
      }
      case 57: { // layout/mine_dialogfragment_unbind_sure_0
        if ("layout/mine_dialogfragment_unbind_sure_0".equals(tag)) {
          return new ConfirmDeleteBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_dialogfragment_unbind_sure is invalid. Received: " + tag);
        }
      }
      case 58: { // layout/mine_dialogfragment_unfocus_sure_0
        if ("layout/mine_dialogfragment_unfocus_sure_0".equals(tag)) {
          return new DeleteConfirmBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_dialogfragment_unfocus_sure is invalid. Received: " + tag);
        }
      }
      // Traced: mine_fragment has code 59 and (59 - 1) / 50 = 1, so a root tagged
      // "layout/mine_fragment_0" yields a new UserProfileBindingImpl here, and any other tag
      // throws IllegalArgumentException naming mine_fragment.
      case 59: { // layout/mine_fragment_0
        if ("layout/mine_fragment_0".equals(tag)) {
          return new UserProfileBindingImpl(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
      }
      case 60: { // layout/mine_fragment_homepage_0
        if ("layout/mine_fragment_homepage_0".equals(tag)) {
          return new RecyclerPageBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_fragment_homepage is invalid. Received: " + tag);
        }
      }
      case 61: { // layout/mine_holder_bind_account_0
        if ("layout/mine_holder_bind_account_0".equals(tag)) {
          return new BindItemBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_holder_bind_account is invalid. Received: " + tag);
        }
      }
      case 62: { // layout/mine_holder_customer_service_0
        if ("layout/mine_holder_customer_service_0".equals(tag)) {
          return new ServiceItemBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_holder_customer_service is invalid. Received: " + tag);
        }
      }
      case 63: { // layout/mine_holder_nav_item_0
        if ("layout/mine_holder_nav_item_0".equals(tag)) {
          return new NavigationItemBindingImpl(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_holder_nav_item is invalid. Received: " + tag);
        }
      }
      case 64: { // layout/mine_holder_notification_item_0
        if ("layout/mine_holder_notification_item_0".equals(tag)) {
          return new TabItemBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_holder_notification_item is invalid. Received: " + tag);
        }
      }
      case 65: { // layout/mine_holder_remove_account_reason_0
        if ("layout/mine_holder_remove_account_reason_0".equals(tag)) {
          return new RemoveReasonBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_holder_remove_account_reason is invalid. Received: " + tag);
        }
      }
      case 66: { // layout/mine_holder_smallvideo_0
        if ("layout/mine_holder_smallvideo_0".equals(tag)) {
          return new VideoItemBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for mine_holder_smallvideo is invalid. Received: " + tag);
        }
      }
      case 67: { // layout/music_activity_mv_player_0
        if ("layout/music_activity_mv_player_0".equals(tag)) {
          return new FrameHolderBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_activity_mv_player is invalid. Received: " + tag);
        }
      }
      case 68: { // layout/music_activity_original_top_0
        if ("layout/music_activity_original_top_0".equals(tag)) {
          return new BannerTitleBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_activity_original_top is invalid. Received: " + tag);
        }
      }
      // Code 69 gives (69 - 1) / 50 = 1. As in every case, the constructor receives the root view
      // itself, not a child looked up from it.
      case 69: { // layout/music_activity_player_0
        if ("layout/music_activity_player_0".equals(tag)) {
          return new BannerItemBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_activity_player is invalid. Received: " + tag);
        }
      }
      case 70: { // layout/music_dialogfragment_playlist_0
        if ("layout/music_dialogfragment_playlist_0".equals(tag)) {
          return new PlayModeBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_dialogfragment_playlist is invalid. Received: " + tag);
        }
      }
      case 71: { // layout/music_fragment_lrc_0
        if ("layout/music_fragment_lrc_0".equals(tag)) {
          return new MusicPlayerBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_fragment_lrc is invalid. Received: " + tag);
        }
      }
      case 72: { // layout/music_fragment_player_0
        if ("layout/music_fragment_player_0".equals(tag)) {
          return new MusicPlayerBinding4(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_fragment_player is invalid. Received: " + tag);
        }
      }
      case 73: { // layout/music_frament_0
        if ("layout/music_frament_0".equals(tag)) {
          return new MusicListBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_frament is invalid. Received: " + tag);
        }
      }
      case 74: { // layout/music_holder_album_0
        if ("layout/music_holder_album_0".equals(tag)) {
          return new AlbumItemBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_holder_album is invalid. Received: " + tag);
        }
      }
      case 75: { // layout/music_holder_album_box_0
        if ("layout/music_holder_album_box_0".equals(tag)) {
          return new RecyclerTitleBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_holder_album_box is invalid. Received: " + tag);
        }
      }
      case 76: { // layout/music_holder_music_man_0
        if ("layout/music_holder_music_man_0".equals(tag)) {
          return new SingerItemBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_holder_music_man is invalid. Received: " + tag);
        }
      }
      case 77: { // layout/music_holder_music_man_box_0
        if ("layout/music_holder_music_man_box_0".equals(tag)) {
          return new ListPageBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_holder_music_man_box is invalid. Received: " + tag);
        }
      }
      case 78: { // layout/music_holder_playlist_item_0
        if ("layout/music_holder_playlist_item_0".equals(tag)) {
          return new MusicItemBinding7(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_holder_playlist_item is invalid. Received: " + tag);
        }
      }
      case 79: { // layout/music_holder_song_list_item_0
        if ("layout/music_holder_song_list_item_0".equals(tag)) {
          return new MusicItemBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_holder_song_list_item is invalid. Received: " + tag);
        }
      }
      case 80: { // layout/music_holder_song_title_0
        if ("layout/music_holder_song_title_0".equals(tag)) {
          return new TitleTimeBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_holder_song_title is invalid. Received: " + tag);
        }
      }
      case 81: { // layout/music_view_control_0
        if ("layout/music_view_control_0".equals(tag)) {
          return new SongListItemBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for music_view_control is invalid. Received: " + tag);
        }
      }
      case 82: { // layout/scanner_activity_0
        if ("layout/scanner_activity_0".equals(tag)) {
          return new ScannerBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for scanner_activity is invalid. Received: " + tag);
        }
      }
      case 83: { // layout/share_dialogfragment_0
        if ("layout/share_dialogfragment_0".equals(tag)) {
          return new ShareBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for share_dialogfragment is invalid. Received: " + tag);
        }
      }
      case 84: { // layout/share_holder_item_0
        if ("layout/share_holder_item_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for share_holder_item is invalid. Received: " + tag);
        }
      }
      case 85: { // layout/signup_fragment_0
        if ("layout/signup_fragment_0".equals(tag)) {
          return new MainPageBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for signup_fragment is invalid. Received: " + tag);
        }
      }
      case 86: { // layout/signup_fragment_item_0
        if ("layout/signup_fragment_item_0".equals(tag)) {
          return new TabRecyclerBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for signup_fragment_item is invalid. Received: " + tag);
        }
      }
      case 87: { // layout/signup_holder_activity_0
        if ("layout/signup_holder_activity_0".equals(tag)) {
          return new ActivityItemBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for signup_holder_activity is invalid. Received: " + tag);
        }
      }
      case 88: { // layout/signup_holder_tab_0
        if ("layout/signup_holder_tab_0".equals(tag)) {
          return new ItemSignupTabBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for signup_holder_tab is invalid. Received: " + tag);
        }
      }
      case 89: { // layout/tc_video_activity_preprocess_0
        if ("layout/tc_video_activity_preprocess_0".equals(tag)) {
          return new ContainerBinding3(component, view);
        } else {
          throw new IllegalArgumentException("The tag for tc_video_activity_preprocess is invalid. Received: " + tag);
        }
      }
      case 90: { // layout/video_activity_choose_cover_0
        if ("layout/video_activity_choose_cover_0".equals(tag)) {
          return new VideoEditBinding3(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_activity_choose_cover is invalid. Received: " + tag);
        }
      }
      case 91: { // layout/video_activity_common_use_bgm_0
        if ("layout/video_activity_common_use_bgm_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_activity_common_use_bgm is invalid. Received: " + tag);
        }
      }
      case 92: { // layout/video_activity_publish_smallvideo_0
        if ("layout/video_activity_publish_smallvideo_0".equals(tag)) {
          return new PublishFormBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_activity_publish_smallvideo is invalid. Received: " + tag);
        }
      }
      case 93: { // layout/video_activity_recorded_video_preview_0
        if ("layout/video_activity_recorded_video_preview_0".equals(tag)) {
          return new VideoPlayerBinding3(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_activity_recorded_video_preview is invalid. Received: " + tag);
        }
      }
      case 94: { // layout/video_activity_search_bgm_0
        if ("layout/video_activity_search_bgm_0".equals(tag)) {
          return new SearchBarBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_activity_search_bgm is invalid. Received: " + tag);
        }
      }
      case 95: { // layout/video_activity_select_bgm_0
        if ("layout/video_activity_select_bgm_0".equals(tag)) {
          return new SearchListBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_activity_select_bgm is invalid. Received: " + tag);
        }
      }
      case 96: { // layout/video_activity_select_thumb_0
        if ("layout/video_activity_select_thumb_0".equals(tag)) {
          return new CategoryBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_activity_select_thumb is invalid. Received: " + tag);
        }
      }
      case 97: { // layout/video_activity_smallvideo_list_0
        if ("layout/video_activity_smallvideo_list_0".equals(tag)) {
          return new SingleFrameBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_activity_smallvideo_list is invalid. Received: " + tag);
        }
      }
      case 98: { // layout/video_activity_smallvideo_record_0
        if ("layout/video_activity_smallvideo_record_0".equals(tag)) {
          return new FrameBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_activity_smallvideo_record is invalid. Received: " + tag);
        }
      }
      case 99: { // layout/video_activity_video_clip_0
        if ("layout/video_activity_video_clip_0".equals(tag)) {
          return new VideoEditBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_activity_video_clip is invalid. Received: " + tag);
        }
      }
      // Last code of the second block: (100 - 1) / 50 = 1, while the next code, 101, already gives
      // 2.
      case 100: { // layout/video_bottom_sheet_dialogfragment_comment_0
        if ("layout/video_bottom_sheet_dialogfragment_comment_0".equals(tag)) {
          return new CommentDialogBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_bottom_sheet_dialogfragment_comment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a code outside 51 to 100, which getDataBinder never sends here.
    return null;
  }
  /**
   * Codes 101 to 124, for which (code - 1) / 50 is 2, under the same tag contract as the other two
   * groups. It holds 24 cases, so codes 125 to 150 are free for further layouts before a fourth
   * group would be needed.
   */
  private final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view, int code, Object tag) {
    switch (code) {
      // First code of the third block: (101 - 1) / 50 = 2.
      case 101: { // layout/video_bottom_sheet_dialogfragment_comment_reply_0
        if ("layout/video_bottom_sheet_dialogfragment_comment_reply_0".equals(tag)) {
          return new CommentPanelBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_bottom_sheet_dialogfragment_comment_reply is invalid. Received: " + tag);
        }
      }
      case 102: { // layout/video_dialogfragment_download_bgm_progress_0
        if ("layout/video_dialogfragment_download_bgm_progress_0".equals(tag)) {
          return new DonutProgressBinding6(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_dialogfragment_download_bgm_progress is invalid. Received: " + tag);
        }
      }
      case 103: { // layout/video_dialogfragment_smallvideo_filter_0
        if ("layout/video_dialogfragment_smallvideo_filter_0".equals(tag)) {
          return new BeautyFilterBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_dialogfragment_smallvideo_filter is invalid. Received: " + tag);
        }
      }
      case 104: { // layout/video_dialogfragment_smallvideo_gallery_0
        if ("layout/video_dialogfragment_smallvideo_gallery_0".equals(tag)) {
          return new VideoPageBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_dialogfragment_smallvideo_gallery is invalid. Received: " + tag);
        }
      }
      case 105: { // layout/video_dialogfragment_smallvideo_tip_0
        if ("layout/video_dialogfragment_smallvideo_tip_0".equals(tag)) {
          return new DialogActionBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_dialogfragment_smallvideo_tip is invalid. Received: " + tag);
        }
      }
      case 106: { // layout/video_dialogfragment_upload_smallvideo_progress_0
        if ("layout/video_dialogfragment_upload_smallvideo_progress_0".equals(tag)) {
          return new DonutProgressBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_dialogfragment_upload_smallvideo_progress is invalid. Received: " + tag);
        }
      }
      case 107: { // layout/video_fragment_smallvideo_list_0
        if ("layout/video_fragment_smallvideo_list_0".equals(tag)) {
          return new ProgressListBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_fragment_smallvideo_list is invalid. Received: " + tag);
        }
      }
      case 108: { // layout/video_fragment_smallvideo_record_0
        if ("layout/video_fragment_smallvideo_record_0".equals(tag)) {
          return new VideoRecordBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_fragment_smallvideo_record is invalid. Received: " + tag);
        }
      }
      case 109: { // layout/video_fragment_thumbs_0
        if ("layout/video_fragment_thumbs_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_fragment_thumbs is invalid. Received: " + tag);
        }
      }
      case 110: { // layout/video_fragment_videoclip_cutter_0
        if ("layout/video_fragment_videoclip_cutter_0".equals(tag)) {
          return new CutterTipBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_fragment_videoclip_cutter is invalid. Received: " + tag);
        }
      }
      case 111: { // layout/video_holder_bgm_0
        if ("layout/video_holder_bgm_0".equals(tag)) {
          return new MusicItemBinding5(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_holder_bgm is invalid. Received: " + tag);
        }
      }
      // Traced: video_holder_comment is code 112, (112 - 1) / 50 = 2, so getDataBinder routes it
      // here; with tag "layout/video_holder_comment_0" the result is a new
      // VideoCommentItemBinding.
      case 112: { // layout/video_holder_comment_0
        if ("layout/video_holder_comment_0".equals(tag)) {
          return new VideoCommentItemBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_holder_comment is invalid. Received: " + tag);
        }
      }
      case 113: { // layout/video_holder_comment_reply_0
        if ("layout/video_holder_comment_reply_0".equals(tag)) {
          return new ArticleItemBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_holder_comment_reply is invalid. Received: " + tag);
        }
      }
      case 114: { // layout/video_holder_comment_tab_0
        if ("layout/video_holder_comment_tab_0".equals(tag)) {
          return new ItemTabBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_holder_comment_tab is invalid. Received: " + tag);
        }
      }
      case 115: { // layout/video_holder_local_video_0
        if ("layout/video_holder_local_video_0".equals(tag)) {
          return new VideoThumbBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_holder_local_video is invalid. Received: " + tag);
        }
      }
      case 116: { // layout/video_holder_new_comment_reply_0
        if ("layout/video_holder_new_comment_reply_0".equals(tag)) {
          return new VideoCommentBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_holder_new_comment_reply is invalid. Received: " + tag);
        }
      }
      case 117: { // layout/video_holder_smallvideo_filter_0
        if ("layout/video_holder_smallvideo_filter_0".equals(tag)) {
          return new VideoHolderSmallvideoFilterBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_holder_smallvideo_filter is invalid. Received: " + tag);
        }
      }
      case 118: { // layout/video_holder_smallvideo_item_0
        if ("layout/video_holder_smallvideo_item_0".equals(tag)) {
          return new VideoPlayerBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_holder_smallvideo_item is invalid. Received: " + tag);
        }
      }
      case 119: { // layout/video_holder_thumb_0
        if ("layout/video_holder_thumb_0".equals(tag)) {
          return new ThumbBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_holder_thumb is invalid. Received: " + tag);
        }
      }
      case 120: { // layout/video_player_0
        if ("layout/video_player_0".equals(tag)) {
          return new VideoPlayerBinding5(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
        }
      }
      case 121: { // layout/video_player_holder_quality_item_0
        if ("layout/video_player_holder_quality_item_0".equals(tag)) {
          return new FileClarityBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_player_holder_quality_item is invalid. Received: " + tag);
        }
      }
      case 122: { // layout/video_player_holder_speed_item_0
        if ("layout/video_player_holder_speed_item_0".equals(tag)) {
          return new TextBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for video_player_holder_speed_item is invalid. Received: " + tag);
        }
      }
      case 123: { // layout/webview_activity_0
        if ("layout/webview_activity_0".equals(tag)) {
          return new TitleBarPageBinding(component, view);
        } else {
          throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
        }
      }
      // Highest code in layoutIds: (124 - 1) / 50 = 2.
      case 124: { // layout/webview_fragment_0
        if ("layout/webview_fragment_0".equals(tag)) {
          return new WebPageBinding2(component, view);
        } else {
          throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a code in 125 to 150, which layoutIds does not assign, so no registered
    // layout ends here.
    return null;
  }

  /**
   * Single-root entry point. An unknown layout id yields null without inspecting the view; a known
   * one requires a non-null root tag and then either returns a new binding or throws from the
   * group method when the tag text does not match. The layout id must be the one the view was
   * inflated from, since only the tag check ties the two together.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray lookup by resource id; an absent id returns the default 0 rather than
    // throwing.
    int code = layoutIds.get(layoutId);
    // Only positive codes are dispatched; 0 skips straight to the null return without reading the
    // view's tag.
    if(code > 0) {
      // Read once and passed down, so the group methods compare the very object that passed the
      // null check.
      final Object tag = view.getTag();
      // Without this check a null tag would still fail the string comparison, but it would surface
      // as the per-layout IllegalArgumentException ending in "Received: null" instead of this
      // message.
      if(tag == null) {
        // This is a plain RuntimeException, not the IllegalArgumentException the group methods
        // throw, so a caller catching only the latter will not catch a missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // each group handles 50 consecutive layout codes
      switch((code - 1) / 50) {
        case 0: {
          // The group methods receive the code unchanged, so their case labels are the same
          // numbers stored in layoutIds.
          return bindFirstGroup(component, view, code, tag);
        }
        case 1: {
          return bindSecondGroup(component, view, code, tag);
        }
        case 2: {
          return bindThirdGroup(component, view, code, tag);
        }
      }
    }
    // Returned for a layout not in layoutIds, and for a code whose block index has no case above.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. No branch here builds a
   * binding from several views: it only enforces that a registered layout's first root carries a
   * tag and otherwise returns null, so any multi-root layout is left for other code to bind.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Only view[0] is examined; tags on later roots are never checked. A null or empty array, or a
    // layout id missing from layoutIds, skips the check entirely. Example: a registered layout
    // whose first root is tagged passes the check and still gets null.
    if(view != null && view.length != 0 && layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // null tells the caller that this mapper produced no binding for the array.
    return null;
  }

  /**
   * Lists further mappers that the data binding runtime consults alongside this one; this class
   * only returns them and never calls into them itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below. Every call builds a new list holding new
    // mapper instances, so callers are free to modify the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper shipped with the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The two remaining entries are mappers from the app.image and app.utils packages, added after
    // the library mapper, in this fixed order.
    result.add(new app.image.ImageDataBinderMapper());
    result.add(new app.utils.UtilsDataBinderMapper());
    return result;
  }

  /**
   * Tag of an included layout's root ("layout/<name>_0") to its layout id, or 0 when the tag
   * belongs to no layout registered here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map lookup means a null tag never triggers initialisation of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first non-null call here initialises InnerLayoutIdLookup and fills its map; later calls
    // reuse it. The value is an R.layout id, not a dispatch code, so it can be handed to
    // getDataBinder: "layout/holder_empty_0" yields R.layout.holder_empty, which getDataBinder
    // maps to code 14.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag cannot raise a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Name of a bindable property id, or null for an id this module does not know.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup. SparseArray.get returns null for an absent key, so ids
    // in the gaps of the table, such as 4, 7 and 8, give null, as do negative ids and any id above
    // 97.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class: its static block runs on the first access to sKeys, under Java's class
   * initialisation rules, so the table is built only if convertBrIdToString is ever called. The
   * JVM guards that initialisation, so concurrent first calls all see the fully built table.
   */
  private static class InnerBrLookup {
    /**
     * Keys are bindable property ids, values their names; the ids are not contiguous, which is why
     * a SparseArray is used instead of an array indexed by id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // Id 0 is named _all, the id data binding uses to signal that every property of an object
      // changed.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "album");
      sKeys.put(3, "navigation");
      sKeys.put(5, "bind");
      sKeys.put(6, "comment");
      sKeys.put(9, "config");
      sKeys.put(10, "countdown");
      sKeys.put(11, "option");
      sKeys.put(12, "clickHandler");
      sKeys.put(13, "coupon");
      sKeys.put(15, "primaryGroup");
      sKeys.put(18, "item");
      sKeys.put(19, "draft");
      sKeys.put(20, "secondListener");
      sKeys.put(21, "secondaryField");
      sKeys.put(28, "selectedIndex");
      sKeys.put(29, "course");
      sKeys.put(32, "info");
      sKeys.put(44, "lession");
      sKeys.put(46, "refreshListener");
      sKeys.put(51, "music");
      sKeys.put(58, "passwordListener");
      sKeys.put(63, "phoneInfo");
      sKeys.put(64, "phoneListener");
      sKeys.put(65, "secondTextListener");
      sKeys.put(66, "codeListener");
      sKeys.put(67, "listener");
      sKeys.put(71, "primaryField");
      sKeys.put(72, "secondaryField");
      sKeys.put(75, "reason");
      sKeys.put(76, "section");
      sKeys.put(77, "callbacks");
      sKeys.put(82, "singer");
      sKeys.put(83, "music");
      sKeys.put(84, "controller");
      sKeys.put(87, "signupTab");
      sKeys.put(88, "thumb");
      sKeys.put(89, "secondaryGroup");
      sKeys.put(91, "host");
      sKeys.put(93, "user");
      sKeys.put(95, "nickListener");
      sKeys.put(96, "emailListener");
      // Highest id in the table; every entry is added in ascending id order.
      sKeys.put(97, "video");
    }
  }

  /**
   * Holder class for the tag-to-layout map, initialised on the first getLayoutId call with a
   * non-null tag, with the same JVM guarantee as InnerBrLookup that concurrent first callers see a
   * complete map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag literals in the group methods character for character; a key that
     * differs makes getLayoutId miss a layout that getDataBinder would still bind.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(124);

    static {
      // Each key is "layout/" plus the layout name plus "_0" and each value the layout's resource
      // id. A layout left out of this map still binds through getDataBinder, but getLayoutId
      // returns 0 for its tag.
      sKeys.put("layout/app_dialogfragment_statement_0", R.layout.app_dialogfragment_statement);
      sKeys.put("layout/common_dialogfragment_comment_input_0", R.layout.common_dialogfragment_comment_input);
      sKeys.put("layout/common_dialogfragment_download_apk_progress_0", R.layout.common_dialogfragment_download_apk_progress);
      sKeys.put("layout/common_dialogfragment_image_picker_0", R.layout.common_dialogfragment_image_picker);
      sKeys.put("layout/common_dialogfragment_sure_0", R.layout.common_dialogfragment_sure);
      sKeys.put("layout/common_dialogfragment_sure_two_title_0", R.layout.common_dialogfragment_sure_two_title);
      sKeys.put("layout/common_holder_banner_0", R.layout.common_holder_banner);
      sKeys.put("layout/common_holder_banner_item_0", R.layout.common_holder_banner_item);
      sKeys.put("layout/common_holder_navigation_0", R.layout.common_holder_navigation);
      sKeys.put("layout/common_holder_navigation_item_0", R.layout.common_holder_navigation_item);
      sKeys.put("layout/core_fragment_loading_0", R.layout.core_fragment_loading);
      sKeys.put("layout/developer_activity_0", R.layout.developer_activity);
      sKeys.put("layout/guide_activity_0", R.layout.guide_activity);
      sKeys.put("layout/holder_empty_0", R.layout.holder_empty);
      sKeys.put("layout/holder_load_0", R.layout.holder_load);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_fragment_box_0", R.layout.home_fragment_box);
      sKeys.put("layout/home_holder_course_0", R.layout.home_holder_course);
      sKeys.put("layout/home_holder_lector_0", R.layout.home_holder_lector);
      sKeys.put("layout/home_holder_lector_box_0", R.layout.home_holder_lector_box);
      sKeys.put("layout/home_holder_lession_0", R.layout.home_holder_lession);
      sKeys.put("layout/home_holder_recently_updated_0", R.layout.home_holder_recently_updated);
      sKeys.put("layout/home_holder_recommend_audio_0", R.layout.home_holder_recommend_audio);
      sKeys.put("layout/home_holder_recommend_audio_group_0", R.layout.home_holder_recommend_audio_group);
      sKeys.put("layout/home_holder_today_hot_0", R.layout.home_holder_today_hot);
      sKeys.put("layout/home_holder_today_hot_box_0", R.layout.home_holder_today_hot_box);
      sKeys.put("layout/ipk_activity_imagecrop_0", R.layout.ipk_activity_imagecrop);
      sKeys.put("layout/ipk_activity_imagepicker_0", R.layout.ipk_activity_imagepicker);
      sKeys.put("layout/ipk_activity_imagepreview_0", R.layout.ipk_activity_imagepreview);
      sKeys.put("layout/launch_activity_0", R.layout.launch_activity);
      sKeys.put("layout/lesson_activity_section_detail_0", R.layout.lesson_activity_section_detail);
      sKeys.put("layout/lesson_holder_practice_0", R.layout.lesson_holder_practice);
      sKeys.put("layout/lesson_holder_video_0", R.layout.lesson_holder_video);
      sKeys.put("layout/login_activity_bind_phone_0", R.layout.login_activity_bind_phone);
      sKeys.put("layout/login_activity_complete_infomation_0", R.layout.login_activity_complete_infomation);
      sKeys.put("layout/login_activity_find_password_0", R.layout.login_activity_find_password);
      sKeys.put("layout/login_activity_input_verifycode_0", R.layout.login_activity_input_verifycode);
      sKeys.put("layout/login_activity_password_0", R.layout.login_activity_password);
      sKeys.put("layout/login_activity_phone_regist_0", R.layout.login_activity_phone_regist);
      sKeys.put("layout/login_activity_set_password_0", R.layout.login_activity_set_password);
      sKeys.put("layout/login_activity_verify_phone_0", R.layout.login_activity_verify_phone);
      sKeys.put("layout/login_activity_verifycode_0", R.layout.login_activity_verifycode);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/mine_activity_account_bind_set_0", R.layout.mine_activity_account_bind_set);
      sKeys.put("layout/mine_activity_homepage_0", R.layout.mine_activity_homepage);
      sKeys.put("layout/mine_activity_open_notification_0", R.layout.mine_activity_open_notification);
      sKeys.put("layout/mine_activity_pc_scan_login_0", R.layout.mine_activity_pc_scan_login);
      sKeys.put("layout/mine_activity_remove_account_0", R.layout.mine_activity_remove_account);
      sKeys.put("layout/mine_activity_remove_account_result_0", R.layout.mine_activity_remove_account_result);
      sKeys.put("layout/mine_activity_set_notification_item_0", R.layout.mine_activity_set_notification_item);
      sKeys.put("layout/mine_activity_setting_0", R.layout.mine_activity_setting);
      sKeys.put("layout/mine_activity_update_binded_phone_0", R.layout.mine_activity_update_binded_phone);
      sKeys.put("layout/mine_activity_update_password_0", R.layout.mine_activity_update_password);
      sKeys.put("layout/mine_dialogfragment_coupon_0", R.layout.mine_dialogfragment_coupon);
      sKeys.put("layout/mine_dialogfragment_custom_service_0", R.layout.mine_dialogfragment_custom_service);
      sKeys.put("layout/mine_dialogfragment_delete_video_sure_0", R.layout.mine_dialogfragment_delete_video_sure);
      sKeys.put("layout/mine_dialogfragment_unbind_sure_0", R.layout.mine_dialogfragment_unbind_sure);
      sKeys.put("layout/mine_dialogfragment_unfocus_sure_0", R.layout.mine_dialogfragment_unfocus_sure);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/mine_fragment_homepage_0", R.layout.mine_fragment_homepage);
      sKeys.put("layout/mine_holder_bind_account_0", R.layout.mine_holder_bind_account);
      sKeys.put("layout/mine_holder_customer_service_0", R.layout.mine_holder_customer_service);
      sKeys.put("layout/mine_holder_nav_item_0", R.layout.mine_holder_nav_item);
      sKeys.put("layout/mine_holder_notification_item_0", R.layout.mine_holder_notification_item);
      sKeys.put("layout/mine_holder_remove_account_reason_0", R.layout.mine_holder_remove_account_reason);
      sKeys.put("layout/mine_holder_smallvideo_0", R.layout.mine_holder_smallvideo);
      sKeys.put("layout/music_activity_mv_player_0", R.layout.music_activity_mv_player);
      sKeys.put("layout/music_activity_original_top_0", R.layout.music_activity_original_top);
      sKeys.put("layout/music_activity_player_0", R.layout.music_activity_player);
      sKeys.put("layout/music_dialogfragment_playlist_0", R.layout.music_dialogfragment_playlist);
      sKeys.put("layout/music_fragment_lrc_0", R.layout.music_fragment_lrc);
      sKeys.put("layout/music_fragment_player_0", R.layout.music_fragment_player);
      sKeys.put("layout/music_frament_0", R.layout.music_frament);
      sKeys.put("layout/music_holder_album_0", R.layout.music_holder_album);
      sKeys.put("layout/music_holder_album_box_0", R.layout.music_holder_album_box);
      sKeys.put("layout/music_holder_music_man_0", R.layout.music_holder_music_man);
      sKeys.put("layout/music_holder_music_man_box_0", R.layout.music_holder_music_man_box);
      sKeys.put("layout/music_holder_playlist_item_0", R.layout.music_holder_playlist_item);
      sKeys.put("layout/music_holder_song_list_item_0", R.layout.music_holder_song_list_item);
      sKeys.put("layout/music_holder_song_title_0", R.layout.music_holder_song_title);
      sKeys.put("layout/music_view_control_0", R.layout.music_view_control);
      sKeys.put("layout/scanner_activity_0", R.layout.scanner_activity);
      sKeys.put("layout/share_dialogfragment_0", R.layout.share_dialogfragment);
      sKeys.put("layout/share_holder_item_0", R.layout.share_holder_item);
      sKeys.put("layout/signup_fragment_0", R.layout.signup_fragment);
      sKeys.put("layout/signup_fragment_item_0", R.layout.signup_fragment_item);
      sKeys.put("layout/signup_holder_activity_0", R.layout.signup_holder_activity);
      sKeys.put("layout/signup_holder_tab_0", R.layout.signup_holder_tab);
      sKeys.put("layout/tc_video_activity_preprocess_0", R.layout.tc_video_activity_preprocess);
      sKeys.put("layout/video_activity_choose_cover_0", R.layout.video_activity_choose_cover);
      sKeys.put("layout/video_activity_common_use_bgm_0", R.layout.video_activity_common_use_bgm);
      sKeys.put("layout/video_activity_publish_smallvideo_0", R.layout.video_activity_publish_smallvideo);
      sKeys.put("layout/video_activity_recorded_video_preview_0", R.layout.video_activity_recorded_video_preview);
      sKeys.put("layout/video_activity_search_bgm_0", R.layout.video_activity_search_bgm);
      sKeys.put("layout/video_activity_select_bgm_0", R.layout.video_activity_select_bgm);
      sKeys.put("layout/video_activity_select_thumb_0", R.layout.video_activity_select_thumb);
      sKeys.put("layout/video_activity_smallvideo_list_0", R.layout.video_activity_smallvideo_list);
      sKeys.put("layout/video_activity_smallvideo_record_0", R.layout.video_activity_smallvideo_record);
      sKeys.put("layout/video_activity_video_clip_0", R.layout.video_activity_video_clip);
      sKeys.put("layout/video_bottom_sheet_dialogfragment_comment_0", R.layout.video_bottom_sheet_dialogfragment_comment);
      sKeys.put("layout/video_bottom_sheet_dialogfragment_comment_reply_0", R.layout.video_bottom_sheet_dialogfragment_comment_reply);
      sKeys.put("layout/video_dialogfragment_download_bgm_progress_0", R.layout.video_dialogfragment_download_bgm_progress);
      sKeys.put("layout/video_dialogfragment_smallvideo_filter_0", R.layout.video_dialogfragment_smallvideo_filter);
      sKeys.put("layout/video_dialogfragment_smallvideo_gallery_0", R.layout.video_dialogfragment_smallvideo_gallery);
      sKeys.put("layout/video_dialogfragment_smallvideo_tip_0", R.layout.video_dialogfragment_smallvideo_tip);
      sKeys.put("layout/video_dialogfragment_upload_smallvideo_progress_0", R.layout.video_dialogfragment_upload_smallvideo_progress);
      sKeys.put("layout/video_fragment_smallvideo_list_0", R.layout.video_fragment_smallvideo_list);
      sKeys.put("layout/video_fragment_smallvideo_record_0", R.layout.video_fragment_smallvideo_record);
      sKeys.put("layout/video_fragment_thumbs_0", R.layout.video_fragment_thumbs);
      sKeys.put("layout/video_fragment_videoclip_cutter_0", R.layout.video_fragment_videoclip_cutter);
      sKeys.put("layout/video_holder_bgm_0", R.layout.video_holder_bgm);
      sKeys.put("layout/video_holder_comment_0", R.layout.video_holder_comment);
      sKeys.put("layout/video_holder_comment_reply_0", R.layout.video_holder_comment_reply);
      sKeys.put("layout/video_holder_comment_tab_0", R.layout.video_holder_comment_tab);
      sKeys.put("layout/video_holder_local_video_0", R.layout.video_holder_local_video);
      sKeys.put("layout/video_holder_new_comment_reply_0", R.layout.video_holder_new_comment_reply);
      sKeys.put("layout/video_holder_smallvideo_filter_0", R.layout.video_holder_smallvideo_filter);
      sKeys.put("layout/video_holder_smallvideo_item_0", R.layout.video_holder_smallvideo_item);
      sKeys.put("layout/video_holder_thumb_0", R.layout.video_holder_thumb);
      sKeys.put("layout/video_player_0", R.layout.video_player);
      sKeys.put("layout/video_player_holder_quality_item_0", R.layout.video_player_holder_quality_item);
      sKeys.put("layout/video_player_holder_speed_item_0", R.layout.video_player_holder_speed_item);
      sKeys.put("layout/webview_activity_0", R.layout.webview_activity);
      // Last of the 124 entries, kept in the same alphabetical order as layoutIds and the group
      // cases, so the three lists can be compared line by line when a layout is added or renamed.
      sKeys.put("layout/webview_fragment_0", R.layout.webview_fragment);
    }
  }
}
