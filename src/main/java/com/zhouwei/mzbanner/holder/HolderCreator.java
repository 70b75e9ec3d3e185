/*
 * Declares a factory whose single method returns a new BannerHolder.
 */
package com.zhouwei.mzbanner.holder;

public interface HolderCreator<VH extends BannerHolder> {

    /**
     * 创建ViewHolder
     */
    VH createViewHolder();

}
