// Stand-in for Tencent LiteAV's TXBeautyManager (com.tencent.liteav.beauty): the GPU beauty/filter
// engine does not load here, so the settings are only kept.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

/**
 * Each setter only stores its argument in a field that nothing reads, so no setting affects any
 * video, unlike the SDK, which applies these settings to the picture.
 */
public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;
    private Bitmap filter;
    private float filterStrength;
    private float faceSlimLevel;
    private float eyeScaleLevel;
    private float faceShortLevel;
    private float faceVLevel;
    private float chinLevel;
    private float noseSlimLevel;
    private String greenScreenFile;
    private String motionTmpl;

    public void setBeautyStyle(int style) {
        this.beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        this.beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        this.whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        this.ruddyLevel = level;
    }

    public void setFilter(Bitmap image) {
        this.filter = image;
    }

    public void setFilterStrength(float strength) {
        this.filterStrength = strength;
    }

    public void setFaceSlimLevel(float level) {
        this.faceSlimLevel = level;
    }

    public void setEyeScaleLevel(float level) {
        this.eyeScaleLevel = level;
    }

    public void setFaceShortLevel(float level) {
        this.faceShortLevel = level;
    }

    public void setFaceVLevel(float level) {
        this.faceVLevel = level;
    }

    public void setChinLevel(float level) {
        this.chinLevel = level;
    }

    public void setNoseSlimLevel(float level) {
        this.noseSlimLevel = level;
    }

    public void setGreenScreenFile(String path) {
        this.greenScreenFile = path;
    }

    public void setMotionTmpl(String path) {
        this.motionTmpl = path;
    }
}
