/*
 * Binds an observable merchant profile to a profile header made of images, texts, a gender icon, a
 * follow state and visibility toggles. setMerchUserInfo registers the object in observer slot 0
 * and sets bit 0x1. onChangeMerchUserInfo maps property ids to bits 0x1, 0x2, 0x4 and 0x8, and
 * invalidateAll sets 0x10. executeBindings takes the flags under the lock, calls only the getters
 * whose mask matches, and writes only the matching groups of views, so a change to one of the
 * three single-property ids touches one view.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.preset.ImagePresets;

import com.app.follow.FollowStyles;
import com.app.model.MerchUserInfo;
import com.app.ui.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;

public class MerchHomeBinding extends MerchUserInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views that have ids but no bound expression take slots 10 to 17, after the bound views in
    // slots 1 to 9, so mapBindings is sized 18.
    sViewsWithIds.put(R.id.title, 10);
    sViewsWithIds.put(R.id.cl, 11);
    sViewsWithIds.put(R.id.cl_info, 12);
    sViewsWithIds.put(R.id.ll_focus, 13);
    sViewsWithIds.put(R.id.ll_fans, 14);
    sViewsWithIds.put(R.id.tv_edit, 15);
    sViewsWithIds.put(R.id.stl, 16);
    sViewsWithIds.put(R.id.vp, 17);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public MerchHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 lies in every mask executeBindings uses, so a full invalidate rewrites all bound
      // views.
      mDirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setMerchUserInfo(@Nullable MerchUserInfo MerchUserInfo) {
    // Moves the change listener to the new object before storing it; the notify call then reports
    // this variable as changed.
    updateRegistration(0, MerchUserInfo);
    this.MerchUserInfo = MerchUserInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMerchUserInfo((MerchUserInfo) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMerchUserInfo(MerchUserInfo MerchUserInfo1, int fieldId) {
    // Id 0 means every property changed and sets the object bit. Each other listed id sets its own
    // bit, and unlisted ids return false without a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 24) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 22) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 37) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String fansMerchContent = null;
    java.lang.String merchFavorites = null;
    boolean fansMerchIsShowSignerCompare1 = false;
    java.lang.String MerchUserInfoMerchname = null;
    java.lang.String merchIsFavorites = null;
    java.lang.String fansMerchIsShowSigner = null;
    java.lang.String fansMerchDesc = null;
    java.lang.String merchFans = null;
    java.lang.String fansMerchGender = null;
    java.lang.String fansMerchLogo = null;
    boolean fansMerchDescCompare = false;
    java.lang.String fansMerchBg = null;
    boolean fansContentCompare = false;
    com.app.model.MerchUserInfo MerchUserInfo = this.MerchUserInfo;

    // 0x1f is the union of all five bits, so this block is skipped only when nothing is dirty.
    if (((dirtyFlags & 0x1fL) != 0)) {



        // 0x11 is the object bit plus the invalidate bit, so none of the single-property ids reach
        // this group.
        if (((dirtyFlags & 0x11L) != 0)) {
            // If the object is null, every string stays null. The signer check is then false, and
            // both isEmpty checks report empty.
            if(MerchUserInfo != null) {
                // read MerchUserInfo.merchname
                MerchUserInfoMerchname = MerchUserInfo.getMerchname();
                // read MerchUserInfo.bg
                fansMerchBg = MerchUserInfo.getBg();
                // read MerchUserInfo.isShowSigner
                fansMerchIsShowSigner = MerchUserInfo.getIsShowSigner();
                // read MerchUserInfo.logo
                fansMerchLogo = MerchUserInfo.getLogo();
                // read MerchUserInfo.desc
                fansMerchDesc = MerchUserInfo.getDesc();
                // read MerchUserInfo.gender
                fansMerchGender = MerchUserInfo.getGender();
                // read MerchUserInfo.content
                fansMerchContent = MerchUserInfo.getContent();
            }


            // read "1".equals(MerchUserInfo.isShowSigner)
            fansMerchIsShowSignerCompare1 = "1".equals(fansMerchIsShowSigner);
            // read !TextUtils.isEmpty(MerchUserInfo.desc)
            fansMerchDescCompare = !TextUtils.isEmpty(fansMerchDesc);
            // read !TextUtils.isEmpty(MerchUserInfo.content)
            fansContentCompare = !TextUtils.isEmpty(fansMerchContent);
        }

        // 0x15 adds bit 0x4, so a change to property id 22 refreshes only the fans count:
        // mDirtyFlags 0x4 matches 0x15 but not 0x11, 0x19 or 0x13.
        if (((dirtyFlags & 0x15L) != 0)) {
            if(MerchUserInfo != null) {
                // read MerchUserInfo.fans
                merchFans = MerchUserInfo.getFans();
            }
        }

        // 0x19 adds bit 0x8, which property id 37 sets.
        if (((dirtyFlags & 0x19L) != 0)) {
            if(MerchUserInfo != null) {
                // read MerchUserInfo.is_favorites
                merchIsFavorites = MerchUserInfo.getIs_favorites();
            }
        }

        // 0x13 adds bit 0x2, which property id 24 sets.
        if (((dirtyFlags & 0x13L) != 0)) {
            if(MerchUserInfo != null) {
                // read MerchUserInfo.favorites
                merchFavorites = MerchUserInfo.getFavorites();
            }
        }
    }
    // nameText shows desc and followText shows content. Each is passed to setGoneOrVisible with
    // whether its string is non-empty, while levelText's flag is whether isShowSigner equals "1".
    if ((dirtyFlags & 0x11L) != 0) {
      ImagePresets.loadUrl(this.avatar, fansMerchLogo);
      ImagePresets.loadThumbnail(this.avatarSmall, fansMerchBg);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fansMerchDesc);
      ViewUtils.setGoneOrVisible(this.nameText, fansMerchDescCompare);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, fansMerchContent);
      ViewUtils.setGoneOrVisible(this.followText, fansContentCompare);
      // signText carries the merchant name, and FollowStyles then applies the gender icon to it.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signText, MerchUserInfoMerchname);
      FollowStyles.applyGenderIcon(this.signText, fansMerchGender);
      ViewUtils.setGoneOrVisible(this.levelText, fansMerchIsShowSignerCompare1);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeText, merchFans);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      FollowStyles.applyFollowState(this.commentText, merchIsFavorites);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectText, merchFavorites);
    }
  }

  private MerchHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The 1 is the number of observed variables. Slots 10 to 17 come from sViewsWithIds; for
    // example, bindings[16] is stl and bindings[17] is vp.
    super(bindingComponent, root, 1
        , (CoordinatorLayout) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[13]
        , (SimpleDraweeView) bindings[2]
        , (SimpleDraweeView) bindings[1]
        , (com.flyco.tablayout.SlidingTabLayout) bindings[16]
        , (TitleBar) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[15]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[17]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the binding tags on the root and the nine bound views; the id-mapped views were found
    // by id.
    this.avatar.setTag(null);
    this.avatarSmall.setTag(null);
    this.nameText.setTag(null);
    this.followText.setTag(null);
    this.likeText.setTag(null);
    this.commentText.setTag(null);
    this.collectText.setTag(null);
    this.signText.setTag(null);
    this.levelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
