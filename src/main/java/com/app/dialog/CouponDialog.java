/*
 * Shows a coupon in a dialog and lets the user claim it. newInstance puts the coupon in the
 * arguments, onCreate reads it back from saved state or arguments, and onViewCreated binds it to
 * the layout. Tapping the root view sends a claim request and closes the dialog at once. The reply
 * is handled by CouponCallback, not by the dialog.
 */
package com.app.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.base.BaseDialogFragment;
import com.app.model.Coupon;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.CouponBinding;

/**
 * 优惠券弹框
 */
public class CouponDialog extends BaseDialogFragment<CouponBinding> {

    public static CouponDialog newInstance(Coupon coupon) {

        Bundle args = new Bundle();
        args.putSerializable("key_param", coupon);

        CouponDialog fragment = new CouponDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restored in onCreate and written back in onSaveInstanceState, so the bound coupon survives
     * recreation of the fragment.
     */
    private Coupon coupon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state, the coupon comes from getArguments(). Both sources use the "key_param" key.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        coupon = (Coupon) savedInstanceState.getSerializable("key_param");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", coupon);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_dialogfragment_coupon;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setCoupon(coupon);

        // 领取优惠券后关闭
        binding.rootLayout.setOnClickListener(new ThrottledClickListener(v -> {
                    // The request starts before dismiss(), so its callback outlives the dialog;
                    // that callback only shows a toast.
                    account.getUserApi().createCoupon("1", new CouponCallback(this));
                    dismiss();
                }
        ));

        // Tapping the logo closes the dialog without claiming the coupon.
        binding.logoImage.setOnClickListener(new ThrottledClickListener(v -> {
                    dismiss();
                }
        ));
    }
}
