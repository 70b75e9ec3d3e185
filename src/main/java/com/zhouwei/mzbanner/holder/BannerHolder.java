package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface BannerHolder<T> {

    /**
     * 创建View对象
     * @param container 上下文
     * @return 创建的View
     */
    View createView(Context container);

    /**
     * 绑定数据到View上。
     * @param position 位置
     * @param data     要绑定的数据
     */
    void onBind(Context container, int position, T data);

}
